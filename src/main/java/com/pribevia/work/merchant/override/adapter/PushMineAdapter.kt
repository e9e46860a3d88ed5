/*
 * Binds push-campaign rows into the item_push_mine layout: the adapter inflates one MineHolder per
 * row, and each holder's update fills the image, the texts, two-decimal prices and three counts
 * from the bean at its position. The tips map, filled in the adapter's init, turns the bean's
 * state into a tips line and a state label. States that are not in the map leave those two views
 * as they were. The holder registers itself as click listener on the state view, so clicks there
 * go through the Holder base type.
 */
package com.pribevia.work.merchant.override.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.pribevia.work.merchant.R
import com.pribevia.work.merchant.override.api.bean.base.Tuple
import com.pribevia.work.merchant.override.api.bean.origin.PushMineBean
import com.pribevia.work.merchant.override.handler.StringHandler
import com.pribevia.work.merchant.override.helper.ImageHelper
import com.pribevia.work.merchant.override.helper.Log
import com.pribevia.work.merchant.override.helper.NumberHelper
import com.pribevia.work.merchant.override.helper.ViewHelper
import com.pribevia.work.merchant.override.recycler.Adapter
import com.pribevia.work.merchant.override.recycler.Holder
import java.math.BigDecimal
import java.math.RoundingMode

class PushMineAdapter(context: Context?, data: Collection<PushMineBean?>?) : Adapter<PushMineAdapter.MineHolder, PushMineBean>(context, data) {

    /**
     * Keyed by bean state: k is the tips text and v is the state label; lookups are by key only.
     */
    private val tips: MutableMap<Int, Tuple<String, String>> = LinkedHashMap()

    override fun onCreateHolder(inflater: LayoutInflater, viewGroup: ViewGroup, type: Int): MineHolder? {
        val view: View = inflater.inflate(R.layout.item_push_mine, viewGroup, false)
        return MineHolder(view)
    }

    /**
     * Parses the value's string as a BigDecimal and rounds it to two places half-up, so "12.345"
     * gives "12.35" and "5" gives "5.00"; text that cannot be parsed, including the string of a
     * null, is logged and returned unchanged.
     */
    private fun <T> format(value: T): String? {
        return try {
            BigDecimal(value.toString()).setScale(2, RoundingMode.HALF_UP).toPlainString()
        } catch (throwable: Throwable) {
            Log.e(throwable)
            value.toString()
        }
    }

    /**
     * CutPasteId is suppressed because tv_state is looked up both in init and in update.
     */
    inner class MineHolder @SuppressLint("CutPasteId") constructor(view: View) : Holder<PushMineBean?>(view) {
        override fun update(container: Collection<PushMineBean?>?, position: Int): PushMineBean? {
            // Assumes the container is a List and that position is a valid index in it.
            val bean = (container as List<PushMineBean?>)[position]
            if (null != bean) {
                ImageHelper.imageLoader(mContext, itemView.findViewById<AppCompatImageView>(R.id.iv_image), bean.image, 6, R.mipmap.default_image)
                val tvDate: AppCompatTextView? = itemView.findViewById(R.id.tv_date)
                tvDate?.text = StringHandler.defVal(bean.date)
                val tvName: AppCompatTextView? = itemView.findViewById(R.id.tv_name)
                tvName?.text = StringHandler.defVal(bean.name)
                val tvTitle: AppCompatTextView? = itemView.findViewById(R.id.tv_title)
                tvTitle?.text = StringHandler.defVal(bean.title)
                val tvDescribe: AppCompatTextView? = itemView.findViewById(R.id.tv_describe)
                tvDescribe?.text = StringHandler.defVal(bean.describe)
                val tvSale: AppCompatTextView? = itemView.findViewById(R.id.tv_sale)
                tvSale?.text = "售价: ¥" + format(bean.sale)
                val tvPrice: AppCompatTextView? = itemView.findViewById(R.id.tv_price)
                if (null != tvPrice) {
                    // Assigning paintFlags replaces all other flags with anti-aliasing plus
                    // strike-through, marking this as the former price.
                    tvPrice.paintFlags = Paint.ANTI_ALIAS_FLAG or Paint.STRIKE_THRU_TEXT_FLAG
                    // An unparsable or missing price reads as 0.0, so the view is hidden for zero,
                    // negative or bad prices; its text is still set.
                    val price: Double = NumberHelper.getDouble(bean.price, 0.0)
                    ViewHelper.setVisibility(tvPrice, 0 < price)
                    tvPrice.text = "门市价：¥ " + format(bean.price)
                }
                val tvOne: AppCompatTextView? = itemView.findViewById(R.id.tv_one)
                // Counts are shown as raw numbers followed by 位: total pushed, pushes opened and
                // orders converted.
                tvOne?.text = (bean.total.toString() + "位")
                val tvTwo: AppCompatTextView? = itemView.findViewById(R.id.tv_two)
                tvTwo?.text = (bean.open.toString() + "位")
                val tvThree: AppCompatTextView? = itemView.findViewById(R.id.tv_three)
                tvThree?.text = (bean.buy.toString() + "位")
                val tvOneName: AppCompatTextView? = itemView.findViewById(R.id.tv_one_name)
                tvOneName?.text = "成功推送给"
                val tvTwoName: AppCompatTextView? = itemView.findViewById(R.id.tv_two_name)
                tvTwoName?.text = "累计打开推送"
                val tvThreeName: AppCompatTextView? = itemView.findViewById(R.id.tv_three_name)
                tvThreeName?.text = "转化下单"
                val state: Int = bean.state
                val tuple = tips[state]
                if (null != tuple) {
                    val tvTips: AppCompatTextView? = itemView.findViewById(R.id.tv_tips)
                    tvTips?.text = tuple.k
                    val tvState: AppCompatTextView? = itemView.findViewById(R.id.tv_state)
                    // Selected is true only for state 15, the review-failed entry; states 0, 1 and
                    // 10 set it false.
                    tvState?.isSelected = arrayOf(15).contains(state)
                    tvState?.text = tuple.v
                }
            }
            return bean
        }

        /**
         * Requires Holder to act as a View.OnClickListener, because the holder itself is passed as
         * the listener.
         */
        init {
            val tvState: AppCompatTextView? = itemView.findViewById(R.id.tv_state)
            tvState?.setOnClickListener(this)
        }
    }

    /**
     * States 0 and 1 show identical texts, and state 10 has an empty tips line.
     */
    init {
        tips[10] = Tuple("", "审核中")
        tips[0] = Tuple("推送成功", "活动推送")
        tips[1] = Tuple("推送成功", "活动推送")
        tips[15] = Tuple("审核失败", "审核失败")
    }
}
