/*
 * Wires FindUserActivity's views into its fields and sends clicks on the code, password toggle,
 * back and confirm views to the activity's onClick. bind looks up each view by id and fails if a
 * required one is missing. It records the clickable views in an InnerUnbinder. unbind later
 * removes those listeners and clears the fields, and it may run only once.
 */
package com.pribevia.work.merchant.findUser;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.merchant.R;

public class FindUserActivity$$ViewBinder<T extends com.pribevia.work.merchant.findUser.FindUserActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    Unbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when the id is missing from the source, so a layout that drops one
    // of these views fails at bind time rather than with a null field later.
    target.etSaleCode = finder.castView(finder.findRequiredView(source, R.id.find_et_sale_code, "field 'etSaleCode'"), R.id.find_et_sale_code, "field 'etSaleCode'");
    target.etPhone = finder.castView(finder.findRequiredView(source, R.id.find_et_phone, "field 'etPhone'"), R.id.find_et_phone, "field 'etPhone'");
    target.etCode = finder.castView(finder.findRequiredView(source, R.id.find_et_code, "field 'etCode'"), R.id.find_et_code, "field 'etCode'");
    view = finder.findRequiredView(source, R.id.find_tv_code, "field 'tvCode' and method 'onClick'");
    target.tvCode = finder.castView(view, R.id.find_tv_code, "field 'tvCode'");
    ((InnerUnbinder)unbinder).tvCodeView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap reaches the
    // activity's onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.etPwd = finder.castView(finder.findRequiredView(source, R.id.find_et_pwd, "field 'etPwd'"), R.id.find_et_pwd, "field 'etPwd'");
    view = finder.findRequiredView(source, R.id.find_rl_show_pwd, "field 'rlPwd' and method 'onClick'");
    target.rlPwd = finder.castView(view, R.id.find_rl_show_pwd, "field 'rlPwd'");
    ((InnerUnbinder)unbinder).rlPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.ivPwd = finder.castView(finder.findRequiredView(source, R.id.find_iv_show_pwd, "field 'ivPwd'"), R.id.find_iv_show_pwd, "field 'ivPwd'");
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.head_title, "field 'tvTitle'"), R.id.head_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.head_back_rl, "field 'rlBack' and method 'onClick'");
    target.rlBack = finder.castView(view, R.id.head_back_rl, "field 'rlBack'");
    ((InnerUnbinder)unbinder).rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The confirm button has no field on the activity; the unbinder keeps the only reference,
    // which it needs to remove the listener.
    view = finder.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
    ((InnerUnbinder)unbinder).btnConfirmView = view;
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

  /**
   * Holds the target until unbind runs, plus the four clickable views whose listeners must be
   * removed.
   */
  protected static class InnerUnbinder<T extends com.pribevia.work.merchant.findUser.FindUserActivity> implements Unbinder {
    private T target;

    View tvCodeView;

    View rlPwdView;

    View rlBackView;

    View btnConfirmView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks a completed unbind, so a second call throws instead of touching the
      // views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Protected so a subclass can clear more; it runs before the target reference is dropped.
     */
    protected void unbind(T target) {
      target.etSaleCode = null;
      target.etPhone = null;
      target.etCode = null;
      // The listener is removed as well as the field because the listener still holds a reference
      // to the target.
      tvCodeView.setOnClickListener(null);
      target.tvCode = null;
      target.etPwd = null;
      rlPwdView.setOnClickListener(null);
      target.rlPwd = null;
      target.ivPwd = null;
      target.tvTitle = null;
      rlBackView.setOnClickListener(null);
      target.rlBack = null;
      btnConfirmView.setOnClickListener(null);
    }
  }
}
