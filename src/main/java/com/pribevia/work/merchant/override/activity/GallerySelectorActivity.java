/*
 * Lets the user pick images or videos from the device media store, grouped into folder albums, and
 * returns the picks to the calling screen as a result. initData puts two adapters on one
 * RecyclerView: a one-column album list over mSelector and a three-column grid over mCache, whose
 * first item is a camera tile; switchContainer swaps between them. A refresh asks for storage and
 * camera permissions, then queries the media store on a worker thread and posts the rebuild of
 * mClasses and mSelector to the UI thread. Picks live in mSelected, shared with both adapters.
 * Confirming finishes with the picks or opens a preview (request 1000) or crop screen (request 7),
 * and a camera capture (request 8) adds the new file to the grid and albums.
 */
package com.pribevia.work.merchant.override.activity;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.adapter.GalleryAdapter;
import com.pribevia.work.merchant.override.adapter.GallerySelectorAdapter;
import com.pribevia.work.merchant.override.api.bean.origin.BillHotGalleryBean;
import com.pribevia.work.merchant.override.api.bean.origin.GallerySelectorBean;
import com.pribevia.work.merchant.override.api.bean.origin.MediaBundleBean;
import com.pribevia.work.merchant.override.base.BaseActivity;
import com.pribevia.work.merchant.override.callback.OnItemListener;
import com.pribevia.work.merchant.override.callback.OnPermissionsListener;
import com.pribevia.work.merchant.override.handler.StringHandler;
import com.pribevia.work.merchant.override.handler.ThreadPool;
import com.pribevia.work.merchant.override.api.base.FileHelper;
import com.pribevia.work.merchant.override.helper.Log;
import com.pribevia.work.merchant.override.helper.MediaHelper;
import com.pribevia.work.merchant.override.helper.RecyclerViewHelper;
import com.pribevia.work.merchant.override.helper.ResourcesHelper;
import com.pribevia.work.merchant.override.helper.ViewHelper;
import com.pribevia.work.merchant.override.recycler.Adapter;
import com.pribevia.work.merchant.override.widget.GridDividerItemDecoration;
import com.pribevia.work.merchant.override.widget.LoadingDialog;
import com.pribevia.work.merchant.override.widget.MultipleTitleBar;

import java.io.InvalidObjectException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 查询图片、视频选择器
 */
public class GallerySelectorActivity extends BaseActivity
        implements OnRefreshLoadMoreListener {

    /**
     * Options read from the "config" extra in initSetting, or a default image bundle when the
     * extra is absent. Its type, preview, force, maxNumber, origin and result fields steer the
     * branches below, and onClick writes origin back into it.
     */
    private MediaBundleBean mMediaBundleBean;

    /**
     * Shared by both adapters. switchContainer sets its span to 1 for the album list and 3 for the
     * item grid, and notifySpecDataSetChanged reads its visible range.
     */
    private GridLayoutManager mGridLayoutManager;

    /**
     * Album name to items. The entry keyed by getGalleryTitle holds each queried file; other keys
     * are the parent folder name of each path, or OTHER when none is found, so each bean sits in
     * two lists.
     */
    private final Map<String, List<BillHotGalleryBean>> mClasses = new HashMap<>();

    /**
     * Picks in the order they were made. It is passed to both adapters and sent back as the "data"
     * extra; as an ArrayList, putExtra takes it as a Serializable.
     */
    private final ArrayList<BillHotGalleryBean> mSelected = new ArrayList<>();

    /**
     * Album rows shown by the list adapter, rebuilt from mClasses by generateGallerySelectorBeans.
     */
    private final List<GallerySelectorBean> mSelector = new ArrayList<>();
    /**
     * Items of the album shown in the grid. Index 0 is the camera tile (type 1), which the grid
     * click handler treats as a capture request.
     */
    private final List<BillHotGalleryBean> mCache = new ArrayList<>();

    private Adapter mAdapter, mSelectorAdapter;

    /**
     * Media store row created by openCamera for the capture output; the request 8 result reads the
     * file path back from it.
     */
    private Uri mImageUri;

    /**
     * Captures the last folder name before the file name. For /sdcard/DCIM/Camera/a.jpg the greedy
     * prefix backtracks until another slash follows, leaving "Camera" as group 1. A path with
     * fewer than two slashes does not match.
     */
    private final Pattern REGEX = Pattern.compile(".*/(.*?)/.*?");

    /**
     * Album key for paths whose folder the regex cannot find.
     */
    private final String OTHER = "Other";

    @BindView(R.id.root_container)
    View root_container;

    @BindView(R.id.mtb_title)
    MultipleTitleBar mtb_title;

    @BindView(R.id.tv_tips)
    TextView tv_tips;

    @BindView(R.id.srl_container)
    SmartRefreshLayout srl_container;

    @BindView(R.id.rv_container)
    RecyclerView rv_container;

    @BindView(R.id.one_container)
    View one_container;

    @BindView(R.id.two_container)
    View two_container;

    @BindView(R.id.tv_submit)
    TextView tv_submit;

    @BindView(R.id.tv_three)
    TextView tv_three;

    /**
     * Every bound click lands here. The two confirm buttons first reject an empty pick. With
     * images they open the preview; with videos they apply the origin and reset rules through
     * selectedResetMaster and finish right away with mSelected.
     */
    @OnClick({R.id.title_left_image, R.id.title_right_text, R.id.tv_tips,
            R.id.tv_three, R.id.tv_submit, R.id.tv_status,
            R.id.iv_origin
    })
    public void onClick(View v) {
        // Any error in a branch is logged and not rethrown.
        try {
            switch (v.getId()) {
                case R.id.tv_three:
                case R.id.tv_submit:
                    if (mSelected.isEmpty()) {
                        showToast(StringHandler.format("\u8bf7\u81f3\u5c11\u9009\u62e9%s",
                                hasImage() ? "\u4e00\u5f20\u56fe\u7247" : "\u4e00\u4e2a\u89c6\u9891"));
                    } else if (hasImage()) {
                        startGalleryPreview();
                    } else {
                        selectedResetMaster();
                        Intent intent = new Intent();
                        intent.putExtra("data", mSelected);
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    }
                    break;
                case R.id.title_right_text:
                    finish();
                    break;
                case R.id.title_left_image:
                    // -1 is boxed to an Integer, which switchContainer takes as a request to show
                    // the album list.
                    switchContainer(-1);
                    break;
                case R.id.tv_tips:
                    // mSelectorAdapter is set in initData, so a tap before that does not start a
                    // query.
                    if (null != mSelectorAdapter)
                        onRefresh(srl_container);
                    break;
                case R.id.tv_status:
                    if (mSelected.isEmpty())
                        showToast("\u8bf7\u81f3\u5c11\u9009\u62e9\u4e00\u5f20\u56fe\u7247");
                    else
                        startGalleryPreview();
                    break;
                case R.id.iv_origin:
                    // Flips origin between 1 and 0 first, then mirrors it on the view; the order
                    // matters because hasOrigin reads the value just written.
                    mMediaBundleBean.origin = hasOrigin() ? 0 : 1;
                    v.setSelected(hasOrigin());
                    break;
                default:
                    break;
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Each refresh goes through the permission request. Only after a grant does openGallery
        // run on the thread pool, and the refresh animation is ended later by
        // finishRefreshHandler.
        requestPermissions(1000);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The whole list is already loaded, so load more only ends its animation and keeps the
        // picks.
        refreshLayout.finishLoadMore();
    }

    @Override
    public LoadingDialog dismissDialog() {
        // Dismissing the loading dialog also ends the refresh and load-more animations, so the
        // error path in openGallery, which calls dismissDialog, does not leave the pull indicator
        // running.
        finishRefreshHandler();
        return super.dismissDialog();
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            switch (requestCode) {
                // Crop result. The cropped path replaces the image of the bean parked in
                // tv_three's tag by the grid click. That bean is then the only entry in mSelected,
                // so the updated list is returned. An empty path leaves the screen open.
                case 7:
                    if (Activity.RESULT_OK == resultCode && null != data) {
                        String resultPath = data.getStringExtra("data");
                        if (!StringHandler.isEmpty(resultPath)) {
                            Object object = tv_three.getTag(R.id.tag_key);
                            if (object instanceof BillHotGalleryBean) {
                                ((BillHotGalleryBean) object).image = resultPath;
                            }
                            // The crop screen's intent is reused as the result, and its "data"
                            // extra changes from the cropped path string to the pick list.
                            data.putExtra("data", mSelected);
                            setResult(Activity.RESULT_OK, data);
                            finish();
                        }
                    }
                    break;
                case 8:
                    // mImageUri was set by openCamera before the capture started.
                    if (Activity.RESULT_OK == resultCode && null != mImageUri) {
                        // buildCamera puts the camera tile back if mCache is empty, so the add at
                        // index 1 below always has a slot 0 to follow, and the new capture shows
                        // right after the tile.
                        buildCamera();
                        String realPath = FileHelper.getRealFilePath(mContext, mImageUri);
                        if (StringHandler.isEmpty(realPath))
                            break;
                        BillHotGalleryBean bean =
                                new BillHotGalleryBean(getType(), realPath);
                        mCache.add(1, bean);
                        MediaHelper.refreshGallery(realPath);
                        refreshDataSetChanged();
                        // placed is passed as true, so the String overload of addBeanToCache
                        // inserts the capture at the front of the all-items album and of its
                        // folder album instead of appending. This keeps the newest-first order of
                        // the query.
                        addBeanToCache(bean, true);
                        // Does work only for videos, where the grid needs thumbnails.
                        generateThumbnail();
                    }
                    break;
                // Preview result. RESULT_OK passes the preview's intent straight back to the
                // caller; any other code with data merges the preview's edits into the picks.
                case 1000:
                    if (null != data)
                        if (Activity.RESULT_OK == resultCode) {
                            setResult(Activity.RESULT_OK, data);
                            finish();
                        } else {
                            List<BillHotGalleryBean> all = findBundle(data.getExtras());
                            if (!all.isEmpty()) {
                                List<BillHotGalleryBean> remove = new ArrayList<>();
                                // Matches picks to the returned items by image path. Each pick
                                // takes the crop state and path from its match and is queued for
                                // removal if the preview unselected it; break stops at the first
                                // match for each pick.
                                for (BillHotGalleryBean master : mSelected) {
                                    for (BillHotGalleryBean result : all) {
                                        if (null == master || null == result)
                                            continue;
                                        try {
                                            if (StringHandler.
                                                    equals(master.image, result.image)) {
                                                master.cropState = result.cropState;
                                                master.cropPath = result.cropPath;
                                                // The assignment runs first, copying selected, and
                                                // its result is then tested.
                                                if (!(master.selected = result.selected))
                                                    remove.add(master);
                                                break;
                                            }
                                        } catch (Throwable ex) {
                                            Log.e(ex);
                                        }
                                    }
                                }
                                if (!remove.isEmpty()) {
                                    // Removal is applied after the loop because removing from
                                    // mSelected while iterating it would throw
                                    // ConcurrentModificationException.
                                    mSelected.removeAll(remove);
                                    updateSelectedNumber();
                                }
                                notifySpecDataSetChanged();
                            }
                        }
                    break;
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        try {
            // Back from the item grid returns to the album list instead of closing; from the album
            // list the normal back handling runs.
            if (KeyEvent.KEYCODE_BACK == keyCode
                    && rv_container.getAdapter() == mAdapter) {
                switchContainer(-1);
                return true;
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void initSetting() {
        super.initSetting();
        try {
            setStatusColor(Color.TRANSPARENT);
            mMediaBundleBean = (MediaBundleBean) getIntent().
                    getSerializableExtra("config");
            // A missing config falls back to a default image bundle, so later code can read
            // mMediaBundleBean without a null check.
            if (null == mMediaBundleBean)
                mMediaBundleBean = MediaBundleBean.createImageBundle(0);
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    @Override
    public void initData() {
        // Pads the root by three quarters of the status bar height, for example 72 px for a 96 px
        // bar, after setStatusColor made the bar transparent.
        ViewHelper.setPadding(root_container,
                (int) (ViewHelper.getStatusHeight() * 0.75f));
        switchTitleBar(-1);
        srl_container.setOnRefreshListener(this);
        srl_container.setOnLoadMoreListener(this);
        RecyclerViewHelper.clearItemAnimator(rv_container, 1);
        // The grid adapter gets the same mCache, mSelected and config objects as the activity, so
        // changes made here show after a notify call without copying.
        mAdapter = new GalleryAdapter(mContext, mCache,
                mSelected, mMediaBundleBean);
        rv_container.setLayoutManager(mGridLayoutManager =
                new GridLayoutManager(mContext, 1));
        // The album list is the first adapter shown; the grid adapter is attached only when an
        // album is tapped.
        rv_container.setAdapter(mSelectorAdapter = new GallerySelectorAdapter(mContext,
                mSelector, mSelected));
        rv_container.addItemDecoration(new GridDividerItemDecoration(
                (int) ResourcesHelper.getDimension(R.dimen.dp_3), Color.TRANSPARENT));
        mSelectorAdapter.setOnItemListener(new OnItemListener.SimpleOnItemListener() {
            @Override
            public void onItemClick(View view, int position) {
                try {
                    GallerySelectorBean bean = mSelector.get(position);
                    if (null != bean)
                        switchContainer(bean);
                } catch (Throwable e) {
                    Log.e(e);
                }
            }
        });
        mAdapter.setOnItemListener(new OnItemListener.SimpleOnItemListener() {
            @Override
            public void onItemClick(View view, int position) {
                try {
                    super.onItemClick(view, position);
                    // position indexes mCache directly, so the grid adapter must keep its
                    // positions aligned with mCache.
                    BillHotGalleryBean bean = mCache.get(position);
                    // Type 1 marks the camera tile added by switchContainer and buildCamera.
                    if (1 == bean.type) {
                        requestPermissions(8);
                    } else if (mMediaBundleBean.preview == 1 || !hasImage()) {
                        // Tapping the status view of a picked image opens the preview at that
                        // item's position in mSelected.
                        if (R.id.tv_status == view.getId() && hasImage()) {
                            startGalleryPreview(mSelected.indexOf(bean));
                        } else {
                            try {
                                boolean target = !bean.selected;
                                // selected is flipped first and flipped back if the limit is hit.
                                // With maxNumber 9 and 9 picks, a tenth tap shows galleryTips and
                                // leaves the item unselected. A maxNumber of 0 or less means no
                                // limit.
                                if ((bean.selected = target)) {
                                    if (mMediaBundleBean.maxNumber > 0 &&
                                            mSelected.size() >= mMediaBundleBean.maxNumber) {
                                        showToast(mMediaBundleBean.galleryTips);
                                        bean.selected = !target;
                                    } else {
                                        mSelected.add(bean);
                                    }
                                } else {
                                    mSelected.remove(bean);
                                }
                                notifySpecDataSetChanged();
                                int count = mSelected.size();
                                // Label suffix: empty with no picks, "(3)" for 3 picks with no
                                // limit, "(3/9)" for 3 picks with a limit of 9.
                                String more = mSelected.isEmpty() ? "" :
                                        mMediaBundleBean.maxNumber <= 0 ?
                                                StringHandler.format("(%s)", count) :
                                                StringHandler.format("(%s/%s)", count,
                                                        mMediaBundleBean.maxNumber);
                                tv_submit.setText(String.format("\u786e\u8ba4%s", more));
                            } catch (Throwable e) {
                                Log.e(e);
                            }
                            updateSelectedNumber();
                        }
                    } else {
                        // Single-image mode replaces any earlier pick with this one.
                        mSelected.clear();
                        mSelected.add(bean);
                        selectedResetMaster();
                        Intent intent = new Intent();
                        // force 1 sends the image to the crop screen. The bean is parked in
                        // tv_three's tag so the request 7 result can write the cropped path into
                        // it.
                        if (1 == mMediaBundleBean.force) {
                            tv_three.setTag(R.id.tag_key, bean);
                            intent.setClass(mContext,
                                    GalleryCropActivity.class);
                            intent.putExtra("title", mMediaBundleBean.cropTitle);
                            intent.putExtra("data", String.valueOf(bean.image));
                            intent.putExtra("scale", mMediaBundleBean.scale);
                            startActivityForResult(intent, 7);
                        } else {
                            intent.putExtra("data", mSelected);
                            setResult(Activity.RESULT_OK, intent);
                            finish();
                        }
                    }
                } catch (Throwable e) {
                    Log.e(e);
                }
            }
        });
        // two_container shows only for images with preview on; one_container shows only for
        // videos.
        if (hasImage()) {
            if (1 == mMediaBundleBean.preview)
                two_container.setVisibility(View.VISIBLE);
        } else {
            one_container.setVisibility(View.VISIBLE);
        }
        // Starts the first media query as soon as the views and adapters are ready.
        onRefresh(srl_container);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_gallery_selector;
    }

    //region Private
    private void switchTitleBar(int which, String... text) {
        try {
            int bg = Color.parseColor("#333333");

            float s17 = ResourcesHelper.getDimension(R.dimen.sp_17);

            float s15 = ResourcesHelper.getDimension(R.dimen.sp_15);

            if (-1 == which) {
                mtb_title.setLeftInvisibleImage().
                        setTitle("\u76f8\u518c\u5217\u8868", s17, bg).
                        setRightText("\u53d6\u6d88", s15, bg);
            } else {
                String title = StringHandler.find(getGalleryTitle(), text);
                mtb_title.setLeftImage(R.mipmap.icon_left).
                        setTitle(title, s17, bg).
                        setRightThreeInvisibleImage();
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * An Integer shows the album list in one column. A GallerySelectorBean refills mCache with a
     * new camera tile plus that album's items and shows them in three columns. A full
     * notifyDataSetChanged is used because the whole backing list changed.
     */
    private void switchContainer(Object object) {
        try {
            if (object instanceof Integer) {
                switchTitleBar(-1);
                mGridLayoutManager.setSpanCount(1);
                rv_container.setAdapter(mSelectorAdapter);
                refreshDataSetChanged();
            } else if (object instanceof GallerySelectorBean) {
                mCache.clear();
                GallerySelectorBean bean = (GallerySelectorBean) object;
                switchTitleBar(1, bean.name);
                mCache.add(new BillHotGalleryBean(1, R.mipmap.icon_camera));
                mCache.addAll(bean.beans);
                mGridLayoutManager.setSpanCount(3);
                rv_container.setAdapter(mAdapter);
                refreshDataSetChanged();
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    private RecyclerView.Adapter findAdapter() {
        return rv_container.getAdapter();
    }

    /**
     * Works on whichever adapter is attached, so callers need not know which view is showing.
     */
    private void refreshDataSetChanged() {
        try {
            RecyclerView.Adapter adapter = findAdapter();
            if (null != adapter)
                adapter.notifyDataSetChanged();
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * 局部刷新当前可见范围内的条目
     */
    private void notifySpecDataSetChanged() {
        try {
            RecyclerView.Adapter adapter = findAdapter();
            if (null != adapter) {
                // Redraws only the visible rows: with positions 6 to 14 on screen, it notifies 9
                // items starting at 6.
                int first = mGridLayoutManager.findFirstVisibleItemPosition();
                adapter.notifyItemRangeChanged(first,
                        mGridLayoutManager.findLastVisibleItemPosition() - first + 1);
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

    /**
     * Any type other than 1 counts as images, so an unknown type behaves like the image picker.
     */
    private boolean hasImage() {
        return 1 != mMediaBundleBean.type;
    }

    private boolean hasOrigin() {
        return 1 == mMediaBundleBean.origin;
    }

    /**
     * Item type for queried or captured media, 8 for images and 9 for videos, which keeps both
     * apart from the camera tile's type 1.
     */
    private int getType() {
        return hasImage() ? 8 : 9;
    }

    /**
     * Redraws the count on tv_three from the current size of mSelected.
     */
    private void updateSelectedNumber() {
        try {
            int total = calcTotalNumber();
            if (0 == total)
                tv_three.setText("\u9009\u53d6");
            else
                tv_three.setText(StringHandler.format("\u9009\u53d6(%s)", total));
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * 返回已选中的条数
     */
    private int calcTotalNumber() {
        return mSelected.size();
    }

    /**
     * Before picks leave this screen, copies the origin flag onto each one and, when result is
     * non-zero, calls reset on each; a failure on one bean does not stop the rest.
     */
    private void selectedResetMaster() {
        try {
            for (BillHotGalleryBean bean : mSelected)
                if (null != bean)
                    try {
                        bean.origin = hasOrigin();
                        if (0 != mMediaBundleBean.result)
                            bean.reset();
                    } catch (Throwable e) {
                        Log.e(e);
                    }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * Copies the "data" extra into a new list when it is a collection. A null bundle, a
     * non-collection value or a failed read gives an empty list, and the elements are not checked
     * against T.
     */
    private <T> List<T> findBundle(Bundle bundle) {
        List<T> all = new ArrayList<>();
        if (null != bundle)
            try {
                Object object = bundle.get("data");
                if (object instanceof Collection<?>) {
                    Collection<T> temp = (Collection<T>) object;
                    if (!temp.isEmpty())
                        all.addAll(temp);
                }
            } catch (Throwable e) {
                Log.e(e);
            }
        return all;
    }

    /**
     * The optional position becomes the preview start index through StringHandler.find with 0 as
     * fallback. The config carries all of mSelected in one extra, and the answer comes back as
     * request 1000.
     */
    private void startGalleryPreview(Integer... position) {
        try {
            selectedResetMaster();
            Intent intent = new Intent();
            mMediaBundleBean.setIndex(StringHandler.find(0,
                    position));
            intent.putExtra("config", mMediaBundleBean.
                    setObject(mSelected));
            intent.setClass(mContext, GalleryPreviewActivity.class);
            startActivityForResult(intent, 1000);
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * A true reset empties the grid and the picks. An empty mCache then gets the camera tile back,
     * so index 0 is the tile again.
     */
    private void buildCamera(boolean... reset) {
        try {
            if (null != reset && 0 < reset.length && reset[0]) {
                mCache.clear();
                mSelected.clear();
            }
            if (mCache.isEmpty())
                mCache.add(new BillHotGalleryBean(1, R.mipmap.icon_camera));
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * Inserts an empty media row for the capture, named by the current time in yyyyMMdd_HHmmss
     * form, on external storage when it is mounted. A null result from insert, or one left by a
     * caught error, is turned into InvalidObjectException so that openCamera's catch shows its
     * toast.
     */
    private Uri createImagePathUri() throws Throwable {
        Uri uri = null;
        try {
            boolean hasImage = hasImage();
            ContentValues values = new ContentValues(3);
            long current = System.currentTimeMillis();
            values.put(MediaStore.MediaColumns.DATE_TAKEN, current);
            values.put(MediaStore.MediaColumns.MIME_TYPE, hasImage ? "image/jpeg" : "video/*");
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, new SimpleDateFormat(
                    "yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date(current)));
            boolean external = StringHandler.equals(Environment.MEDIA_MOUNTED,
                    Environment.getExternalStorageState());
            if (hasImage)
                uri = getContentResolver().insert(external ? MediaStore.Images.
                        Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.INTERNAL_CONTENT_URI,
                        values);
            else
                uri = getContentResolver().insert(external ? MediaStore.Video.
                        Media.EXTERNAL_CONTENT_URI : MediaStore.Video.Media.INTERNAL_CONTENT_URI,
                        values);
        } catch (Throwable e) {
            Log.e(e);
        }
        if (null == uri)
            throw new InvalidObjectException("The create uri failed.");
        return uri;
    }

    /**
     * All three permissions are requested for both types. Type 8 opens the camera on the current
     * thread; type 1000 runs the query on the thread pool because it reads every matching media
     * row.
     */
    private void requestPermissions(int type) {
        try {
            requestPermissions(type, new OnPermissionsListener() {
                @Override
                public void onPermissionGranted() {
                    switch (type) {
                        case 8:
                            openCamera(type);
                            break;
                        case 1000:
                            ThreadPool.getInstance().submit(
                                    () -> openGallery(type));
                            break;
                    }
                }

                @Override
                public void onPermissionDenied() {
                    showToast(R.string.permission);
                }
            }, Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA);
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    private void openCamera(int type) {
        try {
            if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()))
                Toast.makeText(mContext, "\u8bf7\u5148\u68c0\u67e5\u5b58\u50a8\u8bbe\u7f6e", Toast.LENGTH_SHORT).show();
            else {
                mImageUri = createImagePathUri();
                Intent intent = new Intent(hasImage() ?
                        MediaStore.ACTION_IMAGE_CAPTURE :
                        MediaStore.ACTION_VIDEO_CAPTURE);
                // Below Android N the output URI is attached directly. From N on, the
                // write-storage permission is checked again first, and without it the capture is
                // not started.
                if (Build.VERSION_CODES.N > Build.VERSION.SDK_INT) {
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, mImageUri);
                    startActivityForResult(intent, type);
                } else if (PackageManager.PERMISSION_GRANTED != ContextCompat.
                        checkSelfPermission(mContext,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE))
                    Toast.makeText(mContext, "\u8bf7\u5f00\u542f\u5b58\u50a8\u6743\u9650", Toast.LENGTH_SHORT).show();
                else {
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, mImageUri);
                    startActivityForResult(intent, type);
                }
            }
        } catch (Throwable e) {
            showToast("\u8bf7\u68c0\u67e5\u76f8\u673a\u72b6\u6001");
            Log.e(type, e);
        }
    }

    private void openGallery(int type) {
        try {
            if (!StringHandler.equals(Environment.MEDIA_MOUNTED,
                    Environment.getExternalStorageState())) {
                showToast("\u8bf7\u68c0\u67e5\u624b\u673a\u5b58\u50a8\u72b6\u6001");
            } else {
                // Sorts newest rows first by descending _ID and keeps only the wanted media type
                // with a size above zero.
                String sort = String.format("%s DESC", MediaStore.Files.FileColumns._ID);
                String options = String.format("%s=? AND %s>0",
                        MediaStore.Files.FileColumns.MEDIA_TYPE,
                        MediaStore.MediaColumns.SIZE);
                String[] args = {String.valueOf(hasImage() ? MediaStore.Files.
                        FileColumns.MEDIA_TYPE_IMAGE : MediaStore.Files.FileColumns.
                        MEDIA_TYPE_VIDEO)};
                Cursor cursor = getContentResolver().query(MediaStore.Files.
                        getContentUri("external"), new String[]{MediaStore.
                        Files.FileColumns._ID, MediaStore.Files.FileColumns.DATA, MediaStore.
                        Files.FileColumns.MIME_TYPE, MediaStore.MediaColumns.WIDTH,
                        MediaStore.MediaColumns.HEIGHT}, options, args, sort);
                if (null != cursor) {
                    List<String> paths = new ArrayList<>();
                    // Only the path column is read from each row.
                    while (cursor.moveToNext())
                        paths.add(cursor.getString(cursor.getColumnIndex("_data")));
                    try {
                        // The cursor is read on the worker thread, and only the plain path list
                        // goes to the UI thread, where the shared lists and adapters are changed.
                        runOnUiThread(() -> {
                            // For videos the grid and the picks are emptied before the rebuild;
                            // for images the picks survive a refresh.
                            if (!hasImage())
                                buildCamera(true);
                            List<BillHotGalleryBean> beans = new ArrayList<>();
                            // 每次重新查询时重建分类，避免重复条目
                            mClasses.clear();
                            mClasses.put(getGalleryTitle(), beans);
                            for (String result : paths) {
                                BillHotGalleryBean bean = new BillHotGalleryBean(getType(), result);
                                beans.add(bean);
                                addBeanToClasses(result, bean);
                            }
                            generateGallerySelectorBeans();
                            refreshDataSetChanged();
                            finishRefreshHandler();
                        });
                        cursor.close();
                    } catch (Throwable e) {
                        Log.e(e);
                    } finally {
                        // finally posts generateThumbnail even if posting the rebuild failed. Both
                        // tasks go to the UI queue in order, so thumbnails start after mClasses is
                        // rebuilt.
                        runOnUiThread(this::generateThumbnail);
                    }
                }
            }
        } catch (Throwable e) {
            // On failure the dialog is dismissed, which also ends the refresh animation.
            runOnUiThread(this::dismissDialog);
            Log.e(type, e);
        }
    }

    private String getGalleryTitle() {
        return StringHandler.defVal(mMediaBundleBean.galleryTitle);
    }

    /**
     * HashMap order is not fixed, so the all-items album is forced to row 0 and the folder albums
     * follow in map order.
     */
    private void generateGallerySelectorBeans() {
        try {
            mSelector.clear();
            String title = getGalleryTitle();
            for (Map.Entry<String, List<BillHotGalleryBean>> entry : mClasses.entrySet()) {
                String key = entry.getKey();
                if (StringHandler.equals(title, key))
                    mSelector.add(0, GallerySelectorBean.build(key,
                            entry.getValue()));
                else
                    mSelector.add(GallerySelectorBean.build(key,
                            entry.getValue()));
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * Files the bean under the folder name found by REGEX, or under OTHER when there is none; the
     * String overload of addBeanToCache does the insertion.
     */
    private void addBeanToClasses(String result, BillHotGalleryBean bean,
                                  Boolean... placed) {
        try {
            if (!StringHandler.isEmpty(result) && null != bean) {
                Matcher matcher = REGEX.matcher(result);
                if (matcher.find())
                    addBeanToCache(matcher.group(1), bean, placed);
                else
                    addBeanToCache(OTHER, bean, placed);
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * Adds a captured bean to the all-items album and to its folder album, then rebuilds the album
     * rows. The inner try lets the folder step run even if the first step throws.
     */
    private void addBeanToCache(BillHotGalleryBean bean,
                                Boolean... placed) {
        if (null != bean)
            try {
                try {
                    if (null != mMediaBundleBean)
                        addBeanToCache(getGalleryTitle(), bean, placed);
                } catch (Throwable e) {
                    Log.e(e);
                }
                addBeanToClasses(String.valueOf(bean.image), bean, placed);
                generateGallerySelectorBeans();
            } catch (Throwable e) {
                Log.e(e);
            }
    }

    /**
     * Creates an album's list on first use. An empty title or a null bean adds nothing.
     */
    private void addBeanToCache(String title, BillHotGalleryBean bean,
                                Boolean... placed) {
        try {
            if (!StringHandler.isEmpty(title) && null != bean) {
                List<BillHotGalleryBean> beans = mClasses.get(title);
                if (null == beans) {
                    beans = new ArrayList<>();
                    mClasses.put(title, beans);
                }
                if (StringHandler.find(false, placed))
                    beans.add(0, bean);
                else
                    beans.add(bean);
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * Makes thumbnails only for videos. It works over a snapshot of the grid items plus the
     * all-items album, so later changes to those lists do not disturb the loop.
     */
    private void generateThumbnail() {
        try {
            if (!hasImage()) {
                List<BillHotGalleryBean> all = new ArrayList<>(mCache);
                List<BillHotGalleryBean> queried = mClasses.get(getGalleryTitle());
                if (null != queried)
                    all.addAll(queried);
                Runnable r = () -> {
                    try {
                        for (BillHotGalleryBean bean : all)
                            try {
                                // The thumbnail file name is a signature of the image path plus a
                                // fixed suffix. An existing file is reused, so each video is
                                // processed once.
                                bean.thumbnail = MediaHelper.
                                        getSignature(StringHandler.format("%s%s",
                                                bean.image, "secure"));
                                if (!MediaHelper.exists(bean.thumbnail))
                                    MediaHelper.generateThumbnail(String.valueOf(bean.image),
                                            bean.thumbnail);
                            } catch (Throwable e) {
                                Log.e(e);
                            }
                        runOnUiThread(this::refreshDataSetChanged);
                    } catch (Throwable e) {
                        Log.e(e);
                    }
                };
                // On the main thread the work goes to the thread pool; on any other thread it runs
                // in place. The refresh at the end is always posted to the UI thread.
                if (Looper.getMainLooper() == Looper.myLooper())
                    ThreadPool.getInstance().submit(r);
                else
                    r.run();
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }
    //endregion
}
