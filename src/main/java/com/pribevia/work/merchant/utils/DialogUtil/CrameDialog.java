/*
 * Presents a full-width, bottom-anchored sheet inflated from dialog_photo with three tappable
 * views, and forwards each tap to ClickListenerInterface. onCreate inflates the layout. initView
 * then attaches a click handler to each of the three TextViews and sizes, positions and animates
 * the window. setClicklistener must run before any tap, since onClick invokes the listener without
 * checking it. Dismissal is left to the listener, because no tap path here closes the dialog.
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
import android.widget.TextView;

import com.pribevia.work.merchant.R;

public class CrameDialog extends Dialog {
    String message;
    private TextView tvCamera, tvLocal, tvSub;
    private Context context;
    private ClickListenerInterface clickListenerInterface;

    /**
     * Maps one-to-one onto views: doCamera to dialog_photo_camera, doLocal to dialog_photo_local,
     * and doCancel to dialog_photo_reg_tv.
     */
    public interface ClickListenerInterface {
        void doCamera();
        void doLocal();
        void doCancel();
    }

    public CrameDialog(Context context) {
        super(context);
    }

    public CrameDialog(Context context, String message) {
        // Only this constructor stores context. The message is stored but not shown in the layout.
        super(context, R.style.BottomDialog);
        this.context = context;
        this.message = message;
    }

    public CrameDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected CrameDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_photo);
        initView();
    }

    private void initView() {
        tvCamera = (TextView) findViewById(R.id.dialog_photo_camera);
        tvLocal = (TextView) findViewById(R.id.dialog_photo_local);
        tvSub = (TextView) findViewById(R.id.dialog_photo_reg_tv);

        tvCamera.setOnClickListener(new clickListener());
        tvLocal.setOnClickListener(new clickListener());
        tvSub.setOnClickListener(new clickListener());

        Window dialogWindow = this.getWindow();
        // Display metrics come from getContext(), so this does not depend on the context field.
        // Multiplying widthPixels by 1.0 fills the screen width; for example, 720 px gives 720.
        DisplayMetrics d = getContext().getResources().getDisplayMetrics();

        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        p.width = (int) (d.widthPixels * 1.0);
        dialogWindow.setAttributes(p);

        // Pins the window to the bottom edge and slides it with the BottomDialog_Animation style.
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.BottomDialog_Animation);
    }


    public void setClicklistener(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }

    /**
     * Dispatches by view id. An id outside the three cases matches nothing, and no callback runs.
     */
    private class clickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.dialog_photo_camera:
                    clickListenerInterface.doCamera();
                    break;
                case R.id.dialog_photo_local:
                    clickListenerInterface.doLocal();
                    break;
                case R.id.dialog_photo_reg_tv:
                    clickListenerInterface.doCancel();
                    break;
            }
        }

    }

}
