/*
 * Binds MarketIndexBean items to tiles with a name, a state line and a background image. A
 * non-empty fontColor recolors both texts; Color.parseColor throws on a malformed value. A
 * non-empty backgroundImg is loaded through ImageHelper. The image view keeps the drawable it had
 * at first bind, so recycled tiles can restore it.
 */
package com.pribevia.work.merchant.override.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.api.bean.origin.MarketIndexBean;
import com.pribevia.work.merchant.override.helper.ImageHelper;

import java.util.List;

public class MarketingAdapter extends BaseQuickAdapter<MarketIndexBean, BaseViewHolder> {

    public MarketingAdapter(int layoutResId, @Nullable List<MarketIndexBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MarketIndexBean item) {
        helper.setText(R.id.tv_title, item.name);
        helper.setText(R.id.tv_desc, item.state);
        String fontColor = item.fontColor;
        if (!TextUtils.isEmpty(fontColor)) {
            helper.setTextColor(R.id.tv_title, Color.parseColor(fontColor));
            helper.setTextColor(R.id.tv_desc, Color.parseColor(fontColor));
        }

        String bg = item.backgroundImg;
        ImageView imageView = helper.getView(R.id.iv_bg);
        // The tag under R.id.iv_bg holds a one-element array with the drawable captured on the
        // view's first bind. That happens before any loader call can replace the drawable, and the
        // tag is written only once per view.
        Drawable[] layoutImage = (Drawable[]) imageView.getTag(R.id.iv_bg);
        if (layoutImage == null) {
            layoutImage = new Drawable[]{imageView.getDrawable()};
            imageView.setTag(R.id.iv_bg, layoutImage);
        }
        // With no background URL the loader is not called, and the layout's own image is put back.
        if (!TextUtils.isEmpty(bg)) {
            ImageHelper.imageLoader(mContext, imageView, bg, R.mipmap.default_transparent_image);
        } else {
            imageView.setImageDrawable(layoutImage[0]);
        }
    }
}
