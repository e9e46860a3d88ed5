/*
 * Wires the order list fragment to its layout. bind finds each required view by id, casts it to
 * the field's type and stores it on the target. It then routes clicks on the net_refresh view to
 * the fragment's onClick through a debouncing listener. The returned InnerUnbinder keeps the
 * target and that clicked view, so unbind can null every field and detach the listener. unbind may
 * run only once, because a second call finds the target already cleared and throws.
 */
package com.pribevia.work.merchant.index.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pribevia.work.merchant.R;

public class OrderListFragment$$ViewBinder<T extends OrderListFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = (SmartRefreshLayout) finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.fragment_topay_recycle, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.fragment_topay_recycle, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.order_loading, "field 'viewLoading'");
    target.viewLoading = view;
    view = finder.findRequiredView(source, R.id.order_nodata, "field 'viewNoData'");
    target.viewNoData = view;
    view = finder.findRequiredView(source, R.id.order_net, "field 'rlNet'");
    target.rlNet = (RelativeLayout) finder.castView(view, R.id.order_net, "field 'rlNet'");
    // This view fills two roles: it becomes the tvRefresh field and it is also the click source,
    // so it is looked up once and used for both.
    view = finder.findRequiredView(source, R.id.net_refresh, "field 'tvRefresh' and method 'onClick'");
    target.tvRefresh = (TextView) finder.castView(view, R.id.net_refresh, "field 'tvRefresh'");
    // Kept on the unbinder because unbind must detach this listener after bind has returned, and
    // the target field alone cannot be relied on for that.
    unbinder.netRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends OrderListFragment> implements Unbinder {
    private T target;

    View netRefreshView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target doubles as the already-unbound marker: it is set to null after the first
      // unbind, so any later call fails here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.refreshLayout = null;
      target.recyclerView = null;
      target.viewLoading = null;
      target.viewNoData = null;
      target.rlNet = null;
      // Removing the listener stops a late click from calling onClick on a fragment whose fields
      // are already null.
      netRefreshView.setOnClickListener(null);
      target.tvRefresh = null;
    }
  }
}
