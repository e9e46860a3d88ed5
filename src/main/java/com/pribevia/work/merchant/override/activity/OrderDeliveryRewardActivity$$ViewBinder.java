/*
 * Binds the delivery reward screen's views onto the activity's fields, wires its submit button,
 * and returns an unbinder that undoes this. bind looks up each required view in source, casts the
 * ones with concrete types, and stores them on target. The submit view also gets a click listener
 * that forwards to target.onClick. The returned InnerUnbinder keeps the submit view so that unbind
 * can detach that listener and null every field, and it can run only once.
 */
package com.pribevia.work.merchant.override.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.suke.widget.SwitchButton;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.widget.MultipleTitleBar;

public class OrderDeliveryRewardActivity$$ViewBinder<T extends com.pribevia.work.merchant.override.activity.OrderDeliveryRewardActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Created first so the submit view can be stored on it while the bindings are made.
    OrderDeliveryRewardActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an exception carrying the quoted description when the id is
    // absent, so binding stops at the first missing view. Fields typed as plain View are assigned
    // without castView.
    view = finder.findRequiredView(source, R.id.root_container, "field 'root_container'");
    target.root_container = view;
    view = finder.findRequiredView(source, R.id.mtb_title, "field 'mtb_title'");
    target.mtb_title = finder.castView(view, R.id.mtb_title, "field 'mtb_title'");
    view = finder.findRequiredView(source, R.id.srl_container, "field 'srl_container'");
    target.srl_container = finder.castView(view, R.id.srl_container, "field 'srl_container'");
    view = finder.findRequiredView(source, R.id.ll_container, "field 'll_container'");
    target.ll_container = view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_describe, "field 'tv_describe'");
    target.tv_describe = finder.castView(view, R.id.tv_describe, "field 'tv_describe'");
    view = finder.findRequiredView(source, R.id.sb_switch, "field 'sb_switch'");
    target.sb_switch = finder.castView(view, R.id.sb_switch, "field 'sb_switch'");
    view = finder.findRequiredView(source, R.id.reward_container, "field 'reward_container'");
    target.reward_container = view;
    view = finder.findRequiredView(source, R.id.tv_reward, "field 'tv_reward'");
    target.tv_reward = finder.castView(view, R.id.tv_reward, "field 'tv_reward'");
    view = finder.findRequiredView(source, R.id.et_reward_name, "field 'et_reward_name'");
    target.et_reward_name = finder.castView(view, R.id.et_reward_name, "field 'et_reward_name'");
    // The description names both the field and onClick because this one view serves both bindings.
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onClick'");
    target.tv_submit = finder.castView(view, R.id.tv_submit, "field 'tv_submit'");
    unbinder.view2131299068 = view;
    // The debouncing listener suppresses rapid repeat taps, so quick double taps on submit do not
    // each reach target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    return unbinder;
  }

  /**
   * This is a protected hook, so a subclass binder can return its own InnerUnbinder subtype while
   * reusing bind unchanged.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.pribevia.work.merchant.override.activity.OrderDeliveryRewardActivity> implements Unbinder {
    private T target;

    View view2131299068;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks a finished unbind, so a second call throws instead of touching fields
      // that are already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.root_container = null;
      target.mtb_title = null;
      target.srl_container = null;
      target.ll_container = null;
      target.tv_name = null;
      target.tv_describe = null;
      target.sb_switch = null;
      target.reward_container = null;
      target.tv_reward = null;
      target.et_reward_name = null;

      // The listener is removed through the view stored at bind time, which does not depend on
      // target.tv_submit, and this happens before that field is nulled.
      view2131299068.setOnClickListener(null);
      target.tv_submit = null;
    }
  }
}
