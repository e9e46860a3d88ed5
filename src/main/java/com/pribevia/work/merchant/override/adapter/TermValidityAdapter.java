/*
 * Shows a list of term-validity options, one row per bean, with a label and an optional flag text.
 * The base Adapter creates each row from item_term_validity through onCreateHolder. It then calls
 * update on the holder with the whole data collection and a position. The holder reads the bean at
 * that position and copies its discount, selected and name values into the two text views.
 */
package com.pribevia.work.merchant.override.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.api.bean.origin.TermValidityBean;
import com.pribevia.work.merchant.override.helper.ViewHelper;
import com.pribevia.work.merchant.override.recycler.Adapter;
import com.pribevia.work.merchant.override.recycler.Holder;

import java.util.Collection;
import java.util.List;

public class TermValidityAdapter extends Adapter<TermValidityAdapter.TermValidityHolder, TermValidityBean> {

    public TermValidityAdapter(Context context, Collection<TermValidityBean> data) {
        super(context, data);
    }

    @Override
    public TermValidityHolder onCreateHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return new TermValidityHolder(inflater.inflate(R.layout.item_term_validity, parent, false));
    }

    class TermValidityHolder extends Holder<TermValidityBean> {
        @BindView(R.id.item_container)
        View item_container;
        @BindView(R.id.whl_container)
        View whl_container;
        @BindView(R.id.tv_time)
        AppCompatTextView tv_time;
        @BindView(R.id.tv_flag)
        AppCompatTextView tv_flag;

        public TermValidityHolder(View itemView) {
            super(itemView);
        }

        @Override
        public TermValidityBean update(Collection<TermValidityBean> data, int position) {
            // The collection is cast to List for indexed access, so data passed to this adapter
            // must be a List or this line throws ClassCastException.
            TermValidityBean termValidityBean = (TermValidityBean) ((List) data).get(position);
            // The flag's visibility is derived from the discount value itself, and the same value
            // becomes its text on the next line.
            ViewHelper.setVisibility(tv_flag, termValidityBean.discount);
            tv_flag.setText(termValidityBean.discount);

            // The selected flag drives the text view's selected state, which the view's drawables
            // and colours can react to, marking the chosen term.
            tv_time.setSelected(termValidityBean.selected);
            tv_time.setText(termValidityBean.name);

            // The bean is returned to the caller of update.
            return termValidityBean;
        }
    }
}
