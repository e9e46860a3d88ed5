/*
 * A modal dialog with a title, then either a tips text or a caller-filled RecyclerView, then
 * either a left/right button pair or one middle button. Construction inflates the layout, binds
 * the views with Butter Knife and records the original vertical padding of the tips. Each
 * showDialog overload fills the views, stores the DialogCallback, adjusts the tips padding through
 * showTitleAndTips and calls show. Button clicks reach onClick from the binder and are passed on
 * to the stored callback. Neither an outside touch nor, by default, the back key cancels the
 * dialog.
 */
package com.pribevia.work.merchant.override.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.callback.DialogCallback;
import com.pribevia.work.merchant.override.callback.ICallback;
import com.pribevia.work.merchant.override.helper.ResourcesHelper;
import com.pribevia.work.merchant.override.helper.ViewHelper;

public class MultipleRowDialog extends Dialog {

    TextView tv_title;
    TextView tv_tips;
    RecyclerView rv_container;
    Button btn_left;
    Button btn_right;
    Button btn_middle;
    View viewLine;
    View view_two_line;

    /**
     * While false, onKeyDown swallows the back key. Every showDialog resets it to false, so
     * setBackCancel(true) only takes effect when called after showDialog, for example chained on
     * its return value.
     */
    private boolean mBackCancel;
    /**
     * Read once in init, before any extra padding is added, so showTitleAndTips always starts from
     * the layout's own values.
     */
    private int mTipsPaddingTop;
    private int mTipsPaddingBottom;
    /**
     * Replaced by each showDialog call; while null, button clicks do nothing.
     */
    private DialogCallback mDialogCallback;

    public MultipleRowDialog(Context context) {
        this(context, R.style.Dialog);
    }

    public MultipleRowDialog(Context context, int themeResId) {
        super(context, themeResId);
        init(context);
    }

    protected MultipleRowDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init(context);
    }

    private void init(Context context) {
        setContentView(View.inflate(context, R.layout.dialog_multiple_row_layout, null));
        // Must run after setContentView because it looks up views inside the dialog's content; the
        // padding reads below need tv_tips to be bound already.
        ButterKnife.bind(this);
        mTipsPaddingTop = tv_tips.getPaddingTop();
        mTipsPaddingBottom = tv_tips.getPaddingBottom();
        setCanceledOnTouchOutside(false);
        setCancelable(false); //阻止弹出框被取消
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (!mBackCancel && KeyEvent.KEYCODE_BACK == keyCode) {
            // Returning true consumes the back key and the dialog stays open; other keys, and back
            // when mBackCancel is set, get the default handling.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_left: // 取消
            case R.id.btn_middle:
            case R.id.btn_right: // 确定
                if (null != mDialogCallback) {
                    // The right button reports 1 and the left and middle buttons both report 0, so
                    // a single-button dialog always reports 0; the dialog itself is passed along
                    // with the view.
                    mDialogCallback.onClick(R.id.btn_right == view.getId() ? 1 : 0, view, this);
                }
                break;
            default:
                break;
        }
    }

    public MultipleRowDialog setBackCancel(boolean backCancel) {
        mBackCancel = backCancel;
        return this;
    }

    /**
     * 确定，取消
     */
    public MultipleRowDialog showDialog(DialogCallback dialogCallback, CharSequence tips, CharSequence leftText, CharSequence rightText) {
        // Delegates with a null title, which showTitleAndTips then uses to decide the title's
        // visibility and the tips padding.
        return showDialog(null, tips, leftText, rightText, dialogCallback);
    }

    /**
     * 确定，取消
     */
    public MultipleRowDialog showDialog(CharSequence title, CharSequence tips, CharSequence leftText, CharSequence rightText, DialogCallback dialogCallback) {
        setBackCancel(false);
        tv_title.setText(title);
        tv_tips.setText(tips);
        tv_tips.setVisibility(View.VISIBLE);
        btn_left.setText(leftText);
        btn_right.setText(rightText);
        btn_left.setVisibility(View.VISIBLE);
        view_two_line.setVisibility(View.VISIBLE);
        btn_right.setVisibility(View.VISIBLE);
        // Hidden so that an instance last shown in single-button style shows only the pair again.
        btn_middle.setVisibility(View.GONE);
        mDialogCallback = dialogCallback;
        showTitleAndTips(title);
        show();
        return this;
    }

    /**
     * 确定
     */
    public MultipleRowDialog showDialog(CharSequence title, CharSequence tips, CharSequence middleText, DialogCallback dialogCallback) {
        setBackCancel(false);
        tv_title.setText(title);
        tv_tips.setText(tips);
        tv_tips.setVisibility(View.VISIBLE);
        // Hiding the pair and showing the middle button is undone by the two-button overload, so
        // one instance can be reused across both styles.
        btn_left.setVisibility(View.GONE);
        view_two_line.setVisibility(View.GONE);
        btn_right.setVisibility(View.GONE);
        btn_middle.setText(middleText);
        btn_middle.setVisibility(View.VISIBLE);
        mDialogCallback = dialogCallback;
        showTitleAndTips(title);
        show();
        return this;
    }

    /**
     * 确定
     */
    public MultipleRowDialog showDialog(CharSequence title, ICallback<RecyclerView> iCallback, CharSequence middleText, DialogCallback dialogCallback) {
        setBackCancel(false);
        tv_title.setText(title);
        tv_tips.setVisibility(View.GONE);
        // The caller sets up the list here, synchronously and before show; iCallback must not be
        // null because it is dereferenced without a check.
        iCallback.callback(rv_container);
        btn_left.setVisibility(View.GONE);
        view_two_line.setVisibility(View.GONE);
        btn_right.setVisibility(View.GONE);
        btn_middle.setText(middleText);
        btn_middle.setVisibility(View.VISIBLE);
        mDialogCallback = dialogCallback;
        // The tips padding is still adjusted here even though this overload hides the tips.
        showTitleAndTips(title);
        show();
        return this;
    }

    /**
     * When the title is not visible, the tips get 10dp more padding top and bottom to make up the
     * space. The padding is set from the tips' original padding, so repeated calls do not add up.
     */
    private void showTitleAndTips(CharSequence title) {
        int padding = 0;
        if (ViewHelper.setVisibility(tv_title, title) != View.VISIBLE) {
            // Example: if the tips padding in the layout is 8px at the top and dp_10 resolves to
            // 20px, a hidden title gives 28px; a later call with a visible title sets 8px again.
            padding = (int) ResourcesHelper.getDimension(R.dimen.dp_10);
        }
        tv_tips.setPadding(tv_tips.getPaddingLeft(), mTipsPaddingTop + padding, tv_tips.getPaddingRight(), mTipsPaddingBottom + padding);
    }
}
