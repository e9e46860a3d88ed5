/*
 * Handles a tap in a single-choice popup list. The chosen item's name is written into the target
 * text view, and then the popup closes.
 */
package com.pribevia.work.merchant.override.activity

import android.view.View
import android.widget.PopupWindow
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.pribevia.work.merchant.override.api.bean.origin.TextSelectBean

/**
 * 单选对话框点击事件
 */
internal class PopupItemClickListener(
        private val list: List<*>,
        private val target: View,
        private val popupWindow: PopupWindow
) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(
            adapter: BaseQuickAdapter<*, *>,
            view: View,
            position: Int
    ) {
        // Every element of list must be a TextSelectBean and target must be a TextView, otherwise
        // the casts throw. Position indexes list directly.
        val textSelectBean = list[position] as TextSelectBean
        (target as TextView).text = textSelectBean.name
        popupWindow.dismiss()
    }
}
