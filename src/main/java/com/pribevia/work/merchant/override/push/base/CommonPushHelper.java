/*
 * Fetches the alias and label lists the server assigns to the logged-in account and registers them
 * with the push service through subclass hooks. matcherActivity first runs the parent's
 * matched-page handling, then queryPushTag posts id, pid and token. On a successful response both
 * lists are stripped of empty entries and handed to CollectionsHelper.verifyRegister with this
 * helper as RCallback. register and unregister map TYPE_ALIAS to bindAlias or unbindAlias and
 * TYPE_LABEL to subscribe or unsubscribe. Errors are logged and swallowed, so a failed query
 * registers nothing here.
 */
package com.pribevia.work.merchant.override.push.base;

import android.app.Activity;
import android.content.Context;

import com.lzy.okgo.OkGo;
import com.pribevia.work.merchant.IntrepidApplication;
import com.pribevia.work.merchant.override.api.RequestHelper;
import com.pribevia.work.merchant.override.api.ServerHelper;
import com.pribevia.work.merchant.override.api.bean.resp.PushTagRespBean;
import com.pribevia.work.merchant.override.api.bean.wrapper.PushTagDataBean;
import com.pribevia.work.merchant.override.callback.Callback;
import com.pribevia.work.merchant.override.handler.StringHandler;
import com.pribevia.work.merchant.override.helper.Log;
import com.pribevia.work.merchant.override.helper.StatusHandler;
import com.pribevia.work.merchant.override.push.callback.RCallback;
import com.pribevia.work.merchant.override.push.helper.CollectionsHelper;
import com.pribevia.work.merchant.override.push.helper.PushLocalHelper;

import java.util.Collections;
import java.util.List;

/**
 * PUSH TAG 处理 AND 点击上报 抽象父类
 * 
 */
@SuppressWarnings("unused")
public abstract class CommonPushHelper<T extends Activity> extends SimplePushHelper<CommonPushHelper> implements Constant, RCallback {
	
	/**
	 * Holds the outer helper as RCallback because inside the anonymous response callback below,
	 * this refers to that callback object instead.
	 */
	private final RCallback mRCallback = this;
	
	public abstract void subscribe(T activitySelector, String ... tags);
	public abstract void bindAlias(T activitySelector, String ... alias);
	public abstract void unsubscribe(T activitySelector, String ... tags);
	public abstract void unbindAlias(T activitySelector, String ... alias);
	
	@Override
	public void matcherActivity(Activity activity) {
		super.matcherActivity(activity);
		queryPushTag((T) activity);
	}
	
	@SuppressWarnings("unchecked")
	public void queryPushTag(final T activity) {
		try {
			// The request is tagged with the top activity, so OkGo can cancel it by that tag.
			final Activity context = IntrepidApplication.getTopActivity();
			final IntrepidApplication instance = IntrepidApplication.getInstance();
			RequestHelper.execute(OkGo.<PushTagRespBean>post(ServerHelper.buildServer("/Example_Api/ClientSide/PushTag.php"))
					.tag(context)
					.params("id", instance.getId())
					.params("pid", instance.getPid())
					.params("token", instance.getToken()),
					new Callback<PushTagRespBean, Throwable>() {
						@Override
						public void onSuccessful(PushTagRespBean respBean) {
							try {
								// Lists are read only when StatusHandler.statusCodeHandler returns
								// false for this response.
								if (!StatusHandler.statusCodeHandler(context, respBean)) {
									PushTagDataBean pushTagDataBean = respBean.data;
									
									if (pushTagDataBean != null) {
										List<String> aliases = pushTagDataBean.aliases;
										// verify removes empty strings from the response list in
										// place, so the array built below holds only non-empty
										// aliases. A null list becomes empty and is skipped.
										if (!verify(aliases).isEmpty()) {
											try {
												CollectionsHelper.verifyRegister(mRCallback, CommonPushHelper.TYPE_ALIAS, UNIQUE_ALIAS, activity, (String [])aliases.toArray(new String[aliases.size()]));
											} catch (Throwable err) {
												Log.e(err);
											}
										}
										List<String> labels = pushTagDataBean.labels;
										if (!verify(labels).isEmpty()) {
											// Labels are registered the same way. The finally
											// block stores a StringHandler.md5To16 hash of the
											// cleaned label list even when registration throws,
											// but nothing is stored when the cleaned list is null
											// or empty.
											try {
												/**
												 * 注册 tag
												 */
												CollectionsHelper.verifyRegister(mRCallback, CommonPushHelper.TYPE_LABEL, UNIQUE_LABEL, activity, (String [])labels.toArray(new String[labels.size()]));
											} catch (Throwable err) {
												Log.e(err);
											} finally {
												/**
												 * 更新 标签 hash值 16位
												 */
												PushLocalHelper.updateLabel(StringHandler.md5To16(StringHandler.string(labels)));
											}
										}
									}
								}
							} catch (Throwable throwable) {
								Log.e(throwable);
							}
						}
						@Override
						public void onFailure(Throwable throwable) {
							Log.e(throwable);
						}
						// Index i advances only when the entry is kept, because remove shifts
						// later entries down. Example: ["", "", "x"] removes at 0 twice, keeps "x"
						// and returns ["x"]; the response's own list is shortened.
						private List<String> verify(List<String> target) {
							if (target == null) {
								return Collections.emptyList();
							} else {
								for (int i=0; i < target.size(); ) {
									if (StringHandler.isEmpty(target.get(i))) {
										target.remove(i);
									} else {
										i++;
									}
								}
								return target;
							}
						}
					});
		} catch (Throwable err) {
			Log.e(err);
		}
	}
	
	@Override
	public void unregister(int type, Context context, String ... tags) {
		Log.e("Unregister", context.getClass().getSimpleName(), type, tags);
		// Type values other than TYPE_ALIAS and TYPE_LABEL fall through with no action, here and
		// in register.
		switch (type) {
			case TYPE_ALIAS:
				unbindAlias((T) context, tags);
				break;
			case TYPE_LABEL:
				unsubscribe((T) context, tags);
				break;
		}
	}
	
	@Override
	public void register(int type, Context context, String ... tags) {
		Log.e("Register", context.getClass().getSimpleName(), type, tags);
		switch (type) {
			case TYPE_ALIAS:
				bindAlias((T) context, tags);
				break;
			case TYPE_LABEL:
				subscribe((T) context, tags);
				break;
		}
	}
}
