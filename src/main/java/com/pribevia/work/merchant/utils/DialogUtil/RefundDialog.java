package com.pribevia.work.merchant.utils.DialogUtil;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.pribevia.work.merchant.R;

/**
 * Confirmation dialog showing the given message; both buttons go to the listener, which dismisses.
 */
public class RefundDialog extends Dialog {
    private ClickListenerInterface clickListenerInterface;
    private final Context context;
    private final String message;

    public RefundDialog(Context context, String message) {
        super(context, R.style.BottomDialog);
        this.context = context;
        this.message = message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_type);
        TextView tvMessage = findViewById(R.id.dialog_type_name_tv);
        TextView tvSubmit = findViewById(R.id.dialog_type_submit_tv);
        TextView tvCancel = findViewById(R.id.dialog_type_reg_tv);
        tvMessage.setText(message);
        tvSubmit.setText("确定");
        tvCancel.setText("取消");
        tvSubmit.setOnClickListener(v -> clickListenerInterface.doConfirm());
        tvCancel.setOnClickListener(v -> clickListenerInterface.doCancel());

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8);
        dialogWindow.setAttributes(lp);
    }

    public void setClicklistener(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }

    public interface ClickListenerInterface {
        void doConfirm();

        void doCancel();
    }
}
