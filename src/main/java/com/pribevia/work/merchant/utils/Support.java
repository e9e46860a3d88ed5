package com.pribevia.work.merchant.utils;

import com.pribevia.work.merchant.override.helper.Log;

/**
 * Trace of the values handed to the background helpers of Support.kt.
 */
public final class Support {

    private Support() {
    }

    public static void t(Object... args) {
        Log.d(args);
    }
}
