/*
 * Shows a paged list of add-on purchase items fetched from the purchasedList endpoint into mData,
 * which the adapter renders inside a pull-to-refresh RecyclerView. Refresh resets the page to 1
 * and load-more raises it. queryIncreaseInfo rolls the page back when a request cannot be made or
 * does not succeed. Every request path ends in dismissDialog, which stops the refresh and
 * load-more indicators and hides the list when it is empty. Tapping an item's more icon opens a
 * bottom popup whose single action flips the item's shelf status and then reloads. Submit opens
 * the release screen, and an OK result from it reloads from page 1.
 */
package com.pribevia.work.merchant.override.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lzy.okgo.OkGo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.adapter.BillIncreaseAdapter;
import com.pribevia.work.merchant.override.api.RequestHelper;
import com.pribevia.work.merchant.override.api.ServerHelper;
import com.pribevia.work.merchant.override.api.bean.origin.BillIncreaseBean;
import com.pribevia.work.merchant.override.api.bean.resp.BillIncreaseRespBean;
import com.pribevia.work.merchant.override.api.bean.resp.UpOrDownRespBean;
import com.pribevia.work.merchant.override.api.bean.wrapper.BillIncreaseDataBean;
import com.pribevia.work.merchant.override.base.BaseActivity;
import com.pribevia.work.merchant.override.callback.Callback;
import com.pribevia.work.merchant.override.callback.OnItemListener;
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

public class BillIncreaseListActivity extends BaseActivity implements OnRefreshLoadMoreListener {

    @BindView(R.id.root_container)
    View root_container;
    @BindView(R.id.mtb_title)
    MultipleTitleBar mtb_title;
    @BindView(R.id.tv_tips)
    TextView tv_tips;
    @BindView(R.id.srl_container)
    SmartRefreshLayout srl_container;
    @BindView(R.id.rv_container)
    RecyclerView rv_container;
    @BindView(R.id.tv_submit)
    TextView tv_submit;

    /**
     * This is the 1-based page last requested. onRefresh sets it to 1 and onLoadMore adds one. A
     * failed or rejected request for a page above 1 steps it back.
     */
    private int mPage;
    private Adapter mAdapter;
    /**
     * The adapter is given this same list instance, so edits here appear after
     * notifyDataSetChanged. The list is cleared only when a page-1 response is applied.
     */
    private final List<BillIncreaseBean> mData = new ArrayList<>();

    @Override
    public void initSetting() {
        super.initSetting();
        // The status bar is made transparent. initData then pads the root by 0.75 times the status
        // bar height to push content down. For example, a 96 px bar gives 72 px of padding.
        setStatusColor(0x00);
    }

    @Override
    public void initData() {
        ViewHelper.setPadding(root_container, (int) (ViewHelper.getStatusHeight() * 0.75F));
        //标题栏
        mtb_title.setLeftImage(R.mipmap.icon_left).setTitle("买单加购商品", ResourcesHelper.getDimension(R.dimen.sp_17), Color.parseColor("#333333")).setRightThreeInvisibleImage();
        //设置下拉刷新与上拉加载
        srl_container.setEnableRefresh(true);
        srl_container.setEnableLoadMore(true);
        // The activity itself handles both directions, so onRefresh and onLoadMore below are the
        // only entry points for gestures.
        srl_container.setOnRefreshListener(this);
        srl_container.setOnLoadMoreListener(this);
        //设置列表加载
        rv_container.setLayoutManager(new LinearLayoutManager(mContext));
        rv_container.setAdapter(mAdapter = new BillIncreaseAdapter(mContext, mData));
        // One listener serves every item click, and only a click whose view is iv_more opens the
        // popup.
        mAdapter.setOnItemListener(new OnItemListener.SimpleOnItemListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // mData.get throws if the position no longer exists in the list. Such a click is
                // caught and logged.
                try {
                    super.onItemClick(itemView, position);
                    final BillIncreaseBean bean = mData.get(position);
                    if (R.id.iv_more == itemView.getId())
                        showExtendWindow(bean);
                } catch (Throwable e) {
                    Log.e(e.toString());
                }
            }
        });
        // The first load calls onRefresh directly, without the pull animation. Because mData is
        // still empty, queryIncreaseInfo shows the loading dialog.
        onRefresh(srl_container);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_bill_increase_list;
    }

    public void onClick(View v) {
        try {
            // Request code 1000 must match the check in onActivityResult for the list to reload
            // when the release screen returns.
            if (R.id.tv_submit == v.getId()) {///进入加单购商品发布界面
                final Intent intent = new Intent();
                intent.setClass(mContext, BillIncreaseReleaseActivity.class);
                intent.putExtra("from", BillIncreaseListActivity.class.getCanonicalName());
                startActivityForResult(intent, 1000);
            }
        } catch (Throwable e) {
            Log.e(e.toString());
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPage = 1;
        queryIncreaseInfo();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page number is raised before the request and lowered again if that request fails or
        // is rejected. If a later page comes back empty, the next load-more asks for the page after it.
        mPage = mPage + 1;
        queryIncreaseInfo();
    }

    /**
     * The query and toggle paths end by calling this method, so the override makes those flows
     * stop the refresh header and footer and recompute the list's visibility before the base
     * dialog is dismissed.
     */
    @Override
    public LoadingDialog dismissDialog() {
        finishRefreshHandler();
        showOrHideRefreshHandler();
        return super.dismissDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the release screen reloads the list. A cancelled return leaves
        // the current items as they are.
        if (1000 == requestCode && Activity.RESULT_OK == resultCode) {
            try {
                onRefresh(srl_container);
            } catch (Throwable e) {
                Log.e(e.toString());
            }
        }
    }

    private void showOrHideRefreshHandler() {
        try {
            // The null check covers calls that arrive after the bound fields have been cleared.
            if (srl_container != null)
                srl_container.setVisibility(mData.isEmpty() ? View.GONE : View.VISIBLE);
        } catch (Throwable e) {
            Log.e(e.toString());
        }
    }

    private void finishRefreshHandler() {
        try {
            if (srl_container != null) {
                // Both are finished because the same handler ends either kind of load, and it
                // cannot tell which one was running.
                srl_container.finishRefresh();
                srl_container.finishLoadMore();
            }
        } catch (Throwable e) {
            Log.e(e.toString());
        }
    }

    private void showExtendWindow(final BillIncreaseBean bean) {
        try {
            final View view = View.inflate(mContext, R.layout.layout_option, null);
            // A width and height of -1 are MATCH_PARENT, so the popup covers the whole screen and
            // rl_view works as a tap-to-close backdrop.
            final PopupWindow popupWindow = new PopupWindow(view, -1, -1);
            final TextView tv_first = (TextView) view.findViewById(R.id.tv_fir);
            final TextView tv_second = (TextView) view.findViewById(R.id.tv_second);
            final TextView tv_thr = (TextView) view.findViewById(R.id.tv_thr);///上下架
            final TextView tv_back = (TextView) view.findViewById(R.id.tv_back);
            final View view_one = view.findViewById(R.id.view_one);
            final View view_two = view.findViewById(R.id.view_two);
            final RelativeLayout rl_view = (RelativeLayout) view.findViewById(R.id.rl_view);
            // Only the third option and tv_back stay visible.
            tv_first.setVisibility(View.GONE);
            view_one.setVisibility(View.GONE);
            tv_second.setVisibility(View.GONE);
            view_two.setVisibility(View.GONE);
            // The label names the action the tap will perform. A nonzero status shows the
            // take-down text and zero shows the put-up text.
            tv_thr.setText(0 != bean.status ? "下架" : "上架");
            // Every tap inside the popup closes it, and only tv_thr also sends the status change.
            final View.OnClickListener clickHandler = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (R.id.tv_thr == v.getId())
                        postUpOrDown(bean);
                    popupWindow.dismiss();
                }
            };
            tv_first.setOnClickListener(clickHandler);
            tv_second.setOnClickListener(clickHandler);
            tv_thr.setOnClickListener(clickHandler);
            tv_back.setOnClickListener(clickHandler);
            rl_view.setOnClickListener(clickHandler);

            // The back key closes the popup. The popup is made focusable below so that it receives
            // the key events.
            view.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View view, int keyCode, KeyEvent event) {
                    if (KeyEvent.KEYCODE_BACK == keyCode && popupWindow.isShowing()) {
                        popupWindow.dismiss();
                        return true;
                    }
                    return false;
                }
            });
            popupWindow.setFocusable(true);
            popupWindow.setBackgroundDrawable(new ColorDrawable(0x66000000));
            popupWindow.setClippingEnabled(false);
            // When a virtual navigation bar is present, the popup is raised by that bar's height
            // so its bottom is not covered.
            popupWindow.showAtLocation(mContext.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, ViewHelper.hasNavigationBar() ? ViewHelper.getVirtualHeight() : 0);
        } catch (Throwable e) {
            Log.e(e.toString());
        }
    }

    private void updateIncreaseInfo(BillIncreaseRespBean bean) {
        try {
            // A page-1 response replaces the list and later pages append. For example, a refresh
            // returning 5 items over 10 old ones leaves 5, and page 2 returning 5 more makes 10.
            if (1 == mPage) mData.clear();
            if (null != bean && null != bean.data) {
                final BillIncreaseDataBean data = bean.data;
                if (null != data.items && !data.items.isEmpty())
                    mData.addAll(data.items);
            }
            // Visibility is recomputed here too, because this method can run outside the
            // dismissDialog path.
            if (null != mAdapter) {
                mAdapter.notifyDataSetChanged();
                showOrHideRefreshHandler();
            }
        } catch (Throwable e) {
            Log.e(e.toString());
        }
    }

    private void queryIncreaseInfo() {
        // The page is captured at the time of the request, and rollbacks require mPage to still
        // equal it. For example, if page 3 fails while mPage is 3, mPage drops to 2. If a refresh
        // has meanwhile reset mPage to 1, it stays 1.
        final int page = mPage;
        try {
            if (!NetworkHelper.hasConnected()) {
                // Page 1 is never rolled back, so a failed refresh keeps mPage at 1.
                if (page > 1 && mPage == page) mPage = page - 1;
                showToast(StringHelper.getNetworkString());
                dismissDialog();
                return;
            }
            // The blocking dialog appears only when the list is empty. Otherwise the refresh
            // layout's own indicator shows progress.
            if (mData.isEmpty()) showsDialog();
            // The request is tagged with the activity context, which lets OkGo cancel it by that
            // tag.
            RequestHelper.execute(OkGo.<BillIncreaseRespBean>post(ServerHelper.buildServer("/Shopplus/Billpurchased/purchasedList")).tag(mContext).params("pageNo", mPage),
                    new Callback<BillIncreaseRespBean, Throwable>() {
                        @Override
                        public void onSuccessful(BillIncreaseRespBean bean) {
                            try {
                                // Data is applied only when statusCodeHandler returns false. A
                                // true return is treated like a failure and rolls the page back.
                                if (!StatusHandler.statusCodeHandler(mContext, bean))
                                    updateIncreaseInfo(bean);
                                else if (page > 1 && mPage == page) mPage = page - 1;
                            } catch (Throwable e) {
                                Log.e(e.toString());
                            }
                            // This runs outside the try, so the dialog and indicators are cleared
                            // even if applying the data throws.
                            dismissDialog();
                        }

                        @Override
                        public void onFailure(Throwable e) {
                            Log.e(e.toString());
                            if (page > 1 && mPage == page) mPage = page - 1;
                            dismissDialog();
                        }
                    });
        } catch (Throwable e) {
            Log.e(e.toString());
            dismissDialog();
        }
    }

    /**
     * The request sends the opposite of the item's current status: a nonzero status sends 0 and
     * zero sends 1.
     */
    private void postUpOrDown(final BillIncreaseBean bean) {
        try {
            if (!NetworkHelper.hasConnected()) {
                showToast(StringHelper.getNetworkString());
                dismissDialog();
                return;
            }
            showsDialog();
            RequestHelper.execute(OkGo.<UpOrDownRespBean>post(ServerHelper.buildServer("/Shopplus/Billpurchased/upAndDown")).tag(mContext)
                            .params("goodsId", bean.goodsId)
                            .params("status", 0 != bean.status ? 0 : 1),
                    new Callback<UpOrDownRespBean, Throwable>() {
                        @Override
                        public void onSuccessful(UpOrDownRespBean bean) {
                            try {
                                if (!StatusHandler.statusCodeHandler(mContext, bean)) {
                                    // After a successful change the list reloads from page 1 to
                                    // show the new status, and then the server's message is
                                    // displayed.
                                    onRefresh(srl_container);
                                    showToast(bean.msg);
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
        } catch (Throwable e) {
            Log.e(e.toString());
            dismissDialog();
        }
    }
}
