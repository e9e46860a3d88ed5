/*
 * Shows one card-bag gain record and lets the merchant confirm it. On start, initData triggers the
 * tips view's click, which runs queryData: a POST with the session id, pid, token and the intent's
 * userGainId. A usable reply fills the header fields and mData, the list shared with the
 * RecyclerView adapter. Submit runs postData, which adds the stored store_id and, on acceptance,
 * marks every row as state 1 and disables submit. Each request ends in dismissDialog, which also
 * switches between the tips view (no rows) and the content area (rows loaded).
 */
package com.pribevia.work.merchant.override.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.pribevia.work.merchant.IntrepidApplication;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.index.fragment.OrderNewFragment;
import com.pribevia.work.merchant.override.adapter.VerifyAdapter;
import com.pribevia.work.merchant.override.api.RequestHelper;
import com.pribevia.work.merchant.override.api.ServerHelper;
import com.pribevia.work.merchant.override.api.bean.origin.VerifyBean;
import com.pribevia.work.merchant.override.api.bean.resp.VerifyRespBean;
import com.pribevia.work.merchant.override.api.bean.wrapper.VerifyDataBean;
import com.pribevia.work.merchant.override.base.BaseActivity;
import com.pribevia.work.merchant.override.callback.Callback;
import com.pribevia.work.merchant.override.callback.OnItemListener;
import com.pribevia.work.merchant.override.handler.StringHandler;
import com.pribevia.work.merchant.override.helper.ImageHelper;
import com.pribevia.work.merchant.override.helper.IntentHelper;
import com.pribevia.work.merchant.override.helper.Log;
import com.pribevia.work.merchant.override.helper.NetworkHelper;
import com.pribevia.work.merchant.override.helper.ResourcesHelper;
import com.pribevia.work.merchant.override.helper.SharedPrefsHelper;
import com.pribevia.work.merchant.override.helper.StatusHandler;
import com.pribevia.work.merchant.override.helper.StringHelper;
import com.pribevia.work.merchant.override.helper.ViewHelper;
import com.pribevia.work.merchant.override.recycler.Adapter;
import com.pribevia.work.merchant.override.widget.LoadingDialog;
import com.pribevia.work.merchant.override.widget.MultipleTitleBar;

import java.util.ArrayList;
import java.util.List;

public class VerifyActivity extends BaseActivity {

    View root_container;

    MultipleTitleBar mtb_title;
    TextView title_left_name;
    TextView title_middle_name;

    View content_container;
    TextView tv_number_name;
    TextView tv_number_flag;
    TextView tv_number;
    TextView tv_phone_name;
    TextView tv_phone;
    ImageView iv_image;
    TextView tv_name;

    TextView tv_start_time;
    TextView tv_end_time;
    TextView tv_counter;
    RecyclerView rv_container;
    TextView tv_tip;

    TextView tv_submit;

    TextView tv_tips;


    /**
     * Shared by reference with the adapter, so it is cleared and refilled in place, and its
     * emptiness decides which of tips or content is visible.
     */
    private final List<VerifyBean> mData = new ArrayList<>();
    private Adapter mAdapter;

    /**
     * Sent unchanged with both requests, so a missing intent value reaches the server as whatever
     * IntentHelper returned.
     */
    private String mUserGainId;

    @Override
    public int getContentViewId() {
        return R.layout.activity_verify;
    }

    @Override
    public void initSetting() {
        super.initSetting();
        try {
            setStatusColor(Color.TRANSPARENT);
            // Read here inside the try, so a failed read is only logged and queries run with the
            // field left unset.
            mUserGainId = IntentHelper.getValue(getIntent(), "userGainId");
        } catch (Throwable throwable) {
            Log.e(throwable);
        }
    }

    @Override
    public void initData() {
        // Three quarters of the status bar height, truncated by the int cast: a height of 75 gives
        // 56.
        ViewHelper.setPadding(mtb_title, (int) (ViewHelper.getStatusHeight() * 0.75F));

        mtb_title
                .setLeftText("返回", ResourcesHelper.getDimension(R.dimen.sp_15), Color.parseColor("#FD9E2F"))
                .setTitle("开卡有礼", ResourcesHelper.getDimension(R.dimen.sp_17), Color.parseColor("#222222"))
                .setRightThreeInvisibleImage();

        ViewHelper
                .setDrawable(title_left_name, R.mipmap.order_left, 1)
                .setCompoundDrawablePadding((int) ResourcesHelper.getDimension(R.dimen.dp_6));

        // The adapter is created on mData itself, which is why updateToPage and postData only need
        // notifyDataSetChanged after changing the list.
        rv_container.setLayoutManager(new LinearLayoutManager(mContext));
        rv_container.setAdapter(mAdapter = new VerifyAdapter(mContext, mData));
        mAdapter.setOnItemListener(new OnItemListener.SimpleOnItemListener() {
            @Override
            public void onItemClick(View view, int position) {
                try {
                    super.onItemClick(view, position);
                    // A row click only logs that row's bean.
                    Log.e(mData.get(position));
                } catch (Throwable throwable) {
                    Log.e(throwable);
                }
            }
        });

        // Triggers the tips listener installed by the binder, so the first load goes through
        // onClick and queryData; without that listener this call does nothing.
        tv_tips.callOnClick();
    }

    /**
     * Invoked by both binder listeners, and any other id falls through with no action.
     */
    public void onClick(View view) {
        try {
            switch (view.getId()) {
                case R.id.tv_submit:
                    postData();
                    break;
                case R.id.tv_tips:
                    queryData();
                    break;
            }
        } catch (Throwable throwable) {
            Log.e(throwable);
        }
    }

    /**
     * Returns the reverse of the base class's answer.
     */
    @Override
    public boolean inspect() {
        return !super.inspect();
    }

    /**
     * Re-queries on reconnect only when nothing has loaded yet, so a loaded page is not fetched
     * again.
     */
    @Override
    public int onConnected(int network) {
        try {
            if (mData.isEmpty()) queryData();
        } catch (Throwable throwable) {
            Log.e(throwable);
        }
        return super.onConnected(network);
    }

    /**
     * Same rule as onConnected: a fetch happens only while mData is empty.
     */
    @Override
    public <T> int onValidState(T state) {
        try {
            if (mData.isEmpty()) queryData();
        } catch (Throwable throwable) {
            Log.e(throwable);
        }
        return super.onValidState(state);
    }

    /**
     * Returns the reverse of the base class's cancelable flag for this screen's loading dialog.
     */
    @Override
    public boolean getCancelable() {
        return !super.getCancelable();
    }

    /**
     * Every request path, success, failure or no network, ends here, so visibility is refreshed
     * after each attempt before the dialog closes.
     */
    @Override
    public LoadingDialog dismissDialog() {
        finishRefreshHandler();
        return super.dismissDialog();
    }

    /**
     * Tips and content are shown exclusively: empty data shows tips, and any row shows the content
     * area.
     */
    private void finishRefreshHandler() {
        try {
            boolean isEmpty = mData.isEmpty();
            ViewHelper.setVisibility(tv_tips, isEmpty);
            ViewHelper.setVisibility(content_container, !isEmpty);
        } catch (Throwable throwable) {
            Log.e(throwable);
        }
    }

    /**
     * Enabled and selected are set together so the button's look follows its clickability.
     */
    private void updateSubmitState(Boolean... booleans) {
        try {
            boolean enable = StringHandler.find(false, booleans);
            tv_submit.setEnabled(enable);
            tv_submit.setSelected(enable);
        } catch (Throwable throwable) {
            Log.e(throwable);
        }
    }

    /**
     * A null bean leaves the page and list untouched.
     */
    private void updateToPage(VerifyDataBean bean) {
        if (null != bean) {
            try {
                String title = bean.title;
                if (!StringHandler.isEmpty(title)) {
                    title_middle_name.setText(title);
                }

                // Cleared before the check, so a reply with no items empties the list and
                // dismissDialog then shows tips.
                mData.clear();
                List<VerifyBean> items = bean.items;
                if (null != items && !items.isEmpty()) {
                    // The first item's state replaces the bean's, so with items [state 1, state 0]
                    // the page state becomes 1 and submit is disabled; with no items the server's
                    // own state stays.
                    bean.state = items.get(0).state;
                    mData.addAll(items);
                }

                tv_number_name.setText("订单号");
                tv_number_flag.setText(bean.flag);
                ViewHelper.setVisibility(tv_number_flag, bean.flag);
                tv_number.setText(bean.order);

                tv_phone_name.setText("会员手机号");
                tv_phone.setText(StringHandler.phone(bean.phone));

                ImageHelper.imageLoader(mContext, iv_image, bean.image, 3, R.mipmap.default_image);
                tv_name.setText(bean.name);

                tv_start_time.setText(StringHandler.format("开卡日期：%s", bean.start));
                tv_end_time.setText(StringHandler.format("截止日期：%s", bean.end));
                tv_counter.setText(bean.verify);
                ViewHelper.setVisibility(tv_counter, bean.verify);
                tv_tip.setText(bean.tip);
                ViewHelper.setVisibility(tv_tip, bean.tip);
                // Submit is enabled only when the page state is 0.
                updateSubmitState(bean.state == 0);
            } catch (Throwable throwable) {
                Log.e(throwable);
            }

            try {
                // Kept in its own try so the list still refreshes when filling a header field
                // threw partway.
                if (null != mAdapter) mAdapter.notifyDataSetChanged();
            } catch (Throwable throwable) {
                Log.e(throwable);
            }
        }
    }

    /**
     * With no connection it shows the network toast and calls dismissDialog without opening the
     * dialog, which still updates tips and content visibility.
     */
    private void queryData() {
        try {
            if (!NetworkHelper.hasConnected()) {
                showToast(StringHelper.getNetworkString());
                dismissDialog();
                return;
            }
            showsDialog();

            IntrepidApplication application = IntrepidApplication.getInstance();

            PostRequest<String> request = OkGo.<String>post(ServerHelper.buildServer("/HuiLife_Api/CardBag/mybag/GainUseBuss.php"));
            // Tags the request with this activity's context so it can be found by that tag.
            request.tag(mContext);
            request.params("id", application.getId());
            request.params("pid", application.getPid());
            request.params("token", application.getToken());
            request.params("userGainId", mUserGainId);

            RequestHelper.execute(request, new Callback<VerifyRespBean, Throwable>() {
                @Override
                public void onSuccessful(VerifyRespBean bean) {
                    try {
                        // The page is updated only when statusCodeHandler returns false for this
                        // reply.
                        if (!StatusHandler.statusCodeHandler(mContext, bean))
                            updateToPage(bean.data);
                    } catch (Throwable throwable) {
                        Log.e(throwable);
                    }
                    // Called outside the try so the dialog closes even when updating the page
                    // threw.
                    dismissDialog();
                }

                @Override
                public void onFailure(Throwable throwable) {
                    showToast(StringHelper.getNetworkString());
                    Log.e(throwable);
                    dismissDialog();
                }
            });
        } catch (Throwable throwable) {
            showToast(StringHelper.getNetworkString());
            dismissDialog();
            Log.e(throwable);
        }
    }

    /**
     * Posts to the same endpoint as queryData with one extra storeId parameter taken from shared
     * preferences.
     */
    private void postData() {
        try {
            if (!NetworkHelper.hasConnected()) {
                showToast(StringHelper.getNetworkString());
                dismissDialog();
                return;
            }
            showsDialog();

            IntrepidApplication application = IntrepidApplication.getInstance();

            PostRequest<String> request = OkGo.<String>post(ServerHelper.buildServer("/HuiLife_Api/CardBag/mybag/GainUseBuss.php"));
            request.tag(mContext);
            request.params("id", application.getId());
            request.params("pid", application.getPid());
            request.params("token", application.getToken());
            request.params("storeId", SharedPrefsHelper.getValue("store_id"));
            request.params("userGainId", mUserGainId);

            RequestHelper.execute(request, new Callback<VerifyRespBean, Throwable>() {
                @Override
                public void onSuccessful(VerifyRespBean bean) {
                    try {
                        // Goes ahead either when statusCodeHandler returns false or when the reply
                        // code is 92209 even if it was flagged.
                        if (!StatusHandler.statusCodeHandler(mContext, bean) || 92209 == bean.code) {
                            // Sends the order-switch broadcast with 2 before the page's own state
                            // changes.
                            OrderNewFragment.sendSwitchOrderBroadcast(2);
                            // No arguments are passed, so the button state comes from
                            // StringHandler.find with its false default and an empty array.
                            updateSubmitState();
                            VerifyDataBean dataBean = bean.data;
                            if (null != dataBean) {
                                // Rows are marked state 1 locally; the reply's own items are not
                                // loaded into the list.
                                for (VerifyBean verifyBean : mData) {
                                    verifyBean.state = 1;
                                }
                                mAdapter.notifyDataSetChanged();
                                Log.e(dataBean.state);
                            }
                        }
                    } catch (Throwable throwable) {
                        Log.e(throwable);
                    }
                    dismissDialog();
                }

                @Override
                public void onFailure(Throwable throwable) {
                    showToast(StringHelper.getNetworkString());
                    Log.e(throwable);
                    dismissDialog();
                }
            });
        } catch (Throwable throwable) {
            showToast(StringHelper.getNetworkString());
            dismissDialog();
            Log.e(throwable);
        }
    }
}
