/*
 * Looks up the four views ProgressFragment needs by resource id and assigns them to its
 * package-visible fields. It returns an unbinder that later sets those same fields back to null.
 * bind must run before the fragment touches any of the four views, and the returned unbinder can
 * be used only once.
 */
package com.pribevia.work.merchant.order;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pribevia.work.merchant.R;

public class ProgressFragment$$ViewBinder<T extends ProgressFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so it can be returned after all four fields are filled.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the id is absent from the given source, so each of these views
    // must exist in the layout.
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.fragment_topay_recycle, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.fragment_topay_recycle, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.order_loading, "field 'viewLoading'");
    // viewLoading and viewNoData are plain View fields, so no cast is needed.
    target.viewLoading = view;
    view = finder.findRequiredView(source, R.id.order_nodata, "field 'viewNoData'");
    target.viewNoData = view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ProgressFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is cleared after the first unbind, so a second call throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.refreshLayout = null;
      target.recyclerView = null;
      target.viewLoading = null;
      target.viewNoData = null;
    }
  }
}
