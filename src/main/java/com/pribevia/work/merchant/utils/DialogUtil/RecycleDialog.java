/*
 * Centered, full-width dialog with a cancel and a confirm button. Cancel dismisses it. Confirm
 * passes the select list and the name field to the registered ClickListenerInterface and leaves
 * the dialog open. The store list given to the constructor is kept in storeData.
 */
package com.pribevia.work.merchant.utils.DialogUtil;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.bean.Store;

import java.util.ArrayList;
import java.util.List;

/**
 * 表单弹出框
 */
public class RecycleDialog extends Dialog {
    private Context context;
    private RecyclerView recyclerView;
    private ClickListenerInterface clickListenerInterface;
    private TextView tvSub, tvReg;
    String name;
    /**
     * Starts as an empty list and is passed as-is to doConfirm.
     */
    List<String> select = new ArrayList<>();
    List<Store> storeData;

    public RecycleDialog(Context context) {
        super(context);
    }

    public RecycleDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Only this constructor sets context, which initView reads for the width.
     */
    public RecycleDialog(Context context, List<Store> storeData) {
        super(context, R.style.MyDialog);
        this.context = context;
        this.storeData = storeData;
    }

    protected RecycleDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_recycle);
        initView();
    }

    private void initView() {
        tvReg = findViewById(R.id.dialog_recycle_reg_tv);
        tvSub = findViewById(R.id.dialog_recycle_sub_tv);
        tvSub.setOnClickListener(new clickListener());
        tvReg.setOnClickListener(new clickListener());
        //获取Window对象
        Window win = this.getWindow();
        //设置Dialog的位置
        win.setGravity(Gravity.CENTER);
        //获取LayoutParams对象
        WindowManager.LayoutParams lp = win.getAttributes();
        //设置dialog的宽度为当前手机屏幕的宽度
        lp.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 1.0);
        // Full screen width, e.g. 1080 px gives 1080, and the CENTER gravity set above places the
        // dialog mid-screen.
        win.setAttributes(lp);
    }

    private class clickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.dialog_recycle_reg_tv: //取消
                    // Cancel dismisses directly and does not call doCancel.
                    RecycleDialog.this.dismiss();
                    break;
                case R.id.dialog_recycle_sub_tv:  //确定
                    // Confirm does not dismiss, so the receiver must close the dialog. There is no
                    // null check, so setClicklistener must be called first.
                    clickListenerInterface.doConfirm(select, name);
                    break;
            }
        }
    }

    public void setClicklistener(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }

    /**
     * Of these three methods, only doConfirm(List, String) is called by this class.
     */
    public interface ClickListenerInterface {
        void doConfirm(List<String> select, String name);

        void doConfirm();

        void doCancel();
    }
}
