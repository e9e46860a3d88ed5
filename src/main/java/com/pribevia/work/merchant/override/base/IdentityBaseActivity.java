/*
 * An activity base that forwards state events to the fragments of its support fragment manager
 * through CallbackHelper. It sends -1 for the invalid state, always returns 0, and answers true to
 * inspectState. Subclasses can override managerAdapter to target another manager.
 */
package com.pribevia.work.merchant.override.base;

import androidx.fragment.app.FragmentManager;

import com.pribevia.work.merchant.override.callback.StateCallback;
import com.pribevia.work.merchant.override.helper.CallbackHelper;
import com.pribevia.work.merchant.override.helper.Log;

public abstract class IdentityBaseActivity extends IBaseActivity implements StateCallback {

    @Override
    public <T> int onValidState(T state) {
        try {
            CallbackHelper.invokeState(managerAdapter(), state);
        } catch (Throwable e) {
            Log.e(e);
        }
        return 0;
    }

    @Override
    public int onInvalidState() {
        try {
            CallbackHelper.invokeState(managerAdapter(), -1);
        } catch (Throwable e) {
            Log.e(e);
        }
        return 0;
    }

    public FragmentManager managerAdapter() {
        return getSupportFragmentManager();
    }

    @Override
    public boolean inspectState() {
        return true;
    }
}
