/*
 * Binds store entries into item_store_manage rows, switching between an address-and-name display
 * and a tips view depending on whether the store value is empty. Each holder registers itself as
 * the click listener for the edit and delete icons when it is created. update then refreshes
 * visibility and texts for the bean at the given position.
 */
package com.pribevia.work.merchant.override.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.pribevia.work.merchant.R
import com.pribevia.work.merchant.override.api.bean.origin.StoreManageBean
import com.pribevia.work.merchant.override.handler.StringHandler
import com.pribevia.work.merchant.override.helper.ViewHelper
import com.pribevia.work.merchant.override.recycler.Adapter
import com.pribevia.work.merchant.override.recycler.Holder

class StoreItemAdapter(context: Context, data: Collection<StoreManageBean>) :
        Adapter<StoreItemAdapter.StoreHolder, StoreManageBean>(context, data) {

    override fun onCreateHolder(inflater: LayoutInflater, viewGroup: ViewGroup, type: Int): StoreHolder {
        return StoreHolder(inflater.inflate(R.layout.item_store_manage, viewGroup, false))
    }

    inner class StoreHolder(view: View) : Holder<StoreManageBean>(view) {

        init {
            // Nullable lookups with safe calls let the holder work with a layout that lacks either
            // icon.
            view.findViewById<AppCompatImageView?>(R.id.iv_editor)?.setOnClickListener(this)
            view.findViewById<AppCompatImageView?>(R.id.iv_delete)?.setOnClickListener(this)
        }

        override fun update(container: Collection<StoreManageBean?>?, position: Int): StoreManageBean? {
            // Expects a non-null List as the container; a null entry binds nothing and returns
            // null.
            val service = (container as List<StoreManageBean?>)[position] ?: return null

            // Decides which views show: when StringHandler.isEmpty reports the store as empty,
            // tv_tips shows and the address and name views are not shown.
            val empty = StringHandler.isEmpty(service.store)

            // The divider is hidden only on the last row.
            ViewHelper.setVisibility(itemView.findViewById(R.id.view_two), position != container.size - 1)

            ViewHelper.setVisibility(itemView.findViewById<AppCompatTextView>(R.id.tv_address), !empty, 4)

            ViewHelper.setVisibility(itemView.findViewById<AppCompatTextView>(R.id.tv_name), !empty, 4)

            ViewHelper.setVisibility(itemView.findViewById<AppCompatTextView>(R.id.tv_tips), empty)

            // The address and store texts are written whether or not the empty check passed.
            val tv_address = itemView.findViewById<AppCompatTextView>(R.id.tv_address)
            if (tv_address != null) {
                tv_address.text = service.address
            }

            val tv_name = itemView.findViewById<AppCompatTextView>(R.id.tv_name)
            if (tv_name != null) {
                tv_name.text = service.store
            }

            return service
        }
    }
}
