/*
 * Shows a paged list of export records fetched from the server, supports pull to refresh and load
 * more, and downloads a record's file once storage permission is granted. initData wires the
 * refresh layout and adapter and starts the first load; onRefresh and onLoadMore set mPage and
 * call queryData, and every exit path of a query ends in dismissDialog. That override stops both
 * refresh animations and switches between the list and the tip text depending on whether mData is
 * empty. mData is the single list handed to the adapter and filled only by updateToPage, and mPage
 * is rolled back on failure so the next load more retries the same page.
 */
package com.pribevia.work.merchant.override.activity;

import android.Manifest;
import android.graphics.Color;
import android.text.Html;
import android.text.Spanned;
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
import com.pribevia.work.merchant.override.adapter.ExportRecordAdapter;
import com.pribevia.work.merchant.override.api.DownloadHelper;
import com.pribevia.work.merchant.override.api.RequestHelper;
import com.pribevia.work.merchant.override.api.ServerHelper;
import com.pribevia.work.merchant.override.api.base.DCallback;
import com.pribevia.work.merchant.override.api.bean.origin.RecordBean;
import com.pribevia.work.merchant.override.api.bean.resp.RecordRespBean;
import com.pribevia.work.merchant.override.api.bean.wrapper.RecordDataBean;
import com.pribevia.work.merchant.override.base.BaseActivity;
import com.pribevia.work.merchant.override.callback.Callback;
import com.pribevia.work.merchant.override.callback.DialogCallback;
import com.pribevia.work.merchant.override.callback.OnItemListener;
import com.pribevia.work.merchant.override.callback.OnPermissionsListener;
import com.pribevia.work.merchant.override.handler.MediaHandler;
import com.pribevia.work.merchant.override.handler.StringHandler;
import com.pribevia.work.merchant.override.helper.Log;
import com.pribevia.work.merchant.override.helper.MediaHelper;
import com.pribevia.work.merchant.override.helper.NetworkHelper;
import com.pribevia.work.merchant.override.helper.NumberHelper;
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

public class ExportRecordActivity extends BaseActivity implements OnRefreshLoadMoreListener {

    /**
     * These fields are package-visible because the view binder assigns them directly; they are
     * null before binding and after unbind.
     */
    View root_container;

    MultipleTitleBar mtb_title;

    TextView title_left_name;

    View view_one;

    View top_container;

    View view_two;

    List<TextView> tv_navigates;

    SmartRefreshLayout srl_container;

    RecyclerView rv_container;

    TextView tv_tips;

    /**
     * Final list given to the adapter in initData; updateToPage changes it in place and then
     * notifies the adapter.
     */
    private final List<RecordBean> mData = new ArrayList<>();

    /**
     * 当前页
     */
    private int mPage;

    /**
     * Set in initData and null before it, which updateToPage checks before notifying.
     */
    private Adapter mAdapter;

    @Override
    public void initSetting() {
        // Failures in base setup or in setting the status color are logged instead of preventing
        // the screen from opening.
        try {
            super.initSetting();
            setStatusColor(Color.TRANSPARENT);
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_export_record;
    }

    @Override
    public void initData() {
        // 标题容器
        ViewHelper.setPadding(mtb_title, (int) (ViewHelper.getStatusHeight() * 0.75f));
        // 导航标题
        mtb_title.setLeftText("返回", ResourcesHelper.getDimension(R.dimen.sp_15), Color.parseColor("#FE9E30"))
                .setTitle("导出记录", ResourcesHelper.getDimension(R.dimen.sp_17), Color.parseColor("#222222"))
                .setRightThreeInvisibleImage();
        ViewHelper.setDrawable(title_left_name, R.mipmap.order_left, 1)
                .setCompoundDrawablePadding((int) ResourcesHelper.getDimension(R.dimen.dp_6));
        // 刷新容器
        srl_container.setEnableRefresh(true);
        srl_container.setEnableLoadMore(true);
        // The activity serves as both listeners: a pull down calls onRefresh and a pull up calls
        // onLoadMore.
        srl_container.setOnRefreshListener(this);
        srl_container.setOnLoadMoreListener(this);
        // 记录列表
        rv_container.setLayoutManager(new LinearLayoutManager(mContext));
        rv_container.setAdapter(mAdapter = new ExportRecordAdapter(mContext, mData));
        mAdapter.setOnItemListener(new OnItemListener.SimpleOnItemListener() {
            @Override
            public void onItemClick(View view, int position) {
                try {
                    super.onItemClick(view, position);
                    // 获取数据
                    RecordBean recordBean = mData.get(position);
                    // A position outside mData throws in get and is caught below; a null entry
                    // skips the download but is still logged.
                    if (null != recordBean) {
                        // 请求存储权限
                        String[] permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE};
                        // Request code 1 asks for both storage permissions, and download is called
                        // only from the granted callback.
                        requestPermissions(1, new OnPermissionsListener() {
                            @Override
                            public void onPermissionGranted() {
                                download(recordBean);
                            }

                            @Override
                            public void onPermissionDenied() {
                                showToast("请打开存储权限");
                            }
                        }, permissions);
                    }
                    Log.e(recordBean);
                } catch (Throwable e) {
                    Log.e(e);
                }
            }
        });
        // Initial load of page 1, run only after the list and listeners are ready.
        onRefresh(srl_container);
    }

    public void onClick(View view) {
        try {
            int id = view.getId();
            // Tapping the tip text, which is visible only while the list is empty, reloads from
            // page 1.
            if (id == R.id.title_right_three
                    || id == R.id.tv_tips) {
                onRefresh(srl_container);
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    @Override
    public boolean inspect() {
        // 重写网络过滤
        return !super.inspect();
    }

    @Override
    public int onConnected(int network) {
        try {
            // Reloads only when nothing is listed yet, so regaining the connection does not reset
            // a list the user has already paged through.
            if (mData.isEmpty()) {
                onRefresh(srl_container);
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return super.onConnected(network);
    }

    @Override
    public <T> int onValidState(T message) {
        try {
            // Same empty-only reload as onConnected, after which the base handling still runs.
            if (mData.isEmpty()) {
                onRefresh(srl_container);
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return super.onValidState(message);
    }

    /**
     * 刷新回调
     *
     * @param refreshlayout 刷新组件
     */
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // 刷新同时更新当前页
        mPage = 1;
        // 参数查询
        queryData();
    }

    /**
     * 加载回调
     *
     * @param refreshlayout 刷新组件
     */
    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // 加载同时更新当前页
        mPage++;
        // 参数查询
        queryData();
    }

    /**
     * Every query path ends here, so this override is where the refresh and load-more animations
     * stop and the empty-state view is updated after each load.
     */
    @Override
    public LoadingDialog dismissDialog() {
        finishRefreshHandler();
        return super.dismissDialog();
    }

    private void finishRefreshHandler() {
        try {
            // srl_container is null before binding and after unbind, and in that case nothing is
            // touched.
            if (null != srl_container) {
                // 完成下拉刷新
                srl_container.finishRefresh();
                // 完成上拉加载
                srl_container.finishLoadMore();

                // The tip text follows the base class's connection state; it is set on every call
                // but is only visible when mData is empty.
                if (hasConnected()) {
                    tv_tips.setText("暂无记录");
                } else {
                    tv_tips.setText("数据都去外星球了...");
                }
                // Example: with 0 records only tv_tips is shown; with 5 records tv_tips is hidden
                // and view_two, top_container and the refresh layout are shown.
                boolean isVisible = !mData.isEmpty();
                ViewHelper.setVisibility(tv_tips, !isVisible);
                ViewHelper.setVisibility(view_two, isVisible);
                ViewHelper.setVisibility(top_container, isVisible);
                ViewHelper.setVisibility(srl_container, isVisible);
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * 显示提示
     *
     * @param path 路径
     */
    private void showTips(String path) {
        try {
            // An empty path shows no dialog.
            if (!StringHandler.isEmpty(path)) {
                Spanned tips = Html.fromHtml(String.format("文件存放：<br/><font color='red'><strong>%s</strong></font>", path));
                TipsHelper.showDialog(mContext, "温馨提示", tips,
                        "知道了", "打开", (position, object) -> {
                            try {
                                // The dialog closes first whatever the choice; only position 1
                                // tries to open the file, and a false return from
                                // MediaHandler.launch shows the network message toast.
                                DialogCallback.dismiss(object);
                                if (1 == position) {
                                    if (!StringHandler.isEmpty(path)) {
                                        if (!MediaHandler.launch(mContext, path)) {
                                            showToast(StringHelper.getNetworkString());
                                        }
                                    }
                                }
                            } catch (Throwable e) {
                                Log.e(e);
                            }
                        });
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * 更新到页面
     *
     * @param resp 响应结果
     */
    private void updateToPage(RecordDataBean resp) {
        try {
            // Page 1 replaces the list and later pages append: a refresh returning 10 items gives
            // 10 rows, then page 2 with 10 more gives 20.
            if (1 == mPage) {
                mData.clear();
            }
            // A null resp throws here and is caught, so the adapter is not notified, even after
            // page 1 has already cleared mData.
            List<RecordBean> items = resp.items;
            if (null != items) {
                // Null or empty items add nothing, but the adapter is still notified, so a page-1
                // refresh with no items empties the visible list.
                if (!items.isEmpty()) {
                    mData.addAll(items);
                }
            }
            if (null != mAdapter) {
                mAdapter.notifyDataSetChanged();
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    private void download(RecordBean entity) {
        try {
            if (null != entity) {
                String uri = entity.uri;
                // Records without a uri are ignored without any message.
                if (!StringHandler.isEmpty(uri)) {
                    // The dialog is shown before the download starts and is dismissed on success,
                    // on failure and on a throw while starting.
                    final LoadingDialog dialog = LoadingDialog.showDialog(new String[]{"下载中..."});
                    try {
                        // The local file name is the last path segment of the uri, e.g.
                        // a/b/report.xls gives report.xls, in the location
                        // MediaHelper.buildStorage returns.
                        DownloadHelper.download(uri, MediaHelper.buildStorage(new File(uri).getName()), new DCallback() {

                            /**
                             * 任务开始回调
                             *
                             * @param url  地址
                             */
                            @Override
                            public void onStart(String url) {
                            }

                            /**
                             * 进度回调
                             *
                             * @param url      地址
                             * @param progress 当前进度
                             * @param total    总进度
                             * @return 0
                             */
                            @Override
                            public int onProgress(String url, long progress, long total) {
                                try {
                                    // The dialog text is replaced with the value
                                    // NumberHelper.percent computes from progress and total.
                                    dialog.setMessage(new String[]{String.valueOf(NumberHelper.percent(progress, total))});
                                } catch (Throwable e) {
                                    Log.e(e);
                                }
                                return 0;
                            }

                            /**
                             * 下载成功
                             *
                             * @param url  地址
                             * @param path 路径
                             */
                            @Override
                            public void onSuccess(String url, String path) {
                                try {
                                    // The loading dialog is closed before the dialog showing the
                                    // saved path opens.
                                    LoadingDialog.dismissDialog(dialog);
                                    showTips(path);
                                } catch (Throwable e) {
                                    Log.e(e);
                                }
                            }

                            /**
                             * 下载失败
                             *
                             * @param url       地址
                             * @param throwable Throwable
                             */
                            @Override
                            public void onFailure(String url, Throwable throwable) {
                                // Failure only closes the dialog; the throwable is neither logged
                                // nor shown.
                                LoadingDialog.dismissDialog(dialog);
                            }
                        });
                    } catch (Throwable e) {
                        // Covers a throw while starting the download, so the dialog still closes.
                        LoadingDialog.dismissDialog(dialog);
                        Log.e(e);
                    }
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * 查询数据
     */
    private void queryData() {
        try {
            // With no network the page step is undone, and dismissDialog stops the animation the
            // pull gesture started.
            if (!NetworkHelper.hasConnected()) {
                showToast(StringHelper.getNetworkString());
                // The mPage > 1 guard keeps the page at 1 or above: a load more that moved 3 to 4
                // goes back to 3, while a failed refresh stays at 1.
                if (mPage > 1) { mPage--; }
                dismissDialog();
            } else {
                // 显示加载
                if (mData.isEmpty()) {
                    // The blocking loading dialog appears only when nothing is listed yet;
                    // otherwise the refresh header or footer shows progress.
                    showsDialog();
                }
                IntrepidApplication instance = IntrepidApplication.getInstance();
                // Posts the user identity from the application instance plus pageNo; tag(mContext)
                // groups the request under this context so OkGo can cancel it by that tag.
                RequestHelper.execute(OkGo.<RecordRespBean>post(ServerHelper.buildServer("/HuiLife_Api/CardBag/mybag/CustomerExportList.php"))
                        .tag(mContext)
                        .params("id", instance.getId())
                        .params("pid", instance.getPid())
                        .params("token", instance.getToken())
                        .params("userIdBuss", instance.getUid())
                        .params("pageNo", mPage), new Callback<RecordRespBean, Throwable>() {

                    /**
                     * 请求成功回调
                     *
                     * @param t 响应结果
                     */
                    @Override
                    public void onSuccessful(RecordRespBean t) {
                        try {
                            // A false result from statusCodeHandler applies the data; a true
                            // result skips the data and undoes the page step.
                            if (!StatusHandler.statusCodeHandler(mContext, t)) {
                                updateToPage(t.data);
                            } else if (mPage > 1) {
                                mPage--;
                            }
                        } catch (Throwable e) {
                            Log.e(e);
                        }
                        // Called after the try so the animations stop even if updateToPage threw.
                        dismissDialog();
                    }

                    /**
                     * 请求失败回调
                     *
                     * @param e 异常
                     */
                    @Override
                    public void onFailure(Throwable e) {
                        Log.e(e);
                        // A failed request undoes the page step the same way, so the next pull up
                        // asks for the same page again.
                        if (mPage > 1) { mPage--; }
                        dismissDialog();
                    }
                });
            }
        } catch (Throwable e) {
            // A throw while building or sending the request gets the same rollback and cleanup as
            // a failed request.
            if (mPage > 1) { mPage--; }
            dismissDialog();
            Log.e(e);
        }
    }

}
