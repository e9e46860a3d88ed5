/*
 * Activity base that subscribes itself to payment results and shows a toast for success, error or
 * cancel. Registration happens in initDialog, which BaseActivity.onCreate calls, so a subclass
 * that overrides initDialog without calling super never receives results. onDestroy removes the
 * listener before the parent teardown.
 */
package com.pribevia.work.merchant.override.base;

import com.pribevia.work.merchant.override.callback.PayResultListener;
import com.pribevia.work.merchant.override.helper.Log;
import com.pribevia.work.merchant.override.helper.PayListenerUtils;
import com.pribevia.work.merchant.override.widget.LoadingDialog;

public abstract class BPayActivity extends BaseActivity implements PayResultListener {

    @Override
    public LoadingDialog initDialog() {
        try {
            // Registration failures are only logged, so the dialog is still created even if the
            // listener could not be added.
            PayListenerUtils.getInstance(mContext).addListener(this);
        } catch (Throwable e) {
            Log.e(e);
        }

        return super.initDialog();
    }

    @Override
    public void onPaySuccess() {
        showToast("支付成功");
    }

    @Override
    public void onPayError() {
        showToast("支付错误");
    }

    @Override
    public void onPayCancel() {
        showToast("支付取消");
    }

    @Override
    protected void onDestroy() {
        try {
            PayListenerUtils.getInstance(mContext).removeListener(this);
        } catch (Throwable e) {
            Log.e(e);
        } finally {
            super.onDestroy();
        }
    }
}
