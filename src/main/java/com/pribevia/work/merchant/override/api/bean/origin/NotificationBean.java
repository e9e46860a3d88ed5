/*
 * Builds notification payloads by writing JSON text and parsing it back into this bean.
 * notificationPay escapes its strings, formats them into a JSON object and passes it to
 * json2NotificationBean. That method parses the JSON and sets androidAddress to
 * MultipleFunctionActivity when it is empty.
 */
package com.pribevia.work.merchant.override.api.bean.origin;

import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.activity.MultipleFunctionActivity;
import com.pribevia.work.merchant.override.api.bean.base.JsonHelper;
import com.pribevia.work.merchant.override.handler.StringHandler;
import com.pribevia.work.merchant.override.helper.Log;

public class NotificationBean extends ParameterBean {

    // android/ios  公共
    public int isSound = -1, local;
    public String title;
    public String content;
    /**
     * Defaults to the app icon's resource id, written as a decimal string.
     */
    public String icon = String.valueOf(R.mipmap.icon);
    // android
    public String ticker;
    public String sound;

    public NotificationBean() {
    }

    /**
     * The title fills both the ticker and the title in the JSON.
     */
    public static NotificationBean notificationPay(String title, String content) {
        String value = StringHandler.format("{\"ticker\":\"%s\",\"title\":\"%s\",\"content\":\"%s\"}",
                escapeJson(title), escapeJson(title), escapeJson(content));
        return json2NotificationBean(value);
    }

    // Escapes characters that would break the surrounding JSON string literal
    private static String escapeJson(String value) {
        // Backslashes are doubled before quotes are escaped. In the other order, the backslash
        // added before a quote would itself be doubled, leaving a bare quote that ends the JSON
        // string.
        if (null == value) {
            return null;
        }
        return value.replace("\\", "\\\\").replace("\"", "\\\"")
                .replace("\n", "\\n").replace("\r", "\\r");
    }

    /**
     * Returns null for an empty value or a parse that yields null; when parsing throws, it logs
     * the error and also returns null.
     */
    public static NotificationBean json2NotificationBean(String value) {
        NotificationBean bean = null;
        try {
            if (!StringHandler.isEmpty(value)) {
                bean = JsonHelper.Companion.parse(value, NotificationBean.class);
                if (null != bean) {
                    if (StringHandler.isEmpty(bean.androidAddress))
                        bean.androidAddress = MultipleFunctionActivity.class.getCanonicalName();
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return bean;
    }
}
