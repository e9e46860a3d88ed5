/*
 * Finds each view that a BillHotAddHolder needs inside a source view, assigns it to the matching
 * field, and returns an unbinder that later sets those fields back to null. bind looks up every id
 * with Finder.findRequiredView, which throws when the view is missing. It passes typed fields
 * through castView, while plain View fields take the found view directly. The InnerUnbinder keeps
 * the target only until its first unbind. createUnbinder is the single point where the unbinder
 * instance is made, so a subclass can supply its own InnerUnbinder.
 */
package com.pribevia.work.merchant.override.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.merchant.R;

import org.angmarch.views.NiceSpinner;

public class BillHotAddAdapter$BillHotAddHolder$$ViewBinder<T extends BillHotAddAdapter.BillHotAddHolder> implements ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup but is returned only after all seventeen fields
    // are assigned; if any required view is missing, bind throws and no unbinder reaches the
    // caller.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each description string, such as "field 'tv_product'", is used only to build the error
    // message when the id is absent or the view has the wrong type.
    view = finder.findRequiredView(source, R.id.tv_product, "field 'tv_product'");
    target.tv_product = finder.castView(view, R.id.tv_product, "field 'tv_product'");
    view = finder.findRequiredView(source, R.id.et_product_name, "field 'et_product_name'");
    target.et_product_name = finder.castView(view, R.id.et_product_name, "field 'et_product_name'");
    // view_line_one is declared as a plain View, so no castView call is needed; right_container
    // and the other view_line fields follow the same pattern.
    view = finder.findRequiredView(source, R.id.view_line_one, "field 'view_line_one'");
    target.view_line_one = view;
    view = finder.findRequiredView(source, R.id.tv_number, "field 'tv_number'");
    target.tv_number = finder.castView(view, R.id.tv_number, "field 'tv_number'");
    view = finder.findRequiredView(source, R.id.et_number_name, "field 'et_number_name'");
    target.et_number_name = finder.castView(view, R.id.et_number_name, "field 'et_number_name'");
    view = finder.findRequiredView(source, R.id.right_container, "field 'right_container'");
    target.right_container = view;
    view = finder.findRequiredView(source, R.id.spinner, "field 'spinner'");
    target.spinner = finder.castView(view, R.id.spinner, "field 'spinner'");
    view = finder.findRequiredView(source, R.id.tv_showing, "field 'tv_showing'");
    target.tv_showing = finder.castView(view, R.id.tv_showing, "field 'tv_showing'");
    view = finder.findRequiredView(source, R.id.view_line_two, "field 'view_line_two'");
    target.view_line_two = view;
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tv_price'");
    target.tv_price = finder.castView(view, R.id.tv_price, "field 'tv_price'");
    view = finder.findRequiredView(source, R.id.et_price_name, "field 'et_price_name'");
    target.et_price_name = finder.castView(view, R.id.et_price_name, "field 'et_price_name'");
    view = finder.findRequiredView(source, R.id.view_line_three, "field 'view_line_three'");
    target.view_line_three = view;
    view = finder.findRequiredView(source, R.id.tv_mark, "field 'tv_mark'");
    target.tv_mark = finder.castView(view, R.id.tv_mark, "field 'tv_mark'");
    view = finder.findRequiredView(source, R.id.et_mark_name, "field 'et_mark_name'");
    target.et_mark_name = finder.castView(view, R.id.et_mark_name, "field 'et_mark_name'");
    view = finder.findRequiredView(source, R.id.view_line_four, "field 'view_line_four'");
    target.view_line_four = view;
    view = finder.findRequiredView(source, R.id.tv_delete, "field 'tv_delete'");
    target.tv_delete = finder.castView(view, R.id.tv_delete, "field 'tv_delete'");
    view = finder.findRequiredView(source, R.id.view_line_five, "field 'view_line_five'");
    target.view_line_five = view;
    return unbinder;
  }

  /**
   * Returns a fresh InnerUnbinder bound to this target; bind calls it exactly once per bind.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends BillHotAddAdapter.BillHotAddHolder>
      implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled after the first unbind, so a second call reaches this check and
      // throws instead of clearing the fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the same seventeen fields that bind assigned, in the same order, so the holder keeps
     * no references to the item's views.
     */
    protected void unbind(T target) {
      target.tv_product = null;
      target.et_product_name = null;
      target.view_line_one = null;
      target.tv_number = null;
      target.et_number_name = null;
      target.right_container = null;
      target.spinner = null;
      target.tv_showing = null;
      target.view_line_two = null;
      target.tv_price = null;
      target.et_price_name = null;
      target.view_line_three = null;
      target.tv_mark = null;
      target.et_mark_name = null;
      target.view_line_four = null;
      target.tv_delete = null;
      target.view_line_five = null;
    }
  }
}
