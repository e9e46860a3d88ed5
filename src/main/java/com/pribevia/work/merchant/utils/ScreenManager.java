package com.pribevia.work.merchant.utils;

import android.app.Activity;

import java.util.Iterator;
import java.util.Stack;

/**
 * Stack of the old screens (each pushes itself in onCreate); popAllActivityExceptOne finishes them
 * all to leave the app.
 */
public class ScreenManager {

    private static ScreenManager instance;
    private final Stack<Activity> activityStack = new Stack<>();

    private ScreenManager() {
    }

    public static synchronized ScreenManager getScreenManager() {
        if (null == instance) {
            instance = new ScreenManager();
        }
        return instance;
    }

    public synchronized void pushActivity(Activity activity) {
        // Screens finished since their push are dropped so the stack holds live ones only.
        for (Iterator<Activity> it = activityStack.iterator(); it.hasNext(); ) {
            if (it.next().isFinishing()) it.remove();
        }
        activityStack.add(activity);
    }

    public synchronized void popAllActivityExceptOne() {
        while (!activityStack.isEmpty()) {
            Activity activity = activityStack.pop();
            if (!activity.isFinishing()) activity.finish();
        }
    }
}
