/*
 * WebView bridge methods for a fragment that answer the page synchronously. goBackPage blocks the
 * bridge thread until the UI thread reports whether there is history, then posts goBack and
 * returns whether it did so. finishPage posts finishing the host activity and returns 1 at once.
 */
package com.pribevia.work.merchant.override.base;

import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import java.util.concurrent.FutureTask;

import com.pribevia.work.merchant.override.helper.Log;

public abstract class WebBaseFragment extends BaseFragment {

    public WebView wv_container;

    @JavascriptInterface
    public boolean goBackPage(String params) {
        boolean result = false;
        try {
            // get() waits until the UI thread has run this check; the result is false when
            // wv_container is null, and then no goBack is posted.
            FutureTask<Boolean> canGoBackTask = new FutureTask<>(() -> null != wv_container && wv_container.canGoBack());
            mContext.runOnUiThread(canGoBackTask);
            if (canGoBackTask.get()) {
                result = true;
            }
            if (result) {
                mContext.runOnUiThread(() -> {
                    try {
                        if (null != wv_container) {
                            wv_container.goBack();
                        }
                    } catch (Throwable e1) {
                        Log.e(e1);
                    }
                });
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return result;
    }

    @JavascriptInterface
    public Object finishPage(String params) {
        try {
            mContext.runOnUiThread(() -> {
                try {
                    if (null != mContext) {
                        mContext.finish();
                    }
                } catch (Throwable e1) {
                    Log.e(e1);
                }
            });
        } catch (Throwable e) {
            Log.e(e);
        }
        return 1;
    }
}
