package com.pribevia.work.merchant.override.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

import com.pribevia.work.merchant.override.callback.ScaleCallback;

/**
 * Image under the crop frame of ClipImageLayout: it starts scaled to cover the frame, can be moved
 * and pinched (up to 4 times) but never leaves a gap inside the frame, and clip() cuts the frame
 * out of what is shown.
 */
public class ClipImageView
        extends AppCompatImageView
        implements ScaleCallback, ScaleGestureDetector.OnScaleGestureListener {

    private static final float MAX_ZOOM = 4F;

    private final Matrix mMatrix = new Matrix();

    private final ScaleGestureDetector mScaleDetector;

    private int mHorizontalPadding;

    private int mScaleWidth = 1, mScaleHeight = 1;

    private int mRotateCount;

    private float mInitScale;

    private float mLastX, mLastY;

    private int mLastPointerCount;

    public ClipImageView(final Context context) {
        super(context);
        this.setScaleType(ScaleType.MATRIX);
        this.mScaleDetector = new ScaleGestureDetector(context, this);
    }

    public void setPadding(final int padding) {
        this.mHorizontalPadding = padding;
    }

    /**
     * Number of quarter turns the shown image has been given.
     */
    public void setRotateCount(final int rotateCount) {
        this.mRotateCount = rotateCount;
    }

    @Override
    public void onScaleChanged(final int scaleWidth, final int scaleHeight) {
        this.mScaleWidth = scaleWidth;
        this.mScaleHeight = scaleHeight;
        this.fit();
    }

    @Override
    public void setImageBitmap(final Bitmap bm) {
        super.setImageBitmap(bm);
        this.fit();
    }

    @Override
    protected void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.fit();
    }

    /**
     * Cuts the given frame (view coordinates) out of the image as it is shown.
     */
    public Bitmap clip(final Rect rect) {
        final Bitmap bitmap = Bitmap.createBitmap(this.getWidth(), this.getHeight(), Bitmap.Config.ARGB_8888);
        this.draw(new Canvas(bitmap));
        return Bitmap.createBitmap(bitmap, rect.left, rect.top, rect.width(), rect.height());
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        this.mScaleDetector.onTouchEvent(event);
        final int count = event.getPointerCount();
        float x = 0, y = 0;
        for (int i = 0; i < count; i++) {
            x += event.getX(i);
            y += event.getY(i);
        }
        x /= count;
        y /= count;
        // A finger put down or lifted moves the centre point, so the drag restarts from there.
        if (count != this.mLastPointerCount) {
            this.mLastX = x;
            this.mLastY = y;
            this.mLastPointerCount = count;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                this.mMatrix.postTranslate(x - this.mLastX, y - this.mLastY);
                this.applyMatrix();
                this.mLastX = x;
                this.mLastY = y;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                this.mLastPointerCount = 0;
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public boolean onScale(final ScaleGestureDetector detector) {
        if (null == this.getDrawable()) return true;
        final float scale = this.getCurrentScale();
        float factor = detector.getScaleFactor();
        factor = Math.max(this.mInitScale / scale, Math.min(factor, this.mInitScale * MAX_ZOOM / scale));
        this.mMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
        this.applyMatrix();
        return true;
    }

    @Override
    public boolean onScaleBegin(final ScaleGestureDetector detector) {
        return true;
    }

    @Override
    public void onScaleEnd(final ScaleGestureDetector detector) {
    }

    private RectF getCropRect() {
        final int width = this.getWidth() - this.mHorizontalPadding * 2;
        // Same frame as ClipBorderView: full width less the padding, height from the ratio, centred.
        final int height = (int) ((double) width / this.mScaleWidth * this.mScaleHeight);
        final float top = (this.getHeight() - height) / 2F;
        return new RectF(this.mHorizontalPadding, top, this.mHorizontalPadding + width, top + height);
    }

    private void fit() {
        final Drawable drawable = this.getDrawable();
        if (null == drawable || 0 == this.getWidth() || 0 == this.getHeight()) return;
        final int dw = drawable.getIntrinsicWidth(), dh = drawable.getIntrinsicHeight();
        if (dw <= 0 || dh <= 0) return;
        final RectF crop = this.getCropRect();
        this.mInitScale = Math.max(crop.width() / dw, crop.height() / dh);
        this.mMatrix.setScale(this.mInitScale, this.mInitScale);
        this.mMatrix.postTranslate((this.getWidth() - dw * this.mInitScale) / 2F,
                (this.getHeight() - dh * this.mInitScale) / 2F);
        this.setImageMatrix(this.mMatrix);
    }

    private float getCurrentScale() {
        final float[] values = new float[9];
        this.mMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    /**
     * Pushes the image back so it covers the whole frame, then shows it.
     */
    private void applyMatrix() {
        final Drawable drawable = this.getDrawable();
        if (null == drawable) return;
        final RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        this.mMatrix.mapRect(rect);
        final RectF crop = this.getCropRect();
        float dx = 0, dy = 0;
        if (rect.left > crop.left) dx = crop.left - rect.left;
        else if (rect.right < crop.right) dx = crop.right - rect.right;
        if (rect.top > crop.top) dy = crop.top - rect.top;
        else if (rect.bottom < crop.bottom) dy = crop.bottom - rect.bottom;
        this.mMatrix.postTranslate(dx, dy);
        this.setImageMatrix(this.mMatrix);
    }
}
