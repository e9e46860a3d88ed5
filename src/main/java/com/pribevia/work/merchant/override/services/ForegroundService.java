package com.pribevia.work.merchant.override.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;
import android.os.SystemClock;

import androidx.annotation.Nullable;

import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.activity.MultipleFunctionActivity;
import com.pribevia.work.merchant.override.api.bean.origin.MultipleBean;
import com.pribevia.work.merchant.override.api.bean.origin.NotificationBean;
import com.pribevia.work.merchant.override.api.bean.resp.MultipleRespBean;
import com.pribevia.work.merchant.override.api.bean.wrapper.MultipleDataBean;
import com.pribevia.work.merchant.override.callback.Callback;
import com.pribevia.work.merchant.override.handler.StringHandler;
import com.pribevia.work.merchant.override.handler.TaskManager;
import com.pribevia.work.merchant.override.helper.DispatchPage;
import com.pribevia.work.merchant.override.helper.Log;
import com.pribevia.work.merchant.override.helper.MediaHelper;
import com.pribevia.work.merchant.override.helper.NotificationHelper;
import com.pribevia.work.merchant.override.helper.StatusHandler;
import com.pribevia.work.merchant.override.push.base.PushHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

public class ForegroundService extends Service {
    private final String NAME = ForegroundService.class.getSimpleName();

    private static final int GLOBAL_NOTIFY_ID = 1;
    private static final String NOTIFY_CHANNEL_ID = "channel_id";
    private static long mDelayed = 6000;
    private static long mDelayedTimer = 30000;
    private final int TYPE_NOTIFY = 0, TYPE_OTHER = 1;
    private final Service mContext = this;

    private final Callback<MultipleRespBean, Throwable> mCaller = new Callback<MultipleRespBean, Throwable>() {

        @Override
        public void onSuccessful(MultipleRespBean bean) {
            try {
                if (StatusHandler.statusCodeHideHandler(mContext, bean)) return;

                MultipleDataBean data = bean.data;
                if (null == data) return;

                mDelayed = data.delayed;
                mDelayedTimer = data.interval;

                final List<MultipleBean> items = data.items;
                if (null != items && !items.isEmpty())
                    for (int i = 0; i < items.size(); i++) {
                        try {
                            delayedRunner(i <= 0 ? 0 : 1, items.get(i));
                        } catch (Throwable e) {
                            Log.e(e);
                        }
                    }
            } catch (Throwable e) {
                Log.e(e);
            }
        }

        @Override
        public void onFailure(Throwable throwable) {
            Log.e(throwable);
        }
    };


    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    public ForegroundService() {
        Log.e(StringHandler.format("Initialization..."));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            Log.e(String.format("%s -> %s -> %s -> %s",
                    flags, startId, intent, this));


            startForeground();
        } catch (Throwable e) {
            Log.e(e);
        }

        return super.onStartCommand(intent, flags, startId);
    }

    private void startForeground() {
        try {
            final Intent intent = new Intent(mContext,
                    MultipleFunctionActivity.class);
            final PendingIntent pendingIntent = PendingIntent.getActivity(mContext,
                    0, intent, 0);

            final Notification.Builder builder = new Notification.Builder(mContext)
                    .setOngoing(true)
                    .setAutoCancel(false)

                    .setSmallIcon(R.mipmap.icon)
                    .setContentTitle(getString(R.string.app_name))
                    .setContentText("新商服服务运行中...")

                    .setContentIntent(pendingIntent);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                try {
                    final NotificationManager manager = (NotificationManager)
                            getSystemService(Context.NOTIFICATION_SERVICE);
                    if (null != manager)
                        manager.createNotificationChannel(new NotificationChannel(NOTIFY_CHANNEL_ID,
                                "Service", NotificationManager.IMPORTANCE_HIGH));
                } catch (Throwable e) {
                    Log.e(e);
                }

                builder.setChannelId(NOTIFY_CHANNEL_ID);
            }
            startForeground(GLOBAL_NOTIFY_ID, builder.build());

            RunHelper.INSTANCE.run(mContext, mRunner);
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    private final Runnable mRunner = () -> {
        try {
            final String startingTime = StringHandler.formatDate(System.currentTimeMillis());
            for (int i = 0; ; i++) {
                try {
                    PushHelper.Companion.query(mContext, mCaller);
                    Log.e(String.format("Runner -> %s -> %s", mDelayedTimer, i + 1));

                    if (!StringHandler.equals(Environment.getExternalStorageState(),
                            Environment.MEDIA_MOUNTED)) {
                        continue;
                    }

                    try (FileOutputStream fos = new FileOutputStream(new File(MediaHelper
                            .generatePath("Android", "run.txt")))) {
                        final String endingTime = StringHandler.formatDate(System.currentTimeMillis());

                        //开始
                        fos.write(startingTime.getBytes());
                        fos.write("\n".getBytes());
                        //结束
                        fos.write(endingTime.getBytes());

                        fos.flush();
                    } catch (Throwable exception) {
                        Log.e(exception);
                    }
                } catch (Throwable e) {
                    Log.e(e);
                } finally {
                    SystemClock.sleep(mDelayedTimer);
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    };

    private int delayedRunner(int index, @Nullable MultipleBean o) {
        if (null == o) return -1;

        try {
            TaskManager.addTask(new TaskManager.QueueTask<>((d, i) -> {
                try {
                    final int type = d.type;
                    switch (type) {
                        case TYPE_NOTIFY:
                        case TYPE_OTHER:
                            NotificationHelper.showNotification(mContext, new NotificationBean() {
                                {
                                    this.androidAddress = d.androidAddress;
                                    this.androidParam = d.androidParam;
                                    this.content = d.content;
                                    this.isSound = d.player;
                                    this.sound = d.sound;
                                    this.local = d.local;
                                    this.title = d.title;
                                    this.icon = d.icon;
                                }
                            }, PendingIntent.FLAG_IMMUTABLE);

                            break;
                        default:
                            if (!DispatchPage.dispatchPage(mContext, d, NAME))
                                Log.e(d);

                            break;
                    }
                } catch (Throwable e) {
                    Log.e(e);
                }
            }, o, mDelayed * index));

            return 1;
        } catch (Throwable e) {
            Log.e(e);
        }
        return 0;
    }
}
