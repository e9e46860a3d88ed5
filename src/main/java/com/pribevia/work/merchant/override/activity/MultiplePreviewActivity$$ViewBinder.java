/*
 * Connects MultiplePreviewActivity's fields to the views in its layout and sends taps on the
 * counter, the cancel text and the pager to the activity's onClick. bind looks up each view by id
 * and stores it on the target. It also keeps each clickable view in an InnerUnbinder so the
 * listener can be removed later. unbind undoes all of this and may run only once. bind must run
 * after the layout is set, because every lookup here is required.
 */
package com.pribevia.work.merchant.override.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.merchant.R;

public class MultiplePreviewActivity$$ViewBinder<T extends MultiplePreviewActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws an exception naming the quoted field when the id is absent, so a
    // layout missing any of these views stops binding at that point.
    view = finder.findRequiredView(source, R.id.root_container, "field 'root_container'");
    target.root_container = view;
    view = finder.findRequiredView(source, R.id.tv_number, "field 'tv_number' and method 'onClick'");
    target.tv_number = finder.castView(view, R.id.tv_number, "field 'tv_number'");
    unbinder.tvNumberView = view;
    // The debouncing listener ignores further taps until the main thread is past the current one,
    // so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel' and method 'onClick'");
    target.tv_cancel = finder.castView(view, R.id.tv_cancel, "field 'tv_cancel'");
    unbinder.tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.vp_multiple, "field 'vp_multiple' and method 'onClick'");
    target.vp_multiple = finder.castView(view, R.id.vp_multiple, "field 'vp_multiple'");
    unbinder.vpMultipleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * This is overridable so that a subclass can return an unbinder that also tracks its own views.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Simple unbinder that unbinds the target view.
   */
  protected static class InnerUnbinder<T extends MultiplePreviewActivity> implements Unbinder {
    View tvNumberView;

    View tvCancelView;

    View vpMultipleView;

    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the bound flag: after the first unbind it is null, so a second call
      // fails here instead of touching cleared fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are detached from the stored views so they no longer reach the activity, and then
     * the activity's fields are cleared.
     */
    protected void unbind(T target) {
      target.root_container = null;
      tvNumberView.setOnClickListener(null);
      target.tv_number = null;
      tvCancelView.setOnClickListener(null);
      target.tv_cancel = null;
      vpMultipleView.setOnClickListener(null);
      target.vp_multiple = null;
    }
  }
}
