/*
 * Receives callbacks from the HMS push SDK and forwards each one to its superclass implementation
 * before passing the callback's arguments to Log.e. None of the handlers here act on message
 * content; they record what arrived. The only state touched is the shared preference key
 * "unique_token", which is removed when either token-error callback fires.
 */
package com.pribevia.work.merchant.override.push.platform.huawei;

import android.content.Intent;
import android.os.Bundle;

import com.huawei.hms.push.HmsMessageService;
import com.huawei.hms.push.RemoteMessage;
import com.pribevia.work.merchant.override.helper.Log;
import com.pribevia.work.merchant.override.helper.SharedPrefsHelper;

public class HMSService extends HmsMessageService {

    @Override
    public void onMessageReceived(RemoteMessage message) {
        // Every override delegates to super first, so the SDK's default handling completes before
        // anything is logged.
        super.onMessageReceived(message);
        Log.e(message);
    }

    @Override
    public void onDeletedMessages() {
        super.onDeletedMessages();
        Log.e("delete");
    }

    @Override
    public void onMessageSent(String s) {
        super.onMessageSent(s);
        Log.e(s);
    }

    @Override
    public void onMessageDelivered(String msgId, Exception error) {
        super.onMessageDelivered(msgId, error);
        Log.e(msgId, error);
    }

    @Override
    public void onSendError(String msgId, Exception error) {
        super.onSendError(msgId, error);
        Log.e(msgId, error);
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        Log.e(token);
    }

    @Override
    public void onNewToken(String token, Bundle bundle) {
        super.onNewToken(token, bundle);
        Log.e(token, bundle);
    }

    /**
     * Deletes the cached "unique_token" entry before super runs, so after a token failure no value
     * is left stored under that key for other code reading it.
     */
    @Override
    public void onTokenError(Exception exception) {
        SharedPrefsHelper.remove("unique_token");
        super.onTokenError(exception);
        Log.e(exception);
    }

    /**
     * Same handling as the single-argument variant: the cached token is removed first, then the
     * bundle is passed along to both super and Log.e.
     */
    @Override
    public void onTokenError(Exception exception, Bundle bundle) {
        SharedPrefsHelper.remove("unique_token");
        super.onTokenError(exception, bundle);
        Log.e(exception, bundle);
    }

    @Override
    public void handleIntentMessage(Intent intent) {
        super.handleIntentMessage(intent);
        Log.e(intent);
    }

    @Override
    public void doMsgReceived(Intent intent) {
        super.doMsgReceived(intent);
        Log.e(intent);
    }
}
