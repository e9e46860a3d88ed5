/*
 * Wires the seven views of OrderDeliveryAdapter.OrderDeliveryHolder into its fields. bind looks up
 * each required id, casts the typed ones (text views, the switch and the nested RecyclerView) and
 * returns an unbinder holding the holder. unbind clears the same seven fields and may be called
 * only once.
 */
package com.pribevia.work.merchant.override.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.suke.widget.SwitchButton;
import com.pribevia.work.merchant.R;

public class OrderDeliveryAdapter$OrderDeliveryHolder$$ViewBinder<T extends OrderDeliveryAdapter.OrderDeliveryHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.<AppCompatTextView>castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tv_status'");
    target.tv_status = finder.<AppCompatTextView>castView(view, R.id.tv_status, "field 'tv_status'");
    view = finder.findRequiredView(source, R.id.tv_describe, "field 'tv_describe'");
    target.tv_describe = finder.<AppCompatTextView>castView(view, R.id.tv_describe, "field 'tv_describe'");
    // The view at this id must be a SwitchButton, or castView reports a type mismatch for
    // sb_switch.
    view = finder.findRequiredView(source, R.id.sb_switch, "field 'sb_switch'");
    target.sb_switch = finder.<SwitchButton>castView(view, R.id.sb_switch, "field 'sb_switch'");
    view = finder.findRequiredView(source, R.id.view_one, "field 'view_one'");
    target.view_one = view;
    // OrderDeliveryHolder's constructor uses rv_container and sb_switch right after super(), so
    // both must already be bound by then.
    view = finder.findRequiredView(source, R.id.rv_container, "field 'rv_container'");
    target.rv_container = finder.<RecyclerView>castView(view, R.id.rv_container, "field 'rv_container'");
    view = finder.findRequiredView(source, R.id.view_two, "field 'view_two'");
    target.view_two = view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends OrderDeliveryAdapter.OrderDeliveryHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The null check makes unbinding single-use; the guarded call clears the fields and then
      // drops the holder reference.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Keep this list in step with bind, or views stay referenced after unbinding.
     */
    protected void unbind(T target) {
      target.tv_name = null;
      target.tv_status = null;
      target.tv_describe = null;
      target.sb_switch = null;
      target.view_one = null;
      target.rv_container = null;
      target.view_two = null;
    }
  }
}
