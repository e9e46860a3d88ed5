/*
 * Binds key/value rows into item_status_item views, choosing each row's icon and value colour from
 * the list-wide type and state plus the row's own state. Both values are fixed at construction,
 * and the short constructor leaves them at 0. The base Adapter gets holders from onCreateHolder
 * and then calls update with the data list and a position. update reads the bean, sets the striped
 * background, icon, padded value and key, and returns the bean.
 */
package com.pribevia.work.merchant.override.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.pribevia.work.merchant.R
import com.pribevia.work.merchant.override.api.bean.origin.KeyValueBean
import com.pribevia.work.merchant.override.helper.TemplateHelper
import com.pribevia.work.merchant.override.helper.ViewHelper
import com.pribevia.work.merchant.override.recycler.Adapter
import com.pribevia.work.merchant.override.recycler.Holder

class StatusItemAdapter : Adapter<StatusItemAdapter.StatusItemHolder, KeyValueBean> {

    /**
     * Mode for the whole list. With 0, the first row gets a status icon picked by state. Any other
     * value, including 1, picks each row's icon from that row's own state, and 1 also stripes the
     * rows.
     */
    private var type = 0
    /**
     * Read only for the first row when type is 0. A value of 10 or 0 gives an orange warn icon, 15
     * gives a green hook, and anything else gives a red error icon.
     */
    private var state = 0

    constructor(context: Context, data: Collection<KeyValueBean>) : super(context, data)

    constructor(context: Context, data: Collection<KeyValueBean>, type: Int, state: Int) : super(context, data) {
        this.type = type
        this.state = state
    }

    override fun onCreateHolder(inflater: LayoutInflater, viewGroup: ViewGroup, type: Int): StatusItemHolder {
        return StatusItemHolder(inflater.inflate(R.layout.item_status_item,
                                                 viewGroup, false))
    }

    inner class StatusItemHolder(view: View) : Holder<KeyValueBean>(view) {

        override fun update(container: Collection<KeyValueBean?>?, position: Int): KeyValueBean? {
            // Expects a non-null List as the container; a null entry at this position binds
            // nothing and returns null.
            val keyValueBean = (container as List<KeyValueBean?>)[position] ?: return null

            val empty = 1 == type

            if (empty) {
                // Even positions get white and odd positions a light tint, so position 3 gets
                // #FFFAF7.
                itemView.setBackgroundColor(Color.parseColor(if (position % 2 == 0) "#FFFFFF" else "#FFFAF7"))
            }

            // Default value colour. Only the type 0, position 0 branch changes it, and only when
            // the layout has iv_image, because the choice is made inside that check.
            var color = "#333333"

            val iv_image = itemView.findViewById<AppCompatImageView>(R.id.iv_image)
            if (iv_image != null) {
                val icon: Int = when (type) {
                    0 -> {
                        if (position == 0) {
                            when (state) {
                                10   -> {
                                    color = "#FF9900"
                                    R.mipmap.icon_warn_2
                                }
                                0    -> {
                                    color = "#FF9900"
                                    R.mipmap.icon_warn_1
                                }
                                15   -> {
                                    color = "#23A820"
                                    R.mipmap.icon_hook_1
                                }
                                else -> {
                                    color = "#FF0000"
                                    R.mipmap.icon_error_0
                                }
                            }
                        } else {
                            // Later rows in type 0 keep the default colour and show hook_0 when
                            // the row's state is 1, otherwise close_1.
                            if (keyValueBean.state == 1) {
                                R.mipmap.icon_hook_0
                            } else {
                                R.mipmap.icon_close_1
                            }
                        }
                    }
                    else -> {
                        if (keyValueBean.state == 1) {
                            R.mipmap.icon_hook_1
                        } else {
                            R.mipmap.icon_error_1
                        }
                    }
                }
                iv_image.setImageResource(icon)
                ViewHelper.setVisibility(iv_image, true)
            }

            val value = keyValueBean.value
            if (value != null) {
                val tv_value = itemView.findViewById<AppCompatTextView>(R.id.tv_value)
                if (tv_value != null) {
                    // Left-pad the value so that short values line up
                    tv_value.text = "${TemplateHelper.fill((3 - value.length) * 4, TemplateHelper.WORD)}$value"
                    tv_value.setTextColor(Color.parseColor(color))
                }
            }

            val tv_key = itemView.findViewById<AppCompatTextView>(R.id.tv_key)
            if (tv_key != null) {
                tv_key.text = keyValueBean.key
            }

            return keyValueBean
        }
    }
}
