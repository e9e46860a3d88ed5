package com.pribevia.work.merchant.override.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lzy.okgo.OkGo
import com.pribevia.work.merchant.IntrepidApplication
import com.pribevia.work.merchant.R
import com.pribevia.work.merchant.override.adapter.CompetitionSonAdapter
import com.pribevia.work.merchant.override.api.RequestHelper
import com.pribevia.work.merchant.override.api.ServerHelper
import com.pribevia.work.merchant.override.api.bean.base.RespBean
import com.pribevia.work.merchant.override.api.bean.origin.CompetitionBean
import com.pribevia.work.merchant.override.api.bean.wrapper.CompetitionDataBean
import com.pribevia.work.merchant.override.base.BaseFragment
import com.pribevia.work.merchant.override.callback.Callback
import com.pribevia.work.merchant.override.helper.Log
import com.pribevia.work.merchant.override.helper.NetworkHelper
import com.pribevia.work.merchant.override.helper.StatusHandler
import com.pribevia.work.merchant.override.helper.StringHelper

/**
 * Competing stores of one category (mapId = big category, id = sub category, "-1" for all).
 */
class CompetitionSonFragment : BaseFragment() {
    private val mList = mutableListOf<CompetitionBean>()
    private var mAdapter: CompetitionSonAdapter? = null
    private var mBigId: String? = null
    private var mId: String? = null

    override fun getLayoutId() = R.layout.fragment_competition_son

    override fun initView() {
        super.initView()
        mBigId = arguments?.getString(BIG)
        mId = arguments?.getString(ID)
        mAdapter = CompetitionSonAdapter(mContext, mList)
        bindView<RecyclerView>(R.id.recycler_view).layoutManager = LinearLayoutManager(mContext)
        bindView<RecyclerView>(R.id.recycler_view).adapter = mAdapter
        queryData()
    }

    fun setClassifyId(bigId: String?, id: String?) {
        mBigId = bigId
        mId = id
        if (null != mAdapter) queryData()
    }

    private fun queryData() {
        if (!NetworkHelper.hasConnected()) showToast(StringHelper.getNetworkString())
        else query(mContext, mList, mAdapter, { bindView<View>(R.id.tv_tips) }, "big_id" to mBigId, "class_id" to mId)
    }

    companion object {
        private const val BIG = "big"
        private const val ID = "id"

        /** Lists the stores StoreForbidList.php finds for the filters (also the search screen's query); tips shows while none. */
        fun query(context: Context, list: MutableList<CompetitionBean>, adapter: CompetitionSonAdapter?, tips: () -> View, vararg filters: Pair<String, String?>) {
            try {
                val application = IntrepidApplication.getInstance()
                val request = OkGo.post<String>(ServerHelper.buildServer("/HuiLife_Api/MerchantSide/UnionCard/StoreForbidList.php"))
                        .tag(context)
                        .params("id", application.id)
                        .params("token", application.token)
                filters.forEach { request.params(it.first, it.second) }
                RequestHelper.execute(request, object : Callback<RespBean<CompetitionDataBean>, Throwable> {
                    override fun onSuccessful(value: RespBean<CompetitionDataBean>?) {
                        try {
                            if (!StatusHandler.statusCodeHandler(context, value)) {
                                list.clear()
                                value?.data?.items?.let { list.addAll(it) }
                                adapter?.notifyDataSetChanged()
                            }
                        } catch (t: Throwable) {
                            Log.e(t)
                        }
                        tips().visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
                    }

                    override fun onFailure(throwable: Throwable?) {
                        Log.e(throwable)
                    }
                })
            } catch (t: Throwable) {
                Log.e(t)
            }
        }

        fun newInstance(mapId: String?, id: String?) = CompetitionSonFragment().apply {
            arguments = Bundle().apply {
                putString(BIG, mapId)
                putString(ID, id)
            }
        }
    }
}
