package com.coding.me.widget.dialog.strategy;

import android.content.DialogInterface;

/**
 * Receives the text typed into an input dialog, together with that dialog.
 */
public interface InputCallback {
    /**
     * 回调方法
     *
     * @param dialog 对应的dialog
     * @param str    输入的字符序列
     */
    void onInput(DialogInterface dialog, CharSequence str);
}
