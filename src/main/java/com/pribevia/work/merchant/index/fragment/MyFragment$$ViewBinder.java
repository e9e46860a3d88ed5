/*
 * Binds MyFragment's four view fields from a root view by resource id and clears them again. bind
 * looks up each required view, casting the refresh layout and list to their types, and returns an
 * unbinder that holds the fragment until unbind nulls those same fields.
 */
package com.pribevia.work.merchant.index.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pribevia.work.merchant.R;

public class MyFragment$$ViewBinder<T extends MyFragment>
  implements ViewBinder<T>
{
  public Unbinder bind(Finder finder, T target, Object source)
  {
    MyFragment$$ViewBinder.InnerUnbinder unbinder = createUnbinder(target);
    // findRequiredView fails when an id is absent from the source view, so the layout must contain
    // all four ids.
    target.refreshLayout = ((SmartRefreshLayout)finder.castView((View)finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'"), R.id.refreshLayout, "field 'refreshLayout'"));
    target.recyclerView = ((RecyclerView)finder.castView((View)finder.findRequiredView(source, R.id.fragment_topay_recycle, "field 'recyclerView'"), R.id.fragment_topay_recycle, "field 'recyclerView'"));
    target.viewLoading = ((View)finder.findRequiredView(source, R.id.order_loading, "field 'viewLoading'"));
    target.viewNoData = ((View)finder.findRequiredView(source, R.id.order_nodata, "field 'viewNoData'"));
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target)
  {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends MyFragment>
    implements Unbinder
  {
    private T target;

    protected InnerUnbinder(T target)
    {
      this.target = target;
    }

    public final void unbind()
    {
      // A second unbind call throws, because the first one already dropped the target reference.
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(this.target);
      this.target = null;
    }

    protected void unbind(T target)
    {
      target.refreshLayout = null;
      target.recyclerView = null;
      target.viewLoading = null;
      target.viewNoData = null;
    }
  }
}
