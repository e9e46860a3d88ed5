/*
 * Shows a paged, pull-to-refresh list of bill items loaded from the server and returns the tapped
 * item's id and name to the caller. initData wires the title bar, the list adapter and the refresh
 * listener, then starts the first load. onRefresh and onLoadMore set mPage and call queryBillInfo,
 * whose callback passes the result to updateBillInfo and then calls dismissDialog. mData is shared
 * by the adapter and updateBillInfo, and mPage is shared by the loader and its failure paths. The
 * title's right text opens a release screen, and a successful result from it reloads the list from
 * page one.
 */
package com.pribevia.work.merchant.override.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.OkGo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.pribevia.work.merchant.IntrepidApplication;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.adapter.BillHotChooseAdapter;
import com.pribevia.work.merchant.override.api.RequestHelper;
import com.pribevia.work.merchant.override.api.ServerHelper;
import com.pribevia.work.merchant.override.api.bean.origin.BillListBean;
import com.pribevia.work.merchant.override.api.bean.resp.BillListRespBean;
import com.pribevia.work.merchant.override.base.BaseActivity;
import com.pribevia.work.merchant.override.callback.Callback;
import com.pribevia.work.merchant.override.helper.IntentHelper;
import com.pribevia.work.merchant.override.helper.Log;
import com.pribevia.work.merchant.override.helper.NetworkHelper;
import com.pribevia.work.merchant.override.helper.ResourcesHelper;
import com.pribevia.work.merchant.override.helper.StatusHandler;
import com.pribevia.work.merchant.override.helper.StringHelper;
import com.pribevia.work.merchant.override.helper.ViewHelper;
import com.pribevia.work.merchant.override.widget.LoadingDialog;
import com.pribevia.work.merchant.override.widget.MultipleTitleBar;

import java.util.ArrayList;
import java.util.List;

public class BillHotListChooseActivity extends BaseActivity implements OnRefreshLoadMoreListener {

    View root_container;
    MultipleTitleBar mtb_title;
    TextView title_right_name;
    SmartRefreshLayout srl_container;
    RecyclerView rv_container;

    private BillHotChooseAdapter mAdapter;
    /**
     * The adapter is given this same list instance, so changes here appear after
     * notifyDataSetChanged; final keeps that link from being replaced.
     */
    final List<BillListBean> mData = new ArrayList<>();
    private String mId;
    /**
     * Page sent to the server; a value of 1 marks a fresh load that replaces mData instead of
     * appending to it.
     */
    int mPage;

    @Override
    public int getContentViewId() {
        // Sets the status bar colour as a side effect before the layout id is returned.
        setStatusColor(Color.TRANSPARENT);
        return R.layout.activity_bill_hot_list_choose;
    }

    @Override
    public void initData() {
        // Pads the root by three quarters of the status bar height, truncated to an int; for
        // example, a height of 90 gives 67.
        ViewHelper.setPadding(root_container, (int) (0.75f * ViewHelper.getStatusHeight()));

        // The caller's id, which updateBillInfo compares with the loaded items to mark the current
        // choice.
        mId = IntentHelper.getValue(getIntent(), "id");

        mtb_title.setLeftImage(R.mipmap.icon_left)
            .setTitle("选择秒杀商品", ResourcesHelper.getDimension(R.dimen.sp_17), Color.parseColor("#333333"))
            .setRightText("添加", ResourcesHelper.getDimension(R.dimen.sp_14), Color.parseColor("#FD9E2F"));

        srl_container.setOnRefreshLoadMoreListener(this);

        rv_container.setLayoutManager(new LinearLayoutManager(mContext));
        rv_container.setAdapter(mAdapter = new BillHotChooseAdapter(R.layout.item_bill_hot_choose, mData));
        // Only items whose isSelected is 0 can be picked, and taps on other items do nothing; the
        // launching intent is reused to carry id and name back with RESULT_OK.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            BillListBean bean = mData.get(position);
            if (bean.isSelected == 0) {
                Intent intent = getIntent();
                intent.putExtra("id", bean.id);
                intent.putExtra("name", bean.title);
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        // Calling onRefresh directly starts the first load at page 1 without a pull gesture.
        onRefresh(srl_container);
    }

    public void onClick(View view) {
        try {
            switch (view.getId()) {
                case R.id.title_right_name:
                    Intent intent = new Intent();
                    intent.setClass(mContext, BillHotReleaseActivity.class);
                    intent.putExtra("from", BillHotListChooseActivity.class.getCanonicalName());
                    // Request code 1000 is checked in onActivityResult to trigger a reload.
                    startActivityForResult(intent, 1000);
                    break;
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mPage = 1;
        queryBillInfo();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // mPage is advanced before the request and is rolled back on failure, so the next
        // load-more retries that page.
        mPage += 1;
        queryBillInfo();
    }

    @Override
    public LoadingDialog dismissDialog() {
        // Every load path ends in dismissDialog, so stopping the refresh and load-more indicators
        // here covers success, failure and being offline.
        finishRefreshHandler();
        return super.dismissDialog();
    }

    private void finishRefreshHandler() {
        try {
            if (null != srl_container) {
                srl_container.finishRefresh();
                srl_container.finishLoadMore();
                // The list is hidden when nothing has loaded and shown again once it has data.
                if (mData.isEmpty()) {
                    srl_container.setVisibility(View.GONE);
                } else {
                    srl_container.setVisibility(View.VISIBLE);
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    @SuppressWarnings("ConstantConditions") private void updateBillInfo(BillListRespBean body) {
        try {
            // Page 1 clears old data and turns load-more back on, since an earlier empty page may
            // have switched it off.
            if (1 == mPage) {
                mData.clear();
                srl_container.setNoMoreData(false);
            }
            if (null != body && null != body.data) {
                List<BillListBean> items = body.data.items;
                if (null != items && !items.isEmpty()) {
                    mData.addAll(items);
                    // The scan covers all of mData, not only the new page, and stops at the first
                    // item whose id equals mId.
                    for (BillListBean bean : mData) {
                        if (mId.equals(bean.id)) {
                            bean.isChoosed = true;
                            break;
                        }
                    }
                } else {
                    // A missing or empty items list marks the end of the data, so load-more stays
                    // off until the next refresh.
                    srl_container.finishLoadMoreWithNoMoreData();
                }
            }
            if (null != mAdapter) mAdapter.notifyDataSetChanged();
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    void queryBillInfo() {
        try {
            if (!NetworkHelper.hasConnected()) {
                // Undoes the load-more step: if mPage went from 2 to 3, it goes back to 2, so the
                // next load-more asks for page 3 again. Page 1 is never decremented.
                if (1 < mPage) --mPage;
                showToast(StringHelper.getNetworkString());
                dismissDialog();
                return;
            }
            // The blocking dialog appears only when the list is empty; reloads over existing data
            // rely on the refresh layout's own indicator.
            if (mData.isEmpty()) {
                showsDialog();
            }
            IntrepidApplication.getInstance();
            // mPage is sent as both page and pageNo, and the request is tagged with mContext.
            RequestHelper.execute(OkGo.<BillListRespBean>post(ServerHelper.buildServer("/HuiLife_Api/PLife/t/20000005.php")).tag(mContext)
                .params("page", mPage)
                .params("type", "10")
                .params("form", "red")
                .params("pageNo", mPage),
                new Callback<BillListRespBean, Throwable>() {
                    @Override
                    public void onSuccessful(BillListRespBean body) {
                        try {
                            // The list is updated only when statusCodeHandler returns false for
                            // the body; dismissDialog runs in either case.
                            if (!StatusHandler.statusCodeHandler(mContext, body)) {
                                updateBillInfo(body);
                            }
                        } catch (Throwable throwable) {
                            Log.e(throwable);
                        }
                        dismissDialog();
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        // Same rollback as the offline path, so a failed load-more retries the
                        // same page.
                        if (1 < mPage) --mPage;
                        Log.e(throwable);
                        dismissDialog();
                    }
                });
        } catch (Throwable e) {
            dismissDialog();
            Log.e(e);
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result of the release screen started in onClick, with request code 1000,
        // triggers a full reload from page 1.
        if (1000 == requestCode && RESULT_OK == resultCode) {
            try {
                onRefresh(srl_container);
            } catch (Throwable throwable) {
                Log.e(throwable);
            }
        }
    }
}
