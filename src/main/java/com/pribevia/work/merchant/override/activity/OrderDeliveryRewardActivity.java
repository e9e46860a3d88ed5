/*
 * Shows and edits the 自提奖励 (self-pickup reward) setting: it loads the current state from the
 * server, lets the user toggle the reward and enter an amount, and posts the change back.
 * initSetting reads the mode from the intent. initData sets up the title and the refresh and
 * switch listeners, then calls onRefresh. onRefresh runs queryRewardInfo, which fills the views
 * through updateBillActionInfo. Submit copies the switch and amount into mReward and mMoney,
 * validates them, and calls postRewardInfo, which finishes the screen on success. This class
 * overrides dismissDialog, which both requests call, so it also stops the refresh and load-more
 * animations.
 */
package com.pribevia.work.merchant.override.activity;

import android.graphics.Color;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.lzy.okgo.OkGo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.suke.widget.SwitchButton;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.api.RequestHelper;
import com.pribevia.work.merchant.override.api.ServerHelper;
import com.pribevia.work.merchant.override.api.bean.base.BaseRespBean;
import com.pribevia.work.merchant.override.api.bean.resp.RewardRespBean;
import com.pribevia.work.merchant.override.api.bean.wrapper.RewardDataBean;
import com.pribevia.work.merchant.override.base.BaseActivity;
import com.pribevia.work.merchant.override.callback.Callback;
import com.pribevia.work.merchant.override.callback.DialogCallback;
import com.pribevia.work.merchant.override.handler.StringHandler;
import com.pribevia.work.merchant.override.helper.IntentHelper;
import com.pribevia.work.merchant.override.helper.Log;
import com.pribevia.work.merchant.override.helper.NetworkHelper;
import com.pribevia.work.merchant.override.helper.NumberHelper;
import com.pribevia.work.merchant.override.helper.PriceHelper;
import com.pribevia.work.merchant.override.helper.ResourcesHelper;
import com.pribevia.work.merchant.override.helper.StatusHandler;
import com.pribevia.work.merchant.override.helper.StringHelper;
import com.pribevia.work.merchant.override.helper.TipsHelper;
import com.pribevia.work.merchant.override.helper.ViewHelper;
import com.pribevia.work.merchant.override.widget.LoadingDialog;
import com.pribevia.work.merchant.override.widget.MultipleTitleBar;

public class OrderDeliveryRewardActivity extends BaseActivity
        implements OnRefreshLoadMoreListener, SwitchButton.OnCheckedChangeListener {

    /** 类型 **/
    private int mType = 1;

    /** 接口返回值 */
    // 是否开启
    private int mReward = 1;
    // 金额
    private String mMoney;

    @Override
    public void initSetting() {
        super.initSetting();

        // mType starts at 1 and is replaced by the "order_delivery_type" extra, with the current
        // value passed as getInteger's fallback. The result is sent as the type parameter of both
        // requests.
        mType = NumberHelper.getInteger(IntentHelper.getValue(getIntent(), "order_delivery_type"), mType);
    }

    @Override
    public int getContentViewId() {
        setStatusColor(Color.TRANSPARENT);

        return R.layout.activity_order_delivery_reward;
    }

    @BindView(R.id.root_container)
    View root_container;
    @BindView(R.id.mtb_title)
    MultipleTitleBar mtb_title;
    @BindView(R.id.srl_container)
    SmartRefreshLayout srl_container;
    @BindView(R.id.ll_container)
    View ll_container;
    @BindView(R.id.tv_name)
    AppCompatTextView tv_name;
    @BindView(R.id.tv_describe)
    AppCompatTextView tv_describe;
    @BindView(R.id.sb_switch)
    SwitchButton sb_switch;
    @BindView(R.id.reward_container)
    View reward_container;
    @BindView(R.id.tv_reward)
    AppCompatTextView tv_reward;
    @BindView(R.id.et_reward_name)
    AppCompatEditText et_reward_name;
    @BindView(R.id.tv_submit)
    AppCompatTextView tv_submit;

    @Override
    public void initData() {
        /** 设置View适配状态栏 */
        int status = (int) (ViewHelper.getStatusHeight() * 0.75F);
        // The padding is the status bar height scaled by 0.75 and truncated to an int, so a height
        // of 25 px gives 18 px of padding.
        ViewHelper.setPadding(root_container, status);

        mtb_title.setLeftImage(R.mipmap.icon_left)
                .setTitle("自提奖励", ResourcesHelper.getDimension(R.dimen.sp_17), Color.parseColor("#333333"))
                .setRightThreeInvisibleImage();

        // One listener handles both gestures. onLoadMore just reruns onRefresh, so pulling up
        // reloads the same setting rather than loading another page.
        srl_container.setOnRefreshListener(this);
        srl_container.setOnLoadMoreListener(this);

        // 开关按钮点击监听
        sb_switch.setOnCheckedChangeListener(this);
        // 文本输入监听
        ViewHelper.addTextChangedListener(et_reward_name);

        // The first load goes straight through onRefresh without opening a loading dialog. Its
        // later dismissDialog call is what ends the refresh state.
        onRefresh(srl_container);
    }

    /**
     * The view binder attaches this to tv_submit with a debounced listener. Any other view id is
     * ignored, and any exception is only logged.
     */
    public void onClick(View view) {
        try {
            if (view.getId() == R.id.tv_submit) {
                // A switch that is off gives 0 and one that is on gives 1, and these are the
                // isReward values sent to the server.
                mReward = !sb_switch.isChecked() ? 0 : 1;
                mMoney = StringHandler.defVal(et_reward_name.getText());
                // The amount is checked only while the reward is on. StringHandler.defVal(mMoney,
                // 0) supplies the value that NumberHelper.verifyN tests against 0; when that test
                // is true, a toast asks for a number above zero and nothing is sent. With the
                // switch off, validation is skipped and the request goes out even with an empty
                // amount.
                if (mReward == 1 && NumberHelper.verifyN(0, StringHandler.defVal(mMoney, 0))) {
                    showToast("请输入大于零的数");
                } else {
                    postRewardInfo();
                }
            }
        } catch (Throwable e) {
            Log.e(e.toString());
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        //刷新网络
        queryRewardInfo();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        onRefresh(refreshLayout);
    }

    @Override
    public void onCheckedChanged(SwitchButton view, boolean isChecked) {
        // Keeps mMoney in step with the amount text on each toggle, although onClick reads the
        // text again before sending. reward_container is set to GONE while the switch is off, so
        // it takes no layout space.
        mMoney = String.valueOf(et_reward_name.getText());
        reward_container.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    /**
     * The override means every dismissDialog call, including those after queryRewardInfo where no
     * dialog was opened, also ends the pull-to-refresh and load-more states.
     */
    @Override
    public LoadingDialog dismissDialog() {
        // 刷新关闭
        finishRefreshHandler();

        return super.dismissDialog();
    }

    private void finishRefreshHandler() {
        try {
            // This null check covers a call made after the binder's unbind has cleared
            // srl_container.
            if (srl_container != null) {
                // 刷新关闭
                srl_container.finishRefresh();
                // 加载关闭
                srl_container.finishLoadMore();
            }
        } catch (Throwable e) {
            Log.e(e.toString());
        }
    }

    private void updateBillActionInfo(final RewardRespBean response) {
        // Nothing changes when the response or its data is null, so ll_container and tv_submit
        // keep their current state.
        if (response != null) {
            try {
                final RewardDataBean data = response.data;
                if (data != null) {
                    mtb_title.setTitle(data.pageTitle);

                    tv_name.setText(data.title);
                    tv_describe.setText(data.subTitle);

                    // 是否开启(0默认，1开启)
                    sb_switch.setChecked(data.isOpen != 0);

                    tv_reward.setText("立减金额");
                    // The amount arrives as data.money and is displayed through
                    // PriceHelper.fen2Yuan. postRewardInfo converts it back with yuan2Fen before
                    // sending.
                    et_reward_name.setText(PriceHelper.fen2Yuan(data.money));

                    // 开启模式
                    onCheckedChanged(sb_switch, sb_switch.isChecked());

                    // Refresh is enabled, and the form and submit button are shown, only once data
                    // has been applied.
                    srl_container.setEnableRefresh(true);
                    ll_container.setVisibility(View.VISIBLE);
                    tv_submit.setVisibility(View.VISIBLE);
                }
            } catch (Throwable e) {
                Log.e(e.toString());
            }
        }
    }

    private void queryRewardInfo() {
        try {
            // Without a connection no request is made: a toast shows and dismissDialog still stops
            // the refresh animation.
            if (!NetworkHelper.hasConnected()) {
                showToast(StringHelper.getNetworkString());
                dismissDialog();
            } else {
                /** 网络请求 */
                RequestHelper.execute(OkGo.<RewardRespBean>post(ServerHelper.buildServer("/HuiLife_Api/MerchantSideA/SelfmentionReward.php"))
                        .tag(mContext)
                        .params("type", mType),
                        new Callback<RewardRespBean, Throwable>() {
                            @Override
                            public void onSuccessful(RewardRespBean response) {
                                try {
                                    // 状态码处理
                                    if (!StatusHandler.statusCodeHideHandler(mContext, response)) {
                                        updateBillActionInfo(response);
                                    } else {
                                        // Only this code opens a one-button dialog whose confirm
                                        // closes the activity. Every other handled code just shows
                                        // the server's message as a toast.
                                        if (90001 == response.code) {
                                            TipsHelper.showOnlyDialog(mContext, "温馨提示", response.msg, "确认"
                                                    , new DialogCallback.SimpleDialogCallback() {
                                                        @Override
                                                        public void onClick(int which, Object... args) {
                                                            super.onClick(which, args);

                                                            /** 关闭 */
                                                            OrderDeliveryRewardActivity.this.finish();
                                                        }
                                                    });
                                        } else {
                                            showToast(response.msg);
                                        }
                                    }
                                } catch (Throwable e) {
                                    Log.e(e.toString());
                                }
                                // This sits outside the try block so the refresh state ends even
                                // when rendering throws.
                                dismissDialog();
                            }

                            @Override
                            public void onFailure(Throwable t) {
                                // Failures are only logged before the refresh state is closed, and
                                // the user sees no message.
                                Log.e(t.toString());
                                dismissDialog();
                            }
                        });
            }
        } catch (Throwable e) {
            Log.e(e.toString());
            dismissDialog();
        }
    }

    private void postRewardInfo() {
        try {
            if (!NetworkHelper.hasConnected()) {
                showToast(StringHelper.getNetworkString());
                dismissDialog();
            } else {
                // Unlike the query, saving opens the loading dialog, and every branch below closes
                // it through dismissDialog.
                showsDialog();

                /** 网络请求 */
                RequestHelper.execute(OkGo.<BaseRespBean>post(ServerHelper.buildServer("/HuiLife_Api/MerchantSideA/SelfmentionRewardSet.php"))
                        .tag(mContext)
                        // 是否开启(0默认，1开启)
                        .params("isReward", mReward)
                        // 金额
                        .params("money", StringHandler.isEmpty(mMoney) ? "" : PriceHelper.yuan2Fen(mMoney))
                        .params("type", mType),
                        new Callback<BaseRespBean, Throwable>() {
                            @Override
                            public void onSuccessful(BaseRespBean response) {
                                try {
                                    // 状态码处理
                                    if (!StatusHandler.statusCodeHandler(mContext, response)) {
                                        showToast("保存成功");

                                        /** 返回 */
                                        finish();
                                    }
                                } catch (Throwable e) {
                                    Log.e(e.toString());
                                }
                                // This runs after the try block, so the loading dialog closes even
                                // if the toast or finish throws.
                                dismissDialog();
                            }

                            @Override
                            public void onFailure(Throwable t) {
                                Log.e(t.toString());
                                dismissDialog();
                            }
                        });
            }
        } catch (Throwable e) {
            Log.e(e.toString());
            dismissDialog();
        }
    }
}
