/*
 * Binds MarPutActivity's header views, loading and empty-state views, refresh layout, list and
 * finish text by id, and returns an unbinder that nulls them again. No click listeners are
 * attached here, so unbind only clears fields. ButterKnife.bind in onCreate reaches this class,
 * and every required id must exist in activity_mar_put.
 */
package com.pribevia.work.merchant.market;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pribevia.work.merchant.R;

public class MarPutActivity$$ViewBinder<T extends MarPutActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.head_all_back, "field 'rlBack'");
    target.rlBack = finder.castView(view, R.id.head_all_back, "field 'rlBack'");
    view = finder.findRequiredView(source, R.id.head_all_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.head_all_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.head_all_message, "field 'tvMsg'");
    target.tvMsg = finder.castView(view, R.id.head_all_message, "field 'tvMsg'");
    // viewLoading and viewNodata are declared as plain View, so they are assigned directly without
    // castView, and any view type at these ids is accepted.
    view = finder.findRequiredView(source, R.id.mar_loading, "field 'viewLoading'");
    target.viewLoading = view;
    view = finder.findRequiredView(source, R.id.mar_nodata, "field 'viewNodata'");
    target.viewNodata = view;
    // castView checks the view against the field's type, so the refreshLayout id must hold a
    // SmartRefreshLayout and mar_put_ry must hold a RecyclerView.
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.mar_put_ry, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.mar_put_ry, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.put_finish, "field 'tvFinish'");
    target.tvFinish = finder.castView(view, R.id.put_finish, "field 'tvFinish'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends MarPutActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // The target is nulled after clearing, so a second unbind call throws here instead of
      // repeating the work.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.rlBack = null;
      target.tvTitle = null;
      target.tvMsg = null;
      target.viewLoading = null;
      target.viewNodata = null;
      target.refreshLayout = null;
      target.mRecyclerView = null;
      target.tvFinish = null;
    }
  }
}
