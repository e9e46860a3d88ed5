/*
 * Wires each view of the cash-out screen into CashOutActivity's fields and sends all six clickable
 * views to the activity's single onViewClicked handler, which then switches on the view id. bind
 * looks up every view in source through the Finder and assigns the typed fields. It also keeps
 * each clickable view in an InnerUnbinder so that its listener can be removed later. The returned
 * unbinder holds the target until unbind clears every field and listener; bind must run first, and
 * unbind only once.
 */
package com.pribevia.work.merchant.override.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.merchant.R;

/**
 * The activity's view fields are package-private, so this binder must stay in the same package to
 * assign and clear them.
 */
public class CashOutActivity$$ViewBinder<T extends CashOutActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be recorded as soon as
    // it is found; createUnbinder is protected so a subclass can supply its own InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the id is missing from the layout, naming the description string,
    // so a missing view stops the whole bind instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.et_money, "field 'etMoney'");
    target.etMoney = finder.castView(view, R.id.et_money, "field 'etMoney'");
    // The description names both a field and a method because this view is assigned and also given
    // a listener; the same View object is kept in the unbinder so the listener can be detached.
    view = finder.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onViewClicked'");
    target.tvAll = finder.castView(view, R.id.tv_all, "field 'tvAll'");
    unbinder.viewTvAll = view;
    // Every listener forwards to onViewClicked; DebouncingOnClickListener ignores clicks that
    // follow too closely on a previous one, so a quick double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_fee, "field 'tvFee'");
    target.tvFee = finder.castView(view, R.id.tv_fee, "field 'tvFee'");
    view = finder.findRequiredView(source, R.id.tv_get, "field 'tvGet'");
    target.tvGet = finder.castView(view, R.id.tv_get, "field 'tvGet'");
    view = finder.findRequiredView(source, R.id.tv_info, "field 'tvInfo'");
    target.tvInfo = finder.castView(view, R.id.tv_info, "field 'tvInfo'");
    view = finder.findRequiredView(source, R.id.ll_wexin, "field 'llWexin'");
    target.llWexin = finder.castView(view, R.id.ll_wexin, "field 'llWexin'");
    view = finder.findRequiredView(source, R.id.iv_weixin_no, "field 'ivWexinNo'");
    target.ivWexinNo = finder.castView(view, R.id.iv_weixin_no, "field 'ivWexinNo'");
    view = finder.findRequiredView(source, R.id.iv_weixin_pic, "field 'ivWexinPic'");
    target.ivWexinPic = finder.castView(view, R.id.iv_weixin_pic, "field 'ivWexinPic'");
    view = finder.findRequiredView(source, R.id.tv_tip, "field 'tvTip'");
    target.tvTip = finder.castView(view, R.id.tv_tip, "field 'tvTip'");
    view = finder.findRequiredView(source, R.id.tv_change, "field 'tvChange' and method 'onViewClicked'");
    target.tvChange = finder.castView(view, R.id.tv_change, "field 'tvChange'");
    unbinder.viewTvChange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = finder.castView(view, R.id.tv_confirm, "field 'tvConfirm'");
    unbinder.viewTvConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three views have no activity field; only the unbinder keeps them, and only so that
    // their listeners can be removed on unbind.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    unbinder.viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
    unbinder.viewBtnCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.view_blank, "method 'onViewClicked'");
    unbinder.viewViewBlank = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target plus the six views that received listeners, which are exactly the views whose
   * listeners unbind has to clear.
   */
  protected static class InnerUnbinder<T extends CashOutActivity> implements Unbinder {
    private T target;

    View viewTvAll;

    View viewTvChange;

    View viewTvConfirm;

    View viewIvBack;

    View viewBtnCommit;

    View viewViewBlank;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is copied to a local and the field is nulled afterwards, so a second unbind
      // call throws instead of touching fields that are already cleared.
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * The listeners capture the target, so each one is replaced with null here so that the views
     * no longer call into the activity; the fields are nulled in the same order bind assigned
     * them.
     */
    protected void unbind(T target) {
      target.tvMoney = null;
      target.etMoney = null;
      viewTvAll.setOnClickListener(null);
      target.tvAll = null;
      target.tvFee = null;
      target.tvGet = null;
      target.tvInfo = null;
      target.llWexin = null;
      target.ivWexinNo = null;
      target.ivWexinPic = null;
      target.tvTip = null;
      viewTvChange.setOnClickListener(null);
      target.tvChange = null;
      viewTvConfirm.setOnClickListener(null);
      target.tvConfirm = null;
      viewIvBack.setOnClickListener(null);
      viewBtnCommit.setOnClickListener(null);
      viewViewBlank.setOnClickListener(null);
    }
  }
}
