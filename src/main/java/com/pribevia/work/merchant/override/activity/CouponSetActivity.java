package com.pribevia.work.merchant.override.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;

import com.lzy.okgo.OkGo;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.api.RequestHelper;
import com.pribevia.work.merchant.override.api.ServerHelper;
import com.pribevia.work.merchant.override.api.bean.origin.CouponParamBean;
import com.pribevia.work.merchant.override.api.bean.origin.UserInfoBean;
import com.pribevia.work.merchant.override.api.bean.resp.UserInfoRespBean;
import com.pribevia.work.merchant.override.base.BaseActivity;
import com.pribevia.work.merchant.override.callback.Callback;
import com.pribevia.work.merchant.override.helper.IntentHelper;
import com.pribevia.work.merchant.override.helper.Log;
import com.pribevia.work.merchant.override.helper.NetworkHelper;
import com.pribevia.work.merchant.override.helper.ResourcesHelper;
import com.pribevia.work.merchant.override.helper.StatusHandler;
import com.pribevia.work.merchant.override.helper.StringHelper;
import com.pribevia.work.merchant.override.helper.ViewHelper;
import com.pribevia.work.merchant.override.widget.MultipleTitleBar;
import com.pribevia.work.merchant.utils.Config;

/**
 * Last step of voucher creation: the optional share-reward mark-up (plusPrice per invitee, up to
 * maxPlusPrice), then the full parameters go to getJumpUrl and the preview opens with from "0".
 */
public class CouponSetActivity extends BaseActivity {

    View root_container;
    MultipleTitleBar mtb_title;
    Switch switchShare;
    LinearLayout llSet;
    EditText etAdd;
    EditText etAddMost;

    private CouponParamBean mParam;

    @Override
    public int getContentViewId() {
        setStatusColor(Color.TRANSPARENT);
        return R.layout.activity_coupon_set;
    }

    @Override
    public void initData() {
        root_container = findViewById(R.id.root_container);
        mtb_title = findViewById(R.id.mtb_title);
        switchShare = findViewById(R.id.switch_share);
        llSet = findViewById(R.id.ll_set);
        etAdd = findViewById(R.id.et_add);
        etAddMost = findViewById(R.id.et_add_most);
        findViewById(R.id.btn_confirm).setOnClickListener(v -> onViewClicked());
        ViewHelper.setPadding(root_container, (int) (0.75f * ViewHelper.getStatusHeight()));
        mtb_title.setLeftImage(R.mipmap.icon_left).setTitle("发布设置", ResourcesHelper.getDimension(R.dimen.sp_17), Color.parseColor("#333333"))
                .setRightThreeInvisibleImage();
        mParam = IntentHelper.getValue(getIntent(), "param", new CouponParamBean());
        switchShare.setOnCheckedChangeListener((compoundButton, b) -> llSet.setVisibility(b ? View.VISIBLE : View.INVISIBLE));
    }

    public void onViewClicked() {
        try {
            if (null != mParam) {
                if (switchShare.isChecked()) {//分享
                    String add = etAdd.getText().toString();
                    String addMost = etAddMost.getText().toString();
                    if (TextUtils.isEmpty(add)) {
                        showToast("请填写每邀请一人加价金额");
                        return;
                    } else if (TextUtils.isEmpty(addMost)) {
                        showToast("请填写最高加价金额");
                        return;
                    }
                    mParam.isReward = 1;
                    mParam.plusPrice = add;
                    mParam.maxPlusPrice = addMost;
                } else {
                    CouponParamBean defaults = new CouponParamBean();
                    mParam.isReward = defaults.isReward;
                    mParam.plusPrice = defaults.plusPrice;
                    mParam.maxPlusPrice = defaults.maxPlusPrice;
                }
                queryUrl();
            }
        } catch (Throwable e) {
            Log.e(e.toString());
        }
    }

    private void queryUrl() {
        try {
            if (!NetworkHelper.hasConnected()) {
                showToast(StringHelper.getNetworkString());
            } else {
                showsDialog();
                RequestHelper.execute(OkGo.<UserInfoRespBean>post(ServerHelper.buildServer("/Shopplus/Couponmanager/getJumpUrl"))
                                .tag(mContext)
                                .params("id", Config.ID)
                                .params("token", Config.TOKEN)
                                .params("couonId", mParam.couonId)
                                .params("couponPrice", mParam.couponPrice)
                                .params("salePrice", mParam.salePrice)
                                .params("limitPrice", mParam.limitPrice)
                                .params("limitNum", mParam.limitNum)
                                .params("limitOneNum", mParam.limitOneNum)
                                .params("isGive", mParam.isGive)
                                .params("fullNume", mParam.fullNume)
                                .params("recStaTime", mParam.recStaTime)
                                .params("recEndTime", mParam.recEndTime)
                                .params("useStaTime", mParam.useStaTime)
                                .params("useEndTime", mParam.useEndTime)
                                .params("ruleIds", mParam.ruleIds)
                                .params("ruleDesc", mParam.ruleDesc)
                                .params("themeId", mParam.themeId)
                                .params("isReward", mParam.isReward)
                                .params("plusPrice", mParam.plusPrice)
                                .params("maxPlusPrice", mParam.maxPlusPrice)
                        , new Callback<UserInfoRespBean, Throwable>() {
                            @Override
                            public void onSuccessful(UserInfoRespBean entity) {
                                try {
                                    if (!StatusHandler.statusCodeHandler(mContext, entity)) {
                                        UserInfoBean bean = entity.data;
                                        if (null != bean) {
                                            if (!TextUtils.isEmpty(bean.url)) {
                                                startActivity(new Intent(mContext, PreviewActivity.class).putExtra("url", bean.url).putExtra("from", "0"));
                                            } else {
                                                showToast("请稍后重试");
                                            }
                                        }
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
        } catch (Throwable e) {
            dismissDialog();
            Log.e(e);
        }
    }
}
