/*
 * Response filter that watches a push version field in API replies. It reads the JSON body, and
 * when its pushvc differs from the stored signature, it sends a push report with the saved
 * unique_token and asks PushHelper to re-check the push tags.
 */
package com.pribevia.work.merchant.override.push.helper;

import com.pribevia.work.merchant.override.api.bean.base.JsonHelper;
import com.pribevia.work.merchant.override.api.bean.resp.VCRespBean;
import com.pribevia.work.merchant.override.helper.Log;
import com.pribevia.work.merchant.override.helper.SharedPrefsHelper;
import com.pribevia.work.merchant.override.push.PushHelper;
import com.pribevia.work.merchant.override.push.base.ReportHelper;

import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.Util;

import okio.Buffer;
import okio.BufferedSource;

public final class SignatureHelper {
    private SignatureHelper() {
    }

    public static Response filter(Response response) {
        try {
            if (response != null) {
                ResponseBody responseBody = response.body();
                if (responseBody != null) {
                    BufferedSource source = responseBody.source();
                    // Buffers the whole body and parses a clone, so the body stays unread for
                    // later consumers of the returned response.
                    source.request(Long.MAX_VALUE);
                    Buffer clone = source.buffer().clone();
                    VCRespBean respBean = JsonHelper.Companion.parse(clone.readString(charset(responseBody.contentType())), VCRespBean.class);
                    // hasUpdateLabel is false for an empty pushvc, so replies without that field
                    // trigger nothing.
                    if (respBean != null && PushLocalHelper.hasUpdateLabel(respBean.pushvc)) {
                        ReportHelper.pushReport(SharedPrefsHelper.getValue("unique_token"));
                        PushHelper.getInstance().verifyPushTag();
                    }
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return response;
    }

    public static Charset charset(MediaType contentType) {
        // Same rule as AppHelper.charset, using okhttp's UTF_8 constant.
        if (contentType != null) {
            try {
                return contentType.charset(Util.UTF_8);
            } catch (Throwable e) {
                Log.e(e);
            }
        }
        return Util.UTF_8;
    }
}
