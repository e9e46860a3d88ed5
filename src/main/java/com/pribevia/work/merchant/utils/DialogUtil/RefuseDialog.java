package com.pribevia.work.merchant.utils.DialogUtil;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.pribevia.work.merchant.R;

import java.util.List;
import java.util.Map;

/**
 * Lets the user pick one refund reason from the server's list (entries with keys "id" and "name").
 * The reason passed in as selected is checked when the dialog opens; confirm hands the checked
 * reason's id and name to the listener.
 */
public class RefuseDialog extends Dialog {
    private ClickListenerInterface clickListenerInterface;
    private final Context context;
    private final List<Map<String, String>> list;
    private String selectedId;
    private String selectedName;

    public RefuseDialog(Context context, List<Map<String, String>> list, String selectedId, String selectedName) {
        super(context, R.style.BottomDialog);
        this.context = context;
        this.list = list;
        this.selectedId = selectedId;
        this.selectedName = selectedName;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_recycle);
        TextView tvTitle = findViewById(R.id.dialog_recycle_title_tv);
        TextView tvCancel = findViewById(R.id.dialog_recycle_reg_tv);
        TextView tvSubmit = findViewById(R.id.dialog_recycle_sub_tv);
        LinearLayout container = findViewById(R.id.dialog_recycle_bottom);
        tvTitle.setText("退款原因");
        tvCancel.setText("取消");
        tvSubmit.setText("确定");

        RadioGroup group = new RadioGroup(context);
        for (int i = 0; i < list.size(); i++) {
            final Map<String, String> item = list.get(i);
            RadioButton button = new RadioButton(context);
            button.setId(i + 1);
            button.setText(item.get("name"));
            group.addView(button);
            if (item.get("id") != null && item.get("id").equals(selectedId)) {
                group.check(button.getId());
            }
            button.setOnClickListener(v -> {
                selectedId = item.get("id");
                selectedName = item.get("name");
            });
        }
        container.addView(group);

        tvCancel.setOnClickListener(v -> clickListenerInterface.doCancel());
        tvSubmit.setOnClickListener(v -> clickListenerInterface.doConfirm(selectedId, selectedName));

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = context.getResources().getDisplayMetrics().widthPixels;
        dialogWindow.setAttributes(lp);
    }

    public void setClicklistener(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }

    public interface ClickListenerInterface {
        void doConfirm(String id, String text);

        void doCancel();
    }
}
