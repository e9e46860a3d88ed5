/*
 * Registers this fragment as both the refresh and the load-more listener of the bound
 * SmartRefreshLayout, then lets setRefreshEnable decide which gestures are on; by default both are
 * off. onRefresh and onLoadMore do nothing here, and finishRefreshHandler stops both indicators.
 * Every step tolerates a missing layout and logs any Throwable instead of passing it on.
 */
package com.pribevia.work.merchant.override.base;

import androidx.fragment.app.Fragment;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.pribevia.work.merchant.override.helper.Log;

public abstract class RefreshFragment extends BaseFragment implements OnRefreshLoadMoreListener {

    SmartRefreshLayout srl_container;

    @Override
    public void initialView() {
        super.initialView();
        try {
            if (null != srl_container) {
                srl_container.setOnRefreshListener(this);
                srl_container.setOnLoadMoreListener(this);
                // The listeners are attached before the enable flags are set, so with the default
                // setRefreshEnable they are installed but no gesture can reach them.
                setRefreshEnable(srl_container);
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    public SmartRefreshLayout getSrlContainer() {
        return srl_container;
    }

    public void setRefreshEnable(SmartRefreshLayout layout) {
        try {
            if (null != layout) {
                layout.setEnableRefresh(false);
                layout.setEnableLoadMore(false);
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    @Override
    public void onRefresh(RefreshLayout layout) {
    }

    @Override
    public void onLoadMore(RefreshLayout layout) {
    }

    /**
     * Each finish call has its own try, so a failure in finishRefresh still lets finishLoadMore
     * run; returns this fragment so calls can be chained.
     */
    protected Fragment finishRefreshHandler() {
        try {
            if (null != srl_container) {
                try {
                    srl_container.finishRefresh();
                } catch (Throwable e) {
                    Log.e(e);
                }
                try {
                    srl_container.finishLoadMore();
                } catch (Throwable e) {
                    Log.e(e);
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return this;
    }
}
