/*
 * Shows a paged list of VIP records loaded from the server and lets the user download the file
 * behind an entry. Pull-to-refresh resets mPage to 1 and load-more advances it, and both go
 * through queryData, whose success path merges the page into mData, the list the adapter shares.
 * Every request outcome ends in dismissDialog, which is overridden here to stop the refresh
 * indicators and to switch between the list and the empty-state tips text. Tapping an item asks
 * for storage permissions, then download saves the file behind a progress dialog, and showTips
 * offers to open it.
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
import com.pribevia.work.merchant.override.adapter.VIPRecordAdapter;
import com.pribevia.work.merchant.override.api.DownloadHelper;
import com.pribevia.work.merchant.override.api.RequestHelper;
import com.pribevia.work.merchant.override.api.ServerHelper;
import com.pribevia.work.merchant.override.api.base.DCallback;
import com.pribevia.work.merchant.override.api.bean.origin.VIPRecordBean;
import com.pribevia.work.merchant.override.api.bean.resp.VIPRecordRespBean;
import com.pribevia.work.merchant.override.api.bean.wrapper.VIPRecordDataBean;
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

public class VIPRecordActivity
        extends BaseActivity
        implements OnRefreshLoadMoreListener {

    MultipleTitleBar mtb_title;
    View root_container;

    TextView tv_tips;
    View top_container;
    View view_one, view_two;

    RecyclerView rv_container;
    SmartRefreshLayout srl_container;
    List<TextView> tv_navigates;
    /**
     * The page number starts at 1. A load-more that cannot be sent or that fails moves it back
     * one, so the next load-more asks for the same page again.
     */
    private int mPage;
    private Adapter mAdapter;
    /**
     * The adapter receives this same list, so clearing or appending here and then calling
     * notifyDataSetChanged is what updates the screen.
     */
    private final List<VIPRecordBean> mData = new ArrayList<>();

    @Override
    public void initSetting() {
        // Failures are only logged. If the base setup throws, the transparent status color is not
        // applied either.
        try {
            super.initSetting();
            setStatusColor(Color.TRANSPARENT);
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_vip_record;
    }

    @Override
    public void initData() {
        // The top padding is three quarters of the status bar height, so a status bar 80 px tall
        // gives 60 px of padding.
        ViewHelper.setPadding(mtb_title, (int) (ViewHelper.getStatusHeight() * 0.75f));
        mtb_title
                .setLeftImage(R.mipmap.icon_left_arrow)
                .setTitle("生成记录", ResourcesHelper.getDimension(R.dimen.sp_17), Color.parseColor("#222222"))
                .setRightThreeInvisibleImage();

        srl_container.setEnableRefresh(true);
        srl_container.setEnableLoadMore(true);
        srl_container.setOnRefreshListener(this);
        srl_container.setOnLoadMoreListener(this);
        rv_container.setLayoutManager(new LinearLayoutManager(mContext));
        rv_container.setAdapter(mAdapter = new VIPRecordAdapter(mContext, mData));
        mAdapter.setOnItemListener(new OnItemListener.SimpleOnItemListener() {
            @Override
            public void onItemClick(View view, int position) {
                try {
                    super.onItemClick(view, position);
                    // position indexes mData directly. An out-of-range position throws, and the
                    // catch below logs it.
                    final VIPRecordBean bean = mData.get(position);
                    if (null != bean) {
                        String[] permissions = {
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE};
                        // The request uses code 1 for read and write external storage. download
                        // runs from the granted callback, and the denied callback shows a toast
                        // asking for storage access.
                        requestPermissions(1, new OnPermissionsListener() {
                            @Override
                            public void onPermissionGranted() {
                                download(bean);
                            }

                            @Override
                            public void onPermissionDenied() {
                                showToast("请打开存储权限");
                            }
                        }, permissions);
                    }
                    Log.e(bean);
                } catch (Throwable e) {
                    Log.e(e);
                }
            }
        });
        // Loads page 1 as soon as the views are set up.
        onRefresh(srl_container);
    }

    /**
     * The binder routes tv_tips clicks here. That view, or one with id tv_retry, reloads from page
     * 1, and any other id does nothing.
     */
    public void onClick(View view) {
        try {
            switch (view.getId()) {
                case R.id.tv_retry:
                case R.id.tv_tips:
                    onRefresh(srl_container);
                    break;
                default:
                    break;
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    @Override
    public boolean inspect() {
        // Returns the inverse of the base class's result.
        return !super.inspect();
    }

    /**
     * If connectivity returns while nothing is listed yet, page 1 is requested again. The base
     * handling still runs and supplies the return value.
     */
    @Override
    public int onConnected(int state) {
        try {
            if (mData.isEmpty()) {
                onRefresh(srl_container);
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return super.onConnected(state);
    }

    /**
     * Applies the same reload-when-empty rule as onConnected, for a valid-state notification.
     */
    @Override
    public <T> int onValidState(T obj) {
        try {
            if (mData.isEmpty()) {
                onRefresh(srl_container);
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return super.onValidState(obj);
    }

    @Override
    public void onRefresh(RefreshLayout layout) {
        mPage = 1;
        queryData();
    }

    @Override
    public void onLoadMore(RefreshLayout layout) {
        // The page is incremented before the request is made, and queryData rolls it back if the
        // request cannot be completed.
        mPage++;
        queryData();
    }

    /**
     * Every path through queryData ends here, so this override ties the refresh indicators and the
     * empty state to the loading dialog. The base dismissal still runs afterward.
     */
    @Override
    public LoadingDialog dismissDialog() {
        finishRefreshHandler();
        return super.dismissDialog();
    }

    private void finishRefreshHandler() {
        try {
            // Until the views are bound the field is null, and nothing is touched.
            if (null != srl_container) {
                srl_container.finishRefresh();
                srl_container.finishLoadMore();

                // The tips text depends on connectivity: a "no records yet" message when
                // connected, and a "the data has gone to another planet" message otherwise.
                if (hasConnected()) {
                    tv_tips.setText("暂无记录");
                } else {
                    tv_tips.setText("数据都去外星球了...");
                }
                // Exactly one side is visible. An empty mData shows only the tips, and a non-empty
                // one hides the tips and shows view_two, top_container and the refresh layout.
                final boolean isEmpty = mData.isEmpty();
                ViewHelper.setVisibility(tv_tips, isEmpty);
                ViewHelper.setVisibility(view_two, !isEmpty);
                ViewHelper.setVisibility(top_container, !isEmpty);
                ViewHelper.setVisibility(srl_container, !isEmpty);
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    private void showTips(final String path) {
        try {
            // An empty path shows nothing. Otherwise the path is placed into HTML as a red bold
            // line under the storage-location label and shown in a two-button dialog.
            if (!StringHandler.isEmpty(path)) {
                Spanned spanned = Html.fromHtml(String.format(
                        "文件存放："
                                + "<br/>"
                                + "<font color='red'><strong>"
                                + "%s"
                                + "</strong></font>"
                        , path));
                TipsHelper.showDialog(
                        mContext,
                        "温馨提示",
                        spanned,
                        "知道了",
                        "打开",
                        (which, dialog) -> {
                            try {
                                DialogCallback.dismiss(dialog);
                                // Every button closes the dialog first. Only a which of 1 tries to
                                // open the saved file, and a failed launch shows the network-error
                                // toast.
                                if (1 == which) {
                                    if (!StringHandler.isEmpty(path) && !MediaHandler.launch(mContext, path)) {
                                        showToast(StringHelper.getNetworkString());
                                    }
                                }
                            } catch (Throwable e) {
                                Log.e(e);
                            }
                        });
            }
        } catch (Throwable throwable) {
            Log.e(throwable);
        }
    }

    private void updateToPage(final VIPRecordDataBean dataBean) {
        try {
            // Page 1 replaces the list and later pages append to it. For example, a refresh
            // returning 10 items and then a load-more returning 10 leaves 20 entries.
            if (1 == mPage) {
                mData.clear();
            }
            List<VIPRecordBean> items = dataBean.items;
            // A null or empty page adds nothing but still notifies the adapter. After a refresh
            // this leaves the list empty, because it was cleared above.
            if (null != items && !items.isEmpty()) {
                mData.addAll(items);
            }
            if (null != mAdapter) {
                mAdapter.notifyDataSetChanged();
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    } /*updateToPage*/

    private void download(final VIPRecordBean recordBean) {
        try {
            if (null != recordBean) {
                // The record's uri is both the download source and, through its last path segment,
                // the local file name. For example, a uri ending in /a/b.pdf is saved as b.pdf
                // wherever MediaHelper.buildStorage places it.
                String url = recordBean.uri;
                if (!StringHandler.isEmpty(url)) {
                    LoadingDialog dialog = LoadingDialog.showDialog("下载中...");
                    try {
                        DownloadHelper.download(
                                url,
                                MediaHelper.buildStorage(new File(url).getName()),
                                new DCallback() {
                                    @Override
                                    public int onProgress(String url, long progress, long total) {
                                        try {
                                            // On every progress callback the dialog message is
                                            // replaced with the text of
                                            // NumberHelper.percent(progress, total).
                                            dialog.setMessage(String.valueOf(NumberHelper.percent(progress, total)));
                                        } catch (Throwable e) {
                                            Log.e(e);
                                        }
                                        return 0;
                                    }

                                    @Override
                                    public void onStart(String url) {
                                    }

                                    @Override
                                    public void onSuccess(String url, String destFile) {
                                        try {
                                            LoadingDialog.dismissDialog(dialog);
                                            showTips(destFile);
                                        } catch (Throwable e) {
                                            Log.e(e);
                                        }
                                    }

                                    @Override
                                    public void onFailure(String url, Throwable th) {
                                        showToast(StringHelper.getNetworkString());
                                        LoadingDialog.dismissDialog(dialog);
                                    } /*onFailure*/
                                });
                    } catch (Throwable e) {
                        // If starting the download throws, the loading dialog is closed here so it
                        // does not stay open.
                        LoadingDialog.dismissDialog(dialog);
                        Log.e(e);
                    }
                    // Returning here skips the toast below, which is reached only for a null
                    // record or an empty uri.
                    return;
                }
            }
            showToast(StringHelper.getNetworkString());
        } catch (Throwable th) {
            showToast(StringHelper.getNetworkString());
            Log.e(th);
        }
    }

    private void queryData() {
        try {
            // Offline, a load-more gives back its increment, for example 3 back to 2, so the next
            // attempt requests page 3 again, while a refresh stays at 1. dismissDialog still runs
            // so the refresh indicators stop.
            if (!NetworkHelper.hasConnected()) {
                if (1 < mPage) --mPage;
                showToast(StringHelper.getNetworkString());
                dismissDialog();
                return;
            }

            // The blocking dialog appears only while nothing is listed. Once data is present, the
            // refresh layout's own indicator is the only progress shown.
            if (mData.isEmpty()) {
                showsDialog();
            }

            IntrepidApplication instance = IntrepidApplication.getInstance();
            String uri = "/HuiLife_Api/MerchantSide/UnionCard/SecretHistory.php";
            // The request is tagged with mContext and sends the application's id, pid, token, uid
            // as userIdBuss, and the current page number. The empty boolean arrays leave OkGo's
            // default parameter handling in place.
            RequestHelper.execute(
                    OkGo.<VIPRecordRespBean>
                                    post(ServerHelper.buildServer(uri))
                            .tag(mContext)
                            .params("id", instance.getId(), new boolean[0])
                            .params("pid", instance.getPid(), new boolean[0])
                            .params("token", instance.getToken(), new boolean[0])
                            .params("userIdBuss", instance.getUid(), new boolean[0])

                            .params("pageNo", mPage, new boolean[0])

                    , new Callback<VIPRecordRespBean, Throwable>() {
                        @Override
                        public void onSuccessful(VIPRecordRespBean response) {
                            try {
                                // A false result from statusCodeHandler means the response is
                                // accepted, and only then is the page applied. dismissDialog runs
                                // in either case, even if applying the page throws.
                                if (!StatusHandler.statusCodeHandler(mContext, response)) {
                                    updateToPage(response.data);
                                }
                            } catch (Throwable e) {
                                Log.e(e);
                            }
                            dismissDialog();
                        } /*onSuccessful*/

                        @Override
                        public void onFailure(Throwable throwable) {
                            // A failed request rolls the page back in the same way as the offline
                            // case.
                            if (1 < mPage) --mPage;
                            showToast(StringHelper.getNetworkString());
                            Log.e(throwable);
                            dismissDialog();
                        }
                    });
        } catch (Throwable e) {
            // A failure while building or sending the request gets the same toast and cleanup, but
            // mPage is not rolled back on this path.
            showToast(StringHelper.getNetworkString());
            dismissDialog();
            Log.e(e);
        }
    }
}
