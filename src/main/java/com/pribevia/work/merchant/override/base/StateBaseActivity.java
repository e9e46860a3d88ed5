/*
 * Passes connection changes to CallbackHelper.invokeConnected with managerAdapter(), using the
 * given mode when connected and -1 when disconnected. Both callbacks log and swallow errors and
 * always return 0, and inspect() always returns false.
 */
package com.pribevia.work.merchant.override.base;

import com.pribevia.work.merchant.override.callback.CCallback;
import com.pribevia.work.merchant.override.helper.CallbackHelper;
import com.pribevia.work.merchant.override.helper.Log;

public abstract class StateBaseActivity extends IdentityBaseActivity implements CCallback {

    @Override
    public boolean inspect() {
        return false;
    }

    @Override
    public int onConnected(int mode) {
        try {
            CallbackHelper.invokeConnected(managerAdapter(), mode);
        } catch (Throwable e) {
            Log.e(e);
        }
        return 0;
    }

    @Override
    public int onUnconnected() {
        try {
            CallbackHelper.invokeConnected(managerAdapter(), -1);
        } catch (Throwable e) {
            Log.e(e);
        }
        return 0;
    }
}
