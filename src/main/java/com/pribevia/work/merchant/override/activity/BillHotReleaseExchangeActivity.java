/*
 * Form screen for publishing or editing one sale item, whose values are gathered into
 * mBillHotBundleBean. On start it reads type, id and alias from the intent, posts a query for the
 * booking options, and when an id is present also posts a query for the existing record, which is
 * copied into the bean and shown. Text watchers, the booking spinner and two date pickers write
 * into the bean as the user edits. onClick runs verify and hands the bean to BillHotAddActivity,
 * and this screen finishes with RESULT_OK once that screen returns OK. mDialogCounter counts
 * pending queries so the loading dialog stays up until the last one ends.
 */
package com.pribevia.work.merchant.override.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.lzy.okgo.OkGo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.pribevia.work.merchant.IntrepidApplication;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.market.date.CalendarUtil;
import com.pribevia.work.merchant.market.date.DateInfo;
import com.pribevia.work.merchant.market.date.DatePopupWindow;
import com.pribevia.work.merchant.market.date.DayInfo;
import com.pribevia.work.merchant.override.api.RequestHelper;
import com.pribevia.work.merchant.override.api.ServerHelper;
import com.pribevia.work.merchant.override.api.bean.origin.BillHotBundleBean;
import com.pribevia.work.merchant.override.api.bean.origin.ParamInfoBean;
import com.pribevia.work.merchant.override.api.bean.resp.BillReleaseRespBean;
import com.pribevia.work.merchant.override.api.bean.resp.ParamInfoRespBean;
import com.pribevia.work.merchant.override.base.BaseActivity;
import com.pribevia.work.merchant.override.callback.Callback;
import com.pribevia.work.merchant.override.callback.DialogCallback;
import com.pribevia.work.merchant.override.callback.ICallback;
import com.pribevia.work.merchant.override.handler.StringHandler;
import com.pribevia.work.merchant.override.helper.IntentHelper;
import com.pribevia.work.merchant.override.helper.Log;
import com.pribevia.work.merchant.override.helper.MoneyTextWatcher;
import com.pribevia.work.merchant.override.helper.NetworkHelper;
import com.pribevia.work.merchant.override.helper.NumberHelper;
import com.pribevia.work.merchant.override.helper.ObjectHelper;
import com.pribevia.work.merchant.override.helper.ResourcesHelper;
import com.pribevia.work.merchant.override.helper.StatusHandler;
import com.pribevia.work.merchant.override.helper.StringHelper;
import com.pribevia.work.merchant.override.helper.SystemHelper;
import com.pribevia.work.merchant.override.helper.TipsHelper;
import com.pribevia.work.merchant.override.helper.ViewHelper;
import com.pribevia.work.merchant.override.widget.LoadingDialog;
import com.pribevia.work.merchant.override.widget.MultipleTitleBar;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.angmarch.views.NiceSpinner;
import org.angmarch.views.NiceSpinnerBaseAdapter;
import org.angmarch.views.OnSpinnerItemSelectedListener;
import org.angmarch.views.SpinnerTextFormatter;

public class BillHotReleaseExchangeActivity extends BaseActivity implements OnRefreshLoadMoreListener, View.OnTouchListener {

    View root_container;

    MultipleTitleBar mtb_title;

    SmartRefreshLayout srl_container;

    /**
     * Its R.id.tag_key tag holds the prompt text until booking options arrive, then the chosen
     * booking id; onClick and updateParamInfo test this tag to tell whether a booking is still
     * unset.
     */
    NiceSpinner spinner_one;

    AppCompatTextView tv_time_name;

    AppCompatTextView tv_start_time_name;

    /**
     * Each label's text is two lines, a caption and a value; only the value line is rewritten, and
     * the last two entries hold the validity range and the closing date.
     */
    List<AppCompatTextView> tv_views;

    List<AppCompatEditText> et_views;

    /**
     * Booking options from the last successful param query. Empty means none have loaded yet,
     * which makes reconnect callbacks refetch and makes the queries show the loading dialog.
     */
    private final List<ParamInfoBean> mBooking = new ArrayList<>();
    private final String SPINNER_ONE_TIPS = "请选择预约信息";

    private String mId;
    /**
     * Kept as a string because it is posted as the "type" parameter; replaced from the intent in
     * initSetting.
     */
    private String mType = String.valueOf(-1);
    /**
     * Example: editing sets it to 2; the first query to end drops it to 1 and dismissDialog keeps
     * the dialog, the second drops it to 0 and the dialog closes. A new item sets -1 and its
     * single query drops it to -2, which closes the dialog at once.
     */
    private int mDialogCounter = -1;
    private String mTitle = "发布爆款秒杀";
    /**
     * -1 at start, 0 after an offline param query, 1 after a tap on the spinner while it still
     * shows the prompt; 1 makes updateParamInfo open the drop-down once options arrive.
     */
    private int mStatus = -1;

    /**
     * Gives the yyyy-MM-dd text for closingDate and for today's date passed to DatePopupWindow.
     */
    private final SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * The one record shared by the text watchers, pickers, spinner, the queries and the next
     * screen; it is filled in place and never replaced.
     */
    private final BillHotBundleBean mBillHotBundleBean = new BillHotBundleBean();

    @Override
    public int getContentViewId() {
        return R.layout.activity_bill_hot_release_exchange;
    }

    @Override
    public boolean getCancelable() {
        return !super.getCancelable();
    }

    @Override
    public void initSetting() {
        try {
            super.initSetting();

            setStatusColor(0);

            Intent intent = getIntent();

            // The current "-1" is passed as the fallback used when the intent carries no type.
            mType = IntentHelper.getNValue(intent, "type", mType);
            mBillHotBundleBean.buildType(NumberHelper.getInteger(mType));
            // mId is set inline here; an empty mId means a new item and a non-empty one means
            // editing, which onRefresh uses to decide whether to fetch the record.
            mBillHotBundleBean.buildId(mId = IntentHelper.getValue(intent, "id"));

            String alias = IntentHelper.getValue(intent, "alias");
            // With an alias, the title becomes one of two prefixes (chosen by whether an id was
            // given) followed by the alias; without one, the default title is kept.
            mTitle = StringHandler.isEmpty(alias) ? mTitle : String.format("%s%s", StringHandler.isEmpty(mId) ? "发布" : "编辑", alias);
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    @Override
    public void initData() {
        // Top padding is 75% of the status bar height, e.g. a 96 px status bar gives 72 px.
        ViewHelper.setPadding(root_container, (int) (ViewHelper.getStatusHeight() * 0.75F));
        mtb_title.setLeftImage(R.mipmap.icon_left).setTitle(mTitle, ResourcesHelper.getDimension(R.dimen.sp_17), Color.parseColor("#333333")).setRightThreeInvisibleImage();

        srl_container.setEnableRefresh(true);
        srl_container.setOnRefreshListener(this);
        srl_container.setOnLoadMoreListener(this);

        // Shows the prompt in the spinner and stores it as the tag; this must precede the first
        // refresh, whose result is matched against that tag.
        setPadding(spinner_one, SPINNER_ONE_TIPS);

        // The first styling pass passes true, and later passes pass no flag; buildSpannable hands
        // these flags to StringHandler.find to decide whether the value line is grayed.
        setTextViewColor(true);
        setEditTextListener();

        // Starts the first load directly rather than waiting for a pull gesture.
        onRefresh(srl_container);
    }

    @Override
    public boolean inspect() {
        return !super.inspect();
    }

    @Override
    public int onConnected(int type) {
        try {
            // Refetches only when no options have loaded yet, so reconnecting after a successful
            // load does not reload the form.
            if (mBooking.isEmpty()) {
                onRefresh(srl_container);
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return super.onConnected(type);
    }

    @Override
    public <T> int onValidState(T type) {
        try {
            // Same guard as onConnected: reload only while the booking list is still empty.
            if (mBooking.isEmpty()) {
                onRefresh(srl_container);
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return super.onValidState(type);
    }

    public void onClick(View v) {
        try {
            // Every click listener and the back key end up here, and the branch is chosen by view
            // id.
            switch (v.getId()) {
                case R.id.spinner_one:
                    // The test takes the prompt text and the spinner's tag under R.id.tag_key;
                    // when it passes, mStatus 1 asks updateParamInfo to open the drop-down after
                    // the refresh returns.
                    if (ViewHelper.equals(findKey(v), v, R.id.tag_key)) {
                        mStatus = 1;
                        onRefresh(srl_container);
                    }
                    break;
                case R.id.time_container:
                    showTimePicker(date -> {
                        try {
                            // The last label is the closing date. Example: text "caption\nold"
                            // splits into ["caption","old"] and is rewritten as "caption\n" plus
                            // the picked date.
                            AppCompatTextView date_view = tv_views.get(tv_views.size() - 1);

                            String text = String.valueOf(date_view.getText());
                            String[] array = text.split("\n");
                            // The assignment inside the argument stores the formatted date in
                            // closingDate as well as showing it.
                            date_view.setText(StringHandler.format(
                                    "%s\n%s",
                                    array[0],
                                    mBillHotBundleBean.closingDate = mSimpleDateFormat.format(date)));

                            // The text was replaced without spans, so the red mark and the gray
                            // value must be applied again.
                            setTextViewColor();
                        } catch (Throwable e) {
                            Log.e(e);
                        }

                        return 1;
                    });
                    break;
                case R.id.time_start_container:
                    // The View overload opens the start/end range popup anchored to the tapped
                    // view.
                    showTimePicker(v);
                    break;
                case R.id.title_left_image:
                    // Confirms before leaving. The dialog closes on any choice, and only which ==
                    // 0 finishes the activity.
                    TipsHelper.showDialog(
                            mContext,
                            "温馨提示",
                            String.format("确定要退出商品%s吗？", StringHandler.isEmpty(mId) ? "发布" : "编辑"),
                            "确定",
                            "取消",
                            (which, args) -> {
                                try {
                                    DialogCallback.dismiss(args);
                                    if (which == 0) {
                                        finish();
                                    }
                                } catch (Throwable e) {
                                    Log.e(e);
                                }
                            });
                    break;
                case R.id.next:
                    // verify shows its own toast on failure, so nothing more is needed when it
                    // returns false.
                    if (verify()) {
                        Intent intent = new Intent();
                        intent.setClass(mContext, BillHotAddActivity.class);
                        intent.putExtra("data", mBillHotBundleBean);
                        // Request code 1000 is the one onActivityResult matches.
                        startActivityForResult(intent, 1000);
                    }
                    break;
                default:
                    break;
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        try {
            // A new item has no record to load, so only the param query runs and the counter
            // starts at -1; editing runs two queries and starts at 2.
            if (StringHandler.isEmpty(mId)) {
                mDialogCounter = -1;
            } else {
                mDialogCounter = 2;
                queryData();
            }

            queryParamInfo();
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Pull-up performs the same full reload as pull-down.
        onRefresh(refreshLayout);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        try {
            // While the spinner still shows the prompt, every touch is consumed so NiceSpinner
            // does not open its own empty drop-down.
            if (v.getId() == R.id.spinner_one && StringHandler.equals(findKey(v), ((TextView) v).getText())) {
                // Only the first ACTION_DOWN acts. The selected flag blocks repeats until
                // dismissDialog clears it, and callOnClick sends the tap to onClick to start a
                // refresh.
                if (event.getAction() == MotionEvent.ACTION_DOWN && !v.isSelected()) {
                    v.setSelected(true);
                    v.callOnClick();
                }
                return true;
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return false;
    }

    /**
     * Each query end comes here. It always stops the refresh indicators and re-arms the spinner
     * touch, but while other queries are pending it returns the open dialog instead of closing it.
     */
    @Override
    public LoadingDialog dismissDialog() {
        finishRefreshHandler();
        resetSpinnerSelected();
        if (mDialogCounter > 0) {
            return mDialog;
        }
        return super.dismissDialog();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes through the same exit confirmation as the title's left image, and the key is
        // consumed unless that call throws.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            try {
                onClick(findViewById(R.id.title_left_image));
                return true;
            } catch (Throwable e) {
                Log.e(e);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1000) {
            // Any result other than OK copies the bean returned by the next screen back into this
            // one, so edits made there survive returning. A null data intent ends in the catch.
            if (RESULT_OK != resultCode) {
                try {
                    Serializable serializable = data.getSerializableExtra("data");
                    if (serializable != null) {
                        ObjectHelper.copy(mBillHotBundleBean, serializable);
                    }
                } catch (Throwable e) {
                    Log.e(e);
                }
            } else {
                try {
                    // On OK this screen also reports OK to its caller and closes.
                    setResult(RESULT_OK);
                    finish();
                } catch (Throwable e) {
                    Log.e(e);
                }
            }
        }
    }

    /**
     * Rebuilds each label's spans from its current text and passes the optional flag through to
     * buildSpannable.
     */
    private void setTextViewColor(Boolean... bs) {
        try {
            if (tv_views != null) {
                for (AppCompatTextView appCompatTextView : tv_views) {
                    if (appCompatTextView != null) {
                        try {
                            appCompatTextView.setText(buildSpannable(appCompatTextView.getText(), bs));
                        } catch (Throwable e) {
                            Log.e(e);
                        }
                    }
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * Each edit text writes its whole current text into the bean field chosen by its id on every
     * change, so the bean always mirrors the form.
     */
    private void setEditTextListener() {
        try {
            if (et_views != null) {
                for (AppCompatEditText editText : et_views) {
                    if (editText != null) {
                        try {
                            // This is an exact match on the input type, so only fields declared as
                            // plain decimal numbers get MoneyTextWatcher; a field with any extra
                            // flag does not.
                            if ((InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL) == editText.getInputType()) {
                                editText.addTextChangedListener(new MoneyTextWatcher(editText));
                            }

                            editText.addTextChangedListener(new TextWatcher() {
                                @Override
                                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                }

                                @Override
                                public void onTextChanged(CharSequence s, int start, int before, int count) {
                                    try {
                                        String text = String.valueOf(s);
                                        switch (editText.getId()) {
                                            case R.id.et_product_name:
                                                mBillHotBundleBean.title = text;
                                                break;
                                            case R.id.et_origin_name:
                                                mBillHotBundleBean.orgPrice = text;
                                                break;
                                            case R.id.et_total_name:
                                                mBillHotBundleBean.offerNum = text;
                                                break;
                                            case R.id.et_limit_name:
                                                mBillHotBundleBean.limitNum = text;
                                                break;
                                            case R.id.et_rule_describe:
                                                mBillHotBundleBean.summary = text;
                                                break;
                                            default:
                                                break;
                                        }
                                    } catch (Throwable e) {
                                        Log.e(e);
                                    }
                                }

                                @Override
                                public void afterTextChanged(Editable s) {

                                }
                            });
                        } catch (Throwable e) {
                            Log.e(e);
                        }
                    }
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * Prepares the spinner for the prompt state: centered prompt text, the prompt stored as the
     * tag, touch interception, and half the original horizontal padding (e.g. 24 px becomes 12
     * px).
     */
    private void setPadding(NiceSpinner spinner, String tips) {
        if (spinner != null) {
            try {
                spinner.setText(tips);
                spinner.setGravity(Gravity.CENTER);
                spinner.setTag(R.id.tag_key, tips);
                spinner.setOnTouchListener(this);
                spinner.setPadding(spinner.getPaddingLeft() / 2, 0, spinner.getPaddingRight() / 2, 0);

                spinner.setOnSpinnerItemSelectedListener(new OnSpinnerItemSelectedListener() {
                    @Override
                    public void onItemSelected(NiceSpinner parent, View view, int position, long id) {
                        try {
                            Object object = parent.getSelectedItem();
                            if (object instanceof ParamInfoBean) {
                                ParamInfoBean bean = (ParamInfoBean) object;
                                // Only spinner_one's selection is stored, as the chosen option's
                                // Id in string form.
                                if (parent == spinner_one) {
                                    mBillHotBundleBean.booking = String.valueOf(bean.Id);
                                }
                            }
                        } catch (Throwable e) {
                            Log.e(e);
                        }
                    }
                });

                // The drop-down and the selected text show each option's name instead of its
                // toString.
                spinner.setSpinnerTextFormatter(new SpinnerTextFormatter<ParamInfoBean>() {
                    @Override
                    public Spannable format(ParamInfoBean paramInfoBean) {
                        return new SpannableString(paramInfoBean.name);
                    }
                });
            } catch (Throwable e) {
                Log.e(e);
            }
        }
    }

    /**
     * Builds styled text. The first '*' is red, and when the flag check passes, the first newline
     * and the rest of that line are gray. Example: "*Name\nvalue" colors index 0-1 red and
     * "\nvalue" gray. Null input gives an empty builder.
     */
    private SpannableStringBuilder buildSpannable(CharSequence charSequence, Boolean... bs) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (charSequence != null) {
            try {
                builder.append(charSequence);

                // Only the first '*' is colored because find() is called once.
                Matcher matcher = Pattern.compile("\\*").matcher(builder);
                if (matcher.find()) {
                    int start = matcher.start();
                    int end = matcher.end();
                    builder.setSpan(new ForegroundColorSpan(Color.RED), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                if (StringHandler.find(false, bs)) {
                    matcher = Pattern.compile("\\n.+").matcher(builder);
                    if (matcher.find()) {
                        int start = matcher.start();
                        int end = matcher.end();
                        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            } catch (Throwable e) {
                Log.e(e);
            }
        }
        return builder;
    }

    /**
     * Once options are attached, reflection sets the spinner adapter's backgroundSelector field to
     * white and aligns the text to the start instead of the center used for the prompt.
     */
    private void setSpinnerBackgroundSelector(Object object) {
        try {
            Object adapter = SystemHelper.reflect(object, "adapter");
            if (adapter instanceof NiceSpinnerBaseAdapter) {
                SystemHelper.reflect(adapter, "backgroundSelector", android.R.color.white);
            }

            if (object instanceof NiceSpinner) {
                ((NiceSpinner) object).setGravity(Gravity.START | Gravity.CENTER);
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * Runs the checks in form order and stops at the first failure, showing its own toast: name,
     * value and its minimum of 5, booking, total count above zero, per-person limit above zero,
     * total against limit, both range ends, then closing date. An exception gives a generic toast
     * and false.
     */
    private boolean verify() {
        try {
            if (TextUtils.isEmpty(mBillHotBundleBean.title)) {
                showToast("请输入商品名称");
                return false;
            } else if (TextUtils.isEmpty(mBillHotBundleBean.orgPrice)) {
                showToast("请输入商品价值");
                return false;
            } else if (!NumberHelper.verifyN(mBillHotBundleBean.orgPrice, String.valueOf(5))) {
                showToast("价值不能低于5元");
                return false;
            } else if (TextUtils.isEmpty(mBillHotBundleBean.booking)) {
                showToast("请选择预约时间");
                return false;
            } else if (TextUtils.isEmpty(mBillHotBundleBean.offerNum)) {
                showToast("请输入秒杀总数量");
                return false;
            } else if (!NumberHelper.verify(mBillHotBundleBean.offerNum, String.valueOf(0))) {
                showToast("秒杀总数量应大于零");
                return false;
            } else if (TextUtils.isEmpty(mBillHotBundleBean.limitNum)) {
                showToast("请输入每人限购数量");
                return false;
            } else if (!NumberHelper.verify(mBillHotBundleBean.limitNum, String.valueOf(0))) {
                showToast("限购数量应大于零");
                return false;
            } else if (!NumberHelper.verifyN(mBillHotBundleBean.offerNum, mBillHotBundleBean.limitNum)) {
                showToast("秒杀总数量应大于或等于限购数量");
                return false;
            } else if (TextUtils.isEmpty(mBillHotBundleBean.startTime)) {
                showToast("请选择有效期");
                return false;
            } else if (TextUtils.isEmpty(mBillHotBundleBean.endTime)) {
                showToast("请选择有效期");
                return false;
            } else if (TextUtils.isEmpty(mBillHotBundleBean.closingDate)) {
                showToast("请选择截止日期");
                return false;
            }
            return true;
        } catch (Throwable e) {
            Log.e(e);
            showToast("信息不完整，请检查后提交");
            return false;
        }
    }

    private void showTimePicker(View view) {
        try {
            // Hides the keyboard first so the popup is not covered by it.
            SystemHelper.hideSoftKeyboard(view);

            DatePopupWindow mDatePopupWindow = new DatePopupWindow(mContext, mSimpleDateFormat.format(new Date()));
            mDatePopupWindow.setDateOnClickListener((calendarList, startDate, startPosition, endDate, endPosition) -> {
                try {
                    // The listener's arguments are indices: startDate and endDate pick a month
                    // block in calendarList, and startPosition and endPosition pick a day within
                    // it. Both ends are formatted and stored in the bean.
                    mBillHotBundleBean.startTime = CalendarUtil.FormatDate(((DayInfo) ((DateInfo) calendarList.get(startDate)).getList().get(startPosition)).getDate());
                    mBillHotBundleBean.endTime = CalendarUtil.FormatDate(((DayInfo) ((DateInfo) calendarList.get(endDate)).getList().get(endPosition)).getDate());

                    // The second-to-last label is the validity range; its caption line is kept and
                    // the value line becomes start and end joined by the separator character.
                    AppCompatTextView date_view = tv_views.get(tv_views.size() - 2);

                    String text = String.valueOf(date_view.getText());
                    String[] array = text.split("\n");
                    date_view.setText(StringHandler.format(
                            "%s\n%s至%s",
                            array[0],
                            mBillHotBundleBean.startTime,
                            mBillHotBundleBean.endTime));

                    setTextViewColor();
                } catch (Throwable e) {
                    Log.e(e);
                }
            });

            mDatePopupWindow.create(view);
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * Opens a year-month-day wheel picker as a bottom dialog and passes the confirmed date to the
     * callback. Selection is limited to today onward.
     */
    private void showTimePicker(ICallback<Date> callback) {
        try {
            Calendar selectedDate = Calendar.getInstance();
            Calendar endDate = Calendar.getInstance();

            // The upper bound uses month index 11, which Calendar reads as December since months
            // count from 0.
            endDate.set(2100, 11, 31);
            selectedDate.setTime(new Date());

            TimePickerView pickerView = (new TimePickerBuilder(mContext, (date, view) -> {
                if (callback != null) {
                    try {
                        callback.callback(date);
                    } catch (Throwable e) {
                        Log.e(e);
                    }
                }
            }))
                    .setTimeSelectChangeListener(date -> {
                        try {
                            Log.e(date);
                        } catch (Throwable e) {
                            Log.e(e);
                        }
                    })
                    .setType(new boolean[]{true, true, true, false, false, false})
                    .setLabel("", "", "", "", "", "")
                    .setTextXOffset(6, 0, -6, 0, 0, 0)
                    .setRangDate(selectedDate, endDate)
                    .setTitleBgColor(Color.WHITE)
                    .setContentTextSize(20)
                    .isCenterLabel(false)
                    .setTitleSize(14)
                    .setDate(selectedDate)
                    .isDialog(true)
                    .build();

            Dialog dialog = pickerView.getDialog();
            // Makes the dialog content full width, pins it to the bottom with no side margins, and
            // slides it in.
            if (dialog != null) {
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        Gravity.BOTTOM);

                layoutParams.leftMargin = 0;
                layoutParams.rightMargin = 0;

                pickerView.getDialogContainerLayout().setLayoutParams(layoutParams);

                Window dialogWindow = dialog.getWindow();
                if (dialogWindow != null) {
                    dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);
                    dialogWindow.setGravity(Gravity.BOTTOM);
                }
            }

            Button btnCancel = (Button) pickerView.findViewById(R.id.btnCancel);
            Button btnSubmit = (Button) pickerView.findViewById(R.id.btnSubmit);
            TextView tvTitle = (TextView) pickerView.findViewById(R.id.tvTitle);

            tvTitle.setBackgroundColor(Color.parseColor("#EDEDED"));

            // The title is shrunk to a thin divider between the two buttons
            RelativeLayout.LayoutParams tvParams = (RelativeLayout.LayoutParams) tvTitle.getLayoutParams();
            // The title is shrunk to a divider 1 dp wide, centered between the two buttons.
            tvParams.width = (int) ResourcesHelper.getDimension(R.dimen.dp_1);
            tvParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            tvTitle.setLayoutParams(tvParams);

            // Each button gets half of what the divider leaves. Example: if getDisplayMetrics()[0]
            // is 1080 and the divider is 3 px, each button is (1080 - 3) / 2 = 538 px.
            int w = (ResourcesHelper.getDisplayMetrics()[0] - tvParams.width) / 2;
            ViewGroup.LayoutParams btnParams = btnCancel.getLayoutParams();
            btnParams.width = w;
            btnCancel.setLayoutParams(btnParams);

            btnCancel.setGravity(Gravity.CENTER);

            btnParams = btnSubmit.getLayoutParams();
            btnParams.width = w;
            btnSubmit.setLayoutParams(btnParams);

            btnSubmit.setGravity(Gravity.CENTER);
            btnCancel.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourcesHelper.getDimension(R.dimen.sp_14));
            btnCancel.setTextColor(Color.parseColor("#999999"));
            btnSubmit.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourcesHelper.getDimension(R.dimen.sp_14));
            btnSubmit.setTextColor(Color.parseColor("#FF9900"));

            // Adds a horizontal line under the buttons in the divider's color, as thick as the
            // divider is wide.
            View vh = new View(mContext);
            vh.setBackground(tvTitle.getBackground());

            RelativeLayout.LayoutParams lineParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, tvParams.width);
            lineParams.addRule(RelativeLayout.ALIGN_BOTTOM, btnSubmit.getId());

            ViewGroup relativeLayout = (ViewGroup) pickerView.findViewById(R.id.rv_topbar);
            relativeLayout.addView(vh, lineParams);

            pickerView.show();
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * Ends both the refresh and the load-more animation, whichever was running.
     */
    private void finishRefreshHandler() {
        try {
            if (srl_container != null) {
                srl_container.finishRefresh();
                srl_container.finishLoadMore();
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * Ignores the view and returns the same prompt text that setPadding stores, which lets callers
     * detect the prompt state.
     */
    private String findKey(View view) {
        String tips = "请选择预约信息";

        return tips;
    }

    private void resetSpinnerSelected() {
        try {
            // Clears the flag set in onTouch so the next touch on the prompt may trigger another
            // click.
            spinner_one.setSelected(false);
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * Returns the index of the first option whose Id matches the booking string, or -1 when the
     * list or booking is null or nothing matches.
     */
    private int verify(List<ParamInfoBean> list, String booking) {
        int index = -1;

        if (list != null && booking != null) {
            try {
                int l = list.size();
                for (int i = 0; i < l; i++) {
                    if (StringHandler.equals(booking, list.get(i).Id)) {
                        index = i;
                        break;
                    }
                }
            } catch (Throwable e) {
                Log.e(e);
            }
        }

        return index;
    }

    /**
     * Shows the record loaded by queryData. It skips everything when the bean has no title and
     * otherwise fills the edit texts, the spinner and both date labels.
     */
    private void updateToPage() {
        try {
            BillHotBundleBean bean = mBillHotBundleBean;

            if (StringHandler.isEmpty(bean.title)) {
                return;
            }

            try {
                List<String> values = Arrays.asList(
                        bean.title,
                        bean.orgPrice,
                        bean.offerNum,
                        bean.limitNum,
                        bean.summary);
                // Setting the text fires the watchers, which write the same values back into the
                // bean.
                for (int i = 0; i < et_views.size(); i++) {
                    try {
                        et_views.get(i).setText(values.get(i));
                    } catch (Throwable e) {
                        Log.e(e);
                    }
                }
            } catch (Throwable e) {
                Log.e(e);
            }

            try {
                // The spinner is selected here only if options have already loaded; otherwise
                // updateParamInfo selects it later from bean.booking.
                int index = verify(mBooking, bean.booking);
                if (index >= 0) {
                    spinner_one.setSelectedIndex(index);
                }
            } catch (Throwable e) {
                Log.e(e);
            }

            try {
                // The second-to-last label gets the loaded range, and the last label below gets
                // the closing date, each keeping its caption line.
                AppCompatTextView date_view = tv_views.get(tv_views.size() - 2);

                String text = String.valueOf(date_view.getText());
                String[] array = text.split("\n");
                date_view.setText(StringHandler.format(
                        "%s\n%s至%s",
                        array[0],
                        bean.startTime,
                        bean.endTime));

                setTextViewColor();
            } catch (Throwable e) {
                Log.e(e);
            }

            try {
                AppCompatTextView date_view = tv_views.get(tv_views.size() - 1);

                String text = String.valueOf(date_view.getText());
                String[] array = text.split("\n");
                date_view.setText(StringHandler.format(
                        "%s\n%s",
                        array[0],
                        bean.closingDate));

                setTextViewColor();
            } catch (Throwable e) {
                Log.e(e);
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * Applies a param response. For a non-empty booking list it defaults the bean's booking,
     * caches the list, fills the spinner, may open the drop-down, then stores the booking id as
     * the tag and selects it.
     */
    private void updateParamInfo(ParamInfoRespBean body) {
        try {
            BillHotBundleBean bean = mBillHotBundleBean;

            if (body != null && body.data != null) {
                try {
                    List<ParamInfoBean> booking_list = body.data.booking;

                    if (booking_list != null && !booking_list.isEmpty()) {
                        // The index is taken before the default is applied. When the booking falls
                        // back to the first option, index stays -1 and setSelectedIndex below is
                        // skipped.
                        int index = verify(booking_list, bean.booking);
                        if (index < 0) {
                            bean.booking = String.valueOf(booking_list.get(0).Id);
                        }

                        SystemHelper.verifyCopyOnly(booking_list);
                        mBooking.clear();
                        mBooking.addAll(booking_list);

                        spinner_one.attachDataSource(booking_list);
                        setSpinnerBackgroundSelector(spinner_one);

                        // This must run before the tag is replaced below: the drop-down opens only
                        // when the user tapped while the prompt was still the tag.
                        if (1 == mStatus && ViewHelper.equals(findKey(spinner_one), spinner_one, R.id.tag_key)) {
                            spinner_one.showDropDown();
                        }

                        // Replacing the prompt tag with a booking id ends the prompt state, so
                        // onTouch and onClick stop intercepting.
                        spinner_one.setTag(R.id.tag_key, bean.booking);
                        if (index >= 0) {
                            spinner_one.setSelectedIndex(index);
                        }
                    }
                } catch (Throwable e) {
                    Log.e(e);
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    private void queryParamInfo() {
        try {
            if (!NetworkHelper.hasConnected()) {
                showToast(StringHelper.getNetworkString());
                // Going offline only moves mStatus from -1 to 0, so a pending 1 from a user tap is
                // kept.
                mStatus = -1 == mStatus ? 0 : mStatus;
                // An offline query still counts as finished, so the dialog can close.
                --mDialogCounter;
                dismissDialog();
            } else {
                if (mBooking.isEmpty()) {
                    // The blocking dialog appears only while no options are cached, so later
                    // refreshes rely on the pull indicator instead.
                    showsDialog();
                }

                IntrepidApplication application = IntrepidApplication.getInstance();
                // Posts the application's id, uid, pid and token together with mType; the response
                // is handled on the callbacks below.
                RequestHelper.execute(
                        OkGo.<ParamInfoRespBean>post(ServerHelper.buildServer("/HuiLife_Api/MerchantSide/HotSeckillParam.php"))
                                .tag(mContext)
                                .params("id", application.getId())
                                .params("uid", application.getUid())
                                .params("pid", application.getPid())
                                .params("token", application.getToken())
                                .params("type", mType)
                        , new Callback<ParamInfoRespBean, Throwable>() {
                            @Override
                            public void onSuccessful(ParamInfoRespBean body) {
                                try {
                                    if (!StatusHandler.statusCodeHandler(mContext, body)) {
                                        updateParamInfo(body);
                                    }
                                } catch (Throwable e) {
                                    Log.e(e);
                                }

                                // Success and failure both decrement and call dismissDialog, so a
                                // failed query cannot leave the loading dialog open.
                                --mDialogCounter;
                                dismissDialog();
                            }

                            @Override
                            public void onFailure(Throwable t) {
                                --mDialogCounter;
                                Log.e(t);
                                dismissDialog();
                            }
                        });
            }
        } catch (Throwable e) {
            // An exception while building or sending the request counts the query as finished,
            // like a failure.
            --mDialogCounter;
            Log.e(e);
            dismissDialog();
        }
    }

    private void queryData() {
        try {
            if (!NetworkHelper.hasConnected()) {
                showToast(StringHelper.getNetworkString());
                --mDialogCounter;
                dismissDialog();
            } else {
                if (mBooking.isEmpty()) {
                    showsDialog();
                }

                IntrepidApplication application = IntrepidApplication.getInstance();
                // Loads the record being edited; bid carries mId and the rest matches the param
                // query.
                RequestHelper.execute(
                        OkGo.<BillReleaseRespBean>post(ServerHelper.buildServer("/HuiLife_Api/PLife/t/20000017.php"))
                                .tag(mContext)
                                .params("id", application.getId())
                                .params("uid", application.getUid())
                                .params("pid", application.getPid())
                                .params("token", application.getToken())
                                .params("type", mType)
                                .params("bid", mId)
                        , new Callback<BillReleaseRespBean, Throwable>() {
                            @Override
                            public void onSuccessful(BillReleaseRespBean body) {
                                try {
                                    if (!StatusHandler.statusCodeHandler(mContext, body)) {
                                        // The record's fields are copied into the existing bean
                                        // and then shown on the form by updateToPage.
                                        ObjectHelper.copy(mBillHotBundleBean, body.data);

                                        updateToPage();
                                    }
                                } catch (Throwable e) {
                                    Log.e(e);
                                }

                                --mDialogCounter;
                                dismissDialog();
                            }

                            @Override
                            public void onFailure(Throwable t) {
                                // Unlike the param query, a failure here also shows the network
                                // toast.
                                showToast(StringHelper.getNetworkString());
                                --mDialogCounter;
                                Log.e(t);
                                dismissDialog();
                            }
                        });
            }
        } catch (Throwable e) {
            showToast(StringHelper.getNetworkString());
            --mDialogCounter;
            Log.e(e);
            dismissDialog();
        }
    }
}
