/*
 * Connects QuanFragment's four view fields to the fragment's inflated view, and clears them later.
 * bind finds each required view by id in source. The refresh layout and the list are cast to their
 * own types, while the loading and no-data views stay plain View. The returned InnerUnbinder nulls
 * all four fields on its first unbind call and throws on any later call.
 */
package com.pribevia.work.merchant.market;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pribevia.work.merchant.R;

public class QuanFragment$$ViewBinder<T extends com.pribevia.work.merchant.market.QuanFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.refreshLayout = (SmartRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'"), R.id.refreshLayout, "field 'refreshLayout'");
    target.recyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.fragment_topay_recycle, "field 'recyclerView'"), R.id.fragment_topay_recycle, "field 'recyclerView'");
    // No cast is needed here because the field's type is View itself.
    target.viewLoading = (View) finder.findRequiredView(source, R.id.order_loading, "field 'viewLoading'");
    target.viewNoData = (View) finder.findRequiredView(source, R.id.order_nodata, "field 'viewNoData'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.pribevia.work.merchant.market.QuanFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target shows unbind already ran, so a second call fails.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // Clearing the fields lets the fragment drop its view tree while the fragment object itself
      // lives on.
      target.refreshLayout = null;
      target.recyclerView = null;
      target.viewLoading = null;
      target.viewNoData = null;
    }
  }
}
