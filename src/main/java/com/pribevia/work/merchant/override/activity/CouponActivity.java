/*
 * Shows a paged list of coupons whose behavior depends on the "from" intent extra. In mode "0" a
 * tap opens a bottom sheet of share, preview, shelf and code actions. In mode "1" the list holds
 * extension entries and a tap opens the extension screen. In mode "2" a tap selects one coupon and
 * the bottom button returns it to the caller as a result. initData wires the title, adapter and
 * refresh listener and then starts the first load through queryData, which picks the loader and
 * endpoint by mode. The network actions follow one pattern (connectivity check, progress dialog,
 * post with Config.ID and Config.TOKEN, StatusHandler screening, dialog dismissal in the
 * callbacks), and the shelf and extension-status actions reset mPage to 1 and reload the shared
 * mList afterward.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.coding.me.widget.dialog.bottomsheet.BottomSheet;
import com.lzy.okgo.OkGo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.adapter.CouponAdapter;
import com.pribevia.work.merchant.override.api.RequestHelper;
import com.pribevia.work.merchant.override.api.ServerHelper;
import com.pribevia.work.merchant.override.api.bean.base.BaseRespBean;
import com.pribevia.work.merchant.override.api.bean.origin.CouponBean;
import com.pribevia.work.merchant.override.api.bean.origin.ShareBean;
import com.pribevia.work.merchant.override.api.bean.origin.UserInfoBean;
import com.pribevia.work.merchant.override.api.bean.resp.CouponRespBean;
import com.pribevia.work.merchant.override.api.bean.resp.ShareRespBean;
import com.pribevia.work.merchant.override.api.bean.resp.UserInfoRespBean;
import com.pribevia.work.merchant.override.base.BaseActivity;
import com.pribevia.work.merchant.override.callback.Callback;
import com.pribevia.work.merchant.override.handler.StringHandler;
import com.pribevia.work.merchant.override.helper.IntentHelper;
import com.pribevia.work.merchant.override.helper.Log;
import com.pribevia.work.merchant.override.helper.NetworkHelper;
import com.pribevia.work.merchant.override.helper.ResourcesHelper;
import com.pribevia.work.merchant.override.helper.SharedHelper;
import com.pribevia.work.merchant.override.helper.StatusHandler;
import com.pribevia.work.merchant.override.helper.StringHelper;
import com.pribevia.work.merchant.override.helper.ViewHelper;
import com.pribevia.work.merchant.override.widget.MultipleTitleBar;
import com.pribevia.work.merchant.utils.Config;

import java.util.ArrayList;
import java.util.List;

public class CouponActivity extends BaseActivity {

    @BindView(R.id.root_container)
    View root_container;
    @BindView(R.id.mtb_title)
    MultipleTitleBar mtb_title;
    @BindView(R.id.title_right_name)
    TextView title_right_name;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.btn_add)
    Button btnAdd;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private CouponAdapter mAdapter;

    /**
     * The same list instance is handed to the adapter in initData, so loads mutate it in place and
     * then call notifyDataSetChanged instead of giving the adapter a new list.
     */
    private List<CouponBean> mList = new ArrayList<>();
    /**
     * One-based page index sent as "page": page 1 replaces the list contents, higher pages append,
     * and a failed later page steps back by one.
     */
    private int mPage = 1;
    /**
     * Mode read from the "from" extra with default "0"; only "0", "1" and "2" are handled, and
     * with any other value queryData sends no request.
     */
    private String mFrom;
    private Drawable mDown;
    private Drawable mUp;
    /**
     * Set on the first pull-to-refresh and not cleared anywhere in this class, so from then on
     * page-1 loads skip the blocking progress dialog.
     */
    private boolean isRefresh;
    /**
     * Becomes true only after a mode-"2" tap selects a coupon; the bottom button returns no result
     * until then.
     */
    private boolean isSelected;
    /**
     * Starts as the "id" extra and is overwritten by the selected coupon's couponId; returned
     * together with mDesc and mPrice.
     */
    private String mId;
    private String mDesc;
    private String mPrice;

    @Override
    public int getContentViewId() {
        setStatusColor(0);
        return R.layout.activity_coupon;
    }

    @Override
    public void initData() {
        // Top padding is three quarters of the status bar height, with the int cast truncating,
        // e.g. 75 px gives 56.25 and then 56.
        ViewHelper.setPadding(root_container, (int) (ViewHelper.getStatusHeight() * 0.75f));

        mtb_title.setLeftImage(R.mipmap.icon_left)
                .setTitle("买单代金券", ResourcesHelper.getDimension(R.dimen.sp_17), Color.parseColor("#333333"));

        mFrom = IntentHelper.getValue(getIntent(), "from", "0");
        mId = IntentHelper.getValue(getIntent(), "id", "");
        // Only mode "2" relabels the bottom button, because there it confirms the selection
        // instead of opening an add screen.
        if ("2".equals(mFrom)) {
            btnAdd.setText("确定");
        }

        mDown = getResources().getDrawable(R.mipmap.xiajia);
        mUp = getResources().getDrawable(R.mipmap.shangjia);
        mDown.setBounds(0, 0, mDown.getIntrinsicWidth(), mDown.getIntrinsicHeight());
        mUp.setBounds(0, 0, mUp.getIntrinsicWidth(), mUp.getIntrinsicHeight());


        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setNestedScrollingEnabled(false);
        // The adapter receives mFrom as well as the shared list, so item rendering can differ by
        // mode.
        mAdapter = new CouponAdapter(R.layout.item_coupon, mList, mFrom);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The whole handler is wrapped so an exception from a stale position or a null
                // bean is logged instead of crashing the tap.
                try {
                    // Mode "1" is matched first, so taps in that mode open the extension screen
                    // with from 0 and the tapped entry's extenId.
                    if ("1".equals(mFrom)) {
                        startActivity(new Intent(mContext, HUICardExtendActivity.class)
                                .putExtra("from", 0)
                                .putExtra("extendId", mList.get(position).extenId));
                    } else if ("2".equals(mFrom)) {
                        CouponBean bean = mList.get(position);
                        // Beans with isExtConupon equal to 1 can't be chosen, and tapping one
                        // leaves any earlier choice in place.
                        if (position < mList.size() && bean != null && 1 != bean.isExtConupon) {
                            // Selection is single: every bean's flag is cleared before the tapped
                            // one is set, e.g. tapping item 2 after item 0 leaves only item 2
                            // marked.
                            for (CouponBean bean1 : mList) {
                                bean1.isChoosed = false;
                            }
                            bean.isChoosed = true;
                            mAdapter.notifyDataSetChanged();
                            isSelected = true;
                            // The chosen coupon's id, display text and price are kept for
                            // onViewClicked to put into the result.
                            mId = bean.couponId;
                            mDesc = bean.echoDisplay;
                            mPrice = bean.price;
                        }
                    } else if (position < mList.size() && mList.get(position) != null) {
                        if ("0".equals(mFrom)) {
                            // Mode "0" opens the action sheet for the tapped coupon.
                            showOptionWindow(mList.get(position));
                        } else if ("1".equals(mFrom)) {
                            showExtendWindow(mList.get(position));
                        }
                    }
                } catch (Throwable e) {
                    Log.e(e.toString());
                }
            }
        });

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isRefresh = true;
                // Pull-to-refresh reopens paging after an earlier no-more-data state and restarts
                // at page 1; the old items are cleared only when the page-1 response succeeds.
                refreshLayout.setNoMoreData(false);
                mPage = 1;
                queryData();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Requests the next page; if it fails, onFailure steps mPage back, e.g. page 3
                // failing leaves 2, so the next load-more asks for 3 again.
                mPage++;
                queryData();
            }
        });

        // First load for the current mode, made after the adapter and listeners are in place so
        // its callbacks can update them.
        queryData();
    }


    /**
     * Reuses the generic option layout with only the third entry and the back entry visible. The
     * third entry pauses the extension of the given bean, and a click on any wired view, including
     * the rlView backdrop, dismisses the window.
     */
    private void showExtendWindow(CouponBean bean) {
        try {
            final PopupWindow popupWindow;
            View customView = View.inflate(mContext, R.layout.layout_option, null);
            popupWindow = new PopupWindow(customView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            TextView tvFirst = customView.findViewById(R.id.tv_first);
            TextView tvSecond = customView.findViewById(R.id.tv_second);
            TextView tvThr = customView.findViewById(R.id.tv_thr);
            TextView tvBack = customView.findViewById(R.id.tv_back);
            View viewOne = customView.findViewById(R.id.view_one);
            View viewSecond = customView.findViewById(R.id.view_second);
            RelativeLayout rlView = customView.findViewById(R.id.rl_view);

            tvFirst.setVisibility(View.GONE);
            tvSecond.setVisibility(View.GONE);
            viewOne.setVisibility(View.GONE);
            viewSecond.setVisibility(View.GONE);
            tvThr.setText("暂停推广");
            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    switch (view.getId()) {
                        case R.id.tv_thr:
                            // Passes the bean's current isExten value unchanged; stopExtend sends
                            // it as the "isExten" parameter.
                            stopExtend(bean.extenId, bean.isExten);
                            break;
                    }
                    popupWindow.dismiss();
                }
            };
            tvFirst.setOnClickListener(listener);
            tvSecond.setOnClickListener(listener);
            tvThr.setOnClickListener(listener);
            tvBack.setOnClickListener(listener);
            rlView.setOnClickListener(listener);
            // The key listener closes the window on back while it is showing; setFocusable(true)
            // below lets the popup receive key events.
            customView.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if (KeyEvent.KEYCODE_BACK == keyCode && popupWindow.isShowing()) {
                        popupWindow.dismiss();
                        return true;
                    }
                    return false;
                }
            });
            popupWindow.setFocusable(true);
            // Translucent black backdrop that dims the screen behind the options.
            popupWindow.setBackgroundDrawable(new ColorDrawable(0x20000000));
            popupWindow.setClippingEnabled(false);
            // Anchored to the bottom of the decor view and lifted by the navigation bar height
            // when one exists; clipping is off so the full-screen popup may extend beyond the
            // window bounds.
            popupWindow.showAtLocation(mContext.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,
                    0, ViewHelper.hasNavigationBar() ? ViewHelper.getVirtualHeight() : 0);
        } catch (Throwable e) {
            Log.e(e.toString());
        }
    }

    private void showOptionWindow(CouponBean bean) {
        try {
            BottomSheet.BottomGridSheetBuilder gridSheetBuilder = new BottomSheet.BottomGridSheetBuilder(this);
            gridSheetBuilder.setIsShowButton(false)
                    .addItem(R.mipmap.share_pyq, "微信朋友圈", 0)
                    .addItem(R.mipmap.share_wx, "微信好友", 0)
                    .addItem(R.mipmap.yulan, "预览", 0);
            // State 0 offers the put-on-shelf item and any other state the take-off item; both
            // call downOrUpSelf with the current state.
            if (bean.state == 0) {
                gridSheetBuilder.addItem(R.mipmap.shangjia, "上架", 0);
            } else {
                gridSheetBuilder.addItem(R.mipmap.xiajia, "下架", 0);
            }
            gridSheetBuilder.addItem(R.mipmap.qrcode, "二维码下载", 1);
            gridSheetBuilder.setOnSheetItemClickListener((dialog, itemView) -> {
                // Clicks are dispatched by comparing the item's tag against the same label texts
                // passed to addItem above.
                String tag = (String) itemView.getTag();
                if ("微信朋友圈".equals(tag)) {
                    // A non-empty message field on the bean is shown as a toast instead of running
                    // the action; only an empty one triggers the request. The friends and code
                    // items follow the same rule.
                    if (StringHandler.isEmpty(bean.wechatMoments)) {
                        // Moments uses type 0 (poster image share) and friends type 1 (share
                        // card), see shareToWechat.
                        shareToWechat(bean.couponId, 0);
                    } else
                        showToast(bean.wechatMoments);
                } else if ("微信好友".equals(tag)) {
                    if (StringHandler.isEmpty(bean.friendCircle)) {
                        shareToWechat(bean.couponId, 1);
                    } else
                        showToast(bean.friendCircle);
                } else if ("上架".equals(tag) || "下架".equals(tag)) {
                    downOrUpSelf(bean.couponId, bean.state);
                } else if ("二维码下载".equals(tag)) {
                    if (StringHandler.isEmpty(bean.qrCode)) {
                        getQrcode(bean.couponId);
                    } else
                        showToast(bean.qrCode);
                } else if ("预览".equals(tag)) {
                    queryUrl(bean.couponId);
                }
                // The sheet closes after any item, including a tag that matched none of the
                // labels.
                dialog.dismiss();
            });
            gridSheetBuilder.build().show();
        } catch (Throwable e) {
            Log.e(e.toString());
        }
    }

    /**
     * Requests a code image URL for the coupon and opens it in MediaPreviewActivity under the
     * "data" extra; an empty URL gives a retry toast.
     */
    private void getQrcode(String proId) {
        try {
            if (!NetworkHelper.hasConnected()) {
                Toast.makeText(mContext, StringHelper.getNetworkString(), Toast.LENGTH_SHORT).show();
            } else {
                showsDialog();
                RequestHelper.execute(OkGo.<ShareRespBean>post(ServerHelper.buildServer("/Shopplus/Shareinfo/getXcxErWeiMa"))
                        .tag(mContext)
                        .params("id", Config.ID)
                        .params("token", Config.TOKEN)
                        .params("proId", proId)
                        .params("type", 1), new Callback<ShareRespBean, Throwable>() {
                    @Override
                    public void onSuccessful(ShareRespBean o) {
                        try {
                            if (!StatusHandler.statusCodeHandler(mContext, o)) {
                                ShareBean data = o.data;
                                if (null != data) {
                                    String erweimaUrl = data.erweimaUrl;
                                    // The early return skips the dismissDialog at the end of
                                    // onSuccessful, so the dialog is dismissed here first.
                                    if (TextUtils.isEmpty(erweimaUrl)) {
                                        showToast("请稍后重试");
                                        dismissDialog();
                                        return;
                                    }
                                    Intent intent = new Intent();
                                    intent.setClass(mContext, MediaPreviewActivity.class);
                                    intent.putExtra("data", erweimaUrl);
                                    startActivity(intent);
                                }
                            }
                        } catch (Throwable e) {
                            Log.e(e.toString());
                        }
                        dismissDialog();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        Log.e(e.toString());
                        showToast("请稍后重试");
                        dismissDialog();
                    }
                });
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * Toggles an extension's status. On success the server message is shown and the list reloads
     * from page 1; on a status error only the message is shown; a transport failure just closes
     * the dialog.
     */
    private void stopExtend(String extenId, int isExten) {
        try {
            if (!NetworkHelper.hasConnected()) {
                Toast.makeText(mContext, StringHelper.getNetworkString(), Toast.LENGTH_SHORT).show();
            } else {
                showsDialog();
                RequestHelper.execute(OkGo.<CouponRespBean>post(ServerHelper.buildServer("/Shopplus/Extencoupon/changeExtenStatus"))
                        .tag(mContext)
                        .params("id", Config.ID)
                        .params("token", Config.TOKEN)
                        .params("extenId", extenId)
                        .params("isExten", isExten)
                        .params("type", 1), new Callback<CouponRespBean, Throwable>() {
                    @Override
                    public void onSuccessful(CouponRespBean o) {
                        try {
                            if (!StatusHandler.statusCodeHandler(mContext, o)) {
                                showToast(o.msg);
                                mPage = 1;
                                queryData();
                            } else {
                                showToast(o.msg);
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

    /**
     * Fetches the preview URL for a coupon and opens PreviewActivity with it and from "3"; an
     * empty URL gives a retry toast.
     */
    private void queryUrl(String couponId) {
        try {
            if (!NetworkHelper.hasConnected()) {
                Toast.makeText(mContext, StringHelper.getNetworkString(), Toast.LENGTH_SHORT).show();
            } else {
                showsDialog();
                RequestHelper.execute(OkGo.<UserInfoRespBean>post(ServerHelper.buildServer("/Shopplus/Couponmanager/getJumpUrl"))
                        .tag(mContext)
                        .params("id", Config.ID)
                        .params("token", Config.TOKEN)
                        .params("couonId", couponId), new Callback<UserInfoRespBean, Throwable>() {
                    @Override
                    public void onSuccessful(UserInfoRespBean o) {
                        try {
                            if (!StatusHandler.statusCodeHandler(mContext, o)) {
                                UserInfoBean data = o.data;
                                if (null != data) {
                                    String url = data.url;
                                    if (!TextUtils.isEmpty(url)) {
                                        startActivity(new Intent(mContext, PreviewActivity.class)
                                                .putExtra("url", url)
                                                .putExtra("from", "3"));
                                    } else showToast("请稍后重试");
                                }
                            }
                        } catch (Throwable e) {
                            Log.e(e);
                        }
                        dismissDialog();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        Log.e(e);
                        dismissDialog();
                    }
                });
            }
        } catch (Throwable e) {
            dismissDialog();
            Log.e(e);
        }
    }

    /**
     * Routes loads by mode: "0" and "2" share the marketing loader with different endpoints, "1"
     * uses the extension loader, and other values load nothing.
     */
    private void queryData() {
        if ("0".equals(mFrom) || "2".equals(mFrom)) {
            queryData4Marketing();
        } else if ("1".equals(mFrom)) {
            queryData4Extend();
        }
    }

    private void queryData4Marketing() {
        try {
            if (!NetworkHelper.hasConnected()) {
                Toast.makeText(mContext, StringHelper.getNetworkString(), Toast.LENGTH_SHORT).show();
            } else {
                // The blocking dialog is shown only for a page-1 load while isRefresh is still
                // false; later pages and pulls rely on the refresh layout's own indicators.
                if (mPage == 1 && !isRefresh) {
                    showsDialog();
                }
                String url = "";
                if ("0".equals(mFrom)) {
                    url = "/Shopplus/Couponmanager/getCouponList";
                } else if ("2".equals(mFrom)) {
                    url = "/Shopplus/Couponmanager/getExtConuponList";
                }
                RequestHelper.execute(OkGo.<CouponRespBean>post(ServerHelper.buildServer(url))
                        .tag(mContext)
                        .params("id", Config.ID)
                        .params("token", Config.TOKEN)
                        .params("page", mPage), new Callback<CouponRespBean, Throwable>() {
                    @Override
                    public void onSuccessful(CouponRespBean o) {
                        try {
                            if (!StatusHandler.statusCodeHandler(mContext, o)) {
                                // A null data object throws here and is caught, leaving the list
                                // unchanged while the dialog and refresh header still close below.
                                List<CouponBean> couponDatas = o.data.couponDatas;
                                // Clearing waits for a good response, so the previous items stay
                                // on screen during a reload.
                                if (1 == mPage) {
                                    mList.clear();
                                }
                                // An empty or missing page ends paging, e.g. page 3 with no items
                                // marks no more data while pages 1 and 2 stay listed.
                                if (null != couponDatas && !couponDatas.isEmpty()) {
                                    mList.addAll(couponDatas);
                                    refreshLayout.finishLoadMore();
                                } else {
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                }
                                mAdapter.notifyDataSetChanged();
                                // The empty label and both gestures follow the accumulated list,
                                // not only this page: refresh and load-more are turned off only
                                // when nothing is listed at all.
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
                                // A status error keeps the current items but turns both gestures
                                // off and shows the empty label over them.
                                refreshLayout.setEnableLoadMore(false);
                                refreshLayout.setEnableRefresh(false);
                                tvNoData.setVisibility(View.VISIBLE);
                            }
                        } catch (Throwable e) {
                            Log.e(e.toString());
                        }
                        // These run outside the try so the dialog and the refresh header close
                        // even when handling the response threw.
                        dismissDialog();
                        refreshLayout.finishRefresh();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        Log.e(e.toString());
                        dismissDialog();
                        // A failed later page rolls mPage back; finishLoadMore(false) ends the
                        // load-more animation as a failure without marking no more data.
                        if (mPage > 1) {
                            mPage--;
                            refreshLayout.finishLoadMore(false);
                            refreshLayout.finishRefresh();
                            return;
                        }
                        tvNoData.setVisibility(View.VISIBLE);
                        // A network failure on the first page ends paging and disables both
                        // gestures, exactly as an empty result does.
                        refreshLayout.finishLoadMoreWithNoMoreData();
                        refreshLayout.finishRefresh();
                        refreshLayout.setEnableLoadMore(false);
                        refreshLayout.setEnableRefresh(false);
                    }
                });
            }
        } catch (Throwable e) {
            Log.e(e.toString());
            dismissDialog();
        }
    }

    private void queryData4Extend() {
        try {
            if (!NetworkHelper.hasConnected()) {
                Toast.makeText(mContext, StringHelper.getNetworkString(), Toast.LENGTH_SHORT).show();
            } else {
                if (mPage == 1 && !isRefresh) {
                    showsDialog();
                }
                RequestHelper.execute(OkGo.<CouponRespBean>post(ServerHelper.buildServer("/Shopplus/Extencoupon/getExtenList"))
                        .tag(mContext)
                        .params("id", Config.ID)
                        .params("token", Config.TOKEN)
                        .params("page", mPage), new Callback<CouponRespBean, Throwable>() {
                    @Override
                    public void onSuccessful(CouponRespBean o) {
                        try {
                            if (!StatusHandler.statusCodeHandler(mContext, o)) {
                                // Extension entries arrive under extenDatas rather than
                                // couponDatas but fill the same shared list.
                                List<CouponBean> extenDatas = o.data.extenDatas;
                                if (1 == mPage) {
                                    mList.clear();
                                }
                                if (null != extenDatas && !extenDatas.isEmpty()) {
                                    mList.addAll(extenDatas);
                                    refreshLayout.finishLoadMore();
                                } else {
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                }
                                mAdapter.notifyDataSetChanged();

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
                                // Unlike the marketing loader, a status error here also marks no
                                // more data before disabling both gestures.
                                refreshLayout.finishLoadMoreWithNoMoreData();
                                tvNoData.setVisibility(View.VISIBLE);
                                refreshLayout.setEnableLoadMore(false);
                                refreshLayout.setEnableRefresh(false);
                            }
                        } catch (Throwable e) {
                            Log.e(e.toString());
                        }
                        dismissDialog();
                        refreshLayout.finishRefresh();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        Log.e(e.toString());
                        dismissDialog();
                        // Same rollback as the marketing loader, e.g. page 4 failing leaves mPage
                        // at 3.
                        if (mPage > 1) {
                            mPage--;
                            refreshLayout.finishLoadMore(false);
                            refreshLayout.finishRefresh();
                            return;
                        }
                        tvNoData.setVisibility(View.VISIBLE);
                        refreshLayout.finishLoadMoreWithNoMoreData();
                        refreshLayout.finishRefresh();
                        refreshLayout.setEnableLoadMore(false);
                        refreshLayout.setEnableRefresh(false);
                    }
                });
            }
        } catch (Throwable e) {
            Log.e(e.toString());
            dismissDialog();
        }
    }

    /**
     * Sends the coupon's current state as "status". On success the message is shown and the list
     * reloads from page 1; a status error is left to StatusHandler alone.
     */
    private void downOrUpSelf(String couponId, int status) {
        try {
            if (!NetworkHelper.hasConnected()) {
                Toast.makeText(mContext, StringHelper.getNetworkString(), Toast.LENGTH_SHORT).show();
            } else {
                showsDialog();
                RequestHelper.execute(OkGo.<BaseRespBean>post(ServerHelper.buildServer("/Shopplus/Couponmanager/lowerShelf"))
                        .tag(mContext)
                        .params("id", Config.ID)
                        .params("token", Config.TOKEN)
                        .params("couonId", couponId)
                        .params("status", status), new Callback<BaseRespBean, Throwable>() {
                    @Override
                    public void onSuccessful(BaseRespBean o) {
                        try {
                            if (!StatusHandler.statusCodeHandler(mContext, o)) {
                                showToast(o.msg);
                                mPage = 1;
                                queryData();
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

    @OnClick(R.id.btn_add)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_add) {
            // Mode "0" opens the add screen and mode "1" the extension screen with from 0; neither
            // waits for a result.
            if ("0".equals(mFrom)) {
                startActivity(new Intent(this, CouponAddActivity.class));
            } else if ("1".equals(mFrom)) {
                startActivity(new Intent(this, HUICardExtendActivity.class)
                        .putExtra("from", 0));
            } else if ("2".equals(mFrom)) {
                if (isSelected) {
                    // The launching intent is reused, so its original extras go back too, with id,
                    // name and price set to the selected coupon's values.
                    Intent intent = getIntent();
                    intent.putExtra("id", mId);
                    intent.putExtra("name", mDesc);
                    intent.putExtra("price", mPrice);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    // Without a selection the toast tells an empty list apart from a choice not
                    // yet made.
                    if (mList.isEmpty())
                        showToast("当前无可用代金券");
                    else
                        showToast("请选择代金券");
                }
            }
        }
    }

    /**
     * Type 0 asks the poster endpoint and shares its imgUrl as a picture. Type 1 asks the
     * share-info endpoint and shares its pic as the image of a mini-program card with the title,
     * content, link and path from the same response.
     */
    private void shareToWechat(String proId, int type) {
        try {
            if (!NetworkHelper.hasConnected()) {
                Toast.makeText(mContext, StringHelper.getNetworkString(), Toast.LENGTH_SHORT).show();
            } else {
                showsDialog();
                RequestHelper.execute(OkGo.<ShareRespBean>post(ServerHelper.buildServer(type == 0 ? "/Shopplus/Shareinfo/getBusinessPoster" : "/Shopplus/Shareinfo/getShareInfo"))
                        .tag(mContext)
                        .params("id", Config.ID)
                        .params("token", Config.TOKEN)
                        .params("proId", proId)
                        .params("type", 1), new Callback<ShareRespBean, Throwable>() {
                    @Override
                    public void onSuccessful(ShareRespBean o) {
                        try {
                            if (!StatusHandler.statusCodeHandler(mContext, o)) {
                                ShareBean data = o.data;
                                if (null != data) {
                                    String url;
                                    // The image field depends on the endpoint: imgUrl for the
                                    // poster response, pic for the share-info response.
                                    if (type == 0) {
                                        url = data.imgUrl;
                                    } else {
                                        url = data.pic;
                                    }
                                    if (TextUtils.isEmpty(url)) {
                                        showToast("请稍后重试");
                                        dismissDialog();
                                        return;
                                    }
                                    // The share needs a Bitmap, so the URL is loaded first and the
                                    // share call is made only in onResourceReady.
                                    Glide.with((Activity) mContext)
                                            .asBitmap()
                                            .load(url)
                                            .into(new SimpleTarget<Bitmap>() {
                                                @Override
                                                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                                    dismissDialog();
                                                    if (type == 0) {
                                                        SharedHelper.shareWXPic(false, resource);
                                                    } else {
                                                        SharedHelper.shareMiniProgram(data.title, data.content, resource, data.link, data.path);
                                                    }
                                                }

                                                @Override
                                                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                                    // A failed image load only closes the dialog;
                                                    // nothing is shared and no toast is shown.
                                                    super.onLoadFailed(errorDrawable);
                                                    dismissDialog();
                                                }
                                            });
                                }
                            }
                        } catch (Throwable e) {
                            Log.e(e.toString());
                        }
                        // Runs as soon as the image load has been started, so the dialog may close
                        // before the bitmap arrives; the image callbacks call dismissDialog again.
                        dismissDialog();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        Log.e(e.toString());
                        showToast("请稍后重试");
                        dismissDialog();
                    }
                });
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent reloads page 1 of the current mode; mFrom and mId keep their old values
        // because they are not read from the new intent.
        mPage = 1;
        queryData();
    }
}
