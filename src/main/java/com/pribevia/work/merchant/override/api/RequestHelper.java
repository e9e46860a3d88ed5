/*
 * Runs OkGo requests and turns the string response into the type that the caller's Callback class
 * declares as its first generic argument. execute adds DispatchPage.headMoreParam entries as
 * request parameters and then runs the request with a StringCallback. On success, build reads the
 * target type from the callback class by reflection and parses with Gson. Parse errors and request
 * errors both go to onFailure, cast to I. generate is a separate class-name-based conversion that
 * falls back to returning the raw json.
 */
package com.pribevia.work.merchant.override.api;

import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.BaseRequest;
import com.pribevia.work.merchant.override.callback.Callback;
import com.pribevia.work.merchant.override.handler.StringHandler;
import com.pribevia.work.merchant.override.helper.DispatchPage;
import com.pribevia.work.merchant.override.helper.Log;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;
import java.util.Objects;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 网络请求帮助类
 */
public final class RequestHelper {

    private RequestHelper() {
    }

    public static <T, I, R extends BaseRequest<R>> void execute(BaseRequest<R> request, Callback<T, I> callback) {
        if (Objects.isNull(request)) {
            if (Objects.nonNull(callback)) {
                try {
                    callback.onFailure((I) new IllegalArgumentException("" + "Request is error."));
                } catch (Throwable e) {
                    Log.e(e);
                }
            }
        } else {
            //将其它参数也添加
            if (DispatchPage.headMoreParam != null && !DispatchPage.headMoreParam.isEmpty()) {
                for (Map.Entry<String,Object> entry : DispatchPage.headMoreParam.entrySet()) {
                    // Each value must be a String; any other value throws ClassCastException out
                    // of execute before the request is sent.
                    request.params(entry.getKey(),(String)entry.getValue());
                }
            }

            request.execute(new StringCallback() {
                @Override
                public void onSuccess(String json, Call call, Response response) {
                    try {
                        if (Objects.nonNull(callback)) {
                            try {
                                // The callback's runtime class carries the generic argument, so an
                                // anonymous subclass such as one of Callback<User, Throwable> has
                                // its json parsed into User.
                                callback.onSuccessful(build(callback.getClass(), json));
                            } catch (Throwable e) {
                                // A parse failure is reported as a failure rather than a success.
                                callback.onFailure((I) e);
                                Log.e(e);
                            }
                        }
                    } catch (Throwable e) {
                        Log.e(e);
                    }
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    try {
                        // StringCallback's own error handling runs first, and its failure is only
                        // logged so the caller is still told.
                        super.onError(call, response, e);
                    } catch (Throwable throwable) {
                        Log.e(throwable);
                    }
                    try {
                        if (Objects.nonNull(callback)) {
                            callback.onFailure((I) e);
                        }
                    } catch (Throwable throwable) {
                        Log.e(throwable);
                    }
                }
            });
        }
    }

    /**
     * Resolves the type from the first generic interface of clazz, then from its generic
     * superclass. A CharSequence result is treated as a class name, and String or an unresolved
     * type returns the raw json. A class with no interfaces uses its generic superclass.
     */
    private static <T> T build(Class<?> clazz, String json) throws Throwable {
        // With a null class the raw json is returned. Example: if the first generic interface is
        // Callback<User, E>, matcher yields User.class, which is a Type, so Gson parses into User;
        // with Callback<String, E> the json comes back unchanged.
        T entity = (T) json;
        if (Objects.nonNull(clazz)) {
            // A class with no interfaces skips straight to its generic superclass.
            Object type = clazz.getGenericInterfaces().length > 0 ? matcher(clazz.getGenericInterfaces()[0]) : null;
            if (Objects.isNull(type)) {
                type = matcher(clazz.getGenericSuperclass());
            }
            final Gson gson = new Gson();
            if (type instanceof CharSequence) {
                entity = (T) gson.fromJson(json, Class.forName(String.valueOf(type)));
            } else {
                if (String.class == type || !(type instanceof Type)) {
                    entity = (T) json;
                } else {
                    entity = gson.fromJson(json, (Type) type);
                }
            }
        }
        return entity;
    }

    private static Object matcher(Type type) {
        Object result = null;
        if (Objects.nonNull(type)) {
            try {
                if (type instanceof ParameterizedType) {
                    // Only the first type argument is used, such as T in Callback<T, I>.
                    result = ((ParameterizedType) type).getActualTypeArguments()[0];
                } else {
                    // A non-parameterized type is turned into a name string, which build then
                    // loads with Class.forName.
                    result = StringHandler.trim(StringHandler.reduce(String.valueOf(type), "class"));
                }
            } catch (Throwable e) {
                Log.e(e);
            }
        }
        return result;
    }

    /**
     * Class.forName fails with ClassNotFoundException for an unknown name, and that is thrown to
     * the caller.
     */
    public static <T> T generate(Class<?> clazz, String json) throws Throwable {
        final Class<?> target = Class.forName(findClassName(clazz));
        if (String.class == target) {
            return (T) json;
        } else {
            return (T) fromJson(target, json);
        }
    }

    private static <T> T fromJson(Class<T> clazz, String json) {
        final Gson gson = new Gson();
        return gson.fromJson(json, clazz);
    }

    /**
     * The order is first generic interface, then generic superclass, then String; in the last case
     * generate returns the json unchanged.
     */
    private static String findClassName(Class<?> clazz) {
        String result = null;
        try {
            if (Objects.nonNull(clazz)) {
                result = getGenericInterfaces(clazz);
                if (StringHandler.isEmpty(result)) {
                    result = getGenericSuperclass(clazz);
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        try {
            if (StringHandler.isEmpty(result)) {
                result = String.class.getCanonicalName();
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return result;
    }

    private static String getGenericSuperclass(Class<?> clazz) {
        String result = null;
        if (Objects.nonNull(clazz)) {
            try {
                result = getClassName(clazz.getGenericSuperclass());
            } catch (Throwable e) {
                Log.e(e);
            }
        }
        return result;
    }

    private static String getGenericInterfaces(Class<?> clazz) {
        String result = null;
        if (Objects.nonNull(clazz)) {
            try {
                // With no interfaces the [0] index throws; the error is logged and null is
                // returned, so findClassName moves on to the superclass.
                result = getClassName(clazz.getGenericInterfaces()[0]);
            } catch (Throwable e) {
                Log.e(e);
            }
        }
        return result;
    }

    private static String getClassName(Type type) {
        String result = null;
        if (Objects.nonNull(type)) {
            try {
                if (type instanceof ParameterizedType) {
                    // The argument is cast to Class, so a parameterized argument such as
                    // List<User> throws here, is logged, and yields null.
                    result = ((Class) (((ParameterizedType) type).getActualTypeArguments()[0])).getName();
                } else {
                    result = StringHandler.trim(StringHandler.reduce(String.valueOf(type), "class"));
                }
            } catch (Throwable e) {
                Log.e(e);
            }
        }
        return result;
    }
}
