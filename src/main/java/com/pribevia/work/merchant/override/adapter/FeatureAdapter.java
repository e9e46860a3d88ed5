/*
 * lists CaseInfoBean items as labels, one row each, inflated from item_extend_feature. Each bind
 * shows the item's title and sets a fresh background drawable built from the item's color. The
 * drawable's width and radius are read from dimension resources once, in the constructor, and
 * reused by every row.
 */
package com.pribevia.work.merchant.override.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.api.bean.origin.CaseInfoBean;
import com.pribevia.work.merchant.override.helper.ResourcesHelper;
import com.pribevia.work.merchant.override.helper.ViewHelper;
import com.pribevia.work.merchant.override.recycler.Adapter;
import com.pribevia.work.merchant.override.recycler.Holder;

import java.util.Collection;
import java.util.List;

import butterknife.BindView;

public class FeatureAdapter extends Adapter<FeatureAdapter.FeatureHolder, CaseInfoBean> {
    /**
     * dp_1 in pixels, cut down to an int; for example 2.75 px becomes 2.
     */
    private final int WIDTH;
    /**
     * dp_30 in pixels, kept as a float.
     */
    private final float RADIUS;

    public FeatureAdapter(Context context, List<CaseInfoBean> container) {
        super(context, container);
        // read here, so ResourcesHelper must be ready by the time the adapter is built.
        WIDTH = (int) ResourcesHelper.getDimension(R.dimen.dp_1);
        RADIUS = ResourcesHelper.getDimension(R.dimen.dp_30);
    }

    @Override
    public FeatureHolder onCreateHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return new FeatureHolder(inflater.inflate(R.layout.item_extend_feature, parent, false));
    }

    class FeatureHolder extends Holder<CaseInfoBean> {
        @BindView(R.id.tv_name)
        TextView tv_name;

        public FeatureHolder(View inflate) {
            super(inflate);
        }

        @Override
        public CaseInfoBean update(Collection<CaseInfoBean> deque, int position) {
            // the constructor takes a List, so this cast holds for the collection given there.
            final CaseInfoBean itemBean = (CaseInfoBean) ((List) deque).get(position);
            // a new drawable on every bind, so rows never share one background; both color
            // arguments get the same item color.
            tv_name.setBackground(ViewHelper.buildColorDrawable(RADIUS, WIDTH, itemBean.color, itemBean.color));
            tv_name.setText(itemBean.title);
            return itemBean;
        }
    }
}
