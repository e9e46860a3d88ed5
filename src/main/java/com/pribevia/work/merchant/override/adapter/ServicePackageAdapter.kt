/*
 * Binds service-package cards with a count and an optional gift count. Packages with state 1 are
 * highlighted with an orange card and white text; all others get a light grey card.
 */
package com.pribevia.work.merchant.override.adapter

import android.graphics.Color
import android.text.TextUtils
import androidx.cardview.widget.CardView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pribevia.work.merchant.R
import com.pribevia.work.merchant.override.api.bean.origin.PackageBean

class ServicePackageAdapter(layoutResId: Int, data: List<PackageBean>?) : BaseQuickAdapter<PackageBean, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: PackageBean) {
        val number: String = item.number
        // 张 is appended only when the text contains the character 0, so "10" becomes "10张" while
        // "5" stays "5".
        helper.setText(R.id.tv_number, if (number.contains("0")) "${number}张" else number)
        val give: String? = item.give
        // The gift line is shown only for non-empty text other than "0"; otherwise setGone(false)
        // removes it from the layout entirely.
        if (!TextUtils.isEmpty(give) && "0" != give) {
            helper.setText(R.id.tv_apost, "送${give}张")
            helper.setVisible(R.id.tv_apost, true)
        } else {
            helper.setGone(R.id.tv_apost, false)
        }
        // Assumes the item layout's root view is a CardView; any other root makes this cast throw.
        val cardView = helper.itemView as CardView
        // Both colour branches set all three colours, so a recycled card never keeps the previous
        // package's highlight.
        if (item.state == 1) {
            helper.setTextColor(R.id.tv_number, Color.parseColor("#FFFFFF"))
            helper.setTextColor(R.id.tv_apost, Color.parseColor("#FFFFFF"))
            cardView.setCardBackgroundColor(Color.parseColor("#FD9E2F"))
        } else {
            helper.setTextColor(R.id.tv_number, Color.parseColor("#333333"))
            helper.setTextColor(R.id.tv_apost, Color.parseColor("#FD9E2F"))
            cardView.setCardBackgroundColor(Color.parseColor("#F8F8F8"))
        }
    }
}
