/*
 * Checks whether text, after stripping filler patterns, is an 11-digit number starting with 1.
 */
package com.pribevia.work.merchant.override.handler;

import com.pribevia.work.merchant.override.helper.Log;

import java.util.regex.Pattern;

public final class MobileHandler {
    private MobileHandler() {
        // 禁止外部实例化
    }

    public static boolean mobile(final CharSequence sequence) {
        return mobile(sequence, " ");
    }

    /**
     * Each disabled item is a regex passed to replaceAll. The default strips spaces, so "138 0013
     * 8000" becomes 13800138000 and matches, while null text becomes "null" and fails.
     */
    public static boolean mobile(final CharSequence sequence, final String... disabled) {
        boolean result = false;
        try {
            String text = String.valueOf(sequence);
            if (disabled != null && disabled.length > 0) {
                for (final String item : disabled) text = text.replaceAll(item, "");
            }
            result = Pattern.compile("^1\\d{10}$").matcher(text).matches();
        } catch (Throwable e) {
            Log.e(e);
        }
        return result;
    }
}
