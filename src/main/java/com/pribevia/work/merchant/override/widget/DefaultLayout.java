/*
 * Shows one of two placeholder states inflated from multiple_handler_layout: an icon, a message
 * and an optional button. The networkShow and otherShow overload chains fill in a default icon,
 * text and button label. They then set the views, change the message's top margin (40dp with the
 * button, 20dp without) and make both the wrapper and this view visible. show hides only the
 * wrapper. Clicks on the container, icon, message or button reach onClick through the ButterKnife
 * binder, and onClick turns the view id into a type code from 1 to 4 for the registered callback.
 */
package com.pribevia.work.merchant.override.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.helper.SystemHelper;

/**
 * 用于几种默认布局的显示
 */
public class DefaultLayout extends FrameLayout {
    /**
     * This is null until setOnClickCallback is called, and while it is null clicks are ignored.
     */
    private OnClickCallback mOnClickCallback;

    /**
     * These fields are package-private so the ButterKnife binder can assign them during init.
     */
    RelativeLayout rlt_multiple_container;
    LinearLayout llt_multiple_wrapper;
    ImageView ivt_multiple_one;
    TextView tvt_multiple_two;
    TextView tvt_multiple_three;

    public DefaultLayout(Context context) {
        this(context, null);
    }

    public DefaultLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DefaultLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public DefaultLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // When a root is passed, inflate attaches the layout under this view and returns this
        // view, so the bind call below targets this DefaultLayout itself.
        View view = inflater.inflate(R.layout.multiple_handler_layout, this);
        // This must come after inflation, because binding fails if a required id is not yet in the
        // hierarchy. The returned Unbinder is discarded, so the bindings last as long as the view.
        ButterKnife.bind(view);
        this.setBackgroundColor(Color.WHITE);
    }

    public void onClick(View view) {
        if (mOnClickCallback != null) {
            // Stays 0, meaning undefined, for any id the switch does not match.
            int clickType = 0;
            switch (view.getId()) {
                case R.id.rlt_multiple_container:
                    clickType = 1;
                    break;
                case R.id.ivt_multiple_one:
                    clickType = 2;
                    break;
                case R.id.tvt_multiple_two:
                    clickType = 3;
                    break;
                case R.id.tvt_multiple_three:
                    clickType = 4;
                    break;
            }
            // The callback gets the original view along with the code, so a handler can still read
            // its id.
            mOnClickCallback.onClick(view, clickType);
        }
    }

    public void show() {
        // Only the wrapper is hidden; this view's own visibility and white background stay as they
        // are.
        llt_multiple_wrapper.setVisibility(View.GONE);
    }

    public void networkShow() {
        // The defaults are filled one per overload: message network_tips, then icon net_icon, then
        // button label reload, and the Drawable form does the work.
        networkShow(getResources().getString(R.string.network_tips));
    }

    public void networkShow(CharSequence show) {
        networkShow(R.mipmap.net_icon, show);
    }

    public void networkShow(int iconRes, CharSequence show) {
        networkShow(iconRes, show, getResources().getString(R.string.reload));
    }

    public void networkShow(int iconRes, CharSequence show, CharSequence buttonShow) {
        networkShow(getResources().getDrawable(iconRes), show, buttonShow);
    }

    public void networkShow(Drawable icon, CharSequence show, CharSequence buttonShow) {
        ivt_multiple_one.setImageDrawable(icon);
        tvt_multiple_two.setText(show);
        //调整上边距
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tvt_multiple_two.getLayoutParams();
        // The existing params object is changed in place. The cast to int drops any fraction of
        // the dp_40 value.
        layoutParams.topMargin = (int) SystemHelper.getDimension(R.dimen.dp_40);
        //显示按钮
        tvt_multiple_three.setText(buttonShow);
        tvt_multiple_three.setVisibility(View.VISIBLE);
        //显示全部布局
        llt_multiple_wrapper.setVisibility(View.VISIBLE);
        // Both the wrapper and this view are made visible, which undoes an earlier show() or a
        // GONE set on this view.
        this.setVisibility(View.VISIBLE);
    }

    public void otherShow() {
        // The defaults are message pref_tips and icon pref_icon. The single-int overload takes a
        // string resource id, while the int-and-text overload takes an icon resource id.
        otherShow(R.string.pref_tips);
    }

    public void otherShow(int prefString) {
        otherShow(R.mipmap.pref_icon, getResources().getString(prefString));
    }

    public void otherShow(int iconRes, CharSequence show) {
        otherShow(getResources().getDrawable(iconRes), show);
    }

    public void otherShow(Drawable icon, CharSequence show) {
        ivt_multiple_one.setImageDrawable(icon);
        tvt_multiple_two.setText(show);
        //调整上边距
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tvt_multiple_two.getLayoutParams();
        layoutParams.topMargin = (int) SystemHelper.getDimension(R.dimen.dp_20);
        //隐藏按钮
        tvt_multiple_three.setVisibility(View.GONE);
        //显示全部布局
        llt_multiple_wrapper.setVisibility(View.VISIBLE);
        // Unlike networkShow, this leaves the button GONE and gives the message the smaller dp_20
        // top margin.
        this.setVisibility(View.VISIBLE);
    }

    /**
     * 设置监听器
     *
     * @param onClickCallback 点击回调
     */
    public void setOnClickCallback(OnClickCallback onClickCallback) {
        // Only one callback is held, so a new one replaces the old, and passing null turns off
        // click reporting.
        this.mOnClickCallback = onClickCallback;
    }

    /**
     * 内部点击回调
     */
    public interface OnClickCallback {
        /**
         * @param v         被点击的View
         * @param clickType 点击类型 0未定义 1整个容器区域 2图标 3文字 4按钮
         */
        void onClick(View v, int clickType);
    }

}
