/*
 * Presents a full-width, bottom-anchored dialog from dialog_disconn with two text buttons, and
 * reports each tap through ClickListenerInterface. onCreate inflates the layout. initView then
 * attaches a click handler to each button and sizes, positions and animates the window. initView
 * reads the context field, which only the (Context, String) constructor assigns. setClicklistener
 * must run before any tap.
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

public class DisConnDialog extends Dialog {
    String message;

    private TextView tvReg,tvDis;
    private Context context;
    private ClickListenerInterface clickListenerInterface;

    /**
     * doConfirm is fired by the dialog_disconn_dis_tv view and doCancel by the
     * dialog_disconn_reg_tv view.
     */
    public interface ClickListenerInterface {

        void doConfirm();
        void doCancel();
    }

    public DisConnDialog(Context context) {
        super(context);
    }

    public DisConnDialog(Context context, String message) {
        super(context, R.style.BottomDialog);
        this.context = context;
        this.message = message;
    }

    public DisConnDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected DisConnDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_disconn);
        initView();
    }

    private void initView() {
        tvReg = (TextView) findViewById(R.id.dialog_disconn_reg_tv);
        tvDis = (TextView) findViewById(R.id.dialog_disconn_dis_tv);

        tvReg.setOnClickListener(new clickListener());
        tvDis.setOnClickListener(new clickListener());

        Window dialogWindow = this.getWindow();
        DisplayMetrics d = context.getResources().getDisplayMetrics();

        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        // A factor of 1.0 gives full screen width; for example, a 1440 px display gives 1440.
        p.width = (int) (d.widthPixels * 1.0);
        dialogWindow.setAttributes(p);

        // Bottom gravity plus the BottomDialog_Animation style make the dialog slide in from the
        // lower edge.
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.BottomDialog_Animation);
    }


    public void setClicklistener(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }

    private class clickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // The confirm callback is bound to the dis id, not the reg id. Any other id matches no
            // case, so nothing fires.
            switch (v.getId()) {

                case R.id.dialog_disconn_dis_tv:
                    clickListenerInterface.doConfirm();
                    break;
                case R.id.dialog_disconn_reg_tv:
                    clickListenerInterface.doCancel();
                    break;
            }
        }

    }

}
