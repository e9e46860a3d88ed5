/*
 * An activity base that gets the device location on entry and offers map searches, each gated on
 * location permissions. initSetting starts checkNetworkAndLocation unless hasLocation is
 * overridden to return false or the activity is a RegisterActivity. That check needs network and
 * an enabled GPS provider; it shows the loading dialog, requests permissions and then calls
 * queryLocationPosition. Results come back through the LocationCallback methods, and successful
 * stores the city, coordinates and JSON both in shared preferences and in fields. The search
 * overloads without coordinates read those fields. Each search runs its PoiSearch or GeoCoder call
 * only after verifyPermissions sees the permissions granted.
 */
package com.pribevia.work.merchant.override.base;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiBoundSearchOption;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.google.gson.Gson;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.activity.RegisterActivity;
import com.pribevia.work.merchant.override.callback.LocationCallback;
import com.pribevia.work.merchant.override.callback.OnPermissionsListener;
import com.pribevia.work.merchant.override.handler.StringHandler;
import com.pribevia.work.merchant.override.helper.Log;
import com.pribevia.work.merchant.override.helper.SharedPrefsHelper;
import com.pribevia.work.merchant.override.helper.StringHelper;

public abstract class LocationActivity extends BaseActivity implements LocationCallback {

    /**
     * This activity acting as its own callback; it is the callback used by initSetting and
     * onActivityResult.
     */
    protected final LocationCallback mLocationCallback = this;
    /**
     * When true, a denied permission request shows a toast.
     */
    protected boolean mPermissionTipsState = true;
    /**
     * Decides whether checkNetworkAndLocation shows the loading dialog before asking for
     * permission.
     */
    protected boolean mLocationShowDialog = true;
    /**
     * successful dismisses the dialog when this is true or when the location is null. For example,
     * a non-null location with this set to false leaves the dialog showing.
     */
    protected boolean mLocationHideDialog = true;
    /**
     * Request code for the location settings screen. onActivityResult runs the check again when
     * that screen returns.
     */
    protected final int TYPE_LOCATION = 999;
    /**
     * Every permission request in this class shares this code, so the three location permissions
     * are always asked for together.
     */
    protected final int PERMISSION = 800;
    /**
     * Type codes passed through to callbacks and logged by verifyPermissions.
     */
    protected final int TYPE_GEO = 0;
    protected final int TYPE_POI_SEARCH = 1;
    protected final int TYPE_SEARCH_NEARBY = 2;
    protected final int TYPE_POI_SEARCH_IN_BOUND = 3;
    // 定位
    protected BDLocation location;
    /**
     * Filled by storeLocation. They stay 0.0 until the first non-null location, so the overloads
     * without coordinates search around (0, 0) until then.
     */
    protected double mLongitude;
    protected double mLatitude;
    protected String mJSON;

    @Override
    public void initSetting() {
        try {
            super.initSetting();
            if (hasLocation()) {
                // A RegisterActivity skips the automatic location check on entry.
                if (this instanceof RegisterActivity) {
                    return;
                }
                checkNetworkAndLocation(TYPE_GEO, mLocationCallback);
            }
        } catch (Throwable throwable) {
            Log.e(throwable);
        }
    }

    @Override
    public void successful(int type, BDLocation location) {
        try {
            this.location = location;
            // storeLocation returns false only for a null location.
            if (!storeLocation(location) || mLocationHideDialog) {
                dismissDialog();
            }
        } catch (Throwable throwable) {
            Log.e(throwable);
        }
    }

    @Override
    public void failure(int type) {
        dismissDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            super.onActivityResult(requestCode, resultCode, data);
            // Returning from the settings screen repeats the whole check, so the GPS dialog
            // appears again if the provider is still off.
            if (requestCode == TYPE_LOCATION) {
                checkNetworkAndLocation(TYPE_GEO, mLocationCallback);
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    public void checkNetworkAndLocation(final int type, final LocationCallback callback) {
        try {
            // Without network the callback is told of the failure at once, and no permission is
            // requested.
            if (!hasConnected()) {
                showToast(StringHelper.getNetworkString());
                callback.failure(type);
            } else {
                try {
                    LocationManager locationManager = (LocationManager) getSystemService(
                            LOCATION_SERVICE);
                    // Only the GPS provider is checked. When it is off, a dialog that cannot be
                    // cancelled lets the user open location settings, whose result
                    // onActivityResult handles, or cancel, which reports failure.
                    if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                        new AlertDialog.Builder(mContext)
                                .setTitle("通知")
                                .setMessage("是否开启定位权限")
                                .setPositiveButton(getResources().getString(R.string.confirm),
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialogInterface,
                                                    int i) {
                                                Intent gpsIntent = new Intent(
                                                        Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                                startActivityForResult(gpsIntent, TYPE_LOCATION);
                                                dialogInterface.dismiss();
                                            }
                                        })
                                .setNegativeButton(getResources().getString(R.string.cancel),
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialogInterface,
                                                    int i) {
                                                callback.failure(type);
                                                dialogInterface.dismiss();
                                            }
                                        })
                                .setCancelable(false)
                                .show();
                    } else {
                        if (mLocationShowDialog) {
                            showsDialog();
                        }
                        // The query runs only once permission is granted; when it is denied, a
                        // toast may be shown and the callback is told of the failure.
                        verifyPermissions(TYPE_GEO, new Runnable() {
                            @Override
                            public void run() {
                                queryLocationPosition(type, callback);
                            }
                        }, () -> callback.failure(type));
                    }
                } catch (Throwable e) {
                    // Any exception while checking the provider or building the dialog reports
                    // failure to the callback before it is logged.
                    callback.failure(type);
                    Log.e(e);
                }
            }
        } catch (Throwable throwable) {
            Log.e(throwable);
        }
    }

    /**
     * One-callback form: a denial only shows the optional toast and runs nothing else.
     */
    protected void verifyPermissions(int type, final Runnable caller) {
        verifyPermissions(type, caller, null);
    }

    private void verifyPermissions(int type, final Runnable caller, final Runnable denied) {
        try {
            // With a null caller nothing is requested, but the type is still logged.
            if (null != caller) {
                String[] permissions = {
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS,
                };
                requestPermissions(PERMISSION, new OnPermissionsListener() {
                    @Override
                    public void onPermissionDenied() {
                        try {
                            if (mPermissionTipsState) {
                                showToast("请先授予应用权限");
                            }
                            if (null != denied) {
                                denied.run();
                            }
                        } catch (Throwable throwable) {
                            Log.e(throwable);
                        }
                    }

                    @Override
                    public void onPermissionGranted() {
                        try {
                            caller.run();
                        } catch (Throwable throwable) {
                            Log.e(throwable);
                        }
                    }
                }, permissions);
            }
            Log.e(String.format("Location -> %s", type));
        } catch (Throwable throwable) {
            Log.e(throwable);
        }
    }

    public void searchNearby(
            final String keyword,
            final int radius,
            final int pageCapacity,
            final OnGetPoiSearchResultListener listener) {
        // Uses the coordinates from the last stored location.
        searchNearby(keyword, radius, pageCapacity, mLatitude, mLongitude, listener);
    }

    protected void searchNearby(
            final String keyword,
            final int radius,
            final int pageCapacity,
            final double latitude,
            final double longitude,
            final OnGetPoiSearchResultListener listener) {
        verifyPermissions(TYPE_SEARCH_NEARBY, () -> searchNearbyHide(
                keyword,
                radius,
                pageCapacity,
                latitude,
                longitude,
                listener));
    }

    private void searchNearbyHide(
            String keyword,
            int radius,
            int pageCapacity,
            double latitude,
            double longitude,
            OnGetPoiSearchResultListener listener) {
        try {
            // The search is skipped for a keyword that StringHandler.isEmpty rejects or for a null
            // listener. A radius of 0 or less becomes 1000 and a pageCapacity of 0 or less becomes
            // 10; for example, radius -5 and capacity 0 search within 1000 with 10 results per
            // page.
            if (!StringHandler.isEmpty(keyword) && null != listener) {
                // A new PoiSearch instance is created on each call.
                PoiSearch poiSearch = PoiSearch.newInstance();
                poiSearch.setOnGetPoiSearchResultListener(listener);
                PoiNearbySearchOption option = new PoiNearbySearchOption();
                option.location(new LatLng(latitude, longitude));
                option.radius(radius <= 0 ? 1000 : radius);
                option.pageCapacity(pageCapacity <= 0 ? 10 : pageCapacity);
                option.keyword(keyword);
                poiSearch.searchNearby(option);
            }
        } catch (Throwable throwable) {
            Log.e(throwable);
        }
    }

    public void getGeo(
            final int radius,
            final int pageNum,
            final int pageSize,
            final OnGetGeoCoderResultListener listener) {
        getGeo(radius, pageNum, pageSize, mLatitude, mLongitude, listener);
    }

    protected void getGeo(
            final int radius,
            final int pageNum,
            final int pageSize,
            final double latitude,
            final double longitude,
        final OnGetGeoCoderResultListener listener) {
        verifyPermissions(TYPE_GEO, () -> getGeoHide(
                radius,
                pageNum,
                pageSize,
                latitude,
                longitude,
                listener));
    }

    private void getGeoHide(
            final int radius,
            final int pageNum,
            final int pageSize,
            final double latitude,
            final double longitude,
            final OnGetGeoCoderResultListener listener) {
        if (null != listener) {
            try {
                GeoCoder geoCoder = GeoCoder.newInstance();
                geoCoder.setOnGetGeoCodeResultListener(listener);
                // A pageSize of 0 or less becomes 10, but radius and pageNum are passed on
                // unchanged.
                geoCoder.reverseGeoCode(
                    new ReverseGeoCodeOption()
                        .location(new LatLng(latitude, longitude))
                        .pageSize(pageSize <= 0 ? 10 : pageSize)
                        .pageNum(pageNum)
                        .radius(radius));
            } catch (Throwable throwable) {
                Log.e(throwable);
            }
        }
    }

    public void getPoiSearch(
            final String keyword,
            final String city,
            final int pageNum,
            final int pageCapacity,
            final OnGetPoiSearchResultListener listener) {
        verifyPermissions(TYPE_POI_SEARCH, () -> getPoiSearchHide(keyword, city, pageNum, pageCapacity, listener));
    }

    private void getPoiSearchHide(
            final String keyword,
            final String city,
            final int pageNum,
            final int pageCapacity,
            final OnGetPoiSearchResultListener listener) {
        if (null != listener) {
            try {
                PoiSearch poiSearch = PoiSearch.newInstance();
                poiSearch.setOnGetPoiSearchResultListener(listener);
                // A null city or keyword becomes an empty string through convert, and a
                // pageCapacity of 0 or less becomes 10.
                poiSearch.searchInCity(
                    new PoiCitySearchOption()
                        .cityLimit(false)
                        .city(convert(city))
                        .keyword(convert(keyword))
                        .pageCapacity(pageCapacity <= 0 ? 10 : pageCapacity)
                        .pageNum(pageNum));
            } catch (Throwable throwable) {
                Log.e(throwable);
            }
        }
    }

    public void getPoiSearchInBound(
            final String keyword,
            final int pageNum,
            final int pageCapacity,
            final OnGetPoiSearchResultListener listener) {
        verifyPermissions(TYPE_POI_SEARCH_IN_BOUND, () -> getPoiSearchInBoundHide(keyword, pageNum, pageCapacity, listener));
    }

    private void getPoiSearchInBoundHide(
            final String keyword,
            final int pageNum,
            final int pageCapacity,
            final OnGetPoiSearchResultListener listener) {
        if (null != listener) {
            try {
                PoiSearch poiSearch = PoiSearch.newInstance();
                poiSearch.setOnGetPoiSearchResultListener(listener);
                // Searches a fixed rectangle with latitude/longitude corners (3.31, 73.29) and
                // (53.33, 135.2), whatever the current location is.
                LatLngBounds bounds = new LatLngBounds.Builder().include(new LatLng(3.31, 73.29)).include(new LatLng(53.33, 135.2)).build();
                poiSearch.searchInBound(
                    new PoiBoundSearchOption()
                        .keyword(convert(keyword))
                        .bound(bounds)
                        .pageCapacity(pageCapacity <= 0 ? 10 : pageCapacity)
                        .pageNum(pageNum));
            } catch (Throwable throwable) {
                Log.e(throwable);
            }
        }
    }

    protected <T> String convert(T value) {
        // Null gives an empty string; any other value goes through String.valueOf, so 12 becomes
        // "12".
        return null == value ? "" : String.valueOf(value);
    }

    /**
     * 是否隐藏进入页面定位显示的对话框
     */
    public LocationActivity setLocationHideDialog(boolean tips) {
        mLocationHideDialog = tips;
        return this;
    }

    /**
     * 是否显示进入页面定位显示的对话框
     */
    public LocationActivity setLocationShowDialog(boolean dialog) {
        mLocationShowDialog = dialog;
        return this;
    }

    private boolean storeLocation(BDLocation location) {
        boolean success = null != location;
        // Each put also assigns mLongitude, mLatitude and mJSON. An exception partway is only
        // logged: keys written before it stay written, and the method still returns true.
        if (success) {
            try {
                SharedPrefsHelper.putValue("location_city", location.getCity());
                SharedPrefsHelper.putValue("location_longitude", mLongitude = location.getLongitude());
                SharedPrefsHelper.putValue("location_latitude", mLatitude = location.getLatitude());
                SharedPrefsHelper.putValue("location_json", mJSON = (new Gson()).toJson(location));
            } catch (Throwable throwable) {
                Log.e(throwable);
            }
        }
        return success;
    }

    /**
     * 是否在进入页面时执行定位，默认true
     */
    protected boolean hasLocation() {
        return true;
    }
}
