/*
 * Fills the five view fields of a BillActionHolder from a row's views by id, and returns an
 * Unbinder that later clears all five so the holder no longer keeps those views. bind sets the
 * fields, and a single unbind call nulls them.
 */
package com.pribevia.work.merchant.override.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.merchant.R;

public class BillActionAdapter$BillActionHolder$$ViewBinder<T extends BillActionAdapter.BillActionHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Each lookup throws, naming the field, if the row lacks that id; castView then converts the
    // view to the field's declared type.
    target.iv_image = finder.castView(finder.findRequiredView(source, R.id.iv_image, "field 'iv_image'"), R.id.iv_image, "field 'iv_image'");
    target.tv_name = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'"), R.id.tv_name, "field 'tv_name'");
    target.tv_describe = finder.castView(finder.findRequiredView(source, R.id.tv_describe, "field 'tv_describe'"), R.id.tv_describe, "field 'tv_describe'");
    target.tv_add = finder.castView(finder.findRequiredView(source, R.id.tv_add, "field 'tv_add'"), R.id.tv_add, "field 'tv_add'");
    // view_line is declared as a plain View, so the found view is assigned with no castView step.
    target.view_line = finder.findRequiredView(source, R.id.view_line, "field 'view_line'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends BillActionAdapter.BillActionHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // Unbinding twice throws, because the first call sets target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Subclasses can override this hook; the final unbind() wraps it with the null check and the
     * reset.
     */
    protected void unbind(T target) {
      target.iv_image = null;
      target.tv_name = null;
      target.tv_describe = null;
      target.tv_add = null;
      target.view_line = null;
    }
  }
}
