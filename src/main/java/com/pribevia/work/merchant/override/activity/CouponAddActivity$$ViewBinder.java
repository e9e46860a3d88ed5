/*
 * Connects a CouponAddActivity to its layout. bind looks up each view by id in source, casts it to
 * the type of the matching activity field and assigns it. It also hooks four container or button
 * views to the activity's onViewClicked. The returned InnerUnbinder keeps those four views so that
 * unbind can detach their listeners and then null every bound field. bind has to run before
 * unbind, and unbind may run only once per binding.
 */
package com.pribevia.work.merchant.override.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.pribevia.work.merchant.R;

/**
 * The type bound on T lets the same binder fill any subclass of CouponAddActivity.
 */
public class CouponAddActivity$$ViewBinder<T extends CouponAddActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that each clickable view can be stored in it as soon as
    // that view is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView throws if the id is absent from source, so a layout missing any of these
    // views fails here at bind time rather than later with a null field.
    target.root_container = finder.findRequiredView(source, R.id.root_container, "field 'root_container'");
    // castView checks the found view against the field's declared type, and the string names the
    // field in the error if they do not match.
    target.mtb_title = finder.castView(finder.findRequiredView(source, R.id.mtb_title, "field 'mtb_title'"), R.id.mtb_title, "field 'mtb_title'");
    target.etMoney = finder.castView(finder.findRequiredView(source, R.id.et_money, "field 'etMoney'"), R.id.et_money, "field 'etMoney'");
    target.etSale = finder.castView(finder.findRequiredView(source, R.id.et_sale, "field 'etSale'"), R.id.et_sale, "field 'etSale'");
    target.etLimitPrice = finder.castView(finder.findRequiredView(source, R.id.et_limit_price, "field 'etLimitPrice'"), R.id.et_limit_price, "field 'etLimitPrice'");
    target.etTotal = finder.castView(finder.findRequiredView(source, R.id.et_total, "field 'etTotal'"), R.id.et_total, "field 'etTotal'");
    target.etSingle = finder.castView(finder.findRequiredView(source, R.id.et_single, "field 'etSingle'"), R.id.et_single, "field 'etSingle'");
    target.tvGet = finder.castView(finder.findRequiredView(source, R.id.tv_get, "field 'tvGet'"), R.id.tv_get, "field 'tvGet'");
    View view;
    // One local view is reused for each clickable view: it is found once, cast into its field,
    // remembered in the unbinder and then given a listener.
    view = finder.findRequiredView(source, R.id.rl_get, "field 'rlGet' and method 'onViewClicked'");
    target.rlGet = finder.castView(view, R.id.rl_get, "field 'rlGet'");
    unbinder.view2131298350 = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a double tap does not open two date pickers or start the next screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same onViewClicked, which tells the views apart by their id.
        target.onViewClicked(p0);
      }
    });
    target.tvUse = finder.castView(finder.findRequiredView(source, R.id.tv_use, "field 'tvUse'"), R.id.tv_use, "field 'tvUse'");
    view = finder.findRequiredView(source, R.id.rl_use, "field 'rlUse' and method 'onViewClicked'");
    target.rlUse = finder.castView(view, R.id.rl_use, "field 'rlUse'");
    unbinder.view2131298374 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.switchGift = finder.castView(finder.findRequiredView(source, R.id.switch_gift, "field 'switchGift'"), R.id.switch_gift, "field 'switchGift'");
    target.etGift = finder.castView(finder.findRequiredView(source, R.id.et_gift, "field 'etGift'"), R.id.et_gift, "field 'etGift'");
    target.rlGift = finder.castView(finder.findRequiredView(source, R.id.rl_gift, "field 'rlGift'"), R.id.rl_gift, "field 'rlGift'");
    target.viewGift = finder.findRequiredView(source, R.id.view_gift, "field 'viewGift'");
    target.ivRule = finder.castView(finder.findRequiredView(source, R.id.iv_rule, "field 'ivRule'"), R.id.iv_rule, "field 'ivRule'");
    target.tvRule = finder.castView(finder.findRequiredView(source, R.id.tv_rule, "field 'tvRule'"), R.id.tv_rule, "field 'tvRule'");
    view = finder.findRequiredView(source, R.id.rl_rule, "field 'rlRule' and method 'onViewClicked'");
    target.rlRule = finder.castView(view, R.id.rl_rule, "field 'rlRule'");
    unbinder.view2131298365 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = finder.castView(view, R.id.btn_next, "field 'btnNext'");
    unbinder.view2131296539 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The eight hint labels are gathered into one list in this fixed order, and the activity walks
    // that list to colour the first character of each marked label.
    target.mTextViewList = Utils.listOf(
        finder.<TextView>findRequiredView(source, R.id.tv_money_hint, "field 'mTextViewList'"), 
        finder.<TextView>findRequiredView(source, R.id.tv_sale_hint, "field 'mTextViewList'"), 
        finder.<TextView>findRequiredView(source, R.id.tv_total_hint, "field 'mTextViewList'"), 
        finder.<TextView>findRequiredView(source, R.id.tv_single_hint, "field 'mTextViewList'"), 
        finder.<TextView>findRequiredView(source, R.id.tv_get_hint, "field 'mTextViewList'"), 
        finder.<TextView>findRequiredView(source, R.id.tv_use_hint, "field 'mTextViewList'"), 
        finder.<TextView>findRequiredView(source, R.id.tv_rule_hint, "field 'mTextViewList'"), 
        finder.<TextView>findRequiredView(source, R.id.tv_gift_hint, "field 'mTextViewList'"));
    return unbinder;
  }

  /**
   * Protected so that a subclass binder can return its own InnerUnbinder that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target and the four views that received click listeners, and keeps them until unbind
   * runs.
   */
  protected static class InnerUnbinder<T extends CouponAddActivity> implements Unbinder {
    private T target;

    /**
     * These four fields are package-private so that bind can fill them directly after each lookup.
     */
    View view2131298350;

    View view2131298374;

    View view2131298365;

    View view2131296539;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks a binding that was already cleared, so a second call fails instead of
      // touching the activity again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference lets the activity be released and arms the guard above for any
      // later call.
      target = null;
    }

    /**
     * Removes each of the four click listeners just before nulling that view's field, and clears
     * every other field that bind assigned.
     */
    protected void unbind(T target) {
      target.root_container = null;
      target.mtb_title = null;
      target.etMoney = null;
      target.etSale = null;
      target.etLimitPrice = null;
      target.etTotal = null;
      target.etSingle = null;
      target.tvGet = null;
      view2131298350.setOnClickListener(null);
      target.rlGet = null;
      target.tvUse = null;
      view2131298374.setOnClickListener(null);
      target.rlUse = null;
      target.switchGift = null;
      target.etGift = null;
      target.rlGift = null;
      target.viewGift = null;
      target.ivRule = null;
      target.tvRule = null;
      view2131298365.setOnClickListener(null);
      target.rlRule = null;
      target.recyclerView = null;
      view2131296539.setOnClickListener(null);
      target.btnNext = null;
      target.mTextViewList = null;
    }
  }
}
