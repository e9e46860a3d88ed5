/*
 * Downloads "/city.json" from the server and parses it with Gson into nested CityJsonBean lists.
 * It flattens them into three index-aligned lists for a province, city and district picker, and
 * reports the chosen names and pid codes to an OnSelectedListener. The constructor starts the
 * download. While the lists are empty, showAddressWindow sets mShowing so the response opens the
 * picker later, and mLoading blocks a second download while one is running. The flags are cleared
 * after success, error, a parse failure or an offline check, so a later call can retry.
 */
package com.pribevia.work.merchant.override.helper;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.pribevia.work.merchant.IntrepidApplication;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.api.ServerHelper;
import com.pribevia.work.merchant.override.api.bean.origin.CityJsonBean;
import com.pribevia.work.merchant.override.handler.ToastHandler;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 地址选择辅助库
 */
public class AddressJsonHelper {

    private final Context mContext;   // 上下文

    /**
     * One bean type serves all three levels: a province's city field lists its cities, and each
     * city's city field lists its districts.
     */
    private final List<CityJsonBean> options1Items = new ArrayList<>();   // 省类

    /**
     * The lists are final and only appended to, so loaded data stays for the life of the helper.
     */
    private final List<List<CityJsonBean>> options2Items = new ArrayList<>();   // 市类

    private final List<List<List<CityJsonBean>>> options3Items = new ArrayList<>();   // 区类

    private OptionsPickerView<CityJsonBean> mPickerView;   // 地址弹窗视图

    /**
     * Temporary holders for one selection: names go back to "" after the listener runs, while ids
     * keep their last values.
     */
    private String mProvince = "";   // 省

    private String mCity = "";   // 市

    private String mArea = "";   // 区

    private String mProvinceId = "0";   // 省id

    private String mCityId = "0";   // 市id

    private String mAreaId = "0";   // 区id

    private boolean mLoading;   // 加载中

    private boolean mShowing;   // 显示加载中

    private View mView;   // 之前的View

    private OnSelectedListener onSelectedListener;


    public AddressJsonHelper(Context context) {
        mContext = context;
        queryAreaJson();
    }

    public AddressJsonHelper setonSelectedListener(OnSelectedListener onSelectedListener) {
        this.onSelectedListener = onSelectedListener;
        return this;
    }

    public AddressJsonHelper() {
        this(IntrepidApplication.getTopActivity());
    }

    public void onLoadRemoteData() {
        try {
            // Downloads again only while nothing has loaded, such as after an offline or failed
            // first attempt.
            if (options1Items.isEmpty()) queryAreaJson();
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    public AddressJsonHelper showAddressWindow(View view) {
        try {
            mView = view;   // 给予标识
            mShowing = true;   // 标记总弹窗显示需求
            // If a download is already running, queryAreaJson returns at once, but mShowing stays
            // set so that download opens the picker.
            if (options1Items.isEmpty()) queryAreaJson();   // 查询省市区
            else showAddressDialog(view);   // 启动
        } catch (Throwable e) {
            Log.e(e);
        }
        return this;
    }


    /**
     * 查询区域
     */
    private void queryAreaJson() {
        try {
            // Set before the network check so a call made during a running download stops here.
            if (mLoading) return;
            else mLoading = true;
            if (!NetworkHelper.hasConnected()) {
                ToastHandler.builder.display(StringHelper.getNetworkString());
                // Offline, nothing is fetched and a pending show is cancelled as well.
                mLoading = mShowing = false;
                return;
            }
            // Fetches the file as raw text; parsing happens in the success callback.
            OkGo.<String>get(ServerHelper.buildServer("/city.json"))    // 组合省市区
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String response, Call call, Response resp) {
                            try {
                                // A malformed body makes Gson throw; the catch logs it and the
                                // flag reset after it still runs.
                                List<CityJsonBean> data = new Gson().fromJson(response, new TypeToken<List<CityJsonBean>>() {
                                }.getType());
                                // A null or empty result leaves the lists empty, so a later
                                // showAddressWindow or onLoadRemoteData downloads again.
                                if (data != null && !data.isEmpty()) {
                                    options1Items.addAll(data);
                                    for (CityJsonBean item : options1Items) {
                                        List<CityJsonBean> options2Item = new ArrayList<>();
                                        List<List<CityJsonBean>> options3Item = new ArrayList<>();
                                        List<CityJsonBean> cities = item.city;
                                        // A province with no cities still gets empty city and
                                        // district lists, keeping options2Items and options3Items
                                        // the same length as options1Items.
                                        if (cities != null && !cities.isEmpty()) {
                                            for (CityJsonBean itemOfCity : cities) {
                                                options2Item.add(itemOfCity);
                                                List<CityJsonBean> districts = itemOfCity.city;
                                                // A city with no districts adds an empty entry, so
                                                // options3Item stays the same length as options2Item
                                                // and its indices line up with the city indices.
                                                if (districts != null && !districts.isEmpty()) {
                                                    options3Item.add(new ArrayList<>(districts));
                                                } else {
                                                    options3Item.add(new ArrayList<>());
                                                }
                                            }
                                        }
                                        options2Items.add(options2Item);
                                        options3Items.add(options3Item);
                                    }
                                    // Replays a show requested during the download; the lists are
                                    // filled now, so this reaches showAddressDialog.
                                    if (mShowing && mView != null) showAddressWindow(mView);
                                }
                            } catch (Throwable e) {
                                Log.e(e);   // 其可能是由于空指针抛出
                            }
                            // Runs after both the normal path and the catch, so the flags never
                            // stay set once a response arrives.
                            mLoading = mShowing = false;
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            // After the base handler runs, the flags are cleared so a later call
                            // can retry.
                            super.onError(call, response, e);
                            mLoading = mShowing = false;
                        }
                    });
        } catch (Throwable e) {
            mLoading = mShowing = false;
            Log.e(e);
        }
    }

    public interface OnSelectedListener {
        void onSelected(String province, String city, String district, String provinceCode, String cityCode, String districtCode);
    }


    /**
     * @param view 依附控件
     */
    private void showAddressDialog(View view) {
        // Any failure while building or showing the picker is only logged.
        try {
            SystemHelper.hideSoftKeyboard(view);
            // The soft keyboard and navigation keys stay hidden while the picker shows; confirm,
            // cancel and dismiss each restore them.
            VirtualHelper.hideVirtualKey();
            // Built once and reused, so setPicker runs only on the first show.
            if (mPickerView == null) {
                //条件选择器
                mPickerView = new OptionsPickerBuilder(mContext, (options1, option2, options3, v) -> {
                    //返回的分别是三个级别的选中位置
                    mProvince = options1Items.get(options1).getPickerViewText();
                    mCity = options2Items.get(options1).get(option2).getPickerViewText();
                    // A city with no districts has an empty list, so no district is picked for it.
                    List<CityJsonBean> areas = options3Items.get(options1).get(option2);
                    // For a city with no districts, options3 of 0 falls outside the empty list, so
                    // hasArea is false and the area gives name "" and id "0".
                    boolean hasArea = options3 >= 0 && options3 < areas.size();
                    mArea = hasArea ? areas.get(options3).getPickerViewText() : "";
                    // All three ids come from each bean's pid field.
                    mProvinceId = options1Items.get(options1).pid;
                    mCityId = options2Items.get(options1).get(option2).pid;
                    mAreaId = hasArea ? areas.get(options3).pid : "0";
                    if (onSelectedListener != null) {
                        onSelectedListener.onSelected(mProvince, mCity, mArea, mProvinceId, mCityId, mAreaId);
                    }
                    mProvince = mCity = mArea = "";
                }).setLayoutRes(R.layout.pickerview_custom_options, v -> {
                    TextView tvConfirm = v.findViewById(R.id.tv_confirm);
                    TextView tvCancel = v.findViewById(R.id.tv_cancel);
                    tvConfirm.setOnClickListener(v1 -> {
                        // returnData sends the current wheel positions to the lambda above before
                        // closing; cancel only closes, so nothing is reported.
                        mPickerView.returnData();
                        mPickerView.dismiss();
                        VirtualHelper.showVirtualKey();
                    });
                    tvCancel.setOnClickListener(v2 -> {
                        mPickerView.dismiss();
                        VirtualHelper.showVirtualKey();
                    });
                }).build();
                // Restores the navigation keys however else the picker closes.
                mPickerView.setOnDismissListener(o -> VirtualHelper.showVirtualKey());
                mPickerView.setPicker(options1Items, options2Items, options3Items);//三级选择器
            }
            mPickerView.show();
        } catch (Throwable e) {
            Log.e(e);   // 其可能是由于空指针抛出
        }
    }
}
