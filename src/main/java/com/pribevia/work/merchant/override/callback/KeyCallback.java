/*
 * Receives a key press as a key code and a KeyEvent, and returns a boolean.
 */
package com.pribevia.work.merchant.override.callback;

import android.view.KeyEvent;

public interface KeyCallback
{
    boolean onKeyDown(int keyCode, KeyEvent event);
}
