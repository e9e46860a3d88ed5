/*
 * Shows competition classifications from the server as scrollable tabs over a ViewPager, where
 * each page is a CompetitionSonFragment built from the big id and that classification's id.
 * Arguments supply the big id and an optional sub id. initView wires the listeners and the
 * adapter, then starts the first query through setClassifyId. A successful response goes to
 * updateToPage, which refills mClassifies, refreshes the pager, rebuilds the tabs and selects the
 * tab for the sub id. From then on, tab and page selection drive each other, and visibility,
 * connection and valid-state events query again while the list is still empty.
 */
package com.pribevia.work.merchant.override.fragment

import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.lzy.okgo.OkGo
import com.pribevia.work.merchant.IntrepidApplication
import com.pribevia.work.merchant.R
import com.pribevia.work.merchant.override.api.RequestHelper
import com.pribevia.work.merchant.override.api.ServerHelper
import com.pribevia.work.merchant.override.api.bean.origin.CompetitionClassifyBean
import com.pribevia.work.merchant.override.api.bean.resp.CompetitionClassifyRespBean
import com.pribevia.work.merchant.override.base.BaseFragment
import com.pribevia.work.merchant.override.callback.Callback
import com.pribevia.work.merchant.override.callback.OCallback
import com.pribevia.work.merchant.override.handler.StringHandler
import com.pribevia.work.merchant.override.helper.FragmentHelper
import com.pribevia.work.merchant.override.helper.Log
import com.pribevia.work.merchant.override.helper.NetworkHelper
import com.pribevia.work.merchant.override.helper.ResourcesHelper
import com.pribevia.work.merchant.override.helper.StatusHandler
import com.pribevia.work.merchant.override.helper.StringHelper
import com.pribevia.work.merchant.override.helper.ViewHelper
import com.pribevia.work.merchant.override.widget.LoadingDialog

class CompetitionFragment : BaseFragment(),
        OCallback<String?, Any?>,
        TabLayout.OnTabSelectedListener,
        ViewPager.OnPageChangeListener {
    /**
     * Classification at index i matches tab i and page i. While the list is empty, the visibility
     * and connection hooks query again and the tips view stays shown.
     */
    private val mClassifies = mutableListOf<CompetitionClassifyBean>()
    /**
     * Child page fragments keyed by their position as a decimal string, e.g. "0" or "1". getItem
     * fills it lazily, invokeIdMather reads it, and onConnected forwards to every value.
     */
    private val mCache = mutableMapOf<String, Fragment?>()
    private var mPagerAdapter: PagerAdapter? = null
    /**
     * Sent as big_id. While null, invokeQuery and setClassifyId send no request.
     */
    private var mBigId: String? = null
    /**
     * Classification id to preselect once data arrives. It is only read from the arguments.
     */
    private var mSubId: String? = null

    /**
     * Reads the ids stored by newInstance. Without arguments both stay null.
     */
    override fun initialData() {
        tryIt {
            super.initialData()
            arguments?.let {
                mBigId = it.getString(BIG)
                mSubId = it.getString(SUB)
            }
        }
    }

    override fun initView() {
        super.initView()

        bindView<View>(R.id.tips).visibility = View.GONE
        // Keeps one page on each side of the current page alive.
        bindView<ViewPager>(R.id.vp_container).offscreenPageLimit = 1
        // Listening to both the pager and the tabs keeps the selected page and the selected tab in
        // step.
        bindView<ViewPager>(R.id.vp_container).addOnPageChangeListener(this)
        bindView<TabLayout>(R.id.tl_container).addOnTabSelectedListener(this)
        bindView<TabLayout>(R.id.tl_container).tabMode = TabLayout.MODE_SCROLLABLE
        bindView<TabLayout>(R.id.tl_container).tabGravity = TabLayout.GRAVITY_CENTER

        val manager = childFragmentManager
        mPagerAdapter = object : FragmentStatePagerAdapter(manager) {
            // Returns the cached fragment for the position, or builds one from mBigId and the
            // classification at that index and caches it. The position must be below getCount,
            // i.e. mClassifies.size.
            override fun getItem(position: Int) : Fragment {
                val itemPosition = position.toString()
                var value = mCache[itemPosition]
                if (null == value) {
                    value = CompetitionSonFragment.newInstance(mBigId, mClassifies[position].id)
                    mCache[itemPosition] = value
                }
                return value!!
            }

            override fun getCount() = mClassifies.size

            // Forces every page to be rebuilt on notifyDataSetChanged
            override fun getItemPosition(`object`: Any) = PagerAdapter.POSITION_NONE
        }

        bindView<ViewPager>(R.id.vp_container).adapter = mPagerAdapter

        // Starts the first request when the argument big id is non-null.
        setClassifyId(mBigId)
    }

    /**
     * Inverts whatever the base class reports.
     */
    override fun inspect() = !super.inspect()

    /**
     * Only acts while visible. Loads the list if it is still empty; otherwise passes the
     * connection type to every cached child through FragmentHelper. The base result is returned
     * unchanged.
     */
    override fun onConnected(type: Int) : Int {
        tryIt {
            if (userVisibleHint) {
                if (mClassifies.isEmpty()) {
                    invokeQuery()
                } else {
                    FragmentHelper.onConnected(mCache.values, type)
                }
            }
        }
        return super.onConnected(type)
    }

    /**
     * Same visibility gate as onConnected, but it only ever retries the initial load.
     */
    override fun <T : Any> onValidState(value: T) : Int {
        tryIt {
            if (userVisibleHint) {
                if (mClassifies.isEmpty()) {
                    invokeQuery()
                }
            }
        }
        return super.onValidState(value)
    }

    /**
     * Relays the pair to every fragment held by managerAdapter()'s fragment list that implements
     * OCallback and logs the rest. Each fragment has its own try, so one failing child does not
     * stop the others. The result is always 1.
     */
    override fun callback(any: String?, value: Any?) : Int {
        tryIt {
            managerAdapter()?.fragments?.let {
                for (fragment in it) {
                    try {
                        if (fragment is OCallback<*, *>) {
                            (fragment as OCallback<String?, Any?>).callback(any, value)
                        } else {
                            Log.e("$any -> $value")
                        }
                    } catch (t: Throwable) {
                        Log.e(t)
                    }
                }
            }
        }
        return 1
    }

    override fun onTabReselected(tab: TabLayout.Tab)   {}

    /**
     * Passes false as the only status flag, so the tab's label is restyled as not selected.
     */
    override fun onTabUnselected(tab: TabLayout.Tab) {
        updateTab(tab, false)
    }

    /**
     * Restyles the tab with no status flags, then moves the pager to the tab's position.
     */
    override fun onTabSelected(tab: TabLayout.Tab) {
        tryIt {
            updateTab(tab)
            ViewHelper.hitSelected(bindView<ViewPager>(R.id.vp_container), tab.position)
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    /**
     * Selects the tab whose classification matches the new page. invokeIdMather also pushes the
     * ids into that page's cached fragment.
     */
    override fun onPageSelected(position: Int) {
        tryIt {
            invokeIdMather(bindView<TabLayout>(R.id.tl_container), mClassifies[position].id)
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    /**
     * Every query outcome (success, failure, no network, exception) ends here, so the tips and
     * loading views are always updated as well.
     */
    override fun dismissDialog(): LoadingDialog {
        finishRefreshHandler()
        return super.dismissDialog()
    }

    /**
     * Becoming visible retries the load. invokeQuery only sends a request when nothing is loaded
     * yet and a big id exists.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (userVisibleHint) {
            invokeQuery()
        }
    }

    override fun getLayoutId() = R.layout.fragment_competition

    /**
     * Unlike invokeQuery, a non-null id queries even when classifications are already loaded. A
     * null id is stored and nothing is requested.
     */
    fun setClassifyId(id: String?) {
        tryIt {
            mBigId = id
            mBigId?.let {
                Log.e(it)
                queryData()
            }
        }
    }

    private fun finishRefreshHandler() {
        tryIt {
            // The tips view is shown only when no classification was loaded. The loading view is
            // hidden after any outcome.
            bindView<View>(R.id.tips).visibility = if (mClassifies.isEmpty()) View.VISIBLE else View.GONE
            bindView<View>(R.id.tips).setBackgroundColor(Color.WHITE)
            bindView<View>(R.id.loading_one).visibility = View.GONE
        }
    }

    /**
     * Finds the position of the classification whose id equals id; an empty id or no match gives
     * 0. Example: with ids ["3","7","9"], "7" gives 1 and "5" gives 0. It selects that position,
     * then hands the big id and the matched id to the cached fragment at that position if it is a
     * CompetitionSonFragment.
     */
    private fun invokeIdMather(container: TabLayout?, id: String?) {
        container?.let {
            tryIt {
                val index = if (!StringHandler.isEmpty(id)) {
                    mClassifies.find {
                        StringHandler.equals(id, it.id)
                    }.let {
                        if (null != it) mClassifies.indexOf(it) else 0
                    }
                } else {
                    0
                }

                ViewHelper.hitSelected(it, index)

                val item = mCache[index.toString()]
                if (null != item && item is CompetitionSonFragment) {
                    val fragment = item as CompetitionSonFragment
                    fragment.setClassifyId(mBigId, mClassifies[index].id)
                }
            }
        }
    }

    /**
     * Creates a tab showing the classification name in a custom view with 5dp horizontal padding
     * and adds it to the container. A null container gives null. A null value gives a tab that is
     * returned but never added.
     */
    private fun buildTab(container: TabLayout?, value: CompetitionClassifyBean?) : TabLayout.Tab? {
        var tab: TabLayout.Tab? = null
        container?.let {
            tab = it.newTab()
            tab?.let { element ->
                value?.let { data ->
                    val parent = View.inflate(context, R.layout.tab_competition_two, null)
                    parent?.findViewById<TextView>(R.id.content)?.let {
                        it.text = data.name
                    }

                    element.customView = parent
                    element.view?.let {
                        it.setPadding(ResourcesHelper.getDimension(R.dimen.dp_5).toInt(),
                                it.paddingTop,
                                ResourcesHelper.getDimension(R.dimen.dp_5).toInt(),
                                it.paddingBottom)
                    }
                    it.addTab(element)
                }
            }
        }

        return tab
    }

    /**
     * Sets the label's selected state from StringHandler.find over the given flags, cast to
     * Boolean, then applies the two-color state list and the sp_12 size in pixels.
     */
    private fun updateTab(tab: TabLayout.Tab?, vararg status: Boolean) : TabLayout.Tab? {
        tryIt {
            tab?.let {
                it.customView?.let { element: View ->
                    element.findViewById<TextView>(R.id.content)?.let {
                        it.isSelected = StringHandler.find(true, *status.toTypedArray()) as Boolean
                        it.setTextColor(ViewHelper.buildColorState("#222222", "#FF812A"))
                        it.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                                ResourcesHelper.getDimension(R.dimen.sp_12))
                    }
                }
            }
        }

        return tab
    }

    /**
     * A null response changes nothing; null data leaves the list empty. The adapter is notified
     * before the tabs are rebuilt, because adding the first tab to an empty TabLayout selects it
     * and onTabSelected then moves the pager to that position.
     */
    private fun updateToPage(value: CompetitionClassifyRespBean?) {
        value?.let {
            tryIt {
                mClassifies.clear()
                it.data?.let {
                    data -> mClassifies.addAll(data)
                }

                mPagerAdapter?.notifyDataSetChanged()

                bindView<TabLayout>(R.id.tl_container)?.removeAllTabs()
                for (item in mClassifies) {
                    // Each tab is built in its own try, so one bad item does not skip the rest.
                    try {
                        buildTab(bindView<TabLayout>(R.id.tl_container), item)
                    } catch (t: Throwable) {
                        Log.e(t)
                    }
                }
            }

            // Runs separately from the rebuild, so the sub id tab is still selected even if
            // building the tabs failed partway.
            tryIt {
                invokeIdMather(bindView<TabLayout>(R.id.tl_container), mSubId)
            }
        }
    }

    /**
     * Guards against repeat requests: it only queries when nothing is loaded and mBigId is not
     * null.
     */
    private fun invokeQuery() {
        tryIt {
            if (mClassifies.isEmpty() && !StringHandler.isNull(mBigId)) {
                queryData()
            }
        }
    }

    private fun queryData() {
        try {
            // With no connection, it shows the network message, closes the loading state and sends
            // nothing.
            if (!NetworkHelper.hasConnected()) {
                showToast(StringHelper.getNetworkString())
                dismissDialog()
                return
            }

            // The session fields from the application instance go with every request, along with
            // big_id.
            val application = IntrepidApplication.getInstance()
            RequestHelper.execute(
                    OkGo.post<String>(ServerHelper.buildServer("/HuiLife_Api/MerchantSide/UnionCard/StoreForbidCatory.php"))
                            .tag(mContext)
                            .params("id", application.id)
                            .params("pid", application.pid)
                            .params("uid", application.uid)
                            .params("token", application.token)
                            .params("big_id", mBigId),
                    object : Callback<CompetitionClassifyRespBean, Throwable> {
                        override fun onSuccessful(value: CompetitionClassifyRespBean) {
                            try {
                                // The page is only updated when StatusHandler.statusCodeHandler
                                // returns false for the response.
                                if (!StatusHandler.statusCodeHandler(mContext, value)) {
                                    updateToPage(value)
                                }
                            } catch (t: Throwable) {
                                Log.e(t)
                            }

                            dismissDialog()
                        }

                        override fun onFailure(throwable: Throwable) {
                            Log.e(throwable)
                            dismissDialog()
                        }
                    }
            )
        } catch (t: Throwable) {
            dismissDialog()
            Log.e(t)
        }
    }

    companion object {
        const val BIG = "big"
        const val SUB = "sub"
        const val ACTION = "competition.reload"

        /**
         * Stores both ids under BIG and SUB for initialData to read; either may be null.
         */
        fun newInstance(id: String?,
                        sub: String?) : CompetitionFragment {
            val fragment = CompetitionFragment()
            val bundle = Bundle()
            bundle.putString(BIG, id)
            bundle.putString(SUB, sub)
            fragment.arguments = bundle
            return fragment
        }
    }
}
