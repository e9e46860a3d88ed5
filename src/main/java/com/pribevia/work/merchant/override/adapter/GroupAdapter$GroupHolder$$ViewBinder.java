/*
 * Binds the ten views of a group item to GroupHolder's fields by resource id and returns an
 * unbinder that resets them to null. The fields stay null until bind has run, so
 * GroupHolder.update depends on it having completed.
 */
package com.pribevia.work.merchant.override.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.merchant.R;

public class GroupAdapter$GroupHolder$$ViewBinder<T extends GroupAdapter.GroupHolder> implements
    ViewBinder<T> {
  /**
   * findRequiredView throws if an id is absent from the layout, so every one of these views must
   * exist. castView casts each one to the declared field type, such as RelativeLayout for rl_bg.
   * Fields assigned before a failing lookup remain set.
   */
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.view_status = (View)finder.findRequiredView(source, R.id.view_status, "field 'view_status'");
    target.tv_status = finder.castView((View) finder.findRequiredView(source, R.id.tv_status, "field 'tv_status'"), R.id.tv_status, "field 'tv_status'");
    target.iv_image = finder.castView((View) finder.findRequiredView(source, R.id.iv_image, "field 'iv_image'"), R.id.iv_image, "field 'iv_image'");
    target.iv_more = finder.castView((View) finder.findRequiredView(source, R.id.iv_more, "field 'iv_more'"), R.id.iv_more, "field 'iv_more'");
    target.tv_name = finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'"), R.id.tv_name, "field 'tv_name'");
    target.tv_effect = finder.castView((View) finder.findRequiredView(source, R.id.tv_effect, "field 'tv_effect'"), R.id.tv_effect, "field 'tv_effect'");
    target.tv_price = finder.castView((View) finder.findRequiredView(source, R.id.tv_price, "field 'tv_price'"), R.id.tv_price, "field 'tv_price'");
    target.tv_number = finder.castView((View) finder.findRequiredView(source, R.id.tv_number, "field 'tv_number'"), R.id.tv_number, "field 'tv_number'");
    target.tv_select = finder.castView((View) finder.findRequiredView(source, R.id.tv_select, "field 'tv_select'"), R.id.tv_select, "field 'tv_select'");
    target.rl_bg = finder.castView((View) finder.findRequiredView(source, R.id.rl_bg, "field 'rl_bg'"), R.id.rl_bg, "field 'rl_bg'");
    return unbinder;
  }

  /**
   * A subclass may override this to supply an InnerUnbinder subclass whose unbind(T) clears
   * further fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends GroupAdapter.GroupHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Nulls the fields through unbind(T) and then drops the target, so a second call throws
     * IllegalStateException instead of clearing again.
     */
    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the same ten fields that bind assigned.
     */
    protected void unbind(T target) {
      target.view_status = null;
      target.tv_status = null;
      target.iv_image = null;
      target.iv_more = null;
      target.tv_name = null;
      target.tv_effect = null;
      target.tv_price = null;
      target.tv_number = null;
      target.tv_select = null;
      target.rl_bg = null;
    }
  }
}
