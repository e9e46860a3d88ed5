/*
 * lists groups of gallery items, one row each, inflated from item_gallery_selector. Each row shows
 * the group's image, its name, its item count and a badge with how many of the shared chosen items
 * belong to that group. The chosen list comes from outside and is never changed here: each bind
 * works on a copy of it.
 */
package com.pribevia.work.merchant.override.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.api.bean.origin.BillHotGalleryBean;
import com.pribevia.work.merchant.override.api.bean.origin.GallerySelectorBean;
import com.pribevia.work.merchant.override.handler.StringHandler;
import com.pribevia.work.merchant.override.helper.ImageHelper;
import com.pribevia.work.merchant.override.recycler.Adapter;
import com.pribevia.work.merchant.override.recycler.Holder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import butterknife.BindView;

public class GallerySelectorAdapter extends Adapter<GallerySelectorAdapter.GalleryHolder, GallerySelectorBean> {

    /**
     * the chosen items across all groups, held by reference so that updates by the caller show on
     * the next bind.
     */
    private final List<BillHotGalleryBean> mContainer;

    public GallerySelectorAdapter(Context context, Collection<GallerySelectorBean> beans, List<BillHotGalleryBean> container) {
        super(context, beans);
        mContainer = container;
    }

    @Override
    public GalleryHolder onCreateHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return new GalleryHolder(inflater.inflate(R.layout.item_gallery_selector, parent, false));
    }

    class GalleryHolder extends Holder<GallerySelectorBean> {

        @BindView(R.id.item_container)
        View item_container;
        @BindView(R.id.top_container)
        View top_container;
        @BindView(R.id.whl_container)
        View whl_container;
        @BindView(R.id.fl_container)
        View fl_container;

        @BindView(R.id.iv_image)
        AppCompatImageView iv_image;
        @BindView(R.id.tv_number)
        AppCompatTextView tv_number;

        @BindView(R.id.tv_name)
        AppCompatTextView tv_name;
        @BindView(R.id.tv_total)
        AppCompatTextView tv_total;
        @BindView(R.id.iv_right)
        AppCompatImageView iv_right;

        @BindView(R.id.view_line)
        View view_line;

        public GalleryHolder(View inflate) {
            super(inflate);
        }

        @Override
        public GallerySelectorBean update(Collection<GallerySelectorBean> deque, int position) {
            // copied so that retainAll below leaves the shared list untouched; a new copy is made
            // on every bind.
            final List<BillHotGalleryBean> container = new ArrayList<>(mContainer);
            // the cast needs a List; the position must be within 0..size-1.
            final GallerySelectorBean itemBean = ((List<GallerySelectorBean>) deque).get(position);

            ImageHelper.imageLoader(mContext, iv_image, itemBean.image, R.mipmap.default_image);
            tv_name.setText(itemBean.name);

            // beans must be non-null, since ArrayList.retainAll throws NullPointerException on
            // null; matching uses equals.
            final List<BillHotGalleryBean> beans = itemBean.beans;
            // keep only the chosen items that belong to this group
            container.retainAll(beans);

            // counts the whole group and not the chosen items; for example a group of 12 shows
            // "(12)".
            tv_total.setText(StringHandler.format("(%s)", beans.size()));
            // position 0 never shows the badge; any other row hides it when none of its items are
            // chosen. For example, with 3 chosen items, 2 of them in the group at position 4, the
            // copy keeps 2, fl_container shows and tv_number reads "2".
            boolean selected = 0 == position || container.isEmpty();
            fl_container.setVisibility(!selected ? View.VISIBLE : View.GONE);
            tv_number.setText(StringHandler.format("%s", container.size()));
            // made visible on every bind, whatever the item, so a reused row always shows them.
            view_line.setVisibility(View.VISIBLE);
            iv_right.setVisibility(View.VISIBLE);
            // fl_container is in the selected state exactly when it is shown.
            fl_container.setSelected(!selected);
            return itemBean;
        }
    }
}
