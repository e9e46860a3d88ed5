// Stand-in for com.coding.me's BottomSheet (com.coding.me.widget.dialog, not served by any registry): a bottom dialog with a grid of icon+text items, each item view tagged with its text.
package com.coding.me.widget.dialog.bottomsheet;

import android.content.Context;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class BottomSheet extends Dialog {

    public BottomSheet(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public static class BottomGridSheetBuilder {
        public interface OnSheetItemClickListener {
            void onClick(BottomSheet dialog, View itemView);
        }

        private final Context context;
        private final List<Object[]> items = new ArrayList<>();
        private boolean showButton = true;
        private OnSheetItemClickListener listener;

        public BottomGridSheetBuilder(Context context) {
            this.context = context;
        }

        /** true adds a cancel button under the grid. */
        public BottomGridSheetBuilder setIsShowButton(boolean showButton) {
            this.showButton = showButton;
            return this;
        }

        public BottomGridSheetBuilder addItem(int imageRes, String text, int style) {
            items.add(new Object[]{imageRes, text});
            return this;
        }

        public BottomGridSheetBuilder setOnSheetItemClickListener(OnSheetItemClickListener listener) {
            this.listener = listener;
            return this;
        }

        public BottomSheet build() {
            final BottomSheet sheet = new BottomSheet(context);
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setBackgroundColor(Color.WHITE);
            GridLayout grid = new GridLayout(context);
            grid.setColumnCount(4);
            for (Object[] item : items) {
                TextView view = new TextView(context);
                view.setGravity(Gravity.CENTER);
                view.setPadding(0, 32, 0, 32);
                view.setText((String) item[1]);
                view.setTag(item[1]);
                view.setCompoundDrawablesWithIntrinsicBounds(0, (Integer) item[0], 0, 0);
                view.setOnClickListener(v -> {
                    if (listener != null) listener.onClick(sheet, v);
                });
                GridLayout.LayoutParams params = new GridLayout.LayoutParams(GridLayout.spec(GridLayout.UNDEFINED), GridLayout.spec(GridLayout.UNDEFINED, 1f));
                params.width = 0;
                grid.addView(view, params);
            }
            root.addView(grid);
            if (showButton) {
                TextView cancel = new TextView(context);
                cancel.setGravity(Gravity.CENTER);
                cancel.setPadding(0, 32, 0, 32);
                cancel.setText("取消");
                cancel.setOnClickListener(v -> sheet.dismiss());
                root.addView(cancel);
            }
            sheet.setContentView(root);
            Window window = sheet.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setGravity(Gravity.BOTTOM);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            return sheet;
        }
    }
}
