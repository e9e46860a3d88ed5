/*
 * Shows a paged list of service entries fetched from the server, and each entry opens a video
 * player when tapped. A refresh resets mPage to 1 and a load-more increments it. Both go through
 * queryOperationInfo, which posts id, token and page, then replaces the list for page 1 or appends
 * to it otherwise. mPage is shared with the async callbacks, and a failed or offline request rolls
 * it back. Every dismissDialog runs finishRefreshHandler, which shows the empty-state tips when
 * the list is empty, and tapping those tips refreshes again.
 */
package com.pribevia.work.merchant.override.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.pribevia.work.merchant.IntrepidApplication;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.activity.VideoPlayActivity;
import com.pribevia.work.merchant.override.adapter.SupportOneAdapter;
import com.pribevia.work.merchant.override.api.RequestHelper;
import com.pribevia.work.merchant.override.api.ServerHelper;
import com.pribevia.work.merchant.override.api.bean.origin.ServiceBean;
import com.pribevia.work.merchant.override.api.bean.resp.ServiceRespBean;
import com.pribevia.work.merchant.override.api.bean.wrapper.ServiceDataBean;
import com.pribevia.work.merchant.override.base.RefreshFragment;
import com.pribevia.work.merchant.override.callback.Callback;
import com.pribevia.work.merchant.override.callback.OnItemListener;
import com.pribevia.work.merchant.override.handler.StringHandler;
import com.pribevia.work.merchant.override.helper.Log;
import com.pribevia.work.merchant.override.helper.StatusHandler;
import com.pribevia.work.merchant.override.helper.StringHelper;
import com.pribevia.work.merchant.override.recycler.Adapter;
import com.pribevia.work.merchant.override.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class SupportOneFragment extends RefreshFragment {

    RecyclerView rv_container;
    View tips_container;
    AppCompatTextView tv_tips;

    /**
     * 1-based number of the last page requested. It is read by the success callback to decide
     * between replacing and appending.
     */
    private int mPage;

    /**
     * This same list instance is handed to the adapter. Changes must be made to it in place and
     * followed by notifyDataSetChanged.
     */
    private final List<ServiceBean> mData = new ArrayList<>();
    private Adapter mOneAdapter;

    public static SupportOneFragment newInstance() {
        SupportOneFragment fragment = new SupportOneFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initialView() {
        super.initialView();
        rv_container.setNestedScrollingEnabled(false);
        rv_container.setLayoutManager(new LinearLayoutManager(mContext));
        rv_container.setAdapter(mOneAdapter = new SupportOneAdapter(mContext, mData));
        mOneAdapter.setOnItemListener(new OnItemListener.SimpleOnItemListener() {
            @Override
            public void onItemClick(View view, int position) {
                try {
                    super.onItemClick(view, position);
                    // position indexes mData directly. An entry with an empty address shows a
                    // toast instead of starting VideoPlayActivity.
                    ServiceBean serviceBean = mData.get(position);
                    if (StringHandler.isEmpty(serviceBean.address)) {
                        showToast("视频有误，请联系客服");
                    } else {
                        Intent intent = new Intent();
                        intent.setClass(mContext, VideoPlayActivity.class);
                        intent.putExtra("url", serviceBean.address);
                        startActivity(intent);
                    }
                } catch (Throwable e) {
                    Log.e(e);
                }
            }
        });
        tv_tips.setText("说明都去外星球了...");
        // Triggers the first page load as soon as the views are set up.
        onRefresh(getSrlContainer());
    }

    public void onClick(View view) {
        onRefresh(getSrlContainer());
    }

    @Override
    public boolean inspect() {
        return !super.inspect();
    }

    @Override
    public int onConnected(int code) {
        // A reconnect reloads only when nothing has been loaded yet, so a list that is already
        // shown is not reset.
        if (mData.isEmpty()) {
            onRefresh(getSrlContainer());
        }
        return super.onConnected(code);
    }

    @Override
    public <T> int onValidState(T s) {
        try {
            super.onValidState(s);
            onRefresh(getSrlContainer());
        } catch (Throwable e) {
            Log.e(e);
        }
        // Returns 1 whatever the parent returns, and also after an exception.
        return 1;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout any) {
        try {
            super.onRefresh(any);
            // mPage is reset before the request so the success callback sees page 1 and clears the
            // old items.
            mPage = 1;
            queryOperationInfo(mPage);
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout any) {
        try {
            super.onLoadMore(any);
            // The page number is advanced before the request, and is rolled back if it fails.
            queryOperationInfo(++mPage);
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    @Override
    public void setRefreshEnable(SmartRefreshLayout container) {
        if (container != null) {
            try {
                // Both pull-to-refresh and load-more are enabled.
                container.setEnableRefresh(true);
                container.setEnableLoadMore(true);
            } catch (Throwable e) {
                Log.e(e);
            }
        }
    }

    @Override
    public LoadingDialog dismissDialog() {
        try {
            // Running this first makes the tips visibility follow each end of loading, whether
            // after success, failure or the offline path.
            finishRefreshHandler();
        } catch (Throwable e) {
            Log.e(e);
        }
        return super.dismissDialog();
    }

    @Override
    protected Fragment finishRefreshHandler() {
        try {
            // The unbinder sets tips_container to null, so this check covers calls that happen
            // after unbinding.
            if (tips_container != null)
                tips_container.setVisibility(mData.isEmpty() ? View.VISIBLE : View.GONE);
        } catch (Throwable e) {
            Log.e(e);
        }
        return super.finishRefreshHandler();
    }

    @SuppressWarnings("ConstantConditions")
    private void queryOperationInfo(int page) {
        try {
            if (!hasConnected()) {
                showToast(StringHelper.getNetworkString());
                // Rollback example: with mPage at 2, load-more makes it 3. If the device is
                // offline it goes back to 2, so the next load-more retries page 3. The mPage ==
                // page test leaves mPage alone if a refresh has reset it in the meantime, and page
                // > 1 keeps a refresh at page 1.
                if (page > 1 && mPage == page) mPage = page - 1;
                dismissDialog();
            } else {
                // The loading dialog appears only while the list is empty.
                if (mData.isEmpty()) showsDialog();
                IntrepidApplication application = IntrepidApplication.getInstance();
                // The request carries the application's id and token plus the page, and is tagged
                // with mContext.
                RequestHelper.execute(((PostRequest) OkGo.<ServiceRespBean>post(ServerHelper.buildServer("/HuiLife_Api/PLife/t/20000002.php")).tag(mContext).params("id", application.getId(), new boolean[0]).params("token", application.getToken(), new boolean[0])).params("page", page, new boolean[0]), new Callback<ServiceRespBean, Throwable>() {
                    @Override
                    public void onSuccessful(ServiceRespBean data) {
                        try {
                            // Items are used only when statusCodeHandler returns false for the
                            // response.
                            if (!StatusHandler.statusCodeHandler(mContext, data)) {
                                ServiceDataBean dataBean = data.data;
                                if (dataBean != null) {
                                    List<ServiceBean> datas = dataBean.items;
                                    // An empty or missing page changes nothing and does not roll
                                    // mPage back. A refresh that returns no items therefore keeps
                                    // the old entries, and the next load-more asks for page 2.
                                    if (datas != null && !datas.isEmpty()) {
                                        // This compares the shared mPage, not the requested page,
                                        // so a response arriving after a newer refresh still
                                        // clears the list.
                                        if (1 == mPage) mData.clear();
                                        mData.addAll(datas);
                                        mOneAdapter.notifyDataSetChanged();
                                    }
                                }
                            }
                        } catch (Throwable e) {
                            Log.e(e);
                        }
                        // Reached even when handling the response throws, so the dialog and
                        // refresh state always end.
                        dismissDialog();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // Same rollback rule as the offline branch, so a failed load-more can be
                        // retried on the same page.
                        if (page > 1 && mPage == page) mPage = page - 1;
                        dismissDialog();
                        Log.e(e);
                    }
                });
            }
        } catch (Throwable e) {
            // An exception while building or sending the request still ends the loading state.
            dismissDialog();
            Log.e(e);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_support_one;
    }
}
