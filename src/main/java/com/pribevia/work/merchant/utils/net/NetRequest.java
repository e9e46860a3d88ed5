/*
 * Sends GET or POST form requests through OkGo and reports the outcome to a caller-supplied
 * CallBack. The public static methods delegate to one private instance, which fills the request
 * from a parameter map, hands it to RequestHelper.execute and adapts the caller's callback into
 * the library's Callback type. Exceptions from building or executing the request, and from the
 * caller's success handler, become requestFailure calls. Exceptions thrown by requestFailure
 * itself are only logged.
 */
package com.pribevia.work.merchant.utils.net;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.BaseRequest;
import com.lzy.okgo.request.PostRequest;
import com.pribevia.work.merchant.override.api.RequestHelper;
import com.pribevia.work.merchant.override.callback.Callback;
import com.pribevia.work.merchant.override.helper.Log;

import java.io.File;
import java.util.Map;

public class NetRequest {
    private NetRequest() {
    }

    private static final NetRequest mInstance = new NetRequest();

    /**
     * requestSuccess may throw; anything it raises is passed to requestFailure of the same
     * callback.
     */
    public interface CallBack {
        void requestSuccess(String result) throws Exception;

        void requestFailure(Throwable e);
    }

    public static void getFormRequest(String url, Map<String, ?> params, CallBack callback) {
        // With a null callback nothing is built or sent.
        if (callback != null) {
            // Errors raised while building or executing are delivered to requestFailure; if that
            // throws too, the error is only logged.
            try {
                mInstance.inner_getFormAsync(url, params, callback);
            } catch (Throwable e) {
                try {
                    callback.requestFailure(e);
                } catch (Throwable e2) {
                    Log.e(e2);
                }
            }
        }
    }

    public static void postFormRequest(String url, Map<String, ?> params, CallBack callback) {
        if (callback != null) {
            try {
                mInstance.inner_postFormAsync(url, params, callback);
            } catch (Throwable e) {
                try {
                    callback.requestFailure(e);
                } catch (Throwable e2) {
                    Log.e(e2);
                }
            }
        }
    }

    private void inner_getFormAsync(String url, Map<String, ?> params, CallBack callback) {
        RequestHelper.execute(buildRequest(OkGo.get(url), params), wrapperCallback(callback));
    }

    private void inner_postFormAsync(String url, Map<String, ?> params, CallBack callback) {
        RequestHelper.execute(buildRequest(OkGo.post(url), params), wrapperCallback(callback));
    }

    private Callback<String, Throwable> wrapperCallback(final CallBack callback) {
        return new Callback<String, Throwable>() {

            @Override
            public void onSuccessful(String s) {
                try {
                    if (callback != null) {
                        callback.requestSuccess(s);
                    }
                } catch (Throwable e) {
                    // A single response can therefore produce both a requestSuccess and a
                    // requestFailure call when the success handler throws.
                    this.onFailure(e);
                    Log.e(e);
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                try {
                    if (callback != null) {
                        callback.requestFailure(throwable);
                    }
                } catch (Throwable e) {
                    Log.e(e);
                }
            }
        };
    }

    @SuppressWarnings("unchecked")
    private BaseRequest buildRequest(BaseRequest request, Map<String, ?> params) {
        try {
            // A null or empty map leaves the request unchanged.
            if (request != null && params != null && !params.isEmpty()) {
                for (Map.Entry<String, ?> entry : params.entrySet()) {
                    String key = entry.getKey();
                    Object value = entry.getValue();
                    // Files on a POST request are sent as a multipart upload
                    if (value instanceof File && request instanceof PostRequest) {
                        ((PostRequest) request).isMultipart(true);
                        PostRequest pr = (PostRequest) request;
                        pr.params(key, (File) value);
                    } else {
                        // Non-file values, and files on a GET, are sent as String.valueOf text, so
                        // a null value becomes "null" and a File becomes its path string.
                        request.params(key, String.valueOf(value));
                    }
                }
            }
        } catch (Throwable e) {
            // An error stops the loop, but entries added before it stay and the partly filled
            // request is still returned.
            Log.e(e);
        }
        return request;
    }
}
