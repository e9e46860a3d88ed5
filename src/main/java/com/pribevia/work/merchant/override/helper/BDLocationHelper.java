/*
 * Requests a single device location fix from the Baidu location SDK and hands it to a caller
 * callback. getInstance lazily creates one shared helper under a lock. The callback form adapts
 * BDLocationCallback to the listener form, which builds a fresh LocationClient on the Application
 * for every request, starts it, and tears it down on the first result. Errors are logged rather
 * than thrown.
 */
package com.pribevia.work.merchant.override.helper;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

public final class BDLocationHelper {

    private static BDLocationHelper mInstance;

    public static synchronized BDLocationHelper getInstance() {
        if (mInstance == null)
            mInstance = new BDLocationHelper();
        return mInstance;
    }

    private BDLocationHelper() {
    }

    /**
     * A null location is reported as failure(), anything else as successful(); a null callback
     * makes the call a no-op.
     */
    public void requestLocation(BDLocationCallback callback) {
        try {
            if (callback != null)
                requestLocation(location -> {
                    if (location == null)
                        callback.failure();
                    else
                        callback.successful(location);
                });
        } catch (Throwable throwable) {
            Log.e(throwable);
        }
    }

    public void requestLocation(BDLocationListener listener) {
        try {
            if (listener == null)
                return;
            // Each request owns its client and listener, so separate requests do not share state.
            // The options turn GPS on, set a repeat span of 10000 ms and ask for address details.
            final LocationClient client = new LocationClient(AppHelper.getApplication());
            final LocationClientOption option = new LocationClientOption();
            option.setOpenGps(true);
            option.setCoorType("bd09ll");
            option.setScanSpan(10000);
            option.setIsNeedAddress(true);
            option.setIgnoreKillProcess(false);
            client.setLocOption(option);
            client.registerLocationListener(new BDAbstractLocationListener() {

                // One-shot: stop the client and unregister before delivering the result.
                @Override
                public void onReceiveLocation(final BDLocation location) {
                    try {
                        client.stop();
                    } catch (Throwable throwable) {
                        Log.e(throwable);
                    } finally {
                        // Nested finally blocks ensure the caller's listener is still invoked even
                        // if stopping or unregistering the client throws.
                        try {
                            client.unRegisterLocationListener(this);
                        } catch (Throwable throwable) {
                            Log.e(throwable);
                        } finally {
                            try {
                                listener.onReceiveLocation(location);
                            } catch (Throwable throwable) {
                                Log.e(throwable);
                            }
                        }
                    }
                }
            });
            client.start();
            client.requestLocation();
        } catch (Throwable throwable) {
            Log.e(throwable);
        }
    }

    public interface BDLocationCallback {

        void successful(BDLocation location);

        void failure();
    }

    public interface BDLocationListener {

        void onReceiveLocation(final BDLocation location);
    }
}
