/*
 * Lets the user edit the two image sets of a flash-sale item passed in as the "data" extra: a
 * lead-image grid (mOneData), in which one image is marked as the main image, and a detail-image
 * grid (mTwoData). Each list ends with a placeholder whose type is -1. Tapping it opens
 * GallerySelectorActivity, and onActivityResult inserts the returned images before the placeholder
 * and uploads each one, updating that bean's status, server id and path. Back and the title-bar
 * left image write the lists into the bundle bean with buildProductImages and return it with
 * RESULT_CANCELED. Submit checks counts, the main image and upload state, then posts the whole
 * bundle with postBillInfo.
 */
package com.pribevia.work.merchant.override.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.pribevia.work.merchant.IntrepidApplication;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.adapter.GoodsGalleryAdapter;
import com.pribevia.work.merchant.override.api.RequestHelper;
import com.pribevia.work.merchant.override.api.ServerHelper;
import com.pribevia.work.merchant.override.api.bean.base.BaseRespBean;
import com.pribevia.work.merchant.override.api.bean.origin.BillHotBundleBean;
import com.pribevia.work.merchant.override.api.bean.origin.BillHotGalleryBean;
import com.pribevia.work.merchant.override.api.bean.origin.ImageBean;
import com.pribevia.work.merchant.override.api.bean.origin.MediaBundleBean;
import com.pribevia.work.merchant.override.api.bean.resp.UploadRespBean;
import com.pribevia.work.merchant.override.api.bean.wrapper.UploadDataBean;
import com.pribevia.work.merchant.override.base.BaseActivity;
import com.pribevia.work.merchant.override.callback.Callback;
import com.pribevia.work.merchant.override.callback.OnItemListener;
import com.pribevia.work.merchant.override.handler.StringHandler;
import com.pribevia.work.merchant.override.helper.ImageHelper;
import com.pribevia.work.merchant.override.helper.ImageScaleHelper;
import com.pribevia.work.merchant.override.helper.IntentHelper;
import com.pribevia.work.merchant.override.helper.Log;
import com.pribevia.work.merchant.override.helper.NetworkHelper;
import com.pribevia.work.merchant.override.helper.ResourcesHelper;
import com.pribevia.work.merchant.override.helper.StatusHandler;
import com.pribevia.work.merchant.override.helper.StringHelper;
import com.pribevia.work.merchant.override.helper.UploadHelper;
import com.pribevia.work.merchant.override.helper.ViewHelper;
import com.pribevia.work.merchant.override.recycler.Adapter;
import com.pribevia.work.merchant.override.widget.GridDividerItemDecoration;
import com.pribevia.work.merchant.override.widget.LoadingDialog;
import com.pribevia.work.merchant.override.widget.MultipleTitleBar;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 秒杀商品图册
 */
public class BillHotGalleryActivity
        extends BaseActivity
        implements OnRefreshLoadMoreListener {

    /**
     * Scale for the lead-image selector, starting at 4:3; queryScale passes both scale arrays to
     * ImageScaleHelper on setup, reconnect and valid state. mSubScale starts as {0, 0}.
     */
    private final int[] mMainScale = {4, 3};
    private final int[] mSubScale = new int[2];
    private final List<BillHotGalleryBean> mOneData = new ArrayList<BillHotGalleryBean>();
    private final List<BillHotGalleryBean> mTwoData = new ArrayList<BillHotGalleryBean>();
    /**
     * Capacity of each list including its placeholder: 7 lead slots and 21 detail slots, so at
     * most 6 and 20 real images, which is why the limits shown to the user are TOTAL minus 1.
     */
    private final int[] TOTAL = new int[2];

    private Adapter<?, ?> mOneAdapter;
    private Adapter<?, ?> mTwoAdapter;

    /**
     * Minimum number of lead images. Submit requires mOneData.size() greater than 3, that is, 3
     * real images plus the placeholder.
     */
    private final int MAX_MASTER;
    /**
     * One-element lists holding the placeholder bean for each grid; initData appends them after
     * any images loaded from the intent.
     */
    private final List<BillHotGalleryBean> mOneOrigin;
    private final List<BillHotGalleryBean> mTwoOrigin;
    private BillHotBundleBean mBillHotBundleBean;

    View root_container;
    MultipleTitleBar mtb_title;
    SmartRefreshLayout srl_container;
    RecyclerView one_container;
    TextView tv_tips;
    RecyclerView two_container;
    TextView tv_submit;

    public BillHotGalleryActivity() {

        // 默认添加图标
        Integer REPLACE = R.mipmap.icon_bill_step_image;
        MAX_MASTER = 3;

        TOTAL[0] = 7;
        TOTAL[1] = 21;

        mOneOrigin = Collections.singletonList(new BillHotGalleryBean(-1, REPLACE));
        mTwoOrigin = Collections.singletonList(new BillHotGalleryBean(-1, REPLACE));
    }

    @Override
    public boolean getCancelable() {

        return !super.getCancelable();
    }

    @Override
    public int getContentViewId() {

        return R.layout.activity_bill_hot_gallery;
    }

    @Override
    public void initSetting() {

        super.initSetting();

        try {

            setStatusColor(Color.TRANSPARENT);
            Intent inThis = getIntent();

            // 获取并初始化数据（导读图、详情图）
            BillHotBundleBean defaults = new BillHotBundleBean();
            // The fallback object is passed in so that getting that same object back, checked by
            // reference below, can be treated as missing data.
            BillHotBundleBean bean = IntentHelper.getValue(inThis, "data", defaults);

            // On missing data the page shows a toast and finishes; otherwise both grids are filled
            // from the JSON strings in the bundle.
            if (defaults == (mBillHotBundleBean = bean)) {

                // 跳转异常
                showToast("数据不完整，请检查后重试！");
                finish();
            } else {

                // The bundle's logo is passed to every built lead and detail bean through
                // master(...).
                String logo = mBillHotBundleBean.logo;

                build(mOneData, logo, mBillHotBundleBean.master);
                build(mTwoData, logo, mBillHotBundleBean.album);
            }

        } catch (Throwable e) {
            Log.e(e);
        }

        // Runs even when the data was missing and finish() was called, and also when setup threw,
        // because the catch only logs.
        queryScale();
    }

    @Override
    public void initData() {

        // Top padding is three quarters of the status-bar height; for example, a 24px status bar
        // gives 18px of padding.
        ViewHelper.setPadding(root_container, (int) (0.75F * ViewHelper.getStatusHeight()));
        mtb_title.setLeftImage(R.mipmap.icon_left).setTitle("秒杀商品图册",
                ResourcesHelper.getDimension(R.dimen.sp_17), Color.parseColor("#333333"));

        srl_container.setOnRefreshListener(this);
        srl_container.setOnLoadMoreListener(this);
        // Nested scrolling is turned off on both grids so that they do not scroll on their own
        // inside srl_container.
        one_container.setNestedScrollingEnabled(false);
        two_container.setNestedScrollingEnabled(false);
        tv_tips.setText(StringHandler.format("最少上传%s张", MAX_MASTER));

        // One dp is used as the divider size for both grids.
        int dimen = (int) ResourcesHelper.getDimension(R.dimen.dp_1);

        one_container.setLayoutManager(new GridLayoutManager(mContext, 3));
        one_container.setAdapter(mOneAdapter = new GoodsGalleryAdapter(1, mContext, mOneData));
        one_container.addItemDecoration(new GridDividerItemDecoration(dimen, 0));

        two_container.setLayoutManager(new GridLayoutManager(mContext, 3));
        two_container.setAdapter(mTwoAdapter = new GoodsGalleryAdapter(2, mContext, mTwoData));
        two_container.addItemDecoration(new GridDividerItemDecoration(dimen, 0));

        // Lead-grid clicks are dispatched on the clicked child's id: view_status removes the
        // image, tv_master makes it the main image, and any other id acts on the item itself.
        mOneAdapter.setOnItemListener(new OnItemListener.SimpleOnItemListener() {
            @Override
            public void onItemClick(View view, int position) {

                try {

                    super.onItemClick(view, position);

                    // The bean is read before the switch, so an out-of-range position throws
                    // before any branch runs, and the exception is only logged.
                    BillHotGalleryBean bean = mOneData.get(position);

                    switch (view.getId()) {

                        case R.id.view_status:

                            // 移除图片
                            mOneData.remove(position);
                            mOneAdapter.notifyDataSetChanged();
                            break;
                        case R.id.tv_master:

                            // 修改默认图片
                            try {
                                // Exactly the clicked bean ends up with master set to true. The
                                // finally block refreshes the grid even if the loop throws.
                                for (BillHotGalleryBean mOnDatum : mOneData) {
                                    mOnDatum.master = mOnDatum == bean;
                                }
                            } finally {
                                mOneAdapter.notifyDataSetChanged();
                            }
                            break;
                        default:

                            if (-1 == bean.type) {

                                // 添加图片
                                int size = mOneData.size(), false_size = TOTAL[0];

                                if (size >= false_size) {
                                    showToast(StringHandler.format("最多可上传%s张图片", false_size - 1));
                                } else {

                                    Intent target = new Intent();
                                    target.setClass(mContext, GallerySelectorActivity.class);
                                    int count = false_size - mOneData.size();
                                    MediaBundleBean bundle = MediaBundleBean.buildBundle(mMainScale, count);
                                    target.putExtra("config", bundle.setResult(1));

                                    // Request code 1 tells onActivityResult to add the results to
                                    // the lead list.
                                    startActivityForResult(target, 1);
                                }
                            } else {

                                // 上传
                                if (bean.status == 0) {

                                    // update returns the bean itself, so its row can be refreshed
                                    // in place before the upload starts.
                                    notifyDataSetChanged(bean.update(-1));
                                    upload(bean, new File(String.valueOf(bean.image)));
                                }
                            }
                            break;
                    }

                } catch (Throwable e) {
                    Log.e(e);
                }
            }
        });

        // The detail grid has no main-image action, and its bean is read only in the default
        // branch, so removal does not read the bean first.
        mTwoAdapter.setOnItemListener(new OnItemListener.SimpleOnItemListener() {
            @Override
            public void onItemClick(View view, int position) {

                try {

                    super.onItemClick(view, position);

                    switch (view.getId()) {

                        case R.id.view_status:

                            // 移除图片
                            mTwoData.remove(position);
                            mTwoAdapter.notifyDataSetChanged();
                            break;
                        default:

                            BillHotGalleryBean bean = mTwoData.get(position);

                            if (-1 == bean.type) {

                                // 添加图片
                                int size = mTwoData.size(), false_size = TOTAL[1];

                                if (size >= false_size) {
                                    showToast(StringHandler.format("最多可上传%s张图片", false_size - 1));
                                } else {

                                    Intent target = new Intent();
                                    target.setClass(mContext, GallerySelectorActivity.class);
                                    int count = false_size - mTwoData.size();
                                    // Each detail selection is capped at 9 images. For example,
                                    // with only the placeholder present, count is 21 − 1 = 20, so
                                    // 9 are requested.
                                    MediaBundleBean bundle = MediaBundleBean.buildBundle(mSubScale, count >= 9 ? 9 : count);
                                    target.putExtra("config", bundle.setResult(1));

                                    // Request code 2 routes the results to the detail list.
                                    startActivityForResult(target, 2);
                                }
                            } else {

                                // 上传
                                if (bean.status == 0) {

                                    notifyDataSetChanged(bean.update(-1));
                                    upload(bean, new File(String.valueOf(bean.image)));
                                }
                            }
                            break;
                    }

                } catch (Throwable e) {
                    Log.e(e);
                }
            }
        });

        // The placeholders go last, and onActivityResult inserts new images at size − 1 so that
        // each placeholder stays at the end.
        mOneData.addAll(mOneOrigin);
        mTwoData.addAll(mTwoOrigin);
        mOneAdapter.notifyDataSetChanged();
        mTwoAdapter.notifyDataSetChanged();

        // 初始化数据
        onRefresh(srl_container);
    }

    @Override
    public boolean inspect() {

        return !super.inspect();
    }

    @Override
    public int onConnected(int errorType) {

        // The scale is queried again when the connection returns, so the selector can receive
        // updated values.
        queryScale();

        return super.onConnected(errorType);
    }

    @Override
    public <T> int onValidState(T state) {

        queryScale();

        return super.onValidState(state);
    }

    public void onClick(View view) {

        try {

            switch (view.getId()) {

                case R.id.title_left_image:

                    // 退回上级页面
                    buildProductImages();

                    Intent outThis = new Intent();
                    outThis.putExtra("data", mBillHotBundleBean);
                    setResult(RESULT_CANCELED, outThis);

                    this.finish();
                    break;
                case R.id.tv_one:
                case R.id.tv_two:
                    Log.e("OnClick.");
                    break;
                case R.id.tv_submit:

                    // 提交服务器
                    do {

                        // Sizes include the placeholder. For example, 3 images plus the
                        // placeholder give a size of 4, which passes.
                        if (mOneData.size() <= MAX_MASTER) {
                            showToast(StringHandler.format("导读图最少%s张，最多%s张", MAX_MASTER, TOTAL[0] - 1));
                            break;
                        }

                        if (!hasMaster(mOneData)) {
                            showToast("请先设置默认主图");
                            break;
                        }

                        // At least one detail image besides the placeholder is required.
                        if (mTwoData.size() <= 1) {
                            showToast(StringHandler.format("详情图最少%s张，最多%s张", 1, TOTAL[1] - 1));
                            break;
                        }

                        if (!hasUpload(mOneData)) {
                            showToast("请先上传导读图");
                            break;
                        }

                        if (!hasUpload(mTwoData)) {
                            showToast("请先上传详情图");
                            break;
                        }

                        // postBillInfo reads logo, master and album from mBillHotBundleBean, so
                        // the lists must be written into it first.
                        if (!buildProductImages()) {
                            showToast("数据不完整，请检查后重试！");
                            break;
                        }

                        postBillInfo();
                    } while (false);
                    break;
                default:
                    break;
            }

        } catch (Throwable e) {
            Log.e(e);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

        try {

            // 以下执行（加载图片）
            try {
                // Each adapter is refreshed in its own try block so that a failure on one still
                // refreshes the other. The null checks cover calls made before initData has
                // created the adapters.
                if (null != mOneAdapter)
                    mOneAdapter.notifyDataSetChanged();
            } catch (Throwable e) {
                Log.e(e);
            }

            try {
                if (null != mTwoAdapter)
                    mTwoAdapter.notifyDataSetChanged();
            } catch (Throwable e) {
                Log.e(e);
            }

            dismissDialog();
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {

        // Load-more behaves exactly like refresh; either indicator is stopped through
        // dismissDialog.
        onRefresh(refreshLayout);
    }

    @Override
    public LoadingDialog dismissDialog() {

        // Every path that closes the loading dialog also ends the pull-to-refresh and load-more
        // indicators.
        finishRefreshHandler();

        return super.dismissDialog();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (KeyEvent.KEYCODE_BACK == keyCode) {

            // KEYCODE_BACK = 4;
            try {

                // Back is sent through the same branch as the title-bar left image, so the edited
                // bundle is returned, and the key is consumed. If that throws, the default back
                // handling runs instead.
                onClick(findViewById(R.id.title_left_image));
                return true;
            } catch (Throwable e) {
                Log.e(e);
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // 选择图片（host、detail）
        if ((1 == requestCode || 2 == requestCode) && RESULT_OK == resultCode) {

            try {

                // 添加并上传
                List<BillHotGalleryBean> result = findBundle(data.getExtras());

                if (!result.isEmpty()) {

                    boolean mHost = 1 == requestCode;
                    List<BillHotGalleryBean> source = mHost ? mOneData : mTwoData;
                    // Inserts before the last element, which is the placeholder. For example, [a,
                    // b, +] plus [c] gives [a, b, c, +].
                    source.addAll(source.size() - 1, result);

                    Adapter<?, ?> adapter = mHost ? mOneAdapter : mTwoAdapter;
                    adapter.notifyDataSetChanged();

                    for (Object s : result) {

                        // Each picked image is uploaded on its own, using the bean's image value
                        // as a local file path.
                        BillHotGalleryBean bean = (BillHotGalleryBean) s;
                        upload(bean, new File(String.valueOf(bean.image)));
                    }
                }
            } catch (Throwable e) {
                Log.e(e);
            }
        }
    }

    private boolean buildProductImages() {

        boolean OK = true;

        try {

            List<ImageBean> album = new ArrayList<ImageBean>();
            List<ImageBean> logo = new ArrayList<ImageBean>();
            // The main image defaults to this resource id as a string when no lead bean with a uri
            // is marked as main.
            String master = String.valueOf(R.mipmap.default_image);

            for (BillHotGalleryBean m : mOneData) {

                // Entries with an empty uri are left out of both image lists.
                if (StringHandler.isEmpty(m.uri))
                    continue;

                // If several beans were marked as main, the last one wins; the tv_master handler
                // keeps at most one marked.
                if (m.master) {
                    master = m.uri;
                }

                logo.add(new ImageBean(m.id, m.uri));
            }

            // 详情图
            for (BillHotGalleryBean m : mTwoData) {

                if (StringHandler.isEmpty(m.uri))
                    continue;

                album.add(new ImageBean(m.id, m.uri));
            }

            // The result is false only when something above threw, and the exception is logged.
            mBillHotBundleBean.buildLogo(master).buildMaster(logo);
            mBillHotBundleBean.buildAlbum(album);

        } catch (Throwable e) {
            Log.e(e);
            OK = false;
        }

        return OK;
    }

    private void build(List<BillHotGalleryBean> target, String master, String source) {

        try {

            // An empty source, an unparsable one, or an empty JSON array leaves the target list
            // unchanged.
            if (StringHandler.isEmpty(source)) {
                return;
            }

            Gson gson = new Gson();
            // Parses the source as a JSON array of ImageBean. Each entry is converted on its own,
            // so a failing entry is skipped and the rest are still added.
            Type type = new TypeToken<List<ImageBean>>() {}.getType();
            List<ImageBean> list = gson.fromJson(source, type);

            if (null == list || list.isEmpty()) {
                return;
            }

            for (ImageBean s : list) {
                try {
                    target.add(BillHotGalleryBean.build(s.id, s.imgPath).master(master));
                } catch (Throwable e) {
                    Log.e(e);
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    private void finishRefreshHandler() {

        try {

            if (null != srl_container) {

                srl_container.finishRefresh();
                srl_container.finishLoadMore();
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    private <T> List<T> findBundle(Bundle bundle) {

        List<T> OK = new ArrayList<T>();

        if (null != bundle) {

            if (null != bundle) {

                try {

                    // Takes the selector's "data" extra as a collection. The elements are cast to
                    // BillHotGalleryBean only later, in onActivityResult.
                    Object data = bundle.get("data");

                    if (data instanceof Collection<?>) {

                        Collection<?> values = (Collection<?>) data;

                        if (null != values && !values.isEmpty()) {
                            OK.addAll((Collection<? extends T>) values);
                        }
                    }
                } catch (Throwable e) {
                    Log.e(e);
                }
            }
        }

        return OK;
    }

    private boolean hasMaster(List<BillHotGalleryBean> list) {

        boolean OK = false;

        try {

            // True as soon as one non-null bean has master set; an empty or null list gives false.
            if (null != list && !list.isEmpty()) {

                for (BillHotGalleryBean bean : list) {

                    if (null != bean && bean.master) {

                        OK = true;
                        break;
                    }
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }

        return OK;
    }

    private boolean hasUpload(List<BillHotGalleryBean> list) {

        boolean OK = false;
        int size = 0, use = 0;

        do {

            try {

                // An empty or null list counts as fully uploaded.
                if (null == list || list.isEmpty()) {
                    OK = true;
                    break;
                }

                // One element is taken to be the placeholder; the other beans are counted as
                // uploaded only when their status is 1.
                size = list.size() - 1;

                for (BillHotGalleryBean bean : list) {

                    if (null != bean && -1 != bean.type) {

                        if (1 == bean.status) {
                            ++use;
                        }
                    }
                }

            } catch (Throwable e) {
                Log.e(e);
            }

            // 除添加图标外全部上传成功
            OK = size == use;
        } while (false);

        return OK;
    }

    /**
     * With no beans, both grids are fully refreshed. Otherwise only the first bean's row is
     * refreshed, in whichever list indexOf finds it.
     */
    private void notifyDataSetChanged(BillHotGalleryBean... beans) {

        try {

            if (null != mOneAdapter) {

                if (null == beans || beans.length <= 0) {

                    mOneAdapter.notifyDataSetChanged();
                } else {

                    int position = mOneData.indexOf(beans[0]);

                    if (-1 < position) {
                        mOneAdapter.notifyItemChanged(position);
                    }
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }

        try {

            if (null != mTwoAdapter) {

                if (null == beans || beans.length <= 0) {

                    mTwoAdapter.notifyDataSetChanged();
                } else {

                    int position = mTwoData.indexOf(beans[0]);

                    if (-1 < position) {
                        mTwoAdapter.notifyItemChanged(position);
                    }
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    private void queryScale() {

        try {
            ImageScaleHelper.queryScale(mContext, 4, mMainScale, mSubScale);
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * 单张图片上传
     */
    private void upload(final BillHotGalleryBean bean, File... files) {

        try {

            if (NetworkHelper.hasConnected()) {

                // 上传文件
                if (null == files || files.length <= 0) {

                    showToast("至少上传一张图片");
                } else {

                    // The form carries the user id and token from the application, with type 2;
                    // the files are sent under the key "ul".
                    HashMap<String, String> params = new HashMap<String, String>() {
                        {

                            IntrepidApplication glob = IntrepidApplication.getInstance();
                            put("id", glob.getId());
                            put("token", glob.getToken());
                            put("type", String.valueOf(2));
                        }
                    };

                    Map<String, List<File>> files_map = Collections.singletonMap("ul", Arrays.asList(files));

                    UploadHelper.uploadImage(mContext, params, files_map, new Callback<UploadRespBean, Throwable>() {

                        @Override
                        public void onSuccessful(UploadRespBean data) {

                            try {

                                // A true result from statusCodeHandler is treated as a failed
                                // upload and resets the status to 0. Otherwise the server's id and
                                // path are stored on the bean, and the image is passed to
                                // ImageHelper.imageLoader.
                                if (StatusHandler.statusCodeHandler(mContext, data)) {
                                    bean.update(0);
                                } else if (null != data.data) {

                                    UploadDataBean m_bean = data.data;
                                    bean.update(m_bean.id, m_bean.imgPath);

                                    ImageHelper.imageLoader(m_bean.imgPath);
                                }
                            } catch (Throwable e) {
                                // Any exception while reading the response also resets the bean,
                                // so it can be tapped to retry.
                                bean.update(0);
                                Log.e(e);
                            }

                            // The row is refreshed and the dialog dismissed on every outcome of a
                            // completed upload.
                            notifyDataSetChanged(bean);
                            dismissDialog();
                        }

                        @Override
                        public void onFailure(Throwable error) {

                            notifyDataSetChanged(bean.update(0));

                            Log.e(error);
                            dismissDialog();
                        }
                    });
                }
            } else {
                // Without a connection, nothing is sent and the bean is reset at once, so it shows
                // as retryable.
                showToast(StringHelper.getNetworkString());
                notifyDataSetChanged(bean.update(0));
            }

        } catch (Throwable e) {

            notifyDataSetChanged(bean.update(0));
            dismissDialog();

            Log.e(e);
        }
    }

    /**
     * 提交秒杀商品
     */
    private void postBillInfo() {

        try {

            if (NetworkHelper.hasConnected()) {

                // The dialog stays open until one of the callbacks or the outer catch dismisses
                // it.
                showsDialog();

                IntrepidApplication glob = IntrepidApplication.getInstance();
                RequestHelper.execute(OkGo

                                .<BaseRespBean>post(ServerHelper.buildServer("/HuiLife_Api/PLife/t/20000004.php"))
                                .tag(mContext)

                                .params("id", glob.getId())
                                .params("token", glob.getToken())

                                .params("bid", mBillHotBundleBean.id)
                                .params("bidd", mBillHotBundleBean.id)
                                .params("type", mBillHotBundleBean.type)
                                .params("title", mBillHotBundleBean.title)
                                .params("orgPrice", mBillHotBundleBean.orgPrice)
                                .params("price", mBillHotBundleBean.price)
                                .params("invite_amount", mBillHotBundleBean.invite_amount)
                                .params("booking", mBillHotBundleBean.booking)
                                .params("peoType", mBillHotBundleBean.peoType)
                                .params("offerNum", mBillHotBundleBean.offerNum)
                                .params("limitNum", mBillHotBundleBean.limitNum)
                                .params("startTime", mBillHotBundleBean.startTime)
                                .params("endTime", mBillHotBundleBean.endTime)
                                .params("closingDate", mBillHotBundleBean.closingDate)
                                .params("setMealDetails", mBillHotBundleBean.setMealDetails)
                                .params("summary", mBillHotBundleBean.summary)
                                .params("logo", mBillHotBundleBean.logo)
                                .params("master", mBillHotBundleBean.master)
                                .params("album", mBillHotBundleBean.album)
                                .params("withdraw_price", mBillHotBundleBean.withdraw_price)

                        , new Callback<BaseRespBean, Throwable>() {

                            @Override
                            public void onSuccessful(BaseRespBean data) {

                                try {

                                    // The page closes with RESULT_OK only when statusCodeHandler
                                    // returns false; in that case, the server's message is shown
                                    // first.
                                    if (!StatusHandler.statusCodeHandler(mContext, data)) {

                                        showToast(data.msg);

                                        setResult(RESULT_OK);
                                        finish();
                                    }
                                } catch (Throwable e) {
                                    Log.e(e);
                                }

                                dismissDialog();
                            }

                            @Override
                            public void onFailure(Throwable error) {

                                // A failed request leaves the page open so the user can submit
                                // again.
                                showToast(StringHelper.getNetworkString());
                                Log.e(error);

                                dismissDialog();
                            }
                        }
                );
            } else {
                showToast(StringHelper.getNetworkString());
            }
        } catch (Throwable e) {
            showToast(StringHelper.getNetworkString());
            dismissDialog();
            Log.e(e);
        }
    }
}
