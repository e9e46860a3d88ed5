/*
 * Shows a paged list of group-buy entries from the server and, depending on the "from" intent
 * extra, either offers actions for each item or lets the user pick one entry and return it to the
 * caller. initData reads the extras, sets up the adapter and the refresh/load-more listener, and
 * starts the first queryData. Each response goes to updateGroupList, which resets or appends to
 * mData according to mPage and then switches the empty view and the refresh gestures. In mode "2"
 * tapping an item selects it, and the bottom button hands its id, title and original price back
 * through setResult. In any other mode a tap opens a bottom sheet whose entries call
 * shareToWechat, downOrUpSelf or getQrcode. mData is shared by the adapter and by every callback;
 * each change to it is followed by an adapter notification.
 */
package com.pribevia.work.merchant.override.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.coding.me.widget.dialog.bottomsheet.BottomSheet;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.pribevia.work.merchant.IntrepidApplication;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.adapter.GroupAdapter;
import com.pribevia.work.merchant.override.api.RequestHelper;
import com.pribevia.work.merchant.override.api.ServerHelper;
import com.pribevia.work.merchant.override.api.bean.origin.BillListBean;
import com.pribevia.work.merchant.override.api.bean.origin.ShareBean;
import com.pribevia.work.merchant.override.api.bean.resp.BillListRespBean;
import com.pribevia.work.merchant.override.api.bean.resp.ShareRespBean;
import com.pribevia.work.merchant.override.api.bean.resp.UpDownRespBean;
import com.pribevia.work.merchant.override.api.bean.wrapper.BillListDataBean;
import com.pribevia.work.merchant.override.base.BaseActivity;
import com.pribevia.work.merchant.override.callback.Callback;
import com.pribevia.work.merchant.override.callback.OnItemListener;
import com.pribevia.work.merchant.override.handler.StringHandler;
import com.pribevia.work.merchant.override.helper.IntentHelper;
import com.pribevia.work.merchant.override.helper.Log;
import com.pribevia.work.merchant.override.helper.NetworkHelper;
import com.pribevia.work.merchant.override.helper.ResourcesHelper;
import com.pribevia.work.merchant.override.helper.SharedHelper;
import com.pribevia.work.merchant.override.helper.StatusHandler;
import com.pribevia.work.merchant.override.helper.StringHelper;
import com.pribevia.work.merchant.override.helper.ViewHelper;
import com.pribevia.work.merchant.override.recycler.Adapter;
import com.pribevia.work.merchant.override.widget.MultipleTitleBar;
import com.pribevia.work.merchant.utils.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * Group management.
 */
public class GroupActivity extends BaseActivity {

    // MARK: Data

    // Activity intent.
    private String mId;
    /**
     * Title of the chosen item, returned to the caller as the "name" extra.
     */
    private String mDesc;
    /**
     * Mode taken from the "from" extra, defaulting to "0". It selects the endpoint, the title, the
     * button text and what an item tap does.
     */
    private String mFrom;
    /**
     * Original price of the chosen item, returned as the "priceBefore" extra.
     */
    private String mPriceBefore;
    // Data.
    private final List<BillListBean> mData = new ArrayList<>();
    /**
     * Declared as the generic Adapter but always created as a GroupAdapter in initData, which is
     * why the cast to GroupAdapter there holds.
     */
    private Adapter mAdapter;
    /**
     * Both shelf-state icons get their bounds set to their intrinsic size in initData; a Drawable
     * needs bounds before it can be drawn.
     */
    private Drawable mDown;
    private Drawable mUp;
    /**
     * One-based page number sent to the server. onRefresh resets it to 1 and onLoadMore increments
     * it. If there is no network, queryData steps it back so the next attempt asks for the same
     * page: a page-3 load started offline returns mPage to 2.
     */
    private int mPage = 1;
    /**
     * Set true by the first item tap in mode "2". Until then the bottom button shows a toast
     * instead of returning a result.
     */
    private boolean isSelected;

    // MARK: View

    View root_container;

    MultipleTitleBar mtb_title;

    TextView title_right_name;

    RecyclerView recyclerView;

    TextView tvNoData;

    /**
     * Handles the bottom button wired by the view binder. Mode "0" opens GroupAddActivity, mode
     * "2" returns the selected item, and other modes do nothing.
     */
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btnAdd) {
            if ("0".equals(mFrom)) {
                startActivity(new Intent(this, GroupAddActivity.class));
            } else if ("2".equals(mFrom)) {
                if (isSelected) {
                    // The activity's own launch intent is reused as the result, so the caller gets
                    // the original extras with id replaced and name and priceBefore added.
                    Intent intent = getIntent();
                    intent.putExtra("id", mId);
                    intent.putExtra("name", mDesc);
                    intent.putExtra("priceBefore", mPriceBefore);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    // Without a selection, the toast text depends on whether the list holds any
                    // items at all.
                    if (mData.isEmpty()) {
                        showToast("当前无可用的秒杀商品");
                    } else {
                        showToast("请选择一个秒杀商品");
                    }
                }
            }
        }
    }

    Button btnAdd;

    SmartRefreshLayout refreshLayout;

    // MARK: Life cycle

    @Override
    public int getContentViewId() {
        // Besides returning the layout resource, this makes the status bar transparent; initData
        // then pads the root view to leave room for it.
        setStatusColor(Color.TRANSPARENT);
        return R.layout.activity_group;
    }

    @Override
    public void initData() {
        // Pads root_container by three quarters of the status-bar height, cast down to an int: a
        // 24-pixel bar gives 18 pixels of padding.
        ViewHelper.setPadding(root_container, (int) (0.75f * ViewHelper.getStatusHeight()));
        mId = IntentHelper.getValue(getIntent(), "id");
        // The extras are read before the title and the adapter are set up, because both depend on
        // mFrom.
        mFrom = IntentHelper.getValue(getIntent(), "from", "0");
        String title = "拼团";
        if ("2".equals(mFrom)) {
            btnAdd.setText("确定选择");
            title = "选择秒杀商品";
        }
        mtb_title.setLeftImage(R.mipmap.icon_left).setTitle(title,
                ResourcesHelper.getDimension(R.dimen.sp_17), Color.parseColor("#333333"));
        mDown = getResources().getDrawable(R.mipmap.xiajia);
        mUp = getResources().getDrawable(R.mipmap.shangjia);
        mDown.setBounds(0, 0, mDown.getIntrinsicWidth(), mDown.getIntrinsicHeight());
        mUp.setBounds(0, 0, mUp.getIntrinsicWidth(), mUp.getIntrinsicHeight());
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter holds mData itself, so items added later only need a notify call to appear.
        // The mode is also passed on to the adapter.
        recyclerView.setAdapter(mAdapter = new GroupAdapter(mContext, mData));
        ((GroupAdapter) mAdapter).setFrom(mFrom);
        mAdapter.setOnItemListener(new OnItemListener.SimpleOnItemListener() {
            @Override
            public void onItemClick(View view, int position) {
                super.onItemClick(view, position);
                // Any exception thrown during the tap, such as a position that is no longer in
                // mData, is logged instead of escaping the listener.
                try {
                    final BillListBean data = mData.get(position);
                    int id = view.getId();
                    // Single selection: every item's isChoosed is cleared before the tapped one is
                    // set, and the whole list is redrawn so the old mark disappears. The chosen
                    // item's id, title and orgPrice are kept for onViewClicked.
                    if ("2".equals(mFrom)) {
                        for (BillListBean billListBean : mData) {
                            billListBean.isChoosed = false;
                        }
                        data.isChoosed = true;
                        mAdapter.notifyDataSetChanged();
                        isSelected = true;
                        mId = data.id;
                        mDesc = data.title;
                        mPriceBefore = data.orgPrice;
                    } else {
                        // Every mode other than "2" opens the action sheet for the tapped item.
                        showOptionWindow(data);
                    }
                } catch (Throwable cause) {
                    Log.e(cause);
                }
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Moves to the next page. If queryData finds no network, it undoes this increment.
                mPage++;
                queryData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Re-enables load-more after an earlier last page. Restarting at page 1 makes
                // updateGroupList clear mData before adding the new items.
                refreshLayout.setNoMoreData(false);
                mPage = 1;
                queryData();
            }
        });
        // First load, with mPage still at 1.
        queryData();
    }

    // MARK: Server

    /**
     * Query group data.
     */
    private void queryData() {
        try {
            // Offline: no request is sent, so both the refresh and load-more indicators are closed
            // here. The page counter is rolled back so the same page is retried, but it never
            // drops below 1.
            if (!NetworkHelper.hasConnected()) {
                showToast(StringHelper.getNetworkString());
                if (mPage > 1) {
                    mPage--;
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            } else {
                // The blocking dialog is shown only while the list is empty. Refreshes and later
                // pages rely on the layout's own indicator.
                if (mData.isEmpty()) {
                    showsDialog();
                }
                // The endpoint depends on the mode; a mode other than "0" or "2" leaves the path
                // empty.
                String url = "";
                if ("0".equals(mFrom)) {
                    url = "/HuiLife_Api/MerchantSideA/GroupBuy.php?action=1";
                } else if ("2".equals(mFrom)) {
                    url = "/HuiLife_Api/MerchantSide/HotSeckillListGB.php";
                }
                final IntrepidApplication application = IntrepidApplication.getInstance();
                // The request is tagged with the context and carries the session id and token from
                // the application singleton, plus the current page.
                final PostRequest<BillListRespBean> request = OkGo.<BillListRespBean>post(ServerHelper.buildServer(url))
                        .tag(mContext)
                        .params("id", application.getId())
                        .params("token", application.getToken())
                        .params("page", mPage);
                RequestHelper.execute(request, new Callback<BillListRespBean, Throwable>() {
                    @Override
                    public void onSuccessful(BillListRespBean data) {
                        try {
                            // When statusCodeHandler returns false the response is used. When it
                            // returns true, paging ends, the empty view is shown and both gestures
                            // are disabled.
                            if (!StatusHandler.statusCodeHandler(mContext, data)) {
                                updateGroupList(data);
                            } else {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                                tvNoData.setVisibility(View.VISIBLE);
                                refreshLayout.setEnableLoadMore(false);
                                refreshLayout.setEnableRefresh(false);
                            }
                        } catch (Throwable cause) {
                            Log.e(cause);
                        }
                        // The dialog and the refresh indicator are closed after either branch,
                        // even when that branch threw.
                        dismissDialog();
                        refreshLayout.finishRefresh();
                    }

                    @Override
                    public void onFailure(Throwable cause) {
                        // A failed request is handled like the error status: the empty view is
                        // shown and refresh and load-more stay disabled until a later successful
                        // load, such as one started by onNewIntent, turns them back on.
                        Log.e(cause);
                        dismissDialog();
                        tvNoData.setVisibility(View.VISIBLE);
                        refreshLayout.finishLoadMoreWithNoMoreData();
                        refreshLayout.finishRefresh();
                        refreshLayout.setEnableLoadMore(false);
                        refreshLayout.setEnableRefresh(false);
                    }
                });
            }
        } catch (Throwable cause) {
            // Catches exceptions thrown while building or starting the request and closes any
            // dialog that was opened.
            Log.e(cause);
            dismissDialog();
        }
    }

    /**
     * Update group data.
     *
     * @param data Group data.
     */
    private void updateGroupList(BillListRespBean data) {
        try {
            // Page 1 replaces the list and any later page appends to it. The list is cleared
            // before the null checks, so a null response to page 1 leaves the list empty.
            if (1 == mPage) {
                mData.clear();
            }
            if (null != data) {
                BillListDataBean dataBean = data.data;
                if (null != dataBean) {
                    List<BillListBean> items = dataBean.items;
                    // A page with items keeps load-more open. An empty or missing item list marks
                    // the end, so page 4 returning no items stops further paging.
                    if (null != items && !items.isEmpty()) {
                        mData.addAll(items);
                        refreshLayout.finishLoadMore();
                    } else {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                    // The empty view and the gestures follow the whole accumulated list, not just
                    // this page, so an empty page 3 after two full pages still shows the list.
                    if (mData.isEmpty()) {
                        tvNoData.setVisibility(View.VISIBLE);
                        refreshLayout.setEnableLoadMore(false);
                        refreshLayout.setEnableRefresh(false);
                    } else {
                        tvNoData.setVisibility(View.GONE);
                        refreshLayout.setEnableLoadMore(true);
                        refreshLayout.setEnableRefresh(true);
                    }
                }
            }
            // The adapter is notified even when the response or its data is null, so a cleared
            // page-1 list is still redrawn.
            if (null != mAdapter) {
                mAdapter.notifyDataSetChanged();
            }
        } catch (Throwable cause) {
            Log.e(cause);
        }
    }

    // MARK: Dialog

    /**
     * Modify window.
     */
    private void showExtendWindow(final BillListBean bean) {
        try {
            // Builds a full-screen popup from layout_option. The first and second options are
            // hidden along with view_one and view_six, so only the third option and the back entry
            // remain.
            View view = View.inflate(mContext, R.layout.layout_option, null);
            final PopupWindow mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            TextView tv_first = view.findViewById(R.id.tv_first);
            TextView tv_second = view.findViewById(R.id.tv_second);
            TextView tv_thr = view.findViewById(R.id.tv_thr);
            TextView tv_back = view.findViewById(R.id.tv_back);
            View view_one = view.findViewById(R.id.view_one);
            View view_six = view.findViewById(R.id.view_six);
            RelativeLayout rl_view = view.findViewById(R.id.rl_view);
            tv_first.setVisibility(View.GONE);
            view_one.setVisibility(View.GONE);
            tv_second.setVisibility(View.GONE);
            view_six.setVisibility(View.GONE);
            // upState "0" selects one label and any other value, including null, selects the
            // other. showOptionWindow splits on upState the same way.
            tv_thr.setText(TextUtils.equals("0", bean.upState) ? "上架" : "下架");
            // One listener serves every clickable view. Only tv_thr triggers the state change, and
            // any click, including one on rl_view, dismisses the popup.
            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (v.getId() == R.id.tv_thr) {
                        downOrUpSelf(bean.id, bean.proId, bean.upState);
                    }
                    mPopupWindow.dismiss();
                }
            };
            tv_first.setOnClickListener(listener);
            tv_second.setOnClickListener(listener);
            tv_thr.setOnClickListener(listener);
            tv_back.setOnClickListener(listener);
            rl_view.setOnClickListener(listener);
            // The back key is handled on the content view because the popup takes focus. It
            // dismisses the popup only while it is showing and then consumes the event.
            view.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if (KeyEvent.KEYCODE_BACK == keyCode && mPopupWindow.isShowing()) {
                        mPopupWindow.dismiss();
                        return true;
                    }
                    return false;
                }
            });
            mPopupWindow.setFocusable(true);
            // The translucent background dims the activity behind the full-screen popup.
            mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#66000000")));
            mPopupWindow.setClippingEnabled(false);
            // Shown at the bottom of the decor view and raised by the virtual navigation bar
            // height when one exists. Clipping is disabled, so the window may extend past the
            // screen bounds.
            mPopupWindow.showAtLocation(mContext.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0,
                    ViewHelper.hasNavigationBar() ? ViewHelper.getVirtualHeight() : 0);
        } catch (Throwable cause) {
            Log.e(cause);
        }
    }

    /**
     * Modify window.
     */
    private void showOptionWindow(final BillListBean billListBean) {
        try {
            BottomSheet.BottomGridSheetBuilder builder = new BottomSheet.BottomGridSheetBuilder(this);
            // The two share entries come first, then one shelf entry chosen by upState, then the
            // QR-code entry. The click handler compares each item's tag against these same
            // strings, so labels and comparisons must be changed together.
            builder.setIsShowButton(false)
                    .addItem(R.mipmap.share_pyq, "微信朋友圈", 0)
                    .addItem(R.mipmap.share_wx, "微信好友", 0);
            // String.valueOf turns a null upState into "null", which falls to the else branch.
            if (TextUtils.equals("0", String.valueOf(billListBean.upState))) {
                builder.addItem(R.mipmap.shangjia, "上架", 0);
            } else {
                builder.addItem(R.mipmap.xiajia, "下架", 0);
            }
            builder.addItem(R.mipmap.qrcode, "二维码下载", 0);
            builder.setOnSheetItemClickListener((dialog, itemView) -> {
                String tag = (String) itemView.getTag();
                if ("微信朋友圈".equals(tag)) {
                    // A non-empty wechatMoments value is shown as a toast, and the share request
                    // runs only when it is empty. The friends and QR-code entries follow the same
                    // pattern with getFriends and qrCode.
                    if (StringHandler.isEmpty(billListBean.wechatMoments)) {
                        shareToWechat(billListBean.proId, 0);
                    } else {
                        showToast(billListBean.wechatMoments);
                    }
                } else if ("微信好友".equals(tag)) {
                    String friends = billListBean.getFriends();
                    if (StringHandler.isEmpty(friends)) {
                        shareToWechat(billListBean.proId, 1);
                    } else {
                        showToast(friends);
                    }
                } else if ("上架".equals(tag) || "下架".equals(tag)) {
                    // Both shelf labels lead to the same call. The current upState is sent, and
                    // the server's response supplies the new state.
                    downOrUpSelf(billListBean.id, billListBean.proId, billListBean.upState);
                } else if ("二维码下载".equals(tag)) {
                    if (StringHandler.isEmpty(billListBean.qrCode)) {
                        getQrcode(billListBean.proId);
                    } else {
                        showToast(billListBean.qrCode);
                    }
                }
                // The sheet is dismissed after every tap, including taps whose tag matches none of
                // the cases.
                dialog.dismiss();
            });
            builder.build().show();
        } catch (Throwable cause) {
            Log.e(cause);
        }
    }

    // MARK: Server

    /**
     * Get qrcode.
     *
     * @param proId Product id.
     */
    private void getQrcode(final String proId) {
        try {
            if (!NetworkHelper.hasConnected()) {
                Toast.makeText(mContext, StringHelper.getNetworkString(), Toast.LENGTH_SHORT).show();
            } else {
                showsDialog();
                // Uses Config.ID and Config.TOKEN as credentials and sends a fixed type of 6 with
                // the product id.
                final PostRequest<ShareRespBean> request = OkGo.<ShareRespBean>post(ServerHelper.buildServer("/Shopplus/Shareinfo/getXcxErWeiMa"))
                        .tag(mContext)
                        .params("id", Config.ID)
                        .params("token", Config.TOKEN)
                        .params("proId", proId)
                        .params("type", 6);
                RequestHelper.execute(request, new Callback<ShareRespBean, Throwable>() {
                    @Override
                    public void onSuccessful(ShareRespBean data) {
                        try {
                            if (!StatusHandler.statusCodeHandler(mContext, data)) {
                                ShareBean shareBean = data.data;
                                if (null != shareBean) {
                                    final String erweimaUrl = shareBean.erweimaUrl;
                                    // An empty URL shows a retry toast and returns early. The
                                    // dialog is closed here because the return skips the close
                                    // below.
                                    if (TextUtils.isEmpty(erweimaUrl)) {
                                        showToast("请稍后重试");
                                        dismissDialog();
                                        return;
                                    }
                                    // The returned QR image URL is passed to MediaPreviewActivity
                                    // in the "data" extra.
                                    Intent intent = new Intent(mContext, MediaPreviewActivity.class);
                                    intent.putExtra("data", erweimaUrl);
                                    startActivity(intent);
                                }
                            }
                        } catch (Throwable cause) {
                            Log.e(cause);
                        }
                        dismissDialog();
                    }

                    @Override
                    public void onFailure(Throwable cause) {
                        Log.e(cause);
                        showToast("请稍后重试");
                        dismissDialog();
                    }
                });
            }
        } catch (Throwable cause) {
            Log.e(cause);
        }
    }

    /**
     * Shelves and sold out.
     *
     * @param id      Group buy id.
     * @param proId   Product id.
     * @param upState Current shelf state.
     */
    private void downOrUpSelf(final String id, final String proId, String upState) {
        try {
            if (!NetworkHelper.hasConnected()) {
                showToast(StringHelper.getNetworkString());
                dismissDialog();
            } else {
                showsDialog();
                IntrepidApplication application = IntrepidApplication.getInstance();
                final PostRequest<UpDownRespBean> request = OkGo.<UpDownRespBean>post(ServerHelper.buildServer("/HuiLife_Api/MerchantSideA/GroupBuy.php?action=3"))
                        .tag(mContext)
                        .params("id", application.getId())
                        .params("token", application.getToken())
                        .params("grpBuyId", id)
                        .params("proId", proId)
                        .params("state", upState);
                RequestHelper.execute(request, new Callback<UpDownRespBean, Throwable>() {
                    @Override
                    public void onSuccessful(UpDownRespBean data) {
                        try {
                            if (!StatusHandler.statusCodeHandler(mContext, data)) {
                                // Finds the entry whose id matches the group-buy id that was sent,
                                // copies the returned state, stateCode and upState onto it, calls
                                // rebuild with the response bean, and redraws only that row by
                                // index. The loop stops at the first match, and a null response
                                // bean leaves the row unchanged.
                                for (int i = 0; i < mData.size(); i++) {
                                    BillListBean billListBean = mData.get(i);
                                    if (null == billListBean) {
                                        continue;
                                    }
                                    if (StringHandler.equals(id, billListBean.id)) {
                                        BillListBean dataBean = data.data;
                                        if (null != dataBean) {
                                            billListBean.state = dataBean.state;
                                            billListBean.stateCode = dataBean.stateCode;
                                            billListBean.upState = dataBean.upState;
                                            billListBean.rebuild(dataBean);
                                            mAdapter.notifyItemChanged(i);
                                        }
                                        break;
                                    }
                                }
                            }
                        } catch (Throwable cause) {
                            Log.e(cause);
                        }
                        dismissDialog();
                    }

                    @Override
                    public void onFailure(Throwable cause) {
                        Log.e(cause);
                        dismissDialog();
                    }
                });
            }
        } catch (Throwable cause) {
            Log.e(cause);
            dismissDialog();
        }
    }

    /**
     * Share to wechat.
     *
     * @param proId   Product id.
     * @param bizType Moments: 0, friends: 1.
     */
    private void shareToWechat(final String proId, final int bizType) {
        try {
            if (!NetworkHelper.hasConnected()) {
                Toast.makeText(mContext, StringHelper.getNetworkString(), Toast.LENGTH_SHORT).show();
            } else {
                showsDialog();
                // bizType 0 requests a poster and later uses imgUrl. Any other value requests
                // share info and uses pic together with title, content, link and path.
                String tag = 0 == bizType ? "/Shopplus/Shareinfo/getBusinessPoster" : "/Shopplus/Shareinfo/getShareInfo";
                final PostRequest<ShareRespBean> request = OkGo.<ShareRespBean>post(ServerHelper.buildServer(tag))
                        .tag(mContext)
                        .params("id", Config.ID)
                        .params("token", Config.TOKEN)
                        .params("proId", proId)
                        .params("type", 6);
                RequestHelper.execute(request, new Callback<ShareRespBean, Throwable>() {
                    @Override
                    public void onSuccessful(ShareRespBean data) {
                        try {
                            if (!StatusHandler.statusCodeHandler(mContext, data)) {
                                final ShareBean shareBean = data.data;
                                if (null != shareBean) {
                                    String imgUrl;
                                    if (0 == bizType) {
                                        imgUrl = shareBean.imgUrl;
                                    } else {
                                        imgUrl = shareBean.pic;
                                    }

                                    // Without an image nothing can be shared, so a retry toast is
                                    // shown and the dialog closed before returning.
                                    if (TextUtils.isEmpty(imgUrl)) {
                                        showToast("请稍后重试");
                                        dismissDialog();
                                        return;
                                    }
                                    final String finalImgUrl = imgUrl;
                                    // The bitmap loads asynchronously, so sharing happens in
                                    // onResourceReady after onSuccessful has already returned.
                                    // Passing the Activity to Glide ties the load to that
                                    // activity's lifecycle.
                                    Glide.with((Activity) mContext).asBitmap().load(finalImgUrl).into(new SimpleTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                                            dismissDialog();
                                            // Type 0 shares the bitmap as a picture. Otherwise the
                                            // bitmap goes into shareMiniProgram together with the
                                            // bean's title, content, link and path.
                                            if (0 == bizType) {
                                                SharedHelper.shareWXPic(false, bitmap);
                                            } else {
                                                SharedHelper.shareMiniProgram(shareBean.title, shareBean.content, bitmap, shareBean.link, shareBean.path);
                                            }
                                        }

                                        // If the image fails to load, only the dialog is closed
                                        // and no message is shown.
                                        @Override
                                        public void onLoadFailed(Drawable errorDrawable) {
                                            super.onLoadFailed(errorDrawable);
                                            dismissDialog();
                                        }
                                    });
                                }
                            }
                        } catch (Throwable cause) {
                            Log.e(cause);
                        }
                        dismissDialog();
                    }

                    @Override
                    public void onFailure(Throwable cause) {
                        Log.e(cause);
                        showToast("请稍后重试");
                        dismissDialog();
                    }
                });
            }
        } catch (Throwable cause) {
            Log.e(cause);
        }
    }

    // MARK: Override

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new launch intent restarts at page 1, so updateGroupList replaces the list instead of
        // appending to it.
        mPage = 1;
        queryData();
    }
}
