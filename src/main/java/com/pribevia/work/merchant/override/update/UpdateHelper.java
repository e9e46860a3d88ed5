package com.pribevia.work.merchant.override.update;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import androidx.core.content.FileProvider;

import com.lzy.okgo.OkGo;
import com.pribevia.work.merchant.BaseActivity;
import com.pribevia.work.merchant.IntrepidApplication;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.api.DownloadHelper;
import com.pribevia.work.merchant.override.api.RequestHelper;
import com.pribevia.work.merchant.override.api.ServerHelper;
import com.pribevia.work.merchant.override.api.base.DCallback;
import com.pribevia.work.merchant.override.api.base.FileHelper;
import com.pribevia.work.merchant.override.api.base.MediaHelper;
import com.pribevia.work.merchant.override.api.bean.origin.AppStoreBean;
import com.pribevia.work.merchant.override.api.bean.origin.UpdateBean;
import com.pribevia.work.merchant.override.api.bean.resp.UpdateRespBean;
import com.pribevia.work.merchant.override.callback.AskCallback;
import com.pribevia.work.merchant.override.callback.Callback;
import com.pribevia.work.merchant.override.handler.StringHandler;
import com.pribevia.work.merchant.override.handler.ToastHandler;
import com.pribevia.work.merchant.override.helper.DeviceHelper;
import com.pribevia.work.merchant.override.helper.LaunchHelper;
import com.pribevia.work.merchant.override.helper.Log;
import com.pribevia.work.merchant.override.helper.NetworkHelper;
import com.pribevia.work.merchant.override.helper.NumberHelper;
import com.pribevia.work.merchant.override.helper.StatusHandler;
import com.pribevia.work.merchant.override.helper.StringHelper;
import com.pribevia.work.merchant.override.helper.SystemHelper;
import com.pribevia.work.merchant.override.helper.TipsHelper;
import com.pribevia.work.merchant.override.widget.UpdateDialog;

import java.io.File;

public final class UpdateHelper {

    private UpdateHelper() {
    }

    public static void checkUpdate(final Context context, final Callback<UpdateRespBean, Throwable> callback
            , final Integer... state) {
        final int status = StringHandler.find(0, state);

        try {
            if (!NetworkHelper.hasConnected()) {
                showToast(StringHelper.getNetworkString());
                hideOrShowDialog(context, status);

                return;
            } else hideOrShowDialog(context, status, true);

            final IntrepidApplication application = IntrepidApplication.getInstance();
            RequestHelper.execute(OkGo.<UpdateRespBean>post(ServerHelper.buildServer("/HuiLife_Api/MerchantSide/Update.php"))
                    .tag(context)
                    .params("id", application.getId())
                    .params("pid", application.getPid())
                    .params("token", application.getToken())
                    .params("version_name", "v1.10.5")
                    .params("supplier", DeviceHelper.generateBrandInfo()), new Callback<UpdateRespBean, Throwable>() {
                @Override
                public void onSuccessful(UpdateRespBean updateRespBean) {
                    boolean isAsk = false;
                    try {
                        //callback
                        callbackHandler(callback, updateRespBean);

                        if (callback instanceof AskCallback)
                            isAsk = (Boolean) ((AskCallback) callback).ask();
                    } catch (Throwable e) {
                        Log.e(e);
                    }

                    try {
                        //status code handler, verify update
                        if (!StatusHandler.statusCodeHandler(context, updateRespBean) && !isAsk) {
                            final UpdateBean updateBean = updateRespBean.data.get(0);
                            showUpdateDialog(context, callback, updateBean);
                        }
                    } catch (Throwable e) {
                        Log.e(e);
                    }

                    hideOrShowDialog(context, status);
                }

                @Override
                public void onFailure(Throwable throwable) {
                    showToast(StringHelper.getNetworkString());
                    hideOrShowDialog(context, status);

                    Log.e(throwable);
                }
            });
        } catch (Throwable e) {
            hideOrShowDialog(context, status);
            Log.e(e);
        }
    }

    private static void showUpdateDialog(final Context context, final Callback callback,
                                         final UpdateBean updateBean) {
        try {
            if (null == updateBean || 200 != updateBean.Code) {
                callbackHandler(callback);
                return;
            }

            final boolean isStoreUpdate = updateBean.verifyStoreUpdate(105);
            if (!isStoreUpdate && !updateBean.verifyUpdate(105)) {
                callbackHandler(callback, 0);
                return;
            }

            final boolean isNormal = 2 != updateBean.UpdateStatus;
            final String versionName = updateBean.VersionName;
            final String content = updateBean.ModifyContent;

            TipsHelper.showDialog(versionName, content, !isNormal
                    , (dialog, objects) -> {
                        UpdateDialog updateDialog = null;
                        try {
                            for (Object object : objects) {
                                if (object instanceof UpdateDialog)
                                    updateDialog = (UpdateDialog) object;

                                if (object instanceof Dialog) {
                                    Dialog update = (Dialog) object;

                                    if (isNormal) {
                                        Log.e("Normal update apk.");
                                    } else
                                        SystemHelper.reflect(update, "mShowing", false);
                                }
                            }

                            switch (dialog) {
                                case DialogInterface.BUTTON_NEGATIVE://取消

                                    if (null != updateDialog) updateDialog.dismiss();
                                    break;
                                case DialogInterface.BUTTON_POSITIVE:
                                    final AppStoreBean appStoreBean = updateBean.appStore;

                                    if (!isStoreUpdate || !LaunchHelper.launchAppStoreActivity(context,
                                            appStoreBean.params)) {
                                        final String update_url = updateBean.DownloadUrl;
                                        final String dst_url = MediaHelper.build(update_url,
                                                updateBean.clear);
                                        downloadApk(update_url, dst_url, updateDialog);
                                    }
                                    break;
                                case 1000:
                                    for (Object object : objects) {
                                        if (object instanceof View) {
                                            final View view = (View) object;
                                            final File file = new File(String.valueOf(view.getTag(R.id.tag_key)));

                                            if (file.exists()) installApk(view.getContext(), file);
                                            else {
                                                if (null != updateDialog) {
                                                    showToast("未发现更新文件，请重新下载");
                                                    updateDialog.hideUpdate();
                                                }

                                            }
                                        }
                                    }
                                    break;
                            }
                        } catch (Throwable e) {
                            callbackHandler(callback, e);
                            Log.e(e);
                        }
                    });
        } catch (Throwable e) {
            callbackHandler(callback, e);
            Log.e(e);
        }
    }

    public static boolean downloadApk(final String url, final String dst_url, final UpdateDialog dialog) {
        if (!StringHandler.has(url, dst_url)) {
            DownloadHelper.download(url, dst_url, new DCallback() {
                @Override
                public void onStart(String apk_url) {
                    Log.e(StringHandler.format("%s", apk_url));
                }

                @Override
                public int onProgress(String apk_url, long current, long total) {
                    try {
                        final int percent = NumberHelper.percent((double) current, (double) total);
                        if (null != dialog && percent >= 0)
                            dialog.updateProgress(percent);

                        Log.e(StringHandler.format("%s -> %s -> %s -> %s", percent, current, total, apk_url));
                    } catch (Throwable e) {
                        Log.e(e);
                    }
                    return 0;
                }

                @Override
                public void onSuccess(String apk_url, String apk_path) {
                    try {
                        if (null != dialog) {
                            final File file = new File(apk_path);
                            if (FileHelper.exists(file, true)) {
                                try {
                                    dialog.postDelayed(() -> {
                                        UpdateDialog dialog1 = dialog;
                                        if (!installApk(dialog1.getContext(), file))
                                            dialog1.hideUpdate(apk_path);
                                    }, 2000, apk_path);
                                } catch (Throwable e) {
                                    Log.e(e);
                                }
                            } else dialog.hideUpdate();
                        }

                        Log.e(StringHandler.format("%s -> %s", apk_path, apk_url));
                    } catch (Throwable e) {
                        Log.e(e);
                    }
                }

                @Override
                public void onFailure(String apk_url, Throwable e) {
                    try {
                        if (null != dialog) dialog.hideUpdate();

                        Log.e(StringHandler.format("%s -> %s", apk_url, e));
                    } catch (Throwable e1) {
                        Log.e(e1);
                    }
                }
            });

            return true;
        }
        return false;
    }

    public static boolean installApk(final Context context, final File file) {
        boolean valid = false;

        if (null != context && null != file)
            try {
                if (file.exists()) {
                    final Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    Uri uri;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                        uri = FileProvider.getUriForFile(context, StringHandler.format("%s.fileProvider"
                                , "com.pribevia.work.merchant"), file);
                    else
                        uri = Uri.fromFile(file);

                    intent.setDataAndType(uri, "application/vnd.android.package-archive");
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION
                            | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    context.startActivity(intent);

                    valid = true;
                }
            } catch (Throwable e) {
                Log.e(e);
            }

        return valid;
    }

    private static void hideOrShowDialog(final Context context, final int status, final Boolean... condition) {
        try {
            if (1 <= status && context instanceof BaseActivity) {
                final BaseActivity activity = (BaseActivity) context;

                final boolean closed = StringHandler.find(false, condition);
                if (!closed) activity.dismissDialog();
                else activity.showsDialog();
            }
        } catch (Throwable throwable) {
            Log.e(throwable);
        }
    }

    private static <T> void callbackHandler(Callback callback, T... t) {
        if (null != callback) {
            try {
                Object object = new Throwable();
                object = StringHandler.find(object, t);

                if (object instanceof Number) {
                    // numeric results are not forwarded
                } else if (object instanceof Throwable)
                    callback.onFailure((Throwable) object);
                else {
                    callback.onSuccessful(object);
                }
            } catch (Throwable throwable) {
                Log.e(throwable);
            }
        }
    }

    private static <T> void showToast(final T message) {
        try {
            ToastHandler.builder.display(message);
        } catch (Throwable e) {
            Log.e(e);
        }
    }
}
