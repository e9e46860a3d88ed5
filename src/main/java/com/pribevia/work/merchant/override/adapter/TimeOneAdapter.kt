/*
 * Shows time-slot choices as item_one_center rows built from KeyValueBean entries. onCreateHolder
 * inflates the row into a TimeHolder. update reads the entry at the given position, hides the
 * divider, marks the whole row selected when state is 1 and shows the value text. The key is not
 * displayed here.
 */
package com.pribevia.work.merchant.override.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.pribevia.work.merchant.R
import com.pribevia.work.merchant.override.api.bean.origin.KeyValueBean
import com.pribevia.work.merchant.override.helper.ViewHelper
import com.pribevia.work.merchant.override.recycler.Adapter
import com.pribevia.work.merchant.override.recycler.Holder

/**
 * @describe 筛选时段Item
 */
class TimeOneAdapter(context: Context?, data: Collection<KeyValueBean>?) : Adapter<TimeOneAdapter.TimeHolder, KeyValueBean>(context, data) {

    override fun onCreateHolder(inflater: LayoutInflater, viewGroup: ViewGroup, type: Int): TimeHolder {
        val view = inflater.inflate(R.layout.item_one_center, viewGroup, false)
        return TimeHolder(view)
    }

    inner class TimeHolder(view: View) : Holder<KeyValueBean>(view) {

        override fun update(container: Collection<KeyValueBean>?, position: Int): KeyValueBean? {
            val bean = (container as List<KeyValueBean?>)[position] ?: return null
            // The divider is hidden on every row, whatever the position.
            ViewHelper.setVisibility(itemView.findViewById<View>(R.id.view_line), false)
            // Selecting itemView also passes the selected flag down to its child views. Any state
            // other than 1 clears it, so recycled rows reset.
            itemView.isSelected = 1 == bean.state
            itemView.findViewById<AppCompatTextView>(R.id.tv_value)?.text = bean.value
            return bean
        }

    }

}
