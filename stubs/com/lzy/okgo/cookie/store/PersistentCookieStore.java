// Stand-in for OkGo's PersistentCookieStore (com.lzy.okgo, not served by any registry): a CookieJar kept in SharedPreferences (in memory before OkGo.init).
package com.lzy.okgo.cookie.store;

import android.content.Context;
import android.content.SharedPreferences;

import com.lzy.okgo.OkGo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public class PersistentCookieStore implements CookieJar {
    private final Map<String, Map<String, Cookie>> cookies = new HashMap<>();
    private final SharedPreferences prefs;

    public PersistentCookieStore() {
        Context context = OkGo.getContext();
        prefs = context == null ? null : context.getSharedPreferences("okgo_cookie", Context.MODE_PRIVATE);
        if (prefs == null) return;
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            HttpUrl url = HttpUrl.parse("http://" + entry.getKey());
            if (url == null) continue;
            for (String line : String.valueOf(entry.getValue()).split("\n")) {
                Cookie cookie = Cookie.parse(url, line);
                if (cookie != null) host(url.host()).put(key(cookie), cookie);
            }
        }
    }

    private Map<String, Cookie> host(String host) {
        Map<String, Cookie> map = cookies.get(host);
        if (map == null) cookies.put(host, map = new LinkedHashMap<>());
        return map;
    }

    private static String key(Cookie cookie) {
        return cookie.name() + "@" + cookie.domain() + cookie.path();
    }

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> list) {
        Map<String, Cookie> map = host(url.host());
        for (Cookie cookie : list) {
            if (cookie.expiresAt() < System.currentTimeMillis()) map.remove(key(cookie));
            else map.put(key(cookie), cookie);
        }
        if (prefs == null) return;
        StringBuilder text = new StringBuilder();
        for (Cookie cookie : map.values()) {
            if (cookie.persistent()) text.append(cookie).append('\n');
        }
        prefs.edit().putString(url.host(), text.toString()).apply();
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> result = new ArrayList<>();
        for (Map<String, Cookie> map : cookies.values()) {
            for (Cookie cookie : map.values()) {
                if (cookie.matches(url) && cookie.expiresAt() >= System.currentTimeMillis()) result.add(cookie);
            }
        }
        return result;
    }
}
