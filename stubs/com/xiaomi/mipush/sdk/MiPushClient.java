// Stand-in for Xiaomi MiPushClient (com.xiaomi.mipush.sdk): registration id, topics and aliases kept on the device.
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

public class MiPushClient {

    public static void registerPush(Context context, String appId, String appKey) {
        SharedPreferences prefs = prefs(context);
        if (!prefs.contains("reg_id"))
            prefs.edit().putString("reg_id", UUID.randomUUID().toString().replace("-", "")).apply();
    }

    public static void subscribe(Context context, String topic, String category) {
        update(context, "topics", topic, true);
    }

    public static void unsubscribe(Context context, String topic, String category) {
        update(context, "topics", topic, false);
    }

    public static void setAlias(Context context, String alias, String category) {
        update(context, "aliases", alias, true);
    }

    public static void unsetAlias(Context context, String alias, String category) {
        update(context, "aliases", alias, false);
    }

    public static List<String> getAllAlias(Context context) {
        return new ArrayList<>(prefs(context).getStringSet("aliases", new HashSet<>()));
    }

    public static List<String> getAllTopic(Context context) {
        return new ArrayList<>(prefs(context).getStringSet("topics", new HashSet<>()));
    }

    private static void update(Context context, String key, String value, boolean add) {
        SharedPreferences prefs = prefs(context);
        Set<String> values = new HashSet<>(prefs.getStringSet(key, new HashSet<>()));
        if (add) values.add(value);
        else values.remove(value);
        prefs.edit().putStringSet(key, values).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("com.xiaomi.mipush", Context.MODE_PRIVATE);
    }
}
