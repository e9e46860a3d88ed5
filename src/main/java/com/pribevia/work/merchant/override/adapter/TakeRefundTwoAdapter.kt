/*
 * Lists KeyValueBean amounts as item_take_two rows, each with the key as a label and the value as
 * an amount. onCreateHolder inflates the row and wraps it in TakeTwoHolder. update reads the item
 * at the given position from the whole collection, fills both texts and returns the item. Both
 * texts send their taps to the holder.
 */
package com.pribevia.work.merchant.override.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.pribevia.work.merchant.R
import com.pribevia.work.merchant.override.api.bean.origin.KeyValueBean
import com.pribevia.work.merchant.override.recycler.Adapter
import com.pribevia.work.merchant.override.recycler.Holder

/**
 * @describe 退货金额Adapter
 */
class TakeRefundTwoAdapter(context: Context?, data: Collection<KeyValueBean>?) : Adapter<TakeRefundTwoAdapter.TakeTwoHolder, KeyValueBean>(context, data) {

    override fun onCreateHolder(inflater: LayoutInflater, viewGroup: ViewGroup, type: Int): TakeTwoHolder {
        val view = inflater.inflate(R.layout.item_take_two, viewGroup, false)
        return TakeTwoHolder(view)
    }

    inner class TakeTwoHolder(view: View) : Holder<KeyValueBean>(view) {

        init {
            // These lookups have no ?., so a layout missing tv_name or tv_value throws when the
            // holder is created rather than at bind time.
            view.findViewById<AppCompatTextView>(R.id.tv_name).setOnClickListener(this)
            view.findViewById<AppCompatTextView>(R.id.tv_value).setOnClickListener(this)
        }

        override fun update(container: Collection<KeyValueBean>?, position: Int): KeyValueBean? {
            val one = (container as List<KeyValueBean?>)[position] ?: return null
            // The value follows a fixed prefix character; a null value is printed by the string
            // template as the word null.
            itemView.findViewById<AppCompatTextView>(R.id.tv_value)?.text = "\u00A5${one.value}"
            itemView.findViewById<AppCompatTextView>(R.id.tv_name)?.text = one.key
            return one
        }

    }

}
