/*
 * Fans a connection event out to fragments. Each fragment that implements CCallback and passes
 * inspect() gets onConnected(action), and a failing fragment is logged without stopping the rest;
 * the action is returned unchanged.
 */
package com.pribevia.work.merchant.override.helper;

import androidx.fragment.app.Fragment;

import com.pribevia.work.merchant.override.callback.CCallback;

import java.util.Collection;

/**
 * 片段助手
 */
@SuppressWarnings("unused")
public final class FragmentHelper {

    private FragmentHelper() {
    }

    /**
     * 页面连接成功的回调
     *
     * @param fragments 页面
     * @param action    命令配置
     * @param any       事件
     * @return action
     */
    public static int onConnected(Collection<Fragment> fragments, int action, Object... any) {
        try {
            // A null collection throws here; the outer catch logs it and action is still returned.
            for (Fragment fragment : fragments) {
                try {
                    if (fragment instanceof CCallback && ((CCallback) fragment).inspect()) {
                        ((CCallback) fragment).onConnected(action);
                    }
                } catch (Throwable throwable) {
                    Log.e(throwable);
                }
            }
            Log.e(action, any, fragments);
        } catch (Throwable throwable) {
            Log.e(throwable);
        }
        return action;
    }
}
