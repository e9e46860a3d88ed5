/*
 * Binds the views of SpecialDeliveryStaffActivity's layout into its fields, wires click handling,
 * and returns an unbinder that undoes both. bind looks up each required view by id through the
 * Finder, casting wherever the field type is narrower than View. For tv_tips, container and
 * tv_submit it installs a DebouncingOnClickListener that forwards to target.onClick. Those three
 * views are also kept on the InnerUnbinder, so unbind can detach their listeners before nulling
 * every field. Unbinding works once; a second call throws.
 */
package com.pribevia.work.merchant.override.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.suke.widget.SwitchButton;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.widget.MultipleTitleBar;

@SuppressWarnings("ALL")
public class SpecialDeliveryStaffActivity$$ViewBinder<T extends SpecialDeliveryStaffActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so it can collect the clickable views as they are
    // found. A subclass overriding createUnbinder receives them the same way.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Temporary holder for each clickable view: it is cast into its field, stored on the unbinder
    // and given its listener.
    View view;
    target.root_container = finder.findRequiredView(source, R.id.root_container, "field 'root_container'");
    target.mtb_title = finder.castView(finder.findRequiredView(source, R.id.mtb_title, "field 'mtb_title'"), R.id.mtb_title, "field 'mtb_title'");
    target.content_container = finder.findRequiredView(source, R.id.content_container, "field 'content_container'");
    // The description names both the field and onClick, so the error for a missing view reports
    // both uses.
    view = finder.findRequiredView(source, R.id.tv_tips, "field 'tv_tips' and method 'onClick'");
    target.tv_tips = finder.castView(view, R.id.tv_tips, "field 'tv_tips'");
    // Kept separately so unbind can still reach the view to clear its listener.
    unbinder.tipsView = view;
    // Debouncing drops rapid repeat taps, so one tap normally produces one onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.wrapper_container = finder.findRequiredView(source, R.id.wrapper_container, "field 'wrapper_container'");
    target.top_container = finder.findRequiredView(source, R.id.top_container, "field 'top_container'");
    target.tv_name = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'"), R.id.tv_name, "field 'tv_name'");
    target.tv_status = finder.castView(finder.findRequiredView(source, R.id.tv_status, "field 'tv_status'"), R.id.tv_status, "field 'tv_status'");
    target.tv_describe = finder.castView(finder.findRequiredView(source, R.id.tv_describe, "field 'tv_describe'"), R.id.tv_describe, "field 'tv_describe'");
    target.switch_status = finder.castView(finder.findRequiredView(source, R.id.switch_status, "field 'switch_status'"), R.id.switch_status, "field 'switch_status'");
    target.view_one = finder.findRequiredView(source, R.id.view_one, "field 'view_one'");
    target.srl_container = finder.castView(finder.findRequiredView(source, R.id.srl_container, "field 'srl_container'"), R.id.srl_container, "field 'srl_container'");
    view = finder.findRequiredView(source, R.id.container, "field 'container' and method 'onClick'");
    target.container = finder.castView(view, R.id.container, "field 'container'");
    unbinder.containerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.bottom_container = finder.findRequiredView(source, R.id.bottom_container, "field 'bottom_container'");
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onClick'");
    target.tv_submit = finder.castView(view, R.id.tv_submit, "field 'tv_submit'");
    unbinder.submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /** Creates the unbinder for the bound type. */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /** The unbinder for the bound type. */
  protected static class InnerUnbinder<T extends SpecialDeliveryStaffActivity> implements Unbinder {
    /**
     * Nulled after the first unbind, which also marks the bindings as cleared.
     */
    private T target;

    View containerView;

    View submitView;

    View tipsView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against a double unbind, which would otherwise reach the field resets with a null
      // target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are detached through the stored views, and every bound field is reset to null so
     * the activity's views can be released.
     */
    protected void unbind(T target) {
      target.root_container = null;
      target.mtb_title = null;
      target.content_container = null;
      tipsView.setOnClickListener(null);
      target.tv_tips = null;
      target.wrapper_container = null;
      target.top_container = null;
      target.tv_name = null;
      target.tv_status = null;
      target.tv_describe = null;
      target.switch_status = null;
      target.view_one = null;
      target.srl_container = null;
      containerView.setOnClickListener(null);
      target.container = null;
      target.bottom_container = null;
      submitView.setOnClickListener(null);
      target.tv_submit = null;
    }
  }
}
