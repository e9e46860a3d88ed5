// Stand-in for JCore's JCoreInterface (cn.jiguang): there is no push service here to wake.
package cn.jiguang.api;

import android.content.Context;

public class JCoreInterface {

    public static void setWakeEnable(Context context, boolean enable) {
    }
}
