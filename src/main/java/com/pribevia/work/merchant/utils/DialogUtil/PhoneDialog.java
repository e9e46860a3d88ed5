/*
 * Shows a phone number and an optional title in a dialog 80% of the screen wide. The number and
 * title come from the constructor and are applied to the dialog_phone layout in onCreate through
 * initView. The confirm view opens the dialer with the number filled in and then dismisses the
 * dialog, while the other view only dismisses it.
 */
package com.pribevia.work.merchant.utils.DialogUtil;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.pribevia.work.merchant.R;

public class PhoneDialog extends Dialog {
    private Context context;
    private String message,title;
    private ClickListenerInterface clickListenerInterface;

    private TextView tvMessage,tvTitle;
    private TextView tvSub,tvReg;

    public interface ClickListenerInterface {
        void doConfirm();
        void doCancel();
    }

    public PhoneDialog(Context context) {
        super(context);
    }

    /**
     * Only this constructor and the next one set context and message, and initView reads both in
     * onCreate.
     */
    public PhoneDialog(Context context,String phone) {
        super(context, R.style.BottomDialog);
        this.context = context;
        this.message=phone;
    }

    public PhoneDialog(Context context,String title,String phone) {
        super(context, R.style.BottomDialog);
        this.context = context;
        this.message=phone;
        this.title=title;
    }


    public PhoneDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected PhoneDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_phone);
        initView();
    }

    private void initView() {
        tvTitle= (TextView) findViewById(R.id.dialog_phone_item_title);
        tvMessage= (TextView) findViewById(R.id.dialog_phone_tv);
        tvSub= (TextView) findViewById(R.id.dialog_phone_submit_tv);
        tvReg= (TextView) findViewById(R.id.dialog_phone_reg_tv);
        // A null or empty title keeps whatever text the layout gives the title view.
        if (!TextUtils.isEmpty(title)){
            tvTitle.setText(title);
        }
        tvMessage.setText(message);
        tvSub.setOnClickListener(new clickListener());
        tvReg.setOnClickListener(new clickListener());
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // 获取活动区域
        float width = context.getResources().getDisplayMetrics().widthPixels * 0.8F;
        // 80% of the display width, truncated: a 1080 px display gives lp.width 864.
        lp.width=(int)width;
        window.setAttributes(lp);
    }

    /**
     * Each of the two views gets its own instance, and the instance branches on the clicked view's
     * id.
     */
    private class clickListener implements View.OnClickListener{

        @Override
        public void onClick(View view) {
            switch (view.getId()){
                case R.id.dialog_phone_reg_tv:
                    dismiss();
                    break;
                case R.id.dialog_phone_submit_tv:
                    // ACTION_DIAL with a tel: URI opens the dialer with the number filled in
                    // without placing the call. It is started from context, so a non-Activity
                    // context would need FLAG_ACTIVITY_NEW_TASK.
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + message);
                    intent.setData(data);
                    context.startActivity(intent);
                    dismiss();
                    break;
            }
        }
    }
        public void setClicklistener(ClickListenerInterface clickListenerInterface) {
            this.clickListenerInterface = clickListenerInterface;
        }

}
