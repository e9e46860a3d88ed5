/*
 * Creates or edits one membership-card benefit and hands it back to the caller as a
 * VIPReleaseBeanN under the "data" extra. initData wires the views and starts two loads: the
 * benefit types and the recommended discounts. When the types arrive, resetView either fills the
 * form from an incoming "data" extra or, for a new benefit, loads discount and takeout defaults.
 * The label shown in tv_type drives the rest: getTypeId maps it to a numeric type through
 * mTypeList, changeView shows that type's input group, and the next button checks that group's
 * fields before a save method writes them into the shared bean and finishes. For gift benefits,
 * the picture goes through the gallery picker, onActivityResult and upload, and the uploaded path
 * ends up in mPicUrl.
 */
package com.pribevia.work.merchant.override.activity

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lzy.okgo.OkGo
import com.pribevia.work.merchant.R
import com.pribevia.work.merchant.override.adapter.CartRightTakeoutCategoryAdapter
import com.pribevia.work.merchant.override.adapter.HUITakeoutDiscountAdapter
import com.pribevia.work.merchant.override.adapter.HourSelectAdapter
import com.pribevia.work.merchant.override.adapter.HuiCardRightsDiscountAdapter
import com.pribevia.work.merchant.override.adapter.StoreGalleryAdapter
import com.pribevia.work.merchant.override.api.RequestHelper
import com.pribevia.work.merchant.override.api.ServerHelper
import com.pribevia.work.merchant.override.api.bean.origin.BillHotGalleryBean
import com.pribevia.work.merchant.override.api.bean.origin.GainType
import com.pribevia.work.merchant.override.api.bean.origin.HuiCardBean
import com.pribevia.work.merchant.override.api.bean.origin.MediaBundleBean
import com.pribevia.work.merchant.override.api.bean.origin.TakeoutDiscountBean
import com.pribevia.work.merchant.override.api.bean.origin.TextSelectBean
import com.pribevia.work.merchant.override.api.bean.origin.VIPDiscountBean
import com.pribevia.work.merchant.override.api.bean.origin.VIPReleaseBeanN
import com.pribevia.work.merchant.override.api.bean.resp.GainTypeRespBean
import com.pribevia.work.merchant.override.api.bean.resp.HuiCardRespBean
import com.pribevia.work.merchant.override.api.bean.resp.TakeoutDiscountRespBean
import com.pribevia.work.merchant.override.api.bean.resp.UploadRespBean
import com.pribevia.work.merchant.override.api.bean.wrapper.GainTypeDataBean
import com.pribevia.work.merchant.override.api.bean.wrapper.HuiCardDataBean
import com.pribevia.work.merchant.override.api.bean.wrapper.TakeoutDiscountDataBean
import com.pribevia.work.merchant.override.api.bean.wrapper.UploadDataBean
import com.pribevia.work.merchant.override.base.BaseActivity
import com.pribevia.work.merchant.override.callback.Callback
import com.pribevia.work.merchant.override.callback.OnItemListener
import com.pribevia.work.merchant.override.handler.StringHandler
import com.pribevia.work.merchant.override.helper.ImageHelper
import com.pribevia.work.merchant.override.helper.Log
import com.pribevia.work.merchant.override.helper.MoneyTextWatcher
import com.pribevia.work.merchant.override.helper.NetworkHelper
import com.pribevia.work.merchant.override.helper.ResourcesHelper
import com.pribevia.work.merchant.override.helper.StatusHandler
import com.pribevia.work.merchant.override.helper.StringHelper
import com.pribevia.work.merchant.override.helper.UploadHelper
import com.pribevia.work.merchant.override.helper.ViewHelper
import com.pribevia.work.merchant.override.recycler.Adapter
import com.pribevia.work.merchant.override.widget.GridDividerItemDecoration
import com.pribevia.work.merchant.override.widget.MultipleTitleBar
import com.pribevia.work.merchant.utils.Config
import kotlinx.android.synthetic.main.activity_card_rights_add.*
import java.io.File
import java.io.Serializable
import java.text.DateFormat
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Collections
import java.util.Date

/**
 * 添加卡权益
 */
class CardRightsAddActivity : BaseActivity() {
    /**
     * Label views whose leading character setFirstRed turns red when their text holds an asterisk.
     * The list is filled in initData, so it can't be read before the layout is inflated.
     */
    private lateinit var mTextViewList: MutableList<TextView>
    /**
     * Benefit types from the server, used both as the popup options and by getTypeId to turn a
     * label into a type number. While it is empty (before queryTypes succeeds), getTypeId returns
     * -1 and the next button does nothing.
     */
    private val mTypeList: MutableList<GainType> = ArrayList()
    /**
     * Type label the form was last laid out for. The popup's dismiss listener compares the current
     * label with it to decide whether to clear the fields and switch the layout.
     */
    private var mSelectText: String = ""
    /**
     * Null while a new benefit is being added, or the bean passed in through the "data" extra when
     * editing. getData creates it on first save, so an edited bean keeps any fields the save
     * method doesn't overwrite.
     */
    private var mData: VIPReleaseBeanN? = null
    /**
     * Type numbers from the comma-separated "rule" extra. Only types 1, 2, 3 and 61 are checked
     * against it. For example, "2,61" becomes ["2","61"], which blocks adding a second takeout
     * discount or takeout red packet.
     */
    private var mRuleIds: List<String> = emptyList()
    /**
     * Recommended discount values shown in the four-column grid. At most one entry has selected
     * set, because the click listener clears all flags before setting one.
     */
    private val mDiscountList = ArrayList<HuiCardBean>()
    /**
     * Keeps one decimal place for the plus and minus buttons. For example, 8.5 - 0.1 formats to
     * "8.4", which is split into "8" and "4" for the two inputs.
     */
    private val mFormat = DecimalFormat("##0.0")
    var mDiscountAdapter: HuiCardRightsDiscountAdapter? = null

    /**
     * Cap on the number of rows in mTakeoutList, checked when the add control on row 0 is tapped.
     */
    private var mLimit = 10//外卖设置的最大限制10
    /**
     * Title given to every takeout price-range row, whether it is the default row, a newly added
     * row or a row converted from server data.
     */
    private var mItemTitle = "订单满"
    /**
     * Takeout price-range rows, each with start, end and discount. It starts with one empty row,
     * and server or edit data can replace it. Row 0's child control adds rows; every other row's
     * child control deletes that row.
     */
    private val mTakeoutList = ArrayList<VIPDiscountBean>()
    private var mTakeoutAdapter: HUITakeoutDiscountAdapter? = null
    /**
     * Server ids of removed takeout rows, each followed by a comma. saveTakeoutSetting trims the
     * final comma before storing it in del.
     */
    private var mDeleateIds: String = ""

    /**
     * Adapter for the per-category percentages used by the takeout red packet type (61).
     */
    private var mTakeoutCategoryAdapter: CartRightTakeoutCategoryAdapter? = null
    /**
     * Category rows for type 61. They come from edit data in resetView, or else from the menu
     * returned by queryTypes. Each row's discount is read as a percentage from 1 to 100.
     */
    private val mTakeoutCategoryList = ArrayList<VIPDiscountBean>()
    /**
     * Picture cells for the gift type. It always holds at least one bean: the -1 placeholder added
     * in initData, or its replacement. findLastBean relies on this.
     */
    private val mPicList: MutableList<BillHotGalleryBean> = ArrayList()
    private var mPicAdapter: Adapter<*, *>? = null
    /**
     * Width-to-height ratio of 1:1, passed to the gallery selector inside its config bundle.
     */
    private val mMainScale = intArrayOf(1, 1)
    /**
     * Server path of the uploaded gift picture. It is set only on a successful upload or from edit
     * data, cleared when the picture is removed, and required before a gift can be saved.
     */
    private var mPicUrl: String? = ""
    /**
     * Date pattern used by both date pickers. The "start至end" text it produces is what the next
     * button and saveMoney split apart again.
     */
    var dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd")
    /**
     * Starts as today's date and is overwritten with the end date each time either picker
     * completes.
     */
    var mServiceDate: String = dateFormat.format(Date())
    /**
     * Full discount settings list from queryData. Index 0 is read as the first-order discount and
     * index 1 as the member discount.
     */
    private val mList = ArrayList<HuiCardBean>()

    //过滤表情符号
    var mInputFilter: InputFilter = InputFilter { source, _, _, _, _, _ ->
        if (source.any { Character.isSurrogate(it) }) "" else null
    }

    /**
     * Sets the status bar color as a side effect, then returns the layout this activity inflates.
     */
    override fun getContentViewId(): Int {
        setStatusColor(0)
        return R.layout.activity_card_rights_add
    }

    /**
     * Order matters here. Views and watchers are set up first, then the network queries start,
     * then the adapters are created. initClick runs last because it attaches listeners through ?.
     * calls, which would silently skip any adapter that didn't exist yet.
     */
    override fun initData() {
        // Top padding is three quarters of the status bar height, truncated. For example, a 30 px
        // bar gives 22.5, which becomes 22 px.
        ViewHelper.setPadding(findViewById<LinearLayout>(R.id.root_container), (ViewHelper.getStatusHeight() * 0.75f).toInt())
        findViewById<MultipleTitleBar>(R.id.mtb_title).setLeftImage(R.mipmap.icon_left)
                .setTitle("添加卡权益", ResourcesHelper.getDimension(R.dimen.sp_17).toFloat(), Color.parseColor("#333333"))
                .setRightThreeInvisibleImage()


        // These hint labels must all exist in the inflated layout. setFirstRed rewrites their text
        // once, here.
        mTextViewList = mutableListOf(tv_card_name_hint, tv_card_count_hint, tv_use_hint, tv_info_hint, tv_coupon_count_hint, tv_coupon_value_hint, tv_coupon_discount_hint, tv_pro_name_hint, tv_pro_value_hint, tv_pro_pic, tv_money_gift_hint, tv_use_money_hint, tv_info_hint2)
        setFirstRed(mTextViewList)

        // Records the label the layout starts with, so the first popup choice is compared against
        // it.
        mSelectText = tv_type.text.toString()

        // Keeps the view's first existing filter and adds the emoji filter. The view must already
        // have at least one filter, because index 0 is read directly.
        et_info.filters = arrayOf(et_info.filters[0], mInputFilter)
        editTextSlide(et_info)//edittext滑动问题

        et_info2.filters = arrayOf(et_info2.filters[0], mInputFilter)
        editTextSlide(et_info2)//edittext滑动问题
        et_money_gift_value.addTextChangedListener(MoneyTextWatcher(et_money_gift_value))
        et_pro_value.addTextChangedListener(MoneyTextWatcher(et_pro_value))
        et_coupon_limit.addTextChangedListener(MoneyTextWatcher(et_coupon_limit))
        et_coupon_value.addTextChangedListener(MoneyTextWatcher(et_coupon_value))

        // On success this query fills mTypeList and then calls resetView. The form is not filled
        // from intent or server defaults until then.
        queryTypes()

        mDiscountAdapter = HuiCardRightsDiscountAdapter(R.layout.item_huicard_discount, mDiscountList)
        rv_discount.layoutManager = GridLayoutManager(mContext, 4)
        rv_discount.adapter = mDiscountAdapter
        // Loads the recommended values shown in rv_discount, with "1" sent as the type parameter.
        queryDiscount("1")

        // One empty default row, so the takeout list never starts empty. Its child control serves
        // as the add button.
        mTakeoutList.add(VIPDiscountBean(mItemTitle))

        rv_takeout.layoutManager = LinearLayoutManager(mContext)
        rv_takeout.isNestedScrollingEnabled = false
        mTakeoutAdapter = HUITakeoutDiscountAdapter(R.layout.item_takeout_discount_set, mTakeoutList)
        rv_takeout.adapter = mTakeoutAdapter

        rv_takeout_category.layoutManager = LinearLayoutManager(mContext)
        rv_takeout_category.isNestedScrollingEnabled = false
        mTakeoutCategoryAdapter = CartRightTakeoutCategoryAdapter(R.layout.item_cardright_takeout_category, mTakeoutCategoryList)
        rv_takeout_category.adapter = mTakeoutCategoryAdapter

        // Placeholder cell with type -1 and the add icon. Tapping it opens the gallery selector.
        mPicList.add(BillHotGalleryBean(-1, R.mipmap.icon_bill_step_image))
        rv_pic.layoutManager = GridLayoutManager(mContext, 3)
        mPicAdapter = StoreGalleryAdapter(1, mContext, mPicList)
        rv_pic.adapter = mPicAdapter
        // Grid spacing of dp_6 between picture cells.
        rv_pic.addItemDecoration(GridDividerItemDecoration(ResourcesHelper.getDimension(R.dimen.dp_6).toInt(), 0))

        // Must follow the adapter creation above, since initClick registers item listeners on
        // those adapters.
        initClick()
    }

    /**
     * Creates the result bean lazily. In edit mode it returns the bean from the intent, so saving
     * changes that object and leaves its other fields as they were.
     */
    private fun getData(): VIPReleaseBeanN {
        if (this.mData == null) {
            this.mData = VIPReleaseBeanN()
        }
        return this.mData!!
    }

    /**
     * Lets a multi-line input scroll inside the scrolling page. The parent is told not to
     * intercept, and the event is passed to the view itself.
     */
    fun editTextSlide(editText: EditText) {
        editText.setOnTouchListener(View.OnTouchListener { v, event ->
            v.parent.requestDisallowInterceptTouchEvent(true) //申请父控件（ScrollView）不要拦截触屏事件
            // Returning true consumes the event after the view has already handled it, so no other
            // listener acts on the same touch.
            v.onTouchEvent(event) //处理edittext事件
            return@OnTouchListener true
        })
    }

    /**
     * Runs only from the queryTypes success callback, so mTypeList is already filled. That matters
     * because the labels changeView writes must match type names for getTypeId to find them.
     */
    private fun resetView() {
        //如果有规则限制
        val rule = intent.getStringExtra("rule")
        // An empty or missing "rule" leaves mRuleIds empty, and no duplicate check fires.
        if (!rule.isNullOrEmpty()) {
            mRuleIds = rule!!.split(",")
        }
        // A non-null bean means edit mode: the form is filled from it and the type can't be
        // changed.
        val getdata = intent.getSerializableExtra("data") as VIPReleaseBeanN?
        if (getdata != null) {
            mData = getdata
            // Turns off taps on the type label, so an edited benefit can't be switched to another
            // type.
            tv_type.isClickable = false
            // changeView runs first, so types 1 and 3 get the loaded defaults and are then
            // overwritten by the stored discount below.
            changeView(mData?.type)
            when (mData?.type) {
                1, 3 -> {//折扣
                    val discount: String = mData!!.discount
                    // A stored discount such as "8.5" fills the inputs with 8 and 5. A value
                    // without a dot, such as "8", leaves whatever changeView put there.
                    if (discount.contains(".")) {
                        val split = discount.split(".")
                        et_left.setText(split[0])
                        et_right.setText(split[1])
                    }
                }
                // Takeout red packet: gift amount, description and the stored category
                // percentages.
                61 -> {//外卖红包
                    et_money_gift_value.setText(mData!!.price)//赠送外卖红包
                    et_info2.setText(mData!!.describe)//使用说明

                    //餐品分类列表
                    if (!mData!!.discounts.isNullOrEmpty()) {
                        // Replaces the category rows. queryTypes adds its menu only when this list
                        // is empty, so edit data takes priority over server defaults.
                        mTakeoutCategoryList.clear()
                        mTakeoutCategoryList.addAll(mData!!.discounts)
                        mTakeoutCategoryAdapter?.notifyDataSetChanged()
                    }
                }
                22, 21 -> {//商品
                    et_pro_name.setText(mData!!.name)
                    et_pro_value.setText(mData!!.price)
                    mPicList.clear()
                    // Replaces the placeholder with a bean holding the stored image and sets
                    // mPicUrl. The picture check at submit therefore passes without a new upload.
                    mPicList.add(BillHotGalleryBean(-1, mData!!.image))
                    mPicAdapter?.notifyDataSetChanged()
                    mPicUrl = mData!!.image
                    et_coupon_count.setText(mData!!.number)
                    setCommonView(mData!!)
                }
                // Voucher: amount, minimum spend and count, then the shared validity and
                // description.
                26, 42 -> {//代金券
                    et_coupon_value.setText(mData!!.price)
                    et_coupon_limit.setText(mData!!.limit)
                    et_coupon_count.setText(mData!!.number)
                    setCommonView(mData!!)
                }
                // For discount coupons, price holds the discount rate. For example, "7.5" fills
                // the two discount inputs with 7 and 5.
                41, 25 -> {//打折券
                    val price: String = mData!!.price
                    if (price.contains(".")) {
                        val split: List<String> = price.split(".")
                        et_left_discount.setText(split.get(0))
                        et_right_discount.setText(split.get(1))
                    }
                    et_coupon_limit.setText(mData!!.limit)
                    et_coupon_count.setText(mData!!.number)
                    setCommonView(mData!!)
                }
                // Service card: name and number of uses, then the shared validity and description.
                27, 43 -> {//服务卡
                    et_card_name.setText(mData!!.name)
                    et_card_count.setText(mData!!.number)
                    setCommonView(mData!!)
                }
                // Takeout discount: stored price-range rows replace the default empty row.
                2 -> {//外卖设置赋值
                    if (!mData!!.discounts.isNullOrEmpty()) {
                        // The list contents are replaced and the adapter is told to redraw.
                        mTakeoutList.clear()
                        mTakeoutList.addAll(mData!!.discounts)
                        mTakeoutAdapter?.notifyDataSetChanged()
                    }
                }
            }
        } else {
            // New benefit: the default type label is written after 100 ms. This path doesn't call
            // changeView or update mSelectText, so the layout stays as the layout file defines it.
            tv_type.postDelayed(object : Runnable {
                override fun run() {
                    tv_type.text = mFirstName
                }
            }, 100)
            // The discount and takeout defaults are loaded only for a new benefit; edit mode uses
            // the bean's own values instead.
            queryData()//查询首单折扣和普通折扣
            queryTakeoutSetting()//查询外卖折扣设置
        }
    }

    /**
     * An empty start means no date range, shown by turning the switch on and hiding the date row.
     * Otherwise the row shows "start至end", the same shape the next button splits.
     */
    private fun setCommonView(data: VIPReleaseBeanN) {//使用说明，使用有效期
        val start = data.start
        if (start.isNullOrEmpty()) {
            switch_gift.isChecked = true
            rl_use.visibility = View.GONE
            line_use.visibility = View.GONE
        } else {
            tv_use.text = start + "至" + data.end
        }
        et_info.setText(data.describe)
    }

    /**
     * Shows the input group for a type number and writes its label. 27 and 43 share one label, as
     * do 26/42, 25/41 and 21/22, so getTypeId returns the value of whichever entry with that name
     * comes first. An unknown type or null changes nothing.
     */
    private fun changeView(type: Int?) {
        if (type == 1 || type == 3) {//折扣
            if (type == 1) {//折扣
                tv_type.text = "首单折扣"
                //显示数字输入框
                if (mFirstDiscount.contains(".")) {
                    val split = mFirstDiscount.split(".")
                    et_left.setText(split[0])
                    et_right.setText(split[1])
                }
            } else {
                tv_type.text = "会员折扣"
                if (mCommonDiscount.contains(".")) {
                    val split = mCommonDiscount.split(".")
                    et_left.setText(split[0])
                    et_right.setText(split[1])
                }
            }
            tv_name_hint.text = "根据市场店铺整合大数据推荐以下折扣"

            // Both discount types show the numeric inputs with the recommendation grid and hide
            // the takeout rows and the coupon fields.
            ll_discount_layer.visibility = View.VISIBLE
            ll_discount.visibility = View.VISIBLE
            rv_takeout.visibility = View.GONE
            ll_coupon.visibility = View.GONE

            //版本1
            ll_version_1.visibility = View.VISIBLE
            ll_save_money.visibility = View.GONE
        } else if (type == 2) {//外卖折扣
            //筛选列表
            tv_type.text = "外卖折扣"
            tv_name_hint.text = "让VIP卡会员享受不同折扣"
            //显示数字输入框
            ll_discount_layer.visibility = View.VISIBLE
            // The takeout type reuses the discount layer but replaces the single-rate inputs with
            // the price-range rows.
            ll_discount.visibility = View.GONE
            rv_takeout.visibility = View.VISIBLE
            //隐藏优惠券
            ll_coupon.visibility = View.GONE

            //版本1
            ll_version_1.visibility = View.VISIBLE
            ll_save_money.visibility = View.GONE
        } else if (type == 27 || type == 43) {//服务卡
            tv_type.text = "服务卡"
            //包含卡内容
            ll_discount_layer.visibility = View.GONE
            // The coupon group is shared by four types. Sub-rows are switched on per type, and
            // count, description and validity are reused between them.
            ll_coupon.visibility = View.VISIBLE
            ll_count_card.visibility = View.VISIBLE
            ll_coupon_limit.visibility = View.GONE
            ll_count.visibility = View.GONE
            ll_coupon_voucher.visibility = View.GONE
            ll_coupon_discount.visibility = View.GONE
            ll_pro.visibility = View.GONE

            // The switch hint differs per coupon type, while switch_gift itself always controls
            // whether a validity range is required.
            tv_gift.hint = "开启后，按月给顾客赠送服务卡"

            //版本1
            ll_version_1.visibility = View.VISIBLE
            ll_save_money.visibility = View.GONE
        } else if (type == 26 || type == 42) {//代金券
            tv_type.text = "代金券"
            //包含卡内容
            ll_discount_layer.visibility = View.GONE
            ll_coupon.visibility = View.VISIBLE
            ll_count_card.visibility = View.GONE
            ll_coupon_limit.visibility = View.VISIBLE
            ll_count.visibility = View.VISIBLE
            ll_coupon_voucher.visibility = View.VISIBLE
            ll_coupon_discount.visibility = View.GONE
            ll_pro.visibility = View.GONE

            tv_gift.hint = "开启后，按月给顾客赠送代金券"

            //版本1
            ll_version_1.visibility = View.VISIBLE
            ll_save_money.visibility = View.GONE
        } else if (type == 25 || type == 41) {//打折券
            tv_type.text = "打折券"
            //包含卡内容
            ll_discount_layer.visibility = View.GONE
            ll_coupon.visibility = View.VISIBLE
            ll_count_card.visibility = View.GONE
            ll_coupon_limit.visibility = View.VISIBLE
            ll_count.visibility = View.VISIBLE
            ll_coupon_voucher.visibility = View.GONE
            ll_coupon_discount.visibility = View.VISIBLE
            ll_pro.visibility = View.GONE

            tv_gift.hint = "开启后，按月给顾客赠送打折券"
            //版本1
            ll_version_1.visibility = View.VISIBLE
            ll_save_money.visibility = View.GONE
        } else if (type == 21 || type == 22) {//商品
            tv_type.text = "礼品/赠品"
            //包含卡内容
            ll_discount_layer.visibility = View.GONE
            ll_coupon.visibility = View.VISIBLE
            ll_count_card.visibility = View.GONE
            ll_coupon_limit.visibility = View.GONE
            ll_count.visibility = View.VISIBLE
            ll_coupon_voucher.visibility = View.GONE
            ll_coupon_discount.visibility = View.GONE
            ll_pro.visibility = View.VISIBLE

            tv_gift.hint = "开启后，按月给顾客赠送实物"
            //版本1
            ll_version_1.visibility = View.VISIBLE
            ll_save_money.visibility = View.GONE
        } else if (type == 61) {//外卖红包
            tv_type.text = "外卖红包"

            //隐藏版本1，显示外卖红包
            ll_version_1.visibility = View.GONE
            ll_save_money.visibility = View.VISIBLE
        }
    }

    /**
     * Defaults for the two discount types, replaced from mList entries 0 and 1 by queryData.
     */
    private var mFirstDiscount: String = "0.0"
    private var mCommonDiscount: String = "0.0"

    /**
     * First type name after the "日常折扣" (daily discount) rename. The delayed write in resetView
     * uses it as the default label.
     */
    private var mFirstName: String = ""//默认添加第一个选项

    /**
     * Attaches every click, switch, text and adapter listener. It is called once from initData.
     */
    private fun initClick() {
        tv_type.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                showPopupWindow(v)
            }
        })

        // The current label selects the type's branch. Each branch checks fields in a fixed order,
        // shows the first failing message and returns, and reaches a save method only when every
        // check passes.
        btn_next.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // -1 when the label isn't in mTypeList, which falls into the empty else branch.
                val id = getTypeId(tv_type.text.toString())
                val useDate = tv_use.text.toString().trim()
                val useDescribe = et_info.text.toString().trim()
                val coupon_limit: String = et_coupon_limit.text.toString().trim()
                val coupon_count: String = et_coupon_count.text.toString().trim()
                when (id) {
                    2 -> {//外卖折扣
                        //判断当前是否在此页面已经设置过折扣
                        if (!mRuleIds.isNullOrEmpty()) {
                            if (mRuleIds.contains("2")) {
                                showToast("该类型不能重复添加")
                                return
                            }
                        }
                        //外卖折扣
                        var i = 0
                        for (bean in mTakeoutList) {
                            if (verifyValue(bean)) return
                            if (mTakeoutList.size > 1 && mTakeoutList.size > i + 1) {//判断区间是否符合逻辑
                                val bean1 = mTakeoutList[i + 1]//下一条数据
                                if (verifyValue(bean1)) return
                                // Bounds are compared as whole numbers via toInt, in list order,
                                // so rows must be entered in ascending price order.
                                if (bean.end.toInt() >= bean1.start.toInt()) {
                                    showToast("价格区间填写有误")
                                    return
                                }
                            }
                            i++
                        }
                        saveTakeoutSetting(id)
                    }
                    // Both discount types share this path. id decides which rule id is checked and
                    // which type number is saved.
                    3, 1 -> {//会员折扣 首单折扣
                        try {
                            //判断当前是否在此页面已经设置过折扣
                            if (!mRuleIds.isNullOrEmpty()) {
                                if (mRuleIds.contains(id.toString())) {
                                    showToast("该类型不能重复添加")
                                    return
                                }
                            }
                            //会员折扣
                            val left = et_left.text.toString().trim()
                            val right = et_right.text.toString().trim()
                            // Joins the two inputs, for example "8" and "5" into "8.5". If both
                            // are empty, "." fails toFloat; the error is logged and nothing is
                            // shown.
                            val discount = "$left.$right"
                            if (discount.isNotEmpty()) {
                                val discountFloat = discount.toFloat()
                                // Rates strictly between 0 and 1 are rejected with a message. Any
                                // other parsed value is saved as is.
                                if (discountFloat > 0f && discountFloat < 1f) {
                                    showToast("折扣不能低于1折")
                                } else {
                                    saveDiscount(discountFloat, id)
                                }
                            }
                        } catch (e: Throwable) {
                            Log.e(e)
                        }
                    }
                    // Service card: name, a use count from 1 to 100, a description of up to 50
                    // characters, and a date range unless the switch is on.
                    27, 43 -> {//服务卡
                        val name = et_card_name.text.toString().trim()
                        val count = et_card_count.text.toString().trim()
                        var useStartDate: String
                        var useEndDate: String
                        if (name.isEmpty()) {
                            showToast("请输入卡名称")
                            return
                        } else if (count.isEmpty()) {
                            showToast("请输入体验卡次数")
                            return
                        } else {
                            val newCount = count.toInt()
                            // Example: 0 and 101 are both rejected, while 1 and 100 pass.
                            if (newCount < 1 || newCount > 100) {
                                showToast("最小1次，最大可输入100次")
                                return
                            }
                        }
                        if (useDescribe.isEmpty()) {
                            showToast("请输入使用说明")
                            return
                        } else {
                            if (useDescribe.length > 50) {
                                showToast("使用说明超出字数限制")
                                return
                            }
                        }
                        // With the switch on, the date text is cleared and empty start and end
                        // values are saved.
                        if (!switch_gift.isChecked) {//自定义时间
                            if (useDate.isEmpty()) {
                                showToast("请选择使用有效期")
                                return
                            } else {
                                // Splits the picker's "start至end" text into start and end.
                                var split = useDate.split("至")
                                useStartDate = split[0]
                                useEndDate = split[1]
                            }
                        } else {
                            tv_use.text = ""
                            useStartDate = ""
                            useEndDate = ""
                        }
                        //可以上传
                        saveCard(id, name, count, useDescribe, useStartDate, useEndDate)
                    }
                    // Voucher: amount above 0 and up to 10000, count from 1 to 100, a described
                    // use, and dates unless the switch is on. The minimum spend is passed through
                    // without checks.
                    26, 42 -> {//代金券
                        val coupon_value = et_coupon_value.text.toString().trim()
                        var useStartDate = ""
                        var useEndDate = ""
                        if (!coupon_value.isNullOrEmpty()) {
                            // A value like "0" or "0.00" parses to 0.0 and gets the same message
                            // as an empty field.
                            if (!coupon_value.isNullOrEmpty() && coupon_value.toDouble() == 0.0) {
                                showToast("请输入券金额")
                                return
                            }
                            if (coupon_value.toDouble() > 10000) {
                                showToast("券金额最大可输入10000")
                                return
                            }
                        } else {
                            showToast("请输入券金额")
                            return
                        }
                        // The count is parsed with toInt. Zero and values above 100 are rejected.
                        if (!coupon_count.isNullOrEmpty()) {
                            if (coupon_count.toInt() == 0) {
                                showToast("请输入数量")
                                return
                            } else if (coupon_count.toInt() > 100) {
                                showToast("数量最多可输入100张")
                                return
                            }
                        } else {//空的
                            showToast("请输入数量")
                            return
                        }
                        if (useDescribe.isEmpty()) {
                            showToast("请输入使用说明")
                            return
                        } else {
                            if (useDescribe.length > 50) {
                                showToast("使用说明超出字数限制")
                                return
                            }
                        }
                        if (!switch_gift.isChecked) {//自定义时间
                            if (useDate.isEmpty()) {
                                showToast("请选择使用有效期")
                                return
                            } else {
                                var split = useDate.split("至")
                                useStartDate = split[0]
                                useEndDate = split[1]
                            }
                        } else {
                            tv_use.text = ""
                            useStartDate = ""
                            useEndDate = ""
                        }
                        //可以上传
                        saveCoupon(id, coupon_value, coupon_limit, coupon_count, useDescribe, useStartDate, useEndDate)
                        return
                    }
                    // Discount coupon: rate from 1.0 to 9.5, optional minimum spend up to 10000,
                    // count from 1 to 100, description and dates.
                    41, 25 -> {//打折券
                        val left = et_left_discount.text.toString().trim()
                        val right = et_right_discount.text.toString().trim()
                        val discount = "$left.$right"
                        var useStartDate = ""
                        var useEndDate = ""
                        // The joined text is only "." when both inputs are empty.
                        if (discount != ".") {
                            val discountFloat = discount.toFloat()
                            // Example: 9.6 is rejected as above 9.5, and 0.8 is rejected as below
                            // 1. The rate is saved as the joined text, for example "7.5".
                            if (discountFloat > 9.5f) {//最低9.5折
                                showToast("最低9.5折")
                                return
                            } else if (discountFloat < 1f) {
                                showToast("最高1折")
                                return
                            }
                        } else {
                            showToast("请设置券折扣")
                            return
                        }
                        // The minimum spend may be empty; only the upper bound is checked.
                        if (!coupon_limit.isNullOrEmpty() && coupon_limit.toDouble() > 10000) {
                            showToast("最大可输入10000")
                            return
                        }
                        if (!coupon_count.isNullOrEmpty()) {
                            if (coupon_count.toInt() == 0) {
                                showToast("请输入数量")
                                return
                            } else if (coupon_count.toInt() > 100) {
                                showToast("最多可设置100")
                                return
                            }
                        } else {//空的
                            showToast("请输入数量")
                            return
                        }
                        if (useDescribe.isEmpty()) {
                            showToast("请输入使用说明")
                            return
                        } else {
                            if (useDescribe.length > 50) {
                                showToast("使用说明超出字数限制")
                                return
                            }
                        }
                        if (!switch_gift.isChecked) {//自定义时间
                            if (useDate.isEmpty()) {
                                showToast("请选择使用有效期")
                                return
                            } else {
                                var split = useDate.split("至")
                                useStartDate = split[0]
                                useEndDate = split[1]
                            }
                        } else {
                            tv_use.text = ""
                            useStartDate = ""
                            useEndDate = ""
                        }
                        //可以上传
                        saveDiscountCoupon(id, discount, coupon_limit, coupon_count, useDescribe, useStartDate, useEndDate)
                        return
                    }
                    // Gift: a name, a value from 1 to 10000, count from 1 to 100, description,
                    // dates, and an uploaded picture.
                    22, 21 -> {//商品 礼品/赠品
                        val pro_name = et_pro_name.text.toString().trim()
                        val pro_value = et_pro_value.text.toString().trim()
                        var useStartDate = ""
                        var useEndDate = ""
                        if (pro_name.isEmpty()) {
                            showToast("请输入商品名称")
                            return
                        } else if (pro_value.isEmpty()) {
                            showToast("请输入商品价值")
                            return
                        } else if (pro_value.toDouble() < 1 || pro_value.toDouble() > 10000) {
                            showToast("最少1元，最大可输入10000元")
                            return
                        }

                        if (!coupon_count.isNullOrEmpty()) {
                            if (coupon_count.toInt() == 0) {
                                showToast("请输入数量")
                                return
                            } else if (coupon_count.toInt() > 100) {
                                showToast("最多可设置100")
                                return
                            }
                        } else {
                            showToast("请输入数量")
                            return
                        }
                        if (useDescribe.isEmpty()) {
                            showToast("请输入使用说明")
                            return
                        } else {
                            if (useDescribe.length > 50) {
                                showToast("使用说明超出字数限制")
                                return
                            }
                        }
                        if (!switch_gift.isChecked) {//自定义时间
                            if (useDate.isEmpty()) {
                                showToast("请选择使用有效期")
                                return
                            } else {
                                var split = useDate.split("至")
                                useStartDate = split[0]
                                useEndDate = split[1]
                            }
                        } else {
                            tv_use.text = ""
                            useStartDate = ""
                            useEndDate = ""
                        }
                        // Checked last, after all text fields. mPicUrl is non-empty only after a
                        // successful upload or from edit data.
                        if (mPicUrl.isNullOrEmpty()) {
                            showToast("请上传商品图片")
                            return
                        }
                        //可以上传
                        savePro(id, pro_name, pro_value, mPicUrl!!, coupon_count, useDescribe, useStartDate, useEndDate)
                        return
                    }
                    // Takeout red packet: duplicate check, an amount from 1 to 10000, a
                    // description, and one valid percentage per category row.
                    61 -> {//外卖红包送给顾客
                        val money_gift = et_money_gift_value.text.toString().trim()
                        //判断当前是否在此页面已经设置过该类型
                        if (!mRuleIds.isNullOrEmpty()) {
                            if (mRuleIds.contains(id.toString())) {
                                showToast("该类型不能重复添加")
                                return
                            }
                        }
                        if (money_gift.isEmpty()) {
                            showToast("请输入赠送外卖红包金额")
                            return
                        } else if (money_gift.toDouble() < 1 || money_gift.toDouble() > 10000) {
                            showToast("最少1元，最大可输入10000元")
                            return
                        }

                        // This type has its own description field, et_info2, separate from the one
                        // shared by the coupon types.
                        val moneyDescribe = et_info2.text.toString().trim()
                        if (moneyDescribe.isEmpty()) {
                            showToast("请输入使用说明")
                            return
                        } else {
                            if (moneyDescribe.length > 50) {
                                showToast("使用说明超出字数限制")
                                return
                            }
                        }
                        //商品分类
                        for (allItem in mTakeoutCategoryList) {
                            if (TextUtils.isEmpty(allItem.discount)) {
                                showToast("请输入每样商品的可用百分比")
                                return
                            }
                            var discount = allItem.discount
                            if (!TextUtils.isEmpty(discount)) {
                                if (discount.toDouble() < 1) {
                                    showToast("最少填写1%")
                                    return
                                } else if (discount.toDouble() > 100) {
                                    showToast("最大可填写100%")
                                    return
                                } else if (discount.contains(".")) {
                                    val substring: String = discount.split(".")[1]
                                    if (!TextUtils.isEmpty(substring)) {
                                        if (substring.length > 2) {
                                            showToast("可用百分比小数点后最多两位")
                                            return
                                        }
                                    }
                                }
                            }
                        }
                        //可以上传
                        saveMoney(id, money_gift, moneyDescribe)
                    }
                    else -> {
                    }
                }
            }
        })

        // The same extension attaches plus and minus steps of 0.1 to both pairs of rate inputs.
        iv_minus.setPlusOrMinusClick(et_left, et_right, -1)
        iv_plus.setPlusOrMinusClick(et_left, et_right, 1)
        iv_minus_discount.setPlusOrMinusClick(et_left_discount, et_right_discount, -1)
        iv_plus_discount.setPlusOrMinusClick(et_left_discount, et_right_discount, 1)

        // Checked hides the validity row. The next button then saves empty dates instead of
        // reading tv_use.
        switch_gift.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
                if (isChecked) {
                    rl_use.visibility = View.GONE
                    line_use.visibility = View.GONE
                } else {
                    rl_use.visibility = View.VISIBLE
                    line_use.visibility = View.VISIBLE
                }
            }
        })

        // Shows or hides the category percentage rows. It doesn't change what saveMoney sends.
        switch_takeout.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
                if (isChecked) {
                    rv_takeout_category.visibility = View.VISIBLE
                } else {
                    rv_takeout_category.visibility = View.GONE
                }
            }
        })

        //选择使用有效期：依次选择开始和结束日期
        rl_use.setOnClickListener(object : View.OnClickListener {
            // Two dialogs in a row: the first picks the start, then the end dialog opens already
            // set to that start date. The same Calendar is reused for both.
            override fun onClick(v: View) {
                val calendar = Calendar.getInstance()
                DatePickerDialog(mContext, { _, year, month, day ->
                    calendar.set(year, month, day)
                    val start = dateFormat.format(calendar.time)
                    DatePickerDialog(mContext, { _, endYear, endMonth, endDay ->
                        calendar.set(endYear, endMonth, endDay)
                        mServiceDate = dateFormat.format(calendar.time)
                        // Writes "start至end", the format the next button splits on "至".
                        tv_use.text = start + "至" + mServiceDate
                    }, year, month, day).show()
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show()
            }
        })
        //选择外卖红包使用有效期：依次选择开始和结束日期
        rl_use_money.setOnClickListener(object : View.OnClickListener {
            // Same two-step picker for the red packet; saveMoney reads tv_use_money.
            override fun onClick(v: View) {
                val calendar = Calendar.getInstance()
                DatePickerDialog(mContext, { _, year, month, day ->
                    calendar.set(year, month, day)
                    val start = dateFormat.format(calendar.time)
                    DatePickerDialog(mContext, { _, endYear, endMonth, endDay ->
                        calendar.set(endYear, endMonth, endDay)
                        mServiceDate = dateFormat.format(calendar.time)
                        tv_use_money.text = start + "至" + mServiceDate
                    }, year, month, day).show()
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show()
            }
        })

        // Live "n/50" counter for the description, with the count part colored. For example, 12
        // characters give "12/50", with characters 0 to 2 colored.
        et_info.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (!s.isNullOrEmpty()) {
                    val format = "${s!!.length}/50"
                    val spannableString = SpannableString(format)
                    val foregroundColorSpan = ForegroundColorSpan(Color.parseColor("#FFAF25"))
                    spannableString.setSpan(foregroundColorSpan, 0, format.indexOf("/"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    tv_info_limit.text = spannableString
                } else {
                    tv_info_limit.text = "0/50"
                }
            }

            override fun afterTextChanged(edit: Editable?) {}
        })
        // Same counter for the red packet description, shown in tv_info_limit2.
        et_info2.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (!s.isNullOrEmpty()) {
                    val format = "${s!!.length}/50"
                    val spannableString = SpannableString(format)
                    val foregroundColorSpan = ForegroundColorSpan(Color.parseColor("#FFAF25"))
                    spannableString.setSpan(foregroundColorSpan, 0, format.indexOf("/"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    tv_info_limit2.text = spannableString
                } else {
                    tv_info_limit2.text = "0/50"
                }
            }

            override fun afterTextChanged(edit: Editable?) {}
        })

        //折扣列表点击
        mDiscountAdapter?.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                try {

                    // Single selection: every flag is cleared before the tapped item is marked.
                    for (i in 0 until mDiscountList.size) {
                        mDiscountList[i].selected = false
                    }
                    mDiscountList[position].selected = true
                    mDiscountAdapter!!.notifyDataSetChanged()

                    // A value with a dot, such as "8.5", fills 8 and 5. A whole value, such as
                    // "8", fills 8 and 0.
                    val set: String = mDiscountList[position].set
                    if (set.contains(".")) {
                        val split: List<String> = set.split(".")
                        et_left.setText(split[0])
                        et_right.setText(split[1])
                    } else {
                        et_left.setText(set)
                        et_right.setText("0")
                    }
                } catch (e: Throwable) {
                    Log.e(e)
                }
            }
        })

        //外卖折扣
        mTakeoutAdapter?.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener {
            // Position decides the action: row 0's control adds a row, and any other row's control
            // deletes that row.
            override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
                if (position == 0) {//右上角添加按钮
                    // Example: with mLimit 10, a list that already has 10 rows shows the limit
                    // message instead of adding.
                    if (mTakeoutList.size < mLimit) {
                        val item = VIPDiscountBean(mItemTitle)
                        mTakeoutList.add(item)
                        mTakeoutAdapter?.notifyDataSetChanged()
                    } else {
                        showToast("最多可添加${mLimit}个")
                    }
                } else {//删除按钮
                    val item: VIPDiscountBean = mTakeoutList[position]
                    // Only rows with a server id are recorded for deletion. Rows added on this
                    // screen are simply removed.
                    if (!item.id.isNullOrEmpty()) {//服务端拿到的数据在修改
                        // Example: deleting server rows 7 and 9 leaves "7,9,".
                        mDeleateIds = StringBuilder(mDeleateIds).append(item.id + ",").toString()
                    }
                    mTakeoutList.removeAt(position)
                    mTakeoutAdapter?.notifyDataSetChanged()
                }
            }
        })

        mPicAdapter?.setOnItemListener(object : OnItemListener.SimpleOnItemListener() {
            //图片点击
            override fun onItemClick(view: View, position: Int) {
                try {
                    super.onItemClick(view, position)
                    // A tap on view_status removes the picture; any other tap opens the picker or
                    // retries an upload.
                    if (view.id != R.id.view_status) {
                        val galleryBean = mPicList[position]
                        val type = galleryBean.type
                        // The placeholder (type -1) opens the gallery selector with the 1:1 ratio
                        // config.
                        if (-1 == type) {
                            val intent = Intent()
                            intent.setClass(mContext, GallerySelectorActivity::class.java)
                            intent.putExtra("config", MediaBundleBean.buildBundle(mMainScale) as Serializable)
                            // Request code 1 is the one onActivityResult checks.
                            startActivityForResult(intent, 1)
                        } else if (galleryBean.status == 0) {
                            notifyDataSetChanged(galleryBean.update(-1))
                            //进行上传
                            upload(galleryBean, File(galleryBean.image.toString()))
                        }
                    } else {
                        // Clears the stored path and puts the add icon back on the last cell, so
                        // the next tap opens the picker again.
                        mPicUrl = ""
                        val lastBean: BillHotGalleryBean? = findLastBean(mPicList)
                        lastBean?.update(-1, R.mipmap.icon_bill_step_image)
                        mPicAdapter?.notifyDataSetChanged()
                    }
                } catch (e: Throwable) {
                    Log.e(e)
                }
            }
        })
    }

    /**
     * Returns the last cell. mPicList always holds at least the placeholder, which this indexing
     * relies on.
     */
    private fun findLastBean(container: List<BillHotGalleryBean>): BillHotGalleryBean? {
        val size: Int = container.size
        return container.get(size - 1)
    }

    /**
     * Linear search by display name that returns the first match's value, or -1 when no type has
     * that name.
     */
    private fun getTypeId(typeName: String?): Int {
        for (gainType in mTypeList) {
            if (typeName == gainType.typeName) {
                return gainType.typeValue
            }
        }
        return -1
    }

    /**
     * Extension on the plus and minus views. plus is -1 for the minus button; any other value
     * means plus.
     */
    private fun View.setPlusOrMinusClick(etLeft: EditText, etRight: EditText, plus: Int) {
        this.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                try {
                    // The current type decides the upper cap for plus: 9.9 for types 1 and 3, 9.5
                    // otherwise.
                    val id = getTypeId(tv_type.text.toString())
                    val left = etLeft.text.toString().trim()
                    val right = etRight.text.toString().trim()
                    val discount = "$left.$right"

                    // The joined text always contains the dot. Empty inputs make toFloat fail, and
                    // the catch below only logs it.
                    if (discount.isNotEmpty()) {
                        val discountFloat = discount.toFloat()
                        if (plus == -1) {//减少减
                            // Minus stops at 1.0. For example, 1.1 becomes "1.0", and pressing
                            // again shows the message.
                            if (discountFloat > 1f) {
                                val mFormat = mFormat.format((discountFloat - 0.1f).toDouble())

                                val split = mFormat.split(".")
                                etLeft.setText(split[0])
                                etRight.setText(split[1])
                            } else {
                                showToast("折扣不能低于1折")
                                return
                            }
                        } else {
                            // For the two discount types, plus stops without a message once the
                            // value is 9.9 or higher. For example, 9.8 becomes 9.9, and the next
                            // press does nothing.
                            if (id == 1 || id == 3) {//首单折扣  //会员折扣最大值是9.9折
                                if (discountFloat < 9.9f) {
                                    val mFormat = mFormat.format((discountFloat + 0.1f).toDouble())
                                    val split = mFormat.split(".")
                                    etLeft.setText(split[0])
                                    etRight.setText(split[1])
                                }
                            } else {//加法
                                // Other types stop at 9.5 with a message. For example, 9.4 becomes
                                // 9.5.
                                if (discountFloat < 9.5f) {//最低9.5折
                                    val mFormat = mFormat.format((discountFloat + 0.1f).toDouble())
                                    val split = mFormat.split(".")
                                    etLeft.setText(split[0])
                                    etRight.setText(split[1])
                                } else {//最低9.5折
                                    showToast("最低9.5折")
                                    return
                                }
                            }

                        }

                    }
                } catch (e: Throwable) {
                    Log.e(e)
                }
            }
        })
    }

    //图片修改刷新
    private fun notifyDataSetChanged(vararg bean: BillHotGalleryBean?) {
        try {
            if (mPicAdapter != null) {
                // With a bean, only its row is redrawn, provided it is still in mPicList. Without
                // arguments, the whole grid is redrawn.
                if (bean.isNotEmpty()) {
                    val index = mPicList.indexOf(bean[0])
                    if (-1 < index) {
                        mPicAdapter?.notifyItemChanged(index)
                    }
                } else {
                    mPicAdapter?.notifyDataSetChanged()
                }
            }
        } catch (e: Throwable) {
            Log.e(e)
        }
    }

    /**
     * Drop-down list of benefit types under the label. The choice is written into the label, and
     * the layout changes only when the window is dismissed.
     */
    private fun showPopupWindow(mView: View?) {
        try {
            val view: View = View.inflate(mContext, R.layout.layout_text_select_card, null)
            //popupwindow弹窗弹出
            val window = PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            val rv_select: RecyclerView = view.findViewById(R.id.recycler_view)
            rv_select.layoutManager = LinearLayoutManager(mContext)
            rv_select.isNestedScrollingEnabled = false
            // Casts the anchor to TextView; it is only called with tv_type.
            val selectText: String = (mView as TextView).text.toString()
            val list: MutableList<TextSelectBean> = ArrayList()
            // The entry whose name equals the current label is marked as selected.
            if (mTypeList.isNotEmpty()) {
                for (bean in mTypeList) {
                    list.add(TextSelectBean(bean.typeName, selectText == bean.typeName))
                }
            }
            val adapter = HourSelectAdapter(R.layout.item_text_select_card, list)
            rv_select.adapter = adapter
            //点击选项后写入所选类型并关闭弹窗
            adapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
                override fun onItemClick(adapter: BaseQuickAdapter<*, *>, itemView: View, position: Int) {
                    // Writes the chosen name and closes the window, which triggers the dismiss
                    // listener below.
                    mView.text = mTypeList[position].typeName
                    window.dismiss()
                }
            })
            //返回键关闭弹窗
            view.setOnKeyListener(object : View.OnKeyListener {
                override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
                    // The back key closes the window instead of leaving the activity.
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        window.dismiss()
                        return true
                    }
                    return false
                }
            })
            // Runs for every way of closing the window. The form is cleared and relaid only if the
            // label differs from mSelectText.
            window.setOnDismissListener(object : PopupWindow.OnDismissListener {
                override fun onDismiss() {
                    //对比当前内容变了没有
                    val currentText: String = (mView as TextView).text.toString()
                    if (mSelectText != currentText) {
                        // Clearing comes before changeView because the count, description and
                        // validity fields are shared between types and would otherwise carry over.
                        resetValues()//置空
                        changeView(getTypeId(currentText))
                        mSelectText = currentText
                    }
                }
            })

            // A focusable window receives the back key handled above and closes on outside
            // touches.
            window.isFocusable = true
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.isClippingEnabled = false
            // Anchored directly below the label, start-aligned.
            window.showAsDropDown(mView, 0, 0, Gravity.START)

        } catch (e: Exception) {
            Log.e(e)
        }
    }

    private fun verifyValue(bean: VIPDiscountBean): Boolean {
        // Returns true when a row is incomplete, after showing a message, so callers can return at
        // once.
        if (TextUtils.isEmpty(bean.start) || TextUtils.isEmpty(bean.end) || TextUtils.isEmpty(bean.discount)) {
            showToast("请完善商品价格或折扣")
            return true
        }
        return false
    }

    //置空
    private fun resetValues() {
        // Clears the inputs of every type, not only the visible one, since hidden fields stay in
        // memory.
        et_card_name.setText("")
        et_card_count.setText("")
        et_coupon_value.setText("")
        // The discount coupon inputs reset to 1.0, the lowest rate its checks accept.
        et_left_discount.setText("1")
        et_right_discount.setText("0")
        et_pro_name.setText("")
        et_pro_value.setText("")
        et_coupon_limit.setText("")
        et_coupon_count.setText("")
        tv_use.text = ""
        et_info.setText("")
        et_money_gift_value.setText("")
        tv_use_money.text = ""
        et_info2.setText("")
        switch_share.isChecked = false
        // Also removes the grid selection so no recommendation looks chosen for the new type.
        for (i in 0 until mDiscountList.size) {
            mDiscountList[i].selected = false
        }
        mDiscountAdapter!!.notifyDataSetChanged()
    }

    /*
    会员折扣 首单折扣
     */
    private fun saveDiscount(discount: Float, id: Int) {
        // Stores the rate as Float text, for example 8.5f becomes "8.5", together with the type
        // number.
        val mData: VIPReleaseBeanN = getData()
        mData.discount = discount.toString()
        mData.type = id
        //put
        putExtraAndFinish(mData)
    }

    /*
    外卖折扣
     */
    private fun saveTakeoutSetting(id: Int) {
        val mData: VIPReleaseBeanN = getData()
        // Stores the list object itself, so the row edits made on this screen are what get
        // returned.
        mData.discounts = mTakeoutList
        mData.type = id
        if (mDeleateIds.isNotEmpty()) {
            // Drops the trailing comma. For example, "7,9," becomes "7,9".
            mData.del = mDeleateIds.substring(0, mDeleateIds.length - 1)
        }
        //put
        putExtraAndFinish(mData)
    }

    /*
    外卖红包
     */
    private fun saveMoney(id: Int, data: String, useDescribe: String) {
        // Amount, description, category rows and type are always set. Dates are set only when
        // tv_use_money holds a picked range.
        val mData: VIPReleaseBeanN = getData()
        mData.discounts = mTakeoutCategoryList
        val useMoneyDate = tv_use_money.text.toString().trim()
        // Without "至", the bean's existing start and end are kept: the edited values, or whatever
        // a new bean holds.
        if (useMoneyDate.contains("至")) {
            val split = useMoneyDate.split("至")
            mData.start = split[0]
            mData.end = split[1]
        }
        mData.price = data
        mData.describe = useDescribe
        mData.type = id
        //put
        putExtraAndFinish(mData)
    }

    /*
    服务卡
     */
    private fun saveCard(id: Int, name: String, count: String, discribe: String, startTime: String, endTime: String) {
        // Service card: the use count goes into number, and dates are empty when the switch was
        // on.
        val mData: VIPReleaseBeanN = getData()
        mData.type = id
        mData.name = name
        mData.number = count
        mData.describe = discribe
        mData.start = startTime
        mData.end = endTime
        //put
        putExtraAndFinish(mData)
    }

    /*
    代金券
     */
    private fun saveCoupon(id: Int, coupon_value: String, coupon_limit: String, coupon_count: String, useDescribe: String, startTime: String, endTime: String) {
        // Voucher: price holds the amount and limit holds the minimum spend, both as typed.
        val mData: VIPReleaseBeanN = getData()
        mData.type = id
        mData.price = coupon_value
        mData.limit = coupon_limit
        mData.number = coupon_count
        mData.describe = useDescribe
        mData.start = startTime
        mData.end = endTime
        //put
        putExtraAndFinish(mData)
    }

    /*
    打折券
     */
    private fun saveDiscountCoupon(id: Int, coupon_value: String, coupon_limit: String, coupon_count: String, useDescribe: String, startTime: String, endTime: String) {
        val mData: VIPReleaseBeanN = getData()
        mData.type = id
        // For discount coupons, price holds the rate text, such as "7.5", not a money amount.
        mData.price = coupon_value
        mData.limit = coupon_limit
        mData.number = coupon_count
        mData.describe = useDescribe
        mData.start = startTime
        mData.end = endTime
        //put
        putExtraAndFinish(mData)
    }

    /*
    商品 礼品
     */
    private fun savePro(id: Int, pro_name: String, pro_value: String, mPicUrl: String, coupon_count: String, useDescribe: String, startTime: String, endTime: String) {
        // Gift: the picture path is stored in image along with the name, value and count.
        val mData: VIPReleaseBeanN = getData()
        mData.type = id
        mData.name = pro_name
        mData.price = pro_value
        mData.image = mPicUrl
        mData.number = coupon_count
        mData.describe = useDescribe
        mData.start = startTime
        mData.end = endTime
        //put
        putExtraAndFinish(mData)
    }

    /**
     * Puts the bean back into this activity's own launch intent and returns it with RESULT_OK, so
     * the caller reads the same "data" key it sent.
     */
    private fun putExtraAndFinish(mData: VIPReleaseBeanN) {
        this.intent.putExtra("data", mData as Serializable)
        setResult(Activity.RESULT_OK, this.intent)
        finish()
    }

    /**
     * Uploads the picked picture and updates that cell's state. Only the success path sets
     * mPicUrl.
     */
    private fun upload(galleryBean: BillHotGalleryBean, vararg files: File) {
        try {
            // With no network, the cell is updated with 0, the same value the retry branch checks
            // for.
            if (!NetworkHelper.hasConnected()) {
                showToast(StringHelper.getNetworkString())
                notifyDataSetChanged(galleryBean.update(0))
            } else if (files.isNotEmpty()) {
                val callback: Callback<UploadRespBean, Throwable> = object : Callback<UploadRespBean, Throwable> {
                    override fun onSuccessful(value: UploadRespBean?) {
                        try {
                            // The response body is read only when statusCodeHandler returns false.
                            if (!StatusHandler.statusCodeHandler(mContext, value)) {
                                val data: UploadDataBean = value?.data!!
                                val imgPath: String = data.imgPath
                                // The cell gets the server id and path, and mPicUrl gets the path
                                // that savePro will send.
                                galleryBean.update(data.id, imgPath)
                                ImageHelper.imageLoader(imgPath)
                                mPicUrl = imgPath
                            } else {
                                galleryBean.update(0)
                            }
                        } catch (e: Throwable) {
                            galleryBean.update(0)
                            Log.e(e)
                        }
                        // Redraws the cell after both success and handled failure, then closes the
                        // progress dialog.
                        notifyDataSetChanged(galleryBean)
                        dismissDialog()
                    }

                    override fun onFailure(throwable: Throwable) {
                        notifyDataSetChanged(galleryBean.update(0))
                        Log.e(throwable)
                        dismissDialog()
                    }
                }
                // Sends id and token as form fields, and the files as one list under the "ul" key.
                UploadHelper.uploadImage(mContext, object : HashMap<String, String>() {
                    init {
                        put("id", Config.ID)
                        put("token", Config.TOKEN)
                    }
                }, Collections.singletonMap("ul", listOf(*files)), callback)
            } else {
                showToast("至少上传一张图片")
            }
        } catch (e: Throwable) {
            notifyDataSetChanged(galleryBean.update(0))
            dismissDialog()
            Log.e(e)
        }
    }

    /**
     * Colors index 0 red whenever the text contains an asterisk anywhere. It works as intended
     * when the asterisk is the first character.
     */
    private fun setFirstRed(list: MutableList<TextView>) {
        for (i in list.indices) {
            val textView: TextView = list[i]
            val string = textView.text.toString()
            if (!TextUtils.isEmpty(string) && string.contains("*")) {
                val charSequence: SpannableString = SpannableString(string)
                //首个字符*标红
                charSequence.setSpan(ForegroundColorSpan(Color.parseColor("#FF4040")), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                textView.setText(charSequence)
            }
        }
    }

    /**
     * Handles only the gallery request (code 1) with RESULT_OK; anything else is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1 && Activity.RESULT_OK == resultCode) {
            try {
                // findBundle returns an empty list when the "data" extra is missing or not a
                // collection.
                val imageStringList: List<BillHotGalleryBean>? = findBundle<BillHotGalleryBean>(data!!.extras)
                if (!imageStringList.isNullOrEmpty()) {
                    val bean: BillHotGalleryBean? = findLastBean(mPicList)
                    // Only the first selected image is used; it goes into the last cell, normally
                    // the placeholder.
                    val upBean: BillHotGalleryBean? = bean!!.update(imageStringList.get(0))
                    upload(upBean!!, File(upBean.image.toString()))
                    mPicAdapter?.notifyDataSetChanged()
                }
            } catch (e: Throwable) {
                Log.e(e)
            }
        }
    }

    /**
     * Copies the "data" extra into a typed list without checking element types. A missing bundle,
     * key or collection gives an empty list.
     */
    private fun <T> findBundle(bundle: Bundle?): List<T> {
        val list: MutableList<T> = ArrayList()
        if (bundle != null) {
            try {
                val parcelable: Any? = bundle.get("data")
                if (parcelable is Collection<*>) {
                    if (!parcelable.isNullOrEmpty()) {
                        list.addAll(parcelable as Collection<T>)
                    }
                }
            } catch (e: Throwable) {
                Log.e(e)
            }
        }
        return list
    }

    /*
    查询首单和普通折扣
     */
    private fun queryData() {
        // Loads the first-order and member discount defaults for a new benefit and fills the rate
        // inputs with the first one.
        try {
            if (!NetworkHelper.hasConnected()) {
                Toast.makeText(mContext, StringHelper.getNetworkString(), Toast.LENGTH_SHORT).show()
                return
            }
            // The progress dialog is closed on every path: success, failure and thrown errors.
            showsDialog<Any>()
            val request = OkGo.post<HuiCardRespBean>(ServerHelper.buildServer("/HuiLife_Api/MerchantSideA/HuiCardSpreadSetInfo.php"))
                    .tag(mContext)
                    .params("id", Config.ID)
                    .params("token", Config.TOKEN)
            val callback: Callback<HuiCardRespBean, Throwable> = object : Callback<HuiCardRespBean, Throwable> {
                override fun onSuccessful(value: HuiCardRespBean?) {
                    try {
                        if (!StatusHandler.statusCodeHandler(mContext, value)) {
                            val data: HuiCardDataBean? = value?.data
                            val list: List<HuiCardBean>? = data?.setContent
                            if (!list.isNullOrEmpty()) {
                                mList.clear()
                                mList.addAll(list)
                                // Entry 0 is taken as the first-order discount and entry 1 as the
                                // member discount.
                                mFirstDiscount = mList[0].set
                                mCommonDiscount = mList[1].set
                                // Example: "9.0" fills the inputs with 9 and 0.
                                if (mFirstDiscount.contains(".")) {
                                    val split = mFirstDiscount.split(".")
                                    et_left.setText(split[0])
                                    et_right.setText(split[1])
                                }
                            }
                        }
                    } catch (e: Throwable) {
                        Log.e(e)
                    }
                    dismissDialog()
                }

                override fun onFailure(throwable: Throwable) {
                    Log.e(throwable)
                    dismissDialog()
                }
            }
            RequestHelper.execute(request, callback)
        } catch (throwable: Throwable) {
            dismissDialog()
            Log.e(throwable)
        }
    }

    /*
    查询外卖折扣设置
     */
    private fun queryTakeoutSetting() {
        // Loads the saved takeout price ranges for a new benefit, replacing the default empty row.
        try {
            if (!NetworkHelper.hasConnected()) {
                Toast.makeText(mContext, StringHelper.getNetworkString(), Toast.LENGTH_SHORT).show()
                return
            }
            showsDialog<Any>()
            val request = OkGo.post<TakeoutDiscountRespBean>(ServerHelper.buildServer("/HuiLife_Api/MerchantSideA/TakeAwayDiscountSet.php"))
                    .tag(mContext)
                    .params("id", Config.ID)
                    .params("token", Config.TOKEN)
            val callback: Callback<TakeoutDiscountRespBean, Throwable> = object : Callback<TakeoutDiscountRespBean, Throwable> {
                override fun onSuccessful(value: TakeoutDiscountRespBean?) {
                    try {
                        if (!StatusHandler.statusCodeHandler(mContext, value)) {
                            val data: TakeoutDiscountDataBean? = value?.data
                            val list: List<TakeoutDiscountBean>? = data?.discount_set
                            if (!list.isNullOrEmpty()) {
                                mTakeoutList.clear()

                                // Maps each server row's min, max and discount onto a row's start,
                                // end and discount, and gives it the shared title.
                                for (i in 0 until list.size) {
                                    val takeoutDiscountBean = list[i]
                                    val vipDiscountBean = VIPDiscountBean()
                                    vipDiscountBean.start = takeoutDiscountBean.min
                                    vipDiscountBean.end = takeoutDiscountBean.max
                                    vipDiscountBean.discount = takeoutDiscountBean.discount
                                    vipDiscountBean.title = mItemTitle
                                    mTakeoutList.add(vipDiscountBean)
                                }
                                mTakeoutAdapter?.notifyDataSetChanged()
                            }
                        }
                    } catch (e: Throwable) {
                        Log.e(e)
                    }
                    dismissDialog()
                }

                override fun onFailure(throwable: Throwable) {
                    Log.e(throwable)
                    dismissDialog()
                }
            }
            RequestHelper.execute(request, callback)
        } catch (throwable: Throwable) {
            dismissDialog()
            Log.e(throwable)
        }
    }

    /**
     * 查询权益类型
     */
    private fun queryTypes() {
        // Loads the benefit types and the takeout category menu. On success it triggers resetView,
        // which starts the rest of the form setup.
        try {
            if (!NetworkHelper.hasConnected()) {
                Toast.makeText(mContext, StringHelper.getNetworkString(), Toast.LENGTH_SHORT).show()
                return
            }
            showsDialog<Any>()
            // Unlike the other queries, this one sends no id or token.
            val request = OkGo.post<GainTypeRespBean>(ServerHelper.buildServer("/HuiLife_Api/MerchantSide/UnionCard/GainEnum.php")).tag(mContext)
            val callback: Callback<GainTypeRespBean, Throwable> = object : Callback<GainTypeRespBean, Throwable> {
                override fun onSuccessful(value: GainTypeRespBean?) {
                    try {
                        if (!StatusHandler.statusCodeHandler(mContext, value)) {
                            val data: GainTypeDataBean? = value?.data
                            val gainTypes: List<GainType>? = data?.gainTypes
                            if (!gainTypes.isNullOrEmpty()) {
                                mTypeList.clear()
                                mTypeList.addAll(gainTypes)
                                //设置默认选项
                                if (mTypeList.size != 0) {
                                    mFirstName = mTypeList[0].typeName
                                    // The first type "日常折扣" (daily discount) is renamed "会员折扣"
                                    // (member discount), both in the list and as the default.
                                    // changeView writes that label for type 3, so getTypeId needs
                                    // the rename to find the type.
                                    if ("日常折扣" == mFirstName) {
                                        mTypeList[0].typeName = "会员折扣"
                                        mFirstName = "会员折扣"
                                    }
                                }
                                // Called before the menu is applied, so edit data for type 61
                                // fills the category list first and the menu is skipped.
                                resetView()
                            }
                            val menu: List<VIPDiscountBean>? = value?.data?.menu
                            // The menu is added only when no category rows exist yet.
                            if (mTakeoutCategoryList.isEmpty() && !menu.isNullOrEmpty()) {
                                for (bean in menu) {
                                    // The row title is derived with defVal from the item's name
                                    // and its current title.
                                    bean.title = StringHandler.defVal(bean.name, bean.title)
                                    if (TextUtils.isEmpty(bean.discount)) {
                                        // A blank percentage becomes "1", the lowest value the red
                                        // packet check accepts.
                                        bean.discount = "1"
                                    }
                                }
                                mTakeoutCategoryList.addAll(menu)
                                mTakeoutCategoryAdapter?.notifyDataSetChanged()
                            }
                        }
                    } catch (e: Throwable) {
                        Log.e(e)
                    }
                    dismissDialog()
                }

                override fun onFailure(throwable: Throwable) {
                    Log.e(throwable)
                    dismissDialog()
                }
            }
            RequestHelper.execute(request, callback)
        } catch (throwable: Throwable) {
            dismissDialog()
            Log.e(throwable)
        }
    }

    /*
    查询推荐折扣列表
     */
    private fun queryDiscount(type: String) {
        // Loads the recommended rates for the grid. type is sent unchanged as a request parameter.
        try {
            if (!NetworkHelper.hasConnected()) {
                Toast.makeText(mContext, StringHelper.getNetworkString(), Toast.LENGTH_SHORT).show()
                return
            }
            showsDialog<Any>()
            val request = OkGo.post<HuiCardRespBean>(ServerHelper.buildServer("/HuiLife_Api/MerchantSideA/HuiCardSpreadSet.php"))
                    .tag(mContext)
                    .params("id", Config.ID)
                    .params("token", Config.TOKEN)
                    .params("type", type)
            val callback: Callback<HuiCardRespBean, Throwable> = object : Callback<HuiCardRespBean, Throwable> {
                override fun onSuccessful(value: HuiCardRespBean?) {
                    try {
                        if (!StatusHandler.statusCodeHandler(mContext, value)) {
                            val data: HuiCardDataBean? = value?.data
                            val discount: List<String>? = data?.discount
                            if (!discount.isNullOrEmpty()) {
                                mDiscountList.clear()
                                // Each returned string becomes a bean whose set field holds the
                                // rate, for example "8.5". The selected flag starts unset.
                                for (string in discount) {
                                    val huiCardBean = HuiCardBean()
                                    huiCardBean.set = string
                                    mDiscountList.add(huiCardBean)
                                }
                                mDiscountAdapter!!.notifyDataSetChanged()
                            }
                        }
                    } catch (e: Throwable) {
                        Log.e(e)
                    }
                    dismissDialog()
                }

                override fun onFailure(throwable: Throwable) {
                    Log.e(throwable)
                    dismissDialog()
                }
            }
            RequestHelper.execute(request, callback)
        } catch (throwable: Throwable) {
            dismissDialog()
            Log.e(throwable)
        }
    }
}
