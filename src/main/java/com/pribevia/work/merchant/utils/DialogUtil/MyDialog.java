/*
 * General tip dialog with an optional icon, title, message, note, and confirm and cancel buttons.
 * When the title contains one of the RULES phrases, the constructor builds a single-button
 * TipsHelper.showOnlyDialog instead. From then on show() and dismiss() act on that dialog, and the
 * dialog_tip layout is never shown. Clicks from either dialog go through onClick(int), which
 * either dismisses or calls doConfirm() on the callback set by setClicklistener.
 */
package com.pribevia.work.merchant.utils.DialogUtil;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.handler.StringHandler;
import com.pribevia.work.merchant.override.helper.Log;
import com.pribevia.work.merchant.override.helper.TipsHelper;

public class MyDialog extends Dialog implements View.OnClickListener {

    private final Context mContext;
    private ClickListenerInterface mCallback;

    private Dialog mDialog;

    private TextView tvTitle, tvMessage, tvNote, tvSubmit, tvCancel;
    private ImageView ivTitle;
    private LinearLayout llMessage;
    private View viewBg;

    private String title;
    private String message;
    private String note;
    private int resId;
    private String confirm;
    private String cancel;

    /**
     * Phrases that mark a title as a login-timeout message and send it to the TipsHelper dialog.
     */
    private final String[] RULES = {"登录超时", "请重新登录"};

    /**
     * The private constructors reach loginAOP with title still null, so hasLogin is false and the
     * layout dialog is used.
     */
    private MyDialog(Context ctx) {
        super(ctx);
        mContext = ctx;
        loginAOP(mContext);
    }

    private MyDialog(Context ctx, int themeResId) {
        super(ctx, themeResId);
        mContext = ctx;
        loginAOP(mContext);
    }

    /**
     * The strings must be stored before loginAOP, because hasLogin reads title to choose which
     * dialog to use.
     */
    public MyDialog(Context ctx, String title, String message, String note, int resId, String confirm, String cancel) {
        super(ctx, R.style.BottomDialog);
        try {

            this.title = title;
            this.message = message;
            this.note = note;
            this.resId = resId;
            this.confirm = confirm;
            this.cancel = cancel;
        } catch (Throwable e) {
            Log.e(e);
        }
        mContext = ctx;
        loginAOP(mContext);
    }

    private MyDialog(Context ctx, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(ctx, cancelable, cancelListener);
        mContext = ctx;
        loginAOP(mContext);
    }

    /**
     * Returns false for an empty title. Otherwise the result is whatever StringHandler.contains
     * gives when checking title against RULES.
     */
    private boolean hasLogin() {
        try {
            if (!StringHandler.isEmpty(title)) return StringHandler.contains(title, RULES);
        } catch (Throwable e) {
            Log.e(e);
        }

        return false;
    }

    /**
     * The title becomes the body of the TipsHelper dialog, and confirm is its only button. Returns
     * 1 when that dialog was built and 0 otherwise.
     */
    private int loginAOP(Context context) {
        try {

            if (!hasLogin()) return 0;

            // Button index 0 reaches doConfirm and index 1 dismisses, following the switch in
            // onClick(int).
            mDialog = TipsHelper.showOnlyDialog(context, "温馨提示", title, confirm, (which, o) -> onClick(which));

            return 1;
        } catch (Throwable e) {
            Log.e(e);
        }

        return 0;
    }

    /**
     * With mDialog present, the layout dialog never runs onCreate, so its views are never filled.
     */
    @Override
    public void show() {
        try {
            if (mDialog == null) {
                if (!isShowing()) super.show();
            } else {
                if (!mDialog.isShowing()) mDialog.show();
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * Each dismissal has its own try block, so a failure on one dialog does not stop the other
     * from closing.
     */
    @Override
    public void dismiss() {
        try {
            if (mDialog != null && mDialog.isShowing()) mDialog.dismiss();
        } catch (Throwable e) {
            Log.e(e);
        }
        try {
            if (isShowing()) super.dismiss();
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.dialog_tip);
            initView();
        } catch (Throwable e) {
            Log.e(e);
        }
    }


    /**
     * Only an empty string hides a part: message hides the whole message row, note hides the note,
     * and cancel hides both the cancel button and its divider. A null string is not equal to "",
     * so that part stays visible with blank text. A resId of 0 hides the icon. Width is 80% of the
     * screen: 1080 px gives 864 px.
     */
    private void initView() {
        ivTitle = (ImageView) findViewById(R.id.dialog_tips_iv);
        tvTitle = (TextView) findViewById(R.id.dialog_tips_tv);
        tvMessage = (TextView) findViewById(R.id.dialog_tips_message_tv);
        tvNote = (TextView) findViewById(R.id.dialog_tips_note);
        llMessage = (LinearLayout) findViewById(R.id.dialog_tips_message);

        tvSubmit = (TextView) findViewById(R.id.dialog_submit_tv);
        tvCancel = (TextView) findViewById(R.id.dialog_reg_tv);
        viewBg = (View) findViewById(R.id.dialog_bg);

        tvTitle.setText(title);
        tvMessage.setText(message);
        tvNote.setText(note);
        ivTitle.setImageResource(resId);
        if ("".equals(message)) {
            llMessage.setVisibility(View.GONE);
        }
        if ("".equals(note)) {
            tvNote.setVisibility(View.GONE);
        }
        if ("".equals(cancel)) {
            tvCancel.setVisibility(View.GONE);
            viewBg.setVisibility(View.GONE);
        } else {
            tvCancel.setText(cancel);
            viewBg.setVisibility(View.VISIBLE);
        }
        if (resId == 0) {
            ivTitle.setVisibility(View.GONE);
        }
        tvSubmit.setText(confirm);
        tvSubmit.setOnClickListener(this);
        tvCancel.setOnClickListener(this);

        Window dialogWindow = this.getWindow();
        if (dialogWindow != null) {
            WindowManager.LayoutParams p = dialogWindow.getAttributes();
            DisplayMetrics d = mContext.getResources().getDisplayMetrics();
            p.width = (int) (d.widthPixels * 0.8);
            dialogWindow.setAttributes(p);
        }
    }

    /**
     * Returns this so it can be chained. A null callback makes confirm do nothing.
     */
    public MyDialog setClicklistener(ClickListenerInterface clickListenerInterface) {
        mCallback = clickListenerInterface;
        return this;
    }

    @Override
    public void onClick(View v) {
        try {
            onClick(v.getId());
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * Layout view ids and TipsHelper button indices share one switch. Cancel (or index 1) closes
     * the dialog. Submit (or index 0) calls doConfirm() but leaves the dialog open.
     */
    private void onClick(int viewId) {
        try {

            switch (viewId) {
                case R.id.dialog_reg_tv:
                case 1:
                    dismiss();
                    break;
                case R.id.dialog_submit_tv:
                case 0:
                    if (mCallback != null) mCallback.doConfirm();
                    break;
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * 按钮点击事件的接口,激活调用者的onClick方法
     */
    public interface ClickListenerInterface {
        /**
         * 提交按钮的点击事件
         *
         * @param items
         */
        void doConfirm(String items);

        /**
         * 确定按钮的点击事件
         */
        void doConfirm();

        /**
         * 取消按钮的点击事件
         */
        void doCancel();
    }

}
