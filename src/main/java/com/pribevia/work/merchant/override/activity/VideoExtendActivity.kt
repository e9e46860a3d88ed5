/*
 * Shows the current user's short-video marketing entries as a paged list and lets the user switch
 * an entry between on sale and off sale, edit it, read why it was rejected, or play it.
 * Pull-to-refresh and load-more change mPage and then call queryData, which posts the uid and page
 * number and then clears or adds to mProList. A failed load takes mPage back one step through
 * finishFailedQuery. A state change, or an add or edit screen that returns RESULT_OK for request
 * code 17, reloads the list from page 1.
 */
package com.pribevia.work.merchant.override.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lzy.okgo.OkGo
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.pribevia.work.merchant.IntrepidApplication
import com.pribevia.work.merchant.R
import com.pribevia.work.merchant.override.adapter.VideoExtendAdapter
import com.pribevia.work.merchant.override.api.RequestHelper
import com.pribevia.work.merchant.override.api.ServerHelper
import com.pribevia.work.merchant.override.api.bean.base.BaseRespBean
import com.pribevia.work.merchant.override.api.bean.origin.VideoExtendBean
import com.pribevia.work.merchant.override.api.bean.resp.VideoExtendRespBean
import com.pribevia.work.merchant.override.base.BaseActivity
import com.pribevia.work.merchant.override.callback.Callback
import com.pribevia.work.merchant.override.handler.ToastHandler
import com.pribevia.work.merchant.override.helper.Log
import com.pribevia.work.merchant.override.helper.NetworkHelper
import com.pribevia.work.merchant.override.helper.ResourcesHelper
import com.pribevia.work.merchant.override.helper.StatusHandler
import com.pribevia.work.merchant.override.helper.StringHelper
import com.pribevia.work.merchant.override.helper.ViewHelper
import com.pribevia.work.merchant.override.widget.CommonDialog
import com.pribevia.work.merchant.override.widget.MultipleTitleBar

/**
 * 短视频营销
 */
class VideoExtendActivity : BaseActivity(), OnRefreshLoadMoreListener {

    /**
     * Stays null until initData creates it, so every use goes through a safe call.
     */
    private var mProAdapter: VideoExtendAdapter? = null
    /**
     * The adapter holds this same list instance, so changes are made in place and then announced
     * with notifyDataSetChanged.
     */
    private val mProList = ArrayList<VideoExtendBean>()

    /**
     * Page numbers start at 1. Refresh sets this to 1, load-more raises it before the request, and
     * a failed load lowers it again.
     */
    private var mPage = 1

    override fun getContentViewId(): Int {
        // The status bar colour is made transparent before the layout id is returned. Because of
        // this, initData has to pad the content by hand.
        setStatusColor(Color.TRANSPARENT)
        return R.layout.activity_video_extend
    }

    override fun initData() {
        // Padding is 75% of the status bar height, so an 80 px status bar gives 60 px of padding.
        ViewHelper.setPadding(findViewById<LinearLayout>(R.id.root_container), (ViewHelper.getStatusHeight() * 0.75f).toInt())

        findViewById<MultipleTitleBar>(R.id.mtb_title)
            .setLeftImage(R.mipmap.icon_left)
            .setTitle("短视频营销", ResourcesHelper.getDimension(R.dimen.sp_17), Color.parseColor("#333333"))

        //视频列表
        mProAdapter = VideoExtendAdapter(R.layout.item_video_extend, mProList)
        findViewById<RecyclerView>(R.id.recycler_view).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recycler_view).isNestedScrollingEnabled = false
        findViewById<RecyclerView>(R.id.recycler_view).adapter = mProAdapter
        // The click position indexes straight into mProList, which works because the adapter shows
        // that same list.
        mProAdapter?.setOnItemChildClickListener { _, view, position ->
            val entity = mProList[position]
            when (view.id) {
                R.id.tv_updown -> {//上下架
                    // State 1 sends 0 and state 0 sends 1. Any other state, such as 15, does
                    // nothing on this button.
                    when (entity.state) {
                        1 -> { //在售-->下架
                            postUpdown(entity.id, 0)
                        }

                        0 -> { //下架-->在售
                            postUpdown(entity.id, 1)
                        }
                    }
                }

                R.id.tv_edit -> { //编辑
                    //把要编辑的视频信息传给上传短视频页面
                    val intent = Intent(this@VideoExtendActivity, VideoExtendAddActivity::class.java)
                    intent.putExtra("data", entity)
                    // Request code 17 is the one onActivityResult checks before it refreshes.
                    startActivityForResult(intent, 17)
                }

                R.id.iv_tip, R.id.tv_state -> { //被驳回显示理由
                    val state = entity.state
                    // The rejection reason dialog opens only for state 15. Clicks on other states
                    // are ignored.
                    if (state == 15) {
                        CommonDialog.showDialog("驳回说明", entity.reason, "知道了")
                    }
                }

                R.id.iv_pic -> { //展示视频
                    val intent = Intent()
                    intent.setClass(mContext, VideoPlayActivity::class.java)
                    // The video URL is sent as its own extra, next to the whole entity.
                    intent.putExtra("url", entity.videoUrl)
                    intent.putExtra("data", entity)
                    startActivity(intent)
                }
            }
        }

        findViewById<SmartRefreshLayout>(R.id.refresh_layout).setOnRefreshLoadMoreListener(this)
        findViewById<Button>(R.id.btn_add).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                startActivityForResult(Intent(this@VideoExtendActivity, VideoExtendAddActivity::class.java), 17)
            }
        })

        // First load, with mPage still at 1.
        queryData()
    }

    //修改上下架
    private fun postUpdown(videoId: String, type: Int) {
        // The network check returns before the loading dialog is shown, so that path needs no
        // dismissDialog. Every path after the dialog dismisses it.
        try {
            if (!NetworkHelper.hasConnected()) {
                Toast.makeText(mContext, StringHelper.getNetworkString(), Toast.LENGTH_SHORT).show()
                return
            }
            showsDialog<Any>()

            RequestHelper.execute(OkGo.post<BaseRespBean>(ServerHelper.buildServer("/HuiLife_Api/sortVideo/change.php")).tag(mContext).params("video_id", videoId).params("state", type), object : Callback<BaseRespBean, Throwable> {
                override fun onSuccessful(value: BaseRespBean) {
                    try {
                        // The code goes on only when statusCodeHandler returns false. It then
                        // shows a toast and reloads from page 1 so the changed state is visible.
                        if (!StatusHandler.statusCodeHandler(mContext, value)) {
                            ToastHandler.builder.display("修改成功")
                            onRefresh(findViewById<SmartRefreshLayout>(R.id.refresh_layout))
                        }
                    } catch (throwable: Throwable) {
                        Log.e(throwable.toString())
                    }
                    dismissDialog()
                }

                override fun onFailure(throwable: Throwable?) {
                    Log.e(throwable.toString())
                    ToastHandler.builder.display("修改失败")
                    dismissDialog()
                }
            })
        } catch (throwable: Throwable) {
            Log.e(throwable.toString())
            dismissDialog()
        }
    }

    private fun queryData() {
        try {
            // With no network the refresh and load-more indicators are still closed as failed, and
            // a load-more page is taken back.
            if (!NetworkHelper.hasConnected()) {
                Toast.makeText(mContext, StringHelper.getNetworkString(), Toast.LENGTH_SHORT).show()
                finishFailedQuery()
                return
            }
            // The blocking dialog appears only when the list is empty. Otherwise the refresh
            // header or footer shows progress.
            if (mProList.isEmpty()) {
                showsDialog<Any>()
            }

            RequestHelper.execute(OkGo.post<VideoExtendRespBean>(ServerHelper.buildServer("/HuiLife_Api/sortVideo/list.php")).tag(mContext).params("uid", IntrepidApplication.getInstance().getUid()).params("pageNo", mPage), object : Callback<VideoExtendRespBean, Throwable> {
                override fun onSuccessful(value: VideoExtendRespBean?) {
                    try {
                        if (!StatusHandler.statusCodeHandler(mContext, value)) {
                            value?.data?.let {
                                // A page with items is kept. An empty or null item list is treated
                                // as the end of the data.
                                if (!it.items.isNullOrEmpty()) {
                                    //刷新
                                    if (1 == mPage) {
                                        // Clearing only on page 1 means a refresh replaces the
                                        // list while later pages add to it. The no-more-data flag
                                        // is reset so load-more works again after an earlier end.
                                        mProList.clear()
                                        findViewById<SmartRefreshLayout>(R.id.refresh_layout).setNoMoreData(false)
                                    }
                                    mProList.addAll(it.items)
                                    mProAdapter?.notifyDataSetChanged()

                                    findViewById<SmartRefreshLayout>(R.id.refresh_layout).finishRefresh()
                                    findViewById<SmartRefreshLayout>(R.id.refresh_layout).finishLoadMore()
                                } else {
                                    findViewById<SmartRefreshLayout>(R.id.refresh_layout).finishRefresh()
                                    // Marks the footer as having no more data, so further
                                    // load-more gestures stop.
                                    findViewById<SmartRefreshLayout>(R.id.refresh_layout).finishLoadMoreWithNoMoreData()
                                }
                            }
                            // The empty placeholder follows the merged list, not the last
                            // response. For example, an empty page 3 leaves earlier rows on screen
                            // and the placeholder hidden.
                            if (mProList.isNotEmpty()) {
                                findViewById<TextView>(R.id.tv_no_data).visibility = View.GONE
                            } else {
                                findViewById<TextView>(R.id.tv_no_data).visibility = View.VISIBLE
                            }
                        } else {
                            // When statusCodeHandler reports the response as handled, the result
                            // is treated as a failed load.
                            finishFailedQuery()
                        }
                    } catch (throwable: Throwable) {
                        Log.e(throwable.toString())
                    }
                    dismissDialog()
                }

                override fun onFailure(throwable: Throwable?) {
                    Log.e(throwable.toString())
                    finishFailedQuery()
                    dismissDialog()

                }
            })
        } catch (throwable: Throwable) {
            Log.e(throwable.toString())
            dismissDialog()
        }
    }

    private fun finishFailedQuery() {
        // Takes back the increment from onLoadMore. If loading page 3 fails, mPage returns to 2
        // and the next load-more asks for 3 again. The value never falls below 1.
        if (mPage > 1) {
            mPage--
        }
        // Passing false tells SmartRefreshLayout that the refresh or load-more failed.
        findViewById<SmartRefreshLayout>(R.id.refresh_layout).finishRefresh(false)
        findViewById<SmartRefreshLayout>(R.id.refresh_layout).finishLoadMore(false)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Reset before queryData, which reads mPage and uses the value 1 to decide whether to
        // clear the list.
        mPage = 1
        queryData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Raised before the request. finishFailedQuery lowers it again if the request fails.
        mPage++
        queryData()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful return from the add or edit screen reloads the list from page 1.
        if (requestCode == 17 && resultCode == Activity.RESULT_OK) {//添加或编辑视频成功
            onRefresh(findViewById<SmartRefreshLayout>(R.id.refresh_layout))
        }
    }
}
