/*
 * Serializable hook that receives an activity result as a request code, a result code and an
 * Intent.
 */
package com.pribevia.work.merchant.override.callback;

import android.content.Intent;

import java.io.Serializable;

public interface RTCallback extends Serializable
{
    void onActivityResult(final int requestCode, final int resultCode, final Intent data);
}
