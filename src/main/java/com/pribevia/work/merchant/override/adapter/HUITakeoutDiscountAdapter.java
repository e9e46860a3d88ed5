/*
 * Edits a list of discount tiers. Each row holds three text fields whose input is written straight
 * back into the row's VIPDiscountBean as the user types. Each field's TextWatcher is kept in the
 * EditText's tag, so a recycled row can detach the watcher of the item it showed before. The first
 * row shows an add icon and the others a delete icon, and taps on it go to the adapter's
 * child-click listener.
 */
package com.pribevia.work.merchant.override.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.api.bean.origin.VIPDiscountBean;

import java.util.List;

public class HUITakeoutDiscountAdapter extends BaseQuickAdapter<VIPDiscountBean, BaseViewHolder> {

    public HUITakeoutDiscountAdapter(int layoutResId, List<VIPDiscountBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final VIPDiscountBean item) {
        // An empty or null title falls back to "订单满" (order reaching).
        baseViewHolder.setText(R.id.tv_name, TextUtils.isEmpty(item.title) ? "订单满" : item.title);

        EditText start = baseViewHolder.getView(R.id.et_min);
        // The old watcher must be removed before setText. Otherwise setting this item's value
        // would fire it and overwrite the previously bound item's start.
        if (start.getTag() instanceof TextWatcher) {
            start.removeTextChangedListener((TextWatcher) start.getTag());
        }
        start.setText(item.start);
        TextWatcher startTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty input stores ""; otherwise the text is trimmed, so "  50 " becomes "50".
                if (TextUtils.isEmpty(s.toString())) {
                    item.start = "";
                } else {
                    item.start = s.toString().trim();
                }
            }
        };
        // Added only after setText, so binding itself writes nothing back into item. The tag keeps
        // the watcher for the next rebind to remove, which reserves this EditText's tag for it.
        start.addTextChangedListener(startTextWatcher);
        start.setTag(startTextWatcher);

        EditText end = baseViewHolder.getView(R.id.et_max);
        // Same remove, set and add order as for et_min, here writing item.end.
        if (end.getTag() instanceof TextWatcher) {
            end.removeTextChangedListener((TextWatcher) end.getTag());
        }
        end.setText(item.end);
        TextWatcher endTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString())) {
                    item.end = "";
                } else {
                    item.end = s.toString().trim();
                }
            }
        };
        end.addTextChangedListener(endTextWatcher);
        end.setTag(endTextWatcher);

        EditText discount = baseViewHolder.getView(R.id.et_discount);
        // Same sequence again, writing item.discount.
        if (discount.getTag() instanceof TextWatcher) {
            discount.removeTextChangedListener((TextWatcher) discount.getTag());
        }
        discount.setText(item.discount);
        TextWatcher discountTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString())) {
                    item.discount = "";
                } else {
                    item.discount = s.toString().trim();
                }
            }
        };
        discount.addTextChangedListener(discountTextWatcher);
        discount.setTag(discountTextWatcher);

        // The icon follows the row's position when it is bound, so after an insert or removal a
        // row shows the right icon only once it is rebound.
        if (baseViewHolder.getAdapterPosition() == 0){
            ((ImageView)baseViewHolder.getView(R.id.iv_opt)).setImageResource(R.mipmap.add_takeout);
        }else {
            ((ImageView)baseViewHolder.getView(R.id.iv_opt)).setImageResource(R.mipmap.delete_takeout);
        }

        // Registers iv_opt so its taps reach the adapter's child-click listener along with this
        // row's position.
        baseViewHolder.addOnClickListener(R.id.iv_opt);

    }

}
