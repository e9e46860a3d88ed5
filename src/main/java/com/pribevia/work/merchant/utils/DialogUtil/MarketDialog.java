/*
 * Bottom-sheet menu of share, view, push and count actions. onCreate inflates dialog_market,
 * attaches one dispatching click listener to each option, and docks the full-width window at the
 * bottom with a slide animation. Each option is forwarded to the ClickListenerInterface set
 * through setClicklistener; the dialog closes itself only from the res text view.
 */
package com.pribevia.work.merchant.utils.DialogUtil;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pribevia.work.merchant.R;

public class MarketDialog extends Dialog{


    private Context context;
    String message;

    private LinearLayout llFri,llPer,llSee,llPush,llCount;
    private TextView tvRes;

    private ClickListenerInterface clickListenerInterface;


    /**
     * doShare receives "1" from the dialog_mar_fri_ll option and "0" from the dialog_mar_per_ll
     * option.
     */
    public interface ClickListenerInterface {
        void doPush();
        void doSee();
        void doShare(String type);
        void doCount();
    }

    public MarketDialog(Context context) {
        super(context);
    }

    public MarketDialog(Context context, String message) {
        super(context,R.style.BottomDialog);
        // Only this constructor stores context.
        this.context = context;
        this.message = message;
    }

    public MarketDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected MarketDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_market);

        initView();
    }
    /**
     * Screen metrics come from getContext() rather than the context field, so sizing works
     * whatever constructor was used. The width factor 1.0 keeps the full screen width: 1080 px
     * stays 1080.
     */
    private void initView(){
        llFri = (LinearLayout) findViewById(R.id.dialog_mar_fri_ll);
        llPer = (LinearLayout) findViewById(R.id.dialog_mar_per_ll);
        llSee = (LinearLayout) findViewById(R.id.dialog_mar_see_ll);
        llPush = (LinearLayout) findViewById(R.id.dialog_mar_push_ll);
        llCount = (LinearLayout) findViewById(R.id.dialog_mar_count_ll);
        tvRes = (TextView) findViewById(R.id.dialog_mar_res_tv);

        llFri.setOnClickListener(new clickListener());
        llPer.setOnClickListener(new clickListener());
        llSee.setOnClickListener(new clickListener());
        llPush.setOnClickListener(new clickListener());
        llCount.setOnClickListener(new clickListener());
        tvRes.setOnClickListener(new clickListener());
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        DisplayMetrics d = getContext().getResources().getDisplayMetrics();
        p.width = (int) (d.widthPixels * 1.0);
        dialogWindow.setAttributes(p);
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.BottomDialog_Animation);
    }

    /**
     * Set this before the dialog is shown, since every option other than the res text view calls
     * the stored listener directly.
     */
    public void setClicklistener(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;

    }

    /**
     * Only dialog_mar_res_tv dismisses the dialog. The other options leave it open after calling
     * back, and ids not listed here are ignored.
     */
    private class clickListener implements View.OnClickListener{

        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.dialog_mar_count_ll:
                    clickListenerInterface.doCount();
                    break;
                case R.id.dialog_mar_fri_ll:
                    clickListenerInterface.doShare("1");
                    break;
                case R.id.dialog_mar_per_ll:
                    clickListenerInterface.doShare("0");
                    break;
                case R.id.dialog_mar_see_ll:
                    clickListenerInterface.doSee();
                    break;
                case R.id.dialog_mar_push_ll:
                    clickListenerInterface.doPush();
                    break;
                case R.id.dialog_mar_res_tv:
                    dismiss();
                    break;
            }
        }
    }
}
