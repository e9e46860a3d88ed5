/*
 * Binds PreviewActivity's views on top of the fields bound for WebBaseActivity, and clears them
 * again on unbind. bind first lets the parent binder fill its fields and build the unbinder. It
 * then looks up the root container and the title bar. Unbinding runs the parent's clearing before
 * nulling these two fields.
 */
package com.pribevia.work.merchant.override.activity;

import android.view.View;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.base.WebBaseActivity$$ViewBinder;
import com.pribevia.work.merchant.override.widget.MultipleTitleBar;

public class PreviewActivity$$ViewBinder<T extends PreviewActivity> extends WebBaseActivity$$ViewBinder<T> {
  @CallSuper
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The cast holds because the parent bind gets its unbinder from the overridden createUnbinder
    // below. A missing required view makes findRequiredView throw, with the quoted field
    // description in its message.
    InnerUnbinder<T> unbinder = (InnerUnbinder<T>) super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.root_container, "field 'root_container'");
    target.root_container = view;
    view = finder.findRequiredView(source, R.id.mtb_title, "field 'mtb_title'");
    target.mtb_title = finder.castView(view, R.id.mtb_title, "field 'mtb_title'");
    return unbinder;
  }

  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends PreviewActivity> extends WebBaseActivity$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @CallSuper
    @Override protected void unbind(T target) {
      super.unbind(target);

      // These fields are nulled after super.unbind has cleared the base-class fields, so no bound
      // view is still referenced from the activity.
      target.root_container = null;
      target.mtb_title = null;
    }
  }
}
