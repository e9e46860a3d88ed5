/*
 * Extends the web base activity's binding for MyCustomersActivity. The parent binds its own views
 * first, and then this class adds the container, title bar, left label, retry tip, refresh layout
 * and manage card. tv_tips and cv_manage send taps to the activity's onClick. cv_manage is held
 * only in the unbinder because the activity has no field for it. Unbinding runs the parent's step
 * before clearing this class's fields and listeners.
 */
package com.pribevia.work.merchant.override.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.base.WebBaseActivity$$ViewBinder;
import com.pribevia.work.merchant.override.widget.MultipleTitleBar;

public class MyCustomersActivity$$ViewBinder<T extends MyCustomersActivity> extends WebBaseActivity$$ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The cast holds only when the parent bind creates its unbinder through createUnbinder, which
    // this class overrides to return its own InnerUnbinder.
    InnerUnbinder<T> unbinder = (InnerUnbinder<T>) super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.root_container, "field 'root_container'");
    target.root_container = view;
    view = finder.findRequiredView(source, R.id.mtb_title, "field 'mtb_title'");
    target.mtb_title = finder.castView(view, R.id.mtb_title, "field 'mtb_title'");
    view = finder.findRequiredView(source, R.id.title_left_name, "field 'title_left_name'");
    target.title_left_name = finder.castView(view, R.id.title_left_name, "field 'title_left_name'");
    // A layout missing this id, or any of the other required ids, makes binding fail with a
    // message naming the field.
    view = finder.findRequiredView(source, R.id.tv_tips, "field 'tv_tips' and method 'onClick'");
    target.tv_tips = finder.castView(view, R.id.tv_tips, "field 'tv_tips'");
    unbinder.tvTipsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.srl_container, "field 'srl_container'");
    target.srl_container = finder.castView(view, R.id.srl_container, "field 'srl_container'");
    // No activity field receives this view; it is stored in the unbinder only so that its listener
    // can be removed.
    view = finder.findRequiredView(source, R.id.cv_manage, "method 'onClick'");
    unbinder.cardManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    // Returning the subclass here is what gives bind the tvTipsView and cardManageView slots it
    // fills.
    return new InnerUnbinder<T>(target);
  }

  /**
   * Simple unbinder that unbinds the target view.
   */
  protected static class InnerUnbinder<T extends MyCustomersActivity> extends WebBaseActivity$$ViewBinder.InnerUnbinder<T> {
    View tvTipsView;

    View cardManageView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      // The parent's bindings are cleared first, then this class clears its own fields and the two
      // listeners it set in bind.
      super.unbind(target);
      target.root_container = null;
      target.mtb_title = null;
      target.title_left_name = null;
      tvTipsView.setOnClickListener(null);
      target.tv_tips = null;
      target.srl_container = null;
      cardManageView.setOnClickListener(null);
    }
  }
}
