/*
 * Both helpers start a new thread for Support.t and return at once without waiting for it.
 */
package com.pribevia.work.merchant.utils

import com.lzy.okgo.request.BaseRequest
import kotlin.concurrent.thread

/**
 * 在子线程中执行 Support.t
 */
fun <R : BaseRequest<R>> R.t(vararg args: Any?): BaseRequest<R> {
    thread { Support.t(*args) }
    // Returns the receiver unchanged, so the request can stay in a call chain.
    return this
}

/**
 * 在子线程中执行 Support.t
 */
fun runInBackground(vararg args: Any?) {
    thread { Support.t(*args) }
}
