/*
 * Lets a merchant edit a store's gallery: one grid holds a single logo slot, and the other holds
 * up to nine album images followed by an add tile, which is a bean of type -1. onRefresh loads the
 * saved gallery and the image scales. Tapping an add tile opens GallerySelectorActivity. Picked
 * images come back through onActivityResult, are placed into the lists and are uploaded one by one
 * by upload, which writes the server id and path back into each bean. The submit button posts the
 * logo and album only when every album image has a uri.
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
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.pribevia.work.merchant.IntrepidApplication;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.adapter.StoreGalleryAdapter;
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
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 *  门店相册
 */
public class StoreGalleryActivity extends BaseActivity implements OnRefreshLoadMoreListener {

    View root_container;

    MultipleTitleBar mtb_title;

    SmartRefreshLayout srl_container;

    TextView tv_one;

    RecyclerView one_container;

    TextView tv_two;

    RecyclerView two_container;

    AppCompatTextView tv_submit;

    /**
     * Set in initData. Both are null before that, which notifyDataSetChanged checks for.
     */
    private Adapter<?, ?> mOneAdapter;

    private Adapter<?, ?> mTwoAdapter;

    /**
     * Read from the store_id extra and sent as storeId with every request and upload.
     */
    private String mStoreId;

    /**
     * After initData this always holds exactly one bean, the shared mOneOrigin instance, so index
     * 0 and findLastBean both refer to the logo.
     */
    private final List<BillHotGalleryBean> mOneData = new ArrayList<>();

    /**
     * The add tile from mTwoOrigin stays last, so real images occupy indices 0 to size-2 and new
     * images are inserted at size-1.
     */
    private final List<BillHotGalleryBean> mTwoData = new ArrayList<>();

    /**
     * Two-value scale arrays for the logo and album pickers. They start at 1,1, are handed to
     * ImageScaleHelper.queryScale, and are then passed to MediaBundleBean.buildBundle.
     */
    private final int[] mMainScale = new int[]{1, 1};

    private final int[] mSubScale = new int[]{1, 1};

    /**
     * Singleton lists whose beans are reused on every rebuild, so changes made to these
     * placeholder beans, such as the data extra or a picked logo, carry over across refreshes.
     */
    private final List<BillHotGalleryBean> mOneOrigin = Collections.singletonList(new BillHotGalleryBean(-1, R.mipmap.icon_logo));

    private final List<BillHotGalleryBean> mTwoOrigin = Collections.singletonList(new BillHotGalleryBean(-1, R.mipmap.icon_home));

    @Override
    public int getContentViewId() {
        return R.layout.activity_store_gallery;
    }

    @Override
    public void initSetting() {
        super.initSetting();
        // A failure while reading the extras is only logged, and the screen still opens.
        try {
            Intent intent = getIntent();
            mStoreId = IntentHelper.getValue(intent, "store_id");
            String data = IntentHelper.getValue(intent, "data");
            if (!StringHandler.isEmpty(data)) {
                // This updates the shared placeholder bean itself, so the value appears whenever
                // initData or buildGallery adds mOneOrigin to the logo list.
                mOneOrigin.get(0).update(data);
            }
        } catch (Throwable e) {
            Log.e(e);
        }

        setStatusColor(0);
    }

    @Override
    public void initData() {
        int color = Color.parseColor("#333333");
        // The top padding is three quarters of the status bar height; for example, 80 px gives 60
        // px.
        ViewHelper.setPadding(root_container, (int) (ViewHelper.getStatusHeight() * 0.75f));
        mtb_title.setLeftText("取消", ResourcesHelper.getDimension(R.dimen.sp_15), color).setTitle("门店图册", ResourcesHelper.getDimension(R.dimen.sp_17), color).setRightThreeInvisibleImage();

        srl_container.setOnRefreshListener(StoreGalleryActivity.this);
        srl_container.setOnLoadMoreListener(StoreGalleryActivity.this);

        // Both grids use three columns and a 1dp divider.
        int column = 3;
        int divider = (int) ResourcesHelper.getDimension(R.dimen.dp_1);
        one_container.setLayoutManager(new GridLayoutManager(mContext, column));
        one_container.setAdapter(mOneAdapter = new StoreGalleryAdapter(1, mContext, mOneData));
        one_container.addItemDecoration(new GridDividerItemDecoration(divider, 0));

        two_container.setLayoutManager(new GridLayoutManager(mContext, column));
        two_container.setAdapter(mTwoAdapter = new StoreGalleryAdapter(2, mContext, mTwoData));
        two_container.addItemDecoration(new GridDividerItemDecoration(divider, 0));

        mOneAdapter.setOnItemListener(new OnItemListener.SimpleOnItemListener() {

            /**
             * @param view  被点击的子视图
             * @param position 被点击的子视图位置
             */
            @Override
            public void onItemClick(View view, int position) {
                try {
                    super.onItemClick(view, position);
                    // A tap on the status view clears the logo back to the placeholder. Any other
                    // tap either opens the picker or retries an upload.
                    if (view.getId() != R.id.view_status) {
                        BillHotGalleryBean bean = mOneData.get(position);
                        // Type -1 marks the placeholder, so an empty logo slot opens the picker
                        // with the logo scale and request code 1.
                        if (-1 == bean.type) {
                            Intent intent = new Intent();
                            intent.setClass(mContext, GallerySelectorActivity.class);
                            intent.putExtra("config", MediaBundleBean.buildBundle(mMainScale));
                            startActivityForResult(intent, 1);
                        } else if (bean.status == 0) {
                            notifyDataSetChanged(bean.update(-1));
                            File file = new File(String.valueOf(bean.image));
                            upload(bean, file);
                        }
                    } else {
                        // The logo list has one bean, so the last bean is the logo. It is reset in
                        // place rather than removed, so the slot remains.
                        findLastBean(mOneData).update(-1, R.mipmap.icon_logo);
                        mOneAdapter.notifyDataSetChanged();
                    }
                } catch (Throwable e) {
                    Log.e(e);
                }
            }
        });

        mTwoAdapter.setOnItemListener(new OnItemListener.SimpleOnItemListener() {

            /**
             * @param view  被点击的子视图
             * @param position 被点击的子视图位置
             */
            @Override
            public void onItemClick(View view, int position) {
                try {
                    super.onItemClick(view, position);
                    if (view.getId() != R.id.view_status) {
                        BillHotGalleryBean bean = mTwoData.get(position);
                        if (-1 == bean.type) {
                            // The count includes the add tile, so 10 rows means 9 images, which is
                            // why the toast reports 10 - 1.
                            if (mTwoData.size() >= 10) {
                                showToast(StringHandler.format("最多可上传%s张图片", 10 - 1));
                            } else {
                                Intent intent = new Intent();
                                intent.setClass(mContext, GallerySelectorActivity.class);
                                // The number of picks allowed equals the free slots. With 4 images
                                // plus the add tile, size is 5, so the picker may return 10 - 5 =
                                // 5 more, reaching 9.
                                int size = 10 - mTwoData.size();
                                intent.putExtra("config", MediaBundleBean.buildBundle(mSubScale, size));
                                startActivityForResult(intent, 2);
                            }
                        } else if (bean.status == 0) {
                            notifyDataSetChanged(bean.update(-1));
                            File file = new File(String.valueOf(bean.image));
                            upload(bean, file);
                        }
                    } else {
                        // The image at position is removed together with any upload result it
                        // held, so buildUris will no longer send it.
                        mTwoData.remove(position);
                        mTwoAdapter.notifyDataSetChanged();
                    }
                } catch (Throwable e) {
                    Log.e(e);
                }
            }
        });

        // Seeding both lists with the placeholders gives each grid its tile even if the server
        // returns nothing, because buildGallery leaves a list untouched when the server data is
        // empty.
        mOneData.addAll(mOneOrigin);
        mTwoData.addAll(mTwoOrigin);

        mOneAdapter.notifyDataSetChanged();
        mTwoAdapter.notifyDataSetChanged();

        // The saved gallery and scales are loaded immediately, without waiting for a pull.
        onRefresh(srl_container);
    }

    public void onClick(View v) {
        try {
            if (v.getId() == R.id.tv_submit) {
                // Index 0 is the logo bean, and saving is refused until it has a uri.
                BillHotGalleryBean bean = mOneData.get(0);
                if (StringHandler.isEmpty(bean.uri)) {
                    showToast("必须设置LOGO才能保存");
                } else {
                    postGalleryInfo();
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        queryGalleryInfo();
        queryScale();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // There is no paging, so loading more reloads the whole gallery.
        onRefresh(refreshLayout);
    }

    @Override
    public LoadingDialog dismissDialog() {
        // Every request callback calls dismissDialog, so ending the refresh and load-more
        // animations here stops the pull indicator whatever the outcome.
        finishRefreshHandler();
        return super.dismissDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1: {
                try {
                    if (RESULT_OK == resultCode) {
                        // findBundle returns an empty list when the extras are missing or
                        // malformed, and then nothing changes. A null data intent throws here, and
                        // the exception is caught below.
                        List<BillHotGalleryBean> dataList = findBundle(data.getExtras());
                        if (!dataList.isEmpty()) {
                            // Only the first picked image is used. It is copied into the logo bean
                            // by update, which returns that same bean for the upload.
                            BillHotGalleryBean bean = findLastBean(mOneData).update(dataList.get(0));
                            File file = new File(String.valueOf(bean.image));
                            upload(bean, file);
                            mOneAdapter.notifyDataSetChanged();
                        }
                    }
                } catch (Throwable e) {
                    Log.e(e);
                }
                break;
            }
            case 2: {
                try {
                    if (RESULT_OK == resultCode) {
                        List<BillHotGalleryBean> dataList = findBundle(data.getExtras());
                        if (!dataList.isEmpty()) {
                            // Inserting at size-1 keeps the add tile last. For example, [a, b,
                            // add] with two picks becomes [a, b, x, y, add].
                            mTwoData.addAll(mTwoData.size() - 1, dataList);
                            mTwoAdapter.notifyDataSetChanged();
                            // Each picked image is uploaded separately, and each upload callback
                            // refreshes only its own bean's row.
                            for (BillHotGalleryBean bean : dataList) {
                                File file = new File(String.valueOf(bean.image));
                                upload(bean, file);
                            }
                        }
                    }
                } catch (Throwable e) {
                    Log.e(e);
                }
                break;
            }
        }
    }

    @Override
    public void finish() {
        // Every call to finish, including the one after a successful save, reports RESULT_OK to
        // the caller.
        setResult(RESULT_OK);
        super.finish();
    }

    private BillHotGalleryBean findLastBean(List<BillHotGalleryBean> list) {
        // This throws on an empty list; callers rely on the placeholder always being present.
        return list.get(list.size() - 1);
    }

    @SuppressWarnings("unchecked")
    private <T> List<T> findBundle(Bundle bundle) {
        List<T> list = new ArrayList<>();
        if (bundle != null) {
            if (bundle != null) {
                try {
                    Object obj = bundle.get("data");
                    if (obj instanceof Collection) {
                        Collection<T> dataList = (Collection<T>) obj;
                        if (dataList != null && !dataList.isEmpty()) {
                            list.addAll(dataList);
                        }
                    }
                } catch (Throwable e) {
                    Log.e(e);
                }
            }
        }

        return list;
    }

    private void finishRefreshHandler() {
        try {
            // The null check covers calls made before the views are bound.
            if (srl_container != null) {
                srl_container.finishRefresh();
                srl_container.finishLoadMore();
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * Rebuilds one grid list from the server images. If dataList is null or empty, the list keeps
     * its current content.
     */
    private void buildGallery(List<BillHotGalleryBean> list, List<ImageBean> dataList) {
        try {
            if (list != null
                    && dataList != null
                    && !dataList.isEmpty()) {
                list.clear();
                // The logo list is detected by identity and rebuilt from the shared placeholder.
                // Only the first server image is written into it, because the loop breaks after
                // one pass.
                if (list == mOneData) {
                    list.addAll(mOneOrigin);
                    for (ImageBean data : dataList) {
                        BillHotGalleryBean bean = list.get(0);
                        bean.update(data.id, data.imgPath);
                        break;
                    }
                } else {
                    // Album beans are collected in temp so that an image failing
                    // BillHotGalleryBean.build is skipped without stopping the rest. The add tile
                    // is then appended last.
                    List<BillHotGalleryBean> temp = new ArrayList<>();
                    for (ImageBean data : dataList) {
                        try {
                            temp.add(BillHotGalleryBean.build(data.id, data.imgPath));
                        } catch (Throwable e) {
                            Log.e(e);
                        }
                    }

                    list.addAll(temp);
                    list.addAll(mTwoOrigin);
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    private void updateGalleryInfo(GalleryRespBean bean) {
        if (bean != null) {
            try {
                GalleryDataBean data = bean.data;
                if (data != null) {
                    // Both lists are rebuilt before a single full refresh of both adapters.
                    buildGallery(mOneData, data.logo);
                    buildGallery(mTwoData, data.album);
                    notifyDataSetChanged();
                }
            } catch (Throwable e) {
                Log.e(e);
            }
        }
    }

    /**
     * With a bean, only its row is refreshed, in whichever list indexOf finds it; a list that does
     * not hold it gets -1 and is skipped. With no argument, both adapters refresh completely.
     */
    private void notifyDataSetChanged(BillHotGalleryBean... t) {
        try {
            if (mOneAdapter != null) {
                if (t != null && t.length > 0) {
                    int p = mOneData.indexOf(t[0]);
                    if (-1 < p) {
                        mOneAdapter.notifyItemChanged(p);
                    }
                } else {
                    mOneAdapter.notifyDataSetChanged();
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }

        try {
            if (mTwoAdapter != null) {
                if (t != null && t.length > 0) {
                    int p = mTwoData.indexOf(t[0]);
                    if (-1 < p) {
                        mTwoAdapter.notifyItemChanged(p);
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
     * Collects the id and uri of every bean that has a non-empty uri. The add tile is skipped
     * because its type is -1.
     */
    private List<ImageBean> buildUris(List<BillHotGalleryBean> list) {
        List<ImageBean> uris = new ArrayList<>();
        if (list != null) {
            try {
                if (!list.isEmpty()) {
                    for (BillHotGalleryBean bean : list) {
                        if (-1 != bean.type
                                && !StringHandler.isEmpty(bean.uri)) {
                            uris.add(new ImageBean(bean.id, bean.uri));
                        }
                    }
                }
            } catch (Throwable e) {
                dismissDialog();
                Log.e(e);
            }
        }

        return uris;
    }

    private void queryGalleryInfo() {
        try {
            // When offline, a toast is shown, and dismissDialog also ends any running refresh.
            if (!NetworkHelper.hasConnected()) {
                showToast(StringHelper.getNetworkString());
                dismissDialog();
            } else {
                IntrepidApplication APPLICATION = IntrepidApplication.getInstance();
                // The account id, pid, uid and token come from the application instance, and the
                // request is tagged with mContext.
                PostRequest<GalleryRespBean> request = OkGo.<GalleryRespBean>post(ServerHelper.buildServer("/HuiLife_Api/MerchantSide/BusinessAlbum.php?dev=1")).tag(mContext).params("id", APPLICATION.getId()).params("pid", APPLICATION.getPid()).params("uid", APPLICATION.getUid()).params("token", APPLICATION.getToken());
                request.params("storeId", mStoreId);
                RequestHelper.execute(request, new Callback<GalleryRespBean, Throwable>() {

                    @Override
                    public void onSuccessful(GalleryRespBean bean) {
                        try {
                            // The gallery is applied only when statusCodeHandler returns false.
                            if (!StatusHandler.statusCodeHandler(mContext, bean)) {
                                updateGalleryInfo(bean);
                            }
                        } catch (Throwable e) {
                            Log.e(e);
                        }
                        // dismissDialog is called on every path, so the dialog and refresh
                        // indicator always close.
                        dismissDialog();
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        Log.e(throwable);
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
            // Passes both scale arrays and the value 5 to ImageScaleHelper. A failure is only
            // logged.
            ImageScaleHelper.queryScale(mContext, 5, mMainScale, mSubScale);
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
                List<ImageBean> dataList = buildUris(mTwoData);
                // The list includes the add tile, so every image must have a uri. For example, 3
                // images plus the tile give size 4, and with only 2 uris, 2 != 3 blocks the save.
                if (dataList.size() != mTwoData.size() - 1) {
                    showToast("请上传未上传的图片");
                } else {
                    showsDialog();
                    IntrepidApplication APPLICATION = IntrepidApplication.getInstance();
                    PostRequest<BaseRespBean> request = OkGo.<BaseRespBean>post(ServerHelper.buildServer("/HuiLife_Api/MerchantSide/UpdateStoreAlbum.php?dev=1")).tag(mContext).params("id", APPLICATION.getId()).params("pid", APPLICATION.getPid()).params("uid", APPLICATION.getUid()).params("token", APPLICATION.getToken());
                    request.params("storeId", mStoreId);
                    // The logo is sent as the logo bean's uri passed through StringHandler.defVal,
                    // and the album as a Gson JSON array of ImageBean.
                    request.params("logo", mOneData.isEmpty() ? "" : StringHandler.defVal(mOneData.get(0).uri)).params("album", new Gson().toJson(dataList));
                    RequestHelper.execute(request, new Callback<BaseRespBean, Throwable>() {

                        @Override
                        public void onSuccessful(BaseRespBean bean) {
                            try {
                                if (!StatusHandler.statusCodeHandler(mContext, bean)) {
                                    showToast("保存成功");
                                    // finish sets RESULT_OK, and the dialog is dismissed after it.
                                    finish();
                                }
                            } catch (Throwable e) {
                                Log.e(e);
                            }
                            dismissDialog();
                        }

                        @Override
                        public void onFailure(Throwable throwable) {
                            Log.e(throwable);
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
     * Uploads the files for one gallery bean and writes the server result back into that bean.
     * Every failure path calls update(0) on the bean, and every path refreshes only that bean's
     * row.
     */
    private void upload(BillHotGalleryBean galleryBean, File... images) {
        try {
            if (!NetworkHelper.hasConnected()) {
                showToast(StringHelper.getNetworkString());
                notifyDataSetChanged(galleryBean.update(0));
            } else {
                // images is a varargs array, and each caller in this class passes a single file.
                if (images == null || images.length < 1) {
                    showToast("至少上传一张图片");
                } else {
                    // The form fields carry the account id, token, a type of 1 and storeId. The
                    // files go under the key ul.
                    UploadHelper.uploadImage(mContext, new HashMap<String, String>() {
                        {
                            IntrepidApplication application = IntrepidApplication.getInstance();
                            put("id", application.getId());
                            put("token", application.getToken());
                            put("type", String.valueOf(1));
                            put("storeId", mStoreId);
                        }
                    }, Collections.singletonMap("ul", Arrays.asList(images)), new Callback<UploadRespBean, Throwable>() {

                        @Override
                        public void onSuccessful(UploadRespBean bean) {
                            try {
                                if (!StatusHandler.statusCodeHandler(mContext, bean)) {
                                    UploadDataBean data = bean.data;
                                    if (data != null) {
                                        // The bean takes the server id and path, and
                                        // ImageHelper.imageLoader is then given that path.
                                        galleryBean.update(data.id, data.imgPath);
                                        ImageHelper.imageLoader(data.imgPath);
                                    }
                                } else {
                                    // An error status handled by statusCodeHandler resets the bean
                                    // with update(0), the same as a network failure does.
                                    galleryBean.update(0);
                                }
                            } catch (Throwable e) {
                                galleryBean.update(0);
                                Log.e(e);
                            }
                            // This runs after every success-callback outcome, so the row shows the
                            // bean's final state and the dialog closes.
                            notifyDataSetChanged(galleryBean);
                            dismissDialog();
                        }

                        @Override
                        public void onFailure(Throwable throwable) {
                            notifyDataSetChanged(galleryBean.update(0));
                            Log.e(throwable);
                            dismissDialog();
                        }
                    });
                }
            }
        } catch (Throwable e) {
            notifyDataSetChanged(galleryBean.update(0));
            dismissDialog();
            Log.e(e);
        }
    }
}
