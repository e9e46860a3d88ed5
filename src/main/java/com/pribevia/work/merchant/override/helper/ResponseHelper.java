/*
 * Reads each HTTP response body without using it up, and reacts to what the server sent. For
 * responses to the login address, it hands the body text to LoginHelper so the user info is
 * stored. Every other JSON reply is parsed as a BaseRespBean, and StatusHandler turns it into a
 * code. On the top activity's UI thread, code 0 tells LoginHelper the state changed, and code 1
 * shows a dialog whose click logs the user out and opens the login screen. The response object is
 * always passed back unchanged, so the caller can keep using it.
 */
package com.pribevia.work.merchant.override.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import cn.jpush.android.api.JPushInterface;

import com.pribevia.work.merchant.IntrepidApplication;
import com.pribevia.work.merchant.login.LoginActivity;
import com.pribevia.work.merchant.override.api.bean.base.BaseRespBean;
import com.pribevia.work.merchant.override.api.bean.base.JsonHelper;
import com.pribevia.work.merchant.override.callback.DialogCallback;
import com.pribevia.work.merchant.override.handler.StringHandler;
import com.pribevia.work.merchant.override.push.base.ReportHelper;
import com.pribevia.work.merchant.override.widget.VipDialog;
import com.pribevia.work.merchant.utils.Config;

import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.Util;

import okio.Buffer;
import okio.BufferedSource;

/**
 * 响应的辅助类
 */
public final class ResponseHelper {

    /**
     * The class only holds static methods, and the private constructor stops anyone from making an
     * instance.
     */
    private ResponseHelper() {
        super();
    }

    /**
     * 过滤
     * @param response 响应
     * @return Response
     */
    public static Response filter(Response response) {
        try {
            // A null response comes back as null. Every other path, including a caught exception,
            // returns the same response object it was given.
            if (null == response) return null;
            ResponseBody responseBody = response.body();
            if (null != responseBody) {
                BufferedSource source = responseBody.source();
                // Requesting Long.MAX_VALUE bytes makes the source read the whole body, up to the
                // end of the stream, into its buffer, so the full text is there to read.
                source.request(Long.MAX_VALUE);
                Buffer buffer = source.buffer();
                // The read is taken from a clone, so the real buffer stays full and whoever reads
                // the body later still gets all of it.
                String responseString = buffer.clone()
                        .readString(charset(responseBody.contentType()));
                // Login replies are stored as user info and skip the status check below.
                if (hasLogin(response))
                    LoginHelper.storeUserInfo(responseString);
                else {
                    final BaseRespBean baseRespBean = JsonHelper.Companion
                            .parse(responseString, BaseRespBean.class);
                    if (null != baseRespBean) {
                        // A negative code means nothing to do. Codes 0 and 1 are handled in the
                        // switch, and any other non-negative code matches no case.
                        final int res = StatusHandler.hasValidState(baseRespBean);
                        if (-1 < res) {
                            // If there is no top activity, there is nowhere to show UI, so the
                            // code is dropped.
                            final Activity activity = IntrepidApplication.getTopActivity();
                            if (null != activity) {
                                // The dialog and the activity change are posted to the activity's
                                // UI thread because that is where such UI work has to run.
                                activity.runOnUiThread(()->{
                                    try {
                                        switch (res) {
                                            case 0:
                                                LoginHelper.notifyStateChanged(0);
                                                break;
                                            case 1:
                                                // The dialog shows the server's message, and its
                                                // click is what starts the logout steps below.
                                                VipDialog.showDialog(baseRespBean.msg,
                                                        new DialogCallback.SimpleDialogCallback(){
                                                            @Override
                                                            public void onClick(int id,
                                                                                Object... values) {
                                                                try {
                                                                    // 清空以前的
                                                                    SharedPreferences sp =
                                                                            activity.getSharedPreferences(
                                                                                    "user",
                                                                                    Context.MODE_PRIVATE);
                                                                    SharedPreferences.Editor editor =sp.edit();
                                                                    editor.clear();
                                                                    editor.commit();
                                                                    //清空筛选
                                                                    Config.ALL="0";
                                                                    Config.PROGRESS="0";
                                                                    Config.FINISH="0";
                                                                    Config.REFUNDNO="0";
                                                                    Config.NOUSE="0";
                                                                    Config.SEARCHTIME="";
                                                                    Config.STARTTIME="";
                                                                    Config.ENDTIME="";
                                                                    Config.TIMETAG="";
                                                                    Config.TIMETAGNAME="今天订单";
                                                                    //消息推送解绑
                                                                    JPushInterface.cleanTags(activity,Integer.parseInt(Config.ID));
                                                                    SharedPrefsHelper.remove("unique_token");
                                                                    // The token is removed first, so this getValue finds
                                                                    // no entry and reports its default, an empty string.
                                                                    ReportHelper.pushReport(SharedPrefsHelper.getValue("unique_token"));
                                                                    //页面跳转
                                                                    Intent intent=new Intent(activity, LoginActivity.class);
                                                                    activity.startActivity(intent);
                                                                    // Finishing the current activity after starting the
                                                                    // login screen keeps the user from pressing back
                                                                    // into the old screen.
                                                                    activity.finish();
                                                                } catch (Throwable throwable) {
                                                                    Log.e(throwable);
                                                                }
                                                            }
                                                        });
                                                break;
                                        }
                                    } catch (Throwable throwable) {
                                        Log.e(throwable);
                                    }
                                });
                            }
                        }
                    }
                }
            }
        } catch (Throwable throwable) {
            Log.e(throwable);
        }
        return response;
    }

    /**
     * This returns the charset declared in the content type, or UTF-8 if there is none. For
     * example, "text/html; charset=GBK" gives GBK, while "application/json" or a null type gives
     * UTF-8.
     */
    public static Charset charset(MediaType mediaType) {
        try {
            if (null != mediaType) return mediaType.charset(Util.UTF_8);
        } catch (Throwable throwable) {
            Log.e(throwable);
        }
        return Util.UTF_8;
    }

    /**
     * A response counts as a login reply when its request URI text contains LoginHelper.URI. A
     * null response or any error counts as false.
     */
    private static boolean hasLogin(Response response) {
        try {
            if (null != response) {
                String requestUri = StringHandler.defVal(response.request().url().uri());
                return requestUri.contains(LoginHelper.URI);
            }
        } catch (Throwable throwable) {
            Log.e(throwable);
        }
        return false;
    }

}
