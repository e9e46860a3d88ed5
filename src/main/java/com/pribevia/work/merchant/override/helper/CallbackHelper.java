/*
 * Fans out state and connection notifications to the fragments of a FragmentManager. The broadcast
 * methods visit each fragment from getFragments() and pass it to the matching Impl method, which
 * acts only on objects implementing StateCallback or CCallback and only when their inspect check
 * passes. Each method returns its value argument unchanged so calls can be chained. Errors are
 * caught per object, so one failing fragment does not stop the rest.
 */
package com.pribevia.work.merchant.override.helper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.pribevia.work.merchant.override.callback.CCallback;
import com.pribevia.work.merchant.override.callback.StateCallback;
import com.pribevia.work.merchant.override.handler.StringHandler;

import java.util.List;

public final class CallbackHelper {

    private CallbackHelper() {
    }

    /**
     * Dispatches onValidState(b) unless StringHandler.equals matches b with -1, in which case
     * onInvalidState runs instead.
     */
    public static <A, B> B invokeStateImpl(A a, B b) {
        try {
            if (a instanceof StateCallback) {
                StateCallback obj = (StateCallback) a;
                if (obj.inspectState())
                    if (!StringHandler.equals(-1, b))
                        obj.onValidState(b);
                    else
                        obj.onInvalidState();
            }
        } catch (Throwable throwable) {
            Log.e(throwable);
        }
        return b;
    }

    /**
     * Any positive count is reported as onConnected(connected); zero or negative as onUnconnected.
     */
    public static <T> int invokeConnectedImpl(T obj, int connected) {
        try {
            if (obj instanceof CCallback) {
                CCallback callback = (CCallback) obj;
                if (callback.inspect())
                    if (connected > 0)
                        callback.onConnected(connected);
                    else
                        callback.onUnconnected();
            }
        } catch (Throwable throwable) {
            Log.e(throwable);
        }
        return connected;
    }

    /**
     * Only fragments directly held by this manager are visited; a null manager returns the state
     * untouched.
     */
    public static <T> T invokeState(FragmentManager manager, T state) {
        if (manager != null)
            try {
                List<Fragment> fragments = manager.getFragments();
                for (Fragment fragment : fragments)
                    invokeStateImpl(fragment, state);
            } catch (Throwable throwable) {
                Log.e(throwable);
            }
        return state;
    }

    public static int invokeConnected(FragmentManager manager, int connected) {
        if (manager != null)
            try {
                List<Fragment> fragments = manager.getFragments();
                for (Fragment fragment : fragments)
                    invokeConnectedImpl(fragment, connected);
            } catch (Throwable throwable) {
                Log.e(throwable);
            }
        return connected;
    }
}
