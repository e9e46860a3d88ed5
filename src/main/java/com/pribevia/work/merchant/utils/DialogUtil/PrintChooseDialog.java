/*
 * Bottom sheet that lists printers from a NewPrintList and lets the user pick several before
 * confirming. initView builds the list through DialogPrintChooseAdapter. Every item click rebuilds
 * the shared data set of printer serial numbers and the blue flag from the adapter's position map,
 * and onClick hands both to the registered OnClickListener on confirm. onDefaultSelected and
 * onItemSelected preselect a printer by title. Called before the dialog is created, they have no
 * list to update, so the mName stored by onDefaultSelected is applied by initView once the list
 * exists.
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
import com.pribevia.work.merchant.bean.NewPrintList;
import com.pribevia.work.merchant.override.handler.StringHandler;
import com.pribevia.work.merchant.override.helper.Log;
import com.pribevia.work.merchant.print.present.DialogPrintChooseAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * describe：底部弹出式的选择框
 */
public class PrintChooseDialog extends Dialog implements View.OnClickListener {

    /**
     * Printer serial numbers chosen so far. The LinkedHashSet keeps insertion order and drops
     * repeated serials. It is cleared and refilled on every item click, and onItemSelected adds to
     * it.
     */
    private final Collection<String> data = new LinkedHashSet();
    private PrintChooseDialog.OnClickListener onClickListener;
    private Context context;
    private RelativeLayout rlDel;
    private TextView tvTitle, tvSub, tvReg;
    private RecyclerView recyclerView;
    String title;
    private List<NewPrintList.ListBean> printList = new ArrayList<>();
    /**
     * Holds "0" or "1" and is passed as the ifPrint argument of doConfirm.
     */
    String blue = "0";
    /**
     * Printer title to preselect, kept so initView can apply it after onCreate has built the list.
     */
    private String mName;

    //指定主题样式
    private PrintChooseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    private PrintChooseDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    private PrintChooseDialog(Context context) {
        super(context);
    }

    /**
     * The only public constructor, and the only one that sets context, printList and title, all of
     * which initView reads.
     */
    public PrintChooseDialog(Context context, String title, List<NewPrintList.ListBean> printList) {
        super(context, R.style.BottomDialog);
        this.context = context;
        this.printList = printList;
        this.title = title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_print);
        initView();
    }

    private void initView() {
        Log.d(printList);
        tvTitle = findViewById(R.id.dialog_print_title);
        rlDel = findViewById(R.id.dialog_print_del);
        recyclerView = findViewById(R.id.dialog_print_ry);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        DialogPrintChooseAdapter adapter = new DialogPrintChooseAdapter(printList);
        recyclerView.setAdapter(adapter);
        // Receives the adapter's current selection as a map whose values are Integer positions.
        // The set is rebuilt from scratch each time, so after a click data holds the serials of
        // the positions in the map.
        adapter.setOnItemClickListener((view, map) -> {
            try {
                blue = "0";
                data.clear();
                int size = printList.size();
                Log.d(StringHandler.format("%s -> %s", size, map));
                if (!map.isEmpty()) {
                    for (java.util.Iterator iterator = map.values().iterator(); iterator.hasNext(); ) {
                        int position = (Integer) iterator.next();
                        try {
                            // A position equal to printList.size() has no printer entry, so it
                            // sets blue to "1" instead of adding a serial. For example, with 3
                            // printers, positions 0 and 3 give data {serial of 0} and blue "1". An
                            // out-of-range position throws inside the inner try, and only that
                            // position is skipped.
                            if (size != position) {
                                data.add(printList.get(position).getPrinter_sn());
                            } else blue = "1";
                        } catch (Throwable e) {
                            Log.e(e);
                        }
                    }
                }
                Log.d(StringHandler.format("Choose -> %s", data));
            } catch (Throwable e) {
                Log.e(e);
            }
        });
        tvSub = findViewById(R.id.dialog_print_sub_tv);
        tvReg = findViewById(R.id.dialog_print_reg_tv);
        tvTitle.setText(title);
        rlDel.setOnClickListener(this);
        tvSub.setOnClickListener(this);
        tvReg.setOnClickListener(this);
        // Runs after the adapter is attached, so a name stored through onDefaultSelected before
        // the dialog was created can now be marked in the list and added to data.
        onItemSelected();
        //获取Window对象
        Window win = getWindow();
        //获取LayoutParams对象
        WindowManager.LayoutParams lp = win.getAttributes();
        //设置dialog的宽度为当前手机屏幕的宽度
        lp.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 1.0);
        // A factor of 1.0 makes the dialog as wide as the screen, e.g. a width of 1080 px gives
        // lp.width 1080.
        win.setAttributes(lp);
        //改变Dialog的位置
        win.setGravity(Gravity.BOTTOM);
        //改变Dialog的动画
        win.setWindowAnimations(R.style.BottomDialog_Animation);
    }

    //定义回调事件，用于dialog的点击事件
    public interface OnClickListener {
        /**
         * Receives the selected printer serials and the blue flag, "0" or "1".
         */
        void doConfirm(Collection<String> meals, String ifPrint);

        void doCancel();
    }

    public PrintChooseDialog setClickListener(PrintChooseDialog.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        return this;
    }

    @Override
    public void onClick(View v) {
        try {
            // With no listener registered, every button click is ignored, including cancel.
            // Nothing in this class dismisses the dialog, so the listener must do that.
            if (null != onClickListener) {
                switch (v.getId()) {
                    case R.id.dialog_print_del:
                    case R.id.dialog_print_reg_tv:
                        onClickListener.doCancel();
                        break;
                    case R.id.dialog_print_sub_tv:
                        try {
                            // On confirm, blue is recomputed from whether data contains the string
                            // "1", which replaces the value the last item click set.
                            blue = data.contains("1") ? "1" : "0";
                            Log.d(StringHandler.format("%s -> %s", blue, data));
                        } catch (Throwable e) {
                            Log.e(e);
                        }
                        // data is passed as the field itself, so a later item click clears and
                        // refills the collection the listener received.
                        onClickListener.doConfirm(data, blue);
                        break;
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * Stores the default title and tries to apply it at once, returning this for chaining. If the
     * list is not built yet, initView applies the stored name later.
     */
    public PrintChooseDialog onDefaultSelected(String name) {
        try {
            mName = name;
            onItemSelected();
        } catch (Throwable e) {
            Log.e(e);
        }
        return this;
    }

    public PrintChooseDialog onItemSelected(String... names) {
        try {
            String name = StringHandler.find(mName, names);
            // The name comes from StringHandler.find over mName and the given names. An empty
            // result, or a call made before onCreate has set recyclerView, selects nothing.
            if (StringHandler.isEmpty(name) || recyclerView == null) return this;
            for (int position = 0; position < printList.size(); position++) {
                try {
                    NewPrintList.ListBean model = printList.get(position);
                    // Only the first printer whose printer_title matches is selected, because the
                    // loop breaks after adding its serial.
                    if (!StringHandler.equals(name, model.printer_title)) continue;
                    RecyclerView.Adapter adapter = recyclerView.getAdapter();
                    // If the attached adapter is not a DialogPrintChooseAdapter, the row cannot be
                    // marked, so the method stops without touching data.
                    if (!(adapter instanceof DialogPrintChooseAdapter)) return this;
                    try {
                        ((DialogPrintChooseAdapter) adapter).put(position);
                        // Redraws only the row just marked through put.
                        adapter.notifyItemChanged(position);
                    } catch (Throwable e) {
                        Log.e(e);
                    }
                    try {
                        // The serial is added without clearing data, so it joins whatever the set
                        // already held. The next item click clears the set and rebuilds it from
                        // the adapter's map.
                        data.add(model.printer_sn);
                        break;
                    } catch (Throwable e) {
                        Log.e(e);
                    }
                } catch (Throwable e) {
                    Log.e(e);
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return this;
    }
}
