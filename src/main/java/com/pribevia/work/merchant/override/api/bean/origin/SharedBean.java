/*
 * Maps share data from JSON and renders a share card bitmap from it. The short draw loads a
 * background resource and hands off to the full draw, which rescales each input through scale and
 * then layers them on a white base.
 */
package com.pribevia.work.merchant.override.api.bean.origin;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.RectF;

import com.google.gson.annotations.SerializedName;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.api.bean.base.BaseBean;
import com.pribevia.work.merchant.override.helper.ResourcesHelper;

public class SharedBean extends BaseBean {

    @SerializedName("sec_name")
    public String title;
    @SerializedName("sec_brief")
    public String content;
    @SerializedName("sec_pic")
    public String image;
    @SerializedName("qcodeImg")
    public String qrCode;
    @SerializedName("urlH5")
    public String link;
    @SerializedName("urlMin")
    public String path;

    public Bitmap draw(int width, int height, Bitmap logo, Bitmap qrCode) {
        Bitmap bg = ResourcesHelper.getBitmap(R.mipmap.setting_bg);
        return draw(width, height, bg, logo, qrCode);
    }

    public Bitmap draw(int width, int height, Bitmap background, Bitmap logo, Bitmap qrCode) {
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result) {
            {
                setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
            }
        };

        // Each input is replaced by a copy scaled by width: the QR code to 80 px, the logo to a
        // third of the card, the background to the full card width.
        qrCode = scale(qrCode, 80);
        logo = scale(logo, (float) width / 3);
        background = scale(background, (float) width);

        int qrWidth = qrCode.getWidth();
        int qrHeight = qrCode.getHeight();

        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG) {
            {
                setColor(Color.WHITE);
                setStyle(Paint.Style.FILL);
                setAntiAlias(true);
            }
        };

        // Fills the whole card white, so any area the background does not cover is white rather
        // than transparent.
        RectF oval = new RectF(0, 0, width, height);
        canvas.drawRect(oval, paint);

        canvas.drawBitmap(result, 0, 0, paint);
        canvas.drawBitmap(background, 0, 0, paint);
        // The logo is centred horizontally, with its top at 80% of the scaled background's height.
        canvas.drawBitmap(logo, (width - logo.getWidth()) / 2f, background.getHeight() * 0.8f, paint);
        // The QR code's top-left corner sits 1.5 code sizes in from the bottom-right, leaving half
        // a code size as margin; on a 600x900 card an 80x80 code spans 480..560 across and
        // 780..860 down.
        canvas.drawBitmap(qrCode, width - 1.5f * qrWidth, height - 1.5f * qrHeight, paint);

        canvas.save();
        canvas.restore();

        return result;
    }

    /**
     * Scales uniformly so the width becomes dst and the aspect ratio is kept; a 200x100 bitmap
     * with dst 80 gets factor 0.4 and becomes an 80x40 filtered copy.
     */
    public Bitmap scale(Bitmap bitmap, float dst) {
        Matrix matrix = new Matrix();
        int height = bitmap.getHeight();
        int width = bitmap.getWidth();
        float scale = dst / width;
        matrix.postScale(scale, scale);
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
    }
}
