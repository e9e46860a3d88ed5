/*
 * Shows address search results as rows with a full name and an address, colouring the part of the
 * name that matches a keyword. The keyword is one field shared by every row and read on each bind.
 */
package com.pribevia.work.merchant.override.adapter;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.api.bean.origin.AddressBean;

import java.util.List;

public class AddressAdapter extends BaseQuickAdapter<AddressBean, BaseViewHolder> {

    private String mKeyWord;

    public AddressAdapter(int layoutResId, List<AddressBean> data) {
        super(layoutResId, data);
    }

    /**
     * Only stores the keyword, so rows already on screen keep their old colouring until the list
     * binds them again.
     */
    public void setKeyWord(String s) {
        mKeyWord = s;
    }

    @Override
    protected void convert(BaseViewHolder holder, AddressBean item) {
        TextView tv_name = (TextView) holder.getView(R.id.tv_name);

        // Highlight the first occurrence of the keyword in the name
        String name = item.fullname;
        // A null or empty keyword shows the plain name. Matching is case-sensitive and colours
        // only the first occurrence: for "Central Park" with keyword "Park", indexOf gives 8, so
        // the span covers 8 to 12. With a keyword set, fullname must be non-null because contains
        // is called on it.
        if (!TextUtils.isEmpty(mKeyWord)) {
            if (name.contains(mKeyWord)) {
                SpannableString ss = new SpannableString(name);
                ss.setSpan(new ForegroundColorSpan(Color.parseColor("#FF8C25")), name.indexOf(mKeyWord),
                        name.indexOf(mKeyWord) + mKeyWord.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_name.setText(ss);
            } else {
                tv_name.setText(name);
            }
        } else {
            tv_name.setText(name);
        }

        holder.setText(R.id.tv_address, item.address);
    }

}
