/*
 * Worker variant adding an int-returning report call that takes a Context and arguments.
 */
package com.pribevia.work.merchant.override.push.callback;

import android.content.Context;

public interface PushReport extends Worker {

    int report(Context context, Object... args);
}
