/*
 * Handles the payment screen's actions: reading text, launching a QR scanner, copying its result
 * into an input field and showing outcome dialogs. onSubmit is the entry point. It routes by the
 * payType label to one of three dialog methods, or else checks orderId and money and shows either
 * an amount prompt or a success dialog carrying content. setScanData starts CaptureActivity for a
 * result, and onPayResult later writes the scanned text into the EditText. The class has no
 * fields, so each call works only on its arguments.
 */
package com.pribevia.work.merchant.sliver.present;

import java.math.BigDecimal;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.king.zxing.CaptureActivity;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.helper.Log;
import com.pribevia.work.merchant.utils.Config;
import com.pribevia.work.merchant.utils.DialogUtil.MyDialog;

public class SliverPresentImp implements SliverPresent {


    public SliverPresentImp() {
    }

    @Override
    public String setData(TextView view) {
        return view.getText().toString();
    }

    @Override
    public String setInputData(View v) {
        v.getId();
        return null;
    }

    @Override
    public void setAlipay(Activity activity) {
        // Always shows the same failure dialog with an error icon, and no network call is made
        // here. Each listener method only dismisses the dialog.
        MyDialog dialog = new MyDialog(activity, "结算失败", "",
                "无法连接网络，请链接后重试",
                R.mipmap.dialog_err, "确定", "");
        dialog.show();

        dialog.setClicklistener(new MyDialog.ClickListenerInterface() {
            @Override
            public void doConfirm(String text) {
                dialog.dismiss();
            }

            @Override
            public void doConfirm() {
                dialog.dismiss();
            }

            @Override
            public void doCancel() {
                dialog.dismiss();
            }
        });

    }

    @Override
    public void setWeixin(Activity activity) {
        // Shows an amount prompt with a warning icon; confirming or cancelling only dismisses it.
        MyDialog dialog = new MyDialog(activity, "请输入金额", "",
                "",
                R.mipmap.dialog_warn, "确定", "");
        dialog.show();

        dialog.setClicklistener(new MyDialog.ClickListenerInterface() {
            @Override
            public void doConfirm(String text) {
                dialog.dismiss();

            }

            @Override
            public void doConfirm() {
                dialog.dismiss();
            }

            @Override
            public void doCancel() {
                dialog.dismiss();
            }
        });
    }

    @Override
    public void setCard(Activity activity) {
        // Shows a success dialog whose amount text is the fixed string "120.00", not a value
        // passed in.
        MyDialog dialog = new MyDialog(activity, "收款成功", "120.00",
                "",
                R.mipmap.dialog_success, "确定", "");
        dialog.show();

        dialog.setClicklistener(new MyDialog.ClickListenerInterface() {
            @Override
            public void doConfirm(String text) {
                dialog.dismiss();
            }

            @Override
            public void doConfirm() {
                dialog.dismiss();
            }

            @Override
            public void doCancel() {
                dialog.dismiss();
            }
        });
    }

    @Override
    public void print() {

    }

    /**
     * BigDecimal parsing does not trim spaces, so " 12" is invalid. "1e3" parses and is valid, and
     * "-0.01" has signum -1 and is invalid.
     */
    private static boolean isInvalidAmount(String money) {
        if (money == null || money.isEmpty()) {
            return true;
        }
        try {
            return new BigDecimal(money).signum() < 0;
        } catch (NumberFormatException e) {
            return true;
        }
    }

    @Override
    public void onPayResult(int requestCode, int resultCode, Intent data, EditText input) {
        // resultCode is not checked, so any returned Intent for Config.VIPSCAN is used whatever
        // the result code; a null data is ignored.
        if (requestCode == Config.VIPSCAN && data != null) {
            String content = data.getStringExtra("SCAN_RESULT");
            Log.d("result->" + content);
            // Writes only when the text differs, comparing the field's CharSequence with the
            // scanned String by content.
            if (!TextUtils.equals(input.getText(), content)) {
                input.setText(content);
            }
        }
    }

    public void setScanData(Activity activity, int type) {
        Log.d("vip");
        // The request code is type, and onPayResult acts only when it equals Config.VIPSCAN.
        Intent intent = new Intent(activity, CaptureActivity.class);
        activity.startActivityForResult(intent, type);
    }

    @Override
    public void onSubmit(Activity activity, String orderId, String vipId, String money, String content,String payType) {
        // The three named pay types skip the orderId and money checks entirely.
        if ("支付宝".equals(payType)) {
            setAlipay(activity);
        } else if ("微信".equals(payType)) {
            setWeixin(activity);
        } else if ("银联卡".equals(payType)) {
            setCard(activity);
        } else {
            // A null orderId passes the check below, since only the empty string is compared.
            MyDialog dialog;
            // An empty orderId or an empty, null, non-numeric or negative money asks for an amount.
            // Decimal amounts such as "12.50" are accepted. "0" is accepted as a success.
            if ("".equals(orderId) || isInvalidAmount(money)) {
                dialog = new MyDialog(activity, "请输入收款金额", "",
                        "",
                        R.mipmap.dialog_warn, "确定", "");
            } else {
                dialog = new MyDialog(activity, "支付成功", content,
                        "",
                        R.mipmap.dialog_success, "确定", "");
            }
            // dialog is assigned in two branches, so it is not effectively final; this copy is
            // what the anonymous listener can capture.
            MyDialog finalDialog = dialog;
            dialog.setClicklistener(new MyDialog.ClickListenerInterface() {
                @Override
                public void doConfirm(String text) {
                    finalDialog.dismiss();
                }

                @Override
                public void doConfirm() {
                    finalDialog.dismiss();
                }

                @Override
                public void doCancel() {
                    finalDialog.dismiss();
                }
            });
            // Here the listener is attached before show, unlike in the other dialog methods.
            dialog.show();
        }


    }


}
