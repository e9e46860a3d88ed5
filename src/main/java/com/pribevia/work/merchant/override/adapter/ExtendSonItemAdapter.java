/*
 * Shows marketing items inflated from item_extemd. Each row carries its own horizontal list of
 * tags. Each ExtendSonItemHolder builds the nested RecyclerView once, backing it with an
 * ExtendSonItemFlagAdapter over the holder's mData list. update fills the row's text and image,
 * replaces mData with the bean's items, and notifies that nested adapter. mData is shared by the
 * nested adapter, the item decoration and update, so they stay in step for each bind.
 */
package com.pribevia.work.merchant.override.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.api.bean.origin.ExtendBean;
import com.pribevia.work.merchant.override.api.bean.origin.ExtendListBean;
import com.pribevia.work.merchant.override.helper.ImageHelper;
import com.pribevia.work.merchant.override.helper.Log;
import com.pribevia.work.merchant.override.helper.ResourcesHelper;
import com.pribevia.work.merchant.override.recycler.Adapter;
import com.pribevia.work.merchant.override.recycler.Holder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ExtendSonItemAdapter extends Adapter<ExtendSonItemAdapter.ExtendSonItemHolder, ExtendListBean> {

    /**
     * Any Collection is accepted, but update casts it to a List before indexing.
     */
    public ExtendSonItemAdapter(Context context, Collection<ExtendListBean> mData) {
        super(context, mData);
    }

    @Override
    public ExtendSonItemHolder onCreateHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        // attachToRoot is false, so the RecyclerView attaches the row while the parent still
        // supplies layout params.
        return new ExtendSonItemHolder(inflater.inflate(R.layout.item_extemd, parent, false));
    }

    class ExtendSonItemHolder extends Holder<ExtendListBean> {

        View image_container; // 推广营销图片容器
        ImageView iv_image; // 推广营销图片
        TextView tv_type; // 推广营销类型
        TextView tv_used; // 推广营销报名条数
        TextView tv_name; // 推广营销标题
        TextView tv_num; // 推广营销订单条数
        RecyclerView rv_container; // 推广营销标签列表
        TextView tv_create; // 推广营销创建操作

        public ExtendSonItemHolder(View itemView) {
            super(itemView);
            // The create button's clicks go to the holder itself, which must therefore implement
            // the click listener.
            tv_create.setOnClickListener(this);

            //指定数目recyclerview使用
            rv_container.setNestedScrollingEnabled(false);

            // mData is non-null here because field initializers run after super returns and before
            // the rest of this constructor.
            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(mContext);
            rv_container.setLayoutManager(mLayoutManager);
            // The nested adapter gets the holder's mData. update later refills that same list and
            // then notifies this adapter.
            mAdapter = new ExtendSonItemFlagAdapter(mContext, mData);
            rv_container.setAdapter(mAdapter);
            ((LinearLayoutManager) mLayoutManager).setOrientation(LinearLayoutManager.HORIZONTAL);

            // Every tag gets a dp_4 right gap except the last one, which gets none. For example,
            // with 3 tags, positions 0 and 1 get the gap and position 2 gets 0.
            rv_container.addItemDecoration(new RecyclerView.ItemDecoration() {
                private final int WIDTH_4 = (int) ResourcesHelper.getDimension(R.dimen.dp_4);

                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    try {
                        int position = parent.getChildLayoutPosition(view);
                        outRect.right = (mData.size() - 1 == position) ? 0 : WIDTH_4;
                    } catch (Throwable t) {
                        Log.e(t);
                    }
                }
            });
        }

        /**
         * This list is shared by the nested adapter and the decoration, and it is refilled by
         * update for each bound row.
         */
        private final List<ExtendBean> mData = new ArrayList<>();
        private Adapter mAdapter;

        @Override
        public ExtendListBean update(Collection<ExtendListBean> data, int position) {
            ExtendListBean mBean = ((List<ExtendListBean>) data).get(position);

            // pic-推广营销列表图片
            ImageHelper.imageTopLoader(mContext, iv_image, mBean.pic, 6, R.mipmap.default_image);
            // typeName-推广营销类型
            tv_type.setText(mBean.typeName);
            // shopUseNum-推广营销报名条数
            tv_used.setText(mBean.shopUseNum);
            // title-推广营销标题
            tv_name.setText(mBean.title);
            // orderNum-推广营销订单条数
            tv_num.setText(mBean.orderNum);
            // butName-推广营销button名称
            tv_create.setText(mBean.butName);

            // mData is cleared before the refill, so a reused row whose new bean has null or empty
            // items shows no tags from the row it last displayed.
            mData.clear();
            List<ExtendBean> mOptsData = mBean.items;
            if (null != mOptsData && !mOptsData.isEmpty()) {
                mData.addAll(mOptsData);
            }

            // After the refill, the nested list is redrawn. The null check guards against the
            // adapter not having been set.
            if (null != mAdapter) {
                mAdapter.notifyDataSetChanged();
            }

            return mBean;
        }
    }
}
