/*
 * Plays one video from the intent's url extra with the JZVD player, optionally showing a name,
 * title and description panel. Extras are read in getContentViewId, before initData fills the
 * views. initData starts playback at once on network type 4, asks first on any other connected
 * network, and only toasts when offline. Leaving the screen releases all players, and back presses
 * go to the player first.
 */
package com.pribevia.work.merchant.override.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jzvd.Jzvd;

import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.api.bean.origin.VideoExtendBean;
import com.pribevia.work.merchant.override.base.BaseActivity;
import com.pribevia.work.merchant.override.callback.DialogCallback;
import com.pribevia.work.merchant.override.helper.IntentHelper;
import com.pribevia.work.merchant.override.helper.Log;
import com.pribevia.work.merchant.override.helper.NetworkHelper;
import com.pribevia.work.merchant.override.helper.StringHelper;
import com.pribevia.work.merchant.override.helper.TipsHelper;
import com.pribevia.work.merchant.override.widget.MyJzvdStd;

import java.io.Serializable;

public class VideoPlayActivity extends BaseActivity {
    ImageView ivBack;
    LinearLayout llPro;
    MyJzvdStd videoplayer;
    private String mVideoUrl;
    TextView tvName;
    TextView tvTitle;
    TextView tvDescribe;
    private VideoExtendBean mBean;
    @Override
    public int getContentViewId() {
        // Intent extras are read here, before the layout is set, so mVideoUrl and mBean are ready
        // when initData runs.
        setStatusColor(Color.parseColor("#00FFFFFF"));
        mVideoUrl = IntentHelper.getValue(getIntent(), "url");
        Serializable data = getIntent().getSerializableExtra("data");
        if (data != null) {
            // The cast throws ClassCastException if the data extra holds any other Serializable
            // type.
            mBean = (VideoExtendBean) data;
        }
        return R.layout.activity_videoplay;
    }

    @Override
    public void initData() {
        // The info panel is made visible only when a bean came with the intent.
        if (mBean != null) {
            tvName.setText(mBean.name);
            tvTitle.setText(mBean.title);
            tvDescribe.setText(mBean.describe);
            llPro.setVisibility(View.VISIBLE);
        }

        // Offline, the screen shows the toast and plays nothing.
        if (!NetworkHelper.hasConnected()) {
            Toast.makeText(mContext, StringHelper.getNetworkString(), Toast.LENGTH_SHORT).show();
        } else {
            // network type 4 is WiFi: play directly, otherwise ask first
            if (4 == NetworkHelper.getNetworkType()) {
                startVideo();
            } else {
                showWifiDialog();
            }
        }
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void startVideo() {
        // The video title is left empty because the name and title are shown in the activity's own
        // text views.
        videoplayer.setUp(mVideoUrl, "", 0);
        videoplayer.startVideo();
    }

    private void showWifiDialog() {
        try {
            TipsHelper.showDialog(mContext, "网络提醒",
                    "当前处于非WiFi网络是否使用\n流量观看视频？", "取消", "继续观看",
                    new DialogCallback() {
                        @Override
                        public void onClick(int which, Object... objects) {
                            try {
                                // Any Dialog passed in is closed first, so both choices leave the
                                // dialog closed.
                                for (Object obj : objects) {
                                    if (obj instanceof Dialog) {
                                        Dialog dialog = (Dialog) obj;
                                        if (dialog.isShowing()) {
                                            dialog.dismiss();
                                        }
                                    }
                                }
                                // Choice 0 closes the activity and choice 1 starts playback; any
                                // other value only closes the dialog.
                                switch (which) {
                                    case 0:
                                        finish();
                                        break;
                                    case 1:
                                        startVideo();
                                        break;
                                }
                            } catch (Throwable throwable) {
                                Log.e(throwable.toString());
                            }
                        }
                    });
        } catch (Throwable throwable) {
            Log.e(throwable.toString());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases every player when the screen goes to the background, so audio does not keep
        // playing behind other screens.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        // When the player consumes the back press, the activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }
}
