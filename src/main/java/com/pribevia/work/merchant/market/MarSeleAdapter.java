package com.pribevia.work.merchant.market;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.pribevia.work.merchant.R;

import java.util.List;

/**
 * Lists the selected entries as editable rows; an edit is reported through onRepl and the delete
 * icon through onDel.
 */
public class MarSeleAdapter extends RecyclerView.Adapter<MarSeleAdapter.ViewHolder> {
    List<String> data;
    Context context;

    public MarSeleAdapter(Context context, List<String> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mar_sele, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.etCon.setText(data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        EditText etCon;
        ImageView ivDel;

        public ViewHolder(View itemView) {
            super(itemView);
            etCon = (EditText) itemView.findViewById(R.id.item_sele_et);
            ivDel = (ImageView) itemView.findViewById(R.id.item_sele_del);
            // Added once per holder, so recycled rows do not stack watchers.
            etCon.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    int pos = getLayoutPosition();
                    if (mOnItemClickListener != null && pos != RecyclerView.NO_POSITION) {
                        mOnItemClickListener.onRepl(pos, s.toString());
                    }
                }
            });
            ivDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onDel(getLayoutPosition());
                    }
                }
            });
        }
    }

    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onRepl(int pos, String con);

        void onDel(int pos);
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
}
