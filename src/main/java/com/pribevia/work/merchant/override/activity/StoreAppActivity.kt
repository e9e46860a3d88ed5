/*
 * Shows a page for buying a store package: it loads package years, their included benefits and
 * payment methods from a server, lets the user pick one year and one payment mode, and submits the
 * order to start payment. Data flows from queryData into updateToPage, which fills three lists
 * that back three RecyclerViews. Clicking a year refills the benefit list through jumpRealPos and
 * redraws the price text through build. The pay button sends the two selected ids to postData,
 * which hands the raw response to PayUtils. onPaySuccess then opens a success screen, and a
 * RESULT_OK from that screen closes this one.
 */
package com.pribevia.work.merchant.override.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.lzy.okgo.OkGo
import com.pribevia.work.merchant.IntrepidApplication
import com.pribevia.work.merchant.R
import com.pribevia.work.merchant.override.adapter.StoreAppOneAdapter
import com.pribevia.work.merchant.override.adapter.StoreAppThreeAdapter
import com.pribevia.work.merchant.override.adapter.StoreAppTwoAdapter
import com.pribevia.work.merchant.override.api.RequestHelper
import com.pribevia.work.merchant.override.api.ServerHelper
import com.pribevia.work.merchant.override.api.bean.base.RespBean
import com.pribevia.work.merchant.override.api.bean.origin.PayModeBean
import com.pribevia.work.merchant.override.api.bean.origin.WelfareBean
import com.pribevia.work.merchant.override.api.bean.origin.YearBean
import com.pribevia.work.merchant.override.api.bean.wrapper.StoreAppDataBean
import com.pribevia.work.merchant.override.base.BPayActivity
import com.pribevia.work.merchant.override.callback.Callback
import com.pribevia.work.merchant.override.callback.OnItemListener
import com.pribevia.work.merchant.override.helper.Log
import com.pribevia.work.merchant.override.helper.NetworkHelper
import com.pribevia.work.merchant.override.helper.PayUtils
import com.pribevia.work.merchant.override.helper.ResourcesHelper
import com.pribevia.work.merchant.override.helper.StatusHandler
import com.pribevia.work.merchant.override.helper.StringHelper
import com.pribevia.work.merchant.override.helper.ViewHelper
import com.pribevia.work.merchant.override.recycler.Adapter
import com.pribevia.work.merchant.override.widget.LoadingDialog
import kotlinx.android.synthetic.main.activity_store_app.*
import java.io.Serializable
import java.util.regex.Pattern

class StoreAppActivity : BPayActivity() {

    /**
     * Year packages from the server's packages field. After any click at most one has state 1, and
     * that one supplies both the pay button's package id and the price text.
     */
    private val mOneData = ArrayList<YearBean>()
    /**
     * Benefits of the chosen package, rebuilt by jumpRealPos on each selection. The list is
     * display-only; its click handler just logs.
     */
    private val mTwoData = ArrayList<WelfareBean>()
    /**
     * Payment modes. State 1 marks the chosen one, and updateToPage assigns each mode an icon
     * before adding it.
     */
    private val mThreeData = ArrayList<PayModeBean>()

    /**
     * Assigned in initData. updateToPage and the click handlers call notifyDataSetChanged on these
     * adapters, so they must not run before initData.
     */
    private lateinit var mOneAdapter: Adapter<*, *>
    private lateinit var mTwoAdapter: Adapter<*, *>
    private lateinit var mThreeAdapter: Adapter<*, *>

    /**
     * Index of the package to preselect, read from the launching intent. It is -1 until
     * initSetting clamps it to at least 0.
     */
    private var mIndex = -1

    /**
     * Reads the "index" extra through toString and toInt, so both the String "2" and the Int 2
     * give 2. A non-numeric value throws before the clamp runs, so mIndex stays -1 and
     * updateToPage later preselects nothing.
     */
    override fun initSetting() {
        try {
            setStatusColor(Color.TRANSPARENT)
            intent?.apply {
                extras?.apply {
                    getSerializable("index")?.toString()?.toInt()?.let { mIndex = it }
                }
            }
            if (mIndex < 0) mIndex = 0
        } catch (e: Throwable) {
            Log.e(e)
        }

        super.initSetting()
    }

    /**
     * This method and onConnected both reload only while no packages are held, so a repeated
     * callback after a successful load sends no second request.
     */
    override fun <T> onValidState(value: T): Int {
        try {
            if (mOneData.isEmpty()) queryData()
        } catch (e: Throwable) {
            Log.e(e)
        }
        return super.onValidState(value)
    }

    override fun onConnected(type: Int): Int {
        try {
            if (mOneData.isEmpty()) queryData()
        } catch (e: Throwable) {
            Log.e(e)
        }
        return super.onConnected(type)
    }

    /**
     * Every dismissal also runs finishRefreshHandler, so the tip and content visibility is redrawn
     * after each load attempt, whether it succeeds, fails or is skipped for lack of network.
     */
    override fun dismissDialog(): LoadingDialog {
        finishRefreshHandler()
        return super.dismissDialog()
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_store_app
    }

    override fun initData() {
        root_container.run {
            // Top padding is three quarters of the status bar height; a 96 px bar gives 72 px.
            // initSetting has already made the status bar transparent.
            val status = (ViewHelper.getStatusHeight() * 0.75f).toInt()
            ViewHelper.setPadding(this, status)
        }

        mtb_title.run {
            setLeftImage(R.mipmap.icon_left)
                .setTitle("店铺小程序",
                    ResourcesHelper.getDimension(R.dimen.sp_16),
                    Color.parseColor("#333333"))
                .setRightThreeInvisibleImage()
        }

        title_middle_name.paint.apply { isFakeBoldText = true }

        rv_one.run {
            isNestedScrollingEnabled = false
            // Three columns; the item decoration below reads this span count, so changing it here
            // also changes the spacing math.
            layoutManager = GridLayoutManager(mContext, 3)
            // On selecting a year, the benefit list is refilled first, then the price text is
            // updated, then every state is cleared before this one is marked, so exactly one year
            // stays selected.
            adapter = StoreAppOneAdapter(mContext, mOneData).setOnItemListener(object : OnItemListener.SimpleOnItemListener() {
                override fun onItemClick(view: View?, position: Int) {
                    try {
                        jumpRealPos(position)
                        super.onItemClick(view, position)
                        mOneData[position]?.apply {
                            tv_money?.let {
                                it.text = build(this)
                            }
                            mOneData.forEach { it?.state = 0 }
                            state = 1
                            Log.e(this)
                        }
                        mOneAdapter.notifyDataSetChanged()
                    } catch (e: Throwable) {
                        Log.e(e)
                    }
                }
            }).also {
                mOneAdapter = it
            }
        }

        // Spaces the grid so that columns sit 12 dp apart: 8 dp on the outer item plus 4 dp on the
        // middle one. Every row except the last also gets a 12 dp bottom gap.
        rv_one.addItemDecoration(object : RecyclerView.ItemDecoration() {
            //当前一栏咱们设置的展示效果是3个item为一个Row
            private val TOTAL = (rv_one.layoutManager as GridLayoutManager).spanCount
            private val WIDTH_ONE = ResourcesHelper.getDimension(R.dimen.dp_4).toInt()
            private val WIDTH_TWO = ResourcesHelper.getDimension(R.dimen.dp_8).toInt()
            private val WIDTH_THREE = ResourcesHelper.getDimension(R.dimen.dp_12).toInt()

            // 12 dp side padding on the list makes the outer margins match the 12 dp gap between
            // columns.
            init {
                rv_one.setPadding(WIDTH_THREE, 0, WIDTH_THREE, 0)
            }

            // Both the row count and the item's row are ceiling divisions by TOTAL. With 5 items
            // there are 2 rows; position 3 falls in row 4/3 + 1 = 2, the last row, so it gets
            // bottom 0. Position 2 falls in row 3/3 + 0 = 1, so it gets 12 dp.
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                try {
                    super.getItemOffsets(outRect, view, parent, state)
                    val pos = parent.getChildLayoutPosition(view)//获取当前view在Recyclerview中的位置
                    val size = mOneData.size//集合的长度，就是Item的总长度
                    (size / TOTAL + if (size % TOTAL == 0) 0 else 1).let {
                        //判断当前Row是否为最后一行，如果是则没有底部Margin
                        outRect.bottom = if (((pos + 1) / TOTAL + (if ((pos + 1) % TOTAL == 0) 0 else 1)) >= it)
                            0
                        else
                            WIDTH_THREE
                        //确定左右属性，左侧列和右侧列只在靠中间的一边留空
                        when (pos % TOTAL) {
                            0 -> outRect.right = WIDTH_TWO
                            2 -> outRect.left = WIDTH_TWO
                            else -> {
                                outRect.right = WIDTH_ONE
                                outRect.left = WIDTH_ONE
                            }
                        }
                    }
                } catch (e: Throwable) {
                    Log.e(e)
                }
            }
        })

        // The two vertical lists share their setup; only the adapter and its click behaviour
        // depend on which list is being configured.
        arrayOf(rv_two, rv_three).forEach {
            it.run {
                isNestedScrollingEnabled = false
                layoutManager = LinearLayoutManager(mContext)
                if (it == rv_two) {
                    adapter = StoreAppTwoAdapter(mContext, mTwoData).setOnItemListener(object : OnItemListener.SimpleOnItemListener() {
                        override fun onItemClick(view: View?, position: Int) {
                            try {
                                super.onItemClick(view, position)
                                mTwoData[position]?.apply {
                                    Log.e(this)
                                }
                            } catch (e: Throwable) {
                                Log.e(e)
                            }
                        }
                    }).also {
                        mTwoAdapter = it
                    }
                } else {
                    // Pay-mode selection works like year selection: clear every state, mark the
                    // clicked item, then redraw the whole list.
                    adapter = StoreAppThreeAdapter(mContext, mThreeData).setOnItemListener(object : OnItemListener.SimpleOnItemListener() {
                        override fun onItemClick(view: View?, position: Int) {
                            try {
                                super.onItemClick(view, position)
                                mThreeData[position]?.apply {
                                    mThreeData.forEach { it?.state = 0 }
                                    state = 1
                                    Log.e(this)
                                }
                                mThreeAdapter.notifyDataSetChanged()
                            } catch (e: Throwable) {
                                Log.e(e)
                            }
                        }
                    }).also {
                        mThreeAdapter = it
                    }
                }
            }
        }

        btn_pay?.run {
            setOnClickListener {
                try {
                    val arrays = ArrayList<String>()
                    // filter drops nulls, and only the first selected item is used. Ids are added
                    // in a fixed order, so arrays[0] is the package and arrays[1] is the pay mode.
                    // A missing choice returns early with a toast, so postData always receives two
                    // ids.
                    val years = mOneData.filter { it != null && it.state == 1 }
                    if (years.isEmpty()) {
                        showToast("请选择套餐年限")
                        return@setOnClickListener
                    }
                    years[0]?.let { arrays.add(it.id) }
                    val payModes = mThreeData.filter { it != null && it.state == 1 }
                    if (payModes.isEmpty()) {
                        showToast("请选择支付方式")
                        return@setOnClickListener
                    }
                    payModes[0]?.let { arrays.add(it.id) }
                    postData(arrays[0], arrays[1])
                    Log.e(it)
                } catch (e: Throwable) {
                    Log.e(e)
                }
            }
        }

        queryData()
    }

    /**
     * Passes the selected YearBean to the success screen. postData has already written the order
     * id into that bean's code. Request code 10 is what onActivityResult checks.
     */
    override fun onPaySuccess() {
        try {
            super.onPaySuccess()
            Intent().apply {
                setClass(mContext, ShopPaySuccessActivity::class.java)
                mOneData.filter { it != null && it.state == 1 }.also {
                    putExtra("data", it[0] as Serializable)
                }
            }.also {
                startActivityForResult(it, 10)
            }
        } catch (e: Throwable) {
            Log.e(e)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        try {
            super.onActivityResult(requestCode, resultCode, data)
            Log.e("$requestCode -> $resultCode")
            // Closes this page only when the success screen returns RESULT_OK. Any other result
            // leaves the user here.
            if (10 == requestCode && Activity.RESULT_OK == resultCode) finish()
        } catch (e: Throwable) {
            Log.e(e)
        }
    }

    /**
     * The tip text depends on connectivity, but whether it shows depends only on whether packages
     * were loaded. When the list is empty, the tip replaces both the scroll content and the bottom
     * pay bar.
     */
    private fun finishRefreshHandler() {
        try {
            if (hasConnected()) {
                tv_tips.run { text = "暂无数据" }
            } else {
                tv_tips.run { text = "数据都去外星球了..." }
            }
            val status = mOneData.isNotEmpty()
            ViewHelper.setVisibility(tv_tips, !status)
            ViewHelper.setVisibility(nsv_container, status)
            ViewHelper.setVisibility(bottom_container, status)
            ViewHelper.setVisibility(nsv_container, status)
        } catch (e: Throwable) {
            Log.e(e)
        }
    }

    override fun inspect(): Boolean {
        return !super.inspect()
    }

    /**
     * Builds text such as "¥198/1年" for price 198 and time 1. The first run of digits, "198", ends
     * at index 4. Characters 0 to 4 turn red, the "¥" is scaled by 1.2 and the digits by 1.75. A
     * null bean gives "". If styling throws, the plain string is returned.
     */
    private fun build(bean: YearBean?): CharSequence {
        bean?.run {
            "¥$price/${time}年"
        }?.let {
            try {
                return SpannableStringBuilder(it).also { span ->
                    Pattern.compile("\\d+").matcher(span).apply {
                        if (find()) {
                            val endIndex = end()
                            span.setSpan(ForegroundColorSpan(Color.RED), 0, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                            span.setSpan(RelativeSizeSpan(1.2f), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                            span.setSpan(RelativeSizeSpan(1.75f), 1, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }
                    }
                }
            } catch (e: Throwable) {
                Log.e(e)
            }
            return it
        }
        return ""
    }

    /**
     * Replaces the benefit list with the benefits of the package at pos. A null pos, a null
     * package or null benefits leave the list empty.
     */
    private fun jumpRealPos(pos: Int?) {
        try {
            mTwoData.clear()
            pos?.let { mOneData[it]?.welfares }?.let { mTwoData.addAll(it) }
        } catch (e: Throwable) {
            Log.e(e)
        }
        // Kept in its own try so the adapter still redraws, showing the cleared list, when the
        // lookup above throws for an out-of-range index.
        try {
            mTwoAdapter.notifyDataSetChanged()
        } catch (e: Throwable) {
            Log.e(e)
        }
    }

    /**
     * Applies a StoreAppDataBean in three steps: packages with the intent's index preselected,
     * that package's benefits, then payment modes. Any other value is only logged. The first two
     * steps have their own try blocks, so a bad index still lets the payment modes load.
     */
    private fun <T> updateToPage(value: T) {
        try {
            if (value is StoreAppDataBean) {
                value.run {
                    try {
                        mOneData.clear()
                        packages?.let { mOneData.addAll(it) }
                        try {
                            // An index beyond the package list throws here and is caught, so
                            // nothing is preselected and tv_money keeps its previous text.
                            mOneData[mIndex]?.let {
                                tv_money?.let {tv ->
                                    tv.text = build(it)
                                }
                                it.state = 1
                            }
                        } catch (e: Throwable) {
                            Log.e(e)
                        }
                        mOneAdapter.notifyDataSetChanged()
                    } catch (e: Throwable) {
                        Log.e(e)
                    }
                    try {
                        jumpRealPos(mIndex)
                    } catch (e: Throwable) {
                        Log.e(e)
                    }
                    mThreeData.clear()
                    payments?.forEach {
                        it?.run {
                            // A null name counts as a match for the first icon, because it
                            // defaults to the same text that is tested for.
                            drawable = if ((name ?: "微信").contains("微信")) R.mipmap.icon_pay_1 else R.mipmap.icon_pay_2
                        }
                        mThreeData.add(it)
                    }
                    //只有一种支付方式时默认选中
                    if (1 == mThreeData.size) mThreeData[0]?.let { it.state = 1 }
                    mThreeAdapter.notifyDataSetChanged()
                }
            } else {
                Log.e(value)
            }
        } catch (e: Throwable) {
            Log.e(e)
        }
    }

    /**
     * Loads the page data. Without network it shows a toast and dismisses the dialog, which shows
     * the tip view. Otherwise it posts the session fields from the application instance with type
     * 1. Every outcome ends in dismissDialog.
     */
    private fun queryData() {
        try {
            if (!NetworkHelper.hasConnected()) {
                showToast(StringHelper.getNetworkString())
                dismissDialog()
            } else {
                showsDialog<Any>()
                IntrepidApplication.getInstance().run {
                    OkGo.post<Any>(ServerHelper.buildServer("/HuiLife_Api/PLife/t/20000020.php"))
                        .tag(mContext)
                        .params("id", id)
                        .params("uid", uid)
                        .params("pid", pid)
                        .params("token", token)
                        .params("type", 1)
                }.also {
                    RequestHelper.execute(it, object : Callback<RespBean<StoreAppDataBean>, Throwable> {
                        override fun onSuccessful(t: RespBean<StoreAppDataBean>?) {
                            try {
                                // The data is applied only when StatusHandler.statusCodeHandler
                                // returns false for the response. Because dismissal sits in
                                // finally, the visibility refresh runs even when updateToPage is
                                // skipped or throws.
                                if (!StatusHandler.statusCodeHandler(mContext, t)) updateToPage(t?.data)
                            } catch (e: Throwable) {
                                Log.e(e)
                            } finally {
                                dismissDialog()
                            }
                        }

                        override fun onFailure(e: Throwable?) {
                            Log.e(e)
                            dismissDialog()
                        }
                    })
                }
            }
        } catch (e: Throwable) {
            dismissDialog()
            Log.e(e)
        }
    }

    /**
     * Submits the chosen package and pay mode ids. The response is read as a raw String so that
     * the same text can be checked for status and also handed unchanged to PayUtils.
     */
    private fun postData(pkg: String, pay: String) {
        try {
            if (!NetworkHelper.hasConnected()) {
                showToast(StringHelper.getNetworkString())
                dismissDialog()
            } else {
                showsDialog<Any>()
                IntrepidApplication.getInstance().run {
                    OkGo.post<Any>(ServerHelper.buildServer("/HuiLife_Api/PLife/t/20000021.php"))
                        .tag(mContext)
                        .params("id", id)
                        .params("uid", uid)
                        .params("pid", pid)
                        .params("token", token)
                        .params("pkg", pkg)
                        .params("pay_mode", pay)
                }.also {
                    RequestHelper.execute(it, object : Callback<String, Throwable> {
                        override fun onSuccessful(t: String?) {
                            try {
                                // Parsing into the raw RespBean class leaves data untyped, so Gson
                                // produces a Map for a JSON object, which is the case handled
                                // below.
                                val resp = Gson().fromJson(t, RespBean::class.java)
                                if (!StatusHandler.statusCodeHandler(mContext, resp)) {
                                    // A false return from pay only shows a toast. The order id is
                                    // still recorded below.
                                    if (!PayUtils.getInstance(mContext).pay<Any>(t)) showToast("支付错误，请检查后重试")
                                    try {
                                        //把订单号记录到各个套餐上
                                        resp?.let { resp ->
                                            resp.data?.run {
                                                if (this is Map<*, *>) {
                                                    // The same order id is written to every package, not
                                                    // just the selected one, so whichever bean
                                                    // onPaySuccess passes on carries it. A missing key
                                                    // is stored as the text "null".
                                                    val value = this["orderId"]
                                                    mOneData.forEach { it?.code = value.toString() }
                                                } else {
                                                    Log.e(this)
                                                }
                                            }
                                        }
                                    } catch (e: Throwable) {
                                        Log.e(e)
                                    }
                                }
                            } catch (e: Throwable) {
                                Log.e(e)
                            } finally {
                                dismissDialog()
                            }
                        }

                        override fun onFailure(e: Throwable?) {
                            showToast(StringHelper.getNetworkString())
                            Log.e(e)
                            dismissDialog()
                        }
                    })
                }
            }
        } catch (e: Throwable) {
            showToast(StringHelper.getNetworkString())
            dismissDialog()
            Log.e(e)
        }
    }
}
