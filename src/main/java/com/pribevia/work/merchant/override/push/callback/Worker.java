/*
 * Serializable unit of work run against an Activity with arbitrary arguments, returning an int.
 */
package com.pribevia.work.merchant.override.push.callback;

import android.app.Activity;

import java.io.Serializable;

public interface Worker extends Serializable {

    int worker(Activity activity, Object... args);
}
