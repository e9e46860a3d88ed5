/*
 * Keeps a list of discount rows editable in place. Each row shows the bean's title and three
 * EditTexts, and every edit is written straight back into the bean's min, max or discount, so the
 * adapter's list always holds the current input. BaseQuickAdapter reuses row views, so each
 * EditText stores its active watcher in its tag. convert then removes that watcher, loads the new
 * item's value, and attaches a fresh watcher bound to the new item. The first row's button shows
 * the add icon and the others show delete. Clicks on that button are registered as child clicks on
 * the adapter.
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
import com.pribevia.work.merchant.override.api.bean.origin.TakeoutDiscountBean;

import java.util.List;

public class TakeoutDiscountAdapter extends BaseQuickAdapter<TakeoutDiscountBean, BaseViewHolder> {

    public TakeoutDiscountAdapter(int layoutResId, List<TakeoutDiscountBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, TakeoutDiscountBean item) {
        helper.setText(R.id.tv_name, item.title);
        EditText et_min = helper.getView(R.id.et_min);
        // The old watcher must be removed before setText. Otherwise setText would fire it and
        // write this item's value into the bean of whatever row this view showed before.
        if (et_min.getTag() instanceof TextWatcher) {
            et_min.removeTextChangedListener((TextWatcher) et_min.getTag());
        }
        // No watcher is attached at this point, so loading the stored value does not write back
        // into the bean.
        et_min.setText(item.min);
        TextWatcher minTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text stores "", and anything else is trimmed: typing " 5 " saves "5" while
                // the field still shows the spaces.
                if (TextUtils.isEmpty(s.toString())) {
                    item.min = "";
                } else {
                    item.min = s.toString().trim();
                }
            }
        };
        et_min.addTextChangedListener(minTextWatcher);
        // The tag holds the watcher so that the next convert on this reused view can find it and
        // detach it.
        et_min.setTag(minTextWatcher);

        EditText et_max = helper.getView(R.id.et_max);
        // et_max follows the same steps as et_min: detach the old watcher, load the value, then
        // attach a new watcher.
        if (et_max.getTag() instanceof TextWatcher) {
            et_max.removeTextChangedListener((TextWatcher) et_max.getTag());
        }
        et_max.setText(item.max);
        TextWatcher maxTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString())) {
                    item.max = "";
                } else {
                    item.max = s.toString().trim();
                }
            }
        };
        et_max.addTextChangedListener(maxTextWatcher);
        et_max.setTag(maxTextWatcher);

        EditText et_discount = helper.getView(R.id.et_discount);
        // et_discount repeats the same steps, writing edits back into the discount field.
        if (et_discount.getTag() instanceof TextWatcher) {
            et_discount.removeTextChangedListener((TextWatcher) et_discount.getTag());
        }
        et_discount.setText(item.discount);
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
        et_discount.addTextChangedListener(discountTextWatcher);
        et_discount.setTag(discountTextWatcher);
        // Only the row at adapter position 0 gets the add icon; every later row gets delete.
        if (helper.getAdapterPosition() == 0) {
            ((ImageView) helper.getView(R.id.iv_opt)).setImageResource(R.mipmap.add_takeout);

        } else {
            ((ImageView) helper.getView(R.id.iv_opt)).setImageResource(R.mipmap.delete_takeout);
        }
        // The click goes to the adapter's child-click listener, which can tell add from delete by
        // the position.
        helper.addOnClickListener(R.id.iv_opt);
    }

}
