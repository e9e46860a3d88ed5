/*
 * Lets the user crop and rotate an image given by path, then saves the crop to a new file and
 * returns that path. initSetting reads the path and an optional aspect ratio from the Intent;
 * initData sizes the clip area and loads the bitmap with Glide into the ClipImageLayout; onClick
 * handles cancel, save and rotate. Saving runs on the ThreadPool and returns to the UI thread to
 * check the file, set RESULT_OK with the path under "data", and finish. mRotateCount counts
 * quarter turns since the last load.
 */
package com.pribevia.work.merchant.override.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.base.BaseActivity;
import com.pribevia.work.merchant.override.handler.ImageHandler;
import com.pribevia.work.merchant.override.handler.ThreadPool;
import com.pribevia.work.merchant.override.helper.IntentHelper;
import com.pribevia.work.merchant.override.helper.Log;
import com.pribevia.work.merchant.override.helper.MediaHelper;
import com.pribevia.work.merchant.override.helper.ViewHelper;
import com.pribevia.work.merchant.override.widget.ClipImageLayout;
import com.pribevia.work.merchant.override.widget.MultipleTitleBar;

import java.io.File;
import java.util.UUID;

public class GalleryCropActivity extends BaseActivity {

    MultipleTitleBar mtb_title;

    ClipImageLayout cil_image;

    /**
     * 标题
     */
    private String mTitle;

    /**
     * 裁剪路径
     */
    private String mPath;

    /**
     * 图片
     */
    private Bitmap mBitmap;

    /**
     * 裁剪比例
     */
    private int[] mScale;

    /**
     * 旋转次数
     */
    private int mRotateCount;

    @Override
    public void initSetting() {
        // Base setup runs outside the try, so its failures propagate; only errors while reading
        // the Intent are logged.
        super.initSetting();
        try {
            setStatusColor(Color.parseColor("#00FFFFFF"));
            // Intent处理
            Intent intent = getIntent();
            mTitle = IntentHelper.getValue(intent, "title");
            mPath = IntentHelper.getValue(intent, "data");
            // The scale extra may be absent, leaving mScale null, which initData checks.
            mScale = intent.getIntArrayExtra("scale");
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_gallery_crop;
    }

    @Override
    public void initData() {
        // 标题容器
        ViewHelper.setPadding(mtb_title, (int) (ViewHelper.getStatusHeight() * 0.75f), true);
        try {
            // 设置宽高
            if (null != mScale) {
                // Needs at least two entries, passed on as the first and second values; e.g. {1,
                // 1} is passed as 1 and 1, and a shorter array is ignored.
                if (1 < mScale.length) {
                    cil_image.onScaleChanged(mScale[0], mScale[1]);
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        // 预览绘制
        Glide.with(mContext)
                .asBitmap()
                .load(mPath)
                .into(new SimpleTarget<Bitmap>() {

                    /**
                     * 回调
                     *
                     * @param resource   位图
                     * @param transition 过渡动画
                     */
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        try {
                            // A freshly loaded image resets the rotation count to 0, and mBitmap
                            // keeps the unrotated original.
                            cil_image.setImageBitmap(mBitmap = resource,
                                    mRotateCount = 0);
                            Log.e(mPath, resource);
                        } catch (Throwable e) {
                            Log.e(e);
                        }
                    }
                });
    }

    public void onClick(View view) {
        try {
            int id = view.getId();
            switch (id) {
                case R.id.tv_one:
                    // Finishing without setResult gives the caller the default cancelled result.
                    finish();
                    break;
                case R.id.tv_two:
                    // The saving dialog stays up until the UI-thread block below dismisses it.
                    showsDialog("保存中...");
                    ThreadPool.getInstance().submit(() -> {
                        try {
                            // 结果路径
                            final String image = MediaHelper.getSignature(UUID.randomUUID().toString());
                            try {
                                // A failed save is only logged here; the file check below is what
                                // reports it to the user.
                                MediaHelper.saveBitmap(cil_image.clip(), image);
                            } catch (Throwable e) {
                                Log.e(e);
                            }
                            // Dialog, toast, result and finish run back on the UI thread.
                            runOnUiThread(() -> {
                                try {
                                    dismissDialog();
                                    // 判断处理结果
                                    if (!new File(image).exists()) {
                                        showToast("保存失败，请检查确认");
                                    } else {
                                        // 刷新相册
                                        MediaHelper.refreshGallery(image);
                                        // 文件输出
                                        Intent intent = new Intent();
                                        // The caller reads the saved path from the "data" extra.
                                        intent.putExtra("data", image);
                                        // 设置返回目标
                                        setResult(RESULT_OK, intent);
                                        // 结束页面
                                        finish();
                                    }
                                } catch (Throwable e) {
                                    Log.e(e);
                                }
                            });
                        } catch (Throwable e) {
                            Log.e(e);
                        }

                    });
                    break;
                default:
                    if (id == R.id.tv_three) {
                        // 直接获取ImageView中显示的位图
                        Bitmap clipBitmap = ImageHandler.getBitmapFromView(cil_image.getClipImageView());
                        // 旋转处理
                        cil_image.setImageBitmap(ImageHandler.adjustPhotoRotation(clipBitmap, -90),
                                ++mRotateCount);
                    }
                    break;
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

}
