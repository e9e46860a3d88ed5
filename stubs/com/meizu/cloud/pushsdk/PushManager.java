// Stand-in for Meizu push PushManager (com.meizu.cloud.pushsdk): alias and tags kept on the device, answered to the app's MzPushMessageReceiver by broadcast.
package com.meizu.cloud.pushsdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

public class PushManager {

    public static final String ACTION_MESSAGE = "com.meizu.flyme.push.intent.MESSAGE";

    public static void checkSubScribeAlias(Context context, String appId, String appKey, String pushId) {
        context.sendBroadcast(intent(context, "subAlias").putExtra("alias", prefs(context).getString("alias", null)));
    }

    public static void checkSubScribeTags(Context context, String appId, String appKey, String pushId) {
        replyTags(context, tags(context));
    }

    public static void subScribeTags(Context context, String appId, String appKey, String pushId, String tags) {
        Set<String> all = tags(context);
        all.addAll(Arrays.asList(tags.split(",")));
        prefs(context).edit().putStringSet("tags", all).apply();
        replyTags(context, all);
    }

    private static void replyTags(Context context, Set<String> tags) {
        context.sendBroadcast(intent(context, "subTags").putExtra("tags", tags.toArray(new String[0])));
    }

    private static Intent intent(Context context, String method) {
        return new Intent(ACTION_MESSAGE).setPackage(context.getPackageName()).putExtra("method", method);
    }

    private static Set<String> tags(Context context) {
        return new LinkedHashSet<>(prefs(context).getStringSet("tags", new LinkedHashSet<>()));
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("com.meizu.cloud.pushsdk", Context.MODE_PRIVATE);
    }
}
