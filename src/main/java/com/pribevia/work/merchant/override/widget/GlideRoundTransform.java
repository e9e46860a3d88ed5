package com.pribevia.work.merchant.override.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide transformation that rounds the corners of the image (radius in dp).
 */
public class GlideRoundTransform extends BitmapTransformation {

    private final float mRadius;

    private final boolean mTopOnly;

    public GlideRoundTransform(Context context, int dp) {
        this(context, dp, false);
    }

    protected GlideRoundTransform(Context context, int dp, boolean topOnly) {
        mRadius = dp * context.getResources().getDisplayMetrics().density;
        mTopOnly = topOnly;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth(), height = toTransform.getHeight();
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        result.setHasAlpha(true);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(new RectF(0, 0, width, height), mRadius, mRadius, paint);
        // The lower half is painted square again so only the top corners stay round.
        if (mTopOnly) canvas.drawRect(0, height / 2f, width, height, paint);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        return null != o && o.getClass() == getClass() && ((GlideRoundTransform) o).mRadius == mRadius;
    }

    @Override
    public int hashCode() {
        return getClass().getName().hashCode() * 31 + Float.floatToIntBits(mRadius);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((getClass().getName() + mRadius).getBytes(Charset.forName("UTF-8")));
    }
}
