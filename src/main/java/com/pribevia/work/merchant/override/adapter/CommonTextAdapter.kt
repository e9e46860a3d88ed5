/*
 * Fills one row per KeyValueBean, putting key into tv_title and value into tv_value, through
 * BaseQuickAdapter's per-row convert callback.
 */
package com.pribevia.work.merchant.override.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pribevia.work.merchant.R
import com.pribevia.work.merchant.override.api.bean.origin.KeyValueBean

class CommonTextAdapter(layoutResId: Int, data: List<KeyValueBean>?) : BaseQuickAdapter<KeyValueBean, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: KeyValueBean) {
        helper.setText(R.id.tv_title, item.key)
        helper.setText(R.id.tv_value, item.value)
    }


}
