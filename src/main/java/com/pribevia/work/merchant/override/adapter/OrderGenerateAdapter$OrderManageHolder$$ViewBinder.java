/*
 * Binds a table-card row holder's label, card-number text and delete image. bind assigns tv_one,
 * tv_one_name and iv_delete from the source and returns an InnerUnbinder for the target. That
 * unbinder's unbind nulls those three fields and then drops the target, so a later unbind call
 * throws instead of touching the holder again.
 */
package com.pribevia.work.merchant.override.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;
import com.pribevia.work.merchant.R;

public class OrderGenerateAdapter$OrderManageHolder$$ViewBinder<T extends OrderGenerateAdapter.OrderManageHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.tv_one = (AppCompatTextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_one, "field 'tv_one'"), R.id.tv_one, "field 'tv_one'");
    target.tv_one_name = (AppCompatTextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_one_name, "field 'tv_one_name'"), R.id.tv_one_name, "field 'tv_one_name'");
    // iv_delete is cast to AppCompatImageView, so the view with this id in the layout must be an
    // image view of that type or the cast fails with the field named.
    target.iv_delete = (AppCompatImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_delete, "field 'iv_delete'"), R.id.iv_delete, "field 'iv_delete'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends OrderGenerateAdapter.OrderManageHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tv_one = null;
      target.tv_one_name = null;
      target.iv_delete = null;
    }
  }
}
