package com.pribevia.work.merchant.override.push.callback;

import android.app.Activity;

/**
 * Topic and alias operations take the Activity as context, on top of the application-level
 * initialize from Push.
 */
public interface IPush<T extends Activity> extends Push {

    /**
     * subscribe target topic tags
     *
     * @param context Activity
     * @param topics  tags array
     */
    void subscribe(T context, String... topics);

    /**
     * unsubscribe target topic tags
     *
     * @param context Activity
     * @param topics  tags array
     */
    void unsubscribe(T context, String... topics);

    /**
     * bind push token alias
     *
     * @param context Activity
     * @param alias   alias auth token
     */
    void bindAlias(T context, String... alias);


    /**
     * unbind push token alias
     *
     * @param context Activity
     * @param alias   alias auth token
     */
    void unbindAlias(T context, String... alias);
}
