/*
 * Binds the views of RefundNewActivity2's layout onto the activity's fields and routes clicks on
 * four of them to the activity's single onClick(View). bind looks up every view by id and assigns
 * it, then keeps the four clickable views on an InnerUnbinder so their listeners can be detached
 * later. The returned unbinder clears the fields and listeners once; a second unbind call throws.
 */
package com.pribevia.work.merchant.refund;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.merchant.R;

public class RefundNewActivity2$$ViewBinder<T extends RefundNewActivity2> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so the clickable views can be stored on it as they
    // are found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails with the given description if the layout lacks the id, and castView
    // casts the view to the field's declared type, here MultipleTitleBar.
    target.titleBar = finder.castView(finder.findRequiredView(source, R.id.refund_head, "field 'titleBar'"), R.id.refund_head, "field 'titleBar'");
    target.loadingView = finder.findRequiredView(source, R.id.refund_loading, "field 'loadingView'");
    target.root_container = finder.findRequiredView(source, R.id.root_container, "field 'root_container'");
    target.noDataView = finder.findRequiredView(source, R.id.refund_nodata, "field 'noDataView'");
    target.refund_scroll = finder.castView(finder.findRequiredView(source, R.id.refund_scroll, "field 'refund_scroll'"), R.id.refund_scroll, "field 'refund_scroll'");
    target.refund_order_number = finder.castView(finder.findRequiredView(source, R.id.refund_order_number, "field 'refund_order_number'"), R.id.refund_order_number, "field 'refund_order_number'");
    target.tv_refund_all = finder.castView(finder.findRequiredView(source, R.id.tv_refund_all, "field 'tv_refund_all'"), R.id.tv_refund_all, "field 'tv_refund_all'");
    target.rv_refund = finder.castView(finder.findRequiredView(source, R.id.rv_refund, "field 'rv_refund'"), R.id.rv_refund, "field 'rv_refund'");
    target.tv_refund_user_money = finder.castView(finder.findRequiredView(source, R.id.tv_refund_user_money, "field 'tv_refund_user_money'"), R.id.tv_refund_user_money, "field 'tv_refund_user_money'");
    target.tv_refund_store_money = finder.castView(finder.findRequiredView(source, R.id.tv_refund_store_money, "field 'tv_refund_store_money'"), R.id.tv_refund_store_money, "field 'tv_refund_store_money'");
    target.refund_refuse_tv = finder.castView(finder.findRequiredView(source, R.id.refund_refuse_tv, "field 'refund_refuse_tv'"), R.id.refund_refuse_tv, "field 'refund_refuse_tv'");
    // All four click targets share the activity's onClick, which tells them apart by view id, so
    // every id wired here needs a case there to do anything.
    unbinder.confirmView = finder.findRequiredView(source, R.id.refund_confirm, "method 'onClick'");
    // DebouncingOnClickListener ignores further clicks until the current one has been dispatched,
    // which keeps a double tap from firing onClick twice, for example sending the refund request
    // twice.
    unbinder.confirmView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view
        );
      }
    });
    unbinder.refuseRlView = finder.findRequiredView(source, R.id.refund_refuse_rl, "method 'onClick'");
    unbinder.refuseRlView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view
        );
      }
    });
    unbinder.userMoneyNoteView = finder.findRequiredView(source, R.id.item_refund_user_money_note_iv, "method 'onClick'");
    unbinder.userMoneyNoteView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view
        );
      }
    });
    unbinder.storeMoneyNoteView = finder.findRequiredView(source, R.id.item_refund_store_money_note_iv, "method 'onClick'");
    unbinder.storeMoneyNoteView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view
        );
      }
    });
    return unbinder;
  }

  /**
   * Subclasses can override this to return their own InnerUnbinder subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Keeps the target and the four listener views, because those views are not stored on the
   * activity and could not be reached otherwise when unbinding.
   */
  protected static class InnerUnbinder<T extends RefundNewActivity2> implements Unbinder {
    private T target;

    View confirmView;

    View refuseRlView;

    View userMoneyNoteView;

    View storeMoneyNoteView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // target is nulled after the first unbind, so a second call reaches this throw instead of
      // clearing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Nulls every field that bind assigned and removes the four click listeners, so the activity's
     * views and the listeners that reference the activity are let go.
     */
    protected void unbind(T target) {
      target.titleBar = null;
      target.loadingView = null;
      target.root_container = null;
      target.noDataView = null;
      target.refund_scroll = null;
      target.refund_order_number = null;
      target.tv_refund_all = null;
      target.rv_refund = null;
      target.tv_refund_user_money = null;
      target.tv_refund_store_money = null;
      target.refund_refuse_tv = null;
      confirmView.setOnClickListener(null);
      refuseRlView.setOnClickListener(null);
      userMoneyNoteView.setOnClickListener(null);
      storeMoneyNoteView.setOnClickListener(null);
    }
  }
}
