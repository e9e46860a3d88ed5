/*
 * Lists CompetitionBean entries through the project's own Adapter and Holder classes.
 * onCreateHolder inflates item_competition, and each holder's update fills the row for one
 * position: image, type title, on or off-shelf state, distance and address. The holder registers
 * itself as the click listener of the submit button. The distance text comes from build, which
 * shrinks whatever follows the first line break.
 */
package com.pribevia.work.merchant.override.adapter

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.pribevia.work.merchant.R
import com.pribevia.work.merchant.override.api.bean.origin.CompetitionBean
import com.pribevia.work.merchant.override.handler.StringHandler
import com.pribevia.work.merchant.override.helper.ImageHelper
import com.pribevia.work.merchant.override.helper.Log
import com.pribevia.work.merchant.override.recycler.Adapter
import com.pribevia.work.merchant.override.recycler.Holder

import java.util.regex.Pattern

class CompetitionSonAdapter(context: Context?, data: Collection<CompetitionBean>?) : Adapter<CompetitionSonAdapter.CompetitionSonHolder, CompetitionBean>(context, data) {

    override fun onCreateHolder(inflater: LayoutInflater, viewGroup: ViewGroup, type: Int): CompetitionSonHolder {
        return CompetitionSonHolder(inflater.inflate(R.layout.item_competition, viewGroup, false))
    }

    /**
     * 构建富文本
     */
    private fun build(value: String?): Spannable {
        val spannable = SpannableStringBuilder()
        try {
            if (value != null) {
                spannable.append(value)
                val pattern = Pattern.compile("\n")
                val matcher = pattern.matcher(spannable)
                if (matcher.find()) {
                    // Starting at matcher.start() + 1 leaves the newline itself, and everything
                    // before it, at full size.
                    spannable.setSpan(RelativeSizeSpan(0.85f), matcher.start() + 1, spannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
        } catch (error: Throwable) {
            Log.e(error)
        }
        return spannable
    }

    inner class CompetitionSonHolder(view: View) : Holder<CompetitionBean>(view) {

        init {
            view.findViewById<View>(R.id.tv_submit).setOnClickListener(this)

        }

        override fun update(container: Collection<CompetitionBean>?, position: Int): CompetitionBean? {
            // The container is cast to a List and indexed by position. A null entry skips all view
            // updates and returns null.
            val item = (container as List<CompetitionBean?>)[position]
            if (item != null) {
                ImageHelper.imageLoader(mContext, itemView.findViewById<AppCompatImageView>(R.id.iv_image), item.image, 6, R.mipmap.default_image)
                itemView.findViewById<AppCompatTextView>(R.id.tv_title)?.text = StringHandler.defVal(item.typing)
                // Only a state equal to 1 counts as active; every other value is shown as
                // off-shelf.
                val state = 1 == (item.state)
                // The button offers the opposite of the current state: take down when active, put
                // on shelf otherwise.
                itemView.findViewById<AppCompatTextView>(R.id.tv_submit)?.text = if (state) "立即下架" else "上架"
                itemView.findViewById<AppCompatTextView>(R.id.tv_state)?.apply {
                    text = if (state) "营业中" else "下架中"
                    visibility = View.VISIBLE
                    // isSelected mirrors state so the state label's appearance can follow it
                    // alongside its text.
                    isSelected = state
                }
                itemView.findViewById<AppCompatTextView>(R.id.tv_distance)?.text = build("${item.distance}\n距离我店")
                itemView.findViewById<AppCompatTextView>(R.id.tv_name)?.text = (item.name)
                itemView.findViewById<AppCompatTextView>(R.id.tv_address)?.text = (item.address)
            }
            return item
        }

    }


}
