/*
 * Looks up each view the activity needs by resource id, casting where the field type requires it,
 * and stores them in the activity's fields; ButterKnife's findRequiredView fails with the quoted
 * description if a view is missing. The date icon is held by InnerUnbinder, not the activity, so
 * the click listener forwarding to onClick can be detached later. unbind clears every field set
 * here and removes that listener.
 */
package com.pribevia.work.merchant.crash;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pribevia.work.merchant.R;

public class CrashNewActivity$$ViewBinder<T extends CrashNewActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.recyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.money_ry, "field 'recyclerView'"), R.id.money_ry, "field 'recyclerView'");
    target.refreshLayout = (SmartRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'"), R.id.refreshLayout, "field 'refreshLayout'");
    target.vTitle = (View) finder.findRequiredView(source, R.id.crash_new_title, "field 'vTitle'");
    target.vBg = (View) finder.findRequiredView(source, R.id.crash_new_bg, "field 'vBg'");
    target.viewLoading = (View) finder.findRequiredView(source, R.id.money_loading, "field 'viewLoading'");
    target.viewNoData = (View) finder.findRequiredView(source, R.id.money_nodata, "field 'viewNoData'");
    // Kept on the unbinder only so unbind can remove its click listener.
    unbinder.moneyDateIv = (View) finder.findRequiredView(source, R.id.money_date_iv, "method 'onClick'");
    // DebouncingOnClickListener drops rapid repeat taps before forwarding to the activity's
    // onClick.
    unbinder.moneyDateIv.setOnClickListener(new DebouncingOnClickListener() {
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

  protected static class InnerUnbinder<T extends CrashNewActivity> implements Unbinder {
    private T target;

    View moneyDateIv;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target already null and throws instead of touching cleared fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.recyclerView = null;
      target.refreshLayout = null;
      target.vTitle = null;
      target.vBg = null;
      target.viewLoading = null;
      target.viewNoData = null;

      moneyDateIv.setOnClickListener(null);
    }
  }
}
