/*
 * Binds the about screen's views to fields of an AboutMeActivity and sends their clicks, plus one
 * long press, to its onClick and onLongClick handlers. bind looks up each view by id, stores it on
 * the target, and also records each view that gets a listener in an InnerUnbinder. Calling that
 * unbinder once removes every listener it installed and nulls the target's bound fields.
 */
package com.pribevia.work.merchant.setting;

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

/**
 * Every lookup is required, so a layout that lacks any of these ids makes the whole bind fail
 * instead of leaving a field null.
 */
public class AboutMeActivity$$ViewBinder<T extends AboutMeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Created before any lookup so that each view that gets a listener can be recorded as soon as
    // it is bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted description is used only in the error raised when the id is absent. This view
    // gets both a click and a long-click listener, and the two together open the activity's hidden
    // debug panel.
    view = finder.findRequiredView(source, R.id.view_server, "field 'view_server', method 'onClick', and method 'onLongClick'");
    target.view_server = view;
    unbinder.viewServer = view;
    // The debouncing listener drops clicks that arrive in very quick succession, so each tap
    // counted by the activity's view_server logic must be a separate, distinct tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        // When the activity returns true the long press is consumed, and Android then does not
        // also deliver a click when the finger lifts.
        return target.onLongClick(p0);
      }
    });
    // No castView here because debug_container is declared as a plain View. The typed fields go
    // through castView, which fails with the same description if the view has a different type.
    target.debug_container = finder.findRequiredView(source, R.id.debug_container, "field 'debug_container'");
    target.et_password = finder.castView(finder.findRequiredView(source, R.id.et_password, "field 'et_password'"), R.id.et_password, "field 'et_password'");
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onClick'");
    target.tv_submit = finder.castView(view, R.id.tv_submit, "field 'tv_submit'");
    unbinder.submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.head_title, "field 'tvTitle'"), R.id.head_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.head_back_rl, "field 'rlBack' and method 'onClick'");
    target.rlBack = finder.castView(view, R.id.head_back_rl, "field 'rlBack'");
    unbinder.headBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.about_phone_tv, "field 'tvPhone' and method 'onClick'");
    target.tvPhone = finder.castView(view, R.id.about_phone_tv, "field 'tvPhone'");
    unbinder.phoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvQq = finder.castView(finder.findRequiredView(source, R.id.about_qq_tv, "field 'tvQq'"), R.id.about_qq_tv, "field 'tvQq'");
    target.tvVersion = finder.castView(finder.findRequiredView(source, R.id.about_version, "field 'tvVersion'"), R.id.about_version, "field 'tvVersion'");
    target.tvUpdate = finder.castView(finder.findRequiredView(source, R.id.about_update_tv, "field 'tvUpdate'"), R.id.about_update_tv, "field 'tvUpdate'");
    view = finder.findRequiredView(source, R.id.about_update_ll, "field 'llUpdate' and method 'onClick'");
    target.llUpdate = finder.castView(view, R.id.about_update_ll, "field 'llUpdate'");
    unbinder.updateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.about_fuwu_ll, "field 'llFuwu' and method 'onClick'");
    target.llFuwu = finder.castView(view, R.id.about_fuwu_ll, "field 'llFuwu'");
    unbinder.fuwuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.about_yinsi_ll, "field 'llYinsi' and method 'onClick'");
    target.llYinsi = finder.castView(view, R.id.about_yinsi_ll, "field 'llYinsi'");
    unbinder.yinsiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.about_zhuxiao_ll, "field 'llZhuXiao' and method 'onClick'");
    target.llZhuXiao = finder.castView(view, R.id.about_zhuxiao_ll, "field 'llZhuXiao'");
    unbinder.zhuxiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Keeps the raw views that received listeners, because unbind nulls the target's fields and
   * would otherwise lose the references it needs to clear those listeners.
   */
  protected static class InnerUnbinder<T extends AboutMeActivity> implements Unbinder {
    private T target;

    View viewServer;

    View submitView;

    View headBackView;

    View phoneView;

    View updateView;

    View fuwuView;

    View yinsiView;

    View zhuxiaoView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target means unbind has already run, so a second call throws instead of silently
      // doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared only after unbind(target) returns, so if that call throws, the target is still
      // held and unbind can be called again.
      this.target = null;
    }

    /**
     * Covers both the click and long-click listeners on viewServer, and also nulls fields that
     * were bound without any listener, such as et_password and tvVersion.
     */
    protected void unbind(T target) {
      viewServer.setOnClickListener(null);
      viewServer.setOnLongClickListener(null);
      target.view_server = null;
      target.debug_container = null;
      target.et_password = null;
      submitView.setOnClickListener(null);
      target.tv_submit = null;
      target.tvTitle = null;
      headBackView.setOnClickListener(null);
      target.rlBack = null;
      phoneView.setOnClickListener(null);
      target.tvPhone = null;
      target.tvQq = null;
      target.tvVersion = null;
      target.tvUpdate = null;
      updateView.setOnClickListener(null);
      target.llUpdate = null;
      fuwuView.setOnClickListener(null);
      target.llFuwu = null;
      yinsiView.setOnClickListener(null);
      target.llYinsi = null;
      zhuxiaoView.setOnClickListener(null);
      target.llZhuXiao = null;
    }
  }
}
