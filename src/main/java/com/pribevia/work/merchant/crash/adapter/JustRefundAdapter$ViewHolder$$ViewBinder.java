/*
 * Binds the eight views of a refund row into the fields of JustRefundAdapter.ViewHolder and
 * returns an unbinder that clears those same fields. bind looks up each view by resource id with
 * findRequiredView, which fails if the id is absent from the inflated row, then casts it to the
 * field's declared type. The quoted field name is passed along so a failed lookup or cast can
 * report which field it was. The unbinder holds the holder until unbind runs, and it can run only
 * once.
 */
package com.pribevia.work.merchant.crash.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.merchant.R;

public class JustRefundAdapter$ViewHolder$$ViewBinder<T extends JustRefundAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup and comes from an overridable factory, so a
    // subclass can return its own unbinder that also clears extra fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // castView infers its target type from the field, so a layout whose view under this id has a
    // different class fails here, not later in onBindViewHolder.
    target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.item_just_pro_ry, "field 'recyclerView'"), R.id.item_just_pro_ry, "field 'recyclerView'");
    target.tvUserMon = finder.castView(finder.findRequiredView(source, R.id.item_just_user_money_tv, "field 'tvUserMon'"), R.id.item_just_user_money_tv, "field 'tvUserMon'");
    target.ivUserNote = finder.castView(finder.findRequiredView(source, R.id.item_just_user_money_note_iv, "field 'ivUserNote'"), R.id.item_just_user_money_note_iv, "field 'ivUserNote'");
    target.tvStoreMon = finder.castView(finder.findRequiredView(source, R.id.item_just_store_money_tv, "field 'tvStoreMon'"), R.id.item_just_store_money_tv, "field 'tvStoreMon'");
    target.ivStoreNote = finder.castView(finder.findRequiredView(source, R.id.item_just_store_money_note_iv, "field 'ivStoreNote'"), R.id.item_just_store_money_note_iv, "field 'ivStoreNote'");
    target.tvRefundNum = finder.castView(finder.findRequiredView(source, R.id.item_just_num_tv, "field 'tvRefundNum'"), R.id.item_just_num_tv, "field 'tvRefundNum'");
    target.tvReason = finder.castView(finder.findRequiredView(source, R.id.item_just_refund_reason_tv, "field 'tvReason'"), R.id.item_just_refund_reason_tv, "field 'tvReason'");
    target.tvTime = finder.castView(finder.findRequiredView(source, R.id.item_just_order_time_tv, "field 'tvTime'"), R.id.item_just_order_time_tv, "field 'tvTime'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends JustRefundAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call lands here because the first call nulled target, so double unbinding
      // is reported as an error instead of passing silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must clear exactly the fields that bind sets; adding a field to bind without a matching null
     * here leaves that view referenced after unbinding.
     */
    protected void unbind(T target) {
      target.recyclerView = null;
      target.tvUserMon = null;
      target.ivUserNote = null;
      target.tvStoreMon = null;
      target.ivStoreNote = null;
      target.tvRefundNum = null;
      target.tvReason = null;
      target.tvTime = null;
    }
  }
}
