/*
 * Converts money amounts between yuan and fen and trims prices to at most two decimals, working on
 * the text form of whatever value is passed. Each method first turns its input into a string with
 * String.valueOf. Any parse failure is logged and answered with a fallback: the supplied default
 * for the conversions ("0" in the one-argument overloads), or the unformatted text for format.
 */
package com.pribevia.work.merchant.override.helper;

import com.pribevia.work.merchant.override.handler.StringHandler;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.Arrays;

/**
 * 货币助手类
 */
public class PriceHelper {

    /**
     * 私有化构造函数，使其不能初始化
     */
    private PriceHelper() {

    }

    /**
     * 元转分
     *
     * @param mPrice 价格(单位元)
     * @param <T>    泛型
     * @return 返回分 String类型
     */
    public static <T> String yuan2Fen(T mPrice) {
        return yuan2Fen(mPrice, "0");
    }

    /**
     * 将元转分
     *
     * @param mPrice       原价格（单位转换）
     * @param defaultPrice 默认价格
     * @param <T>          泛型
     * @return 返回分
     */
    public static <T> String yuan2Fen(T mPrice, String defaultPrice) {
        try {
            String mStr = String.valueOf(mPrice);
            if (!StringHandler.isEmpty(mStr)) {
                // Parsing the text rather than a double keeps the exact decimal; input that is not
                // a number, including the text "null", throws here and falls through to the
                // default.
                BigDecimal decimal = new BigDecimal(mStr);
                BigDecimal decimalTo = new BigDecimal("100");
                decimal = decimal.multiply(decimalTo);
                // intValue drops any fraction of a fen, so "12.345" becomes 1234.5 and then
                // "1234".
                return String.valueOf(decimal.intValue());
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return defaultPrice;
    }

    /**
     * 格式化单位
     *
     * @param mPrice 价格
     * @param <T>    泛型，可以为Integer
     * @return 最多保留两位小数，去除末尾的0
     */
    public static <T> String format(T mPrice) {
        String dStr = String.valueOf(mPrice);
        try {
            if (!StringHandler.isEmpty(dStr)) {
                DecimalFormat format = new DecimalFormat("0.00");
                // Numbers go straight to DecimalFormat, which rounds half-even; other values are
                // parsed first and rounded away from zero to two places, so "1.231" becomes 1.24.
                if (mPrice instanceof Number) {
                    dStr = format.format(((Number) mPrice).doubleValue());
                } else {
                    BigDecimal decimal = new BigDecimal(dStr);
                    decimal = decimal.setScale(2, BigDecimal.ROUND_UP);
                    dStr = format.format(decimal.doubleValue());
                }
                // The "0.00" pattern always leaves two decimals, so this pass turns "5.00" into
                // "5"; the shorter patterns only match text shaped differently.
                for (String regex1 : Arrays.asList(
                        "\\.00$",
                        "\\.0$",
                        "\\.$")) {
                    dStr = dStr.replaceAll(regex1, "");
                }
                // Drops one trailing zero after a decimal digit, so "12.30" becomes "12.3".
                for (String regex2 : Arrays.asList(
                        "(\\.\\d)0$",
                        "(\\.\\d*)0$")) {
                    dStr = dStr.replaceAll(regex2, "$1");
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return dStr;
    }

    /**
     * 分转元，保留两位小数
     *
     * @param val 价格(单位分)
     * @return 元 String类型
     */
    public static <T> String fen2Yuan(T val) {
        return fen2Yuan(val, "0");
    }

    /**
     * 分转元，格式如 20.10
     *
     * @param val          val
     * @param defaultPrice 默认价格
     * @param <T>          泛型
     * @return 返回元
     */
    public static <T> String fen2Yuan(T val, String defaultPrice) {
        String checkStatus;
        try {
            checkStatus = String.valueOf(val);
            if (!StringHandler.isEmpty(checkStatus)) {
                StringBuilder builder = new StringBuilder();
                // The value is used as text and never parsed, so the split into yuan and fen is
                // purely by character position.
                builder.append(String.format("%s", val));
                // Padding to three characters guarantees a digit before the point: 5 becomes "005"
                // and then "0.05".
                while (builder.length() < 3) {//补到3位
                    builder.insert(0, 0);
                }
                // Puts the point before the last two digits, so 2010 gives "20.10".
                builder.insert(builder.length() - 2, ".");
                return String.valueOf(builder);
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return defaultPrice;
    }

}
