/*
 * Base of the push hierarchy: on construction it fetches the Application from AppHelper, which may
 * be null, and passes it to initialize.
 */
package com.pribevia.work.merchant.override.push.platform

import android.app.Application
import com.pribevia.work.merchant.override.push.callback.Push
import com.pribevia.work.merchant.override.push.helper.AppHelper

abstract class CommonPush: Push {

    /**
     * This runs during base-class construction, before any subclass property initializers.
     */
    init {
        initSelf()
    }

    private fun initSelf() {
        val application: Application? = instance()
        initialize(application)
    }

    companion object {

        fun instance(): Application? {
            return AppHelper.getApplication()
        }

    }

}
