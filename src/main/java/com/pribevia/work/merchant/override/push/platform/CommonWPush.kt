/*
 * Supplies a default worker that does nothing and returns -1, which subclasses take as their
 * starting result.
 */
package com.pribevia.work.merchant.override.push.platform

import android.app.Activity
import com.pribevia.work.merchant.override.push.callback.Worker

abstract class CommonWPush : CommonFuncPush(), Worker {

    override fun worker(value: Activity?, vararg args: Any?): Int {
        return -1
    }

}
