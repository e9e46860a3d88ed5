/*
 * Binds the views of an OrderFragment layout to that fragment's fields and sends clicks on nine of
 * them to the fragment's onClick, then returns an object that undoes exactly that work. bind looks
 * up each id through the Finder, casts the view to the field's type, and, for the clickable views,
 * also stores the view in the InnerUnbinder and attaches a DebouncingOnClickListener. The returned
 * unbinder is meant to be called once after bind: it removes the listeners from the stored views
 * and nulls every bound field, and a second call throws.
 */
package com.pribevia.work.merchant.index.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.merchant.R;

/**
 * T may be OrderFragment or a subclass, so the fields written here must be reachable from this
 * package.
 */
@SuppressWarnings("unchecked") public class OrderFragment$$ViewBinder<T extends OrderFragment> implements ViewBinder<T> {
  /**
   * Runs the lookups in a fixed order; the first id missing from source makes findRequiredView
   * throw, naming the field in its description string, so later fields stay unset.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created before any lookup so each clickable view can be recorded in it as soon as it is
    // found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.order_manager_head_rl, "field 'rlHead'");
    target.rlHead = finder.castView(view, R.id.order_manager_head_rl, "field 'rlHead'");
    // The description mentions both the field and onClick because this one view serves both.
    view = finder.findRequiredView(source, R.id.order_manager_ll_info, "field 'llType' and method 'onClick'");
    target.llType = finder.castView(view, R.id.order_manager_ll_info, "field 'llType'");
    // The view is kept in the unbinder because unbind nulls target.llType and would otherwise lose
    // the reference it needs to clear the listener.
    unbinder.view2131297982 = view;
    // Every clickable view gets its own DebouncingOnClickListener, which filters rapid repeated
    // clicks before forwarding the view to target.onClick; the fragment tells the views apart by
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvType only displays text and has no listener, so the unbinder does not record it.
    target.tvType = finder.castView(finder.<View>findRequiredView(source, R.id.order_manager_tv_source, "field 'tvType'"), R.id.order_manager_tv_source, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.order_manager_iv_search, "field 'ivSearch' and method 'onClick'");
    target.ivSearch = finder.castView(view, R.id.order_manager_iv_search, "field 'ivSearch'");
    unbinder.view2131297981 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.order_manager_iv_choose, "field 'ivStore' and method 'onClick'");
    target.ivStore = finder.castView(view, R.id.order_manager_iv_choose, "field 'ivStore'");
    unbinder.view2131297980 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.order_manager_topay_rl, "field 'rlToPay' and method 'onClick'");
    target.rlToPay = finder.castView(view, R.id.order_manager_topay_rl, "field 'rlToPay'");
    unbinder.view2131297986 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.order_manager_progress_rl, "field 'rlProgress' and method 'onClick'");
    target.rlProgress = finder.castView(view, R.id.order_manager_progress_rl, "field 'rlProgress'");
    unbinder.view2131297984 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.order_manager_nouse_rl, "field 'rlNoUse' and method 'onClick'");
    target.rlNoUse = finder.castView(view, R.id.order_manager_nouse_rl, "field 'rlNoUse'");
    unbinder.view2131297983 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.order_manager_finish_rl, "field 'rlFinish' and method 'onClick'");
    target.rlFinish = finder.castView(view, R.id.order_manager_finish_rl, "field 'rlFinish'");
    unbinder.view2131297977 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.order_manager_refund_rl, "field 'rlRefund' and method 'onClick'");
    target.rlRefund = finder.castView(view, R.id.order_manager_refund_rl, "field 'rlRefund'");
    unbinder.view2131297985 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.order_manager_false_rl, "field 'rlFalse' and method 'onClick'");
    target.rlFalse = finder.castView(view, R.id.order_manager_false_rl, "field 'rlFalse'");
    unbinder.view2131297976 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The twelve status icons and counters that follow are display-only: they are bound without
    // listeners and are only nulled on unbind.
    target.ivToPay = finder.castView(finder.<View>findRequiredView(source, R.id.order_topay_iv, "field 'ivToPay'"), R.id.order_topay_iv, "field 'ivToPay'");
    target.ivProgress = finder.castView(finder.<View>findRequiredView(source, R.id.order_progress_iv, "field 'ivProgress'"), R.id.order_progress_iv, "field 'ivProgress'");
    target.ivFinish = finder.castView(finder.<View>findRequiredView(source, R.id.order_finish_iv, "field 'ivFinish'"), R.id.order_finish_iv, "field 'ivFinish'");
    target.ivNoUse = finder.castView(finder.<View>findRequiredView(source, R.id.order_nouse_iv, "field 'ivNoUse'"), R.id.order_nouse_iv, "field 'ivNoUse'");
    target.ivReFund = finder.castView(finder.<View>findRequiredView(source, R.id.order_refund_iv, "field 'ivReFund'"), R.id.order_refund_iv, "field 'ivReFund'");
    target.ivFalse = finder.castView(finder.<View>findRequiredView(source, R.id.order_false_iv, "field 'ivFalse'"), R.id.order_false_iv, "field 'ivFalse'");
    target.tvToPay = finder.castView(finder.<View>findRequiredView(source, R.id.order_topay_tv, "field 'tvToPay'"), R.id.order_topay_tv, "field 'tvToPay'");
    target.tvProgress = finder.castView(finder.<View>findRequiredView(source, R.id.order_progress_tv, "field 'tvProgress'"), R.id.order_progress_tv, "field 'tvProgress'");
    target.tvFinish = finder.castView(finder.<View>findRequiredView(source, R.id.order_finish_tv, "field 'tvFinish'"), R.id.order_finish_tv, "field 'tvFinish'");
    target.tvNoUse = finder.castView(finder.<View>findRequiredView(source, R.id.order_nouse_tv, "field 'tvNoUse'"), R.id.order_nouse_tv, "field 'tvNoUse'");
    target.tvReFund = finder.castView(finder.<View>findRequiredView(source, R.id.order_refund_tv, "field 'tvReFund'"), R.id.order_refund_tv, "field 'tvReFund'");
    target.tvFalse = finder.castView(finder.<View>findRequiredView(source, R.id.order_false_tv, "field 'tvFalse'"), R.id.order_false_tv, "field 'tvFalse'");
    // The caller must keep this unbinder to release the views and listeners later.
    return unbinder;
  }

  /**
   * Protected so a subclass can return its own InnerUnbinder subclass and clear extra bindings in
   * an overridden unbind(T).
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the target plus one field per view that got a click listener, which is nine in total.
   */
  protected static class InnerUnbinder<T extends OrderFragment> implements Unbinder {
    /**
     * Non-null from construction until the first unbind; null afterwards marks the bindings as
     * released.
     */
    private T target;

    /**
     * Each viewNNNN field holds the clickable view recorded in bind under the same name, and
     * unbind(T) reads it to remove that view's listener.
     */
    View view2131297976;

    View view2131297977;

    View view2131297980;

    View view2131297981;

    View view2131297982;

    View view2131297983;

    View view2131297984;

    View view2131297985;

    View view2131297986;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call finds target already nulled and fails instead of dereferencing cleared
      // fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared after the per-field work so that the subclass hook sees a live target.
      target = null;
    }

    /**
     * Removing each listener drops the anonymous class that captured the target; each listener is
     * removed just before its field is nulled, and fields without listeners are simply nulled.
     */
    protected void unbind(T target) {
      target.rlHead = null;
      view2131297982.setOnClickListener(null);
      target.llType = null;
      target.tvType = null;
      view2131297981.setOnClickListener(null);
      target.ivSearch = null;
      view2131297980.setOnClickListener(null);
      target.ivStore = null;
      view2131297986.setOnClickListener(null);
      target.rlToPay = null;
      view2131297984.setOnClickListener(null);
      target.rlProgress = null;
      view2131297983.setOnClickListener(null);
      target.rlNoUse = null;
      view2131297977.setOnClickListener(null);
      target.rlFinish = null;
      view2131297985.setOnClickListener(null);
      target.rlRefund = null;
      view2131297976.setOnClickListener(null);
      target.rlFalse = null;
      target.ivToPay = null;
      target.ivProgress = null;
      target.ivFinish = null;
      target.ivNoUse = null;
      target.ivReFund = null;
      target.ivFalse = null;
      target.tvToPay = null;
      target.tvProgress = null;
      target.tvFinish = null;
      target.tvNoUse = null;
      target.tvReFund = null;
      target.tvFalse = null;
    }
  }
}
