/*
 * Shows a store's promotional material: a header QR code with a usage-notes button, and a paged
 * list of QR entries inside a pull-to-refresh container. Refresh and load-more both go through
 * queryStoreInfo, which posts the page number with the user id, token and store id. On success, a
 * background task renders QR bitmaps to storage and swaps the codes for their saved keys, then
 * updateStoreInfo fills the header and the list on the UI thread. mPage is shared state: it is
 * reset to 1 on refresh, raised on load-more, and stepped back when a request cannot run or fails.
 * Request outcomes are closed through dismissDialog, which also stops the refresh animations and
 * chooses between the list and the empty tips.
 */
package com.pribevia.work.merchant.override.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.pribevia.work.merchant.IntrepidApplication;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.adapter.StoreStandQrAdapter;
import com.pribevia.work.merchant.override.adapter.StoreTipsAdapter;
import com.pribevia.work.merchant.override.api.RequestHelper;
import com.pribevia.work.merchant.override.api.ServerHelper;
import com.pribevia.work.merchant.override.api.bean.origin.QRCodeBean;
import com.pribevia.work.merchant.override.api.bean.resp.StoreStandRespBean;
import com.pribevia.work.merchant.override.api.bean.wrapper.StoreStandDataBean;
import com.pribevia.work.merchant.override.base.BaseActivity;
import com.pribevia.work.merchant.override.callback.Callback;
import com.pribevia.work.merchant.override.callback.DialogCallback;
import com.pribevia.work.merchant.override.callback.OnItemListener;
import com.pribevia.work.merchant.override.handler.StringHandler;
import com.pribevia.work.merchant.override.handler.ThreadPool;
import com.pribevia.work.merchant.override.helper.ImageHelper;
import com.pribevia.work.merchant.override.helper.IntentHelper;
import com.pribevia.work.merchant.override.helper.Log;
import com.pribevia.work.merchant.override.helper.MediaHelper;
import com.pribevia.work.merchant.override.helper.NetworkHelper;
import com.pribevia.work.merchant.override.helper.ResourcesHelper;
import com.pribevia.work.merchant.override.helper.SharedPrefsHelper;
import com.pribevia.work.merchant.override.helper.StatusHandler;
import com.pribevia.work.merchant.override.helper.StringHelper;
import com.pribevia.work.merchant.override.helper.ViewHelper;
import com.pribevia.work.merchant.override.recycler.Adapter;
import com.pribevia.work.merchant.override.widget.LoadingDialog;
import com.pribevia.work.merchant.override.widget.MultipleRowDialog;
import com.pribevia.work.merchant.override.widget.MultipleTitleBar;
import com.pribevia.work.merchant.utils.QRHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The class implements OnRefreshLoadMoreListener so the refresh container calls onRefresh and
 * onLoadMore on the activity. initData also calls onRefresh itself for the first load.
 */
public class SourceMaterialActivity extends BaseActivity implements OnRefreshLoadMoreListener {

    //根视图
    View root_container;

    //标题
    MultipleTitleBar mtb_title;

    //素材使用说明
    AppCompatTextView title_right_name;

    //刷新
    SmartRefreshLayout srl_container;

    //容器
    RecyclerView store_container;

    /**
     * Shown in place of the refresh container whenever mStoreData is empty after a load ends; see
     * finishRefreshHandler.
     */
    TextView tv_tips;

    //标题
    AppCompatTextView tv_one;

    //详情
    AppCompatTextView tv_describe;

    //二维码
    AppCompatImageView iv_image;

    //查看更多
    AppCompatTextView tv_more;

    //展架标题
    AppCompatTextView tv_two;

    /**
     * 页码
     */
    private int mPage;

    /**
     * 标题
     */
    private String mTitle = "\u5546\u5bb6\u7d20\u6750";

    /**
     * 数据
     */
    private final List<QRCodeBean> mStoreData = new ArrayList<>();

    /**
     * 适配器
     */
    private Adapter<?, ?> mStoreAdapter;

    @Override
    public int getContentViewId() {
        return R.layout.activity_source_material;
    }

    @Override
    public void initSetting() {
        super.initSetting();
        try {
            //设置状态栏颜色
            setStatusColor(0);
            // mTitle is passed as the fallback, so the built-in title remains when the caller
            // sends none. Any failure is only logged, so the screen still opens.
            mTitle = IntentHelper.getValue(getIntent(), "title", mTitle);
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    @Override
    public void initData() {
        //设置标题栏
        int color = Color.parseColor("#333333");
        // Pads the root by three quarters of the status bar height. For an 80 px status bar that
        // is (int)(80 * 0.75F) = 60 px.
        ViewHelper
                .setPadding(root_container, (int) (ViewHelper.getStatusHeight() * 0.75F));
        mtb_title.setLeftImage(R.mipmap.icon_left)
                .setTitle(mTitle, ResourcesHelper
                        .getDimension(R.dimen.sp_17), color)
                .setRightThreeInvisibleImage();
        ViewHelper.setDrawable(title_right_name, R.mipmap.icon_why, 3)
                .setCompoundDrawablePadding((int) ResourcesHelper.getDimension(R.dimen.dp_3));
        //刷新
        srl_container.setEnableRefresh(true);
        // The activity is both the refresh listener and the load-more listener. A pull resets to
        // page 1, and a swipe at the bottom asks for the next page.
        srl_container.setOnRefreshListener(this);
        srl_container.setOnLoadMoreListener(this);

        //设置适配器
        store_container.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter is handed mStoreData itself. updateStoreInfo later edits that same list and
        // notifies mStoreAdapter rather than building a new adapter.
        store_container.setAdapter(mStoreAdapter = new StoreStandQrAdapter(mContext, mStoreData));
        mStoreAdapter.setOnItemListener(new OnItemListener.SimpleOnItemListener() {
            @Override
            public void onItemClick(View v, int position) {
                try {
                    //获取数据
                    Intent intent = new Intent();
                    // position indexes mStoreData directly. The list holds the items entries
                    // followed by the xcxQrList entries, in the order updateStoreInfo appended
                    // them.
                    QRCodeBean qrCodeBean = mStoreData.get(position);
                    intent.setClass(mContext, MediaPreviewActivity.class);
                    intent.putExtra("title", qrCodeBean.describe);
                    // For items entries, uri is the key returned by buildQrCode; for xcxQrList
                    // entries, it is the raw code. The preview therefore receives either form.
                    intent.putExtra("data", qrCodeBean.uri);
                    //确定跳转来源
                    intent.putExtra("from", SourceMaterialActivity.class.getCanonicalName());
                    // An empty uri shows an error toast instead of opening the preview.
                    if (StringHandler.isEmpty(qrCodeBean.uri)) {
                        showToast("\u4e8c\u7ef4\u7801\u6709\u8bef\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
                    } else {
                        startActivityForResult(intent, 1000);
                    }
                } catch (Throwable e) {
                    Log.e(e);
                }
            }
        });
        //进入刷新
        onRefresh(srl_container);
    }

    /**
     * Receives the clicks forwarded by the view binder for the header image, the more text and the
     * title-right text. Any other id falls through the switch and does nothing.
     */
    public void onClick(View v) {
        try {
            switch (v.getId()) {
                case R.id.tv_more:
                case R.id.iv_image:
                    Intent intent = new Intent();
                    intent.setClass(mContext, MediaPreviewActivity.class);
                    // The header code is read from the tag that updateStoreInfo stored on
                    // iv_image, so both the image and the more text preview the same saved QR key.
                    String uri = String.valueOf(iv_image.getTag(R.id.tag_key));
                    intent.putExtra("data", uri);
                    //确定跳转来源
                    intent.putExtra("from", SourceMaterialActivity.class.getCanonicalName());
                    if (StringHandler.isEmpty(uri)) {
                        showToast("\u4e8c\u7ef4\u7801\u6709\u8bef\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
                    } else {
                        startActivityForResult(intent, 1000);
                    }
                    break;
                case R.id.title_right_name:
                    //标题右键
                    Object data = ViewHelper.getDataFromTag(title_right_name, R.id.tag_key, new ArrayList<>());
                    if (null != data) {
                        List<String> dataList = (List<String>) data;
                        if (!dataList.isEmpty()) {
                            // The dialog's title and middle button are restyled before showDialog,
                            // so the custom backgrounds and bold title are in place when it
                            // appears.
                            MultipleRowDialog dialog = new MultipleRowDialog(mContext);
                            TextView tv_title = dialog.findViewById(R.id.tv_title);
                            tv_title.setBackgroundResource(R.mipmap.background_tips);
                            tv_title.getPaint().setFakeBoldText(true);
                            TextView btn_middle = dialog.findViewById(R.id.btn_middle);
                            btn_middle.setBackgroundResource(R.mipmap.background_selector);
                            btn_middle.setTextColor(Color.WHITE);
                            // The lambda fills the dialog's RecyclerView with a StoreTipsAdapter
                            // over the notes list, using a vertical LinearLayoutManager with
                            // nested scrolling turned off.
                            dialog.showDialog("\u7d20\u6750\u4f7f\u7528\u8bf4\u660e", recyclerView -> {
                                try {
                                    //设置容器
                                    recyclerView.setNestedScrollingEnabled(false);
                                    //设置适配器
                                    recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                                    Adapter<?, ?> adapter = new StoreTipsAdapter(mContext, dataList);
                                    recyclerView.setAdapter(adapter);
                                    adapter.notifyDataSetChanged();
                                } catch (Throwable e) {
                                    Log.e(e);
                                }
                                return -1;
                            }, "\u77e5\u9053\u4e86", new DialogCallback.SimpleDialogCallback());
                        }
                    }
                    break;
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    @Override
    public boolean inspect() {
        return !super.inspect();
    }

    @Override
    public int onConnected(int currentNetWorkType) {
        try {
            //网络刷新一下
            if (mStoreData.isEmpty()) {
                onRefresh(srl_container);
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return super.onConnected(currentNetWorkType);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        //加载第一页
        mPage = 1;
        // Page 1 makes updateStoreInfo clear mStoreData before appending, so a refresh replaces
        // the list rather than extending it.
        queryStoreInfo();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        //加载下一页
        mPage++;
        // Example: with pages 1 and 2 loaded, mPage becomes 3. If the request then finds no
        // network or fails, it drops back to 2, so the next swipe asks for page 3 again.
        queryStoreInfo();
    }

    @Override
    public LoadingDialog dismissDialog() {
        // Overridden so every caller that ends the wait also finishes the refresh and load-more
        // animations and recomputes the empty state.
        finishRefreshHandler();
        return super.dismissDialog();
    }

    /**
     * 刷新完毕的后续处理
     */
    private void finishRefreshHandler() {
        try {
            //结束加载
            if (null != srl_container) {
                // Both are finished whichever gesture started the load, because refresh and
                // load-more share one request path.
                srl_container.finishRefresh();
                srl_container.finishLoadMore();
            }
            // An empty list hides the refresh container and shows tv_tips; otherwise the reverse.
            boolean empty = mStoreData.isEmpty();
            ViewHelper.setVisibility(srl_container, !empty);
            ViewHelper.setVisibility(tv_tips, empty);
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * 更新数据
     */
    private void updateStoreInfo(StoreStandRespBean storeStandRespBean) {
        // A null response or null data leaves the header and list unchanged. The caller still ends
        // the wait afterwards.
        if (null == storeStandRespBean) return;
        try {
            StoreStandDataBean dataBean = storeStandRespBean.data;
            if (null == dataBean) return;
            // The header labels are fixed strings set on each processed response, not values taken
            // from it.
            tv_one.setText("\u4e8c\u7ef4\u7801");
            tv_describe.setText("\u5e97\u94fa\u5c0f\u7a0b\u5e8f\u4e8c\u7ef4\u7801");
            ImageHelper.imageLoader(mContext, iv_image, dataBean.code,
                    10, R.mipmap.default_image);
            tv_two.setText("\u5e97\u5185\u5ba3\u4f20\u5c55\u67b6");
            // Both tags are overwritten by every page, so onClick always uses the header code and
            // notes from the latest response.
            iv_image.setTag(R.id.tag_key, dataBean.code);
            title_right_name.setTag(R.id.tag_key, dataBean.noteList);
            // Only the first page clears the list; later pages append. Example: page 1 with 2
            // items and 1 xcxQrList entry gives 3 rows, then page 2 with 2 items gives 5.
            if (1 == mPage) {
                //第一页
                mStoreData.clear();
            }
            List<QRCodeBean> items = dataBean.items;
            if (null != items && !items.isEmpty()) {
                mStoreData.addAll(items);
            }
            List<QRCodeBean> xcxQrList = dataBean.xcxQrList;
            if (null != xcxQrList && !xcxQrList.isEmpty()) {
                mStoreData.addAll(xcxQrList);
            }
            if (null != mStoreAdapter) {
                mStoreAdapter.notifyDataSetChanged();
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * Serves both refresh and load-more using the current mPage, so callers set mPage before
     * calling.
     */
    private void queryStoreInfo() {
        try {
            // With no network, dismissDialog still runs, so the spinner stops; a raised page
            // number is stepped back.
            if (!NetworkHelper.hasConnected()) {
                if (mPage > 1) mPage--;
                showToast(StringHelper.getNetworkString());
                //结束等待
                dismissDialog();
                return;
            }
            //执行请求
            IntrepidApplication application = IntrepidApplication.getInstance();
            // The POST carries the application's id and token and the saved store_id. The page
            // number is added when the request is executed.
            PostRequest<StoreStandRespBean> request = OkGo.<StoreStandRespBean>post(ServerHelper
                    .buildServer("/HuiLife_Api/MerchantSide/UnionCard/materialList.php"))
                    .tag(mContext)
                    .params("id", application.getId())
                    .params("token", application.getToken())
                    .params("store_id", SharedPrefsHelper.getValue("store_id"));
            RequestHelper.execute(request.params("page", mPage),
                    new Callback<StoreStandRespBean, Throwable>() {
                        /**
                         * 生成二维码
                         * @param path 路径
                         * @return 二维码文件签名
                         * @throws Throwable 发生异常
                         */
                        private String buildQrCode(String path) throws Throwable {
                            String key = "";
                            try {
                                // The key is computed from the path, and the bitmap rendered from
                                // the path is saved under it. If any step throws, the error is
                                // logged and the key reached so far is returned, so one failed
                                // render does not stop the other codes.
                                key = MediaHelper.getSignature(path);
                                //生成二维码
                                Bitmap bitmap = QRHelper.generateBitmap(path);
                                MediaHelper.saveBitmap(bitmap, key, new Boolean[]{false});
                            } catch (Throwable e) {
                                Log.e(e);
                            }
                            return key;
                        }

                        /**
                         * 构造二维码
                         * @param storeStandRespBean 响应
                         * @param action 操作
                         */
                        private void findAndBuildCode(StoreStandRespBean storeStandRespBean, Runnable action) {
                            try {
                                // Rendering and saving run on the thread pool, keeping bitmap work
                                // off the UI thread. View changes and action are posted back with
                                // runOnUiThread.
                                ThreadPool.getInstance().submit(() -> {
                                    try {
                                        StoreStandDataBean data = storeStandRespBean.data;
                                        if (null == data) {
                                            // Without data there is nothing to render, but action
                                            // still runs so the wait ends.
                                            runOnUiThread(action);
                                            return;
                                        }
                                        try {
                                            //二维码
                                            data.code = buildQrCode(data.code);
                                            //展架
                                            if (null != data.items) {
                                                for (QRCodeBean qrCodeBean : data.items) {
                                                    // Each items entry gets a rendered QR, and its uri
                                                    // is set to the saved key; its code keeps the
                                                    // original value.
                                                    qrCodeBean.uri = buildQrCode(qrCodeBean.code);
                                                }
                                            }
                                            if (null != data.xcxQrList) {
                                                for (QRCodeBean qrCodeBean : data.xcxQrList) {
                                                    // xcxQrList entries are not rendered; their code is
                                                    // copied into uri unchanged.
                                                    qrCodeBean.uri = qrCodeBean.code;
                                                }
                                            }
                                        } catch (Throwable e) {
                                            // An exception here stops the remaining conversions,
                                            // but the update is still posted, so entries converted
                                            // before it keep their keys.
                                            Log.e(e);
                                        }
                                        //在主线程执行
                                        runOnUiThread(() -> {
                                            try {
                                                Log.e(data.code);
                                                updateStoreInfo(storeStandRespBean);
                                            } catch (Throwable e) {
                                                Log.e(e);
                                            } finally {
                                                // action runs in finally, so dismissDialog follows
                                                // the update even if updateStoreInfo throws.
                                                action.run();
                                            }
                                        });
                                    } catch (Throwable e) {
                                        // action is posted even when the background work fails, so
                                        // the spinner and refresh animations still stop.
                                        runOnUiThread(action);
                                        Log.e(e);
                                    }
                                });
                            } catch (Throwable e) {
                                //执行异常
                                runOnUiThread(action);
                                Log.e(e);
                            }
                        }

                        @Override
                        public void onSuccessful(StoreStandRespBean storeStandRespBean) {
                            try {
                                // A true result means StatusHandler has dealt with the response
                                // status. The data is then skipped and only the wait is ended.
                                if (StatusHandler.statusCodeHandler(mContext, storeStandRespBean)) {
                                    //结束等待
                                    dismissDialog();
                                    return;
                                }
                                //构造二维码
                                findAndBuildCode(storeStandRespBean, () -> {
                                    try {
                                        //结束等待
                                        dismissDialog();
                                    } catch (Throwable e) {
                                        Log.e(e);
                                    }
                                });
                            } catch (Throwable e) {
                                Log.e(e);
                            }
                        }

                        @Override
                        public void onFailure(Throwable e) {
                            Log.e(e);
                            // A failed load-more gives its page number back, while a failed
                            // refresh stays at 1. Example: a failed load of page 4 leaves mPage at
                            // 3.
                            if (mPage > 1) mPage--;
                            //结束等待
                            dismissDialog();
                        }
                    });
        } catch (Throwable e) {
            //结束等待
            dismissDialog();
            // If building or executing the request throws, the wait is ended before logging, so
            // the refresh animations do not keep running.
            Log.e(e);
        }
    }
}
