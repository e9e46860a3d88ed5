/*
 * Binds the card-adding screen's views and click handlers into a CardAddActivity with Butterknife,
 * and undoes that binding later. bind() looks up each required view by resource id, casts it where
 * the field is typed, and stores it on the activity. Six views get a debounced click listener that
 * sends every click to the activity's one onViewClicked method. The InnerUnbinder it returns keeps
 * those six click views, so unbind() can detach their listeners and null the activity's fields,
 * and it can run only once.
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
 * Butterknife's ViewBinder for CardAddActivity; the type bound lets a subclass of the activity
 * reuse the same bindings.
 */
public class CardAddActivity$$ViewBinder<T extends CardAddActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that each click view can be recorded on it as it is wired,
    // ready for unbind().
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.root_container, "field 'root_container'");
    target.root_container = view;
    view = finder.findRequiredView(source, R.id.mtb_title, "field 'mtb_title'");
    target.mtb_title = finder.castView(view, R.id.mtb_title, "field 'mtb_title'");
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
    // iv_clear is both a field and a click target, so its description names both and the view is
    // stored on the target and on the unbinder.
    view = finder.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onViewClicked'");
    target.ivClear = finder.castView(view, R.id.iv_clear, "field 'ivClear'");
    unbinder.ivClear = view;
    // DebouncingOnClickListener drops extra clicks that arrive while one click is already being
    // dispatched, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_count, "field 'etCount'");
    target.etCount = finder.castView(view, R.id.et_count, "field 'etCount'");
    view = finder.findRequiredView(source, R.id.et_count_total, "field 'etCountTotal'");
    target.etCountTotal = finder.castView(view, R.id.et_count_total, "field 'etCountTotal'");
    view = finder.findRequiredView(source, R.id.et_price, "field 'etPrice'");
    target.etPrice = finder.castView(view, R.id.et_price, "field 'etPrice'");
    view = finder.findRequiredView(source, R.id.et_price_before, "field 'etPriceBefore'");
    target.etPriceBefore = finder.castView(view, R.id.et_price_before, "field 'etPriceBefore'");
    view = finder.findRequiredView(source, R.id.tv_get, "field 'tvGet'");
    target.tvGet = finder.castView(view, R.id.tv_get, "field 'tvGet'");
    view = finder.findRequiredView(source, R.id.tv_use, "field 'tvUse'");
    target.tvUse = finder.castView(view, R.id.tv_use, "field 'tvUse'");
    view = finder.findRequiredView(source, R.id.iv_select_no, "field 'ivSelectNo'");
    target.ivSelectNo = finder.castView(view, R.id.iv_select_no, "field 'ivSelectNo'");
    view = finder.findRequiredView(source, R.id.iv_select_yes, "field 'ivSelectYes'");
    target.ivSelectYes = finder.castView(view, R.id.iv_select_yes, "field 'ivSelectYes'");
    view = finder.findRequiredView(source, R.id.rl_limit, "field 'rlLimit'");
    target.rlLimit = finder.castView(view, R.id.rl_limit, "field 'rlLimit'");
    view = finder.findRequiredView(source, R.id.tv_limit_hint, "field 'tvLimitHint'");
    target.tvLimitHint = finder.castView(view, R.id.tv_limit_hint, "field 'tvLimitHint'");
    view = finder.findRequiredView(source, R.id.et_limit, "field 'etLimit'");
    target.etLimit = finder.castView(view, R.id.et_limit, "field 'etLimit'");
    view = finder.findRequiredView(source, R.id.view_limit, "field 'viewLimit'");
    target.viewLimit = view;
    view = finder.findRequiredView(source, R.id.et_desc, "field 'etDesc'");
    target.etDesc = finder.castView(view, R.id.et_desc, "field 'etDesc'");
    view = finder.findRequiredView(source, R.id.et_unit, "field 'etUnit'");
    target.etUnit = finder.castView(view, R.id.et_unit, "field 'etUnit'");
    view = finder.findRequiredView(source, R.id.view_unit, "field 'viewUnit'");
    target.viewUnit = view;
    view = finder.findRequiredView(source, R.id.rl_unit, "field 'rlUnit'");
    target.rlUnit = finder.castView(view, R.id.rl_unit, "field 'rlUnit'");
    // tv_count_hint is bound here as tvCount and again below as an element of mTextViewList; both
    // refer to the same view instance.
    view = finder.findRequiredView(source, R.id.tv_count_hint, "field 'tvCount'");
    target.tvCount = finder.castView(view, R.id.tv_count_hint, "field 'tvCount'");
    // rl_get, rl_use, tv_limit_no, tv_limit_yes and btn_submit have no field on the activity, so
    // the unbinder's field is the only reference kept for clearing their listeners.
    view = finder.findRequiredView(source, R.id.rl_get, "method 'onViewClicked'");
    unbinder.rlGet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_use, "method 'onViewClicked'");
    unbinder.rlUse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_limit_no, "method 'onViewClicked'");
    unbinder.tvLimitNo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_limit_yes, "method 'onViewClicked'");
    unbinder.tvLimitYes = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    unbinder.btnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list order matches the @BindViews order on the activity field; the activity iterates it
    // without caring about position.
    target.mTextViewList = Utils.listOf(
        finder.<TextView>findRequiredView(source, R.id.tv_name_hint, "field 'mTextViewList'"),
        finder.<TextView>findRequiredView(source, R.id.tv_count_hint, "field 'mTextViewList'"),
        finder.<TextView>findRequiredView(source, R.id.tv_count_total_hint, "field 'mTextViewList'"),
        finder.<TextView>findRequiredView(source, R.id.tv_price_hint, "field 'mTextViewList'"),
        finder.<TextView>findRequiredView(source, R.id.tv_price_before_hint, "field 'mTextViewList'"),
        finder.<TextView>findRequiredView(source, R.id.tv_get_hint, "field 'mTextViewList'"),
        finder.<TextView>findRequiredView(source, R.id.tv_use_hint, "field 'mTextViewList'"),
        finder.<TextView>findRequiredView(source, R.id.tv_unit_hint, "field 'mTextViewList'"));
    return unbinder;
  }

  /**
   * Protected hook so a subclass binder can return its own InnerUnbinder subclass that clears
   * extra bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the bound activity plus the six views that carry click listeners; these fields are
   * package-visible so bind() can fill them.
   */
  protected static class InnerUnbinder<T extends CardAddActivity> implements Unbinder {
    private T target;

    View rlGet;

    View rlUse;

    View tvLimitNo;

    View tvLimitYes;

    View btnSubmit;

    View ivClear;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call fails fast instead of touching a
      // released activity.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are set to null so the views no longer hold the anonymous listeners that capture
     * the activity; fields are nulled so the activity drops its view references.
     */
    protected void unbind(T target) {
      target.root_container = null;
      target.mtb_title = null;
      target.etName = null;
      ivClear.setOnClickListener(null);
      target.ivClear = null;
      target.etCount = null;
      target.etCountTotal = null;
      target.etPrice = null;
      target.etPriceBefore = null;
      target.tvGet = null;
      target.tvUse = null;
      target.ivSelectNo = null;
      target.ivSelectYes = null;
      target.rlLimit = null;
      target.tvLimitHint = null;
      target.etLimit = null;
      target.viewLimit = null;
      target.etDesc = null;
      target.etUnit = null;
      target.viewUnit = null;
      target.rlUnit = null;
      target.tvCount = null;
      rlGet.setOnClickListener(null);
      rlUse.setOnClickListener(null);
      tvLimitNo.setOnClickListener(null);
      tvLimitYes.setOnClickListener(null);
      btnSubmit.setOnClickListener(null);
      target.mTextViewList = null;
    }
  }
}
