/*
 * Turns a JSON string into an instance of the given class with Gson, returning null for a null or
 * empty string, and logging the error and returning null when parsing throws.
 */
package com.pribevia.work.merchant.override.api.bean.base

import com.google.gson.Gson
import com.pribevia.work.merchant.override.helper.Log

class JsonHelper {
    companion object {
        fun <T> parse(json:String?, clazz: Class<T>): T? {
            var value: T? = null
            json?.let {
                try {
                    (if (it.isNotEmpty()) it else null)?.let { v ->
                        value = Gson().fromJson(v, clazz)
                    }
                } catch (t: Throwable) {
                    Log.e(t.message)
                }
            }
            return value
        }
    }
}
