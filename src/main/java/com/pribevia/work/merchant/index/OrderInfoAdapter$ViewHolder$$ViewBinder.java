/*
 * Binds the three views of an OrderInfoAdapter row to the holder's fields and returns an unbinder
 * that clears them again. bind looks up each view by id in source through the Finder, casts it to
 * the field's type and assigns it. ButterKnife's findRequiredView fails with the given description
 * when a view is missing. The returned InnerUnbinder keeps the target until unbind nulls those
 * same fields.
 */
package com.pribevia.work.merchant.index;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.merchant.R;

public class OrderInfoAdapter$ViewHolder$$ViewBinder<T extends OrderInfoAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder only holds the target; the field lookups below do not depend on it, so it is
    // simply returned once all three are set.
    InnerUnbinder unbinder = createUnbinder(target);
    target.rlName = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.item_dialog_name_rl, "field 'rlName'"), R.id.item_dialog_name_rl, "field 'rlName'");
    target.tvName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_dialog_name_tv, "field 'tvName'"), R.id.item_dialog_name_tv, "field 'tvName'");
    target.ivName = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.item_dialog_name_iv, "field 'ivName'"), R.id.item_dialog_name_iv, "field 'ivName'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends OrderInfoAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind(){
      // target is cleared after the fields are reset, so a second unbind call hits the null check
      // and throws.
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.rlName = null;
      target.tvName = null;
      target.ivName = null;
    }
  }
}
