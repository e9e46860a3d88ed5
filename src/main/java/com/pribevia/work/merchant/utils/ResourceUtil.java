package com.pribevia.work.merchant.utils;

import android.content.Context;

public class ResourceUtil {

    public static int dp2px(int dp, Context context) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
