/*
 * Carries the card fields plus a gain JSON string. build serializes any object into gain with
 * Gson. When that object is a collection, build first copies it and drops each VIPReleaseBeanN
 * whose type is in excludeIds, so the caller's collection is not modified.
 */
package com.pribevia.work.merchant.override.api.bean.origin;

import com.google.gson.Gson;
import com.pribevia.work.merchant.override.helper.Log;

import java.util.ArrayList;
import java.util.Collection;

public class VIPBundleBean extends VIPCardBean {

    public String gain,del;

    public <T> VIPBundleBean build(T o, Collection<Integer> excludeIds) {
        try {
            if (o instanceof Collection) {
                Collection<Object> old = new ArrayList<Object>();
                Collection<Object> temp = new ArrayList<Object>((Collection<Object>) o);
                for (Object s : temp) {
                    try {
                        if (s instanceof VIPReleaseBeanN && excludeIds.contains(((VIPReleaseBeanN) s).type))
                            old.add(s);
                    } catch (Throwable e) {
                        Log.e(e);
                    }
                }
                if (!old.isEmpty()) temp.removeAll(old);
                o = (T) temp;
            }
            // A null object yields "[]"; on any failure the error is logged and gain keeps its
            // previous value.
            gain = null == o ? "[]" : new Gson().toJson(o);
        } catch (Throwable e) {
            Log.e(e);
        }
        return this;
    }
}
