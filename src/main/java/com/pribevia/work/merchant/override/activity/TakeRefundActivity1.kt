/*
 * Shows one order's refund request and sends the merchant's decision on it. initSetting reads the
 * order number from the intent. initData then wires the title bar, three lists and the click
 * handlers, and starts queryData. updateToPage fills the texts and the shared lists mImages,
 * mGoods and mExpenses that the adapters display. Every request path ends in dismissDialog, which
 * shows either the content or a tips message depending on whether mGoods has items. Agreeing or
 * refusing goes through postData, and a successful reply sets mState so that finish returns
 * RESULT_OK to the caller.
 */
package com.pribevia.work.merchant.override.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.lzy.okgo.OkGo
import com.pribevia.work.merchant.IntrepidApplication
import com.pribevia.work.merchant.R
import com.pribevia.work.merchant.override.adapter.TakeRefundOneAdapter1
import com.pribevia.work.merchant.override.adapter.TakeRefundTokenAdapter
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
import com.pribevia.work.merchant.override.helper.NetworkHelper
import com.pribevia.work.merchant.override.helper.ResourcesHelper
import com.pribevia.work.merchant.override.helper.StatusHandler
import com.pribevia.work.merchant.override.helper.StringHelper
import com.pribevia.work.merchant.override.helper.ViewHelper
import com.pribevia.work.merchant.override.widget.LoadingDialog
import com.pribevia.work.merchant.override.widget.MultipleTitleBar

import java.util.regex.Pattern

/**
 * One onClick, registered in initData, handles the phone icon, the state toggle and both decision
 * buttons.
 */
class TakeRefundActivity1 : BaseActivity(), View.OnClickListener {

    /**
     * Becomes true only after the server accepts a posted decision; finish reads it to decide
     * whether to report RESULT_OK.
     */
    private var mState: Boolean = false
    /**
     * The lateinit adapters are created in initData, and updateToPage calls notifyDataSetChanged
     * on them, so updateToPage must not run before initData.
     */
    private lateinit var mOneAdapter: TakeRefundOneAdapter1
    private lateinit var mTwoAdapter: TakeRefundTwoAdapter
    private lateinit var mTokenAdapter: TakeRefundTokenAdapter
    /**
     * These lists are handed by reference to the adapters in initData, so they are cleared and
     * refilled in place, never reassigned. mGoods also acts as the loaded flag checked by
     * onConnected, onValidState and finishRefreshHandler.
     */
    private val mGoods: MutableList<RefundGoodsBean> = mutableListOf()
    private val mExpenses: MutableList<KeyValueBean> = mutableListOf()
    private val mImages: MutableList<String> = mutableListOf()
    /**
     * Read from the intent extra "id" in initSetting and sent as the "order" parameter of both
     * requests.
     */
    private lateinit var mOrder: String

    /**
     * Returns the inverse of the base class's value.
     */
    override fun getCancelable(): Boolean {
        return !super.getCancelable()
    }

    override fun initSetting() {
        try {
            super.initSetting()
            setStatusColor(0)
            // An empty extra shows a toast asking to check the order number and calls finish.
            // mOrder still receives the empty value, because also returns it after the block runs.
            mOrder = IntentHelper.getValue(intent, "id").also {
                if (StringHandler.isEmpty(it)) {
                    showToast("请检查订单号")
                    finish()
                }
            }
        } catch (e: Throwable) {
            Log.e(e)
        }
    }

    override fun initData() {
        findViewById<RelativeLayout>(R.id.root_container)
            .apply {
                // Top padding is three quarters of the status bar height; a height of 80 gives 60.
                ViewHelper.setPadding(this, (ViewHelper.getStatusHeight() * 0.75f).toInt())
            }
        findViewById<MultipleTitleBar>(R.id.mtb_title)
            .setLeftImage(R.mipmap.icon_left)
            .setTitle(
                "退款确认",
                ResourcesHelper.getDimension(R.dimen.sp_17),
                Color.parseColor("#333333")
            )
            .setRightThreeInvisibleImage()
        // Horizontal strip of attached images, fed by mImages.
        findViewById<RecyclerView>(R.id.rv_token)
            .apply {
                // Nested scrolling is turned off for this list, as it is for the other two lists.
                isNestedScrollingEnabled = false
            }
            .apply {
                layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
            }
            .apply {
                // The adapter keeps mImages itself, which is why updateToPage refills that same
                // list.
                mTokenAdapter = TakeRefundTokenAdapter(mContext, mImages)
                adapter = mTokenAdapter
                    .setOnItemListener(object : OnItemListener.SimpleOnItemListener() {
                        override fun onItemClick(v: View?, position: Int) {
                            try {
                                // The clicked image is logged even when the preview fails
                                try {
                                    super.onItemClick(v, position)
                                    // Opens the previewer with the whole image list and the tapped
                                    // index.
                                    MultiplePreviewActivity.startActivity(
                                        mImages,
                                        position
                                    )
                                } catch (e: Throwable) {
                                    Log.e(e)
                                }
                                Log.e(mImages[position])
                            } catch (e: Throwable) {
                                Log.e(e)
                            }
                        }
                    })
            }
        findViewById<RecyclerView>(R.id.rv_token)
            .addItemDecoration(object : RecyclerView.ItemDecoration() {
                // Computed once, when the decoration is created.
                private val DP_6 =
                    ResourcesHelper.getDimension(R.dimen.dp_6).toInt()

                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    try {
                        super.getItemOffsets(outRect, view, parent, state)
                        val position = parent.getChildAdapterPosition(view)
                        // Only the last item gets no right gap. With 3 images, positions 0 and 1
                        // get DP_6 and position 2 gets 0. If the list is empty, size - 1 is -1,
                        // which equals RecyclerView.NO_POSITION.
                        outRect.right = when (mImages.size - 1) {
                            position -> {
                                0
                            }
                            else -> {
                                DP_6
                            }
                        }
                    } catch (e: Throwable) {
                        Log.e(e)
                    }
                }
            })
        // Goods list backed by mGoods; a tap only logs the item.
        findViewById<RecyclerView>(R.id.rv_one)
            .apply {
                isNestedScrollingEnabled = false
            }
            .apply {
                layoutManager = LinearLayoutManager(mContext)
            }
            .apply {
                mOneAdapter = TakeRefundOneAdapter1(mContext, mGoods)
                adapter = mOneAdapter
                    .setOnItemListener(object : OnItemListener.SimpleOnItemListener() {
                        override fun onItemClick(v: View?, position: Int) {
                            try {
                                super.onItemClick(v, position)
                                Log.e(mGoods[position])
                            } catch (e: Throwable) {
                                Log.e(e)
                            }
                        }
                    })
            }
        // Expense list backed by mExpenses; a tap only logs the entry.
        findViewById<RecyclerView>(R.id.rv_two)
            .apply {
                isNestedScrollingEnabled = false
            }
            .apply {
                layoutManager = LinearLayoutManager(mContext)
            }
            .apply {
                mTwoAdapter = TakeRefundTwoAdapter(mContext, mExpenses)
                adapter = mTwoAdapter
                    .setOnItemListener(object : OnItemListener.SimpleOnItemListener() {
                        override fun onItemClick(v: View?, position: Int) {
                            try {
                                super.onItemClick(v, position)
                                Log.e(mExpenses[position])
                            } catch (e: Throwable) {
                                Log.e(e)
                            }
                        }
                    })
            }
        // All four views send their clicks to onClick.
        with(
            arrayOf(
                findViewById<AppCompatImageView>(R.id.iv_phone),
                findViewById<AppCompatTextView>(R.id.tv_state),
                findViewById<AppCompatTextView>(R.id.tv_submit),
                findViewById<AppCompatTextView>(R.id.tv_ban_reason)
            )
        ) {
            forEach {
                it.setOnClickListener(this@TakeRefundActivity1)
            }
        }
        // The first load starts only after the adapters exist, because the response handler writes
        // into their lists.
        queryData()
    }

    override fun onClick(v: View?) {
        try {
            with(v?.id) {
                when (this) {
                    R.id.iv_phone -> {
                        // The number is the tag set in updateToPage. Before the data has loaded
                        // the tag is null, so a tap does nothing.
                        val number = v?.getTag(R.id.tag_key_number)
                        if (number != null) {
                            // ACTION_DIAL only opens the dialer with the number filled in; it does
                            // not place the call.
                            val intent = Intent(Intent.ACTION_DIAL)
                            val uri = Uri.parse("tel:$number")
                            mContext.startActivity(intent.setData(uri))
                            Log.e(String.format("%s -> %s", uri, number))
                        }
                    }
                    R.id.tv_state -> {
                        v?.run {
                            // The selected flag is the only place this choice is stored; the
                            // decision buttons read it back from the view.
                            isSelected = !isSelected
                        }
                    }
                    R.id.tv_submit -> {
                        // All goods are serialised into one JSON string and sent as the "json"
                        // parameter.
                        val data = Gson().toJson(mGoods)
                        val type = when (v) {
                            findViewById<AppCompatTextView>(R.id.tv_type) ->
                                "0"
                            else ->
                                "1"
                        }
                        // The reason is taken from the text of tv_reason, and falls back to an
                        // empty string.
                        val reason = findViewById<AppCompatTextView>(R.id.tv_reason)?.text?.toString() ?: ""
                        val deduction = findViewById<AppCompatEditText>(R.id.et_ban_reason)?.text?.toString() ?: ""
                        // A selected tv_state is sent as "0" and an unselected one as "1", in the
                        // "expenses" parameter of postData.
                        val status = findViewById<AppCompatTextView>(R.id.tv_state)
                        postData(
                            type,
                            when (status.isSelected) {
                                true ->
                                    "0"
                                else ->
                                    "1"
                            },
                            deduction,
                            reason,
                            data
                        )
                    }
                    // The refusal path needs text in et_ban_reason. An empty field only shows a
                    // toast asking for a refusal reason and posts nothing; otherwise the same
                    // parameters as the agree path are built and posted.
                    R.id.tv_ban_reason -> {
                        // The Editable is used as a CharSequence, and the "" fallback covers a
                        // missing view, so isEmpty works in both cases.
                        val text = findViewById<AppCompatEditText>(R.id.et_ban_reason)?.text ?: ""
                        if (text.isEmpty()) {
                            showToast("请填写拒绝退款原因")
                        } else {
                            val data = Gson().toJson(mGoods)
                            val type = when (v) {
                                findViewById<AppCompatTextView>(R.id.tv_type) ->
                                    "0"
                                else ->
                                    "1"
                            }
                            val reason = findViewById<AppCompatTextView>(R.id.tv_reason)?.text?.toString() ?: ""
                            val deduction = findViewById<AppCompatEditText>(R.id.et_ban_reason)?.text?.toString() ?: ""
                            val status = findViewById<AppCompatTextView>(R.id.tv_state)
                            postData(
                                type,
                                when (status.isSelected) {
                                    true ->
                                        "0"
                                    else ->
                                        "1"
                                },
                                deduction,
                                reason,
                                data
                            )
                        }
                    }
                    else -> {
                        // Any other id is only logged.
                        Log.e("${v?.id} -> $v")
                    }
                }
            }
        } catch (e: Throwable) {
            Log.e(e)
        }
    }

    /**
     * Returns the inverse of the base class's value.
     */
    override fun inspect(): Boolean {
        return !super.inspect()
    }

    /**
     * When the connection returns and nothing has loaded yet (mGoods is empty), the query runs
     * again; loaded data is not fetched twice. The base result is returned unchanged.
     */
    override fun onConnected(type: Int): Int {
        try {
            if (mGoods.isEmpty()) {
                queryData()
            }
        } catch (e: Throwable) {
            Log.e(e)
        }
        return super.onConnected(type)
    }

    /**
     * Same rule as onConnected: a valid state triggers a query only while mGoods is empty, and the
     * base result passes through.
     */
    override fun <T : Any?> onValidState(data: T?): Int {
        try {
            if (mGoods.isEmpty()) {
                queryData()
            }
        } catch (e: Throwable) {
            Log.e(e)
        }
        return super.onValidState(data)
    }

    /**
     * Every request path ends here, so after each load attempt the switch between tips and content
     * matches the current mGoods.
     */
    override fun dismissDialog(): LoadingDialog {
        finishRefreshHandler()
        return super.dismissDialog()
    }

    /**
     * RESULT_OK is set only after a successful post, and setResult has to run before super.finish
     * for the caller to receive it.
     */
    override fun finish() {
        try {
            if (mState) {
                setResult(Activity.RESULT_OK)
            }
        } catch (e: Throwable) {
            Log.e(e)
        }
        super.finish()
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_take_refund1
    }

    /**
     * Returns data with the first match of regex coloured #FD9E2F, and a null data becomes an
     * empty string. For example, "（.*?）" on "顾客配送费（¥5）" colours "（¥5）". An invalid pattern is
     * logged and the text comes back uncoloured.
     */
    private fun build(regex: String, data: String?): CharSequence {
        return SpannableStringBuilder(data ?: "")
            .also {
                try {
                    val pattern = Pattern.compile(regex)
                    val matcher = pattern.matcher(it)
                    // find is called once, so only the first match is coloured.
                    if (matcher.find()) {
                        it.setSpan(
                            ForegroundColorSpan(Color.parseColor("#FD9E2F")),
                            matcher.start(),
                            matcher.end(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                } catch (e: Throwable) {
                    Log.e(e)
                }
            }
    }

    private fun finishRefreshHandler() {
        try {
            // The tips text depends on hasConnected: one message when it returns true and a
            // different one when it returns false.
            when (hasConnected()) {
                true -> {
                    findViewById<AppCompatTextView>(R.id.tv_tips).text = "暂无记录"
                }
                false -> {
                    findViewById<AppCompatTextView>(R.id.tv_tips).text = "数据都去外星球了..."
                }
            }
            // The scroll container is shown only when mGoods has at least one item. Otherwise only
            // the tips view shows, even if other fields were filled.
            val isValid = mGoods.isNotEmpty()
            ViewHelper.setVisibility(
                findViewById<AppCompatTextView>(R.id.tv_tips),
                !isValid
            )
            ViewHelper.setVisibility(
                findViewById<NestedScrollView>(R.id.nsv_container),
                isValid
            )
        } catch (e: Throwable) {
            Log.e(e)
        }
    }

    /**
     * Fills the page from a TakeRefundDataBean; any other type, including null, is only logged.
     * data.build() runs before any field is read.
     */
    private fun <T> updateToPage(data: T?) {
        try {
            when (data) {
                is TakeRefundDataBean -> {
                    data.build()
                    val phone = data.phone
                    findViewById<AppCompatTextView>(R.id.tv_origin)
                        .text = "来自" + StringHandler.phone(phone) + "的退款申请"
                    findViewById<AppCompatImageView>(R.id.iv_phone)
                        .setTag(R.id.tag_key_number, phone)
                    findViewById<AppCompatTextView>(R.id.tv_reason)
                        .text = data.reason
                    val other = data.other
                    // The other-info row and its divider view_two share a visibility driven by the
                    // same value, other.
                    ViewHelper.setVisibility(
                        findViewById<LinearLayout>(R.id.other_container),
                        other
                    )
                    ViewHelper.setVisibility(
                        findViewById<View>(R.id.view_two),
                        other
                    )
                    findViewById<AppCompatTextView>(R.id.tv_other)
                        .text = other
                    val images = data.images
                    // isShow is false for a null or empty image list, and true otherwise.
                    val isShow = when {
                        images.isNullOrEmpty() -> {
                            false
                        }
                        else -> {
                            true
                        }
                    }
                    ViewHelper.setVisibility(
                        findViewById<LinearLayout>(R.id.token_container),
                        isShow
                    )
                    ViewHelper.setVisibility(
                        findViewById<View>(R.id.view_three),
                        isShow
                    )
                    // With no images, mImages keeps its previous content and is not cleared; only
                    // the container and divider are hidden.
                    when {
                        isShow -> {
                            images
                        }
                        else -> {
                            null
                        }
                    }.let {
                        it ?: return@let
                        mImages.clear()
                        mImages.addAll(it)
                        mTokenAdapter.notifyDataSetChanged()
                    }
                    findViewById<AppCompatTextView>(R.id.tv_order)
                        .text = "订单单号：" + mOrder
                    val type = data.typename
                    ViewHelper.setVisibility(
                        findViewById<AppCompatTextView>(R.id.tv_type),
                        type
                    )
                    findViewById<AppCompatTextView>(R.id.tv_type)
                        .text = type
                    // Goods and expenses are always cleared first, so a null list from the server
                    // leaves them empty. An empty mGoods then hides the content in
                    // finishRefreshHandler.
                    mGoods.clear()
                    data.goods?.let {
                        mGoods.addAll(it)
                    }
                    mOneAdapter.notifyDataSetChanged()
                    mExpenses.clear()
                    data.expenses?.let {
                        mExpenses.addAll(it)
                    }
                    mTwoAdapter.notifyDataSetChanged()
                    // A price of 5 gives "顾客配送费（¥5）", with "（¥5）" coloured.
                    findViewById<AppCompatTextView>(R.id.tv_customer)
                        .text = build(
                        "（.*?）",
                        "顾客配送费（¥" + data.price + "）"
                    )
                    // The lazy pattern colours from 店铺 to the first 费 after it; with a price of 5
                    // that is "店铺需要承担5元派单费".
                    findViewById<AppCompatTextView>(R.id.tv_tip_value)
                        .text = build(
                        "店铺.*?费",
                        "此单" + data.type + "人员已接单，店铺需要承担" + data.price + "元派单费，将从余额扣除"
                    )
                    // The agree button shows the same price as the two texts above.
                    findViewById<AppCompatTextView>(R.id.tv_submit)
                        .text = "同意退款 ¥" + data.price
                }
                else -> {
                    Log.e(data)
                }
            }
        } catch (e: Throwable) {
            Log.e(e)
        }
    }

    /**
     * Loads the refund details for mOrder. The loading dialog is shown before the request, and
     * every branch, including offline and thrown errors, calls dismissDialog, which closes the
     * dialog and refreshes visibility.
     */
    private fun queryData() {
        try {
            when (NetworkHelper.hasConnected()) {
                true -> {
                    showsDialog<Any>()
                    IntrepidApplication.getInstance()
                        .run {
                            // The query sends the session fields taken from the application
                            // instance (id, pid, uid, token, with uid sent twice, once as
                            // userIdBuss) and the order number read in initSetting.
                            RequestHelper.execute(
                                OkGo.post<TakeRefundRespBean>(
                                    ServerHelper.buildServer("/HuiLife_Api/MerchantSide/UnionCard/StoreCard.php")
                                )
                                    .tag(mContext)
                                    .params("id", id)
                                    .params("pid", pid)
                                    .params("uid", uid)
                                    .params("userIdBuss", uid)
                                    .params("token", token)
                                    .params("order", mOrder),
                                object : Callback<TakeRefundRespBean, Throwable> {
                                    override fun onSuccessful(data: TakeRefundRespBean?) {
                                        try {
                                            // The page is filled only when statusCodeHandler
                                            // returns false; when it returns true, nothing is
                                            // filled here.
                                            when (StatusHandler.statusCodeHandler(mContext, data)) {
                                                false -> {
                                                    updateToPage(data?.data)
                                                }
                                                true -> {}
                                            }
                                        } catch (e: Throwable) {
                                            Log.e(e)
                                        }
                                        // Runs after updateToPage, so finishRefreshHandler sees
                                        // the new mGoods.
                                        dismissDialog()
                                    }

                                    // On a network failure the page keeps its previous content,
                                    // and dismissDialog still switches tips and content.
                                    override fun onFailure(t: Throwable?) {
                                        showToast(StringHelper.getNetworkString())
                                        Log.e(t)
                                        dismissDialog()
                                    }
                                }
                            )
                        }
                }
                else -> {
                    // When offline, no request is made; the toast and dismissDialog still show the
                    // tips view while mGoods is empty.
                    showToast(StringHelper.getNetworkString())
                    dismissDialog()
                }
            }
        } catch (e: Throwable) {
            // Any exception while building or sending the request is handled the same way as being
            // offline.
            showToast(StringHelper.getNetworkString())
            dismissDialog()
            Log.e(e)
        }
    }

    /**
     * Posts the decision. The parameters are type, state (sent as "expenses"), deduction, reason
     * and data (the goods JSON). When statusCodeHandler returns false, the server's message is
     * shown, mState is set and the screen closes.
     */
    private fun postData(
        type: String,
        state: String,
        deduction: String,
        reason: String,
        data: String
    ) {
        try {
            when (NetworkHelper.hasConnected()) {
                true -> {
                    showsDialog<Any>()
                    IntrepidApplication.getInstance()
                        .run {
                            // Uses the same session fields as queryData, but without "userIdBuss".
                            RequestHelper.execute(
                                OkGo.post<BaseRespBean>(
                                    ServerHelper.buildServer("/HuiLife_Api/MerchantSide/UnionCard/StoreCardBuy.php")
                                )
                                    .tag(mContext)
                                    .params("id", id)
                                    .params("pid", pid)
                                    .params("uid", uid)
                                    .params("token", token)
                                    .params("deduction", deduction)
                                    .params("expenses", state)
                                    .params("reason", reason)
                                    .params("order", mOrder)
                                    .params("json", data)
                                    .params("type", type),
                                object : Callback<BaseRespBean, Throwable> {
                                    override fun onSuccessful(baseRespBean: BaseRespBean?) {
                                        try {
                                            when (StatusHandler.statusCodeHandler(mContext, baseRespBean)) {
                                                false -> {
                                                    showToast(baseRespBean?.msg)
                                                    // mState must be set before finish, so the RESULT_OK
                                                    // branch in finish runs.
                                                    mState = true
                                                    finish()
                                                }
                                                true -> {}
                                            }
                                        } catch (e: Throwable) {
                                            Log.e(e)
                                        }
                                        // This also runs after finish has already been called on
                                        // success, so the loading dialog is closed in every case.
                                        dismissDialog()
                                    }

                                    override fun onFailure(t: Throwable?) {
                                        // On failure the screen stays open with mState unchanged,
                                        // so the user can try again.
                                        showToast(StringHelper.getNetworkString())
                                        Log.e(t)
                                        dismissDialog()
                                    }
                                }
                            )
                        }
                }
                else -> {
                    // When offline, nothing is posted and the screen stays open.
                    showToast(StringHelper.getNetworkString())
                    dismissDialog()
                }
            }
        } catch (e: Throwable) {
            // A thrown error is reported with the same network toast, and the dialog is closed.
            showToast(StringHelper.getNetworkString())
            dismissDialog()
            Log.e(e)
        }
    }

}
