/*
 * Loads a province, city and district tree from the server and lets the user pick one entry from
 * each level in a three-column OptionsPickerView, reporting names and codes through
 * OnSelectedListener. Construction starts the request at once. If the data is still empty,
 * showWindow starts a load and records the request in mShowing and mView, so the success callback
 * can reopen the picker. mLoading stops a second request from starting while one is in flight, and
 * each exit from the request clears both flags. The three option lists are parallel: index i of
 * the second and third lists belongs to province i.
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
import com.lzy.okgo.request.PostRequest;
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
 * 地区选择助手类
 */
public class ProductCategoryHelper {

    private final Context mContext;
    /**
     * True from the moment a request starts until it succeeds, fails or cannot be sent;
     * queryCategory does nothing while it is set.
     */
    private boolean mLoading;
    /**
     * Set by showWindow so that a load finishing later knows to open the picker for mView.
     */
    private boolean mShowing;
    private View mView;
    private OptionsPickerView mPickerView;
    private List<AreaBean> options1Items = new ArrayList<>();
    /**
     * Cities of province i at index i, matching the order of options1Items.
     */
    private List<ArrayList<CityBean>> options2Items = new ArrayList<>();
    /**
     * Districts of city j of province i at [i][j]; an inner list may be empty.
     */
    private List<ArrayList<ArrayList<DistrictBean>>> options3Items = new ArrayList<>();
    private String mProvince = "";
    private String mCity = "";
    private String mArea = "";
    /**
     * Codes start as "0"; mAreaId also falls back to "0" when the chosen city has no districts.
     */
    private String mProvinceId = "0";
    private String mCityId = "0";
    private String mAreaId = "0";
    private OnSelectedListener onSelectedListener;

    /**
     * 构造
     *
     * @param context context
     */
    public ProductCategoryHelper(Context context) {
        mContext = context;
        // The request is sent from the constructor, so the data may already be loaded by the time
        // showWindow is called.
        queryCategory();
    }

    /**
     * 监听
     *
     * @param onSelectedListener onSelectedListener
     * @return ProductCategoryHelper
     */
    public ProductCategoryHelper setonSelectedListener(OnSelectedListener onSelectedListener) {
        this.onSelectedListener = onSelectedListener;
        return this;
    }

    /**
     * 构造
     */
    public ProductCategoryHelper() {
        // Uses the activity on top at construction time as the context for toasts, request tagging
        // and the picker.
        this(IntrepidApplication.getTopActivity());
    }

    /**
     * 加载数据
     */
    public void onLoadRemoteData() {
        try {
            // Only reloads when no province list is held; a request that is still running is left
            // alone by queryCategory's guard.
            if (options1Items.isEmpty()) {
                queryCategory();
            }
        } catch (Throwable e) {
            Log.e(e.toString());
        }
    }

    /**
     * 显示窗口
     *
     * @param view view
     * @return ProductCategoryHelper
     */
    public ProductCategoryHelper showWindow(View view) {
        try {
            mView = view;
            mShowing = true;
            // With no data yet, the show is deferred: the load's success path calls showWindow
            // again with the stored view.
            if (options1Items.isEmpty()) {
                queryCategory();
            } else {
                showDialog(view);
            }
        } catch (Throwable e) {
            Log.e(e.toString());
        }
        return this;
    }

    private void queryCategory() {
        try {
            if (!mLoading) {
                mLoading = true;
                // Without a connection nothing is sent, and both flags are cleared so a later call
                // can retry.
                if (!NetworkHelper.hasConnected()) {
                    Toast.makeText(mContext, StringHelper.getNetworkString(), Toast.LENGTH_SHORT).show();
                    mShowing = mLoading = false;
                } else {
                    // 设置请求数据
                    final PostRequest<AreaListRespBean> mPostRequest =
                            OkGo.<AreaListRespBean>post(
                                    ServerHelper.buildServer("/HuiLife_Api/MerchantSideA/UserAddressCity.php"))
                                    .tag(mContext);

                    RequestHelper.execute(mPostRequest, new Callback<AreaListRespBean, Throwable>() {
                        @Override
                        public void onSuccessful(AreaListRespBean response) {
                            try {
                                // The body is only used when statusCodeHandler returns false.
                                if (!StatusHandler.statusCodeHandler(mContext, response)) {
                                    if (null != response) {
                                        // A missing data field becomes an empty list, which leaves
                                        // the picker data empty so the next showWindow or
                                        // onLoadRemoteData tries again.
                                        options1Items = null != response.data ? response.data : new ArrayList<>();
                                        if (null != options1Items && !options1Items.isEmpty()) {
                                            // 组装二级、三级选项
                                            for (int i = 0; i < options1Items.size(); i++) {
                                                ArrayList<CityBean> oItem2 = new ArrayList<>();
                                                ArrayList<ArrayList<DistrictBean>> oItem3 = new ArrayList<>();
                                                for (int j = 0; j < options1Items.get(i).city.size(); j++) {
                                                    oItem2.add(options1Items.get(i).city.get(j));
                                                    ArrayList<DistrictBean> oItem3Child = new ArrayList<>();
                                                    for (DistrictBean district : options1Items.get(i).city.get(j).area) {
                                                        oItem3Child.add(district);
                                                    }
                                                    oItem3.add(oItem3Child);
                                                }
                                                options2Items.add(oItem2);
                                                options3Items.add(oItem3);
                                            }
                                            // Reopens the deferred picker. mLoading is still true
                                            // at this point, but that does not matter because
                                            // showWindow now goes straight to showDialog.
                                            if (mShowing && mView != null) {
                                                showWindow(mView);
                                            }
                                        }

                                    }
                                }
                            } catch (Throwable e) {
                                Log.e(e.toString());
                            }
                            // Cleared after the reopen and also after a parsing error, so a bad
                            // response does not block later requests.
                            mLoading = mShowing = false;
                        }

                        @Override
                        public void onFailure(Throwable t) {
                            mLoading = mShowing = false;
                            Log.e(t.toString());
                        }
                    });

                }
            }
        } catch (Throwable e) {
            mShowing = mLoading = false;
            Log.e(e.toString());
        }
    }

    /**
     * 显示对话框
     */
    private void showDialog(View view) {
        // The keyboard and system navigation keys are hidden before showing; each way of closing
        // the picker (confirm, cancel, dismiss) shows the navigation keys again.
        SystemHelper.hideSoftKeyboard(view);
        VirtualHelper.hideVirtualKey();
        // The picker is built only once and keeps the list objects passed to setPicker, so later
        // showings reuse the data loaded before the first one.
        if (mPickerView == null) {
            mPickerView = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    mProvince = options1Items.get(options1).getPickerViewText();
                    mCity = options2Items.get(options1).get(options2).getPickerViewText();
                    // A city with no districts gives an empty list; the area name then becomes
                    // empty and its code "0" instead of indexing into the list.
                    List<DistrictBean> districts = options3Items.get(options1).get(options2);
                    mArea = districts.isEmpty() ? "" : districts.get(options3).getPickerViewText();
                    mProvinceId = options1Items.get(options1).code;
                    mCityId = options2Items.get(options1).get(options2).code;
                    mAreaId = districts.isEmpty() ? "0" : districts.get(options3).id;

                    // The listener receives both names and codes; the names are cleared right
                    // after, while the codes keep the last selection.
                    if (onSelectedListener != null) {
                        onSelectedListener.onSelected(mProvince,
                                mCity, mArea, mProvinceId, mCityId, mAreaId);
                    }

                    //清空
                    mProvince = mCity = mArea = "";
                }
            }).
                    setLayoutRes(R.layout.pickerview_product_category, new CustomListener() {
                        @Override
                        public void customLayout(View v) {
                            final TextView tvConfirm = v.findViewById(R.id.tv_confirm);
                            TextView tvCancel = v.findViewById(R.id.tv_cancel);
                            tvConfirm.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // returnData reports the current wheel positions, which runs
                                    // onOptionsSelect above before the picker closes.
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
            mPickerView.setOnDismissListener(o -> {
                VirtualHelper.showVirtualKey();
            });
            mPickerView.setPicker(options1Items, options2Items, options3Items);
        }
        mPickerView.show();
    }

    /**
     * 定义了所选的地址名称接口
     */
    public interface OnSelectedListener {
        /**
         * Receives the chosen province, city and district names followed by their codes; the area
         * name is empty and the area code "0" when the city has no districts.
         */
        void onSelected(String province, String city, String area, String provinceCode, String cityCode, String areaCode);
    }
}
