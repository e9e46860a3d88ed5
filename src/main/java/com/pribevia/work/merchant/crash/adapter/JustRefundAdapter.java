/*
 * Lists the refunds of an order, one row per refund entry. Each row shows the store and user
 * amounts, refund number, reason and time, and a nested product list that a ProAdapter renders.
 * Two info icons open a MoneyDialog with fixed text on how each refund amount is computed. A row
 * click listener is optional, and it reaches only rows bound after it has been set.
 */
package com.pribevia.work.merchant.crash.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.bean.NewOrder;
import com.pribevia.work.merchant.utils.DialogUtil.MoneyDialog;

import java.util.ArrayList;
import java.util.List;

public class JustRefundAdapter extends RecyclerView.Adapter<JustRefundAdapter.ViewHolder> {
    Context context;
    /**
     * The constructor replaces this empty list with the caller's own list object, so later edits
     * to that list show up only after a notify call, and a null list makes getItemCount throw.
     */
    List<NewOrder.InfoBeanX.RefundBean> refund = new ArrayList<>();

    public JustRefundAdapter(Context context, List<NewOrder.InfoBeanX.RefundBean> refund) {
        this.context = context;
        this.refund = refund;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // gives the row its layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_unrefund_just_ry, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.tvStoreMon.setText(refund.get(position).getS_amount());
        holder.tvUserMon.setText(refund.get(position).getAmount());
        holder.tvReason.setText(refund.get(position).getReason());
        holder.tvRefundNum.setText(refund.get(position).getReturnId());
        holder.tvTime.setText(refund.get(position).getSucced_time());
        // A fresh layout manager and ProAdapter are built on every bind, so a recycled row never
        // shows the products of the refund it held before.
        holder.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        List<NewOrder.InfoBeanX.InfoBean> pro = refund.get(position).getPro();
        ProAdapter proAdapter = new ProAdapter(context, pro, "0");
        holder.recyclerView.setAdapter(proAdapter);
        // Listeners are reassigned on each bind, which replaces the ones a recycled holder carried
        // from its earlier position.
        holder.ivUserNote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MoneyDialog(context, "退款金额说明", "用户收到退款金额=商品原价/订单原价×用户实付金额\n退款方式:原路退回").show();
            }
        });
        holder.ivStoreNote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MoneyDialog(context, "退款金额说明", "商家承担退款金额=商品原价/订单原价×(订单折扣价-商家补贴)\n退款方式:原路退回").show();
            }
        });
        // Checked at bind time only, so a row bound while no listener is set gets no click handler
        // until it is bound again.
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Reads the position when the click happens rather than capturing the
                    // bind-time position, which can be stale after items move.
                    int position = holder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(holder.itemView, position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return refund.size();
    }

    /**
     * The fields are package-visible so the ViewBinder can assign them during ButterKnife.bind in
     * the constructor.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        RecyclerView recyclerView;
        TextView tvUserMon;
        ImageView ivUserNote;
        TextView tvStoreMon;
        ImageView ivStoreNote;
        TextView tvRefundNum;
        TextView tvReason;
        TextView tvTime;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int posotion);
    }
}
