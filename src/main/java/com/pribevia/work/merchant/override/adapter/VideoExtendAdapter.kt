/*
 * Binds one video promotion row in a BaseQuickAdapter list. The item's numeric state picks the
 * status label, the toggle button text and which of the toggle, edit and tip views show. The
 * shared fields and the image are then filled, and five child views are registered for clicks.
 * Those clicks reach the adapter's item-child click listener, so the hosting screen decides what
 * each action does.
 */
package com.pribevia.work.merchant.override.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pribevia.work.merchant.R
import com.pribevia.work.merchant.override.api.bean.origin.VideoExtendBean
import com.pribevia.work.merchant.override.helper.ImageHelper

class VideoExtendAdapter(layoutResId: Int, data: List<VideoExtendBean>) :
        BaseQuickAdapter<VideoExtendBean, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: VideoExtendBean) {

        // In this library the boolean passed to setGone means visible, so true shows the view and
        // false hides it. A state other than 0, 1, 10 or 15 matches no branch and leaves the
        // status text and these three views as the recycled holder last had them.
        when (item.state) {
            0 -> {
                helper.setText(R.id.tv_status, "已下架")
                        .setText(R.id.tv_updown, "上架")
                        .setGone(R.id.tv_updown, true)
                        .setGone(R.id.tv_edit, true)
                        .setGone(R.id.iv_tip, false)
            }
            1 -> {
                helper.setText(R.id.tv_status, "推广中")
                        .setText(R.id.tv_updown, "下架")
                        .setGone(R.id.tv_updown, true)
                        .setGone(R.id.tv_edit, true)
                        .setGone(R.id.iv_tip, false)
            }
            10 -> {
                helper.setText(R.id.tv_status, "审核中")
                        .setGone(R.id.tv_updown, false)
                        .setGone(R.id.tv_edit, false)
                        .setGone(R.id.iv_tip, false)
            }
            // Only a rejected item shows the tip icon, alongside edit but without the up/down
            // toggle.
            15 -> {
                helper.setText(R.id.tv_status, "驳回")
                        .setGone(R.id.tv_updown, false)
                        .setGone(R.id.tv_edit, true)
                        .setGone(R.id.iv_tip, true)
            }
        }

        helper.setText(R.id.tv_title,item.title)
                .setText(R.id.tv_pro,item.name)
                .setText(R.id.tv_detail,item.describe)
                .setText(R.id.tv_looks,"${item.looks}浏览")
                .setText(R.id.tv_pays,"${item.pays}下单")

        ImageHelper.imageLoader(mContext,helper.getView<ImageView>(R.id.iv_pic),item.pic)

        helper.addOnClickListener(R.id.iv_pic)
                .addOnClickListener(R.id.tv_edit)
                .addOnClickListener(R.id.tv_updown)
                .addOnClickListener(R.id.tv_status)
                .addOnClickListener(R.id.iv_tip)
    }

}
