/*
 * Sends one POST to the push query endpoint with the application's identity fields and the stored
 * store_id, and hands the MultipleRespBean or any error to the caller. When NetworkHelper reports
 * no connection, nothing is sent and the caller gets a NetworkErrorException instead.
 */
package com.pribevia.work.merchant.override.push.base

import android.accounts.NetworkErrorException
import android.content.Context
import com.lzy.okgo.OkGo
import com.pribevia.work.merchant.IntrepidApplication
import com.pribevia.work.merchant.override.api.RequestHelper
import com.pribevia.work.merchant.override.api.ServerHelper
import com.pribevia.work.merchant.override.api.bean.resp.MultipleRespBean
import com.pribevia.work.merchant.override.callback.Callback
import com.pribevia.work.merchant.override.helper.Log
import com.pribevia.work.merchant.override.helper.NetworkHelper
import com.pribevia.work.merchant.override.helper.SharedPrefsHelper
import com.pribevia.work.merchant.utils.runInBackground

class PushHelper {

    companion object {

        /**
         * Both arguments may be null: with a null caller the result and any failure are dropped,
         * and the context is used only as the request tag.
         */
        fun query(context: Context?, caller: Callback<MultipleRespBean, Throwable>?) {
            try {
                if (!NetworkHelper.hasConnected()) {
                    caller?.onFailure(NetworkErrorException())
                    return
                }
                val application = IntrepidApplication.getInstance()
                val request = OkGo
                        .post(ServerHelper.buildServer("/HuiLife_Api/appPushAllTime.php"))
                        .tag(context)
                        .params("id", application.id)
                        .params("pid", application.pid)
                        .params("uid", application.uid)
                        .params("token", application.token)
                runInBackground(request.params("store_id", SharedPrefsHelper.getValue("store_id")))
                RequestHelper.execute(request, caller)
            } catch (tx: Throwable) {
                // The caller's own onFailure has its own guard, so an exception thrown there
                // cannot stop the original error from being logged below.
                try {
                    caller?.onFailure(tx)
                } catch (ex: Throwable) {
                    Log.e(ex)
                }
                Log.e(tx)
            }
        }

    }

}
