package com.pribevia.work.merchant.override.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.widget.Button
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.TextView
import com.google.gson.Gson
import com.lzy.okgo.OkGo
import com.pribevia.work.merchant.R
import com.pribevia.work.merchant.override.api.RequestHelper
import com.pribevia.work.merchant.override.api.ServerHelper
import com.pribevia.work.merchant.override.api.bean.origin.ProductBean
import com.pribevia.work.merchant.override.api.bean.resp.GenerateOrderRespBean
import com.pribevia.work.merchant.override.base.BPayActivity
import com.pribevia.work.merchant.override.callback.Callback
import com.pribevia.work.merchant.override.helper.Log
import com.pribevia.work.merchant.override.helper.NetworkHelper
import com.pribevia.work.merchant.override.helper.PayUtils
import com.pribevia.work.merchant.override.helper.ResourcesHelper
import com.pribevia.work.merchant.override.helper.StatusHandler
import com.pribevia.work.merchant.override.helper.StringHelper

/**
 * 新建推广红包: product, amount, count, time and scope, then the order of SeckillAdd.php is paid.
 * A paid order ends the screen with RESULT_OK, so RedExtendActivity reloads.
 */
class RedAddActivity : BPayActivity() {

    private var mProId: String = ""
    private var mTimeType = 10
    private var mScopeType = 0

    override fun getContentViewId(): Int = R.layout.activity_red_add

    override fun initData() {
        findViewById<com.pribevia.work.merchant.override.widget.MultipleTitleBar>(R.id.mtb_title).setLeftImage(R.mipmap.icon_left)
            .setTitle("新建推广红包", ResourcesHelper.getDimension(R.dimen.sp_17), Color.parseColor("#333333"))
        findViewById<TextView>(R.id.et_product).setOnClickListener {
            startActivityForResult(Intent(mContext, MultipleProductListActivity::class.java).putExtra("mode", "0"), 2)
        }
        findViewById<RadioGroup>(R.id.rdo_group).setOnCheckedChangeListener { _, checkedId ->
            mTimeType = when (checkedId) {
                R.id.rdo_one -> 10
                R.id.rdo_two -> 30
                else -> 0
            }
        }
        findViewById<RadioGroup>(R.id.rdo_group2).setOnCheckedChangeListener { _, checkedId ->
            mScopeType = if (R.id.rdo_top == checkedId) 0 else 1
        }
        findViewById<RadioGroup>(R.id.rdo_group).check(R.id.rdo_one)
        findViewById<RadioGroup>(R.id.rdo_group2).check(R.id.rdo_top)
        findViewById<Button>(R.id.btn_add).setOnClickListener {
            val total = findViewById<EditText>(R.id.et_money).text.toString().trim()
            val num = findViewById<EditText>(R.id.et_count).text.toString().trim()
            when {
                mProId.isEmpty() -> showToast("请选择推广商品")
                total.isEmpty() -> showToast("请输入红包金额")
                num.isEmpty() -> showToast("请输入红包个数")
                else -> payOrder(total, num)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (2 == requestCode && Activity.RESULT_OK == resultCode) {
            (data?.getSerializableExtra("data") as? ProductBean)?.let {
                mProId = it.id
                findViewById<TextView>(R.id.et_product).text = it.name
            }
        }
    }

    override fun onPaySuccess() {
        super.onPaySuccess()
        setResult(Activity.RESULT_OK)
        finish()
    }

    private fun payOrder(total: String, num: String) {
        if (!NetworkHelper.hasConnected()) {
            showToast(StringHelper.getNetworkString())
            return
        }
        showsDialog<Any>()
        RequestHelper.execute(
            OkGo.post<GenerateOrderRespBean>(ServerHelper.buildServer("/HuiLife_Api/MerchantSide/UnionCard/SeckillAdd.php")).tag(mContext)
                .params("proId", mProId)
                .params("total", total)
                .params("num", num)
                .params("scopeType", mScopeType)
                .params("timeType", mTimeType)
                .params("extendId", ""),
            object : Callback<GenerateOrderRespBean, Throwable> {
                override fun onSuccessful(bean: GenerateOrderRespBean) {
                    try {
                        if (!StatusHandler.statusCodeHandler(mContext, bean)) {
                            PayUtils.getInstance(mContext).pay<Any>(bean.toJson(Gson()))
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
            })
    }
}
