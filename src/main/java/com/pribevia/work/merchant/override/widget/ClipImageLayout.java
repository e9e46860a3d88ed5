/*
 * Stacks a ClipImageView and a ClipBorderView, both sized to fill the layout, so the image shows
 * beneath the crop frame. The layout keeps the padding and the width-to-height ratio and pushes
 * them to both children. setImageBitmap throws the children away and builds new ones, which
 * initView fills with the stored padding and ratio before the bitmap is set. clip() asks the image
 * view to cut the area that the border view last drew as its crop rectangle.
 */
package com.pribevia.work.merchant.override.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;

import com.pribevia.work.merchant.override.callback.ScaleCallback;
import com.pribevia.work.merchant.override.handler.StringHandler;
import com.pribevia.work.merchant.override.helper.Log;

import java.util.Arrays;

/**
 * <pre>
 *     desc   : 图片区域裁切布局
 * </pre>
 */
public class ClipImageLayout
        extends RelativeLayout
        implements ScaleCallback {

    private Context mContext;

    private ClipImageView mClipImageView;
    private ClipBorderView mClipBorderView;

    /**
     * In pixels; passed to both children and reused whenever they are rebuilt.
     */
    private int mHorizontalPadding;

    private int mScaleX, mScaleY;

    public ClipImageLayout(final Context context) {
        super(context);
        this.init(context);
    }

    public ClipImageLayout(
            final Context context,
            final AttributeSet attrs) {
        super(context, attrs);
        this.init(context);
    }

    public ClipImageLayout(
            final Context context,
            final AttributeSet attrs,
            final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.init(context);
    }

    public ClipImageLayout(
            final Context context,
            final AttributeSet attrs,
            final int defStyleAttr,
            final int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.init(context);
    }

    public void setPadding(final int padding) {
        this.mHorizontalPadding = padding;
        if (null != this.mClipBorderView) this.mClipBorderView.setPadding(this.mHorizontalPadding);
        if (null != this.mClipImageView) this.mClipImageView.setPadding(this.mHorizontalPadding);
    }

    @Override
    public void onScaleChanged(
            final int scaleWidth,
            final int scaleHeight) {
        try {

            this.mScaleX = scaleWidth;
            this.mScaleY = scaleHeight;

            // A child that is null or does not implement ScaleCallback fails the instanceof test
            // and is skipped. Each child has its own try, so one failure does not stop the other.
            for (final View view : Arrays.asList(new View[]{this.mClipImageView, this.mClipBorderView}))
                try {
                    if (view instanceof ScaleCallback)
                        ((ScaleCallback) view).onScaleChanged(this.mScaleX, this.mScaleY);
                } catch (final Throwable e) {
                    Log.e(e);
                }

        } catch (final Throwable e) {
            Log.e(e);
        }
    }

    public void setImageBitmap(
            final Bitmap bitmap,
            int rotateCount) {
        try {
            // Both old children are removed before initView adds their replacements, so the layout
            // never holds two pairs.
            if (null != this.mClipImageView) this.removeView(this.mClipImageView);
        } catch (final Throwable e) {
            Log.e(e);
        }
        try {
            try {
                if (null != this.mClipBorderView) this.removeView(this.mClipBorderView);
            } catch (final Throwable e) {
                Log.e(e);
            }
            this.initView(this.mContext);
            // The rotation count is set before the bitmap is handed over.
            this.mClipImageView.setRotateCount(rotateCount);
            this.mClipImageView.setImageBitmap(bitmap);
        } catch (final Throwable e) {
            Log.e(e);
        }
    }

    /**
     * Uses the crop rectangle from the border view's latest draw, so the result matches the frame
     * only after the view has been drawn at least once.
     */
    public Bitmap clip() {
        return this.mClipImageView.clip(this.mClipBorderView.getRectCrop());
    }

    public ClipImageView getClipImageView() {
        return this.mClipImageView;
    }

    public ClipBorderView getClipBorderView() {
        return this.mClipBorderView;
    }

    private void init(final Context context) {

        this.mContext = context;

        this.mScaleX = this.mScaleY = 1;

        // The field is still 0 here, so this yields 0 px; values later passed to setPadding are
        // used as pixels without conversion.
        this.mHorizontalPadding = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                this.mHorizontalPadding,
                this.getResources().getDisplayMetrics());

        this.initView(this.mContext);
    }

    private void initView(final Context context) {

        (this.mClipImageView = this.buildView(ClipImageView.class)).setPadding(this.mHorizontalPadding);
        (this.mClipBorderView = this.buildView(ClipBorderView.class, 1)).setPadding(this.mHorizontalPadding);

        // Sends the stored ratio again so freshly built children match the ones they replace.
        this.onScaleChanged(this.mScaleX, this.mScaleY);
    }

    /**
     * Creates a child through its one-argument Context constructor and adds it full size. The
     * addView position comes from StringHandler.find over the optional index, and the border view
     * passes 1. On failure the error is logged and the view built so far, possibly null, is
     * returned.
     */
    private <T extends View> T buildView(final Class<T> clazz, final Integer... index) {
        T view = null;
        try {
            view = clazz.getConstructor(Context.class).newInstance(this.mContext);
            final RelativeLayout.LayoutParams params = this.buildLayoutParams();
            this.addView(
                    view,
                    StringHandler.find(0, index),
                    params);
        } catch (final Throwable e) {
            Log.e(e);
        }
        return view;
    }

    private RelativeLayout.LayoutParams buildLayoutParams() {
        return new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
    }
}
