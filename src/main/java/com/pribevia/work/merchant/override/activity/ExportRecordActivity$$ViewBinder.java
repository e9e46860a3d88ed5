/*
 * Binds ExportRecordActivity's view fields to the views of its inflated layout with ButterKnife,
 * and clears them again. bind looks up each id with findRequiredView, which throws if the layout
 * lacks it, casts where the field type needs it, and stores each result straight into the
 * activity's package-visible field. The tip text view also gets a debounced click listener that
 * forwards to target.onClick. The returned InnerUnbinder keeps that view so unbind can detach its
 * listener while nulling the activity fields; unbind may run only once per bind.
 */
package com.pribevia.work.merchant.override.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.widget.MultipleTitleBar;

public class ExportRecordActivity$$ViewBinder<T extends ExportRecordActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so the click view can be recorded on it while binding
    // proceeds.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.root_container, "field 'root_container'");
    target.root_container = (View)view;
    view = finder.findRequiredView(source, R.id.mtb_title, "field 'mtb_title'");
    target.mtb_title = (MultipleTitleBar)finder.castView(view, R.id.mtb_title, "field 'mtb_title'");
    view = finder.findRequiredView(source, R.id.title_left_name, "field 'title_left_name'");
    target.title_left_name = (TextView)finder.castView(view, R.id.title_left_name, "field 'title_left_name'");
    view = finder.findRequiredView(source, R.id.view_one, "field 'view_one'");
    target.view_one = (View)view;
    view = finder.findRequiredView(source, R.id.tv_tips, "field 'tv_tips' and method 'onClick'");
    target.tv_tips = (TextView)finder.castView(view, R.id.tv_tips, "field 'tv_tips'");
    // Held on the unbinder so the listener can be detached through this reference, whatever
    // happens to the activity's own field.
    unbinder.view2131299091 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap on the tip text
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.top_container, "field 'top_container'");
    target.top_container = (View)view;
    view = finder.findRequiredView(source, R.id.view_two, "field 'view_two'");
    target.view_two = (View)view;
    view = finder.findRequiredView(source, R.id.srl_container, "field 'srl_container'");
    target.srl_container = (SmartRefreshLayout)finder.castView(view, R.id.srl_container, "field 'srl_container'");
    view = finder.findRequiredView(source, R.id.rv_container, "field 'rv_container'");
    target.rv_container = (RecyclerView)finder.castView(view, R.id.rv_container, "field 'rv_container'");
    // The four tab labels become one list in this order, so index 0 is tv_one and index 3 is
    // tv_four; each is still required on its own.
    target.tv_navigates = Utils.listOf(
        (TextView)finder.findRequiredView(source, R.id.tv_one, "field 'tv_navigates'"),
        (TextView)finder.findRequiredView(source, R.id.tv_two, "field 'tv_navigates'"),
        (TextView)finder.findRequiredView(source, R.id.tv_three, "field 'tv_navigates'"),
        (TextView)finder.findRequiredView(source, R.id.tv_four, "field 'tv_navigates'"));
    return unbinder;
  }

  /**
   * Overridable hook so a subclass binder can supply its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends ExportRecordActivity> implements Unbinder {
    private T target;

    View view2131299091;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind call fails loudly instead of silently clearing fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the target marks this unbinder as used and stops it from keeping the activity
      // reachable.
      this.target = null;
    }

    protected void unbind(T target) {
      target.root_container = null;
      target.mtb_title = null;
      target.title_left_name = null;
      target.view_one = null;
      // The listener is removed through the stored view before the field is nulled; the stored
      // reference stays valid either way.
      view2131299091.setOnClickListener(null);
      target.tv_tips = null;
      target.top_container = null;
      target.view_two = null;
      target.srl_container = null;
      target.rv_container = null;
      target.tv_navigates = null;
    }
  }
}
