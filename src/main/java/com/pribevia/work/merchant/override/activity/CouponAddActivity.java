/*
 * Runs the form for adding a cash coupon. initData styles the title and the required-field hints,
 * attaches money formatting to the price fields, and sets up the rule grid and the gift switch.
 * onViewClicked can open date-range pickers that write "start至end" text into tvGet and tvUse, or
 * launch the rule picker. For the next button it reads every field, checks the required input and
 * the limits, and passes a CouponParamBean to ChooseThemeActivity. Rules come back through
 * onActivityResult into mList, which the adapter shows and the next button turns into rule ids and
 * descriptions. initData dereferences the bound view fields, so binding has to happen first.
 */
package com.pribevia.work.merchant.override.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.market.date.CalendarUtil;
import com.pribevia.work.merchant.market.date.DateInfo;
import com.pribevia.work.merchant.market.date.DatePopupWindow;
import com.pribevia.work.merchant.market.date.DayInfo;
import com.pribevia.work.merchant.override.adapter.CouponRuleSelectedAdapter;
import com.pribevia.work.merchant.override.api.bean.origin.CouponParamBean;
import com.pribevia.work.merchant.override.api.bean.origin.TextSelectBean;
import com.pribevia.work.merchant.override.base.BaseActivity;
import com.pribevia.work.merchant.override.helper.Log;
import com.pribevia.work.merchant.override.helper.MoneyTextWatcher;
import com.pribevia.work.merchant.override.helper.NumberHelper;
import com.pribevia.work.merchant.override.helper.ResourcesHelper;
import com.pribevia.work.merchant.override.helper.SystemHelper;
import com.pribevia.work.merchant.override.helper.ViewHelper;
import com.pribevia.work.merchant.override.widget.MultipleTitleBar;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class CouponAddActivity extends BaseActivity {
    EditText etMoney;
    EditText etSale;
    EditText etLimitPrice;
    EditText etTotal;
    EditText etSingle;
    EditText etGift;
    RelativeLayout rlGift;
    TextView tvGet;
    TextView tvUse;
    Switch switchGift;
    View viewGift;
    RecyclerView recyclerView;
    Button btnNext;
    /**
     * Today's date as yyyy-MM-dd, set once in initData and given to each date picker as its
     * starting point.
     */
    private String mServiceDate;
    View root_container;
    MultipleTitleBar mtb_title;
    /**
     * Filled by the next button from the tvGet text. As fields, these keep the last parsed values
     * between clicks.
     */
    private String getStartTime, getEndTime;
    CouponRuleSelectedAdapter mAdapter;
    private String useStartTime, useEndTime;
    /**
     * The selected rules shown by mAdapter; onActivityResult refills this same list and then
     * notifies the adapter.
     */
    private List<TextSelectBean> mList = new ArrayList<>();
    TextView tvRule;
    ImageView ivRule;
    /**
     * The eight hint labels in their bound order; in this class they are read only by setFirstRed.
     */
    List<TextView> mTextViewList;
    RelativeLayout rlUse;
    RelativeLayout rlGet;
    RelativeLayout rlRule;

    @Override
    public int getContentViewId() {
        setStatusColor(0);
        return R.layout.activity_coupon_add;
    }

    @Override
    public void initData() {
        // The top padding is three quarters of the status-bar height, truncated by the int cast:
        // for example, a 25 px bar gives 18.75, which becomes 18 px.
        ViewHelper.setPadding(root_container, (int) (ViewHelper.getStatusHeight() * 0.75f));
        mtb_title.setLeftImage(R.mipmap.icon_left)
                .setTitle("添加代金券", ResourcesHelper.getDimension(R.dimen.sp_17), Color.parseColor("#333333"))
                .setRightThreeInvisibleImage();
        // This runs after binding, so the hint texts from the layout are already set and can be
        // recoloured.
        setFirstRed(mTextViewList);
        // MoneyTextWatcher goes on the four price fields only; etTotal and etSingle hold counts
        // and get none.
        etMoney.addTextChangedListener(new MoneyTextWatcher(etMoney));
        etSale.addTextChangedListener(new MoneyTextWatcher(etSale));
        etLimitPrice.addTextChangedListener(new MoneyTextWatcher(etLimitPrice));
        etGift.addTextChangedListener(new MoneyTextWatcher(etGift));
        // SimpleDateFormat uses the default time zone, so mServiceDate is the local calendar day.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        mServiceDate = simpleDateFormat.format(new Date());
        // A two-column grid, with nested scrolling turned off so that the grid does not scroll
        // separately from its parent.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        recyclerView.setNestedScrollingEnabled(false);
        mAdapter = new CouponRuleSelectedAdapter(R.layout.item_coupon_rule_selected, mList);
        recyclerView.setAdapter(mAdapter);
        switchGift.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Turning the gift option on reveals the row for the gift amount.
                if(isChecked){
                    rlGift.setVisibility(View.VISIBLE);
                    viewGift.setVisibility(View.VISIBLE);
                }else{
                    // Turning it off also empties etGift, so a stale amount is not copied into
                    // fullNume; btn_next requires the amount only while the switch is on.
                    etGift.setText("");;
                    rlGift.setVisibility(View.GONE);
                    viewGift.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Handles the four views that were bound with click listeners, telling them apart by id; any
     * other id falls through and does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_get://领取日期
                // The keyboard is hidden first so that it does not cover the popup.
                SystemHelper.hideSoftKeyboard(view);
                DatePopupWindow datePopupWindowGet = new DatePopupWindow(mContext, mServiceDate);
                datePopupWindowGet.setType(1);
                datePopupWindowGet.setDateOnClickListener(new DatePopupWindow.DateOnClickListener() {
                    @Override
                    public void getDate(List<DateInfo> mData, int firstG, int firstC, int secondG, int secondC) {
                        // The popup reports the range as two group/child index pairs into mData;
                        // each pair picks one DayInfo, whose date CalendarUtil reformats.
                        DayInfo day = (DayInfo) mData.get(firstG).getList().get(firstC);
                        String dayStr = day.getDate();
                        String startTime = CalendarUtil.FormatDate(dayStr);
                        day = (DayInfo) mData.get(secondG).getList().get(secondC);
                        dayStr = day.getDate();
                        String endTime = CalendarUtil.FormatDate(dayStr);
                        // The "至" separator written here is what btn_next splits on to get back
                        // the start and the end.
                        tvGet.setText(startTime + "至" + endTime);
                    }
                });
                datePopupWindowGet.create(view);
                break;
            case R.id.rl_rule://规则说明
                // Sends the current selections so the rule screen can show them; mList is an
                // ArrayList, so the Serializable cast holds. onActivityResult matches request code
                // 17.
                startActivityForResult(new Intent(this, CouponRuleActivity.class).putExtra("selected", (Serializable) mList), 17);
                break;
            case R.id.rl_use://使用日期
                SystemHelper.hideSoftKeyboard(view);
                DatePopupWindow datePopupWindowUser = new DatePopupWindow(mContext, mServiceDate);
                datePopupWindowUser.setType(1);
                datePopupWindowUser.setDateOnClickListener(new DatePopupWindow.DateOnClickListener() {
                    @Override
                    public void getDate(List<DateInfo> mData, int firstG, int firstC, int secondG, int secondC) {
                        DayInfo day = (DayInfo) mData.get(firstG).getList().get(firstC);
                        String dayStr = day.getDate();
                        String startTime = CalendarUtil.FormatDate(dayStr);
                        day = (DayInfo) mData.get(secondG).getList().get(secondC);
                        dayStr = day.getDate();
                        String endTime = CalendarUtil.FormatDate(dayStr);
                        tvUse.setText(startTime + "至" + endTime);
                    }
                });
                datePopupWindowUser.create(view);
                break;
            case R.id.btn_next:
                String money = etMoney.getText().toString();
                String sale = etSale.getText().toString();
                String limitPrice = etLimitPrice.getText().toString();
                String total = etTotal.getText().toString();
                String single = etSingle.getText().toString();
                String gift = etGift.getText().toString();
                // Set to 1 when the gift switch is on and 0 otherwise, then stored as isGive.
                int isGive=0;
                if(switchGift.isChecked()){
                    isGive=1;
                }else{
                    isGive=0;
                }
                String getTime = tvGet.getText().toString();
                // Text written by the pickers has the form "start至end": after the split, index 0
                // is the start and index 1 is the end. Empty text skips parsing and is caught by
                // the required check below.
                if (!TextUtils.isEmpty(getTime)) {
                    getStartTime = getTime.split("至")[0];
                    getEndTime = getTime.split("至")[1];
                }
                String useTime = tvUse.getText().toString();
                if (!TextUtils.isEmpty(useTime)) {
                    useStartTime = useTime.split("至")[0];
                    useEndTime = useTime.split("至")[1];
                }
                // limitPrice and gift are not in this required list. limitPrice can pass through
                // empty, and gift is checked separately when the switch is on.
                if (TextUtils.isEmpty(money) || TextUtils.isEmpty(sale) || TextUtils.isEmpty(total) || TextUtils.isEmpty(single) || TextUtils.isEmpty(getTime) || TextUtils.isEmpty(useTime)) {
                    showToast("请检查必填项");
                } else {
                    if(mList.isEmpty()){
                        showToast("请添加规则说明");
                        return;
                    }

                    // Compares the date strings as text, which matches calendar order when both
                    // use the same fixed-width year-month-day form. For example, a use end on day
                    // 3 against a pickup start on day 5 of the same month gives a negative result
                    // and shows the toast.
                    if(useEndTime.compareTo(getStartTime)<0){
                        showToast("使用日期应大于领取日期");
                        return;
                    }
                    if(switchGift.isChecked()){
                        if(TextUtils.isEmpty(gift)){
                            showToast("请输入满多少赠送");
                            return;
                        }
                    }
                    // NumberHelper.verify decides the per-person check, and a true result stops
                    // submission with the per-person-limit message.
                    if(NumberHelper.verify(single,total)){
                        showToast("每人限领不得大于领取总数量");
                        return;
                    }
                    // The fields are copied as the entered text; isGive is the only numeric value.
                    CouponParamBean couponParamBean = new CouponParamBean();
                    couponParamBean.couponPrice = money;
                    couponParamBean.salePrice = sale;
                    couponParamBean.limitPrice = limitPrice;
                    couponParamBean.limitNum = total;
                    couponParamBean.limitOneNum = single;
                    couponParamBean.isGive=isGive;
                    couponParamBean.fullNume=gift;
                    couponParamBean.recStaTime = getStartTime;
                    couponParamBean.recEndTime = getEndTime;
                    couponParamBean.useStaTime = useStartTime;
                    couponParamBean.useEndTime = useEndTime;
                    // Custom rules are joined by "@", predefined rule ids by ","
                    StringBuilder descSb = new StringBuilder();
                    StringBuilder idSb = new StringBuilder();
                    // For example, custom rules "A" and "B" plus predefined ids 3 and 5 build
                    // "A@B@" and "3,5," before trimming.
                    for (TextSelectBean r : mList) {
                        if (r.isSelf) {
                            descSb.append(r.content).append("@");
                        } else {
                            idSb.append(r.id).append(",");
                        }
                    }
                    // Drops the trailing separator, giving "A@B" and "3,5". The length check stops
                    // an empty builder from getting a negative length, which setLength would
                    // reject.
                    if (descSb.length() > 0) {
                        descSb.setLength(descSb.length() - 1);
                    }
                    if (idSb.length() > 0) {
                        idSb.setLength(idSb.length() - 1);
                    }
                    couponParamBean.ruleIds = idSb.toString();
                    couponParamBean.ruleDesc = descSb.toString();
                    // The bean travels as an intent extra, so CouponParamBean has to be a type
                    // that putExtra accepts, such as Serializable or Parcelable.
                    startActivity(new Intent(this, ChooseThemeActivity.class).putExtra("param", couponParamBean));
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the rule picker's result (code 17) with RESULT_OK is handled; a cancelled picker
        // leaves mList as it was.
        if (requestCode == 17 && resultCode == RESULT_OK) {
            // The unchecked cast, and any error from a malformed or null result, are caught and
            // only logged.
            try {
                List<TextSelectBean> l = (List<TextSelectBean>) data.getSerializableExtra("rule");
                if (l != null && !l.isEmpty()) {
                    // The returned list also carries unselected entries. They are removed through
                    // the iterator, which allows deletion during iteration without a
                    // ConcurrentModificationException.
                    Iterator<TextSelectBean> textSelectBeanIterator = l.iterator();
                    while (textSelectBeanIterator.hasNext()) {
                        TextSelectBean next = textSelectBeanIterator.next();
                        if (!next.selected) {
                            textSelectBeanIterator.remove();
                        }
                    }
                    // mList is refilled in place and the adapter is notified, so the grid shows
                    // the new selection.
                    mList.clear();
                    mList.addAll(l);
                    mAdapter.notifyDataSetChanged();
                    recyclerView.setVisibility(View.VISIBLE);
                    tvRule.setText("以下是已选择");
                } else {
                    // An empty or absent result clears the selection and hides the grid, and
                    // btn_next then refuses with the add-rules toast.
                    mList.clear();
                    mAdapter.notifyDataSetChanged();
                    recyclerView.setVisibility(View.GONE);
                    tvRule.setText("去选择");
                }
            } catch (Throwable e) {
                Log.e(e.toString());
            }
        }
    }

    /**
     * Colours the first character red in every hint that contains "*" anywhere; for example,
     * "*Amount" shows its asterisk in #FF4040. The span covers index 0 only, wherever the "*"
     * sits.
     */
    private void setFirstRed(List<TextView> mTextViewList) {
        for (int i = 0; i < mTextViewList.size(); i++) {
            TextView textView = mTextViewList.get(i);
            String str = textView.getText().toString();
            if (!TextUtils.isEmpty(str)) {
                if (str.contains("*")) {
                    SpannableString spannableString = new SpannableString(str);
                    spannableString.setSpan(
                            new ForegroundColorSpan(Color.parseColor("#FF4040")),
                            0,
                            1,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    textView.setText(spannableString);
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each time the screen comes back, such as from the rule picker or the next screen, focus
        // leaves every input and the keyboard is hidden.
        etGift.clearFocus();
        etLimitPrice.clearFocus();
        etSale.clearFocus();
        etMoney.clearFocus();
        etTotal.clearFocus();
        etSingle.clearFocus();
        SystemHelper.hideSoftKeyboard(getWindow().getDecorView());
    }
}
