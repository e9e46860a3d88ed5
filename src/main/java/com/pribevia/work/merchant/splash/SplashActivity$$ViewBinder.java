/*
 * Connects SplashActivity's image view to its no-argument onClick and returns an unbinder that can
 * later remove that listener. bind finds the view by id, keeps it on the unbinder, and then
 * attaches a debouncing click listener. unbind may run only once for each bind.
 */
package com.pribevia.work.merchant.splash;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;
import com.pribevia.work.merchant.R;

public class SplashActivity$$ViewBinder<T extends com.pribevia.work.merchant.splash.SplashActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    SplashActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails if the layout has no view with this id, and the description string
    // names the binding in that failure.
    view = finder.findRequiredView(source, R.id.iv_image, "method 'onClick'");
    unbinder.view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    return unbinder;
  }

  /**
   * Simplest unbinder that removes all the listeners on the views.
   */
  protected static class InnerUnbinder<T extends com.pribevia.work.merchant.splash.SplashActivity> implements Unbinder {
    private T target;

    View view;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is cleared after the first unbind, so a second call trips this check and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      view.setOnClickListener(null);
    }
  }

  /**
   * Protected hook so a subclass can return its own unbinder before any view is bound.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }
}
