/*
 * Holds one bound-device row. It looks up the name and unbind text views once when the row is
 * created, then on each bind writes the item's device id into the name view.
 */
package com.pribevia.work.merchant.pagesetting;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.base.IBaseListener;
import com.pribevia.work.merchant.base.RecyclerAdapter;
import com.pribevia.work.merchant.bean.VoiceBoxSettingListBean;

public class BindVoiceHolder extends RecyclerAdapter.ViewHolder<VoiceBoxSettingListBean> {


    private TextView name;
    private TextView unBind;

    public BindVoiceHolder(View itemView) {
        super(itemView);
        name = itemView.findViewById(R.id.tv_name);
        unBind = itemView.findViewById(R.id.tv_unbind);
    }


    @Override
    protected void onBind(VoiceBoxSettingListBean dataBean, int position, Context context, IBaseListener iBaseListener) {
        // Only device_id is shown. A null id makes TextView display empty text rather than fail.
        name.setText(dataBean.device_id);

    }
}
