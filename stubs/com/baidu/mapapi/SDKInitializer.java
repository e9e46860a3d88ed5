// Stand-in for Baidu SDKInitializer (com.baidu.mapapi): the map SDK start-up and its privacy consent; the stand-in map, search and location classes need neither, so both calls do nothing.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    public static void setAgreePrivacy(Context context, boolean agree) {
    }

    public static void initialize(Context context) {
    }
}
