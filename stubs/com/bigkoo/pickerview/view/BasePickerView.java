// Stand-in for Android-PickerView's BasePickerView (com.bigkoo.pickerview, not served by any registry): a bottom Dialog with the library's top bar (rv_topbar, btnCancel, tvTitle, btnSubmit) or the caller's layout, above a row of wheels.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.contrarywind.view.WheelView;

public abstract class BasePickerView {
    private static final int WRAP = ViewGroup.LayoutParams.WRAP_CONTENT, MATCH = ViewGroup.LayoutParams.MATCH_PARENT;
    protected final PickerOptions options;
    protected final WheelView[] wheels;
    private final FrameLayout rootView;
    private final LinearLayout contentContainer;
    private final Dialog dialog;
    private OnDismissListener onDismissListener;

    protected BasePickerView(PickerOptions options, int wheelCount) {
        this.options = options;
        Context context = options.context;
        rootView = new FrameLayout(context);
        contentContainer = new LinearLayout(context);
        contentContainer.setOrientation(LinearLayout.VERTICAL);
        contentContainer.setBackgroundColor(Color.WHITE);
        rootView.addView(contentContainer, new FrameLayout.LayoutParams(MATCH, WRAP, Gravity.BOTTOM));
        View wheelBox = null;
        if (options.layoutRes != 0) {
            View custom = LayoutInflater.from(context).inflate(options.layoutRes, contentContainer, false);
            contentContainer.addView(custom);
            wheelBox = find(custom, "optionspicker");
            if (options.customListener != null) options.customListener.customLayout(custom);
        } else {
            contentContainer.addView(topBar(context));
        }
        if (!(wheelBox instanceof ViewGroup)) {
            wheelBox = new LinearLayout(context);
            contentContainer.addView(wheelBox, new LinearLayout.LayoutParams(MATCH, WRAP));
        }
        wheels = new WheelView[wheelCount];
        for (int i = 0; i < wheelCount; i++) {
            View found = find(wheelBox, "options" + (i + 1));
            if (found instanceof WheelView) {
                wheels[i] = (WheelView) found;
            } else {
                wheels[i] = new WheelView(context);
                ((ViewGroup) wheelBox).addView(wheels[i], new LinearLayout.LayoutParams(0, WRAP, 1));
            }
        }
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(rootView);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setOnDismissListener(d -> {
            if (onDismissListener != null) onDismissListener.onDismiss(this);
        });
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(MATCH, WRAP);
        }
    }

    private int id(String name) {
        return options.context.getResources().getIdentifier(name, "id", options.context.getPackageName());
    }

    private View find(View root, String name) {
        int id = id(name);
        return id == 0 || root == null ? null : root.findViewById(id);
    }

    private View topBar(Context context) {
        RelativeLayout bar = new RelativeLayout(context);
        Button cancel = new Button(context), submit = new Button(context);
        TextView title = new TextView(context);
        View[] views = {bar, cancel, title, submit};
        String[] names = {"rv_topbar", "btnCancel", "tvTitle", "btnSubmit"};
        for (int i = 0; i < views.length; i++) {
            int id = id(names[i]);
            views[i].setId(id != 0 ? id : View.generateViewId());
        }
        cancel.setText("取消");
        submit.setText("确定");
        title.setText(options.titleText);
        if (options.titleBgColor != 0) bar.setBackgroundColor(options.titleBgColor);
        if (options.titleColor != 0) title.setTextColor(options.titleColor);
        if (options.cancelColor != 0) cancel.setTextColor(options.cancelColor);
        if (options.submitColor != 0) submit.setTextColor(options.submitColor);
        if (options.titleSize != 0) title.setTextSize(options.titleSize);
        int[] rules = {RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.CENTER_IN_PARENT, RelativeLayout.ALIGN_PARENT_RIGHT};
        for (int i = 0; i < rules.length; i++) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(WRAP, WRAP);
            params.addRule(rules[i]);
            bar.addView(views[i + 1], params);
        }
        cancel.setOnClickListener(v -> dismiss());
        submit.setOnClickListener(v -> {
            returnData();
            dismiss();
        });
        return bar;
    }

    /** Hands the current choice to the builder's select listener. */
    public abstract void returnData();

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public void setOnDismissListener(OnDismissListener listener) {
        onDismissListener = listener;
    }

    public Dialog getDialog() {
        return dialog;
    }

    public ViewGroup getDialogContainerLayout() {
        return contentContainer;
    }

    public View findViewById(int id) {
        return rootView.findViewById(id);
    }
}
