/*
 * Static helpers for a WebView. They merge common parameters from HeaderHandler into a URL's query
 * string, and load pages with those values sent as HTTP headers. They also call page JavaScript
 * functions through javascript: URLs and convert between JSON text and maps with Gson.
 * loadUrlAndAddHeader passes http URLs through verifyAndBuildParameter, which reads the existing
 * query with parseQueryParameter to decide which keys to add, and invoke relies on escapeScript to
 * quote text arguments. Each method catches Throwable and logs it, then returns the input or a
 * default value instead of throwing.
 */
package com.pribevia.work.merchant.override.handler;

import android.net.Uri;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pribevia.work.merchant.override.helper.Log;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * 该类为{@link WebView}控件提供方法辅助支持库
 *
 * @see WebView
 */
public final class WebViewHandler {

    private WebViewHandler() {
    }


    /**
     * 验证并构建公参，失败则返回原字符串
     *
     * @param url URL字符串
     * @return 公参String
     */
    public static String verifyAndBuildParameter(String url) {
        try {
            // An empty URL is returned as given, without building any header.
            if (StringHandler.isEmpty(url)) return url;
            StringBuilder builder = new StringBuilder();   // 拼接拷贝
            // A key already in the query with a non-empty value keeps that value and is not
            // appended again; only keys that are missing or empty get the header value.
            Map<String, String> parameter = parseQueryParameter(url);   // 排除相同的参数
            Map<String, String> header = new HashMap<String, String>() {{
                putAll(HeaderHandler.buildHeader());   // 公参
            }};
            String result = url;   // 去除空公参后的链接
            for (Map.Entry<String, String> entry : header.entrySet()) {   // 验证or添加公参
                String key = entry.getKey(),   // 键名称
                        value = parameter.get(key);   // 原字符键名称对应值
                if (StringHandler.isEmpty(value)) {   // 验证是否包含该公参，反则加入
                    // A non-null empty value means the key is present as a bare "key=" (or
                    // "key=null"), so that pair is stripped from result first and the key does not
                    // appear twice.
                    if (value != null) {   // rep第一个参数为正则
                        try {
                            // The key is quoted and matched only as a whole parameter name.
                            // Example: "a?x=&y=1" with key
                            // "x" becomes "a?&y=1", then "a?y=1".
                            result = result.replaceAll(String.format("(&|(?<=\\?))%s=(null)*(?=[&#]|$)", Pattern.quote(key)), "")
                                    .replaceAll("\\?&", "?");
                        } catch (Throwable e) {
                            Log.e(e);
                        }
                    }
                    // Each added pair starts with "&"; the block below turns the first "&" into
                    // "?" or drops it when the URL has no query yet.
                    builder.append(StringHandler.format("&%s=%s", key, entry.getValue()));   // 重组
                }
            }
            if (url.contains("?") && !url.endsWith("?")) ;
            else {
                builder.reverse();
                builder.setLength(builder.length() - 1);   // 去除第一个&
                if (!url.contains("?")) builder.append("?");   // 添加?
                builder.reverse();
            }
            // Joins onto result, so stripped empty pairs stay removed, while the "?" decision
            // above looks at the original url.
            return StringHandler.format("%s%s", result, builder);   // 组合
        } catch (Throwable e) {
            Log.e(e);
        }
        return url;
    }


    /**
     * 加载路径，并且添加公参，如果实例为空则不会加载
     *
     * @param url    链接
     * @param viewer 加载类
     */
    public static <T> T loadUrlAndAddHeader(String url, WebView viewer) {
        // Uses HeaderHandler.buildHeader() as the header with an unchecked cast to the caller's T,
        // so that map is what comes back.
        return loadUrlAndAddHeader(url, viewer, (T) HeaderHandler.buildHeader());
    }

    /**
     * 加载路径，并且添加公参，如果实例为空则不会加载
     *
     * @param url    链接
     * @param viewer 加载类
     * @param header Map
     */
    public static <T> T loadUrlAndAddHeader(String url, WebView viewer, T header) {
        // With no WebView nothing loads and the header is handed back untouched.
        if (viewer == null) return header;
        try {
            String before = url;
            // Only a Map header is sent as extra request headers. URLs starting with "http", which
            // includes https, first get the common query parameters merged in; other URLs load
            // unchanged.
            if (header instanceof Map) {   // 优先验证Header类型
                if (url != null && url.startsWith("http")) {  // 服务器公参
                    url = verifyAndBuildParameter(url);
                    viewer.loadUrl(url, (Map) header);
                } else {
                    viewer.loadUrl(url, (Map) header);
                }
            } else {
                // Any non-Map header is not sent; HeaderHandler.buildCommonHeader() is used for
                // the request instead.
                viewer.loadUrl(url, HeaderHandler.buildCommonHeader());   // 普通公参
            }
            Log.e(StringHandler.format("Verify Url And Header:\nBegin -> %s\nAfter -> %s", before, url));
        } catch (Throwable e) {
            Log.e(e);
        }
        return header;
    }


    /**
     * 解析URL属性方法
     *
     * @param url 链接
     * @return Map 或者 空Map
     */
    public static Map<String, String> parseQueryParameter(String url) {
        HashMap<String, String> map = new HashMap<>();
        try {
            if (!StringHandler.isEmpty(url)) {
                Uri uri = Uri.parse(url);
                // Uri.getQueryParameterNames throws for a non-hierarchical URI such as "mailto:x",
                // and the outer catch then returns the empty map.
                Set<String> keys = uri.getQueryParameterNames();
                for (String key : keys) {
                    try {
                        String value = "";
                        try {
                            String parameter = uri.getQueryParameter(key);
                            // getQueryParameter gives only the first value. When that is empty,
                            // all values for the key are joined with commas, so "?a=&a=2" yields
                            // ",2" while "?a=1&a=2" keeps just "1".
                            if (StringHandler.isEmpty(parameter)) {   // 针对多参数不同键值
                                List<String> values = uri.getQueryParameters(key);
                                if (values != null) {
                                    StringBuilder builder = new StringBuilder();
                                    for (String item : values) {
                                        builder.append(item).append(",");
                                    }
                                    if (builder.length() > 0) {
                                        builder.setLength(builder.length() - 1);
                                        value = String.valueOf(builder);
                                    }
                                }
                            } else {
                                value = parameter;
                            }
                        } catch (Throwable e) {
                            Log.e(e);
                        }
                        // A key whose value lookup fails is still recorded, with "" as its value.
                        map.put(key, value);
                    } catch (Throwable e) {
                        Log.e(e);
                    }
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return map;
    }


    /**
     * js方法调用，存在漏洞
     *
     * @param viewer     容器
     * @param methodName 方法名
     * @param args       方法参数。注意：这里会对参数的类型进行判定，Char类型和String类型自动添加引号
     * @return 如果调用成功，则返回true
     */
    public static boolean invoke(WebView viewer, String methodName, Object... args) {
        // True only means loadUrl was reached; the script's own outcome or return value is not
        // reported.
        boolean invoke = false;
        if (viewer == null) return invoke;
        try {
            if (StringHandler.isEmpty(methodName)) return invoke;
            StringBuilder builder = new StringBuilder();
            if (args != null && args.length > 0) {
                for (Object arg : args) {
                    // Strings and chars are wrapped in single quotes with quotes, backslashes and
                    // line breaks escaped. Null and other objects are inserted
                    // via their toString text.
                    builder.append(arg instanceof CharSequence || arg instanceof Character ? String.format("'%s',", escapeScript(arg)) : String.format("%s,", arg));
                }
                int length = builder.length();
                // For "f" with args ("a'b", 3) this leaves "'a\'b',3" after dropping the trailing
                // comma, so the URL is "javascript:f('a\'b',3);"; with no args it is
                // "javascript:f();".
                if (length > 0) builder.setLength(length - 1);   // 删除最后一个逗号
            }
            Log.e("11111","调用H5方法  ===  "+String.format("javascript:%s(%s);", methodName, builder));
            viewer.loadUrl(String.format("javascript:%s(%s);", methodName, builder));
            invoke = true;
        } catch (Throwable e) {
            Log.e(e);
        }
        return invoke;
    }




    public static String escapeScript(Object arg) {
        // Backslashes are doubled first so the backslashes added later for quotes and line breaks
        // are not doubled again. U+2028 and U+2029 are escaped because older JavaScript engines
        // treat them as line terminators inside string literals.
        return String.valueOf(arg).replace("\\", "\\\\").replace("'", "\\'").replace("\"", "\\\"")
                .replace("\n", "\\n").replace("\r", "\\r")
                .replace("\u2028", "\\u2028").replace("\u2029", "\\u2029");
    }


    public static <T> String toJson(T data) {
        // Null input and a Gson failure both give "{}", never "null".
        String json = "{}";
        if (data == null) return json;
        try {
            json = new Gson().toJson(data);
        } catch (Throwable e) {
            Log.e(e);
        }
        return json;
    }


    public static Map<String, Object> convert(String json) {
        try {
            if (!StringHandler.isEmpty(json)) {
                // Gson's default mapping turns JSON numbers in an Object-valued map into Double,
                // so 1 arrives as 1.0.
                return new Gson().fromJson(json, new TypeToken<Map<String, Object>>() {
                }.getType());
            }
        } catch (Throwable e) {
            Log.e(json);
            Log.e(e);
        }
        // Empty input and parse failures return the immutable empty map, so callers must not put
        // entries into it.
        return Collections.emptyMap();
    }
}
