/*
 * Binds six views from the activity's layout into its fields and casts each one to the field's
 * declared type. The tips and submit views are also wired to the activity's onClick through
 * debouncing listeners. The returned InnerUnbinder keeps those two clickable views so that
 * unbinding can detach their listeners and null every bound field. A second unbind throws.
 */
package com.pribevia.work.merchant.override.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.widget.MultipleTitleBar;

public class BillIncreaseListActivity$$ViewBinder<T extends BillIncreaseListActivity> implements ViewBinder<T> {
  @Override
  @CallSuper
  @UiThread
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so the two clickable views can be stored on it as
    // they are found.
    InnerUnbinder<T> view = createUnbinder(target);
    target.root_container = (View) finder.findRequiredView(source, R.id.root_container, "field 'root_container'");
    target.mtb_title = (MultipleTitleBar) finder.castView((View) finder.findRequiredView(source, R.id.mtb_title, "field 'mtb_title'"), R.id.mtb_title, "field 'mtb_title'");
    // The raw view is kept on the unbinder, not only on the target, because unbind nulls
    // target.tv_tips but still has to remove this view's listener.
    view.tipsView = (View) finder.findRequiredView(source, R.id.tv_tips, "field 'tv_tips' and method 'onClick'");
    target.tv_tips = (TextView) finder.castView(view.tipsView, R.id.tv_tips, "field 'tv_tips'");
    // DebouncingOnClickListener collapses rapid repeated taps, so a double tap on tips or submit
    // reaches target.onClick once.
    view.tipsView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.srl_container = (SmartRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.srl_container, "field 'srl_container'"), R.id.srl_container, "field 'srl_container'");
    target.rv_container = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_container, "field 'rv_container'"), R.id.rv_container, "field 'rv_container'");
    view.submitView = (View) finder.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onClick'");
    target.tv_submit = (TextView) finder.castView(view.submitView, R.id.tv_submit, "field 'tv_submit'");
    view.submitView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return view;
  }

  /**
   * This is a protected hook that lets a subclass binder return its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends BillIncreaseListActivity> implements Unbinder {
    private T target;

    View tipsView;

    View submitView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @CallSuper
    @Override
    public final void unbind() {
      // target is nulled after the first successful unbind, so any later call fails here instead
      // of touching cleared fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Listeners are removed through the stored views because the matching target fields are set to
     * null in this same pass.
     */
    protected void unbind(T target) {
      target.root_container = null;
      target.mtb_title = null;
      tipsView.setOnClickListener(null);
      target.tv_tips = null;
      target.srl_container = null;
      target.rv_container = null;
      submitView.setOnClickListener(null);
      target.tv_submit = null;
    }
  }
}
