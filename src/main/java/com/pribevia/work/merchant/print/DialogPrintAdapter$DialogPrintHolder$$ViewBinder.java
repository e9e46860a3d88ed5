/*
 * Connects DialogPrintAdapter.DialogPrintHolder's icon, name and choice views to the views with
 * matching ids in the source. It returns an unbinder that sets those three fields back to null and
 * works only once, since it forgets its target after clearing.
 */
package com.pribevia.work.merchant.print;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.merchant.R;

public class DialogPrintAdapter$DialogPrintHolder$$ViewBinder<T extends DialogPrintAdapter.DialogPrintHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Lookups run in field order and each one is required, so a layout missing any of these ids
    // stops binding at that view.
    view = finder.findRequiredView(source, R.id.item_print_icon_iv, "field 'ivIcon'");
    target.ivIcon = finder.castView(view, R.id.item_print_icon_iv, "field 'ivIcon'");
    view = finder.findRequiredView(source, R.id.item_print_name_tv, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.item_print_name_tv, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.item_print_iv_chose, "field 'ivChose'");
    target.ivChose = finder.castView(view, R.id.item_print_iv_chose, "field 'ivChose'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends DialogPrintAdapter.DialogPrintHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the target makes a repeat unbind fail the null check above and throw
      // IllegalStateException.
      this.target = null;
    }

    /**
     * Nulls exactly the three fields set in bind, so the holder no longer refers to those views.
     */
    protected void unbind(T target) {
      target.ivIcon = null;
      target.tvName = null;
      target.ivChose = null;
    }
  }
}
