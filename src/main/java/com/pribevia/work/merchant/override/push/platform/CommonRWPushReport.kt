/*
 * Extends the worker step with a push report. When a non-empty token is stored under unique_token,
 * it posts that token, the app identity, the device brand and any Map arguments to the push report
 * endpoint. The response goes first to StatusHandler.statusCodeHandler and, when that returns
 * false, to DispatchPage.dispatchPage; the response is logged only if both return false. launcher,
 * postPushTag and the token reader live in the companion, so they can be called without an
 * instance.
 */
package com.pribevia.work.merchant.override.push.platform

import android.app.Activity
import android.content.Context
import com.google.gson.Gson
import com.lzy.okgo.OkGo
import com.pribevia.work.merchant.IntrepidApplication
import com.pribevia.work.merchant.override.api.RequestHelper
import com.pribevia.work.merchant.override.api.ServerHelper
import com.pribevia.work.merchant.override.api.bean.resp.ReportRespBean
import com.pribevia.work.merchant.override.callback.Callback
import com.pribevia.work.merchant.override.helper.DeviceHelper
import com.pribevia.work.merchant.override.helper.DispatchPage
import com.pribevia.work.merchant.override.helper.Log
import com.pribevia.work.merchant.override.helper.SharedPrefsHelper
import com.pribevia.work.merchant.override.helper.StatusHandler
import com.pribevia.work.merchant.override.push.callback.PushReport

abstract class CommonRWPushReport : CommonWPush(), PushReport {

    /**
     * Without a stored token the report is skipped and the inherited -1 is returned. With a token,
     * the token and wRet are appended to the args, and the result of report is not used.
     */
    override fun worker(value: Activity?, vararg args: Any?): Int {
        val wRet = super.worker(value, *args)
        val token: String
        try {
            token = ac()?.takeIf { it.isNotEmpty() } ?: return wRet
            report(value, *args, token, wRet)
        } catch (tx: Throwable) {
            Log.e(tx)
        }
        return wRet
    }

    /**
     * Returns 1 once launcher returns and -1 if it throws, but launcher catches its own errors, so
     * 1 is the usual result.
     */
    override fun report(context: Context?, vararg args: Any?): Int {
        var wRet: Int
        try {
            launcher(context, *args)
            wRet = 1
        } catch (tx: Throwable) {
            wRet = -1
            Log.e(tx)
        }
        return wRet
    }

    companion object {

        val ac: () -> String? = { SharedPrefsHelper.getValue("unique_token") }

        fun launcher(context: Context?, vararg args: Any?) {
            try {
                postPushTag(context, object : Callback<ReportRespBean, Throwable> {

                    override fun onSuccessful(value: ReportRespBean?) {
                        try {
                            val wRet: Boolean
                            wRet = if (StatusHandler.statusCodeHandler(context, value)) {
                                true
                            } else {
                                DispatchPage.dispatchPage(context, value?.data, CommonRWPushReport::class.java.simpleName)
                            }
                            if (!wRet) {
                                Log.e(value)
                            }
                        } catch (tx: Throwable) {
                            Log.e(tx)
                        }
                    }

                    override fun onFailure(value: Throwable?) {
                        Log.e(value)
                    }

                }, args)
            } catch (tx: Throwable) {
                Log.e(tx)
            }
        }

        /**
         * token defaults to a fresh read of unique_token, and launcher relies on that default. The
         * ac field is sent only when it is non-empty. Of args, only Map entries are kept and sent
         * as one JSON array, so the token string and result code that worker appends are not sent
         * through args.
         */
        fun <T, I> postPushTag(context: Context?, caller: Callback<T, I>?, args: Array<out Any?>, token: String? = ac()) {
            try {
                val application = IntrepidApplication.getInstance()
                val request = OkGo
                        .post(ServerHelper.buildServer("/HuiLife_Api/ClientSide/PushReport.php"))
                        .tag(context)
                if (func(token)) {
                    request.params("ac", token)
                }
                if (func(application.id)) {
                    request
                            .params("id", application.id)
                            .params("pid", application.pid)
                            .params("uid", application.uid)
                            .params("token", application.token)
                }
                val maps = let {
                    val maps = args.mapNotNull { if (it is Map<*, *>) it else null }
                    if (maps.isEmpty()) {
                        null
                    } else {
                        maps
                    }
                }
                if (maps != null) {
                    val param = Gson().toJson(maps)
                    request.params("args", param)
                }
                RequestHelper.execute(request
                        .params("brand", DeviceHelper.generateBrandInfo()), caller)
            } catch (tx: Throwable) {
                Log.e(tx)
            }
        }

    }

}
