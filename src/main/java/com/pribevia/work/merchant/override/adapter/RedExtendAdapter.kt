/*
 * Binds promotion red-packet campaigns through BaseQuickAdapter. For each item, convert maps the
 * state to a status label, a background and a start/pause icon, then writes the scope and time
 * line, the totals, and the remaining and returned amounts. It also registers three child views so
 * their clicks reach the adapter's item-child click listener.
 */
package com.pribevia.work.merchant.override.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pribevia.work.merchant.R
import com.pribevia.work.merchant.override.api.bean.origin.RedExtendBean
import com.pribevia.work.merchant.override.helper.ImageHelper

/**
 * 推广有礼适配器
 */
class RedExtendAdapter(layoutResId: Int, data: List<RedExtendBean>) :
    BaseQuickAdapter<RedExtendBean, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: RedExtendBean) {


        //领取状态  0：推广中；1：暂停中；2：已结束
        when (item.state) {
            // A running campaign shows the pause icon and a paused one shows the green start icon.
            // Any state other than 0 to 2 leaves the status views as the recycled row had them.
            0 -> {
                helper.setText(R.id.tv_status, "推广中")
                helper.setBackgroundRes(R.id.tv_status, R.drawable.shape_solid_green_small)
                helper.setImageResource(R.id.iv_start, R.mipmap.pause)
            }
            1 -> {
                helper.setText(R.id.tv_status, "暂停中")
                helper.setBackgroundRes(R.id.tv_status, R.drawable.shape_solid_red_small)
                helper.setImageResource(R.id.iv_start, R.mipmap.start_green)
            }
            2 -> {
                helper.setText(R.id.tv_status, "已结束")
                helper.setBackgroundRes(R.id.tv_status, R.drawable.shape_solid_grey_small_cc)
                helper.setImageResource(R.id.iv_start, R.mipmap.start_grey)
            }
        }
        helper.setText(
            R.id.tv_tip,
            item.scopeStr + " | " + item.timeStr
        )
        helper.setText(R.id.tv_name, item.name)
        helper.setText(
            R.id.tv_left,
            "总额：" + item.total + "元 \n领取：" + item.get + "人"
        )
        // A null or empty back amount is shown as 0 元 in the same line format.
        if (item.back == null || item.back.isEmpty()) {
            helper.setText(R.id.tv_right, "剩余：" + item.left + "元 \n退回：0元")
        } else {
            helper.setText(
                R.id.tv_right,
                "剩余：" + item.left + "元 \n退回：" + item.back + "元"
            )
        }

        ImageHelper.imageLoader(mContext, helper.getView<ImageView>(R.id.iv_pic), item.pic)


        // The clicks are delivered to whatever OnItemChildClickListener the host set on the
        // adapter, which tells them apart by these view ids.
        helper.addOnClickListener(R.id.iv_data)
            .addOnClickListener(R.id.iv_start)//启动和暂停
            .addOnClickListener(R.id.tv_red)//红包明细
    }
}
