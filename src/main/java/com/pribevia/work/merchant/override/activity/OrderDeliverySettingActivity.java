/*
 * Screen for editing delivery-fee settings: a starting fee, a full-amount fee and an editable list
 * of fee ranges. initData configures the views and triggers onRefresh, which posts a query with
 * mType and fills the fields and mData from the reply. The add button appends a blank row, the
 * adapter's delete button removes one, and the submit button runs verify before posting the fields
 * and rows, closing the screen on success. Every request path ends in dismissDialog, which this
 * class overrides so it also stops the refresh and load-more animations.
 */
package com.pribevia.work.merchant.override.activity;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.adapter.OrderDeliverySettingAdapter;
import com.pribevia.work.merchant.override.api.RequestHelper;
import com.pribevia.work.merchant.override.api.ServerHelper;
import com.pribevia.work.merchant.override.api.bean.base.BaseRespBean;
import com.pribevia.work.merchant.override.api.bean.origin.SendMoneyBean;
import com.pribevia.work.merchant.override.api.bean.resp.SendMoneyRespBean;
import com.pribevia.work.merchant.override.api.bean.wrapper.SendMoneyDataBean;
import com.pribevia.work.merchant.override.base.BaseActivity;
import com.pribevia.work.merchant.override.callback.Callback;
import com.pribevia.work.merchant.override.callback.DialogCallback;
import com.pribevia.work.merchant.override.callback.OnItemListener;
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
import com.pribevia.work.merchant.override.recycler.Adapter;
import com.pribevia.work.merchant.override.widget.LoadingDialog;
import com.pribevia.work.merchant.override.widget.MultipleTitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 订单-配送费设置
 *
 */
public class OrderDeliverySettingActivity extends BaseActivity implements OnRefreshLoadMoreListener {

    @BindView(R.id.root_container) View root_container;

    @BindView(R.id.mtb_title) MultipleTitleBar mtb_title;

    @BindView(R.id.tv_one) AppCompatTextView tv_one;
    @BindView(R.id.et_start_name) AppCompatEditText et_start_name;

    @BindView(R.id.et_full_name) AppCompatEditText et_full_name;

    @BindView(R.id.tv_two) AppCompatTextView tv_two;
    @BindView(R.id.tv_add) AppCompatTextView tv_add;
    @BindView(R.id.tv_tips) AppCompatTextView tv_tips;

    @BindView(R.id.tv_submit) AppCompatTextView tv_submit;

    @BindView(R.id.srl_container) SmartRefreshLayout srl_container;
    @BindView(R.id.rv_container) RecyclerView rv_container;

    @BindView(R.id.ll_container) View ll_container;
    @BindView(R.id.bottom_container) View bottom_container;

    /**
     * This one list instance is shared with the adapter, so every change to it is followed by
     * notifyDataSetChanged.
     */
    private final List<SendMoneyBean> mData = new ArrayList<>();
    private Adapter mAdapter;

    /**
     * Set from the last successful query and sent back as sendId on submit; if no query has set
     * it, defVal with 0 is used.
     */
    private String mSendId;
    /**
     * Defaults to 1 and is sent with both the query and the submit, so both requests refer to the
     * same delivery type.
     */
    private int mType = 1;

    @Override
    public void initSetting() {
        super.initSetting();

        /* 配送类型 */
        String type = IntentHelper.getValue(getIntent(), "order_delivery_type");
        // The current value 1 is passed as the fallback to getInteger for the intent extra.
        mType = NumberHelper.getInteger(type, mType);
    }

    @Override
    public int getContentViewId() {
        setStatusColor(Color.TRANSPARENT);
        return R.layout.activity_order_delivery_setting;
    }

    @Override
    public void initData() {
        /* set padding */
        ViewHelper.setPadding(root_container, (int) (ViewHelper.getStatusHeight() * 0.75f));

        /*
         * title
         */
        mtb_title.setLeftImage(R.mipmap.icon_left)
                .setTitle(
                        "配送费设置",
                        ResourcesHelper.getDimension(R.dimen.sp_17),
                        Color.parseColor("#333333")
                ).setRightThreeInvisibleImage();

        /*
         * refresh
         */
        srl_container.setOnRefreshListener(this);
        // Pull-down and pull-up both run the same full query, because there is no paging.
        srl_container.setOnLoadMoreListener(this);

        /*
         * recycler view
         */
        rv_container.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter is stored in mAdapter in the same expression, so the listener set below and
        // later null checks see it.
        rv_container.setAdapter(mAdapter = new OrderDeliverySettingAdapter(mContext, mData));

        /*
         * listener
         */
        mAdapter.setOnItemListener(new OnItemListener.SimpleOnItemListener() {
            @Override
            public void onItemClick(View v, int position) {
                try {
                    super.onItemClick(v, position);
                    int viewId = v.getId();
                    // Only taps on the delete view act. Removing the row shifts later rows up, and
                    // the full notify redraws their positions.
                    if (viewId == R.id.tv_delete) {
                        mData.remove(position);
                        mAdapter.notifyDataSetChanged();
                    }
                } catch (Throwable e) {
                    Log.e(e.toString());
                }
            }
        });

        /*
         * addTextChangedListener
         */
        ViewHelper.addTextChangedListener(et_start_name);
        ViewHelper.addTextChangedListener(et_full_name);

        /*
         * default refresh
         */
        onRefresh(srl_container);
    }

    @OnClick({R.id.tv_submit, R.id.tv_add})
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.tv_submit) {

            /* 提交配送信息的前置检测 */
            if (verify()) {
                postSendMoneyInfo();
            }
        } else if (viewId == R.id.tv_add) {
            try {
                // mAdapter is non-null only after initData, so a tap arriving earlier adds
                // nothing.
                if (mAdapter != null) {
                    mData.add(new SendMoneyBean());
                    mAdapter.notifyDataSetChanged();
                }
            } catch (Throwable e) {
                Log.e(e.toString());
            }
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        querySendMoneyInfo();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Load-more simply repeats the refresh query, replacing the whole list.
        onRefresh(refreshLayout);
    }

    @Override
    public LoadingDialog dismissDialog() {
        // The refresh and load-more animations are ended here because every success, failure and
        // offline path of both requests calls dismissDialog.
        finishRefreshHandler();
        return super.dismissDialog();
    }

    /**
     * 关闭刷新和加载
     */
    private void finishRefreshHandler() {
        try {
            // The null check guards calls made when the views are not bound.
            if (srl_container != null) {
                srl_container.finishRefresh();
                srl_container.finishLoadMore();
            }
        } catch (Throwable e) {
            Log.e(e.toString());
        }
    }

    /**
     * 校验配送费信息
     */
    private boolean verify() {

        // Checks run in a fixed order: start fee, full fee, then each row. The first failure shows
        // its message and returns false, and any exception yields a generic message and false.
        try {

            /* 起始配送信息 */
            if (StringHandler.isEmpty(et_start_name.getText())) {
                showToast("请输入起送费");
                return false;
            }
            // When verifyN(0, value) reports true the amount is rejected and the field is cleared,
            // so the user must retype it.
            if (NumberHelper.verifyN(0, et_start_name.getText())) {
                showToast("起送费应大于零");
                et_start_name.setText("");
                return false;
            }

            /* 满额配送信息 */
            if (TextUtils.isEmpty(et_full_name.getText())) {
                showToast("请输入满额配送费");
                return false;
            }
            if (NumberHelper.verifyN(0, et_full_name.getText())) {
                showToast("满额配送费应大于零");
                et_full_name.setText("");
                return false;
            }

            /* 遍历 */
            for (int i = 0; i < mData.size(); i++) {
                SendMoneyBean sendMoneyBean = mData.get(i);
                if (sendMoneyBean == null) {
                    continue;
                }
                /* 提示信息 */
                if (TextUtils.isEmpty(sendMoneyBean.startMoney)) {
                    showToast(StringHandler.format("第%s条信息，请输入开始金额", i + 1));
                    return false;
                }
                if (NumberHelper.verifyN(0, sendMoneyBean.startMoney)) {
                    showToast(StringHandler.format("第%s条信息，开始金额应大于零", i + 1));
                    return false;
                }
                if (TextUtils.isEmpty(sendMoneyBean.endMoney)) {
                    showToast(StringHandler.format("第%s条信息，请输入结束金额", i + 1));
                    return false;
                }
                // The end amount is passed first; the row passes only when verifyN(end, start) is
                // true.
                if (!NumberHelper.verifyN(sendMoneyBean.endMoney, sendMoneyBean.startMoney)) {
                    showToast(StringHandler.format("第%s条信息，结束金额应大于开始金额", i + 1));
                    return false;
                }
                // The fee is checked against "0" with verify; the row fails when verify returns
                // false.
                if (!NumberHelper.verify(sendMoneyBean.sendMony, String.valueOf(0))) {
                    showToast(StringHandler.format("第%s条信息，请输入配送费", i + 1));
                    return false;
                }
            }
            return true;
        } catch (Throwable e) {
            Log.e(e.toString());
            showToastY("信息不完整，请检查后提交");
        }
        return false;
    }

    /**
     * Turns the zero texts "0", "0.0" and "0.00" into an empty string so the field shows blank;
     * other texts, such as "0.000", are returned as given after defVal.
     */
    private String matcher(String money) {
        try {
            money = StringHandler.defVal(money);
            if (!StringHandler.isEmpty(money)) {
                if (StringHandler.equals("0", money)) {
                    money = "";
                }
                if (StringHandler.equals("0.0", money)) {
                    money = "";
                }
                if (StringHandler.equals("0.00", money)) {
                    money = "";
                }
            }
        } catch (Throwable e) {
            Log.e(e.toString());
        }
        return money;
    }

    /**
     * 处理配送信息
     *
     * @param sendMoneyRespBean {@link SendMoneyRespBean}
     */
    private void updateSendMoneyInfo(SendMoneyRespBean sendMoneyRespBean) {
        // A null reply is ignored, leaving the fields and list unchanged.
        if (sendMoneyRespBean == null) {
            return;
        }
        try {
            SendMoneyDataBean dataBean = sendMoneyRespBean.data;
            if (dataBean != null) {

                /* ---- 赋值 ---- */
                /* 获取修改参数 */
                mSendId = dataBean.sendId;

                /* 标题 */
                mtb_title.setTitle(dataBean.pageTitle);

                /* 起送配送信息 */
                tv_one.setText(dataBean.startTitle);
                // Server amounts pass through fen2Yuan and then matcher, so a zero fee shows as
                // empty, and verify will then ask for it before submit.
                et_start_name.setText(matcher(PriceHelper.fen2Yuan(dataBean.startSendMoney)));

                /* 满额配送信息 */
                et_full_name.setText(matcher(PriceHelper.fen2Yuan(dataBean.freeMoney)));

                /* 其它文案 */
                tv_two.setText(dataBean.title);
                tv_tips.setText(dataBean.tips);
                // The submit button reads "保存" only once a reply has been applied.
                tv_submit.setText("保存");

                /* 配送费区间信息 */
                mData.clear();
                // The list is rebuilt from the reply. An empty or missing list gives one blank
                // row, so there is always a row to edit.
                List<SendMoneyBean> prizeList = dataBean.list;
                if (prizeList == null || prizeList.isEmpty()) {
                    /* 默认添加一条记录 */
                    mData.add(new SendMoneyBean());
                } else {
                    // The reply's beans are converted in place with fen2Yuan and added directly,
                    // so the list holds the converted texts that postSendMoneyInfo later passes
                    // back through yuan2Fen.
                    for (SendMoneyBean sendMoneyBean : prizeList) {
                        /* 费用处理 */
                        sendMoneyBean.startMoney = PriceHelper.fen2Yuan(sendMoneyBean.startMoney);
                        sendMoneyBean.endMoney = PriceHelper.fen2Yuan(sendMoneyBean.endMoney);
                        sendMoneyBean.sendMony = PriceHelper.fen2Yuan(sendMoneyBean.sendMony);
                        mData.add(sendMoneyBean);
                    }
                }
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }

                /* ---- 显示 ---- */
                /* 允许下拉刷新 */
                srl_container.setEnableRefresh(true);

                /* 显示内容 */
                ll_container.setVisibility(View.VISIBLE);

                /* 显示底部 */
                bottom_container.setVisibility(View.VISIBLE);
            }
        } catch (Throwable e) {
            Log.e(e.toString());
        }
    }

    /**
     * 查询配送信息查询
     */
    private void querySendMoneyInfo() {
        try {
            // When offline, dismissDialog is still called so a pull-to-refresh started by the user
            // stops spinning.
            if (!NetworkHelper.hasConnected()) {
                showToast(StringHelper.getNetworkString());
                dismissDialog();
            } else {
                // The blocking dialog appears only while the list is empty, that is on the first
                // load; later refreshes rely on the refresh header.
                if (mData.isEmpty()) {
                    showsDialog();
                }

                String url = ServerHelper.buildServer("/HuiLife_Api/MerchantSideA/SendMoney.php");
                RequestHelper.execute(OkGo.<SendMoneyRespBean>post(url)
                                .tag(mContext)
                                .params("type", mType),
                        new Callback<SendMoneyRespBean, Throwable>() {
                            @Override
                            public void onSuccessful(SendMoneyRespBean sendMoneyRespBean) {
                                try {
                                    // A false result from statusCodeHideHandler means success and
                                    // the reply is applied. Code 90001 shows a dialog whose
                                    // confirm closes the screen, and any other code shows the
                                    // server message.
                                    if (!StatusHandler.statusCodeHideHandler(mContext, sendMoneyRespBean)) {
                                        /* 配送信息显示 */
                                        updateSendMoneyInfo(sendMoneyRespBean);

                                    } else if (90001 == sendMoneyRespBean.code) {
                                        TipsHelper.showOnlyDialog(mContext, "温馨提示", sendMoneyRespBean.msg, "确认", new DialogCallback.SimpleDialogCallback() {
                                            @Override
                                            public void onClick(int position, Object... args) {
                                                super.onClick(position, args);
                                                finish();
                                            }
                                        });

                                    } else {
                                        showToast(sendMoneyRespBean.msg);
                                    }
                                } catch (Throwable e) {
                                    Log.e(e.toString());
                                }

                                // Runs after every outcome, including an exception caught above,
                                // so the dialog and refresh state are always closed.
                                dismissDialog();
                            }

                            @Override
                            public void onFailure(Throwable throwable) {
                                Log.e(throwable.toString());
                                dismissDialog();
                            }
                        });
            }
        } catch (Throwable e) {
            Log.e(e.toString());
            dismissDialog();
        }
    }

    /**
     * 提交配送设置信息
     */
    private void postSendMoneyInfo() {
        try {
            if (!NetworkHelper.hasConnected()) {
                showToast(StringHelper.getNetworkString());
                dismissDialog();
            } else {
                showsDialog();

                /* 遍历 */
                List<Map<String, String>> moneys = new ArrayList<>();
                // Each row becomes a map with keys start, end and money, converted through
                // yuan2Fen. The maps are sent as one JSON array string; two rows give
                // [{"start":…,"end":…,"money":…},{…}], with key order set by HashMap.
                for (SendMoneyBean sendMoneyBean : mData) {

                    /* 处理数据 */
                    Map<String, String> sendMoneyMap = new HashMap<>();
                    sendMoneyMap.put("start", PriceHelper.yuan2Fen(sendMoneyBean.startMoney));
                    sendMoneyMap.put("end", PriceHelper.yuan2Fen(sendMoneyBean.endMoney));
                    sendMoneyMap.put("money", PriceHelper.yuan2Fen(sendMoneyBean.sendMony));
                    moneys.add(sendMoneyMap);
                }
                String url = ServerHelper.buildServer("/HuiLife_Api/MerchantSideA/SendMoneySet.php");
                // The two top fields fall back to 0 through defVal before yuan2Fen, and mType and
                // the stored sendId go with the rows.
                RequestHelper.execute(OkGo.<BaseRespBean>post(url)
                                .tag(mContext)
                                .params("sendId", StringHandler.defVal(mSendId, 0))
                                .params("startMoney", PriceHelper.yuan2Fen(StringHandler.defVal(et_start_name.getText(), 0)))
                                .params("freeMoney", PriceHelper.yuan2Fen(StringHandler.defVal(et_full_name.getText(), 0)))
                                .params("moneys", new Gson().toJson(moneys))
                                .params("type", mType),
                        new Callback<BaseRespBean, Throwable>() {
                            @Override
                            public void onSuccessful(BaseRespBean baseRespBean) {
                                try {
                                    // On a false result from statusCodeHandler the server message
                                    // is shown and the screen closes; other statuses are left to
                                    // that handler and the screen stays open.
                                    if (!StatusHandler.statusCodeHandler(mContext, baseRespBean)) {
                                        showToast(baseRespBean.msg);
                                        finish();
                                    }
                                } catch (Throwable e) {
                                    Log.e(e.toString());
                                }

                                dismissDialog();
                            }

                            @Override
                            public void onFailure(Throwable throwable) {
                                Log.e(throwable.toString());
                                dismissDialog();
                            }
                        }
                );

            }
        } catch (Throwable e) {
            Log.e(e.toString());
            dismissDialog();
        }
    }
}
