/*
 * Runs a form for publishing or editing a flash-sale item. Text fields, a booking-option spinner
 * and two date choices all write into one BillHotBundleBean, which verify checks before it is sent
 * to BillHotAddActivity under "data". Each refresh posts for the booking options and, when an id
 * was passed in, also loads the existing item; that item is copied into the bean and back onto the
 * views. mDialogCounter counts outstanding requests, and every request path decrements it once
 * before calling dismissDialog, so the loading dialog stays up until the last reply. mStatus and
 * the spinner's R.id.tag_key tag let a tap on the still-empty spinner start a reload that opens
 * its dropdown once options arrive.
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
import android.text.Spanned;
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
import androidx.core.view.GravityCompat;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.lzy.okgo.OkGo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.pribevia.work.merchant.IntrepidApplication;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.market.date.CalendarUtil;
import com.pribevia.work.merchant.market.date.DatePopupWindow;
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

public class BillHotReleaseFreeActivity extends BaseActivity implements OnRefreshLoadMoreListener, View.OnTouchListener {

    /**
     * Booking options from the last load. While this list is empty, reconnect and valid-state
     * callbacks reload, and requests show the loading dialog.
     */
    private final List<ParamInfoBean> mBooking = new ArrayList<>();
    /**
     * Placeholder text shown on the spinner before data loads. It is also the value findKey
     * returns and the first tag stored under R.id.tag_key.
     */
    private final String SPINNER_ONE_TIPS = "请选择预约信息";
    /**
     * Formats dates as year-month-day, for the deadline and for the popup's starting date.
     */
    private final SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Single form state shared by the text watchers, pickers, spinner, server load and next page.
     * ObjectHelper.copy writes into this object rather than replacing it.
     */
    private final BillHotBundleBean mBillHotBundleBean = new BillHotBundleBean();

    View root_container;
    MultipleTitleBar mtb_title;
    SmartRefreshLayout srl_container;
    NiceSpinner spinner_one;
    AppCompatTextView tv_time_name;
    AppCompatTextView tv_start_time_name;

    /**
     * Entries are addressed from the end: the last two are the start-time row and the deadline
     * row.
     */
    List<AppCompatTextView> tv_views;
    /**
     * Ordered as title, original price, offer count, limit count and rule summary; updateToPage
     * relies on this order.
     */
    List<AppCompatEditText> et_views;

    private String mId;
    /**
     * Defaults to "-1" and is read from the "type" extra. It is sent as the type parameter of both
     * requests.
     */
    private String mType = String.valueOf(-1);
    /**
     * Number of requests still outstanding. dismissDialog keeps the dialog open while this is
     * above zero.
     */
    private int mDialogCounter = -1;
    /**
     * Replaced in initSetting when an "alias" extra is present.
     */
    private String mTitle = "发布爆款秒杀";
    /**
     * -1 means no reload has been requested. 1 means a tap on the placeholder asked for the
     * dropdown to open after loading. 0 is set when a request found no network while the value was
     * still -1.
     */
    private int mStatus = -1;

    @Override
    public int getContentViewId() {
        return R.layout.activity_bill_hot_release_free;
    }

    @Override
    public boolean getCancelable() {
        // Returns the inverse of the base class value.
        return !super.getCancelable();
    }

    @Override
    public void initSetting() {
        try {
            // 调用父函数
            super.initSetting();

            // 设置状态栏颜色
            setStatusColor(Color.TRANSPARENT);

            // 获取参数
            Intent intent = getIntent();
            // The parsed integer goes into the bean, while the string form is kept for the request
            // parameters.
            mType = IntentHelper.getNValue(intent, "type", mType);
            mBillHotBundleBean.buildType(NumberHelper.getInteger(mType));
            mId = IntentHelper.getValue(intent, "id");
            mBillHotBundleBean.buildId(mId);

            // 获取标题
            String alias = IntentHelper.getValue(intent, "alias");
            if (!StringHandler.isEmpty(alias)) {
                // A missing id means a new item, so the title prefix is 发布 (publish); with an id
                // it is 编辑 (edit). For example, alias "X" with id "5" gives 编辑X.
                mTitle = String.format("%s%s", StringHandler.isEmpty(mId) ? "发布" : "编辑", alias);
            }
        } catch (Throwable throwable) {
            // A failure while reading extras is only logged, and the defaults for type, id and
            // title remain.
            Log.e(throwable);
        }
    }

    /**
     * Runs with the views already bound. The final onRefresh starts the first load, so the
     * listeners and spinner setup above it are in place before any reply arrives.
     */
    @Override
    public void initData() {
        // 调整内边距
        ViewHelper.setPadding(root_container, (int)(ViewHelper.getStatusHeight() * 0.75f));

        // 标题
        mtb_title.setLeftImage(R.mipmap.icon_left)
                 .setTitle(mTitle, ResourcesHelper.getDimension(R.dimen.sp_17),
                                   Color.parseColor("#333333"))
                .setRightThreeInvisibleImage();

        // 刷新
        srl_container.setEnableRefresh(true);
        // Both pull-to-refresh and load-more run the same full reload through onRefresh.
        srl_container.setOnRefreshListener(this);
        srl_container.setOnLoadMoreListener(this);

        // 信息款
        setPadding(spinner_one, SPINNER_ONE_TIPS);

        // 设置 View 颜色
        setTextViewColor(true);

        // 文本框监听
        setEditTextListener();

        // 刷新
        onRefresh(srl_container);
    }

    @Override
    public boolean inspect() {
        // Returns the inverse of the base class check.
        return !super.inspect();
    }

    @Override
    public int onConnected(int type) {
        try {
            // Reloads only while no booking options are loaded, so a reconnect after a successful
            // load does not refetch.
            if (mBooking.isEmpty()) {
                // 立即刷新
                onRefresh(srl_container);
            }
        } catch (Throwable throwable) {
            Log.e(throwable);
        }

        // 调用父函数
        return super.onConnected(type);
    }

    @Override
    public <T> int onValidState(T nullable) {
        try {
            // Same rule as onConnected: reload only while the booking options are still empty.
            if (mBooking.isEmpty()) {
                // 立即刷新
                onRefresh(srl_container);
            }
        } catch (Throwable throwable) {
            Log.e(throwable);
        }

        // 调用父函数
        return super.onValidState(nullable);
    }

    public void onClick(View v) {
        try {
            switch (v.getId()) {
                // Asks for confirmation before leaving. The back key also comes through this case.
                case R.id.title_left_image: {
                    TipsHelper.showDialog(mContext, "温馨提示",
                            String.format("确定要退出商品%s吗？", StringHandler.isEmpty(mId) ? "发布" : "编辑"),
                            "确定", "取消", (which, nullable) -> {
                        try {
                            DialogCallback.dismiss(nullable);
                            // Which 0 is the first button, 确定, so only that choice closes the
                            // page. The dialog is dismissed for either choice.
                            if (which == 0) {
                                finish();
                            }
                        } catch (Throwable throwable) {
                            Log.e(throwable);
                        }
                    });
                } break;
                case R.id.spinner_one: {
                    // Matches while the spinner's R.id.tag_key tag is still the placeholder,
                    // before updateParamInfo replaces it with a booking id. The reload then opens
                    // the dropdown.
                    if (ViewHelper.equals(findKey(v), v, R.id.tag_key)) {
                        // 设置状态
                        mStatus = 1;

                        // 刷新
                        onRefresh(srl_container);
                    }
                } break;
                case R.id.time_start_container: {
                    showTimePicker(v);
                } break;
                case R.id.time_container: {
                    // The chosen date is stored in closingDate and written to the last row after
                    // the row's label. Anything after the first line break is replaced, so
                    // "Label\nold" becomes "Label\n" plus the new date.
                    showTimePicker(date -> {
                        try {
                            TextView textView = tv_views.get(tv_views.size() - 1);
                            // 更新 View
                            textView.setText(StringHandler.format("%s\n%s", String.valueOf(textView.getText()).split("\n")[0],
                                    mBillHotBundleBean.closingDate = mSimpleDateFormat.format(date)));

                            // 设置颜色
                            setTextViewColor();
                        } catch (Throwable throwable) {
                            Log.e(throwable);
                        }
                        // The value returned to the picker callback; the selection result is not
                        // read anywhere.
                        return 1;
                    });
                } break;
                case R.id.next: {
                    // verify shows its own toast on failure, so nothing more is done here.
                    if (verify()) {
                        // 打开下个页面
                        Intent intent = new Intent();
                        intent.setClass(mContext, BillHotAddActivity.class);
                        intent.putExtra("data", mBillHotBundleBean);
                        // Request code 1000 is matched in onActivityResult.
                        startActivityForResult(intent, 1000);
                    }
                } break;
            }
        } catch (Throwable throwable) {
            Log.e(throwable);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        try {
            // Without an id only the options request runs. The counter starts at -1, and its
            // single decrement leaves -2, so the dialog closes. With an id the counter starts at
            // 2: after the first reply it is 1 and the dialog stays, and after the second it is 0
            // and the dialog closes.
            if (StringHandler.isEmpty(mId)) {
                mDialogCounter = -1;
            } else {
                mDialogCounter = 2;
                // Replies may arrive in either order. updateToPage and updateParamInfo each select
                // the bean's booking in the spinner when the other's data is already present.
                queryData();
            }

            queryParamInfo();
        } catch (Throwable throwable) {
            Log.e(throwable);
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Load-more runs the same full reload.
        onRefresh(refreshLayout);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        try {
            // Acts only on spinner_one while it shows the placeholder text, and consumes every
            // touch on it so the spinner's own handling never receives one.
            if (R.id.spinner_one == v.getId() && StringHandler.equals(findKey(v), ((TextView) v).getText())) {
                // The selected flag lets one press through until dismissDialog clears it, so
                // repeated touches during a load start no further reloads.
                if (event.getAction() == MotionEvent.ACTION_DOWN && !v.isSelected()) {
                    // 设置状态
                    v.setSelected(true);

                    // 调用 onClick
                    v.callOnClick();
                }
                return true;
            }
        } catch (Throwable throwable) {
            Log.e(throwable);
        }
        return false;
    }

    /**
     * Every request end lands here. Refresh animations stop and the spinner's selected flag clears
     * each time, but the dialog closes only once the counter is zero or below. Otherwise the
     * current dialog is returned untouched.
     */
    @Override
    public LoadingDialog dismissDialog() {
        // 结束刷新处理
        finishRefreshHandler();

        // Reset spinner selected state
        resetSpinnerSelected();

        // 判断计数器
        return mDialogCounter > 0 ? mDialog : super.dismissDialog();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            try {
                // Back goes through the same confirmation as the title's left image. Returning
                // true stops the default back handling from finishing the page at once.
                onClick(findViewById(R.id.title_left_image));
                return true;
            } catch (Throwable throwable) {
                Log.e(throwable);
            }
        }

        // 调用父函数
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 调用父函数
        super.onActivityResult(requestCode, resultCode, data);

        // 处理
        if (1000 == requestCode) {
            // Any result other than OK is treated as a return to editing, and the next page's bean
            // is copied into this one so its changes remain. A null Intent throws inside the try
            // and is only logged.
            if (RESULT_OK != resultCode) {
                try {
                    Serializable serializable = data.getSerializableExtra("data");
                    if (null != serializable) {
                        ObjectHelper.copy(mBillHotBundleBean, serializable);
                    }
                } catch (Throwable throwable) {
                    Log.e(throwable);
                }
            } else {
                try {
                    // OK from the next page is passed on, so the caller of this page also receives
                    // OK.
                    setResult(RESULT_OK);
                    finish();
                } catch (Throwable throwable) {
                    Log.e(throwable);
                }
            }
        }
    }

    /**
     * 设置 View 颜色
     */
    private void setTextViewColor(Boolean... additions) {
        try {
            if (null != tv_views) {
                for (AppCompatTextView e : tv_views) {
                    if (null == e) { continue; }
                    try {
                        // Each row is rebuilt from its current text, so a call after any row
                        // change restyles every row; additions is passed through unchanged.
                        e.setText(buildSpannable(e.getText(), additions));
                    } catch (Throwable throwable) {
                        Log.e(throwable);
                    }
                }
            }
        } catch (Throwable throwable) {
            Log.e(throwable);
        }
    }

    /**
     * 设置文本框监听
     */
    private void setEditTextListener() {
        try {
            if (null != et_views) {
                for (AppCompatEditText e : et_views) {
                    if (null == e) { continue; }
                    try {
                        // 设置金额监听
                        if (InputType.TYPE_CLASS_NUMBER + InputType.TYPE_NUMBER_FLAG_DECIMAL == e.getInputType()) {
                            e.addTextChangedListener(new MoneyTextWatcher(e));
                        }

                        // 添加文本监听
                        e.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

                            @Override
                            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                                try {
                                    String s = String.valueOf(charSequence);
                                    // Ids not listed here are ignored.
                                    switch (e.getId()) {
                                        case R.id.et_product_name: {
                                            mBillHotBundleBean.title = s;
                                        } break;
                                        case R.id.et_origin_name: {
                                            mBillHotBundleBean.orgPrice = s;
                                        } break;
                                        case R.id.et_total_name: {
                                            mBillHotBundleBean.offerNum = s;
                                        } break;
                                        case R.id.et_limit_name: {
                                            mBillHotBundleBean.limitNum = s;
                                        } break;
                                        case R.id.et_rule_describe: {
                                            mBillHotBundleBean.summary = s;
                                        } break;
                                    }
                                } catch (Throwable throwable) {
                                    Log.e(throwable);
                                }
                            }

                            @Override
                            public void afterTextChanged(Editable editable) { }
                        });
                    } catch (Throwable throwable) {
                        Log.e(throwable);
                    }
                }
            }
        } catch (Throwable throwable) {
            Log.e(throwable);
        }
    }

    /**
     * Besides the padding, puts the placeholder into both the text and R.id.tag_key, and registers
     * the touch handler, item listener and text formatter.
     */
    private void setPadding(NiceSpinner niceSpinner, String text) {
        if (null != niceSpinner) {
            try {
                niceSpinner.setText(text);

                niceSpinner.setGravity(Gravity.CENTER);
                niceSpinner.setTag(R.id.tag_key, text);
                niceSpinner.setOnTouchListener(this);
                // Halves the horizontal padding and removes the vertical padding; for example, 40
                // px on the left becomes 20.
                niceSpinner.setPadding(niceSpinner.getPaddingLeft() / 2, 0, niceSpinner.getPaddingRight() / 2, 0);

                niceSpinner.setOnSpinnerItemSelectedListener(new OnSpinnerItemSelectedListener() {
                    @Override
                    public void onItemSelected(NiceSpinner parent, View view, int position, long id) {
                        try {
                            Object object = parent.getSelectedItem();
                            if (object instanceof ParamInfoBean) {
                                ParamInfoBean e = (ParamInfoBean)object;
                                // Only spinner_one writes the bean. The selected option's Id
                                // becomes booking, which verify requires.
                                if (parent == spinner_one) {
                                    // 设置预约信息
                                    mBillHotBundleBean.booking = String.valueOf(e.Id);
                                }
                            }
                        } catch (Throwable throwable) {
                            Log.e(throwable);
                        }
                    }
                });
                niceSpinner.setSpinnerTextFormatter(new SpinnerTextFormatter<ParamInfoBean>() {
                    @Override
                    public Spannable format(ParamInfoBean item) {
                        // Each option is shown by its name.
                        return new SpannableString(item.name);
                    }
                });
            } catch (Throwable throwable) {
                Log.e(throwable);
            }
        }
    }

    /**
     * Copies the text into a new builder and colours the first asterisk red. A grey span over the
     * text from the first line break depends on StringHandler.find(false, additions). For
     * "Label*\nvalue" the red span covers index 5 to 6 and the grey span runs from 6 to the end.
     */
    private SpannableStringBuilder buildSpannable(CharSequence text, Boolean... additions) {
        // 创建富文本
        SpannableStringBuilder builder = new SpannableStringBuilder();

        if (null != text) {
            try {
                // 设置内容
                builder.append(text);

                // 设置颜色
                Matcher matcher;
                // Only the first '*' is coloured, because find runs once.
                if ((matcher = Pattern.compile("\\*").matcher(builder)).find()) {
                    int start = matcher.start();
                    int end = matcher.end();
                    builder.setSpan(new ForegroundColorSpan(Color.RED), start, end,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                if (StringHandler.find(false, additions)) {
                    // '.' does not match a line break, so the grey span covers the break and the
                    // single line after it.
                    if ((matcher = Pattern.compile("\\n.+").matcher(builder)).find()) {
                        int start = matcher.start();
                        int end = matcher.end();
                        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), start, end,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            } catch (Throwable throwable) {
                Log.e(throwable);
            }
        }
        // For null text an empty builder is returned; after an exception, the builder is returned
        // as far as it got.
        return builder;
    }

    /**
     * 设置 Spinner 背景选择子
     * @param object Spinner 类型
     */
    private void setSpinnerBackgroundSelector(Object object) {
        // Called once options are attached. It replaces the centred placeholder alignment from
        // setPadding with start alignment.
        try {
            Object adapter;
            // Reads the spinner's adapter field by reflection to set its background selector; this
            // is skipped when the field is not a NiceSpinnerBaseAdapter.
            if ((adapter = SystemHelper.reflect(object, "adapter")) instanceof NiceSpinnerBaseAdapter) {
                // 设置背景选择子
                SystemHelper.reflect(adapter, "backgroundSelector", android.R.color.white);
            }

            // 如果为 NiceSpinner 设置对齐
            if (object instanceof NiceSpinner) {
                ((NiceSpinner)object).setGravity(GravityCompat.START | Gravity.CENTER_VERTICAL);
            }
        } catch (Throwable throwable) {
            Log.e(throwable);
        }
    }

    /**
     * 字段验证
     * @return 验证结果
     */
    private boolean verify() {
        // Checks run in form order and stop at the first failure, each with its own toast.
        try {
            boolean result;
            if (result = (!TextUtils.isEmpty(mBillHotBundleBean.title))) {
                if (result = (!TextUtils.isEmpty(mBillHotBundleBean.orgPrice))) {
                    // The price is checked against the bound "1"; the failure toast says the value
                    // may not be below 1 yuan.
                    if (result = NumberHelper.verifyN(mBillHotBundleBean.orgPrice, String.valueOf(1))) {
                        if (result = (!TextUtils.isEmpty(mBillHotBundleBean.booking))) {
                            if (result = (!TextUtils.isEmpty(mBillHotBundleBean.offerNum))) {
                                // Counts are checked against "0"; the failure toasts say they must
                                // be above zero.
                                if (result = (NumberHelper.verify(mBillHotBundleBean.offerNum, String.valueOf(0)))) {
                                    if (result = (!TextUtils.isEmpty(mBillHotBundleBean.limitNum))) {
                                        if (result = (NumberHelper.verify(mBillHotBundleBean.limitNum, String.valueOf(0)))) {
                                            // Fails, per its toast, when the total offer count is
                                            // below the per-person limit.
                                            if (result = (NumberHelper.verifyN(mBillHotBundleBean.offerNum, mBillHotBundleBean.limitNum))) {
                                                // An empty start or end time leaves result false
                                                // without a toast here; the final branch then asks
                                                // for the validity period.
                                                if (result = (!TextUtils.isEmpty(mBillHotBundleBean.startTime))) {
                                                    if (result = (!TextUtils.isEmpty(mBillHotBundleBean.endTime))) {
                                                        if (!(result = (!TextUtils.isEmpty(mBillHotBundleBean.closingDate)))) {
                                                            showToast("请选择截止日期");
                                                            return false;
                                                        }
                                                    }
                                                }
                                            } else {
                                                showToast("秒杀总数量应大于或等于限购数量");
                                                return false;
                                            }
                                        } else {
                                            showToast("限购数量应大于零");
                                            return false;
                                        }
                                    } else {
                                        showToast("请输入每人限购数量");
                                        return false;
                                    }
                                } else {
                                    showToast("秒杀总数量应大于零");
                                    return false;
                                }
                            } else {
                                showToast("请输入秒杀总数量");
                                return false;
                            }
                        } else {
                            showToast("请选择预约时间");
                            return false;
                        }
                    } else {
                        showToast("价值不能低于1元");
                        return false;
                    }
                } else {
                    showToast("请输入商品价值");
                    return false;
                }
            } else {
                showToast("请输入商品名称");
                return false;
            }

            // True here only when every check above passed.
            if (result) {
                return result;
            } else {
                showToast("请选择有效期");
            }
        } catch (Throwable throwable) {
            Log.e(throwable);
            // Any exception while checking is reported as incomplete input.
            showToast("信息不完整，请检查后提交");
        }
        return false;
    }

    /**
     * 显示有效期选择
     * @param v 触发视图
     */
    private void showTimePicker(View v) {
        try {
            SystemHelper.hideSoftKeyboard(v);

            // The popup starts from today's date as text. The chosen range comes back as group and
            // child positions into the popup's list.
            DatePopupWindow popupWindow = new DatePopupWindow(mContext, mSimpleDateFormat.format(new Date()));
            popupWindow.setDateOnClickListener((list, start_group_position, start_child_position,
                                                end_group_position, end_child_position) -> {
                try {
                    // Both ends are formatted and stored in the bean before the row is updated, so
                    // verify sees them even if the view update throws.
                    String formatStartDate = CalendarUtil.FormatDate
                            (list.get(start_group_position).getList().get(start_child_position).getDate());
                    String formatEndDate = CalendarUtil.FormatDate
                            (list.get(end_group_position).getList().get(end_child_position).getDate());

                    // 设置变量
                    mBillHotBundleBean.startTime = formatStartDate;
                    mBillHotBundleBean.endTime = formatEndDate;

                    // The second-to-last row is the start-time row. Its label is kept and the
                    // range is written after it as start至end.
                    TextView textView = tv_views.get(tv_views.size() - 2);
                    // 更新 View
                    textView.setText(StringHandler.format("%s\n%s至%s", String.valueOf(textView.getText()).split("\n")[0],
                            formatStartDate, formatEndDate));

                    // 设置颜色
                    setTextViewColor();
                } catch (Throwable throwable) {
                    Log.e(throwable);
                }
            });

            // 显示
            popupWindow.create(v);
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * 显示日期选择
     * @param callback 选中回调
     */
    private void showTimePicker(final ICallback<Date> callback) {
        try {
            // The picker offers only dates from now until the upper limit, and passes the chosen
            // date to the callback.
            Calendar selectedDate = Calendar.getInstance();
            Calendar endDate = Calendar.getInstance();// 终止时间
            // Calendar months start at 0, so month 11 is December and the upper limit is 31
            // December 2100.
            endDate.set(2100, 11, 31);
            selectedDate.setTime(new Date());

            TimePickerView pickerView = new TimePickerBuilder(mContext, (date, v) -> {// 选中事件回调
                // A null callback ignores the selection; an exception from the callback is only
                // logged.
                if (null != callback) {
                    try {
                        callback.callback(date);
                    } catch (Throwable throwable) {
                        Log.e(throwable);
                    }
                }
            }).setTimeSelectChangeListener(date -> {
                // Scroll changes are only logged.
                try {
                    Log.e(date);
                } catch (Throwable throwable) {
                    Log.e(throwable);
                }
            }).setType(new boolean[]{true, true, true, false, false, false })// 只显示年月日
                    .setLabel("", "", "", "", "", "")
                    .setTextXOffset(6, 0, -6, 0, 0, 0)
                    .setRangDate(selectedDate, endDate)// 起始终止年月日设定
                    .setTitleBgColor(0xFFFFFFFF)
                    .setContentTextSize(20)// 滚轮文字大小
                    .isCenterLabel(false)
                    .setTitleSize(14)//标题文字大小
                    .setDate(selectedDate)// 如果不设置的话，默认是系统时间
                    .isDialog(true)
                    .build();

            Dialog dialog = pickerView.getDialog();
            if (null != dialog) {
                // Stretches the dialog content to full width and anchors it at the bottom.
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        Gravity.BOTTOM);

                params.leftMargin = 0;
                params.rightMargin = 0;
                pickerView.getDialogContainerLayout().setLayoutParams(params);

                Window window = dialog.getWindow();
                if (null != window) {
                    window.setWindowAnimations(R.style.picker_view_slide_anim);// 修改动画样式
                    window.setGravity(Gravity.BOTTOM);// 改成Bottom,底部显示
                }
            }

            //修改确定和取消字体大小
            Button btnSubmit = (Button) pickerView.findViewById(R.id.btnSubmit);
            Button btnCancel = (Button) pickerView.findViewById(R.id.btnCancel);
            TextView tvTitle = (TextView) pickerView.findViewById(R.id.tvTitle);

            // 设置 Title 背景色
            tvTitle.setBackgroundColor(Color.parseColor("#EDEDED"));

            // 更改 Title 宽度并且居中
            RelativeLayout.LayoutParams relativeLayoutParams = (RelativeLayout.LayoutParams) tvTitle.getLayoutParams();
            // The title is narrowed to the dp_1 dimension and centred, so it acts as a thin
            // separator between the two buttons.
            relativeLayoutParams.width = (int)ResourcesHelper.getDimension(R.dimen.dp_1);
            relativeLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            tvTitle.setLayoutParams(relativeLayoutParams);

            // Each button gets half of the width left beside the title. With 1080 from
            // getDisplayMetrics()[0] and a 3 px title, that is (1080 - 3) / 2 = 538 px, using
            // integer division.
            int width = (ResourcesHelper.getDisplayMetrics()
                    [0] - relativeLayoutParams.width) / 2;

            // 更改取消和确定按钮的宽度
            ViewGroup.LayoutParams layoutParams = btnCancel.getLayoutParams();
            layoutParams.width = width;
            btnCancel.setLayoutParams(layoutParams);
            btnCancel.setGravity(Gravity.CENTER);

            layoutParams = btnSubmit.getLayoutParams();
            layoutParams.width = width;
            btnSubmit.setLayoutParams(layoutParams);
            btnSubmit.setGravity(Gravity.CENTER);

            btnCancel.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourcesHelper.getDimension(R.dimen.sp_14));
            btnCancel.setTextColor(Color.parseColor("#999999"));

            btnSubmit.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourcesHelper.getDimension(R.dimen.sp_14));
            btnSubmit.setTextColor(Color.parseColor("#FF9900"));

            // 增加分割线
            View divideLine = new View(mContext);
            // The divider uses the title's background, is as tall as the title is wide, and is
            // aligned to the bottom of the submit button.
            divideLine.setBackground(tvTitle.getBackground());
            RelativeLayout.LayoutParams divideLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, relativeLayoutParams.width);
            divideLp.addRule(RelativeLayout.ALIGN_BOTTOM, btnSubmit.getId());
            ((ViewGroup)pickerView.findViewById(R.id.rv_topbar)).addView(divideLine, divideLp);

            // 显示
            pickerView.show();
        } catch (Throwable throwable) {
            Log.e(throwable);
        }
    }

    /**
     * 结束刷新回调
     */
    private void finishRefreshHandler() {
        try {
            if (null != srl_container) {
                // Both animations are finished because onRefresh runs for either gesture.
                srl_container.finishRefresh();
                srl_container.finishLoadMore();
            }
        } catch (Throwable throwable) {
            Log.e(throwable);
        }
    }

    /**
     * 获取 Spinner 键值
     * @param v Spinner 视图
     * @return 键
     */
    private String findKey(View v) {
        // Always returns the placeholder, whatever view is passed.
        return SPINNER_ONE_TIPS;
    }

    /**
     * 重置 Spinner Selected 状态
     */
    private void resetSpinnerSelected() {
        try {
            // 设置信息款选择状态
            spinner_one.setSelected(false);
        } catch (Throwable throwable) {
            Log.e(throwable);
        }
    }

    /**
     * 验证数据有效性
     * @param list 数据
     * @param key  键
     * @return 返回结果
     */
    private int verify(List<ParamInfoBean> list, String key) {
        // Linear search for the first option whose Id matches key through StringHandler.equals.
        // Returns -1 for a null list or key, or when nothing matches.
        if (null != list && null != key) {
            try {
                for (int i = 0; i < list.size(); i++) {
                    if (StringHandler.equals(key, list.get(i).Id)) {
                        return i;
                    }
                }
            } catch (Throwable throwable) {
                Log.e(throwable);
            }
        }
        return -1;
    }

    /**
     * 数据更新到当前页面
     */
    private void updateToPage() {
        try {
            // Returns early when the loaded bean has no title, leaving the views as they are.
            BillHotBundleBean e = mBillHotBundleBean;

            // 不再更新到 View
            if (StringHandler.isEmpty(e.title)) { return; }

            try {
                // 设置 EditText View
                List<String> list = Arrays.asList(e.title, e.orgPrice, e.offerNum, e.limitNum, e.summary);
                // Fields and values are matched by position. Setting each text fires that field's
                // watcher, which writes the same value back into the bean.
                for (int i = 0; i < et_views.size(); i++) {
                    try {
                        AppCompatEditText editText = et_views.get(i);
                        editText.setText(list.get(i));
                    } catch (Throwable throwable) {
                        Log.e(throwable);
                    }
                }
            } catch (Throwable throwable) {
                Log.e(throwable);
            }

            try {
                // Spinner
                int index;
                // Selects only when the options are already loaded; otherwise updateParamInfo
                // selects the booking later from the bean.
                if ((index = verify(mBooking, e.booking)) >= 0) {
                    spinner_one.setSelectedIndex(index);
                }
            } catch (Throwable throwable) {
                Log.e(throwable);
            }

            try {
                // The row label is kept and the loaded range is written after it in the same form
                // as the popup uses.
                TextView textView = tv_views.get(tv_views.size() - 2);
                // 更新 View
                textView.setText(StringHandler.format("%s\n%s至%s", String.valueOf(textView.getText()).split("\n")[0],
                        e.startTime, e.endTime));

                // 设置颜色
                setTextViewColor();
            } catch (Throwable throwable) {
                Log.e(throwable);
            }

            try {
                // The deadline row gets the same treatment, with the label kept and the loaded
                // closing date written after it.
                TextView textView = tv_views.get(tv_views.size() - 1);
                // 更新 View
                textView.setText(StringHandler.format("%s\n%s", String.valueOf(textView.getText()).split("\n")[0],
                        e.closingDate));

                // 设置颜色
                setTextViewColor();
            } catch (Throwable throwable) {
                Log.e(throwable);
            }
        } catch (Throwable throwable) {
            Log.e(throwable);
        }
    }

    /**
     * 更新 ParamInfo 数据到页面
     */
    private void updateParamInfo(ParamInfoRespBean e) {
        try {
            BillHotBundleBean b = mBillHotBundleBean;

            if (null != e && null != e.data) {
                try {
                    List<ParamInfoBean> item;
                    // Nothing changes when the reply has no booking options.
                    if (null != (item = e.data.booking) && !item.isEmpty()) {
                        int index;
                        // An unknown or empty booking falls back to the first option's Id. index
                        // stays -1, so no explicit selection is made below.
                        if ((index = verify(item, b.booking)) < 0) {
                            // 默认使用第一项
                            b.booking = String.valueOf(item.get(0).Id);
                        }

                        SystemHelper.verifyCopyOnly(item);
                        // Replaces the cached options in place, keeping the same final list
                        // instance.
                        mBooking.clear(); mBooking.addAll(item);
                        spinner_one.attachDataSource(item);
                        setSpinnerBackgroundSelector(spinner_one);

                        // Opens the dropdown only when a placeholder tap requested this reload and
                        // the tag still holds the placeholder.
                        if (1 == mStatus) {
                            // 显示下拉框
                            if (ViewHelper.equals(findKey(spinner_one), spinner_one, R.id.tag_key)) {
                                spinner_one.showDropDown();
                            }
                        }

                        // Replacing the placeholder tag with the booking id stops later spinner
                        // clicks from starting reloads.
                        spinner_one.setTag(R.id.tag_key, b.booking);
                        if (index >= 0) {
                            spinner_one.setSelectedIndex(index);
                        }
                    }
                } catch (Throwable throwable) {
                    Log.e(throwable);
                }
            }
        } catch (Throwable throwable) {
            Log.e(throwable);
        }
    }

    /**
     * 查询参数
     */
    private void queryParamInfo() {
        try {
            // Offline, no request is sent, but the counter still drops and dismissDialog runs, as
            // on every other path.
            if (!NetworkHelper.hasConnected()) {
                showToast(StringHelper.getNetworkString());

                // 设置状态
                mStatus = -1 == mStatus ? 0 : mStatus;

                // 更新计数器
                mDialogCounter --;
                // 关闭 Dialog
                dismissDialog();
            } else {
                // The loading dialog appears only while no options have been loaded.
                if (mBooking.isEmpty()) {
                    // 显示 Dialog
                    showsDialog();
                }

                IntrepidApplication app = IntrepidApplication.getInstance();

                // Posts the session id, uid, pid and token from the application object, together
                // with the page type.
                RequestHelper.execute(OkGo.<ParamInfoRespBean>post
                        (ServerHelper.buildServer("/HuiLife_Api/MerchantSide/HotSeckillParam.php"))
                        .tag(mContext)
                        .params("id", app.getId(), new boolean[0])
                        .params("uid", app.getUid(), new boolean[0])
                        .params("pid", app.getPid(), new boolean[0])
                        .params("token", app.getToken(), new boolean[0])
                        .params("type", mType, new boolean[0]),
                        new Callback<ParamInfoRespBean, Throwable>() {
                            @Override
                            public void onSuccessful(ParamInfoRespBean e) {
                                try {
                                    // A true result means the status handler has dealt with the
                                    // reply, so the page is not updated.
                                    boolean statusCodeHandler = StatusHandler.statusCodeHandler(mContext, e);
                                    // 判断是否需要终止执行
                                    if (!statusCodeHandler) {
                                        updateParamInfo(e);
                                    }
                                } catch (Throwable throwable) {
                                    Log.e(throwable);
                                }

                                // 更新计数器
                                mDialogCounter --;
                                // 结束刷新处理
                                dismissDialog();
                            }

                            @Override
                            public void onFailure(Throwable throwable) {
                                // 更新计数器
                                mDialogCounter --;

                                // Unlike queryData, a failed options request shows no toast.
                                Log.e(throwable);
                                // 关闭 Dialog
                                dismissDialog();
                            }
                        });
            }
        } catch (Throwable throwable) {
            // 更新计数器
            mDialogCounter --;

            Log.e(throwable);
            // 关闭 Dialog
            dismissDialog();
        }
    }

    /**
     * 查询数据
     */
    private void queryData() {
        try {
            // Same counter rule as queryParamInfo, without changing mStatus.
            if (!NetworkHelper.hasConnected()) {
                showToast(StringHelper.getNetworkString());

                // 更新计数器
                mDialogCounter--;
                // 关闭 Dialog
                dismissDialog();
            } else {
                if (mBooking.isEmpty()) {
                    // 显示 Dialog
                    showsDialog();
                }

                IntrepidApplication app = IntrepidApplication.getInstance();

                // bid carries the item id; onRefresh calls this only when mId is set.
                RequestHelper.execute(OkGo.<BillReleaseRespBean>post
                    (ServerHelper.buildServer("/HuiLife_Api/PLife/t/20000017.php"))
                    .tag(mContext)
                    .params("id", app.getId(), new boolean[0])
                    .params("uid", app.getUid(), new boolean[0])
                    .params("pid", app.getPid(), new boolean[0])
                    .params("token", app.getToken(), new boolean[0])
                    .params("type", mType, new boolean[0])
                    .params("bid", mId, new boolean[0]),
                    new Callback<BillReleaseRespBean, Throwable>() {
                        @Override
                        public void onSuccessful(BillReleaseRespBean e) {
                            try {
                                // On success the server item is copied into the existing bean and
                                // then pushed onto the views.
                                boolean statusCodeHandler = StatusHandler.statusCodeHandler(mContext, e);
                                // 判断是否需要终止执行
                                if (!statusCodeHandler) {
                                    // 更新数据
                                    ObjectHelper.copy(mBillHotBundleBean, e.data);
                                    // 更新到页面
                                    updateToPage();
                                }
                            } catch (Throwable throwable) {
                                Log.e(throwable);
                            }

                            // 更新计数器
                            mDialogCounter --;
                            // 结束刷新处理
                            dismissDialog();
                        }

                        @Override
                        public void onFailure(Throwable throwable) {
                            showToast(StringHelper.getNetworkString());

                            // 更新计数器
                            mDialogCounter --;
                            Log.e(throwable);
                            // 关闭 Dialog
                            dismissDialog();
                        }
                    });
            }
        } catch (Throwable throwable) {
            showToast(StringHelper.getNetworkString());

            // 更新计数器
            mDialogCounter --;
            Log.e(throwable);
            // 关闭 Dialog
            dismissDialog();
        }
    }

}
