/*
 * Posts a status-bar notification from a NotificationBean and, when extra texts are passed, makes
 * the alert sound itself. When nf.local is negative, or the sound text matches a local type (1 or
 * 2), it plays a bundled raw clip. Otherwise it hands the text to the speech helper and falls back
 * to the clip only on a SpeechError. The sound text is matched against an ordered table of
 * regexes, each tied to a type and a raw resource. A counter in shared preferences gives every
 * notification a new id.
 */
package com.pribevia.work.merchant.override.helper;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.iflytek.cloud.SpeechError;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.api.bean.origin.MatcherBean;
import com.pribevia.work.merchant.override.api.bean.origin.NotificationBean;
import com.pribevia.work.merchant.override.callback.NCallback;
import com.pribevia.work.merchant.override.handler.StringHandler;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NotificationHelper {

    private NotificationHelper() {

    }

    /**
     * Preferences key for the last notification id used.
     */
    public static final String NOTIFICATION_ID = "notification_id";

    private static final int TYPE_1 = 1;

    private static final int TYPE_2 = 2;

    private static final int TYPE_3 = 3;

    private static final int TYPE_4 = 4;

    private static final int TYPE_5 = 5;

    /**
     * Matching takes the first entry whose regex is found in the sound text, so the order decides
     * which entry wins if two patterns overlap.
     */
    private static final List<MatcherBean> MATCHER = Arrays.asList(
            MatcherBean.build(".*?来订单.*?处理", TYPE_1, 	R.raw.order_1),
            MatcherBean.build(".*?未接单.*?接单", TYPE_2, 	R.raw.order_2),
            MatcherBean.build(".*?买单成功.*?元", TYPE_3, 	R.raw.order_3),
            MatcherBean.build(".*?爆款抢购.*?元", TYPE_4, 	R.raw.order_4),
            MatcherBean.build(".*?外卖成功.*?元", TYPE_5, 	R.raw.order_5)
    );

    /**
     * 创建一条消息，并绑定一次有效的语音朗读
     */
    @SuppressWarnings("SpellCheckingInspection")
    @SuppressLint("WrongConstant")
    public static void showNotification(final Context context, NotificationBean nf, Object... texts) {
        try{
            if (context != null && nf != null && !StringHandler.isEmpty(nf.androidAddress)) {
                NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                if (notificationManager != null) {
                    // The stored counter goes up by one. For example, a stored 4 gives id 5, which
                    // is saved back. The id is used both as the notification id and as the
                    // PendingIntent request code, so each notification keeps its own intent and
                    // earlier notifications are not replaced.
                    int id = SharedPrefsHelper.getValue(NOTIFICATION_ID, 0) + 1;
                    String channelName = StringHandler.format("%s.message", context.getPackageName());
                    SharedPrefsHelper.putValue(NOTIFICATION_ID, id);
                    //语音朗读标记
                    final boolean _mark = null != texts && texts.length > 0 && state(nf);
                    final Uri radio = findRadio(context, nf);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        NotificationChannel channel = new NotificationChannel("100", channelName, NotificationManager.IMPORTANCE_HIGH);
                        if (_mark) {
                            try{
                                // 如果使用振动,必须创建渠道 通道会被系统缓存,下次要修改需要更改渠道ID.
                                channel.enableLights(true);
                                channel.enableVibration(true);
                                //静音 设为空.
                                channel.setSound(null, null);
                                channel.setVibrationPattern(new long[]{100, 200, 300});
                            }catch(Throwable throwable){
                                Log.e(throwable);
                            }
                        }
                        notificationManager.createNotificationChannel(channel);
                    }
                    // 跳转地址
                    final Intent intent = new Intent(context, Class.forName(nf.androidAddress));
                    // Without the voice mark, the activity is also started in a new task.
                    if(!_mark){
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    } else{
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        }
                    // 可传放数据
                    final Map<String,Object> parameter = nf.androidParam;
                    if (parameter != null) {
                        // Each value is passed as a string extra through String.valueOf, so a null
                        // value arrives as "null".
                        for(final Map.Entry<String,Object> mapItem : parameter.entrySet()) {
                            intent.putExtra(mapItem.getKey(),String.valueOf(mapItem.getValue()));
                        }
                    }
                    // 创建一个通知
                    NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "100")
                            .setAutoCancel(true)// 点击后让通知将消失
                            .setTicker(nf.ticker)//通知首次出现时状态栏显示文字
                            .setSmallIcon(R.mipmap.icon)// 设置状态栏里面的图标（小图标）
                            .setContentTitle(nf.title)// 设置通知栏标题
                            .setContentText(nf.content)
                            .setWhen(System.currentTimeMillis())// 通知生成的时间
                            .setContentIntent(PendingIntent.getActivity(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT))// 设置点击通知时的响应Intent *PendingIntent:当用户点击通知时跳转到的intent
                            .setDefaults(Notification.DEFAULT_ALL);
                    // With the voice mark, the builder is silenced because this method plays the
                    // sound itself below.
                    if (_mark) {
                        try{
                            //静音
                            builder.setSound(null);
                        }catch(Throwable throwable){
                            Log.e(throwable);
                        }
                    }

                    // On API 16 and below the older getNotification() is used.
                    Notification n = Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN ? builder.getNotification() : builder.build();
                    notificationManager.notify(id, n);
                    try{
                        // Sound plays only when isSound is 1 and the voice mark is set. A negative
                        // local value or a local-type match plays the raw clip. Anything else is
                        // spoken.
                        if (1 == nf.isSound && _mark) {
                            if(nf.local < 0 || hasLocal(nf)){
                                if (radio != null) {
                                    final MediaPlayer player = MediaPlayer.create(context, radio);
                                    player.start();
                                }
                            } else{
                                    //开启语音助手
                                    SpeechSoundsHelper.startSpeaking(context, nf.sound, (NCallback<Integer>) args -> {
                                        try{
                                            // Falls back to the bundled clip only when the speech
                                            // callback reports a SpeechError and a clip URI was
                                            // found.
                                            if(radio != null && args != null && args.length > 0 && args[0] instanceof SpeechError){
                                                Log.e("Opening local player.");
                                                //语音助手未成功回调=>本地语音播放
                                                final MediaPlayer player = MediaPlayer.create(context, radio);
                                                player.start();
                                            }
                                        }catch(Throwable throwable){
                                            Log.e(throwable);
                                        }
                                        return 1;
                                    });
                                }
                        }
                    }catch(Throwable throwable){
                        Log.e(throwable);
                    }
                }
            }
        }catch(Throwable throwable){
            Log.e(throwable);
        }
    }

    /**
     * Returns the first table entry whose regex is found anywhere in String.valueOf(value). It
     * returns null for empty text or when nothing matches. Each pattern is compiled again on every
     * call, and an error on one pattern is logged before moving on to the next.
     */
    private static <T> MatcherBean matcher(T value) {
        MatcherBean bean=null;
        try{
            final String text = String.valueOf(value);
            if(!StringHandler.isEmpty(text)){
                for (final MatcherBean matcherBean : MATCHER) {
                    try{
                        final Pattern pattern = Pattern.compile(matcherBean.regex);
                        Matcher matcher = pattern.matcher(text);
                        if (matcher.find()) return matcherBean;
                    }catch(Throwable throwable){
                        Log.e(throwable);
                    }
                }
            }
        }catch(Throwable throwable){
            Log.e(throwable);
        }
        return bean;
    }

    /**
     * True only when the sound text matches a TYPE_1 or TYPE_2 pattern. Those types are always
     * played from the bundled clip, never spoken.
     */
    private static boolean hasLocal(NotificationBean nf){
        boolean has=false;
        try{
            if(nf!=null){
                final MatcherBean matcherBean = matcher(nf.sound);
                if(matcherBean!=null) {
                    has = Arrays.asList(TYPE_1, TYPE_2).contains(matcherBean.type);
                }
            }
        }catch(Throwable throwable){
            Log.e(throwable);
        }
        return has;
    }

    /**
     * Empty sound text gives the system default notification sound. Text that matches no pattern
     * gives null, so no clip is played.
     */
    private static Uri findRadio(Context context, NotificationBean nf) {
        Uri uri=null;
        try{
            String content = StringHandler.defVal(nf.sound);
            if(StringHandler.isEmpty(content)){
                return RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            }
            final MatcherBean matcherBean = matcher(content);
            if(matcherBean!=null) uri = findRadio(context, matcherBean.id);
        }catch(Throwable throwable){
            Log.e(throwable);
        }
        return uri;
    }

    private static Uri findRadio(Context context, int raw){
        Uri uri=null;
        try{
            uri = Uri.parse(String.format("android.resource://%s/raw/%s", context.getPackageName(), raw));
        }catch(Throwable throwable){
            try{
                Log.e(throwable);
            }catch(Throwable throwable1){
                Log.e(throwable1);
            }
        }
        return uri;
    }

    /**
     * Plays the bundled beep once through the application context. Errors are logged.
     */
    public static void playPaySound(){
        try{
            MediaPlayer.create(AppHelper.getApplication(), R.raw.beep).start();
        }catch(Throwable throwable){
            Log.e(throwable);
        }
    }

    private static boolean state(NotificationBean nf) {
        return nf!=null;
    }
}
