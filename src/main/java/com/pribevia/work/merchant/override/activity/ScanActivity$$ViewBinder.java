/*
 * Binds ScanActivity's container and title bar views, and routes title bar clicks to the
 * activity's onClick. bind builds the unbinder through createUnbinder so subclasses can supply
 * their own. The unbinder keeps the clicked view so its listener can be removed later.
 */
package com.pribevia.work.merchant.override.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.widget.MultipleTitleBar;

public class ScanActivity$$ViewBinder<T extends ScanActivity> implements ViewBinder<T> {
  @Override @CallSuper
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);

    View view;
    view = finder.findRequiredView(source, R.id.container, "field 'container'");
    target.container = finder.castView(view, R.id.container, "field 'container'");
    view = finder.findRequiredView(source, R.id.mtb_title, "field 'mtb_title' and method 'onClick'");
    target.mtb_title = finder.castView(view, R.id.mtb_title, "field 'mtb_title'");
    // The view is stored on the unbinder, because unbind needs it after the target's field has
    // been nulled.
    unbinder.mtbTitleView = view;
    // The debouncing listener drops extra clicks that arrive before the current one has been
    // handled, then forwards to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ScanActivity> implements Unbinder {
    private T target;

    View mtbTitleView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind throws, because target is set to null after the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    @CallSuper protected void unbind(T target) {
      target.container = null;

      // Removing the listener drops its reference to the target, so the activity is not kept alive
      // through the view.
      mtbTitleView.setOnClickListener(null);
      target.mtb_title = null;
    }
  }
}
