/*
 * Shows a list of image source strings as item_take_token rows, one image per string.
 * onCreateHolder inflates the row and wraps it in TakeTokenHolder. update takes the string at the
 * given position and passes it to ImageHelper.imageLoader together with
 * R.mipmap.default_transparent_image, then returns it. Rows carry no text, and no listeners are
 * set.
 */
package com.pribevia.work.merchant.override.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import com.pribevia.work.merchant.R
import com.pribevia.work.merchant.override.helper.ImageHelper
import com.pribevia.work.merchant.override.recycler.Adapter
import com.pribevia.work.merchant.override.recycler.Holder

/**
 * @describe 退货凭证Adapter
 */
class TakeRefundTokenAdapter(context: Context?, data: Collection<String>?) : Adapter<TakeRefundTokenAdapter.TakeTokenHolder, String>(context, data) {

    override fun onCreateHolder(inflater: LayoutInflater, viewGroup: ViewGroup, type: Int): TakeTokenHolder {
        val view = inflater.inflate(R.layout.item_take_token, viewGroup, false)
        return TakeTokenHolder(view)
    }

    inner class TakeTokenHolder(view: View) : Holder<String>(view) {

        override fun update(container: Collection<String>?, position: Int): String? {
            // A null string returns null without loading, so a recycled row keeps the image it
            // last showed.
            val one = (container as List<String?>)[position] ?: return null
            ImageHelper.imageLoader(mContext, itemView.findViewById<AppCompatImageView>(R.id.iv_image), one, 3, R.mipmap.default_transparent_image)
            return one
        }

    }

}
