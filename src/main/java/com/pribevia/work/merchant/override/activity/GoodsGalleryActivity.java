/*
 * Lets a merchant build a store gallery of main images and detail images, upload each picked
 * image, choose one main image as the default and save the set to the server. Two lists back two
 * three-column grids, and each list ends with one placeholder tile whose type is -1. Tapping that
 * tile opens GallerySelectorActivity; its results come back through onActivityResult, are inserted
 * ahead of the placeholder and are uploaded one by one. A refresh reloads both lists from the
 * server and queries image scales, and submit validates counts, the default choice and upload
 * states before posting the default main image's uri and the detail images as JSON.
 */
package com.pribevia.work.merchant.override.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.OnClick;

import com.google.gson.Gson;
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
import com.pribevia.work.merchant.override.api.bean.origin.BillHotGalleryBean;
import com.pribevia.work.merchant.override.api.bean.origin.ImageBean;
import com.pribevia.work.merchant.override.api.bean.origin.MediaBundleBean;
import com.pribevia.work.merchant.override.api.bean.resp.GalleryRespBean;
import com.pribevia.work.merchant.override.api.bean.resp.UploadRespBean;
import com.pribevia.work.merchant.override.api.bean.wrapper.GalleryDataBean;
import com.pribevia.work.merchant.override.api.bean.wrapper.UploadDataBean;
import com.pribevia.work.merchant.override.base.BaseActivity;
import com.pribevia.work.merchant.override.callback.Callback;
import com.pribevia.work.merchant.override.callback.OnItemListener;
import com.pribevia.work.merchant.override.handler.StringHandler;
import com.pribevia.work.merchant.override.helper.ImageHelper;
import com.pribevia.work.merchant.override.helper.ImageScaleHelper;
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
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * The fields without a modifier are assigned by the generated view binder, so they need package
 * access and these exact names.
 */
public class GoodsGalleryActivity extends BaseActivity implements OnRefreshLoadMoreListener {

    View root_container;
    MultipleTitleBar mtb_title;
    SmartRefreshLayout srl_container;
    TextView tv_one;
    RecyclerView one_container;
    TextView tv_two;
    RecyclerView two_container;
    AppCompatTextView tv_submit;
    /**
     * Both adapters are created in initData and are null before it, which is why
     * notifyDataSetChanged checks them.
     */
    private Adapter mOneAdapter;
    private Adapter mTwoAdapter;
    /**
     * Scale for the main-image picker, starting as {4, 3}. This same array instance is passed to
     * ImageScaleHelper.queryScale and to MediaBundleBean.buildBundle, so anything written into it
     * is what later picker launches receive.
     */
    private final int[] mMainScale = {4, 3};
    /**
     * Scale for the detail-image picker. It starts as {0, 0} and is shared with queryScale and the
     * picker the same way as mMainScale.
     */
    private final int[] mSubScale = new int[2];
    private final List<BillHotGalleryBean> mOneData = new ArrayList<>();
    private final List<BillHotGalleryBean> mTwoData = new ArrayList<>();
    /**
     * Size caps that count the trailing placeholder tile: 7 allows 6 main images and 21 allows 20
     * detail images, which is why the limit toasts show TOTAL minus one.
     */
    private final int[] TOTAL = new int[2];

    {
        TOTAL[0] = 7;
        TOTAL[1] = 21;
    }

    /**
     * These one-element lists each hold a placeholder tile that initData and buildGallery append
     * as the last element of the matching list. The same instance is reused on every rebuild.
     */
    private final List<BillHotGalleryBean> mOneOrigin = Collections.singletonList(new BillHotGalleryBean(-1, R.mipmap.icon_bill_step_image));

    private final List<BillHotGalleryBean> mTwoOrigin = Collections.singletonList(new BillHotGalleryBean(-1, R.mipmap.icon_bill_step_image));

    @Override
    public int getContentViewId() {
        return R.layout.activity_goods_gallery;
    }

    @Override
    public void initSetting() {
        super.initSetting();
        try {
            // A failure while setting the status bar colour is only logged, so screen setup
            // carries on.
            setStatusColor(0);
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * Runs after the views are bound. The top padding is three quarters of the status bar height,
     * truncated to int; for example, a 96 px status bar gives 72 px.
     */
    @Override
    public void initData() {
        // 字体颜色
        final int color = Color.parseColor("#333333");
        // 设置状态栏填充高度
        ViewHelper.setPadding(root_container, (int) (ViewHelper.getStatusHeight() * 0.75F));

        mtb_title.setLeftImage(R.mipmap.icon_left)
                .setTitle("爆款商品图册", ResourcesHelper.getDimension(R.dimen.sp_17), color)
                .setRightThreeInvisibleImage();
        // 刷新监听
        srl_container.setOnRefreshListener(this);
        // 加载监听
        srl_container.setOnLoadMoreListener(this);
        // 禁用嵌套滚动
        one_container.setNestedScrollingEnabled(false);
        // 禁用嵌套滚动
        two_container.setNestedScrollingEnabled(false);

        // 主图展示列表间隔
        final int space = (int) ResourcesHelper.getDimension(R.dimen.dp_1);
        // 设置布局管理器
        one_container.setLayoutManager(new GridLayoutManager(mContext, 3));
        // 主图展示列表
        one_container.setAdapter(mOneAdapter = new GoodsGalleryAdapter(1, mContext, mOneData));
        // 添加分割线
        one_container.addItemDecoration(new GridDividerItemDecoration(space, 0));

        // 设置布局管理器
        two_container.setLayoutManager(new GridLayoutManager(mContext, 3));
        // 详情展示图列表
        two_container.setAdapter(mTwoAdapter = new GoodsGalleryAdapter(2, mContext, mTwoData));
        // 添加分割线
        two_container.addItemDecoration(new GridDividerItemDecoration(space, 0));

        // Main-image taps: the delete control removes the tile, and the master control makes the
        // tapped tile the only default. Any other part of the tile opens the picker if it is the
        // placeholder, or retries the upload if its status is 0; tiles in other states ignore the
        // tap.
        mOneAdapter.setOnItemListener(new OnItemListener.SimpleOnItemListener() {
            @Override
            public void onItemClick(View v, int position) {
                try {
                    super.onItemClick(v, position);

                    // Read before the switch, so a stale position throws here, and the catch at
                    // the end of this listener only logs it.
                    final BillHotGalleryBean gallery = mOneData.get(position);

                    switch (v.getId()) {
                        case R.id.view_status: {
                            // Every later tile shifts by one, so the whole grid is redrawn rather
                            // than a single item.
                            mOneData.remove(position);
                            mOneAdapter.notifyDataSetChanged();
                            break;
                        }

                        case R.id.tv_master: {
                            try {
                                for (BillHotGalleryBean bean : mOneData) {
                                    // The comparison is by reference, so exactly the tapped tile
                                    // ends up flagged and every other tile, the placeholder
                                    // included, is cleared.
                                    bean.master = (bean == gallery);
                                }
                            } finally {
                                // In finally so the grid redraws even if the loop stops part way.
                                mOneAdapter.notifyDataSetChanged();
                            }
                            break;
                        }

                        default: {
                            // Example: with 2 images plus the placeholder, size is 3, which is
                            // below 7, so the picker may return 7 - 3 = 4 more, reaching the cap
                            // of 6 images. At 6 images size is 7 and the toast stops the launch.
                            // Request code 1 routes the result to the main list.
                            if (-1 == gallery.type) {
                                // 当前已经添加的图片数量
                                int size = mOneData.size();

                                // 当前用户已经添加的图片超过最大限度
                                if (size >= TOTAL[0]) {
                                    showToast(StringHandler.format("最多可上传%s张图片", TOTAL[0] - 1));
                                    return;
                                }

                                // 意图
                                Intent intent = new Intent();

                                // 目标页面
                                intent.setClass(mContext, GallerySelectorActivity.class);

                                // 用户最多还可以插入多少张图片
                                int count = TOTAL[0] - mOneData.size();

                                // 构建配置数据
                                MediaBundleBean bundle = MediaBundleBean.buildBundle(mMainScale, count);

                                // 配置
                                intent.putExtra("config", bundle.setResult(1));

                                // 跳转
                                startActivityForResult(intent, 1);
                            } else if (0 == gallery.status) {
                                // 更新状态-加载中
                                notifyDataSetChanged(gallery.update(-1));
                                // 上传图片
                                upload(gallery, new File(String.valueOf(gallery.image)));
                            }
                            break;
                        }
                    }
                } catch (Throwable e) {
                    Log.e(e);
                }
            }
        });

        // Detail-image taps work like the main-image ones, except that there is no default choice
        // and a single picker launch is capped at 9 images.
        mTwoAdapter.setOnItemListener(new OnItemListener.SimpleOnItemListener() {
            @Override
            public void onItemClick(View v, int position) {
                try {
                    super.onItemClick(v, position);

                    switch (v.getId()) {
                        case R.id.view_status: {
                            mTwoData.remove(position);
                            mTwoAdapter.notifyDataSetChanged();
                            break;
                        }

                        default: {
                            final BillHotGalleryBean gallery = mTwoData.get(position);

                            // Example: 4 images plus the placeholder give size 5 and count 21 - 5
                            // = 16, which is capped to 9. With 15 images, count is 21 - 16 = 5 and
                            // is passed unchanged. Request code 2 routes the result to the detail
                            // list.
                            if (-1 == gallery.type) {
                                // 当前已经添加的图片数量
                                int size = mTwoData.size();

                                // 当前用户已经添加的图片超过最大限度
                                if (size >= TOTAL[1]) {
                                    showToast(StringHandler.format("最多可上传%s张图片", TOTAL[1] - 1));
                                    return;
                                }

                                // 意图
                                Intent intent = new Intent();

                                // 目标页面
                                intent.setClass(mContext, GallerySelectorActivity.class);

                                // 用户最多还可以插入多少张图片
                                int count = TOTAL[1] - mTwoData.size();

                                // 构建配置数据，单次最多选择9张
                                MediaBundleBean bundle = MediaBundleBean.buildBundle(mSubScale, (count - 9 >= 0) ? 9 : count);

                                // 配置
                                intent.putExtra("config", bundle.setResult(1));

                                // 跳转
                                startActivityForResult(intent, 2);
                            } else if (0 == gallery.status) {
                                // 更新状态-加载中
                                notifyDataSetChanged(gallery.update(-1));
                                // 上传图片
                                upload(gallery, new File(String.valueOf(gallery.image)));
                            }
                            break;
                        }
                    }
                } catch (Throwable e) {
                    Log.e(e);
                }
            }
        });

        // The placeholder is added before the first fetch, so the add tile shows even if the
        // request fails or returns no images.
        mOneData.addAll(mOneOrigin);
        mTwoData.addAll(mTwoOrigin);

        mOneAdapter.notifyDataSetChanged();
        mTwoAdapter.notifyDataSetChanged();

        // Called directly so the first load runs without a pull gesture.
        onRefresh(srl_container);
    }

    /**
     * Submit checks run in this order and stop at the first one that fails. First, there must be
     * at least one main image; the size must be above 1 because of the placeholder. Then a default
     * main image must be set and there must be at least one detail image. Finally, every main
     * image and then every detail image must be uploaded. Only after all of these pass is the
     * gallery posted.
     */
    @OnClick({R.id.tv_submit})
    public void onClick(View v) {
        try {
            switch (v.getId()) {
                case R.id.tv_submit: {
                    if (mOneData.size() <= 1) {
                        showToast(StringHandler.format("主图最少一张，最多%s张", TOTAL[0] - 1));
                    } else if (!hasMaster(mOneData)) {
                        showToast("请先设置默认主图");
                    } else if (mTwoData.size() <= 1) {
                        showToast(StringHandler.format("详情图最少一张，最多20张", TOTAL[1] - 1));
                    } else if (!hasUpload(mOneData)) {
                        showToast("请先上传主图");
                    } else if (!hasUpload(mTwoData)) {
                        showToast("请先上传详情图");
                    } else {
                        postGalleryInfo();
                    }
                    break;
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /*
     * 当此布局中有某个组件需要刷新时调用该方法
     * */
    @Override
    public void onRefresh(@NonNull RefreshLayout r) {
        // 图册
        queryGalleryInfo();
        // 比例
        queryScale();
    }

    /*
     * 当此布局中有某个组件需要加载更多时调用该方法
     * */
    @Override
    public void onLoadMore(@NonNull RefreshLayout r) {
        // There is no paging, so load-more only ends its animation and keeps unsaved picks.
        r.finishLoadMore();
    }

    /*
     * 结束刷新或加载并隐藏加载框
     * */
    @Override
    public LoadingDialog dismissDialog() {
        // Every network callback in this screen ends in dismissDialog. Overriding it here means
        // that whichever request finishes also stops the pull-to-refresh and load-more animations.
        finishRefreshHandler();
        return super.dismissDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 1 adds to the main images and 2 to the detail images, matching the codes
        // the two item listeners use. Any other code, or a result other than RESULT_OK, leaves
        // both lists untouched.
        if ((1 == requestCode || 2 == requestCode) && RESULT_OK == resultCode) {
            // Picks are inserted at size - 1, directly ahead of the placeholder, which keeps it
            // last. For example, 3 images plus the placeholder (size 4) receive the picks from
            // index 3 onward. A null Intent makes data.getExtras() throw, and the catch only logs
            // it.
            try {
                // 接受数据
                List<BillHotGalleryBean> list = findBundle(data.getExtras());
                // 检查数据
                if (!list.isEmpty()) {
                    // 主图-默认是详情
                    boolean master = (1 == requestCode);
                    // 列表数据
                    List<BillHotGalleryBean> array = (master ? mOneData : mTwoData);
                    // 添加数据
                    array.addAll(array.size() - 1, list);
                    // 更新适配器
                    (master ? mOneAdapter : mTwoAdapter).notifyDataSetChanged();
                    // 上传图片
                    for (BillHotGalleryBean b : list) {
                        // Each picked image gets its own upload request, and each tile's state
                        // changes independently when its request finishes. The file path comes
                        // from the bean's image field.
                        upload(b, new File(String.valueOf(b.image)));
                    }
                }
            } catch (Throwable e) {
                Log.e(e);
            }
        }
    }

    @Override
    public void finish() {
        // Every call to finish reports RESULT_OK to the caller, whether or not the gallery was
        // saved.
        setResult(RESULT_OK);
        super.finish();
    }

    /**
     * 读取返回数据
     */
    private <T> List<T> findBundle(Bundle bundle) {
        // 数据
        List<T> list = new ArrayList<>();
        // 检查配置
        if (null != bundle && null != bundle) {
            // The picker's result is read from the "data" extra. A missing extra, a value that is
            // not a Collection, or an empty collection all yield an empty list, which
            // onActivityResult treats as nothing picked. Element types are not checked; T is
            // whatever the caller's list expects.
            try {
                Object o = bundle.get("data");
                if (o instanceof Collection) {
                    Collection<T> values = (Collection<T>) o;
                    if (null != values && !values.isEmpty()) {
                        list.addAll(values);
                    }
                }
            } catch (Throwable e) {
                Log.e(e);
            }
        }

        return list;
    }

    // 结束刷新或加载
    private void finishRefreshHandler() {
        try {
            // srl_container is null before binding and after unbinding, so dismissDialog can still
            // run at those times.
            if (null != srl_container) {
                // 结束刷新
                srl_container.finishRefresh();
                // 结束加载
                srl_container.finishLoadMore();
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * Rebuilds one list from the server's images. When the server list is non-empty, the target is
     * cleared, refilled in server order and given its placeholder last. A null or empty server
     * list leaves the current tiles, including any unsaved picks, untouched.
     */
    private void buildGallery(List<BillHotGalleryBean> array, List<ImageBean> list) {
        try {
            if (null != array && null != list && !list.isEmpty()) {
                // 数据清空
                array.clear();

                // 图片列表
                List<BillHotGalleryBean> galleries = new ArrayList<>();
                // 添加数据
                for (ImageBean bean : list) {
                    try {
                        // An entry that fails to convert is logged and skipped, so the remaining
                        // images still load.
                        galleries.add(BillHotGalleryBean.build(bean.id, bean.imgPath));
                    } catch (Throwable e) {
                        Log.e(e);
                    }
                }
                array.addAll(galleries);

                // 资源
                List<BillHotGalleryBean> origin = (array == mOneData ? mOneOrigin : mTwoOrigin);
                // 数据追加
                if (null != origin && !origin.isEmpty()) {
                    // The placeholder is chosen by comparing list references, so only mOneData
                    // gets the main placeholder; any other list gets the detail one.
                    array.add(origin.get(0));
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * 更新图册数据
     */
    private void updateGalleryInfo(GalleryRespBean bean) {
        // Called with the response of a successful gallery query. Main images come from data.logo
        // and detail images from data.album, and both grids are fully redrawn afterward.
        try {
            // 实体
            if (null != bean) {
                // 图片数据
                GalleryDataBean data = bean.data;
                // 检查数据
                if (null != data) {
                    // 设置图片
                    buildGallery(mOneData, data.logo);
                    // 设置图片
                    buildGallery(mTwoData, data.album);
                    // 更新数据
                    notifyDataSetChanged();
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * 刷新数据适配器
     */
    private void notifyDataSetChanged(BillHotGalleryBean... values) {
        // 更新适配器
        try {
            // When a tile is passed, only its position is redrawn. The position is looked up in
            // both lists with indexOf, so callers need not know which list holds the tile, and a
            // tile found in neither list is skipped. With no argument, both grids are fully
            // redrawn. Each adapter has its own catch, so a failure for the first still lets the
            // second update.
            if (null != mOneAdapter) {
                // 检查值
                if (null != values && values.length > 0) {
                    int i = mOneData.indexOf(values[0]);
                    if (-1 < i) {
                        mOneAdapter.notifyItemChanged(i);
                    }
                } else {
                    mOneAdapter.notifyDataSetChanged();
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        // 更新适配器
        try {
            if (null != mTwoAdapter) {
                // 检查值
                if (null != values && values.length > 0) {
                    int i = mTwoData.indexOf(values[0]);
                    if (-1 < i) {
                        mTwoAdapter.notifyItemChanged(i);
                    }
                } else {
                    mTwoAdapter.notifyDataSetChanged();
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * Collects the id and uri of every non-placeholder tile that has a non-empty uri.
     * postGalleryInfo compares this count with the list size minus one to detect tiles without a
     * uri.
     */
    private List<ImageBean> buildUris(List<BillHotGalleryBean> array) {
        List<ImageBean> list = new ArrayList<>();

        try {
            if (null != array && !array.isEmpty()) {
                for (BillHotGalleryBean b : array) {
                    if (-1 != b.type && !StringHandler.isEmpty(b.uri)) {
                        list.add(new ImageBean(b.id, b.uri));
                    }
                }
            }
        } catch (Throwable e) {
            dismissDialog();
            Log.e(e);
        }

        return list;
    }

    /**
     * True as soon as any tile carries the master flag; null and empty lists give false.
     */
    private boolean hasMaster(List<BillHotGalleryBean> array) {
        try {
            if (null != array && !array.isEmpty()) {
                for (BillHotGalleryBean b : array) {
                    if (null != b && b.master) {
                        return true;
                    }
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }

        return false;
    }

    /**
     * Returns the uri of the first flagged tile, or an empty string when none is flagged. This
     * single uri is all that submit sends for the main images.
     */
    private String findMasterUri(List<BillHotGalleryBean> array) {
        for (BillHotGalleryBean b : array) {
            if (null != b && b.master) {
                return StringHandler.defVal(b.uri);
            }
        }
        return "";
    }

    private boolean hasUpload(List<BillHotGalleryBean> array) {
        int total = 0;
        int count = 0;

        try {
            if (null != array && !array.isEmpty()) {
                // total assumes exactly one placeholder in the list. For example, 3 images plus
                // the placeholder, with 2 at status 1, give total 3 and count 2, so the result is
                // false. A null or empty list yields 0 == 0, which is true.
                total = (array.size() - 1);

                for (BillHotGalleryBean b : array) {
                    if (null != b
                            && -1 != b.type
                            && 1 == b.status) {
                        ++count;
                    }
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }

        return total == count;
    }

    /**
     * 查看所有上传图片
     */
    private void queryGalleryInfo() {
        // Without a connection, it shows the network message and calls dismissDialog so the
        // refresh animation stops. Otherwise it posts the user's id and token with the request
        // tagged by the context. The response is applied to the lists only when
        // StatusHandler.statusCodeHandler returns false, and every outcome ends in dismissDialog.
        try {
            if (!NetworkHelper.hasConnected()) {
                showToast(StringHelper.getNetworkString());
                dismissDialog();
            } else {
                // 配置数据
                IntrepidApplication instance = IntrepidApplication.getInstance();
                // 请求配置
                RequestHelper.execute(
                        // 服务器配置
                        OkGo.<GalleryRespBean>post(ServerHelper.buildServer("/HuiLife_Api/MerchantSide/BusinessAlbum.php?dev=1"))
                                // 标识
                                .tag(mContext)
                                .params("id", instance.getId())
                                // 请求参数
                                .params("token", instance.getToken()),
                        new Callback<GalleryRespBean, Throwable>() {
                            @Override
                            public void onSuccessful(GalleryRespBean bean) {
                                try {
                                    if (!StatusHandler.statusCodeHandler(mContext, bean)) {
                                        // 更新图册
                                        updateGalleryInfo(bean);
                                    }
                                } catch (Throwable e) {
                                    Log.e(e);
                                }

                                // 回收资源
                                dismissDialog();
                            }

                            @Override
                            public void onFailure(Throwable e) {
                                Log.e(e);
                                // 回收资源
                                dismissDialog();
                            }
                        }
                );
            }
        } catch (Throwable e) {
            // 回收资源
            dismissDialog();
            Log.e(e);
        }
    }

    private void queryScale() {
        try {
            // Runs on every refresh, after the gallery request has been sent, on the same arrays
            // the picker is later given; a failure is only logged.
            ImageScaleHelper.queryScale(mContext, 4, mMainScale, mSubScale);
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * 提交图册
     */
    private void postGalleryInfo() {
        // Sends the default main image's uri as logo and the detail images as album, serialized by
        // Gson into a JSON array of ImageBean, along with the user's id and token. The loading
        // dialog is shown only once all checks have passed and the request is about to go out.
        try {
            if (!NetworkHelper.hasConnected()) {
                showToast(StringHelper.getNetworkString());
                dismissDialog();
            } else {
                // 详情图片
                List<ImageBean> images = buildUris(mTwoData);
                // 未上传的图片
                if (images.size() != mTwoData.size() - 1) {
                    // Reached when some detail tile lacks a uri. For example, 5 images plus the
                    // placeholder with only 4 uris gives 4 against 6 - 1 = 5, and nothing is sent.
                    showToast("请上传未上传的图片");
                } else {
                    // 显示一个加载框
                    showsDialog();
                    // 配置数据
                    IntrepidApplication instance = IntrepidApplication.getInstance();
                    // 请求配置
                    RequestHelper.execute(
                            // 服务器配置
                            OkGo.<BaseRespBean>post(ServerHelper.buildServer("/HuiLife_Api/MerchantSide/UpdateStoreAlbum.php?dev=1"))
                                    // 标识
                                    .tag(mContext)
                                    // 用户数据
                                    .params("id", instance.getId())
                                    // 请求参数
                                    .params("token", instance.getToken())
                                    // 主图
                                    .params("logo", findMasterUri(mOneData))
                                    // 图片
                                    .params("album", new Gson().toJson(images)),
                            new Callback<BaseRespBean, Throwable>() {
                                @Override
                                public void onSuccessful(BaseRespBean bean) {
                                    try {
                                        // Only a response that StatusHandler does not handle
                                        // counts as success. The screen then closes through
                                        // finish, which also reports RESULT_OK.
                                        if (!StatusHandler.statusCodeHandler(mContext, bean)) {
                                            showToast("保存成功");
                                            finish();
                                        }
                                    } catch (Throwable e) {
                                        Log.e(e);
                                    }

                                    // 回收资源
                                    dismissDialog();
                                }

                                @Override
                                public void onFailure(Throwable e) {
                                    Log.e(e);
                                    // 回收资源
                                    dismissDialog();
                                }
                            }
                    );
                }
            }
        } catch (Throwable e) {
            // 回收资源
            dismissDialog();
            Log.e(e);
        }
    }

    /**
     * 上传图片
     */
    private void upload(final BillHotGalleryBean gallery, File... files) {
        // Uploads one tile's file and records the outcome on that tile. Without a connection, or
        // when the request fails or throws, the tile gets update(0), the failed state also used by
        // the callbacks below. On success it takes the returned id and image path. Every outcome
        // ends in a redraw of just that tile plus dismissDialog.
        try {
            if (!NetworkHelper.hasConnected()) {
                // 异常提示
                showToast(StringHelper.getNetworkString());
                // 更新状态-上传失败
                notifyDataSetChanged(gallery.update(0));
            } else {
                if (null != files && files.length > 0) {
                    UploadHelper.uploadImage(
                            mContext,
                            // 请求参数
                            new HashMap<String, String>() {
                                {
                                    // Filled when the map is created, so id and token are read at
                                    // upload time. The type value is 1 for every image, main or
                                    // detail.
                                    IntrepidApplication instance = IntrepidApplication.getInstance();
                                    put("id", instance.getId());
                                    put("token", instance.getToken());
                                    put("type", String.valueOf(1));
                                }
                            },
                            // 图片数组
                            Collections.singletonMap("ul", Arrays.asList(files)),
                            new Callback<UploadRespBean, Throwable>() {
                                @Override
                                public void onSuccessful(UploadRespBean bean) {
                                    try {
                                        // A handled status marks the tile failed. A response with
                                        // null data leaves the tile's state as it was and only
                                        // redraws it.
                                        if (!StatusHandler.statusCodeHandler(mContext, bean)) {
                                            // 上传数据
                                            UploadDataBean data = bean.data;
                                            if (null != data) {
                                                // 更新状态-上传成功
                                                gallery.update(data.id, data.imgPath);
                                                // 加载图片
                                                ImageHelper.imageLoader(data.imgPath);
                                            }
                                        } else {
                                            // 更新状态-上传失败
                                            gallery.update(0);
                                        }
                                    } catch (Throwable e) {
                                        // 更新状态-上传失败
                                        gallery.update(0);
                                        Log.e(e);
                                    }

                                    // 刷新适配器
                                    notifyDataSetChanged(gallery);
                                    // 回收资源
                                    dismissDialog();
                                }

                                // The request itself failed, so the tile is marked failed and
                                // redrawn before the dialog and refresh animations are dismissed.
                                @Override
                                public void onFailure(Throwable e) {
                                    // 更新状态-上传失败
                                    notifyDataSetChanged(gallery.update(0));
                                    Log.e(e);
                                    // 回收资源
                                    dismissDialog();
                                }
                            }
                    );
                } else {
                    showToast("至少上传一张图片");
                }
            }
        } catch (Throwable e) {
            // 更新状态-上传失败
            notifyDataSetChanged(gallery.update(0));
            // 回收资源
            dismissDialog();
            Log.e(e);
        }
    }

}
