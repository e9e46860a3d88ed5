/*
 * Binds the four view fields of the order fragment from an inflated view and returns a handle that
 * clears them again. bind looks up each id through the Finder, casts where the field type needs
 * it, and stores the view on the target. The returned InnerUnbinder keeps the target until unbind
 * nulls the same four fields.
 */
package com.pribevia.work.merchant.index.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pribevia.work.merchant.R;

// Generated code from Butter Knife. Do not modify!
public class OrderSonFragment$$ViewBinder<T extends com.pribevia.work.merchant.index.fragment.OrderSonFragment> implements ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so a layout without one of these ids fails here. The quoted
   * field name is what the Finder reports when a view is missing or has the wrong type.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.refreshLayout = (SmartRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'"), R.id.refreshLayout, "field 'refreshLayout'");
    target.recyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.fragment_topay_recycle, "field 'recyclerView'"), R.id.fragment_topay_recycle, "field 'recyclerView'");
    target.viewLoading = (View) finder.findRequiredView(source, R.id.order_loading, "field 'viewLoading'");
    target.viewNoData = (View) finder.findRequiredView(source, R.id.order_nodata, "field 'viewNoData'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return an unbinder that also clears its own fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.pribevia.work.merchant.index.fragment.OrderSonFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * The null check makes unbinding one-shot. The first call clears the fields and drops the
     * target, and any later call throws instead of touching a released fragment.
     */
    @Override public final void unbind() {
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
