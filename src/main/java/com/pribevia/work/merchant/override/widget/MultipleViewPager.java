/*
 * A ViewPager whose swiping can be switched off: while mScrollable is false, both touch hooks
 * return false, so the pager neither intercepts nor handles touches and its children still receive
 * them.
 */
package com.pribevia.work.merchant.override.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import com.pribevia.work.merchant.override.helper.Log;

public class MultipleViewPager extends ViewPager {
    /**
     * Set to true in both constructors; changed only through setScrollable.
     */
    private boolean mScrollable;

    public MultipleViewPager(Context context) {
        super(context);
        mScrollable = true;
    }

    public MultipleViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScrollable = true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            // Short-circuits: when scrolling is off, ViewPager's own touch handling is not called
            // at all.
            return mScrollable && super.onTouchEvent(ev);
        } catch (Throwable throwable) {
            Log.e(throwable);
            // When ViewPager's handling throws, it is logged and the result reflects only the
            // flag, so the event counts as consumed while scrolling is on.
            return mScrollable;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            // Returning false leaves the gesture to the child views.
            return mScrollable && super.onInterceptTouchEvent(ev);
        } catch (Throwable throwable) {
            Log.e(throwable);
            return mScrollable;
        }
    }

    /**
     * 是否可以滚动（可左右滑动）
     *
     * @param scrollable 是否可以滚动（可左右滑动）
     */
    public void setScrollable(boolean scrollable) {
        this.mScrollable = scrollable;
    }

    /**
     * 是否可以滚动（可左右滑动）
     */
    public boolean getScrollable() {
        return mScrollable;
    }
}
