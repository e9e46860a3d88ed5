/*
 * Lists ProductBean items, each row showing an image, name, sale price, a struck-through list
 * price and a choose button whose text, background and selection follow item.state. Both prices go
 * through format, which rounds to two decimals. Each holder registers itself as the click listener
 * of that button.
 */
package com.pribevia.work.merchant.override.adapter

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.pribevia.work.merchant.R
import com.pribevia.work.merchant.override.api.bean.origin.ProductBean
import com.pribevia.work.merchant.override.handler.StringHandler
import com.pribevia.work.merchant.override.helper.ImageHelper
import com.pribevia.work.merchant.override.helper.Log
import com.pribevia.work.merchant.override.helper.ViewHelper
import com.pribevia.work.merchant.override.recycler.Adapter
import com.pribevia.work.merchant.override.recycler.Holder

import java.math.BigDecimal

class MultipleProductAdapter(context: Context?, val type: String, data: Collection<ProductBean>?) : Adapter<MultipleProductAdapter.ProductHolder, ProductBean>(context, data) {


    override fun onCreateHolder(inflater: LayoutInflater, viewGroup: ViewGroup, type: Int): ProductHolder {
        return ProductHolder(inflater.inflate(R.layout.item_push_product, viewGroup, false))
    }

    /**
     * 保留两位小数（四舍五入），失败时原样输出
     */
    private fun <T> format(value: T?): String {
        return try {
            BigDecimal("$value")
                    .setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString()
        } catch (error: Throwable) {
            Log.e(error)
            "$value"
        }
    }

    inner class ProductHolder(view: View) : Holder<ProductBean>(view) {

        init {
            view.findViewById<View>(R.id.tv_submit).setOnClickListener(this)
        }

        override fun update(container: Collection<ProductBean>?, position: Int): ProductBean? {
            val item = (container as List<ProductBean?>)[position]
            return if (item != null) {
                // Passes position > 0 as the condition and View.INVISIBLE as the other visibility,
                // so the first row is handled differently from every later one.
                ViewHelper.setVisibility(itemView.findViewById<View>(R.id.divider), position > 0, View.INVISIBLE)
                ImageHelper.imageLoader(mContext, itemView.findViewById<AppCompatImageView>(R.id.iv_image), item.image, 6, R.mipmap.default_image)
                itemView.findViewById<AppCompatTextView>(R.id.tv_name)?.text = StringHandler.defVal(item.name)
                itemView.findViewById<AppCompatTextView>(R.id.tv_sale)?.text = "售价: ¥" + format(item.sale)
                // A null or blank list price hides the field with INVISIBLE, which keeps its
                // layout space.
                if (item.price.isNullOrBlank()) {
                    itemView.findViewById<AppCompatTextView>(R.id.tv_price).visibility = View.INVISIBLE
                } else {
                    itemView.findViewById<AppCompatTextView>(R.id.tv_price)?.apply {
                        // Assigning paintFlags replaces all existing flags with only anti-aliasing
                        // and strike-through.
                        paintFlags = Paint.ANTI_ALIAS_FLAG or Paint.STRIKE_THRU_TEXT_FLAG
                        text = "门市价：¥ ${format(item.price)}"
                    }
                    // Visibility is set back explicitly because a recycled row may have hidden
                    // this view for an earlier item with no price.
                    itemView.findViewById<AppCompatTextView>(R.id.tv_price).visibility = View.VISIBLE
                }
                itemView.findViewById<AppCompatTextView>(R.id.tv_submit)?.apply {
                    // State 1 shows "使用中" and state 2 shows "已选择". Any other value shows the
                    // choosable "选择" style, the only case where isSelected is true.
                    when (item.state) {
                        1 -> {
                            text = "使用中"
                            setBackgroundResource(R.drawable.product_shape_1)
                            isSelected = false
                        }
                        2 -> {
                            text = "已选择"
                            setBackgroundResource(R.drawable.product_shape_2)
                            isSelected = false
                        }
                        else -> {
                            text = "选择"
                            setBackgroundResource(R.drawable.product_shape)
                            isSelected = true
                        }
                    }
                }
                // Returns the bound item, or null when the list holds null at this position, in
                // which case no views are changed.
                item
            } else {
                null
            }
        }

    }


}
