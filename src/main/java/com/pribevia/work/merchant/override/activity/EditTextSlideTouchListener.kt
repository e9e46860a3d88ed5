/*
 * Keeps the parent layout from intercepting touches on the attached view, so scrolling inside the
 * input box wins over scrolling the parent.
 */
package com.pribevia.work.merchant.override.activity

import android.view.MotionEvent
import android.view.View

/**
 * 解决输入框与父布局的滑动冲突
 */
internal object EditTextSlideTouchListener : View.OnTouchListener {
    override fun onTouch(
            view: View,
            event: MotionEvent
    ): Boolean {
        view.parent
                .requestDisallowInterceptTouchEvent(true)
        when (event.action and MotionEvent.ACTION_MASK) {
            // Only lifting the finger hands interception back to the parent.
            MotionEvent.ACTION_UP -> view.parent
                    .requestDisallowInterceptTouchEvent(false)
        }
        // Returning false leaves the event to the view's own handling.
        return false
    }
}
