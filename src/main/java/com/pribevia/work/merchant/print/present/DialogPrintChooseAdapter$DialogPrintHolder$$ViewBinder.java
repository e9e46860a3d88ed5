/*
 * Binds and releases the three views of a DialogPrintChooseAdapter row holder with ButterKnife.
 * bind looks up each view by its layout id in the source and casts it into the holder's ivIcon,
 * tvName and ivChose fields. It then returns an InnerUnbinder holding the target, and calling
 * unbind on that object later sets the same three fields back to null.
 */
package com.pribevia.work.merchant.print.present;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.merchant.R;

public class DialogPrintChooseAdapter$DialogPrintHolder$$ViewBinder<T extends com.pribevia.work.merchant.print.present.DialogPrintChooseAdapter.DialogPrintHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from the inflated layout; the quoted field name
    // only labels that error.
    view = finder.findRequiredView(source, R.id.item_print_icon_iv, "field 'ivIcon'");
    target.ivIcon = finder.castView(view, R.id.item_print_icon_iv, "field 'ivIcon'");
    view = finder.findRequiredView(source, R.id.item_print_name_tv, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.item_print_name_tv, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.item_print_iv_chose, "field 'ivChose'");
    target.ivChose = finder.castView(view, R.id.item_print_iv_chose, "field 'ivChose'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.pribevia.work.merchant.print.present.DialogPrintChooseAdapter.DialogPrintHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind call throws here, because the first call cleared target below.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.ivIcon = null;
      target.tvName = null;
      target.ivChose = null;
    }
  }
}
