/*
 * Shows a dialog that cannot be cancelled by touch, with a title, a message and either two side
 * buttons or one middle button. init inflates the layout, finds the views and routes the three
 * button clicks to onClick, which forwards them to whatever DialogCallback the last showDialog
 * call stored. Each showDialog overload sets texts and visibilities, replaces the callback and
 * calls show(). It also resets mBackCancel to false, so setBackCancel(true) only takes effect if
 * called after showDialog. The Context given to the constructor is kept as a view tag so
 * getOriginContext can hand it back.
 */
package com.pribevia.work.merchant.override.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.callback.DialogCallback;
import com.pribevia.work.merchant.override.helper.Log;

/**
 * @description: 隐私政策Dialog
 */
public class UsePolicyDialog extends Dialog implements View.OnClickListener {

    TextView tv_title;

    TextView tv_tips;

    Button btn_left;

    Button btn_middle;

    Button btn_right;

    /**
     * Divider next to the side buttons, hidden together with them in the single-button layout.
     */
    View viewLine;

    View view_two_line;

    /**
     * False by default, so the back key is swallowed until setBackCancel(true) is called.
     */
    private boolean mBackCancel;

    /**
     * Replaced on every showDialog call; while it is null, button clicks do nothing.
     */
    private DialogCallback mDialogCallback;

    public UsePolicyDialog(Context context) {
        this(context, R.style.UsePolicyDialog);
    }

    @SuppressWarnings("unused")
    public UsePolicyDialog(Context context, int themeResId) {
        super(context, themeResId);
        init(context);
    }

    @SuppressWarnings("unused")
    protected UsePolicyDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init(context);
    }

    private void init(final Context context) {
        View view = View.inflate(context, R.layout.dialog_use_policy_layout, null);
        setContentView(view);

        tv_title = (TextView) view.findViewById(R.id.tv_title);
        tv_tips = (TextView) view.findViewById(R.id.tv_tips);
        btn_left = (Button) view.findViewById(R.id.btn_left);
        btn_right = (Button) view.findViewById(R.id.btn_right);
        btn_middle = (Button) view.findViewById(R.id.btn_middle);
        viewLine = (View) view.findViewById(R.id.view_line);
        view_two_line = (View) view.findViewById(R.id.view_two_line);
        // Keeps the constructor Context under the btn_right key, because getContext() can return a
        // theme wrapper rather than the Context that was passed in.
        btn_right.setTag(R.id.btn_right, context);

        btn_left.setOnClickListener(this);
        btn_right.setOnClickListener(this);
        btn_middle.setOnClickListener(this);

        // Neither an outside touch nor the cancel path closes the dialog; the back key is handled
        // separately in onKeyDown.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back press so the dialog stays open; in every other case the
        // default Dialog handling runs.
        if (!mBackCancel && KeyEvent.KEYCODE_BACK == keyCode) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_left ||
                v.getId() == R.id.btn_right ||
                v.getId() == R.id.btn_middle) {
            if (null != mDialogCallback) {
                // Only the right button maps to 1; left and middle both map to 0, so the callback
                // must check the view id to tell those two apart.
                mDialogCallback.onClick(R.id.btn_right == v.getId() ? 1 : 0, v, this);
            }
        }
    }

    @SuppressWarnings("unused")
    public Context getOriginContext() {
        try {
            // If nothing is stored under this key, or the stored object is not a Context, the
            // method falls back to getContext().
            Object tag = btn_right.getTag(R.id.btn_right);
            if (tag instanceof Context) {
                return (Context) tag;
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return getContext();
    }

    /**
     * Errors from the window are logged, not thrown, and the dialog is returned for chaining
     * either way.
     */
    public UsePolicyDialog setType(int type) {
        try {
            Window window = getWindow();
            if (null != window) window.setType(type);
        } catch (Throwable e) {
            Log.e(e);
        }
        return this;
    }

    @SuppressWarnings("unused")
    public UsePolicyDialog setBackCancel(boolean backCancel) {
        this.mBackCancel = backCancel;
        return this;
    }

    /**
     * Passes null as the right-button text and shows the two-button layout, so useExit goes on the
     * left button and no right-button text is set.
     */
    public UsePolicyDialog showDialog(DialogCallback dialogCallback, CharSequence title, CharSequence message, CharSequence useExit) {
        return showDialog(title, message, useExit, null, dialogCallback);
    }

    /**
     * 显示双button对话框
     */
    public UsePolicyDialog showDialog(CharSequence title, CharSequence message, CharSequence useExit, CharSequence otherConfirm, DialogCallback dialogCallback) {
        setBackCancel(false);

        tv_title.setText(title);
        tv_tips.setText(message);
        btn_left.setText(useExit);
        // When called through the four-argument overload, otherConfirm is null here.
        btn_right.setText(otherConfirm);
        viewLine.setVisibility(View.VISIBLE);
        btn_left.setVisibility(View.VISIBLE);
        view_two_line.setVisibility(View.VISIBLE);
        btn_right.setVisibility(View.VISIBLE);
        // Hides the middle button, which the single-button overload may have left visible on a
        // reused instance.
        btn_middle.setVisibility(View.GONE);

        mDialogCallback = dialogCallback;

        show();

        return this;
    }

    /**
     * Single-button variant: hides both side buttons and their divider lines and shows only the
     * middle one. The two-button overload shows them again, so this instance can be reused.
     */
    public UsePolicyDialog showDialog(CharSequence title, CharSequence message, CharSequence middleBtn, DialogCallback dialogCallback) {
        // Like the two-button overload, this resets back-key cancelling on every call.
        setBackCancel(false);
        tv_title.setText(title);
        tv_tips.setText(message);
        viewLine.setVisibility(View.GONE);
        btn_left.setVisibility(View.GONE);
        view_two_line.setVisibility(View.GONE);
        btn_right.setVisibility(View.GONE);
        btn_middle.setText(middleBtn);
        btn_middle.setVisibility(View.VISIBLE);
        mDialogCallback = dialogCallback;
        show();
        return this;
    }
}
