/*
 * Shows the user's bill codes in a three-column grid loaded page by page from the server, and lets
 * the user add one by scanning, save one's image to the gallery, delete one, or open a preview.
 * Pull-to-refresh and load-more both go through queryBillCodeInfo with mPage. updateBillInfo
 * clears mData only when page 1 returns, so a refresh replaces the list and load-more appends to
 * it. Each outcome of the list query ends in dismissDialog, which is overridden here to stop the
 * refresh spinners and switch between the list and the empty tip. A successful add or delete
 * reloads from page 1.
 */
package com.pribevia.work.merchant.override.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lzy.okgo.OkGo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.pribevia.work.merchant.IntrepidApplication;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.adapter.BillCodeAdapter;
import com.pribevia.work.merchant.override.api.RequestHelper;
import com.pribevia.work.merchant.override.api.ServerHelper;
import com.pribevia.work.merchant.override.api.bean.base.BaseRespBean;
import com.pribevia.work.merchant.override.api.bean.origin.BillCodeBean;
import com.pribevia.work.merchant.override.api.bean.resp.BillCodeRespBean;
import com.pribevia.work.merchant.override.api.bean.resp.BindCodeRespBean;
import com.pribevia.work.merchant.override.api.bean.wrapper.BillCodeDataBean;
import com.pribevia.work.merchant.override.base.BaseActivity;
import com.pribevia.work.merchant.override.callback.Callback;
import com.pribevia.work.merchant.override.callback.DialogCallback;
import com.pribevia.work.merchant.override.callback.OnItemListener;
import com.pribevia.work.merchant.override.handler.StringHandler;
import com.pribevia.work.merchant.override.api.base.FileHelper;
import com.pribevia.work.merchant.override.helper.IntentHelper;
import com.pribevia.work.merchant.override.helper.Log;
import com.pribevia.work.merchant.override.helper.NetworkHelper;
import com.pribevia.work.merchant.override.helper.ResourcesHelper;
import com.pribevia.work.merchant.override.helper.StatusHandler;
import com.pribevia.work.merchant.override.helper.StringHelper;
import com.pribevia.work.merchant.override.helper.TipsHelper;
import com.pribevia.work.merchant.override.helper.ViewHelper;
import com.pribevia.work.merchant.override.recycler.Adapter;
import com.pribevia.work.merchant.override.widget.LoadingDialog;
import com.pribevia.work.merchant.override.widget.MultipleTitleBar;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class BillCodeListActivity extends BaseActivity implements OnRefreshLoadMoreListener {
    /**
     * These view fields are set by the companion view binder during bind and set to null again on
     * unbind, so they are only valid between those calls.
     */
    View root_container;
    MultipleTitleBar mtb_title;
    TextView tv_tips;
    SmartRefreshLayout srl_container;
    RecyclerView rv_container;
    TextView tv_binding;

    /**
     * This is the same list instance the adapter was given; it is changed in place and the adapter
     * notified, never replaced, so the adapter always sees current data.
     */
    private final List<BillCodeBean> mData = new ArrayList<>();
    private Adapter mAdapter;
    /**
     * Holds the page most recently requested, starting at 1; every rollback path checks mPage > 1
     * first, so it never drops below 1.
     */
    private int mPage;

    @Override
    public int getContentViewId() {
        // The status bar is made transparent here, which is why initData pads the root container
        // by part of the status bar height.
        setStatusColor(Color.TRANSPARENT);
        return R.layout.activity_bill_code_list;
    }

    @Override
    public void initData() {
        // The padding is three quarters of the status bar height, truncated to int; for a 100 px
        // status bar this gives 75 px.
        ViewHelper.setPadding(
                root_container,
                (int) (ViewHelper.getStatusHeight() * 0.75F)
        );
        mtb_title.setLeftImage(R.mipmap.icon_left)
                .setTitle(
                        "买单牌列表",
                        ResourcesHelper.getDimension(R.dimen.sp_17),
                        Color.parseColor("#333333")
                )
                .setRightThreeInvisibleImage();
        srl_container.setEnableRefresh(true);
        // The activity implements OnRefreshLoadMoreListener, so both gestures call back into
        // onRefresh and onLoadMore below.
        srl_container.setOnRefreshListener(this);
        srl_container.setOnLoadMoreListener(this);
        rv_container.setLayoutManager(new GridLayoutManager(mContext, 3));
        rv_container.setAdapter(mAdapter = new BillCodeAdapter(mContext, mData));
        mAdapter.setOnItemListener(new OnItemListener.SimpleOnItemListener() {
            @Override
            public void onItemClick(View v, int position) {
                // If position no longer matches mData, for example after the list shrank,
                // mData.get throws; the catch logs it instead of crashing.
                try {
                    super.onItemClick(v, position);
                    BillCodeBean bean = mData.get(position);
                    // The two child ids pick save or delete; a click carrying any other id opens
                    // the image preview.
                    switch (v.getId()) {
                        case R.id.tv_left:
                            downloadCode(bean);
                            break;
                        case R.id.tv_right:
                            removeCode(bean);
                            break;
                        default: {
                            Intent intent = new Intent();
                            intent.setClass(mContext, MediaPreviewActivity.class);
                            intent.putExtra("title", "预览");
                            intent.putExtra("other", "保存到手机相册");
                            // The preview receives bigUrl, the same image that downloadCode saves.
                            intent.putExtra("data", bean.bigUrl);
                            startActivity(intent);
                        }
                        break;
                    }
                } catch (Throwable e) {
                    Log.e(e.toString());
                }
            }
        });
        // Starts the first load at page 1; mData is still empty here, so queryBillCodeInfo also
        // shows the loading dialog.
        onRefresh(srl_container);
    }

    /**
     * The view binder routes clicks on both tv_tips and tv_binding here, but only tv_binding is
     * matched. It opens the scanner with request code 9, which onActivityResult checks for.
     */
    public void onClick(View v) {
        try {
            switch (v.getId()) {
                case R.id.tv_binding: {
                    Intent intent = new Intent();
                    intent.setClass(mContext, ScanActivity.class);
                    intent.putExtra("from", BillCodeListActivity.class.getCanonicalName());
                    startActivityForResult(intent, 9);
                }
                break;
            }
        } catch (Throwable e) {
            Log.e(e.toString());
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to 1 makes updateBillInfo clear mData before adding the returned items, so a
        // refresh replaces the list rather than appending.
        mPage = 1;
        queryBillCodeInfo();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is advanced before the request is sent. A failed load-more rolls it back, so
        // the next attempt asks for the same page again.
        mPage++;
        queryBillCodeInfo();
    }

    @Override
    public LoadingDialog dismissDialog() {
        finishRefreshHandler();
        showOrHideView();
        return super.dismissDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return for request 9 that carries an intent is handled; a cancelled
        // scan or an empty SCAN_RESULT sends nothing.
        if (9 == requestCode && RESULT_OK == resultCode && null != data) {
            try {
                String result = IntentHelper.getValue(data, "SCAN_RESULT");
                if (!StringHandler.isEmpty(result)) {
                    postBillCodeInfo(result);
                }
            } catch (Throwable e) {
                Log.e(e.toString());
            }
        }
    }

    /**
     * Both finish calls are made because the caller does not know which gesture started the load;
     * the null check covers a callback that arrives after unbind cleared the view.
     */
    private void finishRefreshHandler() {
        try {
            if (null != srl_container) {
                srl_container.finishRefresh();
                srl_container.finishLoadMore();
            }
        } catch (Throwable e) {
            Log.e(e.toString());
        }
    }

    /**
     * An empty mData hides the refresh container and shows tv_tips; a non-empty one does the
     * reverse.
     */
    private void showOrHideView() {
        try {
            if (null != srl_container) {
                srl_container.setVisibility(mData.isEmpty() ? View.GONE : View.VISIBLE);
            }
            if (null != tv_tips) {
                tv_tips.setVisibility(mData.isEmpty() ? View.VISIBLE : View.GONE);
            }
        } catch (Throwable e) {
            Log.e(e.toString());
        }
    }

    /**
     * Page 1 replaces the list and later pages append to it. A null response, null data or empty
     * items on page 1 leaves the list empty, while on a later page they leave it unchanged. For
     * example, a refresh returning 12 items followed by a load-more returning 6 gives 18.
     */
    private void updateBillInfo(BillCodeRespBean bean) {
        try {
            if (1 == mPage) {
                mData.clear();
            }
            if (null != bean) {
                BillCodeDataBean data = bean.data;
                if (null != data) {
                    List<BillCodeBean> items = data.items;
                    if (null != items && !items.isEmpty()) {
                        mData.addAll(items);
                    }
                }
            }
            if (null != mAdapter) {
                mAdapter.notifyDataSetChanged();
            }
            showOrHideView();
        } catch (Throwable e) {
            Log.e(e.toString());
        }
    }

    /**
     * The media-scan broadcast lets the gallery pick up the saved file; nothing is sent if the
     * file is null or missing.
     */
    private void refreshCameraGallery(File file) {
        try {
            if (null != file && file.exists()) {
                sendBroadcast(new Intent(
                        Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)
                        )
                );
            }
        } catch (Throwable e) {
            Log.e(e.toString());
        }
    }

    private void showCameraGallery(File file) {
        try {
            TipsHelper.showDialog(
                    mContext,
                    "二维码已保存到手机相册",
                    "取消",
                    "查看",
                    new DialogCallback.SimpleDialogCallback() {
                        @Override
                        public void onClick(int which, Object... params) {
                            try {
                                super.onClick(which, params);
                                if (1 == which) {
                                    showToast("打开相册");
                                }
                            } catch (Throwable e) {
                                Log.e(e.toString());
                            }
                        }
                    }
            );
        } catch (Throwable e) {
            Log.e(e.toString());
        }
    }

    // 查询买单牌信息
    private void queryBillCodeInfo() {
        try {
            // Without a connection no request is made; a pending load-more from page 2 to 3 goes
            // back to 2, and dismissDialog stops the spinner.
            if (!NetworkHelper.hasConnected()) {
                showToast(StringHelper.getNetworkString());
                if (mPage > 1) mPage--;
                dismissDialog();
            } else {
                // The blocking dialog is shown only while nothing is listed; with items on screen,
                // the refresh layout's own spinner shows progress.
                if (mData.isEmpty()) {
                    showsDialog();
                }
                IntrepidApplication instance = IntrepidApplication.getInstance();
                // Tagging with mContext lets OkGo cancel this request by that tag; the stored id
                // and token are sent with the page number.
                RequestHelper.execute(
                        OkGo.<BillCodeRespBean>post(ServerHelper.buildServer(
                                "/Shopplus/Agentserver/payBillControl")).tag(mContext)
                                .params("id", instance.getId())
                                .params("token", instance.getToken())
                                .params("page", mPage),
                        new Callback<BillCodeRespBean, Throwable>() {
                            @Override
                            public void onSuccessful(BillCodeRespBean bean) {
                                try {
                                    // A true return from statusCodeHandler is treated as a
                                    // rejected response, so the list is left as it was and the
                                    // page is rolled back.
                                    if (!StatusHandler.statusCodeHandler(mContext, bean)) {
                                        updateBillInfo(bean);
                                    } else if (mPage > 1) {
                                        mPage--;
                                    }
                                } catch (Throwable e) {
                                    Log.e(e.toString());
                                }
                                // This call sits outside the try, so the spinners stop and the
                                // views update even if updateBillInfo throws.
                                dismissDialog();
                            }

                            @Override
                            public void onFailure(Throwable throwable) {
                                Log.e(throwable.toString());
                                if (mPage > 1) mPage--;
                                dismissDialog();
                            }
                        }
                );
            }
        } catch (Throwable e) {
            // An exception thrown before the request is sent gets the same rollback and dismissal
            // as a network failure.
            Log.e(e.toString());
            if (mPage > 1) mPage--;
            dismissDialog();
        }
    }

    // 提交二维码信息
    private void postBillCodeInfo(String result) {
        // Sends the scanned text as payId. Without a connection only a toast is shown, and because
        // no dialog was opened there is nothing to dismiss.
        try {
            if (!NetworkHelper.hasConnected()) {
                showToast(StringHelper.getNetworkString());
            } else {
                showsDialog();
                IntrepidApplication instance = IntrepidApplication.getInstance();
                RequestHelper.execute(
                        OkGo.<BindCodeRespBean>post(ServerHelper.buildServer(
                                "/Shopplus/Agentserver/boundToPay")).tag(mContext)
                                .params("id", instance.getId())
                                .params("token", instance.getToken())
                                .params("payId", result),
                        new Callback<BindCodeRespBean, Throwable>() {
                            @Override
                            public void onSuccessful(BindCodeRespBean bean) {
                                try {
                                    if (!StatusHandler.statusCodeHandler(mContext, bean)) {
                                        // onRefresh resets mPage to 1, so the newly bound code
                                        // appears and any pages loaded with load-more are dropped.
                                        // The server's msg is shown as the toast.
                                        onRefresh(srl_container);
                                        showToast(bean.msg);
                                    }
                                } catch (Throwable e) {
                                    Log.e(e.toString());
                                }
                                dismissDialog();
                            }

                            @Override
                            public void onFailure(Throwable throwable) {
                                Log.e(throwable.toString());
                                dismissDialog();
                            }
                        }
                );
            }
        } catch (Throwable e) {
            Log.e(e.toString());
            dismissDialog();
        }
    }

    /**
     * Glide loads bigUrl as a bitmap, and FileHelper saves it into the folder named by
     * DIRECTORY_DCIM plus "/Camera/". A toast reports the outcome, and the dialog is dismissed on
     * success, on load failure and on a thrown error.
     */
    private void downloadCode(BillCodeBean bean) {
        try {
            showsDialog();
            Glide.with(mContext).asBitmap().load(bean.bigUrl).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    try {
                        File source = FileHelper.saveBitmap(
                                resource, String.format("%s/Camera/", Environment.DIRECTORY_DCIM)
                        );
                        // A null or missing file counts as a failed save even when no exception
                        // was thrown.
                        if (null != source && source.exists()) {
                            showToast("已保存到手机相册");
                            // The gallery is refreshed only after the file is confirmed to exist,
                            // so it is not asked to scan a missing path.
                            refreshCameraGallery(source);
                        } else {
                            showToast("保存失败，请稍后后重试");
                        }
                    } catch (Throwable e) {
                        showToast("保存失败，请稍后后重试");
                        Log.e(e.toString());
                    }
                    dismissDialog();
                }

                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                    super.onLoadFailed(errorDrawable);
                    showToast("保存失败，请稍后后重试");
                    dismissDialog();
                }
            });
        } catch (Throwable e) {
            showToast("保存失败，请稍后后重试");
            Log.e(e.toString());
            dismissDialog();
        }
    }

    /**
     * Nothing is sent until the user confirms: only which == 1 proceeds, and any other choice
     * closes the dialog without a request.
     */
    private void removeCode(BillCodeBean bean) {
        try {
            TipsHelper.showDialog(
                    mContext,
                    "确定要删除吗？",
                    "取消",
                    "确定",
                    new DialogCallback.SimpleDialogCallback() {
                        @Override
                        public void onClick(int which, Object... params) {
                            try {
                                super.onClick(which, params);
                                if (1 == which) {
                                    // The item's id is passed on and sent to the server as
                                    // plateId.
                                    postRemoveCode(bean.id);
                                }
                            } catch (Throwable e) {
                                Log.e(e.toString());
                            }
                        }
                    }
            );
        } catch (Throwable e) {
            Log.e(e.toString());
        }
    }

    /**
     * Follows the same pattern as postBillCodeInfo: with no connection it shows only a toast, and
     * on success it reloads from page 1 and shows the server's msg.
     */
    private void postRemoveCode(String payId) {
        try {
            if (!NetworkHelper.hasConnected()) {
                showToast(StringHelper.getNetworkString());
            } else {
                showsDialog();
                IntrepidApplication instance = IntrepidApplication.getInstance();
                RequestHelper.execute(
                        OkGo.<BaseRespBean>post(ServerHelper.buildServer(
                                "/Shopplus/Agentserver/delBillControl")).tag(mContext)
                                .params("id", instance.getId())
                                .params("token", instance.getToken())
                                .params("plateId", payId),
                        new Callback<BaseRespBean, Throwable>() {
                            @Override
                            public void onSuccessful(BaseRespBean bean) {
                                try {
                                    if (!StatusHandler.statusCodeHandler(mContext, bean)) {
                                        // Reloading through onRefresh clears mData at page 1, so
                                        // the deleted code disappears from the grid once the new
                                        // page arrives.
                                        onRefresh(srl_container);
                                        showToast(bean.msg);
                                    }
                                } catch (Throwable e) {
                                    Log.e(e.toString());
                                }
                                dismissDialog();
                            }

                            @Override
                            public void onFailure(Throwable throwable) {
                                Log.e(throwable.toString());
                                dismissDialog();
                            }
                        }
                );
            }
        } catch (Throwable e) {
            Log.e(e.toString());
            dismissDialog();
        }
    }
}
