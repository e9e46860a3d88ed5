/*
 * Binds a SupportActivity's layout views to its fields, attaches the back icon's click handler,
 * and returns an Unbinder that releases them. root_container is stored as a plain View with no
 * cast, while the other views are cast to their field types. Only iv_back gets a listener, so it
 * is the only view kept in the InnerUnbinder. The fields are valid after bind returns, and the
 * unbinder may be used once.
 */
package com.pribevia.work.merchant.override.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.widget.EnhanceTabLayout;
import com.pribevia.work.merchant.override.widget.MultipleTitleBar;

@SuppressWarnings({ "unchecked", "rawtypes" })
public class SupportActivity$$ViewBinder<T extends SupportActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.root_container, "field 'root_container'");
    target.root_container = view;
    view = finder.findRequiredView(source, R.id.mtb_title, "field 'mtb_title'");
    target.mtb_title = finder.castView(view, R.id.mtb_title, "field 'mtb_title'");
    // iv_back is the only clickable view; its debounced listener calls target.onClick, which
    // finishes the activity.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
    unbinder.ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tab_container, "field 'tab_container'");
    target.tab_container = finder.castView(view, R.id.tab_container, "field 'tab_container'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'view_pager'");
    target.view_pager = finder.castView(view, R.id.view_pager, "field 'view_pager'");
    return unbinder;
  }

  protected static class InnerUnbinder<T extends SupportActivity> implements Unbinder {
    private T target;

    View ivBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind finds the target already nulled and throws instead of clearing the fields
      // again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.root_container = null;
      target.mtb_title = null;
      // Removing the listener drops the view's reference back to the target before the fields are
      // cleared.
      ivBackView.setOnClickListener(null);
      target.iv_back = null;
      target.tab_container = null;
      target.view_pager = null;
    }
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }
}
