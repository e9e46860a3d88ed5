/*
 * Connects a page running in a BaseWebView to native Android behaviour. Page script calls the
 * @JavascriptInterface methods on a WebView background thread, not the main thread. Each method
 * parses a JSON parameter string into a map or bean, then posts any view or activity work to the
 * hosting fragment's activity through runOnUiThread. Results reach the page either as a direct
 * return value or by running a named JavaScript callback through WebViewHandler or a javascript:
 * URL. State is shared through fragment.mContext, the WebView's tags and mCaller map, and static
 * maps on IntrepidApplication. Nearly every entry point catches Throwable and logs it, so a
 * failure is logged instead of propagating back to the page script.
 */
package com.pribevia.work.merchant.webview;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.pribevia.work.merchant.BaseActivity;
import com.pribevia.work.merchant.IntrepidApplication;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.base.BaseWebView;
import com.pribevia.work.merchant.foodmanager.FoodManagerActivity;
import com.pribevia.work.merchant.index.IndexActivity;
import com.pribevia.work.merchant.index.fragment.BaseFragment;
import com.pribevia.work.merchant.interfase.CallbackManager;
import com.pribevia.work.merchant.interfase.IGlobalCallback;
import com.pribevia.work.merchant.override.activity.GallerySelectorActivity;
import com.pribevia.work.merchant.override.api.bean.origin.MediaBundleBean;
import com.pribevia.work.merchant.override.api.bean.origin.ParameterBean;
import com.pribevia.work.merchant.override.callback.OnPermissionsListener;
import com.pribevia.work.merchant.override.handler.HeaderHandler;
import com.pribevia.work.merchant.override.handler.StringHandler;
import com.pribevia.work.merchant.override.handler.ToastHandler;
import com.pribevia.work.merchant.override.handler.WebViewHandler;
import com.pribevia.work.merchant.override.helper.DeviceHelper;
import com.pribevia.work.merchant.override.helper.DispatchPage;
import com.pribevia.work.merchant.override.helper.Log;
import com.pribevia.work.merchant.override.helper.MediaHelper;
import com.pribevia.work.merchant.override.helper.NumberHelper;
import com.pribevia.work.merchant.override.helper.ObjectHelper;
import com.pribevia.work.merchant.override.helper.SharedHelper;
import com.pribevia.work.merchant.override.helper.SharedPrefsHelper;
import com.pribevia.work.merchant.override.helper.StatusBarHelper;
import com.pribevia.work.merchant.override.helper.ViewHelper;
import com.pribevia.work.merchant.utils.Config;
import com.pribevia.work.merchant.utils.DialogUtil.CrameDialog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.FutureTask;

/**
 * 提供给h5页面调用的交互方法
 */
public class JavascriptAction{

	/**
	 * Callback name last sent by gesture(); holds "go_back" until the page calls gesture, and is
	 * written only on the main thread.
	 */
	private String mPageCaller = "go_back";
	/**
	 * Gesture flag last sent by gesture(); false until the page calls it.
	 */
	private boolean mPageGesture;

	/**
	 * Most methods dereference both references without null checks, so fragment and its mContext
	 * must be set before the page can call in.
	 */
	public JavascriptAction(BaseWebView mCustomWebView, BaseFragment fragment) {
		this.mCustomWebView = mCustomWebView;
		this.fragment = fragment;
	}

	BaseWebView mCustomWebView;
	/**
	 * Its mContext is the activity that every method posts UI work to, starts intents from and
	 * finishes.
	 */
	BaseFragment fragment;
	
	
	/**
	 * @desc 修改首页状态栏字体颜色
	 */
	@JavascriptInterface
	public void statusColor(boolean isBlack) {
		try {
			Log.e("11111", "statusColor isBlack == " + isBlack);
			// ImmersionBar changes window state, so it runs on the main thread; the map write runs
			// there too, keeping the recorded colour in step with the applied one.
			fragment.mContext.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					ImmersionBar.with(fragment.mContext)
							.statusBarDarkFont(isBlack)
							.init();
					// 按首页当前选中的标签记录状态栏颜色
					IntrepidApplication.statusColor.put(IndexActivity.mSelectedIndex,isBlack);
				}
			});
		} catch (Throwable e) {
			Log.e(e);
		}
	}
	
	/**
	 *
	 * @desc 修改刷新状态
	 * @param isEnabled
	 */
	@JavascriptInterface
	public void setRefreshLayout(boolean isEnabled) {
		try {
			Log.e("22222", "setRefreshLayout isEnabled == " + isEnabled);
			fragment.mContext.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// Records the state as "1" or "0" under IntrepidApplication.laseWebViewTitle
					// before the fragment applies it; for example, isEnabled=false stores "0".
					IntrepidApplication.refreshState.put(IntrepidApplication.laseWebViewTitle,isEnabled?"1":"0");
					fragment.setRefreshLayout(isEnabled);
				}
			});
		} catch (Throwable e) {
			Log.e(e);
		}
	}
	
	/**
	 * 
	 * @desc 取得状态栏高度
	 * @param params
	 */
	@JavascriptInterface
	public void getStatusHeight(final String params) {
		try {
			// The callback name is required because the height is delivered only by invoking that
			// page function.
			Map map = WebViewHandler.convert(params);
			final String callback = StringHandler.filter(map.get("callback"));
			if (StringHandler.isEmpty(callback)) {
				return;
			}

			fragment.mContext.runOnUiThread(() -> WebViewHandler.invoke(mCustomWebView, callback, ViewHelper.getStatusHeight()));
		} catch (Throwable e) {
			Log.e(e);
		}
	}
	
	/**
	 * 
	 * @desc 禁用页面手势
	 * @param params
	 */
	@JavascriptInterface
	public void gesture(final String params) {
		try {
			Log.e(params);
			Map map = WebViewHandler.convert(params);
			String callback = StringHandler.filter(map.get("callback"));
			String state = StringHandler.filter(map.get("state"));
			// Returns without replying when StringHandler.isNull rejects either the callback or
			// the state.
			if (StringHandler.isNull(callback,state)) {
				return;
			}
			
			// Boolean.parseBoolean yields true only for "true" in any case, so a state such as "1"
			// or "yes" gives false.
			final boolean gesture_enabled = Boolean.parseBoolean(state);
			Log.e(mPageCaller,mPageGesture,callback,gesture_enabled);
			// Both fields are written together on the main thread rather than on the calling
			// bridge thread.
			fragment.mContext.runOnUiThread(() -> {
				mPageCaller = callback;
				mPageGesture = gesture_enabled;
			});
		} catch (Throwable e) {
			Log.e(e);
		}
	}
	
	/**
	 * 
	 * @desc 取得头部信息 
	 * @param params
	 */
	@JavascriptInterface
	public void getHeader(final String params) {
		try {
			Log.e(params);
			Map map = WebViewHandler.convert(params);
			final String callback = StringHandler.filter(map.get("callback"));
			if (StringHandler.isEmpty(callback)) {
				return;
			}

			// The header is built and serialized on the bridge thread; only the callback
			// invocation is posted to the main thread.
			final String header = WebViewHandler.toJson(HeaderHandler.buildCommonHeader());
			fragment.mContext.runOnUiThread(() -> WebViewHandler.invoke(mCustomWebView, callback, header));
		} catch (Throwable e) {
			Log.e(e);
		}
	}
	
	/**
	 * 
	 * @desc 根据key取得对应的value值
	 * @param params
	 */
	@JavascriptInterface
	public void findKey(final String params) {
		try {
			Map map = WebViewHandler.convert(params);
			String callback = StringHandler.filter(map.get("callback"));
			// When "file" is absent the "StoreHome" preferences file is read, so a call naming
			// only keys reads that file.
			String path = StringHandler.filter(StringHandler.defVal(map.get("file"), "StoreHome"));
			final String name = StringHandler.filter(map.get("name"));
			if (StringHandler.isNull(callback, path, name)) {
				Log.e(params);
				return;
			}
			
			// A LinkedHashMap keeps entries in the order they are added, which follows the
			// iteration order of getAll().
			Map<String,Object> data = new LinkedHashMap<>();
			// The inner catch means a failed preferences read still sends a reply, carrying
			// whatever had been collected.
			try {
				SharedPreferences sp = SharedPrefsHelper.getSharedPreferences(path);
				Map<String, ?> map2 = sp.getAll();
				if (map2 != null && !map2.isEmpty()) {
					// "-1" 表示取出全部
					if (StringHandler.equals("-1", name)) {
						data.putAll(map2);
					} else {
						// "name" is a comma list. For example, "token, uid,,token" becomes
						// {"token","uid"}: each part is trimmed, blanks are skipped and duplicates
						// merge.
						Set<String> nameSet = new HashSet<>();
						try {
							String[] s = name.split(",");
							for (String fit :s) {
								final String key = StringHandler.trim(fit);
								if (StringHandler.isEmpty(key)) {
									continue;
								}
								nameSet.add(key); 
							}
						} catch (Throwable e2) {
							Log.e(e2);
						}

						// Only stored entries are walked, so a requested key that is missing from
						// the file is simply absent from the reply.
						for (Map.Entry<String, ?> item : map2.entrySet()) {
							try {
								final String key = item.getKey();
								if (nameSet.contains(key)) {
									data.put(key, item.getValue());
								}
							} catch (Throwable e2) {
								Log.e(e2);
							}
						}
					}
				}
			} catch (Throwable e) {
				Log.e(e);
			}
			
			// Once the parameters pass the check the callback always runs, even with an empty
			// result when nothing matched.
			final String resp = WebViewHandler.toJson(data);
			 
			fragment.mContext.runOnUiThread(() -> WebViewHandler.invoke(mCustomWebView, callback, resp));
			Log.e(params);
		} catch (Throwable e) {
			Log.e(e);
		}
	}
	
	/**
	 * 
	 * @desc 跳转原生
	 * @param params
	 */
	@JavascriptInterface
	public void dispatch(String params) {
		// Alias entry point that delegates to dispatcher, so both page-side names behave the same.
		try {
			dispatcher(params);
		} catch (Throwable e) {
			Log.e(e);
		}
	}
	
	/**
	 * 
	 * @desc 解析参数并跳转原生页面
	 * @param params
	 */
	@JavascriptInterface
	public void dispatcher(final String params) {
		try {
			Log.e(params);
			if (StringHandler.isEmpty(params)) {
				return;
			}
			
			// Malformed JSON throws here and is caught by the outer handler; a literal "null" body
			// yields a null bean and an early return.
			ParameterBean bean = new Gson().fromJson(params, new TypeToken<ParameterBean>(){}.getType());
			if (bean == null) {
				return;
			}
			
			try {
				Map androidParam = bean.androidParam;
				// The oar and oar_m values are copied onto the WebView tags res_c and res_m before
				// navigation is posted. oar is converted with NumberHelper.getInteger first.
				if (mCustomWebView != null && androidParam != null && androidParam.size() > 0) {
					final int value = NumberHelper.getInteger(androidParam.get("oar"));
					mCustomWebView.setTag(R.id.res_m, androidParam.get("oar_m"));
					mCustomWebView.setTag(R.id.res_c, value);
				}
			} catch (Throwable e) {
				Log.e(e);
			}
			
			// The host activity's simple class name is captured here and passed to dispatchPage as
			// the names argument.
			final String simpleName = fragment.mContext.getClass().getSimpleName();
			fragment.mContext.runOnUiThread(() -> dispatchPage(bean, simpleName));
		} catch (Throwable e) {
			Log.e(e);
		}
	}
	/**
	 * 
	 * @desc 返回上一级页面
	 * @param params
	 */
	@JavascriptInterface
	public void goBackPage(String params) {
		try {
			Log.e(params);
			if (mCustomWebView == null) {
				return;
			}
			// Going back is attempted only when the WebView has history; otherwise the call does
			// nothing.
			fragment.mContext.runOnUiThread(() -> {
				if (mCustomWebView.canGoBack()) {
					mCustomWebView.goBack();
				}
			});
		} catch (Throwable e) {
			Log.e(e);
		}
	}
	@JavascriptInterface
	public void shareToWxApplets(String params) {
		try {
			Log.e(params);
			if (StringHandler.isEmpty(params)) {
				return;
			}
			// imgUrl, link and path are required, each missing one shows its own toast and stops;
			// title and content may be null.
			Map<String, Object> map = WebViewHandler.convert(params);

			String title = (String) map.get("title");
			String content = (String) map.get("content");
			String imgUrl = (String) map.get("imgUrl");
			String link = (String) map.get("link");
			String path = (String) map.get("path");
			if(TextUtils.isEmpty(imgUrl)){
				showToast("参数不合法，imgUrl字段为空");
				return;
			}
			if(TextUtils.isEmpty(link)){
				showToast("参数不合法，link字段为空");
				return;
			}
			if(TextUtils.isEmpty(path)){
				showToast("参数不合法，path字段为空");
				return;
			}
			// An image string containing "base64" is first decoded into a Bitmap by Glide; any
			// other value is passed to SharedHelper as the URL string.
			if(imgUrl!=null&&imgUrl.contains("base64")){
				// Glide.with(fragment) ties the load to the fragment's lifecycle, so the share
				// happens only if the bitmap arrives while the request is still live.
				Glide.with(fragment).asBitmap().load(imgUrl).into(new SimpleTarget<Bitmap>() {
					@Override
					public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
						fragment.mContext.runOnUiThread(() -> SharedHelper.shareMiniProgram(title, content, resource,link,path));
					}
				});
			}else {
				fragment.mContext.runOnUiThread(() -> SharedHelper.shareMiniProgram(title, content, imgUrl,link,path));
			}


		} catch (Throwable e) {
			Log.e(e);
		}
	}
	/**
	 * H5打开分享微信页面
	 * 参数：   type  为"0"时按小程序方式分享
	 * 		  imgUrl 图片地址
	 */
	@JavascriptInterface
	public void shareToWxCircle(String params) {
		try {
			Log.e(params);
			Map<String, Object> map = WebViewHandler.convert(params);
			String type =(String) map.get("type");
			String imgUrl = (String) map.get("imgUrl");

			// Any type other than "0", including a missing one, passes false to shareWXPic.
			fragment.mContext.runOnUiThread(() -> SharedHelper.shareWXPic("0".equals(type),imgUrl));
		} catch (Throwable e) {
			Log.e(e);
		}
	}
	
	/**
	 * Runs on the main thread when called from dispatcher. Addresses containing "launchMini" skip
	 * DispatchPage and open the mini program at androidParam's "path". Every other address goes to
	 * DispatchPage, and a false result shows a retry toast.
	 */
	public void dispatchPage(ParameterBean bean, String... names) {
		try {
			if (bean != null) {
				if (bean.androidAddress.contains("launchMini")) {
					SharedHelper.launchMiniProgram(bean.androidParam.get("path").toString());
					return;
				}
				if (!DispatchPage.dispatchPage(fragment.mContext, bean, names)) {
					showToast("请稍后重试");
				}
			}
			
			// Logged whether or not navigation succeeded, including when bean is null.
			Log.e(bean);
		} catch (Throwable e) {
			Log.e(e);
		}
	}

	/**
	 * 
	 * @desc 返回上一级页面，返回是否能后退
	 * @param info
	 */
	@JavascriptInterface
	public boolean goBackPageTwo(String info) {
		boolean result = false;
		try {
			if (mCustomWebView == null) {
				result =  false;
			} else {
				// canGoBack must be read on the main thread, so it is wrapped in a FutureTask and
				// task.get() blocks the bridge thread until the answer arrives. If the caller is
				// already on the main thread, runOnUiThread runs the task at once, so get()
				// returns without waiting.
				FutureTask<Boolean> task = new FutureTask<>(() -> mCustomWebView.canGoBack());
				fragment.mContext.runOnUiThread(task);
				result =  task.get();
			}
			
			// The goBack is posted separately, so a true return means a step back was scheduled,
			// not that it has finished.
			if (result) {
				fragment.mContext.runOnUiThread(() -> {
					try {
						if (mCustomWebView != null) {
							mCustomWebView.goBack();
						}
					} catch (Throwable e2) {
						Log.e(e2);
					}
				});
			}
		} catch (Throwable e) {
			Log.e(e);
		}
		// Returns false when the WebView is null, when it has no history, or when any step above
		// throws.
		return result;
	}

	/**
	 * 
	 * @desc 关闭页面
	 * @param info
	 */
	@JavascriptInterface
	public Object finishPage(String info) {
		try {
			// Finishing is posted to the main thread, so the page receives 1 before the activity
			// actually closes.
			fragment.mContext.runOnUiThread(() -> {
				try {
					if (fragment.mContext != null) {
						fragment.mContext.finish();
					}
				} catch (Throwable e2) {
					Log.e(e2);
				}
			});
		} catch (Throwable e) {
			Log.e(e);
		}
		return 1;
	}	
	
	/**
	 * 
	 * @desc 设置当前 webview 所在 view 的内边距
	 */
	@JavascriptInterface
	public void padding(String params) {
		try {
			Log.e(params);
			// The padding goes on the WebView's parent container, and the height string is passed
			// unparsed to ViewHelper.setPadding.
			View view = (View) mCustomWebView.getParent();
			Map map = WebViewHandler.convert(params);
			String height = StringHandler.filter(map.get("height"));
			if (StringHandler.isEmpty(height)) {
				return;
			}

			fragment.mContext.runOnUiThread(() -> ViewHelper.setPadding(view, height));
		} catch (Throwable e) {
			Log.e(e);
		}
	}

	@JavascriptInterface
	public void setCode(String info) {

	}

	/**
	 * Returns Config.ID synchronously as the JavaScript return value.
	 */
	@JavascriptInterface
	public String setID() {
		Log.d("11");
		return Config.ID;
	}

	/**
	 * Returns Config.TOKEN synchronously as the JavaScript return value.
	 */
	@JavascriptInterface
	public  String setToken() {
		Log.d("111");
		return Config.TOKEN;
	}

	/**
	 * Unlike finishPage, this calls finish directly on the calling thread without posting.
	 */
	@JavascriptInterface
	public void  setMain() {
		Log.d("2222");
		if(fragment.mContext == null){
			return;
		}
		fragment.mContext.finish();
	}

	@JavascriptInterface
	public void goBack(final int step) {
		// callGoBack tries to step back by step. On success the page reloads after a 130 ms delay;
		// otherwise the activity is closed.
		try {
			fragment.mContext.runOnUiThread(() -> {
				try {
					if (callGoBack(step)) {
						mCustomWebView.postDelayed(() -> {
							try {
								if (mCustomWebView != null) {
									mCustomWebView.reload();
								}
							} catch (Throwable ex) {
								Log.e(ex);
							}
						}, 130L);
					} else {
						fragment.mContext.finish();
					}
				} catch (Throwable e2) {
					Log.e(e2);
				}
			});
			Log.e(StringHandler.format("GoBack -> %s", step));
		} catch (Throwable e) {
			Log.e(e);
		}
	}

	/**
	 * Boxes the single step into an array for ViewHelper.goBackFromStep.
	 */
	private boolean callGoBack(Integer... step) {
		return ViewHelper.goBackFromStep(mCustomWebView, step);
	}

	@JavascriptInterface
	public void getPhoneNumber(final String args) {
		try {
			Log.e(args);
			if (mCustomWebView == null) {
				return;
			}
			Map map = ObjectHelper.convert(args);
			final String callback = String.valueOf(map.remove("callback"));
			if (StringHandler.isEmpty(callback)) {
				return;
			}
			// The phone number is placed inside single quotes in a javascript: URL; for callback
			// "cb" the result is javascript:cb('<number>');.
			final String js = StringHandler.format("javascript:%s('%s');", callback, DeviceHelper.getPhoneNumber());
			fragment.mContext.runOnUiThread(() -> {
				try {
					WebViewHandler.loadUrlAndAddHeader(js, mCustomWebView);
				} catch (Throwable e2) {
					Log.e(e2);
				}
			});
		} catch (Throwable e) {
			Log.e(e);
		}
	}
	@JavascriptInterface
	public void getHeaderTwo(final String params) {
		try {
			Log.e(params);
			if (mCustomWebView == null) {
				return;
			}
			Map map = ObjectHelper.convert(params);
			// Removing "callback" leaves only the page's own data fields in map, and these become
			// part of the reply.
			final String callback = String.valueOf(map.remove("callback"));
			if (StringHandler.isEmpty(callback)) {
				return;
			}
			final Map data = map;
			final Map header = HeaderHandler.buildHeader();
			// The page's fields and the built header are merged into JSON, then escaped by
			// escapeScript before going inside the quoted literal.
			final String js = StringHandler.format("javascript:%s('%s');", callback, WebViewHandler.escapeScript(ObjectHelper.mergeJson(data, header)));
			fragment.mContext.runOnUiThread(() -> {
				try {
					WebViewHandler.loadUrlAndAddHeader(js, mCustomWebView);
				} catch (Throwable e2) {
					Log.e(e2);
				}
			});
		} catch (Throwable e) {
			Log.e(e);
		}
	}
	/**
	 * 修改头像
	 */
	public void setPhoto() {
		// Offers camera or gallery, and each choice dismisses the dialog. The activity gets the
		// result under PHOTO_REQUEST_CAREMA or PHOTO_REQUEST_LOCAL.
		CrameDialog dialog  = new CrameDialog(fragment.mContext,"");
		dialog.setClicklistener(new CrameDialog.ClickListenerInterface() {
			@Override
			public void doCamera() {
				openCamera(fragment.mContext);
				dialog.dismiss();
			}

			@Override
			public void doLocal() {
				Intent intent = new Intent(Intent.ACTION_PICK);
				// 如果限制上传到服务器的图片类型时可以直接写如：image/jpeg 、image/png等的类型
				intent.setType("image/*");
				fragment.mContext.startActivityForResult(intent, Config.PHOTO_REQUEST_LOCAL);
				dialog.dismiss();
			}

			@Override
			public void doCancel() {
				dialog.dismiss();
			}
		});
		dialog.show();
	}

	/**
	 * Writes the capture target into the static FoodManagerActivity.tempFile, so the result
	 * handler must read that field before another capture replaces it.
	 */
	public void openCamera(Activity context){
		int apiVersion = Build.VERSION.SDK_INT;
		// 启动系统相机
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// 判断存储卡是否可以用，可用进行存储
		if (FoodManagerActivity.hasSdcard()) {
			// The name has one-second resolution in the form yyyy_MM_dd_HH_mm_ss.jpg, so two
			// captures in the same second share a file.
			SimpleDateFormat timeStampFormat = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss");
			// 设定照片的名字
			String filename = timeStampFormat.format(new Date());
			// 传入指定文件夹的路径，和文件名。获得新的文件。作为照相的照片的缓存的ML。而不是最终的图片。
			FoodManagerActivity.tempFile = new File(Environment.getExternalStorageDirectory(), filename + ".jpg");
			// Android7.0以下直接使用文件Uri，以上通过ContentResolver获取Uri
			if (apiVersion < 24) {
				intent.putExtra(MediaStore.EXTRA_OUTPUT,Uri.fromFile(FoodManagerActivity.tempFile));
			} else {
				ContentValues contentValues = new ContentValues(1);
				contentValues.put(MediaStore.Images.Media.DATA,FoodManagerActivity.tempFile.getAbsolutePath());
				Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,contentValues);
				intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
			}
		}
		// Without storage no EXTRA_OUTPUT is set, and the camera returns only a thumbnail in the
		// result data.
		context.startActivityForResult(intent, Config.PHOTO_REQUEST_CAREMA);
	}

	/**
	 * 
	 * @desc Toast 
	 * @param obj
	 * @return
	 */
	public <T> Toast showToast(T obj) {
		// Accepts any object and delegates display to the shared ToastHandler builder.
		return ToastHandler.builder.display(obj);
	}

	/**
	 * 
	 * @desc 设置状态栏背景颜色 
	 * @param color
	 * @return
	 */
	public boolean setStatusColor(String color){
		// Passes the host activity's window and returns StatusBarHelper's success flag.
		return StatusBarHelper.setStatusColor(fragment.mContext.getWindow(), color);
	}

	@JavascriptInterface
	public void selectImage(String params) {
		try {
			Log.e(params);
			Map map = WebViewHandler.convert(params);
			final String callback = StringHandler.filter(map.get("callback"));
			if (StringHandler.isEmpty(callback)) {
				return;
			}
			
			fragment.mContext.runOnUiThread(() -> {
				try {
					// The callback is stored under 10, the same number passed as the request code
					// below, pairing the stored callback with that request.
					mCustomWebView.mCaller.put(10, callback);
					// The page's optional "max" is converted by NumberHelper.getIntegerN and sent
					// to the gallery as the selection limit.
					selectImage(10, NumberHelper.getIntegerN(map.get("max")));
				} catch (Throwable e2) {
					Log.e(e2);
				}
			});
		} catch (Throwable e) {
			Log.e(e);
		}
	}

	/**
	 * 
	 * @desc 选取图片或拍照 
	 * @param requestCode
	 * @param max
	 */
	private void selectImage(final int requestCode,final int max) {
		try {
			// All three permissions are requested as one set; a denial shows a toast and opens
			// nothing.
			String[] permissions = new String[]{Manifest.permission.CAMERA,Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE};
			((BaseActivity) fragment.mContext).requestPermissions(requestCode, new OnPermissionsListener() {
				@Override
				public void onPermissionDenied() {
					showToast("请先给予授权");
				}
				@Override
				public void onPermissionGranted() {
					try {
						Intent intent = new Intent();
						intent.putExtra("config", MediaBundleBean.createImageBundle(max));
						intent.setClass(fragment.mContext, GallerySelectorActivity.class);
						// Started from the fragment, so the result comes back to the fragment
						// under the same requestCode.
						fragment.startActivityForResult(intent, requestCode);
					} catch (Throwable e) {
						Log.e(e);
					}
				}
			},permissions);
		} catch (Throwable e) {
			Log.e(e);
		}
	}

	@JavascriptInterface
	public void saveImage(String json) {
		Log.e("saveImage：" + json);
		try {
			// Uses request code 1001. The JSON is parsed only after permission is granted, and
			// imgUrl takes priority over imgBase64; if both are empty nothing happens.
			String[] permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE};
			((BaseActivity) fragment.mContext).requestPermissions(1001, new OnPermissionsListener() {
				@Override
				public void onPermissionDenied() {
					showToast("请先给予授权");
				}
				@Override
				public void onPermissionGranted() {
					try {
						Map<String, Object> map = WebViewHandler.convert(json);
						String imgUrl = (String) map.get("imgUrl");
						String imgBase64 = (String) map.get("imgBase64");
						if(!TextUtils.isEmpty(imgUrl)){
							saveImageByUrl(imgUrl);
						}else if(!TextUtils.isEmpty(imgBase64)){
							saveImageByBase64(imgBase64);
						}
					} catch (Throwable e) {
						Log.e(e);
					}
				}
			},permissions);
		} catch (Throwable e) {
			Log.e(e);
		}
	}


	@JavascriptInterface
	public void saveQRCode(String params) {
		Log.e("11111", "saveQRImage：" + params);
		try {
			Map map = WebViewHandler.convert(params);
			Log.e("11111", "saveQRCode data1 == " + map.toString());
			// Forwards the whole parsed map to the callback registered under TAG_QRCODE; if none
			// is registered the call does nothing.
			IGlobalCallback iGlobalCallback = CallbackManager.getInstance().getCallback(TAG_QRCODE);
			if (iGlobalCallback!=null){
				iGlobalCallback.executeCallback(map);
			}
		} catch (Exception e){
			e.printStackTrace();
		}
	}
	/**
	 * Key under which a CallbackManager listener must register to receive saveQRCode data.
	 */
	public static final String TAG_QRCODE = "qr_code";


	@JavascriptInterface
	public void changWeChat() {
		try {
			// Sends a WeChat login request with scope "snsapi_userinfo" and state
			// "wechat_storehome"; the SDK delivers the response outside this class.
			IWXAPI api = WXAPIFactory.createWXAPI(fragment.mContext, IntrepidApplication.WECHAT_ID_OLD, true);
			SendAuth.Req req = new SendAuth.Req();
			req.scope = "snsapi_userinfo";
			req.state = "wechat_storehome";
			api.sendReq(req);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	/**
	 * The file name comes from MediaHelper.getSignature of the source string, so saving the same
	 * data again reuses the name. The toast appears only when saveBitmap does not throw.
	 */
	private void saveImageByBase64(String imgBase64){
		Glide.with(fragment).asBitmap().load(imgBase64).into(new SimpleTarget<Bitmap>() {
			@Override
			public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
				String fileName = MediaHelper.getSignature(imgBase64);
				try {
					MediaHelper.saveBitmap(resource, fileName);
					showToast("已保存到手机相册");
				} catch (Throwable e) {
					Log.e(e);
				}
			}
		});
	}

	/**
	 * Same flow as saveImageByBase64, with the URL as both the Glide source and the name
	 * signature.
	 */
	private void saveImageByUrl(String imgUrl){
		Glide.with(fragment).asBitmap().load(imgUrl).into(new SimpleTarget<Bitmap>() {
			@Override
			public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
				String fileName = MediaHelper.getSignature(imgUrl);
				try {
					MediaHelper.saveBitmap(resource, fileName);
					showToast("已保存到手机相册");
				} catch (Throwable e) {
					Log.e(e);
				}
			}
		});
	}



}
