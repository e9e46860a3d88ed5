// Stand-in for OkGo's AbsCallback (com.lzy.okgo, not served by any registry): called on the main thread with the converted body or the error.
package com.lzy.okgo.callback;

import okhttp3.Call;
import okhttp3.Response;

public abstract class AbsCallback<T> {

    /** Runs on OkHttp's thread: turns the successful response into the result. */
    public abstract T convertSuccess(Response response) throws Exception;

    public abstract void onSuccess(T t, Call call, Response response);

    /** response is null when no answer came (connection, timeout or conversion error). */
    public void onError(Call call, Response response, Exception e) {
    }
}
