/*
 * Shows one page-loaded list of red-packet records, where type 0 shows claims, type 1 shows
 * top-ups, and any other value shows refunds. The type and packet id come in through the fragment
 * arguments, and getLayoutId copies them into fields. initView then uses those fields to set the
 * column headers and start the first load. SmartRefreshLayout pull-to-refresh and load-more only
 * change mPage and call queryData. queryData posts type, redbagId and pageNo, and puts the
 * returned rows into mList, which is the same list the adapter shows.
 */
package com.pribevia.work.merchant.override.fragment

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lzy.okgo.OkGo
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.pribevia.work.merchant.R
import com.pribevia.work.merchant.override.adapter.RedRecordAdapter
import com.pribevia.work.merchant.override.api.RequestHelper
import com.pribevia.work.merchant.override.api.ServerHelper
import com.pribevia.work.merchant.override.api.bean.origin.RedRecordBean
import com.pribevia.work.merchant.override.api.bean.resp.RedRecordRespBean
import com.pribevia.work.merchant.override.api.bean.wrapper.RedRecordDataBean
import com.pribevia.work.merchant.override.base.BaseFragment
import com.pribevia.work.merchant.override.callback.Callback
import com.pribevia.work.merchant.override.helper.Log
import com.pribevia.work.merchant.override.helper.NetworkHelper
import com.pribevia.work.merchant.override.helper.StatusHandler
import com.pribevia.work.merchant.override.helper.StringHelper
import kotlin.jvm.JvmStatic

/**
 * 红包记录 (领取 / 充值 / 退款)
 */
class RedRecordFragment : BaseFragment(), OnRefreshLoadMoreListener {
    /**
     * newInstance packs type and redId into the arguments Bundle under the keys that getLayoutId
     * reads back.
     */
    companion object {
        @JvmStatic
        fun newInstance(type: Int, redId: String) = RedRecordFragment().apply {
            arguments = Bundle().apply {
                putInt("type", type)
                putString("redId", redId)
            }
        }
    }

    /**
     * Holds the record type. It is used for the header labels, sent as the request's "type"
     * parameter and passed to the adapter. Only 0 and 1 get their own branch in initView, and
     * every other value gets the refund labels.
     */
    private var mType: Int = 0
    private var mAdapter: RedRecordAdapter? = null
    /**
     * The adapter keeps this same list instance, so rows are changed in place and shown by calling
     * notifyDataSetChanged, not by passing in a new list.
     */
    private val mList = ArrayList<RedRecordBean>()
    /**
     * Stays "0" when there are no arguments or the Bundle has no "redId" entry.
     */
    private var mRedId: String = "0"
    /**
     * The page number starts at 1. onLoadMore raises it before the request, and finishLoading
     * lowers it again when a load cannot go ahead or fails.
     */
    private var mPage = 1

    /**
     * Copies the arguments into mType and mRedId. initView and queryData only read these fields,
     * so they see the defaults 0 and "0" if this has not run.
     */
    override fun getLayoutId(): Int {
        val arguments = arguments
        if (arguments != null) {
            mType = arguments.getInt("type")
            mRedId = arguments.getString("redId", "0")
        }
        return R.layout.fragment_red_count
    }

    override fun initView() {
        super.initView()
        // Type 0 is the only branch that shows the user column and sets its label; it also sets
        // the amount and time labels.
        when (mType) {
            0 -> {
                requireView().findViewById<AppCompatTextView>(R.id.tv_two).visibility = View.VISIBLE
                requireView().findViewById<AppCompatTextView>(R.id.tv_two).text = "领取用户"
                requireView().findViewById<AppCompatTextView>(R.id.tv_three).text = "领取金额"
                requireView().findViewById<AppCompatTextView>(R.id.tv_four).text = "领取时间"
            }
            1 -> {
                // INVISIBLE, unlike GONE, keeps the column's space in the layout while hiding the
                // user label.
                requireView().findViewById<AppCompatTextView>(R.id.tv_two).visibility = View.INVISIBLE
                requireView().findViewById<AppCompatTextView>(R.id.tv_three).text = "充值金额"
                requireView().findViewById<AppCompatTextView>(R.id.tv_four).text = "充值时间"
            }
            else -> {
                requireView().findViewById<AppCompatTextView>(R.id.tv_two).visibility = View.INVISIBLE
                requireView().findViewById<AppCompatTextView>(R.id.tv_three).text = "退款金额"
                requireView().findViewById<AppCompatTextView>(R.id.tv_four).text = "退款时间"
            }
        }

        // The adapter is built after mType is known, because it receives the type along with the
        // layout and the shared list.
        mAdapter = RedRecordAdapter(R.layout.item_red_count, mList, mType)
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.adapter = mAdapter
        // The fragment is its own refresh and load-more listener, so every pull gets to queryData
        // through onRefresh or onLoadMore.
        requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout).setOnRefreshLoadMoreListener(this)
        queryData()
    }

    private fun queryData() {
        try {
            // With no connection it shows a toast and calls finishLoading. This stops the refresh
            // spinners and takes back a page step made by onLoadMore.
            if (!NetworkHelper.hasConnected()) {
                Toast.makeText(mContext, StringHelper.getNetworkString(), Toast.LENGTH_SHORT).show()
                finishLoading()
                return
            }

            // The blocking dialog appears only when there are no rows yet. Later refreshes and
            // load-mores rely on the refresh layout's own indicator.
            if (mList.isEmpty()) {
                showsDialog<Any>()
            }

            val post = OkGo.post<RedRecordRespBean>(ServerHelper.buildServer("/HuiLife_Api/MerchantSide/UnionCard/SeckillHistory.php"))
                    .tag(mContext)
            post.params("type", mType)
            post.params("redbagId", mRedId)
            post.params("pageNo", mPage)

            RequestHelper.execute(post, object : Callback<RedRecordRespBean?, Throwable?> {
                override fun onSuccessful(value: RedRecordRespBean?) {
                    try {
                        // Rows are handled only when statusCodeHandler returns false for the
                        // response.
                        if (!StatusHandler.statusCodeHandler(mContext, value)) {
                            val data: RedRecordDataBean? = value?.data
                            if (data != null) {
                                val historys = data.historys
                                if (!historys.isNullOrEmpty()) {
                                    // Page 1 replaces the list and turns load-more back on after
                                    // an earlier no-more-data state. Any other page appends its
                                    // rows.
                                    if (1 == mPage) {
                                        mList.clear()
                                        requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout).setNoMoreData(false)
                                    }
                                    mList.addAll(historys)
                                    mAdapter?.notifyDataSetChanged()
                                    requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout).finishRefresh()
                                    requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout).finishLoadMore()
                                } else {
                                    requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout).finishRefresh()
                                    requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout).finishLoadMoreWithNoMoreData()
                                }
                            }
                        }
                    } catch (e: Throwable) {
                        Log.e(e.toString())
                    }

                    // This runs after the inner try even if parsing threw or the status was
                    // handled. It switches between the no-data text and the content area based on
                    // whatever is now in mList.
                    if (mList.isNotEmpty()) {
                        requireView().findViewById<TextView>(R.id.tv_no_data).visibility = View.GONE
                        requireView().findViewById<LinearLayout>(R.id.ll_content).visibility = View.VISIBLE
                    } else {
                        requireView().findViewById<TextView>(R.id.tv_no_data).visibility = View.VISIBLE
                        requireView().findViewById<LinearLayout>(R.id.ll_content).visibility = View.GONE
                    }
                    dismissDialog()
                }

                // On a failed request the page step is taken back, so the next load-more asks for
                // the same page again.
                override fun onFailure(throwable: Throwable?) {
                    Log.e(throwable.toString())
                    finishLoading()
                    dismissDialog()
                }
            })
        } catch (e: Throwable) {
            Log.e(e.toString())
            dismissDialog()
        }
    }

    /**
     * Goes back to page 1 so that the success path clears mList and resets no-more-data.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        mPage = 1
        queryData()
    }

    /**
     * Moves to the next page before requesting it. If the load fails, finishLoading takes this
     * step back.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        mPage++
        queryData()
    }

    /**
     * Takes back one page step, but mPage never goes below 1. For example, a failed load of page 3
     * sets it back to 2, while a failed page 1 stays 1. The nullable view lookup makes this do
     * nothing when the fragment has no view.
     */
    private fun finishLoading() {
        if (mPage > 1) mPage--
        val refreshLayout = view?.findViewById<SmartRefreshLayout>(R.id.refresh_layout)
        refreshLayout?.finishRefresh()
        refreshLayout?.finishLoadMore()
    }

}
