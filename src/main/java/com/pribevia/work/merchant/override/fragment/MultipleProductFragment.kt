/*
 * Shows a searchable, paged list of products loaded from the server and lets the user pick from
 * it, returning the pick to the calling screen as an OK result. newInstance packs mode, type, a
 * selection limit and already chosen ids into arguments, and initialData reads them back. initView
 * wires the list, the search box and the refresh layout. Every load goes through queryData, whose
 * response either reaches updateToPage or rolls the page back, and then through dismissDialog,
 * which here also ends the refresh animation and switches between the list and the empty tips.
 */
package com.pribevia.work.merchant.override.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lzy.okgo.OkGo
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.pribevia.work.merchant.IntrepidApplication
import com.pribevia.work.merchant.R
import com.pribevia.work.merchant.override.adapter.MultipleProductAdapter
import com.pribevia.work.merchant.override.api.RequestHelper
import com.pribevia.work.merchant.override.api.ServerHelper
import com.pribevia.work.merchant.override.api.bean.origin.ProductBean
import com.pribevia.work.merchant.override.api.bean.resp.ProductRespBean
import com.pribevia.work.merchant.override.api.bean.wrapper.ProductDataBean
import com.pribevia.work.merchant.override.base.BaseFragment
import com.pribevia.work.merchant.override.callback.ACallback
import com.pribevia.work.merchant.override.callback.Callback
import com.pribevia.work.merchant.override.callback.OnItemListener
import com.pribevia.work.merchant.override.handler.StringHandler
import com.pribevia.work.merchant.override.helper.DispatchPage
import com.pribevia.work.merchant.override.helper.Log
import com.pribevia.work.merchant.override.helper.NetworkHelper
import com.pribevia.work.merchant.override.helper.StatusHandler
import com.pribevia.work.merchant.override.helper.StringHelper
import com.pribevia.work.merchant.override.recycler.Adapter
import com.pribevia.work.merchant.override.widget.LoadingDialog

import java.io.Serializable
import java.util.HashSet

class MultipleProductFragment : BaseFragment(), OnRefreshLoadMoreListener {

    /**
     * Page number sent as pageNo. Refresh and search reset it to 1, load-more raises it, and a
     * failed load lowers it again only while it is above 1.
     */
    private var mPage = 0
    /**
     * Assigned in initView; item clicks and updateToPage notify through it, so any use before
     * initView throws because the property is lateinit.
     */
    private lateinit var mAdapter: Adapter<*, *>

    /**
     * Mode and type are sent with every request and copied into the result intent; "-1" stays when
     * the arguments lack them.
     */
    private var mMode = "-1"
    private var mType = "-1"

    /**
     * Limit on newly selected products; -1 skips the check. Example: with total 3 and three new
     * products already marked, a fourth tap shows the limit toast.
     */
    private var mTotal = -1

    /**
     * Matching items loaded later get state 2 but are left out of filter, so they never count
     * against mTotal and are not returned by confirmSel.
     */
    private val mIds = HashSet<String>()

    // Selected items that were not already passed in as ids
    private val filter: () -> List<ProductBean> = {
        val collection = ArrayList<ProductBean>()
        for (bean in mData) {
            // State 2 is what a tap in the multi-select flow sets, and what updateToPage sets for
            // preselected ids.
            if (2 == bean.state && !mIds.contains(bean.id)) {
                collection.add(bean)
            }
        }
        collection
    }

    /**
     * Same list instance the adapter renders, so every change here must be followed by a notify
     * call on mAdapter.
     */
    private val mData = ArrayList<ProductBean>()
    /**
     * Puts the value (one ProductBean or a list) with type and mode into an intent, sets it as an
     * OK result on mContext and finishes it; both calls are skipped when mContext is null.
     */
    private val act: (Serializable) -> Any = { value ->
        try {
            Intent()
                .also {
                    it.putExtra("data", value)
                    it.putExtra("type", mType)
                    it.putExtra("mode", mMode)
                    mContext?.setResult(Activity.RESULT_OK, it)
                    mContext?.finish()
                }
        } catch (e: Throwable) {
            Log.e(e)
        }
    }

    override fun initialData() {
        try {
            super.initialData()
            arguments?.let {
                mMode = it.getString("mode", mMode)
                mType = it.getString("type", mType)
                mTotal = it.getInt("total", mTotal)
                // Only a Collection under "id" is read, each element stored by its toString so it
                // can be compared with bean.id; any other value, or none, leaves mIds empty.
                when (val ids = it.getSerializable("id")) {
                    is Collection<*> -> {
                        for (id in ids) {
                            mIds.add(id.toString())
                        }
                    }
                }
            }
        } catch (e: Throwable) {
            Log.e(e)
        }
    }

    override fun initView() {
        super.initView()
        requireView().findViewById<View>(R.id.tips).visibility = View.GONE
        // Refresh and load-more both route to this fragment's onRefresh and onLoadMore below.
        requireView().findViewById<SmartRefreshLayout>(R.id.srl_container).setEnableRefresh(true)
        requireView().findViewById<SmartRefreshLayout>(R.id.srl_container).setEnableLoadMore(true)
        requireView().findViewById<SmartRefreshLayout>(R.id.srl_container).setOnRefreshListener(this)
        requireView().findViewById<SmartRefreshLayout>(R.id.srl_container).setOnLoadMoreListener(this)
        requireView().findViewById<RecyclerView>(R.id.rv_container).isNestedScrollingEnabled = false
        requireView().findViewById<AppCompatImageView>(R.id.iv_tips_image)
            .setImageResource(R.mipmap.icon_push)
        requireView().findViewById<RecyclerView>(R.id.rv_container).layoutManager = LinearLayoutManager(mContext)
        // Built over the shared mData and stored in mAdapter before the item listener is attached.
        requireView().findViewById<RecyclerView>(R.id.rv_container).adapter =
            MultipleProductAdapter(mContext, mType, mData)
                .also { mAdapter = it }
                .setOnItemListener(object : OnItemListener.SimpleOnItemListener() {

                    // Taps on the select area of an item in state 1 or 2 are ignored, so a marked
                    // product cannot be picked twice.
                    val STATES = arrayOf(1, 2)

                    override fun onItemClick(view: View, position: Int) {
                        try {
                            super.onItemClick(view, position)
                            val bean = mData[position]
                            if (view.id == R.id.ll_select) {
                                if (bean.state in STATES) return
                                try {
                                    if (mContext is ACallback<*, *>) {
                                        // The host decides the style by type: 0 marks the item for
                                        // a later confirmSel, 1 ignores the tap, and any other
                                        // value falls through to act, returning this one product
                                        // at once. A host that is not an ACallback, or a call that
                                        // throws, also ends in act.
                                        val state = (mContext as ACallback<Int, String>).act(mType)
                                        if (0 == state || 1 == state) {
                                            if (0 == state) {
                                                // Counts only new selections through filter, so
                                                // preselected ids do not use up the limit.
                                                if (-1 != mTotal && filter().size >= mTotal) {
                                                    showToast("最多可选择${mTotal}个商品")
                                                    return
                                                }
                                                bean.state = 2
                                                mAdapter.notifyItemChanged(position)
                                            }
                                            return
                                        }
                                    }
                                } catch (e: Throwable) {
                                    Log.e(e)
                                }
                                act(bean)
                            } else MultipleProductFragment::class.java.simpleName.let {
                                DispatchPage.dispatchPage(mContext, bean, it)
                                Log.e("$it -> $bean")
                            }
                        } catch (e: Throwable) {
                            Log.e(e)
                        }
                    }
                })
        // Loads the first page now only when visible and empty; otherwise setUserVisibleHint,
        // onConnected or onValidState start it.
        if (userVisibleHint && mData.isEmpty()) invokeQuery()
        requireView().findViewById<EditText>(R.id.et_sn).addTextChangedListener(mTextWatcher)
        // 点击搜索
        requireView().findViewById<TextView>(R.id.sousuo)?.let {
            // Hides the keyboard and restarts at page 1 with keyword, which the text watcher keeps
            // in step with the field rather than reading it here.
            it.setOnClickListener {
                (context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(it.windowToken, 0)
                // 以下为  请求数据(根据 keyword 文字框关键字，查询出来数据, 页码 发送给后台)
                mPage = 1
                queryData(mPage, keyword)
            }
        }
        // 清除文字框关键字
        requireView().findViewById<ImageView>(R.id.et_clean)?.let {
            it.setOnClickListener {
                // Clearing the field also fires the text watcher, which hides the clear icon and
                // resets keyword again.
                keyword = ""
                requireView().findViewById<EditText>(R.id.et_sn)?.setText("")
                requireView().findViewById<EditText>(R.id.et_sn)?.hint = "请输入商品信息"
                // 以下为 重新请求数据，全部数据，（因为没有输入关键字，页码 发送给后台）
                (context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(it.windowToken, 0)
                mPage = 1
                queryData(mPage, keyword)
            }
        }
    }

    /**
     * Sent with every request, including refresh and load-more, so typed text affects those loads
     * even without pressing search.
     */
    private var keyword: String = ""
    private val mTextWatcher = object : TextWatcher {

        override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
        }

        // Non-empty text becomes the keyword and shows the clear icon; empty text restores the
        // hint, hides the icon and clears the keyword.
        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
            if (!TextUtils.isEmpty(charSequence)) {
                keyword = charSequence.toString()
                requireView().findViewById<ImageView>(R.id.et_clean).visibility = View.VISIBLE
            } else {
                requireView().findViewById<EditText>(R.id.et_sn).hint = "请输入商品信息"
                requireView().findViewById<ImageView>(R.id.et_clean).visibility = View.GONE
                keyword = ""
            }
        }

        override fun afterTextChanged(editable: Editable) {
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Page 1 makes updateToPage replace mData instead of appending to it.
        mPage = 1
        queryData(1, keyword)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The page is advanced before the request; a failed load is rolled back, so the next
        // load-more retries that page.
        queryData(++mPage, keyword)
    }

    override fun getLayoutId() = R.layout.fragment_multiple_product

    /**
     * Every load path ends here, so the refresh and load-more indicators stop and the empty view
     * updates before the base dialog handling.
     */
    override fun dismissDialog(): LoadingDialog {
        finishRefreshHandler()
        return super.dismissDialog()
    }

    /**
     * Before the view exists, requireView inside invokeQuery throws and the catch logs it, so
     * nothing loads until a later trigger.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        try {
            super.setUserVisibleHint(isVisibleToUser)
            if (userVisibleHint) {
                invokeQuery()
            }
        } catch (e: Throwable) {
            Log.e(e)
        }
    }

    /**
     * Returns the opposite of the base class result.
     */
    override fun inspect() = !super.inspect()

    /**
     * A regained connection reloads only when visible and still empty.
     */
    override fun onConnected(type: Int): Int {
        try {
            if (userVisibleHint && mData.isEmpty()) {
                invokeQuery()
            }
        } catch (e: Throwable) {
            Log.e(e)
        }
        return super.onConnected(type)
    }

    /**
     * Same reload rule as onConnected, applied when the base class reports a valid state.
     */
    override fun <T> onValidState(value: T): Int {
        try {
            if (userVisibleHint && mData.isEmpty()) {
                invokeQuery()
            }
        } catch (e: Throwable) {
            Log.e(e)
        }
        return super.onValidState(value)
    }

    /**
     * Called from outside to return all newly marked products; with none marked it shows a toast
     * and the screen stays open.
     */
    fun confirmSel() {
        try {
            val list = filter.invoke()
            if (list.isEmpty()) {
                showToast("请先选择商品")
            } else act.invoke(list as Serializable)
        } catch (e: Throwable) {
            Log.e(e)
        }
    }

    private fun finishRefreshHandler() {
        try {
            if (null != requireView().findViewById<SmartRefreshLayout>(R.id.srl_container)) {
                requireView().findViewById<SmartRefreshLayout>(R.id.srl_container).finishRefresh()
                requireView().findViewById<SmartRefreshLayout>(R.id.srl_container).finishLoadMore()
            }
            // The empty text depends on connectivity at the moment loading finishes.
            requireView().findViewById<AppCompatTextView>(R.id.tv_tips_value).text = if (hasConnected()) "暂无数据" else "数据都去外星球了..."
            val empty = mData.isEmpty()
            // The list and the tips view are shown exclusively, decided by whether mData is empty.
            requireView().findViewById<SmartRefreshLayout>(R.id.srl_container).visibility = if (empty) View.GONE else View.VISIBLE
            requireView().findViewById<View>(R.id.tips).visibility = if (empty) View.VISIBLE else View.GONE
            requireView().findViewById<View>(R.id.tips).setBackgroundColor(Color.WHITE)
            requireView().findViewById<View>(R.id.loading_two).visibility = View.GONE
        } catch (e: Throwable) {
            Log.e(e)
        }
    }

    /**
     * A null value changes nothing, not even the adapter. Page 1 or lower replaces the list,
     * higher pages append: a refresh with 20 items gives 20, the next page with 20 more gives 40.
     */
    private fun updateToPage(value: ProductDataBean?) {
        if (null != value) try {
            try {
                if (1 >= mPage) mData.clear()
                if (null != value.items) {
                    mData.addAll(value.items)
                    if (mIds.isNotEmpty()) {
                        for (bean in value.items) {
                            if (mIds.contains(bean.id)) {
                                bean.state = 2
                            }
                        }
                    }
                }
            } catch (e: Throwable) {
                // The inner catch lets notifyDataSetChanged still run after a partial add.
                Log.e(e)
            }
            mAdapter.notifyDataSetChanged()
        } catch (e: Throwable) {
            Log.e(e)
        }
    }

    /**
     * Loads only when the list is empty and StringHandler does not judge mType empty, and goes
     * through onRefresh so the page resets to 1.
     */
    private fun invokeQuery() {
        try {
            if (null != requireView().findViewById<SmartRefreshLayout>(R.id.srl_container)) {
                if (mData.isEmpty() && !StringHandler.isEmpty(mType)) {
                    requireView().findViewById<SmartRefreshLayout>(R.id.srl_container).let { onRefresh(it) }
                }
            }
        } catch (e: Throwable) {
            Log.e(e)
        }
    }

    companion object {

        /**
         * The HashSet is Serializable, so it travels in the Bundle under "id" and initialData
         * reads it back as a Collection.
         */
        fun newInstance(mode: String, type: String, total: Int, ids: HashSet<String>) = MultipleProductFragment().also {
            it.arguments = Bundle()
                .also { arguments ->
                    arguments.putSerializable("id", ids)
                    arguments.putString("mode", mode)
                    arguments.putString("type", type)
                    arguments.putInt("total", total)
                }
        }
    }

    /**
     * 传入 关键字 进行网络请求
     * @param page Int
     */
    private fun queryData(page: Int, keyword: String) {
        try {
            // With no connection, no request is sent: the page is rolled back, a toast shows and
            // dismissDialog finishes the loading state.
            if (!NetworkHelper.hasConnected()) {
                if (mPage > 1) mPage--
                showToast(StringHelper.getNetworkString())
                dismissDialog()
            } else RequestHelper.execute(
                IntrepidApplication.getInstance().let {
                    // Tagged with mContext; sends the user fields held by the application instance
                    // along with mode, type, keyword and page.
                    OkGo.post<ProductRespBean>(ServerHelper.buildServer("/HuiLife_Api/PLife/t/20000018.php")).tag(mContext)
                        .params("id", it.id)
                        .params("uid", it.uid)
                        .params("pid", it.pid)
                        .params("token", it.token)
                        .params("mode", mMode)
                        .params("type", mType)
                        .params("keyword", keyword)  // 关键字
                        .params("pageNo", page)  // 页码
                },
                object : Callback<ProductRespBean, Throwable> {
                    override fun onSuccessful(value: ProductRespBean?) {
                        try {
                            // A true result from statusCodeHandler means the status was handled
                            // there, so the data is not applied; dismissDialog runs in both cases.
                            if (!StatusHandler.statusCodeHandler(mContext, value)) {
                                updateToPage(value?.data)
                            }
                        } catch (e: Throwable) {
                            Log.e(e)
                        }
                        dismissDialog()
                    }

                    override fun onFailure(throwable: Throwable) {
                        // Rolls back the page load-more advanced, so the next load-more asks for
                        // the same page again.
                        if (mPage > 1) mPage--
                        showToast(StringHelper.getNetworkString())
                        Log.e(throwable)
                        dismissDialog()
                    }
                }
            )
        } catch (e: Throwable) {
            // An error while building or sending the request ends the loading state the same way
            // as a network failure.
            showToast(StringHelper.getNetworkString())
            dismissDialog()
            Log.e(e)
        }
    }
}
