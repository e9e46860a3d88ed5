/*
 * Attaches app and device identity to outgoing OkHttp requests. buildCommonHeader assembles
 * device, app and session values into a new map, which addHeader copies onto a request builder and
 * buildHeader returns as is. addParameter is interceptor code: it makes sure form and multipart
 * bodies carry id, uid, pid and token, filling fields that are present but empty and appending
 * those that are missing. It then proceeds with the rebuilt request; any failure while rewriting
 * is logged and the request goes on unchanged.
 */
package com.pribevia.work.merchant.override.handler;

import android.annotation.SuppressLint;
import android.os.Build;

import com.lzy.okgo.request.ProgressRequestBody;
import com.pribevia.work.merchant.IntrepidApplication;
import com.pribevia.work.merchant.override.helper.AppHelper;
import com.pribevia.work.merchant.override.helper.DeviceHelper;
import com.pribevia.work.merchant.override.helper.Log;
import com.pribevia.work.merchant.override.helper.SystemHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

public class HeaderHandler {
    private HeaderHandler() {
        // 禁止外部实例化
    }

    @SuppressLint("HardwareIds")
    public static Request.Builder addHeader(Request.Builder builder) {
        final Map<String, String> headers = buildCommonHeader();
        for (final Map.Entry<String, String> entry : headers.entrySet()) {
            builder.addHeader(entry.getKey(), entry.getValue());
        }
        return builder;
    }


    /**
     * Each call builds a new map, so callers may change it freely.
     */
    public static Map<String, String> buildHeader() {
        return buildCommonHeader();
    }

    public static Response addParameter(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();

        try {
            final IntrepidApplication instance = IntrepidApplication.getInstance();
            // Session values are read once per request. A key is removed as soon as the body is
            // found to have it, so whatever remains afterwards is appended.
            final Map<String, String> parameter = new HashMap<String, String>() {{
                put("id", instance.getId());
                put("uid", instance.getUid());
                put("pid", instance.getPid());
                put("token", instance.getToken());
            }};

            RequestBody body = request.body();
            // Progress wrappers are unwrapped through their delegate field to reach the real body;
            // the rebuilt request carries the plain body, not the wrapper.
            if (body instanceof ProgressRequestBody) {
                body = (RequestBody) SystemHelper.reflect(body, "delegate");
            }

            if (body instanceof FormBody) {
                FormBody source = (FormBody) body;
                FormBody.Builder builder = new FormBody.Builder();

                String name;
                String value;
                String cache;
                // Example: a body uid=&amount=5 keeps amount, fills uid from the session, and then
                // gets id, pid and token appended. If a name repeats, only its first occurrence
                // can take the session value, because the key is removed there.
                for (int i = 0; i < source.size(); i++) {
                    name = source.encodedName(i);
                    value = source.encodedValue(i);
                    cache = parameter.remove(name);
                    if (StringHandler.isEmpty(value)) {
                        builder.addEncoded(name, StringHandler.defVal(cache));
                    } else {
                        builder.addEncoded(name, value);
                    }
                }

                try {
                    // Each append has its own try, so an entry the builder rejects is skipped
                    // without dropping the rest.
                    for (final Map.Entry<String, String> entry : parameter.entrySet()) {
                        try {
                            builder.addEncoded(entry.getKey(), entry.getValue());
                        } catch (Throwable e) {
                            Log.e(e);
                        }
                    }
                } catch (Throwable error) {
                    Log.e(error);
                }

                request = request.newBuilder().method(request.method(), builder.build()).build();
            } else if (body instanceof MultipartBody) {
                MultipartBody source = (MultipartBody) body;
                MultipartBody.Builder builder = new MultipartBody.Builder();

                Buffer buffer;
                // The group is greedy: form-data; name="file"; filename="a.png" captures file";
                // filename="a.png, which equals no key, so file parts pass through.
                Pattern pattern = Pattern.compile("form-data; name=\"(.*)\"");
                for (final MultipartBody.Part part : source.parts()) {
                    String cache = null;
                    String value = null;
                    try {
                        final Headers headers = part.headers();
                        if (headers != null) {
                            Matcher matcher;
                            String key;
                            for (final String item : headers.names()) {
                                for (final String sub : headers.values(item)) {
                                    matcher = pattern.matcher(sub);
                                    if (!matcher.find()) continue;
                                    key = matcher.group(1);
                                    if (parameter.containsKey(key)) {
                                        cache = key;
                                        break;
                                    }
                                }
                            }

                            // The part body is read only for a matched key, to tell an empty value
                            // from a filled one.
                            if (cache != null) {
                                RequestBody content = part.body();
                                if (content != null && (buffer = new Buffer()) != null) {
                                    content.writeTo(buffer);
                                    value = buffer.readUtf8();
                                }
                            }
                        }
                    } catch (Throwable e) {
                        Log.e(e);
                    }

                    // A matched part with an empty value is replaced by a new form-data part
                    // carrying the session value, and a filled one is kept as is; the key is
                    // removed either way.
                    if (cache != null && parameter.containsKey(cache)) {
                        String parameterValue = parameter.remove(cache);
                        if (StringHandler.isEmpty(value)) {
                            builder.addFormDataPart(cache, StringHandler.defVal(parameterValue));
                        } else {
                            builder.addPart(part);
                        }
                    } else {
                        builder.addPart(part);
                    }
                }

                try {
                    for (final Map.Entry<String, String> entry : parameter.entrySet()) {
                        try {
                            builder.addFormDataPart(entry.getKey(), entry.getValue());
                        } catch (Throwable e) {
                            Log.e(e);
                        }
                    }
                } catch (Throwable error) {
                    Log.e(error);
                }

                // setType keeps the original multipart subtype, since the builder would otherwise
                // default to multipart/mixed; the builder also generates a new boundary.
                request = request.newBuilder().method(request.method(), builder.setType(source.type()).build()).build();
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        // Other body types, including no body, pass through untouched.
        return chain.proceed(request);
    }

    /**
     * A throw partway through leaves the entries already put, so callers get a partial map rather
     * than an exception.
     */
    public static Map<String, String> buildCommonHeader() {
        final Map<String, String> header = new HashMap<>();

        try {

            final IntrepidApplication instance = IntrepidApplication.getInstance();

            header.put("device-name", DeviceHelper.generateBrandInfo());
            header.put("device-alias", Build.USER);
            header.put("sdk-version", Build.VERSION.RELEASE);
            header.put("device-id", AppHelper.getAppDeviceId());
            header.put("device-os", "Android");
            header.put("app-official", "ok");
            // Hashed from a fixed string, so this value is the same on every install.
            header.put("signature", StringHandler.md5To16("com.pribevia.work.merchant"));
            header.put("app-version-code", StringHandler.format("%s", AppHelper.getAppVersionCode()));
            header.put("app-version-name", AppHelper.getAppVersionName());
            header.put("language", AppHelper.getAppLanguage());

            header.put("id", instance.getId());
            header.put("uid", instance.getUid());
            header.put("pid", instance.getPid());
            header.put("token", instance.getToken());

        } catch (Throwable e) {
            Log.e(e);
        }

        return header;
    }

    public static long getTimeout() {
        return 60 * 1000;
    }
}
