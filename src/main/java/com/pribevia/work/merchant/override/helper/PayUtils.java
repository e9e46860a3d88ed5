/*
 * Starts a WeChat or Alipay payment from a payment info string and reports Alipay outcomes back.
 * getPayType inspects the string and pay dispatches on the result. toWXPay builds a PayReq and
 * sends it through the application's WeChat API. toAliPay runs PayTask on a pool thread and posts
 * the result map to mHandler, which turns the status into a local broadcast and a PayListenerUtils
 * callback. The static context fields set by getInstance are read by every later step.
 */
package com.pribevia.work.merchant.override.helper;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.pribevia.work.merchant.IntrepidApplication;
import com.pribevia.work.merchant.override.alipay.PayResult;
import com.pribevia.work.merchant.override.api.bean.origin.AliPayData;
import com.pribevia.work.merchant.override.api.bean.origin.WxPayData;
import com.pribevia.work.merchant.override.handler.StringHandler;
import com.pribevia.work.merchant.override.handler.ThreadPool;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PayUtils {

    /**
     * These are the values returned by getPayType; SDK_PAY_FLAG tags the Message posted from the
     * Alipay thread.
     */
    public static final int PAY_TYPE_UNKNOWN = -1;
    public static final int PAY_TYPE_WX = 1;
    public static final int PAY_TYPE_ALI = 2;
    public static final int SDK_PAY_FLAG = 1001;

    private static PayUtils instance;
    /**
     * Replaced by each getInstance call, and by pay when either is null. The Alipay thread and
     * mHandler read whatever was stored last.
     */
    private static Context mContext;
    private static Activity mActivity;

    private PayUtils() {
    }

    public static synchronized PayUtils getInstance(Context context) {
        if (instance == null) {
            instance = new PayUtils();
        }
        // A non-Activity context fails this cast with ClassCastException before either field is
        // updated.
        mActivity = ((Activity) context);
        mContext = context;
        return instance;
    }

    /**
     * An unrecognised string maps to PAY_TYPE_UNKNOWN, which matches no case and returns false.
     */
    public <T> boolean pay(String payInfo, T... data) {
        int payType = getPayType(payInfo);
        return pay(payType, payInfo, data);
    }

    @Deprecated
    public <T> boolean pay(int payType, String payInfo, T... data) {
        boolean resultFlag = false;
        try {
            // When no caller has supplied a context, the application's top activity is used for
            // both fields.
            if (mContext == null || mActivity == null) {
                mContext = mActivity = IntrepidApplication.getTopActivity();
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        switch (payType) {
            case PAY_TYPE_WX:
                resultFlag = toWXPay(payInfo, data);
                break;
            case PAY_TYPE_ALI:
                resultFlag = toAliPay(payInfo, data);
                break;
        }
        return resultFlag;
    }

    /**
     * The "data" member of payInfo, or payInfo itself if it has none, is read as a WXDataBean, and
     * an empty packageX defaults to "Sign=WXPay". The result is what sendReq reports, which says
     * the request was handed over, not that payment succeeded; any parse failure gives false.
     */
    private <T> boolean toWXPay(String payInfo, T... data) {

        boolean resultFlag = false;
        try {
            PayReq req = new PayReq();
            WxPayData.WXDataBean data1 = parseJson(payInfo, "data", WxPayData.WXDataBean.class);

            req.appId = data1.getAppid();
            req.partnerId = data1.getPartnerid();
            req.prepayId = data1.getPrepayid();
            req.packageValue = StringHandler.isEmpty(data1.packageX) ? "Sign=WXPay" : data1.packageX;
            req.nonceStr = data1.getNoncestr();
            req.timeStamp = String.valueOf(data1.getTimestamp());
            req.sign = data1.getSign();

            resultFlag = IntrepidApplication.getWxapi().sendReq(req);
        } catch (Throwable e) {
            Log.e(e);
        }
        return resultFlag;
    }

    /**
     * Returns true once the task is queued for a non-empty payInfo. The outcome arrives later
     * through mHandler, because payV2 runs off the calling thread.
     */
    private final <T> boolean toAliPay(final String payInfo, T... data) {


        boolean resultFlag = false;
        try {
            if (!TextUtils.isEmpty(payInfo)) {
                ThreadPool.getInstance().submit(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Uses the Activity stored last; aliCompat unwraps the string so that
                            // payV2 receives only the order parameter.
                            PayTask alipay = new PayTask(mActivity);
                            Map<String, String> payResultMaps = alipay.payV2(aliCompat(payInfo), true);
                            Message msg = new Message();
                            msg.what = SDK_PAY_FLAG;
                            msg.obj = payResultMaps;
                            mHandler.sendMessage(msg);
                        } catch (Throwable e) {
                            Log.e(e);
                        }
                    }
                });
                resultFlag = true;
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return resultFlag;
    }

    /**
     * Created at class load with the no-arg Handler constructor, so it binds to the looper of the
     * thread that first loads PayUtils, and results are handled on that thread.
     */
    @SuppressLint("HandlerLeak")
    private static final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SDK_PAY_FLAG:
                    try {
                        Object object = msg.obj;
                        if (object instanceof Map) {
                            Map<String, String> result = (Map<String, String>) object;
                            PayResult payResult = new PayResult(result);
                            String resultStatus = payResult.getResultStatus();
                            Intent intent = new Intent();
                            // Status "9000" is handled as success and "6001" as cancel; any other
                            // status, including null, counts as an error. Each outcome notifies
                            // PayListenerUtils and also sends a local broadcast with the matching
                            // action.
                            if (TextUtils.equals("9000", resultStatus)) {
                                intent.setAction("wx_pay_success");
                                PayListenerUtils.getInstance(mContext).addSuccess();
                            } else if (TextUtils.equals("6001", resultStatus)) {
                                intent.setAction("wx_pay_fail");
                                PayListenerUtils.getInstance(mContext).addCancel();
                            } else {
                                intent.setAction("wx_pay_reg");
                                PayListenerUtils.getInstance(mContext).addError();
                            }
                            LocalBroadcastManager.getInstance(mContext)
                                    .sendBroadcast(intent);
                        }
                    } catch (Throwable e) {
                        Log.e(e);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Accepts either a JSON wrapper or a raw order string. With a "data": key, the aliparam of the
     * data object is used. Otherwise a top-level aliparam is taken if the input is JSON that
     * contains one, and non-JSON input passes through unchanged.
     */
    public static String aliCompat(String alipayInfo) {
        try {
            if (!StringHandler.isEmpty(alipayInfo)) {
                Pattern compile = Pattern.compile("\"data\":");
                Matcher dataMatcher = compile.matcher(alipayInfo);
                if (dataMatcher.find()) {
                    AliPayData.AliDataBean bean = parseJson(alipayInfo, "data", AliPayData.AliDataBean.class);
                    alipayInfo = bean.aliparam;
                } else {
                     alipayInfo = verifyJson(alipayInfo, "aliparam");
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return alipayInfo;
    }

    /**
     * The input is lowercased first, so matching ignores case. A name like alipay.trade.app.pay is
     * checked before the WeChat keys, so it wins. A "prepayid": or "partnerid": key marks WeChat.
     */
    public static int getPayType(String payInfo) {
        int result = -1;
        try {
            if (!StringHandler.isEmpty(payInfo)) {
                payInfo = StringHandler.lower(payInfo);
                Pattern compile = Pattern.compile("(\"prepayid\":|\"partnerid\":)");
                Pattern pattern = Pattern.compile("alipay.trade.*?.pay");
                Matcher matcher = pattern.matcher(payInfo);
                if (matcher.find()) {
                    result = PAY_TYPE_ALI;
                } else {
                    Matcher payMatcher = compile.matcher(payInfo);
                    if (payMatcher.find()) {
                        result = PAY_TYPE_WX;
                    }
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return result;
    }


    /**
     * Unwraps key with verifyJson, then maps the result onto clazz. Gson exceptions reach the
     * caller here, unlike in verifyJson, and null text yields null.
     */
    public static <T> T parseJson(String json, String key, Class<T> clazz) {
        String text = verifyJson(json, key);
        return new Gson().fromJson(text, clazz);
    }

    public static String verifyJson(String json, String key) {
        try {
            // Only text wrapped in {} or [] is parsed. Without DOTALL, . stops at line breaks, so
            // multi-line JSON is returned untouched.
            Matcher matcher = Pattern.compile("(^\\{.*\\}$|^\\[.*\\]$)").matcher(json);
            if (matcher.find()) {

                Gson gson = new Gson();
                // Parsing as Map makes a top-level array throw; it is logged and the input is
                // returned. A string value is returned bare and any other value is re-serialized,
                // so {"data":{"a":1}} with key "data" gives {"a":1.0}.
                Map map = gson.fromJson(json, Map.class);
                if (map != null && map.containsKey(key)) {
                    Object value = map.get(key);
                    if (value instanceof Character || value instanceof CharSequence) {
                        json = String.valueOf(value);
                    } else {
                        json = gson.toJson(value);
                    }
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return json;
    }
    /**
     * Joins the values' string forms with " -> ", so (a, 1) gives "a -> 1"; null or no data gives
     * "".
     */
    public static <T> String format(T... data) {
        final String tail = " -> ";
        StringBuilder builder = new StringBuilder();
        if (data != null && data.length > 0) {
            for (T t : data) {
                builder.append(String.format("%s%s", t, tail));
            }
            builder.setLength(builder.length() - tail.length());
        }
        return String.valueOf(builder);
    }
}
