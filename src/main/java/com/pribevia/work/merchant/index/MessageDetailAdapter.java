/*
 * Shows the bill entries of one month: store, time, an optional source line, and an amount worded
 * by sodm. The classify flag of each entry chooses between two layouts of the source line, and
 * decides whether the flag label and the more arrow are shown. Row clicks are reported by layout
 * position to a listener that must be set before rows are bound.
 */
package com.pribevia.work.merchant.index;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.bean.Message;
import com.pribevia.work.merchant.override.helper.ViewHelper;

import java.util.ArrayList;
import java.util.List;

public class MessageDetailAdapter extends RecyclerView.Adapter<MessageDetailAdapter.ViewHolder> {

    List<Message.Detail> info = new ArrayList<>();
    Context context;

    public MessageDetailAdapter(Context context, List<Message.Detail> info) {
        this.context = context;
        this.info = info;
    }

    @Override
    public MessageDetailAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message_ry_detail, parent, false);
        return new MessageDetailAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final MessageDetailAdapter.ViewHolder holder, int position) {
        holder.tvStore.setText(info.get(position).getStore_name());
        holder.tvTime.setText(info.get(position).getInput_time());

        // classify 1 hides the flag and the arrow and shows the source in tv_start
        final boolean showFlag = 1 != info.get(position).classify;

        String source = info.get(position).getSource();
        // Both text views are written in each branch, so a recycled holder never keeps text from
        // an earlier entry. An empty source hides the row instead.
        if (!TextUtils.isEmpty(source)) {
            if (!showFlag) {
                holder.tvSource.setText("");
                holder.tv_start.setText(source);
            } else {
                holder.tv_start.setText("通过");
                holder.tvSource.setText(source);
            }
            holder.llSource.setVisibility(View.VISIBLE);
        } else
            holder.llSource.setVisibility(View.GONE);

        String sodm = info.get(position).getSodm();
        // The plain amount is set first as a fallback. For example, money "8.50" gives "成功收款
        // 8.50元" for sodm "1" and "成功退款 8.50元" for sodm "2". Any other sodm keeps "8.50".
        holder.tvMoney.setText(info.get(position).getMoney());

        ViewHelper.setVisibility(holder.tv_flag, showFlag);
        ViewHelper.setVisibility(holder.iv_more, showFlag);

        if ("1".equals(sodm)) {
            holder.tvMoney.setText("成功收款 " + info.get(position).getMoney() + "元");
        } else if ("2".equals(sodm)) {
            holder.tvMoney.setText("成功退款 " + info.get(position).getMoney() + "元");
        }
        // The click handler is attached only while a listener is set. Rows bound before that get
        // no handler, and a recycled holder keeps any handler it was given earlier.
        if (null != mOnItemClickListener)
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, so it matches the current layout rather
                    // than the position at bind time.
                    int layoutPosition = holder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(holder.itemView, layoutPosition);
                }
            });

    }

    @Override
    public int getItemCount() {
        return info.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvStore;

        TextView tvTime;

        TextView tvSource;

        TextView tvMoney;

        LinearLayout llSource;

        TextView tv_start;

        TextView tv_flag;

        View iv_more;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * This is read inside the click handler, so replacing it takes effect for existing handlers.
     * Clearing it has no effect on rows that were already bound.
     */
    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

}
