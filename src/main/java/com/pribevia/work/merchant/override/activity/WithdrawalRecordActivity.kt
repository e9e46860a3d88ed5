/*
 * Shows a paged list of withdrawal records under a styled summary header, loaded by posting to one
 * server endpoint. Pull-to-refresh sets mPage to 1 and load-more increments it; both call
 * queryData. On a valid response, updateToPage clears the list on page 1 and then appends the
 * returned items. Each outcome of queryData ends in dismissDialog, which stops the refresh and
 * load-more animations and switches between the list and the empty tip. Reconnects and valid-state
 * callbacks reload page 1 while the list is empty; new intents and the accepted activity results
 * always reload it.
 */
package com.pribevia.work.merchant.override.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.lzy.okgo.OkGo
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.pribevia.work.merchant.IntrepidApplication
import com.pribevia.work.merchant.R
import com.pribevia.work.merchant.override.adapter.WithdrawalRecordAdapter
import com.pribevia.work.merchant.override.api.RequestHelper
import com.pribevia.work.merchant.override.api.ServerHelper
import com.pribevia.work.merchant.override.api.bean.origin.WithdrawalRecordBean
import com.pribevia.work.merchant.override.api.bean.resp.WithdrawalRecordRespBean
import com.pribevia.work.merchant.override.api.bean.wrapper.WithdrawalRecordDataBean
import com.pribevia.work.merchant.override.base.BaseActivity
import com.pribevia.work.merchant.override.callback.Callback
import com.pribevia.work.merchant.override.callback.OnItemListener
import com.pribevia.work.merchant.override.helper.DispatchPage
import com.pribevia.work.merchant.override.helper.Log
import com.pribevia.work.merchant.override.helper.NetworkHelper
import com.pribevia.work.merchant.override.helper.ResourcesHelper
import com.pribevia.work.merchant.override.helper.StatusHandler
import com.pribevia.work.merchant.override.helper.StringHelper
import com.pribevia.work.merchant.override.helper.ViewHelper
import com.pribevia.work.merchant.override.recycler.Adapter
import com.pribevia.work.merchant.override.widget.LoadingDialog

import kotlinx.android.synthetic.main.activity_withdrawal_record.*

import java.util.regex.Pattern

//提现记录
class WithdrawalRecordActivity : BaseActivity(), OnRefreshLoadMoreListener {

    /**
     * This is the same list instance handed to the adapter, so it is mutated in place and then
     * announced with notifyDataSetChanged; item clicks index into it directly.
     */
    private val mData = mutableListOf<WithdrawalRecordBean>()

    private lateinit var mAdapter: Adapter<*, *>

    /**
     * This is the 1-based page sent to the server. It stays 0 until the first refresh, and
     * rollbacks never take it below 1.
     */
    private var mPage = 0

    /**
     * Defaults to "-1" unless the launching intent carries a "type" extra. It is sent as the
     * request's type parameter, and the adapter receives whatever value it holds when initData
     * builds it.
     */
    private var mType = (-1).toString()

    override fun initSetting() {
        try {
            super.initSetting()
            intent?.let {
                // A missing extra yields null here, which leaves the default in place.
                it.getStringExtra("type")?.let {
                    mType = it
                }
            }
        } catch (e: Throwable) {
            Log.e(e)
        }
    }

    override fun getContentViewId(): Int {
        setStatusColor(0)
        return R.layout.activity_withdrawal_record
    }

    @SuppressLint("SetTextI18n")
    override fun initData() {
        // The padding is three quarters of the status bar height, truncated: a 25 px status bar
        // gives 18 (18.75 truncated).
        ViewHelper.setPadding(root_container, (ViewHelper.getStatusHeight() * 0.75f).toInt())
        mtb_title.setLeftImage(R.mipmap.icon_left).setTitle("提现记录",
            ResourcesHelper.getDimension(R.dimen.sp_17),
            Color.parseColor("#333333"))
        srl_container.setEnableRefresh(true)
        srl_container.setEnableLoadMore(true)
        srl_container.setOnRefreshListener(this)
        srl_container.setOnLoadMoreListener(this)
        rv_container.apply {
            isNestedScrollingEnabled = false
            layoutManager = LinearLayoutManager(mContext)
            // The adapter shares mData by reference instead of copying it, which is why later list
            // changes only need a notify call.
            mAdapter = WithdrawalRecordAdapter(mContext, mType, mData)
                .setOnItemListener(object : OnItemListener.SimpleOnItemListener() {
                    override fun onItemClick(view: View, position: Int) {
                        super.onItemClick(view, position)
                        try {
                            // A stale or out-of-range position throws here and is only logged, so
                            // the click is ignored.
                            val item = mData[position]
                            DispatchPage.dispatchPage(
                                mContext,
                                item,
                                WithdrawalRecordActivity::class.java.simpleName)
                            Log.e(item)
                        } catch (e: Throwable) {
                            Log.e(e)
                        }
                    }
                })
            adapter = mAdapter
        }
        // Loads the first page as soon as the views are set up.
        onRefresh(srl_container)
    }

    override fun inspect(): Boolean = !super.inspect()

    override fun onConnected(type: Int): Int {
        try {
            // The refresh happens only when nothing is loaded yet, so a reconnect does not discard
            // pages the user has already scrolled through.
            if (mData.isEmpty()) {
                onRefresh(srl_container)
            }
        } catch (e: Throwable) {
            Log.e(e)
        }
        return super.onConnected(type)
    }

    override fun <T> onValidState(value: T): Int {
        try {
            // This uses the same empty-list guard as onConnected, which avoids resetting a list
            // that is already populated.
            if (mData.isEmpty()) {
                onRefresh(srl_container)
            }
        } catch (e: Throwable) {
            Log.e(e)
        }
        return super.onValidState(value)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        try {
            mPage = 1
            queryData()
        } catch (e: Throwable) {
            Log.e(e)
        }
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        try {
            // The page number moves forward before the request is sent, and it is rolled back
            // if the request fails.
            mPage += 1
            queryData()
        } catch (e: Throwable) {
            Log.e(e)
        }
    }

    override fun onNewIntent(intent: Intent) {
        try {
            super.onNewIntent(intent)
            // The synthetic view reference can be null if the layout is not inflated yet, so the
            // refresh is skipped in that case.
            if (null != srl_container) {
                onRefresh(srl_container)
            }
        } catch (e: Throwable) {
            Log.e(e)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        try {
            super.onActivityResult(requestCode, resultCode, data)
            when (requestCode) {
                // Only request codes 9 and 1000 with RESULT_OK reload page 1; any other request
                // code is just logged, whatever its result.
                9,
                1_000 -> {
                    if (Activity.RESULT_OK == resultCode) {
                        onRefresh(srl_container)
                    }
                }
                else ->
                    Log.e(requestCode.toString())
            }
        } catch (e: Throwable) {
            Log.e(e)
        }
    }

    /**
     * Every request outcome ends here, so the refresh layout's spinners are finished here before
     * the base class dismisses the loading dialog.
     */
    override fun dismissDialog(): LoadingDialog {
        finishRefreshHandler()
        return super.dismissDialog()
    }

    private fun finishRefreshHandler() {
        try {
            srl_container?.finishRefresh()
            srl_container?.finishLoadMore()
            // This is evaluated after updateToPage has run, so an empty first page hides the list
            // and shows tv_tips.
            val isEmpty = mData.isEmpty()
            ViewHelper.setVisibility(srl_container, !isEmpty)
            ViewHelper.setVisibility(tv_tips, isEmpty)
        } catch (e: Throwable) {
            Log.e(e)
        }
    }

    /**
     * Styles only the text after the first newline. For "Balance\n¥12.50" the newline ends at 8
     * and the length is 14, giving indexes [8, 9, 14]: characters 8 to 14 turn bold, the "¥" at 8
     * is scaled 1.07x, and "12.50" (9 to 14) is doubled. Text without a newline is returned
     * unstyled.
     */
    private fun build(value: CharSequence): CharSequence {
        val builder = SpannableStringBuilder(value)
        try {
            val matcher = Pattern.compile("\n").matcher(builder)
            if (matcher.find()) {
                val indexes = arrayOf(matcher.end(), matcher.end() + 1, builder.length)
                builder.setSpan(
                    StyleSpan(Typeface.BOLD),
                    indexes[0],
                    indexes[2],
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                builder.setSpan(
                    RelativeSizeSpan(1.07f),
                    indexes[0],
                    indexes[1],
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                builder.setSpan(
                    RelativeSizeSpan(2.00f),
                    indexes[1],
                    indexes[2],
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        } catch (e: Throwable) {
            Log.e(e)
        }
        return builder
    }

    @SuppressLint("SetTextI18n")
    private fun updateToPage(value: WithdrawalRecordDataBean?) {
        try {
            // Page 1 means a refresh, so old rows are dropped before the new ones are appended;
            // later pages only append.
            if (1 == mPage) {
                mData.clear()
            }
            value?.let {
                try {
                    val (title, amount) = arrayOf(it.title, it.money)
                    // A null or empty money value is shown as "0.00" so the doubled span always
                    // has digits to cover.
                    tv_describe.text = build("$title\n¥${if (amount.isNullOrEmpty()) "0.00" else amount}")
                } catch (e: Throwable) {
                    Log.e(e)
                }
                it.items?.let {
                    mData.addAll(it)
                }
            }
            // The adapter is notified even when value is null, so a cleared first page still
            // redraws as empty.
            mAdapter.notifyDataSetChanged()
        } catch (e: Throwable) {
            Log.e(e)
        }
    }

    private fun queryData() {
        try {
            if (!NetworkHelper.hasConnected()) {
                showToast(StringHelper.getNetworkString())
                // The page was already advanced by onLoadMore, so the page counter goes back by
                // one to let the next load-more request the same page again.
                if (mPage > 1) {
                    mPage -= 1
                }
                dismissDialog()
            } else {
                // The blocking dialog appears only while the list is empty; with rows on screen,
                // the refresh layout's own indicator is the only feedback.
                if (mData.isEmpty()) {
                    showsDialog<Any>()
                }
                val application = IntrepidApplication.getInstance()
                val request = OkGo.post<String>(ServerHelper.buildServer("/HuiLife_Api/PLife/t/20000005.php"))
                    .tag(mContext)
                RequestHelper.execute(
                    request.params("id", application.id)
                        .params("token", application.token)
                        .params("type", mType)
                        .params("page", mPage),
                    object : Callback<WithdrawalRecordRespBean, Throwable> {
                        override fun onSuccessful(value: WithdrawalRecordRespBean?) {
                            try {
                                // A false result from the status handler is treated as success. A
                                // true or null result skips the update and undoes the page
                                // advance.
                                if (false == StatusHandler.statusCodeHandler(mContext, value)) {
                                    updateToPage(value?.data)
                                } else if (mPage > 1) {
                                    mPage -= 1
                                }
                            } catch (e: Throwable) {
                                Log.e(e)
                            } finally {
                                // The dismissal runs in finally so that the spinners stop even
                                // when updateToPage throws.
                                dismissDialog()
                            }
                        }

                        override fun onFailure(throwable: Throwable) {
                            Log.e(throwable)
                            if (mPage > 1) {
                                mPage -= 1
                            }
                            dismissDialog()
                        }
                    })
            }
        } catch (e: Throwable) {
            Log.e(e)
            // An exception before any callback is registered would otherwise leave the dialog and
            // spinners running, so the dialog is dismissed here as well.
            dismissDialog()
        }
    }
}
