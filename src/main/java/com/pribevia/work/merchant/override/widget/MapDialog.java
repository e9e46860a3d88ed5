/*
 * A dialog that hosts a WebView beside a text row and two buttons, reporting button taps to a
 * DialogCallback. The constructor inflates the layout and binds the views. tips fills the text
 * row, while showDialog sets the button labels, stores the callback and shows the dialog. The back
 * key first walks back through the WebView's history and is then swallowed unless back-cancel is
 * enabled. Errors inside these calls are logged, not thrown.
 */
package com.pribevia.work.merchant.override.widget;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.callback.DialogCallback;
import com.pribevia.work.merchant.override.helper.Log;
import com.pribevia.work.merchant.override.helper.ViewHelper;

public class MapDialog extends Dialog {

    @BindView(R.id.wv_container)
    WebView wv_container;

    @BindView(R.id.other_container)
    View other_container;

    @BindView(R.id.tv_left)
    TextView tv_left;

    @BindView(R.id.tv_right)
    TextView tv_right;

    @BindView(R.id.btn_left)
    Button btn_left;

    @BindView(R.id.btn_right)
    Button btn_right;

    /**
     * Decides whether back reaches Dialog's default handling once the WebView has no history left.
     * showDialog resets it to false, so setBackCancel(true) takes effect only when called after
     * showDialog.
     */
    private boolean mBackCancel;

    private DialogCallback mDialogCallback;

    public MapDialog(Context context) {
        this(context, R.style.Dialog);
    }

    public MapDialog(Context context, int themeResId) {
        super(context, themeResId);
        init(context);
    }

    public MapDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init(context);
    }

    /**
     * If inflating or binding throws, the error is only logged and the bound fields stay null;
     * later calls cope only through their own null checks or try blocks.
     */
    private void init(Context context) {
        try {
            View view = View.inflate(context, R.layout.dialog_map_layout, null);
            setContentView(view);
            ButterKnife.bind(this);
            setCanceledOnTouchOutside(false);
            setCancelable(false);
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            try {
                if (wv_container != null && wv_container.canGoBack()) {
                    wv_container.goBack();
                    return true;
                } else if (!mBackCancel) { //不可点击取消，直接消费按键
                    return true;
                }
            } catch (Throwable e) {
                Log.e(e);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.btn_left, R.id.btn_right})
    public void onClick(View view) {
        try {
            int id = view.getId();
            if ((id == R.id.btn_left || id == R.id.btn_right) && mDialogCallback != null) {
                // The right button maps to 1 and the left to 0, and the dialog itself is passed
                // along with the tapped view.
                mDialogCallback.onClick(R.id.btn_right == view.getId() ? 1 : 0, view, this);
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * Returns the bound WebView for loading content; it is null if init failed.
     */
    public WebView getWebView() {
        return wv_container;
    }

    public MapDialog setBackCancel(boolean backCancel) {
        mBackCancel = backCancel;
        return this;
    }

    /**
     * Title goes to tv_left and tips to tv_right, and tips alone decides other_container's
     * visibility.
     */
    public MapDialog tips(CharSequence title, CharSequence tips) {
        try {
            tv_left.setText(title);
            tv_right.setText(tips);
            //有数据显示提示tips，否则隐藏
            ViewHelper.setVisibility(other_container, tips);
        } catch (Throwable e) {
            Log.e(e);
        }
        return this;
    }

    public MapDialog showDialog(DialogCallback dialogCallback, CharSequence leftText, CharSequence rightText) {
        try {
            setBackCancel(false);
            btn_left.setText(leftText);
            btn_right.setText(rightText);
            mDialogCallback = dialogCallback;
            show();
        } catch (Throwable e) {
            Log.e(e);
        }
        return this;
    }

    public MapDialog background(@DrawableRes int id) {
        try {
            Window window = getWindow();
            // When getWindow returns null the background is left unchanged.
            if (window != null) {
                window.setBackgroundDrawableResource(id);
            }
        } catch (Throwable t) {
            Log.e(t);
        }
        return this;
    }

    public MapDialog background(Drawable drawable) {
        try {
            Window window = getWindow();
            if (window != null) {
                window.setBackgroundDrawable(drawable);
            }
        } catch (Throwable t) {
            Log.e(t);
        }
        return this;
    }
}
