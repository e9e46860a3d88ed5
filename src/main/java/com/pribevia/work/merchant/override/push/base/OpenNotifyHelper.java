/*
 * Handles two push-related flows: asking the user to enable notifications and reporting a push
 * event to the server. openNotification calls confirm at once when notifications are enabled.
 * Otherwise it shows a two-button dialog on the newest activity in the application's stack, and
 * when the click reports what == 1 it opens notification or app-details settings. pushTJ posts a
 * signed event report whose response is only logged.
 */
package com.pribevia.work.merchant.override.push.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.Html;

import androidx.core.app.NotificationManagerCompat;

import com.coloros.mcssdk.PushManager;
import com.lzy.okgo.OkGo;
import com.pribevia.work.merchant.IntrepidApplication;
import com.pribevia.work.merchant.override.api.RequestHelper;
import com.pribevia.work.merchant.override.api.ServerHelper;
import com.pribevia.work.merchant.override.api.bean.resp.ReportRespBean;
import com.pribevia.work.merchant.override.callback.Callback;
import com.pribevia.work.merchant.override.callback.DialogCallback;
import com.pribevia.work.merchant.override.callback.StatusCallback;
import com.pribevia.work.merchant.override.handler.StringHandler;
import com.pribevia.work.merchant.override.helper.DeviceHelper;
import com.pribevia.work.merchant.override.helper.Log;
import com.pribevia.work.merchant.override.helper.TipsHelper;
import com.pribevia.work.merchant.override.push.helper.AppHelper;

import java.util.List;

public final class OpenNotifyHelper {
	
	private OpenNotifyHelper() {}
	
	public static final String BRAND_OPPO = "OPPO";
	
	public static void openNotification(final StatusCallback callback) {
		final IntrepidApplication instance = IntrepidApplication.getInstance();
		if (NotificationManagerCompat.from(instance).areNotificationsEnabled()) {
			if (callback != null) {
				callback.confirm();
			}
		} else {
			/**
			 * Prompt user to open push service
			 */
			List<Activity> activityStack = instance.getActivityStack();
			// The last entry in the activity stack is taken as the current page. An empty stack,
			// or a null or finishing last entry, calls cancel without showing a dialog.
			if (activityStack != null && !activityStack.isEmpty()) {
				Activity activity = activityStack.get(activityStack.size() - 1);
				if (activity != null && !activity.isFinishing()) {
					TipsHelper.showDialog(activity,
							"温馨提示",
							Html.fromHtml("请开启《<font color='red'><strong>通知</strong></font>》提醒服务"),
							"取消",
							"开启",
							new DialogCallback() {
								@SuppressWarnings("ConstantConditions")
								@Override
								public void onClick(int what,Object ... params) {
									// Every Dialog among the click params is dismissed first,
									// whichever button was pressed.
									for (Object param : params) {
										if (param instanceof Dialog) {
											try {
												((Dialog) param).dismiss();
											} catch (Throwable err) {
												Log.e(err);
											}
										}
									}
									if (what == 1) {
										try {
											// Devices that DeviceHelper.has matches to BRAND_OPPO
											// open settings through the coloros PushManager; all
											// others launch a settings intent from the application
											// context.
											if (DeviceHelper.has(BRAND_OPPO)) {
												/**
												 * OPPO 设备 通过推送 SDK 打开通知设置
												 */
												PushManager.getInstance().openNotificationSettings();
											} else {
												Intent intent = new Intent();
												Context context = AppHelper.getApplication();
												// FLAG_ACTIVITY_NEW_TASK is required because the
												// intent is started from an application context, not
												// an activity.
												intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
												// API 9 and later use the public app-details
												// settings action with a package URI; older versions
												// target the settings app's InstalledAppDetails
												// class directly.
												if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
													intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
													intent.setData(Uri.fromParts("package",context.getPackageName(), null));
												} else {
													intent.setAction(Intent.ACTION_VIEW);
													intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
													intent.putExtra("com.android.settings.ApplicationPkgName",context.getPackageName());
												}
												context.startActivity(intent);
											}
										} catch (Throwable err) {
											// confirm
											if (callback != null) {
												// If opening settings throws, confirm is still
												// called; when settings open normally, neither
												// confirm nor cancel is called here.
												callback.confirm();
											}
											Log.e(err);
										}
									} else {
										if (callback != null) {
											callback.cancel();
										}
									}
								}
							});
				} else {
					if (callback != null) {
						callback.cancel();
					}
				}
			} else {
				if (callback != null) {
					callback.cancel();
				}
			}
		}
	}
	
	public static void pushTJ(int site, String prompt, String pushCode) {
		try {
			// Reports are dropped when prompt or pushCode is empty.
			if (StringHandler.isEmpty(prompt) || StringHandler.isEmpty(pushCode)) {
				return;
			}
			
			final Activity context = IntrepidApplication.getTopActivity();
			final IntrepidApplication instance = IntrepidApplication.getInstance();
			
			// The sign is the MD5 of the fixed format prefix followed by site and prompt. For site
			// 3 and prompt "index", the hashed text is the prefix plus "3index".
			String sign = StringHandler.format("SIGN_SALT_PLACEHOLDER%s%s",
					site,
					prompt);
			
			RequestHelper.execute(OkGo.<ReportRespBean>post(ServerHelper.buildServer("/Example_Api/ClientSide/PushTJ.php"))
					.tag(context)
					.params("id", instance.getId())
					.params("pid", instance.getPid())
					.params("token", instance.getToken())
					.params("type", site)
					.params("page", prompt)
					.params("push_code", pushCode)
					.params("sign", StringHandler.md5(sign)),
					new Callback<ReportRespBean, Throwable>() {
						@Override
						public void onSuccessful(ReportRespBean respBean) {
							try {
								Log.e(respBean);
							} catch (Throwable throwable) {
								Log.e(throwable);
							}
						}
						@Override
						public void onFailure(Throwable throwable) {
							Log.e(throwable);
						}
					});
		} catch (Throwable err) {
			Log.e(err);
		}
	}
	
}
