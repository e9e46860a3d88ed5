/*
 * Shows export records in alternating rows inflated from item_export_record. Each
 * ExportRecordHolder writes the record's total, name and time through StringHandler.format and a
 * fixed download label. The holder's view fields are assigned by the matching ViewBinder class
 * before update reads them.
 */
package com.pribevia.work.merchant.override.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.api.bean.origin.RecordBean;
import com.pribevia.work.merchant.override.handler.StringHandler;
import com.pribevia.work.merchant.override.recycler.Adapter;
import com.pribevia.work.merchant.override.recycler.Holder;

import java.util.Collection;
import java.util.List;

public class ExportRecordAdapter extends Adapter<ExportRecordAdapter.ExportRecordHolder, RecordBean> {


    /**
     * Any Collection is accepted here, but update casts it to a List.
     */
    public ExportRecordAdapter(Context context, Collection<RecordBean> mData) {
        super(context, mData);
    }

    @Override
    public ExportRecordHolder onCreateHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false leaves attaching to the RecyclerView while still
        // applying the parent's layout params.
        return new ExportRecordHolder(inflater.inflate(R.layout.item_export_record, parent, false));
    }

    class ExportRecordHolder extends Holder<RecordBean> {

        View item_container; // item布局
        TextView tv_one; // 当前导出文件内数据总项
        TextView tv_two; // 当前导出文件的文件名称
        TextView tv_three; // 当前导出的时间
        TextView tv_four; // 当前导出的下载操作

        public ExportRecordHolder(View itemView) {
            super(itemView);
        }

        @Override
        public RecordBean update(Collection<RecordBean> data, int position) {
            RecordBean mBean = ((List<RecordBean>) data).get(position);
            // Odd positions are marked selected and even ones are not. For example, position 0 is
            // unselected, 1 is selected and 2 is unselected, so any state-based styling alternates
            // by row.
            item_container.setSelected(position % 2 != 0);

            // The total fills the %s placeholder ahead of the 条 unit suffix.
            tv_one.setText(StringHandler.format("%s/条", mBean.total));
            tv_two.setText(StringHandler.format("%s", mBean.name));
            tv_three.setText(StringHandler.format("%s", mBean.time));

            // The fourth column always shows the same download label, whatever the record.
            tv_four.setText("下载");

            return mBean;
        }
    }
}
