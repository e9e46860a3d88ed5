/*
 * Decides whether the user must still accept the service agreement and privacy policy, and reports
 * the outcome to caller as 1 (accepted now or earlier), 0 (declined) or -1 (setup error). A stored
 * boolean under the "reader" key skips everything. Otherwise an Activity context gets the dialog
 * at once, with URLs built from fixed server paths. Any other context first fetches the URLs from
 * the server and falls back to the fixed paths on any failure. The dialog body is built as rows of
 * TextViews, and the two bracketed titles in it open PreviewActivity.
 */
package com.pribevia.work.merchant.splash

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lzy.okgo.OkGo
import com.pribevia.work.merchant.R
import com.pribevia.work.merchant.override.activity.PreviewActivity
import com.pribevia.work.merchant.override.api.RequestHelper
import com.pribevia.work.merchant.override.api.ServerHelper
import com.pribevia.work.merchant.override.callback.Callback
import com.pribevia.work.merchant.override.callback.DialogCallback
import com.pribevia.work.merchant.override.callback.ICallback
import com.pribevia.work.merchant.override.helper.Log
import com.pribevia.work.merchant.override.widget.UsePolicyDialog
import com.pribevia.work.merchant.override.helper.SharedPrefsHelper

/**
 * The result reaches caller only through invokeCaller. With a non-Activity context it can arrive
 * later, from the network callback.
 */
internal class UsePolicyHelper(val context: Context, val caller: ICallback<Int>) {

    private val resources = context.resources
    /**
     * Preference key whose true value records agreement; it is written only when the dialog
     * reports which == 1.
     */
    private val reader = "reader"

    /**
     * Returns this for chaining; the actual result is delivered through caller, not the return
     * value.
     */
    fun verifyAndShowUsePolicy(): UsePolicyHelper {
        try {
            val read = SharedPrefsHelper.getValue(reader, false)
            if (read) {
                // 阅读过使用协议
                invokeCaller(1)
            } else {
                // Only the non-Activity path queries the server first; an Activity shows the
                // default URLs directly.
                if (context is Activity) {
                    showUsePolicyDialog()
                } else {
                    queryUsePolicy()
                }
            }
        } catch (throwable: Throwable) {
            // 执行失败
            invokeCaller(-1)
            Log.e(throwable)
        }
        return this
    }

    /**
     * The vararg lets a caller omit the code, in which case 0 is sent; only the first value
     * counts, so invokeCaller(1, 5) sends 1. Exceptions thrown by caller are logged and swallowed,
     * so they never reach the dialog click handler or the outer catch blocks.
     */
    private fun invokeCaller(vararg conditions: Int) {
        try {
            caller.callback(
                if (conditions.isEmpty()) 0 else conditions[0]
            )
        } catch (e: Throwable) {
            Log.e(e)
        }
    }

    private fun showUsePolicyDialog(vararg beans: UsePolicyBean): UsePolicyDialog {
        val dialog = UsePolicyDialog(context)
        try {
            // Without an argument the dialog uses the two default documents built by ServerHelper;
            // extra beans beyond the first are ignored.
            val bean = if (beans.isEmpty()) {
                UsePolicyBean(
                    ServerHelper.buildServer("/HuiLife_Api/MerchantSideA/UserAgreement.php"),
                    ServerHelper.buildServer("/shopprivacy.html")
                )
            } else {
                beans[0]
            }
            // getDimension already returns pixels, which is why every setTextSize here uses
            // COMPLEX_UNIT_PX rather than letting the value be scaled a second time.
            val font = resources.getDimension(R.dimen.sp_14)
            dialog.findViewById<TextView>(R.id.tv_title).setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                font
            )
            val msg = dialog.findViewById<TextView>(R.id.tv_msg)
            msg.movementMethod = LinkMovementMethod.getInstance()
            val padding = resources.getDimension(R.dimen.dp_13).toInt()
            msg.setPadding(padding, msg.paddingTop, padding, msg.paddingBottom)
            msg.gravity = Gravity.START or Gravity.CENTER
            msg.highlightColor = Color.TRANSPARENT
            dialog.findViewById<TextView>(R.id.btn_left).setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                font
            )
            val right = dialog.findViewById<TextView>(R.id.btn_right)
            right.setTextColor(Color.parseColor("#0264D3"))
            right.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                font
            )
            // The visible body text comes from the views that build adds to R.id.container, so
            // build must run on this dialog before it is shown.
            dialog.showDialog("服务协议和隐私政策", build(bean, dialog), "暂不使用", "同意",
                object : DialogCallback {
                    override fun onClick(which: Int, vararg values: Any) {
                        try {
                            try {
                                // Dismissal errors are logged separately so the result below is
                                // still reported.
                                DialogCallback.dismiss(*values)
                            } catch (e: Throwable) {
                                Log.e(e)
                            }
                            // The flag is saved before the caller is notified, so any later
                            // verifyAndShowUsePolicy call returns 1 without showing the dialog;
                            // any value of which other than 1 reports 0 and saves nothing.
                            if (1 == which) {
                                // 保存阅读状态
                                SharedPrefsHelper.putValue(reader, true)
                                invokeCaller(1)
                            } else {
                                invokeCaller(0)
                            }
                        } catch (e: Throwable) {
                            Log.e(e)
                        }
                    }
                }
            )
        } catch (e: Throwable) {
            // A failure while configuring the dialog reports -1, but the dialog object is still
            // returned.
            invokeCaller(-1)
            Log.e(e)
        }
        return dialog
    }

    /**
     * Each fragment in the list becomes one row in the container, with a 3 dp top margin. Rows
     * containing the service-agreement title are split so that the titles become separate
     * clickable TextViews.
     */
    private fun build(bean: UsePolicyBean, dialog: Dialog): Spanned {
        val builder = SpannableStringBuilder()
        try {
            val keys = arrayOf("《服务协议》", "《隐私政策》")
            val use = keys[0]
            val policy = keys[1]
            val container = dialog.findViewById<ViewGroup>(R.id.container)
            container.visibility = View.VISIBLE
            val contentLayoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT
            )
            val color = Color.parseColor("#0264D3")
            val textColor = Color.parseColor("#333333")
            // Converts dp to pixels: at density 2.0 the top margin is 6 px and the font is 26 px.
            val dp = resources.displayMetrics.density
            contentLayoutParams.topMargin = (dp * 3).toInt()
            val font = dp * 13
            for (item in listOf(
                "请你务必审慎阅读，充分理解“服务协议”",
                "和“隐私政策”的涉及条款，包括但不限于：",
                "为了向你提供服务，需要收集你的设备信",
                "息、操作日志等个人信息。您可仔细阅读",
                "《服务协议》和《隐私政策》了解详细信",
                "息。如你同意，请点击“同意”开始接受我",
                "们的服务。"
            )) {
                // Only the fifth fragment contains the service title, and it also holds the
                // privacy title. The test checks the service title only, so a fragment with just
                // the privacy title would render as plain text.
                if (item.contains(use)) {
                    // 链接地址及请求码
                    val target = LinkedHashMap<String, UsePolicyHandler.Companion.KVM<String, Int>>()
                    target[use] = UsePolicyHandler.Companion.KVM(bean.use, 8)
                    target[policy] = UsePolicyHandler.Companion.KVM(bean.policy, 9)
                    val keySet = target.keys
                    val line = LinearLayout(context)
                    line.gravity = Gravity.CENTER_VERTICAL
                    line.orientation = LinearLayout.HORIZONTAL
                    for (text in UsePolicyHandler.split(item, *keySet.toTypedArray())) {
                        // A segment counts as a link only when it equals a title exactly; such
                        // segments get the blue colour and a click handler.
                        val key = keySet.contains(text)
                        val textView = create(
                            context,
                            font,
                            if (key) color else textColor, text
                        )
                        if (key) {
                            textView.setOnClickListener {
                                try {
                                    val info = target[text]
                                    if (null != info) {
                                        val intent = Intent(
                                            context,
                                            PreviewActivity::class.java
                                        )
                                        intent.putExtra("from", "1000")
                                        intent.putExtra("title", text)
                                        intent.putExtra("url", info.k)
                                        // startActivityForResult needs an Activity; other contexts
                                        // fall back to startActivity without a request code.
                                        if (context is Activity) {
                                            context.startActivityForResult(intent, info.v)
                                        } else { context.startActivity(intent) }
                                    }
                                    Log.e("View -> $it")
                                } catch (e: Throwable) { Log.e(e) }
                            }
                        }
                        line.addView(textView)
                    }
                    container.addView(line, contentLayoutParams)
                } else {
                    container.addView(
                        create(
                            context,
                            font, textColor, item
                        ),
                        contentLayoutParams
                    )
                }
            }
            Log.e("Render -> ${if (builder.isEmpty()) "view" else builder}")
        } catch (e: Throwable) {
            Log.e(e)
        }
        return builder
    }

    /**
     * size is applied as pixels; callers pass density-scaled values.
     */
    private fun create(context: Context, size: Float, color: Int, value: String): TextView {
        val tv = TextView(context)
        try {
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
            tv.setTextColor(color)
            tv.text = value
        } catch (e: Throwable) {
            Log.e(e)
        }
        return tv
    }

    /**
     * Every failure path, including a non-200 code, a parse error, a network failure or a setup
     * exception, falls back to the dialog with the default URLs.
     */
    private fun queryUsePolicy() {
        try {
            val api = ServerHelper.buildServer("/HuiLife_Api/MerchantSideA/AppUsePolicy.php")
            // The request is tagged with the context so OkGo requests can be looked up or
            // cancelled by that tag.
            val request = OkGo.get<String>(api).tag(context)
            RequestHelper.execute(request, object : Callback<String, Throwable> {

                override fun onSuccessful(value: String) {
                    try {
                        val bean = Gson().fromJson<UsePolicyRespBean>(value, object : TypeToken<UsePolicyRespBean>() {}.type)
                        // Gson yields null for an empty body, so that case also takes the default
                        // URLs.
                        if (null == bean || 200 != bean.code) {
                            showUsePolicyDialog()
                        } else {
                            showUsePolicyDialog(bean.data)
                        }
                    } catch (throwable: Throwable) {
                        showUsePolicyDialog()
                        Log.e(throwable)
                    }
                }

                override fun onFailure(throwable: Throwable) {
                    showUsePolicyDialog()
                    Log.e(throwable)
                }
            })
        } catch (e: Throwable) {
            showUsePolicyDialog()
            Log.e(e)
        }
    }

}
