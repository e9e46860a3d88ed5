/*
 * Single-instance enum that shows one centred toast at a time with a custom layout. display turns
 * an Integer into a string resource and uses a CharSequence as is; anything else goes through
 * String.valueOf. On the main thread, build cancels the previous toast and inflates a new view,
 * and its text view then gets the message. Nothing is shown for an empty message.
 */
package com.pribevia.work.merchant.override.handler;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.helper.AppHelper;
import com.pribevia.work.merchant.override.helper.Log;
import com.pribevia.work.merchant.override.helper.ResourcesHelper;

public enum ToastHandler {
    builder;

    /**
     * The last toast built, kept so cancel and the next build can dismiss it.
     */
    private Toast mToast;
    private TextView tvTips;

    public <T> Toast display(T charSeq) {
        return display(charSeq, Toast.LENGTH_SHORT);
    }

    public <T> Toast displayY(T charSeq) {
        return display(charSeq, Toast.LENGTH_LONG);
    }

    public Toast cancel() {
        if (mToast != null) {
            mToast.cancel();
        }
        return mToast;
    }

    private <T> Toast display(T charSeq, int duration) {
        try {
            Runnable run = () -> {
                try {
                    CharSequence c;
                    if (charSeq instanceof Integer) {
                        c = ResourcesHelper.getString((Integer) charSeq);
                    } else if (charSeq instanceof CharSequence) {
                        c = (CharSequence) charSeq;
                    } else {
                        c = String.valueOf(charSeq);
                    }
                    if (!TextUtils.isEmpty(c)) {
                        mToast = build();
                        // tvTips was just set by build, so it belongs to this toast's layout.
                        tvTips.setText(c);
                        mToast.setDuration(duration);
                        mToast.setGravity(Gravity.CENTER, 0, 0);
                        mToast.show();
                    }
                } catch (Throwable e) {
                    Log.e(e);
                }
            };
            // Off the main thread, the toast is posted to the main looper to be shown there.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                new Handler(Looper.getMainLooper()).post(run);
            } else {
                run.run();
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        // When called off the main thread, this returns the previous toast or null, because the
        // new one is built later on the main looper.
        return mToast;
    }

    private Toast build() {
        // Cancelling first makes a new message replace the visible one at once instead of waiting
        // behind it.
        cancel();
        Application context = AppHelper.getApplication();
        mToast = new Toast(context);
        //创建View给Toast
        View layout = View.inflate(context, R.layout.toast_layout, null);
        mToast.setView(layout);
        //显示文本的TextView
        tvTips = layout.findViewById(R.id.toast_content);
        return mToast;
    }
}
