/*
 * Connects RecordedActivity's twelve view fields to views found by id, and wires the back button
 * to the activity's onClick. bind fetches each required view, casts it to its field type, and
 * gives the back button a click listener. InnerUnbinder keeps that button in its view field, so
 * unbind can remove the listener before nulling every field.
 */
package com.pribevia.work.merchant.crash;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pribevia.work.merchant.R;

public class RecordedActivity$$ViewBinder<T extends RecordedActivity> implements ViewBinder<T> {
  /**
   * Every id is required. findRequiredView throws when one is absent, and the quoted text naming
   * the field, and for the back button also the method, goes into that error message.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.recorded_back_iv, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.recorded_back_iv, "field 'ivBack'");
    // The unbinder keeps the back button so that unbind can clear its listener. Only this view
    // gets a listener in bind, so one reference is enough.
    unbinder.view = view;
    // ButterKnife's DebouncingOnClickListener ignores clicks that come in quick succession, so a
    // fast double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The click is passed to the activity's onClick, which dispatches by view id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.recorded_money_tv, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.recorded_money_tv, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.recorded_use_ll, "field 'llUse'");
    target.llUse = finder.castView(view, R.id.recorded_use_ll, "field 'llUse'");
    view = finder.findRequiredView(source, R.id.recorded_use_tv, "field 'tvUse'");
    target.tvUse = finder.castView(view, R.id.recorded_use_tv, "field 'tvUse'");
    view = finder.findRequiredView(source, R.id.recorded_crash_ll, "field 'llCrash'");
    target.llCrash = finder.castView(view, R.id.recorded_crash_ll, "field 'llCrash'");
    view = finder.findRequiredView(source, R.id.recorded_crash_tv, "field 'tvCrash'");
    target.tvCrash = finder.castView(view, R.id.recorded_crash_tv, "field 'tvCrash'");
    view = finder.findRequiredView(source, R.id.recorded_settlement_ll, "field 'llSettlement'");
    target.llSettlement = finder.castView(view, R.id.recorded_settlement_ll, "field 'llSettlement'");
    view = finder.findRequiredView(source, R.id.recorded_settlement_tv, "field 'tvSettlement'");
    target.tvSettlement = finder.castView(view, R.id.recorded_settlement_tv, "field 'tvSettlement'");
    view = finder.findRequiredView(source, R.id.recorded_ry, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recorded_ry, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.recorded_loading, "field 'viewLoading'");
    target.viewLoading = view;
    view = finder.findRequiredView(source, R.id.recorded_nodata, "field 'viewNoData'");
    target.viewNoData = view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends RecordedActivity> implements Unbinder {
    private T target;

    /**
     * Holds the back button from bind. unbind reads it to detach the click listener.
     */
    View view;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second call finds target null and throws, so the bindings are cleared exactly once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      // Removing the listener drops the anonymous listener's captured reference to the target. The
      // view fields are then nulled one by one.
      view.setOnClickListener(null);
      target.ivBack = null;
      target.tvMoney = null;
      target.llUse = null;
      target.tvUse = null;
      target.llCrash = null;
      target.tvCrash = null;
      target.llSettlement = null;
      target.tvSettlement = null;
      target.recyclerView = null;
      target.refreshLayout = null;
      target.viewLoading = null;
      target.viewNoData = null;
    }
  }
}
