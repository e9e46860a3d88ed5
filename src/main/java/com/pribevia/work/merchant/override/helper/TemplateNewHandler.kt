package com.pribevia.work.merchant.override.helper

import com.pribevia.work.merchant.override.api.bean.resp.PrintRespBean
import com.pribevia.work.merchant.utils.QRHelper

/**
 * Builds the ESC/POS chunks of a receipt from the server's print data, as TemplateHandler does
 * for NewPrintData: one copy per "times", a row of the list per line, its values as columns.
 */
class TemplateNewHandler {
    companion object {

        /**
         * The chunks are byte arrays whatever T the caller names; an empty list when there is
         * nothing to print.
         */
        @Suppress("UNCHECKED_CAST")
        fun <T> build(resp: PrintRespBean?): MutableList<T> {
            val stream = ArrayList<ByteArray>()
            try {
                val data = resp?.data ?: return stream as MutableList<T>
                val order = data.order ?: return stream as MutableList<T>
                for (index in 0 until data.times) {
                    stream.add(TemplateHandler.RESET)
                    stream.add(TemplateHandler.LINE_SPACING_DEFAULT)
                    stream.add(TemplateHandler.ALIGN_CENTER)
                    stream.add(TemplateHandler.DOUBLE_HEIGHT_WIDTH)
                    stream.add(TemplateHelper.getBytes("\n"))
                    if (!TemplateHandler.isEmpty(order.title)) stream.add(TemplateHelper.getBytes("${order.title}\n\n"))
                    stream.add(TemplateHandler.NORMAL)
                    if (!TemplateHandler.isEmpty(order.subtitle)) stream.add(TemplateHelper.getBytes("${order.subtitle}\n"))
                    stream.add(TemplateHandler.ALIGN_LEFT)
                    stream.add(TemplateHelper.getBytes("${TemplateHandler.TEXT_LINE}\n"))
                    order.items?.forEach { row ->
                        try {
                            val values = row.values.map { it?.toString() ?: "" }
                            val line = when (values.size) {
                                0 -> ""
                                1 -> values[0]
                                2 -> TemplateHelper.buildTwoColumn(values[0], values[1])
                                3 -> TemplateHelper.buildThreeColumn(values[0], values[1], values[2])
                                else -> TemplateHelper.buildFourColumn(values[0], values[1], values[2], values[3])
                            }
                            stream.add(TemplateHelper.getBytes("$line\n"))
                        } catch (e: Throwable) {
                            Log.e(e)
                        }
                    }
                    stream.add(TemplateHelper.getBytes("${TemplateHandler.TEXT_LINE}\n"))
                    stream.add(TemplateHandler.ALIGN_CENTER)
                    if (!TemplateHandler.isEmpty(order.code)) {
                        stream.add(TemplateHelper.image2Pixel(TemplateHelper.compress(QRHelper.generateBitmap(order.code))))
                    }
                    if (!TemplateHandler.isEmpty(order.tips)) stream.add(TemplateHelper.getBytes("${order.tips}\n"))
                    stream.add(TemplateHelper.getBytes(TemplateHelper.buildFeedLine()))
                }
            } catch (e: Throwable) {
                Log.e(e)
            }
            return stream as MutableList<T>
        }
    }
}
