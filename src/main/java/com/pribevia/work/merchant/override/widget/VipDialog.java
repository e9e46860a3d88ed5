/*
 * Shows a dialog that cannot be cancelled by touch, with an image, a message and one confirm
 * button. ButterKnife.bind fills the view fields through the matching ViewBinder, and confirm
 * clicks reach onClick and then the stored callback. The instance show overloads set the message
 * and button texts, replace the callback and show the dialog. The static showDialog methods keep
 * one shared instance in mVipDialog. They reuse it when the requested Context is the same and
 * otherwise dismiss it and build a new one. dismissDialog clears it.
 */
package com.pribevia.work.merchant.override.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pribevia.work.merchant.IntrepidApplication;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.callback.DialogCallback;
import com.pribevia.work.merchant.override.helper.Log;

/**
 * @description: 权限对话框
 */
public class VipDialog extends Dialog {

    /**
     * Compared by reference in showDialog to decide whether the shared instance can be reused.
     */
    protected final Context mContext;

    ImageView iv_tips;

    TextView tv_tips;

    Button btn_confirm;

    private boolean mBackCancel;

    private DialogCallback mDialogCallback;

    /**
     * Holds the shared dialog, and so its Context, until dismissDialog or a showDialog call with a
     * different Context replaces it.
     */
    private static VipDialog mVipDialog;

    public VipDialog(Context context) {
        this(context, R.style.Dialog);
    }

    @SuppressWarnings("unused")
    public VipDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
        init(mContext);
    }

    @SuppressWarnings("unused")
    protected VipDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = context;
        init(mContext);
    }

    private void init(Context context) {
        View view = View.inflate(context, R.layout.dialog_vip_layout, null);
        setContentView(view);
        // Must run after setContentView, because binding looks the views up in the dialog's
        // window.
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (!mBackCancel && KeyEvent.KEYCODE_BACK == keyCode) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void onClick(View v) {
        try {
            if (v.getId() == R.id.btn_confirm) {
                if (null != mDialogCallback) {
                    // v has already matched btn_confirm, so the index is 0 unless that id equals
                    // btn_right's.
                    mDialogCallback.onClick(R.id.btn_right == v.getId() ? 1 : 0, v, this);
                }
            }
        } catch (Throwable e) {
            // Exceptions thrown by the callback are logged, not passed on.
            Log.e(e.toString());
        }
    }

    @SuppressWarnings("unused")
    public VipDialog setBackCancel(boolean backCancel) {
        this.mBackCancel = backCancel;
        return this;
    }

    public VipDialog show(DialogCallback dialogCallback) {
        setBackCancel(false);
        tv_tips.setText("开通账户有效期 可享用App所有功能");
        btn_confirm.setText("退出账户");
        mDialogCallback = dialogCallback;

        show();

        return this;
    }

    public VipDialog show(CharSequence message, DialogCallback dialogCallback) {
        setBackCancel(false);

        tv_tips.setText(getReplace(message));
        btn_confirm.setText("退出账户");
        mDialogCallback = dialogCallback;

        show();

        return this;
    }

    public VipDialog show(CharSequence message, CharSequence otherConfirm, DialogCallback dialogCallback) {
        setBackCancel(false);

        tv_tips.setText(getReplace(message));
        btn_confirm.setText(otherConfirm);
        mDialogCallback = dialogCallback;

        show();

        return this;
    }

    private String getReplace(CharSequence message) {
        // A null message becomes the text "null" through String.valueOf.
        String text = String.valueOf(message);
        // Turns each two-character backslash-n sequence into a real line break, so a message with
        // text a, backslash, n, b shows on two lines.
        text = text.replace("\\n", "\n");
        return text;
    }

    public static VipDialog showDialog(CharSequence message, DialogCallback dialogCallback) {
        return showDialog(message, "退出账户", dialogCallback);
    }

    public static VipDialog showDialog(CharSequence message, CharSequence otherConfirm, DialogCallback dialogCallback) {
        // Shows on the current top activity. If that is null, nothing is shown and the existing
        // shared instance, possibly null, is returned.
        return showDialog(IntrepidApplication.getTopActivity(), message, otherConfirm, dialogCallback);
    }

    public static VipDialog showDialog(Context context, CharSequence message, CharSequence otherConfirm, DialogCallback dialogCallback) {
        try {
            if (null != context) {
                // Same Context: the old dialog is only shown again, and its message, button text
                // and callback from the earlier call are kept.
                if (null != mVipDialog && context == mVipDialog.mContext) {
                    if (!mVipDialog.isShowing()) mVipDialog.show();
                } else {
                    // Any other Context first closes and clears the old instance, so at most one
                    // shared dialog exists at a time.
                    dismissDialog();
                    mVipDialog = new VipDialog(context).show(message, otherConfirm, dialogCallback);
                }
            }
        } catch (Throwable e) {
            Log.e(e.toString());
        }
        // Null if context was null and no instance existed, or if building the new dialog threw
        // after the old one was cleared.
        return mVipDialog;
    }

    public static VipDialog dismissDialog() {
        try {
            if (null != mVipDialog) {
                if (mVipDialog.isShowing()) mVipDialog.dismiss();
                // Cleared whether or not it was showing. The method therefore returns null unless
                // dismiss threw, in which case the old instance is returned.
                mVipDialog = null;
            }
        } catch (Throwable e) {
            Log.e(e.toString());
        }
        return mVipDialog;
    }
}
