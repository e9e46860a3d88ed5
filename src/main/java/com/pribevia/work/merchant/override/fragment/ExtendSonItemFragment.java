/*
 * Shows a two-column, paged grid of items for one pair of big and sub ids, loaded by POST and
 * driven by pull-to-refresh and pull-to-load-more. Both gestures go through queryData. Its
 * response sets mPage and passes the data to updatePage, which rewrites the mData list that the
 * adapter also reads. Every request outcome ends in dismissDialog, which stops both animations and
 * shows the tips view only while mData is empty. Loading starts when the page becomes visible,
 * when the base class reports a connection or a valid state while the list is empty, or when
 * setClassifyId supplies ids.
 */
package com.pribevia.work.merchant.override.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.pribevia.work.merchant.IntrepidApplication;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.activity.ExtendDetailActivity;
import com.pribevia.work.merchant.override.adapter.ExtendSonItemAdapter;
import com.pribevia.work.merchant.override.api.RequestHelper;
import com.pribevia.work.merchant.override.api.ServerHelper;
import com.pribevia.work.merchant.override.api.bean.origin.ExtendListBean;
import com.pribevia.work.merchant.override.api.bean.resp.ExtendListRespBean;
import com.pribevia.work.merchant.override.api.bean.wrapper.ExtendListDataBean;
import com.pribevia.work.merchant.override.base.BaseFragment;
import com.pribevia.work.merchant.override.callback.Callback;
import com.pribevia.work.merchant.override.callback.OnItemListener;
import com.pribevia.work.merchant.override.handler.StringHandler;
import com.pribevia.work.merchant.override.helper.DispatchPage;
import com.pribevia.work.merchant.override.helper.Log;
import com.pribevia.work.merchant.override.helper.NetworkHelper;
import com.pribevia.work.merchant.override.helper.ResourcesHelper;
import com.pribevia.work.merchant.override.helper.StatusHandler;
import com.pribevia.work.merchant.override.helper.StringHelper;
import com.pribevia.work.merchant.override.recycler.Adapter;
import com.pribevia.work.merchant.override.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class ExtendSonItemFragment extends BaseFragment implements OnRefreshLoadMoreListener {

    SmartRefreshLayout srl_container;
    RecyclerView rv_container;
    View loading_third;
    View tips;

    private Adapter mAdapter;

    private String mBigId;
    private String mSubId;

    /**
     * Page last loaded; onRefresh resets it to 1 and updatePage clears the list only while it
     * is 1 or less.
     */
    private int mPage;
    /**
     * Holds the last applied response's more flag; onLoadMore asks for another page only while
     * StringHandler.equals(1, mMore) holds.
     */
    private String mMore;
    /**
     * The adapter gets this same instance, so the list is only cleared and appended, and final
     * keeps that reference from being replaced.
     */
    private final List<ExtendListBean> mData = new ArrayList<>();

    /**
     * The ids go into the arguments bundle under "big" and "sub", where initialData reads them
     * back.
     */
    public static ExtendSonItemFragment newInstance(String bigId, String subId) {
        ExtendSonItemFragment fragment = new ExtendSonItemFragment();
        Bundle bundle = new Bundle();
        bundle.putString("big", bigId);
        bundle.putString("sub", subId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_extend_son_item;
    }

    @Override
    public void initialData() {
        super.initialData();
        try {
            Bundle bundle = getArguments();
            if (bundle != null) {
                mBigId = bundle.getString("big");
                mSubId = bundle.getString("sub");
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    @Override
    public void initialView() {
        super.initialView();
        // Tips stay hidden until a request finishes; finishRefreshHandler then shows them only for
        // an empty list.
        tips.setVisibility(View.GONE);
        srl_container.setEnableRefresh(true);
        srl_container.setEnableLoadMore(true);
        srl_container.setOnRefreshListener(this);
        srl_container.setOnLoadMoreListener(this);
        rv_container.setNestedScrollingEnabled(false);
        rv_container.setLayoutManager(new GridLayoutManager(mContext, 2));
        // Because the adapter holds mData itself, updatePage only mutates that list and calls
        // notifyDataSetChanged.
        rv_container.setAdapter(mAdapter = new ExtendSonItemAdapter(mContext, mData));
        mAdapter.setOnItemListener(new OnItemListener.SimpleOnItemListener() {
            @Override
            public void onItemClick(View v, int position) {
                super.onItemClick(v, position);
                try {
                    // DispatchPage.dispatchPage gets the first chance to handle the item; the
                    // detail screen opens with the item's id only when it returns false.
                    ExtendListBean bean = mData.get(position);
                    if (!DispatchPage.dispatchPage(mContext, bean, ExtendFragment.class.getSimpleName())) {
                        ExtendDetailActivity.startActivity(bean.id);
                    }
                } catch (Throwable e) {
                    Log.e(e);
                }
            }
        });
        rv_container.addItemDecoration(new RecyclerView.ItemDecoration() {
            private final int WIDTH_6 = (int) ResourcesHelper.getDimension(R.dimen.dp_6);
            private final int WIDTH_10 = (int) ResourcesHelper.getDimension(R.dimen.dp_10);
            private final int WIDTH_12 = (int) ResourcesHelper.getDimension(R.dimen.dp_12);

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                try {
                    // Even positions are left cells in the two-column grid. Position 0 gets left
                    // WIDTH_12 and right WIDTH_6, and position 1 gets left WIDTH_6 and right
                    // WIDTH_12. Both outer edges therefore get WIDTH_12, the gap between the
                    // columns is WIDTH_6 + WIDTH_6, and every cell gets WIDTH_10 below.
                    boolean isPosition = parent.getChildLayoutPosition(view) % 2 == 0;
                    outRect.left = isPosition ? WIDTH_12 : WIDTH_6;
                    outRect.right = isPosition ? WIDTH_6 : WIDTH_12;
                    outRect.bottom = WIDTH_10;
                } catch (Throwable e) {
                    Log.e(e);
                }
            }
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The response to queryData(1) sets mPage to 1 again, which makes updatePage replace the
        // list.
        mPage = 1;
        queryData(mPage);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // For example, after page 3 is applied with a more flag that matches, this requests page
        // 4. A failed request leaves mPage at 3, so the next pull asks for page 4 again.
        if (StringHandler.equals(1, mMore)) {
            // The next page is requested; mPage advances only when its response is applied.
            queryData(mPage + 1);
        } else {
            dismissDialog();
        }
    }

    @Override
    public LoadingDialog dismissDialog() {
        // Every request outcome reaches dismissDialog: success, failure, no network and a setup
        // exception. Hooking finishRefreshHandler here ends the gestures and updates the tips and
        // loading views on all of those paths.
        finishRefreshHandler();
        return super.dismissDialog();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // invokeQuery skips the load once mData holds items, so becoming visible again does not
        // refetch.
        if (getUserVisibleHint()) {
            invokeQuery();
        }
    }

    @Override
    public boolean inspect() {
        return !super.inspect();
    }

    @Override
    public int onConnected(int state) {
        try {
            // When the base class reports a connection while this page is visible and still empty,
            // the load is retried; a filled list is left alone.
            if (getUserVisibleHint() && mData.isEmpty()) {
                invokeQuery();
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return super.onConnected(state);
    }

    @Override
    public <T> int onValidState(T error) {
        try {
            // Applies the same retry rule as onConnected when the base class reports a valid
            // state.
            if (getUserVisibleHint() && mData.isEmpty()) {
                invokeQuery();
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return super.onValidState(error);
    }

    public void setClassifyId(String bigId, String subId) {
        try {
            this.mBigId = bigId;
            this.mSubId = subId;
            // mData is not cleared first, so the old items stay shown until a page-1 response
            // replaces them.
            if (!StringHandler.isNull(mBigId, mSubId)) {
                onRefresh(srl_container);
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    //finish manage
    private void finishRefreshHandler() {
        try {
            // Both animations are finished because refresh and load-more share this single
            // completion path.
            if (srl_container != null) {
                srl_container.finishRefresh();
                srl_container.finishLoadMore();
            }
            boolean isEmpty = mData.isEmpty();
            // Tips appear only while no items are held, for example after a failed first load or a
            // page-1 response without items. loading_third is hidden after any outcome.
            tips.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
            tips.setBackgroundColor(0xFFFFFFFF);
            loading_third.setVisibility(View.GONE);
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    private void updatePage(ExtendListDataBean bean) {
        if (bean != null) {
            try {
                try {
                    // The flag is taken from every applied response, even one that carries no
                    // items.
                    mMore = bean.more;
                    // mPage is set to the requested page just before this call, so page 1 replaces
                    // the list and higher pages append to it.
                    if (mPage <= 1) {
                        mData.clear();
                    }
                    List<ExtendListBean> items = bean.items;
                    if (items != null && !items.isEmpty()) {
                        mData.addAll(items);
                    }
                } catch (Throwable e) {
                    Log.e(e);
                }
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
            } catch (Throwable e) {
                Log.e(e);
            }
        }
    }

    private void invokeQuery() {
        try {
            // Loads only while nothing is shown and both ids pass StringHandler.isNull, so
            // repeated visibility and connectivity callbacks do nothing once data is present.
            if (mData.isEmpty() && !StringHandler.isNull(mBigId, mSubId)) {
                onRefresh(srl_container);
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    //request manage
    private void queryData(final int page) {
        try {
            // Without a connection no request is sent, but dismissDialog still runs so a started
            // gesture does not keep spinning.
            if (!NetworkHelper.hasConnected()) {
                showToast(StringHelper.getNetworkString());
                dismissDialog();
            } else {
                IntrepidApplication app = IntrepidApplication.getInstance();
                // The request is tagged with mContext, which lets OkGo cancel it by that tag.
                PostRequest postRequest = OkGo.post(ServerHelper.buildServer("/HuiLife_Api/MerchantSideA/HotSellsList.php"))
                        .tag(mContext)
                        .params("id", app.getId())
                        .params("token", app.getToken())
                        .params("big_id", mBigId)
                        .params("sub_id", mSubId);
                RequestHelper.execute(postRequest.params("page", page), new Callback<ExtendListRespBean, Throwable>() {
                    @Override
                    public void onSuccessful(ExtendListRespBean respBean) {
                        try {
                            // mPage moves to the requested page only when the status check passes.
                            // dismissDialog runs outside the try, so the animations end even if
                            // handling the response throws.
                            boolean isEmergency = StatusHandler.statusCodeHandler(mContext, respBean);
                            if (!isEmergency) {
                                mPage = page;
                                updatePage(respBean.data);
                            }
                        } catch (Throwable e) {
                            Log.e(e);
                        }
                        dismissDialog();
                    }

                    @Override
                    public void onFailure(Throwable error) {
                        // A failure changes no state: mPage, mMore and mData keep their previous
                        // values.
                        Log.e(error);
                        dismissDialog();
                    }
                });
            }
        } catch (Throwable e) {
            // A request that fails during setup still ends the gesture.
            dismissDialog();
            Log.e(e);
        }
    }
}
