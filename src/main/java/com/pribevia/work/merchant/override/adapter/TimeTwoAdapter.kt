/*
 * Shows time-slot choices as item_two_center rows built from KeyValueBean entries, with a check
 * image on the chosen one. onCreateHolder inflates the row into a TimeHolder. update reads the
 * entry at the given position and computes checked once from state. It uses checked both to show
 * or hide iv_image and to select the text. The text comes from key, and the divider is always
 * hidden.
 */
package com.pribevia.work.merchant.override.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.pribevia.work.merchant.R
import com.pribevia.work.merchant.override.api.bean.origin.KeyValueBean
import com.pribevia.work.merchant.override.helper.ViewHelper
import com.pribevia.work.merchant.override.recycler.Adapter
import com.pribevia.work.merchant.override.recycler.Holder

/**
 * @describe 筛选时段
 */
class TimeTwoAdapter(context: Context?, data: Collection<KeyValueBean>?) : Adapter<TimeTwoAdapter.TimeHolder, KeyValueBean>(context, data) {

    override fun onCreateHolder(inflater: LayoutInflater, viewGroup: ViewGroup, type: Int): TimeHolder {
        val view = inflater.inflate(R.layout.item_two_center, viewGroup, false)
        return TimeHolder(view)
    }

    inner class TimeHolder(view: View) : Holder<KeyValueBean>(view) {

        override fun update(container: Collection<KeyValueBean>?, position: Int): KeyValueBean? {
            val bean = (container as List<KeyValueBean?>)[position] ?: return null
            // Only state 1 counts as checked; computing it once keeps image and text in step, so
            // state 0 hides the image and unselects the text.
            val checked = 1 == bean.state
            ViewHelper.setVisibility(itemView.findViewById<View>(R.id.view_line), false)
            ViewHelper.setVisibility(itemView.findViewById<AppCompatImageView>(R.id.iv_image), checked)
            // If the row has no tv_value, run is skipped and only the image visibility is updated.
            itemView.findViewById<AppCompatTextView>(R.id.tv_value)?.run {
                isSelected = checked
                text = bean.key
            }
            return bean
        }

    }

}
