/*
 * Keeps a callback's registrations in step with topics saved in shared preferences. verifyRegister
 * compares the saved set with the new topics, calls unregister for the dropped ones, and calls
 * register when anything is new; storePushFlag saves a collection as a set under a key.
 */
package com.pribevia.work.merchant.override.push.helper;

import android.content.Context;

import com.pribevia.work.merchant.override.handler.StringHandler;
import com.pribevia.work.merchant.override.helper.Log;
import com.pribevia.work.merchant.override.helper.SharedPrefsHelper;
import com.pribevia.work.merchant.override.push.callback.RCallback;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class CollectionsHelper {
    private CollectionsHelper() {
    }

    public static void verifyRegister(RCallback callback, int tag, String key, Context context, String... topics) {
        // A null callback or an empty key makes this a no-op; a null topics array throws inside
        // the try and is only logged.
        if (callback != null && !StringHandler.isEmpty(key)) {
            try {
                Set<String> destroys = new HashSet<>();
                Set<String> latest = new HashSet<>(Arrays.asList(topics));
                Set<String> current = SharedPrefsHelper.getValue(key, new HashSet<>());
                if (current == null) {
                    current = new HashSet<>();
                }

                // Example: saved {a, b} and topics {b, c}. destroys becomes {a} and registers
                // becomes {c}, so unregister gets [a] and register gets [b, c].
                for (String exist : current) {
                    if (!latest.contains(exist)) {
                        destroys.add(exist);
                    }
                }

                // Each callback call has its own try, so a failing unregister still lets register
                // run.
                try {
                    if (!destroys.isEmpty()) {
                        callback.unregister(tag, context, destroys.toArray(new String[0]));
                    }
                } catch (Throwable e) {
                    Log.e(e);
                }

                try {
                    Set<String> registers = new HashSet<>(latest);
                    registers.removeAll(current);
                    Log.e(StringHandler.format("%s -> %s -> %s", registers, current, latest));
                    if (!registers.isEmpty()) {
                        // Passes the whole latest set, not only the new topics; when the topics
                        // equal the saved set, neither call happens.
                        callback.register(tag, context, latest.toArray(new String[0]));
                    }
                } catch (Throwable e) {
                    Log.e(e);
                }
            } catch (Throwable e) {
                Log.e(e);
            }
        }
    }

    public static <T> boolean storePushFlag(String tag, Collection<T> objects) {
        // Stores a HashSet copy, or an empty set for null, and returns the result of the put.
        return SharedPrefsHelper.putValue(tag, objects == null ? Collections.emptySet() : new HashSet<>(objects));
    }
}
