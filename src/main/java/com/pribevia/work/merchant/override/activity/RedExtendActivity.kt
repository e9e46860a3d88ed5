/*
 * Shows the merchant's red-packet promotions in a paged, pull-to-refresh list, and lets the
 * merchant open a record screen, switch a promotion on or off, or add money and packets to one
 * through a bottom popup that ends in a payment. initData builds the list and its listeners, then
 * calls queryData. onRefresh and onLoadMore change mPage before each query, and finishFailedQuery
 * undoes a failed page step. The popup writes mTimeType, mScopeType and mMoney. payOrder sends the
 * first two to the server, and onPaySuccess reads mMoney. Request code 17 is used both for
 * RedAddActivity and for PaySuccessActivity, and either one returning RESULT_OK reloads the list
 * from page 1.
 */
package com.pribevia.work.merchant.override.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.gson.Gson
import com.lzy.okgo.OkGo
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.pribevia.work.merchant.IntrepidApplication
import com.pribevia.work.merchant.R
import com.pribevia.work.merchant.override.adapter.RedExtendAdapter
import com.pribevia.work.merchant.override.api.RequestHelper
import com.pribevia.work.merchant.override.api.ServerHelper
import com.pribevia.work.merchant.override.api.bean.base.BaseRespBean
import com.pribevia.work.merchant.override.api.bean.origin.RedExtendBean
import com.pribevia.work.merchant.override.api.bean.resp.GenerateOrderRespBean
import com.pribevia.work.merchant.override.api.bean.resp.RedExtendRespBean
import com.pribevia.work.merchant.override.base.BPayActivity
import com.pribevia.work.merchant.override.callback.Callback
import com.pribevia.work.merchant.override.helper.Log
import com.pribevia.work.merchant.override.helper.MoneyTextWatcher
import com.pribevia.work.merchant.override.helper.NetworkHelper
import com.pribevia.work.merchant.override.helper.NumberHelper
import com.pribevia.work.merchant.override.helper.PayUtils
import com.pribevia.work.merchant.override.helper.ResourcesHelper
import com.pribevia.work.merchant.override.helper.StatusHandler
import com.pribevia.work.merchant.override.helper.StringHelper
import com.pribevia.work.merchant.override.helper.ViewHelper
import com.pribevia.work.merchant.override.widget.MultipleTitleBar

import java.math.BigDecimal

class RedExtendActivity : BPayActivity(), OnRefreshLoadMoreListener {


    /**
     * Builds a full-screen popup each time it is called and shows it at the bottom. id and proId
     * are only passed on to payOrder. A timeType of 0 hides the choice of extra time. Any
     * exception while building the popup is logged and no popup is shown.
     */
    private fun showRedAddWindow(id: String, proId: String, timeType: Int) {

        try {
            val root = View.inflate(mContext, R.layout.layout_red_add, null)
            val window = PopupWindow(root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            root.findViewById<RadioButton>(R.id.rdo_one).text = "+10天"
            root.findViewById<RadioButton>(R.id.rdo_two).text = "+30天"

            root.findViewById<TextView>(R.id.tv_red_hint).text = "追加推广红包"
            root.findViewById<TextView>(R.id.tv_time_hint).text = "追加推广时间"
            root.findViewById<TextView>(R.id.tv_one).text = "追加金额"
            root.findViewById<TextView>(R.id.tv_two).text = "追加红包个数"
            root.findViewById<EditText>(R.id.et_money).hint = "请输入追加金额"
            root.findViewById<EditText>(R.id.et_count).hint = "请输入追加红包个数"
            // This watcher is attached before the total-price watcher below, so both run on each
            // edit of the money field.
            root.findViewById<EditText>(R.id.et_money).addTextChangedListener(object : MoneyTextWatcher(root.findViewById(R.id.et_money)){
                override fun onTextChanged(str: CharSequence?, start: Int, before: Int, count: Int) {
                    if (!str.isNullOrEmpty() && str.toString().startsWith(".")) {
                        // A leading "." becomes "0.", so ".5" turns into "0.5" and the digits
                        // still parse as a number.
                        editor?.editableText?.insert(0, "0")
                    } else {
                        // Input without a leading dot is handled by MoneyTextWatcher's own rules.
                        super.onTextChanged(str, start, before, count)
                    }
                }
            })

            if (timeType == 0) {
                root.findViewById<TextView>(R.id.tv_time_hint).visibility = View.GONE
                root.findViewById<RadioGroup>(R.id.rdo_group).visibility = View.GONE
            }
            // Maps the checked button to a number of extra days: rdo_one gives 10, rdo_two gives
            // 30, and any other button gives 0. The checked button's text is turned white and the
            // other two use the normal text color.
            root.findViewById<RadioGroup>(R.id.rdo_group).setOnCheckedChangeListener { radioGroup, checkedId ->
                when {
                    root.findViewById<RadioButton>(R.id.rdo_one).id == checkedId -> {
                        root.findViewById<RadioButton>(R.id.rdo_one).setTextColor(resources.getColor(R.color.colorWhite))
                        root.findViewById<RadioButton>(R.id.rdo_two).setTextColor(resources.getColor(R.color.text))
                        root.findViewById<RadioButton>(R.id.rdo_three).setTextColor(resources.getColor(R.color.text))
                        mTimeType = 10
                    }
                    root.findViewById<RadioButton>(R.id.rdo_two).id == checkedId -> {
                        root.findViewById<RadioButton>(R.id.rdo_two).setTextColor(resources.getColor(R.color.colorWhite))
                        root.findViewById<RadioButton>(R.id.rdo_one).setTextColor(resources.getColor(R.color.text))
                        root.findViewById<RadioButton>(R.id.rdo_three).setTextColor(resources.getColor(R.color.text))
                        mTimeType = 30
                    }
                    else -> {
                        root.findViewById<RadioButton>(R.id.rdo_three).setTextColor(resources.getColor(R.color.colorWhite))
                        root.findViewById<RadioButton>(R.id.rdo_two).setTextColor(resources.getColor(R.color.text))
                        root.findViewById<RadioButton>(R.id.rdo_one).setTextColor(resources.getColor(R.color.text))
                        mTimeType = 0
                    }
                }
            }

            // Any button in this group other than rdo_top sets mScopeType to 1.
            root.findViewById<RadioGroup>(R.id.rdo_group2).setOnCheckedChangeListener { radioGroup, checkedId ->
                mScopeType = when (root.findViewById<RadioButton>(R.id.rdo_top).id == checkedId) {
                    true -> 0
                    else -> 1
                }
            }
            // These defaults are checked only after both listeners are attached, so any check
            // change they cause goes through the listeners and sets mTimeType and mScopeType for
            // this popup.
            root.findViewById<RadioButton>(R.id.rdo_one).isChecked = true
            root.findViewById<RadioButton>(R.id.rdo_top).isChecked = true

            // Keeps the pay button label in step with the typed amount, and clears the packet
            // count whenever the amount changes, because the largest allowed count depends on the
            // amount.
            val textWatcher = object : TextWatcher {
                override fun onTextChanged(str: CharSequence?, start: Int, before: Int, count: Int) {
                    try {
                        if (!str.isNullOrEmpty()) {
                            val s = str.toString()
                            // 金额为 0 时不计算
                            if (0.0 == NumberHelper.getDoubleN(s)) {
                                root.findViewById<EditText>(R.id.et_count).setText("")
                                root.findViewById<Button>(R.id.btn_add).text = "追加并支付"
                                return
                            }
                            // BigDecimal is built from the raw text, so the sum keeps exact
                            // decimals. An amount that BigDecimal cannot parse throws, and the
                            // catch below logs it.
                            val money = BigDecimal(s)
                            // A 1% surcharge is added on top. For example, 100 gives 1.00 and a
                            // total of 101.00.
                            val moneyRed = BigDecimal(s).multiply(BigDecimal("0.01"))
                            // ROUND_UP rounds any leftover fraction of a cent away from zero. For
                            // example, 0.5 plus 0.005 is 0.505, which becomes 0.51.
                            val total = money.add(moneyRed).setScale(2, BigDecimal.ROUND_UP)
                            root.findViewById<Button>(R.id.btn_add).text = "追加并支付 ¥${total.toPlainString()}"
                            // 清空个数
                            root.findViewById<EditText>(R.id.et_count).setText("")
                        } else {
                            root.findViewById<Button>(R.id.btn_add).text = "追加并支付"
                        }
                    } catch (e: Throwable) {
                        Log.e(e)
                    }
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                // The toast appears only when the text is exactly "00" or "0.00". Other zero forms
                // such as "0" or "0.0" get no toast.
                override fun afterTextChanged(editable: Editable?) {
                    if (null == editable || editable.isEmpty()) {
                        return
                    }
                    val s = editable.toString()
                    if ("00" == s || "0.00" == s) {
                        showToast("总金额不能为0")
                    }
                }
            }
            root.findViewById<EditText>(R.id.et_money).addTextChangedListener(textWatcher)

            root.findViewById<EditText>(R.id.et_count).addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {}

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(str: CharSequence?, start: Int, before: Int, count: Int) {
                    //结果大于1
                    val money = root.findViewById<EditText>(R.id.et_money).text.toString().trim()
                    if (money.isEmpty()) {
                        return
                    }
                    // The amount is turned into whole cents and any fraction of a cent is dropped.
                    // For example, "1.5" becomes 150.
                    val m = (money.toDouble() * 100).toInt()
                    if (str.isNullOrEmpty()) {
                        return
                    }
                    val count: Int = str.toString().toInt()
                    // A count of 0 is replaced with 1 and the cursor is put after it. The setText
                    // call runs this watcher again with the new text.
                    if (count == 0) {
                        root.findViewById<EditText>(R.id.et_count).setText("1")
                        showToast("请输入至少1个红包")
                        root.findViewById<EditText>(R.id.et_count).setSelection(1)
                        return
                    }
                    if (m == 0) {
                        return
                    }
                    // Each packet must get at least one cent, so the count may not be larger than
                    // the cents. For example, 150 cents with 200 packets gives 0, and the count is
                    // reset to 150.
                    val result: Int = m / count
                    if (result < 1) {
                        root.findViewById<EditText>(R.id.et_count).setText(m.toString())
                        showToast("最多可输入${m}个红包")
                        // The cursor is moved to the end of the text that replaced the user's
                        // input.
                        root.findViewById<EditText>(R.id.et_count).setSelection(root.findViewById<EditText>(R.id.et_count).text.length)
                    }
                }
            })

            root.findViewById<ImageView>(R.id.iv_close).setOnClickListener {
                window.dismiss()
            }

            // Checks the inputs again on submit, using the same cents-per-packet rule as the count
            // watcher, because the fields can be left empty or unmatched.
            root.findViewById<Button>(R.id.btn_add).setOnClickListener {
                val money = root.findViewById<EditText>(R.id.et_money).text.toString().trim()
                val count = root.findViewById<EditText>(R.id.et_count).text.toString().trim()
                if (money.isEmpty()) {
                    showToast("请输入追加红包总金额")
                    return@setOnClickListener
                }
                if (count.isEmpty()) {
                    showToast("请输入追加红包个数")
                    return@setOnClickListener
                }
                val m = (money.toDouble() * 100).toInt()
                val c: Int = count.toInt()
                val needCount: Int = m / c
                if (needCount < 1) {
                    showToast("最多可输入${m}个红包")
                    return@setOnClickListener
                }
                // The request runs asynchronously. Meanwhile the fee-inclusive total, worked out
                // as in the amount watcher, is stored in mMoney for onPaySuccess, and the popup is
                // closed.
                payOrder(money, count, id, proId)
                val total = BigDecimal(money).add(BigDecimal(money).multiply(BigDecimal("0.01"))).setScale(2, BigDecimal.ROUND_UP)
                mMoney = total.toPlainString()
                window.dismiss()
            }

            // The back key closes the popup when it is showing. Any other key is passed on.
            root.setOnKeyListener { v, keyCode, event ->
                when {
                    KeyEvent.KEYCODE_BACK == keyCode && window.isShowing -> {
                        window.dismiss()
                        true
                    }
                    else -> false
                }
            }
            // A focusable window is needed for the EditTexts to get the keyboard and for the root
            // view to receive the back key above.
            window.isFocusable = true
            window.isClippingEnabled = false
            window.isOutsideTouchable = true
            window.setBackgroundDrawable(ColorDrawable(0x60000000))
            // With BOTTOM gravity, the y offset lifts the popup by the height of the virtual
            // navigation bar when there is one, so the bar does not cover the popup.
            window.showAtLocation(mContext.window.decorView, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, if (!ViewHelper.hasNavigationBar()) 0 else ViewHelper.getVirtualHeight())
        } catch (e: Throwable) {
            Log.e(e)
        }
    }

    /**
     * 下单
     */
    private fun payOrder(total: String, num: String, extendId: String, proId: String) {
        // Sends an order-creation request with the popup's amount and count and the current
        // mScopeType and mTimeType. If there is no network connection, it shows a toast and
        // returns before any dialog is shown.
        try {
            if (!NetworkHelper.hasConnected()) {
                Toast.makeText(mContext, StringHelper.getNetworkString(), Toast.LENGTH_SHORT).show()
                return
            }
            // The dialog shown here is dismissed on each path that follows: success, failure, and
            // an exception thrown while sending the request.
            showsDialog<Any>()
            RequestHelper.execute(
                OkGo.post<GenerateOrderRespBean>(ServerHelper.buildServer("/HuiLife_Api/MerchantSide/UnionCard/SeckillAdd.php")).tag(mContext)
                    .params("proId", proId)
                    .params("total", total)
                    .params("num", num)
                    .params("scopeType", mScopeType)
                    .params("timeType", mTimeType)
                    .params("extendId", extendId),
                object : Callback<GenerateOrderRespBean, Throwable> {
                    override fun onSuccessful(bean: GenerateOrderRespBean) {
                        try {
                            // The payment step runs only when statusCodeHandler returns false. In
                            // that case the whole response bean is serialized with Gson and handed
                            // to PayUtils as the order string.
                            if (!StatusHandler.statusCodeHandler(mContext, bean)) {
                                val orderStr = bean.toJson(Gson())
                                val u = PayUtils.getInstance(mContext)
                                u.pay<Any>(orderStr)
                            }
                        } catch (e: Throwable) {
                            Log.e(e.toString())
                        }
                        dismissDialog()
                    }

                    override fun onFailure(throwable: Throwable) {
                        Log.e(throwable.toString())
                        dismissDialog()
                    }
                }
            )
        } catch (e: Throwable) {
            Log.e(e.toString())
            dismissDialog()
        }
    }

    /**
     * 保存接口
     */
    private fun saveConfig(redbagId: String, action: Int) {
        // Tells the server the new on/off state of one promotion, which is passed as action. A
        // successful response is only logged.
        try {
            if (!NetworkHelper.hasConnected()) {
                Toast.makeText(mContext, StringHelper.getNetworkString(), Toast.LENGTH_SHORT).show()
                return
            }
            showsDialog<Any>()
            RequestHelper.execute(
                OkGo.post<BaseRespBean>(ServerHelper.buildServer("/HuiLife_Api/MerchantSide/UnionCard/SeckillAction.php")).tag(mContext)
                    .params("redbagId", redbagId)
                    .params("action", action),
                object : Callback<BaseRespBean, Throwable> {
                    override fun onSuccessful(bean: BaseRespBean) {
                        try {
                            if (!StatusHandler.statusCodeHandler(mContext, bean)) {
                                Log.e(bean)
                            }
                        } catch (e: Throwable) {
                            Log.e(e.toString())
                        }
                        dismissDialog()
                    }

                    override fun onFailure(throwable: Throwable) {
                        Log.e(throwable.toString())
                        dismissDialog()
                    }
                }
            )
        } catch (e: Throwable) {
            Log.e(e.toString())
            dismissDialog()
        }
    }


    /**
     * Holds the list adapter. It is built in initData and reads mProList directly.
     */
    private var mProAdapter: RedExtendAdapter? = null
    private var mScopeType: Int = 0 // 0置顶 1不置顶
    /**
     * The same list instance is backed by the adapter, so it must be changed in place and followed
     * by a notify call. Replacing the list would break the link with the adapter.
     */
    private val mProList = ArrayList<RedExtendBean>()
    /**
     * The page number to request. It starts at 1 and is never left below 1.
     */
    private var mPage: Int = 1
    private var mTimeType: Int = 10 // 时间类型
    /**
     * Holds the value "0" until the popup stores a total, and onPaySuccess skips its screen while
     * the value is still "0".
     */
    private var mMoney: String = "0"

    override fun getContentViewId(): Int {
        // The status bar color is set as a side effect, at the point where the base class asks for
        // the layout.
        setStatusColor(0)
        return R.layout.activity_red_extend
    }

    override fun initData() {
        // Pads the root by 75% of the status bar height. For example, a 96px status bar gives 72px
        // of padding.
        ViewHelper.setPadding(findViewById<LinearLayout>(R.id.root_container), (ViewHelper.getStatusHeight() * 0.75f).toInt())

        findViewById<MultipleTitleBar>(R.id.mtb_title).setLeftImage(R.mipmap.icon_left)
            .setTitle("红包推广", ResourcesHelper.getDimension(R.dimen.sp_17), Color.parseColor("#333333"))

        mProAdapter = RedExtendAdapter(R.layout.item_red_extend, mProList)
        findViewById<RecyclerView>(R.id.recycler_view).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recycler_view).isNestedScrollingEnabled = false
        findViewById<RecyclerView>(R.id.recycler_view).adapter = mProAdapter
        mProAdapter?.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
                // position indexes mProList directly, because the adapter was built on that same
                // list.
                val bean: RedExtendBean = mProList[position]
                when (view.id) {
                    // 数据
                    R.id.iv_data -> {
                        startActivity(Intent(this@RedExtendActivity, RedRecordActivity::class.java).putExtra("redId", bean.id))
                    }

                    // 追加红包
                    R.id.tv_red -> {
                        val orderId: String = bean.id
                        val proId: String = bean.proId
                        showRedAddWindow(orderId, proId, bean.timeType)
                    }

                    // 开启或关闭
                    R.id.iv_start -> {
                        // A promotion in state 2 cannot be switched. Only states 0 and 1 are
                        // swapped.
                        if (bean.state == 2) {
                            return
                        }
                        when (bean.state) {
                            0 -> {
                                bean.state = 1
                            }
                            1 -> {
                                bean.state = 0
                            }
                        }
                        // The row is redrawn with the new state before the server replies, and the
                        // new state is sent as the action.
                        mProAdapter?.notifyItemChanged(position)
                        val id: String = bean.id
                        saveConfig(id, bean.state)
                    }
                }
            }
        })
        findViewById<SmartRefreshLayout>(R.id.refresh_layout).setOnRefreshLoadMoreListener(this)
        findViewById<Button>(R.id.btn_add).setOnClickListener {
            // Request code 17 makes onActivityResult reload the list when RedAddActivity returns
            // RESULT_OK.
            startActivityForResult(Intent(this@RedExtendActivity, RedAddActivity::class.java), 17)
        }
        queryData()
    }

    /**
     * 查询数据
     */
    private fun queryData() {
        // Loads page mPage of promotions. Page 1 replaces the list and later pages are appended.
        // With no network, it shows a toast and rolls back the page step through
        // finishFailedQuery.
        try {
            if (!NetworkHelper.hasConnected()) {
                Toast.makeText(mContext, StringHelper.getNetworkString(), Toast.LENGTH_SHORT).show()
                finishFailedQuery()
                return
            }
            // The blocking dialog appears only when the list is empty. Pull-to-refresh and
            // load-more show their own indicators instead.
            if (mProList.isEmpty()) {
                showsDialog<Any>()
            }

            RequestHelper.execute(
                OkGo.post<RedExtendRespBean>(ServerHelper.buildServer("/HuiLife_Api/MerchantSide/UnionCard/SeckillList.php")).tag(mContext)
                    .params("pageNo", mPage),
                object : Callback<RedExtendRespBean, Throwable> {
                    override fun onSuccessful(bean: RedExtendRespBean?) {
                        try {
                            if (!StatusHandler.statusCodeHandler(mContext, bean)) {
                                if (null != bean?.data) {
                                    if (!bean.data!!.redbags.isNullOrEmpty()) {
                                        // Clearing happens only once page 1 has returned items.
                                        // The no-more-data flag is reset so that loading more
                                        // works again after a refresh.
                                        if (1 == mPage) {
                                            mProList.clear()
                                            findViewById<SmartRefreshLayout>(R.id.refresh_layout).setNoMoreData(false)
                                        }
                                        mProList.addAll(bean.data!!.redbags!!)
                                        mProAdapter?.notifyDataSetChanged()
                                        findViewById<SmartRefreshLayout>(R.id.refresh_layout).finishRefresh()
                                        findViewById<SmartRefreshLayout>(R.id.refresh_layout).finishLoadMore()
                                    } else {
                                        // A page with no items ends load-more with the
                                        // no-more-data state, so the layout stops asking for
                                        // further pages.
                                        findViewById<SmartRefreshLayout>(R.id.refresh_layout).finishRefresh()
                                        findViewById<SmartRefreshLayout>(R.id.refresh_layout).finishLoadMoreWithNoMoreData()
                                    }
                                }
                                when {
                                    mProList.isNotEmpty() -> findViewById<TextView>(R.id.tv_no_data).visibility = View.GONE
                                    else -> findViewById<TextView>(R.id.tv_no_data).visibility = View.VISIBLE
                                }
                            } else {
                                // A status code that statusCodeHandler reports as handled is
                                // treated like a failed request, so the page step is rolled back.
                                finishFailedQuery()
                            }
                        } catch (e: Throwable) {
                            Log.e(e.toString())
                        }
                        dismissDialog()
                    }

                    override fun onFailure(throwable: Throwable) {
                        Log.e(throwable.toString())
                        finishFailedQuery()
                        dismissDialog()
                    }
                }
            )
        } catch (e: Throwable) {
            Log.e(e.toString())
            dismissDialog()
        }
    }

    /**
     * Undoes the page step made by onLoadMore and stops both refresh animations. For example, if
     * loading page 3 fails, mPage goes back to 2, and the next load-more asks for page 3 again.
     */
    private fun finishFailedQuery() {
        if (mPage > 1) {
            mPage--
        }
        findViewById<SmartRefreshLayout>(R.id.refresh_layout).finishRefresh()
        findViewById<SmartRefreshLayout>(R.id.refresh_layout).finishLoadMore()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Going back to page 1 makes queryData replace the list rather than append to it.
        mPage = 1
        queryData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The page is increased before the query and is rolled back if the request fails.
        mPage++
        queryData()
    }

    override fun onPaySuccess() {
        super.onPaySuccess()

        val activity: IntrepidApplication = IntrepidApplication.getInstance()
        // If a RedAddActivity is still on the application's activity stack, this screen leaves the
        // success screen for that payment to it.
        for (i in 0 until activity.activityStack.size) {
            val cla = activity.activityStack[i]
            if (cla.localClassName.contains("RedAddActivity")) {
                // 不走第二个支付成功
                return
            }
        }
        // mMoney is still "0" when no top-up was paid from this screen's popup.
        if ("0" == mMoney) {
            return
        }
        // The success screen gets the paid amount with a ¥ prefix, and it uses request code 17 so
        // that its RESULT_OK reloads the list.
        startActivityForResult(Intent(this, PaySuccessActivity::class.java).putExtra("time", "¥$mMoney").putExtra("from", "1"), 17)
    }

    /**
     * Nothing is done beyond the base class handling, and mMoney keeps its last value.
     */
    override fun onPayCancel() {
        super.onPayCancel()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both screens started with request code 17 end up here. Only RESULT_OK triggers a reload,
        // through onRefresh, which resets the page to 1.
        if (17 == requestCode && Activity.RESULT_OK == resultCode) {
            onRefresh(findViewById<SmartRefreshLayout>(R.id.refresh_layout))
        }
    }
}
