/*
 * Shows a login-timeout prompt with two actions. Every constructor builds a MultipleDialog through
 * TipsHelper.showDialog, and this dialog's own dialog_login layout is used only when that build
 * leaves mDialog null. show() and dismiss() redirect to whichever of the two is in use. Taps from
 * the layout views, and button indices from the MultipleDialog, both land in the private
 * onClick(int, Object...), which forwards them to the ClickListenerInterface registered through
 * setClickListener.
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
import android.widget.TextView;

import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.handler.StringHandler;
import com.pribevia.work.merchant.override.helper.Log;
import com.pribevia.work.merchant.override.helper.TipsHelper;
import com.pribevia.work.merchant.override.widget.MultipleDialog;

public class LoginDialog extends Dialog implements View.OnClickListener {
    private final Context mContext;
    private ClickListenerInterface mListener;

    private MultipleDialog mDialog;
    private String mMessage;

    private TextView tvSub, tvReg;

    public LoginDialog(Context mContext) {
        this(mContext, R.style.BottomDialog);
    }

    /**
     * mMessage must be assigned before loginAOP runs, because loginAOP reads it to choose the
     * prompt text. The other constructors reach loginAOP with mMessage still null, so
     * StringHandler.defVal decides what text they show.
     */
    public LoginDialog(Context mContext, String s) {
        super(mContext, R.style.BottomDialog);
        this.mContext = mContext;
        mMessage = s;
        loginAOP(mContext);
    }

    public LoginDialog(Context mContext, int themeResId) {
        super(mContext, themeResId);
        this.mContext = mContext;
        loginAOP(mContext);
    }

    protected LoginDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = context;
        loginAOP(mContext);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_login);
        initView();
    }

    @Override
    public void onClick(View v) {
        onClick(v.getId());
    }

    /**
     * When mDialog exists, the layout dialog itself is never shown, so onCreate and initView never
     * run. Any exception from showing is logged rather than thrown.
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
     * Each dismissal has its own try block, so a failure closing the MultipleDialog still lets the
     * layout dialog close.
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

    /**
     * Returns 1 when the MultipleDialog was built and 0 when building it threw. The lambda passes
     * the MultipleDialog's button index into onClick.
     */
    private int loginAOP(Context context) {
        try {

            int result = 1;
            mDialog = TipsHelper.showDialog(context, "温馨提示",
                    StringHandler.defVal(mMessage, String.format("%s，请重新登录", "登录超时")), "退出账号", "重新登录",
                    (which, o) -> onClick(which, o));

            return result;
        } catch (Throwable e) {
            Log.e(e);
        }

        return 0;
    }

    /**
     * The dialog cannot be closed with Back or by touching outside it, so it closes only through a
     * listener action or dismiss(). Its width is 80% of the screen: 1080 px gives 864 px.
     */
    private void initView() {
        tvReg = (TextView) findViewById(R.id.dialog_login_reg_tv);
        tvSub = (TextView) findViewById(R.id.dialog_login_sub_tv);
        tvReg.setOnClickListener(this);
        tvSub.setOnClickListener(this);

        setCancelable(false);
        setCanceledOnTouchOutside(false);
        Window dialogWindow = this.getWindow();
        if (dialogWindow != null) {
            WindowManager.LayoutParams p = dialogWindow.getAttributes();
            DisplayMetrics d = mContext.getResources().getDisplayMetrics();
            p.width = (int) (d.widthPixels * 0.8f);
            dialogWindow.setAttributes(p);
        }
    }

    /**
     * A single switch handles both layout view ids and MultipleDialog indices, with index 0 for
     * cancel and 1 for confirm. Neither of those cases closes the dialog; that is left to the
     * listener. Any other id closes the dialog.
     */
    private void onClick(int viewId, Object... o) {
        try {

            switch (viewId) {
                case R.id.dialog_login_reg_tv:
                case 0: //MultipleDialog取消
                    if (mListener != null) mListener.doCancel();
                    break;
                case R.id.dialog_login_sub_tv:
                case 1: //MultipleDialog提交
                    if (mListener != null) mListener.doConfirm();
                    break;
                default:
                    dismiss();
                    break;
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * Returns this so it can be chained. mListener is read at click time, so it may be set after
     * construction, and a null listener makes clicks do nothing.
     */
    public LoginDialog setClickListener(ClickListenerInterface listenerInterface) {
        mListener = listenerInterface;
        return this;
    }

    /**
     * 按钮点击事件的接口,激活调用者的onClick方法
     */
    public interface ClickListenerInterface {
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
