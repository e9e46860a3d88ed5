/*
 * Shows the merchant's own pushes as a tab strip over a swipeable pager, with one PushMineFragment
 * page per classification. The two classifications are built locally in queryData, passed through
 * updateToPage into mData and the tabs, and the adapter then reads mData for its page count. Tab
 * selection and page swipes are kept in step by two listeners. The "type" extra picks the starting
 * tab, and the value "-1" turns off swiping and the tab strip. The submit button opens
 * PushActiveActivity and, when it returns OK, the existing pages reload.
 */
package com.pribevia.work.merchant.override.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout
import com.pribevia.work.merchant.R
import com.pribevia.work.merchant.override.api.bean.origin.CompetitionClassifyBean
import com.pribevia.work.merchant.override.api.bean.wrapper.CompetitionClassifyDataBean
import com.pribevia.work.merchant.override.base.LocationActivity
import com.pribevia.work.merchant.override.fragment.PushMineFragment
import com.pribevia.work.merchant.override.handler.StringHandler
import com.pribevia.work.merchant.override.helper.Log
import com.pribevia.work.merchant.override.helper.ResourcesHelper
import com.pribevia.work.merchant.override.helper.ViewHelper
import com.pribevia.work.merchant.override.widget.LoadingDialog
import com.pribevia.work.merchant.override.widget.MultipleTitleBar
import com.pribevia.work.merchant.override.widget.MultipleViewPager

class PushMineActivity : LocationActivity() {

    /**
     * Assigned in initData before that method calls queryData; updateToPage calls
     * notifyDataSetChanged on it, so it must be set before any data arrives.
     */
    private lateinit var mAdapter: PagerAdapter
    /**
     * Read from the "type" extra, defaulting to "0"; the value "-1" switches the screen into the
     * non-swipeable, tab-hidden mode checked by hasAll.
     */
    private lateinit var mType: String
    /**
     * Supplies both the adapter's page count and the tab entries; when it is empty, data is
     * treated as not yet loaded and queryData may run again.
     */
    private val mData = ArrayList<CompetitionClassifyBean>()
    override fun getContentViewId(): Int = R.layout.activity_push_mine
    override fun initSetting() {
        runCatching {
            mType = intent?.extras?.getString("type") ?: "0"
            //状态栏颜色
            setStatusColor(0)
        }.onFailure { Log.e(it) }
        super.initSetting()
    }

    override fun initData() {
        // Pads the root by three quarters of the status bar height, for example 80 px gives 60 px.
        ViewHelper.setPadding(findViewById<ConstraintLayout>(R.id.root_container), (ViewHelper.getStatusHeight() * 0.75f).toInt())
        findViewById<MultipleTitleBar>(R.id.mtb_title).setLeftImage(R.mipmap.icon_left).setTitle("我的推送", ResourcesHelper.getDimension(R.dimen.sp_16).toFloat(), Color.parseColor("#333333")).setRightThreeInvisibleImage()
        findViewById<TextView>(R.id.title_middle_name).paint.isFakeBoldText = true
        findViewById<TabLayout>(R.id.tl_container).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {}
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                updateTab(tab, false)
            }

            // Runs for user taps and also for getTabAt(...).select() calls from the pager listener
            // and from updateToPage.
            override fun onTabSelected(tab: TabLayout.Tab) {
                runCatching {
                    updateTab(tab)
                    val position = tab.position
                    // Moves the pager to the tapped tab's index; the tab and page indexes match
                    // because both are built from mData in the same order.
                    ViewHelper.hitSelected(findViewById<MultipleViewPager>(R.id.vp_container), tab.position)
                    Log.e("Position -> $position")
                }.onFailure { Log.e(it) }
            }
        })



        findViewById<MultipleViewPager>(R.id.vp_container).run {
            // Each page is a fresh PushMineFragment keyed by the bean id, so page N always belongs
            // to mData[N].
            mAdapter = object : FragmentStatePagerAdapter(supportFragmentManager) {
                override fun getCount(): Int = mData.size
                override fun getItem(position: Int): Fragment {
                    return mData[position].run {
                        PushMineFragment.newInstance(id)
                    }
                }
            }
            adapter = mAdapter
        }

        findViewById<MultipleViewPager>(R.id.vp_container).run {
            // Swiping and the view_container are both off when mType is "-1".
            val canScroll = hasAll()
            setScrollable(canScroll)
            ViewHelper.setVisibility(this@PushMineActivity.findViewById<View>(R.id.view_container), canScroll)
        }
        findViewById<MultipleViewPager>(R.id.vp_container).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageScrollStateChanged(state: Int) {}

            // Mirrors a swipe onto the tab strip; selecting a tab that is already selected goes to
            // onTabReselected, which does nothing, so the two listeners do not loop.
            override fun onPageSelected(position: Int) {
                runCatching {
                    findViewById<TabLayout?>(R.id.tl_container)?.run {
                        getTabAt(position)?.select()
                    }
                }.onFailure {
                    Log.e(it)
                }
            }

        })



        // Request code 9 is the one onActivityResult handles to reload the pages.
        findViewById<AppCompatTextView>(R.id.tv_submit)?.setOnClickListener {
            runCatching {
                Intent().apply {
                    putExtra("type", mType)
                    setClass(mContext, PushActiveActivity::class.java)
                    startActivityForResult(this, 9)
                }/*Activity internalJump */
                Log.e(it)
            }.onFailure {
                Log.e(it) }
        }


        queryData()
    }

    override fun inspect(): Boolean {
        return !super.inspect()
    }

    /**
     * Retries the local load only while nothing is shown, then returns whatever the base class
     * returns.
     */
    override fun onConnected(type: Int): Int {
        runCatching {
            if (mData.isEmpty()) {
                queryData()
            }
        }.onFailure {
            Log.e(it)
        }
        return super.onConnected(type)
    }

    /**
     * Uses the same retry-if-empty rule as onConnected.
     */
    override fun <T> onValidState(value: T): Int {
        runCatching {
            if (mData.isEmpty()) {
                queryData()
            }
        }.onFailure {
            Log.e(it)
        }
        return super.onValidState(value)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        runCatching {
            super.onActivityResult(requestCode, resultCode, data)
            when (requestCode) {
                9 -> {
                    if (Activity.RESULT_OK == resultCode) {
                        // Reloads the live PushMineFragment instances in place instead of
                        // rebuilding the adapter; any other fragment is only logged.
                        managerAdapter()?.run {
                            fragments?.forEach {
                                when (it) {
                                    is PushMineFragment -> {
                                        it.reload()
                                    }
                                    else -> Log.e(it)
                                }
                            }
                        }
                    }
                }
                else -> Log.e("$requestCode -> $resultCode -> $data")
            }
        }.onFailure {
            Log.e(it)
        }
    }

    /**
     * Every dismissal of the loading dialog also refreshes the empty-state views.
     */
    override fun dismissDialog(): LoadingDialog {
        finishRefreshHandler()
        return super.dismissDialog()
    }


    /**
     * The tips text depends on hasConnected. Tips show only when mData is empty, the pager only
     * when it is not, and the tab strip only when hasAll is true, whatever the data.
     */
    private fun finishRefreshHandler() {
        runCatching {
            if (hasConnected()) {
                findViewById<AppCompatTextView>(R.id.tv_tips).text = "暂无数据"
            } else {
                findViewById<AppCompatTextView>(R.id.tv_tips).text = "数据都去外星球了..."
            }
            val isVisibility = mData.isNotEmpty()
            ViewHelper.setVisibility(findViewById<AppCompatTextView>(R.id.tv_tips), isVisibility.not())
            ViewHelper.setVisibility(findViewById<TabLayout>(R.id.tl_container), hasAll())
            ViewHelper.setVisibility(findViewById<MultipleViewPager>(R.id.vp_container), isVisibility)
        }.onFailure {
            Log.e(it)
        }
    }

    /**
     * Returns null when the TabLayout is not found. A null bean leaves the tab with no custom
     * view.
     */
    private fun buildTab(`object`: CompetitionClassifyBean?): TabLayout.Tab? {
        return findViewById<TabLayout?>(R.id.tl_container)?.run {
            newTab()?.apply {
                `object`?.apply {
                    val customView = View.inflate(mContext, R.layout.tab_competition_one, null)
                    customView.findViewById<TextView>(R.id.tv_name).apply {
                        setTextColor(Color.parseColor("#666666"))
                        text = name
                        runCatching {
                            val (with, _) = ViewHelper.viewMeasure(this)
                            customView.findViewById<View?>(R.id.state)?.run {
                                layoutParams?.let {
                                    // The indicator bar is one third of the measured label width,
                                    // so a 90 px label gets a 30 px bar.
                                    it.width = (with / 3)
                                    layoutParams = it
                                }
                            }
                        }.onFailure {
                            Log.e(it)
                        }
                    }
                    setCustomView(customView)
                }
            }
        }
    }

    private fun hasAll(): Boolean = "-1" != mType

    /**
     * onTabSelected passes no flags and onTabUnselected passes false. StringHandler.find turns
     * true plus these flags into the selected state, which drives the label's bold, colour and
     * underline.
     */
    private fun updateTab(tab: TabLayout.Tab?, vararg values: Boolean): TabLayout.Tab? {
        tab?.run {
            runCatching {
                customView?.let { container ->
                    // 内部控件更新-下面的横线显示
                    container.findViewById<TextView?>(R.id.tv_name)?.run {
                        val selected = StringHandler.find(true, *values.toTypedArray()) as Boolean
                        isSelected = selected
                        paint.isFakeBoldText = selected
                        setTextColor(Color.parseColor(if (selected) "#222222" else "#666666"))
                        container.findViewById<View?>(R.id.state)?.run {
                            visibility = if (selected) View.VISIBLE else View.INVISIBLE
                        }
                    }
                }
            }.onFailure {
                Log.e(it)
            }
        }
        return tab
    }


    /**
     * With hasAll true, ids come out as "0" and "1". With mType "-1", both ids become "-1".
     */
    private fun matcher(number: Int): Int {
        /*取消全部获取数据*/
        return if (!hasAll()) -1 else
            number
    }

    /**
     * Rebuilds everything from scratch: mData, the tabs, then the adapter count, and finally
     * selects the tab whose id matches mType.
     */
    private fun updateToPage(data: CompetitionClassifyDataBean?) {
        runCatching {
            Log.e(data)
            mData.clear()

            var index = -1
            runCatching {
                findViewById<TabLayout>(R.id.tl_container)?.run {
                    removeAllTabs()
                }

                data?.run {
                    (items ?: arrayListOf()).forEachIndexed { number, bean ->
                        mData.add(bean)
                        val tab = buildTab(bean)
                        if (tab != null) {
                            findViewById<TabLayout>(R.id.tl_container)?.run {
                                addTab(tab)
                            }
                        }
                        // The last match wins, so in "-1" mode, where both ids equal mType, index
                        // ends at 1.
                        if (StringHandler.equals(mType, bean.id)) {
                            index = number
                        }
                    }
                }
                // The adapter is notified only after mData is filled, so getCount and getItem see
                // the new list.
                mAdapter.notifyDataSetChanged()
            }.onFailure {
                Log.e(it)
            }


            // If no id matches, the tab chosen by TabLayout stays selected; addTab selects the
            // first tab added to an empty strip.
            if (index >= 0) {
                findViewById<TabLayout>(R.id.tl_container)?.run {
                    getTabAt(index)?.select()
                }
            }

        }.onFailure {
            Log.e(it)
        }
    }

    /**
     * The items are fixed and built in memory. The emptiness guard stops repeated calls from
     * onConnected and onValidState from duplicating tabs.
     */
    private fun queryData() {
        runCatching {
            /*防止重复刷新数据*/
            if (mData.isEmpty()) {
                updateToPage(CompetitionClassifyDataBean().apply {
                    items = arrayListOf(
                        CompetitionClassifyBean().apply {
                            id = matcher(0).toString()
                            name = "外卖活动"
                        },
                        CompetitionClassifyBean().apply {
                            id = matcher(1).toString()
                            name = "秒杀活动"
                        }
                    )
                })
                // Dismissing here also runs finishRefreshHandler, so the empty or filled state is
                // shown right after the tabs are built.
                dismissDialog()
            }
        }.onFailure {
            dismissDialog()
            Log.e(it)
        }
    }

}
