package com.pribevia.work.merchant.utils;

import android.content.Context;

/**
 * Rounded corners of 4dp, the default radius.
 */
public class GlideRoundTransform extends com.pribevia.work.merchant.override.widget.GlideRoundTransform {

    public GlideRoundTransform(Context context) {
        super(context, 4);
    }
}
