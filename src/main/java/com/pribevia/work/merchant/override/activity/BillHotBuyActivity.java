/*
 * Shows the merchant's hot-buy goods as a paged, pull-to-refresh list and lets the user act on
 * each item. initData configures the views and calls onRefresh, which resets mPage to 1, while
 * onLoadMore advances it; both go through queryBillInfo, whose reply updateBillInfo merges into
 * mData, the list the adapter renders. Every request path ends in dismissDialog, which is
 * overridden here to also stop the refresh and load-more indicators and to hide the list while
 * mData is empty. Tapping an item opens a bottom sheet whose choices share it, change its status
 * through postUpDown and then reload page 1, or fetch its QR code.
 */
package com.pribevia.work.merchant.override.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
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
import com.coding.me.widget.dialog.bottomsheet.BottomSheet;
import com.lzy.okgo.OkGo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.pribevia.work.merchant.IntrepidApplication;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.adapter.BillHotBuyAdapter;
import com.pribevia.work.merchant.override.api.RequestHelper;
import com.pribevia.work.merchant.override.api.ServerHelper;
import com.pribevia.work.merchant.override.api.bean.base.BaseRespBean;
import com.pribevia.work.merchant.override.api.bean.origin.HotGoodsBean;
import com.pribevia.work.merchant.override.api.bean.origin.ShareBean;
import com.pribevia.work.merchant.override.api.bean.resp.BillListRespBean;
import com.pribevia.work.merchant.override.api.bean.resp.ShareRespBean;
import com.pribevia.work.merchant.override.api.bean.wrapper.BillListDataBean;
import com.pribevia.work.merchant.override.base.BaseActivity;
import com.pribevia.work.merchant.override.callback.Callback;
import com.pribevia.work.merchant.override.callback.OnItemListener;
import com.pribevia.work.merchant.override.helper.Log;
import com.pribevia.work.merchant.override.helper.NetworkHelper;
import com.pribevia.work.merchant.override.helper.ResourcesHelper;
import com.pribevia.work.merchant.override.helper.SharedHelper;
import com.pribevia.work.merchant.override.helper.StatusHandler;
import com.pribevia.work.merchant.override.helper.StringHelper;
import com.pribevia.work.merchant.override.helper.ViewHelper;
import com.pribevia.work.merchant.override.recycler.Adapter;
import com.pribevia.work.merchant.override.widget.LoadingDialog;
import com.pribevia.work.merchant.override.widget.MultipleTitleBar;
import com.pribevia.work.merchant.utils.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers itself in initData as the SmartRefreshLayout refresh and load-more listener, so a
 * pull-down arrives at onRefresh and scrolling to the end arrives at onLoadMore.
 */
public class BillHotBuyActivity extends BaseActivity implements OnRefreshLoadMoreListener {
    @BindView(R.id.mtb_title)
    MultipleTitleBar mtb_title;
    @BindView(R.id.srl_container)
    SmartRefreshLayout srl_container;
    @BindView(R.id.rv_container)
    RecyclerView rv_container;
    @BindView(R.id.tv_submit)
    TextView tv_submit;
    @BindView(R.id.root_container)
    View root_container;
    @BindView(R.id.title_right_name)
    TextView title_right_name;
    @BindView(R.id.tv_tips)
    TextView tv_tips;

    /**
     * The adapter renders this exact instance, so it is final and only changed in place through
     * clear and addAll. Its emptiness also decides whether queryBillInfo shows the dialog and
     * whether the list is visible.
     */
    private final List<HotGoodsBean> mData = new ArrayList<>();
    private Adapter mAdapter;
    /**
     * One-based page sent with each list request: set to 1 by onRefresh, raised by onLoadMore, and
     * lowered again only while above 1, so rollbacks never take it below 1.
     */
    private int mPage;
    private Drawable mDown;
    private Drawable mUp;

    @Override
    public int getContentViewId() {
        setStatusColor(0);

        return R.layout.activity_bill_hot_list;
    }

    @Override
    public void initData() {
        int status_height = ViewHelper.getStatusHeight();
        // Pads root_container by three quarters of the status bar height, truncated to int: a 75
        // px status bar gives 56.25, so 56 px.
        ViewHelper.setPadding(root_container, (int) ((double) status_height * 0.75d));

        mtb_title.setLeftImage(R.mipmap.icon_left).setTitle("爆款抢购", ResourcesHelper.getDimension(R.dimen.sp_17), Color.parseColor("#333333"));

        tv_submit.setText("添加爆款抢购");
        tv_tips.setText("暂无爆款抢购数据");

        mDown = getResources().getDrawable(R.mipmap.xiajia);
        mUp = getResources().getDrawable(R.mipmap.shangjia);

        mDown.setBounds(0, 0, mDown.getIntrinsicWidth(), mDown.getIntrinsicHeight());
        mUp.setBounds(0, 0, mUp.getIntrinsicWidth(), mUp.getIntrinsicHeight());

        // Both gestures are routed to this activity; their animations are stopped only in
        // finishRefreshHandler, which is reached through dismissDialog.
        srl_container.setEnableRefresh(true);
        srl_container.setEnableLoadMore(true);
        srl_container.setOnRefreshListener(this);
        srl_container.setOnLoadMoreListener(this);

        rv_container.setLayoutManager(new LinearLayoutManager(mContext));
        // Because the adapter holds mData itself, updateBillInfo only has to change that list and
        // call notifyDataSetChanged.
        rv_container.setAdapter(mAdapter = new BillHotBuyAdapter(mContext, mData));
        mAdapter.setOnItemListener(new OnItemListener.SimpleOnItemListener() {
            @Override
            public void onItemClick(View v, int position) {
                super.onItemClick(v, position);

                // position indexes mData directly; a stale or out-of-range position throws inside
                // the try and is only logged, so no sheet appears.
                try {
                    HotGoodsBean bean = mData.get(position);
                    v.getId();

                    showOptionWindowNew(bean);
                } catch (Throwable t) {
                    Log.e(t.toString());
                }
            }
        });

        // Loads page 1 at once; mData is still empty here, so queryBillInfo shows the loading
        // dialog.
        onRefresh(srl_container);
    }

    @OnClick({R.id.tv_submit, R.id.tv_tips})
    public void onClick(View view) {
        try {
            int id = view.getId();
            if (id == R.id.tv_tips) {
                // Tapping the tips text reloads from page 1, the same as a pull-down.
                onRefresh(srl_container);
            } else if (id == R.id.tv_submit) {
                Intent intent = new Intent();
                intent.setClass(mContext, BillHotBuyAddActivity.class);
                intent.putExtra("from", BillHotBuyActivity.class.getCanonicalName());
                startActivityForResult(intent, 1000);
            }
        } catch (Throwable t) {
            Log.e(t.toString());
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to 1 makes updateBillInfo clear mData before adding the reply, so a refresh
        // replaces the list instead of appending to it.
        mPage = 1;
        queryBillInfo();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page advances before the request is sent and is rolled back if the request fails. An
        // empty load-more still leaves mPage one page further on.
        mPage++;
        queryBillInfo();
    }

    @Override
    public LoadingDialog dismissDialog() {
        finishRefreshHandler();
        return super.dismissDialog();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        try {
            super.onNewIntent(intent);

            // The null check covers srl_container not yet bound or already unbound; otherwise a
            // newly delivered intent reloads page 1.
            if (srl_container != null) {
                onRefresh(srl_container);
            }
        } catch (Throwable t) {
            Log.e(t.toString());
        }
    }

    /**
     * Stops both indicators because nothing records whether a refresh or a load-more started the
     * request.
     */
    private void finishRefreshHandler() {
        try {
            if (srl_container != null) {
                srl_container.finishRefresh();
                srl_container.finishLoadMore();

                // An empty mData hides the whole refresh layout, for example after a page-1 reply
                // with no items; a single item is enough to show it again.
                if (mData.isEmpty()) {
                    srl_container.setVisibility(View.GONE);
                } else {
                    srl_container.setVisibility(View.VISIBLE);
                }
            }
        } catch (Throwable t) {
            Log.e(t.toString());
        }
    }

    private void updateBillInfo(BillListRespBean bean) {
        try {
            // Page 1 means a refresh, so old rows are dropped first; this happens even when the
            // reply below is null or empty, which leaves the list empty.
            if (1 == mPage) {
                mData.clear();
            }

            // A null reply, null data or an empty list adds nothing, so on a later page mData
            // stays as it was.
            if (bean != null) {
                BillListDataBean dataBean = bean.data;
                if (dataBean != null) {
                    List<HotGoodsBean> data = dataBean.list;
                    if (data != null && !data.isEmpty()) {
                        mData.addAll(data);
                    }
                }
            }

            // Runs for every reply, empty ones included, because the page-1 clear may already have
            // changed the list.
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
        } catch (Throwable t) {
            Log.e(t.toString());
        }
    }

    private void showOptionWindowNew(HotGoodsBean bean) {
        try {
            BottomSheet.BottomGridSheetBuilder builder = new BottomSheet.BottomGridSheetBuilder(this);

            builder.setIsShowButton(false)
                    .addItem(R.mipmap.share_pyq, "微信朋友圈", 0)
                    .addItem(R.mipmap.share_wx, "微信好友", 0);

            // on_line is compared as text, so the check holds whatever its declared type. "0"
            // offers the option that sends status 1; any other value, including a null that
            // becomes "null", offers the one that sends status 0.
            if (TextUtils.equals("0", String.valueOf(bean.on_line))) {
                builder.addItem(R.mipmap.shangjia, "上架", 0);
            } else {
                builder.addItem(R.mipmap.xiajia, "下架", 0);
            }

            builder.addItem(R.mipmap.qrcode, "二维码下载", 0)
                    .setOnSheetItemClickListener((dialog, itemView) -> {
                        String item = (String) itemView.getTag();
                        if ("微信朋友圈".equals(item)) {
                            shareToWechat(bean.pid, 0);
                        } else if ("微信好友".equals(item)) {
                            shareToWechat(bean.pid, 1);
                        } else if ("上架".equals(item)) {
                            downOrUpSelf(bean.pid, 1);
                        } else if ("下架".equals(item)) {
                            downOrUpSelf(bean.pid, 0);
                        } else if ("二维码下载".equals(item)) {
                            getQrcode(bean.pid);
                        }
                        dialog.dismiss();
                    }).build().show();
        } catch (Throwable t) {
            Log.e(t.toString());
        }
    }

    /**
     * Fetches the item's mini-program QR code URL and opens it in MediaPreviewActivity; it uses
     * Config.ID and Config.TOKEN rather than the values read from IntrepidApplication, and type is
     * fixed at 5.
     */
    private void getQrcode(String pid) {
        try {
            // Without a connection this returns before showsDialog, so no dialog has to be closed.
            if (!NetworkHelper.hasConnected()) {
                Toast.makeText(mContext, StringHelper.getNetworkString(), Toast.LENGTH_SHORT).show();
                return;
            }

            showsDialog();
            RequestHelper.execute(OkGo.post(ServerHelper.buildServer("/Shopplus/Shareinfo/getXcxErWeiMa"))
                            .tag(mContext)
                            .params("id", Config.ID)
                            .params("token", Config.TOKEN)
                            .params("proId", pid)
                            .params("type", 5)
                    , new Callback<ShareRespBean, Throwable>() {
                        @Override
                        public void onSuccessful(ShareRespBean shareRespBean) {
                            try {
                                // A false result from statusCodeHandler is treated as a normal
                                // reply; any other status is left to that helper and only the
                                // dialog is closed.
                                if (!StatusHandler.statusCodeHandler(mContext, shareRespBean)) {
                                    ShareBean data = shareRespBean.data;
                                    if (data != null) {
                                        String erweimaUrl = data.erweimaUrl;
                                        // An empty URL shows a toast and returns early, dismissing
                                        // the dialog here because the return skips the
                                        // dismissDialog below.
                                        if (TextUtils.isEmpty(erweimaUrl)) {
                                            showToast("请稍后重试");
                                            dismissDialog();
                                            return;
                                        }

                                        Intent intent = new Intent(mContext, MediaPreviewActivity.class);
                                        intent.putExtra("data", erweimaUrl);
                                        startActivity(intent);
                                    }
                                }
                            } catch (Throwable t) {
                                Log.e(t.toString());
                            }

                            dismissDialog();
                        }

                        @Override
                        public void onFailure(Throwable throwable) {
                            Log.e(throwable.toString());

                            showToast("请稍后重试");
                            dismissDialog();
                        }
                    });
        } catch (Throwable t) {
            Log.e(t);
        }
    }

    /**
     * Status 1 and 0 come straight from the two sheet options and are passed on unchanged.
     */
    private void downOrUpSelf(String pid, int status) {
        postUpDown(pid, status);
    }

    private void queryBillInfo() {
        try {
            // When offline, the page advanced by onLoadMore is rolled back (page 3 goes back to 2,
            // page 1 stays 1), and dismissDialog still runs so the pull animation ends.
            if (!NetworkHelper.hasConnected()) {
                showToast(StringHelper.getNetworkString());
                if (mPage > 1) mPage--;
                dismissDialog();
                return;
            }

            // The dialog appears only over an empty list; a refresh or load-more over existing
            // rows relies on the layout's own indicator.
            if (mData.isEmpty()) {
                showsDialog();
            }

            IntrepidApplication application = IntrepidApplication.getInstance();

            RequestHelper.execute(OkGo.post(ServerHelper.buildServer("/shopplus/hotgoods/lists"))
                            .tag(mContext)
                            .params("id", application.getId())
                            .params("token", application.getToken())
                            .params("page", mPage)
                    , new Callback<BillListRespBean, Throwable>() {
                        @Override
                        public void onSuccessful(BillListRespBean billListRespBean) {
                            try {
                                if (!StatusHandler.statusCodeHandler(mContext, billListRespBean)) {
                                    // updateBillInfo runs before dismissDialog, so
                                    // finishRefreshHandler sees the new mData when it decides the
                                    // list's visibility.
                                    updateBillInfo(billListRespBean);
                                }
                            } catch (Throwable t) {
                                Log.e(t.toString());
                            }

                            dismissDialog();
                        }

                        @Override
                        public void onFailure(Throwable throwable) {
                            Log.e(throwable.toString());
                            // Same rollback as the offline case, so the next load-more asks for
                            // the failed page again.
                            if (mPage > 1) mPage--;
                            dismissDialog();
                        }
                    });
        } catch (Throwable t) {
            Log.e(t.toString());
            // A throw while building the request still ends the dialog and the refresh indicators.
            dismissDialog();
        }
    }

    private void postUpDown(String pid, int status) {
        try {
            if (!NetworkHelper.hasConnected()) {
                showToast(StringHelper.getNetworkString());
                dismissDialog();
                return;
            }

            // After a successful change this dialog stays up until the page-1 reload started below
            // has its reply.
            showsDialog();
            IntrepidApplication application = IntrepidApplication.getInstance();

            RequestHelper.execute(OkGo.post(ServerHelper.buildServer("/shopplus/hotgoods/saveGoodsStatus"))
                            .tag(mContext)
                            .params("id", application.getId())
                            .params("token", application.getToken())
                            .params("pid", pid)
                            .params("status", status)
                    , new Callback<BaseRespBean, Throwable>() {
                        @Override
                        public void onSuccessful(BaseRespBean baseBean) {
                            try {
                                // When the status was handled here, the method dismisses the
                                // dialog and returns. On success, onRefresh's reply ends the
                                // dialog.
                                if (StatusHandler.statusCodeHandler(mContext, baseBean)) {
                                    dismissDialog();
                                    return;
                                }

                                // The server message is shown as it comes, then the list reloads
                                // from page 1 to pick up the new status.
                                showToast(baseBean.msg);
                                onRefresh(srl_container);
                            } catch (Throwable t) {
                                Log.e(t.toString());
                            }
                        }

                        @Override
                        public void onFailure(Throwable throwable) {
                            Log.e(throwable.toString());
                            dismissDialog();
                        }
                    });
        } catch (Throwable t) {
            Log.e(t.toString());
            dismissDialog();
        }
    }

    /**
     * type 0 posts to getBusinessPoster and shares the returned imgUrl as a picture; any other
     * type posts to getShareInfo and shares pic as a mini-program card with title, content, link
     * and path. Both send type 5 and the Config credentials.
     */
    private void shareToWechat(String pid, int type) {
        try {
            if (!NetworkHelper.hasConnected()) {
                Toast.makeText(mContext, StringHelper.getNetworkString(), Toast.LENGTH_SHORT).show();
                return;
            }

            showsDialog();

            RequestHelper.execute(OkGo.post(type == 0 ? ServerHelper.buildServer("/Shopplus/Shareinfo/getBusinessPoster") :
                            ServerHelper.buildServer("/Shopplus/Shareinfo/getShareInfo"))
                            .tag(mContext)
                            .params("id", Config.ID)
                            .params("token", Config.TOKEN)
                            .params("proId", pid)
                            .params("type", 5)
                    , new Callback<ShareRespBean, Throwable>() {
                        @Override
                        public void onSuccessful(ShareRespBean shareRespBean) {
                            try {
                                if (!StatusHandler.statusCodeHandler(mContext, shareRespBean)) {
                                    final ShareBean data = shareRespBean.data;
                                    if (data != null) {
                                        // The same response field serves both endpoints, so the
                                        // image URL is chosen by type again here; if it is empty,
                                        // a toast is shown and the method returns before any image
                                        // load.
                                        String file = type == 0 ? data.imgUrl : data.pic;
                                        if (TextUtils.isEmpty(file)) {
                                            showToast("请稍后重试");
                                            dismissDialog();
                                            return;
                                        }

                                        // The bitmap loads asynchronously with the activity passed
                                        // to Glide, and the share call happens only once
                                        // onResourceReady has the decoded image.
                                        Glide.with((Activity) mContext).asBitmap().load(file).into(new SimpleTarget<Bitmap>() {
                                            @Override
                                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                                dismissDialog();

                                                if (0 == type) {
                                                    SharedHelper.shareWXPic(false, resource);
                                                } else {
                                                    SharedHelper.shareMiniProgram(data.title, data.content, resource, data.link, data.path);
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
                            } catch (Throwable t) {
                                Log.e(t.toString());
                            }

                            dismissDialog();
                        }

                        @Override
                        public void onFailure(Throwable throwable) {
                            // A network or parse failure logs, asks the user to retry and closes
                            // the dialog.
                            Log.e(throwable.toString());

                            showToast("请稍后重试");
                            dismissDialog();
                        }
                    });
        } catch (Throwable t) {
            Log.e(t);
        }
    }
}
