/*
 * Receives vivo push callbacks and only logs them.
 */
package com.pribevia.work.merchant.override.push.platform.vivo;

import android.content.Context;

import com.vivo.push.model.UPSNotificationMessage;
import com.vivo.push.sdk.OpenClientPushMessageReceiver;
import com.pribevia.work.merchant.override.helper.Log;

public class VivoMessageReceiver extends OpenClientPushMessageReceiver {

    /**
     * Neither override calls super; the registration id and clicked messages are only passed to
     * Log.e.
     */
    @Override
    public void onReceiveRegId(Context context, String regId) {
        Log.e(context, regId);
    }

    @Override
    public void onNotificationMessageClicked(Context context, UPSNotificationMessage msg) {
        Log.e(context, msg);
    }
}
