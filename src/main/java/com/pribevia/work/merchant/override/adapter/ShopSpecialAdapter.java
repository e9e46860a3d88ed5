package com.pribevia.work.merchant.override.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.api.bean.origin.HuiCardBean;

import java.util.List;

/**
 * Editable feature label slots. Each row writes its text straight back into its HuiCardBean.name.
 */
public class ShopSpecialAdapter extends BaseQuickAdapter<HuiCardBean, BaseViewHolder> {

    public ShopSpecialAdapter(int layoutResId, List<HuiCardBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final HuiCardBean item) {
        baseViewHolder.setText(R.id.tv_name, "特色标签" + (baseViewHolder.getLayoutPosition() + 1));

        EditText name = baseViewHolder.getView(R.id.et_name);
        // A recycled row still carries the watcher of its previous item.
        if (name.getTag() instanceof TextWatcher) {
            name.removeTextChangedListener((TextWatcher) name.getTag());
        }
        name.setText(item.name);
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                item.name = s.toString().trim();
            }
        };
        name.addTextChangedListener(watcher);
        name.setTag(watcher);
    }
}
