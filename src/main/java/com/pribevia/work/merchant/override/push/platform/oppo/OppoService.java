/*
 * Extends the OPPO SDK push service so that each message type is handled by super first and then
 * logged together with its context.
 */
package com.pribevia.work.merchant.override.push.platform.oppo;

import android.content.Context;

import com.coloros.mcssdk.PushService;
import com.coloros.mcssdk.mode.AppMessage;
import com.coloros.mcssdk.mode.CommandMessage;
import com.coloros.mcssdk.mode.SptDataMessage;
import com.pribevia.work.merchant.override.helper.Log;

public class OppoService extends PushService {

    /**
     * The three overloads are picked at compile time by the message's type; each one behaves the
     * same way.
     */
    @Override
    public void processMessage(Context context, AppMessage appMessage) {
        super.processMessage(context, appMessage);
        Log.e(context, appMessage);
    }

    @Override
    public void processMessage(Context context, SptDataMessage sptDataMessage) {
        super.processMessage(context, sptDataMessage);
        Log.e(context, sptDataMessage);
    }

    @Override
    public void processMessage(Context context, CommandMessage commandMessage) {
        super.processMessage(context, commandMessage);
        Log.e(context, commandMessage);
    }
}
