package com.pribevia.work.merchant.override.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.api.bean.origin.SettingsBean;
import com.pribevia.work.merchant.override.helper.ImageHelper;
import com.pribevia.work.merchant.override.recycler.Adapter;
import com.pribevia.work.merchant.override.recycler.Holder;

import java.util.Collection;
import java.util.List;

/**
 * Adapter for the server-driven settings list of the "mine" tab: icon, title, description and extra text.
 */
public class SettingsAdapter extends Adapter<SettingsAdapter.SettingsHolder, SettingsBean> {

    public SettingsAdapter(Context context, List<SettingsBean> mData) {
        super(context, mData);
    }

    @Override
    public SettingsHolder onCreateHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return new SettingsHolder(inflater.inflate(R.layout.item_settings, parent, false));
    }

    class SettingsHolder extends Holder<SettingsBean> {

        final ImageView iv_icon;
        final TextView tv_title;
        final TextView tv_describe;
        final TextView tv_more;

        public SettingsHolder(View itemView) {
            super(itemView);
            iv_icon = itemView.findViewById(R.id.iv_icon);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_describe = itemView.findViewById(R.id.tv_describe);
            tv_more = itemView.findViewById(R.id.tv_more);
        }

        @Override
        public SettingsBean update(Collection<SettingsBean> data, int position) {
            SettingsBean mBean = ((List<SettingsBean>) data).get(position);
            ImageHelper.imageLoader(mContext, iv_icon, mBean.icon);
            tv_title.setText(mBean.title);
            tv_describe.setText(mBean.describe);
            tv_more.setText(mBean.more);
            return mBean;
        }
    }
}
