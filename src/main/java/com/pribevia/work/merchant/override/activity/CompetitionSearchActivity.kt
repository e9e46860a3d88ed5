package com.pribevia.work.merchant.override.activity

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pribevia.work.merchant.R
import com.pribevia.work.merchant.override.adapter.CompetitionSonAdapter
import com.pribevia.work.merchant.override.api.bean.origin.CompetitionBean
import com.pribevia.work.merchant.override.base.BaseActivity
import com.pribevia.work.merchant.override.fragment.CompetitionSonFragment
import com.pribevia.work.merchant.override.helper.NetworkHelper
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
        if (!NetworkHelper.hasConnected()) showToast(StringHelper.getNetworkString())
        else CompetitionSonFragment.query(mContext, mList, mAdapter, { findViewById<View>(R.id.tv_tips) }, "keyword" to keyword)
    }
}
