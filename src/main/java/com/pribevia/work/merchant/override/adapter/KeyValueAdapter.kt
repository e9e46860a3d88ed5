/*
 * Displays KeyValueBean pairs through the project Adapter. onCreateHolder inflates item_order_kvs
 * for every view type, and VHolder.update writes key and value into their text views, passing each
 * through StringHandler.defVal first.
 */
package com.pribevia.work.merchant.override.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView

import com.pribevia.work.merchant.R
import com.pribevia.work.merchant.override.api.bean.origin.KeyValueBean
import com.pribevia.work.merchant.override.handler.StringHandler
import com.pribevia.work.merchant.override.recycler.Adapter
import com.pribevia.work.merchant.override.recycler.Holder

class KeyValueAdapter(context: Context?, data: Collection<KeyValueBean>?) : Adapter<KeyValueAdapter.VHolder, KeyValueBean>(context, data) {

    override fun onCreateHolder(inflater: LayoutInflater, viewGroup: ViewGroup, type: Int): VHolder {
        return VHolder(inflater.inflate(R.layout.item_order_kvs, viewGroup, false))
    }

    inner class VHolder(view: View) : Holder<KeyValueBean>(view) {

        override fun update(container: Collection<KeyValueBean>?, position: Int): KeyValueBean? {
            // The cast assumes the container is a List indexed by adapter position. For a null
            // entry the row's text views keep whatever they showed before, and null is returned.
            val item = (container as List<KeyValueBean?>)[position]
            if (item != null) {
                itemView.findViewById<AppCompatTextView>(R.id.tv_value)?.text = StringHandler.defVal(item.value)
                itemView.findViewById<AppCompatTextView>(R.id.tv_key)?.text = StringHandler.defVal(item.key)
            }
            return item
        }

    }


}
