/*
 * Builds a fixed, non-cancelable refund dialog with a title, a labelled text field with a live
 * "typed/max" counter, a list area and two buttons. Callers set the field with other(), then call
 * showDialog, which fills in the texts, stores the DialogCallback and shows the dialog; a button
 * press calls the callback with index 0 for left or 1 for right. Most calls catch and log any
 * Throwable, so a failing step leaves the dialog partly set up but still returns it.
 */
package com.pribevia.work.merchant.override.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.callback.DialogCallback;
import com.pribevia.work.merchant.override.helper.Log;

public class RefundDialog extends Dialog {
    TextView tv_title;
    TextView tv_other;
    EditText et_other;
    TextView tv_number;
    Button btn_left;
    Button btn_right;
    RecyclerView rv_container;
    /**
     * When false, the back key is consumed and the dialog stays open.
     */
    private boolean mBackCancel;
    private DialogCallback mDialogCallback;
    /**
     * Maximum length shown after the slash in the counter; other() replaces it.
     */
    private int number = 20;

    public RefundDialog(Context context) {
        this(context, R.style.Dialog);
    }

    public RefundDialog(Context context, int themeResId) {
        super(context, themeResId);
        init(context);
    }

    protected RefundDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init(context);
    }

    private void init(Context context) {
        try {
            View view = View.inflate(context, R.layout.dialog_refund_layout, null);
            // The content view must be set before ButterKnife.bind, because binding looks the
            // views up in this dialog.
            setContentView(view);
            ButterKnife.bind(this);
            setCanceledOnTouchOutside(false);
            setCancelable(false);
            et_other.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    try {
                        // Counter text is current length over number; for example, 5 characters
                        // with number 20 shows "5/20".
                        tv_number.setText(String.format("%s/%s", s == null ? 0 : s.length(), number));
                    } catch (Throwable throwable) {
                        Log.e(throwable);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        } catch (Throwable throwable) {
            Log.e(throwable);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        try {
            if (!mBackCancel && KeyEvent.KEYCODE_BACK == keyCode) {
                // Returning true consumes the back press so super never sees it and the dialog is
                // not dismissed.
                return true;
            }
        } catch (Throwable throwable) {
            Log.e(throwable);
        }
        return super.onKeyDown(keyCode, event);
    }

    public void onClick(View view) {
        try {
            switch (view.getId()) {
                case R.id.btn_left:
                case R.id.btn_right:
                    // Both buttons use the same callback; for example, a press on btn_right passes
                    // 1, the pressed view and this dialog.
                    if (mDialogCallback != null) mDialogCallback.onClick(R.id.btn_right == view.getId() ? 1 : 0, view, this);
                    break;
            }
        } catch (Throwable throwable) {
            Log.e(throwable);
        }
    }

    public RefundDialog setBackCancel(boolean mBackCancel) {
        this.mBackCancel = mBackCancel;
        return this;
    }

    public RecyclerView getRecycler() {
        return rv_container;
    }

    public String getValue() {
        // Gives "" when the field was not bound, otherwise the current text as a String.
        return String.valueOf(et_other == null ? "" : et_other.getText());
    }

    public RefundDialog other(CharSequence other, CharSequence hint, int maxLength) {
        try {
            et_other.setHint(hint);
            tv_other.setText(other);
            Editable editable = et_other.getText();
            // number is assigned inside the filter call, so later keystrokes show the new maximum
            // in the counter.
            et_other.setFilters(new InputFilter[]{new InputFilter.LengthFilter(this.number = maxLength)});
            // Refreshes the counter at once with the text already entered, since the watcher only
            // runs on later changes.
            tv_number.setText(String.format("%s/%s", editable == null ? 0 : editable.length(), maxLength));
        } catch (Throwable throwable) {
            Log.e(throwable);
        }
        return this;
    }

    public RefundDialog showDialog(DialogCallback dialogCallback, CharSequence title, CharSequence left, CharSequence right) {
        try {
            // Each show turns back-key dismissal off; setBackCancel(true) must be called after
            // showDialog to allow it.
            setBackCancel(false);
            btn_left.setText(left);
            tv_title.setText(title);
            btn_right.setText(right);
            mDialogCallback = dialogCallback;
            show();
        } catch (Throwable throwable) {
            Log.e(throwable);
        }
        return this;
    }
}
