/*
 * Edits a merchant store's profile (name, phone, address, description, cover picture and a video)
 * and lets the user switch between, add or delete stores. Server data arrives in updateToPage,
 * which fills the views and the cached ids, region values, coordinates and video addresses;
 * postStoreInfo sends those caches back together with the edited text. A picked video is uploaded
 * to S3 in two steps, thumbnail first and then the video. IVTransferListener callbacks drive those
 * steps: they record result URIs in mUris and call upload() again. The store list is kept in
 * mStores and shown in a popup whose rows and confirm button start their own requests, and each
 * request closes the loading dialog when it ends.
 */
package com.pribevia.work.merchant.override.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferType;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.baidu.location.BDLocation;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.pribevia.work.merchant.IntrepidApplication;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.adapter.StoreItemAdapter;
import com.pribevia.work.merchant.override.api.RequestHelper;
import com.pribevia.work.merchant.override.api.ServerHelper;
import com.pribevia.work.merchant.override.api.bean.base.BaseRespBean;
import com.pribevia.work.merchant.override.api.bean.origin.AddressBean;
import com.pribevia.work.merchant.override.api.bean.origin.BillHotGalleryBean;
import com.pribevia.work.merchant.override.api.bean.origin.MediaBundleBean;
import com.pribevia.work.merchant.override.api.bean.origin.StoreManageBean;
import com.pribevia.work.merchant.override.api.bean.resp.SettingRespBean;
import com.pribevia.work.merchant.override.api.bean.resp.StoreIdRespBean;
import com.pribevia.work.merchant.override.api.bean.resp.StoreManageRespBean;
import com.pribevia.work.merchant.override.api.bean.wrapper.SettingDataBean;
import com.pribevia.work.merchant.override.api.bean.wrapper.StoreIdDataBean;
import com.pribevia.work.merchant.override.api.bean.wrapper.StoreManageDataBean;
import com.pribevia.work.merchant.override.base.LocationActivity;
import com.pribevia.work.merchant.override.callback.Callback;
import com.pribevia.work.merchant.override.callback.OnItemListener;
import com.pribevia.work.merchant.override.handler.StringHandler;
import com.pribevia.work.merchant.override.handler.ThreadPool;
import com.pribevia.work.merchant.override.helper.AddressHelper;
import com.pribevia.work.merchant.override.helper.ImageHelper;
import com.pribevia.work.merchant.override.helper.Log;
import com.pribevia.work.merchant.override.helper.NetworkHelper;
import com.pribevia.work.merchant.override.helper.NumberHelper;
import com.pribevia.work.merchant.override.helper.ResourcesHelper;
import com.pribevia.work.merchant.override.helper.StatusHandler;
import com.pribevia.work.merchant.override.helper.StringHelper;
import com.pribevia.work.merchant.override.helper.ViewHelper;
import com.pribevia.work.merchant.override.helper.aws.AWSHelper;
import com.pribevia.work.merchant.override.recycler.Adapter;
import com.pribevia.work.merchant.override.widget.LoadingDialog;
import com.pribevia.work.merchant.override.widget.MultipleTitleBar;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class StoreSettingsActivity extends LocationActivity implements OnRefreshLoadMoreListener, AddressHelper.OnSelectedListener {

    /**
     * Obtained lazily on the first upload.
     */
    private AWSHelper mAWSHelper;
    /**
     * Set only by the address picker result; while non-null, its names and coordinates replace
     * mProvince, mCity, mCounty, mLatitude and mLongitude in postStoreInfo.
     */
    private AddressBean mAddressBean;
    private AddressHelper mAddressHelper;

    /**
     * Region values sent on save when mAddressBean is null; filled from server data or, after a
     * pick in AddressHelper, with the catalog values from onSelected.
     */
    private String mCity;
    private String mCounty;
    private String mDuration;
    private String mProvince;
    /**
     * Id of the store being edited; sent as storeId on the info request and on save.
     */
    private String mStoreId;
    /**
     * Compared with mStoreId after a save to decide whether to close the page; taken from the
     * first loaded store, then replaced by the list item whose general field equals 1.
     */
    private String mOStoreId;
    private String mLatitude;
    private String mLongitude;
    private String mVideoAddress;
    private String mImageAddress;
    private Adapter<?, ?> mStoresAdapter;

    /**
     * Server flag from the store list; it decides whether the popup's confirm button shows and
     * whether a delete queries the list again.
     */
    private boolean mState = true;
    /**
     * Maps a local file path to its uploaded S3 URI for the current video pick; a thumbnail entry
     * is what lets upload() move on to the video.
     */
    private final Map<String, String> mUris = new HashMap<>();
    private final List<StoreManageBean> mStores = new ArrayList<>();
    /**
     * One transfer listener per file path, reused when the same file is uploaded again; cleared
     * together with mUris when a new video is picked.
     */
    private final Map<String, IVTransferListener> mUploader = new HashMap<>();

    AppCompatEditText et_phone_name;
    View root_container;
    MultipleTitleBar mtb_title;
    AppCompatImageView iv_name;
    AppCompatImageView iv_video;
    AppCompatTextView tv_number;
    SmartRefreshLayout srl_container;
    AppCompatTextView tv_submit;
    AppCompatEditText et_time_name;
    View mask_container;
    AppCompatTextView tv_city_name;
    AppCompatEditText et_tips_name;
    AppCompatEditText et_store_name;
    AppCompatTextView tv_video_time;
    AppCompatTextView view_video_mask;
    AppCompatEditText et_country_name;
    AppCompatEditText et_house_number;

    /**
     * Returns the opposite of the base class's answer.
     */
    @Override
    public boolean getCancelable() {
        return !super.getCancelable();
    }

    /**
     * Resets the inherited mLocationHideDialog flag before each base check.
     */
    @Override
    protected boolean hasLocation() {
        mLocationHideDialog = false;
        return super.hasLocation();
    }

    /**
     * The status color is set inside a try so that a failure there is only logged and the rest of
     * setup continues.
     */
    @Override
    public void initSetting() {
        super.initSetting();
        try {

            setStatusColor(Color.TRANSPARENT);

        } catch (Throwable e) {
            Log.e(e);
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_settings;
    }

    /**
     * Sets up the title bar, the address helper and the refresh layout; data loading starts later
     * from onValidState and the location callbacks.
     */
    @Override
    public void initData() {
        final int titleColor = Color.parseColor("#333333");

        // The top padding is three quarters of the status bar height, because initSetting makes
        // the status bar transparent.
        ViewHelper.setPadding(root_container, (int) (ViewHelper.getStatusHeight() * 0.75F));

        mtb_title.setLeftText("返回", ResourcesHelper.getDimension(R.dimen.sp_15), titleColor)
                .setTitle("设置", ResourcesHelper.getDimension(R.dimen.sp_17), titleColor);

        // The helper reports province, city and county picks back through onSelected.
        mAddressHelper = new AddressHelper(mContext);
        mAddressHelper.setonSelectedListener(this);

        // Pull-to-refresh is off, so reloads come from load-more, location results and activity
        // results, and all of them are routed into onRefresh.
        srl_container.setEnableRefresh(false);
        srl_container.setOnRefreshListener(this);
        srl_container.setOnLoadMoreListener(this);
    }

    /**
     * Single click entry for the bound views, dispatched by view id; each branch either opens
     * another screen for a result or starts a request.
     */
    public void onClick(View v) {
        try {

            switch (v.getId()) {

                case R.id.iv_name: {

                    final Intent intent = new Intent();
                    intent.setClass(mContext, StoreGalleryActivity.class);
                    // The gallery screen gets the store id, the cover picture tag, the image count
                    // parsed from tv_number (with 0 as the fallback) and this class's name;
                    // request code 1000 reloads the page on RESULT_OK.
                    intent.putExtra("store_id", StringHandler.defVal(mStoreId));
                    intent.putExtra("data", String.valueOf(iv_name.getTag(R.id.tag_key)));
                    intent.putExtra("number", NumberHelper.getInteger(tv_number.getText(), 0));
                    intent.putExtra("from", StoreSettingsActivity.class.getCanonicalName());

                    startActivityForResult(intent, 1000);
                }
                break;

                case R.id.iv_video: {

                    final Intent intent = new Intent();
                    intent.setClass(mContext, GalleryActivity.class);

                    // Asks for a video gallery bundle; the picked result returns under request
                    // code 9 and is handled in onActivityResult.
                    final MediaBundleBean bundle = MediaBundleBean.createVideoBundle(1);
                    intent.putExtra("config", bundle.setFrom(StoreSettingsActivity.class.getCanonicalName()));

                    startActivityForResult(intent, 9);
                }
                break;

                case R.id.tv_city_name: {

                    final Intent intent = new Intent();
                    intent.setClass(mContext, ChooseAddressActivity.class);
                    try {
                        // Only the text before the first dash is passed on, so a shown value of
                        // "P-C-D" sends "P"; text without a dash is sent whole.
                        final String city = StringHandler.defVal(tv_city_name.getText());
                        final int indexOf = city.indexOf("-");
                        intent.putExtra("location_city", indexOf >= 0 ? city.substring(0, indexOf) : city);
                    } catch (Throwable e) {
                        Log.e(e);
                    }
                    startActivityForResult(intent, 8);
                }
                break;

                case R.id.tv_submit:

                    // verify shows its own message for the first empty required field, so nothing
                    // is posted until all four fields are filled.
                    if (verify()) {
                        postStoreInfo();
                    }

                    break;

                case R.id.tv_store_manage:
                    // Passing true makes queryStoreManage show the loading dialog and, on success,
                    // open the store popup.
                    queryStoreManage(true);
                    break;

                case R.id.view_video_mask: {
                    // The mask is clicked both by the user and by the upload listener on
                    // completion. It only retries when a picked video bean is tagged on
                    // iv_video.
                    final Object data = iv_video.getTag(R.id.tag_key);
                    if (data instanceof BillHotGalleryBean) {
                        upload((BillHotGalleryBean) data);
                    }
                }
                break;
            }

        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * Runs both initial loads: the store info, and the store list silently, because
     * queryStoreManage with no argument shows neither a dialog nor the popup. It always returns 1.
     */
    @Override
    public <T> int onValidState(T state) {
        try {

            super.onValidState(state);
            onRefresh(srl_container);
            queryStoreManage();

        } catch (Throwable e) {
            Log.e(e);
        }
        return 1;
    }

    @Override
    public void successful(int state, BDLocation location) {
        try {

            // Coordinates are kept as strings; updateToPage later overwrites them only with
            // non-empty server values.
            super.successful(state, location);
            mLatitude = String.valueOf(location.getLatitude());
            mLongitude = String.valueOf(location.getLongitude());
            onRefresh(srl_container);

        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * A failed location lookup still loads the store info, only without device coordinates.
     */
    @Override
    public void failure(int state) {
        super.failure(state);
        onRefresh(srl_container);
    }

    /**
     * Returns the opposite of the base class's inspect result.
     */
    @Override
    public boolean inspect() {
        return !super.inspect();
    }

    /**
     * On reconnection the address data is reloaded, and the store info is fetched only while the
     * name field is still empty.
     */
    @Override
    public int onConnected(int state) {
        try {

            if (mAddressHelper != null) {
                mAddressHelper.onLoadRemoteData();
            }

            if (StringHandler.isEmpty(et_store_name.getText())) {
                queryStoreInfo();
            }

        } catch (Throwable e) {
            Log.e(e);
        }
        return super.onConnected(state);
    }

    /**
     * Both refresh and load-more reload the single store's info; there is no paging.
     */
    @Override
    public void onRefresh(final RefreshLayout layout) {
        queryStoreInfo();
    }

    @Override
    public void onLoadMore(final RefreshLayout layout) {
        onRefresh(layout);
    }

    @Override
    public void onSelected(String provinceName, String cityName, String countyName,
                           String provinceCatalog, String cityCatalog, String countyCatalog) {
        try {

            // The names are joined by dashes for display, while the catalog values are what gets
            // kept for saving.
            tv_city_name.setText(String.format("%s-%s-%s", provinceName, cityName, countyName));

            mProvince = provinceCatalog;
            mCity = cityCatalog;
            mCounty = countyCatalog;

        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * Every path that closes the loading dialog also stops the refresh layout's indicators, so
     * request callbacks only need to call this.
     */
    @Override
    public LoadingDialog dismissDialog() {
        finishRefreshHandler();
        return super.dismissDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // These match the request codes passed to startActivityForResult in onClick.
        final int REQUEST_VIDEO = 9;
        final int REQUEST_GALLERY = 1000;
        final int REQUEST_ADDRESS = 8;
        try {
            switch (requestCode) {

                case REQUEST_GALLERY: {
                    if (Activity.RESULT_OK == resultCode) {
                        onRefresh(srl_container);
                    }
                }
                break;

                case REQUEST_VIDEO: {
                    if (Activity.RESULT_OK == resultCode) {
                        // A new pick throws away earlier listeners and URIs, so its upload starts
                        // again from the thumbnail.
                        final BillHotGalleryBean bean = findDataFromBundle(data.getExtras());
                        if (bean != null) {
                            mUploader.clear();
                            mUris.clear();
                            // Tags iv_video with the new bean first, so upload's tag comparison
                            // matches it and listeners from an older pick stop acting.
                            configAndUpdateVideo(bean);
                            // restart true forces the upload even when the bean's status is not 0.
                            upload(bean, true);
                        }
                    }
                }
                break;

                case REQUEST_ADDRESS: {
                    if (Activity.RESULT_OK == resultCode && data != null) {
                        final Bundle bundle = data.getExtras();
                        if (bundle != null) {
                            mAddressBean = (AddressBean) bundle.getSerializable("address");
                            if (mAddressBean != null) {
                                // The picked names replace the shown region; mProvince and the
                                // other cached values are left alone because postStoreInfo reads
                                // mAddressBean first.
                                tv_city_name.setText(build(mAddressBean.province_name, mAddressBean.city_name, mAddressBean.district_name));
                                final String s1 = mAddressBean.address, s2 = mAddressBean.fullname;
                                // Detail text is the address followed by the fullname unless the
                                // address already contains it, e.g. "Road 5" and "Tower" give
                                // "Road 5Tower".
                                final String address = StringHandler.format("%s%s", s1, s1.contains(s2) ? "" : s2);
                                // Region names are stripped from the detail text; the city name
                                // with its suffix is removed before the bare city name so the
                                // suffix is not left behind.
                                et_country_name.setText(address
                                        .replace(mAddressBean.province_name, "")
                                        .replace(String.format("%s市", mAddressBean.city_name), "")
                                        .replace(mAddressBean.district_name, "")
                                        .replace(mAddressBean.city_name, ""));
                            }
                        }
                    }
                }
                break;
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    @Override
    public void finish() {
        // Every exit reports RESULT_OK to the caller.
        setResult(Activity.RESULT_OK);
        super.finish();
    }

    /**
     * Builds a new popup on each call, anchored below the title bar and backed by the shared list
     * adapter. Showing the popup makes mask_container visible and dismissing it hides the mask
     * again, so the page is covered exactly while the popup is open.
     */
    private void showStoreManage() {
        try {

            final View select = View.inflate(mContext, R.layout.window_store_manage, null);

            final PopupWindow window = new PopupWindow(select, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) {
                @Override
                public void showAsDropDown(View anchor) {
                    try {

                        if (mask_container != null) {
                            mask_container.setVisibility(View.VISIBLE);
                        }

                    } catch (Throwable e) {
                        Log.e(e);
                    }
                    super.showAsDropDown(anchor);
                }

                @Override
                public void dismiss() {
                    try {

                        if (mask_container != null) {
                            mask_container.setVisibility(View.GONE);
                        }

                    } catch (Throwable e) {
                        Log.e(e);
                    }
                    super.dismiss();
                }
            };

            final Button confirm = select.findViewById(R.id.btn_confirm);
            final RecyclerView stores = select.findViewById(R.id.rv_stores);

            stores.setLayoutManager(new LinearLayoutManager(mContext));
            stores.setNestedScrollingEnabled(false);
            stores.setAdapter(buildAdapter(window));

            // Confirm shows only while mState is true; queryStoreManage can reveal it later on a
            // window that is already open.
            ViewHelper.setVisibility(confirm, mState);
            confirm.setOnClickListener(v -> {
                try {

                    queryStoreId(window);

                } catch (Throwable e) {
                    Log.e(e);
                }
            });

            // Back dismisses the popup, and with it the mask, instead of leaving the page; the
            // window is made focusable below so it receives the key.
            select.setOnKeyListener((v, k, event) -> {
                try {

                    if (KeyEvent.KEYCODE_BACK == k && window.isShowing()) {
                        window.dismiss();
                        return true;
                    }

                } catch (Throwable e) {
                    Log.e(e);
                }
                return false;
            });

            window.setFocusable(true);
            window.setClippingEnabled(false);
            window.setOutsideTouchable(true);
            window.setBackgroundDrawable(new ColorDrawable(0x60000000));
            window.showAsDropDown(mtb_title);

        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * The adapter is created once over mStores, so list changes only need notifyDataSetChanged,
     * but the item listener is replaced on each call so that it refers to the popup now shown.
     */
    private Adapter<?, ?> buildAdapter(final PopupWindow window) {
        try {

            if (mStoresAdapter == null) {
                mStoresAdapter = new StoreItemAdapter(mContext, mStores);
            }

            mStoresAdapter.setOnItemListener(new OnItemListener.SimpleOnItemListener() {
                @Override
                public void onItemClick(View v, int position) {
                    try {

                        super.onItemClick(v, position);

                        final StoreManageBean bean = mStores.get(position);
                        if (bean != null) {

                            switch (v.getId()) {

                                case R.id.iv_editor:
                                    // Editing loads the chosen store into the page and closes the
                                    // popup on success.
                                    queryStoreInfo(bean, window);
                                    break;

                                case R.id.iv_delete:
                                    // Deleting is refused when one store or fewer remains, so this
                                    // popup can never empty the list.
                                    if (1 >= mStores.size()) {
                                        showToast("至少包含一个门店");
                                    } else {
                                        deleteStore(bean, window);
                                    }
                                    break;
                            }
                        }

                    } catch (Throwable e) {
                        Log.e(e);
                    }
                }
            });

        } catch (Throwable e) {
            Log.e(e);
        }
        return mStoresAdapter;
    }

    /**
     * Stops both refresh and load-more indicators; guarded for calls before the views are bound.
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
     * Clears the cached store id, the picked address, region values and video data before another
     * store is shown; coordinates and mOStoreId are kept.
     */
    private void resetPageCache() {
        try {

            mStoreId = null;

            mAddressBean = null;

            mCounty = null;
            mCity = null;
            mProvince = null;
            mDuration = null;
            mImageAddress = null;
            mVideoAddress = null;

        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * Applies an empty data object, which blanks every field updateToPage sets and drops the video
     * tag; mStoreId stays null because the empty id is skipped.
     */
    private void resetUpdateToPage() {
        try {

            resetPageCache();

            final SettingRespBean bean = new SettingRespBean();
            bean.data = new SettingDataBean();
            updateToPage(bean);

        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * Copies server data into the caches and views; the store id and coordinates are replaced only
     * by non-empty values, while region and video values are replaced even by null.
     */
    private void updateToPage(final SettingRespBean bean) {
        if (bean != null) {
            try {

                final SettingDataBean data = bean.data;
                if (data != null) {

                    if (!StringHandler.isEmpty(data.id)) {
                        mStoreId = data.id;
                    }

                    mProvince = data.province;
                    mCity = data.city;
                    mCounty = data.county;

                    final String latitude = data.latitude;
                    if (!TextUtils.isEmpty(latitude)) {
                        mLatitude = latitude;
                    }

                    final String longitude = data.longitude;
                    if (!TextUtils.isEmpty(longitude)) {
                        mLongitude = longitude;
                    }

                    // The raw pic value is kept on the view so gallery launches and postStoreInfo
                    // send the current cover.
                    iv_name.setTag(R.id.tag_key, data.pic);
                    ImageHelper.imageLoader(mContext, iv_name, data.pic, 6, R.mipmap.default_image);

                    // The count badge hides for zero or negative counts, but its text is still
                    // set.
                    tv_number.setVisibility(data.imageCnt <= 0 ? View.GONE : View.VISIBLE);
                    tv_number.setText(String.valueOf(data.imageCnt));

                    et_store_name.setText(data.name);
                    et_phone_name.setText(data.tel);

                    final String address = build(data.province, data.city, data.county);
                    // build yields a dash only when at least two parts are present, e.g. "P", "C",
                    // "D" give "P-C市-D"; otherwise the server's full city name is shown.
                    tv_city_name.setText(address.contains("-") ? address : data.cityFullName);

                    et_country_name.setText(data.address);
                    et_tips_name.setText(data.serviceDes);
                    et_house_number.setText(data.roomNumber);

                    // Dropping the tag makes running upload listeners ignore their callbacks, and
                    // the mask is hidden and reset so a save is not blocked.
                    ViewHelper.removeTagFromView(iv_video, R.id.tag_key);

                    view_video_mask.setVisibility(View.GONE);
                    view_video_mask.setText("上传中...");

                    mDuration = data.duration;
                    mImageAddress = data.image;
                    mVideoAddress = data.video;

                    updateVideoInfo(mImageAddress, mDuration);
                }
            } catch (Throwable e) {
                Log.e(e);
            }
        }
    }

    /**
     * Returns the first element of a Collection stored under "data", or null when the bundle, key
     * or collection is missing or empty; the cast to T is unchecked, so callers must expect the
     * element type.
     */
    @SuppressWarnings("unchecked")
    @Override
    public <T> T findDataFromBundle(final Bundle bundle) {
        Object result = null;
        if (bundle != null) {
            try {

                if (bundle.containsKey("data")) {

                    final Object object = bundle.get("data");
                    if (object instanceof Collection) {

                        final Collection collection = (Collection) object;
                        if (!collection.isEmpty()) {

                            final Iterator iterator = collection.iterator();
                            result = iterator.next();
                        }
                    }
                }

            } catch (Throwable e) {
                Log.e(e);
            }
        }
        return (T) result;
    }

    /**
     * Tags iv_video with the bean at once, then reads the duration on a pool thread and updates
     * the thumbnail and time on the UI thread; the UI update runs even if the metadata read
     * failed.
     */
    private void configAndUpdateVideo(final BillHotGalleryBean bean) {
        if (bean != null) {
            try {

                iv_video.setTag(R.id.tag_key, bean);

                ThreadPool.getInstance().submit(() -> {
                    try {

                        final MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                        // bean.image is the local video path here, the same path upload() sends as
                        // the video file.
                        retriever.setDataSource(String.valueOf(bean.image));

                        // The duration metadata is a millisecond string; it is stored on the bean
                        // and in mDuration, which postStoreInfo sends.
                        bean.time = mDuration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                        retriever.release();

                    } catch (Throwable e) {
                        Log.e(e);
                    }
                    try {
                        runOnUiThread(() -> updateVideoInfo(bean.thumbnail, bean.time));
                    } catch (Throwable e) {
                        Log.e(e);
                    }
                });
            } catch (Throwable e) {
                Log.e(e);
            }
        }
    }

    /**
     * Sets the duration label from format(), hides the label when that text is empty, then loads
     * the thumbnail into iv_video.
     */
    private <T, I> void updateVideoInfo(final T url, final I time) {
        try {

            tv_video_time.setText(format(String.valueOf(time)));
            tv_video_time.setVisibility(StringHandler.isEmpty(tv_video_time.getText()) ? View.GONE : View.VISIBLE);

            ImageHelper.imageLoader(mContext, iv_video, url, 6, R.mipmap.icon_video_default);

        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * Joins the non-empty province, adjusted city and region with dashes and drops the trailing
     * dash; ("A", "A", "X") gives "A-X" because buildCity blanks a city equal to its province, and
     * all-empty input gives an empty string.
     */
    private String build(String province, String city, String region) {
        final StringBuilder builder = new StringBuilder();
        try {

            final String[] array = {
                    province,
                    buildCity(province, city),
                    region
            };

            for (final String s : Arrays.asList(array)) {
                if (!StringHandler.isEmpty(s)) {
                    builder.append(s).append("-");
                }
            }
            final int length = builder.length();
            if (length > 0) {
                builder.setLength(length - 1);
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return String.valueOf(builder);
    }

    private String buildCity(String province, String city) {
        // Blank when city equals province; otherwise the city gets the 市 suffix unless it already
        // ends with it, so "C" becomes "C市".
        final String item = StringHandler.equals(province, city) ? "" : StringHandler.defVal(city);
        return StringHandler.isEmpty(item) || item.endsWith("市") ? item : String.format("%s市", item);
    }

    /**
     * Treats the value as epoch milliseconds and prints minutes and seconds, e.g. "75000" becomes
     * "01:15"; empty input, or input that makes parsing throw, is returned unchanged.
     */
    private String format(final String value) {
        String result = value;
        try {

            if (!StringHandler.isEmpty(value)) {
                final Double time = NumberHelper.getDoubleN(value);
                final Date date = new Date(NumberHelper.getZLong(time));
                final SimpleDateFormat format = new SimpleDateFormat("mm:ss");

                result = format.format(date);
            }

        } catch (Throwable e) {
            Log.e(e);
        }
        return result;
    }

    /**
     * Checks name, phone, location and detail address in that order and stops at the first empty
     * one with its own message; the general incomplete message appears only if a check throws.
     */
    private boolean verify() {
        try {

            if (TextUtils.isEmpty(et_store_name.getText())) {
                showToast("请输入店铺名称");
                return false;
            }

            if (TextUtils.isEmpty(et_phone_name.getText())) {
                showToast("请输入电话号码");
                return false;
            }

            if (TextUtils.isEmpty(tv_city_name.getText())) {
                showToast("请选择店铺位置");
                return false;
            }

            if (TextUtils.isEmpty(et_country_name.getText())) {
                showToast("请输入详细地址");
                return false;
            }

            return true;

        } catch (Throwable e) {
            Log.e(e);
        }
        showToast("信息不完整，请检查后提交");
        return false;
    }

    /**
     * Drives the two-step video upload. With status 0 or restart set, the thumbnail is sent first,
     * and the video is sent only once the thumbnail's URI is in mUris. Listeners call this method
     * again on completion, and the last step keeps the mask visible until status becomes 1.
     */
    private void upload(final BillHotGalleryBean bean, boolean... restart) {
        try {

            if (bean != null) {

                // A percentage already on the mask is kept, so calling this again does not
                // overwrite the progress.
                if (!String.valueOf(view_video_mask.getText()).contains("%")) {
                    view_video_mask.setText("上传中...");
                }

                if (0 == bean.status || (restart != null && restart.length > 0 && restart[0])) {

                    // thumbnail and image are local file paths, and their file names build the S3
                    // keys.
                    final String thumbnail = bean.thumbnail;
                    final File firstVFile = new File(thumbnail);

                    final String video = String.valueOf(bean.image);
                    final File secondVFile = new File(video);

                    if (mAWSHelper == null) {
                        mAWSHelper = AWSHelper.getInstance();
                    }

                    final TransferUtility utility = mAWSHelper.getTransferUtility(mContext);

                    try {
                        // When ViewHelper.equals reports the bean is not the one tagged on
                        // iv_video, every pending S3 upload is cancelled.
                        if (!ViewHelper.equals(bean, iv_video, R.id.tag_key)) {
                            utility.cancelAllWithType(TransferType.UPLOAD);
                        }
                    } catch (Throwable e) {
                        Log.e(e);
                    }

                    try {
                        // Thumbnail step, skipped once a URI for it is recorded, so a retry after
                        // a video failure goes straight to the video.
                        if (!mUris.containsKey(thumbnail)) {
                            final IVTransferListener tListener = getIvTransferListener(bean, "hui-album", thumbnail);
                            utility.upload(tListener.bucket, AWSHelper.buildKey(firstVFile.getName()), firstVFile)
                                    .setTransferListener(tListener);
                        }
                    } catch (Throwable e) {
                        Log.e(e);
                    }

                    try {
                        // Video step, which runs only after the thumbnail has a URI and while the
                        // video has none.
                        if (mUris.containsKey(thumbnail) && !mUris.containsKey(video)) {
                            final IVTransferListener tListener = getIvTransferListener(bean, "hui-v", video);
                            utility.upload(tListener.bucket, AWSHelper.buildKey(secondVFile.getName()), secondVFile)
                                    .setTransferListener(tListener);
                        }
                    } catch (Throwable e) {
                        Log.e(e);
                    }
                }
            }

            // status 1 is set only by the video listener, which then clicks the mask to reach this
            // line and hide it.
            boolean flag = (bean == null || 1 == bean.status);
            view_video_mask.setVisibility(flag ? View.GONE : View.VISIBLE);

        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * Reuses the listener stored for this file path, so repeated uploads of one file share a
     * listener; the bucket decides whether it reports video progress.
     */
    private IVTransferListener getIvTransferListener(final BillHotGalleryBean bean, final String bucket, final String file) {
        IVTransferListener listener = mUploader.get(file);
        if (listener == null) {
            mUploader.put(file, listener = new IVTransferListener(bean, bucket, file));
        }
        return listener;
    }

    /**
     * Loads the current store's settings with the session parameters and mStoreId. The dialog
     * shows only while iv_name has no tag, so reloads after a cover is set are silent. On success
     * the returned id fills mOStoreId if that is still empty.
     */
    private void queryStoreInfo() {
        try {

            if (!NetworkHelper.hasConnected()) {
                showToast(StringHelper.getNetworkString());
                dismissDialog();
                return;
            }

            if (iv_name.getTag(R.id.tag_key) == null) {
                showsDialog();
            }

            final IntrepidApplication application = IntrepidApplication.getInstance();
            final PostRequest request = OkGo.<String>post(ServerHelper.buildServer("/HuiLife_Api/MerchantSide/BusinessEdit.php?dev=1"))
                    .tag(mContext)
                    .params("id", application.getId())
                    .params("pid", application.getPid())
                    .params("uid", application.getUid())
                    .params("token", application.getToken());

            RequestHelper.execute(request.params("storeId", mStoreId), new Callback<SettingRespBean, Throwable>() {
                @Override
                public void onSuccessful(SettingRespBean bean) {
                    try {
                        // The page updates only when statusCodeHandler returns false for the
                        // response.
                        if (!StatusHandler.statusCodeHandler(mContext, bean)) {

                            try {
                                if (StringHandler.isEmpty(mOStoreId)) {
                                    mOStoreId = bean.data.id;
                                }
                            } catch (Throwable e) {
                                Log.e(e);
                            }

                            updateToPage(bean);
                        }
                    } catch (Throwable e) {
                        Log.e(e);
                    }
                    dismissDialog();
                }

                @Override
                public void onFailure(Throwable throwable) {
                    showToast(StringHelper.getNetworkString());
                    Log.e(throwable);
                    dismissDialog();
                }
            });

        } catch (Throwable e) {
            showToast(StringHelper.getNetworkString());
            dismissDialog();
            Log.e(e);
        }
    }

    /**
     * Loads a store picked in the popup; on success the popup closes and the caches are cleared
     * before the new data is applied, so values from the previous store, such as mAddressBean or
     * the video addresses, do not carry over.
     */
    private void queryStoreInfo(final StoreManageBean data, final PopupWindow window) {
        try {

            if (!NetworkHelper.hasConnected()) {
                showToast(StringHelper.getNetworkString());
                dismissDialog();
                return;
            }

            showsDialog();

            final IntrepidApplication application = IntrepidApplication.getInstance();
            final PostRequest request = OkGo.<String>post(ServerHelper.buildServer("/HuiLife_Api/MerchantSide/BusinessEdit.php?dev=1"))
                    .tag(mContext)
                    .params("id", application.getId())
                    .params("pid", application.getPid())
                    .params("uid", application.getUid())
                    .params("token", application.getToken());

            final String sid = data.sid;
            RequestHelper.execute(request.params("storeId", sid), new Callback<SettingRespBean, Throwable>() {
                @Override
                public void onSuccessful(SettingRespBean bean) {
                    try {
                        if (!StatusHandler.statusCodeHandler(mContext, bean)) {

                            try {
                                if (window != null && window.isShowing()) {
                                    window.dismiss();
                                }
                            } catch (Throwable e) {
                                Log.e(e);
                            }

                            resetPageCache();
                            updateToPage(bean);

                            Log.e(String.format("Store -> %s:%s", mStoreId, sid));
                        }
                    } catch (Throwable e) {
                        Log.e(e);
                    }
                    dismissDialog();
                }

                @Override
                public void onFailure(Throwable throwable) {
                    showToast(StringHelper.getNetworkString());
                    Log.e(throwable);
                    dismissDialog();
                }
            });

        } catch (Throwable e) {
            showToast(StringHelper.getNetworkString());
            dismissDialog();
            Log.e(e);
        }
    }

    /**
     * The first argument picks the mode. true shows the dialog and opens the popup. A PopupWindow
     * also shows the dialog, but it only refreshes the list and confirm button of that open
     * window. No argument runs silently and only refreshes mStores, mState and mOStoreId.
     */
    private void queryStoreManage(Object... args) {
        try {

            boolean showsDialog = true;
            // queryStoreManage() yields arg false, so showsDialog becomes false;
            // queryStoreManage(window) keeps it true because the window is not a Boolean.
            final Object arg = (args.length <= 0 ? false : args[0]);
            if (arg instanceof Boolean) {
                showsDialog = (Boolean) arg;
            }

            try {

                if (!NetworkHelper.hasConnected()) {
                    if (showsDialog) {
                        showToast(StringHelper.getNetworkString());
                        dismissDialog();
                    }
                    return;
                }

                if (showsDialog) {
                    showsDialog();
                }

                final IntrepidApplication application = IntrepidApplication.getInstance();
                final PostRequest request = OkGo.<String>post(ServerHelper.buildServer("/HuiLife_Api/MerchantSide/UnionCard/StoreList.php"))
                        .tag(mContext)
                        .params("id", application.getId())
                        .params("pid", application.getPid())
                        .params("uid", application.getUid())
                        .params("token", application.getToken());

                final boolean flag = showsDialog;
                RequestHelper.execute(request, new Callback<StoreManageRespBean, Throwable>() {
                    @Override
                    public void onSuccessful(StoreManageRespBean bean) {
                        try {
                            if (!StatusHandler.statusCodeHandler(mContext, bean)) {

                                // Cleared before filling, so a response without items leaves the
                                // list empty.
                                mStores.clear();
                                final StoreManageDataBean data = bean.data;
                                if (data != null) {

                                    mState = data.state;

                                    final List<StoreManageBean> items = data.items;
                                    if (items != null && !items.isEmpty()) {

                                        try {
                                            final StringBuilder builder = new StringBuilder();
                                            builder.append("OStore -> ").append(mOStoreId).append(":");
                                            for (final StoreManageBean item : items) {
                                                if (item != null) {
                                                    // The first item whose general field equals 1
                                                    // becomes mOStoreId, replacing the id taken from the
                                                    // first info load.
                                                    if (StringHandler.equals(1, item.general)) {
                                                        builder.append(item.sid);
                                                        mOStoreId = item.sid;
                                                        break;
                                                    }
                                                }
                                            }
                                            Log.e(builder);
                                        } catch (Throwable e) {
                                            Log.e(e);
                                        }

                                        mStores.addAll(items);
                                    }
                                }

                                if (flag) {
                                    if (arg instanceof PopupWindow) {

                                        // Only ever reveals confirm; a false state leaves the
                                        // button as it was.
                                        if (mState) {
                                            final PopupWindow window = (PopupWindow) arg;
                                            final View select = window.getContentView();
                                            if (select != null) {
                                                select.findViewById(R.id.btn_confirm).setVisibility(View.VISIBLE);
                                            }
                                        }

                                    } else {
                                        // An empty list shows the network message instead of an
                                        // empty popup.
                                        if (mStores.isEmpty()) {
                                            showToast(StringHelper.getNetworkString());
                                        } else {
                                            showStoreManage();
                                        }
                                    }
                                }
                            }
                        } catch (Throwable e) {
                            Log.e(e);
                        }
                        // The dialog is closed only in the modes that opened it.
                        if (flag) {
                            dismissDialog();
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        Log.e(throwable);
                        if (flag) {
                            // With an open popup, a failure only closes the dialog and shows no
                            // message.
                            if (!(arg instanceof PopupWindow)) {
                                showToast(StringHelper.getNetworkString());
                            }
                            dismissDialog();
                        }
                    }
                });

            } catch (Throwable e) {
                if (showsDialog) {
                    if (!(arg instanceof PopupWindow)) {
                        showToast(StringHelper.getNetworkString());
                    }
                    dismissDialog();
                }
                Log.e(e);
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * Deletes a store by sid and, on success, removes it from mStores. A false mState then queries
     * the list again for the open popup, and deleting the store being edited resets and reloads
     * the page. Both follow-ups close the dialog themselves, so dismiss turns false to keep it
     * from closing early.
     */
    private void deleteStore(final StoreManageBean data, final PopupWindow window) {
        try {

            if (!NetworkHelper.hasConnected()) {
                showToast(StringHelper.getNetworkString());
                dismissDialog();
                return;
            }

            showsDialog();

            final IntrepidApplication application = IntrepidApplication.getInstance();
            final PostRequest request = OkGo.<String>post(ServerHelper.buildServer("/HuiLife_Api/PLife/t/20000016.php"))
                    .tag(mContext)
                    .params("id", application.getId())
                    .params("pid", application.getPid())
                    .params("uid", application.getUid())
                    .params("token", application.getToken());

            final String sid = data.sid;
            RequestHelper.execute(request.params("storeId", sid), new Callback<BaseRespBean, Throwable>() {
                @Override
                public void onSuccessful(BaseRespBean bean) {
                    boolean dismiss = true;
                    try {

                        if (StatusHandler.statusCodeHandler(mContext, bean)) {
                            dismissDialog();
                            return;
                        }

                        Log.e(window);

                        showToast(bean.msg);

                        // The adapter reads mStores directly, so a notify is enough to redraw the
                        // popup.
                        mStores.remove(data);
                        if (mStoresAdapter != null) {
                            mStoresAdapter.notifyDataSetChanged();
                        }

                        try {

                            if (!mState) {
                                queryStoreManage(window);
                                dismiss = false;
                            }

                        } catch (Throwable e) {
                            Log.e(e);
                        }

                        try {
                            // A match means the store being edited was deleted, so the page is
                            // blanked and reloaded.
                            if (StringHandler.equals(mStoreId, sid)) {
                                resetPageCache();
                                queryStoreInfo();
                                dismiss = false;
                            }
                        } catch (Throwable e) {
                            Log.e(e);
                        }

                    } catch (Throwable e) {
                        Log.e(e);
                    }
                    if (dismiss) {
                        dismissDialog();
                    }
                }

                @Override
                public void onFailure(Throwable throwable) {
                    showToast(StringHelper.getNetworkString());
                    Log.e(throwable);
                    dismissDialog();
                }
            });

        } catch (Throwable e) {
            showToast(StringHelper.getNetworkString());
            dismissDialog();
            Log.e(e);
        }
    }

    /**
     * Asks the server for a store id; if one comes back, the page is blanked and that id becomes
     * the store being edited, so the next save posts the fields under it. The popup closes on
     * success.
     */
    private void queryStoreId(final PopupWindow window) {
        try {

            if (!NetworkHelper.hasConnected()) {
                showToast(StringHelper.getNetworkString());
                dismissDialog();
                return;
            }

            showsDialog();

            final IntrepidApplication application = IntrepidApplication.getInstance();
            final PostRequest request = OkGo.<String>post(ServerHelper.buildServer("/HuiLife_Api/PLife/t/20000015.php"))
                    .tag(mContext)
                    .params("id", application.getId())
                    .params("pid", application.getPid())
                    .params("uid", application.getUid());

            RequestHelper.execute(request.params("token", application.getToken()), new Callback<StoreIdRespBean, Throwable>() {
                @Override
                public void onSuccessful(StoreIdRespBean bean) {
                    try {
                        if (!StatusHandler.statusCodeHandler(mContext, bean)) {

                            final StoreIdDataBean data = bean.data;
                            if (data != null && !StringHandler.isEmpty(data.sid)) {
                                // Must run before mStoreId is assigned, because resetPageCache
                                // sets mStoreId to null.
                                resetUpdateToPage();
                                mStoreId = data.sid;
                                if (window != null && window.isShowing()) {
                                    window.dismiss();
                                }
                            } else {
                                showToast(StringHelper.getNetworkString());
                            }
                        }
                    } catch (Throwable e) {
                        Log.e(e);
                    }
                    // The dialog closes on every success path, including a response without an id.
                    dismissDialog();
                }

                @Override
                public void onFailure(Throwable throwable) {
                    showToast(StringHelper.getNetworkString());
                    Log.e(throwable);
                    dismissDialog();
                }
            });

        } catch (Throwable e) {
            showToast(StringHelper.getNetworkString());
            dismissDialog();
            Log.e(e);
        }
    }

    /**
     * Saves the page unless the device is offline or the video mask is visible, which happens
     * while an upload runs or after it failed.
     */
    private void postStoreInfo() {
        try {

            if (!NetworkHelper.hasConnected()) {
                showToast(StringHelper.getNetworkString());
                dismissDialog();
            } else if (view_video_mask.getVisibility() == View.VISIBLE) {
                // The FAILED branch of IVTransferListener puts a label containing this text on the
                // mask, so its presence picks the retry message over the wait message.
                if (String.valueOf(view_video_mask.getText()).contains("失败")) {
                    showToast("请重新上传视频后保存");
                } else {
                    showToast("视频上传中，请稍后...");
                }
                dismissDialog();
            } else {

                showsDialog();

                final IntrepidApplication application = IntrepidApplication.getInstance();
                final PostRequest request = OkGo.<String>post(ServerHelper.buildServer("/HuiLife_Api/PLife/t/20000014.php"))
                        .tag(mContext)
                        .params("id", application.getId())
                        .params("pid", application.getPid())
                        .params("uid", application.getUid())
                        .params("token", application.getToken());

                // Region names and coordinates come from the picked address when there is one,
                // otherwise from the cached values.
                RequestHelper.execute(request
                        .params("name", StringHandler.defVal(et_store_name.getText()))
                        .params("tel", StringHandler.defVal(et_phone_name.getText()))
                        .params("pic", String.valueOf(iv_name.getTag(R.id.tag_key)))
                        .params("serviceDes", StringHandler.defVal(et_tips_name.getText()))
                        .params("province", mAddressBean == null ? mProvince : mAddressBean.province_name)
                        .params("city", mAddressBean == null ? mCity : mAddressBean.city_name)
                        .params("county", mAddressBean == null ? mCounty : mAddressBean.district_name)
                        .params("longitude", mAddressBean == null ? mLongitude : mAddressBean.longitude)
                        .params("latitude", mAddressBean == null ? mLatitude : mAddressBean.latitude)
                        .params("roomNumber", StringHandler.defVal(et_house_number.getText()))
                        .params("address", StringHandler.defVal(et_country_name.getText()))
                        .params("video_duration", mDuration)
                        .params("video_pic", mImageAddress)
                        .params("video_url", mVideoAddress)
                        .params("storeId", mStoreId), new Callback<BaseRespBean, Throwable>() {
                    @Override
                    public void onSuccessful(BaseRespBean bean) {
                        try {

                            if (!StatusHandler.statusCodeHandler(mContext, bean)) {
                                showToast("保存成功");
                                // The page closes only after saving the store held in mOStoreId;
                                // saving any other store keeps the page open.
                                if (StringHandler.equals(mOStoreId, mStoreId)) {
                                    finish();
                                }
                            }

                        } catch (Throwable e) {
                            Log.e(e);
                        }
                        dismissDialog();
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        showToast(StringHelper.getNetworkString());
                        Log.e(throwable);
                        dismissDialog();
                    }
                });
            }
        } catch (Throwable e) {
            showToast(StringHelper.getNetworkString());
            dismissDialog();
            Log.e(e);
        }
    }

    /**
     * Receives S3 transfer callbacks for one file and acts only while its bean is still the one
     * tagged on iv_video, so listeners from an earlier pick or a reset page are ignored.
     */
    private class IVTransferListener implements TransferListener {

        private boolean video;

        public final String bucket;
        public final String file;

        public final BillHotGalleryBean bean;

        public IVTransferListener(final BillHotGalleryBean bean, final String bucket, final String file) {
            // true only for the video bucket, so only video transfers report percentages and set
            // status 1.
            this.video = StringHandler.equals("hui-v", bucket);

            this.bean = bean;
            this.bucket = bucket;
            this.file = file;
        }

        /**
         * Handles only COMPLETED and FAILED; other states are ignored.
         */
        @Override
        public void onStateChanged(int id, TransferState state) {
            try {

                if (ViewHelper.equals(bean, iv_video, R.id.tag_key)) {

                    switch (state) {

                        case COMPLETED: {
                            if (video && bean != null) {
                                bean.status = 1;
                            }
                            // The URI is recorded under the file path, and upload() checks this
                            // entry to skip the step next time.
                            mUris.put(file, mAWSHelper.getUri(id, bucket));
                            if (StringHandler.equals(bucket, "hui-album")) {
                                // When the thumbnail finishes, calling upload again finds the
                                // thumbnail URI and starts the video.
                                upload(bean, true);
                            } else {
                                // mUris holds this pick's thumbnail and video entries; the one
                                // equal to this file's URI becomes the video address and the other
                                // the image address.
                                for (final String item : mUris.values()) {
                                    if (StringHandler.equals(mUris.get(file), item)) {
                                        mVideoAddress = item;
                                    } else {
                                        mImageAddress = item;
                                    }
                                }
                                // The click runs upload() with status now 1, which hides the mask
                                // and lets the page be saved.
                                view_video_mask.callOnClick();
                            }
                        }
                        break;

                        case FAILED: {
                            if (bean != null) {
                                bean.status = 0;
                            }
                            view_video_mask.setText("上传失败");
                            // A click on the mask makes upload() retry with status 0. Only files
                            // without a URI in mUris are uploaded again.
                            view_video_mask.setVisibility(View.VISIBLE);
                        }
                        break;
                    }
                }
            } catch (Throwable e) {
                Log.e(e);
            }
        }

        /**
         * Updates the mask only for the video transfer of the tagged bean.
         */
        @Override
        public void onProgressChanged(int id, long current, long total) {
            try {

                if (ViewHelper.equals(bean, iv_video, R.id.tag_key) && video) {

                    if (view_video_mask != null) {

                        // 512000 of 2048000 bytes gives 25, shown as "25%"; the multiplication is
                        // done in long before the cast, and a zero total throws and is logged.
                        final int percent = (int) (current * 100 / total);

                        view_video_mask.setText(StringHandler.format("%s%%", percent));

                        Log.e(percent, current, total);
                    }
                }

            } catch (Throwable e) {
                Log.e(e);
            }
        }

        /**
         * An error is treated like a FAILED state, so the mask shows the failure label and a click
         * retries.
         */
        @Override
        public void onError(int id, Exception ex) {
            onStateChanged(id, TransferState.FAILED);
        }
    }
}
