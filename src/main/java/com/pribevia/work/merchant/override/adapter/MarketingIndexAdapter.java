/*
 * Binds MarketIndexBean items into a grouped list. Each row has an optional type header, a title,
 * content text and a picture. The header's text size, color and vertical margins depend on whether
 * the item is at index 0 of mData. All header styling runs inside a catch that only logs, so a
 * failure there still leaves the title, content and picture bound.
 */
package com.pribevia.work.merchant.override.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DimenRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.api.bean.origin.MarketIndexBean;
import com.pribevia.work.merchant.override.helper.ImageHelper;
import com.pribevia.work.merchant.override.helper.Log;
import com.pribevia.work.merchant.override.helper.ResourcesHelper;

import java.util.List;

public class MarketingIndexAdapter extends BaseQuickAdapter<MarketIndexBean, BaseViewHolder> {
    /**
     * Both are resource dimensions read once when the adapter is built and truncated to int
     * pixels; they are used for the header margins.
     */
    private final int MARGIN = (int) ResourcesHelper.getDimension(R.dimen.dp_5);
    private final int HEIGHT = (int) ResourcesHelper.getDimension(R.dimen.dp_20);

    public MarketingIndexAdapter(int layoutResId, @Nullable List<MarketIndexBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MarketIndexBean item) {
        try {
            String type = item.type;
            helper.setText(R.id.tv_marketing_type, type);
            // indexOf scans the list with equals, so when there are duplicates the first match
            // wins. An item that is not found gives -1 and is styled as a non-first row.
            int pos = mData.indexOf(item);
            helper.addOnClickListener(R.id.container);
            // The header is visible only when type is non-empty; otherwise it is GONE and takes no
            // space.
            helper.setGone(R.id.type_container, !TextUtils.isEmpty(type));
            final boolean isFirst = pos == 0;
            // With HEIGHT = 60 and MARGIN = 15 px, the first row gets top 60 + 15 = 75 and bottom
            // 60 - 15 = 45, and other rows get top 30 and bottom 15. Odd HEIGHT values truncate
            // when halved.
            final int margin = HEIGHT / (isFirst ? 1 : 2);
            TextView tvType = (TextView) helper.itemView.findViewById(R.id.tv_marketing_type);
            configTextView(isFirst, tvType);
            View view = helper.itemView.findViewById(R.id.type_container);
            // This cast requires type_container to sit in a LinearLayout; any other parent throws,
            // and the catch below only logs it.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
            int margin1 = isFirst ? MARGIN : 0;
            layoutParams.topMargin = margin + margin1;
            layoutParams.bottomMargin = margin - MARGIN;
            view.setLayoutParams(layoutParams);
        } catch (Throwable e) {
            Log.e(e);
        }

        helper.setText(R.id.tv_title, item.title);
        helper.setText(R.id.tv_desc, item.content);

        String pic = item.backgroundImg;
        if (!TextUtils.isEmpty(pic)) {
            ImageHelper.imageLoader(mContext, helper.getView(R.id.iv_pic), pic);
        } else {
            // Clearing the image keeps a recycled row from showing the previous item's picture.
            helper.setImageDrawable(R.id.iv_pic, null);
        }
    }

    /**
     * Gives the first row's header a larger text size and a different color from later rows. A
     * null view is skipped.
     */
    private TextView configTextView(boolean isFirst, TextView textView) {
        if (null != textView) {
            @DimenRes final int dimenRes = isFirst ? R.dimen.sp_15 : R.dimen.sp_14;
            try {
                // The unit is raw pixels, so the dimension value passed in must already be in
                // pixels.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourcesHelper.getDimension(dimenRes));
                textView.setTextColor(Color.parseColor(isFirst ? "#606060" : "#888888"));
            } catch (Throwable e) {
                Log.e(e);
            }
        }
        return textView;
    }
}
