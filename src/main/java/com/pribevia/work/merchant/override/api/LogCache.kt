/*
 * Keeps a list of strings per activity in a concurrent map, and finds which activity an OkGo
 * request belongs to so its entries can be filed under it. add, get and remove all lock on the
 * class object. Entries stay until remove is called, so the map holds each activity reference
 * until then. findActivity prefers the request's tag. Otherwise it uses the top activity when a
 * frame of the current call stack, from the app's package, names that activity or one of its
 * fragments.
 */
package com.pribevia.work.merchant.override.api

import android.app.Activity

import com.lzy.okgo.request.BaseRequest
import com.pribevia.work.merchant.IntrepidApplication
import com.pribevia.work.merchant.override.helper.Log

import java.util.ArrayList
import java.util.concurrent.ConcurrentHashMap

class LogCache {

    companion object {

        /**
         * Resolved once, on first use of this companion, from the manifest via CensorHandler.
         */
        private val PACKAGE = CensorHandler.findPackage()
        private val mCache: MutableMap<Activity?, MutableList<String?>?> = ConcurrentHashMap()

        /**
         * Returns the backing map itself, not a copy, so readers see later changes.
         */
        fun cache(): Map<Activity?, MutableList<String?>?> {
            return mCache
        }

        fun add(
                key: Activity?,
                value: String?
        ) {
            try {
                if (key != null && value != null && value.isNotEmpty()) {
                    synchronized(LogCache::class.java) {
                        var secondary = mCache[key]
                        if (secondary == null) {
                            secondary = ArrayList()
                        }
                        // Only a new or empty list is put into the map, so the first value for an
                        // activity also registers its list. Later values append to the stored list
                        // in place.
                        if (secondary.isEmpty()) {
                            mCache[key] = secondary
                        }
                        secondary.add(value)
                    }
                }
            } catch (t: Throwable) {
                Log.e(t)
            }
        }

        operator fun get(key: Activity?): MutableList<String?>? {
            var data: MutableList<String?>? = null
            try {
                if (key != null) {
                    synchronized(LogCache::class.java) { data = mCache[key] }
                    if (data != null) {
                        return data
                    }
                }
            } catch (t: Throwable) {
                Log.e(t)
            }
            // A missing key or null activity gets a fresh empty list that is not stored, so adding
            // to it does not reach the cache.
            return ArrayList()
        }

        fun remove(key: Activity?) {
            try {
                if (key != null) {
                    synchronized(LogCache::class.java) { mCache.remove(key) }
                }
            } catch (t: Throwable) {
                Log.e(t)
            }
        }

        // Resolves the activity a request belongs to: its tag, or the top activity if the call stack leads there.
        fun <T> findActivity(value: T): Activity? {
            try {
                if (value is BaseRequest<*>) {
                    if (value.tag is Activity) {
                        return value.tag as Activity
                    } else {
                        val activity = IntrepidApplication.getTopActivity()
                        if (activity != null) {
                            val elements = Thread.currentThread().stackTrace
                            for (element: StackTraceElement? in elements) {
                                val data = element?.className
                                if (data != null && data.startsWith(PACKAGE) && CensorHandler.build(activity, data)) {
                                    return activity
                                }
                            }
                        }
                    }
                }
            } catch (t: Throwable) {
                Log.e(t)
            }
            return null
        }
    }

}
