/*
 * Screen where a card's share-reward settings are chosen before publishing: a switch shows or
 * hides two number inputs, and confirming checks them and writes the reward fields into the card
 * parameters from the intent. It then posts every card field to the server to get a preview URL.
 * mParam holds the card being edited, while mOriginParam keeps its reward fields as they arrived,
 * so turning the switch off restores them. A returned URL opens PreviewActivity; an empty URL
 * shows a toast, and failures are only logged.
 */
package com.pribevia.work.merchant.override.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.api.RequestHelper;
import com.pribevia.work.merchant.override.api.ServerHelper;
import com.pribevia.work.merchant.override.api.bean.origin.CardParamBean;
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

public class CardSetActivity extends BaseActivity {

    @Override
    public int getContentViewId() {
        // Sets the status bar colour as a side effect before returning the layout id.
        setStatusColor(Color.TRANSPARENT);
        return R.layout.activity_card_set;
    }

    @BindView(R.id.root_container)
    View root_container;

    @BindView(R.id.mtb_title)
    MultipleTitleBar mtb_title;
    /**
     * These are the card parameters from the intent extra "param", or an empty CardParamBean when
     * that extra is absent; every request field is read from here.
     */
    private CardParamBean mParam;
    /**
     * This is a snapshot of only the three reward fields, taken once in initData and never changed
     * afterwards.
     */
    private CardParamBean mOriginParam;

    @Override
    public void initData() {
        // The top padding is three quarters of the status bar height; for example, a 96 px status
        // bar gives 72 px.
        ViewHelper.setPadding(root_container, (int) (0.75f * ViewHelper.getStatusHeight()));
        mtb_title.setLeftImage(R.mipmap.icon_left).setTitle("发布设置", ResourcesHelper.getDimension(R.dimen.sp_17), Color.parseColor("#333333"))
                .setRightThreeInvisibleImage();
        mParam = IntentHelper.getValue(getIntent(), "param", new CardParamBean());
        // The values are copied into a separate bean because a confirm with the switch on
        // overwrites mParam. For example, if isReward arrives as 0 and the user confirms with the
        // switch on, it becomes 1; confirming again with the switch off sets it back to 0.
        mOriginParam = new CardParamBean();
        mOriginParam.isReward = mParam.isReward;
        mOriginParam.rewardNum = mParam.rewardNum;
        mOriginParam.rewardMax = mParam.rewardMax;

        switchShare.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // INVISIBLE hides the inputs but keeps their space in the layout, so the views
                // below do not shift.
                if (b) {
                    llSet.setVisibility(View.VISIBLE);
                } else {
                    llSet.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    @BindView(R.id.switch_share)
    Switch switchShare;
    @BindView(R.id.ll_set)
    LinearLayout llSet;
    @BindView(R.id.et_add)
    EditText etAdd;
    @BindView(R.id.et_add_most)
    EditText etAddMost;

    @OnClick(R.id.btn_confirm)
    public void onViewClicked() {
        try {
            if (null != mParam) {
                // With the switch on, both fields must be non-empty and non-zero. For example, "3"
                // and "5" set isReward 1, rewardNum "3" and rewardMax "5".
                if (switchShare.isChecked()) {//分享
                    String add = etAdd.getText().toString();
                    String addMost = etAddMost.getText().toString();
                    // The empty checks come before parsing, so an empty field shows its own toast
                    // and parseInt is never reached.
                    if (TextUtils.isEmpty(add)) {
                        showToast("请填写邀请人数");
                        return;
                    } else if (TextUtils.isEmpty(addMost)) {
                        showToast("请填写最高可得次数");
                        return;
                    }
                    // Zero is rejected after the empty check; "0" parses to 0 and stops here with
                    // a toast.
                    if (Integer.parseInt(add) == 0) {
                        showToast("邀请人数不能为0");
                        return;
                    }
                    if (Integer.parseInt(addMost) == 0) {
                        showToast("最高可得次数不能为0");
                        return;
                    }
                    // The counts are stored as the typed strings, not the parsed ints.
                    mParam.isReward = 1;
                    mParam.rewardNum = add;
                    mParam.rewardMax = addMost;
                } else if (null != mOriginParam) {
                    mParam.isReward = mOriginParam.isReward;
                    mParam.rewardNum = mOriginParam.rewardNum;
                    mParam.rewardMax = mOriginParam.rewardMax;
                }
                // The request is sent in both branches once validation passes.
                queryUrl();
            }
        } catch (Throwable e) {
            Log.e(e.toString());
        }
    }

    private void queryUrl() {
        try {
            // When offline, only a toast is shown and no dialog is opened.
            if (!NetworkHelper.hasConnected()) {
                Toast.makeText(mContext, StringHelper.getNetworkString(), Toast.LENGTH_SHORT).show();
            } else {
                // The dialog opens before the request, and each later path (success, failure or
                // exception) dismisses it.
                showsDialog();
                // tag(mContext) lets OkGo cancel this request by the activity's context. The keys
                // cardType and cardUnit carry mParam.type and mParam.unit.
                RequestHelper.execute(OkGo.<UserInfoRespBean>post(ServerHelper.buildServer("/Shopplus/Cardmarket/getCardUrl"))
                                .tag(mContext)
                                .params("id", Config.ID)
                                .params("token", Config.TOKEN)
                                .params("cardName", mParam.cardName)
                                .params("cardTimes", mParam.cardTimes)
                                .params("cardCount", mParam.cardCount)
                                .params("salePrice", mParam.salePrice)
                                .params("originaPrice", mParam.originaPrice)
                                .params("isLimit", mParam.isLimit)
                                .params("limitOneNum", mParam.limitOneNum)
                                .params("recStaTime", mParam.recStaTime)
                                .params("recEndTime", mParam.recEndTime)
                                .params("useStaTime", mParam.useStaTime)
                                .params("useEndTime", mParam.useEndTime)
                                .params("cardDesc", mParam.cardDesc)
                                .params("cardType", mParam.type)
                                .params("cardUnit", mParam.unit)
                                .params("themeId", mParam.themeId)
                                .params("isReward", mParam.isReward)
                                .params("rewardNum", mParam.rewardNum)
                                .params("rewardMax", mParam.rewardMax)
                        , new Callback<UserInfoRespBean, Throwable>() {
                            @Override
                            public void onSuccessful(UserInfoRespBean entity) {
                                try {
                                    // The response body is used only when statusCodeHandler
                                    // returns false.
                                    if (!StatusHandler.statusCodeHandler(mContext, entity)) {
                                        UserInfoBean bean = entity.data;
                                        if (null != bean) {
                                            String url = bean.url;
                                            if (!TextUtils.isEmpty(url)) {
                                                // The preview screen receives the URL, with "from"
                                                // set to "1".
                                                startActivity(new Intent(mContext, PreviewActivity.class).putExtra("url", url).putExtra("from", "1"));
                                            } else {
                                                showToast("请稍后重试");
                                            }
                                        }
                                    }
                                } catch (Throwable e) {
                                    Log.e(e);
                                }
                                // This dismiss sits outside the try, so the dialog closes even if
                                // handling the response throws.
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
            // This covers a throw while building or sending the request after the dialog was
            // shown.
            dismissDialog();
            Log.e(e);
        }
    }
}
