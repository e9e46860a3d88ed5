package com.pribevia.work.merchant.override.activity

import android.graphics.Color
import com.google.android.material.tabs.TabLayout
import com.pribevia.work.merchant.R
import com.pribevia.work.merchant.override.base.BaseActivity
import com.pribevia.work.merchant.override.fragment.RedRecordFragment
import com.pribevia.work.merchant.override.helper.ResourcesHelper
import com.pribevia.work.merchant.override.widget.MultipleTitleBar

/**
 * 红包数据: one RedRecordFragment per tab (0 领取, 1 充值, 2 退款) for the red packet "redId".
 */
class RedRecordActivity : BaseActivity() {

    override fun getContentViewId(): Int = R.layout.activity_red_record

    override fun initData() {
        val redId = intent?.getStringExtra("redId") ?: "0"
        findViewById<MultipleTitleBar>(R.id.mtb_title).setLeftImage(R.mipmap.icon_left)
            .setTitle("红包数据", ResourcesHelper.getDimension(R.dimen.sp_17), Color.parseColor("#333333"))
        findViewById<TabLayout>(R.id.tl_container).run {
            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    supportFragmentManager.beginTransaction()
                        .replace(R.id.fl_container, RedRecordFragment.newInstance(tab.position, redId))
                        .commitAllowingStateLoss()
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {}
                override fun onTabReselected(tab: TabLayout.Tab?) {}
            })
            arrayOf("领取记录", "充值记录", "退款记录").forEach { addTab(newTab().setText(it)) }
        }
    }
}
