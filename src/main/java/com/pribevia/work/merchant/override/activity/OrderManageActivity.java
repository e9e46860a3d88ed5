/*
 * Shows a paged list of TableBean entries for the delivery type in mType, with pull-to-refresh,
 * load-more, per-item delete and edit, and a submit button that opens OrderGenerateActivity to
 * create an entry. onRefresh and onLoadMore set mPage and call queryManageInfo. Its response goes
 * through updateManageInfo into mData, the list the adapter renders. Every request path ends in
 * dismissDialog, which stops the refresh animations and hides the list when mData is empty before
 * closing the loading dialog. Edit and create both use request code 1000, and a RESULT_OK coming
 * back from them reloads page one.
 */
package com.pribevia.work.merchant.override.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.adapter.OrderManageAdapter;
import com.pribevia.work.merchant.override.api.RequestHelper;
import com.pribevia.work.merchant.override.api.ServerHelper;
import com.pribevia.work.merchant.override.api.bean.base.BaseRespBean;
import com.pribevia.work.merchant.override.api.bean.origin.TableBean;
import com.pribevia.work.merchant.override.api.bean.resp.TableManageRespBean;
import com.pribevia.work.merchant.override.api.bean.wrapper.TableManageDataBean;
import com.pribevia.work.merchant.override.base.BaseActivity;
import com.pribevia.work.merchant.override.callback.Callback;
import com.pribevia.work.merchant.override.callback.OnItemListener;
import com.pribevia.work.merchant.override.helper.IntentHelper;
import com.pribevia.work.merchant.override.helper.Log;
import com.pribevia.work.merchant.override.helper.NetworkHelper;
import com.pribevia.work.merchant.override.helper.NumberHelper;
import com.pribevia.work.merchant.override.helper.ResourcesHelper;
import com.pribevia.work.merchant.override.helper.StatusHandler;
import com.pribevia.work.merchant.override.helper.StringHelper;
import com.pribevia.work.merchant.override.helper.ViewHelper;
import com.pribevia.work.merchant.override.recycler.Adapter;
import com.pribevia.work.merchant.override.widget.LoadingDialog;
import com.pribevia.work.merchant.override.widget.MultipleTitleBar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OrderManageActivity extends BaseActivity implements
        OnRefreshLoadMoreListener {

    RecyclerView rv_container;

    View root_container;

    MultipleTitleBar mtb_title;

    SmartRefreshLayout srl_container;

    AppCompatTextView tv_tips;

    AppCompatTextView tv_submit;

    private Adapter mAdapter;
    /**
     * Page to request next. onRefresh sets it to 1, and it drops back by one when a later page
     * fails, but it never goes below 1.
     */
    private int mPage;
    /**
     * Sent as the type parameter on both the list and the delete request, and passed on to
     * OrderGenerateActivity as order_delivery_type.
     */
    private int mType = 1;
    /**
     * The same list instance is handed to OrderManageAdapter, so it is only ever changed in place,
     * each change followed by notifyDataSetChanged.
     */
    private final List<TableBean> mData = new ArrayList<>();

    @Override
    public void initSetting() {
        super.initSetting();

        String type = IntentHelper.getValue(getIntent(), "order_delivery_type");
        // order_delivery_type arrives as a string extra, the same form this activity uses when it
        // passes mType on to OrderGenerateActivity.
        mType = NumberHelper.getInteger(type, mType);
    }

    @Override
    public int getContentViewId() {
        setStatusColor(Color.TRANSPARENT);

        return R.layout.activity_order_manage;
    }

    @Override
    public void initData() {
        // Pads root_container by three quarters of the status bar height. Example: a status bar 80
        // px tall gives 60 px of padding after the int cast.
        ViewHelper.setPadding(root_container, (int) (ViewHelper.getStatusHeight() * 0.75f));

        // 设置标题栏
        mtb_title.setLeftImage(R.mipmap.icon_left)
                .setTitle("点单牌管理", ResourcesHelper.getDimension(R.dimen.sp_17), Color.parseColor("#333333"))
                .setRightThreeInvisibleImage();

        // The activity handles both gestures itself; each one resets or advances mPage before
        // querying.
        srl_container.setOnRefreshListener(this);
        srl_container.setOnLoadMoreListener(this);

        rv_container.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new OrderManageAdapter(mContext, mData);
        rv_container.setAdapter(mAdapter);

        // 事件处理
        mAdapter.setOnItemListener(new OnItemListener.SimpleOnItemListener() {

            @Override
            public void onItemClick(View view, int position) {
                super.onItemClick(view, position);

                try {
                    int resId = view.getId();
                    if (resId == R.id.tv_delete) {
                        // Deletes at once with no confirmation step. The item object is captured
                        // here so that the later removal targets that item even if positions shift
                        // before the response.
                        postManageInfo(mData.get(position));
                    } else if (resId == R.id.tv_edit) {
                        Intent intent = new Intent();
                        // The cast requires TableBean to be Serializable; otherwise the
                        // ClassCastException is caught below, only logged, and nothing opens.
                        intent.putExtra("data", (Serializable) mData.get(position));
                        intent.setClass(mContext, OrderGenerateActivity.class);
                        intent.putExtra("from", OrderManageActivity.class.getCanonicalName());
                        intent.putExtra("order_delivery_type", String.valueOf(mType));
                        // Shares request code 1000 with the submit button, so onActivityResult
                        // reloads after either an edit or a create.
                        startActivityForResult(intent, 1000);
                    }
                } catch (Throwable e) {
                    Log.e(e.toString());
                }
            }

        });

        // 默认加载
        onRefresh(srl_container);
    }

    /**
     * Reached through the binder's debounced listener on tv_submit, which is why only that id is
     * checked.
     */
    public void onClick(View v) {
        final int resId = v.getId();

        if (resId == R.id.tv_submit) {
            Intent intent = new Intent();
            intent.setClass(mContext, OrderGenerateActivity.class);
            intent.putExtra("from", OrderManageActivity.class.getCanonicalName());
            intent.putExtra("order_delivery_type", String.valueOf(mType));
            // Opens OrderGenerateActivity without a data extra, unlike the edit path, with the
            // same from and order_delivery_type extras.
            startActivityForResult(intent, 1000);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mPage = 1;
        // Only page one clears mData in updateManageInfo, so resetting mPage here is what makes a
        // refresh replace the list instead of appending to it.
        queryManageInfo();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is advanced before the request is sent. A failed load-more rolls mPage back.
        mPage += 1;
        queryManageInfo();
    }

    @Override
    public LoadingDialog dismissDialog() {
        // Called at the end of every success, failure and offline path, so whichever spinner
        // started the request, refresh or load-more, is stopped.
        finishRefreshHandler();
        // Runs after each response, so list visibility and gesture state always follow the current
        // size of mData.
        showDefaultHandler();
        return super.dismissDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1000 && Activity.RESULT_OK == resultCode) {
            try {
                // Fetches again from page one so that changes made in OrderGenerateActivity show
                // up.
                onRefresh(srl_container);
            } catch (Throwable e) {
                Log.e(e.toString());
            }
        }
    }

    /**
     * 结束刷新
     */
    private void finishRefreshHandler() {
        try {
            if (srl_container != null) {
                srl_container.finishRefresh();
                srl_container.finishLoadMore();
            }
        } catch (Throwable e) {
            Log.e(e.toString());
        }
    }

    /**
     * 是否显示默认视图
     */
    private void showDefaultHandler() {
        try {
            if (srl_container != null) {
                boolean isEmpty = mData.isEmpty();
                // With an empty list both gestures are disabled and the list is hidden, so a
                // reload can then only come from onRefresh being called directly, as
                // onActivityResult and initData do.
                srl_container.setEnableRefresh(!isEmpty);
                srl_container.setEnableLoadMore(!isEmpty);
                srl_container.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
            }
        } catch (Throwable e) {
            Log.e(e.toString());
        }
    }

    /**
     * 更新管理信息
     */
    private void updateManageInfo(TableManageRespBean resp) {
        if (resp != null) {
            try {
                TableManageDataBean data = resp.data;
                if (data != null) {
                    // The title is replaced on every page with the server's pageTitle.
                    mtb_title.setTitle(data.pageTitle);
                    // Example: page 1 returns 10 items, so mData holds 10; page 2 returns 5,
                    // giving 15; a page 2 with a null or empty list leaves the 15 as they are.
                    if (1 == mPage) {
                        mData.clear();
                    }

                    List<TableBean> list = data.list;
                    if ((list != null) && (!list.isEmpty())) {
                        mData.addAll(list);
                    }

                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    }
                }
            } catch (Throwable e) {
                Log.e(e.toString());
            }
        }
    }

    /**
     * 查询管理信息
     */
    private void queryManageInfo() {
        try {
            if (!NetworkHelper.hasConnected()) {
                // Undoes the advance made by onLoadMore; page 1 is left alone so that a refresh
                // stays on page one.
                if (1 < mPage) --mPage;
                showToast(StringHelper.getNetworkString());
                dismissDialog();
            } else {
                // Only a load into an empty list uses the blocking dialog; later loads rely on the
                // refresh layout's own indicators.
                if (mData.isEmpty()) {
                    showsDialog();
                }

                // The request is tagged with mContext and carries the current mType and mPage, so
                // both must be set before this call.
                PostRequest<TableManageRespBean> request = OkGo.<TableManageRespBean>post(
                        ServerHelper.buildServer("/HuiLife_Api/MerchantSideA/TableNumberList.php"))
                        .tag(mContext)
                        .params("type", mType)
                        .params("page", mPage);

                RequestHelper.execute(request, new Callback<TableManageRespBean, Throwable>() {

                    @Override
                    public void onSuccessful(TableManageRespBean response) {
                        try {
                            // statusCodeHandler sees the response first, and the data is applied
                            // only when it returns false.
                            if (!StatusHandler.statusCodeHandler(mContext, response)) {
                                updateManageInfo(response);
                            }
                        } catch (Throwable e) {
                            Log.e(e.toString());
                        }
                        // Placed outside the try so that the dialog and spinners are cleared even
                        // when applying the response throws.
                        dismissDialog();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // Example: a load-more that moved mPage to 3 and failed sets it back to 2,
                        // so the next load-more asks for page 3 again.
                        if (1 < mPage) --mPage;
                        Log.e(e.toString());
                        dismissDialog();
                    }

                });
            }
        } catch (Throwable e) {
            Log.e(e.toString());
            // Covers failures while building or sending the request; mPage is not rolled back on
            // this path.
            dismissDialog();
        }
    }

    /**
     * 删除点单牌信息
     */
    private void postManageInfo(final TableBean itemData) {
        try {
            if (!NetworkHelper.hasConnected()) {
                showToast(StringHelper.getNetworkString());
                dismissDialog();
            } else {
                if (mData.isEmpty()) {
                    showsDialog();
                }

                PostRequest<BaseRespBean> request = OkGo.<BaseRespBean>post(
                        ServerHelper.buildServer("/HuiLife_Api/MerchantSideA/TableNumberInfoDel.php"))
                        .tag(mContext)
                        .params("tableId", itemData.tableId)
                        .params("type", mType);

                RequestHelper.execute(request, new Callback<BaseRespBean, Throwable>() {

                    @Override
                    public void onSuccessful(BaseRespBean response) {
                        try {
                            if (!StatusHandler.statusCodeHandler(mContext, response)) {
                                // List.remove(Object) matches by equals and drops the first entry
                                // equal to the captured item; no reload follows, so the pages
                                // already loaded are not fetched again.
                                mData.remove(itemData);
                                mAdapter.notifyDataSetChanged();
                                // The toast shows the msg text the server returned.
                                showToast(response.msg);
                            }
                        } catch (Throwable e) {
                            Log.e(e.toString());
                        }
                        dismissDialog();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        Log.e(e.toString());
                        dismissDialog();
                    }

                });
            }
        } catch (Throwable e) {
            Log.e(e.toString());
            dismissDialog();
        }
    }

}
