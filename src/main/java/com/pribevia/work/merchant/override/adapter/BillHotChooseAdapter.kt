/*
 * Binds each BillListBean to one row of a BaseQuickAdapter list. The row shows a placeholder view
 * chosen by the item's flags, a checked or unchecked icon, the title, optional state text, the
 * deadline, total and remaining counts, and a picture. convert runs on every bind of a recycled
 * row, so each branch sets every view it touches again.
 */
package com.pribevia.work.merchant.override.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pribevia.work.merchant.R
import com.pribevia.work.merchant.override.api.bean.origin.BillListBean
import com.pribevia.work.merchant.override.helper.ImageHelper

class BillHotChooseAdapter(layoutResId: Int, data: List<BillListBean>) : BaseQuickAdapter<BillListBean, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: BillListBean) {
        //样式特殊处理
        when {
            // up_or_down == 2 is tested before isSelected, so a tail row always takes this branch.
            // It also clears isChoosed on the bean itself, so the icon below shows unchecked and
            // the flag stays cleared in the data.
            2 == item.up_or_down -> {//尾部
                helper.setVisible(R.id.fake_view, true)
                helper.setText(R.id.fake_view, "")
                item.isChoosed = false//尾部永远是未选中状态
            }
            1 == item.isSelected -> {
                helper.setVisible(R.id.fake_view, true)
            }
            else -> {
                // setGone(id, false) sets the placeholder to GONE here, whereas setVisible in the
                // branches above makes it VISIBLE.
                helper.setGone(R.id.fake_view, false)
            }
        }

        //勾选与未勾选选中状态
        if (item.isChoosed) {
            helper.setImageResource(R.id.iv_choose, R.mipmap.m_choose)
        } else {
            helper.setImageResource(R.id.iv_choose, R.mipmap.m_no_choose)
        }

        //标题
        helper.setText(R.id.tv_title, item.title)

        //状态文本，如果长度为0就隐藏不显示
        helper.setText(R.id.tv_desc_3, item.stateDesc).setGone(R.id.tv_desc_3, !(item.stateDesc.isNullOrEmpty()))

        //截至日期
        helper.setText(R.id.tv_time, "截止日期：" + item.end_time)

        //总件数 剩余件数
        helper.setText(R.id.tv_desc, "总份数：${item.count}份   剩余份数：${item.stock_num}份")

        //图片
        ImageHelper.imageLoader(mContext, helper.getView<ImageView>(R.id.iv_pic), item.pic)
    }
}
