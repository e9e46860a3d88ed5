/*
 * Centered notice with a title, a message, an optional second message and one submit button that
 * closes it. The constructors only store the strings. onCreate inflates dialog_money, fills the
 * views and sizes the window to 80% of the screen width.
 */
package com.pribevia.work.merchant.utils.DialogUtil;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.pribevia.work.merchant.R;

public class MoneyDialog  extends Dialog {

    private Context context;
    String title;
    String message;
    String messageBottom;

    private TextView tvTitle,tvMessage,tvMessageBottom,tvSubmit;


    private MoneyDialog.ClickListenerInterface clickListenerInterface;


    public interface ClickListenerInterface {
        void doConfirm();

    }

    public MoneyDialog(Context context) {
        super(context);
    }

    public MoneyDialog(Context context, String title,String message) {
        super(context, R.style.BottomDialog);
        // Only the title/message constructors store context.
        this.context = context;
        this.title = title;
        this.message = message;
    }
    /**
     * messageBottom is the optional extra line, which initView shows only when it is non-empty.
     */
    public MoneyDialog(Context context, String title,String message,String messageBottom) {
        super(context, R.style.BottomDialog);
        this.context = context;
        this.title = title;
        this.message = message;
        this.messageBottom = messageBottom;
    }

    public MoneyDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected MoneyDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_money);

        initView();
    }

    /**
     * The bottom text view is made visible only for a non-empty messageBottom. A null or empty
     * value keeps whatever visibility the layout gives it. Width example: a 720 px screen gives
     * 576 px.
     */
    private void initView(){

        tvTitle = (TextView) findViewById(R.id.dialog_money_title_tv);
        tvMessage = (TextView) findViewById(R.id.dialog_money_body_tv);
        tvMessageBottom = (TextView) findViewById(R.id.dialog_money_body_bottom_tv);
        tvSubmit =  (TextView) findViewById(R.id.dialog_money_submit_tv);
        tvSubmit.setOnClickListener(new MoneyDialog.clickListener());

        tvTitle.setText(title);
        tvMessage.setText(message);

        if (!TextUtils.isEmpty(messageBottom)){
            tvMessageBottom.setVisibility(View.VISIBLE);
            tvMessageBottom.setText(messageBottom);
        }

        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        DisplayMetrics d = getContext().getResources().getDisplayMetrics();
        p.width = (int) (d.widthPixels * 0.8);
        dialogWindow.setAttributes(p);
    }

    public void setClicklistener(MoneyDialog.ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;

    }


    /**
     * The submit button only closes the dialog.
     */
    private class clickListener implements View.OnClickListener{

        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.dialog_money_submit_tv:
                    dismiss();
                    break;
            }
        }
    }
}
