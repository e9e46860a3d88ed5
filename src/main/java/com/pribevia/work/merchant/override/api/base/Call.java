package com.pribevia.work.merchant.override.api.base;

/**
 * Converts a value of type B into a new value of type A; implementations decide how.
 */
public abstract interface Call<A, B> {

    /**
     * 返回数据处理
     *
     * @param b 原始数据类型
     * @return 处理后生成的新类型数据
     */
    public abstract A call(B b);

}
