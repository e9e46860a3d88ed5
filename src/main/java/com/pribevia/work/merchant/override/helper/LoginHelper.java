/*
 * Sends the login POST built from credentials saved in the "user" preferences file, saves the
 * fields of a login response into the application object, Config statics and that same file, and
 * tells activities on the stack whether the login state is valid or invalid. The ROLE value
 * written by storeUserInfo is read back as the "type" field on the next login, so the two methods
 * share the preference keys declared here. Each method catches every Throwable and only logs it,
 * so callers never see an exception; storeUserInfo reports success through its boolean instead.
 */
package com.pribevia.work.merchant.override.helper;

import android.app.Activity;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.pribevia.work.merchant.IntrepidApplication;
import com.pribevia.work.merchant.override.api.RequestHelper;
import com.pribevia.work.merchant.override.api.ServerHelper;
import com.pribevia.work.merchant.override.api.bean.resp.LoginRespBean;
import com.pribevia.work.merchant.override.api.bean.wrapper.LoginDataBean;
import com.pribevia.work.merchant.override.callback.Callback;
import com.pribevia.work.merchant.override.callback.StateCallback;
import com.pribevia.work.merchant.override.handler.StringHandler;
import com.pribevia.work.merchant.utils.Config;

import java.util.List;

public final class LoginHelper {
    public static final String URI = "/HuiLife_Api/MerchantSide/MerchantSideSetting.php";

    public static final String USER_ID = "user_id";

    public static final String STORE_ID = "store_id";
    public static final String USER_CODE = "usercode";
    public static final String SALE_CODE = "salecode";
    public static final String UID = "uid";
    public static final String TOKEN = "token";
    public static final String ROLE = "role";
    public static final String PWD = "pwd";
    public static final String ID = "id";
    public static final String IS_YY = "isyy";
    public static final String SEND = "send";
    /**
     * Sent as the login "type" when no role has been saved yet, for example before the first
     * successful login.
     */
    public static final String DEFAULT_ROLE = String.valueOf(2);
    public static final String MODE = "mode";
    public static final String FILE_NAME = "user";
    /**
     * Passed as the state to notifyStateChanged; only INVALID is tested there, so any other int is
     * handled as valid.
     */
    public static final int VALID = 1;
    public static final int INVALID = 0;

    private LoginHelper() {
        // Empty implementation
    }

    /**
     * The tag is attached to the OkGo request so it can be grouped with other requests under the
     * same tag, and the callback receives the result through RequestHelper.execute.
     */
    public static <R, T, I> void login(R tag, Callback<T, I> callback) {
        try {
            // Server field names differ from the preference keys: userName comes from SALE_CODE
            // and workNum from USER_CODE.
            PostRequest request = OkGo.post(ServerHelper.buildServer(LoginHelper.URI)).tag(tag)
                    .params("userName", SharedPrefsHelper.getNValue(LoginHelper.FILE_NAME, LoginHelper.SALE_CODE))
                    .params("workNum", SharedPrefsHelper.getNValue(LoginHelper.FILE_NAME, LoginHelper.USER_CODE))
                    .params("type", StringHandler.defVal(SharedPrefsHelper.getNValue(LoginHelper.FILE_NAME, LoginHelper.ROLE)
                            , LoginHelper.DEFAULT_ROLE))
                    .params("passWord", SharedPrefsHelper.getNValue(LoginHelper.FILE_NAME, LoginHelper.PWD));

            RequestHelper.execute(request, callback);
        } catch (Throwable tr) {
            Log.e(tr);
        }
    }

    public static <T> void notifyStateChanged(int state, T... args) {
        try {
            // Only the first vararg is forwarded to onValidState; with no args the callback
            // receives null.
            Object arg = null;
            if(null != args && 0 < args.length) {
                arg = args[0];
            }
            IntrepidApplication appInstance = IntrepidApplication.getInstance();
            // The top activity is read once before the loop, so each activity is compared against
            // the same reference.
            Activity topActivity = IntrepidApplication.getTopActivity();
            for(Activity activity : appInstance.getActivityStack()) {
                try {
                    if(activity instanceof StateCallback) {
                        StateCallback callback = (StateCallback)activity;
                        // Activities whose inspectState returns false are skipped for both valid
                        // and invalid states.
                        if(callback.inspectState()) {
                            if(LoginHelper.INVALID == state) {
                                int result = callback.onInvalidState();
                                // The token dialog appears only when onInvalidState returns -1 and
                                // the activity is the top one, so other activities returning -1
                                // show nothing.
                                if(-1 == result && topActivity == activity) {
                                    TipsHelper.showTokenDialog();
                                }
                            } else {
                                callback.onValidState(arg);
                            }
                        }
                    }
                } catch (Throwable tr) {
                    Log.e(tr);
                }
            }
        } catch (Throwable tr) {
            Log.e(tr);
        }
    }

    public static boolean storeUserInfo(String json) {
        boolean result = false;
        try {
            Gson gson = new Gson();
            // Malformed JSON makes Gson throw; the catch below then leaves the result false.
            LoginRespBean bean = gson.fromJson(json, LoginRespBean.class);
            result = LoginHelper.storeUserInfo(bean);
        } catch (Throwable tr) {
            Log.e(tr);
        }
        return result;
    }

    public static boolean storeUserInfo(LoginRespBean bean) {
        boolean result = false;
        try {
            // The do-while(false) block lets each failed check break out early, leaving the result
            // false.
            do {
                if(null == bean) {
                    break;
                }
                List<LoginDataBean> list = bean.data;
                if(null == list || list.isEmpty()) {
                    break;
                }
                // Only the first entry of the response list is stored.
                LoginDataBean dto = list.get(0);
                if(null == dto) {
                    break;
                }

                // Kept in its own try so a failure on the application object still lets the
                // preference writes below run.
                try {
                    IntrepidApplication.getInstance().setId(dto.id)
                            .setUid(dto.uid).setPid(dto.userId).setToken(dto.token);
                } catch (Throwable tr) {
                    Log.e(tr);
                }
                SharedPrefsHelper.putValue(LoginHelper.FILE_NAME, LoginHelper.USER_ID, dto.userId);


                // Each value goes both into a Config static for in-memory use and into the "user"
                // file so it is kept across restarts.
                Config.ID = dto.id;
                SharedPrefsHelper.putValue(LoginHelper.FILE_NAME, LoginHelper.ID, Config.ID);
                //user id
                Config.UID = dto.uid;
                SharedPrefsHelper.putValue(LoginHelper.FILE_NAME, LoginHelper.UID, Config.UID);
                //token
                Config.TOKEN = dto.token;
                SharedPrefsHelper.putValue(LoginHelper.FILE_NAME, LoginHelper.TOKEN, Config.TOKEN);
                Config.ISYY = dto.audio;
                SharedPrefsHelper.putValue(LoginHelper.FILE_NAME, LoginHelper.IS_YY, Config.ISYY);
                Config.SEND = dto.send;
                SharedPrefsHelper.putValue(LoginHelper.FILE_NAME, LoginHelper.SEND, Config.SEND);

                //角色
                Config.ROLE = dto.role;
                SharedPrefsHelper.putValue(LoginHelper.FILE_NAME, LoginHelper.ROLE, Config.ROLE);
                try {
                    //商家帐号包含的门店
                    List<String> lstStores = dto.stores;
                    // For stores ["12","34"] the file gets the JSON text ["12","34"] and "12" is
                    // also saved under STORE_ID through the two-argument putValue; a null or empty
                    // list removes both, so no earlier store is left behind.
                    if(null != lstStores && !lstStores.isEmpty()) {
                        Gson gson = new Gson();
                        String json = gson.toJson(lstStores);
                        SharedPrefsHelper.putValue(LoginHelper.FILE_NAME, LoginHelper.STORE_ID, json);
                        SharedPrefsHelper.putValue(LoginHelper.STORE_ID, lstStores.get(0));
                    } else {
                        SharedPrefsHelper.remove(LoginHelper.STORE_ID);
                        SharedPrefsHelper.remove(LoginHelper.FILE_NAME, LoginHelper.STORE_ID);
                    }
                } catch (Throwable tr) {
                    Log.e(tr);
                }
                try {
                    // Push tags are bound only when the response carries pushIds.
                    if (null != dto.pushIds) {
                        PushHelper.bindTags(dto.pushIds);
                    }
                } catch (Exception e) {
                    Log.e(e);
                }
                // Still true when the store or push steps failed, because their errors were caught
                // above.
                result = true;
            } while(false);
        } catch (Throwable tr) {
            Log.e(tr);
        }
        return result;
    }
}
