/*
 * A full-screen activity base whose string colour setter calls StatusBarHelper on its own window,
 * logging any failure and returning false.
 */
package com.pribevia.work.merchant.override.base;

import com.pribevia.work.merchant.override.helper.Log;
import com.pribevia.work.merchant.override.helper.StatusBarHelper;

public abstract class BlankActivity extends FullScreenActivity {

    public boolean setStatusColor(String color) {
        try {
            return StatusBarHelper.setStatusColor(getWindow(), color);
        } catch (Throwable throwable) {
            Log.e(throwable);
        }
        return false;
    }
}
