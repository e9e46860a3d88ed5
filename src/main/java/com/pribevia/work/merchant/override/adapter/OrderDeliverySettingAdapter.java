/*
 * Edits a list of SendMoneyBean delivery-fee tiers, where each row holds a start amount, an end
 * amount and a fee. The item view's tag under R.id.tag_key holds the bean currently shown. update
 * sets that tag and then fills the title and three edit fields. A text watcher on each field
 * writes every change straight back into the tagged bean through updateValue, so the beans of the
 * collection passed to update carry the typed values.
 */
package com.pribevia.work.merchant.override.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.api.bean.origin.SendMoneyBean;
import com.pribevia.work.merchant.override.handler.StringHandler;
import com.pribevia.work.merchant.override.helper.Log;
import com.pribevia.work.merchant.override.helper.ViewHelper;
import com.pribevia.work.merchant.override.recycler.Adapter;
import com.pribevia.work.merchant.override.recycler.Holder;

import java.util.Collection;
import java.util.List;

public class OrderDeliverySettingAdapter extends Adapter<OrderDeliverySettingAdapter.OrderDeliverySettingHolder, SendMoneyBean> {
    public OrderDeliverySettingAdapter(Context context, Collection<SendMoneyBean> collection) {
        super(context, collection);
    }

    @Override
    public OrderDeliverySettingHolder onCreateHolder(LayoutInflater inflater, ViewGroup v, int vType) {
        return new OrderDeliverySettingHolder(inflater.inflate(R.layout.item_order_delivery_setting, v, false));
    }

    class OrderDeliverySettingHolder extends Holder<SendMoneyBean> {
        AppCompatTextView tv_name;
        AppCompatTextView tv_delete;
        AppCompatEditText et_one_name;
        AppCompatEditText et_two_name;
        AppCompatEditText et_three_name;

        public OrderDeliverySettingHolder(View itemView) {
            // The fields are dereferenced right after super returns, so they must already be bound
            // by then; delete clicks go to the holder's own click handling.
            super(itemView);
            tv_delete.setOnClickListener(this);
            addTextChangedListener(et_one_name);
            addTextChangedListener(et_two_name);
            addTextChangedListener(et_three_name);
            ViewHelper.addTextChangedListener(et_one_name);
            ViewHelper.addTextChangedListener(et_two_name);
            ViewHelper.addTextChangedListener(et_three_name);
        }

        private void addTextChangedListener(TextView et) {
            try {
                // The tag marks the view so the watcher is attached only once
                if (et != null && et.getTag(R.id.tag_key) == null) {
                    // The -1 value is only a marker: its presence under tag_key on the edit field
                    // stops a later call from adding another watcher.
                    et.setTag(R.id.tag_key, -1);
                    et.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            // onTextChanged fires for programmatic setText as well as for typing,
                            // so the refills done in update also pass through updateValue.
                            updateValue(et, String.valueOf(s));
                        }

                        @Override
                        public void afterTextChanged(Editable s) {

                        }
                    });
                }
            } catch (Throwable e) {
                Log.e(e.toString());
            }
        }

        private void updateValue(TextView et, String value) {
            try {
                // The bean is resolved through the item view's tag at the moment of the edit, so a
                // recycled row writes into whichever bean update attached most recently; if no tag
                // is set yet, the edit is dropped.
                SendMoneyBean bean = (SendMoneyBean) itemView.getTag(R.id.tag_key);
                if (bean != null) {
                    // Identity comparison maps each field to its bean property: the first field to
                    // startMoney, the second to endMoney, the third to sendMony.
                    if (et == et_one_name) {
                        bean.startMoney = value;
                    } else if (et == et_two_name) {
                        bean.endMoney = value;
                    } else if (et == et_three_name) {
                        bean.sendMony = value;
                    }
                }
            } catch (Throwable e) {
                Log.e(e.toString());
            }
        }

        @Override
        public SendMoneyBean update(Collection<SendMoneyBean> collection, int position) {
            final boolean first = position == 0;
            // The tag must be set before the setText calls below, because each setText triggers
            // the watcher; setting it later would write this bean's values into the bean shown
            // before.
            itemView.setTag(R.id.tag_key, ((List<SendMoneyBean>) collection).get(position));
            // Only the first tier has no number: position 0 fills %s with an empty suffix, and
            // position 2 gives 配送费3.
            tv_name.setText(StringHandler.format("配送费%s", first ? "" : position + 1));
            // The first tier keeps its delete control hidden, and every later tier shows it.
            tv_delete.setVisibility(first ? View.GONE : View.VISIBLE);
            et_one_name.setText(((SendMoneyBean) itemView.getTag(R.id.tag_key)).startMoney);
            et_two_name.setText(((SendMoneyBean) itemView.getTag(R.id.tag_key)).endMoney);
            et_three_name.setText(((SendMoneyBean) itemView.getTag(R.id.tag_key)).sendMony);
            return (SendMoneyBean) itemView.getTag(R.id.tag_key);
        }
    }
}
