/*
 * Shows one image with a title bar and a save button, and saves that image to the device when the
 * button is tapped. initSetting reads the image uri, title and button text from the launching
 * intent. initData then uses the bound views: it pads the root container, sets up the title bar,
 * loads the image and labels the button. onClick passes the uri to downloadCode, which loads it as
 * a bitmap with Glide, writes it through MediaHelper and shows a toast for success or failure.
 */
package com.pribevia.work.merchant.override.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.api.base.FileHelper;
import com.pribevia.work.merchant.override.base.BaseActivity;
import com.pribevia.work.merchant.override.handler.StringHandler;
import com.pribevia.work.merchant.override.helper.ImageHelper;
import com.pribevia.work.merchant.override.helper.IntentHelper;
import com.pribevia.work.merchant.override.helper.Log;
import com.pribevia.work.merchant.override.helper.MediaHelper;
import com.pribevia.work.merchant.override.helper.ResourcesHelper;
import com.pribevia.work.merchant.override.helper.ViewHelper;
import com.pribevia.work.merchant.override.widget.MultipleTitleBar;

import java.io.File;

/**
 * 图片预览
 */
public class MediaPreviewActivity extends BaseActivity {

    /**
     * Extras for the image uri, the title and the save button text; any of them stays null if
     * reading the intent throws before it is set.
     */
    private String mUri, mTitle, mSave;

    /**
     * Package-private so the view binder can assign them; unbinding sets them back to null.
     */
    LinearLayout root_container;
    SmartRefreshLayout srl_container;
    MultipleTitleBar mtb_title;
    AppCompatImageView iv_image;
    AppCompatTextView tv_save;

    @Override
    public int getContentViewId() {
        return R.layout.activity_media_preview;
    }

    @Override
    public void initSetting() {
        super.initSetting();
        // Errors while reading extras are only logged, and the activity carries on with whatever
        // fields were set before the failure.
        try {
            setStatusColor(Color.BLACK);
            Intent mIntent = getIntent();
            mUri = IntentHelper.getValue(mIntent, "data");
            mTitle = IntentHelper.getValue(mIntent, "title");
            mSave = IntentHelper.getValue(mIntent, "other");
        } catch (Throwable e) {
            Log.e(e.toString());
        }
    }

    @Override
    public void initData() {
        // The padding is three quarters of the status bar height, and the cast drops the fraction:
        // 96 gives 72, and 98 gives 73.5, which becomes 73.
        ViewHelper.setPadding(root_container, (int) (ViewHelper.getStatusHeight() * 0.75f));
        mtb_title.setLeftImage(R.mipmap.back)
                .setTitle(StringHandler.defVal(mTitle, "小程序二维码"), ResourcesHelper.getDimension(R.dimen.sp_17), Color.WHITE)
                .setRightThreeInvisibleImage();
        ImageHelper.imageLoader(mContext, iv_image, mUri, R.mipmap.default_image);
        tv_save.setText(StringHandler.defVal(mSave, "快速保存到相册"));
    }

    // Bound to tv_save by the view binder
    public void onClick(View view) {
        try {
            // A save starts only when StringHandler.isEmpty reports the uri as non-empty;
            // otherwise the tap does nothing.
            if (!StringHandler.isEmpty(mUri))
                downloadCode(mUri);
        } catch (Throwable e) {
            Log.e(e.toString());
        }
    }

    /**
     * 更新相册（图片）
     */
    private void refreshCameraGallery(File image) {
        try {
            if (image != null && image.exists()) {
                Intent i = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(image));
                sendBroadcast(i);
            }
        } catch (Throwable e) {
            Log.e(e.toString());
        }
    }

    /**
     * 保存图片
     */
    private void downloadCode(final String uri) {
        try {
            // The progress dialog is closed after the bitmap callback runs, on load failure, or
            // here in the catch if starting the request throws.
            showsDialog();
            Glide.with(mContext).asBitmap().load(uri).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    try {
                        // The name from getSignature is used both to write the bitmap and to check
                        // the file with FileHelper.exists. A file that is still missing is thrown
                        // as an error, so the catch below reports it with the failure toast.
                        String name = MediaHelper.getSignature(uri);
                        MediaHelper.saveBitmap(resource, name, true);
                        if (!FileHelper.exists(name, true)) {
                            throw new IllegalArgumentException("The image error.");
                        }
                        showToast("已保存到手机相册");
                        Log.e(name);
                    } catch (Throwable e) {
                        showToast("保存失败，请稍后重试");
                        Log.e(e.toString());
                    }
                    // Dismissed after the try/catch so the dialog closes whether the save
                    // succeeded or failed.
                    dismissDialog();
                }

                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                    super.onLoadFailed(errorDrawable);
                    showToast("保存失败，请稍后后重试");
                    dismissDialog();
                }
            });
        } catch (Throwable e) {
            showToast("保存失败，请稍后后重试");
            Log.e(e.toString());
            dismissDialog();
        }
    }
}
