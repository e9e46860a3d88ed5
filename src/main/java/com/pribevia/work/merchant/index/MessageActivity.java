/*
 * Shows the details of one bill, chosen by the order id and sodm extras of the launching intent.
 * onCreate binds the views, registers the screen with ScreenManager, shows a progress dialog and
 * asks MessageDetailPreImp for the detail. The presenter replies through onMessageDetail or
 * onUserErr, and both of these dismiss the dialog. sodm decides how the bill is shown: "1" gives a
 * plus sign and "支付成功", and "2" gives a minus sign and "退款成功". onSuccess sends the same request
 * again after the base class has handled a login result.
 */
package com.pribevia.work.merchant.index;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.pribevia.work.merchant.BaseActivity;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.bean.Login;
import com.pribevia.work.merchant.bean.MessageDetail;
import com.pribevia.work.merchant.index.present.MessageDetailPreImp;
import com.pribevia.work.merchant.index.present.ViewMessageDetail;
import com.pribevia.work.merchant.override.handler.StringHandler;
import com.pribevia.work.merchant.override.helper.ImageHelper;
import com.pribevia.work.merchant.override.helper.Log;
import com.pribevia.work.merchant.utils.ScreenManager;

import java.util.List;

public class MessageActivity extends BaseActivity implements View.OnClickListener, ViewMessageDetail {
    RelativeLayout rlBack;
    TextView tvTitle;

    MessageDetailPreImp messageDetailPreImp;
    RelativeLayout rlSource;
    ImageView ivIcon;
    TextView tvStore;
    TextView tvMoneyIcon;
    TextView tvMoney;
    TextView tvOrder;
    TextView tvOrderType;
    TextView tvPayState;
    TextView tvPayTime;
    TextView tvPayModel;
    TextView tvPayOrder;
    TextView tvPhone;
    TextView tvName;
    TextView tvLoc;
    TextView tvPeople;
    RelativeLayout llPhone;
    RelativeLayout llName;
    RelativeLayout llLoc;
    RelativeLayout llPeople;

    /**
     * These defaults are replaced in onCreate, and getStringExtra returns null when an extra is
     * absent, so both may be null later.
     */
    String orderId = "";
    String sodm = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        ButterKnife.bind(this);
        ScreenManager.getScreenManager().pushActivity(this);

        messageDetailPreImp = new MessageDetailPreImp(this);
        tvTitle.setText("账单详情");

        Intent intent = getIntent();
        orderId = intent.getStringExtra("orderid");
        sodm = intent.getStringExtra("sodm");

        // Comparing against the literal keeps this null-safe. Any sodm other than "1" or "2"
        // leaves the sign from the layout unchanged.
        if ("1".equals(sodm)) {
            tvMoneyIcon.setText("+");
        } else if ("2".equals(sodm)) {
            tvMoneyIcon.setText("-");
        }

        Log.d(orderId + sodm);
        // The dialog is shown before the request, and each presenter callback dismisses it.
        showsDialog();
        messageDetailPreImp.setMessageDetail(orderId, sodm);
    }

    @Override
    public void onClick(View v) {
        // Only the back control is bound to this listener, so it is the only id handled.
        switch (v.getId()) {
            case R.id.head_back_rl:
                finish();
                break;
        }
    }

    @Override
    public void onMessageDetail(List<MessageDetail> msg) {
        dismissDialog();

        if (msg.size() > 0) {
            String logo = msg.get(0).getLogo();
            ImageHelper.imageLoader(this, ivIcon, logo, 50, R.mipmap.pro_normal);
            tvStore.setText(msg.get(0).getStore_name());
            String source = msg.get(0).getSource();

            // An empty or null source hides the whole source row instead of showing a blank value.
            if (!TextUtils.isEmpty(source)) {
                tvOrderType.setText(source);
            } else {
                rlSource.setVisibility(View.GONE);

            }

            tvMoney.setText(msg.get(0).getAmount());
            tvOrder.setText(msg.get(0).getId());

            if ("1".equals(sodm)) {
                tvPayState.setText("支付成功");
            } else if ("2".equals(sodm)) {
                tvPayState.setText("退款成功");
            }

            tvPayTime.setText(msg.get(0).getCj_time());

            String weixin_price = msg.get(0).getWeixin_price();
            String use_balance = msg.get(0).getUse_balance();
            String use_consume_money = msg.get(0).getUse_consume_money();

            // Parts that are empty or exactly "0.00" are skipped. For example, with weixin
            // "12.00", balance "0.00" and consume "3.00", the result is "微信 ¥12.00 消费金 ¥3.00". If
            // the weixin part is skipped, the text starts with a space. The check compares
            // strings, so "0" is still shown.
            String payInfo = "";
            if (!TextUtils.isEmpty(weixin_price) && !"0.00".equals(weixin_price))
                payInfo += "微信 ¥" + weixin_price;
            if (!TextUtils.isEmpty(use_balance) && !"0.00".equals(use_balance))
                payInfo += " 余额 ¥" + use_balance;
            if (!TextUtils.isEmpty(use_consume_money) && !"0.00".equals(use_consume_money))
                payInfo += " 消费金 ¥" + use_consume_money;

            tvPayModel.setText(StringHandler.defVal(msg.get(0).pay_money, payInfo));

            // Both null and empty payment order ids show "无".
            if (null == msg.get(0).getZf_order_id()) {
                tvPayOrder.setText("无");
            } else {
                String zf_order_id = msg.get(0).getZf_order_id();
                if ("".equals(zf_order_id)) {
                    tvPayOrder.setText("无");
                } else {
                    tvPayOrder.setText(zf_order_id);
                }
            }

            String mobile = msg.get(0).getMobile();
            if ("".equals(mobile)) {
                tvPhone.setText("---");
            } else {
                tvPhone.setText(mobile);
            }

            // The phone row is hidden for a null or empty mobile, so the "---" set above never
            // appears on screen.
            if (msg.get(0).getMobile() == null || "".equals(msg.get(0).getMobile())) {
                llPhone.setVisibility(View.GONE);
            } else {
                tvPhone.setText(msg.get(0).getMobile());
            }

            // Each optional row (name, table, people) is hidden when its value is null or empty,
            // and filled in otherwise.
            if (msg.get(0).getNick_name() == null || "".equals(msg.get(0).getNick_name())) {
                llName.setVisibility(View.GONE);
            } else {
                tvName.setText(msg.get(0).getNick_name());
            }

            if (msg.get(0).getZhuohao() == null || "".equals(msg.get(0).getZhuohao())) {
                llLoc.setVisibility(View.GONE);
            } else {
                tvLoc.setText(msg.get(0).getZhuohao());
            }

            if (msg.get(0).getPeople_num() == null || "".equals(msg.get(0).getPeople_num())) {
                tvPeople.setText("---");
                llPeople.setVisibility(View.GONE);
            } else {
                tvPeople.setText(msg.get(0).getPeople_num());
            }


        }
    }

    @Override
    public void onUserErr(String error) {
        dismissDialog();
        if ("404".equals(error) || "405".equals(error))
            onLoginErr(error);
        else
            Toast.makeText(this, "网络连接慢,请稍后重试", Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onSuccess(List<Login> msg) {
        super.onSuccess(msg);
        messageDetailPreImp.setMessageDetail(orderId, sodm);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
