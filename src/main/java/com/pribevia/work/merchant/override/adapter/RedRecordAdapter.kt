/*
 * Binds received or sent red-packet records, showing the mobile column only when the adapter's
 * type is 0.
 */
package com.pribevia.work.merchant.override.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pribevia.work.merchant.R
import com.pribevia.work.merchant.override.api.bean.origin.RedRecordBean

//红包记录，收到，发出
class RedRecordAdapter(layoutResId: Int, data: List<RedRecordBean>, val type:Int) :
    BaseQuickAdapter<RedRecordBean, BaseViewHolder>(layoutResId, data) {


    override fun convert(helper: BaseViewHolder, item: RedRecordBean) {

        helper.setText(R.id.tv_name,item.id)

        // Any type other than 0 hides tv_value with setVisible(false), which keeps its space. The
        // mobile text is then not updated.
        if (type == 0){
            helper.setText(R.id.tv_value,item.mobile)
            helper.setVisible(R.id.tv_value,true)
        }else{
            helper.setVisible(R.id.tv_value,false)
        }

        helper.setText(R.id.tv_money,"¥"+item.money)

        helper.setText(R.id.tv_time,item.time)

    }

}
