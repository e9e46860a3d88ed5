/*
 * Receives the range picked in the date popup. It writes the range as start 至 end into the tv_use
 * text view of the activity held by the click listener that opened the popup.
 */
package com.pribevia.work.merchant.override.activity

import android.widget.TextView

import com.pribevia.work.merchant.R
import com.pribevia.work.merchant.market.date.CalendarUtil
import com.pribevia.work.merchant.market.date.DateInfo
import com.pribevia.work.merchant.market.date.DatePopupWindow

/**
 * 将选中的日期区间显示到服务日期控件
 */
internal class ServiceDateSelectListener(
        private val serviceDateClickListener: ServiceDateClickListener
) : DatePopupWindow.DateOnClickListener {
    override fun getDate(
            dateList: List<DateInfo>,
            startGroupPos: Int,
            startChildPos: Int,
            endGroupPos: Int,
            endChildPos: Int
    ) {
        // A date is found by its group index in dateList, then by its child index in that group's
        // list. Out-of-range positions throw.
        val startDayInfo = dateList[startGroupPos].list[startChildPos]
        val start = CalendarUtil.FormatDate(startDayInfo.date)
        val endDayInfo = dateList[endGroupPos].list[endChildPos]
        val end = CalendarUtil.FormatDate(endDayInfo.date)
        with(serviceDateClickListener) {
            // The activity comes from the click listener, so findViewById looks up tv_use in that
            // activity's layout.
            activity.apply {
                var stringBuilder = StringBuilder()
                stringBuilder.append(start)
                // The two formatted dates are joined by 至. For example, start A and end B give
                // "A至B".
                stringBuilder.append("至")
                stringBuilder.append(end)
                var str = stringBuilder.toString()
                findViewById<TextView>(R.id.tv_use).setText(str)
            }
        }
    }
}
