/*
 * Loads a province, city and district list from the server and shows it in a three-level picker,
 * passing the chosen names and codes to an OnSelectedListener. The constructor starts the request.
 * While the list is still empty, showAddressWindow sets mShowing instead, so the response handler
 * opens the picker once the data arrives. mLoading keeps a second request from starting while one
 * is in flight, and both flags are cleared on every outcome so a later call can retry.
 */
package com.pribevia.work.merchant.override.helper;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.lzy.okgo.OkGo;
import com.pribevia.work.merchant.IntrepidApplication;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.api.RequestHelper;
import com.pribevia.work.merchant.override.api.ServerHelper;
import com.pribevia.work.merchant.override.api.bean.origin.AreaBean;
import com.pribevia.work.merchant.override.api.bean.origin.CityBean;
import com.pribevia.work.merchant.override.api.bean.origin.DistrictBean;
import com.pribevia.work.merchant.override.api.bean.resp.AreaListRespBean;
import com.pribevia.work.merchant.override.callback.Callback;

import java.util.ArrayList;
import java.util.List;

/**
 * 地址选择辅助库
 */
public class AddressHelper {

    private final Context mContext;   // 上下文

    /**
     * Parallel by index: options2Items.get(i) holds the cities of options1Items.get(i), and
     * options3Items.get(i).get(j) the districts of city j of that province.
     */
    private List<AreaBean> options1Items = new ArrayList<>();   // 省类

    private List<ArrayList<CityBean>> options2Items = new ArrayList<>();   // 市类

    private List<ArrayList<ArrayList<DistrictBean>>> options3Items = new ArrayList<>();   // 区类

    private OptionsPickerView mPickerView;   // 地址弹窗视图

    /**
     * These name and id fields only carry one selection to the listener; the names are reset to ""
     * afterwards, while the ids keep their last values.
     */
    private String mProvince = "";   // 省

    private String mCity = "";   // 市

    private String mArea = "";   // 区

    private String mProvinceId = "0";   // 省id

    private String mCityId = "0";   // 市id

    private String mAreaId = "0";   // 区id

    private boolean mLoading;   // 加载中

    private boolean mShowing;   // 显示加载中

    /**
     * Kept so the picker can be opened for this view once a pending request finishes.
     */
    private View mView;   // 之前的View

    private OnSelectedListener onSelectedListener;


    public AddressHelper(Context context) {
        mContext = context;
        queryArea();
    }

    public AddressHelper setonSelectedListener(OnSelectedListener onSelectedListener){
        this.onSelectedListener = onSelectedListener;
        return this;
    }

    public AddressHelper() {
        this(IntrepidApplication.getTopActivity());
    }

    public void onLoadRemoteData() {
        try {
            // Fetches again only while nothing has loaded, such as after an offline or failed
            // first attempt.
            if (options1Items.isEmpty()) queryArea();
        } catch (Throwable e) {
            Log.e(e.toString());   // 其可能是由于空指针抛出
        }
    }

    public AddressHelper showAddressWindow(View view) {
        try {
            mView = view;   // 给予标识
            mShowing = true;   // 标记总弹窗显示需求
            // If a request is already running, queryArea returns at once, but mShowing stays set
            // so that running request opens the picker.
            if (options1Items.isEmpty()) queryArea();   // 查询省市区
            else showAddressDialog(view);   // 启动
        } catch (Throwable e) {
            Log.e(e.toString());   // 其可能是由于空指针抛出
        }
        return this;
    }


    /**
     * 查询区域
     */
    private void queryArea() {
        try {
            // Set before the network check so that a call made during an in-flight request stops
            // here instead of sending a second one.
            if (mLoading) return;
            else mLoading = true;
            if (!NetworkHelper.hasConnected()) {
                Toast.makeText(mContext, StringHelper.getNetworkString(), Toast.LENGTH_SHORT).show();
                // Without a connection no request is sent, and a pending show is cancelled as
                // well.
                mLoading = mShowing = false;
                return;
            }
            RequestHelper.execute(OkGo.<AreaListRespBean>post(ServerHelper.buildServer("/HuiLife_Api/MerchantSideA/UserAddressCity.php"))
                    .tag(mContext), new Callback<AreaListRespBean, Throwable>() {

                @Override
                public void onSuccessful(AreaListRespBean response) {
                    try {
                        // The response first goes to StatusHandler.statusCodeHandler. Only when
                        // that returns false and data is non-null does the list replace
                        // options1Items, and the nested lists are built only if it is not empty.
                        if (!StatusHandler.statusCodeHandler(mContext, response) && response != null
                                && response.data != null && !(options1Items = response.data).isEmpty()) {
                            for (int i = 0; i < options1Items.size(); i++) {
                                ArrayList<CityBean> options2ItemAree = new ArrayList<>();
                                ArrayList<ArrayList<DistrictBean>> options3ItemAree = new ArrayList<>();
                                // City j of a province goes to position j of its city list, and
                                // its districts to position j of the district lists, keeping all
                                // three levels aligned.
                                for (int j = 0; j < options1Items.get(i).city.size(); j++) {/*--该省的城市列表（第二级）--*/
                                    CityBean options2Item = options1Items.get(i).city.get(j);
                                    options2ItemAree.add(options2Item);
                                    ArrayList<DistrictBean> options3Item = new ArrayList<>();/*--该城市的所有地区列表--*/
                                    for (DistrictBean districtBean : options1Items.get(i).city.get(j).area) {
                                        options3Item.add(districtBean);
                                    }
                                    options3ItemAree.add(options3Item);
                                }
                                options2Items.add(options2ItemAree);
                                options3Items.add(options3ItemAree);
                            }
                            // Replays a show requested while loading; options1Items is now filled,
                            // so this call reaches showAddressDialog.
                            if (mShowing && mView != null) showAddressWindow(mView);
                        }
                    } catch (Throwable e) {
                        // An exception while building the lists is only logged; the flags below
                        // are still cleared.
                        Log.e(e.toString());   // 其可能是由于空指针抛出
                    }
                    mLoading = mShowing = false;
                }

                @Override
                public void onFailure(Throwable throwable) {
                    // The option lists are left as they were, so the next showAddressWindow or
                    // onLoadRemoteData sends the request again.
                    mLoading = mShowing = false;
                    Log.e(throwable.toString());
                }
            });
        } catch (Throwable e) {
            mLoading = mShowing = false;
            Log.e(e.toString());   // 其可能是由于空指针抛出
        }
    }

    public interface OnSelectedListener{
        void onSelected(String province, String city, String district, String provinceCode, String cityCode, String districtCode);
    }


    /**
     * @param view 依附控件
     */
    private void showAddressDialog(View view) {
        // The soft keyboard and navigation keys are hidden while the picker shows; confirm, cancel
        // and dismiss all call showVirtualKey to bring them back.
        SystemHelper.hideSoftKeyboard(view);
        VirtualHelper.hideVirtualKey();
        // The picker and its option data are set up only on the first show; later calls reuse the
        // same view.
        if (mPickerView == null) {
            //条件选择器
            mPickerView = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    mProvince = options1Items.get(options1).getPickerViewText();
                    mCity = options2Items.get(options1).get(option2).getPickerViewText();
                    List<DistrictBean> districts = options3Items.get(options1).get(option2);
                    // A city with an empty district list gives an empty area name and area id "0".
                    // Province and city ids come from code, the district id from id.
                    mArea = districts.isEmpty() ? "" : districts.get(options3).getPickerViewText();
                    mProvinceId = options1Items.get(options1).code;
                    mCityId = options2Items.get(options1).get(option2).code;
                    mAreaId = districts.isEmpty() ? "0" : districts.get(options3).id;
                    if(onSelectedListener!=null){
                        onSelectedListener.onSelected(mProvince,mCity,mArea,mProvinceId,mCityId,mAreaId);
                    }
                    mProvince = mCity = mArea = "";
                }
            }).setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
                @Override
                public void customLayout(View v) {
                    TextView tvConfirm = v.findViewById(R.id.tv_confirm);
                    TextView tvCancel = v.findViewById(R.id.tv_cancel);
                    tvConfirm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // returnData hands the current wheel positions to the select listener
                            // above before closing; cancel only closes, so nothing is reported.
                            mPickerView.returnData();
                            mPickerView.dismiss();
                            VirtualHelper.showVirtualKey();
                        }
                    });
                    tvCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mPickerView.dismiss();
                            VirtualHelper.showVirtualKey();
                        }
                    });
                }
            }).build();
            // Restores the navigation keys however else the picker closes.
            mPickerView.setOnDismissListener(o -> VirtualHelper.showVirtualKey());
            mPickerView.setPicker(options1Items, options2Items, options3Items);//三级选择器
        }
        mPickerView.show();
    }
}
