/*
 * Binds refund-option rows from key/value beans into item_refund. A row counts as selected only
 * when its state is 1; it then shows the check image and puts its key text in the selected state.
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

class RefundAdapter(context: Context?, data: Collection<KeyValueBean?>?) : Adapter<RefundAdapter.RefundHolder, KeyValueBean>(context, data) {

    override fun onCreateHolder(inflater: LayoutInflater, viewGroup: ViewGroup, type: Int): RefundHolder? {
        val view: View = inflater.inflate(R.layout.item_refund, viewGroup, false)
        return RefundHolder(view)
    }

    inner class RefundHolder(view: View) : Holder<KeyValueBean?>(view) {
        override fun update(container: Collection<KeyValueBean?>?, position: Int): KeyValueBean? {
            val bean = (container as List<KeyValueBean?>)[position]
            if (null != bean) {
                val tvKey: AppCompatTextView? = itemView.findViewById(R.id.tv_key)
                // Without a tv_key view, nothing in the row is updated, not even the divider or
                // the check image.
                if (null != tvKey) {
                    // Only state 1 counts as selected; 0, negative or any other value shows the
                    // row unselected.
                    val selected = 1 == bean.state
                    // The divider is shown on every row, including the first.
                    ViewHelper.setVisibility(itemView.findViewById(R.id.view_line), true)
                    ViewHelper.setVisibility(itemView.findViewById<AppCompatImageView>(R.id.iv_state), selected)
                    tvKey.isSelected = selected
                    tvKey.setText(bean.key)
                }
            }
            return bean
        }
    }
}
