package com.pribevia.work.merchant.order;

import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.pribevia.work.merchant.bean.Refund;

import java.util.List;

/**
 * Refund requests of the old order tabs: order, product and amount of each request, with agree,
 * refuse and detail actions handed to the listener with the request id.
 */
public class FgRefundAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final FragmentActivity context;
    private final List<Refund> data;
    private ClickListenerInterface clickListenerInterface;

    public interface ClickListenerInterface {
        void doAgree(int position, String oid);

        void doRefuse(int position, String oid);

        void doDetail(String oid);
    }

    public FgRefundAdapter(FragmentActivity context, List<Refund> data, String flag) {
        this.context = context;
        this.data = data;
    }

    public void setClicklistener(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.VERTICAL);
        row.setPadding(30, 20, 30, 20);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        row.addView(new TextView(context));
        LinearLayout buttons = new LinearLayout(context);
        for (String title : new String[]{"同意", "拒绝", "详情"}) {
            TextView button = new TextView(context);
            button.setText(title);
            button.setPadding(0, 10, 60, 10);
            buttons.addView(button);
        }
        row.addView(buttons);
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final Refund refund = data.get(position);
        LinearLayout row = (LinearLayout) holder.itemView;
        ((TextView) row.getChildAt(0)).setText(refund.getOrder_id() + "\n" + refund.getPro_name() + "  ¥" + refund.getAmount());
        LinearLayout buttons = (LinearLayout) row.getChildAt(1);
        buttons.getChildAt(0).setOnClickListener(v -> clickListenerInterface.doAgree(holder.getAdapterPosition(), refund.getId()));
        buttons.getChildAt(1).setOnClickListener(v -> clickListenerInterface.doRefuse(holder.getAdapterPosition(), refund.getId()));
        buttons.getChildAt(2).setOnClickListener(v -> clickListenerInterface.doDetail(refund.getId()));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
