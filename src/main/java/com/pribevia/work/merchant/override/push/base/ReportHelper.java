/*
 * Sends a click report for a push to the server and lets the response steer navigation. pushReport
 * posts id, pid and token plus ptoken after StringHandler.defVal. SimplePushHelper.feedbackReport
 * supplies the stored UNIQUE_TOKEN value.
 */
package com.pribevia.work.merchant.override.push.base;

import android.app.Activity;

import com.lzy.okgo.OkGo;
import com.pribevia.work.merchant.IntrepidApplication;
import com.pribevia.work.merchant.override.api.RequestHelper;
import com.pribevia.work.merchant.override.api.ServerHelper;
import com.pribevia.work.merchant.override.api.bean.resp.ReportRespBean;
import com.pribevia.work.merchant.override.callback.Callback;
import com.pribevia.work.merchant.override.handler.StringHandler;
import com.pribevia.work.merchant.override.helper.DispatchPage;
import com.pribevia.work.merchant.override.helper.Log;
import com.pribevia.work.merchant.override.helper.StatusHandler;

/**
 * Feedback Report
 *
 */
public final class ReportHelper {
	
	private ReportHelper() {}
	
	public static void pushReport(final String ptoken) {
		try {
			final Activity context = IntrepidApplication.getTopActivity();
			final IntrepidApplication instance = IntrepidApplication.getInstance();
			// Request-building errors are caught below and logged, so the caller never sees an
			// exception.
			RequestHelper.execute(OkGo.<ReportRespBean>post(ServerHelper.buildServer("/Example_Api/ClientSide/PushReport.php"))
					.tag(context)
					.params("id", instance.getId())
					.params("pid", instance.getPid())
					.params("token", instance.getToken())
					.params("ptoken", StringHandler.defVal(ptoken)),
					new Callback<ReportRespBean, Throwable>() {
						@Override
						public void onSuccessful(ReportRespBean respBean) {
							try {
								// Only when StatusHandler.statusCodeHandler returns false is the
								// response data passed to DispatchPage.dispatchPage, along with
								// this class's simple name.
								if (!StatusHandler.statusCodeHandler(context, respBean)) {
									DispatchPage.dispatchPage(context, respBean.data, ReportHelper.class.getSimpleName());
								}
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
