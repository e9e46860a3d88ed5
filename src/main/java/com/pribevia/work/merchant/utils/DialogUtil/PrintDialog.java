/*
 * Bottom sheet that offers a single choice from a list of id/name maps. The order and orderNa
 * arguments are the confirmed choice, and they also seed orderId and orderName, the pending
 * choice. An item click overwrites only the pending pair. Confirm copies the pending pair into the
 * confirmed pair and reports it through doConfirm(String, String), while cancel clears the pending
 * pair and reports doCancel. Neither button dismisses the dialog.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.helper.Log;
import com.pribevia.work.merchant.print.DialogPrintAdapter;

import java.util.List;
import java.util.Map;

/**
 * 打印选择弹窗
 */
public class PrintDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private ClickListener mCallback;
    private RelativeLayout rlDel;
    private TextView tvTitle, tvSub, tvReg;
    private RecyclerView recyclerView;
    /**
     * Each map is read for the keys "id" and "name". A missing key yields null from Map.get.
     */
    private List<Map<String, String>> mData;
    /**
     * Pending choice, changed by item clicks and cleared on cancel.
     */
    String orderId, orderName;
    /**
     * Confirmed choice. order is also passed to DialogPrintAdapter when the view is built.
     */
    String order, orderNa;
    String title;

    //指定主题样式
    private PrintDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    private PrintDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    private PrintDialog(Context context) {
        super(context);
    }

    public PrintDialog(Context context, String title, List<Map<String, String>> printList, String order, String orderNa) {
        super(context, R.style.BottomDialog);
        this.context = context;
        this.title = title;
        this.mData = printList;
        this.order = order;
        this.orderNa = orderNa;
        this.orderId = order;
        this.orderName = orderNa;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_print);
        initView();
    }

    private void initView() {
        rlDel = findViewById(R.id.dialog_print_del);
        tvTitle = findViewById(R.id.dialog_print_title);
        recyclerView = findViewById(R.id.dialog_print_ry);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter receives the order string only once. Later confirms reassign the field but
        // do not change the reference the adapter was given.
        DialogPrintAdapter adapter = new DialogPrintAdapter(mData, order);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((view, position) -> {
            try {
                // A position outside mData throws and is logged, which leaves the pending pair as
                // it was.
                orderId = mData.get(position).get("id");
                orderName = mData.get(position).get("name");
                Log.e(String.format("%s -> %s", orderId, orderName));
            } catch (Throwable e) {
                Log.e(e);
            }
        });
        tvSub = findViewById(R.id.dialog_print_sub_tv);
        tvReg = findViewById(R.id.dialog_print_reg_tv);
        rlDel.setOnClickListener(this);
        tvSub.setOnClickListener(this);
        tvReg.setOnClickListener(this);
        tvTitle.setText(title);
        //获取Window对象
        Window win = this.getWindow();
        // Gravity and width are set only when both the window and its attributes exist. Otherwise
        // the dialog keeps its theme's layout.
        if (win != null) {
            //获取LayoutParams对象
            WindowManager.LayoutParams lp = win.getAttributes();
            if (lp != null) {
                //改变Dialog的位置
                win.setGravity(Gravity.BOTTOM);
                //设置dialog的宽度为当前手机屏幕的宽度
                lp.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 1.0);
                // Full screen width, e.g. 720 px gives 720.
                win.setAttributes(lp);
            }
        }
    }

    //定义回调事件，用于dialog的点击事件
    public interface ClickListener {
        void doConfirm(List<String> meals);

        void doConfirm(String printId, String printName);

        void doCancel();
    }

    /**
     * Returns this for chaining. Without a listener, the buttons still update the fields but
     * report nothing.
     */
    public PrintDialog setOnClickListener(ClickListener mCallback) {
        this.mCallback = mCallback;
        return this;
    }

    @Override
    public void onClick(View v) {
        try {
            switch (v.getId()) {
                case R.id.dialog_print_del:  //取消
                case R.id.dialog_print_reg_tv:  //取消
                    // Cancel clears only the pending pair, so order and orderNa keep the last
                    // confirmed values. A confirm right after a cancel, with no item click in
                    // between, therefore reports two empty strings.
                    orderId = "";
                    orderName = "";
                    if (mCallback != null) mCallback.doCancel();
                    break;
                case R.id.dialog_print_sub_tv:  //确定
                    // Confirm promotes the pending pair. For example, constructed with "5"/"A",
                    // clicking the item with id "7" and name "B" and then confirming sets order to
                    // "7" and calls doConfirm("7", "B").
                    order = orderId;
                    orderNa = orderName;
                    if (mCallback != null) mCallback.doConfirm(order, orderNa);
                    Log.e(String.format("%s -> %s", order, orderNa));
                    break;
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }
}
