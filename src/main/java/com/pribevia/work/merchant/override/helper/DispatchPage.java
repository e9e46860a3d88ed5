/*
 * Turns a jump description into an action. The class or method named in androidAddress is
 * classified by getOpenType, and is then either invoked reflectively with the androidParam values,
 * or launched as an Activity, started as a Service or sent as a broadcast with the params copied
 * into Intent extras. The AdvertiseArrBean entry first fills androidParam from is_html and then
 * delegates to the Context overload; the Fragment overload follows the same flow but launches from
 * the fragment. Every dispatch that builds an Intent stores the bean's headMoreParam in a static
 * field, and any failure is logged and reported as false.
 */
package com.pribevia.work.merchant.override.helper;

import android.app.Activity;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.pribevia.work.merchant.override.api.bean.origin.AdvertiseArrBean;
import com.pribevia.work.merchant.override.api.bean.origin.ParameterBean;
import com.pribevia.work.merchant.override.handler.StringHandler;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * 页面调度器
 */
public final class DispatchPage {

    /**
     * These are the results of getOpenType; TYPE_UNKNOWN also makes both dispatch overloads return
     * false.
     */
    public static final int TYPE_UNKNOWN = -1;
    public static final int TYPE_ACTIVITY = 0;
    public static final int TYPE_SERVICE = 1;
    public static final int TYPE_BROADCAST = 2;
    public static final int TYPE_METHOD = 3;

    private DispatchPage() {
    }

    public static boolean dispatchPage(Context context, AdvertiseArrBean bean, String... remarks) {
        // Returns false on a null context or bean; a null result from setAndroidParam also ends in
        // false through the overload's null check.
        return (context != null && bean != null) && dispatchPage(context, (ParameterBean) setAndroidParam(bean), remarks);
    }

    /**
     * Shared by all dispatches and overwritten by each one that reaches Intent building, so it
     * holds the most recent such bean's headMoreParam, even when that is null; method-type
     * dispatches leave it unchanged.
     */
    public static Map<String, Object> headMoreParam;

    /**
     * 根据 is_html 填充 androidParam，出错时返回 null
     */
    private static AdvertiseArrBean setAndroidParam(AdvertiseArrBean bean) {
        try {
            if (bean != null) {
                // The map is created lazily so both branches can write into it; the bean is
                // changed in place and also returned.
                if (bean.androidParam == null) {
                    bean.androidParam = new HashMap<>();
                }
                // Any is_html value other than "1" or "0" leaves androidParam as it was.
                switch (StringHandler.defVal(bean.is_html)) {
                    case "1"://H5
                        bean.androidParam.put("url", bean.htmlLink);
                        break;
                    case "0"://原生页面跳转
                        // Prefers the lower-case id and falls back to Id only when id is empty;
                        // when both are empty no id entry is added.
                        String real_id = StringHandler.isEmpty(bean.id) ? bean.Id : bean.id;
                        if (!StringHandler.isEmpty(real_id)) {
                            bean.androidParam.put("id", real_id);
                        }
                        break;
                    default:
                        break;
                }
            }
        } catch (Throwable e) {
            Log.e(e);
            // Null tells the caller that this step failed, and the caller then reports false.
            return null;
        }
        return bean;
    }

    /**
     * @param context 上下文
     * @param bean    跳转参数
     * @param remarks 备注(默认为:dispatch_page)
     * @return true 已处理，否则返回false
     */
    public static boolean dispatchPage(Context context, ParameterBean bean, String... remarks) {
        if (context == null || bean == null) {
            return false;
        }
        try {
            String className = StringHandler.trim(bean.androidAddress);
            boolean hasClass = !StringHandler.isEmpty(className);
            if (hasClass) {
                // The type is resolved before Class.forName because a method address need not be a
                // loadable class name.
                int tag = getOpenType(className);
                if (TYPE_METHOD == tag) {
                    Map<String, Object> paramsMap = bean.androidParam;
                    // The arguments are the map values in the map's iteration order, with the keys
                    // dropped; the call counts as handled whatever invoke does.
                    SystemHelper.invoke(className, paramsMap == null ? new Object[]{} : paramsMap.values().toArray());
                    return true;
                }
                Intent intent = new Intent();
                Class<?> clazz = Class.forName(className);
                // Only the first remark is used as the source tag; with no remarks the tag is
                // dispatch_page.
                intent.putExtra("from", (remarks == null || remarks.length == 0) ? "dispatch_page" : String.valueOf(remarks[0]));
                Map<String, Object> params = bean.androidParam;
                if (params != null && !params.isEmpty()) {
                    try {
                        for (Map.Entry<String, Object> entry : params.entrySet()) {
                            // A value that is not Serializable throws here; the catch below keeps
                            // the extras already added but skips the remaining entries and the
                            // JSON copy.
                            intent.putExtra(entry.getKey(), (Serializable) entry.getValue());
                        }
                        // The whole map is also passed as one JSON string alongside the individual
                        // extras.
                        intent.putExtra("android_param_json", new Gson().toJson(params));
                    } catch (Throwable e) {
                        Log.e(e);
                    }
                }
                headMoreParam = bean.headMoreParam;//公共参数
                switch (tag) {
                    case TYPE_ACTIVITY:
                        intent.setClass(context, clazz);
                        Object[] find = StringHandler.findResult(remarks);
                        // The request code is the second element of findResult(remarks) if there
                        // is one; otherwise it is the params' oar entry, which is null when the
                        // key is absent, or 127 when there are no params. getInteger is given 127
                        // as its fallback.
                        Object onActivityResultCode = 1 < find.length ? find[1] : (params != null ? params.get("oar") : Integer.valueOf(127));
                        if (context instanceof Activity) {
                            try {
                                // oar_n is read as a String extra, so it only takes effect when
                                // androidParam held it as the string "1".
                                if (StringHandler.equals("1", intent.getStringExtra("oar_n"))) {//是否重新开启一个新的页面
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                }
                            } catch (Throwable e) {
                                Log.e(e);
                            }
                            ((Activity) context).startActivityForResult(intent, NumberHelper.getInteger(onActivityResultCode, 127));
                        } else {/*新开任务*/
                            // Starting an Activity from a non-Activity context needs a new task,
                            // and no result can come back on this path.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                        }
                        return true;
                    case TYPE_SERVICE:
                        // Starts the service when the force extra is "1" or when hasAppService
                        // reports it absent; true is returned even when the start is skipped.
                        if (TextUtils.equals("1", IntentHelper.getValue(intent, "force")) || !SystemHelper.hasAppService(clazz.getCanonicalName())) {
                            intent.setClass(context, clazz);
                            context.startService(intent);
                        }
                        return true;
                    case TYPE_BROADCAST:
                        String action = IntentHelper.getValue(intent, "action");
                        if (!StringHandler.isEmpty(action)) {
                            // The action extra becomes the Intent action and is removed from the
                            // extras; no component is set on this Intent.
                            intent.setAction(action);
                            intent.removeExtra("action");
                        }
                        context.sendBroadcast(intent);
                        return true;
                    // A class that loads but is none of the three kinds ends here and yields
                    // false.
                    default:
                        break;
                }
            } else {
                return false;
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return false;
    }

    /**
     * Same flow as the Context overload, but the Activity is started through the fragment so its
     * result returns to the fragment, and there is no new-task path.
     */
    public static boolean dispatchPage(Fragment fragment, ParameterBean bean, String... remarks) {
        if (fragment == null || bean == null) {
            return false;
        }
        try {
            String className = StringHandler.trim(bean.androidAddress);
            boolean hasClass = !StringHandler.isEmpty(className);
            if (hasClass) {
                int tag = getOpenType(className);
                if (TYPE_METHOD == tag) {
                    Map<String, Object> paramsMap = bean.androidParam;
                    SystemHelper.invoke(className, paramsMap == null ? new Object[]{} : paramsMap.values().toArray());
                    return true;
                }
                Intent intent = new Intent();
                Class<?> clazz = Class.forName(className);
                intent.putExtra("from", (remarks == null || remarks.length == 0) ? "dispatch_page" : String.valueOf(remarks[0]));
                Map<String, Object> params = bean.androidParam;
                if (params != null && !params.isEmpty()) {
                    try {
                        for (Map.Entry<String, Object> entry : params.entrySet()) {
                            intent.putExtra(entry.getKey(), (Serializable) entry.getValue());
                        }
                        intent.putExtra("android_param_json", new Gson().toJson(params));
                    } catch (Throwable e) {
                        Log.e(e);
                    }
                }
                headMoreParam = bean.headMoreParam;//公共参数
                switch (tag) {
                    case TYPE_ACTIVITY:
                        // A detached fragment has no Activity; the dispatch is then dropped but
                        // still reported as handled.
                        if (fragment.getActivity() == null) {
                            return true;
                        }
                        intent.setClass(fragment.getActivity(), clazz);
                        Object[] find = StringHandler.findResult(remarks);
                        Object onActivityResultCode = 1 < find.length ? find[1] : (params != null ? params.get("oar") : Integer.valueOf(127));
                        try {
                            if (StringHandler.equals("1", intent.getStringExtra("oar_n"))) {//是否重新开启一个新的页面
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            }
                        } catch (Throwable e) {
                            Log.e(e);
                        }
                        fragment.startActivityForResult(intent, NumberHelper.getInteger(onActivityResultCode, 127));
                        return true;
                    case TYPE_SERVICE:
                        // A fragment without a context likewise skips the service start but
                        // returns true.
                        if (fragment.getContext() == null) {
                            return true;
                        }
                        if (TextUtils.equals("1", IntentHelper.getValue(intent, "force")) || !SystemHelper.hasAppService(clazz.getCanonicalName())) {
                            intent.setClass(fragment.getContext(), clazz);
                            fragment.getContext().startService(intent);
                        }
                        return true;
                    case TYPE_BROADCAST:
                        String action = IntentHelper.getValue(intent, "action");
                        if (!StringHandler.isEmpty(action)) {
                            intent.setAction(action);
                            intent.removeExtra("action");
                        }
                        if (fragment.getContext() == null) {
                            return true;
                        }
                        fragment.getContext().sendBroadcast(intent);
                        return true;
                    default:
                        break;
                }
            } else {
                return false;
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return false;
    }

    /**
     * The checks run in a fixed order: a method match wins over any class, then Activity, Service
     * and BroadcastReceiver. A class that cannot be loaded is logged and reported as TYPE_UNKNOWN.
     */
    public static int getOpenType(String className) {
        if (SystemHelper.hasMethod(className)) {
            return TYPE_METHOD;
        }
        try {
            Class<?> activityClass = Activity.class;
            Class<?> clazz = Class.forName(className);
            if (SystemHelper.hasSubclass(activityClass, clazz)) {
                return TYPE_ACTIVITY;
            } else if (SystemHelper.hasSubclass(Service.class, clazz)) {
                return TYPE_SERVICE;
            } else if (SystemHelper.hasSubclass(BroadcastReceiver.class, clazz)) {
                return TYPE_BROADCAST;
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return TYPE_UNKNOWN;
    }
}
