/*
 * Shows one product order, identified by an order id taken from the launching intent, and lets the
 * merchant mark it verified (核销). queryData posts the order id with the application's id, pid and
 * token, and updateToPage fills the header text views. It also refills mData, the list that the
 * RecyclerView adapter displays. Each request path ends in dismissDialog, which is overridden to
 * recompute which containers are visible from mData and mState. The submit button calls postData,
 * but only while mState is not 1; when that post succeeds, the screen returns RESULT_OK and
 * closes. When connectivity returns and nothing has been loaded yet, the query is run again.
 */
package com.pribevia.work.merchant.override.activity;

import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.pribevia.work.merchant.IntrepidApplication;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.index.IndexActivity;
import com.pribevia.work.merchant.override.adapter.ProductOrderAdapter;
import com.pribevia.work.merchant.override.api.RequestHelper;
import com.pribevia.work.merchant.override.api.ServerHelper;
import com.pribevia.work.merchant.override.api.bean.base.BaseRespBean;
import com.pribevia.work.merchant.override.api.bean.origin.ProductOrderBean;
import com.pribevia.work.merchant.override.api.bean.resp.ProductOrderRespBean;
import com.pribevia.work.merchant.override.api.bean.wrapper.ProductOrderDataBean;
import com.pribevia.work.merchant.override.base.BaseActivity;
import com.pribevia.work.merchant.override.callback.Callback;
import com.pribevia.work.merchant.override.callback.OnItemListener;
import com.pribevia.work.merchant.override.handler.StringHandler;
import com.pribevia.work.merchant.override.helper.DispatchPage;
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

public class ScanProductOrderActivity extends BaseActivity {

    /**
     * Used both as the intent extra key and as the request parameter name, so the two must keep
     * the same spelling.
     */
    private final String ORDER_ID = "order_id";
    private String mOrderId;
    /**
     * The order status from the last response. It is 0 until a load succeeds, and 1 means the
     * order is already verified: submit is then ignored and the bottom bar is hidden.
     */
    private int mState;
    /**
     * The same list instance is given to the adapter, so updateToPage clears and refills it in
     * place instead of replacing it.
     */
    private final List<ProductOrderBean> mData = new ArrayList<>();
    private Adapter mAdapter;

    @Override
    public void initSetting() {
        // Any failure here is only logged, which leaves mOrderId null. onConnected then skips its
        // re-query because of that.
        try {
            super.initSetting();
            setStatusColor("#00000000");
            // The id is read before initData runs queryData, since the query sends it as a
            // parameter.
            mOrderId = IntentHelper.getValue(getIntent(), ORDER_ID);
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    @Override
    public boolean getCancelable() {
        return !super.getCancelable();
    }

    @Override
    public void initData() {
        // The padding is three quarters of the status bar height, because the status bar is made
        // transparent above. For example, a status bar 96 px high gives 72 px of top padding.
        ViewHelper.setPadding(root_container, (int) (ViewHelper.getStatusHeight() * 0.75f));
        mtb_title.setLeftImage(R.mipmap.icon_left)
                .setTitle("商品订单", ResourcesHelper.getDimension(R.dimen.sp_17), Color.parseColor("#333333"));
        tv_tips.setText("订单去外星球了...");

        rv_container.setNestedScrollingEnabled(false);
        rv_container.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter is kept in mAdapter as it is created, so that updateToPage can notify it
        // after mData changes.
        rv_container.setAdapter(mAdapter = new ProductOrderAdapter(mContext, mData)
                .setOnItemListener(new OnItemListener.SimpleOnItemListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        try {
                            super.onItemClick(view, position);
                            // The position indexes mData directly, which matches what the adapter
                            // shows as long as the two lists stay the same instance.
                            ProductOrderBean bean = mData.get(position);
                            // When DispatchPage reports that it could not open a page for the
                            // item, the bean is only logged, and the tap has no visible effect.
                            if (!DispatchPage.dispatchPage(mContext, bean, ScanProductOrderActivity.class.getSimpleName())) {
                                Log.e(bean);
                            }
                        } catch (Throwable e) {
                            Log.e(e);
                        }
                    }
                }));
        // Every item, the first included, gets a top gap of dp_10. The gap is measured once when
        // the decoration is built.
        rv_container.addItemDecoration(new RecyclerView.ItemDecoration() {

            private final int HEIGHT = (int) ResourcesHelper.getDimension(R.dimen.dp_10);

            @Override
            public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
                try {
                    super.getItemOffsets(rect, view, recyclerView, state);
                    rect.top = HEIGHT;
                } catch (Throwable e) {
                    Log.e(e);
                }
            }
        });
        // Runs last, after the adapter is attached, so the notifyDataSetChanged in updateToPage
        // reaches a live adapter.
        queryData();
    }

    @OnClick({
            R.id.tv_submit,
    })
    public void onClick(View view) {
        try {
            if (view == tv_submit) {
                // An order with status 1 is already verified, so another tap on submit sends
                // nothing.
                if (1 == mState) return;
                postData();
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    @Override
    public boolean inspect() {
        return !super.inspect();
    }

    /**
     * The query runs again only when nothing has been loaded and an order id exists, so a
     * reconnect never overwrites a page that is already filled. The base result is returned
     * unchanged.
     */
    @Override
    public int onConnected(int connect) {
        try {
            if (mData.isEmpty() && !StringHandler.isEmpty(mOrderId)) {
                queryData();
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return super.onConnected(connect);
    }

    @Override
    public LoadingDialog dismissDialog() {
        finishRefreshHandler();
        return super.dismissDialog();
    }

    /**
     * Visibility follows from two facts. If the item list is empty, only the tips show. If it has
     * items and mState is 1, the content shows without the bottom bar. Otherwise the content and
     * the bottom bar both show. An order that has header data but no items therefore still shows
     * the tips.
     */
    private void finishRefreshHandler() {
        try {
            boolean state = 1 == mState;
            boolean empty = mData.isEmpty();
            tips_container.setVisibility(empty ? View.VISIBLE : View.GONE);
            bottom_container.setVisibility(state || empty ? View.GONE : View.VISIBLE);
            nsv_container.setVisibility(empty ? View.GONE : View.VISIBLE);
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * 刷新页面
     */
    private void updateToPage(ProductOrderDataBean bean) {
        // A null payload leaves the page as it was, although dismissDialog still refreshes
        // visibility afterwards.
        if (null == bean) return;
        try {
            // mState is set before the state label, because the fallback label is chosen from it.
            mState = bean.status;
            // A value that already contains a full-width or ASCII colon is shown as it is.
            // Otherwise it gets a prefix: "123" becomes "订单号：123", while "订单号:123" stays
            // unchanged.
            tv_order.setText(StringHandler.contains(bean.order, "：", ":") ? bean.order : StringHandler.format("订单号：%s", bean.order));
            // The server's state text is used, with "未核销" or "已核销", chosen from mState, passed as
            // the default.
            tv_state.setText(StringHandler.defVal(bean.state, 1 != mState ? "未核销" : "已核销"));
            tv_state.setTag(R.id.tag_key, bean.status);
            tv_info.setText(bean.info);
            tv_info1.setText(bean.info1);
            tv_time.setText(bean.time);
            tv_time1.setText(bean.time1);
            tv_title.setText(bean.title);
            tv_submit.setText(bean.submit);
            tv_note.setText(bean.note);
        } catch (Throwable e) {
            Log.e(e);
        }
        // This is a separate try, so the list is still refreshed even if setting one of the header
        // texts throws.
        try {
            mData.clear();
            final List<ProductOrderBean> items = bean.items;
            if (null != items && !items.isEmpty()) mData.addAll(items);
            // The adapter may be null only if this runs before initData has created it.
            if (null != mAdapter) mAdapter.notifyDataSetChanged();
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * 获取数据
     */
    private void queryData() {
        try {
            // When offline, dismissDialog still runs, so an empty page switches to the tips view.
            if (!NetworkHelper.hasConnected()) {
                showToast(StringHelper.getNetworkString());
                dismissDialog();
            } else {
                showsDialog();
                IntrepidApplication application = IntrepidApplication.getInstance();
                RequestHelper.execute(OkGo.<ProductOrderRespBean>post(ServerHelper.buildServer("/HuiLife_Api/MerchantSideA/BusinessHxOrder.php"))
                                .tag(mContext)
                                .params("id", application.getId())
                                .params("pid", application.getPid())
                                .params("token", application.getToken())
                                .params(ORDER_ID, mOrderId),
                        new Callback<ProductOrderRespBean, Throwable>() {
                            @Override
                            public void onSuccessful(ProductOrderRespBean response) {
                                try {
                                    // When the status handler returns true, the screen is closed.
                                    // Otherwise the payload is shown.
                                    if (StatusHandler.statusCodeHandler(mContext, response)) finish();
                                    else updateToPage(response.data);
                                } catch (Throwable e) {
                                    Log.e(e);
                                }
                                // The dialog is dismissed after updateToPage, so the visibility
                                // refresh sees the new data and status.
                                dismissDialog();
                            }
                            @Override
                            public void onFailure(Throwable throwable) {
                                Log.e(throwable);
                                dismissDialog();
                            }
                        });
            }
        } catch (Throwable e) {
            dismissDialog();
            Log.e(e);
        }
    }

    /**
     * 提交数据
     */
    private void postData() {
        try {
            // When offline, only a toast is shown, and no dialog is opened, so nothing needs to be
            // dismissed.
            if (!NetworkHelper.hasConnected()) showToast(StringHelper.getNetworkString());
            else {
                showsDialog();
                IntrepidApplication application = IntrepidApplication.getInstance();
                // Unlike the query, this request also sends store_id, which is read from shared
                // preferences.
                RequestHelper.execute(OkGo.<BaseRespBean>post(ServerHelper.buildServer("/HuiLife_Api/MerchantSideA/BusinessHxOrderAC.php"))
                                .tag(mContext)
                                .params("id", application.getId())
                                .params("pid", application.getPid())
                                .params("token", application.getToken())
                                .params("store_id", SharedPrefsHelper.getValue("store_id"))
                                .params(ORDER_ID, mOrderId),
                        new Callback<BaseRespBean, Throwable>() {
                            @Override
                            public void onSuccessful(BaseRespBean response) {
                                try {
                                    // The dialog is dismissed first, so it closes even when the
                                    // status handler reports an error and the screen stays open.
                                    dismissDialog();
                                    if (!StatusHandler.statusCodeHandler(mContext, response)) {
                                        // On success, IndexActivity is notified through its switch
                                        // broadcast. The caller gets RESULT_OK before the screen
                                        // closes.
                                        IndexActivity.sendSwitchBroadcast(0, 2);
                                        showToast("核销成功");
                                        setResult(RESULT_OK);
                                        finish();
                                    }
                                } catch (Throwable e) {
                                    Log.e(e);
                                }
                            }
                            @Override
                            public void onFailure(Throwable throwable) {
                                Log.e(throwable);
                                dismissDialog();
                            }
                        });
            }
        } catch (Throwable e) {
            dismissDialog();
            Log.e(e);
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_scan_product_order;
    }

    /**
     * These fields are package-private so that the view binder in the same package can assign them
     * and set them back to null.
     */
    @BindView(R.id.root_container)          View        root_container;
    @BindView(R.id.mtb_title)               MultipleTitleBar
                                                        mtb_title;
    @BindView(R.id.nsv_container)           View        nsv_container;
    @BindView(R.id.one_container)           View        one_container;
    @BindView(R.id.tv_order)                TextView    tv_order;
    @BindView(R.id.tv_state)                TextView    tv_state;
    @BindView(R.id.two_container)           View        two_container;
    @BindView(R.id.tv_info)                 TextView    tv_info;
    @BindView(R.id.tv_info1)                TextView    tv_info1;
    @BindView(R.id.three_container)         View        three_container;
    @BindView(R.id.tv_time)                 TextView    tv_time;
    @BindView(R.id.tv_time1)                TextView    tv_time1;
    @BindView(R.id.tv_title)                TextView    tv_title;
    @BindView(R.id.rv_container)            RecyclerView
                                                        rv_container;
    @BindView(R.id.bottom_container)        View        bottom_container;
    @BindView(R.id.tv_submit)               TextView    tv_submit;
    @BindView(R.id.tv_note)                 TextView    tv_note;
    @BindView(R.id.tips_container)          View        tips_container;
    @BindView(R.id.tv_tips)                 TextView    tv_tips;
}
