/*
 * Compares money-like values numerically, treating a missing value as "0.00". compare tries
 * StringHandler.equals first, then parses both sides with the default-locale NumberFormat. hasZero
 * builds on compare, and hasMoney on NumberHelper.verifyN.
 */
package com.pribevia.work.merchant.override.helper;

import com.pribevia.work.merchant.override.handler.StringHandler;

import java.text.NumberFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class OtherHelper {

    private OtherHelper() {
    }

    public static <A> boolean hasZero(A value) {
        return compare(value, "0.00", 2);
    }


    public static <A, B> boolean compare(A a, B b, int count) {
        boolean result = false;
        try {
            if (StringHandler.equals(a, b)) {
                return true;
            }

            NumberFormat format = NumberFormat.getInstance();
            final String def = "0.00";
            String add = StringHandler.defVal(a, def);
            String sub = StringHandler.defVal(b, def);

            // Only the first run of digits with at most count decimal places is taken from a,
            // while b is parsed whole. With count 2, "x12.345" gives 12.34. If a contains no
            // digits the result is false.
            final String text = "\\d+\\.?\\d{0,%s}";
            Pattern pattern = Pattern.compile(String.format(text, count));
            Matcher addMatcher = pattern.matcher(add);
            if (addMatcher.find()) {
                double addNumber = format.parse(addMatcher.group()).doubleValue();
                double subNumber = format.parse(sub).doubleValue();
                return addNumber == subNumber;
            }
        } catch (Throwable e) {
            Log.e(e.toString());
        }
        return false;
    }

    /**
     * True when the value, defaulting to "0.00", is not matched to "0.00" by NumberHelper.verifyN.
     * Any failure gives false.
     */
    public static boolean hasMoney(CharSequence charSequence) {
        boolean result = false;
        try {
            String value = StringHandler.defVal(charSequence, "0.00");
            if (!StringHandler.isEmpty(value)) {
                result = !NumberHelper.verifyN("0.00", value);
            }
        } catch (Throwable e) {
            Log.e(e.toString());
        }
        return result;
    }
}
