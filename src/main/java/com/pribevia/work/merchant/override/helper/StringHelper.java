/*
 * Small string helpers for the network message resource and for a digits-only check.
 */
package com.pribevia.work.merchant.override.helper;

import android.text.TextUtils;

import com.pribevia.work.merchant.R;

public final class StringHelper {

    public static final String NUMBER_MATCHER = "[0-9]+";

    private StringHelper() {
    }

    public static String getNetworkString() {
        return ResourcesHelper.getString(R.string.network);
    }

    public static boolean isAllNumber(final String value) {
        // Null and empty give false. matches() needs the whole string to be digits, so "123"
        // passes, while "12a" and "-1" fail.
        return !TextUtils.isEmpty(value) && value.matches(NUMBER_MATCHER);
    }
}
