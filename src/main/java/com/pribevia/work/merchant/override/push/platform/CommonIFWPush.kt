/*
 * Extends the worker step with a push tag sync. After the inherited worker runs, it posts the
 * device brand, the app identity and any Map arguments to the push tag endpoint. When the response
 * passes the status check, the cached aliases and labels are swapped for the ones the server
 * returned. The swap runs unbind, bind, unsubscribe, then subscribe, with each step guarded
 * separately so one failure does not skip the rest. Results arrive later through a Callback, so
 * the returned codes only report whether the request was started.
 */
package com.pribevia.work.merchant.override.push.platform

import android.app.Activity
import android.content.Context
import com.google.gson.Gson
import com.lzy.okgo.OkGo
import com.pribevia.work.merchant.IntrepidApplication
import com.pribevia.work.merchant.override.api.RequestHelper
import com.pribevia.work.merchant.override.api.ServerHelper
import com.pribevia.work.merchant.override.api.bean.resp.PushTagRespBean
import com.pribevia.work.merchant.override.callback.Callback
import com.pribevia.work.merchant.override.helper.DeviceHelper
import com.pribevia.work.merchant.override.helper.Log
import com.pribevia.work.merchant.override.helper.SharedPrefsHelper
import com.pribevia.work.merchant.override.helper.StatusHandler
import com.pribevia.work.merchant.override.push.callback.FPush
import com.pribevia.work.merchant.override.push.callback.IPush

abstract class CommonIFWPush : CommonWPush(), IPush<Activity>, FPush {

    /**
     * super here is CommonWPush.worker, so wRet is -1; it is appended to the args and returned
     * unchanged whatever findPushTag does.
     */
    override fun worker(value: Activity?, vararg args: Any?): Int {
        val wRet = super.worker(value, *args)
        try {
            findPushTag(value, *args, wRet)
        } catch (tx: Throwable) {
            Log.e(tx)
        }
        return wRet
    }

    /**
     * Returns 0 when the context is not an Activity, 1 once queryPushTag has returned, and -1 if
     * setting up the call throws; queryPushTag catches its own errors, so 1 does not mean the
     * request was sent.
     */
    override fun findPushTag(value: Context?, vararg args: Any?): Int {
        var wRet: Int
        try {
            Log.e("${args.toList()} -> $value")
            if (value !is Activity) {
                wRet = 0
                return wRet
            }
            queryPushTag(value, args, object : Callback<PushTagRespBean, Throwable> {

                override fun onSuccessful(bean: PushTagRespBean?) {
                    try {
                        // When statusCodeHideHandler returns true the tag swap is skipped; the
                        // bean is logged either way.
                        if (!StatusHandler.statusCodeHideHandler(value, bean)) {
                            bean?.data?.let {
                                try {
                                    // The old aliases come from the local cache and are removed
                                    // before the server's aliases are bound; when the server sends
                                    // a null aliases list, the binding step is skipped.
                                    unbindAlias(value, *readCache().toTypedArray())
                                } catch (tx: Throwable) {
                                    Log.e(tx)
                                }
                                try {
                                    it.aliases?.let { bindAlias(value, *it.toTypedArray()) }
                                } catch (tx: Throwable) {
                                    Log.e(tx)
                                }
                                try {
                                    unsubscribe(value, *readCache(1).toTypedArray())
                                } catch (tx: Throwable) {
                                    Log.e(tx)
                                }
                                try {
                                    subscribe(value, *it.labels.toTypedArray())
                                } catch (tx: Throwable) {
                                    Log.e(tx)
                                }
                            }
                        }
                        Log.e(bean)
                    } catch (tx: Throwable) {
                        Log.e(tx)
                    }
                }

                override fun onFailure(value: Throwable?) {
                    Log.e(value)
                }

            })
            wRet = 1
        } catch (tx: Throwable) {
            wRet = -1
            Log.e(tx)
        }
        return wRet
    }

    /**
     * Identity fields are sent only when application.id is non-empty. Every Map in params is
     * collected and sent as one JSON array, so (mapOf("k" to "v"), -1) becomes [{"k":"v"}], while
     * non-Map values such as the trailing result code are dropped.
     */
    private fun <T, I> queryPushTag(context: Context, params: Array<out Any?>, caller: Callback<T, I>) {
        try {
            val application = IntrepidApplication.getInstance()
            val request = OkGo
                    .post(ServerHelper.buildServer("/HuiLife_Api/ClientSide/PushTag.php"))
                    .tag(context)
            if (func(application.id)) {
                request
                        .params("id", application.id)
                        .params("pid", application.pid)
                        .params("uid", application.uid)
                        .params("token", application.token)
            }
            val args = let {
                val args = params.mapNotNull { if (it is Map<*, *>) it else null }
                if (args.isEmpty()) {
                    null
                } else {
                    args
                }
            }
            if (args != null) {
                val param = Gson().toJson(args)
                request.params("args", param)
            }
            RequestHelper.execute(request
                    .params("brand", DeviceHelper.generateBrandInfo()), caller)
        } catch (tx: Throwable) {
            Log.e(tx)
        }
    }

    // type 0 reads the cached aliases, type 1 the cached labels
    private fun readCache(type: Int = 0, value: List<String> = arrayListOf()): List<String> {
        val list: List<String>
        list = when (type) {
            0 -> SharedPrefsHelper.getValue("unique_alias", value)
            1 -> SharedPrefsHelper.getValue("unique_label", value)
            else -> value
        }
        return list
    }

}
