package com.pribevia.work.merchant;

import android.app.Activity;
import android.app.Application;

import com.baidu.mapapi.SDKInitializer;
import com.iflytek.cloud.SpeechUtility;
import com.pribevia.work.merchant.override.api.OkGoHelper;
import com.pribevia.work.merchant.override.api.ServerHelper;
import com.pribevia.work.merchant.override.api.ServerTypeManager;
import com.pribevia.work.merchant.override.constant.Constant;
import com.pribevia.work.merchant.override.handler.StringHandler;
import com.pribevia.work.merchant.override.helper.Log;
import com.pribevia.work.merchant.override.helper.PushHelper;
import com.pribevia.work.merchant.override.helper.SharedPrefsHelper;
import com.pribevia.work.merchant.utils.Config;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The application: session (id, uid, pid, token kept in the default preferences), the activity
 * stack of the screens, the web tab states and the start-up of the network, server choice, push,
 * speech, location and WeChat.
 */
public class IntrepidApplication extends Application implements Strategy<Object, Object> {

    /**
     * true turns the http body log off.
     */
    public static final boolean RELEASE = true;
    public static final String WECHAT_ID = "wx0000000000000000";
    public static final String WECHAT_ID_OLD = "wx0000000000000001";
    public static final String WECHAT_SECRET = "00000000000000000000000000000000";
    public static final String WECHAT_MINI_ID = "gh_000000000000";
    private static final String SPEECH_ID = "00000000";

    public static final Map<String, String> refreshState = new HashMap<>();
    public static final Map<Integer, Boolean> statusColor = new HashMap<>();
    public static String laseWebViewTitle;

    private static IntrepidApplication mInstance;
    private static IWXAPI mWxapi;
    private final List<Activity> activityStack = new CopyOnWriteArrayList<>();

    public static IntrepidApplication getInstance() {
        return mInstance;
    }

    public static IWXAPI getWxapi() {
        return mWxapi;
    }

    /**
     * The last screen put on the stack, or null when none is open.
     */
    public static Activity getTopActivity() {
        List<Activity> stack = null == mInstance ? null : mInstance.activityStack;
        return null == stack || stack.isEmpty() ? null : stack.get(stack.size() - 1);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
        OkGoHelper.initialize(this);
        switchConfigServer().configuration(true);
        try {
            mWxapi = WXAPIFactory.createWXAPI(this, WECHAT_ID, true);
            mWxapi.registerApp(WECHAT_ID);
        } catch (Throwable e) {
            Log.e(e);
        }
        strategy();
    }

    /**
     * SDK 初始化: push, speech and location; LoginActivity runs it again after its permissions.
     */
    @Override
    public Object strategy(Object... t) {
        try {
            PushHelper.initialize(this);
        } catch (Throwable e) {
            Log.e(e);
        }
        try {
            SpeechUtility.createUtility(this, "appid=" + SPEECH_ID);
        } catch (Throwable e) {
            Log.e(e);
        }
        try {
            SDKInitializer.setAgreePrivacy(this, true);
            SDKInitializer.initialize(this);
        } catch (Throwable e) {
            Log.e(e);
        }
        return true;
    }

    public List<Activity> getActivityStack() {
        return activityStack;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    public ServerConfiguration switchConfigServer() {
        return new ServerConfiguration();
    }

    public String getId() {
        return SharedPrefsHelper.getValue(Constant.ID);
    }

    public String getUid() {
        return SharedPrefsHelper.getValue(Constant.UID);
    }

    public String getPid() {
        return SharedPrefsHelper.getValue(Constant.PID);
    }

    public String getToken() {
        return SharedPrefsHelper.getValue(Constant.TOKEN);
    }

    public IntrepidApplication setId(String id) {
        SharedPrefsHelper.putValue(Constant.ID, StringHandler.defVal(id));
        return this;
    }

    public IntrepidApplication setUid(String uid) {
        SharedPrefsHelper.putValue(Constant.UID, StringHandler.defVal(uid));
        return this;
    }

    public IntrepidApplication setPid(String pid) {
        SharedPrefsHelper.putValue(Constant.PID, StringHandler.defVal(pid));
        return this;
    }

    public IntrepidApplication setToken(String token) {
        SharedPrefsHelper.putValue(Constant.TOKEN, StringHandler.defVal(token));
        return this;
    }

    /**
     * Points the Config addresses at the server of the current type.
     */
    public static final class ServerConfiguration {

        /**
         * @param restore true reads back the server choice stored by the login screen first
         */
        public boolean configuration(boolean restore) {
            try {
                if (restore) {
                    ServerTypeManager.setType(SharedPrefsHelper.getValue(Constant.MATCH_SERVER,
                            Constant.MATCH_SERVER, ServerTypeManager.getOriginType()));
                }
                return Config.switchServer(ServerHelper.matchServer());
            } catch (Throwable e) {
                Log.e(e);
            }
            return false;
        }
    }
}
