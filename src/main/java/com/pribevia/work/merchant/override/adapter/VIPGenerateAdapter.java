/*
 * Shows a list of VIPItemBean rows in which one row at a time is marked selected and a row's name
 * can be edited in place. Each row shows either a plain TextView or an EditText, chosen by the
 * bean's type. Touching a row's EditText makes that row the only selected one through updateState
 * and opens the soft keyboard. Text typed into the EditText is written back into the bean at the
 * holder's adapter position, so mData always holds the latest names.
 */
package com.pribevia.work.merchant.override.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.api.bean.origin.VIPItemBean;
import com.pribevia.work.merchant.override.helper.Log;
import com.pribevia.work.merchant.override.helper.SystemHelper;
import com.pribevia.work.merchant.override.helper.ViewHelper;
import com.pribevia.work.merchant.override.recycler.Adapter;
import com.pribevia.work.merchant.override.recycler.Holder;

import java.util.Collection;
import java.util.List;

public class VIPGenerateAdapter extends Adapter<VIPGenerateAdapter.VIPGenerateHolder, VIPItemBean> {
    public VIPGenerateAdapter(Context context, Collection<VIPItemBean> origins) {
        super(context, origins);
    }

    @Override
    public VIPGenerateHolder onCreateHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return new VIPGenerateHolder(inflater.inflate(R.layout.item_vip_generate, parent, false));
    }

    /**
     * 更新条目状态
     *
     * @param target 选中的条目
     */
    private void updateState(int target) {
        try {
            int item = 0;
            for (VIPItemBean bean : mData) {
                if (bean != null) {
                    final boolean selected = target == item;
                    // Rows that are neither the target nor already selected are left alone, which
                    // avoids redrawing the whole list.
                    if (selected || bean.selected) {
                        try {
                            bean.selected = selected;
                            notifyItemChanged(item);
                        } catch (Throwable ignore) {
                            Log.e(ignore);
                        }
                    }
                }
                item++;
            }
        } catch (Throwable ignore) {
            Log.e(ignore);
        }
    }

    class VIPGenerateHolder extends Holder<VIPItemBean> {
        View item_container;
        TextView tv_name;
        EditText et_name;

        {
            // The tag marks an EditText that already has the watcher attached, so the listener is
            // added only once per view instance.
            if (et_name.getTag(R.id.tag_key_listener) == null) {
                et_name.setTag(R.id.tag_key_listener, -1);
                et_name.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        try {
                            // The cast requires mData to be a List. The bean is looked up by the
                            // holder's current adapter position, so the edit lands on the row now
                            // shown, not on the row the holder was first bound to.
                            VIPItemBean bean = ((List<VIPItemBean>) VIPGenerateAdapter.this.mData).get(getAdapterPosition());
                            if (bean != null) {
                                bean.name = String.valueOf(s);
                            }
                        } catch (Throwable ignore) {
                            Log.e(ignore);
                        }
                    }
                });
            }
            // Returning false leaves the touch unconsumed, so the EditText still takes focus and
            // places its cursor after the selection is updated.
            et_name.setOnTouchListener((v, event) -> {
                try {
                    updateState(getAdapterPosition());
                    SystemHelper.showSoftKeyboard(v);
                } catch (Throwable ignore) {
                    Log.e(ignore);
                }
                return false;
            });
        }

        public VIPGenerateHolder(View itemView) {
            super(itemView);
        }

        @Override
        public VIPItemBean update(Collection<VIPItemBean> datas, int position) {
            VIPItemBean bean = ((List<VIPItemBean>) datas).get(position);
            tv_name.setText(bean.name);
            // setText also fires the watcher above, which writes the same text back into the bean
            // at this holder's adapter position.
            et_name.setText(bean.name);
            item_container.setSelected(bean.selected);
            // Type 0 shows the name read-only in tv_name; any other type shows the editable
            // et_name instead.
            final boolean isTextOnly = bean.type == 0;
            ViewHelper.setVisibility(et_name, !isTextOnly);
            ViewHelper.setVisibility(tv_name, isTextOnly);
            // Moves the cursor to the end of the text that was just set.
            et_name.setSelection(et_name.getText().length());
            return bean;
        }
    }
}
