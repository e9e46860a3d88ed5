/*
 * Decides whether a value is one of the accepted print codes: workable compares the value's text
 * against "1", "2" and "3", so Integer 2 and "2" pass, while null, "02" or " 2" return false.
 */
package com.pribevia.work.merchant.override.helper;

import java.util.Arrays;

/**
 * 打印助手类
 */
public final class PrintHelper {

    /**
     * 私有化
     */
    private PrintHelper() {

    }

    /**
     * 是否可打印
     *
     * @param param 参数
     * @param <T>   泛型
     * @return true/false
     */
    public static <T> boolean workable(T param) {
        boolean exist = false;
        if (param != null) {
            try {
                exist = Arrays.asList(
                        "1",
                        "2",
                        "3"
                ).contains(
                        String.valueOf(param)
                );
            } catch (Throwable e) {
                Log.e(e);
            }
        }
        return exist;
    }


}
