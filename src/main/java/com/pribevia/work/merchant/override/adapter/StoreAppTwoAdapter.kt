/*
 * Binds welfare items into item_store_two rows with a 1-based order number, a title, a name and a
 * description whose numbers are coloured. The adapter-level build method turns the raw description
 * into styled text, and the holder's update calls it for each row.
 */
package com.pribevia.work.merchant.override.adapter

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.pribevia.work.merchant.R
import com.pribevia.work.merchant.override.api.bean.origin.WelfareBean
import com.pribevia.work.merchant.override.helper.Log
import com.pribevia.work.merchant.override.recycler.Adapter
import com.pribevia.work.merchant.override.recycler.Holder
import java.util.regex.Pattern

class StoreAppTwoAdapter(context: Context, data: Collection<WelfareBean>) :
        Adapter<StoreAppTwoAdapter.MultipleHolder, WelfareBean>(context, data) {

    override fun onCreateHolder(inflater: LayoutInflater, viewGroup: ViewGroup, type: Int): MultipleHolder {
        return MultipleHolder(inflater.inflate(R.layout.item_store_two, viewGroup, false))
    }

    /**
     * Returns a fixed fallback text when the description is null; otherwise it colours every
     * number in the text with #FF8D25 and returns the spanned result.
     */
    private fun build(data: CharSequence?): CharSequence {
        if (data == null) {
            return "详细请咨询客服"
        } else {
            val spanBuilder = SpannableStringBuilder(data)
            try {
                // Highlight numbers and percentages
                val matcher = Pattern.compile("\\d+(\\.\\d+)?%?").matcher(spanBuilder)
                while (matcher.find()) {
                    val start = matcher.start()
                    val end = matcher.end()
                    // SPAN_EXCLUSIVE_EXCLUSIVE stops text inserted later at either edge of a match
                    // from picking up the colour.
                    spanBuilder.setSpan(
                            ForegroundColorSpan(Color.parseColor("#FF8D25")),
                            start,
                            end,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            } catch (e: Throwable) {
                // On any failure the error is logged and the builder is returned with whatever
                // spans were already set.
                Log.e(e)
            }
            return spanBuilder
        }
    }

    inner class MultipleHolder(view: View) : Holder<WelfareBean>(view) {

        override fun update(container: Collection<WelfareBean?>?, position: Int): WelfareBean? {
            val service = (container as List<WelfareBean?>)[position] ?: return null

            val tv_order = itemView.findViewById<AppCompatTextView>(R.id.tv_order)
            if (tv_order != null) {
                // The order number is position + 1, so the first row shows 1.
                tv_order.text = (position + 1).toString()
            }

            val tv_describe = itemView.findViewById<AppCompatTextView>(R.id.tv_describe)
            if (tv_describe != null) {
                tv_describe.text = build(service.describe)
            }

            val tv_title = itemView.findViewById<AppCompatTextView>(R.id.tv_title)
            if (tv_title != null) {
                tv_title.text = service.title
            }

            val tv_name = itemView.findViewById<AppCompatTextView>(R.id.tv_name)
            if (tv_name != null) {
                tv_name.text = service.name
            }

            return service
        }
    }
}
