// Stand-in for the JPush client SDK (cn.jpush): registration id, alias and tags kept on the device; results go to the app's JPushMessageReceiver by broadcast.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public class JPushInterface {

    public static final String ACTION_RECEIVE_MESSAGE = "cn.jpush.android.intent.RECEIVE_MESSAGE";
    public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
    public static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID";
    private static final String KEY_ID = "registration_id", KEY_ALIAS = "alias", KEY_TAGS = "tags";

    public static void setDebugMode(boolean debug) {
    }

    // Registration completes after init returns, as with the real service: the id is empty until then.
    public static void init(Context context) {
        final Context app = context.getApplicationContext();
        if (getRegistrationID(app).isEmpty()) {
            new Handler(Looper.getMainLooper()).post(() -> {
                if (!getRegistrationID(app).isEmpty()) return;
                String id = UUID.randomUUID().toString().replace("-", "").substring(0, 19);
                prefs(app).edit().putString(KEY_ID, id).apply();
                app.sendBroadcast(new Intent(ACTION_REGISTRATION_ID).setPackage(app.getPackageName()).putExtra(EXTRA_REGISTRATION_ID, id));
            });
        }
    }

    public static String getRegistrationID(Context context) {
        return prefs(context).getString(KEY_ID, "");
    }

    public static void setAlias(Context context, int sequence, String alias) {
        prefs(context).edit().putString(KEY_ALIAS, alias).apply();
        reply(context, "alias", sequence, alias, null);
    }

    public static void deleteAlias(Context context, int sequence) {
        prefs(context).edit().remove(KEY_ALIAS).apply();
        reply(context, "alias", sequence, null, null);
    }

    public static void getAlias(Context context, int sequence) {
        reply(context, "alias", sequence, prefs(context).getString(KEY_ALIAS, null), null);
    }

    public static void setTags(Context context, int sequence, Set<String> tags) {
        storeTags(context, sequence, new HashSet<>(tags));
    }

    public static void deleteTags(Context context, int sequence, Set<String> tags) {
        Set<String> all = tags(context);
        all.removeAll(tags);
        storeTags(context, sequence, all);
    }

    public static void cleanTags(Context context, int sequence) {
        storeTags(context, sequence, new HashSet<>());
    }

    public static void getAllTags(Context context, int sequence) {
        reply(context, "tags", sequence, null, tags(context));
    }

    private static void storeTags(Context context, int sequence, Set<String> tags) {
        prefs(context).edit().putStringSet(KEY_TAGS, tags).apply();
        reply(context, "tags", sequence, null, tags);
    }

    private static Set<String> tags(Context context) {
        return new HashSet<>(prefs(context).getStringSet(KEY_TAGS, new HashSet<>()));
    }

    // The tag results carry the tags bound on the device after the operation.
    private static void reply(Context context, String operation, int sequence, String alias, Set<String> tags) {
        Intent intent = new Intent(ACTION_RECEIVE_MESSAGE).setPackage(context.getPackageName())
                .putExtra("operation", operation).putExtra("sequence", sequence).putExtra("errorCode", 0)
                .putExtra("alias", alias);
        if (tags != null) intent.putExtra("tags", tags.toArray(new String[0]));
        context.sendBroadcast(intent);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("cn.jpush.android", Context.MODE_PRIVATE);
    }
}
