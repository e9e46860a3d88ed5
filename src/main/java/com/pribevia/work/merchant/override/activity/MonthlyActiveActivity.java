/*
 * Shows one month's list of active users for the merchant, with a header for that month's date and
 * new-user count and a month picker to switch months. Data arrives page by page from a POST
 * endpoint: onRefresh resets mPage to 1 and onLoadMore advances it, and both go through queryData,
 * whose result updateToPage merges into mData for the adapter. Every request ends in
 * dismissDialog, which stops the refresh indicators and, when mData is empty, swaps the list for a
 * tap-to-reload tip. mDate, mPage and mData are the state shared across these paths.
 */
package com.pribevia.work.merchant.override.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.pribevia.work.merchant.IntrepidApplication;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.adapter.MonthlyAdapter;
import com.pribevia.work.merchant.override.api.RequestHelper;
import com.pribevia.work.merchant.override.api.ServerHelper;
import com.pribevia.work.merchant.override.api.bean.origin.MonthlyBean;
import com.pribevia.work.merchant.override.api.bean.origin.ParameterBean;
import com.pribevia.work.merchant.override.api.bean.resp.MonthlyRespBean;
import com.pribevia.work.merchant.override.api.bean.wrapper.MonthlyDataBean;
import com.pribevia.work.merchant.override.base.BaseActivity;
import com.pribevia.work.merchant.override.callback.Callback;
import com.pribevia.work.merchant.override.callback.ICallback;
import com.pribevia.work.merchant.override.callback.OnItemListener;
import com.pribevia.work.merchant.override.handler.StringHandler;
import com.pribevia.work.merchant.override.helper.DispatchPage;
import com.pribevia.work.merchant.override.helper.IntentHelper;
import com.pribevia.work.merchant.override.helper.Log;
import com.pribevia.work.merchant.override.helper.NetworkHelper;
import com.pribevia.work.merchant.override.helper.ResourcesHelper;
import com.pribevia.work.merchant.override.helper.StatusHandler;
import com.pribevia.work.merchant.override.helper.StringHelper;
import com.pribevia.work.merchant.override.helper.ViewHelper;
import com.pribevia.work.merchant.override.recycler.Adapter;
import com.pribevia.work.merchant.override.widget.LoadingDialog;
import com.pribevia.work.merchant.override.widget.MultipleTitleBar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class MonthlyActiveActivity extends BaseActivity implements OnRefreshLoadMoreListener {

    View root_container;
    MultipleTitleBar mtb_title;
    TextView title_left_name;
    TextView tv_tips;
    View top_container;
    SmartRefreshLayout srl_container;
    TextView tv_date;
    TextView tv_number;
    RecyclerView rv_container;

    /**
     * Month format used for mDate, the date label and the picker. A picked date is reduced to year
     * and month with it before it is compared.
     */
    private final String PATTERN = "yyyy-MM";

    /**
     * Backing list handed to MonthlyAdapter. It is changed in place and the adapter is notified;
     * the list is never replaced.
     */
    private final List<MonthlyBean> mData = new ArrayList<>();
    private Adapter mAdapter;

    /**
     * Page number sent as pageNo. Page 1 replaces the contents of mData instead of appending to
     * them.
     */
    private int mPage;
    /**
     * Selected month in PATTERN form, sent as the date parameter.
     */
    private String mDate;

    @Override
    public int getContentViewId() {
        return R.layout.activity_monthly_active;
    }

    @Override
    public void initSetting() {
        try {
            super.initSetting();
            Intent intent = getIntent();
            setStatusColor(Color.TRANSPARENT);
            // The month can arrive as the intent extra "date". Otherwise defVal falls back to the
            // current month, formatted with PATTERN.
            mDate = IntentHelper.getValue(intent, "date");
            String dft = StringHandler.formatDate(PATTERN, new Date());
            mDate = StringHandler.defVal(mDate, dft);
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    @Override
    public void initData() {

        // Pads the title bar by three quarters of the status bar height, so a 96px status bar
        // gives 72px, because the status bar was made transparent above it.
        int padding = (int) (ViewHelper.getStatusHeight() * 0.75f);
        ViewHelper.setPadding(mtb_title, padding);
        mtb_title.setLeftText("返回", ResourcesHelper.getDimension(R.dimen.sp_15),
                Color.parseColor("#FE9E30"))
                .setTitle("月活跃用户数", ResourcesHelper.getDimension(R.dimen.sp_17),
                Color.parseColor("#222222"))
                .setRightThreeInvisibleImage();

        ViewHelper.setDrawable(title_left_name, R.mipmap.order_left, 1)
                .setCompoundDrawablePadding((int) ResourcesHelper.getDimension(R.dimen.dp_6));

        srl_container.setEnableRefresh(true);
        srl_container.setEnableLoadMore(true);
        srl_container.setOnRefreshListener(this);
        srl_container.setOnLoadMoreListener(this);

        rv_container.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter reads mData directly, so updateToPage only has to change the list and call
        // notifyDataSetChanged.
        rv_container.setAdapter(mAdapter = new MonthlyAdapter(mContext, mData));

        mAdapter.setOnItemListener(new OnItemListener.SimpleOnItemListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                try {
                    super.onItemClick(itemView, position);
                    // position indexes mData, the same list the adapter shows. The bean is passed
                    // to DispatchPage together with this activity's simple class name.
                    ParameterBean bean = mData.get(position);
                    if (null != bean) {
                        String name = MonthlyActiveActivity.class.getSimpleName();
                        DispatchPage.dispatchPage(mContext, bean, name);
                    }
                    Log.e(bean);
                } catch (Throwable e) {
                    Log.e(e);
                }
            }
        });

        rv_container.addItemDecoration(new RecyclerView.ItemDecoration() {

            private final int WIDTH_10 = (int) ResourcesHelper.getDimension(R.dimen.dp_10);
            private final int WIDTH_12 = (int) ResourcesHelper.getDimension(R.dimen.dp_12);

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                try {
                    // Each item gets 12dp on both sides and 10dp below, which also spaces
                    // consecutive rows.
                    outRect.left = outRect.right = WIDTH_12;
                    outRect.bottom = WIDTH_10;
                } catch (Throwable e) {
                    Log.e(e);
                }
            }
        });

        // Fills the header before any data arrives: the date label comes from mDate, and the count
        // shows 0 because only one value is passed.
        buildTopContainer(mDate);
        onRefresh(srl_container);
    }

    public void onClick(View v) {
        try {
            switch (v.getId()) {
                case R.id.img_right:
                // The tips view is shown only when the list is empty, so tapping it retries the
                // first page.
                case R.id.tv_tips:
                    onRefresh(srl_container);
                    break;
                case R.id.tv_date:
                    // The current label seeds the picker, so the picker opens on the month that is
                    // shown.
                    Object text = tv_date.getText();
                    showTimePicker(text, (ICallback<Date>) date -> {
                        try {
                            String dt = StringHandler.formatDate(PATTERN, date);
                            // Only a different month updates the label and reloads from page 1.
                            // Picking the same month again does nothing.
                            if (!StringHandler.equals(dt, mDate)) {
                                mDate = dt;
                                tv_date.setText(dt);
                                onRefresh(srl_container);
                            }
                        } catch (Throwable e) {
                            Log.e(e);
                        }
                        return 1;
                    });
                    break;
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    @Override
    public boolean inspect() {
        return !super.inspect();
    }

    @Override
    public int onConnected(int status) {
        try {
            // After the connection returns, the screen reloads only if nothing has been shown yet;
            // rows that are already loaded are kept.
            if (mData.isEmpty()) {
                onRefresh(srl_container);
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return super.onConnected(status);
    }

    @Override
    public <T> int onValidState(T uid) {
        try {
            if (mData.isEmpty()) {
                onRefresh(srl_container);
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return super.onValidState(uid);
    }

    @Override
    public void onRefresh(RefreshLayout layout) {
        // A refresh always restarts from page 1, which makes updateToPage clear mData and rebuild
        // the header.
        mPage = 1;
        queryData();
    }

    @Override
    public void onLoadMore(RefreshLayout layout) {
        // The page is advanced before the request. A failed load-more rolls it back, so the next
        // load-more retries that page.
        ++mPage;
        queryData();
    }

    @Override
    public LoadingDialog dismissDialog() {
        // Runs on every request outcome, so the refresh and load-more indicators are both stopped,
        // whichever one started the request.
        finishRefreshHandler();
        return super.dismissDialog();
    }

    /**
     * params[0] feeds the date label through StringHandler.find together with mDate, and params[1]
     * feeds the count. When fewer than two values are passed, or params is null, the count shows
     * 0. For example, buildTopContainer(mDate) shows 0 people, while updateToPage passes the
     * server's date and number.
     */
    private void buildTopContainer(String... params) {

        try {
            if (null != tv_date) {
                tv_date.setText(StringHandler.find(mDate, params));
            }
        } catch (Throwable e) {
            Log.e(e);
        }

        try {
            if (null != tv_number) {
                Object texts = null != params && 1 < params.length ? params[1] : 0;
                tv_number.setText(StringHandler.format("日新增用户数：%s人", texts));
            }
        } catch (Throwable e) {
            Log.e(e);
        }

    }

    private <T> void showTimePicker(T text, final ICallback<Date> callback) {

        try {
            Calendar calendar = Calendar.getInstance();
            Calendar startDate = Calendar.getInstance();
            Calendar endDate = Calendar.getInstance();

            // Parses the label text back with PATTERN so the picker's initial selection matches
            // it.
            Date date = StringHandler.parseDate(text, PATTERN);
            calendar.setTime(date);

            // The selectable range runs from the start of 1900 up to the current moment, so future
            // months cannot be picked.
            startDate.set(1900, 0, 1);
            endDate.setTime(new Date());

            // Receives the selected date only when the user confirms. Errors in the callback are
            // logged so they do not escape into the picker.
            TimePickerBuilder builder = new TimePickerBuilder(mContext, (date1, view) -> {
                if (null != callback) {
                    try {
                        callback.callback(date1);
                    } catch (Throwable e) {
                        Log.e(e);
                    }
                }
            });

            // setType turns on only the year and month wheels, matching PATTERN. isDialog(true)
            // makes the picker a dialog, and the block below repositions that dialog.
            TimePickerView pickerView = builder.setTimeSelectChangeListener(date1 -> {
                try {
                    Log.e(date1);
                } catch (Throwable e) {
                    Log.e(e);
                }
            }).setType(new boolean[]{true, true, false, false, false, false})
                    .setLabel("", "", "", "", "", "").setTextXOffset(6, 0, -6, 0, 0, 0)
                    .setRangDate(startDate, endDate).setTitleBgColor(Color.WHITE)
                    .setContentTextSize(20).isCenterLabel(false).setTitleSize(14)
                    .isDialog(true).setDate(calendar).build();

            Dialog dialog = pickerView.getDialog();
            // Pins the picker's content to the bottom of the dialog at full width, with a slide
            // animation.
            if (null != dialog) {
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                        Gravity.BOTTOM);

                params.leftMargin = params.rightMargin = 0;

                ViewGroup dialogContainerLayout = pickerView.getDialogContainerLayout();
                dialogContainerLayout.setLayoutParams(params);

                Window window = dialog.getWindow();
                if (null != window) {
                    window.setWindowAnimations(R.style.picker_view_slide_anim);
                    window.setGravity(Gravity.BOTTOM);
                }
            }

            Button btnCancel = (Button) pickerView.findViewById(R.id.btnCancel);
            Button btnSubmit = (Button) pickerView.findViewById(R.id.btnSubmit);
            TextView tvTitle = (TextView) pickerView.findViewById(R.id.tvTitle);

            tvTitle.setBackgroundColor(Color.parseColor("#EDEDED"));

            RelativeLayout.LayoutParams tvTitleParams = (RelativeLayout.LayoutParams)
                    tvTitle.getLayoutParams();
            // The title is narrowed to dp_1 and centred, so its width also serves as the divider
            // thickness used below.
            int viewWidth = tvTitleParams.width = (int) ResourcesHelper.getDimension(R.dimen.dp_1);
            tvTitleParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            tvTitle.setLayoutParams(tvTitleParams);

            // Each button takes half of the width left beside the title. With a first metric of
            // 1080 and a 3px title, each button gets (1080 - 3) / 2 = 538.
            int measuredWidth = (ResourcesHelper.getDisplayMetrics()[0] - viewWidth) / 2;

            ViewGroup.LayoutParams btnCancelParams = btnCancel.getLayoutParams();
            btnCancelParams.width = measuredWidth;
            btnCancel.setLayoutParams(btnCancelParams);
            btnCancel.setGravity(Gravity.CENTER);

            ViewGroup.LayoutParams btnSubmitParams = btnSubmit.getLayoutParams();
            btnSubmitParams.width = measuredWidth;
            btnSubmit.setLayoutParams(btnSubmitParams);
            btnSubmit.setGravity(Gravity.CENTER);

            btnCancel.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourcesHelper.getDimension(R.dimen.sp_14));
            btnCancel.setTextColor(Color.parseColor("#999999"));
            btnSubmit.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourcesHelper.getDimension(R.dimen.sp_14));
            btnSubmit.setTextColor(Color.parseColor("#FF9900"));

            // A line with the title's grey background, viewWidth tall and aligned to the submit
            // button's bottom, separates the button bar from the wheels.
            View vwLine = new View(mContext);
            vwLine.setBackground(tvTitle.getBackground());
            RelativeLayout.LayoutParams vwLineParams = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, viewWidth);
            vwLineParams.addRule(RelativeLayout.ALIGN_BOTTOM, btnSubmit.getId());

            ViewGroup rvTopBar = (ViewGroup) pickerView.findViewById(R.id.rv_topbar);
            rvTopBar.addView(vwLine, vwLineParams);

            pickerView.show();

        } catch (Throwable e) {
            Log.e(e);
        }

    }

    /**
     * Stops both indicators and sets the empty state: with no rows the tips view shows and the
     * refresh layout hides, and with rows it is the reverse. The header is made visible in both
     * cases.
     */
    private void finishRefreshHandler() {
        try {
            if (null != srl_container) {
                srl_container.finishRefresh();
                srl_container.finishLoadMore();
                boolean hasData = !mData.isEmpty();
                top_container.setVisibility(View.VISIBLE);
                ViewHelper.setVisibility(tv_tips, !hasData);
                ViewHelper.setVisibility(srl_container, hasData);
            }
        } catch (Throwable e) {
            Log.e(e);
        }

    }

    /**
     * On page 1 this resets the header to the response's date and count and clears mData before
     * appending; later pages only append. Null or empty items add nothing, but the adapter is
     * still notified.
     */
    private void updateToPage(MonthlyDataBean data) {

        try {
            if (1 == mPage) {
                buildTopContainer(data.date, data.number);
                mData.clear();
            }
        } catch (Throwable e) {
            Log.e(e);
        }

        try {
            List<MonthlyBean> items = data.items;
            if (null != items && !items.isEmpty()) {
                mData.addAll(items);
            }
            if (null != mAdapter) {
                mAdapter.notifyDataSetChanged();
            }
        } catch (Throwable e) {
            Log.e(e);
        }

    }

    private void queryData() {

        try {
            if (!NetworkHelper.hasConnected()) {
                // Without a connection the request is skipped. On a later page mPage steps back,
                // so the next load-more asks for the same page again; page 1 stays at 1.
                if (1 < mPage) --mPage;
                showToast(StringHelper.getNetworkString());
                dismissDialog();
            } else {

                // The blocking dialog appears only for an empty list. Otherwise the refresh
                // layout's own indicator shows progress.
                if (mData.isEmpty()) {
                    showsDialog();
                }

                IntrepidApplication application = IntrepidApplication.getInstance();
                // The application's id, pid, token and uid, plus mDate and mPage, form the query.
                // tag(mContext) marks the request with this screen's context.
                PostRequest postRequest = OkGo.post(ServerHelper.buildServer("/HuiLife_Api/CardBag" +
                        "/mybag/CustomerActive.php")).tag(mContext)
                        .params("id", application.getId(), new boolean[0])
                        .params("pid", application.getPid(), new boolean[0])
                        .params("token", application.getToken(), new boolean[0])
                        .params("userIdBuss", application.getUid(), new boolean[0])
                        .params("date", mDate, new boolean[0])
                        .params("pageNo", mPage, new boolean[0]);
                RequestHelper.execute(postRequest, new Callback<MonthlyRespBean, Throwable>() {
                    @Override
                    public void onSuccessful(MonthlyRespBean response) {
                        try {
                            // Data is applied only when statusCodeHandler returns false, and
                            // dismissDialog runs afterwards in either case.
                            if (!StatusHandler.statusCodeHandler(mContext, response)) {
                                updateToPage(response.data);
                            }
                        } catch (Throwable e) {
                            Log.e(e);
                        }
                        dismissDialog();
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        // Same page rollback as the offline branch, so a failed load-more can be
                        // retried.
                        if (1 < mPage) --mPage;
                        showToast(StringHelper.getNetworkString());
                        Log.e(throwable);
                        dismissDialog();
                    }
                });
            }
        } catch (Throwable e) {
            // Any exception while building or sending the request is reported like a network error
            // and still ends the loading state.
            showToast(StringHelper.getNetworkString());
            dismissDialog();
            Log.e(e);
        }
    }
}
