/*
 * Binds the views of the promotion-editing screen to the fields of HUICardExtendActivity (or a
 * subclass). bind() looks up each view by id in the source, casts it to the field's type and
 * stores it. It attaches debounced click handlers to the extend row and the save button, both
 * routed to onViewClicked. It also collects the five hint labels into mTextViewList. The returned
 * unbinder must be called once: it nulls every bound field, detaches the two click listeners and
 * refuses a second call.
 */
package com.pribevia.work.merchant.override.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.widget.MultipleTitleBar;

/**
 * The type bound lets the same binder serve any subclass of the activity, since it only touches
 * fields and the click method declared on HUICardExtendActivity.
 */
public class HUICardExtendActivity$$ViewBinder<T extends HUICardExtendActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created before any lookup so the two clickable views can be recorded on it as they are wired
    // below.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails with the quoted field description when the id is missing from the
    // inflated layout, so a layout that drops any of these ids breaks binding here rather than
    // later.
    target.root_container = finder.findRequiredView(source, R.id.root_container, "field 'root_container'");
    // castView converts the found view to the declared field type, for example MultipleTitleBar
    // here, and reports the same description if the view's class does not match.
    target.mtb_title = finder.castView(finder.findRequiredView(source, R.id.mtb_title, "field 'mtb_title'"), R.id.mtb_title, "field 'mtb_title'");
    target.tvExtendHint = finder.castView(finder.findRequiredView(source, R.id.tv_extend_hint, "field 'tvExtendHint'"), R.id.tv_extend_hint, "field 'tvExtendHint'");
    target.tvExtend = finder.castView(finder.findRequiredView(source, R.id.tv_extend, "field 'tvExtend'"), R.id.tv_extend, "field 'tvExtend'");
    target.tvPriceBeforeHint = finder.castView(finder.findRequiredView(source, R.id.tv_price_before_hint, "field 'tvPriceBeforeHint'"), R.id.tv_price_before_hint, "field 'tvPriceBeforeHint'");
    target.etPriceBefore = finder.castView(finder.findRequiredView(source, R.id.et_price_before, "field 'etPriceBefore'"), R.id.et_price_before, "field 'etPriceBefore'");
    target.rlPriceBefore = finder.castView(finder.findRequiredView(source, R.id.rl_price_before, "field 'rlPriceBefore'"), R.id.rl_price_before, "field 'rlPriceBefore'");
    // Fields typed as plain View need no cast, so only the required lookup is done.
    target.viewPriceBefore = finder.findRequiredView(source, R.id.view_price_before, "field 'viewPriceBefore'");
    target.tvPriceHint = finder.castView(finder.findRequiredView(source, R.id.tv_price_hint, "field 'tvPriceHint'"), R.id.tv_price_hint, "field 'tvPriceHint'");
    target.etPrice = finder.castView(finder.findRequiredView(source, R.id.et_price, "field 'etPrice'"), R.id.et_price, "field 'etPrice'");
    target.tvPriceFloorHint = finder.castView(finder.findRequiredView(source, R.id.tv_price_floor_hint, "field 'tvPriceFloorHint'"), R.id.tv_price_floor_hint, "field 'tvPriceFloorHint'");
    target.etPriceFloor = finder.castView(finder.findRequiredView(source, R.id.et_price_floor, "field 'etPriceFloor'"), R.id.et_price_floor, "field 'etPriceFloor'");
    target.tvCountHint = finder.castView(finder.findRequiredView(source, R.id.tv_count_hint, "field 'tvCountHint'"), R.id.tv_count_hint, "field 'tvCountHint'");
    target.etCount = finder.castView(finder.findRequiredView(source, R.id.et_count, "field 'etCount'"), R.id.et_count, "field 'etCount'");
    target.tvLevelOne = finder.castView(finder.findRequiredView(source, R.id.tv_level_one, "field 'tvLevelOne'"), R.id.tv_level_one, "field 'tvLevelOne'");
    target.tvLevelTwo = finder.castView(finder.findRequiredView(source, R.id.tv_level_two, "field 'tvLevelTwo'"), R.id.tv_level_two, "field 'tvLevelTwo'");
    target.tvLevelThr = finder.castView(finder.findRequiredView(source, R.id.tv_level_thr, "field 'tvLevelThr'"), R.id.tv_level_thr, "field 'tvLevelThr'");
    target.switchOpen = finder.castView(finder.findRequiredView(source, R.id.switch_open, "field 'switchOpen'"), R.id.switch_open, "field 'switchOpen'");
    target.rlCount = finder.castView(finder.findRequiredView(source, R.id.rl_count, "field 'rlCount'"), R.id.rl_count, "field 'rlCount'");
    target.rlOpen = finder.castView(finder.findRequiredView(source, R.id.rl_open, "field 'rlOpen'"), R.id.rl_open, "field 'rlOpen'");
    target.viewOpen = finder.findRequiredView(source, R.id.view_open, "field 'viewOpen'");
    // One local is reused for both clickable views; each one is stored on the unbinder before the
    // next lookup overwrites it.
    View view;
    view = finder.findRequiredView(source, R.id.rl_extend, "method 'onViewClicked'");
    // The activity has no field for this row, so the unbinder keeps its own reference; unbind
    // needs it to detach the listener.
    unbinder.rlExtend = view;
    // DebouncingOnClickListener drops a repeat tap that arrives before the current click has been
    // handled, so a quick double tap cannot open the picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The save button shares onViewClicked with the extend row; the handler tells them apart by
    // view id.
    view = finder.findRequiredView(source, R.id.btn_save, "method 'onViewClicked'");
    unbinder.btnSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These are the same five label views already bound to the individual hint fields above,
    // gathered so the activity can restyle them in one loop.
    target.mTextViewList = Utils.listOf(
        finder.<TextView>findRequiredView(source, R.id.tv_extend_hint, "field 'mTextViewList'"), 
        finder.<TextView>findRequiredView(source, R.id.tv_price_before_hint, "field 'mTextViewList'"), 
        finder.<TextView>findRequiredView(source, R.id.tv_price_hint, "field 'mTextViewList'"), 
        finder.<TextView>findRequiredView(source, R.id.tv_price_floor_hint, "field 'mTextViewList'"), 
        finder.<TextView>findRequiredView(source, R.id.tv_count_hint, "field 'mTextViewList'"));
    return unbinder;
  }

  /**
   * Protected hook so a subclass binder can return an unbinder that also clears its own extra
   * bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the target only until unbind runs, plus the two click views the target does not keep
   * itself.
   */
  protected static class InnerUnbinder<T extends HUICardExtendActivity> implements Unbinder {
    private T target;

    View rlExtend;

    View btnSave;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // The target is nulled after the first successful unbind, so any later call lands here and
      // throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      unbind(target);
      this.target = null;
    }

    /**
     * Reverses bind field by field, so the activity stops holding references to its views.
     */
    protected void unbind(T target) {
      target.root_container = null;
      target.mtb_title = null;
      target.tvExtendHint = null;
      target.tvExtend = null;
      target.tvPriceBeforeHint = null;
      target.etPriceBefore = null;
      target.rlPriceBefore = null;
      target.viewPriceBefore = null;
      target.tvPriceHint = null;
      target.etPrice = null;
      target.tvPriceFloorHint = null;
      target.etPriceFloor = null;
      target.tvCountHint = null;
      target.etCount = null;
      target.tvLevelOne = null;
      target.tvLevelTwo = null;
      target.tvLevelThr = null;
      target.switchOpen = null;
      target.rlCount = null;
      target.rlOpen = null;
      target.viewOpen = null;
      // Removing the listeners drops the anonymous handlers, which hold a reference to the
      // activity.
      rlExtend.setOnClickListener(null);
      btnSave.setOnClickListener(null);
      target.mTextViewList = null;
    }
  }
}
