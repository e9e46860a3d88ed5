/*
 * Connects an OrderNewFragment to the views of an inflated layout and later removes those links.
 * bind looks up each required view by id and casts it into the matching target field. For four
 * clickable views it also installs a debounced listener that forwards to target.onClick and keeps
 * the view in an InnerUnbinder. Calling unbind on that object clears every field and listener
 * once, so bind must come first and a second unbind throws.
 */
package com.pribevia.work.merchant.index.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.google.android.material.tabs.TabLayout;
import com.pribevia.work.merchant.R;

/**
 * Holds no state of its own, so one instance can bind any number of OrderNewFragment targets.
 */
public class OrderNewFragment$$ViewBinder<T extends OrderNewFragment> implements ViewBinder<T> {
  /**
   * findRequiredView throws when an id is absent from source, and castView throws when the view is
   * not the field's type. A layout missing any of these eleven ids therefore fails here instead of
   * leaving a null field. The description strings only feed those error messages.
   */
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.rlHead = finder.castView(finder.findRequiredView(source, R.id.order_new_head_rl, "field 'rlHead'"), R.id.order_new_head_rl, "field 'rlHead'");
    target.statusBarView = finder.findRequiredView(source, R.id.order_status_bar, "field 'statusBarView'");
    // Reused for each view that needs a field and a click listener, so one lookup serves the cast,
    // the unbinder reference and the listener.
    View view;
    view = finder.findRequiredView(source, R.id.order_new_ll_time, "field 'llTime' and method 'onClick'");
    target.llTime = finder.castView(view, R.id.order_new_ll_time, "field 'llTime'");
    // Held separately so that unbind can still reach the view to remove its listener while it
    // nulls the target's field.
    unbinder.llTimeView = view;
    // The debouncing base class filters rapid repeat clicks before doClick hands the view to the
    // fragment's shared onClick switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTime = finder.castView(finder.findRequiredView(source, R.id.order_new_tv_time, "field 'tvTime'"), R.id.order_new_tv_time, "field 'tvTime'");
    target.ivTime = finder.castView(finder.findRequiredView(source, R.id.order_new_iv_time, "field 'ivTime'"), R.id.order_new_iv_time, "field 'ivTime'");
    view = finder.findRequiredView(source, R.id.order_new_rl_search, "field 'rlSearch' and method 'onClick'");
    target.rlSearch = finder.castView(view, R.id.order_new_rl_search, "field 'rlSearch'");
    unbinder.rlSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.order_new_rl_scan, "field 'rlScan' and method 'onClick'");
    target.rlScan = finder.castView(view, R.id.order_new_rl_scan, "field 'rlScan'");
    unbinder.rlScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTabLayout = finder.castView(finder.findRequiredView(source, R.id.tayLayout, "field 'mTabLayout'"), R.id.tayLayout, "field 'mTabLayout'");
    target.mOrderView = finder.castView(finder.findRequiredView(source, R.id.mOrder_view, "field 'mOrderView'"), R.id.mOrder_view, "field 'mOrderView'");
    view = finder.findRequiredView(source, R.id.ll_floating, "field 'llFloating' and method 'onClick'");
    target.llFloating = finder.castView(view, R.id.ll_floating, "field 'llFloating'");
    unbinder.llFloatingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvNum = finder.castView(finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'"), R.id.tv_num, "field 'tvNum'");
    return unbinder;
  }



  /**
   * Overridable factory so a subclass binder can return an unbinder that also clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }


  /**
   * Keeps the target and the four clickable views between bind and unbind.
   */
  protected static class InnerUnbinder<T extends OrderNewFragment> implements Unbinder {
    private T target;

    View llTimeView;

    View rlSearchView;

    View rlScanView;

    View llFloatingView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }


    /**
     * Final, so subclasses cannot skip the null check and the reset of target; they override
     * unbind(T) instead.
     */
    @Override
    public final void unbind() {
      // target is set to null after the first call, so any second call ends here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Removes the listeners from the saved views before nulling the fields. Those views are only
     * set by bind, so this works only on an unbinder that bind returned.
     */
    protected void unbind(T target) {
      target.rlHead = null;
      target.statusBarView = null;
      llTimeView.setOnClickListener(null);
      target.llTime = null;
      target.tvTime = null;
      target.ivTime = null;
      rlSearchView.setOnClickListener(null);
      target.rlSearch = null;
      rlScanView.setOnClickListener(null);
      target.rlScan = null;
      target.mTabLayout = null;
      target.mOrderView = null;
      llFloatingView.setOnClickListener(null);
      target.llFloating = null;
      target.tvNum = null;
    }
  }
}
