/*
 * Shows a confirm/cancel dialog built from the dialog_setting layout, 80% of the screen wide, and
 * passes each button tap to a listener the caller supplies. The caller creates it with the
 * (Context, String) constructor, registers a ClickListenerInterface through setClicklistener, then
 * shows it. onCreate inflates the layout, and initView then wires both buttons and sets the window
 * width.
 */
package com.pribevia.work.merchant.utils.DialogUtil;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.pribevia.work.merchant.R;

public class SettingDialog extends Dialog {
    private ClickListenerInterface clickListenerInterface;
    private TextView tvSubmit,tvCancel;
    /**
     * initView reads this for the screen width, and only the (Context, String) constructor assigns
     * it, so the other constructors leave it null.
     */
    private Context context;
    private  String time;

    public SettingDialog(Context context) {
        super(context);
    }

    public SettingDialog(Context context, String time) {
        super(context, R.style.BottomDialog);
        this.context=context;
        this.time=time;
    }

    public SettingDialog(Context context, int themeResId) {
        super(context, themeResId);

    }

    protected SettingDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override

    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_setting);



        initView();
    }

    private void initView() {
        tvSubmit=findViewById(R.id.dialog_setting_sub_tv);
        tvCancel=findViewById(R.id.dialog_setting_reg_tv);
        tvSubmit.setOnClickListener(new clickListener());
        tvCancel.setOnClickListener(new clickListener());

        // Example: on a 1080-pixel-wide screen, 1080 * 0.8 = 864.0, which the cast turns into a
        // window width of 864 pixels.
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = (int) (screenWidth * 0.8);

        dialogWindow.setAttributes(lp);
    }


    /**
     * Call this before either button can be tapped, because onClick invokes the stored listener
     * directly.
     */
    public void setClicklistener(SettingDialog.ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }
    private class clickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Taps are routed by view id: the submit view calls doConfirm and the other calls
            // doCancel. Neither branch dismisses the dialog, so the listener decides whether it
            // closes.
            switch (v.getId()) {
                case R.id.dialog_setting_sub_tv:
                    clickListenerInterface.doConfirm();
                    break;
                case R.id.dialog_setting_reg_tv:
                    clickListenerInterface.doCancel();
                    break;
            }
        }
    }
    public interface ClickListenerInterface {
        public void doConfirm();

        public void doCancel();
    }

}
