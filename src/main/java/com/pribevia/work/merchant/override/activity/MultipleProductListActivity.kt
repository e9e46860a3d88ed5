/*
 * Runs a product picker screen that reads its options from the launching intent, builds one or two
 * categories locally, and shows each category as a tab backed by a MultipleProductFragment page.
 * The tab strip and the pager listen to each other, so picking a tab moves the pager and a swipe
 * selects the matching tab. queryData fills mData and the tabs through updateToPage, then calls
 * dismissDialog, whose override refreshes the empty tip and which views are visible. The
 * connection and valid-state callbacks retry the query while mData is still empty. Types "3" and
 * "4" get a confirm button that forwards to the current page, and act returns a code per type.
 */
package com.pribevia.work.merchant.override.activity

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
import com.pribevia.work.merchant.override.callback.ACallback
import com.pribevia.work.merchant.override.fragment.MultipleProductFragment
import com.pribevia.work.merchant.override.handler.StringHandler
import com.pribevia.work.merchant.override.helper.Log
import com.pribevia.work.merchant.override.helper.NumberHelper
import com.pribevia.work.merchant.override.helper.ResourcesHelper
import com.pribevia.work.merchant.override.helper.ViewHelper
import com.pribevia.work.merchant.override.widget.LoadingDialog
import com.pribevia.work.merchant.override.widget.MultipleTitleBar
import com.pribevia.work.merchant.override.widget.MultipleViewPager

/**
 * Implements ACallback so act can answer with an Int code for a type string: 0 for multi-select
 * types, 1 when single selection is forced and another category is picked, otherwise -1.
 */
class MultipleProductListActivity : LocationActivity(),
    ACallback<Int, String> {

    // region 变量
    private lateinit var mAdapter: PagerAdapter // 适配器
    /**
     * Category list shared by the adapter's count and getItem, the tabs and act; empty means not
     * yet loaded, which queryData and the retry callbacks check.
     */
    private val mData = arrayListOf<CompetitionClassifyBean>() // 数据源
    /**
     * Compared only with "1" in act; becomes "-1" when the extra is absent.
     */
    private lateinit var mForce: String // 是否强制单选商品
    private lateinit var mType: String // 当前选中的参赛类型(用于确定Tab位置)
    private lateinit var mMode: String // 传给分页的模式
    // endregion

    // region 参数
    private var mTitle = "选择推广商品" // 标题
    /**
     * Stays -1 unless the intent supplies total; passed unchanged to every page.
     */
    private var mTotal = -1 // 限制可以选择商品的件数
    /**
     * A set, so duplicate ids collapse: an id extra of "a,,b,a" stores a and b, and the empty
     * piece is skipped.
     */
    private val mIds = hashSetOf<String>() // 传入的商品ID集
    /**
     * True only for "3" and "4"; it decides whether the confirm button appears and makes act
     * return 0.
     */
    private val withMulSel: (String) -> Boolean = { arrayOf("3", "4").contains(it) } // 根据参赛类型确定是否支持多选
    // endregion

    // region 初始化
    override fun initSetting() {
        // A missing string extra falls back: title keeps its default, while force, mode and type
        // become "-1"; an exception is logged and setup still reaches super.initSetting.
        try {
            setStatusColor(Color.TRANSPARENT)
            intent?.run {
                extras?.run {
                    val defType = "-1"

                    mTotal = NumberHelper.getInteger(getString("total"))
                    getString("id")?.split(",")?.forEach {
                        if (!StringHandler.isEmpty(it)) mIds.add(it)
                    }
                    mTitle = getString("title") ?: mTitle
                    mForce = getString("force") ?: defType
                    mMode = getString("mode") ?: defType
                    mType = getString("type") ?: defType
                }
            }
        } catch (e: Throwable) {
            Log.e(e)
        }

        super.initSetting()
    }

    /**
     * The title bar, tabs and pager are wired before queryData at the end, because updateToPage
     * calls notifyDataSetChanged on mAdapter, which is only assigned here.
     */
    override fun initData() {
        // 适配沉浸式
        ViewHelper.setPadding(
            findViewById<ConstraintLayout>(R.id.root_container),
            (ViewHelper.getStatusHeight() * 0.75F).toInt()
        )
        // 标题
        findViewById<MultipleTitleBar>(R.id.mtb_title).setLeftImage(R.mipmap.icon_left)
            .setTitle(
                mTitle,
                ResourcesHelper.getDimension(R.dimen.sp_16),
                Color.parseColor("#333333")
            )?.let { bar ->
                // 确认按钮
                if (withMulSel(mType)) {
                    val mul = bar.setRightText(
                        "确认",
                        ResourcesHelper.getDimension(R.dimen.sp_13),
                        Color.parseColor("#FE9E30")
                    )
                    // 作用的文本框控件
                    findViewById<TextView>(R.id.title_right_name)?.run {
                        // 注册点击事件
                        setOnClickListener {
                            // The tap reads the pager's current index, takes the fragment at that
                            // index from managerAdapter()'s fragment list and, if it is a
                            // MultipleProductFragment, asks it to confirm; an out-of-range index
                            // throws and is only logged.
                            try {
                                Log.e("$mul -> $it")
                                val cur = findViewById<MultipleViewPager>(R.id.vp_container).currentItem // 当前Tab的位置
                                managerAdapter()?.fragments?.get(cur)?.run {
                                    // 确认当前分页的选择
                                    if (this is MultipleProductFragment) confirmSel()
                                }
                            } catch (e: Throwable) {
                                Log.e(e)
                            }
                        }
                    }
                } else {
                    // Types other than "3" and "4" get no confirm text; the right side goes
                    // through setRightThreeInvisibleImage instead.
                    bar.setRightThreeInvisibleImage()
                }
            }

        // Tab设置
        findViewById<TextView>(R.id.title_middle_name).paint.isFakeBoldText = true
        // Selecting a tab styles it and passes its position with the pager to
        // ViewHelper.hitSelected, and a page change selects the tab at that position. When that
        // tab is already selected, TabLayout reports a reselect, which is ignored here, so the
        // round trip ends.
        findViewById<TabLayout>(R.id.tl_container).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {}
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                // The false flag gives the grey, non-bold style and an invisible indicator.
                updateTab(tab, false)
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                try {
                    // 更新标题
                    updateTab(tab)

                    tab.run {
                        val position = position
                        // 匹配选中回调函数, 切换界面
                        ViewHelper.hitSelected(findViewById<MultipleViewPager>(R.id.vp_container), position)
                        Log.e("Position -> $position")
                    }
                } catch (e: Throwable) {
                    Log.e(e)
                }
            }
        })

        // 分页设置
        findViewById<MultipleViewPager>(R.id.vp_container).adapter = object : FragmentStatePagerAdapter(supportFragmentManager) {
            // Each call builds a fresh page for the category at this index, with the mode, that
            // category's id, the limit and the incoming id set.
            override fun getItem(position: Int): Fragment {
                val bean = mData[position]
                // 传入对应参数
                return MultipleProductFragment.newInstance(
                    mMode,
                    bean.id,
                    mTotal,
                    mIds
                )
            }

            override fun getCount(): Int {
                return mData.size
            }
        }.also { mAdapter = it }

        // 分页切换事件
        findViewById<MultipleViewPager>(R.id.vp_container).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                try {
                    // position 表示当前页面
                    findViewById<TabLayout>(R.id.tl_container)?.run {
                        getTabAt(position)?.run {
                            select()
                        }
                    }
                } catch (e: Throwable) {
                    Log.e(e)
                }
            }
        })

        // 请求数据
        queryData()
    }

    //endregion

    // region 函数
    override fun act(type: String): Int {
        try {
            // 多选不做处理
            if (withMulSel(type)) return 0
            // 单选需要处理非当前商品的选中操作
            if ("1" == mForce && 1 < mData.size && mType != type) {
                try {
                    var title: CompetitionClassifyBean? = null
                    for (s in mData) {
                        if (s.id == mType) {
                            title = s
                            break
                        }
                    }
                    title?.let {
                        showToast("请选择“${it.name}”商品")
                    }
                } catch (e: Throwable) {
                    Log.e(e)
                }
                return 1
            }
        } catch (e: Throwable) {
            Log.e(e)
        }

        // -1 also covers any exception caught above.
        return -1
    }

    /**
     * Returns the opposite of the base class result.
     */
    override fun inspect(): Boolean {
        return !super.inspect()
    }

    /**
     * Retries loading when a connection comes back and nothing is loaded yet; once mData holds
     * categories it only delegates.
     */
    override fun onConnected(type: Int): Int {
        try {
            if (mData.isEmpty()) queryData()
        } catch (e: Throwable) {
            Log.e(e)
        }

        return super.onConnected(type)
    }

    override fun <T : Any?> onValidState(value: T?): Int {
        try {
            if (mData.isEmpty()) queryData()
        } catch (e: Throwable) {
            Log.e(e)
        }

        return super.onValidState(value)
    }

    /**
     * Every dismissal refreshes the tip and visibility first, so closing the loading dialog after
     * queryData leaves the views matching mData.
     */
    override fun dismissDialog(): LoadingDialog {
        // 刷新界面
        finishRefreshHandler()
        return super.dismissDialog()
    }

    // 自定义函数
    // 判断是否是外卖和秒杀
    private fun hasCommonType() = arrayOf("0", "1").contains(mType)

    // 完成数据后刷新界面
    private fun finishRefreshHandler() {
        try {
            // The tip text depends on hasConnected, so an empty list reads differently when
            // offline.
            if (hasConnected()) {
                findViewById<AppCompatTextView>(R.id.tv_tips).text = "暂无数据"
            } else {
                findViewById<AppCompatTextView>(R.id.tv_tips).text = "数据都去外星球了..."
            }
            val has = !mData.isEmpty()

            // 显示或隐藏对应控件
            // 提示
            ViewHelper.setVisibility(findViewById<AppCompatTextView>(R.id.tv_tips), !has)
            // 判断是否特殊类型
            val hasCommonType = has && hasCommonType()
            // Tab
            ViewHelper.setVisibility(findViewById<TabLayout>(R.id.tl_container), hasCommonType)
            // 分割线
            ViewHelper.setVisibility(findViewById<View>(R.id.view_container), hasCommonType)
            // 分页
            ViewHelper.setVisibility(findViewById<MultipleViewPager>(R.id.vp_container), has)
        } catch (e: Throwable) {
            Log.e(e)
        }
    }

    // 构建Tab标签
    private fun buildTab(data: CompetitionClassifyBean?): TabLayout.Tab? =
        findViewById<TabLayout>(R.id.tl_container)?.newTab()?.apply {
            // A null category leaves the tab without a custom view.
            data?.let {
                // 加载Tab
                val v = View.inflate(mContext, R.layout.tab_competition_one, null)
                // 加载控件
                val title = v.findViewById<TextView>(R.id.title)
                // 配置
                title.setTextColor(Color.parseColor("#666666"))
                title.text = it.name

                try {
                    // 获取宽度
                    val width: Int = ViewHelper.viewMeasure(title)[0]
                    // The indicator gets a third of the measured title width, e.g. a 120 px title
                    // gives a 40 px indicator; a failed measure is logged and the layout's width
                    // stays.
                    v.findViewById<View>(R.id.state)?.let { state ->
                        state.layoutParams?.let { params ->
                            params.width = width / 3
                            state.layoutParams = params
                        }
                    }
                } catch (e: Throwable) {
                    Log.e(e)
                }
                // 设置Tab视图
                customView = v
            }
        }

    // 更新焦点样式
    // false => 不选中样式
    // [空数组] => 选中
    private fun updateTab(tab: TabLayout.Tab?, vararg values: Boolean): TabLayout.Tab? =
        tab?.apply {
            try {
                // 提取选中的Tab
                customView?.let { custom ->
                    val title = custom.findViewById<TextView>(R.id.title)
                    title?.run {
                        // 样式控制
                        val isSel = StringHandler.find(true, *values.toTypedArray()) as Boolean
                        isSelected = isSel
                        paint.isFakeBoldText = isSel
                        setTextColor(
                            Color.parseColor(
                                if (isSel) "#222222" else "#666666"
                            )
                        )
                        // 处理底部块的显示
                        custom.findViewById<View>(R.id.state)?.let {
                            // INVISIBLE rather than GONE keeps the indicator's space, so the tab
                            // keeps its size between states.
                            it.visibility = if (isSel) View.VISIBLE else View.INVISIBLE
                        }
                    }
                }
            } catch (e: Throwable) {
                Log.e(e)
            }
        }

    // 更新数据
    private fun updateToPage(data: CompetitionClassifyDataBean?) {
        try {
            Log.e(data)

            // mData is refilled in tab order, so tab index, page index and list index stay the
            // same.
            mData.clear()
            var idx = -1

            try {
                // 清空Tab
                findViewById<TabLayout>(R.id.tl_container)?.removeAllTabs()
                // 填充Tab和分页数据
                data?.items?.forEachIndexed { index, s ->
                    // 存储数据
                    mData.add(s)
                    // 添加到Tab
                    buildTab(s)?.let {
                        // TabLayout selects the first tab added to an empty strip, so the selected
                        // styling for index 0 already runs during this loop.
                        findViewById<TabLayout>(R.id.tl_container)?.addTab(it)
                    }
                    // 若是需要选中, 匹配选中项
                    if (StringHandler.equals(mType, s.id)) {
                        // There is no break, so the last category whose id equals mType wins; e.g.
                        // type "1" with the two fixed categories gives idx 1.
                        idx = index
                    }
                }

                mAdapter.notifyDataSetChanged()
            } catch (e: Throwable) {
                Log.e(e)
            }

            // 默认选中
            if (0 <= idx) {
                // Reached only when a category matched mType; selecting the tab moves the pager
                // through the tab listener.
                findViewById<TabLayout>(R.id.tl_container)?.run {
                    getTabAt(idx)?.run {
                        // 选中Tab, 分页同步
                        select()
                    }
                }
            }
        } catch (e: Throwable) {
            Log.e(e)
        }
    }

    // 请求数据
    private fun queryData() {
        try {
            // Categories are built here with no request: type "0" or "1" yields the two fixed
            // categories with ids "0" and "1", and any other type yields one category whose id is
            // the type itself, so updateToPage always finds a match.
            if (mData.isEmpty()) {
                val data = CompetitionClassifyDataBean().apply {
                    // 非外卖和秒杀类型使用单一分类
                    val items = if (!hasCommonType()) arrayListOf(
                        CompetitionClassifyBean().apply {
                            name = "活动商品"
                            id = mType
                        }
                    ) else arrayListOf(
                        CompetitionClassifyBean().apply {
                            name = "外卖活动"
                            id = "0"
                        }, CompetitionClassifyBean().apply {
                            name = "秒杀活动"
                            id = "1"
                        }
                    )
                    this.items = items
                }
                // 更新数据
                updateToPage(data)
                // 关闭窗口
                dismissDialog()
            }
        } catch (e: Throwable) {
            // Dismissing on failure as well means the tip and visibility refresh still runs.
            dismissDialog()
            Log.e(e)
        }
    }
    // endregion

    // region 静态资源
    override fun getContentViewId(): Int = R.layout.activity_multiple_product_list
}
