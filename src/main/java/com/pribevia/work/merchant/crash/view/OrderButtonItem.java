/*
 * Compound button row that inflates its own layout holding an icon and a label, and lets callers
 * fill them in. An empty or null name or URL leaves the current label or image as it is, so
 * callers can pass optional values without checking them first.
 */
package com.pribevia.work.merchant.crash.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pribevia.work.merchant.R;

public class OrderButtonItem extends LinearLayout{

    ImageView icon;
    TextView tvName;

    public OrderButtonItem(Context context) {
        this(context,null);
    }

    public OrderButtonItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this as the root attaches the layout's children directly to this row, so
        // the findViewById lookups below can find them.
        LayoutInflater.from(context).inflate(R.layout.item_order_button_item,this);
        icon=findViewById(R.id.img_button_icon);
        tvName=findViewById(R.id.tv_button_text);
    }

    public void setButtonName(String buttonName){
        if (!TextUtils.isEmpty(buttonName)){
            tvName.setText(buttonName);
        }
    }

    public void setImageUrl(String url){
        // Glide loads the image in the background and tied to this view's context, then sets it on
        // the icon when it arrives.
        if (!TextUtils.isEmpty(url)){
            Glide.with(getContext()).load(url).into(icon);
        }
    }
}
