/*
 * Lists card records, one item_card_manage row per bean. Each row shows a flag, the name passed
 * through StringHandler.formatPhone, and four labelled lines built from type, profit, start and
 * end. The holder's update is the only place text is set, and it registers no click listeners.
 */
package com.pribevia.work.merchant.override.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.api.bean.origin.CardManageBean;
import com.pribevia.work.merchant.override.handler.StringHandler;
import com.pribevia.work.merchant.override.helper.ViewHelper;
import com.pribevia.work.merchant.override.recycler.Adapter;
import com.pribevia.work.merchant.override.recycler.Holder;

import java.util.Collection;
import java.util.List;

public class CardManageAdapter extends Adapter<CardManageAdapter.CardManageHolder, CardManageBean> {
  public CardManageAdapter(Context context, Collection<CardManageBean> data) {
    super(context, data);
  }

  @Override
  public CardManageHolder onCreateHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
    return new CardManageHolder(inflater.inflate(R.layout.item_card_manage, parent, false));
  }

  class CardManageHolder extends Holder<CardManageBean> {
    @BindView(R.id.item_container)
    View item_container;
    @BindView(R.id.tv_flag)
    TextView tv_flag;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.top_container)
    View top_container;
    @BindView(R.id.view_line)
    View view_line;
    @BindView(R.id.tv_one)
    TextView tv_one;
    @BindView(R.id.tv_two)
    TextView tv_two;
    @BindView(R.id.tv_three)
    TextView tv_three;
    @BindView(R.id.tv_four)
    TextView tv_four;

    public CardManageHolder(View itemView) {
      super(itemView);
    }

    @Override
    public CardManageBean update(Collection<CardManageBean> data, int position) {
      // The cast requires data to be a List; other collections throw ClassCastException.
      CardManageBean bean = ((List<CardManageBean>) data).get(position);

      tv_flag.setText(bean.flag);
      tv_name.setText(StringHandler.formatPhone(bean.name));
      // Each line puts the bean value into a fixed label through the %s placeholder, e.g. profit
      // "12.5" becomes 开卡收益：12.5元.
      tv_one.setText(StringHandler.format("开卡方式：%s", bean.type));
      tv_two.setText(StringHandler.format("开卡收益：%s元", bean.profit));
      tv_three.setText(StringHandler.format("办卡时间：%s", bean.start));
      tv_four.setText(StringHandler.format("到期时间：%s", bean.end));

      // Called after setText, so the visibility decision sees the flag text just set for this row.
      ViewHelper.setVisibility(tv_flag, tv_flag.getText());
      return bean;
    }
  }
}
