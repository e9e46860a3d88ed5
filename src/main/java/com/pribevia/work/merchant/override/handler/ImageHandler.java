package com.pribevia.work.merchant.override.handler;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * Bitmap helpers of the crop screen.
 */
public final class ImageHandler {

    private ImageHandler() {
    }

    /**
     * The bitmap the ImageView shows; a drawable of another kind is drawn at its own size.
     */
    public static Bitmap getBitmapFromView(ImageView view) {
        Drawable drawable = view.getDrawable();
        if (null == drawable) return null;
        if (drawable instanceof BitmapDrawable) return ((BitmapDrawable) drawable).getBitmap();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, drawable.getIntrinsicWidth()), Math.max(1, drawable.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * A copy of bitmap turned by degrees (negative turns counter-clockwise).
     */
    public static Bitmap adjustPhotoRotation(Bitmap bitmap, int degrees) {
        if (null == bitmap) return null;
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
