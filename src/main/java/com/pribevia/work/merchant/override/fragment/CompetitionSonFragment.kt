package com.pribevia.work.merchant.override.fragment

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
        try {
            if (!NetworkHelper.hasConnected()) {
                showToast(StringHelper.getNetworkString())
                return
            }
            val application = IntrepidApplication.getInstance()
            RequestHelper.execute(
                    OkGo.post<String>(ServerHelper.buildServer("/HuiLife_Api/MerchantSide/UnionCard/StoreForbidList.php"))
                            .tag(mContext)
                            .params("id", application.id)
                            .params("token", application.token)
                            .params("big_id", mBigId)
                            .params("class_id", mId),
                    object : Callback<RespBean<CompetitionDataBean>, Throwable> {
                        override fun onSuccessful(value: RespBean<CompetitionDataBean>?) {
                            try {
                                if (!StatusHandler.statusCodeHandler(mContext, value)) {
                                    mList.clear()
                                    value?.data?.items?.let { mList.addAll(it) }
                                    mAdapter?.notifyDataSetChanged()
                                }
                            } catch (t: Throwable) {
                                Log.e(t)
                            }
                            bindView<View>(R.id.tv_tips).visibility = if (mList.isEmpty()) View.VISIBLE else View.GONE
                        }

                        override fun onFailure(throwable: Throwable?) {
                            Log.e(throwable)
                        }
                    })
        } catch (t: Throwable) {
            Log.e(t)
        }
    }

    companion object {
        private const val BIG = "big"
        private const val ID = "id"

        fun newInstance(mapId: String?, id: String?) = CompetitionSonFragment().apply {
            arguments = Bundle().apply {
                putString(BIG, mapId)
                putString(ID, id)
            }
        }
    }
}
