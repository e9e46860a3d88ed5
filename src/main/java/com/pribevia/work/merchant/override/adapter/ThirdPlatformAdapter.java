/*
 * Shows third-party platform rows. Each row has an icon, name, an on/off switch, description, a
 * numbered power label and an optional nested list of detail items. Row taps, taps on the switch
 * and taps on nested items all end in the same route: if the Context implements OCallback, it
 * receives the tapped view and the matching bean. Switch touches are swallowed and turned into
 * taps by a GestureDetector, so the switch never toggles itself. The switch's checked-change
 * listener writes the new state back into the bean at the holder's position. Each top-level holder
 * owns a child adapter over its own list, refilled on every update.
 */
package com.pribevia.work.merchant.override.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.suke.widget.SwitchButton;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.api.bean.origin.ThirdBean;
import com.pribevia.work.merchant.override.api.bean.origin.ThirdItemBean;
import com.pribevia.work.merchant.override.callback.OCallback;
import com.pribevia.work.merchant.override.callback.OnItemListener;
import com.pribevia.work.merchant.override.handler.StringHandler;
import com.pribevia.work.merchant.override.helper.ImageHelper;
import com.pribevia.work.merchant.override.helper.Log;
import com.pribevia.work.merchant.override.helper.ResourcesHelper;
import com.pribevia.work.merchant.override.helper.ViewHelper;
import com.pribevia.work.merchant.override.recycler.Adapter;
import com.pribevia.work.merchant.override.recycler.Holder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * [第三方]
 */
public class ThirdPlatformAdapter extends Adapter<ThirdPlatformAdapter.ThirdPlatformHolder, ThirdBean> {

    /**
     * Spacing in pixels from the dp_10 dimension, applied as the bottom margin of view_two in
     * every child row except the last.
     */
    private final int DISTANCE = (int) ResourcesHelper.getDimension(R.dimen.dp_10);

    public ThirdPlatformAdapter(Context context, Collection<ThirdBean> data) {
        super(context, data);
    }

    @Override
    public ThirdPlatformHolder onCreateHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return new ThirdPlatformHolder(inflater.inflate(R.layout.item_third_platform, parent, false));
    }

    @Override
    public void onItemClick(View itemView, int position) {
        //这里是本类点击回调
        onItemCallback(itemView, mData, position);
    }

    /**
     * Shared by top-level and child clicks. It does nothing unless the context implements
     * OCallback. Any exception, such as a bad position or a data collection that is not a List, is
     * logged instead of propagating.
     */
    private void onItemCallback(View itemView, Collection<?> data, int position) {
        try {
            if (mContext instanceof OCallback) {
                final Object obj = ((List<?>) data).get(position);
                ((OCallback) mContext).callback(itemView, obj);
            }
        } catch (Throwable tr) {
            Log.e(tr);
        }
    }

    class ThirdPlatformChildAdapter extends Adapter<ThirdPlatformChildHolder, ThirdItemBean> {

        public ThirdPlatformChildAdapter(Context context, Collection<ThirdItemBean> data) {
            super(context, data);
        }

        @Override
        public ThirdPlatformChildHolder onCreateHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
            return new ThirdPlatformChildHolder(inflater.inflate(R.layout.item_third_platform_child, parent, false));
        }
    }

    class ThirdPlatformChildHolder extends Holder<ThirdItemBean> {
        @BindView(R.id.item_container)
        View item_container;
        @BindView(R.id.content_container)
        View content_container;
        @BindView(R.id.tv_one)
        TextView tv_one;
        @BindView(R.id.view_one)
        View view_one;
        @BindView(R.id.view_two)
        View view_two;
        @BindView(R.id.tv_two)
        TextView tv_two;

        //dp距离
        private final ViewGroup.MarginLayoutParams mLayoutParams = (ViewGroup.MarginLayoutParams) view_two.getLayoutParams();

        public ThirdPlatformChildHolder(View itemView) {
            super(itemView);
        }

        @Override
        public ThirdItemBean update(Collection<ThirdItemBean> data, int position) {
            ThirdItemBean itemBean = (ThirdItemBean) ((List) data).get(position);

            final String bgColor;
            final String textColor;
            // type 0 gives a dark background with white text, type 1 a white background with grey
            // text, and any other value a light grey background with grey text.
            switch (itemBean.type) {
                case 0:
                    bgColor = "#333333";
                    textColor = "#FFFFFF";
                    break;
                case 1:
                    bgColor = "#FFFFFF";
                    textColor = "#555555";
                    break;
                default:
                    bgColor = "#F8F8F8";
                    textColor = "#555555";
                    break;
            }

            //是否是最后一个来设置dp距离
            try {
                // Guards against a view_two without margin-capable layout params, in which case
                // the spacing step is skipped.
                if (mLayoutParams != null) {
                    // With three items, positions 0 and 1 get DISTANCE and position 2 gets 0, so
                    // the last row sits flush with the bottom.
                    mLayoutParams.bottomMargin = (position == (data.size() - 1) ? 0 : DISTANCE);
                    view_two.setLayoutParams(mLayoutParams);
                }
            } catch (Throwable tr) {
                Log.e(tr);
            }

            // Rows that are not an ending hide view_two, and item_container is made visible again
            // in case a reused view had hidden it.
            ViewHelper.setVisibility(view_two, itemBean.ending);
            ViewHelper.setVisibility(item_container, true);
            // The divider view_one is hidden for type 0 rows and shown for every other type.
            ViewHelper.setVisibility(view_one, !(itemBean.type == 0));
            content_container.setBackgroundColor(Color.parseColor(bgColor));
            final int colorText = Color.parseColor(textColor);
            tv_one.setTextColor(colorText);
            tv_two.setTextColor(colorText);
            tv_one.setText(itemBean.name);
            tv_two.setText(itemBean.value);

            return itemBean;
        }
    }

    class ThirdPlatformHolder extends Holder<ThirdBean> implements View.OnTouchListener {
        @BindView(R.id.iv_image)
        ImageView iv_image;
        @BindView(R.id.tv_name)
        TextView tv_name;
        //开关
        @BindView(R.id.sb_switch)
        SwitchButton sb_switch;
        @BindView(R.id.tv_describe)
        TextView tv_describe;
        //规则、查看原因
        @BindView(R.id.tv_rule)
        TextView tv_rule;
        @BindView(R.id.iv_doubt)
        ImageView iv_doubt;
        @BindView(R.id.tv_power)
        TextView tv_power;
        @BindView(R.id.iv_up)
        ImageView iv_up;
        @BindView(R.id.iv_down)
        ImageView iv_down;
        @BindView(R.id.view_one)
        View view_one;
        @BindView(R.id.view_two)
        View view_two;
        @BindView(R.id.rv_container)
        RecyclerView rv_container;
        //禁用
        @BindView(R.id.view_mask)
        View view_mask;

        //开关的点击由手势识别回调
        private final GestureDetector mGestureDetector = new GestureDetector(mContext, new GestureDetector.SimpleOnGestureListener() {
            /**
             * 按一次触屏，就是触屏然后离开算一次
             */
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                try {
                    if (mContext instanceof OCallback) {
                        // getLayoutPosition picks the bean currently shown by this holder, so the
                        // callback gets the row the user tapped.
                        final Object obj = ((List<?>) mData).get(getLayoutPosition());
                        ((OCallback) mContext).callback(sb_switch, obj);
                    }
                    // Returning true marks the tap as handled; the super result is only reached
                    // when the callback throws.
                    return true;
                } catch (Throwable tr) {
                    Log.e(tr);
                }
                return super.onSingleTapUp(e);
            }
        });

        //二级列表数据
        private final List<ThirdItemBean> mChildData = new ArrayList<>();

        //二级列表
        private final Adapter mAdapter;

        public ThirdPlatformHolder(View itemView) {
            super(itemView);
            // The holder itself is the click listener for the doubt icon and the mask.
            iv_doubt.setOnClickListener(this);
            view_mask.setOnClickListener(this);
            // onTouch consumes every touch on the switch, so the switch's own toggle handling
            // never runs and taps reach the context through the gesture detector instead.
            sb_switch.setOnTouchListener(this);
            // Nested scrolling is disabled so the inner list does not scroll on its own inside the
            // outer list.
            rv_container.setNestedScrollingEnabled(false);
            sb_switch.setOnCheckedChangeListener((view, isChecked) -> {
                //记录变化
                try {
                    // getAdapterPosition can be NO_POSITION (-1) while the row is being removed or
                    // rebound; the resulting exception is caught and logged.
                    final ThirdBean bean = ((List<ThirdBean>) mData).get(getAdapterPosition());
                    if (bean != null) {
                        bean.state = isChecked;
                    }
                } catch (Throwable tr) {
                    Log.e(tr);
                }
            });
            //二级列表
            rv_container.setLayoutManager(new LinearLayoutManager(mContext));
            // The child adapter is built over mChildData, the same list update refills, so
            // clearing and refilling it changes what the inner list shows.
            mAdapter = new ThirdPlatformChildAdapter(mContext, mChildData);
            rv_container.setAdapter(mAdapter);
            // Child item taps are forwarded through onItemCallback with this holder's child list,
            // so the callback receives a ThirdItemBean rather than a ThirdBean.
            mAdapter.setOnItemListener(new OnItemListener.SimpleOnItemListener() {
                @Override
                public void onItemClick(View v, int position) {
                    //二级列表回调
                    onItemCallback(v, mChildData, position);
                }
            });
        }

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            try {
                // Each event is fed to the detector, which calls onSingleTapUp for a tap and
                // ignores drags.
                mGestureDetector.onTouchEvent(event);
            } catch (Throwable tr) {
                Log.e(tr);
            }

            //消费事件，点击交由手势识别处理
            return true;
        }

        @Override
        public ThirdBean update(Collection<ThirdBean> mData, int position) {
            ThirdBean bean = ((List<ThirdBean>) mData).get(position);

            //图片
            if ("聚合跑腿".equals(bean.name)) {
                // This platform name uses a bundled icon instead of the bean's image; both loads
                // fall back to default_image.
                ImageHelper.imageLoader(mContext, iv_image, R.mipmap.icon_juhepaotui, 3, R.mipmap.default_image);
            }else{
                ImageHelper.imageLoader(mContext, iv_image, bean.image, 3, R.mipmap.default_image);
            }
            //黑色标签
            ViewHelper.setVisibility(rv_container, bean.visible);
            //禁用
            ViewHelper.setVisibility(view_mask, !bean.enable);

            //其他
            tv_name.setText(bean.name);
            // setChecked can fire the checked-change listener, which writes bean.state back with
            // the same value.
            sb_switch.setChecked(bean.state);
            tv_describe.setText(bean.describe);
            // power is treated as a format pattern filled with the 1-based position, so the first
            // row gets 1.
            tv_power.setText(StringHandler.format(bean.power, (position + 1)));
            tv_rule.setText(bean.name);

            //二级数据
            mChildData.clear();
            final List<ThirdItemBean> childData = bean.items;
            if (childData != null && !childData.isEmpty()) {
                mChildData.addAll(childData);
            }
            // The shared child list changed in place, so the child adapter must be told to redraw
            // it.
            mAdapter.notifyDataSetChanged();
            return bean;
        }
    }
}
