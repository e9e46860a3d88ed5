/*
 * Shows a full-width share sheet built from dialog_share, pinned to the bottom of the screen with
 * a slide animation. Two option rows report the user's choice to the caller as doShare("1") or
 * doShare("0"). A third text view closes the sheet without calling back. The caller creates it
 * with the (Context, String) constructor, sets the listener, then shows it. onCreate inflates the
 * layout, and initView wires the clicks, gravity, animation and width.
 */
package com.pribevia.work.merchant.utils.DialogUtil;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pribevia.work.merchant.R;

public class SharedDialog extends Dialog {
    private ClickListenerInterface clickListenerInterface;
    private LinearLayout llFri;
    private LinearLayout llPer;
    /**
     * initView needs this for the screen width, and only the (Context, String) constructor stores
     * it.
     */
    private Context context;
    String message;
    private TextView tvRes;

    public SharedDialog(Context context) {
        super(context);
    }

    public SharedDialog(Context context, String message) {
        super(context, R.style.BottomDialog);
        this.context=context;
        this.message=message;
    }

    public SharedDialog(Context context, int themeResId) {
        super(context, themeResId);

    }

    protected SharedDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override

    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_share);



        initView();
    }

    private void initView() {
        llFri=findViewById(R.id.dialog_share_fri_ll);
        llPer=findViewById(R.id.dialog_share_per_ll);
        tvRes=findViewById(R.id.dialog_share_tv);
        llFri.setOnClickListener(new clickListener());
        llPer.setOnClickListener(new clickListener());

        tvRes.setOnClickListener(new clickListener());

        /**设置窗口大小*/
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // A factor of 1.0 keeps the full width, so a 1080-pixel screen gives a 1080-pixel sheet.
        lp.width = (int) (screenWidth * 1.0);

        dialogWindow.setGravity(Gravity.BOTTOM); // 显示在底部
        dialogWindow.setWindowAnimations(R.style.BottomDialog_Animation); // 添加动画
        // Width, gravity and animation are only applied to the window once the attributes are
        // written back here.
        dialogWindow.setAttributes(lp);
    }


    /**
     * Set this before the sheet is shown, because both option rows call the stored listener
     * without a check.
     */
    public void setClicklistener(SharedDialog.ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }
    private class clickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // The row dialog_share_fri_ll maps to "1" and dialog_share_per_ll to "0". The sheet
            // stays open after either choice, so the listener must dismiss it if it should close.
            switch (v.getId()) {
                case R.id.dialog_share_fri_ll:
                    clickListenerInterface.doShare("1");
                    break;
                case R.id.dialog_share_per_ll:
                    clickListenerInterface.doShare("0");
                    break;
                case R.id.dialog_share_tv:
                    dismiss();
                    break;
            }
        }
    }
    public interface ClickListenerInterface {
        public void doShare(String type);


    }

}
