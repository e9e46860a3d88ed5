/*
 * Runs a merchant food-management web page inside a WebView and bridges it to native phone
 * features. onCreate builds the start URL with id, token and platform query parameters, loads it
 * through WebViewHandler and exposes this activity to page scripts as "android". Page scripts call
 * the bridge methods for the phone number, request headers, photo or file picking, going back and
 * closing; results reach the page by loading "javascript:" URLs. A photo moves through permission
 * request, camera or picker, crop and a background upload, with flag, tempFile and imageUri
 * carrying state between those activity results. Load errors show a retry panel that mError and
 * reload keep in step.
 */
package com.pribevia.work.merchant.foodmanager;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;

import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.pribevia.work.merchant.BaseActivity;
import com.pribevia.work.merchant.NetActivity;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.bean.Login;
import com.pribevia.work.merchant.override.callback.OnPermissionsListener;
import com.pribevia.work.merchant.override.handler.HeaderHandler;
import com.pribevia.work.merchant.override.handler.StringHandler;
import com.pribevia.work.merchant.override.handler.WebViewHandler;
import com.pribevia.work.merchant.override.helper.DeviceHelper;
import com.pribevia.work.merchant.override.api.base.FileHelper;
import com.pribevia.work.merchant.override.helper.Log;
import com.pribevia.work.merchant.override.helper.NetworkHelper;
import com.pribevia.work.merchant.override.helper.ObjectHelper;
import com.pribevia.work.merchant.override.helper.StatusBarHelper;
import com.pribevia.work.merchant.override.helper.StringHelper;
import com.pribevia.work.merchant.override.helper.ViewHelper;
import com.pribevia.work.merchant.utils.AndroidBug5497Workaround;
import com.pribevia.work.merchant.utils.Config;
import com.pribevia.work.merchant.utils.DialogUtil.CrameDialog;
import com.pribevia.work.merchant.utils.NetworkUtil;
import com.pribevia.work.merchant.utils.ScreenManager;
import com.pribevia.work.merchant.utils.UpLoadUtil;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * Serves one web module; every native result goes back to the page by loading a "javascript:" URL
 * into webView.
 */
public class FoodManagerActivity extends BaseActivity {

    /**
     * default_container is the retry panel that hideOrShowError shows or hides. onCreate uses it
     * directly, so it must be set up by then.
     */
    WebView webView;
    ProgressBar progress_bar;
    View default_container;

    private String mUrl;
    /**
     * Set only by hideOrShowError when the panel is shown, and cleared only by reload. While it is
     * true, onPageFinished leaves the panel visible.
     */
    private boolean mError;
    /**
     * Set by setFlag or setFlag4File. "1" sends the cropped image to Config.UPLOADURL with message
     * 1; any other value sends it to Config.UPLOTEAMADURL with message 2.
     */
    private String flag = "1";
    public static final String PARAMS = "params";
    public static final String CALLBACK = "callback";
    public static final String DATA = "data";
    /**
     * The camera's output file, or the crop's output file for picked images. After request 6709,
     * this file is what gets uploaded.
     */
    public static File tempFile;
    /**
     * startCropActivity reads this field rather than its uri argument, so it must point at the
     * image to crop before that call.
     */
    private Uri imageUri;
    /**
     * Written by the upload thread and also copied into the handler message.
     */
    private String result = "";
    /**
     * The last URL seen in onPageStarted or onPageFinished. It is reloaded when NetActivity
     * returns RESULT_OK under Config.NET.
     */
    private String path = "";

    /**
     * Its value matches the literal 10000 that onActivityResult and onActivityResultAboveL check.
     */
    private final static int FILE_CHOOSER_RESULT_CODE = 10000;
    private ValueCallback<Uri> uploadMessage;
    /**
     * Holds the page's pending file-chooser callback. It is given exactly one value and then
     * cleared, so WebView can open the chooser again.
     */
    private ValueCallback<Uri[]> uploadMessageAboveL;

    /**
     * The WebView clients, settings and JS interface are all set before any loadUrlAndAddHeader
     * call, so the first page already sees window.android. If the extras have a non-empty "url" it
     * is used, otherwise Config.FOODURL. With no extras at all, the params passed to build are
     * null.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_food_manager);
        AndroidBug5497Workaround.assistActivity(this);
        ButterKnife.bind(this);
        // This loading dialog stays until onPageFinished calls dismissDialog.
        showsDialog("页面加载中...");
        default_container.setBackgroundColor(Color.WHITE);
        ScreenManager.getScreenManager().pushActivity(this);
        ImmersionBar.with(this).navigationBarColorInt(Color.BLACK).init();
        StatusBarHelper.setStatusColor(getWindow(), Color.parseColor("#00FFFFFF"));
        webView.setWebChromeClient(webChromeClient);
        webView.setWebViewClient(webViewClient);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportZoom(false);  //设置WebView支持缩放
        webView.getSettings().setBuiltInZoomControls(false);   // 设置是否支持变焦
        // These calls share one try, so one that throws skips the later ones in the block but not
        // the URL load below.
        try {
            webView.clearCache(true);
            webView.clearHistory();
            webView.requestFocus();
            webView.getSettings().setDatabaseEnabled(true);
            webView.getSettings().setDomStorageEnabled(true);
            webView.getSettings().setAppCacheEnabled(false);
        } catch (Throwable e) {
            Log.e(e);
        }
        // Page scripts reach this activity as window.android, but only through the methods marked
        // @JavascriptInterface.
        webView.addJavascriptInterface(this, "android");
        if (Build.VERSION.SDK_INT >= 21) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        Log.d(Config.ID);
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            mUrl = bundle.getString("url");
            Log.d("mUrl = " + mUrl);
            Map<String, Object> params = getAndroidParam();
            if (!TextUtils.isEmpty(mUrl)) {
                WebViewHandler.loadUrlAndAddHeader(build(mUrl, params), webView);
            } else {
                WebViewHandler.loadUrlAndAddHeader(build(Config.FOODURL, params), webView);
            }
        } else {
            WebViewHandler.loadUrlAndAddHeader(build(Config.FOODURL, null), webView);
        }
    }

    /**
     * Handles the retry button. It does nothing while offline, and reload itself only acts after
     * an error.
     */
    public void onClick(View v) {
        try {
            if (v.getId() == R.id.default_submit) {
                if (!NetworkHelper.hasConnected()) {
                    showToast(StringHelper.getNetworkString());
                } else {
                    reload();
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * Returns the opposite of the base class's answer.
     */
    @Override
    public boolean inspect() {
        return !super.inspect();
    }

    @Override
    public int onUnconnected() {
        return super.onUnconnected();
    }

    /**
     * Reloads on reconnection; because reload checks mError, a page that loaded fine is not
     * reloaded.
     */
    @Override
    public int onConnected(int id) {
        try {
            reload();
        } catch (Throwable e) {
            Log.e(e);
        }
        return super.onConnected(id);
    }

    /**
     * Bridge methods run on a WebView background thread, so the reply is posted to the UI thread.
     * For input {"callback":"onPhone"} the page receives "javascript:onPhone('<number>');". The
     * "callback" key is removed from the map before it is read.
     */
    @JavascriptInterface
    public void getPhoneNumber(String result) {
        try {
            Log.e(result);
            if (null != webView) {
                Map<String, ?> data = ObjectHelper.convert(result);
                String callback = String.valueOf(data.remove(CALLBACK));
                if (!StringHandler.isEmpty(callback)) {
                    final String json = StringHandler.format("javascript:%s('%s');", callback, DeviceHelper.getPhoneNumber());
                    runOnUiThread(() -> {
                        try {
                            WebViewHandler.loadUrlAndAddHeader(json, webView);
                        } catch (Throwable e) {
                            Log.e(e);
                        }
                    });
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * Works like getPhoneNumber, but replies with the remaining input fields merged with
     * HeaderHandler.buildHeader(). The merged JSON is escaped so it can sit inside the
     * single-quoted script argument.
     */
    @JavascriptInterface
    public void getHeader(String result) {
        try {
            Log.e(result);
            if (null != webView) {
                Map<String, ?> data = ObjectHelper.convert(result);
                String callback = String.valueOf(data.remove(CALLBACK));
                if (!StringHandler.isEmpty(callback)) {
                    final String json = StringHandler.format("javascript:%s('%s');", callback, WebViewHandler.escapeScript(ObjectHelper.mergeJson(data, HeaderHandler.buildHeader())));
                    runOnUiThread(() -> {
                        try {
                            WebViewHandler.loadUrlAndAddHeader(json, webView);
                        } catch (Throwable e) {
                            Log.e(e);
                        }
                    });
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * Stores the upload target flag first, because the crop result that later reads it can arrive
     * only after this flow. The camera/gallery dialog opens only once all four permissions are
     * granted; a denial just shows a toast.
     */
    @JavascriptInterface
    public void setFlag(String value){
        try {
            flag = value;
            Log.d(StringHandler.format("Flag -> %s", value));
            requestPermissions(1, new OnPermissionsListener() {
                @Override
                public void onPermissionGranted() {
                    try {
                        setPhoto();
                    } catch (Throwable e) {
                        showToast("未知错误，请检查后重试");
                        Log.e(e);
                    }
                }

                @Override
                public void onPermissionDenied() {
                    try {
                        showToast(R.string.permission);
                    } catch (Throwable e) {
                        Log.e(e);
                    }
                }
            }, Manifest.permission.CAMERA, Manifest.permission.INTERNET,
                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * Camera goes to openCamera. Gallery uses ACTION_PICK for images and returns under
     * PHOTO_REQUEST_LOCAL. Each choice dismisses the dialog.
     */
    public void setPhoto() {
        final CrameDialog dialog = new CrameDialog(mContext, "");
        dialog.setClicklistener(new CrameDialog.ClickListenerInterface() {
            @Override
            public void doCamera() {
                openCamera(mContext);
                dialog.dismiss();
            }

            @Override
            public void doLocal() {
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setType("image/*");
                startActivityForResult(intent, Config.PHOTO_REQUEST_LOCAL);
                dialog.dismiss();
            }

            @Override
            public void doCancel() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    public void openCamera(Activity activity) {
        int currentApiVersion = android.os.Build.VERSION.SDK_INT;
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (hasSdcard()) {
            SimpleDateFormat timeStampFormat = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss");
            String fileName = timeStampFormat.format(new Date());
            tempFile = new File(Environment.getExternalStorageDirectory(), fileName + ".jpg");
            if (currentApiVersion < 24) {
                // 从文件中创建uri
                imageUri = Uri.fromFile(tempFile);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            } else {
                //兼容android7.0 使用共享文件的形式
                ContentValues contentValues = new ContentValues(1);
                contentValues.put(MediaStore.Images.Media.DATA, tempFile.getAbsolutePath());
                imageUri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            }
        }
        // The result comes back to onActivityResult under PHOTO_REQUEST_CAREMA.
        activity.startActivityForResult(intent, Config.PHOTO_REQUEST_CAREMA);
    }

    /**
     * Same permission flow as setFlag, but it opens a picker for any content type. Because that
     * picker reports under PHOTO_REQUEST_LOCAL, its result also goes through the crop step.
     */
    @JavascriptInterface
    public void setFlag4File(String value){
        try {
            flag = value;
            Log.d(StringHandler.format("Flag -> %s", value));
            requestPermissions(1, new OnPermissionsListener() {
                @Override
                public void onPermissionGranted() {
                    try {
                        setFile();
                    } catch (Throwable e) {
                        showToast("未知错误，请检查后重试");
                        Log.e(e);
                    }
                }

                @Override
                public void onPermissionDenied() {
                    try {
                        showToast(R.string.permission);
                    } catch (Throwable e) {
                        Log.e(e);
                    }
                }
            }, Manifest.permission.CAMERA, Manifest.permission.INTERNET,
                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    public void setFile() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        startActivityForResult(intent, Config.PHOTO_REQUEST_LOCAL);
    }

    /**
     * True only when the shared external storage state is MEDIA_MOUNTED.
     */
    public static boolean hasSdcard() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * 处理拍照返回或本地选择项
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The first block handles results that succeeded. The second block always runs, so the
        // page's file-chooser callback is settled even on cancel or failure.
        super.onActivityResult(requestCode, resultCode, data);
        Log.d(flag, imageUri, tempFile);
        if (resultCode == RESULT_OK) {
            // Config.NET comes from NetActivity, started by NetworkChangedReceiver when the
            // connection drops; the last page is reloaded.
            if (requestCode == Config.NET) {
                WebViewHandler.loadUrlAndAddHeader(path, webView);
            } else if (requestCode == Config.PHOTO_REQUEST_CAREMA) {
                // The camera wrote into tempFile. Crop mode "1" makes the crop overwrite imageUri,
                // which is the camera output, so tempFile holds the cropped result.
                startCropActivity(Uri.fromFile(tempFile), "1");
            } else if (requestCode == Config.PHOTO_REQUEST_LOCAL) {
                // This is set before the call because startCropActivity reads imageUri. Crop mode
                // "2" creates a fresh tempFile for the output.
                imageUri = data.getData();
                startCropActivity(data.getData(), "2");
            } else if (requestCode == 6709) {
                if ("1".equals(flag)) {
                    // The upload runs on a new thread because Android forbids network calls on the
                    // main thread. The URL gets &id=, &token=, &platform=android and
                    // &appupload=apppic appended. The result goes back through handler with what =
                    // 1.
                    new Thread() {
                        @Override
                        public void run() {
                            super.run();
                            result = UpLoadUtil.uploadFile(tempFile, Config.UPLOADURL + "&id=" + Config.ID + "&token=" + Config.TOKEN + "&platform=android&appupload=apppic");
                            Log.d(result);
                            Message msg = new Message();
                            Bundle b = new Bundle();// 存放数据
                            b.putString("result", result);
                            msg.setData(b);
                            msg.what = 1;
                            handler.sendMessage(msg);
                        }
                    }.start();
                } else {
                    // Same as above, but uses Config.UPLOTEAMADURL and what = 2. The handler
                    // treats both messages the same way.
                    new Thread() {
                        @Override
                        public void run() {
                            super.run();
                            result = UpLoadUtil.uploadFile(tempFile, Config.UPLOTEAMADURL + "&id=" + Config.ID + "&token=" + Config.TOKEN + "&platform=android&appupload=apppic");
                            Log.d(result);
                            Message msg = new Message();
                            Bundle b = new Bundle();// 存放数据
                            b.putString("result", result);
                            msg.setData(b);
                            msg.what = 2;
                            handler.sendMessage(msg);
                        }
                    }.start();
                }
            }
        }
        // Request 10000 is the page's own chooser. On a cancel or a null intent, result is null,
        // and null tells the page nothing was picked.
        if (requestCode == 10000) {
            if (uploadMessage == null && uploadMessageAboveL == null)
                return;
            Uri result = data == null || resultCode != RESULT_OK ? null : data.getData();
            if (uploadMessageAboveL != null) {
                onActivityResultAboveL(requestCode, resultCode, data);
            } else if (uploadMessage != null) {
                uploadMessage.onReceiveValue(result);
                uploadMessage = null;
            }
        } else {
            // Any other request code clears a waiting chooser callback with null, so the page is
            // not left waiting for a reply.
            if (uploadMessage != null) {
                uploadMessage.onReceiveValue(null);
                uploadMessage = null;
            } else if (uploadMessageAboveL != null) {
                uploadMessageAboveL.onReceiveValue(null);
                uploadMessageAboveL = null;
            }
        }
    }

    /**
     * When several items are picked, each ClipData item becomes one array entry; for example 3
     * items give a 3-element array. A non-null data string then replaces that array with a single
     * URI. A cancel or a null intent passes null, which the page reads as no selection.
     */
    private void onActivityResultAboveL(int requestCode, int resultCode, Intent intent) {
        if (requestCode != 10000 || uploadMessageAboveL == null)
            return;
        Uri[] results = null;
        if (resultCode == Activity.RESULT_OK) {
            if (intent != null) {
                String dataString = intent.getDataString();
                ClipData clipData = intent.getClipData();
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }
                if (dataString != null)
                    results = new Uri[]{Uri.parse(dataString)};
            }
        }
        uploadMessageAboveL.onReceiveValue(results);
        uploadMessageAboveL = null;
    }

    /**
     * 上传图片
     * @param file
     */
    private void uploadImage(File file) {
        OkHttpClient client = new OkHttpClient();
        // form 表单形式上传
        MultipartBody.Builder requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // MediaType.parse() 里面是上传的文件类型。
        String filename = file.getName();
        RequestBody body = RequestBody.create(MediaType.parse("image/png"), file);
        requestBody.addFormDataPart("upFile", filename, body);
        //创建一个请求对象
        Request request = new Request.Builder()
                .url(Config.UPLOADURL)
                .post(requestBody.build())
                .build();
        //发送请求获取响应
        Call call = client.newCall(request);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e(e);
                // The toast needs the UI thread, and OkHttp callbacks do not run there.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showToast("失败");
                    }
                });
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                Log.e(response);
                // The body is read inside this runnable, after which the page's reback_img
                // function is called.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Log.d(response.body().string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        showToast("成功");
                        WebViewHandler.loadUrlAndAddHeader(StringHandler.format("javascript:reback_img('%s');", response), webView);
                    }
                });
            }
        });
    }

    /**
     * imageUri is both the crop source and, in mode "1", the crop output. In any other mode, when
     * storage is mounted, a new timestamped file under Android/StoreHome/Image in public storage
     * becomes tempFile and the crop output. The output is square, with each side equal to the
     * source's shorter side from getRealSize. Because return-data is false, the cropped image is
     * only in the output file.
     */
    public void startCropActivity(Uri uri, String flag) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(imageUri, "image/*");
        int imageWidth = getRealSize(imageUri);
        intent.putExtra("scale", true);
        intent.putExtra("scaleUpIfNeeded", true);//非方形剪裁区域外四周是否要黑色填充
        if ("1".equals(flag)) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        } else {
            if (hasSdcard()) {
                SimpleDateFormat timeStampFormat = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss");
                String fileName = timeStampFormat.format(new Date());
                tempFile = new File(StringHandler.format("%s/%s/%s/%s.jpg", Environment.getExternalStoragePublicDirectory("Android"), "StoreHome", "Image", fileName));
                FileHelper.verifyFile(tempFile);
                if (Build.VERSION_CODES.M >= Build.VERSION.SDK_INT) {
                    // 从文件中创建uri
                    imageUri = Uri.fromFile(tempFile);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                } else {
                    // 适配Android7.0文件权限，通过ContentResolver创建一个content类型的Uri
                    ContentValues contentValues = new ContentValues(1);
                    contentValues.put(MediaStore.Images.Media.DATA, tempFile.getAbsolutePath());
                    imageUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                }
            }
        }
        intent.putExtra("crop", true);
        // The aspect ratio is 1:1 unless DeviceHelper.has matches the given string, in which case
        // the values below are used.
        if (DeviceHelper.has("HuaWei")) {
            intent.putExtra("aspectX", 9998);
            intent.putExtra("aspectY", 9999);
        } else {
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
        }
        intent.putExtra("outputX", imageWidth);
        intent.putExtra("outputY", imageWidth);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true);  //去除面部检测,防止切割后的图片人像不居中
        intent.putExtra("return-data", false);  //设置是否需要返回data数据
        startActivityForResult(intent, 6709);
    }

    /**
     * Only the image bounds are decoded, so no pixels are loaded. A 4000x3000 image returns 3000.
     * If anything throws, for example a path lookup failure, the result is 300. If BitmapFactory
     * cannot decode the file, it sets both bounds to -1 and -1 is returned.
     */
    private int getRealSize(Uri uri) {
        int width = 300;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            String path = FileHelper.getRealFilePath(mContext, uri);
            BitmapFactory.decodeFile(path, options);// 此时返回 bm 为空
            width = Math.min(options.outWidth, options.outHeight);
        } catch (Throwable e) {
            Log.e(e);
        }
        return width;
    }

    /**
     * The page asks to go back a number of steps. If callGoBack succeeds, the WebView reloads 130
     * ms later. Otherwise there is nothing left to go back to in the page and the activity
     * finishes. The null check covers the activity being destroyed in the meantime.
     */
    @JavascriptInterface
    public void goBack(int step) {
        try {
            runOnUiThread(() -> {
                try {
                    if (callGoBack(step)) {
                        webView.postDelayed(() -> {
                            try {
                                if (null != webView) {
                                    webView.reload();
                                }
                            } catch (Throwable e) {
                                Log.e(e);
                            }
                        }, 130);
                    } else {
                        finish();
                    }
                } catch (Throwable e) {
                    Log.e(e);
                }
            });
            Log.e(StringHandler.format("GoBack -> %s", step));
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    @JavascriptInterface
    public void setMain() {
        finish();
    }

    /**
     * onLoginErr runs on the UI thread because bridge calls arrive on a background thread.
     */
    @JavascriptInterface
    public void setCode(String code) {
        runOnUiThread(() -> onLoginErr(code));
    }

    /**
     * The activity closes once the base class has handled a successful login result.
     */
    @Override
    public void onSuccess(List<Login> body) {
        super.onSuccess(body);
        finish();
    }

    /**
     * When NetworkUtil reports -1 it opens NetActivity, and that activity's RESULT_OK reloads path
     * through onActivityResult.
     */
    public class NetworkChangedReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (NetworkUtil.getNetWorkState(context) == -1) {
                Intent intent2 = new Intent(mContext, NetActivity.class);
                startActivityForResult(intent2, Config.NET);
            }
        }
    }

    /**
     * Page paths passed to ViewHelper.goBack when the back key is pressed.
     */
    private final List<String> RULES = new ArrayList<String>() {{
        add("/FoodManager/foodClassManger.php");
        add("/FoodManager/foodGuigeMange.php");
        add("/FoodManager/index.php");
    }};

    /**
     * The back key is consumed when ViewHelper.goBack returns true. Otherwise, or if it throws,
     * the default handling runs.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((KeyEvent.KEYCODE_BACK == keyCode)) {
            try {
                if (ViewHelper.goBack(webView, RULES.toArray())) {
                    return true;
                }
            } catch (Throwable e) {
                Log.e(e);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * webView is set to null after destroy so that later bridge callbacks and delayed tasks that
     * check for null skip it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        webView.destroy();
        webView = null;
    }

    private String build(String url, Map<String, Object> params) {
        return StringHandler.format("%s?id=%s&token=%s&platform=android%s", url, Config.ID, Config.TOKEN, buildExtraParamsForUrl(params));
    }

    /**
     * Wraps the step in varargs for ViewHelper.goBackFromStep.
     */
    private boolean callGoBack(Integer... step) {
        return ViewHelper.goBackFromStep(webView, step);
    }

    /**
     * Called with no argument from onPageFinished and with true from the error callbacks. The
     * panel is hidden when StringHandler.find(false, show) returns false; otherwise it is shown
     * and mError is set, and only reload clears it.
     */
    private void hideOrShowError(Boolean... show) {
        try {
            if (false == StringHandler.find(false, show)) {
                default_container.setVisibility(View.GONE);
            } else {
                default_container.setVisibility(View.VISIBLE);
                mError = true;
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * Does nothing unless an error panel was shown, so retry and reconnect leave a healthy page
     * alone.
     */
    private void reload() {
        try {
            if (null != webView && mError) {
                webView.reload();
                mError = false;
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                try {
                    Bundle bundle = msg.getData();
                    String resultValue = bundle.getString("result");
                    if ("".equals(resultValue)) {
                        showToast("网络请求超时,请稍后重试");
                    } else {
                        JSONObject json = new JSONObject(resultValue);
                        String url = json.getString("file_url");
                        Log.d(url);
                        WebViewHandler.loadUrlAndAddHeader(StringHandler.format("javascript:reback_img('%s');", url), webView);
                    }
                } catch (Throwable e) {
                    Log.e(e);
                }
            } else if (msg.what == 2) {
                try {
                    Bundle bundle = msg.getData();
                    String resultValue = bundle.getString("result");
                    if ("".equals(resultValue)) {
                        showToast("网络请求超时,请稍后重试");
                    } else {
                        JSONObject json = new JSONObject(resultValue);
                        String url = json.getString("file_url");
                        Log.d(url);
                        WebViewHandler.loadUrlAndAddHeader(StringHandler.format("javascript:reback_img('%s');", url), webView);
                    }
                } catch (Throwable e) {
                    Log.e(e);
                }
            }
        }
    };

    private WebViewClient webViewClient = new WebViewClient() {

        // Hides the loading dialog and the progress bar. The error panel is hidden only if no
        // error was recorded for this load.
        @Override
        public void onPageFinished(WebView view, String url) {
            try {
                Log.e(url);
                path = url;
                runOnUiThread(() -> {
                    try {
                        dismissDialog();
                        if (!mError) {
                            hideOrShowError();
                        }
                        progress_bar.setVisibility(View.GONE);
                    } catch (Throwable e) {
                        Log.e(e);
                    }
                });
            } catch (Throwable e) {
                Log.e(e);
            }
        }

        // Every navigation shows the loading dialog again; onPageFinished dismisses it.
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            try {
                Log.e(url);
                path = url;
                runOnUiThread(() -> {
                    try {
                        showsDialog("页面加载中...");
                    } catch (Throwable e) {
                        Log.e(e);
                    }
                });
            } catch (Throwable e) {
                Log.e(e);
            }
        }

        // This signature and the older one below both show the retry panel, so errors are caught
        // on old and new API levels alike.
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            hideOrShowError(true);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            hideOrShowError(true);
        }

        // Every SSL error cancels the load, and the page never proceeds past an invalid
        // certificate.
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            try {
                handler.cancel();
            } catch (Throwable e) {
                Log.e(e);
            }
        }

        // The progress bar is reset for each new URL. Google addresses and offline navigation are
        // blocked with a toast and return true. Other URLs are loaded through WebViewHandler so
        // its headers are added, and then the default result is returned.
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            try {
                Log.i(url);
                runOnUiThread(() -> {
                    try {
                        progress_bar.setProgress(0);
                    } catch (Throwable e) {
                        Log.e(e);
                    }
                });
                if (hasGoogleAddress(url)) {
                    showToast("国内不能访问Google网址");
                    return true;
                }
                try {
                    if (!NetworkHelper.hasConnected()) {
                        runOnUiThread(() -> {
                            try {
                                showToast(StringHelper.getNetworkString());
                            } catch (Throwable e) {
                                Log.e(e);
                            }
                        });
                        return true;
                    }
                } catch (Throwable e) {
                    Log.e(e);
                }
                WebViewHandler.loadUrlAndAddHeader(url, view);
            } catch (Throwable e) {
                Log.e(e);
            }
            return super.shouldOverrideUrlLoading(view, url);
        }

        private boolean hasGoogleAddress(String url) {
            boolean hit = false;
            try {
                String temp = String.valueOf(url).trim().toLowerCase();
                if (temp.startsWith("http")) {
                    temp = temp.substring(temp.indexOf("://") + 3);
                }
                hit = temp.startsWith("www.google.com");
            } catch (Throwable e) {
                Log.e(e);
            }
            return hit;
        }
    };

    /**
     * The alert is confirmed at once, so page scripts carry on without waiting for the native
     * dialog to be dismissed.
     */
    private WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public boolean onJsAlert(WebView webView, String s, String s1, JsResult jsResult) {
            AlertDialog.Builder builder = new AlertDialog.Builder(webView.getContext());
            builder.setMessage(s1).setPositiveButton("确定", null);
            builder.setCancelable(false);
            AlertDialog dialog = builder.create();
            dialog.show();
            jsResult.confirm();
            return true;
        }

        @Override
        public void onReceivedTitle(WebView webView, String s) {
            super.onReceivedTitle(webView, s);
            Log.i("网页标题:" + s);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            try {
                if (null != progress_bar) {
                    progress_bar.setProgress(newProgress);
                }
            } catch (Throwable e) {
                Log.e(e);
            }
        }

        // The accept types in fileChooserParams are not used; any openable file can be picked.
        // Returning true means this code owns filePathCallback, which onActivityResult settles
        // under request 10000.
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
            uploadMessageAboveL = filePathCallback;
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("*/*");
            startActivityForResult(Intent.createChooser(intent, "File Chooser"), FILE_CHOOSER_RESULT_CODE);
            return true;
        }
    };
}
