/*
 * Binds the five views of one ExportRecordHolder row and later releases them. bind finds each
 * required id in the source with the Finder, casts the four text views to TextView, and stores the
 * container as a plain View. It then returns an InnerUnbinder for that holder. The unbinder nulls
 * the same fields once. A second unbind is rejected.
 */
package com.pribevia.work.merchant.override.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.merchant.R;

public class ExportRecordAdapter$ExportRecordHolder$$ViewBinder<T extends ExportRecordAdapter.ExportRecordHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is built before the lookups and refers to the same holder these assignments
    // fill.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // item_container needs no cast because its field is a plain View.
    view = finder.findRequiredView(source, R.id.item_container, "field 'item_container'");
    target.item_container = view;
    view = finder.findRequiredView(source, R.id.tv_one, "field 'tv_one'");
    // findRequiredView fails when the id is absent and castView fails when the view is not a
    // TextView. The quoted field name only labels that error.
    target.tv_one = finder.<TextView>castView(view, R.id.tv_one, "field 'tv_one'");
    view = finder.findRequiredView(source, R.id.tv_two, "field 'tv_two'");
    target.tv_two = finder.<TextView>castView(view, R.id.tv_two, "field 'tv_two'");
    view = finder.findRequiredView(source, R.id.tv_three, "field 'tv_three'");
    target.tv_three = finder.<TextView>castView(view, R.id.tv_three, "field 'tv_three'");
    view = finder.findRequiredView(source, R.id.tv_four, "field 'tv_four'");
    target.tv_four = finder.<TextView>castView(view, R.id.tv_four, "field 'tv_four'");
    return unbinder;
  }

  /**
   * This is a protected hook, so a subclass can supply its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ExportRecordAdapter.ExportRecordHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is cleared after the first unbind, so calling it twice throws here instead of
      // clearing fields again.
      if (target == null)  throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.item_container = null;
      target.tv_one = null;
      target.tv_two = null;
      target.tv_three = null;
      target.tv_four = null;
    }
  }
}
