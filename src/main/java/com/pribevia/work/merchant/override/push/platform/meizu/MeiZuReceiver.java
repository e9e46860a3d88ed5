/*
 * Handles Meizu push callbacks and shares the "unique_alias" and "unique_label" preference sets
 * with the other push receivers. When registration reports a push id and labels are already
 * cached, it asks the SDK to check the alias and tag subscriptions and re-subscribes the cached
 * labels. The alias and tag status callbacks then overwrite the cache with the subscriptions the
 * SDK reports.
 */
package com.pribevia.work.merchant.override.push.platform.meizu;

import android.content.Context;

import com.meizu.cloud.pushsdk.MzPushMessageReceiver;
import com.meizu.cloud.pushsdk.PushManager;
import com.meizu.cloud.pushsdk.platform.message.PushSwitchStatus;
import com.meizu.cloud.pushsdk.platform.message.RegisterStatus;
import com.meizu.cloud.pushsdk.platform.message.SubAliasStatus;
import com.meizu.cloud.pushsdk.platform.message.SubTagsStatus;
import com.meizu.cloud.pushsdk.platform.message.UnRegisterStatus;
import com.pribevia.work.merchant.override.handler.StringHandler;
import com.pribevia.work.merchant.override.helper.Log;
import com.pribevia.work.merchant.override.helper.SharedPrefsHelper;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MeiZuReceiver extends MzPushMessageReceiver {

    /**
     * The simple callbacks in this class do not call super; each one only passes its arguments to
     * Log.e.
     */
    @Override
    public void onRegister(Context context, String status) {
        Log.e(context, status);
    }

    @Override
    public void onUnRegister(Context context, boolean status) {
        Log.e(context, status);
    }

    @Override
    public void onPushStatus(Context context, PushSwitchStatus status) {
        Log.e(context, status);
    }

    @Override
    public void onRegisterStatus(Context context, RegisterStatus newRegisterStatus) {
        // Nothing is subscribed when no labels are cached or the set is empty; the status is still
        // logged at the end.
        Set<String> labels = SharedPrefsHelper.getValue("unique_label", new HashSet<String>());
        if (labels != null && !labels.isEmpty()) {
            String pushId = newRegisterStatus.getPushId();
            if (!StringHandler.isEmpty(pushId)) {
                PushManager.checkSubScribeAlias(context, "YOUR_MEIZU_APP_ID", "YOUR_MEIZU_APP_KEY", pushId);
                PushManager.checkSubScribeTags(context, "YOUR_MEIZU_APP_ID", "YOUR_MEIZU_APP_KEY", pushId);

                // Joins the labels into one comma-separated string. For {"a","b"} the loop builds
                // "a,b,", and the trailing comma is cut off to give "a,b". The order follows the
                // HashSet's iteration order.
                StringBuilder builder = new StringBuilder();
                for (String label : labels) {
                    builder.append(StringHandler.format("%s,", label));
                }
                // With a non-empty label set each pass appends at least a comma, so the builder is
                // never empty here and setLength cannot go negative.
                if (builder.length() > 0) {
                    // Catching Throwable keeps a failed subscribe call from skipping the final
                    // Log.e.
                    try {
                        builder.setLength(builder.length() - 1);
                        PushManager.subScribeTags(context, "YOUR_MEIZU_APP_ID", "YOUR_MEIZU_APP_KEY", pushId, String.valueOf(builder));
                    } catch (Throwable throwable) {
                        Log.e(throwable);
                    }
                }
            }
        }
        Log.e(context, newRegisterStatus);
    }

    @Override
    public void onUnRegisterStatus(Context context, UnRegisterStatus unRegisterStatus) {
        Log.e(context, unRegisterStatus);
    }

    @Override
    public void onSubAliasStatus(Context context, SubAliasStatus subAliasStatus) {
        // Only a non-empty alias overwrites the cache; a null status or an empty alias leaves the
        // previous value in place.
        if (subAliasStatus != null) {
            String alias = subAliasStatus.getAlias();
            if (!StringHandler.isEmpty(alias)) {
                SharedPrefsHelper.putValue("unique_alias", new HashSet<>(Collections.singletonList(alias)));
            }
        }
        Log.e(context, subAliasStatus);
    }

    @Override
    public void onSubTagsStatus(Context context, SubTagsStatus subTagsStatus) {
        if (subTagsStatus != null) {
            // A null tag list leaves the cache unchanged, while an empty list stores an empty set
            // and so clears the cached labels.
            List<SubTagsStatus.Tag> tags = subTagsStatus.getTagList();
            if (tags != null) {
                Set<String> labels = new HashSet<>();
                for (SubTagsStatus.Tag tag : tags) {
                    // Null entries are skipped, and duplicate tag names collapse into one entry in
                    // the set.
                    if (tag != null) {
                        labels.add(tag.getTagName());
                    }
                }
                SharedPrefsHelper.putValue("unique_label", labels);
            }
        }
        Log.e(context, subTagsStatus);
    }
}
