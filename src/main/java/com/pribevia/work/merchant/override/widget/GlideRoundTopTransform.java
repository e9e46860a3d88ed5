package com.pribevia.work.merchant.override.widget;

import android.content.Context;

/**
 * Glide transformation that rounds only the top corners of the image (radius in dp).
 */
public class GlideRoundTopTransform extends GlideRoundTransform {

    public GlideRoundTopTransform(Context context, int dp) {
        super(context, dp, true);
    }
}
