/*
 * Binds the four views of a TypeManagerAdapter row holder by resource id and returns an Unbinder
 * that later clears them. bind looks up each required view in the source, casts it into the
 * matching holder field, and wraps the target in an InnerUnbinder. unbind may run only once,
 * because the first call drops the target and a second call throws.
 */
package com.pribevia.work.merchant.storeMananger;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.merchant.R;

public class TypeManagerAdapter$ViewHolder$$ViewBinder<T extends TypeManagerAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field in the error raised when the id is absent from the
    // inflated row, so a layout lacking any of these ids fails at bind time rather than later.
    view = finder.findRequiredView(source, R.id.item_type_big_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.item_type_big_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.item_type_add, "field 'tvAdd'");
    target.tvAdd = finder.castView(view, R.id.item_type_add, "field 'tvAdd'");
    view = finder.findRequiredView(source, R.id.item_type_remove, "field 'tvRemove'");
    target.tvRemove = finder.castView(view, R.id.item_type_remove, "field 'tvRemove'");
    view = finder.findRequiredView(source, R.id.item_type_ry_sma, "field 'rySma'");
    target.rySma = finder.castView(view, R.id.item_type_ry_sma, "field 'rySma'");
    return unbinder;
  }

  /**
   * Overridable hook, so a subclass binder can supply an unbinder that also clears its own fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends TypeManagerAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the target releases the holder and makes any repeat call hit the
      // IllegalStateException above.
      target = null;
    }

    protected void unbind(T target) {
      target.tvName = null;
      target.tvAdd = null;
      target.tvRemove = null;
      target.rySma = null;
    }
  }
}
