/*
 * Renders a grid or list of theme tiles. A tile shows a theme's image, a delete button for
 * user-made themes, and either an in-use marker or a "use theme" label. A bean with an empty id is
 * treated as a placeholder tile for creating a custom template. That tile shows a default image
 * and a size hint instead.
 */
package com.pribevia.work.merchant.override.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.api.bean.origin.ThemeBean;
import com.pribevia.work.merchant.override.helper.ImageHelper;

import java.util.List;

/**
 * 主题
 */

public class ThemeAdapter extends BaseQuickAdapter<ThemeBean, BaseViewHolder> {

    public ThemeAdapter(int layoutResId, @Nullable List<ThemeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ThemeBean item) {
        // An empty or null id selects the custom-template placeholder branch below instead of a
        // real theme.
        if (!TextUtils.isEmpty(item.id)) {
            ImageHelper.imageLoader(mContext, (ImageView) helper.getView(R.id.iv_pic), item.imgUrl);
            if (item.isSelf == 1) {
                helper.setVisible(R.id.iv_delete, true);//自定义
            } else {
                // setGone with false removes the delete icon from layout entirely, unlike
                // setVisible which keeps its space.
                helper.setGone(R.id.iv_delete, false);
            }
            // isSelected equal to 1 shows the in-use icon and hides the use label; any other value
            // shows the label instead.
            if (item.isSelected == 1) {
                helper.setVisible(R.id.iv_useing, true);//正在使用
                helper.setGone(R.id.tv_use, false);
            } else {
                helper.setGone(R.id.iv_useing, false);
                helper.setText(R.id.tv_use, "使用主题");
                helper.setVisible(R.id.tv_use, true);
            }

            // Registers the delete icon as a child click target so the adapter's child-click
            // listener receives taps on it.
            helper.addOnClickListener(R.id.iv_delete);
        } else {
            //做自定义模版
            helper.setImageResource(R.id.iv_pic, R.mipmap.default_image);
            helper.setGone(R.id.iv_delete, false);
            helper.setText(R.id.tv_use, "自定义模版(750*600)");
            helper.setVisible(R.id.tv_use, true);
            // The placeholder also hides the in-use icon, since this holder may be reused from a
            // real theme tile that was showing it.
            helper.setGone(R.id.iv_useing, false);//正在使用
        }
    }
}
