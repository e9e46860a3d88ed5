/*
 * Shows an update prompt using the same dialog_update layout and view ids as UpdateDialog, with
 * the release text and version label filled in and a width of 80% of the screen. The status given
 * at construction controls whether the back image appears. Taps go to the caller's listener, with
 * submit calling doConfirm and back calling doCancel. Create it with the four-argument
 * constructor, set the listener, then show it. onCreate inflates the layout, then initView binds
 * the views and sizes the window.
 */
package com.pribevia.work.merchant.utils.DialogUtil;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.pribevia.work.merchant.R;

public class UpdateNewDialog extends Dialog {
    private ClickListenerInterface clickListenerInterface;
    private TextView tvVer;
    private TextView tvContent;
    private ImageView ivSubmit, ivBack;
    /**
     * initView reads this for the screen width, and only the four-argument constructor assigns it.
     */
    private Context context;
    String message;
    /**
     * Only status 2 changes anything, and any other value keeps the back image visible.
     */
    int status;
    String ver;



    public UpdateNewDialog(Context context) {
        super(context);
    }

    public UpdateNewDialog(Context context, String message, int status, String ver) {
        super(context, R.style.BottomDialog);
        this.context = context;
        this.message = message;
        this.status = status;
        this.ver=ver;
    }

    public UpdateNewDialog(Context context, int themeResId) {
        super(context, themeResId);

    }

    protected UpdateNewDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override

    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_update);


        initView();
    }

    private void initView() {
        tvContent = findViewById(R.id.dialog_update_content_tv);
        ivSubmit = findViewById(R.id.dialog_update_sub_iv);
        tvVer=findViewById(R.id.dialog_update_ver_tv);
        ivBack = findViewById(R.id.dialog_update_back_iv);

        ivSubmit.setOnClickListener(new clickListener());
        ivBack.setOnClickListener(new clickListener());
        // The texts are set once, after inflation, so changing message or ver after the dialog is
        // created does not update the views.
        tvContent.setText(message);
        tvVer.setText(ver);

        // status 2 hides the back button so the update cannot be skipped
        if (status == 2) {
            ivBack.setVisibility(View.GONE);
        } else {
            ivBack.setVisibility(View.VISIBLE);
        }


        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Example: on a 1080-pixel-wide screen, (int)(1080 * 0.8) = 864 pixels.
        lp.width = (int) (screenWidth * 0.8);

        dialogWindow.setAttributes(lp);
    }


    /**
     * Register this before the dialog is shown, because onClick calls the listener without a
     * check.
     */
    public void setClicklistener(UpdateNewDialog.ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }

    private class clickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // The dialog does not dismiss itself on either tap, so closing it is left to the
            // listener.
            switch (v.getId()) {
                case R.id.dialog_update_sub_iv:
                    clickListenerInterface.doConfirm();
                    break;
                case R.id.dialog_update_back_iv:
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
