/*
 * Shows a paged list of cards whose behaviour depends on the launching intent's "from" extra.
 * Modes "0" and "3" list marketing cards and offer a bottom sheet for sharing, preview, shelf
 * status and QR code. Mode "1" lists promotions with a pause popup, and mode "2" lets the user
 * pick one card and returns it as the activity result. initData reads the extras, wires the
 * adapter and the refresh/load-more gestures, then calls queryData, which picks the loader by
 * mode. Both loaders share mPage, mList and isRefresh, and they clear the list only when a page-1
 * response succeeds. Every network action checks connectivity, shows the progress dialog and posts
 * id and token with OkGo; after a successful shelf or promotion change it reloads from page 1.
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
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.adapter.CardAdapter;
import com.pribevia.work.merchant.override.api.RequestHelper;
import com.pribevia.work.merchant.override.api.ServerHelper;
import com.pribevia.work.merchant.override.api.bean.base.BaseRespBean;
import com.pribevia.work.merchant.override.api.bean.origin.CardBean;
import com.pribevia.work.merchant.override.api.bean.origin.ShareBean;
import com.pribevia.work.merchant.override.api.bean.origin.UserInfoBean;
import com.pribevia.work.merchant.override.api.bean.resp.CardRespBean;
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

public class CardActivity extends BaseActivity {
    @BindView(R.id.root_container)
    View          root_container;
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
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    private CardAdapter      mAdapter;
    /**
     * Handed to the adapter and only changed in place (clear, addAll), never reassigned, so
     * notifyDataSetChanged always reflects its current rows.
     */
    private List<CardBean> mList = new ArrayList<>();
    /**
     * Comes from the "type" extra, default "1". It is sent with marketing list requests and
     * forwarded to CardAddActivity in mode "3".
     */
    private String           mType;
    /**
     * Drives queryData, item taps and the add button. In the code here, "3" differs from "0" only
     * in what the add button opens; any value outside "0" to "3" loads nothing.
     */
    private String           mFrom;
    /**
     * 1-based page of the most recent list request. The loaders compare it with 1 to decide
     * whether a success replaces the list or appends to it.
     */
    private int              mPage     = 1;
    /**
     * Set by a pull-to-refresh and not reset anywhere in this class, so after the first refresh,
     * page-1 loads skip the progress dialog.
     */
    private boolean          isRefresh;
    /**
     * mId, mDesc and mPrice form the selection that mode "2" returns. mId starts as the "id"
     * extra, but it is only sent back after a tap has set isSelected and overwritten all three.
     */
    private String mId;
    private String mDesc;
    private String mPrice;
    /**
     * Becomes true once a mode-2 tap picks a selectable card. The confirm button will not finish
     * the activity until then.
     */
    private boolean isSelected;
    private Drawable mDown;
    private Drawable mUp;

    @Override
    public int getContentViewId() {
        setStatusColor(Color.TRANSPARENT);
        return R.layout.activity_card;
    }

    @Override
    public void initData() {
        // 动态修改padding
        ViewHelper.setPadding(root_container, (int) (ViewHelper.getStatusHeight() * 0.75f));
        mtb_title.setLeftImage(R.mipmap.icon_left)
                .setTitle("卡推广", ResourcesHelper.getDimension(R.dimen.sp_17), Color.parseColor("#333333"));

        // Defaults apply when an extra is missing: type "1", from "0" (the marketing list with
        // options) and an empty id.
        mType = IntentHelper.getValue(getIntent(), "type", "1");
        mFrom = IntentHelper.getValue(getIntent(), "from", "0");
        mId = IntentHelper.getValue(getIntent(), "id", "");
        // In pick mode the add button is relabelled as a confirm button, which matches the mode-2
        // branch in onViewClicked.
        if ("2".equals(mFrom)) {
            btnAdd.setText("确定");
        }

        this.mDown = getResources().getDrawable(R.mipmap.xiajia);
        this.mUp = getResources().getDrawable(R.mipmap.shangjia);
        this.mDown.setBounds(0, 0, mDown.getIntrinsicWidth(), mDown.getIntrinsicHeight());
        this.mUp.setBounds(0, 0, mUp.getIntrinsicWidth(), mUp.getIntrinsicHeight());
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setNestedScrollingEnabled(false);

        mAdapter = new CardAdapter(R.layout.item_card, mList, mFrom);
        recyclerView.setAdapter(mAdapter);

        // Taps are routed by mode, and any exception, such as a stale position after the list
        // changed, is logged and ignored.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    if ("1".equals(mFrom)) {
                        // In the promotion list a tap opens the promotion screen for that row's
                        // extension id, with an int "from" of 1.
                        startActivity(new Intent(mContext, HUICardExtendActivity.class)
                                .putExtra("from", 1)
                                .putExtra("extendId", mList.get(position).extenId));
                    } else if ("2".equals(mFrom)) {
                        // Pick mode does single selection. Cards with isExtConupon equal to 1
                        // cannot be chosen.
                        CardBean bean = mList.get(position);

                        if (position < mList.size() && null != bean && 1!= bean.isExtConupon) {
                            // Every row is unchecked before the tapped row is checked. For
                            // example, tapping row 2 after row 0 leaves only row 2 marked, and the
                            // whole list is redrawn.
                            for (CardBean cardBean : mList) {
                                cardBean.isChoosed = false;
                            }
                            bean.isChoosed = true;

                            mAdapter.notifyDataSetChanged();
                            isSelected = true;

                            mId = bean.cardId;
                            mDesc = bean.cardName;
                            mPrice = bean.price;
                        }
                    } else {
                        // Rows that are out of range or null are ignored before any popup is
                        // built.
                        if (position >= mList.size() || mList.get(position) == null) {
                            return;
                        }
                        // Modes "0" and "3" get the share/shelf bottom sheet.
                        if ("0".equals(mFrom) || TextUtils.equals("3", mFrom)) {
                            showOptionWindowNew(mList.get(position));
                        } else if ("1".equals(mFrom)) {
                            showExtendWindow(mList.get(position));
                        }
                    }
                } catch (Throwable e) {
                    Log.e(e.toString());
                }
            }
        });

        // Load-more and refresh both go through queryData, so they use whichever endpoint the
        // current mode selects.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is bumped before the request. A failed load-more rolls it back, so the
                // next try asks for the same page again.
                mPage++;
                queryData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts at page 1 and clears the footer's no-more-data state, which an
                // earlier empty page may have set. The old rows stay visible until the page-1
                // response replaces them.
                isRefresh = true;
                refreshLayout.setNoMoreData(false);
                mPage = 1;
                queryData();
            }
        });
        queryData();
    }

    /**
     * Chooses the loader by mode. Both loaders read mPage, so callers set it before calling.
     */
    private void queryData() {
        if ("0".equals(mFrom) || "2".equals(mFrom) || "3".equals(mFrom)) {
            queryData4Marketing();
        } else if ("1".equals(mFrom)) {
            queryData4Extend();
        }
    }

    /**
     * Loads one page of the marketing card list for modes "0", "2" and "3" and merges it into
     * mList. It also updates the empty view and turns the refresh and load-more gestures on or
     * off.
     */
    private void queryData4Marketing() {
        try {
            if (!NetworkHelper.hasConnected()) {
                Toast.makeText(mContext, StringHelper.getNetworkString(), Toast.LENGTH_SHORT).show();
            } else {
                // Only the first, non-refresh page-1 load shows the blocking dialog. Later pages
                // and pull-to-refresh rely on the refresh layout's own indicators.
                if (mPage == 1 && !isRefresh) {
                    showsDialog();
                }
                String url = "";
                // Modes "0" and "3" use one list endpoint and mode "2" uses another. Both return
                // their rows in cardDatas.
                if ("0".equals(mFrom) || "3".equals(mFrom)) {
                    url = "/Shopplus/Cardmarket/getCardList";
                } else if ("2".equals(mFrom)) {
                    url = "/Shopplus/Cardmarket/getExtCardList";
                }

                // Tagging with the activity's context groups the request under it in OkGo, which
                // allows requests to be cancelled by tag.
                PostRequest request = OkGo.post(ServerHelper.buildServer(url))
                        .tag(mContext)
                        .params("id", Config.ID)
                        .params("token", Config.TOKEN)
                        .params("type", mType)
                        .params("page", mPage);

                RequestHelper.execute(
                        request,
                        new Callback<CardRespBean, Throwable>() {
                            @Override
                            public void onSuccessful(CardRespBean respBean) {
                                try {
                                    // A false return from the status handler means the response
                                    // can be used. A true return takes the error branch below,
                                    // which shows the empty state.
                                    if (!StatusHandler.statusCodeHandler(mContext, respBean)) {
                                        List<CardBean> list = respBean.data.cardDatas;
                                        // The list is cleared only here, on a successful page 1. A
                                        // failed refresh therefore leaves the earlier rows in
                                        // place.
                                        if (1 == mPage) {
                                            mList.clear();
                                        }

                                        // An empty or missing page marks the footer as finished,
                                        // so further load-more gestures stop. For example, if page
                                        // 4 comes back empty, the rows from pages 1 to 3 stay and
                                        // the footer reports no more data.
                                        if (list != null && !list.isEmpty()) {
                                            mList.addAll(list);
                                            refreshLayout.finishLoadMore();
                                        } else {
                                            refreshLayout.finishLoadMoreWithNoMoreData();
                                        }
                                        mAdapter.notifyDataSetChanged();

                                        // When nothing is left to show, both gestures are
                                        // disabled. After that, only onNewIntent or a successful
                                        // shelf or promotion change can reload the list.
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
                                        // A rejected status is treated like an empty result: the
                                        // footer is finished, the empty text is shown and both
                                        // gestures are turned off.
                                        refreshLayout.finishLoadMoreWithNoMoreData();
                                        tvNoData.setVisibility(View.VISIBLE);
                                        refreshLayout.setEnableLoadMore(false);
                                        refreshLayout.setEnableRefresh(false);
                                    }
                                } catch (Throwable e) {
                                    Log.e(e.toString());
                                }

                                // These calls run after the try block, so the dialog and refresh
                                // header close even if processing the response threw.
                                dismissDialog();
                                refreshLayout.finishRefresh();
                            }

                            @Override
                            public void onFailure(Throwable error) {
                                Log.e(error.toString());
                                dismissDialog();
                                // A failed load-more rolls the page back and keeps the rows. For
                                // example, if page 3 fails with rows shown, mPage returns to 2 and
                                // the footer reports a failure.
                                if (mPage > 1 && !mList.isEmpty()) {
                                    mPage--;
                                    refreshLayout.finishLoadMore(false);
                                    refreshLayout.finishRefresh();
                                    return;
                                }
                                // Any other failure, including a failed page 1 or refresh, shows
                                // the empty text and disables both gestures, even when earlier
                                // rows are still in the list.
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
     * Same flow as queryData4Marketing for the promotion list (mode "1"). It uses a single
     * endpoint, sends no type, and reads its rows from extenDatas.
     */
    private void queryData4Extend() {
        try {
            if (!NetworkHelper.hasConnected()) {
                Toast.makeText(mContext, StringHelper.getNetworkString(), Toast.LENGTH_SHORT).show();
            } else {
                if (mPage == 1 && !isRefresh) {
                    showsDialog();
                }

                String url = "/Shopplus/Extencard/getExtenList";

                PostRequest request = OkGo.post(ServerHelper.buildServer(url))
                        .tag(mContext)
                        .params("id", Config.ID)
                        .params("token", Config.TOKEN)
                        .params("page", mPage);

                RequestHelper.execute(
                        request,
                        new Callback<CardRespBean, Throwable>() {
                            @Override
                            public void onSuccessful(CardRespBean respBean) {
                                try {
                                    if (!StatusHandler.statusCodeHandler(mContext, respBean)) {
                                        // Promotion rows arrive in extenDatas, not cardDatas, but
                                        // they share the CardBean type and the same mList.
                                        List<CardBean> list = respBean.data.extenDatas;
                                        if (1 == mPage) {
                                            mList.clear();
                                        }

                                        if (list != null && !list.isEmpty()) {
                                            mList.addAll(list);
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
                            public void onFailure(Throwable error) {
                                Log.e(error.toString());
                                dismissDialog();
                                // The rollback and the empty-state rules are the same as for the
                                // marketing list.
                                if (mPage > 1 && !mList.isEmpty()) {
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
     * Sends a shelf-status change for one card. On success it shows the server message and reloads
     * the list from page 1. A failure only logs and closes the dialog.
     */
    private void downOrUpSelf(String cardId, int status){
        try {
            if (!NetworkHelper.hasConnected()) {
                Toast.makeText(mContext, StringHelper.getNetworkString(), Toast.LENGTH_SHORT).show();
            } else {
                showsDialog();

                PostRequest request = OkGo.post(ServerHelper.buildServer("/Shopplus/Cardmarket/lowerShelf"))
                        .tag(mContext)
                        .params("id", Config.ID)
                        .params("token", Config.TOKEN)
                        .params("cardId", cardId);

                // The status parameter is added here, and the request object returned by params is
                // what gets executed.
                RequestHelper.execute(
                        request.params("status", status),
                        new Callback<BaseRespBean, Throwable>() {
                            @Override
                            public void onSuccessful(BaseRespBean respBean) {
                                try {
                                    if (!StatusHandler.statusCodeHandler(mContext, respBean)) {
                                        // This runs only when the status handler accepts the
                                        // response. A rejected status shows no toast and does not
                                        // reload.
                                        showToast(respBean.msg);

                                        // 修改成功之后，更改数据刷新列表
                                        mPage = 1;
                                        queryData();
                                    }
                                } catch (Throwable e) {
                                    Log.e(e.toString());
                                }

                                dismissDialog();
                            }

                            @Override
                            public void onFailure(Throwable error) {
                                Log.e(error.toString());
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
     * Builds a full-screen popup from the shared option layout and hides every choice except the
     * pause-promotion row. The popup is shown at the bottom of the window.
     */
    private void showExtendWindow(CardBean bean) {
        try {
            View view = View.inflate(mContext, R.layout.layout_option, null);
            final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);

            TextView tv_1 = view.findViewById(R.id.tv_1);
            TextView tv_2 = view.findViewById(R.id.tv_2);
            TextView tv_thr = view.findViewById(R.id.tv_thr);
            TextView tv_back = view.findViewById(R.id.tv_back);
            View viewOne = view.findViewById(R.id.view_one);
            View viewTwo = view.findViewById(R.id.view_two);

            RelativeLayout rl_view = view.findViewById(R.id.rl_view);

            // The layout's first two options and their dividers are hidden, leaving tv_thr and the
            // back row as the only choices.
            tv_1.setVisibility(View.GONE);
            tv_2.setVisibility(View.GONE);
            viewOne.setVisibility(View.GONE);
            viewTwo.setVisibility(View.GONE);

            tv_thr.setText("暂停推广");

            // One listener serves every clickable view. Only tv_thr triggers stopExtend, but every
            // tap, including one on the rl_view background, closes the popup.
            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (v.getId() == R.id.tv_thr) {
                        stopExtend(bean.extenId, bean.isExten);/*停止推广*/
                    }

                    popupWindow.dismiss();
                }
            };
            tv_1.setOnClickListener(listener);
            tv_2.setOnClickListener(listener);
            tv_thr.setOnClickListener(listener);
            tv_back.setOnClickListener(listener);
            rl_view.setOnClickListener(listener);

            // Back presses close the popup and are consumed while it is showing. The popup is made
            // focusable just below, which lets it receive key events.
            view.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if ((KeyEvent.KEYCODE_BACK == keyCode) && popupWindow.isShowing()) {
                        popupWindow.dismiss();
                        return true;
                    } else {
                        return false;
                    }
                }
            });
            // 设置弹出窗体可点击
            popupWindow.setFocusable(true);
            // 实例化一个ColorDrawable颜色为半透明
            ColorDrawable dw = new ColorDrawable(0x20000000);
            // 设置弹出窗体的背景
            popupWindow.setBackgroundDrawable(dw);
            // The popup may extend past the window bounds. When a navigation bar is present, it is
            // shown lifted by the bar's height so its bottom rows are not covered.
            popupWindow.setClippingEnabled(false);
            // 在底部显示
            popupWindow.showAtLocation(mContext.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, ((ViewHelper.hasNavigationBar()) ? ViewHelper.getVirtualHeight() : 0));
        } catch (Throwable e) {
            Log.e(e.toString());
        }
    }

    /**
     * Posts the promotion status change with the row's current isExten value and a fixed type of
     * 2. The server message is shown whether or not the status handler accepts it, and only an
     * accepted change reloads page 1.
     */
    private void stopExtend(String extenId, int isExten) {
        try {
            if (!NetworkHelper.hasConnected()) {
                Toast.makeText(mContext, StringHelper.getNetworkString(), Toast.LENGTH_SHORT).show();
            } else {
                showsDialog();

                PostRequest request = OkGo.post(ServerHelper.buildServer("/Shopplus/Extencoupon/changeExtenStatus"))
                        .tag(mContext)
                        .params("id", Config.ID)
                        .params("token", Config.TOKEN)
                        .params("extenId", extenId)
                        .params("isExten", isExten);

                RequestHelper.execute(
                        request.params("type", 2),
                        new Callback<CouponRespBean, Throwable>() {
                            @Override
                            public void onSuccessful(CouponRespBean respBean) {
                                try {
                                    if (!StatusHandler.statusCodeHandler(mContext, respBean)) {
                                        showToast(respBean.msg);
                                        // 修改成功之后，更改数据刷新列表
                                        mPage = 1;
                                        queryData();
                                    } else {
                                        showToast(respBean.msg);
                                    }
                                } catch (Throwable e) {
                                    Log.e(e.toString());
                                }

                                dismissDialog();
                            }

                            @Override
                            public void onFailure(Throwable error) {
                                Log.e(error.toString());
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
     * Offers share to WeChat Moments, share to WeChat friends, preview, a shelf toggle and QR-code
     * download for one card. The shelf item reads "上架" (list) when state is 0 and "下架" (delist)
     * otherwise.
     */
    private void showOptionWindowNew(CardBean bean) {
        try {
            BottomSheet.BottomGridSheetBuilder builder = new BottomSheet.BottomGridSheetBuilder(this);
            builder.setIsShowButton(false)
                    .addItem(R.mipmap.share_pyq, "微信朋友圈", 0)
                    .addItem(R.mipmap.share_wx, "微信好友", 0)
                    .addItem(R.mipmap.yulan, "预览", 0);
            // Both shelf items send the card's current state to downOrUpSelf, not the target
            // state.
            if (bean.state == 0) {
                builder.addItem(R.mipmap.shangjia, "上架", 0);
            } else {
                builder.addItem(R.mipmap.xiajia, "下架", 0);
            }
            builder.addItem(R.mipmap.qrcode, "二维码下载", 1);
            // Clicks are matched on the item view's tag against the same label strings passed to
            // addItem, so renaming a label requires changing both places.
            builder.setOnSheetItemClickListener((bottomSheet, itemView) -> {
                String clickTag = (String) itemView.getTag();
                if ("微信朋友圈".equals(clickTag)) {
                    // A non-empty wechatMoments or friendCircle text on the card is shown as a
                    // toast instead of sharing. Sharing only starts when that field is empty.
                    if (StringHandler.isEmpty(bean.wechatMoments)) {
                        shareToWechat(bean.cardId, 0/*微信朋友圈*/);
                    } else {
                        showToast(bean.wechatMoments);
                    }
                } else if ("微信好友".equals(clickTag)) {
                    if (StringHandler.isEmpty(bean.friendCircle)) {
                        shareToWechat(bean.cardId, 1/*微信好友*/);
                    } else {
                        showToast(bean.friendCircle);
                    }
                } else if ("上架".equals(clickTag)) {
                    downOrUpSelf(bean.cardId, bean.state);
                } else if ("下架".equals(clickTag)) {
                    downOrUpSelf(bean.cardId, bean.state);
                } else if ("二维码下载".equals(clickTag)) {
                    // A non-empty qrCode text is likewise shown as a message instead of fetching
                    // the code.
                    if (StringHandler.isEmpty(bean.qrCode)) {
                        getQrcode(bean.cardId);
                    } else {
                        showToast(bean.qrCode);
                    }
                } else if ("预览".equals(clickTag)) {
                    queryUrl(bean.cardId);
                }

                // The sheet closes after any item, and each item's request runs on its own.
                bottomSheet.dismiss();
            });
            builder.build().show();
        } catch (Throwable e) {
            Log.e(e.toString());
        }
    }

    /**
     * 获取小程序码
     */
    private void getQrcode(String proId) {
        // Fetches an image URL for card proId with type 2 and opens it in MediaPreviewActivity. An
        // empty URL or a request failure shows a retry toast, and if the status handler rejects
        // the response nothing opens.
        try {
            if (!NetworkHelper.hasConnected()) {
                Toast.makeText(mContext, StringHelper.getNetworkString(), Toast.LENGTH_SHORT).show();
            } else {
                showsDialog();

                PostRequest request = OkGo.post(ServerHelper.buildServer("/Shopplus/Shareinfo/getXcxErWeiMa"))
                        .tag(mContext)
                        .params("id", Config.ID)
                        .params("token", Config.TOKEN)
                        .params("proId", proId);//卡id

                RequestHelper.execute(
                        request.params("type", 2),
                        new Callback<ShareRespBean, Throwable>() {
                            @Override
                            public void onSuccessful(ShareRespBean respBean) {
                                try {
                                    if (!StatusHandler.statusCodeHandler(mContext, respBean)) {
                                        ShareBean bean = respBean.data;
                                        if (bean != null) {
                                            String erweimaUrl = bean.erweimaUrl;
                                            // This path closes the dialog itself because the early
                                            // return skips the dismissDialog after the try block.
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
                            public void onFailure(Throwable error) {
                                Log.e(error.toString());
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
     * Type 0 shares a poster picture to WeChat Moments, and any other type shares a mini program
     * card to a friend. Both use an image URL from the response, which is downloaded as a Bitmap
     * before the WeChat share is started.
     */
    private void shareToWechat(String proId, int type) {
        try {
            if (!NetworkHelper.hasConnected()) {
                Toast.makeText(mContext, StringHelper.getNetworkString(), Toast.LENGTH_SHORT).show();
            } else {
                showsDialog();
                // The endpoint depends on type: poster for Moments, share info for friends. All
                // other parameters are the same.
                PostRequest request = OkGo.post(ServerHelper.buildServer(
                                type == 0 ?
                                        "/Shopplus/Shareinfo/getBusinessPoster" :/*朋友圈*/
                                        "/Shopplus/Shareinfo/getShareInfo"/*好友*/))
                        .tag(mContext)
                        .params("id", Config.ID)
                        .params("token", Config.TOKEN)
                        .params("proId", proId);//卡Id

                RequestHelper.execute(
                        request.params("type", 2),
                        new Callback<ShareRespBean, Throwable>() {
                            @Override
                            public void onSuccessful(ShareRespBean respBean) {
                                try {
                                    if (!StatusHandler.statusCodeHandler(mContext, respBean)) {
                                        ShareBean shareBean = respBean.data;
                                        if (shareBean != null) {
                                            String imgUrl;
                                            // The image field matches the endpoint: imgUrl from
                                            // the poster response, pic from the share-info
                                            // response.
                                            if (type == 0) {/*朋友圈*/
                                                imgUrl = shareBean.imgUrl;
                                            } else/*好友*/ {
                                                imgUrl = shareBean.pic;
                                            }

                                            if (TextUtils.isEmpty(imgUrl)) {
                                                showToast("请稍后重试");
                                                dismissDialog();
                                                return;
                                            }

                                            // 使用glide加载完毕之后再打开微信进行分享
                                            Glide.with((Activity) mContext)
                                                    .asBitmap()
                                                    .load(imgUrl)
                                                    .into(new SimpleTarget<Bitmap>() {
                                                        // Runs once the bitmap has loaded. Moments receive
                                                        // the bitmap as a picture, and friends receive a
                                                        // mini program share built from the response's
                                                        // title, content, link and path, with the bitmap as
                                                        // the image.
                                                        @Override
                                                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                                            dismissDialog();
                                                            if (type == 0) {/*朋友圈*/
                                                                SharedHelper.shareWXPic(false, resource);
                                                            } else/*好友*/ {
                                                                // 分享小程序
                                                                SharedHelper.shareMiniProgram(shareBean.title, shareBean.content, resource, shareBean.link, shareBean.path);
                                                            }
                                                        }

                                                        @Override
                                                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                                            super.onLoadFailed(errorDrawable);
                                                            dismissDialog();
                                                        }
                                                    });
                                        }
                                    }
                                } catch (Throwable e) {
                                    Log.e(e.toString());
                                }

                                // This runs for every outcome, including right after the Glide
                                // load has started. The Glide callbacks call dismissDialog again
                                // when the image arrives or fails.
                                dismissDialog();
                            }

                            @Override
                            public void onFailure(Throwable error) {
                                Log.e(error.toString());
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
     * Looks up the preview URL for card proId and opens it in PreviewActivity with from "3". An
     * empty URL shows a retry toast.
     */
    private void queryUrl(String proId) {
        try {
            if (!NetworkHelper.hasConnected()) {
                Toast.makeText(mContext, StringHelper.getNetworkString(), Toast.LENGTH_SHORT).show();
            } else {
                showsDialog();

                PostRequest request = OkGo.post(ServerHelper.buildServer("/Shopplus/Cardmarket/getCardUrl"))
                        .tag(mContext)
                        .params("id", Config.ID)
                        .params("token", Config.TOKEN)
                        .params("cardId", proId);//卡Id

                RequestHelper.execute(
                        request,
                        new Callback<UserInfoRespBean, Throwable>() {
                            @Override
                            public void onSuccessful(UserInfoRespBean respBean) {
                                try {
                                    if (!StatusHandler.statusCodeHandler(mContext, respBean)) {
                                        UserInfoBean bean = respBean.data;
                                        if (bean != null) {
                                            String url = bean.url;
                                            if (TextUtils.isEmpty(url)) {
                                                showToast("请稍后重试");
                                            } else {
                                                startActivity(new Intent(mContext, PreviewActivity.class)
                                                        .putExtra("url", url)
                                                        .putExtra("from", "3"));
                                            }
                                        }
                                    }
                                } catch (Throwable e) {
                                    Log.e(e);
                                }
                                dismissDialog();
                            }

                            @Override
                            public void onFailure(Throwable error) {
                                Log.e(error);
                                dismissDialog();
                            }
                        });
            }
        } catch (Throwable e) {
            dismissDialog();
            Log.e(e);
        }
    }

    @OnClick(R.id.btn_add)
    public void onViewClicked(View view) {
        // The add button does something different in each mode. Mode "0" opens the add-card
        // screen, mode "1" opens a new promotion, mode "2" confirms the pick, and mode "3" opens
        // the add-card screen with from 1 and the current type.
        if (view.getId() == R.id.btn_add) {
            if ("0".equals(mFrom)) {
                startActivity(new Intent(this, CardAddActivity.class));
            } else if ("1".equals(mFrom)) {
                startActivity(new Intent(this, HUICardExtendActivity.class).putExtra("from", 1));
            } else if ("2".equals(mFrom)) {
                // The launching intent is reused as the result, with id, name and price of the
                // picked card, so any extras the caller passed come back as well.
                if(isSelected){
                    Intent intent = getIntent();
                    intent.putExtra("id", mId);
                    intent.putExtra("name", mDesc);
                    intent.putExtra("price", mPrice);
                    setResult(RESULT_OK, intent);
                    finish();
                }else {
                    // Without a selection, the toast tells an empty list apart from one where the
                    // user has not tapped a card yet.
                    if(mList.isEmpty()){
                        showToast("当前无可用的卡");
                    }else {
                        showToast("请选择一张卡");
                    }
                }
            } else if ("3".equals(mFrom)) {
                startActivity(new Intent(this, CardAddActivity.class).putExtra("from", 1).putExtra("type", mType));
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        mPage = 1;
        queryData();
    }
}
