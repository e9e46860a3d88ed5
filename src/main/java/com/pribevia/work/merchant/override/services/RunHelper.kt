/*
 * Keeps a single background thread for the Service last passed to run. A different service
 * interrupts and forgets the old thread, and a new thread starts whenever none is alive.
 */
package com.pribevia.work.merchant.override.services

import android.app.Service

import com.pribevia.work.merchant.override.helper.Log

import kotlin.concurrent.thread

enum class RunHelper {
    INSTANCE;

    private var mService: Service? = null
    private var mThread: Thread? = null

    fun run(service: Service?, runnable: Runnable?) {
        service ?: return
        runnable ?: return

        runCatching {
            if (mService != service) {
                mService = service
                mThread?.let { current ->
                    runCatching {
                        // The field is cleared before interrupting, so the check below starts a
                        // new thread even if the old one has not stopped yet.
                        mThread = null
                        current.interrupt()
                    }.onFailure { Log.e(it) }
                }
            }
        }.onFailure { Log.e(it) }

        runCatching {
            // For the same service with a live thread, the runnable is dropped, not queued.
            if (mThread?.isAlive != true) {
                mThread = thread { runnable.run() }
            }
        }.onFailure { Log.e(it) }
    }

}
