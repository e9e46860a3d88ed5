/*
 * Declares the payment screen's operations: reading view text, showing a dialog for each pay type,
 * submitting an order, starting no scan itself but copying a scan result into an input field.
 */
package com.pribevia.work.merchant.sliver.present;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

public interface SliverPresent {
    String setData(TextView view);
    String setInputData(View view);
    void setAlipay(Activity activity);
    void setWeixin(Activity activity);
    void setCard(Activity activity);
    void print();
    void onSubmit(Activity activity, String orderId, String vipId, String money,String content,String payType);
    void onPayResult(int requestCode, int resultCode, Intent data, EditText input);
}
