/*
 * Registers the device with Huawei push and passes the resulting token on. initialize turns HMS
 * auto-init on and then fetches the token on a background thread. worker runs the base worker
 * first. Only when ac() is null or empty does worker fetch the token again, adding the base result
 * as an extra argument. getToken reports straight away when ac() already has a value. Otherwise it
 * requests a token, stores it under "unique_token" and reports it.
 */
package com.pribevia.work.merchant.override.push.platform.huawei

import android.app.Activity
import android.content.Context
import com.huawei.hms.aaid.HmsInstanceId
import com.huawei.hms.push.HmsMessaging
import com.pribevia.work.merchant.override.helper.Log
import com.pribevia.work.merchant.override.helper.SharedPrefsHelper
import com.pribevia.work.merchant.override.push.platform.CommonPush
import com.pribevia.work.merchant.override.push.platform.CommonRWPushReport
import kotlin.concurrent.thread

class HMSHelper : CommonRWPushReport() {

    override fun initialize(context: Context) {
        update(context = context)
        // The token request is synchronous, so it runs on a new thread rather than on the
        // caller's; the return code is only logged.
        thread {
            Log.e("Init unique state -> " + getToken(context))
        }
    }

    override fun worker(value: Activity?, vararg args: Any?): Int {
        val result = super.worker(value, *args)
        try {
            if (ac().isNullOrEmpty()) {
                //获取token
                thread {
                    Log.e("Worker unique state -> " + getToken(value, result))
                }
            }
        } catch (throwable: Throwable) {
            Log.e(throwable)
        }
        return result
    }

    /** 推送开关 */
    fun update(state: Boolean = true,
               context: Context = CommonPush.instance()!!) {
        try {
            // Setting this to false stops HMS from fetching a token on its own; any failure here
            // is logged and swallowed, so the caller never sees it.
            HmsMessaging.getInstance(context).isAutoInitEnabled = state
        } catch (throwable: Throwable) {
            Log.e(throwable)
        }
    }

    /** 获取通知id（唯一标识），返回值：1 成功，-1 某些条件不满足，0 发生异常 */
    fun getToken(value: Context?, vararg args: Any?): Int {
        try {
            if (!ac().isNullOrEmpty()) {
                report(value, *args)
                return 1
            }
            if (null != value) {
                // If getInstance yields null, the let block is skipped and the method falls
                // through to return -1.
                HmsInstanceId.getInstance(value)?.let { instance ->
                    val token = instance.getToken("107682865", "HCM")
                    SharedPrefsHelper.putValue("unique_token", token)
                    // The token is appended after the caller's args, so when worker calls with a
                    // result of 0, report receives (context, 0, token).
                    report(value, *args, token)
                    return 1
                }
            }
            return -1
        } catch (throwable: Throwable) {
            Log.e(throwable)
        }
        return 0
    }
}
