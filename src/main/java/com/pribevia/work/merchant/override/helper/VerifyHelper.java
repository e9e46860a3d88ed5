package com.pribevia.work.merchant.override.helper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 所有的验证直接封装在这里面,后期在后面追加即可
 */
@SuppressWarnings({"unused"})
public final class VerifyHelper {
    private VerifyHelper() {

    }

    /**
     * 是否有值
     *
     * @param values 区域值
     * @param <T>    集合内的对象
     * @return true 有值
     */
    public static <T> boolean hasValid(Collection<T> values) {
        boolean isValid = false;
        try {
            // Null and empty both count as no value; the catch covers collections whose isEmpty
            // throws, which also yield false.
            isValid = !(values == null || values.isEmpty());
        } catch (Throwable e) {
            Log.e(e.toString());
        }
        return isValid;
    }

    /**
     * 原始数据为null时返回空列表,否则返回原始数据
     *
     * @param source 原始数据
     * @param <T>    数据对象
     * @return 非null的列表
     */
    public static <T> List<T> build(List<T> source) {
        List<T> data = new ArrayList<>();
        // A fresh empty list is built on every call, so callers may add to it; a non-null source
        // is returned as is, not copied.
        return null == source ? data : source;
    }
}
