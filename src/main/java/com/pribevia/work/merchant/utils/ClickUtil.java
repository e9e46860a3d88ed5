/*
 * Debounces clicks by comparing the current wall-clock time with a remembered timestamp: a call
 * inside the window returns true, meaning ignore it, otherwise the time is stored and false is
 * returned. Five checks share lastClickTime, so a click accepted by any of them starts the window
 * for all of them. The jump, auto and custom-interval checks each keep their own timestamp.
 * CheckDoubleClickListener wires the per-view-id check into a View.OnClickListener.
 */
package com.pribevia.work.merchant.utils;

import android.view.View;

public class ClickUtil {

    /**
     *
     * 上次点击按钮时间
     */
    private static long lastClickTime = 0L;

    private static long lastClickSlowTime = 0L;
    /**
     *
     * 上次点击按钮时间
     */
    private static long jumpLastClickTime = 0L;

    private static long lastClickTime2 = 0L;

    /**
     * 判断2次click事件不能在500ms间隔之内
     */

    public static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        // time > lastClickTime makes an equal or earlier clock reading count as a new click.
        // Rejected clicks leave the timestamp alone: with a click stored at t, one at t+300
        // returns true and one at t+600 returns false, since 600 is not below 500.
        if (time > lastClickTime && time - lastClickTime < 500) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    /**
     * 判断2次click事件不能在50ms间隔之内
     */

    public static boolean isFastDoubleClick50() {
        long time = System.currentTimeMillis();
        if (time > lastClickTime && time - lastClickTime < 50) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    /**
     * 判断页面跳转事件,2次click事件不能在1000ms间隔之内
     */

    public static boolean isJumpFastDoubleClick() {
        long time = System.currentTimeMillis();
        if (time > jumpLastClickTime && time - jumpLastClickTime < 1000) {
            return true;
        }
        jumpLastClickTime = time;
        return false;
    }


    /**
     * 自动点击事件判断
     */

    public static boolean isFastAutoClick() {
        long time = System.currentTimeMillis();
        // A window of 90000 ms allows at most one accepted call per 90 seconds, tracked apart from
        // ordinary clicks.
        if (time > lastClickTime2 && time - lastClickTime2 < 90000) {
            return true;
        }
        lastClickTime2 = time;
        return false;
    }


    /**
     * 判断2次click事件不能在1s间隔之内
     */

    public static boolean isFastDoubleClickOneSecond() {
        long time = System.currentTimeMillis();
        if (time > lastClickTime && time - lastClickTime < 1000) {
            return true;
        }
        lastClickTime = time;
        return false;
    }


    /**
     * 判断2次click事件不能在3s间隔之内
     */

    public static boolean isSlowDoubleClick() {
        long time = System.currentTimeMillis();
        if (time > lastClickTime && time - lastClickTime < 3000) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    /**
     * 判断2次click事件不能在给定的毫秒间隔之内
     */

    public static boolean isSlowDoubleClick(long times) {
        long time = System.currentTimeMillis();
        // times is the window in milliseconds; a value of 1 or less never returns true, because a
        // later clock reading differs by at least 1.
        if (time > lastClickSlowTime && time - lastClickSlowTime < times) {
            return true;
        }
        lastClickSlowTime = time;
        return false;
    }

    public interface OnCheckDoubleClick{
        void onCheckDoubleClick(View v);
    }

    /**
     * Forwards a click to the wrapped callback only when it is not a repeat on the same view id
     * within 500 ms.
     */
    public static class CheckDoubleClickListener implements View.OnClickListener {

        private OnCheckDoubleClick checkDoubleClick;

        public CheckDoubleClickListener(OnCheckDoubleClick checkDoubleClick) {
            this.checkDoubleClick = checkDoubleClick;
        }

        @Override
        public void onClick(View v) {
            if(!isFastDoubleClick(v.getId())) {
                checkDoubleClick.onCheckDoubleClick(v);
            }
        }
    }

    /**
     * One-element array holding the id of the last checked view; it starts at 0.
     */
    private static int[] clickId = {0};
    /**
     * 判断2次click事件不能在500ms间隔之内,并且id为同一个
     */

    public static boolean isFastDoubleClick(int id) {
        long time = System.currentTimeMillis();
        // 这里加判断是防止切换条目时，第一次点击数组clickId[id]与最后点击的位置相同
        if (id == clickId[0]) {
            if (time > lastClickTime && time - lastClickTime < 500) {
                return true;
            }
        } else {
            clickId[0] = id;
        }
        lastClickTime = time;
        return false;
    }

}
