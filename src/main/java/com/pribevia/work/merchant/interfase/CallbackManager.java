/*
 * Process-wide registry that maps arbitrary tag objects to IGlobalCallback instances, reached
 * through a lazily created singleton.
 */
package com.pribevia.work.merchant.interfase;

import java.util.HashMap;

public class CallbackManager {

    /**
     * Static, so every caller shares the entries; keys are matched by the tag's equals and
     * hashCode.
     */
    private static final HashMap<Object, IGlobalCallback> CALLBACKS = new HashMap<>();

    private static class Holder {
        private static final CallbackManager INSTANCE = new CallbackManager();
    }


    public static CallbackManager getInstance() {
        return Holder.INSTANCE;
    }


    /**
     * Replaces any callback already stored under an equal tag, and returns this so registrations
     * can be chained.
     */
    public CallbackManager addCallback(Object tag, IGlobalCallback callback) {
        CALLBACKS.put(tag, callback);
        return this;
    }


    public IGlobalCallback getCallback(Object tag) {
        // Returns null for a tag that was never added or was already removed.
        return CALLBACKS.get(tag);
    }

    public void removeCallback(Object tag) {
        CALLBACKS.remove(tag);
    }

    public void removeAll() {
        CALLBACKS.clear();
    }

}
