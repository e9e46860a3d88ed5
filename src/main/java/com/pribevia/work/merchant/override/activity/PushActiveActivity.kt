/*
 * Shows a screen that creates a new push, or edits an existing one when the "id" intent extra is
 * present. The form's state lives in the shared bundle: the product id and name come from a
 * product picker result, the title and description come from text watchers, and the image path
 * comes from an asynchronous upload after a gallery pick. queryData loads details into the form
 * through updateToPage, verify must pass before postData runs, and every request path ends in
 * dismissDialog. This class overrides dismissDialog to stop the refresh indicators and to choose
 * between the form and the tips view.
 */
package com.pribevia.work.merchant.override.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.lzy.okgo.OkGo
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.pribevia.work.merchant.IntrepidApplication
import com.pribevia.work.merchant.R
import com.pribevia.work.merchant.override.api.RequestHelper
import com.pribevia.work.merchant.override.api.ServerHelper
import com.pribevia.work.merchant.override.api.bean.origin.BillHotGalleryBean
import com.pribevia.work.merchant.override.api.bean.origin.MediaBundleBean
import com.pribevia.work.merchant.override.api.bean.origin.ProductBean
import com.pribevia.work.merchant.override.api.bean.origin.PushBundleBean
import com.pribevia.work.merchant.override.api.bean.resp.PushActiveRespBean
import com.pribevia.work.merchant.override.api.bean.resp.UploadRespBean
import com.pribevia.work.merchant.override.api.bean.wrapper.PushActiveDataBean
import com.pribevia.work.merchant.override.base.BaseActivity
import com.pribevia.work.merchant.override.callback.Callback
import com.pribevia.work.merchant.override.handler.StringHandler
import com.pribevia.work.merchant.override.helper.ImageHelper
import com.pribevia.work.merchant.override.helper.Log
import com.pribevia.work.merchant.override.helper.NetworkHelper
import com.pribevia.work.merchant.override.helper.ResourcesHelper
import com.pribevia.work.merchant.override.helper.StatusHandler
import com.pribevia.work.merchant.override.helper.StringHelper
import com.pribevia.work.merchant.override.helper.UploadHelper
import com.pribevia.work.merchant.override.helper.ViewHelper
import com.pribevia.work.merchant.override.widget.LoadingDialog
import com.pribevia.work.merchant.override.widget.MultipleTitleBar

import java.io.File
import java.util.Collections
import java.util.regex.Pattern

/**
 * Push active activity.
 */
class PushActiveActivity : BaseActivity(), OnRefreshLoadMoreListener,
    View.OnClickListener {

    //default: -1
    private lateinit var mType: String
    //default: -1
    private lateinit var mPushId: String

    /**
     * Passed unchanged into MediaBundleBean.buildBundle as the gallery selector's config when an
     * image is picked.
     */
    private val scale: IntArray = intArrayOf(1, 1)
    /**
     * Form state that postData sends. The product fields are set from the picker result or the
     * loaded detail, the title and description are set by the text watchers, and the image is set
     * only after an upload returns a server path.
     */
    private val bundle: PushBundleBean = PushBundleBean()

    /**
     * Edit mode versus create mode. This switches the screen title and submit label, blocks
     * changing the product, and adds "push_id" to both requests.
     */
    private fun hasPushId(): Boolean =
        "-1" != mPushId

    override fun getContentViewId(): Int = R.layout.activity_push_active

    /**
     * Both flags invert whatever BaseActivity returns for them.
     */
    override fun inspect(): Boolean = !super.inspect()

    override fun getCancelable(): Boolean = !super.getCancelable()

    /**
     * Both lateinit ids are assigned here, and hasPushId reads mPushId from initData onward, so
     * this must run before initData.
     */
    override fun initSetting() {
        try {
            super.initSetting()
            intent?.run {
                // A missing extra falls back to "-1", which hasPushId treats as create mode.
                mType = getStringExtra("type") ?: "-1"
                mPushId = getStringExtra("id") ?: "-1"
            }
            setStatusColor(0)
        } catch (t: Throwable) {
            Log.e(t)
        }
    }

    override fun initData() {
        // The top padding is three quarters of the status bar height. For example, a 24 px status
        // bar gives 18 px of padding, truncated by toInt.
        ViewHelper.setPadding(
            findViewById<LinearLayout>(R.id.root_container),
            (ViewHelper.getStatusHeight() * 0.75F).toInt()
        )
        findViewById<MultipleTitleBar>(R.id.mtb_title)
            .setLeftImage(R.mipmap.icon_left)
            .setTitle(
                if (hasPushId()) "修改推送" else "创建推送",
                ResourcesHelper.getDimension(R.dimen.sp_16),
                Color.parseColor("#333333")
            )
            .setRightThreeInvisibleImage()
        findViewById<AppCompatTextView>(R.id.tv_submit)?.text =
            if (hasPushId()) "确定修改" else "创建推送"
        findViewById<TextView>(R.id.title_middle_name).paint.isFakeBoldText =
                true
        // Pull-to-refresh and load-more both lead to queryData; the screen has no paging.
        findViewById<SmartRefreshLayout>(R.id.srl_container)
            .setOnRefreshListener(this)
        findViewById<SmartRefreshLayout>(R.id.srl_container)
            .setOnLoadMoreListener(this)
        findViewById<FrameLayout>(R.id.upload_container).setOnClickListener(
            this
        )
        findViewById<AppCompatTextView>(R.id.et_product).setOnClickListener(
            this
        )
        findViewById<AppCompatTextView>(R.id.tv_submit).setOnClickListener(
            this
        )
        findViewById<AppCompatImageView>(R.id.iv_clear).setOnClickListener(
            this
        )
        // Called with no flags, so it only marks the first asterisk red in the product and image
        // labels.
        setTextViewColor()
        setEditTextListener()
        // The first load reuses the refresh path, so its end also runs finishRefreshHandler
        // through dismissDialog.
        onRefresh(findViewById<SmartRefreshLayout>(R.id.srl_container))
    }

    override fun onClick(view: View) {
        try {
            when (view.id) {
                R.id.et_product -> {
                    // In edit mode the product cannot be changed, so the picker is never opened.
                    if (hasPushId()) {
                        showToast("修改推送信息\n不能更改商品类型")
                        Log.e("The push review.")
                    } else {
                        // The picker gets mode "0", the current type and the selected product id.
                        // Its result comes back under request code 2.
                        Intent().apply {
                            putExtra("mode", 0.toString())
                            putExtra("type", mType)
                                .putExtra("id", bundle.id)
                            setClass(
                                mContext,
                                MultipleProductListActivity::class.java
                            )
                            startActivityForResult(this, 2)
                        }
                    }
                }
                R.id.tv_submit -> {
                    if (!verify()) {
                        Log.e("Verify failure.")
                    } else {
                        postData()
                    }
                }
                R.id.upload_container -> {
                    //上传图片
                    val stateView = findViewById<AppCompatTextView>(
                        R.id.tv_state
                    )
                    // tv_state is visible only while the picked bean's status is not 1 (see
                    // notifyDataSetChanged). A failed upload shows the re-upload label and retries
                    // with the bean stored as its tag. An upload in progress only logs. A hidden
                    // state, either nothing picked or a successful upload, opens the gallery
                    // instead.
                    if (null != stateView
                        && View.VISIBLE == stateView.visibility
                    ) {
                        if ("重新上传" == stateView.text) {
                            upload(
                                findViewById<AppCompatTextView>(
                                    R.id.tv_state
                                ).getTag(R.id.tag_key)
                            )
                            Log.e("ReUpload...")
                        } else {
                            Log.e("Upload...")
                        }
                    } else {
                        Intent().apply {
                            setClass(
                                mContext,
                                GallerySelectorActivity::class.java
                            )
                            putExtra(
                                "config",
                                MediaBundleBean.buildBundle(scale)
                            )
                            // The selection comes back under request code 3.
                            startActivityForResult(this, 3)
                        }
                    }
                }
                // Restores the placeholder image, shows the upload prompt again and clears the
                // bundle image, so verify fails until a new upload succeeds.
                R.id.iv_clear -> {
                    findViewById<AppCompatImageView>(R.id.iv_image)
                        .setImageResource(R.drawable.push_shape)
                    updateUploadState(false)
                    bundle.resetImage()
                }
                else -> {
                    Log.e(view)
                }
            }
        } catch (t: Throwable) {
            Log.e(t)
        }
    }

    /**
     * tv_tips being visible means the last detail load produced no data, so a valid state or a
     * reconnection retries the query.
     */
    override fun <T> onValidState(value: T?): Int {
        try {
            if (ViewHelper.hasVisible(
                    findViewById<AppCompatTextView>(R.id.tv_tips)
                )
            ) {
                onRefresh(findViewById<SmartRefreshLayout>(R.id.srl_container))
            }
        } catch (t: Throwable) {
            Log.e(t)
        }
        return super.onValidState(value)
    }

    override fun onConnected(type: Int): Int {
        try {
            if (ViewHelper.hasVisible(
                    findViewById<AppCompatTextView>(R.id.tv_tips)
                )
            ) {
                onRefresh(findViewById<SmartRefreshLayout>(R.id.srl_container))
            }
        } catch (t: Throwable) {
            Log.e(t)
        }
        return super.onConnected(type)
    }

    /**
     * Every request callback and offline branch calls this, so the refresh and load-more
     * indicators always stop and the form/tips visibility is recomputed.
     */
    override fun dismissDialog(): LoadingDialog {
        finishRefreshHandler()
        return super.dismissDialog()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        try {
            queryData()
        } catch (t: Throwable) {
            Log.e(t)
        }
    }

    /**
     * There is nothing to page, so load-more just reloads the same detail.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        onRefresh(findViewById<SmartRefreshLayout>(R.id.srl_container))
    }

    @SuppressLint("SetTextI18n")
    override fun onActivityResult(requestCode: Int, resultCode: Int,
                                  data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        try {
            when (requestCode) {
                // A successful result reloads the detail from the server.
                1 -> {
                    //回显数据
                    if (Activity.RESULT_OK == resultCode) {
                        onRefresh(findViewById<SmartRefreshLayout>(R.id.srl_container))
                    }
                }
                2 -> {
                    //回显数据
                    if (Activity.RESULT_OK == resultCode && null != data) {
                        // Only a ProductBean result is accepted. Its id and name go into the
                        // bundle and the label, and the returned "type" replaces mType only when
                        // present.
                        data.getSerializableExtra("data")?.also {
                            if (it is ProductBean) {
                                bundle.id = it.id
                                findViewById<AppCompatTextView>(R.id.et_product).text =
                                    it.name.also {
                                        bundle.name = it
                                    }
                                mType = data.getStringExtra("type") ?: mType
                            } else {
                                Log.e(it)
                            }
                        }
                    }
                }
                3 -> {
                    //返回选择结果
                    if (Activity.RESULT_OK == resultCode && null != data) {
                        data.getSerializableExtra("data")?.also {
                            // Only the first picked item is used. An empty list only shows a toast
                            // and leaves the current image in place.
                            if (it is Collection<*>) {
                                if (it.isEmpty()) {
                                    showToast("请先选择图片")
                                } else {
                                    // The old server path is cleared first, so verify blocks
                                    // submission until this new upload returns a path.
                                    bundle.resetImage()
                                    ((it as List<*>)[0] as BillHotGalleryBean)
                                        .also { bean ->
                                            ImageHelper.imageLoader(
                                                mContext,
                                                findViewById(R.id.iv_image),
                                                bean.image, 3,
                                                R.drawable.push_shape
                                            )
                                            // The upload runs asynchronously from the local file.
                                            // notifyDataSetChanged below then shows the bean's
                                            // current status, and the upload callbacks refresh it
                                            // again later.
                                            upload(
                                                bean,
                                                File("${bean.image}")
                                            )
                                            findViewById<AppCompatImageView>(
                                                R.id.iv_clear
                                            ).visibility = View.VISIBLE
                                            notifyDataSetChanged(bean)
                                        }
                                }
                            } else {
                                Log.e(it)
                            }
                        }
                    }
                }
                else -> {
                    Log.e("$requestCode -> $resultCode -> $data")
                }
            }
        } catch (t: Throwable) {
            Log.e(t)
        }
    }

    /**
     * The colors arguments are only logged by buildSpannable and never change the result.
     */
    private fun setTextViewColor(vararg colors: Boolean) {
        try {
            arrayOf(
                findViewById<AppCompatTextView>(R.id.tv_product),
                findViewById<AppCompatTextView>(R.id.tv_image)
            ).forEach {
                it?.text =
                        buildSpannable(
                            it.text,
                            *colors
                        )
            }
        } catch (t: Throwable) {
            Log.e(t)
        }
    }

    private fun setEditTextListener() {
        try {
            arrayOf(
                findViewById<AppCompatEditText>(R.id.et_title),
                findViewById<AppCompatEditText>(R.id.et_describe)
            ).forEach {
                // Mirrors the typed text into the bundle on every change. The listener checks the
                // id of the view it was attached to, so one watcher class serves both fields.
                it?.addTextChangedListener(object : TextWatcher {
                    override fun onTextChanged(
                        c: CharSequence,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                        try {
                            val value = "$c"
                            when (it?.id) {
                                R.id.et_title -> {
                                    bundle.title = value
                                }
                                R.id.et_describe -> {
                                    bundle.describe = value
                                    // The counter shows the current length against 50. For
                                    // example, 12 characters show "12/50". Nothing in this watcher
                                    // limits the input.
                                    findViewById<AppCompatTextView>(
                                        R.id.tv_number
                                    ).text =
                                        "${value.length}/50"
                                }
                                else -> {
                                    Log.e(value)
                                }
                            }
                        } catch (t: Throwable) {
                            Log.e(t)
                        }
                    }

                    override fun afterTextChanged(ed: Editable) {}

                    override fun beforeTextChanged(
                        c: CharSequence,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {}
                })
            }
        } catch (t: Throwable) {
            Log.e(t)
        }
    }

    /**
     * Returns the text with only its first asterisk coloured red. Null text gives an empty
     * Spannable. For example, "*Title" gets a red span from 0 to 1. The matcher runs on the
     * original text, and its offsets line up because the builder was empty before the append.
     */
    private fun buildSpannable(text: CharSequence?, vararg colors: Boolean):
            Spannable {
        return SpannableStringBuilder().apply {
            try {
                text?.run {
                    append(this)
                    val m = Pattern.compile("\\*").matcher(this)
                    if (m.find()) {
                        setSpan(
                            ForegroundColorSpan(Color.RED),
                            m.start(),
                            m.end(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }
                Log.e("$text -> ${colors.contentToString()}")
            } catch (t: Throwable) {
                Log.e(t)
            }
        }
    }

    /**
     * The checks run in order and only the first failing rule shows its toast. The order is
     * product, title, image, empty description, then the 5-character minimum.
     */
    private fun verify(): Boolean {
        return try {
            when {
                StringHandler.isEmpty(bundle.id) -> {
                    showToast("请选择推送商品")
                    false
                }
                StringHandler.isEmpty(bundle.title) -> {
                    showToast("请输入推送标题")
                    false
                }
                StringHandler.isEmpty(bundle.image) -> {
                    // When tv_state is visible the image is taken to be still uploading, so a
                    // different message is shown than when nothing was picked.
                    if (View.VISIBLE == findViewById<AppCompatTextView>(
                            R.id.tv_state
                        ).visibility
                    ) {
                        showToast("正在上传图片，请稍后")
                    } else {
                        showToast("请选择推送图片")
                    }
                    false
                }
                StringHandler.isEmpty(bundle.describe) -> {
                    showToast("请输入推送描述")
                    false
                }
                // The elvis operator binds tighter than the comparison. A 4-character description
                // gives 5 > 4, which is rejected. The empty case was already caught above.
                5 > bundle.describe?.length ?: 0 -> {
                    showToast("推送描述最少输入5个字")
                    false
                }
                else -> {
                    true
                }
            }
        } catch (t: Throwable) {
            // Any exception during the checks blocks submission with a generic
            // incomplete-information toast.
            Log.e(t)
            showToast("信息不完整，请检查后提交")
            false
        }
    }

    @SuppressLint("SetTextI18n")
    private fun finishRefreshHandler() {
        try {
            findViewById<SmartRefreshLayout>(R.id.srl_container)?.apply {
                finishRefresh()
                finishLoadMore()
            }
            // The tips tag is set only by updateToPage. After one successful detail load the form
            // stays visible and the tips view stays hidden, including after later failures. Before
            // that, only the tips view is shown.
            val visibility =
                null != findViewById<AppCompatTextView>(
                    R.id.tv_tips
                ).getTag(R.id.tag_key)
            ViewHelper.setVisibility(
                findViewById(R.id.srl_container),
                visibility
            )
            ViewHelper.setVisibility(
                findViewById(R.id.tv_tips),
                !visibility
            )
        } catch (t: Throwable) {
            Log.e(t)
        }
    }

    @SuppressLint("NewApi")
    private fun updateToPage(push: PushActiveDataBean?) {
        // A null detail leaves the form untouched, so the tips tag stays unset and
        // finishRefreshHandler keeps the tips view visible.
        push?.let {
            try {
                bundle.id = it.id
                bundle.name = it.name
                findViewById<AppCompatTextView>(
                    R.id.et_product
                )?.text = it.name
                // setText fires the text watchers, which is how bundle.title and bundle.describe
                // get the loaded values.
                findViewById<AppCompatEditText>(
                    R.id.et_title
                )?.setText(it.title)
                findViewById<AppCompatTextView>(
                    R.id.tv_tips
                ).setTag(R.id.tag_key, it)
                findViewById<AppCompatEditText>(
                    R.id.et_describe
                )?.setText(it.describe)
                // The server image path goes straight into the bundle, so an existing push passes
                // the image check without a new upload. An empty path keeps the upload prompt
                // visible.
                bundle.image = it.image.apply {
                    updateUploadState(!StringHandler.isEmpty(this))
                    ImageHelper.imageLoader(
                        mContext, findViewById(R.id.iv_image),
                        this, 3, R.drawable.push_shape
                    )
                }
                // A missing total is shown as "0".
                findViewById<AppCompatTextView>(R.id.tv_vip)?.text =
                    "预计${it.total ?: "0"}位VIP卡会员能接收到"
                findViewById<RelativeLayout>(R.id.vip_container)
                    ?.visibility = View.VISIBLE
                val reason = it.reason
                ViewHelper.setVisibility(
                    findViewById<RelativeLayout>(
                        R.id.remainder_container
                    ), reason, View.INVISIBLE
                )
                findViewById<AppCompatTextView>(
                    R.id.tv_remainder
                )?.text =
                        reason
                // The submit button is enabled only once a detail has been applied.
                findViewById<AppCompatTextView>(R.id.tv_submit)?.isEnabled =
                    true
            } catch (t: Throwable) {
                Log.e(t)
            }
        }
    }

    /**
     * The upload prompt and the clear button are always shown in opposite states.
     */
    private fun updateUploadState(visible: Boolean) {
        try {
            ViewHelper.setVisibility(
                findViewById<AppCompatTextView>(R.id.tv_upload),
                !visible
            )
            ViewHelper.setVisibility(
                findViewById<AppCompatImageView>(R.id.iv_clear),
                visible
            )
        } catch (t: Throwable) {
            Log.e(t)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun notifyDataSetChanged(vararg element: BillHotGalleryBean) {
        try {
            element[0]?.also {
                // 1: uploaded, 0: failed, other: uploading
                val visibility =
                    1 != it.status
                findViewById<AppCompatTextView>(
                    R.id.tv_state
                ).setTag(R.id.tag_key, it)
                ViewHelper.setVisibility(findViewById(R.id.tv_state), visibility)
                ViewHelper.setVisibility(
                    findViewById(R.id.tv_upload),
                    false
                )
                ViewHelper.setVisibility(
                    findViewById(R.id.iv_clear),
                    !visibility
                )
                Log.e("Upload image state -> $visibility")
                findViewById<AppCompatTextView>(
                    R.id.tv_state
                ).text =
                        when (it.status) {
                            1 -> "上传成功"
                            0 -> "重新上传"
                            else -> "上传中..."
                        }
            }
        } catch (t: Throwable) {
            Log.e(t)
        }
    }

    /**
     * This is the retry path. The view tag is untyped, so anything other than a BillHotGalleryBean
     * asks the user to pick again.
     */
    private fun <T> upload(item: T?) {
        try {
            if (item is BillHotGalleryBean) {
                // Status -1 falls into the "uploading" case, so the label changes before the
                // request starts.
                item.status = -1
                notifyDataSetChanged(item)
                upload(
                    item,
                    File("${item.image}")
                )
            } else {
                showToast("请重新选择图片")
            }
        } catch (t: Throwable) {
            Log.e(t)
        }
    }

    /**
     * Every failure path sets the bean's status to 0, which shows the re-upload label. update(0)
     * returns a BillHotGalleryBean, so it can be passed straight to notifyDataSetChanged.
     */
    private fun upload(bean: BillHotGalleryBean,
                       vararg paths: File) {
        try {
            // With no network the bean is marked failed at once, and no request is made.
            if (!NetworkHelper.hasConnected()) {
                showToast(StringHelper.getNetworkString())
                notifyDataSetChanged(
                    bean.update(
                        0
                    )
                )
            } else if (0 >= paths.size) {
                showToast("至少上传一张图片")
            } else {
                // The request sends the session fields from the application instance (skipped if
                // getInstance returns null) plus type "3", and sends the files as a list under the
                // "ul" key.
                UploadHelper.uploadImage(
                    mContext,
                    object : HashMap<String?, String?>() {
                        init {
                            IntrepidApplication.getInstance()?.apply {
                                put("id", id)
                                put("pid", pid)
                                put("uid", uid)
                                put("token", token)
                            }
                            put("type", "3")
                        }
                    },
                    Collections.singletonMap("ul", paths.toList()),
                    object : Callback<UploadRespBean, Throwable> {
                        override fun onSuccessful(value: UploadRespBean?) {
                            try {
                                // A false return from statusCodeHandler is treated as success.
                                // Only a returned imgPath updates the bean and sets bundle.image,
                                // which is what verify checks.
                                if (!StatusHandler.statusCodeHandler(
                                        mContext,
                                        value
                                    )
                                ) {
                                    value?.data?.imgPath?.run {
                                        ImageHelper.imageLoader(this)
                                        bean.update(bean.id, this)
                                        bundle.image = this
                                    }
                                } else {
                                    bean.update(0)
                                }
                            } catch (t: Throwable) {
                                bean.update(0)
                                Log.e(t)
                            } finally {
                                // Runs on success, rejection or exception, so the state label
                                // always reflects the bean's final status.
                                notifyDataSetChanged(bean)
                            }
                            // No dialog is shown for uploads, but this call still stops the
                            // refresh indicators through the override.
                            dismissDialog()
                        }

                        override fun onFailure(throwable: Throwable) {
                            notifyDataSetChanged(
                                bean.update(
                                    0
                                )
                            )
                            Log.e(throwable)
                            dismissDialog()
                        }
                    }
                )
            }
        } catch (t: Throwable) {
            notifyDataSetChanged(
                bean.update(
                    0
                )
            )
            dismissDialog()
            Log.e(t)
        }
    }

    // 查询推送详情
    private fun queryData() {
        try {
            // Offline, this still calls dismissDialog, so a pull-to-refresh indicator stops and
            // the tips view is shown.
            if (!NetworkHelper.hasConnected()) {
                showToast(StringHelper.getNetworkString())
                dismissDialog()
            } else {
                showsDialog<Any>()
                IntrepidApplication.getInstance().apply {
                    OkGo.post(
                        ServerHelper.buildServer(
                            "/HuiLife_Api/push/pushDetail.php"
                        )
                    ).tag(mContext)
                        .params("id", id)
                        .params("pid", pid)
                        .params("uid", uid)
                        .params("token", token)
                        .apply {
                            // In create mode no push_id is sent, and the response still fills the
                            // form through updateToPage.
                            if (hasPushId()) {
                                params("push_id", mPushId)
                            }
                        }.also { RequestHelper.execute(it,
                        object : Callback<PushActiveRespBean, Throwable> {
                            override fun onSuccessful(value: PushActiveRespBean?) {
                                try {
                                    if (!StatusHandler.statusCodeHandler(
                                            mContext,
                                            value
                                        )
                                    ) {
                                        // Only a response that statusCodeHandler does not reject
                                        // is applied to the form. The dialog is dismissed either
                                        // way.
                                        updateToPage(value?.data)
                                    }
                                } catch (t: Throwable) {
                                    Log.e(t)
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
            }
        } catch (t: Throwable) {
            Log.e(t)
            dismissDialog()
        }
    }

    // 提交推送
    private fun postData() {
        try {
            if (!NetworkHelper.hasConnected()) {
                showToast(StringHelper.getNetworkString())
                dismissDialog()
            } else {
                showsDialog<Any>()
                IntrepidApplication.getInstance().apply {
                    OkGo.post(
                        ServerHelper.buildServer(
                            "/HuiLife_Api/push/myPush.php"
                        )
                    ).tag(mContext)
                        .params("id", id)
                        .params("pid", pid)
                        .params("uid", uid)
                        .params("token", token)
                        .apply {
                            // push_id is sent only in edit mode. The other fields come from the
                            // bundle as verify last checked them.
                            if (hasPushId()) {
                                params("push_id", mPushId)
                            }
                        }.params("type", mType)
                        .params("pro_id", bundle.id)
                        .params("name", bundle.name)
                        .params("title", bundle.title)
                        .params("describe", bundle.describe)
                        .params("image", bundle.image)
                        .also { RequestHelper.execute(it,
                        object : Callback<PushActiveRespBean, Throwable> {
                            override fun onSuccessful(value: PushActiveRespBean?) {
                                try {
                                    if (!StatusHandler.statusCodeHandler(
                                            mContext,
                                            value
                                        )
                                    ) {
                                        // On acceptance, the server message is shown, and the type
                                        // and push id (which is "-1" in create mode) are returned
                                        // to the caller before the screen closes.
                                        showToast(value?.msg)
                                        Intent().apply {
                                            putExtra("type", mType)
                                            putExtra("id", mPushId)
                                            setResult(
                                                Activity.RESULT_OK,
                                                this
                                            )
                                            finish()
                                        }
                                    }
                                } catch (t: Throwable) {
                                    Log.e(t)
                                }
                                dismissDialog()
                            }

                            // A failed or rejected submit keeps the screen open with the form
                            // intact, so the user can retry.
                            override fun onFailure(throwable: Throwable) {
                                Log.e(throwable)
                                dismissDialog()
                            }
                        })
                    }
                }
            }
        } catch (t: Throwable) {
            Log.e(t)
            dismissDialog()
        }
    }
}
