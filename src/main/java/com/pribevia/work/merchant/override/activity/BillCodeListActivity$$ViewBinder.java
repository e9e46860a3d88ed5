/*
 * Binds the activity's views from the inflated layout into its fields. It also routes clicks on
 * tv_tips and tv_binding to the activity's onClick, then returns an unbinder that clears those
 * fields and listeners again. bind must run before the activity touches any of these fields, and
 * the returned unbinder can be used once to undo the binding.
 */
package com.pribevia.work.merchant.override.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.widget.MultipleTitleBar;

public class BillCodeListActivity$$ViewBinder<T extends BillCodeListActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when the id is not found in source, so a layout without one of these
    // ids fails at bind time instead of leaving a null field.
    target.root_container = finder.findRequiredView(source, R.id.root_container, "field 'root_container'");
    view = finder.findRequiredView(source, R.id.mtb_title, "field 'mtb_title'");
    target.mtb_title = finder.castView(view, R.id.mtb_title, "field 'mtb_title'");
    view = finder.findRequiredView(source, R.id.tv_tips, "field 'tv_tips' and method 'onClick'");
    target.tv_tips = finder.castView(view, R.id.tv_tips, "field 'tv_tips'");
    // The clickable views are kept on the unbinder so unbind can still reach them to detach their
    // listeners after the target's fields are nulled.
    unbinder.tvTipsView = view;
    // DebouncingOnClickListener drops a click that arrives while a previous one is still being
    // dispatched, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.srl_container = finder.castView(finder.findRequiredView(source, R.id.srl_container, "field 'srl_container'"), R.id.srl_container, "field 'srl_container'");
    target.rv_container = finder.castView(finder.findRequiredView(source, R.id.rv_container, "field 'rv_container'"), R.id.rv_container, "field 'rv_container'");
    view = finder.findRequiredView(source, R.id.tv_binding, "field 'tv_binding' and method 'onClick'");
    target.tv_binding = finder.castView(view, R.id.tv_binding, "field 'tv_binding'");
    unbinder.tvBindingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends BillCodeListActivity> implements Unbinder {
    private T target;

    View tvTipsView;

    View tvBindingView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * The target is nulled after the first call, so a second unbind throws instead of clearing the
     * fields twice.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are removed through the views held here rather than through the target's fields,
     * which are being set to null in the same pass.
     */
    protected void unbind(T target) {
      target.root_container = null;
      target.mtb_title = null;
      tvTipsView.setOnClickListener(null);
      target.tv_tips = null;
      target.srl_container = null;
      target.rv_container = null;
      tvBindingView.setOnClickListener(null);
      target.tv_binding = null;
    }
  }
}
