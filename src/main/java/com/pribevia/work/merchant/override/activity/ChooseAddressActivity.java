/*
 * Lets the user pick a shop address from map places and returns it to the caller. Once the base
 * location activity reports a position, the places near it are loaded; typing in the keyword box
 * searches places by keyword in the current city instead. Both paths share mList, mPageNum and
 * mPageSize. Page 0 replaces the list and later pages, fetched by load-more, are appended. Each
 * result handler turns PoiInfo entries into AddressBean rows for AddressAdapter. Tapping a row
 * puts that bean in the result Intent under "address" and closes the screen.
 */
package com.pribevia.work.merchant.override.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.adapter.AddressAdapter;
import com.pribevia.work.merchant.override.api.bean.origin.AddressBean;
import com.pribevia.work.merchant.override.base.LocationActivity;
import com.pribevia.work.merchant.override.handler.StringHandler;
import com.pribevia.work.merchant.override.helper.IntentHelper;
import com.pribevia.work.merchant.override.helper.Log;
import com.pribevia.work.merchant.override.helper.ResourcesHelper;
import com.pribevia.work.merchant.override.helper.ViewHelper;
import com.pribevia.work.merchant.override.widget.MultipleTitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * The fields without modifiers are assigned by ChooseAddressActivity$$ViewBinder and are used from
 * initData onward.
 */
public class ChooseAddressActivity extends LocationActivity {

    View root_container;

    MultipleTitleBar mtb_title;

    EditText etKeyword;

    ImageView ivClear;

    TextView tvNoData;

    RecyclerView recyclerView;

    SmartRefreshLayout refreshLayout;

    /**
     * City that scopes keyword searches; it is read from the intent extra and replaced by the city
     * of each location fix.
     */
    private String mCity;
    private AddressAdapter mAdapter;
    private List<AddressBean> mList = new ArrayList<>();
    /**
     * Zero-based page index, reset to 0 by text changes and refresh and incremented by load-more
     * before the next request.
     */
    private int mPageNum;
    /**
     * Page size passed to both searches; half of it, 10, is also the threshold below which a page
     * is treated as the last.
     */
    private int mPageSize = 20;

    @Override
    public void initSetting() {
        try {
            super.initSetting();
            mCity = IntentHelper.getValue(getIntent(), "location_city");
            // StringHandler.defVal supplies a fixed city name as the default for the
            // "location_city" extra.
            mCity = StringHandler.defVal(mCity, "北京市");
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    @Override
    public int getContentViewId() {
        // The status bar is made transparent here, and initData pads root_container so the content
        // clears it.
        setStatusColor(Color.TRANSPARENT);
        return R.layout.activity_choose_address;
    }

    @Override
    public void initData() {
        // Padding is three quarters of the status bar height: a 100 px bar gives 75 px, with the
        // float product cut to an int.
        ViewHelper.setPadding(root_container, (int) (ViewHelper.getStatusHeight() * 0.75F));
        mtb_title.setLeftImage(R.mipmap.icon_left)
                .setTitle("选择店铺地址", ResourcesHelper.getDimension(R.dimen.sp_17), Color.parseColor("#333333"))
                .setRightOneImage(R.mipmap.refresh);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setNestedScrollingEnabled(false);
        mAdapter = new AddressAdapter(R.layout.item_address, mList);
        recyclerView.setAdapter(mAdapter);
        // Position i indexes mList, the list the adapter was built with, so the tapped row is sent
        // back as the "address" extra with RESULT_OK.
        mAdapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
            Intent intent = new Intent();
            intent.putExtra("address", mList.get(i));
            setResult(RESULT_OK, intent);
            finish();
        });
        // Load-more advances the page first, then repeats the search that matches the box: nearby
        // places when the trimmed keyword is empty, a keyword search otherwise.
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            mPageNum = mPageNum + 1;
            String keyword = etKeyword.getText().toString().trim();
            if (TextUtils.isEmpty(keyword)) {
                getAllPoi();
            } else {
                getPoiByKeyword(keyword);
            }
        });
        etKeyword.setOnEditorActionListener((textView, actionId, event) -> {
            // Search, send, or an action id equal to KEYCODE_ENTER runs the keyword search and
            // consumes the event; blank text or any other action returns false so default handling
            // runs.
            if (actionId == EditorInfo.IME_ACTION_SEARCH
                    || actionId == EditorInfo.IME_ACTION_SEND
                    || actionId == KeyEvent.KEYCODE_ENTER) {
                try {
                    String keyword = String.valueOf(textView.getText());
                    if (!StringHandler.isEmpty(keyword)) {
                        getPoiByKeyword(keyword);
                        return true;
                    }
                } catch (Throwable e) {
                    Log.e(e);
                }
            }
            return false;
        });
        etKeyword.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence text, int i1, int i2, int i3) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }

            // Each edit shows the clear icon only for non-empty text, reopens load-more and
            // restarts at page 0 with a keyword search or the nearby list, so emptying the box
            // brings the nearby list back.
            @Override
            public void onTextChanged(CharSequence text, int i1, int i2, int i3) {
                try {
                    ivClear.setVisibility(text.length() > 0 ? View.VISIBLE : View.GONE);
                    refreshLayout.setNoMoreData(false);
                    mPageNum = 0;
                    if (text.length() > 0) {
                        getPoiByKeyword(String.valueOf(text));
                    } else {
                        getAllPoi();
                    }
                } catch (Throwable e) {
                    Log.e(e);
                }
            }
        });
    }

    @Override
    public void successful(int what, BDLocation location) {
        // Each location fix replaces mCity, so later keyword searches use the located city, and
        // reloads nearby places at the current page.
        super.successful(what, location);
        mCity = location.getCity();
        getAllPoi();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_clear:
                // Only non-blank text is cleared; the text watcher then resets paging and reloads
                // the nearby places.
                if (!TextUtils.isEmpty(etKeyword.getText().toString().trim())) {
                    etKeyword.setText("");
                }
                break;
            case R.id.tv_refresh:
                // This setText also passes through the text watcher; paging is reset and the
                // nearby list is requested here as well.
                etKeyword.setText("");
                mPageNum = 0;
                getAllPoi();
                break;
        }
    }

    private void getAllPoi() {
        // getGeo gets the current page and size; the places arrive in onGetReverseGeoCodeResult,
        // and a forward geocode result only closes the dialog.
        getGeo(1000, mPageNum, mPageSize, new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
                dismissDialog();
            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
                try {
                    dismissDialog();
                    if (result != null) {
                        ReverseGeoCodeResult.AddressComponent addressDetail = result.getAddressDetail();
                        // Province, city and district are read once from the reverse geocode and
                        // stamped on every place of the page; without address detail all three are
                        // empty strings.
                        String city = addressDetail == null ? "" : addressDetail.city;
                        String province = addressDetail == null ? "" : addressDetail.province;
                        String area = addressDetail == null ? "" : addressDetail.district;
                        Log.e(String.format("%s -> %s -> %s", province, city, area));
                        List<PoiInfo> poiList = result.getPoiList();
                        if (poiList != null && poiList.size() > 0) {
                            // Page 0 replaces the earlier rows so a new search or refresh does not
                            // mix with old results; later pages append.
                            if (mPageNum == 0) {
                                mList.clear();
                            }
                            for (PoiInfo address : poiList) {
                                if (address == null) {
                                    continue;
                                }
                                String baseName = address.address;
                                String name = address.name;
                                AddressBean bean = new AddressBean();
                                bean.fullname = name;
                                bean.address = baseName;
                                bean.province_name = province;
                                bean.city_name = city;
                                bean.district_name = area;
                                // For example, province "P", city "C" and district "D" give
                                // address_city "PCD".
                                bean.address_city = bean.province_name + bean.city_name + bean.district_name;
                                LatLng location = address.location;
                                // Without a location, latitude and longitude keep whatever values
                                // the new bean starts with.
                                if (location != null) {
                                    bean.latitude = String.valueOf(location.latitude);
                                    bean.longitude = String.valueOf(location.longitude);
                                }
                                mList.add(bean);
                            }
                            // An empty keyword is passed to the adapter because this list comes
                            // from no search term.
                            mAdapter.setKeyWord("");
                            mAdapter.notifyDataSetChanged();
                            if (!mList.isEmpty() && mPageNum == 0) {
                                recyclerView.smoothScrollToPosition(0);
                            }
                            // With a page size of 20, a page of 9 places (fewer than 10) ends
                            // paging, while 10 or more leaves load-more open.
                            if (poiList.size() < mPageSize / 2) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                refreshLayout.finishLoadMore();
                            }
                            tvNoData.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                        } else {
                            // An empty page ends paging; the no-data view replaces the list only
                            // on page 0, so rows loaded earlier stay visible on later pages.
                            refreshLayout.finishLoadMoreWithNoMoreData();
                            if (mPageNum == 0) {
                                tvNoData.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        // A null result finishes the load without marking no more data, so
                        // load-more can be tried again.
                        refreshLayout.finishLoadMore();
                        if (mPageNum == 0) {
                            tvNoData.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        }
                    }
                } catch (Throwable e) {
                    // Any failure while building the rows is logged and then handled like a null
                    // result.
                    Log.e(e.toString());
                    if (mPageNum == 0) {
                        tvNoData.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    }
                    refreshLayout.finishLoadMore();
                }
            }
        });
    }

    private void getPoiByKeyword(String keyword) {
        try {
            // Searches the keyword within mCity at the current page; only onGetPoiResult acts, and
            // the detail and indoor callbacks do nothing.
            getPoiSearch(keyword, mCity, mPageNum, mPageSize, new OnGetPoiSearchResultListener() {

                @Override
                public void onGetPoiResult(PoiResult poiResult) {
                    dismissDialog();
                    if (poiResult != null) {
                        List<PoiInfo> list = poiResult.getAllPoi();
                        if (list != null && list.size() > 0) {
                            if (mPageNum == 0) {
                                mList.clear();
                            }
                            for (PoiInfo address : list) {
                                if (address == null) {
                                    continue;
                                }
                                String baseName = address.address;
                                String name = address.name;
                                AddressBean bean = new AddressBean();
                                bean.fullname = name;
                                bean.address = baseName;
                                // Province and city pass through convert; when the name contains
                                // "市" anywhere, its last character is dropped, so a four-character
                                // name becomes three.
                                String province = convert(address.province);
                                if (province.contains("市")) {
                                    province = province.substring(0, province.length() - 1);
                                }
                                bean.province_name = province;
                                String city = convert(address.city);
                                if (city.contains("市")) {
                                    city = city.substring(0, city.length() - 1);
                                }
                                bean.city_name = city;
                                // The district comes from the place itself, whereas the nearby
                                // list takes it from the reverse geocode.
                                bean.district_name = address.area;
                                bean.address_city = bean.province_name + bean.city_name + bean.district_name;
                                LatLng location = address.location;
                                if (location != null) {
                                    bean.latitude = String.valueOf(location.latitude);
                                    bean.longitude = String.valueOf(location.longitude);
                                }
                                mList.add(bean);
                            }
                            // The search keyword is handed to the adapter along with the rows.
                            mAdapter.setKeyWord(keyword);
                            mAdapter.notifyDataSetChanged();
                            if (!mList.isEmpty() && mPageNum == 0) {
                                recyclerView.smoothScrollToPosition(0);
                            }
                            // This is the same end-of-paging rule as the nearby list: fewer than
                            // mPageSize / 2 places marks no more data.
                            if (list.size() < mPageSize / 2) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                refreshLayout.finishLoadMore();
                            }
                            tvNoData.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                        } else {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                            if (mPageNum == 0) {
                                tvNoData.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        refreshLayout.finishLoadMore();
                        if (mPageNum == 0) {
                            tvNoData.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        }
                    }
                }

                @Override
                public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

                }

                @Override
                public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {

                }

                @Override
                public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

                }

            });
        } catch (Throwable e) {
            // Errors raised while starting the search are only logged; the dialog and the
            // load-more state are left as they are.
            Log.e(e.toString());
        }
    }

}
