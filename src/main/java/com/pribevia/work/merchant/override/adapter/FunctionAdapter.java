/*
 * lists CaseInfoBean items, one row each, inflated from item_extend_way. Each row shows the item's
 * picture in iv_image and its title in tv_name. onCreateHolder makes a row, and update fills it
 * from the item at the given position.
 */
package com.pribevia.work.merchant.override.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.api.bean.origin.CaseInfoBean;
import com.pribevia.work.merchant.override.helper.ImageHelper;
import com.pribevia.work.merchant.override.recycler.Adapter;
import com.pribevia.work.merchant.override.recycler.Holder;

import java.util.Collection;
import java.util.List;

import butterknife.BindView;

public class FunctionAdapter extends Adapter<FunctionAdapter.FunctionHolder, CaseInfoBean> {
    public FunctionAdapter(Context context, List<CaseInfoBean> container) {
        super(context, container);
    }

    @Override
    public FunctionHolder onCreateHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        // attachToRoot false applies the parent's layout params without adding the row to it.
        return new FunctionHolder(inflater.inflate(R.layout.item_extend_way, parent, false));
    }

    class FunctionHolder extends Holder<CaseInfoBean> {
        @BindView(R.id.iv_image)
        ImageView iv_image;
        @BindView(R.id.tv_name)
        TextView tv_name;

        public FunctionHolder(View inflate) {
            super(inflate);
        }

        @Override
        public CaseInfoBean update(Collection<CaseInfoBean> deque, int position) {
            // the constructor takes a List, so this cast holds; the position must be within
            // 0..size-1.
            final CaseInfoBean itemBean = (CaseInfoBean) ((List) deque).get(position);
            // a load starts on every bind, so a reused row gets the new item's pic;
            // R.mipmap.default_image is passed in with it.
            ImageHelper.imageLoader(mContext, iv_image, itemBean.pic, 3, R.mipmap.default_image);
            // set after the image call, and on every bind, so the title always matches this item.
            tv_name.setText(itemBean.title);
            return itemBean;
        }
    }
}
