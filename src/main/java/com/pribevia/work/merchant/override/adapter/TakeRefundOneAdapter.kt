/*
 * Binds a list of RefundGoodsBean rows into item_take_one views through the project's Adapter and
 * Holder base classes. The Adapter calls onCreateHolder to inflate a row and wrap it in
 * TakeOneHolder. It then calls update with the whole data collection and a position to fill that
 * row. update writes the goods name, description, unit price, total, count and red-packet refund
 * into text views. It returns the bound item, or null when that slot holds null.
 */
package com.pribevia.work.merchant.override.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.pribevia.work.merchant.R
import com.pribevia.work.merchant.override.api.bean.origin.RefundGoodsBean
import com.pribevia.work.merchant.override.helper.ViewHelper
import com.pribevia.work.merchant.override.recycler.Adapter
import com.pribevia.work.merchant.override.recycler.Holder

/**
 * @describe 退货详情Adapter
 */
class TakeRefundOneAdapter(context: Context?, data: Collection<RefundGoodsBean>?) : Adapter<TakeRefundOneAdapter.TakeOneHolder, RefundGoodsBean>(context, data) {

    override fun onCreateHolder(inflater: LayoutInflater, viewGroup: ViewGroup, type: Int): TakeOneHolder {
        val view = inflater.inflate(R.layout.item_take_one, viewGroup, false)
        return TakeOneHolder(view)
    }

    inner class TakeOneHolder(view: View) : Holder<RefundGoodsBean>(view) {

        init {
            // Both images take the holder itself as their click listener, so taps on them go to
            // the holder's own click handling.
            view.findViewById<AppCompatImageView>(R.id.iv_one).setOnClickListener(this)
            view.findViewById<AppCompatImageView>(R.id.iv_two).setOnClickListener(this)
        }

        override fun update(container: Collection<RefundGoodsBean>?, position: Int): RefundGoodsBean? {
            // The cast requires the collection to be a List; a null entry returns before any view
            // is touched, so the row keeps what it showed when last bound.
            val one = (container as List<RefundGoodsBean?>)[position] ?: return null
            // The divider is hidden (INVISIBLE) on the last item
            ViewHelper.setVisibility(itemView.findViewById<View>(R.id.view_line), position < container.size - 1, 4)
            // Descriptions are joined with the default comma-and-space separator; a null list sets
            // null text, which leaves the view empty.
            itemView.findViewById<AppCompatTextView>(R.id.tv_describe)?.text = one.describes?.joinToString()
            itemView.findViewById<AppCompatTextView>(R.id.tv_other)?.text = "红包退还：¥${one.red}"
            itemView.findViewById<AppCompatTextView>(R.id.tv_price)?.text = "单价：¥${one.price}"
            itemView.findViewById<AppCompatTextView>(R.id.tv_total)?.text = "总数：${one.total}"
            itemView.findViewById<AppCompatTextView>(R.id.tv_number)?.text = "${one.number}"
            itemView.findViewById<TextView>(R.id.tv_name)?.text = one.name
            return one
        }

    }

}
