/*
 * Binds a DefaultLayout's child views and its click handling. bind finds five views by id in the
 * source and stores each one in the target's fields. It attaches a debounced listener to four of
 * them, and each listener passes every click to the target's onClick. It returns an InnerUnbinder
 * that holds those four clickable views, so unbind can later remove their listeners and null the
 * target's fields. The unbinder works only once: a second unbind throws.
 */
package com.pribevia.work.merchant.override.widget;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.merchant.R;

public class DefaultLayout$$ViewBinder<T extends DefaultLayout> implements ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so that each clickable view can be recorded on it as soon as
    // it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted description when the id is missing from source, so
    // the inflated layout must contain all five ids.
    view = finder.findRequiredView(source, R.id.rlt_multiple_container, "field 'rlt_multiple_container' and method 'onClick'");
    target.rlt_multiple_container = finder.castView(view, R.id.rlt_multiple_container, "field 'rlt_multiple_container'");
    unbinder.rltMultipleContainerView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap reaches
    // target.onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The wrapper gets no listener, so the unbinder keeps no reference to it.
    view = finder.findRequiredView(source, R.id.llt_multiple_wrapper, "field 'llt_multiple_wrapper'");
    target.llt_multiple_wrapper = finder.castView(view, R.id.llt_multiple_wrapper, "field 'llt_multiple_wrapper'");
    view = finder.findRequiredView(source, R.id.ivt_multiple_one, "field 'ivt_multiple_one' and method 'onClick'");
    target.ivt_multiple_one = finder.castView(view, R.id.ivt_multiple_one, "field 'ivt_multiple_one'");
    unbinder.ivtMultipleOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tvt_multiple_two, "field 'tvt_multiple_two' and method 'onClick'");
    target.tvt_multiple_two = finder.castView(view, R.id.tvt_multiple_two, "field 'tvt_multiple_two'");
    unbinder.tvtMultipleTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tvt_multiple_three, "field 'tvt_multiple_three' and method 'onClick'");
    target.tvt_multiple_three = finder.castView(view, R.id.tvt_multiple_three, "field 'tvt_multiple_three'");
    unbinder.tvtMultipleThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    return unbinder;
  }

  /**
   * A subclass can override this to supply its own InnerUnbinder subclass with extra cleanup.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends DefaultLayout> implements Unbinder {
    /**
     * Set to null after the first unbind, and that null is what marks the bindings as cleared.
     */
    private T target;

    View rltMultipleContainerView;

    View ivtMultipleOneView;

    View tvtMultipleTwoView;

    View tvtMultipleThreeView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // This guard makes unbinding one-shot: a second call throws instead of touching the views
      // again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Listeners are removed through the views recorded during bind, so those views stop calling
     * the target's onClick, and each target field is then nulled.
     */
    protected void unbind(T target) {
      rltMultipleContainerView.setOnClickListener(null);
      target.rlt_multiple_container = null;
      target.llt_multiple_wrapper = null;
      ivtMultipleOneView.setOnClickListener(null);
      target.ivt_multiple_one = null;
      tvtMultipleTwoView.setOnClickListener(null);
      target.tvt_multiple_two = null;
      tvtMultipleThreeView.setOnClickListener(null);
      target.tvt_multiple_three = null;
    }
  }
}
