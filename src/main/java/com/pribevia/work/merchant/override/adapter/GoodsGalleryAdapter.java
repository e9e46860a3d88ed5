/*
 * Shows a grid of goods images; an item whose type is -1 is drawn without mask, status view or
 * main-image tag. For every other item, update picks the image source to load and shows an upload
 * mask with failure or progress text when status is not positive. It also shows the main-image tag
 * only when the adapter was built with type 1.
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
import com.pribevia.work.merchant.override.handler.StringHandler;
import com.pribevia.work.merchant.override.helper.ImageHelper;
import com.pribevia.work.merchant.override.helper.Log;
import com.pribevia.work.merchant.override.recycler.Adapter;
import com.pribevia.work.merchant.override.recycler.Holder;

import java.util.Collection;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class GoodsGalleryAdapter extends Adapter<GoodsGalleryAdapter.GalleryHolder, BillHotGalleryBean> {

    /**
     * Fixed at construction. Every update compares it with 1 to decide whether tv_master is shown.
     */
    public final int mType;

    public GoodsGalleryAdapter(int type, Context context, Collection<BillHotGalleryBean> data) {
        super(context, data);
        mType = type;
    }

    @Override
    public GalleryHolder onCreateHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return new GalleryHolder(inflater.inflate(R.layout.item_goods_gallery, parent, false));
    }

    // 纯数字或空值时返回 true
    private boolean hasImage(Object obj) {
        try {
            String value = String.valueOf(obj);
            Pattern pattern = Pattern.compile("^\\d+$");
            Matcher matcher = pattern.matcher(value);
            if (matcher.find()) return true;

            return StringHandler.isEmpty(value);

        } catch (Throwable e) {
            Log.e(e.toString());
        }
        return false;
    }

    class GalleryHolder extends Holder<BillHotGalleryBean> {

        View item_container;

        View whl_container;

        AppCompatImageView iv_image;

        AppCompatTextView view_mask;

        AppCompatTextView tv_master;

        View view_status;

        public GalleryHolder(View itemView) {
            super(itemView);

            // Both listeners are this holder, so view_status and tv_master must already be
            // assigned when super(itemView) returns, or these calls throw NullPointerException.
            view_status.setOnClickListener(this);
            tv_master.setOnClickListener(this);
        }

        @Override
        public BillHotGalleryBean update(Collection<BillHotGalleryBean> data, int index) {

            // data must be a List here, or the cast throws ClassCastException.
            BillHotGalleryBean result = ((List<BillHotGalleryBean>) data).get(index);
            boolean last = -1 == result.type;
            boolean selected = last ? false : result.status > 0;
            boolean editable = last == false;
            // For an item whose type is not -1 and whose image value is all digits or empty, uri
            // is loaded instead. For example, image "42" loads uri, while a type -1 item always
            // loads image.
            Object image = editable && hasImage(result.image) ? result.uri : result.image;
            ImageHelper.imageLoader(mContext, iv_image, image,
                    3, R.mipmap.default_image);

            // 上传中或上传失败时显示遮罩
            view_mask.setVisibility(last == false && selected == false ? View.VISIBLE : View.GONE);

            // 主图仅在类型为 1 时显示
            tv_master.setVisibility(last == false && 1 == mType ? View.VISIBLE : View.GONE);

            // The text is set even when the mask is hidden. Status 0 shows "上传失败" (upload failed)
            // and any other value shows "上传中..." (uploading), so status -1 gives a visible mask
            // reading "上传中...".
            view_mask.setText(result.status == 0 ? "上传失败" : "上传中...");
            view_status.setVisibility(last ? View.GONE : View.VISIBLE);

            tv_master.setSelected(result.master);

            return result;
        }
    }
}
