/*
 * Connects RecordNewActivity's four view fields to views found by id in the bound source, and
 * returns an Unbinder that later sets those fields to null. bind looks up each view with
 * findRequiredView and casts it where the field type is narrower than View. InnerUnbinder keeps
 * the target until unbind is called.
 */
package com.pribevia.work.merchant.crash;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pribevia.work.merchant.R;

public class RecordNewActivity$$ViewBinder<T extends RecordNewActivity> implements ViewBinder<T> {
  /**
   * Every id here is required. ButterKnife's findRequiredView throws when the id is absent, and
   * the quoted text names the field in that error message.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.record_new_loading, "field 'viewLoading'");
    target.viewLoading = view;
    view = finder.findRequiredView(source, R.id.record_new_nodata, "field 'viewNoData'");
    target.viewNoData = view;
    view = finder.findRequiredView(source, R.id.record_new_ry, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.record_new_ry, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends RecordNewActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second call finds target already null and throws, so each unbinder clears its bindings
      // exactly once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Nulling the fields lets the activity's views be released independently of this unbinder's
     * lifetime.
     */
    protected void unbind(T target) {
      target.viewLoading = null;
      target.viewNoData = null;
      target.recyclerView = null;
      target.refreshLayout = null;
    }
  }
}
