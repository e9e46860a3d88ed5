/*
 * A message dialog with a title, tips text, and either a left/right button pair or a single middle
 * button, reporting taps to a DialogCallback. The constructor inflates and binds the layout and
 * records the tips view's own vertical padding. Each show variant sets texts, picks the visible
 * buttons and separator, stores the callback, adjusts the title and padding through
 * showTitleAndTips, then shows the dialog. Every variant resets back-cancel to false. Errors here
 * are not caught.
 */
package com.pribevia.work.merchant.override.widget;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.callback.DialogCallback;
import com.pribevia.work.merchant.override.helper.ResourcesHelper;
import com.pribevia.work.merchant.override.helper.ViewHelper;

public class MultipleDialog extends Dialog {

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.tv_tips)
    TextView tv_tips;

    @BindView(R.id.btn_left)
    Button btn_left;

    @BindView(R.id.btn_right)
    Button btn_right;

    @BindView(R.id.btn_middle)
    Button btn_middle;

    @BindView(R.id.viewLine)
    View viewLine;

    @BindView(R.id.view_two_line)
    View view_two_line;

    private boolean mBackCancel;

    /**
     * These baselines are captured once in init. showTitleAndTips adds to them rather than to the
     * current padding, so repeated show calls do not keep growing it.
     */
    private int mTipsPaddingTop;

    private int mTipsPaddingBottom;

    private DialogCallback mDialogCallback;

    public MultipleDialog(Context context) {
        this(context, R.style.Dialog);
    }

    public MultipleDialog(Context context, int themeResId) {
        super(context, themeResId);
        init(context);
    }

    protected MultipleDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init(context);
    }

    private void init(Context context) {
        View view = View.inflate(context, R.layout.dialog_multiple_layout, null);
        setContentView(view);
        ButterKnife.bind(this);
        mTipsPaddingTop = tv_tips.getPaddingTop();
        mTipsPaddingBottom = tv_tips.getPaddingBottom();
        // A touch outside dismisses the dialog, while the back key is still held by onKeyDown as
        // long as mBackCancel is false.
        setCanceledOnTouchOutside(true);
        setCancelable(true);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (!mBackCancel && KeyEvent.KEYCODE_BACK == keyCode) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.btn_left, R.id.btn_right,R.id.btn_middle})
    public void onClick(View view) {
        int id = view.getId();
        if ((id == R.id.btn_left || id == R.id.btn_right || id==R.id.btn_middle) && mDialogCallback != null) {
            // Only the right button reports 1. Left and middle both report 0, so a callback for a
            // middle-only dialog receives 0.
            mDialogCallback.onClick(R.id.btn_right == view.getId() ? 1 : 0, view, this);
        }
    }

    public MultipleDialog setBackCancel(boolean backCancel) {
        mBackCancel = backCancel;
        return this;
    }

    public MultipleDialog showDialog(DialogCallback dialogCallback, CharSequence tips, CharSequence leftText, CharSequence rightText) {
        // Passes a null title, so showTitleAndTips decides the title's visibility and padding from
        // null.
        return showDialog(null, tips, leftText, rightText, dialogCallback);
    }

    public MultipleDialog showDialog(CharSequence title, CharSequence tips, CharSequence leftText, CharSequence rightText, DialogCallback dialogCallback) {
        setBackCancel(false);
        tv_title.setText(title);
        tv_tips.setText(tips);
        btn_left.setText(leftText);
        btn_right.setText(rightText);
        // All four visibilities are set on every call because the same instance may have been
        // shown before in middle-only mode.
        btn_left.setVisibility(View.VISIBLE);
        view_two_line.setVisibility(View.VISIBLE);
        btn_right.setVisibility(View.VISIBLE);
        btn_middle.setVisibility(View.GONE);
        mDialogCallback = dialogCallback;
        showTitleAndTips(title);
        show();
        return this;
    }

    /*****只显示中间按钮*****/
    public MultipleDialog showDialog(CharSequence title, CharSequence tips, CharSequence leftText,  DialogCallback dialogCallback) {
        setBackCancel(false);
        tv_title.setText(title);
        tv_tips.setText(tips);
        /***隐藏取消、确认按钮***/
        btn_left.setVisibility(View.GONE);
        view_two_line.setVisibility(View.GONE);
        btn_right.setVisibility(View.GONE);
        /******显示按钮********/
        btn_middle.setText(leftText);
        btn_middle.setVisibility(View.VISIBLE);
        mDialogCallback = dialogCallback;
        showTitleAndTips(title);
        show();
        return this;
    }

    /*****只显示中间按钮，提示带图标*****/
    public <T> MultipleDialog showImageDialog(T image, int padding, CharSequence tips, CharSequence leftText,  DialogCallback dialogCallback) {
        setBackCancel(false);
        tv_tips.setText(tips);
        /***隐藏取消、确认按钮***/
        btn_left.setVisibility(View.GONE);
        view_two_line.setVisibility(View.GONE);
        btn_right.setVisibility(View.GONE);
        /******显示按钮********/
        btn_middle.setText(leftText);
        btn_middle.setVisibility(View.VISIBLE);
        mDialogCallback = dialogCallback;
        // Tips, not a title, decides the title's visibility and the extra padding here. The title
        // is then hidden regardless, so the 10dp is added only when tips alone would have hidden
        // it.
        showTitleAndTips(tips);
        ViewHelper.setVisibility(tv_title, false);
        ViewHelper.setDrawable(tv_tips, image, 2/*top*/);
        // This is the gap in pixels between the image and the text.
        tv_tips.setCompoundDrawablePadding(padding);
        show();
        return this;
    }

    private <T> void showTitleAndTips(T title){
        // The padding is set from the tips' original padding, adding 10dp top and bottom only when
        // the title is hidden.
        int padding = 0;
        if (ViewHelper.setVisibility(tv_title, title) != View.VISIBLE) { //隐藏标题，tips距离上下各10dp
            padding = (int) ResourcesHelper.getDimension(R.dimen.dp_10);
        }
        // With an original top padding of 12px and dp_10 resolving to 30px, a hidden title gives a
        // top of 42px, while a visible one keeps 12px; left and right stay as currently set.
        tv_tips.setPadding(tv_tips.getPaddingLeft(), mTipsPaddingTop + padding, tv_tips.getPaddingRight(), mTipsPaddingBottom + padding);
    }
}
