/*
 * Base RecyclerView adapter that keeps a list of items and inflates each row from a layout id
 * supplied as the view type. It forwards taps and long presses to an optional AdapterListener.
 * Subclasses choose the layout per item and create holders; onBindViewHolder then stores the item
 * on the holder and calls onBind with the context and presenter. Each list change is followed by
 * the matching notify call, so the RecyclerView stays in step with the list.
 */
package com.pribevia.work.merchant.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.pribevia.work.merchant.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public abstract class RecyclerAdapter<Data> extends RecyclerView.Adapter<RecyclerAdapter.ViewHolder<Data>>
        implements View.OnClickListener, View.OnLongClickListener, AdapterCallback<Data> {
    private final List<Data> mDataList;
    private IBaseListener presenter;
    private AdapterListener<Data> mListener;
    private Context mContext;

    public RecyclerAdapter(Context context) {
        this(context, null);
    }

    public RecyclerAdapter(Context context, IBaseListener presenter) {
        this(context, presenter, null);
    }

    public RecyclerAdapter(Context context, IBaseListener presenter, AdapterListener<Data> adapterListener) {
        // Defaults to a new ArrayList. The four-argument constructor keeps whatever list it is
        // given, and later adapter changes write into that list.
        this(context, presenter, new ArrayList<Data>(), adapterListener);
    }

    public RecyclerAdapter(Context context, IBaseListener presenter, List<Data> dataList, AdapterListener<Data> listener) {
        this.mDataList = dataList;
        this.mListener = listener;
        this.mContext = context;
        this.presenter = presenter;
    }

    @Override
    public int getItemViewType(int position) {
        return getItemViewType(position, mDataList.get(position));
    }

    protected abstract int getItemViewType(int position, Data data);

    @Override
    public ViewHolder<Data> onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is inflated as a layout resource, so getItemViewType must return a layout id,
        // not a small constant.
        final View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);

        final ViewHolder<Data> holder = onCreateViewHolder(view, viewType);
        // The holder is stored on the row view so that the shared click handlers can find it again
        // from the clicked View.
        view.setTag(R.id.tag_recycler_holder, holder);

        //设置事件
        view.setOnClickListener(this);
        view.setOnLongClickListener(this);

        // Lets ViewHolder.updateData call back into this adapter's update.
        holder.callback = this;

        return holder;
    }

    protected abstract ViewHolder<Data> onCreateViewHolder(View root, int viewType);


    @Override
    public void onBindViewHolder(ViewHolder<Data> holder, int position) {
        holder.bind(mDataList.get(position), position, mContext, presenter);
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public List<Data> getItems() {
        return mDataList;
    }

    public void add(Data data) {
        mDataList.add(data);
        // The new item is always last: if 3 items were present, it sits at index 3, which is
        // size() - 1 after the add.
        notifyItemInserted(mDataList.size() - 1);
    }

    public void remove(int position) {
        mDataList.remove(position);
        notifyItemRemoved(position);
    }

    public void notifyItemRangeChange() {
        notifyItemRangeChanged(0, mDataList.size());
    }

    public void add(Data... dataList) {
        if (dataList != null && dataList.length > 0) {
            // startPos is read before the add. For example, 4 existing items plus 2 new ones send
            // an insert of 2 items starting at position 4.
            int startPos = mDataList.size();
            Collections.addAll(mDataList, dataList);
            notifyItemRangeInserted(startPos, dataList.length);
        }
    }

    public void add(Collection<Data> dataList) {
        if (dataList != null && dataList.size() > 0) {
            int startPos = mDataList.size();
            mDataList.addAll(dataList);
            notifyItemRangeInserted(startPos, dataList.size());
        }
    }

    public void clear() {
        mDataList.clear();
        notifyDataSetChanged();
    }

    /**
     * The list is always cleared first, so a null collection leaves an empty list and the view is
     * still refreshed.
     */
    public void replace(Collection<Data> dataList) {
        mDataList.clear();
        if (dataList == null) {
            notifyDataSetChanged();
            return;
        }

        mDataList.addAll(dataList);
        notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        ViewHolder holder = (ViewHolder) v.getTag(R.id.tag_recycler_holder);
        // The position can be NO_POSITION while a row is being removed or its layout is pending,
        // so those clicks are dropped.
        int position = holder.getAdapterPosition();
        if (mListener != null && position != RecyclerView.NO_POSITION) {
            mListener.onItemClick(holder, mDataList.get(position), position);
        }
    }

    @Override
    public boolean onLongClick(View v) {
        ViewHolder holder = (ViewHolder) v.getTag(R.id.tag_recycler_holder);
        int position = holder.getAdapterPosition();
        if (mListener != null && position != RecyclerView.NO_POSITION) {
            mListener.onItemLongClick(holder, mDataList.get(position));
            // The long press is consumed only when a listener handles it; with no listener, false
            // leaves the view's own long-press handling in place.
            return true;
        }
        return false;
    }

    public void setListener(AdapterListener<Data> listener) {
        this.mListener = listener;
    }

    public interface AdapterListener<Data> {
        // 当(Cell)点击的时候触发
        void onItemClick(ViewHolder holder, Data data, int position);

        // 当(Cell)长按时的触发
        void onItemLongClick(ViewHolder holder, Data data);
    }

    public static abstract class ViewHolder<Data> extends RecyclerView.ViewHolder {
        protected Data mData;
        private AdapterCallback<Data> callback;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * mData is set before onBind, so subclasses can already read it there.
         */
        void bind(Data data, int position, Context context, IBaseListener presenter) {
            this.mData = data;
            onBind(data, position, context, presenter);
        }

        protected abstract void onBind(Data data, int position, Context context, IBaseListener presenter);

        /**
         * Does nothing unless the holder came from this adapter's onCreateViewHolder, which is
         * where callback is set.
         */
        public void updateData(Data data) {
            if (this.callback != null) {
                this.callback.update(data, this);
            }
        }
    }
}
