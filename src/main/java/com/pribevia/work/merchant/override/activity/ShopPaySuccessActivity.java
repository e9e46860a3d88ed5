/*
 * Payment-success screen. It shows the name and price of a YearBean passed in the intent extra
 * "data", then looks up that item's order by its code. The lookup shows a customer-service phone
 * number and an order message; the message is stored in mOrderMsg for the copy button, which puts
 * it on the clipboard. Both the "完成" title text and the back action return RESULT_OK and close the
 * screen.
 */
package com.pribevia.work.merchant.override.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lzy.okgo.OkGo;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.api.RequestHelper;
import com.pribevia.work.merchant.override.api.ServerHelper;
import com.pribevia.work.merchant.override.api.bean.origin.OrderBean;
import com.pribevia.work.merchant.override.api.bean.origin.YearBean;
import com.pribevia.work.merchant.override.api.bean.resp.OrderStoreRespBean;
import com.pribevia.work.merchant.override.base.BaseActivity;
import com.pribevia.work.merchant.override.callback.Callback;
import com.pribevia.work.merchant.override.helper.Log;
import com.pribevia.work.merchant.override.helper.NetworkHelper;
import com.pribevia.work.merchant.override.helper.ResourcesHelper;
import com.pribevia.work.merchant.override.helper.StatusHandler;
import com.pribevia.work.merchant.override.helper.StringHelper;
import com.pribevia.work.merchant.override.helper.ViewHelper;
import com.pribevia.work.merchant.override.widget.MultipleTitleBar;

public class ShopPaySuccessActivity extends BaseActivity {

    /**
     * Set only when the response carries a non-empty msg. Until then the copy button does nothing.
     */
    private String mOrderMsg;

    @Override
    public int getContentViewId() {
        // Besides returning the layout, this sets the status color to 0, which is fully
        // transparent as an ARGB int.
        setStatusColor(0);
        return R.layout.activity_shop_pay_success;
    }

    @Override
    public void initData() {
        //标题栏适配
        ViewHelper.setPadding(root_container, (int) (ViewHelper.getStatusHeight() * 3 / 4f));
        // The left image is made invisible, so the right-hand "完成" text and the back action are
        // the ways out.
        mtb_title.setTitle("支付成功", ResourcesHelper.getDimension(R.dimen.sp_17), Color.parseColor("#333333"))
                .setRightText("完成", ResourcesHelper.getDimension(R.dimen.sp_14), Color.parseColor("#FF8D25"))
                .setLeftInvisibleImage();

        YearBean bean = (YearBean) getIntent().getSerializableExtra("data");
        // Without the extra, the fields stay empty and no order lookup is made.
        if (bean != null) {
            tvTime.setText(bean.name);
            // The price is prefixed with a yuan sign, so "12.5" becomes "¥12.5".
            tvPayMoney.setText(String.format("¥%s", bean.price));
            requestOrderData(bean.code);
        }
        rlCopy.setOnClickListener(view -> {
            try {
                if (!TextUtils.isEmpty(mOrderMsg)) {
                    ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    // The message is copied as a raw URI clip built by parsing it with Uri.parse,
                    // not as plain text.
                    cmb.setPrimaryClip(ClipData.newRawUri("Label", Uri.parse(mOrderMsg)));
                    showToast("已成功复制到剪切板");
                }
            } catch (Throwable e) {
                Log.e(e);
            }
        });

        // Sends the tap through onBackPressed, so this button and the back action give the same
        // result.
        title_right_name.setOnClickListener(view -> onBackPressed());
    }


    /**
     * 获取订单信息及客服电话
     *
     * @param orderNo 订单编号
     */
    private void requestOrderData(String orderNo) {
        // When offline, only a toast is shown, and no dialog is opened, so there is nothing to
        // dismiss.
        try {
            if (!NetworkHelper.hasConnected()) {
                showToast(StringHelper.getNetworkString());
            } else {
                showsDialog();
                // Only the order number is sent; this request carries no user id or token.
                RequestHelper.execute(OkGo.<OrderStoreRespBean>post(ServerHelper.buildServer("/HuiLife_Api/PLife/t/20000023.php"))
                                .tag(mContext)
                                .params("order_no", orderNo),
                        new Callback<OrderStoreRespBean, Throwable>() {
                            @Override
                            public void onSuccessful(OrderStoreRespBean response) {
                                try {
                                    // A false return from the status handler means the response is
                                    // usable, and only then is the body read.
                                    if (!StatusHandler.statusCodeHandler(mContext, response)) {
                                        OrderBean bean = response.data;
                                        if (bean != null) {
                                            tv_other.setText(String.format(
                                                    "如有问题，请联系客服 %s", bean.phone));
                                            // The code text and mOrderMsg are updated only for a
                                            // non-empty msg, so any earlier values are kept.
                                            if (!TextUtils.isEmpty(bean.msg)) {
                                                tvCode.setText(bean.msg);
                                                mOrderMsg = bean.msg;
                                            }
                                        }
                                    }
                                } catch (Throwable e) {
                                    Log.e(e);
                                }
                                // The dialog is dismissed whether or not the body was shown or
                                // threw an exception while being read.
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

    @Override
    public void onBackPressed() {
        try {
            setResult(RESULT_OK, new Intent());
            finish();
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * These fields are package-private so that the view binder in the same package can assign them
     * and clear them.
     */
    @BindView(R.id.root_container)
    View root_container;
    @BindView(R.id.mtb_title)
    MultipleTitleBar mtb_title;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_pay_money)
    TextView tvPayMoney;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_other)
    TextView tv_other;
    @BindView(R.id.title_right_name)
    TextView title_right_name;
    @BindView(R.id.rl_copy)
    RelativeLayout rlCopy;
}
