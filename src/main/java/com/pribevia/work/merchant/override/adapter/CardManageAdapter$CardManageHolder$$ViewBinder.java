/*
 * Binds the nine views of one card management row, looking each up by resource id in source and
 * storing it in CardManageAdapter.CardManageHolder. The returned Unbinder sets the same fields to
 * null. TextView fields go through castView, while plain View fields are assigned as found.
 */
package com.pribevia.work.merchant.override.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.merchant.R;

public class CardManageAdapter$CardManageHolder$$ViewBinder<T extends CardManageAdapter.CardManageHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Built through the overridable createUnbinder before any lookup, so a subclass can substitute
    // its own unbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when source lacks the id, so each of the nine ids must exist in the
    // inflated row.
    view = finder.findRequiredView(source, R.id.item_container, "field 'item_container'");
    target.item_container = view;
    view = finder.findRequiredView(source, R.id.tv_flag, "field 'tv_flag'");
    // castView throws if the view found under tv_flag cannot be cast to the field's TextView type.
    target.tv_flag = finder.castView(view, R.id.tv_flag, "field 'tv_flag'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.top_container, "field 'top_container'");
    target.top_container = view;
    view = finder.findRequiredView(source, R.id.view_line, "field 'view_line'");
    target.view_line = view;
    view = finder.findRequiredView(source, R.id.tv_one, "field 'tv_one'");
    target.tv_one = finder.castView(view, R.id.tv_one, "field 'tv_one'");
    view = finder.findRequiredView(source, R.id.tv_two, "field 'tv_two'");
    target.tv_two = finder.castView(view, R.id.tv_two, "field 'tv_two'");
    view = finder.findRequiredView(source, R.id.tv_three, "field 'tv_three'");
    target.tv_three = finder.castView(view, R.id.tv_three, "field 'tv_three'");
    view = finder.findRequiredView(source, R.id.tv_four, "field 'tv_four'");
    target.tv_four = finder.castView(view, R.id.tv_four, "field 'tv_four'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the holder reference until unbind, then drops it.
   */
  protected static class InnerUnbinder<T extends CardManageAdapter.CardManageHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // Guards against a second unbind: after the first call target is null, so this throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Nulls the nine fields in the order bind set them; a subclass can override this to release
     * extra state.
     */
    protected void unbind(T target) {
      target.item_container = null;
      target.tv_flag = null;
      target.tv_name = null;
      target.top_container = null;
      target.view_line = null;
      target.tv_one = null;
      target.tv_two = null;
      target.tv_three = null;
      target.tv_four = null;
    }
  }
}
