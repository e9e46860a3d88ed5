/*
 * Shows a confirm dialog from dialog_type that displays the message given at construction and is
 * 80% of the screen wide. Confirm calls the caller's listener through doConfirm, and cancel closes
 * the dialog directly with no callback. Build it with the (Context, String) constructor, set the
 * listener, then show it.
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

public class TypeDialog extends Dialog {
    private ClickListenerInterface clickListenerInterface;
    private TextView tvSubmit, tvCancel;
    private TextView tvTitle;
    /**
     * Only the (Context, String) constructor stores this, and initView needs it for the screen
     * width.
     */
    private Context context;
    private String message;
    private TextView tvMessage;

    public TypeDialog(Context context) {
        super(context);
    }

    public TypeDialog(Context context, String message) {
        super(context, R.style.BottomDialog);
        this.context = context;
        this.message = message;
    }

    public TypeDialog(Context context, int themeResId) {
        super(context, themeResId);

    }

    protected TypeDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override

    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_type);


        initView();
    }

    private void initView() {
        tvTitle = findViewById(R.id.dialog_type_title_tv);
        tvMessage = findViewById(R.id.dialog_type_name_tv);
        tvSubmit = findViewById(R.id.dialog_type_submit_tv);
        tvCancel = findViewById(R.id.dialog_type_reg_tv);
        // The message is applied here rather than in the constructor, because the text view only
        // exists once onCreate has inflated the layout.
        tvMessage.setText(message);
        tvSubmit.setOnClickListener(new clickListener());
        tvCancel.setOnClickListener(new clickListener());

        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Example: a 1080-pixel-wide screen gives (int)(1080 * 0.8) = 864 pixels.
        lp.width = (int) (screenWidth * 0.8);

        dialogWindow.setAttributes(lp);
    }


    /**
     * Set this before the confirm view is tapped, because onClick calls the stored listener
     * directly.
     */
    public void setClicklistener(TypeDialog.ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }

    private class clickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // The dialog stays open after confirm unless the listener dismisses it, while the
            // cancel view dismisses it here.
            switch (v.getId()) {
                case R.id.dialog_type_submit_tv:
                    clickListenerInterface.doConfirm();
                    break;
                case R.id.dialog_type_reg_tv:
                    dismiss();
                    break;
            }
        }
    }

    public interface ClickListenerInterface {
        public void doConfirm();

        public void doCancel();
    }

}
