/*
 * shows gallery items, one row each, inflated from item_gallery. Each row shows the item's image,
 * a status label and a badge. The badge number is the item's 1-based place in a separate chosen
 * list, held by reference, so the caller's changes to that list show on the next bind.
 * MediaBundleBean flags decide whether the status text and the badges appear, and the holder
 * itself takes clicks on both labels.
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
import com.pribevia.work.merchant.override.api.bean.origin.MediaBundleBean;
import com.pribevia.work.merchant.override.helper.ImageHelper;
import com.pribevia.work.merchant.override.recycler.Adapter;
import com.pribevia.work.merchant.override.recycler.Holder;

import java.util.Collection;
import java.util.List;

import butterknife.BindView;

public class GalleryAdapter extends Adapter<GalleryAdapter.GalleryHolder, BillHotGalleryBean> {

    /**
     * the chosen items; indexOf on it uses equals, so an item counts as chosen when an equal item
     * is in this list.
     */
    private final List<BillHotGalleryBean> mContainer;
    /**
     * read on every bind for force, cropTips and preview.
     */
    private final MediaBundleBean mMediaBundleBean;

    public GalleryAdapter(Context context,
                          Collection<BillHotGalleryBean> beans,
                          List<BillHotGalleryBean> container,
                          MediaBundleBean mediaBundleBean) {
        // beans are the rows shown; container is only read for chosen order.
        super(context, beans);
        mContainer = container;
        mMediaBundleBean = mediaBundleBean;
    }

    @Override
    public GalleryHolder onCreateHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return new GalleryHolder(inflater.inflate(R.layout.item_gallery, parent, false));
    }

    class GalleryHolder extends Holder<BillHotGalleryBean> {
        @BindView(R.id.item_container)
        View item_container;
        @BindView(R.id.whl_container)
        View whl_container;

        @BindView(R.id.iv_image)
        AppCompatImageView iv_image;
        @BindView(R.id.tv_status)
        AppCompatTextView tv_status;
        @BindView(R.id.tv_selected)
        AppCompatTextView tv_selected;

        public GalleryHolder(View inflate) {
            super(inflate);
            // relies on tv_status and tv_selected being bound by the time super returns.
            tv_status.setOnClickListener(this);
            tv_selected.setOnClickListener(this);
        }

        @Override
        public BillHotGalleryBean update(Collection<BillHotGalleryBean> deque, int position) {
            // the cast needs the collection to be a List; the position must be within 0..size-1.
            final BillHotGalleryBean itemBean = ((List<BillHotGalleryBean>) deque).get(position);

            // type 9 items show their thumbnail instead of the full image
            ImageHelper.imageLoader(mContext, iv_image,
                    9 == itemBean.type ? itemBean.thumbnail : itemBean.image, R.mipmap.default_image);

            if (1 == mMediaBundleBean.force) {
                String[] status = mMediaBundleBean.cropTips;
                // the index wraps with %; for example cropState 4 with 3 tips picks tips[1]. An
                // empty cropTips throws ArithmeticException, and a negative cropState gives a
                // negative index that throws.
                tv_status.setText(status[itemBean.cropState % status.length]);
            }
            // -1 when the item is not in the chosen list.
            int index = mContainer.indexOf(itemBean);
            // type 1 items never show the status or the badge.
            boolean top = 1 == itemBean.type;
            boolean previewable = 1 == mMediaBundleBean.preview;
            // status shows only when all three hold: not type 1, preview equal to 1, and the
            // item's own selected flag.
            tv_status.setVisibility(!top && previewable && itemBean.selected ? View.VISIBLE : View.GONE);
            tv_selected.setVisibility(!top && previewable ? View.VISIBLE : View.GONE);
            // for example index 0 shows "1", and index -1 shows an empty badge.
            tv_selected.setText(String.format("%s", index < 0 ? "" : (index + 1)));
            // the selected state follows membership in the chosen list, even when the badge is
            // hidden.
            tv_selected.setSelected(index >= 0);
            return itemBean;
        }
    }
}
