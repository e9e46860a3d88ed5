package com.pribevia.work.merchant.override.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lzy.okgo.OkGo
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.pribevia.work.merchant.R
import com.pribevia.work.merchant.override.adapter.PushMineAdapter
import com.pribevia.work.merchant.override.api.RequestHelper
import com.pribevia.work.merchant.override.api.ServerHelper
import com.pribevia.work.merchant.override.api.bean.origin.PushMineBean
import com.pribevia.work.merchant.override.api.bean.resp.PushMineRespBean
import com.pribevia.work.merchant.override.base.BaseFragment
import com.pribevia.work.merchant.override.callback.Callback
import com.pribevia.work.merchant.override.helper.Log
import com.pribevia.work.merchant.override.helper.NetworkHelper
import com.pribevia.work.merchant.override.helper.StatusHandler
import com.pribevia.work.merchant.override.helper.StringHelper

/**
 * 我的推送: the pushes of one kind ("type", the tab id of PushMineActivity), page by page.
 */
class PushMineFragment : BaseFragment(), OnRefreshLoadMoreListener {
    companion object {
        @JvmStatic
        fun newInstance(type: String) = PushMineFragment().apply {
            arguments = Bundle().apply { putString("type", type) }
        }
    }

    private var mType: String = "0"
    private val mList = ArrayList<PushMineBean>()
    private var mAdapter: PushMineAdapter? = null
    private var mPage = 1

    override fun getLayoutId(): Int {
        mType = arguments?.getString("type", "0") ?: "0"
        return R.layout.fragment_push_mine
    }

    override fun initView() {
        super.initView()
        mAdapter = PushMineAdapter(requireContext(), mList)
        requireView().findViewById<RecyclerView>(R.id.recycler_view).run {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = mAdapter
        }
        requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout).setOnRefreshLoadMoreListener(this)
        queryData()
    }

    fun reload() {
        mPage = 1
        queryData()
    }

    private fun queryData() {
        if (!NetworkHelper.hasConnected()) {
            showToast(StringHelper.getNetworkString())
            endFailedQuery()
            return
        }
        val post = OkGo.post<PushMineRespBean>(ServerHelper.buildServer("/HuiLife_Api/push/pushList.php")).tag(mContext)
            .params("type", mType)
            .params("pageNo", mPage)
        RequestHelper.execute(post, object : Callback<PushMineRespBean?, Throwable?> {
            override fun onSuccessful(value: PushMineRespBean?) {
                val refresh = view?.findViewById<SmartRefreshLayout>(R.id.refresh_layout)
                try {
                    if (!StatusHandler.statusCodeHandler(mContext, value)) {
                        val items = value?.data?.items
                        if (1 == mPage) mList.clear()
                        if (!items.isNullOrEmpty()) mList.addAll(items)
                        mAdapter?.notifyDataSetChanged()
                        if (items.isNullOrEmpty()) refresh?.finishLoadMoreWithNoMoreData() else refresh?.finishLoadMore()
                    } else endFailedQuery()
                } catch (e: Throwable) {
                    Log.e(e)
                }
                refresh?.finishRefresh()
                view?.findViewById<TextView>(R.id.tv_no_data)?.visibility = if (mList.isEmpty()) View.VISIBLE else View.GONE
            }

            override fun onFailure(throwable: Throwable?) {
                Log.e(throwable)
                endFailedQuery()
            }
        })
    }

    private fun endFailedQuery() {
        if (mPage > 1) mPage--
        view?.findViewById<SmartRefreshLayout>(R.id.refresh_layout)?.run {
            finishRefresh()
            finishLoadMore()
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        reload()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        mPage++
        queryData()
    }
}
