/*
 * Binds a list of password entry rows. Each row's flag image reflects the bean's isRight value,
 * and its EditText writes typed text back into the bean's password. Because row views are reused,
 * the EditText keeps its current watcher in its tag. convert removes that watcher before loading
 * the new item's password and attaching a new watcher tied to that item.
 */
package com.pribevia.work.merchant.override.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.api.bean.origin.TermValidityBean;

import java.util.List;

public class TermPwdAdapter extends BaseQuickAdapter<TermValidityBean, BaseViewHolder> {

    public TermPwdAdapter(int layoutResId, List<TermValidityBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, TermValidityBean item) {
        helper.setVisible(R.id.iv_flag, !item.selected);
        // When isRight is "1" the flag shows yes, and when it is "0" it shows no. Any other
        // non-empty value shows the flag with whatever image it last held, and an empty or null
        // value hides the flag.
        if (!TextUtils.isEmpty(item.isRight)) {
            if ("1".equals(item.isRight)) {
                helper.setImageResource(R.id.iv_flag, R.mipmap.yes);
            } else if ("0".equals(item.isRight)) {
                helper.setImageResource(R.id.iv_flag, R.mipmap.no);
            }
            helper.setVisible(R.id.iv_flag, true);
        } else {
            helper.setVisible(R.id.iv_flag, false);
        }

        EditText editText = helper.getView(R.id.et_pwd);
        // The old watcher is detached first so that setText on a reused view does not write this
        // password into the bean the view showed before.
        if (editText.getTag() instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) editText.getTag());
        }
        // The bean's password is loaded while no watcher is attached, so displaying it causes no
        // write-back.
        editText.setText(item.password);
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Cleared input stores "", and other input is stored trimmed, so a password typed
                // with surrounding spaces is saved without them.
                if (TextUtils.isEmpty(s.toString())) {
                    item.password = "";
                } else {
                    item.password = s.toString().trim();
                }
            }
        };
        editText.addTextChangedListener(textWatcher);
        // The tag keeps this watcher so that the next convert on this view can remove it.
        editText.setTag(textWatcher);

    }

}
