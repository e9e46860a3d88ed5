/*
 * Shows a list of KeyValueBean reasons, one item_take_reason row each, with the key as text and a
 * state icon. onCreateHolder inflates the row and wraps it in TakeReasonHolder. update reads the
 * entry at the given position and marks the icon selected when state is 1. update reads nothing
 * else, so changing the choice means changing state in the data and rebinding.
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
import com.pribevia.work.merchant.override.recycler.Adapter
import com.pribevia.work.merchant.override.recycler.Holder

/**
 * @describe 退货原因Adapter
 */
class TakeRefundReasonAdapter(context: Context?, data: Collection<KeyValueBean>?) : Adapter<TakeRefundReasonAdapter.TakeReasonHolder, KeyValueBean>(context, data) {

    override fun onCreateHolder(inflater: LayoutInflater, viewGroup: ViewGroup, type: Int): TakeReasonHolder {
        val view = inflater.inflate(R.layout.item_take_reason, viewGroup, false)
        return TakeReasonHolder(view)
    }

    inner class TakeReasonHolder(view: View) : Holder<KeyValueBean>(view) {

        init {
            // The holder listens to both the name and the icon; the ?. calls skip either view if
            // the layout lacks it.
            view.findViewById<AppCompatTextView>(R.id.tv_name)?.setOnClickListener(this)
            view.findViewById<AppCompatImageView>(R.id.iv_state)?.setOnClickListener(this)
        }

        override fun update(container: Collection<KeyValueBean>?, position: Int): KeyValueBean? {
            val one = (container as List<KeyValueBean?>)[position] ?: return null
            // Only state 1 selects the icon and any other value clears it, so a recycled row
            // cannot keep an old selection.
            itemView.findViewById<AppCompatImageView>(R.id.iv_state).isSelected = 1 == one.state
            itemView.findViewById<AppCompatTextView>(R.id.tv_name)?.text = one.key
            return one
        }

    }

}
