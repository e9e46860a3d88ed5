/*
 * Wires the print-settings screen to its layout for ButterKnife by finding each required view by
 * id, casting it and storing it in the activity's matching field. Five of those views (head_reg,
 * print_brand_ll, print_go_btn, iv_code and iv_key) also get a DebouncingOnClickListener that
 * forwards every click to the activity's onClick. Those clickable views are kept on the returned
 * InnerUnbinder. Calling unbind on it later removes those listeners and nulls every field that
 * bind set.
 */
package com.pribevia.work.merchant.print;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.merchant.R;

public class PrintSettingActivity$$ViewBinder<T extends PrintSettingActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that each clickable view can be recorded on it
    // as soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the given description if the layout has no view with this id, so
    // a renamed id surfaces here rather than as a later null field.
    view = finder.findRequiredView(source, R.id.head_reg, "field 'tvReg' and method 'onClick'");
    target.tvReg = (TextView) finder.castView(view, R.id.head_reg, "field 'tvReg'");
    unbinder.headRegView = view;
    // ButterKnife's debouncing listener drops extra clicks that arrive before it resets, so a
    // double tap calls target.onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are cast and assigned in one step and are not kept on the
    // unbinder, because unbind has no listener to clear on them.
    target.tvTitle = (TextView) finder.castView(finder.findRequiredView(source, R.id.head_title, "field 'tvTitle'"), R.id.head_title, "field 'tvTitle'");
    target.rlBack = (RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.head_back_rl, "field 'rlBack'"), R.id.head_back_rl, "field 'rlBack'");
    view = finder.findRequiredView(source, R.id.print_brand_ll, "field 'llBrand' and method 'onClick'");
    target.llBrand = (LinearLayout) finder.castView(view, R.id.print_brand_ll, "field 'llBrand'");
    unbinder.printBrandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvBrand = (TextView) finder.castView(finder.findRequiredView(source, R.id.print_brand_tv, "field 'tvBrand'"), R.id.print_brand_tv, "field 'tvBrand'");
    target.etName = (EditText) finder.castView(finder.findRequiredView(source, R.id.print_name_et, "field 'etName'"), R.id.print_name_et, "field 'etName'");
    target.etNum = (EditText) finder.castView(finder.findRequiredView(source, R.id.print_num_et, "field 'etNum'"), R.id.print_num_et, "field 'etNum'");
    target.etKey = (EditText) finder.castView(finder.findRequiredView(source, R.id.print_key_et, "field 'etKey'"), R.id.print_key_et, "field 'etKey'");
    view = finder.findRequiredView(source, R.id.print_go_btn, "field 'tvGo' and method 'onClick'");
    target.tvGo = (Button) finder.castView(view, R.id.print_go_btn, "field 'tvGo'");
    unbinder.printGoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llHide = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.login_tv_print_go_hide, "field 'llHide'"), R.id.login_tv_print_go_hide, "field 'llHide'");
    view = finder.findRequiredView(source, R.id.iv_code, "field 'iv_code' and method 'onClick'");
    target.iv_code = (ImageView) finder.castView(view, R.id.iv_code, "field 'iv_code'");
    unbinder.ivCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_key, "field 'iv_key' and method 'onClick'");
    target.iv_key = (ImageView) finder.castView(view, R.id.iv_key, "field 'iv_key'");
    unbinder.ivKeyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Overridable hook that lets a subclass binder supply its own InnerUnbinder while reusing bind.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target and the five clickable views so their listeners can be removed after the
   * activity's fields have been cleared.
   */
  protected static class InnerUnbinder<T extends PrintSettingActivity> implements Unbinder {
    private T target;

    View headRegView;

    View printBrandView;

    View printGoView;

    View ivCodeView;

    View ivKeyView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * The target is set to null after the first call, so a second call to unbind throws instead of
     * clearing twice.
     */
    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Each listener is removed from the view stored at bind time, not through the target's field,
     * so this works regardless of what the activity has since put in that field.
     */
    protected void unbind(T target) {
      headRegView.setOnClickListener(null);
      target.tvReg = null;
      target.tvTitle = null;
      target.rlBack = null;
      printBrandView.setOnClickListener(null);
      target.llBrand = null;
      target.tvBrand = null;
      target.etName = null;
      target.etNum = null;
      target.etKey = null;
      printGoView.setOnClickListener(null);
      target.tvGo = null;
      target.llHide = null;
      ivCodeView.setOnClickListener(null);
      target.iv_code = null;
      ivKeyView.setOnClickListener(null);
      target.iv_key = null;
    }
  }
}
