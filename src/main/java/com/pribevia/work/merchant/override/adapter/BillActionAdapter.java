/*
 * Renders bill actions as rows with an icon, a title, a description and an action label, separated
 * by divider lines. This holder attaches no click listeners in its constructor. It only fills text
 * and images from each bean.
 */
package com.pribevia.work.merchant.override.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.api.bean.origin.BillCodeInfoBean;
import com.pribevia.work.merchant.override.helper.ImageHelper;
import com.pribevia.work.merchant.override.recycler.Adapter;
import com.pribevia.work.merchant.override.recycler.Holder;

import java.util.Collection;
import java.util.List;

public class BillActionAdapter extends Adapter<BillActionAdapter.BillActionHolder, BillCodeInfoBean> {

    public BillActionAdapter(Context context, Collection<BillCodeInfoBean> list) {
        super(context, list);
    }

    @Override
    public BillActionHolder onCreateHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return new BillActionHolder(inflater.inflate(R.layout.item_bill_action, parent, false));
    }

    class BillActionHolder extends Holder<BillCodeInfoBean> {

        @BindView(R.id.iv_image)
        AppCompatImageView iv_image;
        @BindView(R.id.tv_name)
        AppCompatTextView tv_name;
        @BindView(R.id.tv_describe)
        AppCompatTextView tv_describe;
        @BindView(R.id.tv_add)
        AppCompatTextView tv_add;
        @BindView(R.id.view_line)
        View view_line;

        public BillActionHolder(View view) {
            super(view);
        }

        @Override
        public BillCodeInfoBean update(Collection<BillCodeInfoBean> list, int position) {
            // The cast requires the adapter's collection to be a List. With three beans, positions
            // 0 and 1 show the divider and position 2 hides it, because the check is position <
            // size - 1; a single bean never shows one.
            BillCodeInfoBean bean = ((List<BillCodeInfoBean>) list).get(position);

            // No divider under the last item
            view_line.setVisibility(position < list.size() - 1 ? View.VISIBLE : View.GONE);

            // bean.pic is loaded into the icon, with R.mipmap.icon passed as the resource argument
            // alongside the URL.
            ImageHelper.imageLoader(mContext, iv_image, bean.pic, R.mipmap.icon);
            tv_name.setText(bean.title);
            tv_describe.setText(bean.desc);
            // clickTitle only fills the label's text; no listener is attached to tv_add in this
            // holder.
            tv_add.setText(bean.clickTitle);
            return bean;
        }
    }

}
