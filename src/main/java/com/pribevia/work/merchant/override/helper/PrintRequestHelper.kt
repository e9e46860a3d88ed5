package com.pribevia.work.merchant.override.helper

import android.content.Context
import com.lzy.okgo.OkGo
import com.pribevia.work.merchant.override.api.RequestHelper
import com.pribevia.work.merchant.override.api.ServerHelper
import com.pribevia.work.merchant.override.api.bean.resp.PrintRespBean
import com.pribevia.work.merchant.override.callback.Callback

/**
 * Asks the server for an order's receipt; the server prints it on the Wi-Fi printers whose SNs
 * are in printers (a JSON list) and returns it for a Bluetooth printer.
 */
class PrintRequestHelper {
    companion object {

        fun queryData(context: Context?, mode: String?, printers: String?, order: String?, callback: Callback<PrintRespBean, Throwable>) {
            try {
                val api = ServerHelper.buildServer("/HuiLife_Api/MerchantSideA/PrinterProgress.php")
                val request = OkGo.post<PrintRespBean>(api).tag(context)
                    .params("mode", mode)
                    .params("order_id", order)
                    .params("arr_auto", printers)
                RequestHelper.execute(request, callback)
            } catch (e: Throwable) {
                callback.onFailure(e)
                Log.e(e)
            }
        }
    }
}
