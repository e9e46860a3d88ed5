package com.pribevia.work.merchant.override.api;

/**
 * 环境类型
 */
public enum Environment {

    /**
     * 开发环境
     */
    DEVELOP,

    /**
     * 测试环境
     */
    TESTING,

    /**
     * 生产环境
     */
    PRODUCT
}
