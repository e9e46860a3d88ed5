/*
 * Shows push-record rows, each with a key text and a value line built as "成功推送N人". In that line
 * the first run of digits is coloured orange by build. The divider above each row is hidden on the
 * first row only.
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
import com.pribevia.work.merchant.override.api.bean.origin.KeyValueBean
import com.pribevia.work.merchant.override.helper.Log
import com.pribevia.work.merchant.override.helper.ViewHelper
import com.pribevia.work.merchant.override.recycler.Adapter
import com.pribevia.work.merchant.override.recycler.Holder
import java.util.regex.Pattern

class PushRecordAdapter(context: Context?, data: Collection<KeyValueBean?>?) : Adapter<PushRecordAdapter.RecordHolder, KeyValueBean>(context, data) {

    override fun onCreateHolder(inflater: LayoutInflater, viewGroup: ViewGroup, type: Int): RecordHolder? {
        val view: View = inflater.inflate(R.layout.item_push_record, viewGroup, false)
        return RecordHolder(view)
    }

    inner class RecordHolder(view: View) : Holder<KeyValueBean?>(view) {
        override fun update(container: Collection<KeyValueBean?>?, position: Int): KeyValueBean? {
            val bean = (container as List<KeyValueBean?>)[position]
            if (null != bean) {
                // INVISIBLE rather than GONE keeps the divider's space, so the first row lines up
                // with the rows below it.
                ViewHelper.setVisibility(itemView.findViewById(R.id.view_line), position != 0, View.INVISIBLE)
                val tvValue: AppCompatTextView = itemView.findViewById(R.id.tv_value)
                // A null value becomes "0"; for a value of "25" the text is 成功推送25人 and build
                // colours "25".
                tvValue.text = build("成功推送" + (bean.value ?: "0") + '人')
                val tvKey: AppCompatTextView = itemView.findViewById(R.id.tv_key)
                tvKey.text = bean.key
            }
            return bean
        }
    }

    /**
     * Only the first digit run is coloured, so "12 of 30" marks only "12". If anything throws, the
     * error is logged and the plain string is returned without a span.
     */
    private fun <T> build(value: T): CharSequence? {
        return try {
            val builder = SpannableStringBuilder()
            builder.append(value?.toString() ?: "")
            // The matcher runs over the builder itself, so its start and end indices are valid
            // span positions in the same text.
            val matcher = Pattern.compile("\\d+").matcher(builder)
            if (null != matcher && matcher.find()) {
                val start: Int = matcher.start()
                val end: Int = matcher.end()
                builder.setSpan(ForegroundColorSpan(Color.parseColor("#FF9900")), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            builder
        } catch (throwable: Throwable) {
            Log.e(throwable);
            value.toString()
        }
    }
}
