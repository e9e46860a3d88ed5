/*
 * Tracks the last push signature in shared preferences under push_signature.
 */
package com.pribevia.work.merchant.override.push.helper;

import android.text.TextUtils;

import com.pribevia.work.merchant.override.handler.StringHandler;
import com.pribevia.work.merchant.override.helper.SharedPrefsHelper;

public class PushLocalHelper {

    public static final String PUSH_SIGNATURE = "push_signature";

    private PushLocalHelper() {
    }

    public static boolean hasUpdateLabel(String value) {
        // True only for a non-empty value that differs from the stored one, for example stored
        // "v1" and value "v2".
        return !StringHandler.isEmpty(value) && !TextUtils.equals(value, SharedPrefsHelper.getValue(PUSH_SIGNATURE));
    }

    public static boolean updateLabel(String value) {
        // An empty value clears the stored signature instead of saving it.
        return StringHandler.isEmpty(value) ? SharedPrefsHelper.remove(PUSH_SIGNATURE) : SharedPrefsHelper.putValue(PUSH_SIGNATURE, value);
    }

}
