/*
 * Shows VIPReleaseBeanN rows in a recycler, choosing one of four holder layouts from each row's
 * types value. Holder.update fills the title, name and description; CommonHolder, CardHolder and
 * TakeOutHolder then fill their own fields, and ThreeHolder builds on CommonHolder. build sizes
 * CommonHolder's first line around its first number. Each @BindView field has a matching lookup
 * and clear in its holder's $$ViewBinder class, so a new field needs both.
 */
package com.pribevia.work.merchant.override.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.api.bean.origin.VIPReleaseBeanN;
import com.pribevia.work.merchant.override.handler.StringHandler;
import com.pribevia.work.merchant.override.helper.ImageHelper;
import com.pribevia.work.merchant.override.helper.Log;
import com.pribevia.work.merchant.override.helper.ViewHelper;
import com.pribevia.work.merchant.override.recycler.Adapter;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**发布列表
 */
public class VIPReleaseAdapter extends Adapter<VIPReleaseAdapter.Holder, VIPReleaseBeanN> {

    public VIPReleaseAdapter(Context context, Collection<VIPReleaseBeanN> array) {super(context, array);}



    /**
     * If mData is not a List, the position is out of range or the row is null, the error is logged
     * and the base adapter's type is used.
     */
    @Override public int getItemViewType(int position) {
        try {return ((List<VIPReleaseBeanN>) mData).get(position).types;
        } catch (Throwable e) {Log.e(e);}
        return super.getItemViewType(position);
    }

    @Override public Holder onCreateHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        // Type 0 and any unlisted type get the CommonHolder layout; 1 is the card, 2 the
        // three-line layout and 1001 the take-out layout.
        switch (viewType) {
            default: case     0: return new CommonHolder (inflater.inflate(R.layout.item_vip_rights_one  , parent, false));
            case      1: return new CardHolder   (inflater.inflate(R.layout.item_vip_rights_two  , parent, false));
            case      2: return new ThreeHolder  (inflater.inflate(R.layout.item_vip_rights_three, parent, false));
            case 1001: return new TakeOutHolder(inflater.inflate(R.layout.item_vip_rights_takeout, parent, false));
        }
    }


    /**
     * Returns an empty builder for empty text. Text with no number but containing 折扣 is shrunk
     * whole to 80%; otherwise unchanged. Errors are logged and the builder is returned as built so
     * far.
     */
    private Spannable build(String text) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        try {
            if (!StringHandler.isEmpty(text)) {
                builder.append(text);
                boolean isStartWithRmb = text.contains("¥");
                Pattern pattern = Pattern.compile("(\\d+\\.?\\d*)");
                Matcher matcher = pattern.matcher(builder);
                if (matcher.find()) {
                    int start = matcher.start(), end = matcher.end();
                    // With ¥ anywhere in the text, the part before the first number shrinks, else
                    // the part after it: "¥12.5" matches 1..5, so only "¥" (0..1) goes to 66%;
                    // "30天" matches 0..2, so "天" (2..3) does.
                    int startSpan = isStartWithRmb ? 0 : end;
                    int endSpan = isStartWithRmb ? start : text.length();
                    builder.setSpan(new RelativeSizeSpan(.66f), startSpan, endSpan, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else if (text.contains("折扣"))
                    builder.setSpan(new RelativeSizeSpan(.80f), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        } catch (Throwable e) {Log.e(e);}
        return builder;
    }

    class CardHolder extends Holder {
        @BindView(R.id.iv_image)ImageView  iv_image;
        @BindView(R.id.tv_other) TextView tv_other;
        @BindView(R.id.tv_date)  TextView  tv_date;

        public CardHolder(View item) {super(item);}

        @Override public VIPReleaseBeanN update(Collection<VIPReleaseBeanN> array, int position) {
            VIPReleaseBeanN data = super.update(array, position);
            // A non-empty date limits the description to one line and drives tv_date's visibility;
            // an empty date allows two lines.
            ImageHelper.imageLoader(VIPReleaseAdapter.this.mContext, iv_image, data.images, 3, R.mipmap.default_image);
            boolean hasDate = !StringHandler.isEmpty(data.date);
            tv_describe.setMaxLines(hasDate ? 1 : 2);
            ViewHelper.setVisibility(tv_date, hasDate);
            tv_other.setText(data.others);
            tv_date.setText(data.date);
            return data;
        }
    }

    class CommonHolder extends Holder {
        @BindView(R.id.tv_one)TextView tv_one;
        @BindView(R.id.tv_two)TextView tv_two;

        public CommonHolder(View item) {super(item);}

        @Override public VIPReleaseBeanN update(Collection<VIPReleaseBeanN> array, int position) {
            VIPReleaseBeanN data = super.update(array, position);
            // Only the first line goes through build for number sizing; the second is plain text.
            tv_one.setText(build(data.ones));
            tv_two.setText(data.twos);
            return data;
        }
    }

    class ThreeHolder extends CommonHolder {
        @BindView(R.id.tv_flag) TextView tv_flag;
        @BindView(R.id.tv_date) TextView tv_date;
        @BindView(R.id.view_three) View view_three;
        @BindView(R.id.tv_tips)TextView tv_tips;

        public ThreeHolder(View item) {super(item);}

        @Override public VIPReleaseBeanN update(Collection<VIPReleaseBeanN> array, int position) {
            VIPReleaseBeanN data = super.update(array, position);
            String flag = data.flag, tips = data.tips;
            // Visibility of view_three, tv_tips and tv_flag follows the raw tips and flag strings
            // passed to ViewHelper; the date is set without such a check.
            ViewHelper.setVisibility(view_three, tips);
            ViewHelper.setVisibility(tv_tips, tips);
            ViewHelper.setVisibility(tv_flag, flag);
            tv_date.setText(data.date);
            tv_tips.setText(tips);
            tv_flag.setText(flag);
            return data;
        }
    }

    class TakeOutHolder extends Holder {
        @BindView(R.id.worker_info_video_ll_show) LinearLayout llVideoShow;
        @BindView(R.id.worker_info_video_tv_hide)TextView tvVideoHide;
        @BindView(R.id.worker_info_video_tv_show)TextView tvVideoShow;
        @BindView(R.id.tv_one)TextView tv_one;
        @BindView(R.id.tv_two)TextView tv_two;
        @BindView(R.id.tv_takeout_count)TextView tv_takeout_count;

        public TakeOutHolder(View item) {
            super(item);
            // item_container was already registered by Holder's constructor; this adds the switch
            // layout as a click target too.
            item_container.setOnClickListener(this);
            for (View v : Arrays.asList(llVideoShow)) if (v != null) v.setOnClickListener(this);

        }

        @Override public VIPReleaseBeanN update(Collection<VIPReleaseBeanN> array, int position) {
            VIPReleaseBeanN data = super.update(array, position);
            // Any isOpen other than "1", null included, counts as off and is rewritten to "0" on
            // the bean, so afterwards it holds only "1" or "0". INVISIBLE keeps the hidden label's
            // space.
            if ("1".equals(data.isOpen)) {
                data.isOpen = "1";
                tvVideoShow.setVisibility(View.VISIBLE);
                tvVideoHide.setVisibility(View.INVISIBLE);
                llVideoShow.setBackgroundResource(R.mipmap.switch_on_bg);
            } else {
                tvVideoShow.setVisibility(View.INVISIBLE);
                tvVideoHide.setVisibility(View.VISIBLE);
                llVideoShow.setBackgroundResource(R.mipmap.switch_off_bg);
                data.isOpen = "0";
            }
            tv_one.setText(data.title1);
            tv_two.setText(data.title2);
            // Replaces the name and description that Holder.update set from names and describes,
            // and forces the description visible even when describes was empty.
            tv_name.setText(data.title);
            tv_describe.setText("规格: " + data.guiGe);
            tv_takeout_count.setText("数量: " + data.totalNum + "  剩余: " + data.num);
            tv_describe.setVisibility(View.VISIBLE);
            return data;
        }



    }

    class Holder extends com.pribevia.work.merchant.override.recycler.Holder<VIPReleaseBeanN> {
        @BindView(R.id.item_container)View item_container;
        @BindView(R.id.tv_title)TextView tv_title;
        @BindView(R.id.iv_left)ImageView iv_left;
        @BindView(R.id.iv_right)ImageView iv_right;
        @BindView(R.id.tv_name)TextView tv_name;
        @BindView(R.id.tv_describe)TextView tv_describe;

        public Holder(View item) {
            super(item);
            item_container.setOnClickListener(this);
            for (View v : Arrays.asList(iv_left, iv_right)) if (v != null) v.setOnClickListener(this);
        }

        @SuppressLint("SetTextI18n")
        @Override public VIPReleaseBeanN update(Collection<VIPReleaseBeanN> array, int position) {
            // The row is read outside the try, so a non-List collection or bad position throws to
            // the caller; only failures setting views are logged.
            VIPReleaseBeanN data = ((List<VIPReleaseBeanN>) array).get(position);
            try {
                tv_title.setText(data.titles);
                tv_name.setText(data.names);
                tv_describe.setText(data.describes);
                ViewHelper.setVisibility(tv_describe, data.describes);
            } catch (Throwable e) {Log.e(e);}
            return data;
        }
    }
}
