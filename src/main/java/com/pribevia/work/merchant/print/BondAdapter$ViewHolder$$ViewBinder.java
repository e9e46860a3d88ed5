/*
 * Connects BondAdapter.ViewHolder's four view fields to the views with matching ids in the given
 * source, and returns an unbinder that later nulls them. The unbinder holds its target only until
 * the first unbind, so a second call throws instead of clearing again.
 */
package com.pribevia.work.merchant.print;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.merchant.R;

public class BondAdapter$ViewHolder$$ViewBinder<T extends BondAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder comes from a protected hook, so a subclass can return its own unbinder type.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup is required. The quoted text names the field in any failure, and castView gives
    // the field's declared view type.
    view = finder.findRequiredView(source, R.id.item_bond_name_tv, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.item_bond_name_tv, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.item_bond_icon_iv, "field 'ivIcon'");
    target.ivIcon = finder.castView(view, R.id.item_bond_icon_iv, "field 'ivIcon'");
    view = finder.findRequiredView(source, R.id.item_bond_conn_tv, "field 'tvConn'");
    target.tvConn = finder.castView(view, R.id.item_bond_conn_tv, "field 'tvConn'");
    view = finder.findRequiredView(source, R.id.item_bond_setting_iv, "field 'ivSetting'");
    target.ivSetting = finder.castView(view, R.id.item_bond_setting_iv, "field 'ivSetting'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends BondAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target means unbind has already run once on this object.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.tvName = null;
      target.ivIcon = null;
      target.tvConn = null;
      target.ivSetting = null;
    }
  }
}
