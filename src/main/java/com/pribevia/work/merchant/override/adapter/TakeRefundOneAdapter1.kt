/*
 * Binds RefundGoodsBean rows into item_take_one1 views, adding a product image to the fields
 * shown. onCreateHolder inflates the row and wraps it in TakeOneHolder. update then reads the item
 * at the given position from the whole collection and loads its image. It fills the name,
 * description, unit price, total, subtotal and count texts and returns the item. This holder sets
 * no click listeners.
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
import com.pribevia.work.merchant.override.helper.ImageHelper
import com.pribevia.work.merchant.override.helper.ViewHelper
import com.pribevia.work.merchant.override.recycler.Adapter
import com.pribevia.work.merchant.override.recycler.Holder

/**
 * @describe 退货商品列表
 */
class TakeRefundOneAdapter1(context: Context?, data: Collection<RefundGoodsBean>?) : Adapter<TakeRefundOneAdapter1.TakeOneHolder, RefundGoodsBean>(context, data) {

    override fun onCreateHolder(inflater: LayoutInflater, viewGroup: ViewGroup, type: Int): TakeOneHolder {
        val view = inflater.inflate(R.layout.item_take_one1, viewGroup, false)
        return TakeOneHolder(view)
    }

    inner class TakeOneHolder(view: View) : Holder<RefundGoodsBean>(view) {

        override fun update(container: Collection<RefundGoodsBean>?, position: Int): RefundGoodsBean? {
            // The collection must be a List; a null entry returns null at once, so a recycled row
            // keeps its previous contents.
            val one = (container as List<RefundGoodsBean?>)[position] ?: return null
            ImageHelper.imageLoader(mContext, itemView.findViewById<AppCompatImageView>(R.id.iv_image), one.image, 3, R.mipmap.default_image)
            // The condition holds for every index the list accepts, so the divider is shown on
            // every row, the last one included.
            ViewHelper.setVisibility(itemView.findViewById<View>(R.id.view_line), position >= 0)
            itemView.findViewById<AppCompatTextView>(R.id.tv_describe)?.text = one.describes?.joinToString()
            itemView.findViewById<AppCompatTextView>(R.id.tv_other)?.text = "小计：¥${one.red}"
            itemView.findViewById<AppCompatTextView>(R.id.tv_price)?.text = "单价：¥${one.price}"
            itemView.findViewById<AppCompatTextView>(R.id.tv_total)?.text = "总数：${one.total}"
            // The count is wrapped between x and 份; for example, number 2 shows as x2份.
            itemView.findViewById<AppCompatTextView>(R.id.tv_number)?.text = "x${one.number}份"
            itemView.findViewById<TextView>(R.id.tv_name)?.text = one.name
            return one
        }

    }

}
