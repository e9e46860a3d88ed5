/*
 * Shows TemplateBean items, each inflated from item_rdrtemplate into a StoreStandHolder. update
 * fills the image, the applicant count and the name for one position. The holder's view fields are
 * assigned by the matching ViewBinder class, not in this class. update reads them directly.
 */
package com.pribevia.work.merchant.override.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.api.bean.origin.TemplateBean;
import com.pribevia.work.merchant.override.helper.ImageHelper;
import com.pribevia.work.merchant.override.recycler.Adapter;
import com.pribevia.work.merchant.override.recycler.Holder;

import java.util.Collection;
import java.util.List;

public class DRTemplateAdapter extends Adapter<DRTemplateAdapter.StoreStandHolder, TemplateBean> {


    /**
     * The constructor accepts any Collection, but update casts it to a List, so a non-List
     * collection fails there.
     */
    public DRTemplateAdapter(Context context, Collection<TemplateBean> mData) {
        super(context, mData);
    }

    @Override
    public StoreStandHolder onCreateHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        // attachToRoot is false, so the RecyclerView attaches the row itself, and the parent is
        // passed only to resolve layout params.
        return new StoreStandHolder(inflater.inflate(R.layout.item_rdrtemplate, parent, false));
    }

    class StoreStandHolder extends Holder<TemplateBean> {

        View whl_container; // 商品宣传单图片item布局
        AppCompatImageView iv_image; // 商品宣传单图片
        AppCompatTextView tv_apply; // 商品宣传单的申请推广人数
        AppCompatTextView tv_name; // 商品名称

        public StoreStandHolder(View itemView) {
            super(itemView);
        }

        @Override
        public TemplateBean update(Collection<TemplateBean> data, int position) {
            // position indexes the list cast from data, so it must be within 0 to size minus one.
            TemplateBean mBean = ((List<TemplateBean>) data).get(position);
            // image-商品宣传单图片
            ImageHelper.imageLoader(mContext, iv_image, mBean.image, R.mipmap.default_image);
            // number-申请推广的商家数量
            tv_apply.setText(mBean.number);
            // name-商品名称
            tv_name.setText(mBean.name);

            // The displayed bean is handed back to update's caller.
            return mBean;
        }
    }
}
