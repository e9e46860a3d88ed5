/*
 * Parses a pushed message body as a JSON object of string values and reads its "param" entry.
 */
package com.pribevia.work.merchant.override.helper;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pribevia.work.merchant.override.handler.StringHandler;

import java.util.Map;

/**
 * 推送消息助手类
 */
public final class PushMessageHelper {

    private PushMessageHelper() {

    }

    /**
     * 解析推送的消息
     *
     * @param context 上下文
     * @param message 消息
     */
    public static void handleMessage(Context context, String message) {
        try {
            Gson gson = new Gson();
            // Under Gson, a null message gives a null map; malformed JSON or non-string values
            // throw and are only logged.
            Map<String, String> bodyMap = gson.fromJson(message, new TypeToken<Map<String, String>>() {
            }.getType());
            if (null != bodyMap) {
                // 获取消息里的具体内容
                String param = bodyMap.get("param");
                StringHandler.isEmpty(param);
            }
        } catch (Throwable e) {
            Log.e(e.toString());
        }
    }
}
