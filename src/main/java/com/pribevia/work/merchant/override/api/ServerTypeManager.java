/*
 * Holds the server type read by ServerHelper: the BuildConfig.ENVIRONMENT value kept as the origin
 * type, and a current type that starts equal to it and changes through setType.
 */
package com.pribevia.work.merchant.override.api;

import com.pribevia.work.merchant.BuildConfig;

/**
 * 服务器类型管理工具类
 */
public final class ServerTypeManager {

    private ServerTypeManager() {
    }

    public static int getOriginType() {
        return mOriginType;
    }

    public static void setType(int type) {
        mType = type;
    }

    public static int getType() {
        return mType;
    }

    /**
     * 服务器标识
     */
    private static final int mOriginType;
    private static int mType;

    static {
        mOriginType = BuildConfig.ENVIRONMENT;
        mType = mOriginType;
    }
}
