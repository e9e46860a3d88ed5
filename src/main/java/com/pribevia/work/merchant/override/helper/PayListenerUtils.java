/*
 * Process-wide registry that passes payment outcomes on to PayResultListener objects. getInstance
 * keeps a single instance holding the application context. addListener ignores a listener already
 * present by equals. Each notify method calls the matching callback on every listener in
 * registration order, logging any listener that throws and carrying on with the rest.
 */
package com.pribevia.work.merchant.override.helper;

import android.content.Context;

import com.pribevia.work.merchant.override.callback.PayResultListener;

import java.util.ArrayList;
import java.util.List;

public class PayListenerUtils {

    private static PayListenerUtils mInstance;
    /**
     * Static, so listeners survive across instances; callers must remove theirs or they stay
     * referenced. The list is not synchronized; notifying iterates over a copy, so a listener
     * may add or remove listeners from inside its callback.
     */
    private static final List<PayResultListener> mPayResultListener = new ArrayList<>();
    private final Context mContext;

    /**
     * Only the application context is kept, so the singleton never holds the Activity it was
     * given; context must be non-null.
     */
    private PayListenerUtils(Context context) {
        Context applicationContext = context.getApplicationContext();
        mContext = applicationContext;
    }

    /**
     * The first caller's context is kept, and later contexts are ignored.
     */
    public static synchronized PayListenerUtils getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new PayListenerUtils(context);
        }
        return mInstance;
    }

    public void addListener(PayResultListener l) {
        if (!mPayResultListener.contains(l)) {
            mPayResultListener.add(l);
        }
    }

    public void removeListener(PayResultListener l) {
        mPayResultListener.remove(l);
    }

    public void addSuccess() {
        for (PayResultListener l : new ArrayList<>(mPayResultListener)) {
           try {
               l.onPaySuccess();
           } catch (Throwable throwable) {
               Log.e(throwable.toString());
           }
        }
    }

    public void addCancel() {
        for (PayResultListener l : new ArrayList<>(mPayResultListener)) {
            try {
                l.onPayCancel();
            } catch (Throwable throwable) {
                Log.e(throwable.toString());
            }
        }
    }

    public void addError() {
        for (PayResultListener l : new ArrayList<>(mPayResultListener)) {
           try {
               l.onPayError();
           } catch (Throwable throwable) {
               Log.e(throwable.toString());
           }
        }
    }

}
