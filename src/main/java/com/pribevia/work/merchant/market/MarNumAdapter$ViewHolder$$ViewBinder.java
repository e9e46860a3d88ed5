/*
 * Binds the five view fields of a MarNumAdapter row holder to views found by id in the inflated
 * row, and returns an unbinder that later clears them. The ViewHolder constructor triggers this
 * binding through ButterKnife. Unbind may run only once, because the unbinder drops its target
 * after the first call.
 */
package com.pribevia.work.merchant.market;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.merchant.R;

public class MarNumAdapter$ViewHolder$$ViewBinder<T extends MarNumAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the row layout lacks the id, and castView throws if the view is
    // not the field's declared type, so the layout and the field types must stay in step.
    view = finder.findRequiredView(source, R.id.item_icon, "field 'ivIcon'");
    target.ivIcon = finder.castView(view, R.id.item_icon, "field 'ivIcon'");
    view = finder.findRequiredView(source, R.id.item_mobile, "field 'tvMobile'");
    target.tvMobile = finder.castView(view, R.id.item_mobile, "field 'tvMobile'");
    view = finder.findRequiredView(source, R.id.item_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.item_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.item_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.item_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.item_model, "field 'tvModel'");
    target.tvModel = finder.castView(view, R.id.item_model, "field 'tvModel'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends MarNumAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind call arrives here with a null target and throws instead of quietly doing
      // nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.ivIcon = null;
      target.tvMobile = null;
      target.tvPhone = null;
      target.tvTime = null;
      target.tvModel = null;
    }
  }
}
