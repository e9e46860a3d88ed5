/*
 * Shows competition categories as tabs over a swipeable pager of fragments. initSetting reads the
 * "id" extra, then initData sets up the title bar, tab styling, the pager adapter and two-way
 * tab/page syncing before calling queryData. queryData fills mData with two fixed categories and
 * hands them to updateToPage, which rebuilds the tabs, notifies the adapter and preselects the tab
 * whose id matches mId. mData is the shared state: the adapter reads it for page count and items,
 * connection callbacks refill only while it is empty, and dismissDialog shows tabs and pager or an
 * empty tip depending on it.
 */
package com.pribevia.work.merchant.override.activity

import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.ImageView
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
import com.pribevia.work.merchant.override.callback.OCallback
import com.pribevia.work.merchant.override.fragment.CompetitionFragment
import com.pribevia.work.merchant.override.fragment.CompetitionSonFragment
import com.pribevia.work.merchant.override.handler.StringHandler
import com.pribevia.work.merchant.override.helper.Log
import com.pribevia.work.merchant.override.helper.ResourcesHelper
import com.pribevia.work.merchant.override.helper.ViewHelper
import com.pribevia.work.merchant.override.widget.LoadingDialog
import com.pribevia.work.merchant.override.widget.MultipleTitleBar
import com.pribevia.work.merchant.override.widget.MultipleViewPager

class CompetitionActivity : LocationActivity(), OCallback<String?, Any?> {

    /**
     * Index i here is both tab i and page i, so tabs and this list must always be rebuilt
     * together.
     */
    private val mData: MutableList<CompetitionClassifyBean> = mutableListOf()
    override fun initSetting() {
        try {
            setStatusColor(0)
            // Compared against category ids in updateToPage to choose the initial tab; without the
            // extra it stays null and no tab is forced.
            mId = intent?.extras?.getString("id")
        } catch (e: Throwable) {
            Log.e(e)
        }
        super.initSetting()
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_competition
    }

    private var mAdapter: PagerAdapter? = null
    private var mId: String? = null
    override fun initData() {
        // Top padding is three quarters of the status bar height, so a 96 px status bar gives 72
        // px.
        ViewHelper.setPadding(
            /*view =*/ findViewById<ConstraintLayout>(R.id.root_container),
            /*top =*/
            (ViewHelper.getStatusHeight() * .75f).toInt()
        )
        findViewById<MultipleTitleBar>(R.id.mtb_title).setLeftImage(R.mipmap.icon_left)
            .setTitle(
                /*title =*/ "竞业管理",
                /*size =*/ ResourcesHelper.getDimension(R.dimen.sp_17),
                /*color =*/ Color.parseColor("#333333")
            )
            .setRightOneImage(R.mipmap.icon_search_1)
        ((findViewById(R.id.title_right_one_image)) as ImageView).apply {
            // Widens only the right padding of the search icon by dp_10, keeping the other three
            // sides.
            setPadding(
                paddingLeft, paddingTop,
                paddingRight +
                    ResourcesHelper.getDimension(R.dimen.dp_10).toInt(),
                paddingBottom
            )
            setOnClickListener {
                startActivity(
                    Intent(mContext, CompetitionSearchActivity::class.java).apply {
                        // Tags the search intent under "from" with this class's simple name.
                        putExtra("from", CompetitionActivity::class.simpleName)
                    }
                )
            }
        }
        (findViewById(R.id.title_middle_name) as TextView).apply {
            paint.isFakeBoldText = true
        }
        (findViewById(R.id.tl_container) as TabLayout).addOnTabSelectedListener(
            object : TabLayout.OnTabSelectedListener {
                override fun onTabReselected(tab: TabLayout.Tab?) {
                    return
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    // An explicit false gives the tab the unselected style.
                    tab?.updateTab(/*state =*/ false)
                }

                override fun onTabSelected(tab: TabLayout.Tab) {
                    try {
                        // With no argument, updateTab applies the selected style.
                        tab.updateTab()
                        val position = tab.position
                        // Moves the pager to the tapped tab; onPageSelected below does the
                        // reverse, so tapping and swiping keep tab and page in step.
                        ViewHelper.hitSelected(
                            findViewById<MultipleViewPager>(R.id.vp_container),
                            tab.position
                        )
                        Log.e("Position -> $position")
                    } catch (e: Throwable) {
                        Log.e(e)
                    }
                }
            }
        )
        (findViewById(R.id.vp_container) as MultipleViewPager).apply {
            adapter = object : FragmentStatePagerAdapter(
                /*fm =*/ supportFragmentManager
            ) {
                override fun getItem(position: Int): Fragment = mData[position].run {
                    // Category id "1" gets a CompetitionFragment with the id passed twice, and any
                    // other id gets a CompetitionSonFragment with "-1". With the fixed data, page
                    // 0 (id "1") is a CompetitionFragment and page 1 (id "0") a
                    // CompetitionSonFragment.
                    return@run when (id) {
                        "1" -> {
                            CompetitionFragment.newInstance(
                                /*mapId =*/ id, /*id =*/ id
                            )
                        }
                        else -> {
                            CompetitionSonFragment.newInstance(
                                /*mapId =*/ id, /*id =*/ (-1).toString()
                            )
                        }
                    }
                }

                // The count follows mData, so notifyDataSetChanged must be called after every
                // change to mData.
                override fun getCount(): Int = mData.size
            }.also { mAdapter = it }
        }
        (findViewById(R.id.vp_container) as MultipleViewPager).addOnPageChangeListener(
            object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {
                }

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                }

                // Selecting the tab fires onTabSelected, which restyles it.
                override fun onPageSelected(position: Int) {
                    try {
                        (findViewById(R.id.tl_container) as TabLayout?)?.getTabAt(position)?.select()
                    } catch (e: Throwable) {
                        Log.e(e)
                    }
                }
            }
        )

        queryData()
    }

    override fun inspect(): Boolean {
        return super.inspect().not()
    }

    override fun onConnected(type: Int): Int {
        try {
            // Refetches only while empty, so a reconnect does not rebuild tabs that already exist.
            if (mData.isEmpty()) {
                queryData()
            }
        } catch (e: Throwable) {
            Log.e(e)
        }
        return super.onConnected(type)
    }

    override fun <T> onValidState(value: T): Int {
        try {
            if (mData.isEmpty()) {
                queryData()
            }
        } catch (e: Throwable) {
            Log.e(e)
        }
        return super.onValidState(value)
    }

    /**
     * Passes the pair on to each fragment from managerAdapter() that implements OCallback and only
     * logs it for the others. Each fragment has its own try, so one failure does not stop the
     * rest, and the result is always 1.
     */
    override fun callback(any: String?, value: Any?): Int {
        try {
            managerAdapter()?.fragments?.forEach {
                try {
                    if (it is OCallback<*, *>) {
                        (it as OCallback<String?, Any?>).callback(any, value)
                    } else {
                        Log.e("$any -> $value")
                    }
                } catch (e: Throwable) {
                    Log.e(e)
                }
            }
        } catch (e: Throwable) {
            Log.e(e)
        }
        return 1
    }

    override fun dismissDialog(): LoadingDialog {
        // Updates the empty tip and visibility before the base dismiss, so every dismissal also
        // refreshes the empty state.
        finishRefreshHandler()
        return super.dismissDialog()
    }

    private fun finishRefreshHandler() {
        try {
            // The tip wording depends on hasConnected(): one message when connected, another when
            // not.
            if (hasConnected()) {
                (findViewById(R.id.tv_tips) as AppCompatTextView).text = "未找到相关的信息"
            } else {
                (findViewById(R.id.tv_tips) as AppCompatTextView).text = "数据都去外星球了..."
            }
            // With data, tabs and pager show and the tip hides; with an empty mData it is the
            // reverse.
            val exist = mData.isNotEmpty()
            ViewHelper.setVisibility(
                findViewById<AppCompatTextView>(R.id.tv_tips),
                /*w =*/ exist.not()
            )
            ViewHelper.setVisibility(
                findViewById<TabLayout>(R.id.tl_container),
                /*w =*/ exist
            )
            ViewHelper.setVisibility(
                findViewById<MultipleViewPager>(R.id.vp_container),
                /*w =*/ exist
            )
        } catch (e: Throwable) {
            Log.e(e)
        }
    }

    /**
     * Returns null only when the TabLayout is not found. A null receiver still gets a plain tab
     * without the custom view, and the name starts in the unselected grey.
     */
    private fun CompetitionClassifyBean?.buildTab(): TabLayout.Tab? = run {
        return@run (findViewById(R.id.tl_container) as? TabLayout)?.run {
            return@run newTab()?.let { tab ->
                this@buildTab?.run {
                    tab.customView = View.inflate(
                        mContext, R.layout.tab_competition_one, null
                    )?.also { view ->
                        (view.findViewById(R.id.tv_name) as TextView).apply {
                            setTextColor(Color.parseColor("#666666"))
                            text = name
                        }
                    }
                }
                return@let tab
            }
        }
    }

    private fun TabLayout.Tab?.updateTab(vararg state: Boolean): TabLayout.Tab? {
        this?.run {
            try {
                customView?.run {
                    (findViewById(R.id.tv_name) as? TextView)?.apply {
                        // Defaults to selected when no state is given
                        val change = StringHandler.find(
                            true, *state.toTypedArray()
                        ) as Boolean
                        // Selected means bold, the darker colour and a visible "state" view.
                        // Unselected uses INVISIBLE rather than GONE, so the view keeps its layout
                        // space.
                        isSelected = change
                        paint.isFakeBoldText = change
                        setTextColor(Color.parseColor(if (change) "#222222" else "#666666"))
                        this@run.findViewById<View>(R.id.state)?.apply {
                            visibility = if (change.not()) View.INVISIBLE else View.VISIBLE
                        }
                    }
                }
            } catch (e: Throwable) {
                Log.e(e)
            }
        }
        // Returns the receiver, even when null, so calls can be chained.
        return this
    }

    private fun updateToPage(data: CompetitionClassifyDataBean?) {
        try {
            Log.e(data)
            // Clearing mData and then the tabs first keeps repeated calls from duplicating
            // entries.
            mData.clear()
            var initPosition = -1
            try {
                (findViewById(R.id.tl_container) as? TabLayout)?.removeAllTabs()
                data?.items?.forEachIndexed { index, item ->
                    mData.add(item)
                    item.buildTab()?.apply {
                        (findViewById(R.id.tl_container) as? TabLayout)?.addTab(this)
                    }
                    // When several items match mId, the last index wins; with no match
                    // initPosition stays -1 and no tab is selected here.
                    mId?.run {
                        if (StringHandler.equals(this, item.id)) {
                            initPosition = index
                        }
                    }
                }
                // Called after mData is refilled so the page count matches the tab count.
                mAdapter?.notifyDataSetChanged()
            } catch (e: Throwable) {
                Log.e(e)
            }
            // Runs after the adapter notification so the pager already has the page the tab
            // selection moves to.
            if (initPosition >= 0) {
                (findViewById(R.id.tl_container) as? TabLayout)?.getTabAt(initPosition)?.select()
            }
        } catch (e: Throwable) {
            Log.e(e)
        }
    }

    private fun queryData() {
        try {
            // The categories are built locally, not fetched: id "1" and id "0", in that order.
            if (mData.isEmpty()) {
                val data = CompetitionClassifyDataBean()
                CompetitionClassifyBean().apply {
                    id = 1.toString()
                    name = "营业中"
                }.run {
                    arrayOf(this, CompetitionClassifyBean().apply {
                        id = 0.toString()
                        name = "已下架"
                    })
                }.apply {
                    data.items = arrayListOf(*this)
                }
                updateToPage(data = data)
                // Now that mData holds two entries, dismissDialog switches from the empty tip to
                // the tabs and pager.
                dismissDialog()
            }
        } catch (e: Throwable) {
            // Dismissing on failure still runs finishRefreshHandler, so the empty tip is shown.
            dismissDialog()
            Log.e(e)
        }
    }
}
