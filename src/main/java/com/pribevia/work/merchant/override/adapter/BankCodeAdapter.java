/*
 * Lists bank entries by name, showing the check image only on entries marked selected, with the
 * same fixed status text on every row. Taps on the status label or the check image go to the item
 * listener with the tapped view and the row's layout position. Any other tap, including one on the
 * row itself, is passed to the base holder's onClick.
 */
package com.pribevia.work.merchant.override.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.api.bean.origin.LBankBean;
import com.pribevia.work.merchant.override.recycler.Adapter;
import com.pribevia.work.merchant.override.recycler.Holder;

import java.util.Collection;
import java.util.List;

public class BankCodeAdapter extends Adapter<BankCodeAdapter.BankCodeHolder, LBankBean> {

    public BankCodeAdapter(Context context, Collection<LBankBean> list) {
        super(context, list);
    }

    @Override
    public BankCodeHolder onCreateHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return new BankCodeHolder(inflater.inflate(R.layout.item_bank_code, parent, false));
    }

    class BankCodeHolder extends Holder<LBankBean> {

        @BindView(R.id.tv_name)
        AppCompatTextView tv_name;
        @BindView(R.id.tv_status)
        AppCompatTextView tv_status;
        @BindView(R.id.iv_status)
        AppCompatImageView iv_status;

        /**
         * tv_status and iv_status are used right after super(view), so they must already be bound
         * when it returns. The row, the label and the image all share this holder as their
         * listener.
         */
        public BankCodeHolder(View view) {
            super(view);
            view.setOnClickListener(this);
            tv_status.setOnClickListener(this);
            iv_status.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.tv_status:
                case R.id.iv_status:
                    // When no listener is set, the tap is dropped instead of throwing.
                    if (mOnItemListener != null) {
                        mOnItemListener.onItemClick(view, getLayoutPosition());
                    }
                    break;
                default:
                    super.onClick(view);
                    break;
            }
        }

        @Override
        public LBankBean update(Collection<LBankBean> list, int position) {
            // The cast requires the collection given to the adapter to be a List; any other
            // Collection type throws ClassCastException here.
            LBankBean bean = ((List<LBankBean>) list).get(position);

            // GONE rather than INVISIBLE, so unselected rows take up no space for the image.
            iv_status.setVisibility(bean.selected ? View.VISIBLE : View.GONE);
            tv_name.setText(bean.name);
            tv_status.setText("选中");

            return bean;
        }
    }

}
