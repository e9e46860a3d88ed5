/*
 * Connects a WebView's file inputs to an Android chooser and hands the picked content back to the
 * page. Each entry point stores the page's callback in one of two fields, then asks the hosting
 * activity (one of two BaseActivity types) for permissions under request code CHOOSER. On grant it
 * opens a chooser that offers camera capture, gallery pick and any openable file. Results reach
 * this class only through onActivityResult, so the host must pass its activity results here. The
 * pending callback then gets the chosen URIs, or the camera bitmap saved to mCameraFile, and is
 * cleared.
 */
package com.pribevia.work.merchant.override.helper;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.api.base.FileHelper;
import com.pribevia.work.merchant.override.base.BaseActivity;
import com.pribevia.work.merchant.override.callback.OnPermissionsListener;
import com.pribevia.work.merchant.override.callback.RTCallback;
import com.pribevia.work.merchant.override.handler.ToastHandler;

import java.io.File;
import java.io.FileOutputStream;

public class SimpleWebChromeClient extends WebChromeClient implements RTCallback {

    /**
     * Used both as the permission request code and as the activity request code, so
     * onActivityResult can tell chooser results from others.
     */
    public static final int CHOOSER = 2000;

    /**
     * Used to request permissions, to find the cache directory and to start the chooser.
     */
    private final Activity mContext;
    /**
     * Reassigned each time the chooser opens. It is read back only when a camera result arrives as
     * a bitmap extra.
     */
    private File mCameraFile;
    /**
     * Pending single-URI callback stored by the openFileChooser overloads. It is nulled after it
     * gets a value.
     */
    private ValueCallback<Uri> mUploadMessage;
    /**
     * Pending multi-URI callback stored by onShowFileChooser. onActivityResult serves it before
     * mUploadMessage when both are set.
     */
    private ValueCallback<Uri[]> mUploadMessageAboveL;

    public SimpleWebChromeClient(final Activity context) {
        this.mContext = context;
    }

    /**
     * These three overloads differ only in the parameters they accept. Each ignores accept type
     * and capture, keeps the callback and opens the same chooser.
     */
    public void openFileChooser(final ValueCallback<Uri> callback) {
        mUploadMessage = callback;
        openFileChooserActivity();
    }

    public void openFileChooser(final ValueCallback callback, final String acceptType) {
        mUploadMessage = callback;
        openFileChooserActivity();
    }

    public void openFileChooser(final ValueCallback<Uri> callback, final String acceptType, final String capture) {
        mUploadMessage = callback;
        openFileChooserActivity();
    }

    /**
     * Returning true tells the WebView that this client now owns filePathCallback and will call
     * onReceiveValue on it later, even with null.
     */
    @Override
    public boolean onShowFileChooser(final WebView webView, final ValueCallback<Uri[]> filePathCallback, final FileChooserParams fileChooserParams) {
        super.onShowFileChooser(webView, filePathCallback, fileChooserParams);
        mUploadMessageAboveL = filePathCallback;
        openFileChooserActivity();
        return true;
    }

    /**
     * The permission request runs through whichever base activity type hosts this client. Only its
     * grant callback goes on to build the chooser.
     */
    private void openFileChooserActivity(final Object... args) {
        if (mContext instanceof BaseActivity) {
            ((BaseActivity) mContext).requestPermissions(CHOOSER, new OnPermissionsListener() {
                @Override
                public void onPermissionGranted() {
                    openRealFileChooserActivity(args);
                }

                @Override
                public void onPermissionDenied() {
                    ToastHandler.builder.display(R.string.permission);
                }
            }, new String[0]);
        } else if (mContext instanceof com.pribevia.work.merchant.BaseActivity) {
            ((com.pribevia.work.merchant.BaseActivity) mContext).requestPermissions(CHOOSER, new OnPermissionsListener() {
                @Override
                public void onPermissionGranted() {
                    openRealFileChooserActivity(args);
                }

                @Override
                public void onPermissionDenied() {
                    ToastHandler.builder.display(R.string.permission);
                }
            }, new String[0]);
        }
    }

    private void openRealFileChooserActivity(final Object... args) {
        try {
            final Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            captureIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            final Intent pickIntent = new Intent(Intent.ACTION_PICK);
            // The capture intent gets no EXTRA_OUTPUT, so the camera returns only a thumbnail
            // bitmap in the "data" extra. This file is where that bitmap is later saved. Above API
            // 28 it is <cacheDir>/temp/camera/upload.jpg, otherwise the same path under external
            // storage.
            mCameraFile = FileHelper.verifyFile(new File(String.format("%s/temp/camera/upload.jpg", Build.VERSION.SDK_INT > Build.VERSION_CODES.P ? mContext.getCacheDir() : Environment.getExternalStorageDirectory())));
            pickIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            final Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
            chooserIntent.putExtra(Intent.EXTRA_TITLE, "请选择数据来源");
            // The camera and gallery intents are shown as extra entries next to the apps that
            // handle the main GET_CONTENT intent.
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[] { captureIntent, pickIntent });
            final Intent openableIntent = new Intent(Intent.ACTION_GET_CONTENT);
            chooserIntent.putExtra(Intent.EXTRA_INTENT, openableIntent);
            openableIntent.addCategory(Intent.CATEGORY_OPENABLE);
            openableIntent.setType("*/*");
            mContext.startActivityForResult(chooserIntent, CHOOSER);
        } catch (Throwable error) {
            Log.e(error);
        }
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        Log.e(String.format("%s -> %s -> %s", requestCode, resultCode, data));
        try {
            // With a multi-URI callback pending, the work goes to onActivityResultAboveL.
            // Otherwise the single-URI callback gets data.getData() on RESULT_OK, or null on
            // cancel.
            if (CHOOSER == requestCode) {
                if (mUploadMessageAboveL != null) {
                    onActivityResultAboveL(requestCode, resultCode, data);
                } else if (mUploadMessage != null) {
                    Uri uri = null;
                    if (data != null && Activity.RESULT_OK == resultCode) {
                        uri = data.getData();
                    }
                    mUploadMessage.onReceiveValue(uri);
                    mUploadMessage = null;
                }
            } else {
                // Results under any other request code resolve whichever callback is pending with
                // null, so the page's file input does not stay waiting.
                if (mUploadMessage != null) {
                    mUploadMessage.onReceiveValue(null);
                    mUploadMessage = null;
                } else if (mUploadMessageAboveL != null) {
                    mUploadMessageAboveL.onReceiveValue(null);
                    mUploadMessageAboveL = null;
                }
            }
        } catch (Throwable error) {
            Log.e(error);
        }
    }

    /**
     * Picks the result in this order: the data string (one URI), then ClipData (multi-select),
     * then the camera bitmap in the extras. A three-item selection with no data string yields a
     * three-element array.
     */
    private void onActivityResultAboveL(final int requestCode, final int resultCode, final Intent data) {
        try {
            if (CHOOSER != requestCode || mUploadMessageAboveL == null) {
                return;
            }
            // Stays null on cancel, on a non-OK result or when no source matches. Passing null
            // tells the WebView that nothing was chosen.
            Uri[] results = null;
            try {
                if (Activity.RESULT_OK == resultCode && data != null) {
                    final String dataString = data.getDataString();
                    if (dataString != null) {
                        results = new Uri[]{ Uri.parse(dataString) };
                    } else {
                        final ClipData clipData = data.getClipData();
                        if (clipData != null) {
                            results = new Uri[clipData.getItemCount()];
                            for (int i = 0; i < clipData.getItemCount(); i++) {
                                results[i] = clipData.getItemAt(i).getUri();
                            }
                        } else {
                            final Bundle bundle = data.getExtras();
                            if (bundle != null) {
                                final Object value = bundle.get("data");
                                // Camera thumbnail: write it to the camera file and return that file
                                if (value instanceof Bitmap) {
                                    try {
                                        // PNG ignores the quality argument, so 100 has no effect
                                        // here. The bytes go into the .jpg-named camera file.
                                        try (final FileOutputStream stream = new FileOutputStream(mCameraFile)) {
                                            ((Bitmap) value).compress(Bitmap.CompressFormat.PNG, 100, stream);
                                            stream.flush();
                                        }
                                    } catch (Throwable error) {
                                        error.printStackTrace();
                                    }
                                }
                                results = new Uri[]{ Uri.fromFile(mCameraFile) };
                            }
                        }
                    }
                }
            } catch (Throwable error) {
                Log.e(error);
            }
            // Sits outside the inner try, so the callback is answered even if building the results
            // threw. Clearing it keeps a later result from reaching a used callback.
            mUploadMessageAboveL.onReceiveValue(results);
            mUploadMessageAboveL = null;
        } catch (Throwable error) {
            Log.e(error);
        }
    }
}
