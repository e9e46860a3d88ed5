/*
 * On a tap, hides the soft keyboard and opens a date-range popup anchored to the tapped view,
 * seeded with the activity's mServiceDate. The picked range is handed to
 * UseMoneyDateSelectListener.
 */
package com.pribevia.work.merchant.override.activity

import android.view.View

import com.pribevia.work.merchant.market.date.DatePopupWindow
import com.pribevia.work.merchant.override.helper.SystemHelper

/**
 * 使用日期点击事件
 */
internal class UseMoneyDateClickListener(
        val activity: CardRightsAddActivity
) : View.OnClickListener {
    override fun onClick(v: View) {
        SystemHelper.hideSoftKeyboard(v)
        DatePopupWindow(activity.mContext, activity.mServiceDate).let {
            // Passing this gives the select listener access to the same activity.
            it.setDateOnClickListener(UseMoneyDateSelectListener(this))
            it.create(v)
        }
    }
}
