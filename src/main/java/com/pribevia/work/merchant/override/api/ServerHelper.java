/*
 * Builds request URLs by putting the server base address in front of a path. The merchant.server
 * system property wins when set; otherwise ServerTypeManager's current type chooses the base.
 */
package com.pribevia.work.merchant.override.api;

import com.pribevia.work.merchant.override.handler.StringHandler;

/**
 * 服务器类型管理工具类
 */
public final class ServerHelper {

    private ServerHelper() {
    }

    public static String buildServer(String path) {
        // Base and path are joined by the %s%s pattern with nothing in between.
        return StringHandler.format("%s%s", matchServer(), path);
    }

    /**
     * 根据当前服务器类型获取服务器地址
     *
     * @return 服务器地址
     */
    public static String matchServer() {
        String server = System.getProperty("merchant.server");
        return null != server ? server : matchServer(ServerTypeManager.getType());
    }

    /**
     * 根据服务器标识，获取服务地址
     *
     * @param type 标识
     * @return 服务器地址
     */
    public static String matchServer(int type) {
        String url;
        // Only 0 and 1 have cases of their own; any other type, such as 2 or -1, uses the default
        // address.
        switch (type) {
            case 0:
                url = "https://test-app.example";
                break;
            case 1:
                url = "https://mid-app.example";
                break;
            default:
                url = "https://m-app.example";
                break;
        }
        return url;
    }
}
