/*
 * Screen where a merchant fills in a card offer (name, count, quantity, sale and original price,
 * claim and use date ranges, optional per-person limit, description, unit) and moves on to theme
 * selection. initData() reads the "type" and "from" extras, adjusts the form for from == 1, marks
 * required labels and installs money watchers on the price fields. onViewClicked() handles every
 * click: date pickers write "start至end" into tvGet and tvUse, the limit toggle sets mLimit and
 * shows or hides the limit row, and submit parses the range strings, validates, packs a
 * CardParamBean and starts ChooseThemeActivity.
 */
package com.pribevia.work.merchant.override.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.market.date.CalendarUtil;
import com.pribevia.work.merchant.market.date.DateInfo;
import com.pribevia.work.merchant.market.date.DatePopupWindow;
import com.pribevia.work.merchant.market.date.DayInfo;
import com.pribevia.work.merchant.override.api.bean.origin.CardParamBean;
import com.pribevia.work.merchant.override.base.BaseActivity;
import com.pribevia.work.merchant.override.helper.IntentHelper;
import com.pribevia.work.merchant.override.helper.MoneyTextWatcher;
import com.pribevia.work.merchant.override.helper.ResourcesHelper;
import com.pribevia.work.merchant.override.helper.SystemHelper;
import com.pribevia.work.merchant.override.helper.ViewHelper;
import com.pribevia.work.merchant.override.widget.MultipleTitleBar;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * View fields are filled by the Butterknife binder before initData() uses them; they are
 * package-visible so that binder can assign them.
 */
public class CardAddActivity extends BaseActivity {

    @BindView(R.id.root_container)
    View root_container;
    @BindView(R.id.mtb_title)
    MultipleTitleBar mtb_title;

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.et_count)
    EditText etCount;
    @BindView(R.id.et_count_total)
    EditText etCountTotal;
    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.et_price_before)
    EditText etPriceBefore;
    @BindView(R.id.tv_get)
    TextView tvGet;
    @BindView(R.id.tv_use)
    TextView tvUse;
    @BindView(R.id.iv_select_no)
    ImageView ivSelectNo;
    @BindView(R.id.iv_select_yes)
    ImageView ivSelectYes;
    @BindView(R.id.rl_limit)
    RelativeLayout rlLimit;
    @BindView(R.id.tv_limit_hint)
    TextView tvLimitHint;
    @BindView(R.id.et_limit)
    EditText etLimit;
    @BindView(R.id.view_limit)
    View viewLimit;
    @BindView(R.id.et_desc)
    EditText etDesc;
    @BindView(R.id.et_unit)
    EditText etUnit;
    @BindView(R.id.view_unit)
    View viewUnit;
    @BindView(R.id.rl_unit)
    RelativeLayout rlUnit;
    @BindView(R.id.tv_count_hint)
    TextView tvCount;

    @BindViews({R.id.tv_name_hint, R.id.tv_count_hint, R.id.tv_count_total_hint, R.id.tv_price_hint, R.id.tv_price_before_hint, R.id.tv_get_hint, R.id.tv_use_hint, R.id.tv_unit_hint})
    List<TextView> mTextViewList;

    private int mLimit;//是否限制每人领用次数,默认0不限制,1限制

    /**
     * Today's date as "yyyy-MM-dd", set in initData() and handed to each DatePopupWindow as its
     * starting date.
     */
    private String mServiceDate;

    /**
     * Taken from the "type" intent extra (default "1") and passed through unchanged as
     * CardParamBean.type.
     */
    private String mType;

    /**
     * These four hold the two halves of the tvGet and tvUse texts; they are filled on submit
     * before validation and keep their values across submit attempts.
     */
    private String getStartTime;//可领取日期(开始日期)
    private String getEndTime;//可领取日期(结束日期)
    private String useStartTime;//可使用日期(开始日期)
    private String useEndTime;//可使用日期(结束日期)

    /**
     * From the "from" intent extra, default 0. At 1 the unit row is shown and a unit is required;
     * otherwise the unit sent is always "次".
     */
    private int mFrom;

    @Override
    public int getContentViewId() {
        // Side effect of supplying the layout: the status bar colour is set to transparent.
        setStatusColor(Color.TRANSPARENT);
        return R.layout.activity_card_add;
    }

    @Override
    public void initData() {
        // Pads the root by three quarters of the status bar height, because the status bar is
        // transparent and content would otherwise sit under it.
        ViewHelper.setPadding(root_container, (int) (ViewHelper.getStatusHeight() * 0.75f));
        mtb_title.setLeftImage(R.mipmap.icon_left)
                .setTitle("卡营销", ResourcesHelper.getDimension(R.dimen.sp_17), Color.parseColor("#333333"))
                .setRightThreeInvisibleImage();

        mType = IntentHelper.getValue(getIntent(), "type", "1");
        mFrom = IntentHelper.getValue(getIntent(), "from", 0);
        // The label change must happen before setFirstRed below, so the new "*卡数量" text of
        // tvCount, which is also in mTextViewList, still gets its red star.
        if (1 == mFrom) {
            rlUnit.setVisibility(View.VISIBLE);
            viewUnit.setVisibility(View.VISIBLE);
            tvCount.setText("*卡数量");
            etCount.setHint("请输入数量");
            etLimit.setHint("请输入每人限领");
        }

        setFirstRed(mTextViewList);

        // Uses the device default locale and time zone; the result is used only as the pickers'
        // starting date.
        SimpleDateFormat simple_date = new SimpleDateFormat("yyyy-MM-dd");
        Date currentTime = new Date();
        mServiceDate = simple_date.format(currentTime);

        // Each price field gets its own MoneyTextWatcher bound to that field.
        etPrice.addTextChangedListener(new MoneyTextWatcher(etPrice));
        etPriceBefore.addTextChangedListener(new MoneyTextWatcher(etPriceBefore));
    }

    //将必填项标星变红
    private void setFirstRed(List<TextView> tvList) {
        // Only characters 0 to 1 are coloured, so this assumes the star comes first: "*卡数量" gets a
        // red '*', while a label with the star elsewhere would get its first character coloured
        // instead.
        for (TextView textView : tvList) {
            String s = textView.getText().toString();
            if (!TextUtils.isEmpty(s)) {
                if (s.contains("*")) {
                    SpannableString spannableString = new SpannableString(s);
                    ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#FF4040"));
                    spannableString.setSpan(span, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    textView.setText(spannableString);
                }
            }
        }
    }

    @OnClick({R.id.iv_clear, R.id.rl_get, R.id.rl_use, R.id.tv_limit_no, R.id.tv_limit_yes, R.id.btn_submit})
    public void onViewClicked(View view) {
        // One handler for all six click targets, dispatched on view id; the binder routes each
        // listener here.
        switch (view.getId()) {
            case R.id.iv_clear:
                etName.setText("");
                break;
            case R.id.rl_get:
                // The soft keyboard is hidden before the popup opens, so it does not cover the
                // calendar anchored to this row.
                SystemHelper.hideSoftKeyboard(view);
                DatePopupWindow getDatePop = new DatePopupWindow(mContext, mServiceDate);
                getDatePop.setDateOnClickListener(new DatePopupWindow.DateOnClickListener() {
                    @Override
                    public void getDate(List<DateInfo> testData, int StartGroup, int StartChild, int EndGroup, int EndChild) {
                        // The group index picks a DateInfo (a month list) and the child index
                        // picks a DayInfo inside it; both ends are formatted the same way.
                        String start_date = CalendarUtil.FormatDate(((DayInfo) testData.get(StartGroup).getList().get(StartChild)).getDate());
                        String end_date = CalendarUtil.FormatDate(((DayInfo) testData.get(EndGroup).getList().get(EndChild)).getDate());
                        // The "至" separator written here is what submit splits on to recover the
                        // start and end strings.
                        tvGet.setText(start_date + "至" + end_date);
                    }
                });
                getDatePop.create(view);
                break;
            case R.id.rl_use:
                SystemHelper.hideSoftKeyboard(view);
                DatePopupWindow useDatePop = new DatePopupWindow(mContext, mServiceDate);
                useDatePop.setDateOnClickListener(new DatePopupWindow.DateOnClickListener() {
                    @Override
                    public void getDate(List<DateInfo> testData, int StartGroup, int StartChild, int EndGroup, int EndChild) {
                        String start_date = CalendarUtil.FormatDate(((DayInfo) testData.get(StartGroup).getList().get(StartChild)).getDate());
                        String end_date = CalendarUtil.FormatDate(((DayInfo) testData.get(EndGroup).getList().get(EndChild)).getDate());
                        tvUse.setText(start_date + "至" + end_date);
                    }
                });
                useDatePop.create(view);
                break;
            case R.id.tv_limit_no:
                // mLimit is the only state the submit check reads; the select icons and the limit
                // row/divider just mirror it.
                mLimit = 0;
                ivSelectNo.setVisibility(View.VISIBLE);
                ivSelectYes.setVisibility(View.GONE);
                rlLimit.setVisibility(View.GONE);
                viewLimit.setVisibility(View.GONE);
                break;
            case R.id.tv_limit_yes:
                mLimit = 1;
                ivSelectNo.setVisibility(View.GONE);
                ivSelectYes.setVisibility(View.VISIBLE);
                rlLimit.setVisibility(View.VISIBLE);
                viewLimit.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_submit:
                // The date ranges are parsed into the time fields before the required-field check,
                // so they are set even when validation then fails.
                String name = etName.getText().toString().trim();//卡项名称

                String count = etCount.getText().toString().trim();//卡项次数
                String countTotal = etCountTotal.getText().toString().trim();//卡项数量

                String price = etPrice.getText().toString().trim();//售价
                String priceBefore = etPriceBefore.getText().toString().trim();//原价
                String limit = etLimit.getText().toString().trim();//每人限领次数
                String desc = etDesc.getText().toString();//卡项描述
                // Every newline in the description is replaced with "@"; the description is not
                // trimmed, unlike the other inputs.
                if (desc.contains("\n")) {
                    desc = desc.replaceAll("\n", "@");
                }

                String unit = etUnit.getText().toString().trim();
                String getTimeRange = tvGet.getText().toString().trim();//可领取日期
                if (!TextUtils.isEmpty(getTimeRange)) {
                    // The text is expected to be "start至end" as written by the picker; index 0 is
                    // the start and index 1 the end.
                    getStartTime = getTimeRange.split("至")[0].trim();
                    getEndTime = getTimeRange.split("至")[1].trim();
                }
                String useTimeRange = tvUse.getText().toString().trim();
                if (!TextUtils.isEmpty(useTimeRange)) {
                    useStartTime = useTimeRange.split("至")[0].trim();
                    useEndTime = useTimeRange.split("至")[1].trim();
                }

                // Every field except desc, limit and unit must be non-empty here; limit and unit
                // are checked below only when mLimit or mFrom make them required.
                if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(count) && !TextUtils.isEmpty(countTotal)
                        && !TextUtils.isEmpty(price) && !TextUtils.isEmpty(priceBefore)
                        && !TextUtils.isEmpty(getTimeRange) && !TextUtils.isEmpty(useTimeRange)) {
                    if (1 == mFrom) {
                        if (TextUtils.isEmpty(unit)) {
                            showToast("请检查必填项");
                            return;
                        }
                    }

                    // The count is parsed as an int, so "0" or "00" both stop submission here.
                    if (Integer.parseInt(count) == 0) {
                        showToast("卡次数/数量不能为0");
                        return;
                    }

                    if (1 == mLimit) {//判断是否每人限领
                        if (TextUtils.isEmpty(limit)) {
                            showToast("请输入每人限领");
                            return;
                        }
                    }

                    // A zero price is rejected before the ordering check, so the
                    // sale-below-original message only appears for non-zero prices.
                    if (0 == Double.parseDouble(price)) {
                        showToast("售价不能为0");
                        return;
                    }

                    if (0 == Double.parseDouble(priceBefore)) {
                        showToast("原价不能为0");
                        return;
                    }

                    double price_after = Double.parseDouble(price);
                    double price_before = Double.parseDouble(priceBefore);
                    // Sale must be strictly lower than original: sale 8 and original 10 passes,
                    // while 10 and 10 or 12 and 10 is rejected.
                    if (price_after >= price_before) {
                        showToast("售价要低于原价");
                        return;
                    }

                    // The end of the use range is compared with the start of the claim range as
                    // plain strings, so the order check relies on both having the same zero-padded
                    // year-month-day layout.
                    int userCompare = useEndTime.compareTo(getStartTime);
                    if (userCompare < 0) {
                        showToast("使用日期应大于领取日期");
                        return;
                    }

                    CardParamBean paramBean = new CardParamBean();
                    paramBean.cardName = name;
                    paramBean.cardTimes = count;
                    paramBean.cardCount = countTotal;
                    paramBean.salePrice = price;
                    paramBean.originaPrice = priceBefore;
                    // limit is copied even when mLimit is 0; isLimit tells which case applies.
                    paramBean.limitOneNum = limit;
                    paramBean.isLimit = mLimit;
                    paramBean.cardDesc = desc;
                    paramBean.recStaTime = getStartTime;
                    paramBean.recEndTime = getEndTime;
                    paramBean.useStaTime = useStartTime;
                    paramBean.useEndTime = useEndTime;

                    paramBean.type = mType;
                    if (mFrom == 0) {
                        paramBean.unit = "次";
                    } else {
                        paramBean.unit = unit;
                    }

                    // The validated parameters travel to ChooseThemeActivity as the "param" extra,
                    // with "from" set to 1.
                    Intent intent = new Intent(this, ChooseThemeActivity.class);
                    intent.putExtra("param", paramBean);
                    intent.putExtra("from", 1);//卡营销
                    startActivity(intent);
                } else {
                    showToast("请检查必填项");
                }
                break;
        }
    }

}
