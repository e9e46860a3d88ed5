/*
 * Default IPushHelper behaviour keyed to the splash, login and index activities. checkPushTag
 * passes no rules, so checkRule falls back to those three classes. A matched login page clears the
 * stored id, pid and token, and a matched index page triggers a push click report.
 */
package com.pribevia.work.merchant.override.push.base;

import android.app.Activity;

import com.pribevia.work.merchant.index.IndexActivity;
import com.pribevia.work.merchant.login.LoginActivity;
import com.pribevia.work.merchant.override.helper.Log;
import com.pribevia.work.merchant.override.helper.SharedPrefsHelper;
import com.pribevia.work.merchant.splash.SplashActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

public class SimplePushHelper<H extends IPushHelper> extends IPushHelper {

	@Override
	@SuppressWarnings({"unchecked"})
	public Collection<Class> checkRule(final Class ... rules) {
		// A null or zero-length rules array selects the defaults; otherwise the given classes are
		// returned as a fixed-size list.
		Collection<Class> list = rules == null || rules.length <= 0
				? new ArrayList<Class>() {{
					add(SplashActivity.class);
					add(LoginActivity.class);
					add(IndexActivity.class);
				}}
				: Arrays.asList(rules);
		return list;
	}
	
	@Override
	@SuppressWarnings("unchecked")
	public void defeatActivity(Activity activity) {
		// 未匹配页面处理
		if (activity instanceof LoginActivity) {
			// With the default rules LoginActivity is always matched, so this branch runs only
			// when custom rules leave it out.
			SharedPrefsHelper.removeS("id", "pid", "token");
		}
	}
	
	@Override
	@SuppressWarnings("unchecked")
	public void matcherActivity(Activity activity) {
		try {
			// 匹配页面处理
			if (activity instanceof LoginActivity) {
				// 登录注销处理
				SharedPrefsHelper.removeS("id", "pid", "token");
			}
			// 点击上报
			feedbackReport(activity);
		} catch (Throwable err) {
			Log.e(err);
		}
	}
	
	@Override
	public boolean feedbackReport(Activity activity) {
		boolean reported = false;
		
		if (activity instanceof IndexActivity) {
			ReportHelper.pushReport(SharedPrefsHelper.getValue(Constant.UNIQUE_TOKEN));
			reported = true;
		}
		
		return reported;
	}
	
	@Override
	@SuppressWarnings("unchecked")
	public H checkPushTag(Activity activity) {
		return (H) super.verifyPushTag(activity);
	}
}
