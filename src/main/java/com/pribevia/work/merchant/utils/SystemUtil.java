package com.pribevia.work.merchant.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.widget.EditText;

import com.pribevia.work.merchant.override.helper.AppHelper;

/**
 * Keyboard and process state helpers.
 */
public class SystemUtil {

    /**
     * The field takes focus and a cursor but never opens the soft keyboard.
     */
    public static void disableShowInput(EditText editText) {
        editText.setShowSoftInputOnFocus(false);
    }

    public static boolean hasRunningForeground() {
        return isForeground(AppHelper.getApplication());
    }

    public static boolean isBackground(Context context) {
        return !isForeground(context);
    }

    /**
     * Brings the app's task with screens in it to the front; false when there is none.
     */
    public static boolean launchActivityToTop() {
        ActivityManager manager = (ActivityManager) AppHelper.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.AppTask task : manager.getAppTasks()) {
            if (0 < task.getTaskInfo().numActivities) {
                task.moveToFront();
                return true;
            }
        }
        return false;
    }

    private static boolean isForeground(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (null == manager || null == manager.getRunningAppProcesses()) return false;
        for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
            if (info.processName.equals(context.getPackageName())) {
                return ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND == info.importance;
            }
        }
        return false;
    }
}
