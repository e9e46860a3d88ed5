/*
 * Shows VIPRecordBean rows in four text columns: the count per item, the name, the time and a
 * fixed download label. Every other row is put in the selected state, so alternate rows can be
 * styled differently.
 */
package com.pribevia.work.merchant.override.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.api.bean.origin.VIPRecordBean;
import com.pribevia.work.merchant.override.handler.StringHandler;
import com.pribevia.work.merchant.override.recycler.Adapter;
import com.pribevia.work.merchant.override.recycler.Holder;

import java.util.Collection;
import java.util.List;

public class VIPRecordAdapter extends Adapter<VIPRecordAdapter.VIPRecordHolder, VIPRecordBean> {
    public VIPRecordAdapter(Context context, Collection<VIPRecordBean> origins) {
        super(context, origins);
    }

    @Override
    public VIPRecordHolder onCreateHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return new VIPRecordHolder(inflater.inflate(R.layout.item_vip_record, parent, false));
    }

    class VIPRecordHolder extends Holder<VIPRecordBean> {
        View item_container;
        TextView tv_one;
        TextView tv_two;
        TextView tv_three;
        TextView tv_four;

        public VIPRecordHolder(View itemView) {
            super(itemView);
        }

        @Override
        public VIPRecordBean update(Collection<VIPRecordBean> datas, int position) {
            VIPRecordBean bean = ((List<VIPRecordBean>) datas).get(position);
            // Odd positions are selected and even ones are not; for example, position 3 gives 3 %
            // 2 = 1, so that row is selected, while position 0 and position 2 are not.
            item_container.setSelected(position % 2 != 0);
            // The bean's total fills the placeholder ahead of the per-item suffix.
            tv_one.setText(StringHandler.format("%s/条",bean.total));
            // Formatting with "%s" turns a null name or time into the text "null" instead of
            // passing null to setText.
            tv_two.setText(StringHandler.format("%s",bean.name));
            tv_three.setText(StringHandler.format("%s",bean.time));
            // The fourth column always shows the same download label, whatever the bean holds.
            tv_four.setText("下载");
            return bean;
        }
    }
}
