/*
 * Lets a merchant build two image grids for a hot-goods item: a main grid with room for six images
 * and a detail grid with room for twenty. Each grid ends with a shared "add" placeholder bean of
 * type -1. Tapping the placeholder opens GallerySelectorActivity, and onActivityResult inserts the
 * picks before the placeholder and uploads each one straight away. Failed uploads mark the bean
 * with update(0), and tapping such an image retries the upload. Pull to refresh reloads the saved
 * album and the aspect ratios, and every dismissDialog call also stops the refresh spinner. Submit
 * checks both grids and forwards the uploaded paths to BillHotBuyAddActivity.
 */
package com.pribevia.work.merchant.override.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Implements the refresh and load-more listener so srl_container calls back into this screen, and
 * the view fields are package-visible so the view binder can assign them.
 */
public class HotGoodsGalleryActivity extends BaseActivity implements OnRefreshLoadMoreListener {

    View root_container;
    MultipleTitleBar mtb_title;

    SmartRefreshLayout srl_container;

    TextView tv_one;
    RecyclerView one_container;

    TextView tv_two;
    RecyclerView two_container;

    AppCompatTextView tv_submit;

    /**
     * Starts as 4 by 3 and is passed by reference to ImageScaleHelper.queryScale and to main-image
     * selector bundles, so whatever the helper writes into it is what later bundles carry.
     */
    private final int[] mMainScale = {4, 3};

    /**
     * Starts as {0, 0}, and this same array goes to queryScale and to every detail-image selector
     * bundle.
     */
    private final int[] mSubScale = new int[2];

    /**
     * Backing list of the main adapter, and after initData its last element is expected to be the
     * placeholder, which the insert at size() - 1 and the size() - 1 counts depend on.
     */
    private final List<BillHotGalleryBean> mOneData = new ArrayList<>();

    private final List<BillHotGalleryBean> mTwoData = new ArrayList<>();

    // Capacity per list, including the trailing "add" placeholder item
    private final int[] TOTAL = new int[2];

    {
        // The main grid holds six images plus the placeholder, and the detail grid holds twenty
        // plus the placeholder, which is why the limit messages show TOTAL[i] - 1, for example 7 -
        // 1 = 6.
        TOTAL[0] = 7;
        TOTAL[1] = 21;
    }

    /**
     * One placeholder bean per grid, re-appended by initData and buildGallery. It is only ever
     * copied into the mutable lists, since singletonList cannot be changed.
     */
    private final List<BillHotGalleryBean> mOneOrigin = Collections.singletonList(new BillHotGalleryBean(-1, R.mipmap.icon_bill_step_image));
    private final List<BillHotGalleryBean> mTwoOrigin = Collections.singletonList(new BillHotGalleryBean(-1, R.mipmap.icon_bill_step_image));

    private Adapter mOneAdapter;
    private Adapter mTwoAdapter;

    @Override
    public void initSetting() {
        super.initSetting();
        try {
            // Wrapped so that a failure in the base class's status colour call is logged and does
            // not stop setup.
            setStatusColor(0);
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    @Override
    public void initData() {
        final int TITLE_COLOR_BEFORE = Color.parseColor("#333333");

        // Top padding is three quarters of the status bar height, so for example a 96 px bar gives
        // 72 px.
        ViewHelper.setPadding(root_container, (int) (ViewHelper.getStatusHeight() * 0.75F));

        mtb_title.setLeftImage(R.mipmap.icon_left)
                .setTitle("爆款商品图册", ResourcesHelper.getDimension(R.dimen.sp_17), TITLE_COLOR_BEFORE)
                .setRightThreeInvisibleImage();

        srl_container.setOnRefreshListener(this);
        srl_container.setOnLoadMoreListener(this);

        // Nested scrolling is turned off so neither grid dispatches nested scroll events to its
        // parent.
        one_container.setNestedScrollingEnabled(false);
        two_container.setNestedScrollingEnabled(false);

        // One dp converted to pixels, used as the gap width by both grid dividers.
        final int ONE_MIN_PXS = (int) ResourcesHelper.getDimension(R.dimen.dp_1);

        one_container.setLayoutManager(new GridLayoutManager(mContext, 3));
        one_container.setAdapter(mOneAdapter = new GoodsGalleryAdapter(1, mContext, mOneData));
        one_container.addItemDecoration(new GridDividerItemDecoration(ONE_MIN_PXS, Color.TRANSPARENT));

        two_container.setLayoutManager(new GridLayoutManager(mContext, 3));
        two_container.setAdapter(mTwoAdapter = new GoodsGalleryAdapter(2, mContext, mTwoData));
        two_container.addItemDecoration(new GridDividerItemDecoration(ONE_MIN_PXS, Color.TRANSPARENT));

        mOneAdapter.setOnItemListener(new OnItemListener.SimpleOnItemListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                try {
                    super.onItemClick(itemView, position);
                    // Fetched before the switch so the master branch can compare beans by
                    // identity, and an out-of-range position throws here and is logged by the
                    // catch below.
                    final BillHotGalleryBean GALLERY_BEAN = mOneData.get(position);
                    switch (itemView.getId()) {
                        case R.id.view_status:
                            // Removes the tapped entry and redraws the whole grid, because every
                            // later position shifts.
                            mOneData.remove(position);
                            mOneAdapter.notifyDataSetChanged();
                            break;
                        case R.id.tv_master:
                            try {
                                // Leaves the tapped bean as the only one with master set, and the
                                // finally block redraws even if the loop throws.
                                for (BillHotGalleryBean bean : mOneData)
                                    bean.master = bean == GALLERY_BEAN;
                            } finally {
                                mOneAdapter.notifyDataSetChanged();
                            }
                            break;
                        default:
                            // Placeholder tapped, where SIZE includes the placeholder. With 7
                            // entries (six images) the limit toast shows, and otherwise the
                            // selector may return TOTAL[0] - SIZE more, so 3 entries allow 4 more
                            // for a total of six.
                            if (-1 == GALLERY_BEAN.type) {
                                final int SIZE = mOneData.size();
                                if (SIZE >= TOTAL[0]) {
                                    showToast(StringHandler.format("最多可上传%s张图片", TOTAL[0] - 1));
                                } else {
                                    Intent intent = new Intent();
                                    intent.setClass(mContext, GallerySelectorActivity.class);
                                    intent.putExtra("config", MediaBundleBean.buildBundle(mMainScale, TOTAL[0] - SIZE).setResult(1));
                                    startActivityForResult(intent, 1);
                                }
                            } else {
                                // An image is re-sent only when its status is 0, which the failure
                                // paths in upload set. The bean is first marked with update(-1)
                                // and its row is redrawn.
                                if (GALLERY_BEAN.status == 0) {
                                    notifyDataSetChanged(
                                            GALLERY_BEAN.update(-1)
                                    );
                                    // The bean's image value, turned into a string, is used as the
                                    // local file path for the upload.
                                    upload(GALLERY_BEAN, new File(String.valueOf(GALLERY_BEAN.image)));
                                }
                            }
                            break;
                    }
                } catch (Throwable e) {
                    Log.e(e);
                }
            }
        });
        mTwoAdapter.setOnItemListener(new OnItemListener.SimpleOnItemListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                try {
                    super.onItemClick(itemView, position);
                    // Unlike the main grid, the bean is read only in the default branch, and
                    // detail images have no master toggle.
                    switch (itemView.getId()) {
                        case R.id.view_status:
                            mTwoData.remove(position);
                            mTwoAdapter.notifyDataSetChanged();
                            break;
                        default:
                            final BillHotGalleryBean GALLERY_BEAN = mTwoData.get(position);
                            if (-1 == GALLERY_BEAN.type) {
                                final int SIZE = mTwoData.size();
                                if (SIZE >= TOTAL[1]) {
                                    showToast(StringHandler.format("最多可上传%s张图片", TOTAL[1] - 1));
                                } else {
                                    Intent intent = new Intent();
                                    intent.setClass(mContext, GallerySelectorActivity.class);

                                    // At most 9 images per selection
                                    int max = TOTAL[1] - mTwoData.size();
                                    // With only the placeholder, max is 21 - 1 = 20 and is capped
                                    // to 9, while with 15 entries max is 6 and is kept.
                                    if ((max - 9) >= 0) max = 9;

                                    intent.putExtra("config", MediaBundleBean.buildBundle(mSubScale, max).setResult(1));
                                    // Request code 2 sends the result to the detail list in
                                    // onActivityResult.
                                    startActivityForResult(intent, 2);
                                }
                            } else {
                                if (GALLERY_BEAN.status == 0) {
                                    notifyDataSetChanged(
                                            GALLERY_BEAN.update(-1)
                                    );
                                    upload(GALLERY_BEAN, new File(String.valueOf(GALLERY_BEAN.image)));
                                }
                            }
                            break;
                    }
                } catch (Throwable e) {
                    Log.e(e);
                }
            }
        });
        // Each grid starts with only its placeholder, so the add tile is the first and only cell
        // until images arrive.
        mOneData.addAll(mOneOrigin);
        mTwoData.addAll(mTwoOrigin);

        mOneAdapter.notifyDataSetChanged();
        mTwoAdapter.notifyDataSetChanged();
    }

    /**
     * Target of the binder's debounced listeners for the back image and the submit text.
     */
    public void onClick(View v) {
        try {
            switch (v.getId()) {
                case R.id.title_left_image:
                    onBackPressed();
                    break;
                case R.id.tv_submit:
                    // A size of 1 means only the placeholder is left. The checks run in order
                    // (main count, master chosen, detail count, main uploaded, detail uploaded),
                    // and the first one that fails shows its message and stops.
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
                        // Only beans with a non-empty uri are sent, which leaves out the
                        // placeholder, and each main image carries 1 if it is the master and 0
                        // otherwise.
                        List<ImageBean> oneData = new ArrayList<>();
                        for (BillHotGalleryBean bean : mOneData) {
                            if (!StringHandler.isEmpty(bean.uri)) {
                                oneData.add(new ImageBean(bean.uri, bean.master ? 1 : 0));
                            }
                        }
                        List<String> twoData = new ArrayList<>();
                        for (BillHotGalleryBean bean : mTwoData) {
                            if (!StringHandler.isEmpty(bean.uri)) {
                                twoData.add(bean.uri);
                            }
                        }
                        Intent intent = new Intent(mContext, BillHotBuyAddActivity.class);
                        intent.putExtra("oneData", (Serializable) oneData);
                        intent.putStringArrayListExtra("twoData", (ArrayList<String>) twoData);
                        // REORDER_TO_FRONT brings an already running BillHotBuyAddActivity forward
                        // instead of stacking a new one, and this screen is not finished.
                        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                        startActivity(intent);
                    }
                    break;
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Both the success and failure paths of the gallery request end in dismissDialog, which
        // also ends the refresh animation.
        queryGalleryInfo();
        queryScale();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // This screen has no paging, so load more only ends its animation and keeps unsaved picks.
        refreshLayout.finishLoadMore();
    }

    @Override
    public LoadingDialog dismissDialog() {
        // Every network path here ends with dismissDialog, so stopping the refresh and load-more
        // animations in this one place covers all of them.
        finishRefreshHandler();
        return super.dismissDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
            case 2:
                // Any result other than RESULT_OK is ignored. A null data intent throws inside the
                // try and is only logged.
                if (RESULT_OK == resultCode)
                    try {
                        final List<BillHotGalleryBean> BEANS = findBundle(data.getExtras());
                        if (!BEANS.isEmpty()) {
                            // Request code 1 came from the main grid and 2 from the detail grid.
                            final boolean IS_ONE = 1 == requestCode;
                            // The list must still end with the placeholder, because if it were
                            // empty then size() - 1 would be -1, addAll would throw, and the catch
                            // would only log it.
                            final List<BillHotGalleryBean> TRANSLATE = IS_ONE ? mOneData : mTwoData;
                            // Insert before the trailing "add" placeholder
                            TRANSLATE.addAll(TRANSLATE.size() - 1, BEANS);

                            ((IS_ONE) ? mOneAdapter : mTwoAdapter).notifyDataSetChanged();

                            // Each new pick is uploaded at once in selection order, and each
                            // upload redraws only its own row when it finishes.
                            for (BillHotGalleryBean bean : BEANS) {
                                upload(bean, new File(String.valueOf(bean.image)));
                            }
                        }
                    } catch (Throwable e) {
                        Log.e(e);
                    }
                break;
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * Copies whatever collection is stored under data in the extras into a new list, and a null
     * bundle, a missing key or a non-collection value give an empty list. The cast is unchecked,
     * so a wrong element type fails only where an element is used.
     */
    private <T> List<T> findBundle(Bundle bundle) {
        final List<T> DATA = new ArrayList<>();
        if (bundle == null) return DATA;
        try {
            Object object = bundle.get("data");
            if (object instanceof Collection) {
                Collection<T> collection = (Collection<T>) object;
                if (collection != null && !collection.isEmpty())
                    DATA.addAll(collection);
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return DATA;
    }

    /**
     * The null check covers calls made before the binder has assigned the view.
     */
    private void finishRefreshHandler() {
        try {
            if (srl_container != null) {
                srl_container.finishRefresh();
                srl_container.finishLoadMore();
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * Rebuilds the list from the server images and then the placeholder, while null or empty data
     * leaves the list untouched. A bad entry is logged and skipped without dropping the rest, and
     * any list other than mOneData gets mTwoOrigin as its placeholder.
     */
    private void buildGallery(List<BillHotGalleryBean> list, List<ImageBean> data) {
        try {
            if (list != null && data != null && !data.isEmpty()) {
                list.clear();

                final List<BillHotGalleryBean> DATA = new ArrayList<>();
                for (ImageBean bean : data) {
                    try {
                        DATA.add(BillHotGalleryBean.build(bean.id, bean.imgPath));
                    } catch (Throwable e) {
                        Log.e(e);
                    }
                }

                list.addAll(DATA);
                list.addAll(list == mOneData ? mOneOrigin : mTwoOrigin);
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * Replaces both grids with the response's logo and album images and then redraws both in full,
     * and a null response or null data changes nothing.
     */
    private void updateGalleryInfo(GalleryRespBean bean) {
        if (bean != null)
            try {
                GalleryDataBean wrapper = bean.data;
                if (wrapper != null) {
                    buildGallery(mOneData, wrapper.logo);
                    buildGallery(mTwoData, wrapper.album);

                    notifyDataSetChanged();
                }
            } catch (Throwable e) {
                Log.e(e);
            }
    }

    /**
     * Only beans[0] is used. With a bean, it is looked up in each list and only that row is
     * redrawn where it is found, since indexOf gives -1 when absent. With no argument, both grids
     * redraw in full, and each adapter has its own try so a failure in one does not skip the
     * other.
     */
    private void notifyDataSetChanged(BillHotGalleryBean... beans) {
        try {
            if (mOneAdapter != null) {
                if (beans != null && beans.length > 0) {
                    int position = mOneData.indexOf(beans[0]);
                    if (-1 < position) mOneAdapter.notifyItemChanged(position);
                } else mOneAdapter.notifyDataSetChanged();
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        try {
            if (mTwoAdapter != null) {
                if (beans != null && beans.length > 0) {
                    int position = mTwoData.indexOf(beans[0]);
                    if (-1 < position) mTwoAdapter.notifyItemChanged(position);
                } else
                    mTwoAdapter.notifyDataSetChanged();
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * Collects the id and uri of each non-placeholder bean that has a uri, so a result shorter
     * than size() - 1 means some images are still missing a uri.
     */
    private List<ImageBean> buildUris(List<BillHotGalleryBean> data) {
        final List<ImageBean> URIS = new ArrayList<>();
        if (data != null && !data.isEmpty())
            try {
                for (BillHotGalleryBean bean : data) {
                    if ((-1 != bean.type) && !StringHandler.isEmpty(bean.uri))
                        URIS.add(new ImageBean(bean.id, bean.uri));
                }
            } catch (Throwable e) {
                dismissDialog();
                Log.e(e);
            }

        return URIS;
    }

    /**
     * True once any non-null bean has master set, and null or empty lists give false.
     */
    private boolean hasMaster(List<BillHotGalleryBean> data) {
        boolean status = false;
        if (data != null && !data.isEmpty())
            try {
                for (BillHotGalleryBean bean : data) {
                    if (bean != null && bean.master) {
                        status = true;
                        break;
                    }
                }
            } catch (Throwable e) {
                Log.e(e);
            }
        return status;
    }

    private boolean hasUpload(List<BillHotGalleryBean> data) {
        // The trailing placeholder is excluded from the expected count
        int size = 0, equals = 0;
        // For example, two images plus the placeholder give size 2, and if only one has status 1
        // then equals is 1 and the result is false. A null or empty list leaves both values at 0
        // and returns true.
        if (data != null)
            try {
                if (!data.isEmpty()) {
                    size = data.size() - 1;
                    for (BillHotGalleryBean bean : data) {
                        if (bean != null && (-1 != bean.type)) {
                            if (1 == bean.status) ++equals;
                        }
                    }
                }
            } catch (Throwable e) {
                Log.e(e);
            }
        return size == equals;
    }

    private void queryGalleryInfo() {
        try {
            // Without a connection nothing is sent, but dismissDialog still runs so that a
            // pull-to-refresh in progress is closed.
            if (!NetworkHelper.hasConnected()) {
                showToast(StringHelper.getNetworkString());
                dismissDialog();
            } else {
                final IntrepidApplication INSTANCE = IntrepidApplication.getInstance();
                // The request is tagged with the context, which lets OkGo cancel it by that tag,
                // and the id and token come from the application instance.
                RequestHelper.execute(
                        OkGo.<GalleryRespBean>post(ServerHelper.buildServer("/HuiLife_Api/MerchantSide/BusinessAlbum.php?dev=1"))
                                .tag(mContext)
                                .params("id", INSTANCE.getId())
                                .params("token", INSTANCE.getToken())
                        , new Callback<GalleryRespBean, Throwable>() {
                            @Override
                            public void onSuccessful(GalleryRespBean bean) {
                                try {
                                    // The grids are replaced only when statusCodeHandler returns
                                    // false, and dismissDialog runs either way.
                                    if (!StatusHandler.statusCodeHandler(mContext, bean)) {
                                        updateGalleryInfo(bean);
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

    private void queryScale() {
        try {
            // Passes both scale arrays to the helper, and a failure is only logged.
            ImageScaleHelper.queryScale(mContext, 3, mMainScale, mSubScale);
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    private void postGalleryInfo() {
        try {
            if (!NetworkHelper.hasConnected()) {
                showToast(StringHelper.getNetworkString());
                dismissDialog();
            } else {
                // Every detail entry except the placeholder needs a uri, so 5 entries need 4 uris,
                // and otherwise the user is asked to upload the rest.
                final List<ImageBean> TWO = buildUris(mTwoData);
                if (TWO.size() != mTwoData.size() - 1) {
                    showToast("请上传未上传的图片");
                } else {
                    showsDialog();

                    final IntrepidApplication INSTANCE = IntrepidApplication.getInstance();
                    RequestHelper.execute(
                            OkGo.<BaseRespBean>post(ServerHelper.buildServer("/HuiLife_Api/MerchantSide/UpdateStoreAlbum.php?dev=1"))
                                    .tag(mContext)
                                    .params("id", INSTANCE.getId())
                                    .params("token", INSTANCE.getToken())
                                    .params("logo", mOneData.isEmpty() ? "" : StringHandler.defVal(mOneData.get(0).uri))
                                    .params("album", new Gson().toJson(TWO))
                            , new Callback<BaseRespBean, Throwable>() {
                                @Override
                                public void onSuccessful(BaseRespBean bean) {
                                    try {
                                        if (!StatusHandler.statusCodeHandler(mContext, bean)) {
                                            showToast("保存成功");
                                            // On a successful save the screen is closed, and
                                            // dismissDialog still runs after it.
                                            finish();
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
            }
        } catch (Throwable e) {
            dismissDialog();
            Log.e(e);
        }
    }

    /**
     * Sends the files for one bean. On success the bean gets the server id and path. With no
     * connection, a rejected status code, a failure callback or an exception, it gets update(0),
     * so a later tap can retry. Every path except an empty file list redraws that bean's row.
     */
    private void upload(final BillHotGalleryBean bean, File... file) {
        try {
            if (!NetworkHelper.hasConnected()) {
                showToast(StringHelper.getNetworkString());
                notifyDataSetChanged(bean.update(0));
            } else {
                if (file != null && file.length > 0) {
                    // id and token go as form fields, and all files go under the single key
                    // upload.
                    UploadHelper.upload(ServerHelper.buildServer("/shopplus/hotgoods/upload"), mContext, new HashMap<String, String>() {
                                {
                                    final IntrepidApplication INSTANCE = IntrepidApplication.getInstance();
                                    put("id", INSTANCE.getId());
                                    put("token", INSTANCE.getToken());
                                }
                            }, Collections.singletonMap("upload", Arrays.asList(file))
                            , new Callback<UploadRespBean, Throwable>() {
                                @Override
                                public void onSuccessful(UploadRespBean data) {
                                    try {
                                        if (!StatusHandler.statusCodeHandler(mContext, data)) {
                                            final UploadDataBean WRAPPER = data.data;
                                            if (WRAPPER != null) {
                                                bean.update(WRAPPER.id, WRAPPER.path);
                                                // The returned path is passed to
                                                // ImageHelper.imageLoader before the row is redrawn.
                                                ImageHelper.imageLoader(WRAPPER.path);
                                            }
                                        } else bean.update(0);
                                    } catch (Throwable e) {
                                        bean.update(0);
                                        Log.e(e);
                                    }
                                    notifyDataSetChanged(bean);
                                    dismissDialog();
                                }

                                @Override
                                public void onFailure(Throwable e) {
                                    notifyDataSetChanged(bean.update(0));
                                    Log.e(e);
                                    dismissDialog();
                                }
                            });
                } else showToast("至少上传一张图片");
            }
        } catch (Throwable e) {
            notifyDataSetChanged(bean.update(0));
            dismissDialog();
            Log.e(e);
        }
    }

    @Override
    public void onBackPressed() {
        // Back does not call super, so this activity stays open with its picks, and only
        // BillHotBuyAddActivity is brought to the front.
        startActivity(new Intent(mContext, BillHotBuyAddActivity.class).setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));

    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_hotgoods_gallery;
    }
}
