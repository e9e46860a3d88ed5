package com.pribevia.work.merchant.override.helper;

import android.app.Activity;
import android.view.View;

import com.pribevia.work.merchant.IntrepidApplication;

/**
 * Hides and shows the navigation bar (virtual keys) of the screen on top; other system UI flags
 * are kept.
 */
public final class VirtualHelper {

    private static final int FLAGS = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

    private VirtualHelper() {
    }

    public static void hideVirtualKey() {
        View decor = getDecorView();
        if (null != decor) decor.setSystemUiVisibility(decor.getSystemUiVisibility() | FLAGS);
    }

    public static void showVirtualKey() {
        View decor = getDecorView();
        if (null != decor) decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~FLAGS);
    }

    private static View getDecorView() {
        try {
            Object top = IntrepidApplication.getTopActivity();
            if (top instanceof Activity) return ((Activity) top).getWindow().getDecorView();
        } catch (Throwable e) {
            Log.e(e);
        }
        return null;
    }
}
