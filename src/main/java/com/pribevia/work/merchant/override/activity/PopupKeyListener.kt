/*
 * Closes the popup window when Back is pressed on the view this listener is attached to.
 */
package com.pribevia.work.merchant.override.activity

import android.view.KeyEvent
import android.view.View
import android.widget.PopupWindow

/**
 * 对话框回退事件
 */
internal class PopupKeyListener(
        private val popupWindow: PopupWindow
) : View.OnKeyListener {
    override fun onKey(
            v: View,
            keyCode: Int,
            event: KeyEvent
    ): Boolean {
        if (KeyEvent.KEYCODE_BACK == keyCode && popupWindow.isShowing) {
            popupWindow.dismiss()
            // Returning true consumes the Back press, so nothing else handles it.
            return true
        }
        // Other keys, or Back with no popup showing, pass through.
        return false
    }
}
