package com.pribevia.work.merchant.override.activity

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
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
import com.pribevia.work.merchant.override.base.BaseActivity
import com.pribevia.work.merchant.override.callback.Callback
import com.pribevia.work.merchant.override.helper.Log
import com.pribevia.work.merchant.override.helper.NetworkHelper
import com.pribevia.work.merchant.override.helper.StatusHandler
import com.pribevia.work.merchant.override.helper.StringHelper

/**
 * Searches the competing stores by keyword (opened from CompetitionActivity's search icon).
 */
class CompetitionSearchActivity : BaseActivity() {
    private val mList = mutableListOf<CompetitionBean>()
    private var mAdapter: CompetitionSonAdapter? = null

    override fun getContentViewId() = R.layout.activity_competition_search

    override fun initData() {
        mAdapter = CompetitionSonAdapter(mContext, mList)
        findViewById<RecyclerView>(R.id.recycler_view).layoutManager = LinearLayoutManager(mContext)
        findViewById<RecyclerView>(R.id.recycler_view).adapter = mAdapter
        findViewById<EditText>(R.id.et_search).setOnEditorActionListener { v, actionId, _ ->
            if (EditorInfo.IME_ACTION_SEARCH == actionId) {
                if (v.text.isNullOrBlank()) showToast("请输入店铺名称") else queryData(v.text.toString().trim())
                true
            } else false
        }
    }

    private fun queryData(keyword: String) {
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
                            .params("keyword", keyword),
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
                            findViewById<View>(R.id.tv_tips).visibility = if (mList.isEmpty()) View.VISIBLE else View.GONE
                        }

                        override fun onFailure(throwable: Throwable?) {
                            Log.e(throwable)
                        }
                    })
        } catch (t: Throwable) {
            Log.e(t)
        }
    }
}
