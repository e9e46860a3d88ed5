/*
 * Shows a text-entry dialog with a title, an optional prefilled EditText, and submit and cancel
 * buttons, and hands the trimmed text to ClickListenerInterface.doConfirm on submit. onCreate
 * inflates dialog_edit. initView then binds the views, sets the title, decides whether the input
 * row is shown and sets the window width. Cancel dismisses the dialog itself, while submit hides
 * the soft keyboard and leaves dismissal to the listener. initView and the submit path both read
 * the context field, which only the three-argument constructor sets.
 */
package com.pribevia.work.merchant.utils.DialogUtil;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pribevia.work.merchant.R;

public class EdittextDialog extends Dialog {
    /**
     * Works as a mode flag as well as text: the literal "1" hides the input row, and any other
     * value becomes the initial EditText content.
     */
    String message;
    String title;
    private TextView tvCancel, tvSubmit,tvTitle;
    private EditText etMessage;
    private LinearLayout llMessage;
    private Context context;
    private ClickListenerInterface clickListenerInterface;

    public interface ClickListenerInterface {
        void doConfirm(String content);
    }

    public EdittextDialog(Context context) {
        super(context);
    }

    public EdittextDialog(Context context,String title, String message) {
        super(context, R.style.BottomDialog);
        this.context = context;
        this.message = message;
        this.title = title;
    }

    public EdittextDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected EdittextDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_edit);
        initView();
    }

    private void initView() {
        tvTitle = (TextView) findViewById(R.id.dialog_edit_title_tv);
        llMessage = (LinearLayout) findViewById(R.id.dialog_edit_message);
        etMessage = (EditText) findViewById(R.id.dialog_edit_message_et);
        tvSubmit = (TextView) findViewById(R.id.dialog_edit_submit_tv);
        tvCancel = (TextView) findViewById(R.id.dialog_edit_reg_tv);
        tvSubmit.setOnClickListener(new clickListener());
        tvCancel.setOnClickListener(new clickListener());

        tvTitle.setText(title);

        // Calling equals on the literal tolerates a null message here. However, the else branch
        // calls message.length(), so any value other than "1" has to be non-null.
        if ("1".equals(message)) {
            llMessage.setVisibility(View.GONE);
        } else {
            // The hint is set only when title matches this exact literal; any other title keeps
            // the layout's own hint.
            if ("重命名".equals(title)) {
                etMessage.setHint("请输入名称");
            }
            etMessage.setText(message);
            // Moves the cursor past the last character; for example, a 4-character message puts
            // the selection at 4.
            etMessage.setSelection(message.length());
        }
        Window dialogWindow = this.getWindow();
        DisplayMetrics d = context.getResources().getDisplayMetrics();

        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        // The window is 80% of the screen width; for example, 1080 px gives 864. Gravity and
        // animation are left at the theme's settings.
        p.width = (int) (d.widthPixels * 0.8);
        dialogWindow.setAttributes(p);

    }


    public void setClicklistener(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }

    private class clickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {

                // Cancel closes the dialog directly and never reaches the listener.
                case R.id.dialog_edit_reg_tv:
                    dismiss();
                    break;
                case R.id.dialog_edit_submit_tv:
                    // The keyboard is closed using the EditText's window token before the callback
                    // runs. trim() strips surrounding whitespace, so "  ab " is delivered as "ab",
                    // and blank input arrives as an empty string.
                    InputMethodManager imm = (InputMethodManager) context
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(etMessage.getWindowToken(), 0); //强制隐藏键盘
                    clickListenerInterface.doConfirm(etMessage.getText().toString().trim());
                    break;
            }
        }

    }

}
