/*
 * Shows a refund confirmation screen for one order and posts the merchant's refund choices to the
 * server. The order id comes from the launching intent. After the layout is bound, queryData
 * fetches the goods, fee items, refund reasons and price, and updateToPage refills the three
 * backing lists that the adapters draw. Plus and minus clicks on goods rows and edits in the
 * deduction field both go through calcTotal, which rewrites the amount on the submit button.
 * Submitting needs a delivery-fee choice and a reason picked in the bottom popup; postData then
 * sends everything and, on success, finishes with RESULT_OK.
 */
package com.pribevia.work.merchant.override.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.lzy.okgo.OkGo
import com.pribevia.work.merchant.IntrepidApplication
import com.pribevia.work.merchant.R
import com.pribevia.work.merchant.override.adapter.TakeRefundOneAdapter
import com.pribevia.work.merchant.override.adapter.TakeRefundReasonAdapter
import com.pribevia.work.merchant.override.adapter.TakeRefundTwoAdapter
import com.pribevia.work.merchant.override.api.RequestHelper
import com.pribevia.work.merchant.override.api.ServerHelper
import com.pribevia.work.merchant.override.api.bean.base.BaseRespBean
import com.pribevia.work.merchant.override.api.bean.origin.KeyValueBean
import com.pribevia.work.merchant.override.api.bean.origin.RefundGoodsBean
import com.pribevia.work.merchant.override.api.bean.resp.TakeRefundRespBean
import com.pribevia.work.merchant.override.api.bean.wrapper.TakeRefundDataBean
import com.pribevia.work.merchant.override.base.BaseActivity
import com.pribevia.work.merchant.override.callback.Callback
import com.pribevia.work.merchant.override.callback.OnItemListener
import com.pribevia.work.merchant.override.handler.StringHandler
import com.pribevia.work.merchant.override.helper.IntentHelper
import com.pribevia.work.merchant.override.helper.Log
import com.pribevia.work.merchant.override.helper.MoneyTextWatcher
import com.pribevia.work.merchant.override.helper.NetworkHelper
import com.pribevia.work.merchant.override.helper.NumberHelper
import com.pribevia.work.merchant.override.helper.ResourcesHelper
import com.pribevia.work.merchant.override.helper.StatusHandler
import com.pribevia.work.merchant.override.helper.StringHelper
import com.pribevia.work.merchant.override.helper.ViewHelper
import com.pribevia.work.merchant.override.widget.LoadingDialog
import com.pribevia.work.merchant.override.widget.MultipleTitleBar
import java.math.BigDecimal

/**
 * Refund screen controller; it is its own click listener for the two fee toggles, the reason field
 * and both submit buttons, all routed through onClick.
 */
@Suppress("NestedLambdaShadowedImplicitParameter")
class TakeRefundActivity : BaseActivity(), View.OnClickListener {
    /**
     * Goods rows for rv_one: the row clicks change each entry's number and red, Gson serializes
     * the whole list on submit, and its emptiness decides both reloading and whether the empty tip
     * shows.
     */
    private val mGoods = ArrayList<RefundGoodsBean>()
    /**
     * Fee items for rv_two; updateToPage refills them and nothing here edits them.
     */
    private val mExpenses = ArrayList<KeyValueBean>()
    /**
     * Refund reasons for the popup; a pick sets state to 1 on the chosen entry after resetting
     * every entry to 0.
     */
    private val mReasons = ArrayList<KeyValueBean>()
    private lateinit var mOneAdapter: TakeRefundOneAdapter
    private lateinit var mTwoAdapter: TakeRefundTwoAdapter
    private lateinit var mReasonAdapter: TakeRefundReasonAdapter
    /**
     * Upper bound for the deduction field, assigned in updateToPage from the server price or
     * "0.00" when that price is null.
     */
    private lateinit var mMaxMoney: String
    /**
     * Set to true only in postData's success path, so that finish can report RESULT_OK to the
     * caller.
     */
    private var mState: Boolean = false
    /**
     * Order id sent as the "order" parameter on both requests and shown in tv_order.
     */
    private lateinit var mOrder: String

    /**
     * Returns the inverse of whatever the base class reports.
     */
    override fun getCancelable(): Boolean {
        return !super.getCancelable()
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_take_refund
    }

    @SuppressLint("SetTextI18n")
    override fun initSetting() {
        try {
            super.initSetting()
            setStatusColor(0)
            // When the id is empty a toast is shown and finish is called, but finish does not stop
            // this method, so the assignment below still runs.
            val order = IntentHelper.getValue(intent, "id")
            if (StringHandler.isEmpty(order)) {
                showToast("请检查订单号")
                finish()
            }
            mOrder = order
        } catch (ees: Throwable) {
            Log.e(ees)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initData() {
        val rootContainer = findViewById<RelativeLayout>(R.id.root_container)
        // Top padding is three quarters of the status bar height; for example, a 96 px status bar
        // gives 72 px.
        val padding = (0.75f * ViewHelper.getStatusHeight()).toInt()
        ViewHelper.setPadding(rootContainer, padding)

        findViewById<MultipleTitleBar>(R.id.mtb_title).setLeftImage(R.mipmap.icon_left).setTitle(
            "退款确认",
            ResourcesHelper.getDimension(R.dimen.sp_17),
            Color.parseColor("#333333")
        ).setRightThreeInvisibleImage()
        // MoneyTextWatcher goes on the same field that gets the range-limiting watcher further
        // down.
        findViewById<AppCompatEditText>(R.id.et_money).addTextChangedListener(
            MoneyTextWatcher(
                findViewById(
                    R.id.et_money
                )
            )
        )
        findViewById<AppCompatTextView>(R.id.tv_order).text = "订单单号：$mOrder"

        findViewById<RecyclerView>(R.id.rv_one).also {
            it.isNestedScrollingEnabled = false
            it.layoutManager = LinearLayoutManager(mContext)
            // apply stores the adapter in mOneAdapter before setOnItemListener is called, and the
            // RecyclerView gets whatever setOnItemListener returns.
            it.adapter = TakeRefundOneAdapter(mContext, mGoods).apply {
                mOneAdapter = this
            }.setOnItemListener(object : OnItemListener.SimpleOnItemListener() {
                override fun onItemClick(view: View?, position: Int) {
                    try {
                        super.onItemClick(view, position)
                        // Example: a row with total 3 and number 3 gets the maximum toast on plus,
                        // while minus makes number 2 and red = 2 × price, so a price of 12.50
                        // gives "25.00". The row is then redrawn and the button total
                        // recalculated.
                        val bean = mGoods[position]
                        when (view?.id) {
                            R.id.tv_reduce -> {
                                // These two guards keep number within 0..total, so red never goes
                                // negative or above total × price.
                                if (0 >= bean.number) {
                                    showToast("最小为零")
                                } else {
                                    bean.number--
                                    bean.red = calc(bean.number, bean.price)
                                    mOneAdapter.notifyItemChanged(position)
                                    calcTotal()
                                }
                            }
                            R.id.tv_plus -> {
                                if (bean.number >= bean.total) {
                                    showToast("最大为商品总数")
                                } else {
                                    bean.number++
                                    bean.red = calc(bean.number, bean.price)
                                    mOneAdapter.notifyItemChanged(position)
                                    calcTotal()
                                }
                            }
                            else -> Log.e(bean)
                        }
                    } catch (ees: Throwable) {
                        Log.e(ees)
                    }
                }
            })
        }

        findViewById<RecyclerView>(R.id.rv_two).also {
            it.isNestedScrollingEnabled = false
            it.layoutManager = LinearLayoutManager(mContext)
            it.adapter = TakeRefundTwoAdapter(mContext, mExpenses).apply { mTwoAdapter = this }
        }
        // Built once here, but attached to a list only inside the popup that showReasons creates
        // on each open.
        mReasonAdapter = TakeRefundReasonAdapter(mContext, mReasons)

        // Caps the deduction at mMaxMoney: typing 120 when the maximum is 100.00 replaces the text
        // with 100.00. Editing the Editable inside afterTextChanged fires this watcher again, but
        // the new text equals the maximum, so the second pass changes nothing and the loop ends.
        // calcTotal runs on every edit.
        findViewById<AppCompatEditText>(R.id.et_money).addTextChangedListener(object :
            TextWatcher {
            @SuppressLint("SetTextI18n")
            override fun afterTextChanged(s: Editable?) {
                try {
                    if (NumberHelper.getDoubleRN(s.toString()) > NumberHelper.getDoubleRN(mMaxMoney)) {
                        s?.delete(0, s.length ?: 0)
                        s?.append(mMaxMoney)
                    }
                    calcTotal()
                } catch (ees: Throwable) {
                    Log.e(ees)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // tv_type and tv_submit both submit; they differ only in the type parameter worked out in
        // onClick.
        arrayOf(
            findViewById<AppCompatTextView>(R.id.tv_type),
            findViewById<AppCompatTextView>(R.id.tv_one),
            findViewById<AppCompatTextView>(R.id.tv_two),
            findViewById<AppCompatTextView>(R.id.tv_reason),
            findViewById<AppCompatTextView>(R.id.tv_submit)
        ).forEach { it.setOnClickListener(this) }

        queryData()
    }

    override fun onClick(v: View?) {
        try {
            when (v?.id) {
                R.id.tv_one, R.id.tv_two -> {
                    // tv_one and tv_two act as a two-way toggle: after either is clicked exactly
                    // one is selected, and the clicked one wins.
                    val selected = v == findViewById<AppCompatTextView>(R.id.tv_two)
                    findViewById<AppCompatTextView>(R.id.tv_one).isSelected = !selected
                    findViewById<AppCompatTextView>(R.id.tv_two).isSelected = selected
                }
                R.id.tv_reason -> {
                    showReasons()
                }
                R.id.tv_submit, R.id.tv_type -> {
                    // If neither toggle is selected, no fee choice has been made, so submission
                    // stops with a toast.
                    if (!findViewById<AppCompatTextView>(R.id.tv_one).isSelected && !findViewById<AppCompatTextView>(
                            R.id.tv_two
                        ).isSelected
                    ) {
                        showToast("请选择顾客配送费")
                        return
                    }

                    // The reason text stays empty until a pick in the popup sets it, which makes
                    // this the check that a reason was chosen.
                    val reason = findViewById<AppCompatTextView>(R.id.tv_reason)?.text ?: ""
                    if (reason.isEmpty()) {
                        showToast("请选择退款原因")
                        return
                    }
                    val goods = Gson().toJson(mGoods)
                    // type is "0" for tv_type and "1" for tv_submit, and ex is "0" when tv_one is
                    // selected, else "1". rid is the reason id that showReasons stored as the hint
                    // of tv_reason, not the visible text.
                    val type = if (v == findViewById<AppCompatTextView>(R.id.tv_type)) "0" else "1"
                    val rid = findViewById<AppCompatTextView>(R.id.tv_reason)?.hint?.toString() ?: ""
                    val de = findViewById<AppCompatEditText>(R.id.et_money)?.text?.toString() ?: ""
                    val ex = if (findViewById<AppCompatTextView>(R.id.tv_one).isSelected) "0" else "1"
                    postData(type, ex, de, rid, goods)
                }
                else -> Log.e("${v?.id} -> " + v)
            }
        } catch (ees: Throwable) {
            Log.e(ees)
        }
    }

    /**
     * Returns the inverse of the base class result.
     */
    override fun inspect(): Boolean {
        return !super.inspect()
    }

    /**
     * When connectivity returns and nothing is loaded yet, the query is retried; a screen that
     * already has goods is not reloaded, so counts already edited are kept.
     */
    override fun onConnected(type: Int): Int {
        try {
            if (mGoods.isEmpty()) queryData()
        } catch (ees: Throwable) {
            Log.e(ees)
        }
        return super.onConnected(type)
    }

    /**
     * Uses the same guard as onConnected: data is reloaded only while mGoods is empty.
     */
    override fun <T : Any?> onValidState(value: T): Int {
        try {
            if (mGoods.isEmpty()) queryData()
        } catch (ees: Throwable) {
            Log.e(ees)
        }
        return super.onValidState(value)
    }

    /**
     * Every request path ends in dismissDialog, so refreshing the empty state here updates the tip
     * after each load attempt, whether it succeeded or failed.
     */
    override fun dismissDialog(): LoadingDialog {
        finishRefreshHandler()
        return super.dismissDialog()
    }

    /**
     * mState is true only after an accepted submit, so closing any other way leaves the result
     * unset.
     */
    override fun finish() {
        try {
            if (mState) setResult(Activity.RESULT_OK)
        } catch (ees: Throwable) {
            Log.e(ees)
        }
        super.finish()
    }

    // Refund amount is the goods total minus the entered deduction
    private fun calcTotal() {
        // money stays 0.0 and serves as the threshold, so a total of zero or less shows the label
        // without an amount. Example: reds 20.00 and 15.50 with deduction 5 give 30.5, shown as
        // ¥30.50; a deduction of 40 gives -4.5 and the label only.
        var money = 0.0
        var price = 0.00
        try {
            // Summing and subtracting share one try, so if either throws, price keeps whatever was
            // added up to that point and the label is still written below.
            mGoods.forEach { price += NumberHelper.getDoubleRN(it.red) }
            price -= NumberHelper.getDoubleRN(findViewById<AppCompatEditText>(R.id.et_money)?.text)
        } catch (ees: Throwable) {
            Log.e(ees)
        }

        try {
            findViewById<AppCompatTextView>(R.id.tv_submit)?.text =
                "确认退款" + if (money >= price) "" else " ¥" + price.format()
        } catch (ees: Throwable) {
            Log.e(ees)
        }
    }

    /**
     * Multiplies through the string forms in BigDecimal; for example, 3 and "12.345" give 37.035,
     * which format turns into "37.04". Input that cannot be parsed yields "0.00".
     */
    private fun <A : Any?, B : Any?> calc(a: A, b: B): String {
        return try {
            (BigDecimal(a.toString()) * BigDecimal(b.toString())).format()
        } catch (ees: Throwable) {
            Log.e(ees);
            "0.00"
        }
    }

    /**
     * ROUND_UP rounds away from zero at two decimals, so 30.501 becomes "30.51" and -1.231 becomes
     * "-1.24". toPlainString keeps the result out of exponent notation, and any failure yields
     * "0.00".
     */
    private fun <T : Any?> T.format(): String {
        return try {
            val p = if (this is BigDecimal) this else BigDecimal(this.toString())
            p.setScale(2, BigDecimal.ROUND_UP).toPlainString()
        } catch (ees: Throwable) {
            Log.e(ees)
            "0.00"
        }
    }

    private fun finishRefreshHandler() {
        try {
            // The tip text depends on hasConnected. After that, exactly one of the tip and the
            // scroll container is visible, depending on whether mGoods is empty.
            if (hasConnected()) findViewById<AppCompatTextView>(R.id.tv_tips).text = "暂无记录"
            else findViewById<AppCompatTextView>(R.id.tv_tips).text = "数据都去外星球了..."
            val less = mGoods.isEmpty()
            ViewHelper.setVisibility(findViewById<AppCompatTextView>(R.id.tv_tips), less)
            ViewHelper.setVisibility(findViewById<NestedScrollView>(R.id.nsv_container), !less)
        } catch (ees: Throwable) {
            Log.e(ees)
        }
    }

    private fun showReasons() {
        try {
            // A fresh popup is built on each open. The overridden show and dismiss keep the
            // mask_container dim layer in step with it, so every dismissal path (a pick, the back
            // key or an outside touch) hides the mask as well.
            val contentView = View.inflate(mContext, R.layout.window_take_reasons, null)
            val window =
                object : PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) {
                    override fun showAtLocation(parent: View?, gravity: Int, x: Int, y: Int) {
                        try {
                            this@TakeRefundActivity.findViewById<View>(R.id.mask_container)?.visibility =
                                View.VISIBLE
                        } catch (ees: Throwable) {
                            Log.e(ees)
                        }
                        super.showAtLocation(parent, gravity, x, y)
                    }

                    override fun dismiss() {
                        try {
                            this@TakeRefundActivity.findViewById<View>(R.id.mask_container)?.visibility =
                                View.GONE
                        } catch (ees: Throwable) {
                            Log.e(ees)
                        }
                        super.dismiss()
                    }
                }

            contentView.findViewById<RecyclerView>(R.id.rv_reason).also {
                val space = ResourcesHelper.getDimension(R.dimen.dp_13).toInt()
                it.setPadding(it.paddingLeft, space, it.paddingRight, space)
                it.isNestedScrollingEnabled = false
                it.layoutManager = LinearLayoutManager(mContext)
                // The shared reason adapter gets a listener bound to this popup instance, so a
                // pick dismisses the window that is actually open.
                it.adapter = mReasonAdapter.setOnItemListener(object :
                    OnItemListener.SimpleOnItemListener() {
                    override fun onItemClick(view: View, position: Int) {
                        try {
                            window.dismiss()
                            // Every reason's state is reset before the chosen bean is marked 1
                            // below, which leaves exactly one reason marked after each pick.
                            mReasons.forEach { it.state = 0 }
                            super.onItemClick(view, position)
                            val bean = mReasons[position]
                            findViewById<AppCompatTextView>(R.id.tv_reason)?.also {
                                // The visible text is the reason key, while the hint carries its
                                // id for submission; the bean itself is also kept as a view tag.
                                it.setTag(R.id.tag_key, bean)
                                it.text = bean.key
                                it.hint = bean.id
                                bean.state = 1
                            }
                        } catch (ees: Throwable) {
                            Log.e(ees)
                        }
                    }
                })
            }

            // The back key dismisses the open popup and consumes the event; returning false in
            // every other case lets the key pass on.
            contentView.setOnKeyListener { _, keyCode, _ ->
                try {
                    if (KeyEvent.KEYCODE_BACK == keyCode && window.isShowing) {
                        window.dismiss()
                        return@setOnKeyListener true
                    }
                } catch (ees: Throwable) {
                    Log.e(ees)
                }
                false
            }

            // Focusable lets the popup take key events such as back. A background drawable
            // together with outside-touchable lets a touch outside close it. Turning clipping off
            // lets it extend past the screen bounds.
            window.isFocusable = true
            window.isClippingEnabled = false
            window.isOutsideTouchable = true
            window.setBackgroundDrawable(ColorDrawable(0x60000000))
            // Anchored at the bottom centre of the decor view and raised by the virtual navigation
            // bar height when a navigation bar is present.
            window.showAtLocation(
                mContext.window.decorView,
                Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL,
                0,
                if (!ViewHelper.hasNavigationBar()) 0 else ViewHelper.getVirtualHeight()
            )
        } catch (ees: Throwable) {
            Log.e(ees)
        }
    }

    /**
     * Acts only on a TakeRefundDataBean and logs any other value. build() runs before the lists
     * are read. Each list is cleared even when its field in the response is null, so stale rows
     * never survive a reload.
     */
    private fun <T : Any?> updateToPage(value: T) {
        try {
            if (value is TakeRefundDataBean) {
                value.build()
                mGoods.also {
                    it.clear()
                    value.goods?.let { v -> it.addAll(v) }
                }
                mExpenses.also {
                    it.clear()
                    value.expenses?.let { v -> it.addAll(v) }
                }
                mReasons.also {
                    it.clear()
                    value.reasons?.let { v -> it.addAll(v) }
                }
                mOneAdapter.notifyDataSetChanged()
                mTwoAdapter.notifyDataSetChanged()
                // Shows the server price on the button, or the bare label when the price is null
                // or empty.
                value.price.let { price ->
                    findViewById<AppCompatTextView>(R.id.tv_submit)?.text =
                        "确认退款" + if (price.isNullOrEmpty()) "" else " ¥" + price.format()
                }
                // The same price becomes the ceiling that the et_money watcher enforces.
                mMaxMoney = value.price ?: "0.00"
            } else Log.e(value)
        } catch (ees: Throwable) {
            Log.e(ees)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun queryData() {
        try {
            // When offline, no request is sent, but dismissDialog still runs so the empty-state
            // tip is updated.
            if (!NetworkHelper.hasConnected()) {
                showToast(StringHelper.getNetworkString())
                dismissDialog()
                return
            }

            showsDialog<Any>()
            IntrepidApplication.getInstance().also { application ->
                RequestHelper.execute(
                    OkGo.post<TakeRefundRespBean>(ServerHelper.buildServer("/HuiLife_Api/MerchantSide/UnionCard/StoreCard.php"))
                        .tag(mContext)
                        .params("id", application.id)
                        .params("pid", application.pid)
                        .params("uid", application.uid)
                        .params("userIdBuss", application.uid)
                        .params("token", application.token)
                        .params("order", mOrder),
                    object : Callback<TakeRefundRespBean, Throwable> {
                        @SuppressLint("ShowToast")
                        override fun onSuccessful(value: TakeRefundRespBean?) {
                            try {
                                // The page is updated only when statusCodeHandler returns false;
                                // dismissDialog runs afterwards either way.
                                if (!StatusHandler.statusCodeHandler(mContext, value)) {
                                    updateToPage(value?.data)
                                }
                            } catch (ees: Throwable) {
                                Log.e(ees)
                            }
                            dismissDialog()
                        }

                        override fun onFailure(throwable: Throwable?) {
                            showToast(StringHelper.getNetworkString())
                            Log.e(throwable)
                            dismissDialog()
                        }
                    }
                )
            }
        } catch (ees: Throwable) {
            // An exception while building or sending the request ends in the same
            // toast-and-dismiss path as a network failure.
            showToast(StringHelper.getNetworkString())
            dismissDialog()
            Log.e(ees)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun postData(type: String, expenses: String, deduction: String, reason: String, json: String) {
        try {
            if (!NetworkHelper.hasConnected()) {
                showToast(StringHelper.getNetworkString())
                dismissDialog()
                return
            }

            showsDialog<Any>()
            IntrepidApplication.getInstance().also { application ->
                RequestHelper.execute(
                    OkGo.post<BaseRespBean>(ServerHelper.buildServer("/HuiLife_Api/MerchantSide/UnionCard/StoreCardBuy.php"))
                        .tag(mContext)
                        .params("id", application.id)
                        .params("pid", application.pid)
                        .params("uid", application.uid)
                        .params("token", application.token)
                        .params("deduction", deduction)
                        .params("expenses", expenses)
                        .params("reason", reason)
                        .params("order", mOrder)
                        .params("json", json)
                        .params("type", type),
                    object : Callback<BaseRespBean, Throwable> {
                        override fun onSuccessful(value: BaseRespBean?) {
                            try {
                                // On an accepted response, the server message is shown and mState
                                // is set before finish, so the caller receives RESULT_OK;
                                // dismissDialog still runs after.
                                if (!StatusHandler.statusCodeHandler(mContext, value)) {
                                    showToast(value?.msg)
                                    mState = true
                                    finish()
                                }
                            } catch (ees: Throwable) {
                                Log.e(ees)
                            }
                            dismissDialog()
                        }

                        override fun onFailure(throwable: Throwable?) {
                            showToast(StringHelper.getNetworkString())
                            Log.e(throwable)
                            dismissDialog()
                        }
                    }
                )
            }
        } catch (ees: Throwable) {
            showToast(StringHelper.getNetworkString())
            dismissDialog()
            Log.e(ees)
        }
    }
}
