/*
 * Turns a RecyclerView's item animations off or back on by changing the durations of its current
 * ItemAnimator. Both methods return true only when the view and its animator exist and no
 * exception occurs. A null view, or a view with no animator, returns false and is left unchanged.
 */
package com.pribevia.work.merchant.override.helper;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

/**
 * RecyclerView助手类
 */
public final class RecyclerViewHelper {

    /**
     * 构造
     */
    private RecyclerViewHelper() {

    }

    /**
     * 清除默认动画
     *
     * @param recyclerView recyclerView
     * @param animRemove   要清除的动画：0 添加，1 变化，2 移动，3 移除
     * @return boolean
     */
    public static boolean clearItemAnimator(RecyclerView recyclerView, int... animRemove) {
        boolean success = false;
        if (recyclerView != null) {
            try {
                final RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
                if (null != itemAnimator) {
                    // Codes are applied in the order given; repeated codes are harmless and codes
                    // outside 0 to 3 are ignored, so (0, 3, 9) zeroes only the add and remove
                    // durations.
                    for (int anim : animRemove) {
                        switch (anim) {
                            case 0:
                                itemAnimator.setAddDuration(0);
                                break;
                            case 1:
                                itemAnimator.setChangeDuration(0);
                                break;
                            case 2:
                                itemAnimator.setMoveDuration(0);
                                break;
                            case 3:
                                itemAnimator.setRemoveDuration(0);
                                break;
                            default:
                                break;
                        }
                    }
                    // Change animations are disabled even when no codes are passed, so
                    // clearItemAnimator(view) with no codes still stops change animations.
                    if (itemAnimator instanceof SimpleItemAnimator) {
                        ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
                    }
                    success = true;
                }
            } catch (Throwable e) {
                Log.e(e.toString());
                success = false;
            }
        }
        return success;
    }

    /**
     * 打开默认动画
     *
     * @param recyclerView recyclerView
     * @return boolean
     */
    public static boolean openItemAnimator(RecyclerView recyclerView) {
        boolean success = false;
        if (recyclerView != null) {
            try {
                final RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
                if (null != itemAnimator) {
                    // Sets fixed durations in milliseconds rather than restoring values saved by
                    // clearItemAnimator, so any earlier custom durations are replaced.
                    itemAnimator.setAddDuration(120);
                    itemAnimator.setChangeDuration(250);
                    itemAnimator.setMoveDuration(120);
                    itemAnimator.setRemoveDuration(250);
                    if (itemAnimator instanceof SimpleItemAnimator) {
                        ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(true);
                    }
                    success = true;
                }
            } catch (Throwable e) {
                Log.e(e.toString());
            }
        }
        return success;
    }
}
