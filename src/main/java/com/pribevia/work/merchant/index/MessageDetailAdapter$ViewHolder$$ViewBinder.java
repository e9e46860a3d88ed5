/*
 * Binds the eight views of one detail row to a MessageDetailAdapter.ViewHolder. Each view is
 * looked up by id and, except for iv_more, cast to its field type. A view that cannot be found
 * fails the bind. The returned unbinder nulls every field and may be used once.
 */
package com.pribevia.work.merchant.index;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.merchant.R;

public class MessageDetailAdapter$ViewHolder$$ViewBinder<T extends MessageDetailAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    Unbinder unbinder = createUnbinder(target);
    View view;
    // The description strings only name the field in the error raised when a view is missing.
    view = finder.findRequiredView(source, R.id.item_message_detail_store, "field 'tvStore'");
    target.tvStore = finder.castView(view, R.id.item_message_detail_store, "field 'tvStore'");
    view = finder.findRequiredView(source, R.id.item_message_detail_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.item_message_detail_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.item_message_detail_source, "field 'tvSource'");
    target.tvSource = finder.castView(view, R.id.item_message_detail_source, "field 'tvSource'");
    view = finder.findRequiredView(source, R.id.item_message_detail_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.item_message_detail_money, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.ll_source, "field 'llSource'");
    target.llSource = finder.castView(view, R.id.ll_source, "field 'llSource'");
    view = finder.findRequiredView(source, R.id.tv_start, "field 'tv_start'");
    target.tv_start = finder.castView(view, R.id.tv_start, "field 'tv_start'");
    view = finder.findRequiredView(source, R.id.tv_flag, "field 'tv_flag'");
    target.tv_flag = finder.castView(view, R.id.tv_flag, "field 'tv_flag'");
    view = finder.findRequiredView(source, R.id.iv_more, "field 'iv_more'");
    // iv_more is declared as a plain View, so the found view is stored without a cast, and any
    // view type at that id is accepted.
    target.iv_more = view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends MessageDetailAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A cleared target means the bindings were already released, so a repeat call throws instead
      // of failing silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Every field set in bind is nulled here, so the holder drops all of its view references.
     */
    protected void unbind(T target) {
      target.tvStore = null;
      target.tvTime = null;
      target.tvSource = null;
      target.tvMoney = null;
      target.llSource = null;
      target.tv_start = null;
      target.tv_flag = null;
      target.iv_more = null;
    }
  }
}
