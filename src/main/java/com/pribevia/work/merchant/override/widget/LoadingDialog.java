/*
 * Shows a non-cancelable progress dialog with one tips text and closes it again. The static
 * showDialog builds it on the current top activity through the nested Builder, and getContent
 * derives the text from its first argument. dismissDialog closes the returned instance. Failures
 * are logged, not thrown, so callers get a dialog or null.
 */
package com.pribevia.work.merchant.override.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;

import com.pribevia.work.merchant.IntrepidApplication;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.helper.Log;
import com.pribevia.work.merchant.override.helper.ResourcesHelper;

public class LoadingDialog extends Dialog {

    public LoadingDialog(@NonNull Context context) {
        this(context, R.style.dialog);
    }

    public LoadingDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    /**
     * Looks up tv_tips in the current content view, so this works only after create has set the
     * layout; before that the failure is just logged.
     */
    public <T> LoadingDialog setMessage(T... content) {
        try {
            TextView messageView = findViewById(R.id.tv_tips);
            messageView.setText(getContent(content));
        } catch (Throwable e) {
            Log.e(e);
        }
        return this;
    }

    /**
     * With no top activity the build fails inside the try and null is returned, which
     * dismissDialog accepts.
     */
    public static <T> LoadingDialog showDialog(T... content) {
        LoadingDialog loadingDialog = null;
        try {
            Context context = IntrepidApplication.getTopActivity();
            loadingDialog = new LoadingDialog.Builder(context)
                    .setMessage(getContent(content))
                    .setCancelable(false)
                    .create();
            loadingDialog.show();
        } catch (Throwable e) {
            Log.e(e);
        }
        return loadingDialog;
    }

    /**
     * Null-safe; returns its argument unchanged.
     */
    public static LoadingDialog dismissDialog(LoadingDialog loadingDialog) {
        try {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return loadingDialog;
    }

    /**
     * Only the first argument counts. An Integer is read as a string resource id and a
     * CharSequence is used as is. Anything else, an empty or null array, or a failed lookup falls
     * back to the loading string. For example, showDialog("Saving", 5) shows Saving, while
     * showDialog(5L) shows the default because a Long is not an Integer.
     */
    private static <T> CharSequence getContent(T... content) {
        try {
            if (content != null && content.length > 0) {
                T t = content[0];
                if (t instanceof Integer) {
                    return ResourcesHelper.getString((Integer) t);
                } else if (t instanceof CharSequence) {
                    return (CharSequence) t;
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }

        return ResourcesHelper.getString(R.string.loading);
    }


    public static class Builder {

        private final Context mContext;
        private CharSequence mMessage;
        private boolean mCancelable;
        private boolean mCancelOutside;
        private boolean mShowMessage = true;

        public Builder(@NonNull Context context) {
            mContext = context;
        }

        public Builder setMessage(@Nullable CharSequence message) {
            mMessage = message;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            mCancelable = cancelable;
            return this;
        }

        public Builder setCancelOutside(boolean cancelOutside) {
            mCancelOutside = cancelOutside;
            return this;
        }

        public LoadingDialog create() {
            View root = LayoutInflater.from(mContext).inflate(R.layout.dialog_loading, null);

            TextView messageView = root.findViewById(R.id.tv_tips);
            // When mShowMessage is false the tips view is GONE and takes no space; a null message
            // just leaves it empty.
            if (mShowMessage) {
                messageView.setText(mMessage);
            } else {
                messageView.setVisibility(View.GONE);
            }

            LoadingDialog loadingDialog = new LoadingDialog(mContext, R.style.dialog);
            loadingDialog.setContentView(root);
            loadingDialog.setCancelable(mCancelable);
            loadingDialog.setCanceledOnTouchOutside(mCancelOutside);

            return loadingDialog;
        }

    }
}
