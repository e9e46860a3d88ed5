/*
 * Binds each view field of BillHotAdapter.BillHotHolder to the view with the matching id under the
 * given source. It then returns an Unbinder that later nulls the same twelve fields. bind must run
 * before the holder's fields are used, and the returned unbinder clears them once and rejects any
 * second call.
 */
package com.pribevia.work.merchant.override.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.merchant.R;

public class BillHotAdapter$BillHotHolder$$ViewBinder<T extends BillHotAdapter.BillHotHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder only keeps the target and is returned after every lookup below has succeeded.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails with the quoted field description when the id is absent from source.
    // view_status and state_container are typed as plain View, so they skip castView. Every other
    // field is cast to its declared widget type.
    target.view_status = finder.findRequiredView(source, R.id.view_status, "field 'view_status'");
    target.tv_status = finder.castView(finder.<View>findRequiredView(source, R.id.tv_status, "field 'tv_status'"), R.id.tv_status, "field 'tv_status'");
    target.iv_image = finder.castView(finder.<View>findRequiredView(source, R.id.iv_image, "field 'iv_image'"), R.id.iv_image, "field 'iv_image'");
    target.iv_more = finder.castView(finder.<View>findRequiredView(source, R.id.iv_more, "field 'iv_more'"), R.id.iv_more, "field 'iv_more'");
    target.tv_name = finder.castView(finder.<View>findRequiredView(source, R.id.tv_name, "field 'tv_name'"), R.id.tv_name, "field 'tv_name'");
    target.tv_effect = finder.castView(finder.<View>findRequiredView(source, R.id.tv_effect, "field 'tv_effect'"), R.id.tv_effect, "field 'tv_effect'");
    target.tv_price = finder.castView(finder.<View>findRequiredView(source, R.id.tv_price, "field 'tv_price'"), R.id.tv_price, "field 'tv_price'");
    target.tv_number = finder.castView(finder.<View>findRequiredView(source, R.id.tv_number, "field 'tv_number'"), R.id.tv_number, "field 'tv_number'");
    target.tv_select = finder.castView(finder.<View>findRequiredView(source, R.id.tv_select, "field 'tv_select'"), R.id.tv_select, "field 'tv_select'");
    target.rl_bg = finder.castView(finder.<View>findRequiredView(source, R.id.rl_bg, "field 'rl_bg'"), R.id.rl_bg, "field 'rl_bg'");
    target.state_container = finder.findRequiredView(source, R.id.state_container, "field 'state_container'");
    target.iv_state = finder.castView(finder.<View>findRequiredView(source, R.id.iv_state, "field 'iv_state'"), R.id.iv_state, "field 'iv_state'");
    return unbinder;
  }

  /**
   * This is protected so a subclass can return its own InnerUnbinder, whose overridden unbind(T)
   * clears further fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends BillHotAdapter.BillHotHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the bound flag: after the first unbind it is null, so a repeated call
      // throws instead of clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * This must null exactly the fields that bind assigns, so a view added to bind needs a
     * matching line here.
     */
    protected void unbind(T target) {
      target.view_status = null;
      target.tv_status = null;
      target.iv_image = null;
      target.iv_more = null;
      target.tv_name = null;
      target.tv_effect = null;
      target.tv_price = null;
      target.tv_number = null;
      target.tv_select = null;
      target.rl_bg = null;
      target.state_container = null;
      target.iv_state = null;
    }
  }
}
