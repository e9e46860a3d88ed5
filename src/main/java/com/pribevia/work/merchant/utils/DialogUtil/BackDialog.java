/*
 * Shows a full-width dialog anchored to the bottom of the screen with two text buttons, and
 * forwards their taps to a caller-supplied ClickListenerInterface. onCreate inflates dialog_back,
 * then initView wires click handling to both buttons and sizes, positions and animates the window.
 * setClicklistener must be called before a button is tapped, because onClick calls the stored
 * listener directly. No click path here calls dismiss, so closing the dialog is left to the
 * listener.
 */
package com.pribevia.work.merchant.utils.DialogUtil;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.pribevia.work.merchant.R;

public class BackDialog extends Dialog {
    String message;
    private TextView tvReg,tvSub;
    private Context context;
    private ClickListenerInterface clickListenerInterface;

    /**
     * Callbacks for the two buttons: the dialog_back_reg_tv view triggers doCancel and the
     * dialog_back_sub_tv view triggers doConfirm.
     */
    public interface ClickListenerInterface {

        void doConfirm();
        void doCancel();
    }

    public BackDialog(Context context) {
        super(context);
    }

    public BackDialog(Context context, String message) {
        // Only this constructor stores context. It also applies the BottomDialog style.
        super(context, R.style.BottomDialog);
        this.context = context;
        this.message = message;
    }

    public BackDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected BackDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_back);
        initView();
    }

    private void initView() {
        tvReg = (TextView) findViewById(R.id.dialog_back_reg_tv);
        tvSub = (TextView) findViewById(R.id.dialog_back_sub_tv);

        tvReg.setOnClickListener(new clickListener());
        tvSub.setOnClickListener(new clickListener());

        Window dialogWindow = this.getWindow();
        // Uses getContext() rather than the context field, so this works whichever constructor
        // built the dialog.
        DisplayMetrics d = getContext().getResources().getDisplayMetrics();

        // Width is widthPixels times 1.0, so the window spans the whole screen; for example, a
        // 1080 px wide display gives p.width 1080. setAttributes applies the changed width.
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        p.width = (int) (d.widthPixels * 1.0);
        dialogWindow.setAttributes(p);

        // BOTTOM gravity pins the window to the screen's lower edge, and BottomDialog_Animation
        // supplies its enter and exit animation.
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.BottomDialog_Animation);
    }


    public void setClicklistener(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }

    /**
     * Each button gets its own instance, but routing is by view id, so any instance handles either
     * tap. Views with other ids fall through the switch and nothing is called.
     */
    private class clickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {

                case R.id.dialog_back_reg_tv:
                    clickListenerInterface.doCancel();
                    break;
                case R.id.dialog_back_sub_tv:
                    clickListenerInterface.doConfirm();
                    break;
            }
        }

    }

}
