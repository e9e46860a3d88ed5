// Stand-in for Meizu push MzPushMessageReceiver (com.meizu.cloud.pushsdk): turns the PushManager broadcasts into callbacks.
package com.meizu.cloud.pushsdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.meizu.cloud.pushsdk.platform.message.PushSwitchStatus;
import com.meizu.cloud.pushsdk.platform.message.RegisterStatus;
import com.meizu.cloud.pushsdk.platform.message.SubAliasStatus;
import com.meizu.cloud.pushsdk.platform.message.SubTagsStatus;
import com.meizu.cloud.pushsdk.platform.message.UnRegisterStatus;

import java.util.Arrays;

public abstract class MzPushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!PushManager.ACTION_MESSAGE.equals(intent.getAction())) return;
        if ("subAlias".equals(intent.getStringExtra("method")))
            onSubAliasStatus(context, new SubAliasStatus(intent.getStringExtra("alias")));
        else if ("subTags".equals(intent.getStringExtra("method")))
            onSubTagsStatus(context, new SubTagsStatus(Arrays.asList(intent.getStringArrayExtra("tags"))));
    }

    public abstract void onRegister(Context context, String pushId);

    public abstract void onUnRegister(Context context, boolean success);

    public abstract void onPushStatus(Context context, PushSwitchStatus status);

    public abstract void onRegisterStatus(Context context, RegisterStatus status);

    public abstract void onUnRegisterStatus(Context context, UnRegisterStatus status);

    public abstract void onSubAliasStatus(Context context, SubAliasStatus status);

    public abstract void onSubTagsStatus(Context context, SubTagsStatus status);
}
