/*
 * Shows a switch and a list of exactly three label entries, loads their current values from a
 * remote endpoint, and posts them back to the same endpoint on confirm. initData hooks the switch
 * to mOpen, fills mList with three empty HuiCardBean entries, gives that list to the adapter and
 * then starts queryData. Both the query and the save address entries by index 0 to 2, so the list
 * must keep three items in this order. mOpen is shared by the switch listener, the query result
 * and the save request. Each network call shows a dialog and dismisses it when its callback runs
 * or when it throws.
 */
package com.pribevia.work.merchant.override.activity;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.adapter.ShopSpecialAdapter;
import com.pribevia.work.merchant.override.api.RequestHelper;
import com.pribevia.work.merchant.override.api.ServerHelper;
import com.pribevia.work.merchant.override.api.bean.origin.HuiCardBean;
import com.pribevia.work.merchant.override.api.bean.origin.ShopSpecialBean;
import com.pribevia.work.merchant.override.api.bean.resp.ShopSpecialRespBean;
import com.pribevia.work.merchant.override.base.BaseActivity;
import com.pribevia.work.merchant.override.callback.Callback;
import com.pribevia.work.merchant.override.helper.Log;
import com.pribevia.work.merchant.override.helper.NetworkHelper;
import com.pribevia.work.merchant.override.helper.ResourcesHelper;
import com.pribevia.work.merchant.override.helper.StatusHandler;
import com.pribevia.work.merchant.override.helper.StringHelper;
import com.pribevia.work.merchant.override.helper.ViewHelper;
import com.pribevia.work.merchant.override.widget.MultipleTitleBar;
import com.pribevia.work.merchant.utils.Config;

import java.util.ArrayList;
import java.util.List;

public class ShopSpecialActivity extends BaseActivity {

    // Views below are bound by ShopSpecialActivity$$ViewBinder
    View root_container;

    MultipleTitleBar mtb_title;

    Switch switchShare;

    RecyclerView recyclerView;

    private ShopSpecialAdapter mAdapter;
    /**
     * Sent as is_open. The switch sets it to 1 or 0, while queryData copies the server value
     * as-is, and the switch is shown checked only for 1.
     */
    private int mOpen = 1;
    /**
     * The adapter holds this same list object, so edits to its beans show after
     * notifyDataSetChanged.
     */
    private List<HuiCardBean> mList = new ArrayList<>();

    @Override
    public int getContentViewId() {
        setStatusColor(0);
        return R.layout.activity_shop_special;
    }

    @Override
    public void initData() {
        // Pads by three quarters of the status bar height, truncated to int. For example, 75 px
        // gives 56 px.
        ViewHelper.setPadding(root_container, (int) (ViewHelper.getStatusHeight() * 0.75f));

        mtb_title.setLeftImage(R.mipmap.icon_left)
                .setTitle("本店特色", ResourcesHelper.getDimension(R.dimen.sp_17), Color.parseColor("#333333"))
                .setRightThreeInvisibleImage();

        // queryData's setChecked also reaches this listener, but only when the checked state
        // actually changes.
        switchShare.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                mOpen = b ? 1 : 0;
            }
        });

        // These three placeholders keep mList.get(0..2) in range in queryData and saveConfig, even
        // when the query fails or returns no data.
        for (int i = 0; i < 3; i++) {
            mList.add(new HuiCardBean());
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setNestedScrollingEnabled(false);
        mAdapter = new ShopSpecialAdapter(R.layout.item_shop_special, mList);
        recyclerView.setAdapter(mAdapter);

        // Runs after the adapter is attached, so notifyDataSetChanged in the response refreshes
        // the visible rows.
        queryData();
    }

    public void onViewClicked() {
        // Counts labels that are null or empty. For example, "A", null, "" gives 2 and the save
        // goes ahead, while three blanks give 3 and only a toast is shown.
        int index = 0;
        for (HuiCardBean bean : mList) {
            if (TextUtils.isEmpty(bean.name)) {
                index++;
            }
        }
        if (3 == index) {
            showToast("请至少设置一个特色标签");
        } else {
            saveConfig();
        }
    }

    private void queryData() {
        try {
            // When offline, a toast is shown and no dialog opens. The outer catch handles errors
            // raised while building or sending the request.
            if (NetworkHelper.hasConnected()) {
                showsDialog();

                // This is the same endpoint saveConfig posts to, but it sends only id and token
                // and uses the response to fill the screen.
                PostRequest request = OkGo.<ShopSpecialRespBean>post(ServerHelper.buildServer("/HuiLife_Api/MerchantSideA/SpecialLabelSet.php")).tag(mContext);
                request.params("id", Config.ID);
                request.params("token", Config.TOKEN);
                RequestHelper.execute(request, new Callback<ShopSpecialRespBean, Throwable>() {

                    @Override
                    public void onSuccessful(ShopSpecialRespBean shopSpecialRespBean) {
                        try {
                            // Data is applied only when statusCodeHandler returns false. A null
                            // data field leaves the placeholders and switch unchanged.
                            if (!StatusHandler.statusCodeHandler(mContext, shopSpecialRespBean)) {
                                ShopSpecialBean originBean = shopSpecialRespBean.data;
                                if (null != originBean) {
                                    mtb_title.setTitle(originBean.title);
                                    mOpen = originBean.is_open;
                                    switchShare.setChecked(1 == mOpen);

                                    // Copies labels by position into the existing beans instead of
                                    // replacing them, so the adapter's list keeps the same items.
                                    mList.get(0).name = originBean.label_1;
                                    mList.get(1).name = originBean.label_2;
                                    mList.get(2).name = originBean.label_3;

                                    mAdapter.notifyDataSetChanged();
                                }
                            }
                        } catch (Throwable t) {
                            // An error while applying the response is logged, and the dialog is
                            // still dismissed below.
                            Log.e(t.toString());
                        }
                        dismissDialog();
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        Log.e(throwable.toString());
                        dismissDialog();
                    }
                });
            } else {
                Toast.makeText(mContext, StringHelper.getNetworkString(), Toast.LENGTH_SHORT).show();
            }
        } catch (Throwable t) {
            Log.e(t.toString());
            dismissDialog();
        }
    }

    private void saveConfig() {
        try {
            if (NetworkHelper.hasConnected()) {
                showsDialog();

                PostRequest request = OkGo.<ShopSpecialRespBean>post(ServerHelper.buildServer("/HuiLife_Api/MerchantSideA/SpecialLabelSet.php")).tag(mContext);
                // Like queryData, this request sends id and token, followed by the label fields.
                request.params("id", Config.ID);
                request.params("token", Config.TOKEN);
                // Sends whatever mOpen holds at click time, whether it came from the switch or, if
                // the switch was never toggled, from the query result.
                request.params("is_open", mOpen);
                request.params("label_1", mList.get(0).name);
                request.params("label_2", mList.get(1).name);
                request.params("label_3", mList.get(2).name);
                RequestHelper.execute(request, new Callback<ShopSpecialRespBean, Throwable>() {

                    @Override
                    public void onSuccessful(ShopSpecialRespBean shopSpecialRespBean) {
                        try {
                            if (!StatusHandler.statusCodeHandler(mContext, shopSpecialRespBean)) {
                                showToast("保存成功");
                            }
                        } catch (Throwable t) {
                            Log.e(t.toString());
                        }
                        dismissDialog();
                        // Closes the screen after any successful callback, including when
                        // statusCodeHandler returns true or the body throws. On failure the screen
                        // stays open for another attempt.
                        finish();
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        Log.e(throwable.toString());
                        dismissDialog();
                    }
                });
            } else {
                Toast.makeText(mContext, StringHelper.getNetworkString(), Toast.LENGTH_SHORT).show();
            }
        } catch (Throwable t) {
            Log.e(t.toString());
            dismissDialog();
        }
    }
}
