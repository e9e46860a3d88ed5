/*
 * Binds RegistActivity's views for ButterKnife: bind looks up each view by id, casts it into the
 * matching field, and hooks the register button and the back area to the activity's onClick. The
 * returned InnerUnbinder keeps those two clickable views so unbind can detach their listeners as
 * it nulls the activity's fields. bind must run after the layout is set, since every lookup is
 * required and fails when an id is missing.
 */
package com.pribevia.work.merchant.repwd;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.merchant.R;

public class RegistActivity$$ViewBinder<T extends RegistActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.etSaleCode = finder.castView((View) finder.findRequiredView(source, R.id.regist_et_sale, "field 'etSaleCode'"), R.id.regist_et_sale, "field 'etSaleCode'");
    target.etWorker = finder.castView((View) finder.findRequiredView(source, R.id.regist_et_worker, "field 'etWorker'"), R.id.regist_et_worker, "field 'etWorker'");
    target.etPhone = finder.castView((View) finder.findRequiredView(source, R.id.regist_et_phone, "field 'etPhone'"), R.id.regist_et_phone, "field 'etPhone'");
    View view;
    // This view is both a field and a click source, so it is kept on the unbinder; the string only
    // labels the failure message.
    view = (View) finder.findRequiredView(source, R.id.regist_tv_show, "field 'btnReg' and method 'onClick'");
    target.btnReg = finder.castView(view, R.id.regist_tv_show, "field 'btnReg'");
    unbinder.btnRegView = view;
    // The debouncing wrapper forwards the click to onClick, where the view id picks the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llReg = finder.castView((View) finder.findRequiredView(source, R.id.regist_tv_hide, "field 'llReg'"), R.id.regist_tv_hide, "field 'llReg'");
    target.tvTitle = finder.castView((View) finder.findRequiredView(source, R.id.head_title, "field 'tvTitle'"), R.id.head_title, "field 'tvTitle'");
    view = (View) finder.findRequiredView(source, R.id.head_back_rl, "field 'rlBack' and method 'onClick'");
    target.rlBack = finder.castView(view, R.id.head_back_rl, "field 'rlBack'");
    unbinder.rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected so a subclass binder can supply its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends RegistActivity> implements Unbinder {
    private T target;

    View btnRegView;

    View rlBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target already cleared and throws instead of nulling the fields
      // again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.etSaleCode = null;
      target.etWorker = null;
      target.etPhone = null;
      // Listeners are removed through the saved views, since the target's field for the same view
      // is set to null right after.
      btnRegView.setOnClickListener(null);
      target.btnReg = null;
      target.llReg = null;
      target.tvTitle = null;
      rlBackView.setOnClickListener(null);
      target.rlBack = null;
    }
  }
}
