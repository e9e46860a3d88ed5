/*
 * Generic contract over an Activity type that lists rule classes and checks, matches or unmatches
 * individual instances.
 */
package com.pribevia.work.merchant.override.push.callback;

import android.app.Activity;

import java.util.Collection;

public interface IHelper<H extends IHelper, T extends Activity> {

    Collection<Class<T>> initRules();

    H checkRule(T target);

    void matchRule(T target);

    void unmatchRule(T target);
}
