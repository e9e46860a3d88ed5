/*
 * Abstract base whose verifyPushTag sorts an activity by its exact class. checkRule supplies the
 * allowed classes, then matcherActivity or defeatActivity runs.
 */
package com.pribevia.work.merchant.override.push.base;

import android.app.Activity;

import com.pribevia.work.merchant.override.helper.Log;

import java.util.Collection;

/**
 * PushHelper主管
 *
 */
public abstract class IPushHelper<H extends IPushHelper, T extends Activity> {
	
	/**
	 * Confirm Activity Rule
	 *
	 * @param rules
	 * @return
	 */
	public abstract Collection<Class<T>> checkRule(Class<T> ... rules);
	
	/**
	 * Matcher Activity Operate
	 *
	 * @param activity
	 */
	public abstract void matcherActivity(T activity);
	
	/**
	 * Defeat Activity Operate
	 *
	 * @param activity
	 */
	public abstract void defeatActivity(T activity);
	
	/**
	 * feedbackReport
	 *
	 * @param activity
	 * @return
	 */
	public abstract boolean feedbackReport(T activity);
	
	@SuppressWarnings("unchecked")
	protected H verifyPushTag(T activity, Class<T> ... rules) {
		// A null activity skips both handlers; the helper is still returned for chaining.
		if (activity != null) {
			try {
				Collection<Class<T>> classSet = checkRule(rules);
				
				// contains compares exact classes, so a subclass of a listed activity counts as
				// unmatched.
				if (classSet.contains(activity.getClass())) {
					matcherActivity(activity);
				} else {
					defeatActivity(activity);
				}
			} catch (Exception err) {
				Log.e(err);
			}
		}
		return (H) this;
	}
	
	public abstract H checkPushTag(T activity);
}
