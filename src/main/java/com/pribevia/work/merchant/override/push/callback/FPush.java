/*
 * Worker variant adding an int-returning lookup that takes a Context and arguments.
 */
package com.pribevia.work.merchant.override.push.callback;

import android.content.Context;

public interface FPush extends Worker {

    int findPushTag(Context context, Object... args);
}
