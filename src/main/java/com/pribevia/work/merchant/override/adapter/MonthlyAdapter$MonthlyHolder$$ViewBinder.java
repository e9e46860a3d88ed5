/*
 * Wires the views of MonthlyAdapter.MonthlyHolder from the item layout into its fields. bind looks
 * up each required id in source, casts the TextView fields to their type, assigns all eight fields
 * and returns an unbinder holding the holder. unbind then nulls the same fields and can run only
 * once.
 */
package com.pribevia.work.merchant.override.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.merchant.R;

public class MonthlyAdapter$MonthlyHolder$$ViewBinder<T extends MonthlyAdapter.MonthlyHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an exception that names the field when the id is absent from
    // source, so every id here must exist in the layout MonthlyAdapter inflates.
    view = finder.findRequiredView(source, R.id.item_container, "field 'item_container'");
    target.item_container = view;
    view = finder.findRequiredView(source, R.id.tv_flag, "field 'tv_flag'");
    // castView checks that the view matches the field's type and reports a mismatch using the same
    // field description.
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
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends MonthlyAdapter.MonthlyHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Clearing target afterwards makes this single-use: a second unbind throws instead of
      // touching a released holder.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * This must name exactly the fields bind assigns; a field set in bind but left out here would
     * keep its view referenced after unbind.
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
    }
  }
}
