/*
 * Supplies bound voice box devices to a RecyclerView. Every position uses the item_voice_bind
 * layout, and each row gets a BindVoiceHolder, which fills in the row's text.
 */
package com.pribevia.work.merchant.pagesetting;

import android.content.Context;
import android.view.View;

import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.base.RecyclerAdapter;
import com.pribevia.work.merchant.bean.VoiceBoxSettingListBean;

public class BindVoiceAdapter extends RecyclerAdapter<VoiceBoxSettingListBean> {

    public BindVoiceAdapter(Context context) {
        super(context);
    }

    @Override
    protected ViewHolder<VoiceBoxSettingListBean> onCreateViewHolder(View root, int viewType) {
        // Each row inflated from the layout above gets its own holder, which looks up its text
        // views once.
        return new BindVoiceHolder(root);
    }

    @Override
    protected int getItemViewType(int position, VoiceBoxSettingListBean listBean) {
        return R.layout.item_voice_bind;
    }

    @Override
    public void update(VoiceBoxSettingListBean dataBean, ViewHolder<VoiceBoxSettingListBean> holder) {

    }
}
