/*
 * Binds the store-info screen's views to the activity's fields, and routes clicks on eight of them
 * to the activity's single onClick handler. bind looks up each view by id in the given source,
 * casts it to the field's type and stores it on the target. For each clickable view it also
 * records the View in an InnerUnbinder. The returned unbinder is meant to be called once: it nulls
 * every bound field and removes each recorded listener, and a second call throws.
 */
package com.pribevia.work.merchant.storeMananger;

import android.view.View;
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

// Generated code from Butter Knife. Do not modify!
public class StoreInfoActivity$$ViewBinder<T extends StoreInfoActivity> implements ViewBinder<T> {
  /**
   * Lookups run in field order. findRequiredView throws when an id is not in source, so a layout
   * that lacks any of these ids stops binding partway through. The quoted description only feeds
   * that error message.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so that each clickable view can be recorded on it as soon as
    // that view is bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.viewLoading = (View) finder.findRequiredView(source, R.id.store_info_loading, "field 'viewLoading'");
    target.viewNodata = (View) finder.findRequiredView(source, R.id.store_info_nodata, "field 'viewNodata'");
    target.rlShow = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.store_info_show, "field 'rlShow'"), R.id.store_info_show, "field 'rlShow'");
    target.etName = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.store_info_name_tv, "field 'etName'"), R.id.store_info_name_tv, "field 'etName'");
    target.etType = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.store_info_type_et, "field 'etType'"), R.id.store_info_type_et, "field 'etType'");
    target.ivType = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.store_info_type_iv, "field 'ivType'"), R.id.store_info_type_iv, "field 'ivType'");
    // One local is reused for every view that gets a listener, because that view must be cast into
    // its field and also kept by the unbinder.
    View view;
    view = (View) finder.findRequiredView(source, R.id.store_info_type_ll, "field 'llType' and method 'onClick'");
    target.llType = (LinearLayout) finder.castView(view, R.id.store_info_type_ll, "field 'llType'");
    // Kept so that unbind can detach this listener later; nulling the field on the target would
    // not reach the view itself.
    unbinder.llTypeView = view;
    // The debouncing wrapper drops a click that comes before it re-enables itself on the main
    // thread, so a quick double tap reaches onClick once. All eight wrappers forward to the same
    // target.onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.store_info_time_ll, "field 'llTime' and method 'onClick'");
    target.llTime = (LinearLayout) finder.castView(view, R.id.store_info_time_ll, "field 'llTime'");
    unbinder.llTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etDate = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.store_info_date_et, "field 'etDate'"), R.id.store_info_date_et, "field 'etDate'");
    target.llWeekTime = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.store_info_week_time_ll, "field 'llWeekTime'"), R.id.store_info_week_time_ll, "field 'llWeekTime'");
    target.etWeek = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.store_info_week_et, "field 'etWeek'"), R.id.store_info_week_et, "field 'etWeek'");
    target.etTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.store_info_time_et, "field 'etTime'"), R.id.store_info_time_et, "field 'etTime'");
    target.etPhone = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.store_info_phone_tv, "field 'etPhone'"), R.id.store_info_phone_tv, "field 'etPhone'");
    // The area text view is clickable itself, unlike the other text fields, so it goes through the
    // listener path and is recorded for unbinding.
    view = (View) finder.findRequiredView(source, R.id.store_info_area_tv, "field 'etArea' and method 'onClick'");
    target.etArea = (TextView) finder.castView(view, R.id.store_info_area_tv, "field 'etArea'");
    unbinder.etAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etAddress = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.store_info_address_tv, "field 'etAddress'"), R.id.store_info_address_tv, "field 'etAddress'");
    view = (View) finder.findRequiredView(source, R.id.store_info_note_ll, "field 'llNote' and method 'onClick'");
    target.llNote = (LinearLayout) finder.castView(view, R.id.store_info_note_ll, "field 'llNote'");
    unbinder.llNoteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etNote = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.store_info_note_tv, "field 'etNote'"), R.id.store_info_note_tv, "field 'etNote'");
    // viewNote and viewShow are stored as plain Views with no cast, so any view type with these
    // ids is accepted.
    target.viewNote = (View) finder.findRequiredView(source, R.id.info_abo_message, "field 'viewNote'");
    target.viewShow = (View) finder.findRequiredView(source, R.id.info_bel_show, "field 'viewShow'");
    target.llShowll = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.store_info_show_ll, "field 'llShowll'"), R.id.store_info_show_ll, "field 'llShowll'");
    view = (View) finder.findRequiredView(source, R.id.store_info_level_ll_show, "field 'llShow' and method 'onClick'");
    target.llShow = (LinearLayout) finder.castView(view, R.id.store_info_level_ll_show, "field 'llShow'");
    unbinder.llShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvShow = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.store_info_level_tv_show, "field 'tvShow'"), R.id.store_info_level_tv_show, "field 'tvShow'");
    target.tvHide = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.store_info_level_tv_hide, "field 'tvHide'"), R.id.store_info_level_tv_hide, "field 'tvHide'");
    view = (View) finder.findRequiredView(source, R.id.store_info_add_tv, "field 'tvAdd' and method 'onClick'");
    target.tvAdd = (TextView) finder.castView(view, R.id.store_info_add_tv, "field 'tvAdd'");
    unbinder.tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.store_info_confirm_tv, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = (TextView) finder.castView(view, R.id.store_info_confirm_tv, "field 'tvConfirm'");
    unbinder.tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llBHide = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.store_info_bottom_hide, "field 'llBHide'"), R.id.store_info_bottom_hide, "field 'llBHide'");
    target.tvBHide = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.store_info_bottom_hide_tv, "field 'tvBHide'"), R.id.store_info_bottom_hide_tv, "field 'tvBHide'");
    // The header ids are outside the store_info group, so the inflated layout must include that
    // header for binding to finish.
    target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.head_title, "field 'tvTitle'"), R.id.head_title, "field 'tvTitle'");
    view = (View) finder.findRequiredView(source, R.id.head_reg, "field 'tvHeadReg' and method 'onClick'");
    target.tvHeadReg = (TextView) finder.castView(view, R.id.head_reg, "field 'tvHeadReg'");
    unbinder.tvHeadRegView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlBack = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.head_back_rl, "field 'rlBack'"), R.id.head_back_rl, "field 'rlBack'");
    // Callers keep this unbinder; it is the only holder of the clickable views whose listeners
    // must be removed.
    return unbinder;
  }

  /**
   * Protected factory, so a subclass binder can return its own InnerUnbinder, for example one that
   * overrides unbind(T) to clear more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target and the eight clickable views from bind until unbind.
   */
  protected static class InnerUnbinder<T extends StoreInfoActivity> implements Unbinder {
    /**
     * Cleared after the first unbind; a null here is how unbind() detects a repeat call.
     */
    private T target;

    View llTypeView;

    View llTimeView;

    View etAreaView;

    View llNoteView;

    View llShowView;

    View tvAddView;

    View tvConfirmView;

    View tvHeadRegView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // unbind() works only once, because target is cleared just below and is checked here on
      // entry.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Each listener is removed before its field is nulled. The recorded view references on this
     * object are not cleared, so the final unbind() is what stops this from running twice.
     */
    protected void unbind(T target) {
      target.viewLoading = null;
      target.viewNodata = null;
      target.rlShow = null;
      target.etName = null;
      target.etType = null;
      target.ivType = null;
      llTypeView.setOnClickListener(null);
      target.llType = null;
      llTimeView.setOnClickListener(null);
      target.llTime = null;
      target.etDate = null;
      target.llWeekTime = null;
      target.etWeek = null;
      target.etTime = null;
      target.etPhone = null;
      etAreaView.setOnClickListener(null);
      target.etArea = null;
      target.etAddress = null;
      llNoteView.setOnClickListener(null);
      target.llNote = null;
      target.etNote = null;
      target.viewNote = null;
      target.viewShow = null;
      target.llShowll = null;
      llShowView.setOnClickListener(null);
      target.llShow = null;
      target.tvShow = null;
      target.tvHide = null;
      tvAddView.setOnClickListener(null);
      target.tvAdd = null;
      tvConfirmView.setOnClickListener(null);
      target.tvConfirm = null;
      target.llBHide = null;
      target.tvBHide = null;
      target.tvTitle = null;
      tvHeadRegView.setOnClickListener(null);
      target.tvHeadReg = null;
      target.rlBack = null;
    }
  }
}
