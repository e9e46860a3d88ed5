/*
 * Captures one OkHttp exchange as plain strings: the request path with its query, the request
 * parameters as name=value entries, and the full response body text. build takes the request from
 * the response and runs three builders that do not depend on each other. Each builder catches its
 * own errors, so a failure in one leaves only that part empty or partial. Wrapper request bodies
 * are unwrapped recursively through a reflected field to reach the form or multipart body inside.
 * The response text is read from a clone of OkHttp's buffer, so the body can still be read by the
 * code that handles the response.
 */
package com.pribevia.work.merchant.override.api.bean.origin;

import android.text.TextUtils;

import com.lzy.okgo.request.ProgressRequestBody;
import com.pribevia.work.merchant.IntrepidApplication;
import com.pribevia.work.merchant.override.api.bean.base.BaseBean;
import com.pribevia.work.merchant.override.handler.StringHandler;
import com.pribevia.work.merchant.override.helper.Log;
import com.pribevia.work.merchant.override.helper.SystemHelper;
import com.pribevia.work.merchant.override.push.helper.AppHelper;

import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

public class ApiBean extends BaseBean {

    /**
     * Application instance that supplies the current id, pid and token values used to reorder
     * parameters in buildBody.
     */
    private static final transient IntrepidApplication mInstance = IntrepidApplication.getInstance();

    /**
     * Name of the field that SystemHelper.reflect reads to get the inner body out of a wrapper
     * request body.
     */
    private static final String FIELD_NAME = "delegate";
    /**
     * Substring of a request body's canonical class name that marks it as a wrapper whose delegate
     * must be unwrapped.
     */
    private static final String KEYWORDS = "ContentTypeOverridingRequestBody";

    public final String uri;
    public final List<String> body;
    public final String response;

    public ApiBean(String uri, List<String> body, String response) {
        mExclude.add("mInstance");
        this.uri = uri;
        this.body = body;
        this.response = response;
    }

    /**
     * Returns null when response is null or the constructor throws; otherwise each part holds
     * whatever its builder managed to read, down to an empty string or list.
     */
    public static ApiBean build(Response response, Object... flags) {//原始数据
        ApiBean apiBean = null;

        if (response != null) {
            try {
                Request request = response.request();

                apiBean = new ApiBean(buildUri(request, flags), buildBody(request, flags), buildResponse(response, flags));
            } catch (Throwable throwable) {
                Log.e(throwable);
            }
        }

        return apiBean;
    }

    private static String buildUri(Request request, Object... flags) {
        String uri = "";

        if (request != null) {
            try {
                URI url = request.url().uri();
                // Example: a URL ending in /shop/list?page=2 gives /shop/list?page=2, while a URL
                // with no query keeps only /shop/list.
                uri = url.getPath();

                String query = url.getQuery();

                if (!TextUtils.isEmpty(query)) {
                    uri += String.format("?%s", query);
                }

                uri = String.valueOf(uri).trim();//URL
            } catch (Throwable throwable) {
                Log.e(throwable);
            }
        }

        return uri;
    }

    private static List<String> buildBody(Request request, Object... flags) {
        List<String> body = new ArrayList<>();

        if (request != null) {
            try {
                findBody(body, request.body(), flags);//请求参数

                // Only runs when parameters were found, so an empty or unreadable body comes back
                // as an empty list.
                if (!body.isEmpty()) {
                    String[] climax = new String[]{
                            "id=", "pid=", "token=",
                            String.format("id=%s", mInstance.getId()),
                            String.format("pid=%s", mInstance.getPid()),
                            String.format("token=%s", mInstance.getToken()),
                    };

                    // Each exact match is removed and appended, so matching id, pid and token
                    // entries end up last in this array's order. Example: with current token T,
                    // [token=T, a=1] becomes [a=1, token=T]. Only the first copy of a duplicate
                    // moves, and entries whose values differ from the current ones stay where they
                    // are.
                    for (String item : Arrays.asList(climax)) {
                        if (body.contains(item)) {
                            body.remove(item);
                            body.add(item);
                        }
                    }
                }
            } catch (Throwable throwable) {
                Log.e(throwable);
            }
        }

        return body;
    }

    private static void findBody(Collection<String> body, RequestBody requestBody, Object... flags) {
        if (body != null && requestBody != null) {
            try {
                // Form fields become one name=value entry each, kept in form order.
                if (requestBody instanceof FormBody) {
                    FormBody item = (FormBody) requestBody;

                    for (int index = 0; index < item.size(); index++) {
                        body.add(String.format("%s=%s", item.name(index), item.value(index)));
                    }
                } else if (requestBody instanceof MultipartBody) {
                    MultipartBody item = (MultipartBody) requestBody;

                    // Each multipart part is stored by its string form.
                    for (MultipartBody.Part part : item.parts()) {
                        body.add(String.valueOf(part));
                    }
                } else if (requestBody instanceof ProgressRequestBody) {
                    // A progress wrapper keeps the real body in its delegate field, so the method
                    // recurses on that body to reach the form or multipart content inside.
                    findBody(body, (RequestBody) SystemHelper.reflect(requestBody, FIELD_NAME), flags);
                } else {
                    // Other body types are unwrapped only when their class name contains KEYWORDS;
                    // any other body adds nothing.
                    if (StringHandler.contains(requestBody.getClass().getCanonicalName(), KEYWORDS)) {
                        findBody(body, (RequestBody) SystemHelper.reflect(requestBody, FIELD_NAME), flags);
                    }
                }
            } catch (Throwable throwable) {
                Log.e(throwable);
            }
        }
    }

    private static String buildResponse(Response response, Object... flags) {
        String responseBody = "";

        if (response != null) {
            try {
                ResponseBody item = response.body();

                if (item != null) {
                    BufferedSource nonZero = item.source();
                    // Pulls the whole body into the source's buffer. Reading from a clone
                    // afterwards leaves the original bytes in place for the normal consumer of the
                    // response.
                    nonZero.request(Long.MAX_VALUE);
                    Buffer buffer = nonZero.buffer();

                    // The charset comes from AppHelper.charset applied to the body's content type,
                    // and the decoded text is trimmed.
                    responseBody = buffer.clone().readString(AppHelper.charset(item.contentType())).trim();
                }
            } catch (Throwable throwable) {
                Log.e(throwable);
            }
        }

        return responseBody;
    }

}
