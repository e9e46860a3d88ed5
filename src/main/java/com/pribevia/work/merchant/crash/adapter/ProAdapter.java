/*
 * Shows an order's product lines in a RecyclerView, using one row layout for the whole list chosen
 * by the flag string passed at construction. onCreateViewHolder and onBindViewHolder test flag the
 * same way: first "30", then membership in MULTIPLE, then the default. Because flag is final, both
 * methods pick the same branch, so the casts in onBindViewHolder match the holder that was
 * created. Every holder extends Holder, whose constructor binds its view fields through
 * ButterKnife. Rows read NewOrder.InfoBeanX.InfoBean entries by position.
 */
package com.pribevia.work.merchant.crash.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.bean.NewOrder;
import com.pribevia.work.merchant.override.helper.ImageHelper;
import com.pribevia.work.merchant.override.helper.Log;

import java.util.Collection;
import java.util.HashSet;
import java.util.List;

public class ProAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    /**
     * The caller's list is kept by reference, and getItemCount and every bind read it directly.
     * The caller must therefore notify the adapter after changing the list.
     */
    private final List<NewOrder.InfoBeanX.InfoBean> data;
    private final String flag;
    /**
     * Flags in this set select the multi-item layout. "30" is tested first, so adding "30" here
     * would have no effect.
     */
    private final Collection<String> MULTIPLE = new HashSet<>();

    public ProAdapter(Context context, List<NewOrder.InfoBeanX.InfoBean> data, String flag) {
        this.context = context;
        this.data = data;
        this.flag = flag;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(context);
        if ("30".equals(flag)) {
            final View view = inflater.inflate(R.layout.item_product_buy_rl, parent, false);
            return new BuyViewHolder(view);
        } else if (MULTIPLE.contains(flag)) {
            final View view = inflater.inflate(R.layout.item_product_multiple, parent, false);
            return new MultipleHolder(view);
        } else {
            final View view = inflater.inflate(R.layout.item_product_new_rl, parent, false);
            return new ViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if ("30".equals(flag)) {
            ProAdapter.BuyViewHolder buyHolder = (ProAdapter.BuyViewHolder) holder;
            buyHolder.tvName.setText(data.get(position).getTitle());
            // The quantity text is the label followed by num and price_unit joined with no space;
            // for example, num 3 and unit kg give "3kg" after the label.
            buyHolder.tvNumber.setText("数量：×  " + data.get(position).getNum() + data.get(position).price_unit);
            buyHolder.tvMoney.setText("¥ " + data.get(position).getPay_price());
            buyHolder.tvAllPrice.setText("¥ " + data.get(position).getPrice());
            // setFlags replaces the paint's flags with strike-through alone, so tvAllPrice is
            // drawn crossed out.
            buyHolder.tvAllPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            buyHolder.item_description.setText(data.get(position).description);
        } else if (MULTIPLE.contains(flag)) {
            // 多商品
            try {
                // Any failure while filling a multi-item row, including an out-of-range position,
                // is logged through Log.e instead of crashing the list.
                if (holder instanceof Holder) {
                    ((Holder) holder).update(data, position);
                }
            } catch (Throwable e) {
                Log.e(e);
            }
        } else {
            ViewHolder viewHolder = (ViewHolder) holder;
            String pic = data.get(position).getPic();
            ImageHelper.imageLoader(context, viewHolder.ivIcon, pic, 4, R.mipmap.pro_normal);
            viewHolder.tvName.setText(data.get(position).getTitle());
            viewHolder.tvNumber.setText("数量：× " + data.get(position).getNum() + data.get(position).price_unit);
            // Unlike in the buy layout, pay_price is shown here without the "¥ " prefix.
            viewHolder.tvMoney.setText(data.get(position).getPay_price());
            viewHolder.tvInfo.setText(data.get(position).getParam());
            viewHolder.tvAllPrice.setText("¥ " + data.get(position).getPrice());
            viewHolder.tvAllPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            viewHolder.item_description.setText(data.get(position).description);
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class ViewHolder extends Holder {
        ImageView ivIcon;
        TextView tvName;
        TextView tvNumber;
        TextView tvMoney;
        TextView tvInfo;
        TextView item_description;
        TextView tvAllPrice;

        public ViewHolder(View view) {
            super(view);
        }
    }


    public class BuyViewHolder extends Holder {
        TextView tvName;
        TextView tvNumber;
        TextView tvMoney;
        TextView item_description;
        TextView tvAllPrice;

        public BuyViewHolder(View view) {
            super(view);
        }
    }

    class MultipleHolder extends Holder<NewOrder.InfoBeanX.InfoBean> {
        ImageView iv_image;
        TextView tv_title;
        TextView tv_number;
        TextView tv_pay_price;
        TextView tv_price;

        public MultipleHolder(View view) {
            super(view);
        }

        @Override
        public NewOrder.InfoBeanX.InfoBean update(List<NewOrder.InfoBeanX.InfoBean> list, int position) {
            // super.update only calls list.get(position). An index error therefore escapes this
            // method's own try and is caught by the try in onBindViewHolder.
            NewOrder.InfoBeanX.InfoBean bean = super.update(list, (position));
            try {
                ImageHelper.imageLoader(context, iv_image, bean.pic, 4, R.mipmap.pro_normal);
                tv_title.setText(bean.title);
                tv_number.setText(bean.num);
                tv_pay_price.setText(bean.pay_price);
                tv_price.setText(bean.price);
                tv_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            } catch (Throwable e) {
                Log.e(e);
            }
            return bean;
        }
    }

    /**
     * Base class for all three holders. Its constructor calls ButterKnife.bind, which fills the
     * subclass's view fields through the matching $$ViewBinder, so the fields are usable once
     * construction returns.
     */
    class Holder<T> extends RecyclerView.ViewHolder {
        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * The default update only returns the element at position; MultipleHolder overrides it to
         * also fill its views.
         */
        public T update(List<T> list, int position) {
            return list.get(position);
        }
    }
}
