/*
 * Connects RefundNewActivity's view fields to views in its layout and sends clicks on eight of
 * them to target.onClick. bind finds each view by resource id through the Finder, casts it to the
 * field's type and stores it on the target. For each clickable view it also keeps the raw view in
 * the unbinder and attaches a debouncing listener. The returned InnerUnbinder undoes this: it
 * removes those eight listeners and nulls every bound field, and it may run only once. Every
 * listed id must exist in the source's view hierarchy when bind runs, because the activity binds
 * right after setContentView.
 */
package com.pribevia.work.merchant.refund;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.merchant.R;

/**
 * Type parameter T lets a binder for a subclass of the activity reuse these bindings, since every
 * field and onClick is reached through T.
 */
public class RefundNewActivity$$ViewBinder<T extends RefundNewActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Going through the protected factory lets a subclass return its own InnerUnbinder, which can
    // clear extra bindings after these.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.head_back_rl, "field 'rlBack' and method 'onClick'");
    target.rlBack = finder.castView(view, R.id.head_back_rl, "field 'rlBack'");
    // The unbinder keeps its own reference, so unbind can remove the listener without reading the
    // target field, which it nulls.
    unbinder.headBackView = view;
    // DebouncingOnClickListener blocks further clicks until the main thread runs the re-enable it
    // posts, so a fast double tap reaches target.onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight listeners call the same onClick, and the activity tells them apart by the
        // clicked view's id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.head_reg, "field 'tvReg' and method 'onClick'");
    target.tvReg = finder.castView(view, R.id.head_reg, "field 'tvReg'");
    unbinder.headRegView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views used only for display get a field and no listener, so the unbinder keeps no reference
    // to them.
    view = finder.findRequiredView(source, R.id.head_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.head_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.item_refund_order_by_tv, "field 'tvOrderBy'");
    target.tvOrderBy = finder.castView(view, R.id.item_refund_order_by_tv, "field 'tvOrderBy'");
    view = finder.findRequiredView(source, R.id.item_order_loc_ll, "field 'llLoc'");
    target.llLoc = finder.castView(view, R.id.item_order_loc_ll, "field 'llLoc'");
    view = finder.findRequiredView(source, R.id.item_order_loc_tv, "field 'tvLoc'");
    target.tvLoc = finder.castView(view, R.id.item_order_loc_tv, "field 'tvLoc'");
    view = finder.findRequiredView(source, R.id.item_order_cust_ll, "field 'llCust'");
    target.llCust = finder.castView(view, R.id.item_order_cust_ll, "field 'llCust'");
    view = finder.findRequiredView(source, R.id.item_order_cust_tv, "field 'tvCust'");
    target.tvCust = finder.castView(view, R.id.item_order_cust_tv, "field 'tvCust'");
    view = finder.findRequiredView(source, R.id.item_refund_model_tv, "field 'tvModel' and method 'onClick'");
    target.tvModel = finder.castView(view, R.id.item_refund_model_tv, "field 'tvModel'");
    unbinder.modelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.item_refund_user_money_tv, "field 'tvUseMon'");
    target.tvUseMon = finder.castView(view, R.id.item_refund_user_money_tv, "field 'tvUseMon'");
    view = finder.findRequiredView(source, R.id.item_refund_user_money_note_iv, "field 'ivUseNote' and method 'onClick'");
    target.ivUseNote = finder.castView(view, R.id.item_refund_user_money_note_iv, "field 'ivUseNote'");
    unbinder.userMoneyNoteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.item_refund_store_money_tv, "field 'tvStoreMon'");
    target.tvStoreMon = finder.castView(view, R.id.item_refund_store_money_tv, "field 'tvStoreMon'");
    view = finder.findRequiredView(source, R.id.item_refund_store_money_note_iv, "field 'ivStoreNote' and method 'onClick'");
    target.ivStoreNote = finder.castView(view, R.id.item_refund_store_money_note_iv, "field 'ivStoreNote'");
    unbinder.storeMoneyNoteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.refund_ry, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.refund_ry, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.refund_refuse_tv, "field 'tvRefuse'");
    target.tvRefuse = finder.castView(view, R.id.refund_refuse_tv, "field 'tvRefuse'");
    view = finder.findRequiredView(source, R.id.refund_reason_ll, "field 'llRefuse' and method 'onClick'");
    target.llRefuse = finder.castView(view, R.id.refund_reason_ll, "field 'llRefuse'");
    unbinder.refuseReasonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.refund_refuse_rl, "field 'rlRefuse' and method 'onClick'");
    target.rlRefuse = finder.castView(view, R.id.refund_refuse_rl, "field 'rlRefuse'");
    unbinder.refuseRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.refund_refuse_iv, "field 'ivRefuse'");
    target.ivRefuse = finder.castView(view, R.id.refund_refuse_iv, "field 'ivRefuse'");
    view = finder.findRequiredView(source, R.id.refund_bottom_confirm_tv, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = finder.castView(view, R.id.refund_bottom_confirm_tv, "field 'tvConfirm'");
    unbinder.confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.refund_bottom_hide, "field 'llHideConfirm'");
    target.llHideConfirm = finder.castView(view, R.id.refund_bottom_hide, "field 'llHideConfirm'");
    view = finder.findRequiredView(source, R.id.refund_loading, "field 'viewLoading'");
    // viewLoading and viewNodata are declared as plain View, so no cast is needed.
    target.viewLoading = view;
    view = finder.findRequiredView(source, R.id.refund_nodata, "field 'viewNodata'");
    target.viewNodata = view;
    view = finder.findRequiredView(source, R.id.refund_scroll, "field 'viewSc'");
    target.viewSc = finder.castView(view, R.id.refund_scroll, "field 'viewSc'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Keeps the target until unbind and holds one view reference for each clickable view, so
   * listeners can be detached later.
   */
  protected static class InnerUnbinder<T extends RefundNewActivity> implements Unbinder {
    /**
     * Set to null after the first unbind; that null marks the bindings as cleared.
     */
    private T target;

    /**
     * Holds the back button view, whose listener is removed in unbind.
     */
    View headBackView;

    View headRegView;

    View modelView;

    View userMoneyNoteView;

    View storeMoneyNoteView;

    View refuseReasonView;

    View refuseRlView;

    /**
     * Holds the confirm button view; unbind removes its listener.
     */
    View confirmView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind call fails here, because the first call already cleared target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // The overridable unbind(T) does the clearing, so a subclass can extend it while this final
      // method keeps the once-only check.
      unbind(target);
      // Dropping the reference keeps the unbinder from holding the activity after unbinding.
      this.target = null;
    }

    /**
     * Each clickable view has its listener removed before its field is nulled. All twenty-four
     * fields set in bind are set back to null here.
     */
    protected void unbind(T target) {
      headBackView.setOnClickListener(null);
      target.rlBack = null;

      headRegView.setOnClickListener(null);
      target.tvReg = null;
      target.tvTitle = null;
      target.tvOrderBy = null;
      target.llLoc = null;
      target.tvLoc = null;
      target.llCust = null;
      target.tvCust = null;
      modelView.setOnClickListener(null);
      target.tvModel = null;
      target.tvUseMon = null;
      userMoneyNoteView.setOnClickListener(null);
      target.ivUseNote = null;
      target.tvStoreMon = null;
      storeMoneyNoteView.setOnClickListener(null);
      target.ivStoreNote = null;
      target.recyclerView = null;
      target.tvRefuse = null;
      refuseReasonView.setOnClickListener(null);
      target.llRefuse = null;
      refuseRlView.setOnClickListener(null);
      target.rlRefuse = null;
      target.ivRefuse = null;
      confirmView.setOnClickListener(null);
      target.tvConfirm = null;
      target.llHideConfirm = null;
      target.viewLoading = null;
      target.viewNodata = null;
      target.viewSc = null;
    }
  }
}
