/*
 * Handles JPush result callbacks and keeps the preference sets "unique_alias" and "unique_label"
 * in step with the alias and tags the SDK confirms. The cache is written only for successful
 * results carrying a particular sequence number. All other callbacks call super and only log.
 */
package com.pribevia.work.merchant.override.push.platform.jpush;

import android.content.Context;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.pribevia.work.merchant.override.handler.StringHandler;
import com.pribevia.work.merchant.override.helper.Log;
import com.pribevia.work.merchant.override.helper.SharedPrefsHelper;

import java.util.Collections;
import java.util.HashSet;

public class JpushReceiver extends JPushMessageReceiver {

    /**
     * Error code that marks a successful alias or tag operation in the checks below.
     */
    public static final int CODE_0 = 0;

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage message) {
        super.onAliasOperatorResult(context, message);
        // Logs the cached alias and label sets as they were before this result is applied, with a
        // new empty set as the default when a key is absent.
        Log.e(StringHandler.format(
                "AL %s -> %s",
                SharedPrefsHelper.getValue("unique_alias", new HashSet<>()),
                SharedPrefsHelper.getValue("unique_label", new HashSet<>())
                )
        );
        // A null message skips caching but still reaches the Log.e call at the end.
        if (message != null) {
            Log.i("收到绑定别名消息：" + message.toString());
            // Only successful results of the request sent with sequence -1 are cached
            if (message.getErrorCode() == CODE_0 && -1 == message.getSequence()) {
                String alias = message.getAlias();
                // Replaces the whole cached alias set rather than adding to it. A null alias
                // stores an empty set, and an alias "a" stores {"a"}.
                SharedPrefsHelper.putValue("unique_alias", alias == null ?
                        Collections.<String>emptySet()
                        :
                        new HashSet<>(Collections.singletonList(alias))
                );
            }
        }
        Log.e(context, message);
    }

    @Override
    public void onTagOperatorResult(Context context, JPushMessage message) {
        super.onTagOperatorResult(context, message);
        Log.e(StringHandler.format(
                "AL %s -> %s",
                SharedPrefsHelper.getValue("unique_alias", new HashSet<>()),
                SharedPrefsHelper.getValue("unique_label", new HashSet<>())
                )
        );
        // Unlike the alias handler, the error code is checked before the sequence, but both
        // conditions must hold before anything is written.
        if (message != null && message.getErrorCode() == CODE_0) {
            // Only results of the request sent with sequence 0 are cached
            if (0 == message.getSequence()) {
                // A null tag set is stored as an empty set. Otherwise the set returned by getTags
                // is stored as it is, replacing the previous labels.
                SharedPrefsHelper.putValue("unique_label", message.getTags() == null ?
                        Collections.<String>emptySet()
                        :
                        message.getTags()
                );
            }
        }
        Log.e(context, message);
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage message) {
        super.onCheckTagOperatorResult(context, message);
        Log.e(context, message);
    }

    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage message) {
        super.onMobileNumberOperatorResult(context, message);
        Log.e(context, message);
    }

    /**
     * These message and notification callbacks call super and then log the message's toString
     * output; nothing is cached.
     */
    @Override
    public void onMessage(Context context, CustomMessage message) {
        super.onMessage(context, message);
        Log.i("收到自定义消息：" + message.toString());
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
        super.onNotifyMessageArrived(context, message);
        Log.i("收到Notify消息：" + message.toString());
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
        super.onNotifyMessageOpened(context, message);
        Log.i("点击打开通知消息：" + message.toString());
    }
}
