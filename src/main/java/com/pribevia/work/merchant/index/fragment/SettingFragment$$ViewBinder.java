/*
 * Binds the settings fragment's views by resource id and wires their clicks. bind looks up each
 * required view in source, casts it into the matching field of target, and gives clickable views a
 * DebouncingOnClickListener that forwards to target.onClick or target.multiple. Every view that
 * gets a listener is also stored in an InnerUnbinder, which createUnbinder makes before any
 * lookup, so that unbind can later detach those listeners and null the target's fields. bind has
 * to run before unbind. A second unbind throws IllegalStateException, because the stored target is
 * cleared after the first.
 */
package com.pribevia.work.merchant.index.fragment;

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
import com.pribevia.work.merchant.override.widget.ScrollView;

/**
 * Generic in T, so the same binder also serves subclasses of SettingFragment. It writes the
 * fragment's package-private fields directly, so it must stay in the fragment's package.
 */
public class SettingFragment$$ViewBinder<T extends SettingFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that each view with a listener can be recorded as soon as
    // it is found. createUnbinder is protected, so a subclass binder can supply its own
    // InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when source has no view with this id. The description string names
    // the field and the method that needed the view, so the error message points at the missing
    // binding.
    view = finder.findRequiredView(source, R.id.setting_tv_setting, "field 'tvSetting' and method 'onClick'");
    // castView converts to the field's declared type. The same view object is also kept in the
    // unbinder, so its listener can still be removed after the target field has been nulled.
    target.tvSetting = (TextView) finder.castView(view, R.id.setting_tv_setting, "field 'tvSetting'");
    unbinder.tvSettingView = view;
    // The debouncing listener drops taps that arrive while an earlier tap is still being
    // dispatched, so a quick double tap produces one doClick rather than two screen launches.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only views are looked up and cast but get no listener, so nothing about them is
    // stored in the unbinder.
    view = finder.findRequiredView(source, R.id.setting_tv_user, "field 'tvUser'");
    target.tvUser = (TextView) finder.castView(view, R.id.setting_tv_user, "field 'tvUser'");
    view = finder.findRequiredView(source, R.id.tv_role, "field 'tvRole'");
    target.tvRole = (TextView) finder.castView(view, R.id.tv_role, "field 'tvRole'");
    view = finder.findRequiredView(source, R.id.setting_tv_code, "field 'tvCode'");
    target.tvCode = (TextView) finder.castView(view, R.id.setting_tv_code, "field 'tvCode'");
    view = finder.findRequiredView(source, R.id.setting_tv_store, "field 'tvStore'");
    target.tvStore = (TextView) finder.castView(view, R.id.setting_tv_store, "field 'tvStore'");
    view = finder.findRequiredView(source, R.id.setting_tv_address, "field 'tvAddress'");
    target.tvAddress = (TextView) finder.castView(view, R.id.setting_tv_address, "field 'tvAddress'");
    // Every field-backed clickable row forwards to the same target.onClick, which tells the rows
    // apart by view id.
    view = finder.findRequiredView(source, R.id.setting_net_ll, "field 'llNet' and method 'onClick'");
    target.llNet = (LinearLayout) finder.castView(view, R.id.setting_net_ll, "field 'llNet'");
    unbinder.llNetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.setting_back_ll, "field 'llBack' and method 'onClick'");
    target.llBack = (LinearLayout) finder.castView(view, R.id.setting_back_ll, "field 'llBack'");
    unbinder.llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.setting_print_rl, "field 'rlPrint' and method 'onClick'");
    target.rlPrint = (RelativeLayout) finder.castView(view, R.id.setting_print_rl, "field 'rlPrint'");
    unbinder.rlPrintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.setting_saler_rl, "field 'rlSaler' and method 'onClick'");
    target.rlSaler = (RelativeLayout) finder.castView(view, R.id.setting_saler_rl, "field 'rlSaler'");
    unbinder.rlSalerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.setting_pwd_rl, "field 'rlPwd' and method 'onClick'");
    target.rlPwd = (RelativeLayout) finder.castView(view, R.id.setting_pwd_rl, "field 'rlPwd'");
    unbinder.rlPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.setting_about_rl, "field 'rlAbout' and method 'onClick'");
    target.rlAbout = (RelativeLayout) finder.castView(view, R.id.setting_about_rl, "field 'rlAbout'");
    unbinder.rlAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field llCode is filled from the id setting_ll_info; the names differ, so search by id
    // when changing the layout.
    view = finder.findRequiredView(source, R.id.setting_ll_info, "field 'llCode'");
    target.llCode = (LinearLayout) finder.castView(view, R.id.setting_ll_info, "field 'llCode'");
    view = finder.findRequiredView(source, R.id.setting_ll_address, "field 'llAddress'");
    target.llAddress = (LinearLayout) finder.castView(view, R.id.setting_ll_address, "field 'llAddress'");
    view = finder.findRequiredView(source, R.id.setting_ll_no_info, "field 'llNoInfo'");
    target.llNoInfo = (LinearLayout) finder.castView(view, R.id.setting_ll_no_info, "field 'llNoInfo'");
    view = finder.findRequiredView(source, R.id.setting_ll_no_info_tv, "field 'tvNoInfo' and method 'onClick'");
    target.tvNoInfo = (TextView) finder.castView(view, R.id.setting_ll_no_info_tv, "field 'tvNoInfo'");
    unbinder.tvNoInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.print_num_tv, "field 'tvPrintNum'");
    target.tvPrintNum = (TextView) finder.castView(view, R.id.print_num_tv, "field 'tvPrintNum'");
    view = finder.findRequiredView(source, R.id.setting_version, "field 'tvVersion'");
    target.tvVersion = (TextView) finder.castView(view, R.id.setting_version, "field 'tvVersion'");
    view = finder.findRequiredView(source, R.id.term_num_tv, "field 'tvTermNum'");
    target.tvTermNum = (TextView) finder.castView(view, R.id.term_num_tv, "field 'tvTermNum'");
    view = finder.findRequiredView(source, R.id.tv_left_time, "field 'tvLeftTime'");
    target.tvLeftTime = (TextView) finder.castView(view, R.id.tv_left_time, "field 'tvLeftTime'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = (SmartRefreshLayout) finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.sc, "field 'scrollView'");
    target.scrollView = (ScrollView) finder.castView(view, R.id.sc, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.rl_top, "field 'rlTop'");
    target.rlTop = (RelativeLayout) finder.castView(view, R.id.rl_top, "field 'rlTop'");
    // setting_bottom_ll is stored as a plain View with no castView call, so any view type in the
    // layout satisfies this binding.
    view = finder.findRequiredView(source, R.id.setting_bottom_ll, "field 'setting_bottom_ll'");
    target.setting_bottom_ll = view;
    view = finder.findRequiredView(source, R.id.rv_container, "field 'rv_container'");
    target.rv_container = (RecyclerView) finder.castView(view, R.id.rv_container, "field 'rv_container'");
    // Method-only binding: view_1 has no field on the target, so the unbinder field is the only
    // kept reference. The chained assignment also leaves the view in the local view for the
    // listener call below.
    unbinder.multipleView1 = view = finder.findRequiredView(source, R.id.view_1, "method 'multiple'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three of view_1, view_2 and view_3 route to multiple, which switches on the view id.
        target.multiple(p0);
      }
    });
    unbinder.multipleView2 = view = finder.findRequiredView(source, R.id.view_2, "method 'multiple'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.multiple(p0);
      }
    });
    unbinder.multipleView3 = view = finder.findRequiredView(source, R.id.view_3, "method 'multiple'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.multiple(p0);
      }
    });
    // The remaining ids also have no target field. They share onClick with the field-backed rows
    // above.
    unbinder.settingInfoRlView = view = finder.findRequiredView(source, R.id.setting_info_rl, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    unbinder.settingTvSettingTopView = view = finder.findRequiredView(source, R.id.setting_tv_setting_top, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    unbinder.settingCardRlView = view = finder.findRequiredView(source, R.id.setting_card_rl, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    unbinder.settingHpwdRlView = view = finder.findRequiredView(source, R.id.setting_hpwd_rl, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    unbinder.settingTermRlView = view = finder.findRequiredView(source, R.id.setting_term_rl, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    unbinder.rlShareView = view = finder.findRequiredView(source, R.id.rl_share, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The caller keeps this Unbinder to release the bindings, normally when the fragment's view is
    // destroyed.
    return unbinder;
  }

  /**
   * Hook for subclass binders; the default creates an unbinder that holds the given target.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target and every view that received a listener. The target field also serves as the
   * "still bound" flag that unbind checks.
   */
  protected static class InnerUnbinder<T extends SettingFragment> implements Unbinder {
    private T target;

    /**
     * Package-private so that bind in the enclosing class can fill these fields directly; each one
     * is set once per bind.
     */
    View tvSettingView;

    View llNetView;

    View llBackView;

    View rlPrintView;

    View rlSalerView;

    View rlPwdView;

    View rlAboutView;

    View tvNoInfoView;

    View multipleView1;

    View multipleView2;

    View multipleView3;

    View settingInfoRlView;

    View settingTvSettingTopView;

    View settingCardRlView;

    View settingHpwdRlView;

    View settingTermRlView;

    View rlShareView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is copied to a local before the null check. A null here means unbind has
      // already run.
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // this.target is cleared only after unbind(target) returns, so if that throws, target stays
      // set and unbind can be called again.
      unbind(target);
      this.target = null;
    }

    /**
     * Removes listeners through the stored views rather than through target fields, because the
     * method-only views have no field. It follows the same order as bind, clearing each
     * field-backed view's listener just before nulling its field.
     */
    protected void unbind(T target) {
      tvSettingView.setOnClickListener(null);
      target.tvSetting = null;
      target.tvUser = null;
      target.tvRole = null;
      target.tvCode = null;
      target.tvStore = null;
      target.tvAddress = null;
      llNetView.setOnClickListener(null);
      target.llNet = null;
      llBackView.setOnClickListener(null);
      target.llBack = null;
      rlPrintView.setOnClickListener(null);
      target.rlPrint = null;
      rlSalerView.setOnClickListener(null);
      target.rlSaler = null;
      rlPwdView.setOnClickListener(null);
      target.rlPwd = null;
      rlAboutView.setOnClickListener(null);
      target.rlAbout = null;
      target.llCode = null;
      target.llAddress = null;
      target.llNoInfo = null;
      tvNoInfoView.setOnClickListener(null);
      target.tvNoInfo = null;
      target.tvPrintNum = null;
      target.tvVersion = null;
      target.tvTermNum = null;
      target.tvLeftTime = null;
      target.refreshLayout = null;
      target.scrollView = null;
      target.rlTop = null;
      target.setting_bottom_ll = null;
      target.rv_container = null;
      // The three debug views and the other method-only rows have no target field to clear, only
      // listeners to drop.
      multipleView1.setOnClickListener(null);
      multipleView2.setOnClickListener(null);
      multipleView3.setOnClickListener(null);
      settingInfoRlView.setOnClickListener(null);
      settingTvSettingTopView.setOnClickListener(null);
      settingCardRlView.setOnClickListener(null);
      settingHpwdRlView.setOnClickListener(null);
      settingTermRlView.setOnClickListener(null);
      rlShareView.setOnClickListener(null);
    }
  }
}
