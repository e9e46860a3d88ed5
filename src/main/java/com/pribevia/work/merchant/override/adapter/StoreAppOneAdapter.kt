/*
 * Binds YearBean items into item_store_one rows, showing each item's name and description and
 * marking the row selected when its state is 1. The base Adapter creates holders through
 * onCreateHolder and calls update with the data list and a position.
 */
package com.pribevia.work.merchant.override.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.pribevia.work.merchant.R
import com.pribevia.work.merchant.override.api.bean.origin.YearBean
import com.pribevia.work.merchant.override.recycler.Adapter
import com.pribevia.work.merchant.override.recycler.Holder

class StoreAppOneAdapter(context: Context, data: Collection<YearBean>) :
        Adapter<StoreAppOneAdapter.MultipleHolder, YearBean>(context, data) {

    override fun onCreateHolder(inflater: LayoutInflater, viewGroup: ViewGroup, type: Int): MultipleHolder {
        return MultipleHolder(inflater.inflate(R.layout.item_store_one, viewGroup, false))
    }

    inner class MultipleHolder(view: View) : Holder<YearBean>(view) {

        override fun update(container: Collection<YearBean?>?, position: Int): YearBean? {
            // Expects a non-null List as the container; a null entry leaves the row as it was and
            // returns null.
            val goodsClassification = (container as List<YearBean?>)[position] ?: return null

            // Set on every bind, so a recycled row drops a selection left by an earlier item whose
            // state was 1.
            itemView.isSelected = 1 == goodsClassification.state

            val tv_describe = itemView.findViewById<AppCompatTextView>(R.id.tv_describe)
            if (tv_describe != null) {
                tv_describe.text = goodsClassification.describe
            }

            val tv_name = itemView.findViewById<AppCompatTextView>(R.id.tv_name)
            if (tv_name != null) {
                tv_name.text = goodsClassification.name
            }

            return goodsClassification
        }
    }
}
