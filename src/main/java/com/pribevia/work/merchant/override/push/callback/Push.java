package com.pribevia.work.merchant.override.push.callback;

import android.content.Context;

import java.io.Serializable;

/**
 * Serializable, so implementations can be stored or passed as serialized objects.
 */
public interface Push extends Serializable {

    /**
     * initialize Push params
     *
     * @param context Context
     */
    void initialize(Context context);
}
