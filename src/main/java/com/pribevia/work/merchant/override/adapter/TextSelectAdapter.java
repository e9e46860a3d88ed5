/*
 * Renders a simple text picker row per bean, showing its content and a selection mark only when
 * the bean is selected.
 */
package com.pribevia.work.merchant.override.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.api.bean.origin.TextSelectBean;

import java.util.List;

/**
 * [文字选择器]
 */
public class TextSelectAdapter extends BaseQuickAdapter<TextSelectBean, BaseViewHolder> {

    public TextSelectAdapter(int layoutResId, @Nullable List<TextSelectBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TextSelectBean item) {
        helper.setText(R.id.tv_name, item.content);

        // setVisible toggles between visible and invisible, so the mark keeps its space when
        // unselected and rows stay aligned.
        helper.setVisible(R.id.iv_select, item.selected);
    }

}
