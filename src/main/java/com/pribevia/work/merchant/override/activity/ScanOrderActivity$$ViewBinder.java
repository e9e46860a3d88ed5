/*
 * Binds the views of the order screen's layout to the fields of ScanOrderActivity through
 * ButterKnife's Finder, and routes clicks on the confirm button to onViewClicked. bind looks up
 * each view by id, casts it to its field's type and assigns it on the target. It then returns an
 * InnerUnbinder that holds the target and the confirm button view. Calling unbind on that object
 * nulls every bound field and detaches the click listener. A second call throws, because the
 * target reference has already been cleared.
 */
package com.pribevia.work.merchant.override.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.widget.MultipleTitleBar;

public class ScanOrderActivity$$ViewBinder<T extends ScanOrderActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that the confirm button view can be recorded on
    // it while binding proceeds.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails if the id is not found under source, and the quoted description names
    // the field in that error; root_container is kept as a plain View, so it needs no cast.
    view = finder.findRequiredView(source, R.id.root_container, "field 'root_container'");
    target.root_container = view;
    view = finder.findRequiredView(source, R.id.mtb_title, "field 'mtb_title'");
    // castView checks that the found view matches the field's declared type, reporting the same
    // field description if it does not.
    target.mtb_title = finder.<MultipleTitleBar>castView(view, R.id.mtb_title, "field 'mtb_title'");
    view = finder.findRequiredView(source, R.id.tv_order_id, "field 'tvOrderId'");
    target.tvOrderId = finder.<TextView>castView(view, R.id.tv_order_id, "field 'tvOrderId'");
    view = finder.findRequiredView(source, R.id.tv_order_state, "field 'tvOrderState'");
    target.tvOrderState = finder.<TextView>castView(view, R.id.tv_order_state, "field 'tvOrderState'");
    view = finder.findRequiredView(source, R.id.iv_pic, "field 'ivPic'");
    target.ivPic = finder.<ImageView>castView(view, R.id.iv_pic, "field 'ivPic'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.<TextView>castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.<TextView>castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.<TextView>castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tv_price_before, "field 'tvPriceBefore'");
    target.tvPriceBefore = finder.<TextView>castView(view, R.id.tv_price_before, "field 'tvPriceBefore'");
    view = finder.findRequiredView(source, R.id.tv_count, "field 'tvCount'");
    target.tvCount = finder.<TextView>castView(view, R.id.tv_count, "field 'tvCount'");
    view = finder.findRequiredView(source, R.id.tv_tip, "field 'tvTip'");
    target.tvTip = finder.<TextView>castView(view, R.id.tv_tip, "field 'tvTip'");
    // One lookup serves both the field and the click handler, so its description names both.
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = finder.<Button>castView(view, R.id.btn_confirm, "field 'btnConfirm'");
    // The view is stored on the unbinder so that unbind can still detach the listener after
    // target.btnConfirm has been nulled.
    unbinder.btnConfirmView = view;
    // ButterKnife's DebouncingOnClickListener suppresses rapid repeat taps, so one burst of taps
    // starts only one confirm request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target until unbind runs, so the bindings can be released exactly once.
   */
  protected static class InnerUnbinder<T extends ScanOrderActivity> implements Unbinder {
    private T target;

    View btnConfirmView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind has already run; repeating it is reported as an error rather
      // than ignored.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing the target is what makes the guard above reject a later call.
      target = null;
    }

    protected void unbind(T target) {
      target.root_container = null;
      target.mtb_title = null;
      target.tvOrderId = null;
      target.tvOrderState = null;
      target.ivPic = null;
      target.tvName = null;
      target.tvTime = null;
      target.tvPrice = null;
      target.tvPriceBefore = null;
      target.tvCount = null;
      target.tvTip = null;
      // The listener is removed through the stored view, not the target field, since that field is
      // cleared on the next line.
      btnConfirmView.setOnClickListener(null);
      target.btnConfirm = null;
    }
  }
}
