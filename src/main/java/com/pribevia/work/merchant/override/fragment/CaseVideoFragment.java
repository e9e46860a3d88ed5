/*
 * Shows paged videos in a two-column grid, loaded by POST with the configured id, token and page
 * number. Pull-to-refresh resets mPage to 1 and load-more advances it; both then call queryVideo.
 * Its response either replaces mList (page 1) or appends to it, and then toggles the empty-view
 * text and both gestures. mPage and mList are shared between the gesture listeners and the
 * response callbacks. Tapping a cell opens VideoPlayActivity with that item's video value under
 * Constant.URL.
 */
package com.pribevia.work.merchant.override.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lzy.okgo.OkGo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.activity.VideoPlayActivity;
import com.pribevia.work.merchant.override.adapter.VideoAdapter;
import com.pribevia.work.merchant.override.api.RequestHelper;
import com.pribevia.work.merchant.override.api.ServerHelper;
import com.pribevia.work.merchant.override.api.bean.origin.VideoBean;
import com.pribevia.work.merchant.override.api.bean.resp.VideoRespBean;
import com.pribevia.work.merchant.override.base.BaseFragment;
import com.pribevia.work.merchant.override.callback.Callback;
import com.pribevia.work.merchant.override.constant.Constant;
import com.pribevia.work.merchant.override.helper.Log;
import com.pribevia.work.merchant.override.helper.NetworkHelper;
import com.pribevia.work.merchant.override.helper.StatusHandler;
import com.pribevia.work.merchant.override.helper.StringHelper;
import com.pribevia.work.merchant.utils.Config;

import java.util.ArrayList;
import java.util.List;

public class CaseVideoFragment extends BaseFragment {
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * List that backs the adapter; it changes only in onSuccessful, and each change is followed by
     * notifyDataSetChanged.
     */
    private List<VideoBean> mList = new ArrayList<>();
    private VideoAdapter mAdapter;
    /**
     * 1-based page number, sent as the page parameter.
     */
    private int mPage = 1;
    /**
     * Set by pull-to-refresh; while it is false, a page-1 load shows the progress dialog.
     */
    private boolean isRefresh;

    @Override
    public void initialView() {
        super.initialView();
        mAdapter = new VideoAdapter(R.layout.item_video, mList);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext,2));
        recyclerView.setAdapter(mAdapter);
        // position indexes mList directly, and an out-of-range index throws and is caught here.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            try {
                startActivity(new Intent(mContext,VideoPlayActivity.class).putExtra(Constant.URL, mList.get(position).video));
            } catch (Throwable e) {
                Log.e(e.toString());
            }
        });

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advances before the query; queryVideo steps back when offline so the page is
                // requested again, e.g. 2 becomes 3, then returns to 2 without a network.
                mPage++;
                queryVideo();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isRefresh = true;
                // Clears any earlier no-more-data state so load-more works again once the list is
                // reloaded from page 1.
                refreshLayout.setNoMoreData(false);
                mPage = 1;
                queryVideo();
            }
        });

        // Runs after the adapter and listeners are set, so the first response finds them in place.
        initData();
    }
    private void initData() {
        queryVideo();
    }
    private void queryVideo() {
        try {
            if (!NetworkHelper.hasConnected()) {
                Toast.makeText(mContext, StringHelper.getNetworkString(), Toast.LENGTH_SHORT).show();
                // Undoes the load-more increment; page 1 stays at 1.
                if (mPage > 1) {
                    mPage--;
                }
                // Either gesture may be running, so both are finished.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            } else {
                // The dialog appears only on the initial load, before any pull-to-refresh has set
                // isRefresh.
                if (mPage == 1 && !isRefresh) {
                    showsDialog();
                }
                RequestHelper.execute(OkGo.<VideoRespBean>post(ServerHelper.buildServer("/Shopplus/Shotcollege/caseList"))
                        .tag(mContext)
                        .params(Constant.ID, Config.ID)
                        .params(Constant.TOKEN, Config.TOKEN)
                        .params("page",mPage), new Callback<VideoRespBean, Throwable>() {
                    @Override
                    public void onSuccessful(VideoRespBean respBody) {
                        try {
                            // Items are read only when statusCodeHandler returns false; true leads
                            // to the empty state in the else branch.
                            if (!StatusHandler.statusCodeHandler(mContext, respBody)) {
                                // A null data field throws here and is caught below, which skips
                                // the list update but still dismisses the dialog.
                                List<VideoBean> items = respBody.data.items;
                                // Page 1 replaces the list, and later pages append to it.
                                if (1 == mPage) {
                                    mList.clear();
                                }
                                if ((items != null) && (!items.isEmpty())) {
                                    mList.addAll(items);
                                    refreshLayout.finishLoadMore();
                                } else {
                                    // An empty page ends paging, and the layout stops offering
                                    // load-more.
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                }
                                mAdapter.notifyDataSetChanged();
                                // An empty list after the update shows the no-data text and
                                // disables both gestures, so no further pull or load-more can
                                // start from this screen.
                                if (mList.isEmpty()) {
                                    tvNoData.setVisibility(View.VISIBLE);
                                    refreshLayout.setEnableLoadMore(false);
                                    refreshLayout.setEnableRefresh(false);
                                } else {
                                    tvNoData.setVisibility(View.GONE);
                                    refreshLayout.setEnableLoadMore(true);
                                    refreshLayout.setEnableRefresh(true);
                                }
                            } else {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                                tvNoData.setVisibility(View.VISIBLE);
                                refreshLayout.setEnableLoadMore(false);
                                refreshLayout.setEnableRefresh(false);
                            }
                        } catch (Throwable e) {
                            Log.e(e.toString());
                        }
                        // Placed outside the try, so the dialog and the refresh finish even when
                        // processing throws.
                        dismissDialog();
                        refreshLayout.finishRefresh();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        Log.e(e.toString());
                        dismissDialog();
                        tvNoData.setVisibility(View.VISIBLE);
                        refreshLayout.finishLoadMoreWithNoMoreData();
                        refreshLayout.finishRefresh();
                        refreshLayout.setEnableLoadMore(false);
                        refreshLayout.setEnableRefresh(false);
                    }
                });
            }
        }catch (Throwable e){
            Log.e(e.toString());
            // Dismisses a dialog that showsDialog may already have opened before the request
            // failed to start.
            dismissDialog();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_casevideo;
    }
}
