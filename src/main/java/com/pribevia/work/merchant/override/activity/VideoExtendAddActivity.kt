/*
 * Collects a product, a share title, a description and one video for a short-video entry, uploads
 * the video, and posts the entry to the server. The product comes back from a product list picker
 * and the video from a gallery picker. A picked video is uploaded in two steps: the thumbnail goes
 * to the "hui-album" bucket, and that transfer's completion starts the video upload to "hui-v".
 * Each transfer listener records its uploaded URI in mUris, and the finished video upload copies
 * both addresses into bundle. Submit runs verify and then postData, which sends bundle with the
 * application's identity fields.
 */
package com.pribevia.work.merchant.override.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.media.MediaMetadataRetriever
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.amazonaws.mobileconnectors.s3.transferutility.TransferType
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
import com.pribevia.work.merchant.override.api.bean.origin.VideoExtendBean
import com.pribevia.work.merchant.override.api.bean.resp.PushActiveRespBean
import com.pribevia.work.merchant.override.base.BaseActivity
import com.pribevia.work.merchant.override.callback.Callback
import com.pribevia.work.merchant.override.handler.StringHandler
import com.pribevia.work.merchant.override.handler.ThreadPool
import com.pribevia.work.merchant.override.helper.ImageHelper
import com.pribevia.work.merchant.override.helper.Log
import com.pribevia.work.merchant.override.helper.NetworkHelper
import com.pribevia.work.merchant.override.helper.ResourcesHelper
import com.pribevia.work.merchant.override.helper.StatusHandler
import com.pribevia.work.merchant.override.helper.StringHelper
import com.pribevia.work.merchant.override.helper.ViewHelper
import com.pribevia.work.merchant.override.helper.aws.AWSHelper
import com.pribevia.work.merchant.override.widget.LoadingDialog
import com.pribevia.work.merchant.override.widget.MultipleTitleBar

import java.io.File
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Arrays
import java.util.Date
import java.util.HashMap
import java.util.TimeZone
import java.util.regex.Pattern

/**
 * Screen that creates or edits one short-video entry; bundle holds the form state that verify
 * checks and postData sends.
 */
class VideoExtendAddActivity : BaseActivity(), OnRefreshLoadMoreListener, View.OnClickListener {

    /**
     * Returns the opposite of the base class's answer.
     */
    override fun getCancelable(): Boolean {
        return super.getCancelable().not()
    }

    private var mId: String? = null
    private lateinit var mType: String

    /**
     * Form state shared by the text watchers, the picker results, the upload listeners and
     * postData; replaced by the "data" extra when one is passed in.
     */
    var bundle: VideoExtendBean = VideoExtendBean()

    /**
     * Transfer listeners keyed by local file path, so repeated upload calls for one file reuse the
     * same listener; cleared when a new video is picked.
     */
    private val mUploader = HashMap<String, IVTransferListener>()
    /**
     * Uploaded URIs keyed by local file path; upload uses the presence of the thumbnail key to
     * decide that the video upload may start.
     */
    private val mUris = HashMap<String, String>()

    /**
     * Receives AWS transfer callbacks for one file; bucket decides whether it acts as the
     * thumbnail or the video step.
     */
    inner class IVTransferListener(val bean: BillHotGalleryBean?, val bucket: String, val file: String) : TransferListener {

        // True only for the video bucket, so percentage progress and the success status come from
        // the video upload alone.
        private val video = StringHandler.equals("hui-v", bucket)

        override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) {
            try {
                if (ViewHelper.equals(bean, findViewById<AppCompatTextView>(R.id.tv_upload),
                                R.id.tag_key)) {
                    if (video) {
                        // Integer percentage, e.g. 512 of 2048 bytes gives 51200 / 2048 = 25,
                        // shown as "25%"; a bytesTotal of 0 makes the division throw, and the
                        // catch logs it.
                        val progress = ((bytesCurrent * 100) / bytesTotal).toInt()
                        findViewById<AppCompatTextView>(R.id.tv_state)?.run {
                            text = StringHandler.format("%s%%", progress)
                        }
                        Log.e(progress, bytesCurrent, bytesTotal)
                    }
                }
            } catch (e: Throwable) {
                Log.e(e)
            }
        }

        override fun onError(id: Int, ex: Exception) {
            // Errors take the same path as a FAILED state, so the views and the bean are reset in
            // one place.
            onStateChanged(id, TransferState.FAILED)
        }

        override fun onStateChanged(id: Int, state: TransferState) {
            try {
                if (ViewHelper.equals(bean, findViewById<AppCompatTextView>(R.id.tv_upload),
                                R.id.tag_key)) {
                    when (state) {
                        // Both the thumbnail and the video transfers end here, and the bucket
                        // decides what happens next.
                        TransferState.COMPLETED -> {
                            if (video) {
                                bean?.run {
                                    status = 1
                                }
                            }
                            // The URI is stored under the local path so upload can tell the
                            // thumbnail is done and must not be sent again.
                            val uri = mAWSHelper?.getUri(id, bucket)
                            if (uri != null) {
                                mUris.put(file, uri)
                            }
                            // A finished thumbnail calls upload again; with its path now in mUris,
                            // only the video branch of upload runs.
                            if (StringHandler.equals(bucket, "hui-album")) {
                                upload(bean, true)
                            } else {
                                // mUris holds at most the thumbnail and the video; the entry equal
                                // to this video URI becomes videoUrl and any other entry becomes
                                // pic.
                                for (v in mUris.values) {
                                    if (StringHandler.equals(uri, v)) {
                                        mVideoAddress = v
                                        bundle.videoUrl = mVideoAddress
                                    } else {
                                        mImageAddress = v
                                        bundle.pic = mImageAddress
                                    }
                                }
                                // Hides the progress label, so verify no longer reports an upload
                                // in progress.
                                findViewById<AppCompatTextView>(R.id.tv_state).visibility = View.GONE
                                findViewById<AppCompatImageView>(R.id.iv_clear).visibility = View.VISIBLE
                                findViewById<AppCompatTextView>(R.id.tv_state).run {
                                    callOnClick()
                                }
                            }
                        }
                        // Marks the bean as not uploaded and shows the upload button again, so the
                        // user can pick a video once more.
                        TransferState.FAILED -> {
                            bean?.run {
                                status = 0
                            }
                            findViewById<AppCompatTextView>(R.id.tv_state).run {
                                text = "上传失败"
                                visibility = View.GONE
                            }
                            findViewById<AppCompatTextView>(R.id.tv_upload).visibility = View.VISIBLE
                            showToast("上传失败")
                            findViewById<AppCompatTextView>(R.id.tv_state).run {
                                callOnClick()
                            }
                        }
                        else -> {
                        }
                    }
                }
            } catch (e: Throwable) {
                Log.e(e)
            }
        }
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_video_add
    }

    override fun initSetting() {
        try {
            super.initSetting()
            intent?.run {
                // Missing extras fall back to "0" for the product source and "-1" for the id.
                mType = getStringExtra("type") ?: "0"
                mId = getStringExtra("id") ?: "-1"
                // The cast throws if "data" holds another Serializable type; the catch below logs
                // it and bundle keeps its empty default.
                getSerializableExtra("data")?.run {
                    bundle = this as VideoExtendBean
                }
            }
            setStatusColor(Color.TRANSPARENT)
        } catch (e: Throwable) {
            Log.e(e)
        }
    }

    override fun initData() {
        // Pads the root layout by three quarters of the status bar height, e.g. 48 px gives 36 px.
        ViewHelper.setPadding(findViewById<LinearLayout>(R.id.root_container),
                (ViewHelper.getStatusHeight() * 0.75f).toInt())

        /* Data */
        findViewById<MultipleTitleBar>(R.id.mtb_title).run {
            setLeftImage(R.mipmap.icon_left)
                    .setTitle("创建短视频", ResourcesHelper.getDimension(R.dimen.sp_16), Color.parseColor("#333333"))
                    .setRightThreeInvisibleImage()
        }

        // A non-empty id means an existing entry: the button reads "保存" and the fields, counter
        // and preview are filled from bundle.
        if (!TextUtils.isEmpty(bundle.id)) {
            findViewById<AppCompatTextView>(R.id.tv_submit).text = "保存"
            /* Data */
            findViewById<AppCompatTextView>(R.id.et_product).text = bundle.name
            findViewById<AppCompatEditText>(R.id.et_title).setText(bundle.title)
            findViewById<AppCompatEditText>(R.id.et_describe).setText(bundle.describe)
            findViewById<AppCompatTextView>(R.id.tv_number).text = "${bundle.describe.length}/50"
            try {
                findViewById<AppCompatTextView>(R.id.tv_state).visibility = View.GONE
                findViewById<AppCompatTextView>(R.id.tv_upload).visibility = View.GONE
                findViewById<AppCompatImageView>(R.id.iv_clear).visibility = View.VISIBLE
                findViewById<AppCompatTextView>(R.id.tv_video_time).visibility =
                        if (!StringHandler.isEmpty("")) View.VISIBLE else View.GONE
                ImageHelper.imageLoader(mContext, findViewById<AppCompatImageView>(R.id.iv_image),
                        bundle.pic, 6, R.mipmap.icon_video_default)
            } catch (e: Throwable) {
                Log.e(e)
            }
        }

        /* Setting */
        findViewById<TextView>(R.id.title_middle_name).paint.isFakeBoldText = true

        findViewById<SmartRefreshLayout>(R.id.srl_container).setOnRefreshListener(this)
        findViewById<SmartRefreshLayout>(R.id.srl_container).setOnLoadMoreListener(this)

        /* Listener */
        findViewById<TextView>(R.id.title_right_name).setOnClickListener(this)

        findViewById<AppCompatTextView>(R.id.et_product).setOnClickListener(this)
        findViewById<AppCompatTextView>(R.id.tv_upload).setOnClickListener(this)
        findViewById<AppCompatTextView>(R.id.tv_submit).setOnClickListener(this)
        findViewById<AppCompatImageView>(R.id.iv_clear).setOnClickListener(this)

        setTextViewColor()
        setEditTextListener()
    }

    override fun onClick(v: View) {
        try {
            when (v.id) {
                R.id.et_product -> {
                    val intent = Intent()
                    intent.putExtra("mode", 1.toString())
                    intent.putExtra("type", mType).putExtra("id", bundle.id)
                    intent.setClass(mContext, MultipleProductListActivity::class.java)
                    // Request code 2 is matched in onActivityResult, where the chosen ProductBean
                    // fills the product, title and description.
                    startActivityForResult(intent, 2)
                }
                R.id.iv_clear -> {
                    findViewById<AppCompatImageView>(R.id.iv_image).setImageResource(R.drawable.push_shape)
                    findViewById<AppCompatTextView>(R.id.tv_upload).visibility = View.VISIBLE
                    v.visibility = View.GONE
                    findViewById<AppCompatTextView>(R.id.tv_video_time).visibility = View.GONE
                    // Clearing resets the preview and bundle's video data, so verify will require
                    // a new upload.
                    bundle.resetVideo()
                }
                R.id.tv_submit -> {
                    if (verify().not()) {
                        Log.e("Verify failure.")
                        return
                    }
                    postData()
                }
                R.id.tv_upload -> {
                    // A visible progress label means an upload is running, so the gallery is not
                    // opened again until it ends.
                    if (findViewById<AppCompatTextView>(R.id.tv_state).visibility != View.VISIBLE) {
                        Intent().run {
                            setClass(mContext, GalleryActivity::class.java)
                            // Asks the gallery for a video bundle with argument 1 and names this
                            // class as the caller; the result comes back under request code 9.
                            putExtra("config", MediaBundleBean.createVideoBundle(1).setFrom(VideoExtendAddActivity::class.java.canonicalName) as Serializable)
                            startActivityForResult(this, 9)
                        }
                    } else {
                        Log.e("Upload...")
                    }
                }
                else -> {
                    Log.e(v)
                }
            }
        } catch (e: Throwable) {
            Log.e(e)
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        try {
            queryData()
        } catch (e: Throwable) {
            Log.e(e)
        }
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Load-more does the same work as a refresh.
        onRefresh(findViewById(R.id.srl_container) as SmartRefreshLayout)
    }

    override fun dismissDialog(): LoadingDialog {
        // Stops the refresh and load-more indicators whenever the loading dialog is dismissed,
        // including every path out of postData.
        finishRefreshHandler()
        return super.dismissDialog()
    }

    /* Override */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        try {
            when (requestCode) {
                1 -> {
                    if (Activity.RESULT_OK == resultCode) {
                        onRefresh(findViewById(R.id.srl_container) as SmartRefreshLayout)
                    }
                }
                2 -> {
                    if (Activity.RESULT_OK == resultCode) {
                        data?.run {
                            getSerializableExtra("data")?.run {
                                if (this is ProductBean) {
                                    // Setting the title and description text below fires the
                                    // watchers from setEditTextListener, which copy the same
                                    // values into bundle.title and bundle.describe.
                                    bundle.proId = id

                                    val name = this.name
                                    bundle.name = name

                                    findViewById<AppCompatTextView>(R.id.et_product).text = name
                                    findViewById<AppCompatEditText>(R.id.et_title).setText("${name ?: ""}")

                                    val describe = this.describe
                                    bundle.describe = describe

                                    findViewById<AppCompatEditText>(R.id.et_describe).setText("${describe ?: ""}")
                                    // Counter example: a 12-character description shows "12/50"; a
                                    // null description shows "0/50".
                                    findViewById<AppCompatTextView>(R.id.tv_number).text = "${(describe ?: "").length}/50"

                                    // Reads "type" from the result Intent; if it is missing the !!
                                    // throws after the product fields are already set, and mType
                                    // keeps its previous value.
                                    mType = getStringExtra("type")!!
                                } else {
                                    Log.e(this)
                                }
                            }
                        }
                    }
                }
                9 -> {
                    if (Activity.RESULT_OK == resultCode) {
                        (findDataFromBundle(data?.extras) as BillHotGalleryBean?)?.run {
                            findViewById<AppCompatTextView>(R.id.tv_state).visibility = View.VISIBLE

                            // Both maps are cleared so the new video's thumbnail and file are
                            // uploaded again instead of being skipped as done.
                            mUploader.clear()
                            mUris.clear()
                            configAndUpdateVideo(this)
                            // Forced, so the upload starts even though the status check in upload
                            // might otherwise skip it.
                            upload(this, true)
                        }
                    }
                }
                else -> Log.e("$requestCode -> $resultCode -> $data")
            }
        } catch (e: Throwable) {
            Log.e(e)
        }
    }

    private var mDuration: String? = null
    private var mAWSHelper: AWSHelper? = null

    private fun configAndUpdateVideo(bean: BillHotGalleryBean?) {
        bean?.run {
            try {
                // The bean is stored on tv_upload under tag_key; listeners and upload pass this
                // bean, the view and the key to ViewHelper.equals.
                findViewById<AppCompatTextView>(R.id.tv_upload).setTag(R.id.tag_key, bean)
                ThreadPool.getInstance().submit(object : Runnable {
                    override fun run() {
                        try {
                            val mmr = MediaMetadataRetriever()
                            // Duration is read on the pool thread; image is the local video path,
                            // and the value is a millisecond string.
                            mmr.setDataSource(image.toString())
                            mDuration = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                            bean.time = mDuration
                            mmr.release()
                        } catch (e: Throwable) {
                            Log.e(e)
                        }
                        try {
                            // View changes must run on the UI thread; this still runs when reading
                            // the duration failed, so the thumbnail is shown either way.
                            runOnUiThread(object : Runnable {
                                override fun run() {
                                    updateVideoInfo(bean.thumbnail, bean.time)
                                }
                            })
                        } catch (e: Throwable) {
                            Log.e(e)
                        }
                    }
                })
            } catch (e: Throwable) {
                Log.e(e)
            }
        }
    }

    fun <T, I> updateVideoInfo(uri: T, time: I) {
        try {
            findViewById<AppCompatTextView>(R.id.tv_upload).visibility = View.GONE
            // The duration in milliseconds becomes mm:ss via format, and an empty result hides the
            // time label.
            val duration = format("$time") ?: ""
            findViewById<AppCompatTextView>(R.id.tv_video_time).text = duration
            findViewById<AppCompatTextView>(R.id.tv_video_time).visibility =
                    if (!StringHandler.isEmpty(duration)) View.VISIBLE else View.GONE
            ImageHelper.imageLoader(mContext, findViewById<AppCompatImageView>(R.id.iv_image),
                    uri, 6, R.mipmap.icon_video_default)
        } catch (e: Throwable) {
            Log.e(e)
        }
    }

    private fun format(time: String): String? {
        var timeStr = time
        try {
            if (!StringHandler.isEmpty(time)) {
                // The millisecond count is treated as an instant and printed in UTC, e.g. 83000 ms
                // gives "01:23".
                val date = Date(java.lang.Long.parseLong(time))
                // The value is a duration, so it is formatted without a local time zone offset
                timeStr = SimpleDateFormat("mm:ss").apply {
                    timeZone = TimeZone.getTimeZone("UTC")
                }.format(date)
            }
        } catch (e: Throwable) {
            Log.e(e)
        }
        return timeStr
    }

    private fun setTextViewColor(vararg is_null: Boolean) {
        try {
            // The two required-field labels are restyled so their asterisk shows in red.
            for (v in arrayOf<AppCompatTextView?>(
                    findViewById(R.id.tv_product),
                    findViewById(R.id.tv_image)
            )) {
                v?.run {
                    // is_null is only passed through for logging in buildSpannable.
                    text = buildSpannable(text, *is_null)
                }
            }
        } catch (e: Throwable) {
            Log.e(e)
        }
    }

    private fun setEditTextListener() {
        try {
            for (v in arrayOf<AppCompatEditText?>(
                    findViewById(R.id.et_title),
                    findViewById(R.id.et_describe)
            )) {
                v?.run {
                    try {
                        addTextChangedListener(object : TextWatcher {

                            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

                            override fun afterTextChanged(s: Editable) {}

                            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                                try {
                                    val value = s.toString()
                                    // id is the EditText's own id from the run receiver, so one
                                    // watcher body serves both fields.
                                    when (id) {
                                        R.id.et_title -> {
                                            bundle.title = value
                                        }
                                        R.id.et_describe -> {
                                            this@VideoExtendAddActivity.findViewById<AppCompatTextView>(R.id.tv_number).run {
                                                // Updates the character counter on each edit, e.g.
                                                // typing the fifth character shows "5/50".
                                                text = "${value.length}/50"
                                            }
                                            bundle.describe = value
                                        }
                                        else -> Log.e(value)
                                    }
                                } catch (e: Throwable) {
                                    Log.e(e)
                                }
                            }
                        })
                    } catch (e: Throwable) {
                        Log.e(e)
                    }
                }
            }
        } catch (e: Throwable) {
            Log.e(e)
        }
    }

    private fun buildSpannable(value: CharSequence?, vararg is_null: Boolean): Spannable {
        val ssb = SpannableStringBuilder()
        try {
            if (value != null) {
                ssb.append(value)
                // Only the first asterisk is coloured, e.g. "*商品" gets red on index 0 to 1;
                // further asterisks stay unstyled.
                val matcher = Pattern.compile("\\*").matcher(ssb)
                if (matcher.find()) {
                    ssb.setSpan(ForegroundColorSpan(Color.RED), matcher.start(), matcher.end(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
            Log.e("$value -> ${Arrays.toString(is_null)}")
        } catch (e: Throwable) {
            Log.e(e)
        }

        return ssb
    }

    private fun verify(): Boolean {
        try {
            if (StringHandler.isEmpty(bundle.proId)) {
                showToast("请选择推送商品")
                return false
            }
            if (StringHandler.isEmpty(bundle.title)) {
                showToast("请输入分享标题")
                return false
            }
            // A missing video URL is reported as still uploading while the progress label is
            // visible, otherwise as not yet uploaded.
            if (StringHandler.isEmpty(bundle.videoUrl)) {
                return if (findViewById<AppCompatTextView>(R.id.tv_state).visibility == View.VISIBLE) {
                    showToast("正在上传视频，请稍后")
                    false
                } else {
                    showToast("请上传视频")
                    false
                }
            }
            if (StringHandler.isEmpty(bundle.describe)) {
                showToast("请输入视频描述")
                return false
            }
            // Length counts UTF-16 units; e.g. a 4-character description fails and a 5-character
            // one passes.
            if (5 > bundle.describe.length) {
                showToast("视频描述最少输入5个字")
                return false
            }
        } catch (e: Throwable) {
            // Any exception during the checks counts as an incomplete form.
            Log.e(e)
            showToast("信息不完整，请检查后提交")
            return false
        }
        return true
    }

    private fun queryData() {

    }

    private fun finishRefreshHandler() {
        try {
            findViewById<SmartRefreshLayout>(R.id.srl_container)?.run {
                finishRefresh()
                finishLoadMore()
            }
        } catch (e: Throwable) {
            Log.e(e)
        }
    }

    /**
     * Shows the progress label unless status is 1 and sets its text: status 0 asks for a
     * re-upload, 1 reports success and any other value reports uploading.
     */
    private fun notifyDataSetChanged(vararg selected: BillHotGalleryBean?) {
        try {
            selected.apply {
                if (isNotEmpty()) {
                    this[0]?.run {
                        /* 未完成 */
                        val state = !(1 == status)

                        ViewHelper.setVisibility(findViewById<AppCompatTextView>(R.id.tv_state), state)
                        Log.e("Upload video state -> $state")

                        findViewById<AppCompatTextView>(R.id.tv_state).run {
                            text = when (status) {
                                0 -> "重新上传"
                                1 -> "上传成功"
                                else -> "上传中..."
                            }
                        }
                    }
                }
            }
        } catch (e: Throwable) {
            Log.e(e)
        }
    }

    private fun postData() {
        try {
            // Without a connection nothing is sent; the dialog is dismissed so the refresh
            // indicators are reset as well.
            if (NetworkHelper.hasConnected().not()) {
                showToast(StringHelper.getNetworkString())
                dismissDialog()
                return
            }
            /* Loading */
            showsDialog<Any>()

            // Inside run, id, pid, uid and token resolve to the IntrepidApplication instance,
            // while video_id carries bundle.id.
            IntrepidApplication.getInstance().run {
                RequestHelper.execute(OkGo.post<Any>(ServerHelper.buildServer("/HuiLife_Api/sortVideo/add.php")).tag(mContext)
                        .params("id", id)
                        .params("pid", pid)
                        .params("uid", uid)
                        .params("token", token)
                        .params("title", bundle.title)
                        .params("describe", bundle.describe)
                        .params("pic", bundle.pic)
                        .params("videoUrl", bundle.videoUrl)
                        .params("video_id", bundle.id)

                        .params("product_id", bundle.proId)
                        .params("product_source", mType), object : Callback<PushActiveRespBean?, Throwable?> {
                    override fun onSuccessful(data: PushActiveRespBean?) {
                        try {
                            // The screen closes with RESULT_OK only when statusCodeHandler returns
                            // false; otherwise the user stays on the form.
                            if (StatusHandler.statusCodeHandler(mContext, data).not()) {
                                showToast(data?.msg)
                                setResult(Activity.RESULT_OK)
                                finish()
                            }
                        } catch (e: Throwable) {
                            Log.e(e)
                        }
                        // Runs after success and after a handled error status alike, so the dialog
                        // never stays open.
                        dismissDialog()
                    }

                    override fun onFailure(value: Throwable?) {
                        Log.e(value)
                        dismissDialog()
                    }
                })
            }
        } catch (e: Throwable) {
            Log.e(e)
            dismissDialog()
        }
    }

    private fun upload(bean: BillHotGalleryBean?, vararg forced: Boolean) {
        bean?.run {
            try {
                // Keeps an existing percentage text such as "25%" instead of overwriting it with
                // the generic uploading label.
                if (!findViewById<AppCompatTextView>(R.id.tv_state).text.toString().contains("%")) {
                    findViewById<AppCompatTextView>(R.id.tv_state).text = "上传中..."
                }
                // Runs for a bean with status 0, or when the first forced flag is true, as in both
                // calls from this class.
                if (0 == status || (0 < forced.size && forced[0])) {
                    val tmpuri = thumbnail
                    // The thumbnail path is required; a null thumbnail throws here and the outer
                    // catch stops the whole upload.
                    val tmpfile = File(tmpuri!!)
                    val video = image.toString()
                    val videofile = File(video)
                    // The AWS helper is created on first use and kept, since the listeners also
                    // read URIs from it.
                    if (null == mAWSHelper) {
                        mAWSHelper = AWSHelper.getInstance()
                    }
                    mAWSHelper?.apply {
                        val transferUtility = getTransferUtility(mContext)
                        try {
                            // When the bean differs from the one tagged on tv_upload, all running
                            // upload transfers are cancelled before new ones start.
                            if (!ViewHelper.equals(bean, findViewById<AppCompatTextView>(R.id.tv_upload),
                                            R.id.tag_key)) {
                                transferUtility.cancelAllWithType(TransferType.UPLOAD)
                            }
                        } catch (e: Throwable) {
                            Log.e(e)
                        }
                        // The thumbnail goes first; the video follows once the thumbnail URI is known
                        try {
                            var listener: IVTransferListener?
                            if (mUris.containsKey(tmpuri).not()) {
                                listener = getIvTransferListener(bean, "hui-album", tmpuri)
                                transferUtility.upload(listener?.bucket, AWSHelper.buildKey(tmpfile.name),
                                        tmpfile)
                                        .setTransferListener(listener)
                            }
                        } catch (e: Throwable) {
                            Log.e(e)
                        }
                        try {
                            var listener: IVTransferListener?
                            if (mUris.containsKey(tmpuri) && mUris.containsKey(video).not()) {
                                listener = getIvTransferListener(bean, "hui-v", video)
                                transferUtility.upload(listener?.bucket, AWSHelper.buildKey(videofile.name),
                                        videofile)
                                        .setTransferListener(listener)
                            }
                        } catch (e: Throwable) {
                            Log.e(e)
                        }
                    }
                }
            } catch (e: Throwable) {
                Log.e(e)
            }
        }
    }

    private fun getIvTransferListener(bean: BillHotGalleryBean?, bucket: String, key: String): IVTransferListener? {
        // The listener is created once per key, so it keeps the bean and bucket from its first
        // creation until mUploader is cleared.
        return mUploader.getOrPut(key, {
            IVTransferListener(bean, bucket, key)
        })
    }

    /**
     * Set from the finished upload and mirrored into bundle.pic and bundle.videoUrl.
     */
    private var mImageAddress: String? = null
    private var mVideoAddress: String? = null
}
