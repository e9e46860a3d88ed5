/*
 * Binds the views of the bill detail screen to fields of a MessageActivity and sends clicks on the
 * back control to its onClick. bind looks up each required view by id in source, casts it to the
 * field's type and stores it in the target. A view that cannot be found fails the whole bind, and
 * the description string names the field in the error. The returned InnerUnbinder undoes the
 * binding and may be used once only.
 */
package com.pribevia.work.merchant.index;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.merchant.R;

public class MessageActivity$$ViewBinder<T extends MessageActivity> implements ViewBinder<T> {
  /**
   * The unbinder is created before any lookup so the back view can be recorded on it as soon as it
   * is found.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.head_back_rl, "field 'rlBack' and method 'onClick'");
    target.rlBack = finder.castView(view, R.id.head_back_rl, "field 'rlBack'");
    // Kept on the unbinder, not read back from target.rlBack, so unbind can still reach the view
    // to clear its listener.
    unbinder.headBackView = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession, so a double
    // tap on back calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The anonymous listener holds the target, which keeps the activity reachable until unbind
        // clears the listener.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.head_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.head_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.message_icon, "field 'ivIcon'");
    target.ivIcon = finder.castView(view, R.id.message_icon, "field 'ivIcon'");
    view = finder.findRequiredView(source, R.id.message_store, "field 'tvStore'");
    target.tvStore = finder.castView(view, R.id.message_store, "field 'tvStore'");
    view = finder.findRequiredView(source, R.id.message_money_icon, "field 'tvMoneyIcon'");
    target.tvMoneyIcon = finder.castView(view, R.id.message_money_icon, "field 'tvMoneyIcon'");
    view = finder.findRequiredView(source, R.id.message_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.message_money, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.message_order, "field 'tvOrder'");
    target.tvOrder = finder.castView(view, R.id.message_order, "field 'tvOrder'");
    view = finder.findRequiredView(source, R.id.message_order_type, "field 'tvOrderType'");
    target.tvOrderType = finder.castView(view, R.id.message_order_type, "field 'tvOrderType'");
    view = finder.findRequiredView(source, R.id.message_pay_state, "field 'tvPayState'");
    target.tvPayState = finder.castView(view, R.id.message_pay_state, "field 'tvPayState'");
    view = finder.findRequiredView(source, R.id.message_pay_time, "field 'tvPayTime'");
    target.tvPayTime = finder.castView(view, R.id.message_pay_time, "field 'tvPayTime'");
    view = finder.findRequiredView(source, R.id.message_pay_model, "field 'tvPayModel'");
    target.tvPayModel = finder.castView(view, R.id.message_pay_model, "field 'tvPayModel'");
    view = finder.findRequiredView(source, R.id.message_pay_order, "field 'tvPayOrder'");
    target.tvPayOrder = finder.castView(view, R.id.message_pay_order, "field 'tvPayOrder'");
    view = finder.findRequiredView(source, R.id.message_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.message_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.message_user_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.message_user_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.message_location, "field 'tvLoc'");
    target.tvLoc = finder.castView(view, R.id.message_location, "field 'tvLoc'");
    view = finder.findRequiredView(source, R.id.message_people, "field 'tvPeople'");
    target.tvPeople = finder.castView(view, R.id.message_people, "field 'tvPeople'");
    view = finder.findRequiredView(source, R.id.message_phone_ll, "field 'llPhone'");
    target.llPhone = finder.castView(view, R.id.message_phone_ll, "field 'llPhone'");
    view = finder.findRequiredView(source, R.id.message_user_name_ll, "field 'llName'");
    target.llName = finder.castView(view, R.id.message_user_name_ll, "field 'llName'");
    view = finder.findRequiredView(source, R.id.message_location_ll, "field 'llLoc'");
    target.llLoc = finder.castView(view, R.id.message_location_ll, "field 'llLoc'");
    view = finder.findRequiredView(source, R.id.message_people_ll, "field 'llPeople'");
    target.llPeople = finder.castView(view, R.id.message_people_ll, "field 'llPeople'");
    view = finder.findRequiredView(source, R.id.rl_source, "field 'rlSource'");
    target.rlSource = finder.castView(view, R.id.rl_source, "field 'rlSource'");
    return unbinder;
  }

  /**
   * This is a protected factory, so a subclass binder can supply an unbinder that clears extra
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target until unbind. After that the reference is dropped and the binder no longer
   * keeps the activity alive.
   */
  protected static class InnerUnbinder<T extends MessageActivity> implements Unbinder {
    private T target;

    /**
     * Only the back view gets a listener in bind, so it is the only view this unbinder has to
     * remember.
     */
    View headBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks bindings that were already cleared, so a second unbind throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // The listener is cleared first because it captures the target; leaving it would keep the
      // activity reachable through the view.
      headBackView.setOnClickListener(null);
      target.rlBack = null;
      target.tvTitle = null;
      target.ivIcon = null;
      target.tvStore = null;
      target.tvMoneyIcon = null;
      target.tvMoney = null;
      target.tvOrder = null;
      target.tvOrderType = null;
      target.tvPayState = null;
      target.tvPayTime = null;
      target.tvPayModel = null;
      target.tvPayOrder = null;
      target.tvPhone = null;
      target.tvName = null;
      target.tvLoc = null;
      target.tvPeople = null;
      target.llPhone = null;
      target.llName = null;
      target.llLoc = null;
      target.llPeople = null;
      target.rlSource = null;
    }
  }
}
