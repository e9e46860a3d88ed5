/*
 * Feeds a RecyclerView with a summary header at position 0 and record rows after it, drawing each
 * row from a list of Recorded.InfoBean. getItemViewType picks HEAD or TITLE by position, and
 * onCreateViewHolder inflates the matching layout and holder. onBindViewHolder fills the header
 * with the three strings given to the constructor, and fills rows with status, money and input
 * time. Clicks go to an OnItemClickListener registered through setOnItemClickListener. The
 * header's back control calls onBack, and rows call onItemClick or onItemLongClick.
 */
package com.pribevia.work.merchant.crash.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.bean.Recorded;

import java.util.ArrayList;
import java.util.List;

public class RecordNewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The list is kept by reference as passed to the constructor, so the item count follows its
     * current size. The header takes position 0 within that count rather than being added to it.
     */
    public List<Recorded.InfoBean> data = new ArrayList<>();
    public Context context;
    private final int HEAD = 0;
    private final int TITLE = 1;
    /**
     * Header texts, shown in tvMoney, tvUse and tvCrash in that order.
     */
    public String bill, use, finish;

    public RecordNewAdapter(Context context, List<Recorded.InfoBean> data, String bill, String use, String finish) {
        this.context = context;
        this.data = data;
        this.bill = bill;
        this.use = use;
        this.finish = finish;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        RecyclerView.ViewHolder holder = null;
        // The type comes from getItemViewType, which yields only HEAD or TITLE, so every type
        // reached here sets holder.
        switch (i) {
            case HEAD:
                View headView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_record_new_ry, viewGroup, false);
                holder = new HeadHolder(headView);
                break;
            case TITLE:
                View titleView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_money_ry, viewGroup, false);
                holder = new ViewHolder(titleView);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
        // The type is recomputed from the position, so each cast below matches the holder that
        // onCreateViewHolder built for that type.
        int type = getItemViewType(i);
        switch (type) {
            case HEAD:
                ((HeadHolder) viewHolder).tvMoney.setText(bill);
                ((HeadHolder) viewHolder).tvUse.setText(use);
                ((HeadHolder) viewHolder).tvCrash.setText(finish);
                ((HeadHolder) viewHolder).ivBack.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mOnItemClickListener.onBack();
                    }
                });
                break;
            case TITLE:
                ((ViewHolder) viewHolder).tvModel.setVisibility(View.GONE);
                // The literal-first equals keeps a null is_success from throwing. A value of "2"
                // gives all four texts one shared color, and any other value, null included, gives
                // them the second color set.
                if ("2".equals(data.get(i).getIs_success())) {
                    ((ViewHolder) viewHolder).tvCrash.setTextColor(Color.parseColor("#BBBBBB"));
                    ((ViewHolder) viewHolder).ivMoney.setTextColor(Color.parseColor("#BBBBBB"));
                    ((ViewHolder) viewHolder).tvMoney.setTextColor(Color.parseColor("#BBBBBB"));
                    ((ViewHolder) viewHolder).tvDate.setTextColor(Color.parseColor("#BBBBBB"));
                } else {
                    ((ViewHolder) viewHolder).tvCrash.setTextColor(Color.parseColor("#656565"));
                    ((ViewHolder) viewHolder).ivMoney.setTextColor(Color.parseColor("#333333"));
                    ((ViewHolder) viewHolder).tvMoney.setTextColor(Color.parseColor("#333333"));
                    ((ViewHolder) viewHolder).tvDate.setTextColor(Color.parseColor("#989898"));
                }
                ((ViewHolder) viewHolder).tvCrash.setText(data.get(i).getStatus());
                ((ViewHolder) viewHolder).tvMoney.setText(data.get(i).getMoney());
                ((ViewHolder) viewHolder).tvDate.setText(data.get(i).getInput_time());

                // Row listeners are attached only if a listener is set when the row binds. A
                // listener set later reaches a row only after that row is bound again.
                if (mOnItemClickListener != null) {
                    //为ItemView设置监听器
                    viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The position is read at click time instead of using i, so it
                            // reflects where the row sits in the current layout even if items have
                            // moved since binding.
                            int position = viewHolder.getLayoutPosition();
                            mOnItemClickListener.onItemClick(viewHolder.itemView, position);
                        }
                    });
                    viewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            int position = viewHolder.getLayoutPosition();
                            mOnItemClickListener.onItemLongClick(viewHolder.itemView, position);
                            // Returning false reports the long press to the view system as not
                            // consumed.
                            return false;
                        }
                    });
                }
                break;
        }

    }


    @Override
    public int getItemCount() {
        return data.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        public TextView tvModel, tvDate, tvCrash, ivMoney, tvMoney;

        /**
         * Rows look up their views with findViewById each time a holder is built, while the header
         * uses annotated binding.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            tvCrash = itemView.findViewById(R.id.item_money_tv_crash);
            tvMoney = itemView.findViewById(R.id.item_money_tv_money);
            ivMoney = itemView.findViewById(R.id.item_money_iv_money);
            tvModel = itemView.findViewById(R.id.item_money_tv_model);
            tvDate = itemView.findViewById(R.id.item_money_tv_date);
        }
    }

    class HeadHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.recorded_money_tv)
        TextView tvMoney;
        @BindView(R.id.recorded_crash_tv)
        TextView tvCrash;
        @BindView(R.id.recorded_use_tv)
        TextView tvUse;
        @BindView(R.id.recorded_use_ll)
        LinearLayout llUse;
        @BindView(R.id.recorded_crash_ll)
        LinearLayout llCrash;
        @BindView(R.id.recorded_back_iv)
        RelativeLayout ivBack;

        public HeadHolder(View view) {
            super(view);
            // Assigns the annotated fields by id through the binding library. The fields are
            // package-visible so the binder can set them directly.
            ButterKnife.bind(this, view);
        }
    }

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    //创建一个回调接口
    public interface OnItemClickListener {
        /**
         * Receives the row's itemView and its layout position at the moment of the click.
         */
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);

        /**
         * Called from the header's back control and takes no arguments.
         */
        void onBack();
    }


    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the header. A list of size one shows just the header, and an empty
        // list shows nothing.
        if (position == 0) {
            return HEAD;
        } else {
            return TITLE;
        }
    }
}
