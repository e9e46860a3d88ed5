/*
 * Decimal arithmetic on numeric strings with half-up rounding to a chosen number of places. Each
 * operation parses its string arguments into BigDecimal, computes exactly, then sets the scale to
 * v, so results carry exactly v fractional digits. A negative v is rejected with
 * IllegalArgumentException; a non-numeric string makes the BigDecimal constructor throw
 * NumberFormatException, which these methods do not catch.
 */
package com.pribevia.work.merchant.override.helper;

import java.math.BigDecimal;

public class BigDecimalHelper {

    /**
     * Example: add("1.005", "0", 2) gives "1.01", and add("1", "2", 2) gives "3.00" because the
     * scale is padded.
     */
    public static String add(String s1, String s2, int v) {
        if (v < 0)
            throw new IllegalArgumentException("保留的小数位数必须大于零");
        final BigDecimal bd1 = new BigDecimal(s1);
        final BigDecimal bd2 = new BigDecimal(s2);
        final BigDecimal bd3 = bd1.add(bd2);
        final BigDecimal bd4 = bd3.setScale(v, BigDecimal.ROUND_HALF_UP);
        return bd4.toString();
    }

    public static String sub(String s1, String s2, int v) {
        if (v < 0)
            throw new IllegalArgumentException("保留的小数位数必须大于零");
        final BigDecimal bd1 = new BigDecimal(s1);
        final BigDecimal bd2 = new BigDecimal(s2);
        final BigDecimal bd3 = bd1.subtract(bd2);
        final BigDecimal bd4 = bd3.setScale(v, BigDecimal.ROUND_HALF_UP);
        return bd4.toString();
    }

    public static String mul(String s1, String s2, int v) {
        if (v < 0)
            throw new IllegalArgumentException("保留的小数位数必须大于零");
        final BigDecimal bd1 = new BigDecimal(s1);
        final BigDecimal bd2 = new BigDecimal(s2);
        final BigDecimal bd3 = bd1.multiply(bd2);
        final BigDecimal bd4 = bd3.setScale(v, BigDecimal.ROUND_HALF_UP);
        return bd4.toString();
    }

    public static String div(String s1, String s2, int v) {
        if (v < 0)
            throw new IllegalArgumentException("保留的小数位数必须大于零");
        final BigDecimal bd1 = new BigDecimal(s1);
        final BigDecimal bd2 = new BigDecimal(s2);
        // Division rounds while dividing, so non-terminating quotients work: div("1", "3", 2)
        // gives "0.33". A zero divisor throws ArithmeticException.
        final BigDecimal r = bd1.divide(bd2, v, BigDecimal.ROUND_HALF_UP);
        return r.toString();
    }

    public static double round(double d, int v) {
        if (v < 0)
            throw new IllegalArgumentException("保留的小数位数必须大于零");
        // Going through Double.toString keeps the short decimal form, so round(2.675, 2) sees
        // 2.675 and gives 2.68 rather than rounding the binary value 2.67499...
        final BigDecimal bd1 = new BigDecimal(Double.toString(d));
        final BigDecimal bd2 = bd1.setScale(v, BigDecimal.ROUND_HALF_UP);
        return bd2.doubleValue();
    }

    public static String round(String s, int v) {
        if (v < 0)
            throw new IllegalArgumentException("保留的小数位数必须大于零");
        final BigDecimal bd1 = new BigDecimal(s);
        final BigDecimal bd2 = bd1.setScale(v, BigDecimal.ROUND_HALF_UP);
        return bd2.toString();
    }

    public static String remainder(String s1, String s2, int v) {
        if (v < 0)
            throw new IllegalArgumentException("保留的小数位数必须大于零");
        final BigDecimal bd1 = new BigDecimal(s1);
        final BigDecimal bd2 = new BigDecimal(s2);
        // The remainder takes the sign of the dividend: remainder("-7", "3", 2) gives "-1.00".
        final BigDecimal bd3 = bd1.remainder(bd2);
        final BigDecimal bd4 = bd3.setScale(v, BigDecimal.ROUND_HALF_UP);
        return bd4.toString();
    }

    /**
     * True only when s1 is strictly greater; numerically equal values such as "1.0" and "1" give
     * false.
     */
    public static boolean compare(String s1, String s2) {
        final BigDecimal bd1 = new BigDecimal(s1);
        final BigDecimal bd2 = new BigDecimal(s2);
        final int value = bd1.compareTo(bd2);
        return value > 0;
    }
}
