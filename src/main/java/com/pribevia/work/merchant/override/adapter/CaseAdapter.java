/*
 * Shows a list of CaseInfoBean cases. Each row is inflated from item_extend_case into a
 * CaseHolder. update then fills the image, title and brief for the row's position. The holder's
 * view fields are not assigned in this class; the matching ViewBinder class stores them, and
 * update dereferences them.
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

public class CaseAdapter extends Adapter<CaseAdapter.CaseHolder, CaseInfoBean> {


    public CaseAdapter(Context context, List<CaseInfoBean> mData) {
        super(context, mData);
    }

    @Override
    public CaseHolder onCreateHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        // attachToRoot is false, so the RecyclerView attaches the row itself, while passing parent
        // still lets the root's layout params resolve.
        return new CaseHolder(inflater.inflate(R.layout.item_extend_case, parent, false));
    }

    class CaseHolder extends Holder<CaseInfoBean> {

        ImageView iv_image; // 案例列表显示图
        TextView tv_name; // 案例列表显示链接名称
        TextView tv_content; // 案例简述
        View view_line; // 案例与案例之间分割线

        public CaseHolder(View itemView) {
            super(itemView);
        }

        @Override
        public CaseInfoBean update(Collection<CaseInfoBean> data, int position) {
            // data must really be a List, because the Collection is cast to one before being
            // indexed by position.
            CaseInfoBean mBean = ((List<CaseInfoBean>) data).get(position);
            // pic-案例列表展示图
            ImageHelper.imageLoader(mContext, iv_image, mBean.pic, 3, R.mipmap.default_image);
            // Every row's divider is hidden, but INVISIBLE keeps its space, so row height does not
            // depend on it.
            view_line.setVisibility(View.INVISIBLE);
            // brief-案例简述
            tv_content.setText(mBean.brief);
            // title-案例标题显示链接名称
            tv_name.setText(mBean.title);

            // The bean that was just displayed is returned to update's caller.
            return mBean;
        }
    }
}
