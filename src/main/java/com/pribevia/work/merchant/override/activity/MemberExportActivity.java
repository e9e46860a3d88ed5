/*
 * Screen where the user picks a date range, sees how many members fall in it, and requests an
 * export of those members under a chosen file name. initSetting reads a total and an optional
 * start and end from the intent. initData then fills the labels, wires pull-to-refresh and the
 * file-name filter, and runs a count at once if a range came in. Picking a valid range, either
 * refresh gesture, tapping the tip, or a connectivity or valid-state callback from the base class
 * all lead to onRefresh, which posts CustomerCount and writes the result to tv_current. Submitting
 * validates the range and the name, then postData posts CustomerExport behind a loading dialog,
 * and a successful export offers a jump to ExportRecordActivity.
 */
package com.pribevia.work.merchant.override.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.pribevia.work.merchant.IntrepidApplication;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.api.RequestHelper;
import com.pribevia.work.merchant.override.api.ServerHelper;
import com.pribevia.work.merchant.override.api.bean.origin.MemberExportBean;
import com.pribevia.work.merchant.override.api.bean.resp.MemberExportRespBean;
import com.pribevia.work.merchant.override.api.bean.resp.MemberRespBean;
import com.pribevia.work.merchant.override.api.bean.wrapper.ExportExportDataBean;
import com.pribevia.work.merchant.override.base.BaseActivity;
import com.pribevia.work.merchant.override.callback.Callback;
import com.pribevia.work.merchant.override.callback.DialogCallback;
import com.pribevia.work.merchant.override.callback.ICallback;
import com.pribevia.work.merchant.override.handler.StringHandler;
import com.pribevia.work.merchant.override.helper.IntentHelper;
import com.pribevia.work.merchant.override.helper.Log;
import com.pribevia.work.merchant.override.helper.NetworkHelper;
import com.pribevia.work.merchant.override.helper.NumberHelper;
import com.pribevia.work.merchant.override.helper.ResourcesHelper;
import com.pribevia.work.merchant.override.helper.StatusHandler;
import com.pribevia.work.merchant.override.helper.StringHelper;
import com.pribevia.work.merchant.override.helper.TipsHelper;
import com.pribevia.work.merchant.override.helper.ViewHelper;
import com.pribevia.work.merchant.override.widget.LoadingDialog;
import com.pribevia.work.merchant.override.widget.MultipleTitleBar;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MemberExportActivity extends BaseActivity implements OnRefreshLoadMoreListener {

    /*文件名中不允许出现的字符*/
    private final Object[] RULES;

    {
        // Each character of this string, from the ASCII punctuation and space through the
        // full-width punctuation, becomes its own one-character String in RULES. The instance
        // initializer runs before any lifecycle method, so RULES is filled before the input filter
        // reads it.
        final char[] array = (" `~!@#$%^&*()-+=[]{}<>:;,.'\"\\/|?" +
                "¥（）【】《》：；，。’‘“”、￥…—！？").toCharArray();
        RULES = new String[array.length];
        for (int i = 0; i < RULES.length; i++) {
            RULES[i] = String.valueOf(array[i]);
        }// end for i
    }

    /*布局成员*/
    View root_container;
    /**
     * The view fields are package-private because the ViewBinder assigns them directly; they are
     * null before binding and after unbind.
     */
    MultipleTitleBar mtb_title;
    TextView title_left_name;
    TextView title_right_name;
    TextView tv_member;
    TextView tv_tips;
    SmartRefreshLayout srl_container;
    TextView tv_range;
    TextView tv_current;
    TextView tv_reset;
    TextView tv_export_name;
    TextView tv_export;
    TextView tv_file;
    EditText et_name;
    TextView tv_submit;
    List<TextView> tv_times; // 0.开始, 1.结束

    /*全局成员*/
    private String mTotal;
    /**
     * Range bounds shared by the pickers, the reset button and both requests: each starts as an
     * intent extra, holds yyyy-MM-dd text after a pick, and becomes an empty string after reset.
     */
    private String mStartTime;
    private String mEndTime;
    /**
     * Holds the trimmed file name, set in the tv_submit branch just before its checks; postData
     * runs only when it is non-empty and at most 10 characters long.
     */
    private String mFileName;

    @Override
    public void initSetting() {
        // Everything sits in one try, so if any step throws, the error is logged and the remaining
        // assignments are skipped, leaving those fields null.
        try {
            super.initSetting();

            Intent intent = getIntent();

            super.setStatusColor(0);
            mTotal = IntentHelper.getValue(intent, "total");
            mStartTime = IntentHelper.getValue(intent, "start");
            mEndTime = IntentHelper.getValue(intent, "end");
            mTotal = StringHandler.defVal(mTotal, 0);
        } catch (Throwable e) { Log.e(e); }
    }

    @Override
    public void initData() {
        // Top padding is three quarters of ViewHelper.getStatusHeight(), truncated to int; for
        // example, 100 gives 75.
        ViewHelper.setPadding(mtb_title, (int) (ViewHelper.getStatusHeight() * 0.75f));
        mtb_title.setLeftText("返回", ResourcesHelper.getDimension(R.dimen.sp_15),
                Color.parseColor("#FE9E30"))
                .setTitle  ("会员导出", ResourcesHelper.getDimension(R.dimen.sp_17),
                        Color.parseColor("#222222"))
                .setRightText("导出记录", ResourcesHelper.getDimension(R.dimen.sp_15),
                        Color.parseColor("#FE9E30"));
        ViewHelper.setDrawable(title_left_name, R.mipmap.order_left, 1)
                .setCompoundDrawablePadding((int) ResourcesHelper.getDimension(R.dimen.dp_6));
        // The activity handles both pull-down and pull-up; onLoadMore only repeats the count, so
        // there is no paging.
        srl_container.setOnRefreshListener(MemberExportActivity.this);
        srl_container.setOnLoadMoreListener(MemberExportActivity.this);
        // The new filter comes first, so text containing any RULES character is rewritten by
        // StringHandler.replaceArgs before the field's existing first filter sees it. Only that
        // first existing filter is kept, and et_name must already have at least one, or
        // getFilters()[0] throws and initData stops here. Returning null keeps the typed text
        // unchanged, per the InputFilter contract; an exception inside the check also falls
        // through to null.
        et_name.setFilters(new InputFilter[] {
                (s, start, end, dest, dstart, dend) -> {
                    try {
                        if (StringHandler.contains(s, RULES)) {
                            return StringHandler.replaceArgs(s, RULES);
                        }// end if
                    } catch (Throwable e) { Log.e(e); }
                    return null;
                }, et_name.getFilters()[0]
        });

        // built() must run first, since it writes the 0 count and the placeholder texts that a
        // later query may overwrite.
        built();
        // A range passed in through the intent is counted straight away; otherwise tv_current
        // keeps the 0 from built() until both dates are picked.
        if ( !StringHandler.isNull(mStartTime, mEndTime) ) {
            onRefresh(srl_container);
        }// end if
    }

    /**
     * Handles clicks from all six bound views, dispatched by id; the export success dialog also
     * calls it directly, and any exception is logged and the click ignored.
     */
    @SuppressWarnings("unchecked")
    public void onClick(View view) {
        try {
            switch (view.getId()) {
                case R.id.tv_time_end:
                case R.id.tv_time_start: {
                    // Both time ids share this branch: comparing the view with tv_times.get(0),
                    // the start view by the binder's list order, decides which bound is edited,
                    // and that bound's current value seeds the picker.
                    final boolean isStart = (view == tv_times.get(0));
                    String date = isStart ? mStartTime : mEndTime;
                    showTimePicker(date, value -> {
                        try {
                            // The confirmed Date is reduced to yyyy-MM-dd text, which is both
                            // shown on the tapped view and stored as the bound.
                            final String _date = StringHandler.formatDate("yyyy-MM-dd", value);

                            ((TextView) view).setText(_date);
                            if (isStart) {
                                mStartTime = _date;
                            } else {
                                mEndTime = _date;
                            }
                            // A count is requested only for a complete, ordered range, and equal
                            // start and end still qualify because of the <= test. A missing bound
                            // or a start later than the end shows 0 members and sends no request.
                            if ( !StringHandler.isNull(mStartTime, mEndTime) &&
                                    StringHandler.parseDate(mStartTime).getTime() <=
                                    StringHandler.parseDate(mEndTime).getTime()) {
                                onRefresh(srl_container);
                            } else {
                                buildCurrentMember(0);
                            }// end if
                        } catch (Throwable e) { Log.e(e); }
                        return 1;
                    });
                    break;
                }// end tv_time_start
                case R.id.tv_reset: {
                    // Reset clears both bounds to empty strings and restores the placeholders; it
                    // sends no request, and tv_current keeps its last text.
                    mEndTime = mStartTime = "";
                    tv_times.get(0).setText("选择开始时间");
                    tv_times.get(1).setText("选择结束时间");
                    break;
                }// end tv_reset
                case R.id.tv_submit: {
                    // The checks run in order and stop at the first failure with a toast: start
                    // set, end set, start not after end, name non-empty, name length.
                    if (StringHandler.isEmpty(mStartTime)) {
                        showToast("请选择开始时间"); // 开始时间为空
                        break;
                    }// end if
                    if (StringHandler.isEmpty(mEndTime)) {
                        showToast("请选择结束时间"); // 结束时间为空
                        break;
                    }// end if
                    if (StringHandler.parseDate(mStartTime).getTime() >
                                StringHandler.parseDate(mEndTime).getTime()) {
                        showToast("结束时间应大于\n等于开始时间"); // 结束时间非法
                        break;
                    }// end if

                    // The name is trimmed before both checks, so surrounding whitespace counts
                    // neither toward emptiness nor toward the length limit.
                    mFileName = StringHandler.trim(et_name.getText());
                    if (StringHandler.isEmpty(mFileName)) {
                        showToast("请输入文件名"); // 文件为空
                        break;
                    }// end if
                    // Length is counted in UTF-16 chars: ten characters pass and eleven are
                    // rejected.
                    if (10 < mFileName.length()) {
                        showToast("长度不超过10字"); // 文件名过长
                        break;
                    }// end if

                    postData();
                    break;
                }// end tv_submit
                // Also reached from the export success dialog, which calls
                // onClick(title_right_name) directly.
                case R.id.title_right_name: {
                    Intent intent = new Intent();
                    intent.setClass(mContext, ExportRecordActivity.class);
                    startActivity(intent);
                    break;
                }// end title_right_name
                // Tapping the tip, which finishRefreshHandler shows when hasConnected() is false,
                // retries the count.
                case R.id.tv_tips: {
                    onRefresh(srl_container);
                }// end tv_tips
            }// end switch
        } catch (Throwable e) { Log.e(e); }
    }

    public boolean inspect() {
        boolean state = super.inspect();
        return !state;
    }

    /**
     * Each time the base class reports a connection, the range count is requested again before the
     * base handling runs; a failed query is logged and does not block super.
     */
    @Override
    public int onConnected(int totality) {
        try {
            onRefresh(srl_container);
        } catch (Throwable e) { Log.e(e); }
        return super.onConnected(totality);
    }

    /**
     * Same re-query for each valid-state notification from the base class, also guarded so that
     * super.onValidState always runs.
     */
    @Override
    public <T> int onValidState(T state) {
        try {
            onRefresh(srl_container);
        } catch (Throwable e) { Log.e(e); }
        return super.onValidState(state);
    }

    /**
     * All count triggers end here; the refresh animation is stopped later by finishRefreshHandler,
     * from the request callbacks or from dismissDialog.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        queryCount();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        onRefresh(srl_container); /*查询数量*/
    }

    /**
     * Each dialog dismissal, including the ones at the end of postData, also stops refresh and
     * load-more and re-evaluates the tip.
     */
    @Override
    public LoadingDialog dismissDialog() {
        finishRefreshHandler();
        return super.dismissDialog();
    }

    /*私有成员*/
    private <T> void buildCurrentMember(T total) {
        try {
            // Generic because callers pass both the int 0 and the server's total; the value goes
            // through StringHandler.defVal with 0 as the fallback argument. The null check covers
            // calls that arrive after unbind.
            if (tv_current != null) {
                final String _format = StringHandler.format("该时间段共有%s位会员",
                        StringHandler.defVal(total, 0));
                tv_current.setText(_format);
            }// end if
        } catch (Throwable e) { Log.e(e); }
    }

    /**
     * Writes every fixed label; tv_member goes through build() so that its number is highlighted,
     * and each date falls back to its placeholder through StringHandler.defVal.
     */
    private void built() {
        try {
            tv_range.setText("选择时间范围");
            tv_member.setText(build(StringHandler.format("本店共有%s位会员", mTotal)));

            tv_times.get(0).setText(StringHandler.defVal(mStartTime, "选择开始时间"));
            tv_times.get(1).setText(StringHandler.defVal(mEndTime,   "选择结束时间"));
            // 初始会员数量都为0
            tv_current.setText("该时间段共有0位会员");
            tv_reset.setText("重置时间");
            tv_export_name.setText("导出文件类型为：");
            tv_export.setText("Excel");
            tv_file.setText("文件名称");
            tv_submit.setText("确定导出");
        } catch (Throwable e) { Log.e(e); }
    }

    /**
     * Builds and shows a year-month-day picker seeded with date, and only the confirm callback
     * passes the chosen Date to l. The rest restyles the library's dialog and top bar; any
     * exception is logged before pv.show(), so no picker appears.
     */
    private void showTimePicker(String date, final ICallback<Date> l) {
        try {
            final Calendar startDate   = Calendar.getInstance();
            final Calendar endDate     = Calendar.getInstance();
            final Calendar selectDate  = Calendar.getInstance();

            selectDate.setTime(StringHandler.parseDate(date));
            // Calendar months are zero-based, so month 0 here is January; the upper bound is the
            // current moment, so later days cannot be picked.
            startDate  .set(1900, 0, 1);
            endDate    .setTime(new Date());
            // Selection changes while scrolling are only logged; l is called once, on confirm.
            TimePickerView pv = new TimePickerBuilder(mContext, (date1, v) -> {/*选中事件回调*/
                try {
                    if (l != null) {
                        l.callback(date1);
                    }// end if
                } catch (Throwable e1) { Log.e(e1); }
            })
                    .setTimeSelectChangeListener(date1 -> {/*时间改变监听*/
                        try {
                            Log.e(date1);
                        } catch (Throwable e1) { Log.e(e1); }
                    })
                    .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                    .setLabel("", "", "", "", "", "")// 单位
                    .setTextXOffset(6, 0, -6, 0, 0, 0)// 文本水平偏移
                    .setRangDate(startDate, endDate)// 起始终止年月日设定
                    // 标题栏背景
                    .setTitleBgColor(Color.WHITE)
                    // 滚轮文字大小
                    .setContentTextSize(20).isCenterLabel(false)
                    // 标题文字大小
                    .setTitleSize(14)
                    // 模态
                    .isDialog(true)
                    // 默认时间
                    .setDate(selectDate)
                    .build();
            // In dialog mode, the picker's container is pinned to the bottom at full width with no
            // side margins, and its window uses the slide animation.
            Dialog dialog = pv.getDialog();/*修改弹框效果 全屏显示 位于底部 等宽*/
            if (dialog != null) {
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        Gravity.BOTTOM);
                // 解决外界包裹布局的四周边距
                params.leftMargin = params.rightMargin = 0;
                pv.getDialogContainerLayout().setLayoutParams(params);

                // 解决动画弹出动作
                Window window = dialog.getWindow();
                if (window != null) {
                    // 应用 dialog 的 style 属性
                    window.setWindowAnimations(R.style.picker_view_slide_anim);
                    window.setGravity(Gravity.BOTTOM);
                }// end if
            }// end if

            // These ids belong to the picker library's own layout; if a lookup returns null, a
            // later call throws and the picker is not shown.
            Button btnCancel = (Button) pv.findViewById(R.id.btnCancel);// 取消按钮
            Button btnSubmit = (Button) pv.findViewById(R.id.btnSubmit);// 确认
            TextView tvTitle = (TextView) pv.findViewById(R.id.tvTitle);// 标题

            tvTitle .setBackgroundColor(Color.parseColor("#EDEDED"));

            // The title is shrunk to dp_1 wide and centred, leaving a thin grey divider between
            // the two buttons.
            RelativeLayout.LayoutParams lps    = (RelativeLayout.LayoutParams) tvTitle.getLayoutParams();
            lps.width = (int) ResourcesHelper.getDimension(R.dimen.dp_1);
            lps.addRule(RelativeLayout.CENTER_IN_PARENT);
            tvTitle.setLayoutParams(lps);

            // 重新设置布局
            final int space = (ResourcesHelper.getDisplayMetrics()[0] - lps.width)/2;
            // Each button gets half of the first display metric minus the title width: with 1080
            // and a 3 px title, (1080 - 3) / 2 = 538 by integer division.
            ViewGroup.LayoutParams lpCancel = btnCancel.getLayoutParams();
            lpCancel.width = space;
            btnCancel.setLayoutParams(lpCancel);
            btnCancel   .setGravity(Gravity.CENTER);

            ViewGroup.LayoutParams lpSubmit   = btnSubmit.getLayoutParams();
            lpSubmit.width = space;
            btnSubmit.setLayoutParams(lpSubmit);
            btnSubmit   .setGravity(Gravity.CENTER);

            btnCancel   .setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourcesHelper.getDimension(R.dimen.sp_14));
            btnCancel   .setTextColor(Color.parseColor("#999999"));

            btnSubmit   .setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourcesHelper.getDimension(R.dimen.sp_14));
            btnSubmit   .setTextColor(Color.parseColor("#FF9900"));

            // 使用带横线布局
            View line = new View(mContext);
            // The added line reuses the title's grey background, is lps.width tall and full width,
            // and is aligned to the submit button's bottom edge, so it sits under the buttons as a
            // separator.
            line.setBackground(tvTitle.getBackground());
            RelativeLayout.LayoutParams lpLine = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    lps.width
            );
            lpLine.addRule(RelativeLayout.ALIGN_BOTTOM, btnSubmit.getId());

            ViewGroup group = (ViewGroup) pv.findViewById(R.id.rv_topbar);
            group.addView(line, lpLine);

            pv.show();
        } catch (Throwable e) { Log.e(e); }
    }

    /**
     * Highlights the first run of digits; for example, "本店共有25位会员" gets 1.5x size and the #FD9E2F
     * colour on chars 4 to 6, end exclusive. Text without digits comes back unstyled, and an empty
     * source gives an empty Spannable.
     */
    private Spannable build(String source) {
        SpannableStringBuilder value = new SpannableStringBuilder();
        try {
            if ( !StringHandler.isEmpty(source) ) {
                value.append(source);
                final Pattern pattern = Pattern.compile("\\d+");
                // The matcher runs on the builder itself, so its indices line up with the spans
                // set on it.
                final Matcher matcher = pattern.matcher(value);
                if (matcher.find()) {
                    final int start  = matcher.start();
                    final int end    = matcher.end();
                    final int color  = Color.parseColor("#FD9E2F");
                    value.setSpan(new RelativeSizeSpan(1.5f), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    value.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }// end if
            }// end if
        } catch (Throwable e) { Log.e(e); }
        return value;
    }

    private void finishRefreshHandler() { // 完成刷新动作并切换无网络提示
        try {
            // The null check covers callbacks that arrive after unbind. Both finish calls are made
            // because either gesture may have started the query, and the tip and the list are then
            // shown exclusively of each other, based on hasConnected().
            if (srl_container != null) {
                // 刷新状态
                srl_container.finishRefresh();
                srl_container.finishLoadMore();

                boolean state = hasConnected();
                ViewHelper.setVisibility(tv_tips, !state);
                ViewHelper.setVisibility(srl_container, state);
            }// end if
        } catch (Throwable e) { Log.e(e); }
    }

    /**
     * Null data or a null active shows nothing. If NumberHelper.getDoubleN(total) is below 1, for
     * example for "0", only a toast appears. Otherwise a dialog shows the count, and its button
     * closes it and opens the export records through onClick.
     */
    private void updateToPage(ExportExportDataBean source) {
        if (source != null) {
            try {
                MemberExportBean active = source.active;
                if (active != null) {
                    String total = active.total;
                    if (NumberHelper.getDoubleN(total) < 1) {
                        showToast("未找到会员记录");
                    } else {
                        String tip = StringHandler.format("成功导出%s位会员\n请前往导出记录下载", total);
                        TipsHelper.showImageDialog(mContext,
                                R.mipmap.icon_right_state, tip, "知道了", (which, args) -> {
                                    try {
                                        DialogCallback.dismiss(args);
                                        onClick(title_right_name);
                                    } catch (Throwable e2) { Log.e(e2); }
                                });
                    }// end if
                }// end if
            } catch (Throwable e) { Log.e(e); }
        }// end if
    }
    
    /*私有网络*/
    private void queryCount() {
        try {
            // Offline, nothing is sent; otherwise the request carries the id, pid, token and uid
            // from IntrepidApplication plus the current bounds, which may be empty strings after
            // reset.
            if (NetworkHelper.hasConnected()) { // 有网络
                IntrepidApplication mApplication = IntrepidApplication.getInstance();
                final String url = ServerHelper.buildServer("/HuiLife_Api/CardBag/mybag/CustomerCount.php");
                // Tagging with mContext lets OkGo cancel the request by this screen's tag.
                final PostRequest<String> request = OkGo.<String>post(url)
                        .tag(mContext)
                        .params("id",           mApplication.getId())
                        .params("pid",          mApplication.getPid())
                        .params("token",        mApplication.getToken())
                        .params("userIdBuss",   mApplication.getUid())
                        .params("startTime",    mStartTime)
                        .params("endTime",      mEndTime);
                RequestHelper.execute(request, new Callback<MemberRespBean, Throwable>() {
                    @Override
                    public void onSuccessful(MemberRespBean respBean) {
                        try {
                            // The count is written only when statusCodeHideHandler returns false.
                            // finishRefreshHandler runs after every success and in onFailure, so
                            // the spinner stops once either callback runs.
                            if (!StatusHandler.statusCodeHideHandler(mContext, respBean)) {
                                buildCurrentMember(respBean.data.total);
                            }// end if
                        } catch (Throwable e) { Log.e(e); }
                        finishRefreshHandler();
                    }

                    @Override
                    public void onFailure(Throwable failure) { Log.e(failure); finishRefreshHandler(); }
                });
            }// end if
        } catch (Throwable e) { Log.e(e); }
    }

    private void postData() {
        try {
            // Each path ends in dismissDialog (offline, success, failure, or an exception while
            // building the request), which also stops the refresh animations.
            if ( !NetworkHelper.hasConnected() ) { // 无网络
                showToast(StringHelper.getNetworkString());
                dismissDialog();
            } else {
                // The loading dialog is shown only when a request is actually sent.
                showsDialog();
                IntrepidApplication mApplication = IntrepidApplication.getInstance();

                final String url     = ServerHelper.buildServer("/HuiLife_Api/CardBag/mybag/CustomerExport.php");
                final PostRequest<String> request = OkGo.<String>post(url)
                        .tag(mContext)
                        .params("id",           mApplication.getId())
                        .params("pid",          mApplication.getPid())
                        .params("token",        mApplication.getToken())
                        .params("userIdBuss",   mApplication.getUid())
                        .params("fileName",     mFileName /*文件名称*/)
                        .params("startTime",    mStartTime)
                        .params("endTime",      mEndTime);
                RequestHelper.execute(request, new Callback<MemberExportRespBean, Throwable>() {
                    @Override
                    public void onSuccessful(MemberExportRespBean respBean) {
                        try {
                            // Unlike the count request, this one uses statusCodeHandler;
                            // updateToPage runs only when it returns false.
                            if (!StatusHandler.statusCodeHandler(mContext, respBean)) {
                                updateToPage(respBean.data);
                            }// end if
                        } catch (Throwable e) { Log.e(e); }
                        dismissDialog();
                    }

                    @Override
                    public void onFailure(Throwable failure) {
                        // A failed export is reported with the same network message that is used
                        // when offline.
                        showToast(StringHelper.getNetworkString());
                        Log.e(failure);
                        dismissDialog();
                    }
                });
            }// end if
        } catch (Throwable e) {
            showToast(StringHelper.getNetworkString());
            dismissDialog();
            Log.e(e);
        }
    }

    /**
     * The layout whose ids the ViewBinder looks up; each required id must exist in it.
     */
    public int getContentViewId() {
        return R.layout.activity_member_export;
    }

}
