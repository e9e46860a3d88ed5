/*
 * Shows the device's images or videos in a three-column grid with a camera tile first, lets the
 * user pick items, and returns the picks to the caller in the result extra "data". The
 * MediaBundleBean from the intent controls image versus video mode, the pick limit, whether picks
 * pass through a preview or crop screen, and the texts shown. Loading starts in onRefresh: it asks
 * for permissions, queries MediaStore on a pool thread, and rebuilds mData on the UI thread. mData
 * and mSelected share the same bean objects with the adapter, so each change must be followed by a
 * notify. Preview (1000), crop (7) and camera (8) results return through onActivityResult.
 */
package com.pribevia.work.merchant.override.activity;

import android.Manifest;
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
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.adapter.GalleryAdapter;
import com.pribevia.work.merchant.override.api.bean.origin.BillHotGalleryBean;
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
import java.util.List;
import java.util.Locale;

public class GalleryActivity extends BaseActivity implements OnRefreshLoadMoreListener {

    /**
     * This and the view fields below are package-private so GalleryActivity$$ViewBinder can assign
     * them.
     */
    View root_container;

    MultipleTitleBar mtb_title;

    TextView tv_tips;

    SmartRefreshLayout srl_container;

    RecyclerView rv_container;

    TextView tv_submit;

    TextView tv_three;

    /**
     * Visible only in video mode; two_container is visible only in image mode when preview is 1
     * (see initData).
     */
    View one_container;

    View two_container;

    /**
     * Kept so notifySpecDataSetChanged can ask for the range of rows on screen.
     */
    private GridLayoutManager mGridLayoutManager;

    private Adapter mAdapter;

    /**
     * Set in initSetting. When the intent has no "config" extra it falls back to
     * MediaBundleBean.createImageBundle(0).
     */
    private MediaBundleBean mMediaBundleBean;

    /**
     * Picks, in the order they were made. It holds the same objects as mData, and the adapter
     * receives this list too. Declared as ArrayList so it can be put directly as an intent extra.
     */
    private final ArrayList<BillHotGalleryBean> mSelected = new ArrayList<>();

    /**
     * Grid rows: index 0 is the camera tile added by buildCamera, followed by media rows in
     * descending _id order from the query, with each new camera capture inserted at index 1.
     */
    private final List<BillHotGalleryBean> mData = new ArrayList<>();

    @Override
    public void initSetting() {
        super.initSetting();
        try {
            setStatusColor(Color.TRANSPARENT);
            // If reading or casting the extra throws, the error is logged and mMediaBundleBean
            // keeps its previous value.
            MediaBundleBean config = (MediaBundleBean) getIntent().getSerializableExtra("config");
            if (null == config) {
                config = MediaBundleBean.createImageBundle(0);
            }
            mMediaBundleBean = config;
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * MediaStore row created in openCamera before the capture app starts; case 8 of
     * onActivityResult reads its file path back from this uri.
     */
    private Uri mImageUri;

    @Override
    public int getContentViewId() {
        return R.layout.activity_gallery;
    }

    @Override
    public void initData() {
        // Top padding is three quarters of the status bar height, because initSetting made the
        // status bar transparent. For example, a 96 px status bar gives 72 px of padding.
        ViewHelper.setPadding(root_container, (int) (0.75F * ViewHelper.getStatusHeight()));
        mtb_title.setLeftImage(R.mipmap.icon_left)
                .setTitle(mMediaBundleBean.galleryTitle, ResourcesHelper.getDimension(R.dimen.sp_17), Color.parseColor("#333333"));
        srl_container.setOnRefreshListener(this);
        srl_container.setOnLoadMoreListener(this);
        RecyclerViewHelper.clearItemAnimator(rv_container, 1);
        rv_container.setLayoutManager(mGridLayoutManager = new GridLayoutManager(mContext, 3));
        // The adapter gets the same mData and mSelected lists, so any change to them shows only
        // after a notify call.
        rv_container.setAdapter(mAdapter = new GalleryAdapter(mContext, mData, mSelected, mMediaBundleBean));
        rv_container.addItemDecoration(new GridDividerItemDecoration((int) ResourcesHelper.getDimension(R.dimen.dp_3), 0));
        mAdapter.setOnItemListener(new OnItemListener.SimpleOnItemListener() {
            @Override
            public void onItemClick(View view, int position) {
                try {
                    super.onItemClick(view, position);
                    // position indexes mData directly, so position 0 is the camera tile.
                    BillHotGalleryBean data = mData.get(position);
                    // Type 1 is the camera entry at the head of the grid
                    if (1 == data.type) {
                        // Request code 8 leads to openCamera once permissions are granted; the
                        // captured file arrives in case 8 of onActivityResult.
                        requestPermissions(8);
                        return;
                    }
                    // Multi-pick path: used in image mode with preview on, and in video mode.
                    // Otherwise the tap picks a single image and leaves the screen.
                    if (1 == mMediaBundleBean.preview || !hasImage()) {
                        // In image mode, a tap on an item's status view opens the preview at that
                        // item's place among the picks instead of toggling it.
                        if (R.id.tv_status == view.getId() && hasImage()) {
                            int index = mSelected.indexOf(data);
                            startGalleryPreview(index);
                            return;
                        }
                        try {
                            boolean selected = data.selected;
                            data.selected = !selected;
                            if (data.selected) {
                                // A maxNumber of 0 or less means no limit. At the limit the flag
                                // is restored and the tip is shown: with maxNumber 9 and 9 picks,
                                // a tenth tap is refused.
                                if (mMediaBundleBean.maxNumber > 0 && mSelected.size() >= mMediaBundleBean.maxNumber) {
                                    showToast(mMediaBundleBean.galleryTips);
                                    data.selected = selected;
                                } else {
                                    mSelected.add(data);
                                }
                            } else {
                                mSelected.remove(data);
                            }
                            notifySpecDataSetChanged();
                            // The label suffix is empty with no picks, "(3)" with 3 picks and no
                            // limit, and "(3/9)" with 3 picks and maxNumber 9.
                            String bili = mSelected.isEmpty() ? "" : (mMediaBundleBean.maxNumber <= 0
                                    ? StringHandler.format("(%s)", mSelected.size())
                                    : StringHandler.format("(%s/%s)", mSelected.size(), mMediaBundleBean.maxNumber));
                            tv_submit.setText(String.format("确认%s", bili));
                        } catch (Throwable e) {
                            Log.e(e);
                        }
                        updateSelectedNumber();
                        return;
                    }
                    // Single-pick image mode: the tapped item replaces any earlier picks, then it
                    // is either cropped first (force 1) or returned at once.
                    mSelected.clear();
                    mSelected.add(data);
                    selectedResetMaster();
                    Intent intent = new Intent();
                    if (1 == mMediaBundleBean.force) {
                        // The bean is kept on tv_three's tag so case 7 can write the cropped path
                        // back into it after the crop screen returns.
                        tv_three.setTag(R.id.tag_key, data);
                        intent.setClass(mContext, GalleryCropActivity.class);
                        intent.putExtra("title", mMediaBundleBean.cropTitle);
                        // String.valueOf is used because image is not read as a String here; for
                        // media rows it holds the file path from the query.
                        intent.putExtra("data", String.valueOf(data.image));
                        intent.putExtra("scale", mMediaBundleBean.scale);
                        startActivityForResult(intent, 7);
                        return;
                    }
                    intent.putExtra("data", mSelected);
                    setResult(RESULT_OK, intent);
                    finish();
                } catch (Throwable e) {
                    Log.e(e);
                }
            }
        });
        // Image mode shows two_container only when preview is 1; video mode always shows
        // one_container.
        if (hasImage()) {
            if (1 == mMediaBundleBean.preview) {
                two_container.setVisibility(View.VISIBLE);
            }
        } else {
            one_container.setVisibility(View.VISIBLE);
        }
        // The first load takes the same permission and query path as a pull to refresh.
        onRefresh(srl_container);
    }

    /**
     * Receives the clicks that GalleryActivity$$ViewBinder forwards from tv_preview, tv_tips,
     * tv_submit, tv_three and tv_origin.
     */
    public void onClick(View v) {
        try {
            switch (v.getId()) {
                case R.id.tv_preview:
                    if (mSelected.isEmpty()) {
                        showToast("请至少选择一张图片");
                    } else {
                        startGalleryPreview();
                    }
                    break;
                case R.id.tv_tips:
                    // tv_tips reloads the grid, but only once the adapter exists, meaning initData
                    // has run.
                    if (null != mAdapter) {
                        onRefresh(srl_container);
                    }
                    break;
                case R.id.tv_submit:
                case R.id.tv_three:
                    if (mSelected.isEmpty()) {
                        showToast(StringHandler.format("请至少选择%s", hasImage() ? "一张图片" : "一个视频"));
                        return;
                    }
                    // In image mode both buttons go to the preview, whose RESULT_OK (case 1000)
                    // closes this screen. Only video mode returns the picks directly from here.
                    if (hasImage()) {
                        startGalleryPreview();
                        return;
                    }
                    selectedResetMaster();
                    Intent intent = new Intent();
                    intent.putExtra("data", mSelected);
                    setResult(RESULT_OK, intent);
                    finish();
                    break;
                case R.id.tv_origin:
                    // Toggles origin between 0 and 1 and mirrors the new value in the button's
                    // selected state.
                    mMediaBundleBean.origin = hasOrigin() ? 0 : 1;
                    v.setSelected(hasOrigin());
                    break;
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull to refresh reloads the whole list; there is no paging.
        requestPermissions(1000);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The whole list is already loaded, so load more only ends its animation and keeps the
        // picks.
        refreshLayout.finishLoadMore();
    }

    @Override
    public LoadingDialog dismissDialog() {
        // Every dialog dismissal also stops the refresh and load-more animations, including the
        // one made from openGallery's error path.
        finishRefreshHandler();
        return super.dismissDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            switch (requestCode) {
                case 1000:
                    if (null != data) {
                        if (RESULT_OK == resultCode) {
                            // The preview's result intent is passed through unchanged as this
                            // screen's result.
                            setResult(RESULT_OK, data);
                            finish();
                        } else {
                            // Merge the states changed in the preview back into the selection
                            List<BillHotGalleryBean> source = findBundle(data.getExtras());
                            if (!source.isEmpty()) {
                                List<BillHotGalleryBean> removed = new ArrayList<>();
                                for (BillHotGalleryBean selected : mSelected) {
                                    for (BillHotGalleryBean target : source) {
                                        try {
                                            // Items are matched by image path, and the inner break
                                            // stops at the first match. Unpicked items are
                                            // collected first and removed after the loop, so
                                            // mSelected is not changed while it is being iterated.
                                            if (null != selected && null != target && StringHandler.equals(selected.image, target.image)) {
                                                selected.cropState = target.cropState;
                                                selected.cropPath = target.cropPath;
                                                selected.selected = target.selected;
                                                if (!selected.selected) {
                                                    removed.add(selected);
                                                }
                                                break;
                                            }
                                        } catch (Throwable e) {
                                            Log.e(e);
                                        }
                                    }
                                }
                                if (!removed.isEmpty()) {
                                    mSelected.removeAll(removed);
                                    // The counter is updated only when at least one item was
                                    // unpicked; the crop state of the others still needs the grid
                                    // notify below.
                                    updateSelectedNumber();
                                }
                                notifySpecDataSetChanged();
                            }
                        }
                    }
                    break;
                case 7:
                    if (RESULT_OK == resultCode && null != data) {
                        // data here is the crop screen's result path. The crop intent is then
                        // reused as this screen's result, with its "data" replaced by mSelected,
                        // which holds the bean just updated.
                        String result = data.getStringExtra("data");
                        if (!StringHandler.isEmpty(result)) {
                            Object transferObj = tv_three.getTag(R.id.tag_key);
                            if (transferObj instanceof BillHotGalleryBean) {
                                ((BillHotGalleryBean) transferObj).image = result;
                            }
                            data.putExtra("data", mSelected);
                            setResult(RESULT_OK, data);
                            finish();
                        }
                    }
                    break;
                case 8:
                    // A cancelled capture, or a uri that was never created, leaves the grid
                    // unchanged.
                    if (RESULT_OK != resultCode || null == mImageUri) {
                        return;
                    }
                    // Called with no argument, buildCamera adds the camera tile only when mData is
                    // empty. This guarantees index 0 exists, so the new row can go in at index 1.
                    buildCamera();
                    String path = FileHelper.getRealFilePath(mContext, mImageUri);
                    if (!StringHandler.isEmpty(path)) {
                        mData.add(1, new BillHotGalleryBean(getType(), path));
                        MediaHelper.refreshGallery(path);
                        mAdapter.notifyDataSetChanged();
                        // In video mode this builds the thumbnail for the new row; in image mode
                        // it does nothing.
                        generateThumbnail();
                    }
                    break;
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    private void refreshDataSetChanged() {
        try {
            // Nothing is notified while mData is empty.
            if (null != mAdapter && !mData.isEmpty()) {
                mAdapter.notifyDataSetChanged();
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    private void notifySpecDataSetChanged() {
        try {
            // Rebinds only the rows on screen so selection marks update without redrawing the
            // whole grid. For example, first 3 and last 17 visible gives notifyItemRangeChanged(3,
            // 15).
            int firstVisible = mGridLayoutManager.findFirstVisibleItemPosition();
            int lastVisible = mGridLayoutManager.findLastVisibleItemPosition();
            int visibleItemCount = lastVisible - firstVisible + 1;
            mAdapter.notifyItemRangeChanged(firstVisible, visibleItemCount);
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    private void finishRefreshHandler() {
        try {
            // srl_container is null until GalleryActivity$$ViewBinder runs and again after unbind,
            // and dismissDialog can reach this method at any time.
            if (null != srl_container) {
                srl_container.finishRefresh();
                srl_container.finishLoadMore();
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    // Bundle type 1 is video; everything else is treated as image
    private boolean hasImage() {
        return 1 != mMediaBundleBean.type;
    }

    private boolean hasOrigin() {
        // origin 1 means the user chose to keep the original file; tv_origin toggles it.
        return 1 == mMediaBundleBean.origin;
    }

    private int getType() {
        // Row type given to media beans: 8 in image mode and 9 in video mode. The camera tile uses
        // 1.
        return hasImage() ? 8 : 9;
    }

    private void updateSelectedNumber() {
        try {
            int total = calcTotalNumber();
            if (0 == total) {
                tv_three.setText("选取");
            } else {
                tv_three.setText(StringHandler.format("选取(%s)", total));
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    private int calcTotalNumber() {
        return mSelected.size();
    }

    /**
     * Runs before picks leave this screen by preview or by direct return. Each pick gets the
     * current origin choice, and when the config's result is nonzero, reset() is also called on
     * it. Null entries are skipped.
     */
    private void selectedResetMaster() {
        try {
            for (BillHotGalleryBean selected : mSelected) {
                try {
                    if (null == selected) {
                        continue;
                    }
                    selected.origin = hasOrigin();
                    if (0 == mMediaBundleBean.result) {
                        continue;
                    }
                    selected.reset();
                } catch (Throwable e) {
                    Log.e(e);
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * Reads the "data" extra as a list. It returns an empty list for a null bundle, a value that
     * is not a Collection, an empty collection, or any error, so callers only need isEmpty. The
     * element type is not checked.
     */
    private <T> List<T> findBundle(Bundle bundle) {
        List<T> result = new ArrayList<>();
        try {
            if (null != bundle) {
                Object data = bundle.get("data");
                if (data instanceof Collection && !((Collection<T>) data).isEmpty()) {
                    result.addAll(((Collection<T>) data));
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return result;
    }

    /**
     * The optional argument is a start index, which goes into the config through
     * StringHandler.find(0, transferObj). The config then carries mSelected to the preview screen,
     * which answers with request code 1000.
     */
    private void startGalleryPreview(Integer... transferObj) {
        try {
            selectedResetMaster();
            Intent intent = new Intent();
            mMediaBundleBean.setIndex(StringHandler.find(0, transferObj));
            intent.putExtra("config", mMediaBundleBean.setObject(mSelected));
            intent.setClass(mContext, GalleryPreviewActivity.class);
            startActivityForResult(intent, 1000);
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * Passing true empties both lists before a full reload. The camera tile (type 1) is then put
     * at index 0 whenever mData is empty.
     */
    private void buildCamera(boolean... forceReload) {
        try {
            if (null != forceReload && forceReload.length > 0 && forceReload[0]) {
                mData.clear();
                mSelected.clear();
            }
            if (mData.isEmpty()) {
                mData.add(new BillHotGalleryBean(1, R.mipmap.icon_camera));
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * Inserts an empty MediaStore row named by the current time in yyyyMMdd_HHmmss form, in the
     * external table when storage is mounted and the internal one otherwise. Any failure,
     * including a null insert result, ends as InvalidObjectException, which openCamera catches.
     */
    private Uri createImagePathUri() throws Throwable {
        Uri imageUri = null;
        try {
            boolean hasImage = hasImage();
            ContentValues values = new ContentValues(3);
            long time = System.currentTimeMillis();
            values.put(MediaStore.Images.ImageColumns.DATE_TAKEN, time);
            values.put(MediaStore.Images.ImageColumns.MIME_TYPE, hasImage ? "image/jpeg" : "video/*");
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date(time)));
            boolean exist = StringHandler.equals(Environment.MEDIA_MOUNTED, Environment.getExternalStorageState());
            if (hasImage) {
                imageUri = getContentResolver().insert(exist ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.INTERNAL_CONTENT_URI, values);
            } else {
                imageUri = getContentResolver().insert(exist ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Video.Media.INTERNAL_CONTENT_URI, values);
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        if (null == imageUri) {
            throw new InvalidObjectException("The create uri failed.");
        }
        return imageUri;
    }

    private void requestPermissions(int requestCode) {
        try {
            // Both request codes ask for storage and camera permissions together. On grant, 8
            // opens the camera on the current thread and 1000 runs the MediaStore query on the
            // pool. Any other code does nothing on grant; a denial only shows a toast.
            requestPermissions(requestCode, new OnPermissionsListener() {
                @Override
                public void onPermissionGranted() {
                    switch (requestCode) {
                        case 8:
                            openCamera(requestCode);
                            break;
                        case 1000:
                            ThreadPool.getInstance().submit(() -> openGallery(requestCode));
                            break;
                    }
                }

                @Override
                public void onPermissionDenied() {
                    showToast(R.string.permission);
                }
            }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    private void openCamera(int requestCode) {
        try {
            String storage = Environment.getExternalStorageState();
            if (!Environment.MEDIA_MOUNTED.equals(storage)) {
                Toast.makeText(mContext, "请先检查存储设置", Toast.LENGTH_SHORT).show();
                return;
            }
            mImageUri = createImagePathUri();
            Intent intent = new Intent(hasImage() ? MediaStore.ACTION_IMAGE_CAPTURE : MediaStore.ACTION_VIDEO_CAPTURE);
            // Below Android N the capture starts without a permission check. From N on, write
            // permission is checked first, and only a toast appears if it is missing.
            if (Build.VERSION_CODES.N > Build.VERSION.SDK_INT) {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, mImageUri);
                startActivityForResult(intent, requestCode);
                return;
            }
            if (PackageManager.PERMISSION_GRANTED != ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                Toast.makeText(mContext, "请开启存储权限", Toast.LENGTH_SHORT).show();
            } else {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, mImageUri);
                startActivityForResult(intent, requestCode);
            }
        } catch (Throwable e) {
            showToast("请检查相机状态");
            Log.e(requestCode, e);
        }
    }

    private void openGallery(int requestCode) {
        try {
            if (!StringHandler.equals(Environment.MEDIA_MOUNTED, Environment.getExternalStorageState())) {
                showToast("请检查手机存储状态");
                return;
            }
            // Selects files of the current media type with a size above zero from the shared files
            // table, in descending _id order. Only the DATA column, the file path, is read from
            // each row.
            String sortOrder = "_id DESC";
            String[] selectionArgs = {String.valueOf(hasImage() ? MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE : MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO)};
            Uri external = MediaStore.Files.getContentUri("external");
            String selection = String.format("%s=? AND %s>0", MediaStore.Files.FileColumns.MEDIA_TYPE, MediaStore.MediaColumns.SIZE);
            String[] projection = {MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.MIME_TYPE, MediaStore.MediaColumns.WIDTH, MediaStore.MediaColumns.HEIGHT};
            Cursor cursor = getContentResolver().query(external, projection, selection, selectionArgs, sortOrder);
            if (null != cursor) {
                // Rows are read into a local list on this worker thread; the grid list is rebuilt
                // on the UI thread, and only once the query has returned a cursor.
                List<BillHotGalleryBean> rows = new ArrayList<>();
                while (cursor.moveToNext()) {
                    // getType() is read once per row, so every row gets the mode's type, 8 or 9.
                    rows.add(new BillHotGalleryBean(getType(), cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.DATA))));
                }
                try {
                    cursor.close();
                } catch (Throwable e) {
                    Log.e(e);
                } finally {
                    // The grid is refreshed and thumbnails are still generated even if the close throws.
                    runOnUiThread(() -> {
                        // buildCamera(true) clears mData and mSelected before the new rows go in,
                        // so a refresh drops the earlier picks as well as the old rows.
                        buildCamera(true);
                        mData.addAll(rows);
                        refreshDataSetChanged();
                        finishRefreshHandler();
                        generateThumbnail();
                    });
                }
            }
        } catch (Throwable e) {
            // dismissDialog must run on the UI thread. Through the override above, it also stops
            // the refresh animation that was started on the failed load.
            runOnUiThread(() -> dismissDialog());
            Log.e(requestCode, e);
        }
    }

    /**
     * Works only in video mode. Each row's thumbnail path is computed from its image value plus
     * "secure" through MediaHelper.getSignature, and the thumbnail is generated only when no file
     * exists at that path.
     */
    private void generateThumbnail() {
        try {
            if (!hasImage()) {
                Runnable runnable = () -> {
                    try {
                        for (BillHotGalleryBean data : mData) {
                            try {
                                data.thumbnail = MediaHelper.getSignature(StringHandler.format("%s%s", data.image, "secure"));
                                if (!MediaHelper.exists(data.thumbnail)) {
                                    MediaHelper.generateThumbnail(String.valueOf(data.image), data.thumbnail);
                                }
                            } catch (Throwable e) {
                                Log.e(e);
                            }
                        }
                        // The grid is refreshed once, after all rows are processed, not once per
                        // row.
                        runOnUiThread(() -> refreshDataSetChanged());
                    } catch (Throwable e) {
                        Log.e(e);
                    }
                };
                // Thumbnails are generated off the main thread
                if (Looper.getMainLooper() == Looper.myLooper()) {
                    ThreadPool.getInstance().submit(runnable);
                } else {
                    runnable.run();
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }
}
