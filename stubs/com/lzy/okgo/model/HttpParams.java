// Stand-in for OkGo's HttpParams (com.lzy.okgo, not served by any registry): text fields and file fields of a request.
package com.lzy.okgo.model;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class HttpParams {
    public final LinkedHashMap<String, List<String>> urlParamsMap = new LinkedHashMap<>();
    public final LinkedHashMap<String, List<File>> fileParamsMap = new LinkedHashMap<>();

    public void put(String key, String value, boolean replace) {
        if (key == null || value == null) return;
        List<String> values = urlParamsMap.get(key);
        if (values == null || replace) urlParamsMap.put(key, values = new ArrayList<>());
        values.add(value);
    }

    public void put(String key, List<File> files) {
        if (key == null || files == null) return;
        List<File> values = fileParamsMap.get(key);
        if (values == null) fileParamsMap.put(key, values = new ArrayList<>());
        values.addAll(files);
    }

    public void put(HttpParams params) {
        if (params == null) return;
        for (Map.Entry<String, List<String>> e : params.urlParamsMap.entrySet()) urlParamsMap.put(e.getKey(), new ArrayList<>(e.getValue()));
        for (Map.Entry<String, List<File>> e : params.fileParamsMap.entrySet()) put(e.getKey(), e.getValue());
    }
}
