/*
 * Shows each VIPDiscountBean as a title with an editable discount field and copies every edit back
 * into that bean's discount. Rows are recycled, so the watcher attached to the EditText is stored
 * in its tag. On the next bind that watcher is removed before new text is set and a watcher for
 * the new item is attached.
 */
package com.pribevia.work.merchant.override.adapter

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.EditText

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pribevia.work.merchant.R
import com.pribevia.work.merchant.override.api.bean.origin.VIPDiscountBean

class CartRightTakeoutCategoryAdapter(layoutResId: Int, data: List<VIPDiscountBean>?) : BaseQuickAdapter<VIPDiscountBean, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: VIPDiscountBean) {
        helper
                .setText(R.id.tv_title, item.title)
        val etValue = helper.getView<EditText>(R.id.et_value)
        //复用视图前移除旧的监听
        val textWatcher = etValue.tag
        // This removal must happen before setText below. Otherwise the previous item's watcher
        // would fire and write this item's discount into the previous bean.
        if (textWatcher is TextWatcher) {
            etValue.removeTextChangedListener(textWatcher)
        }
        etValue.setText(item.discount)
        val my = object : TextWatcher {
            override fun afterTextChanged(editable: Editable) {
                if (!TextUtils.isEmpty(editable.toString())) {
                    // The trim drops leading and trailing characters up to the space character, so
                    // " 8.5 " is stored as "8.5" and input made only of spaces is stored as "".
                    val property = editable.toString().trim { it <= ' ' }
                    item.discount = property
                } else {
                    item.discount = ""
                }
            }

            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
            }
        }
        etValue.addTextChangedListener(my)
        // The tag keeps this watcher so the next bind of this view can find it and remove it.
        etValue.tag = my
    }
}
