/*
 * Runs the merchant card-purchase screen. It fetches store details and card packages from the
 * server, lists the stores, shows the packages in a three-column grid, and lets the user pick a
 * package or enter a custom card count, plus an optional fee, before paying. mMoney holds the card
 * cost without the fee. The package click handler, the custom-count watcher and the fee watcher
 * all share it, and each redraws tv_money as mMoney plus the fee. The pay button validates the
 * count and posts an order, and the order response goes to PayUtils. A reported payment success
 * opens PaySuccessActivity and finishes with RESULT_OK.
 */
package com.pribevia.work.merchant.override.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.text.Editable
import android.text.Html
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.lzy.okgo.OkGo
import com.pribevia.work.merchant.IntrepidApplication
import com.pribevia.work.merchant.R
import com.pribevia.work.merchant.override.adapter.CommonTextAdapter
import com.pribevia.work.merchant.override.adapter.ServicePackageAdapter
import com.pribevia.work.merchant.override.api.RequestHelper
import com.pribevia.work.merchant.override.api.ServerHelper
import com.pribevia.work.merchant.override.api.bean.origin.KeyValueBean
import com.pribevia.work.merchant.override.api.bean.origin.PackageBean
import com.pribevia.work.merchant.override.api.bean.resp.GenerateOrderRespBean
import com.pribevia.work.merchant.override.api.bean.resp.OpenVIPRespBean
import com.pribevia.work.merchant.override.api.bean.wrapper.OpenVIPDataBean
import com.pribevia.work.merchant.override.base.BPayActivity
import com.pribevia.work.merchant.override.callback.Callback
import com.pribevia.work.merchant.override.helper.Log
import com.pribevia.work.merchant.override.helper.MoneyTextWatcher
import com.pribevia.work.merchant.override.helper.NetworkHelper
import com.pribevia.work.merchant.override.helper.PayUtils
import com.pribevia.work.merchant.override.helper.ResourcesHelper
import com.pribevia.work.merchant.override.helper.StatusHandler
import com.pribevia.work.merchant.override.helper.StringHelper
import com.pribevia.work.merchant.override.helper.ViewHelper
import com.pribevia.work.merchant.override.widget.MultipleTitleBar

import java.math.BigDecimal

class OpenVIPActivity : BPayActivity() {

    /**
     * Store key/value rows shown in rv_info. While this list is empty, onConnected and
     * onValidState query the server again.
     */
    private val mStores: MutableList<KeyValueBean> = mutableListOf()
    /**
     * Packages shown in the grid. state 1 marks the selected one and all others are 0. The last
     * entry is the custom-count option.
     */
    private val mPackages: MutableList<PackageBean> = mutableListOf()

    /**
     * Minimum custom count, and the step the count must be a multiple of. updateToPage replaces
     * these defaults with the server card data.
     */
    private var mMin = 1000
    private var mMultiple = 100

    /**
     * Card price as an integer, set by truncating card.price, so 5.9 becomes 5. MyTextWatch
     * multiplies it by the count.
     */
    private var mPriceInt = 5
    private var mGive = "0.1"
    /**
     * Gift ratio. MyTextWatch sets the gift count to the count times this value, truncated.
     */
    private var mGiveFloat = 0.1f

    private lateinit var mPrice: String
    /**
     * Cost of the cards alone, without the fee from et_fee. Every total shown in tv_money adds the
     * fee to this value.
     */
    private var mMoney: Double = 0.0

    private lateinit var mOneAdapter: CommonTextAdapter
    private lateinit var mTwoAdapter: ServicePackageAdapter

    /**
     * Attached to et_count only while the custom package is selected. It is created in
     * updateToPage.
     */
    private lateinit var myTextWatch: MyTextWatch

    /**
     * Set only in onPaySuccess, so that finish reports RESULT_OK.
     */
    private var mState = false

    override fun getContentViewId(): Int {
        // Works together with the status-bar-based padding that initData applies to the root
        // container.
        setStatusColor(Color.TRANSPARENT)
        return R.layout.activity_open_vip
    }

    override fun initData() {
        // The padding is 0.75 of the status bar height, truncated by toInt; for example, 80 px
        // gives 60 px.
        ViewHelper.setPadding(findViewById<LinearLayout>(R.id.root_container), (ViewHelper.getStatusHeight() * 0.75F).toInt())
        findViewById<MultipleTitleBar>(R.id.mtb_title)
            .setLeftImage(R.mipmap.icon_left)
            .setTitle("商家购卡", ResourcesHelper.getDimension(R.dimen.sp_17), Color.parseColor("#333333"))
        // et_fee gets two watchers: this MoneyTextWatcher, added first, and the total-updating
        // watcher added further down.
        findViewById<AppCompatEditText>(R.id.et_fee)
            .addTextChangedListener(MoneyTextWatcher(findViewById<AppCompatEditText>(R.id.et_fee)))
        findViewById<RecyclerView>(R.id.rv_info).layoutManager = LinearLayoutManager(mContext)
        mOneAdapter = CommonTextAdapter(R.layout.item_common_text, mStores)
        findViewById<RecyclerView>(R.id.rv_info).adapter = mOneAdapter
        mTwoAdapter = ServicePackageAdapter(R.layout.item_service_package, mPackages)
        findViewById<RecyclerView>(R.id.rv_data).layoutManager = GridLayoutManager(mContext, 3)
        findViewById<RecyclerView>(R.id.rv_data).adapter = mTwoAdapter
        // Marks only the clicked package as selected and redraws the grid, then either opens
        // custom entry or copies the preset values.
        mTwoAdapter.setOnItemClickListener { _, _, i ->
            try {
                mPackages.forEach { it.state = 0 }
                val mPackage = mPackages[i]
                mPackage.state = 1
                mTwoAdapter.notifyDataSetChanged()
                // The last package is the custom option. The count is cleared and made editable,
                // and MyTextWatch is attached so typing recomputes mMoney. The total falls back to
                // the fee alone until a valid count is typed.
                if (i == mPackages.size - 1) {
                    findViewById<EditText>(R.id.et_count_gift).setText("")
                    findViewById<EditText>(R.id.et_count).setText("")
                    findViewById<EditText>(R.id.et_count).isEnabled = true
                    findViewById<EditText>(R.id.et_count).requestFocusFromTouch()
                    findViewById<EditText>(R.id.et_count).addTextChangedListener(myTextWatch)
                    mMoney = 0.0
                    val fee = findViewById<AppCompatEditText>(R.id.et_fee).text.toString()
                    if (!TextUtils.isEmpty(fee)) {
                        findViewById<TextView>(R.id.tv_money).text =
                            Html.fromHtml("<font><small>¥</small>${mMoney + fee.toDouble()}</font>")
                    } else {
                        findViewById<TextView>(R.id.tv_money).text = Html.fromHtml("<font><small>¥</small>0</font>")
                    }
                } else {
                    // The watcher is removed before et_count is filled with the package number, so
                    // setText does not run MyTextWatch and overwrite mMoney with count times
                    // price.
                    findViewById<EditText>(R.id.et_count).removeTextChangedListener(myTextWatch)
                    // Clearing the fee runs the fee watcher, which still sees the old mMoney. The
                    // package amount set just after replaces that total.
                    findViewById<AppCompatEditText>(R.id.et_fee).setText("")
                    findViewById<EditText>(R.id.et_count).isEnabled = false
                    findViewById<EditText>(R.id.et_count).setText(mPackage.number)
                    findViewById<EditText>(R.id.et_count_gift).setText(mPackage.give)
                    findViewById<TextView>(R.id.tv_money).text = Html.fromHtml("<font><small>¥</small>${mPackage.money}</font>")
                    mMoney = mPackage.money.toDouble()
                }
            } catch (t: Throwable) {
                Log.e(t)
            }
        }
        findViewById<AppCompatEditText>(R.id.et_fee).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val str = s?.toString()
                // An empty fee or a lone dot shows mMoney alone. Otherwise the sum uses BigDecimal
                // and is cut to two decimals without rounding; for example, mMoney 5000.0 plus fee
                // 12.345 shows 5012.34.
                if (!TextUtils.isEmpty(str) && str != ".") {
                    val currentFee = str?.toDouble()
                    currentFee?.let {
                        findViewById<TextView>(R.id.tv_money).text =
                            Html.fromHtml("<font><small>¥</small>${BigDecimal.valueOf(mMoney).add(BigDecimal.valueOf(it)).setScale(2, BigDecimal.ROUND_DOWN).toPlainString()}</font>")
                    }
                } else {
                    findViewById<TextView>(R.id.tv_money).text = Html.fromHtml("<font><small>¥</small>$mMoney</font>")
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        })
        // The count must not be empty. The minimum and multiple rules apply only when the custom
        // (last) package is selected, since preset counts come from the package data. With min
        // 1000 and multiple 100, 900 fails the minimum and 1050 fails the multiple check, while
        // 1100 passes.
        findViewById<Button>(R.id.btn_pay).setOnClickListener {
            val num = findViewById<EditText>(R.id.et_count)?.text?.toString()
            if (TextUtils.isEmpty(num)) {
                showToast("请选择服务套餐或输入购买张数")
                return@setOnClickListener
            }
            if (mPackages[mPackages.size - 1].state == 1) {
                // 自定义
                num?.toInt()?.let {
                    if (it < mMin) {
                        showToast("购买张数至少${mMin}张")
                        return@setOnClickListener
                    }
                    if (it % mMultiple != 0) {
                        showToast("购买张数请设置为${mMultiple}的倍数")
                        return@setOnClickListener
                    }
                }
            }
            // The fee is sent exactly as typed and may be empty.
            postData(num, findViewById<AppCompatEditText>(R.id.et_fee)?.text?.toString())
        }
        queryData()
    }

    /**
     * Returns the negation of the base class check.
     */
    override fun inspect(): Boolean {
        return !super.inspect()
    }

    /**
     * When the connection returns and no stores have loaded yet, the screen queries again. The
     * base result is passed through unchanged.
     */
    override fun onConnected(type: Int): Int {
        try {
            if (mStores.isEmpty()) {
                queryData()
            }
        } catch (t: Throwable) {
            Log.e(t)
        }
        return super.onConnected(type)
    }

    /**
     * Uses the same reload rule as onConnected, triggered when the base class reports a valid
     * state.
     */
    override fun <T> onValidState(value: T): Int {
        try {
            if (mStores.isEmpty()) {
                queryData()
            }
        } catch (t: Throwable) {
            Log.e(t)
        }
        return super.onValidState(value)
    }

    /**
     * RESULT_OK is set only after a payment success; otherwise the caller gets the default result.
     */
    override fun finish() {
        try {
            if (mState) {
                setResult(Activity.RESULT_OK)
            }
        } catch (t: Throwable) {
            Log.e(t)
        }
        super.finish()
    }

    /**
     * Chooses the path by response type. OpenVIPDataBean rebuilds the lists and card settings,
     * GenerateOrderRespBean starts payment, and anything else is only logged. Any exception is
     * logged and stops the update at that point.
     */
    private fun <T : Any> updateToPage(value: T?) {
        try {
            when (value) {
                is OpenVIPDataBean -> {
                    value.build()
                    mStores.clear()
                    value.stores?.let { mStores.addAll(it) }
                    mPackages.clear()
                    value.card?.let { card ->
                        mMin = card.min
                        mGive = card.give
                        mGiveFloat = card.give.toFloat()
                        mPrice = card.price
                        mPriceInt = card.price.toDouble().toInt()
                        mMultiple = card.multiple
                        card.packages?.let {
                            mPackages.addAll(it)
                            // The third package (index 2) is preselected, and its count, gift and
                            // money become the initial display and mMoney.
                            mPackages[2].state = 1
                            findViewById<EditText>(R.id.et_count).setText(mPackages[2].number)
                            findViewById<EditText>(R.id.et_count_gift).setText(mPackages[2].give)
                            findViewById<TextView>(R.id.tv_money).text =
                                Html.fromHtml("<font><small>¥</small>${mPackages[2].money}</font>")
                            mMoney = mPackages[2].money.toDouble()
                        }
                    }
                    mOneAdapter.notifyDataSetChanged()
                    mTwoAdapter.notifyDataSetChanged()
                    // The watcher is created after the card settings are stored. The grid is
                    // filled in this same call, so no package can be clicked before the watcher
                    // exists.
                    myTextWatch = MyTextWatch()
                    findViewById<EditText>(R.id.et_count).hint = "请输入购买张数(不低于${mMin}张)"
                    // A state of 50 greys out the pay button and disables it.
                    if (value.state == 50) {
                        findViewById<Button>(R.id.btn_pay).text = "暂无购卡权限"
                        findViewById<Button>(R.id.btn_pay).setBackgroundResource(R.drawable.shape_solid_grey_big_10)
                        findViewById<Button>(R.id.btn_pay).isClickable = false
                        findViewById<Button>(R.id.btn_pay).isEnabled = false
                    }
                }
                is GenerateOrderRespBean -> {
                    try {
                        // postData already checked statusCodeHandler, and it is checked again
                        // here. Only when it returns false is the order serialized with Gson and
                        // passed to PayUtils.
                        if (!StatusHandler.statusCodeHandler(mContext, value)) {
                            PayUtils.getInstance(mContext).pay<Any>(value.toJson(Gson()))
                        }
                    } catch (e: Throwable) {
                        Log.e(e.toString())
                    }
                }
                else -> {
                    Log.e(value)
                }
            }
        } catch (t: Throwable) {
            Log.e(t)
        }
    }

    /**
     * The displayed total text goes to PaySuccessActivity under the extra "time", with "from" set
     * to "1". mState is set before finish so that finish reports RESULT_OK.
     */
    override fun onPaySuccess() {
        super.onPaySuccess()
        startActivityForResult(Intent(this, PaySuccessActivity::class.java)
            .putExtra("time", findViewById<TextView>(R.id.tv_money).text.toString())
            .putExtra("from", "1"), 0x11)
        mState = true
        finish()
    }


    override fun onPayCancel() {
        super.onPayCancel()
    }

    /**
     * 查询
     */
    private fun queryData() {
        // Without a connection, only a toast is shown. With a connection, a loading dialog stays
        // up until the request succeeds or fails, and every path dismisses it. Data is applied
        // only when StatusHandler.statusCodeHandler returns false.
        try {
            if (!NetworkHelper.hasConnected()) {
                showToast(StringHelper.getNetworkString())
                dismissDialog()
            } else {
                showsDialog<Any>()
                val app = IntrepidApplication.getInstance()
                // uid is sent both as uid and as userIdBuss, and the request is tagged with
                // mContext.
                RequestHelper.execute(
                    OkGo.post<OpenVIPRespBean>(ServerHelper.buildServer("/HuiLife_Api/MerchantSide/UnionCard/StoreCard.php"))
                        .tag(mContext)
                        .params("id", app.id)
                        .params("pid", app.pid)
                        .params("uid", app.uid)
                        .params("userIdBuss", app.uid)
                        .params("token", app.token),
                    object : Callback<OpenVIPRespBean, Throwable> {
                        override fun onSuccessful(value: OpenVIPRespBean?) {
                            try {
                                if (!StatusHandler.statusCodeHandler(mContext, value)) {
                                    updateToPage(value?.data)
                                }
                            } catch (t: Throwable) {
                                Log.e(t)
                            }
                            dismissDialog()
                        }

                        override fun onFailure(t: Throwable?) {
                            showToast(StringHelper.getNetworkString())
                            Log.e(t)
                            dismissDialog()
                        }
                    })
            }
        } catch (t: Throwable) {
            showToast(StringHelper.getNetworkString())
            dismissDialog()
            Log.e(t)
        }

    }

    /**
     * 提交购卡订单
     */
    private fun postData(number: String?, charge: String?) {
        // Follows the same flow as queryData, with num and charge added. A successful response
        // goes to updateToPage, which starts the payment.
        try {
            if (!NetworkHelper.hasConnected()) {
                showToast(StringHelper.getNetworkString())
                dismissDialog()
            } else {
                showsDialog<Any>()
                val app = IntrepidApplication.getInstance()
                RequestHelper.execute(
                    OkGo.post<GenerateOrderRespBean>(ServerHelper.buildServer("/HuiLife_Api/MerchantSide/UnionCard/StoreCardBuy.php"))
                        .tag(mContext)
                        .params("id", app.id)
                        .params("pid", app.pid)
                        .params("uid", app.uid)
                        .params("userIdBuss", app.uid)
                        .params("token", app.token)
                        .params("num", number)
                        .params("charge", charge),
                    object : Callback<GenerateOrderRespBean, Throwable> {
                        override fun onSuccessful(value: GenerateOrderRespBean?) {
                            try {
                                if (!StatusHandler.statusCodeHandler(mContext, value)) {
                                    updateToPage(value)
                                }
                            } catch (t: Throwable) {
                                Log.e(t)
                            }
                            dismissDialog()
                        }

                        override fun onFailure(t: Throwable?) {
                            showToast(StringHelper.getNetworkString())
                            Log.e(t)
                            dismissDialog()
                        }
                    })
            }
        } catch (t: Throwable) {
            showToast(StringHelper.getNetworkString())
            dismissDialog()
            Log.e(t)
        }
    }

    /**
     * Recomputes the custom order in onTextChanged. A count below mMin or not a multiple of
     * mMultiple leaves mMoney, the gift and the total unchanged; only a valid count updates them.
     */
    inner class MyTextWatch : TextWatcher {

        override fun afterTextChanged(s: Editable?) {}

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            val numStr = s?.toString()
            if (!TextUtils.isEmpty(numStr)) {
                // toIntOrNull gives null for input that is not a plain integer or that overflows
                // Int, and such input is ignored.
                val currentValue = numStr?.toIntOrNull()
                currentValue?.let {
                    if (it >= mMin && it % mMultiple == 0) {
                        // Custom price is count times the integer card price, e.g. 1000 cards at
                        // price 5 gives 5000.0. mPriceInt is card.price truncated to an integer, so
                        // a fractional price is truncated.
                        mMoney = (it * mPriceInt).toDouble()
                        // The gift count is the count times mGiveFloat, truncated; for example,
                        // 1500 at 0.1 gives 150.
                        findViewById<EditText>(R.id.et_count_gift).setText("${(it * mGiveFloat).toInt()}")
                        val feeStr = findViewById<AppCompatEditText>(R.id.et_fee).text.toString()
                        // This total is a plain double sum with no scale applied; for example,
                        // 5000.0 plus fee 20 shows 5020.0.
                        if (!TextUtils.isEmpty(feeStr) && feeStr != ".") {
                            findViewById<TextView>(R.id.tv_money).text =
                                Html.fromHtml("<font><small>¥</small>${mMoney + feeStr.toDouble()}</font>")
                        } else {
                            findViewById<TextView>(R.id.tv_money).text = Html.fromHtml("<font><small>¥</small>${mMoney}</font>")
                        }
                    }
                }
            } else {
                // Clearing the count resets mMoney to zero, so the fee watcher and the total see
                // only the fee.
                findViewById<EditText>(R.id.et_count_gift).setText("")
                mMoney = 0.0
                val feeStr = findViewById<AppCompatEditText>(R.id.et_fee).text.toString()
                if (!TextUtils.isEmpty(feeStr) && feeStr != ".") {
                    findViewById<TextView>(R.id.tv_money).text =
                        Html.fromHtml("<font><small>¥</small>${mMoney + feeStr.toDouble()}</font>")
                } else {
                    findViewById<TextView>(R.id.tv_money).text = Html.fromHtml("<font><small>¥</small>0</font>")
                }
            }
        }
    }

}
