/*
 * Binds pay-mode items into item_store_three rows, each with a name, a drawable beside it, a
 * selectable state image and a divider. Each holder registers itself as the click listener of the
 * state image when it is created. update then refreshes those views from the bean at the given
 * position.
 */
package com.pribevia.work.merchant.override.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.pribevia.work.merchant.R
import com.pribevia.work.merchant.override.api.bean.origin.PayModeBean
import com.pribevia.work.merchant.override.helper.ViewHelper
import com.pribevia.work.merchant.override.recycler.Adapter
import com.pribevia.work.merchant.override.recycler.Holder

class StoreAppThreeAdapter(context: Context, data: Collection<PayModeBean>) :
        Adapter<StoreAppThreeAdapter.MultipleHolder, PayModeBean>(context, data) {

    override fun onCreateHolder(inflater: LayoutInflater, viewGroup: ViewGroup, type: Int): MultipleHolder {
        return MultipleHolder(inflater.inflate(R.layout.item_store_three, viewGroup, false))
    }

    inner class MultipleHolder(view: View) : Holder<PayModeBean>(view) {

        init {
            // This lookup is not null-checked, so the layout must contain R.id.tv_state or
            // creating the holder throws.
            view.findViewById<AppCompatImageView>(R.id.tv_state).setOnClickListener(this)
        }

        override fun update(container: Collection<PayModeBean?>?, position: Int): PayModeBean? {
            val service = (container as List<PayModeBean?>)[position] ?: return null

            // The divider shows on every row except the last; with 3 items, positions 0 and 1 show
            // it and position 2 hides it.
            ViewHelper.setVisibility(itemView.findViewById(R.id.view), position != container.size - 1)

            val tv_state = itemView.findViewById<AppCompatImageView>(R.id.tv_state)
            if (tv_state != null) {
                // Selected only when the item's state is 1, and reset on every bind so recycled
                // rows don't keep an old selection.
                tv_state.isSelected = 1 == service.state
            }

            val tv_name = itemView.findViewById<AppCompatTextView>(R.id.tv_name)
            if (tv_name != null) {
                ViewHelper.setDrawable(tv_name, service.drawable, 1)
                tv_name.text = service.name
            }

            return service
        }
    }
}
