/*
 * Shows an in-app dialog with an image area, tip text and a cancel icon, and reports cancel taps
 * to a DialogCallback. init inflates the layout, binds the views and turns off framework
 * cancelling. onCreate centres the window at a fraction of display width. showDialog stores the
 * callback, starts loading the image and shows the dialog. loadImageToView loads URLs containing
 * an image extension directly. Any other string is turned into a bitmap on a pool thread, cached
 * to a file and shown from that file. Most steps catch Throwable and log it instead of
 * propagating.
 */
package com.pribevia.work.merchant.override.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.callback.DialogCallback;
import com.pribevia.work.merchant.override.handler.StringHandler;
import com.pribevia.work.merchant.override.handler.ThreadPool;
import com.pribevia.work.merchant.override.handler.ToastHandler;
import com.pribevia.work.merchant.override.helper.ImageHelper;
import com.pribevia.work.merchant.override.helper.Log;
import com.pribevia.work.merchant.override.helper.MediaHelper;
import com.pribevia.work.merchant.override.helper.ResourcesHelper;
import com.pribevia.work.merchant.override.helper.StringHelper;
import com.pribevia.work.merchant.utils.QRHelper;

/**
 * 应用内扫二维码dialog
 */
public class ScanDialog extends Dialog {
    @BindView(R.id.rl_container)
    View rl_container;
    @BindView(R.id.iv_image)
    ImageView iv_image;
    @BindView(R.id.tv_tips)
    TextView tv_tips;
    @BindView(R.id.iv_cancel)
    ImageView iv_cancel;
    /**
     * These are matched against the lowercased URL with StringHandler.contains. For example,
     * "a.PNG" lowercases to contain "png" and goes straight to ImageHelper instead of bitmap
     * generation.
     */
    private final String[] RULES = {"jpg", "jpeg", "png", "bmp", "gif", "webp"};
    private Context mContext;
    /**
     * Read in onKeyDown: false swallows Back, true cancels the dialog.
     */
    private boolean mBackCancel;
    private DialogCallback mDialogCallback;

    @SuppressWarnings({"ConstantConditions"})
    public ScanDialog(Context context, int theme) {
        super(context, theme);
        init(context);
    }

    @SuppressWarnings({"ConstantConditions"})
    protected ScanDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init(context);
    }

    /**
     * Falls back to R.style.Dialog as the theme. Every constructor ends in init.
     */
    public ScanDialog(Context context) {
        this(context, R.style.Dialog);
    }

    /**
     * Failures while inflating or binding are only logged, which leaves the bound view fields
     * unset.
     */
    private void init(Context context) {
        try {
            this.mContext = context;
            setContentView(View.inflate(context, R.layout.dialog_scan_layout, null));
            ButterKnife.bind(this);
            // Touch-outside and the framework's Back cancel are both turned off; Back is handled
            // in onKeyDown instead.
            setCanceledOnTouchOutside(false);
            setCancelable(false);
        } catch (Throwable igone) {
            Log.e(igone);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            Window window = getWindow();
            if (window != null) {
                window.setGravity(Gravity.CENTER);
                WindowManager.LayoutParams params = window.getAttributes();
                // The first entry of ResourcesHelper.getDisplayMetrics() is scaled by 0.6 and
                // truncated, so 1080 gives a 648 px wide window.
                params.width = (int) (0.6f * ResourcesHelper.getDisplayMetrics()[0]);
                window.setAttributes(params);
            }
        } catch (Throwable igone) {
            Log.e(igone);
        }
    }

    /**
     * Passes cancelable as true, so Back cancels this dialog.
     */
    public ScanDialog showDialog(String imageUrl, String content, DialogCallback callback) {
        return showDialog(imageUrl, content, true, callback);
    }

    public ScanDialog showDialog(String imageUrl, String content, boolean cancelable, DialogCallback callback) {
        try {
            // Loading starts before show(). For a non-image string the bitmap is produced
            // asynchronously and fills the view later.
            loadImageToView(imageUrl);
            this.mDialogCallback = callback;
            // Null or empty content keeps whatever tip text the layout already has.
            if (!StringHandler.isEmpty(content)) {
                tv_tips.setText(content);
            }
            this.setBackCancel(cancelable);
            show();
        } catch (Throwable igone) {
            Log.e(igone);
        }

        return this;
    }

    /**
     * 后退键是否cancel
     *
     * @param backCancel
     * @return
     */
    public ScanDialog setBackCancel(boolean backCancel) {
        this.mBackCancel = backCancel;
        return this;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        try {
            // Back is consumed in both branches; when mBackCancel is true, cancel() runs first.
            // Other keys go to Dialog's default handling.
            if (!mBackCancel && KeyEvent.KEYCODE_BACK == keyCode) {
                return true;
            }
            if (mBackCancel && KeyEvent.KEYCODE_BACK == keyCode) {
                cancel();
                return true;
            }
        } catch (Throwable igone) {
            Log.e(igone);
        }

        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.iv_cancel})
    public void onClick(View view) {
        try {
            int id = view.getId();
            // Only BUTTON_NEGATIVE is reported, and nothing happens without a callback. The dialog
            // does not dismiss itself here, so closing is left to the callback.
            if ((id == R.id.iv_cancel || id == R.id.iv_image) && null != mDialogCallback) {
                mDialogCallback.onClick(DialogInterface.BUTTON_NEGATIVE, view, this);
            }
        } catch (Throwable igone) {
            Log.e(igone);
        }
    }

    private void loadImageToView(final String url) {
        try {
            // The tag records which string the view currently shows. The recursive call for a
            // cached file overwrites it with the file path.
            if (null != iv_image) {
                iv_image.setTag(R.id.tag_key, url);
            }
        } catch (Throwable igone) {
            Log.e(igone);
        }

        try {
            // String.valueOf turns a null url into the text "null", so toLowerCase cannot throw on
            // null.
            String checkUrl = String.valueOf(url);
            if (StringHandler.contains(checkUrl.toLowerCase(), RULES)) {
                ImageHelper.imageLoader(mContext, iv_image, url, R.mipmap.default_transparent_image);
            } else {
                try {
                    // The cache file name comes from getSignature(url), so repeated calls with the
                    // same string reuse one file.
                    final String cacheFile = MediaHelper.getSignature(url);
                    if (!MediaHelper.exists(cacheFile)) {
                        // Generation and saving run on a ThreadPool thread. The result is shown
                        // back on the UI thread through mContext, which must be an Activity for
                        // that cast.
                        ThreadPool.getInstance().submit(() -> {
                            try {
                                Bitmap bitmap = QRHelper.generateBitmap(url);
                                // The saved path goes back through loadImageToView, which sends it
                                // to the image loader only if the path contains one of RULES.
                                MediaHelper.saveBitmap(bitmap, cacheFile, new Boolean[]{false});
                                ((Activity) mContext).runOnUiThread(() -> loadImageToView(cacheFile));
                            } catch (Throwable igone) {
                                showNetworkTips();
                                Log.e(igone);
                            }
                        });
                    } else {
                        // An existing cache file is shown synchronously through the same recursive
                        // route.
                        loadImageToView(cacheFile);
                    }
                } catch (Throwable igone) {
                    // Any failure here also shows the network toast, not just the log entry.
                    showNetworkTips();
                    Log.e(igone);
                }
            }
        } catch (Throwable igone) {
            showNetworkTips();
            Log.e(igone);
        }
    }

    /**
     * Shows the text from StringHelper.getNetworkString as a toast.
     */
    private void showNetworkTips() {
        showToast(StringHelper.getNetworkString());
    }

    private void showToast(CharSequence tips) {
        try {
            // A failure to display the toast is only logged.
            ToastHandler.builder.display(tips);
        } catch (Throwable igone) {
            Log.e(igone);
        }
    }
}
