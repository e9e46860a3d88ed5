/*
 * Callback that registers or unregisters string arguments under an int tag;
 * CollectionsHelper.verifyRegister drives it.
 */
package com.pribevia.work.merchant.override.push.callback;

import android.content.Context;

public interface RCallback {

    void register(int tag, Context context, String... args);

    void unregister(int tag, Context context, String... args);
}
