/*
 * Shows a two-column grid of templates that is loaded page by page through a POST request filtered
 * by the type, pro_id and class_id strings passed to newInstance. A pull-to-refresh, a reconnect
 * with an empty list, a tap on the empty-state view and onValidState all restart at page 1, and
 * load-more asks for the next page. Replies for page 1 replace the list and later pages are
 * appended to it. Every request outcome ends in dismissDialog, which also shows the empty-state
 * view when the list is empty and hides it otherwise. Tapping an item opens the detail screen for
 * that item.
 */
package com.pribevia.work.merchant.override.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.pribevia.work.merchant.IntrepidApplication;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.activity.DisplayRackTemplateDetailActivity;
import com.pribevia.work.merchant.override.adapter.DRTemplateAdapter;
import com.pribevia.work.merchant.override.api.RequestHelper;
import com.pribevia.work.merchant.override.api.ServerHelper;
import com.pribevia.work.merchant.override.api.bean.origin.TemplateBean;
import com.pribevia.work.merchant.override.api.bean.resp.TemplateRespBean;
import com.pribevia.work.merchant.override.base.RefreshFragment;
import com.pribevia.work.merchant.override.callback.Callback;
import com.pribevia.work.merchant.override.callback.OnItemListener;
import com.pribevia.work.merchant.override.helper.Log;
import com.pribevia.work.merchant.override.helper.ResourcesHelper;
import com.pribevia.work.merchant.override.helper.StatusHandler;
import com.pribevia.work.merchant.override.helper.StringHelper;
import com.pribevia.work.merchant.override.recycler.Adapter;
import com.pribevia.work.merchant.override.widget.GridDividerItemDecoration;
import com.pribevia.work.merchant.override.widget.LoadingDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DRTemplateFragment extends RefreshFragment {

    /**
     * These are set by the ViewBinder and are null until binding has run.
     */
    RecyclerView rv_container;
    View tips_container;
    AppCompatTextView tv_tips;

    /**
     * These are read from the arguments in initialData and sent with every query, so they must be
     * set before the first refresh that initialView starts.
     */
    private String mType;
    private String mProId;
    private String mClassId;
    /**
     * The page is counted from 1, and the rollback code never lets it drop below 1.
     */
    private int mPage;

    private Adapter mAdapter;
    /**
     * This list is never reassigned: replies clear it or append to it in place, and each change is
     * followed by notifyDataSetChanged.
     */
    private final List<TemplateBean> mData = new ArrayList<>();

    /**
     * The value passed as data is later sent as pro_id and the value passed as other is sent as
     * class_id.
     */
    public static DRTemplateFragment newInstance(String type, String data, String other) {
        DRTemplateFragment drTemplateFragment = new DRTemplateFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("type", type);
        bundle.putSerializable("data", data);
        bundle.putSerializable("other", other);
        drTemplateFragment.setArguments(bundle);
        return drTemplateFragment;
    }

    @Override
    public void initialData() {
        super.initialData();

        // If the arguments cannot be read, the exception is logged and the three filters stay
        // null.
        try {
            Bundle arguments = getArguments();
            if (null != arguments) {
                mType = arguments.getString("type");
                mProId = arguments.getString("data");
                mClassId = arguments.getString("other");
            }
        } catch (Throwable throwable) {
            Log.e(throwable);
        }
    }

    @Override
    public void initialView() {
        super.initialView();

        rv_container.setNestedScrollingEnabled(false);
        rv_container.setLayoutManager(new GridLayoutManager(mContext, 2));

        // The dimension resource is converted to whole pixels and used as the gap between grid
        // cells.
        int spacing = (int) ResourcesHelper.getDimension(R.dimen.dp_6);
        rv_container.setAdapter(mAdapter = new DRTemplateAdapter(mContext, mData));
        rv_container.addItemDecoration(new GridDividerItemDecoration(spacing, 0));

        mAdapter.setOnItemListener(new OnItemListener.SimpleOnItemListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                try {
                    super.onItemClick(itemView, position);

                    Intent intent = new Intent();
                    // The tapped item is cast to Serializable, so a TemplateBean that is not
                    // serializable throws here, and the catch below logs it instead of opening the
                    // screen.
                    intent.putExtra("data", (Serializable) mData.get(position));
                    intent.setClass(mContext, DisplayRackTemplateDetailActivity.class);
                    // The extra named from carries this class's canonical name so the detail
                    // screen can tell which screen opened it.
                    intent.putExtra("from", DRTemplateFragment.class.getCanonicalName());
                    startActivityForResult(intent, 1_000);
                } catch (Throwable throwable) {
                    Log.e(throwable);
                }
            }
        });

        tv_tips.setText("\u6a21\u677f\u90fd\u53bb\u5916\u661f\u7403\u4e86...");

        // The first load starts here, once the views are bound and the adapter is attached.
        onRefresh(getSrlContainer());
    }

    /**
     * This click comes from the empty-state container, wired up in the ViewBinder, and retries the
     * load from page 1.
     */
    public void onClick(View v) {
        onRefresh(getSrlContainer());
    }

    @Override
    public boolean inspect() {
        return !super.inspect();
    }

    @Override
    public <T> int onValidState(T t) {
        try {
            super.onValidState(t);

            // The list always reloads from page 1, and the method returns 1 even if the reload
            // throws.
            onRefresh(getSrlContainer());
        } catch (Throwable throwable) {
            Log.e(throwable);
        }
        return 1;
    }

    @Override
    public int onConnected(int state) {
        // The list reloads only when nothing is shown, so reconnecting does not reset items that
        // are already loaded.
        if (mData.isEmpty()) {
            onRefresh(getSrlContainer());
        }
        return super.onConnected(state);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        try {
            super.onRefresh(refreshLayout);

            // The page is reset before the request so the success handler sees 1 and replaces the
            // old items.
            mPage = 1;
            queryOperationInfo(1);
        } catch (Throwable throwable) {
            Log.e(throwable);
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        try {
            super.onLoadMore(refreshLayout);

            // The page is advanced before the request and is rolled back on failure but not on an
            // empty reply, so after an empty reply the next load-more asks for the following page.
            queryOperationInfo(++mPage);
        } catch (Throwable throwable) {
            Log.e(throwable);
        }
    }

    @Override
    public void setRefreshEnable(SmartRefreshLayout srlContainer) {
        if (null != srlContainer) {
            try {
                srlContainer.setEnableRefresh(true);
                srlContainer.setEnableLoadMore(true);
            } catch (Throwable throwable) {
                Log.e(throwable);
            }
        }
    }

    @Override
    public LoadingDialog dismissDialog() {
        try {
            // Because every query path ends here, the empty-state view is updated after each load,
            // whether it succeeded, failed or never started.
            finishRefreshHandler();
        } catch (Throwable throwable) {
            Log.e(throwable);
        }

        return super.dismissDialog();
    }

    @Override
    protected Fragment finishRefreshHandler() {
        try {
            if (null != tips_container) {
                // For example, if the first load fails with nothing loaded, the tips view appears.
                // Once any items have arrived, it stays hidden even if later pages fail.
                tips_container.setVisibility(mData.isEmpty() ? View.VISIBLE : View.GONE);
            }
        } catch (Throwable throwable) {
            Log.e(throwable);
        }
        return super.finishRefreshHandler();
    }

    private void queryOperationInfo(final int page) {
        try {
            if (!hasConnected()) {
                // This undoes the increment made by onLoadMore. For example, a load-more from page
                // 2 to 3 while offline puts mPage back to 2, while a refresh at page 1 leaves it
                // at 1.
                if (1 < mPage) --mPage;
                showToast(StringHelper.getNetworkString());
                dismissDialog();
            } else {
                if (mData.isEmpty()) {
                    // The blocking dialog appears only for a load into an empty list. A refresh or
                    // load-more over existing items relies on the refresh layout's own indicator.
                    showsDialog();
                }

                IntrepidApplication application = IntrepidApplication.getInstance();
                final String url = ServerHelper.buildServer("/Shopplus/Zhanjia/bg");
                // The request is tagged with the context, which groups it with this screen's other
                // OkGo requests.
                PostRequest request = OkGo.<TemplateRespBean>post(url).tag(mContext).params("id", application.getId(), new boolean[0]).params("token", application.getToken(), new boolean[0]).params("type", mType, new boolean[0]).params("pro_id", mProId, new boolean[0]).params("class_id", mClassId, new boolean[0]).params("page", page, new boolean[0]);

                RequestHelper.execute(request, new Callback<TemplateRespBean, Throwable>() {
                    @Override
                    public void onSuccessful(TemplateRespBean respBean) {

                        try {
                            if (!StatusHandler.statusCodeHandler(mContext, respBean)) {
                                List<TemplateBean> respBeanData = respBean.data;

                                // A null or empty page leaves mData unchanged, so a refresh that
                                // returns nothing keeps the old items on screen.
                                if (null != respBeanData && !respBeanData.isEmpty()) {
                                    // The check uses mPage as it is when the reply arrives, not
                                    // the page argument the request was sent with.
                                    if (1 == mPage) {
                                        mData.clear();
                                    }
                                    mData.addAll(respBeanData);
                                    mAdapter.notifyDataSetChanged();
                                }
                            }
                        } catch (Throwable throwable) {
                            Log.e(throwable);
                        }

                        // This runs after every reply, including replies the status handler
                        // rejects, so the dialog and refresh indicator are always closed.
                        dismissDialog();
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        // The same rollback as the offline case, so the next load-more asks for
                        // the page that failed again.
                        if (1 < mPage) --mPage;
                        Log.e(throwable);
                        dismissDialog();
                    }
                });
            }
        } catch (Throwable throwable) {
            // An exception while building or sending the request still closes the dialog and
            // updates the empty-state view.
            dismissDialog();
            Log.e(throwable);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_drtemplate;
    }
}
