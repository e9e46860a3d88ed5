/*
 * Shows a merchant's bill-code review state and a paged list of items fetched from the server.
 * initData sets up the views and runs a first refresh. Pull-to-refresh resets mPage to 1, and
 * load-more advances it. Both call queryBillCodeInfo, which posts id, token and page. A successful
 * response is shown through updateBillCodeInfo, or the server message is shown instead. Each exit
 * path of queryBillCodeInfo ends in dismissDialog, which stops the refresh indicators and switches
 * between the empty tip and the list. mType keeps the last status received and decides where the
 * submit button leads.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.pribevia.work.merchant.IntrepidApplication;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.adapter.BillActionAdapter;
import com.pribevia.work.merchant.override.api.RequestHelper;
import com.pribevia.work.merchant.override.api.ServerHelper;
import com.pribevia.work.merchant.override.api.bean.origin.BillCodeInfoBean;
import com.pribevia.work.merchant.override.api.bean.origin.ParameterBean;
import com.pribevia.work.merchant.override.api.bean.resp.BillCodeInfoRespBean;
import com.pribevia.work.merchant.override.api.bean.wrapper.BillCodeInfoDataBean;
import com.pribevia.work.merchant.override.base.BaseActivity;
import com.pribevia.work.merchant.override.callback.Callback;
import com.pribevia.work.merchant.override.callback.OnItemListener;
import com.pribevia.work.merchant.override.helper.DispatchPage;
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
import java.util.List;

public class BillCodeInfoVerifyActivity extends BaseActivity
        implements OnRefreshLoadMoreListener {

    /**
     * The adapter is built on this same list, so changing it and then calling notifyDataSetChanged
     * updates the screen.
     */
    private final List<BillCodeInfoBean> mData = new ArrayList<>();
    MultipleTitleBar mtb_title;
    SmartRefreshLayout srl_container;
    RecyclerView rv_container;
    AppCompatTextView tv_two;
    AppCompatTextView tv_name;
    AppCompatTextView tv_one;
    AppCompatTextView tv_status;
    AppCompatTextView tv_success;
    AppCompatTextView tv_describe;
    AppCompatTextView tv_tips;
    View root_container;
    /**
     * A 1-based page number. The value 1 makes updateBillCodeInfo replace the list instead of
     * appending to it.
     */
    private int mPage;
    /**
     * The status from the last response. It is 0 until one arrives, so an early tap on submit
     * opens BillCodeInfoActivity with type "0".
     */
    private int mType;
    AppCompatTextView tv_submit;
    private Adapter mAdapter;

    @Override
    public int getContentViewId() {
        super.setStatusColor(0);
        return R.layout.activity_bill_code_info_verify;
    }

    @Override
    public void initData() {
        // Pads the root by three quarters of the status-bar height, truncated to an int. For
        // example, a height of 25 gives 18.75, which becomes 18.
        ViewHelper.setPadding(root_container, (int) (ViewHelper.getStatusHeight() * 0.75f));
        mtb_title.setLeftImage(R.mipmap.icon_left)
                .setTitle("买单推广", ResourcesHelper.getDimension(R.dimen.sp_17), Color.parseColor("#333333"))
                .setRightThreeInvisibleImage();
        srl_container.setEnableRefresh(true);
        srl_container.setOnRefreshListener(this);
        srl_container.setOnLoadMoreListener(this);
        rv_container.setLayoutManager(new LinearLayoutManager(mContext));
        rv_container.setAdapter(mAdapter = new BillActionAdapter(mContext, mData));
        // The list element is cast to ParameterBean for dispatch. If the cast fails, the catch
        // below logs it and the tap does nothing.
        mAdapter.setOnItemListener(new OnItemListener.SimpleOnItemListener() {
            @Override
            public void onItemClick(View view, int position) {
                super.onItemClick(view, position);
                try {
                    DispatchPage.dispatchPage(
                            mContext,
                            (ParameterBean) mData.get(position),
                            BillCodeInfoVerifyActivity.class.getCanonicalName()
                    );
                } catch (Throwable e) {
                    Log.e(e.toString());
                }
            }
        });
        // The first load goes through the same path as a pull-to-refresh.
        onRefresh(srl_container);
    }

    public void onClick(View view) {
        try {
            switch (view.getId()) {
                // The tips view is visible only when the list is empty, so a tap on it retries the
                // load.
                case R.id.tv_tips:
                    onRefresh(srl_container);
                    break;
                case R.id.tv_submit:
                    if (!hasConnected()) {
                        showToast(StringHelper.getNetworkString());
                        return;
                    }
                    // Status 1 is the under-review state, and in it submit shows a wait message
                    // instead of opening a page.
                    if (1 == mType) {
                        showToast("正在审核中，请耐心等待");
                        return;
                    }
                    Intent intent = new Intent();
                    // Status 3 opens the list screen. Any other status opens the info screen and
                    // passes the status as a string, so status 2 is sent as "2".
                    if (3 == mType) {
                        intent.setClass(mContext, BillCodeListActivity.class);
                    } else {
                        intent.setClass(mContext, BillCodeInfoActivity.class);
                        intent.putExtra("type", String.valueOf(mType));
                    }
                    // Request code 1000 is the one onActivityResult checks before it reloads.
                    startActivityForResult(intent, 1000);
                    break;
            }
        } catch (Throwable e) {
            Log.e(e.toString());
        }
    }

    /**
     * Reloads from page 1 after the base handling and always returns 1. An error in either step is
     * logged rather than thrown.
     */
    @Override
    public <T> int onValidState(T t) {
        try {
            super.onValidState(t);
            onRefresh(srl_container);
        } catch (Throwable e) {
            Log.e(e);
        }
        return 1;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to page 1 means the coming response replaces mData rather than adding to it.
        mPage = 1;
        queryBillCodeInfo();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is advanced before the request is sent and is rolled back on failure, so the
        // next load-more retries that page.
        mPage++;
        queryBillCodeInfo();
    }

    @Override
    public LoadingDialog dismissDialog() {
        // queryBillCodeInfo calls this on each path it ends by, so the pull and load-more
        // indicators always stop and the empty state is recomputed.
        finishRefreshHandler();
        showOrHideView();
        return super.dismissDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only when the screen opened from submit returns RESULT_OK. A cancelled or
        // unrelated result leaves the data as it is.
        if (1000 == requestCode && Activity.RESULT_OK == resultCode) {
            try {
                onRefresh(srl_container);
            } catch (Throwable e) {
                Log.e(e.toString());
            }
        }
    }

    private void finishRefreshHandler() {
        try {
            // srl_container is null once the binder's unbind has cleared it, and the finish calls
            // are skipped then.
            if (null != srl_container) {
                srl_container.finishRefresh();
                srl_container.finishLoadMore();
            }
            showOrHideView();
        } catch (Throwable e) {
            Log.e(e.toString());
        }
    }

    /**
     * A first message argument replaces the default tip text. A null or empty argument array falls
     * back to the default. The tip and the list are never visible together: the tip shows only
     * while mData is empty.
     */
    private void showOrHideView(String... message) {
        try {
            boolean isEmptied = mData.isEmpty();
            if (null != message && 0 < message.length) {
                tv_tips.setText(message[0]);
            } else {
                tv_tips.setText("暂无买单营销");
            }
            tv_tips.setVisibility(isEmptied ? View.VISIBLE : View.GONE);
            srl_container.setVisibility(isEmptied ? View.GONE : View.VISIBLE);
        } catch (Throwable e) {
            Log.e(e.toString());
        }
    }

    private void updateBillCodeInfo(BillCodeInfoRespBean respBean) {
        // A null response, or one without data, returns before any view, mData or mType is
        // changed.
        if (null == respBean) {
            return;
        }
        try {
            BillCodeInfoDataBean dataBean = respBean.data;
            if (null == dataBean) {
                return;
            }
            tv_one.setText(dataBean.oneTitle);
            tv_two.setText(dataBean.twoTitle);
            // Page 1 replaces the list, while later pages append to it. A null or empty bean list
            // on a later page leaves mData unchanged.
            if (1 == mPage) {
                mData.clear();
            }
            List<BillCodeInfoBean> beans = dataBean.beans;
            if (null != beans && !beans.isEmpty()) {
                mData.addAll(beans);
            }
            if (null != mAdapter) {
                mAdapter.notifyDataSetChanged();
            }
            // The three texts are reset on each response so that a status label from an earlier
            // response does not carry over.
            tv_status.setText("");
            tv_name.setText("生成买单牌");
            tv_describe.setText("扫描买单牌  直接买单");
            // mType is saved here for onClick. A status outside -1 to 3 leaves the submit text
            // from the previous render.
            switch (mType = dataBean.status) {
                case -1:
                case 0:
                    tv_submit.setText("立即生成");
                    break;
                case 1:
                    tv_status.setText("审核中");
                    // The selected state tells the two labels apart: it is true only for the
                    // failed status 2.
                    tv_status.setSelected(false);
                    tv_submit.setText("耐心等待");
                    break;
                case 2:
                    tv_status.setText("审核失败");
                    tv_status.setSelected(true);
                    tv_submit.setText("修改信息");
                    break;
                case 3:
                    tv_success.setText("审核通过");
                    tv_submit.setText("绑定买单牌");
                    break;
            }
            // The visibility of tv_status follows its text, which stays empty for statuses -1, 0
            // and 3.
            ViewHelper.setVisibility(tv_status, tv_status.getText());
            // Status 3 shows the success label in place of the name and description, and
            // tv_describe copies tv_name's visibility.
            boolean flag = 3 == dataBean.status;
            tv_success.setVisibility(flag ? View.VISIBLE : View.GONE);
            tv_name.setVisibility(flag ? View.GONE : View.VISIBLE);
            tv_describe.setVisibility(tv_name.getVisibility());
        } catch (Throwable e) {
            Log.e(e.toString());
        }
    }

    private void queryBillCodeInfo() {
        try {
            if (!NetworkHelper.hasConnected()) {
                // When offline, the page is rolled back only above 1. For example, page 3 returns
                // to 2, while page 1 stays at 1.
                if (1 < mPage) --mPage;
                showToast(StringHelper.getNetworkString());
                dismissDialog();
                return;
            }
            // The blocking dialog appears only when there is no data yet. Otherwise the list stays
            // on screen and the refresh indicator shows the progress.
            if (mData.isEmpty()) {
                showsDialog();
            }
            IntrepidApplication instance = IntrepidApplication.getInstance();
            RequestHelper.execute(
                    OkGo.<BillCodeInfoRespBean>post(ServerHelper.buildServer("/Shopplus/Agentserver/getIndex"))
                            .tag(mContext)
                            .params("id", instance.getId())
                            .params("token", instance.getToken())
                            .params("page", mPage),
                    new Callback<BillCodeInfoRespBean, Throwable>() {
                        @Override
                        public void onSuccessful(BillCodeInfoRespBean billCodeInfoRespBean) {
                            try {
                                // A true result from the status handler means the response carries
                                // an error status, so its msg is shown and the data is not
                                // applied.
                                if (StatusHandler.statusCodeHandler(mContext, billCodeInfoRespBean)) {
                                    showOrHideView(billCodeInfoRespBean.msg);
                                } else {
                                    updateBillCodeInfo(billCodeInfoRespBean);
                                }
                            } catch (Throwable e) {
                                Log.e(e.toString());
                            }
                            // This sits outside the try so that the indicators stop even if
                            // rendering throws.
                            dismissDialog();
                        }

                        @Override
                        public void onFailure(Throwable throwable) {
                            // This undoes the increment from onLoadMore, so a failed page is
                            // requested again next time.
                            if (1 < mPage) --mPage;
                            Log.e(throwable.toString());
                            dismissDialog();
                        }
                    }
            );
        } catch (Throwable e) {
            Log.e(e.toString());
            // A failure while building or sending the request still stops the indicators and
            // dialog.
            dismissDialog();
        }
    }
}
