/*
 * Shows a bottom-anchored, full-width dialog that displays a money string given to the constructor
 * and reports a tap on its submit area through ClickListenerInterface.doConfirm. onCreate inflates
 * dialog_bottom. initView then puts the string into the money TextView, attaches the click handler
 * to the submit container and lays out the window. setClicklistener has to be called before the
 * submit area is tapped.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pribevia.work.merchant.R;

public class CrashDialog extends Dialog {
    /**
     * Shown exactly as passed; it is neither parsed nor formatted here.
     */
    String money;
    private TextView tvMoney;
    /**
     * The field is typed as a LinearLayout, matching the container with id
     * dialog_bottom_tv_submit, so the whole container receives the tap.
     */
    private LinearLayout tvSub;
    private Context context;
    private ClickListenerInterface clickListenerInterface;

    public interface ClickListenerInterface {
        void doConfirm();
    }

    public CrashDialog(Context context) {
        super(context);
    }

    public CrashDialog(Context context, String money) {
        super(context, R.style.BottomDialog);
        this.context = context;
        this.money = money;
    }

    public CrashDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected CrashDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_bottom);
        initView();
    }

    private void initView() {
        tvMoney = (TextView) findViewById(R.id.dialog_bottom_tv_money);
        tvSub = (LinearLayout) findViewById(R.id.dialog_bottom_tv_submit);
        tvMoney.setText(money);
        tvSub.setOnClickListener(new clickListener());

        Window dialogWindow = this.getWindow();
        // Reads the context field, which only the (Context, String) constructor assigns, so the
        // dialog has to be built through that constructor.
        DisplayMetrics d = context.getResources().getDisplayMetrics();

        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        // A factor of 1.0 keeps the full screen width; for example, 1080 px stays 1080.
        p.width = (int) (d.widthPixels * 1.0);
        dialogWindow.setAttributes(p);

        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.BottomDialog_Animation);
    }


    public void setClicklistener(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }

    /**
     * Only the submit id is handled. doConfirm goes to whichever listener setClicklistener stored
     * last.
     */
    private class clickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.dialog_bottom_tv_submit:
                    clickListenerInterface.doConfirm();
                    break;
            }
        }

    }

}
