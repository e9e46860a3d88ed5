/*
 * Binds the thirteen views of a table row holder: the order, card and action text views, two card
 * containers and three divider lines. bind fills every field from the source and returns an
 * InnerUnbinder for the target, and its unbind nulls the same thirteen fields. After that the
 * target reference is gone, so a second unbind throws IllegalStateException.
 */
package com.pribevia.work.merchant.override.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.merchant.R;

public class OrderManageAdapter$OrderManageHolder$$ViewBinder<T extends OrderManageAdapter.OrderManageHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // A missing id stops bind partway with an error naming the field, which leaves earlier fields
    // assigned and later ones null.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.tv_order = (AppCompatTextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_order, "field 'tv_order'"), R.id.tv_order, "field 'tv_order'");
    target.tv_order_name = (AppCompatTextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_order_name, "field 'tv_order_name'"), R.id.tv_order_name, "field 'tv_order_name'");
    // Plain View fields skip castView, since findRequiredView already yields a View; only the text
    // views need the checked cast.
    target.view_line_one = (View) finder.findRequiredView(source, R.id.view_line_one, "field 'view_line_one'");
    target.one_container = (View) finder.findRequiredView(source, R.id.one_container, "field 'one_container'");
    target.tv_one = (AppCompatTextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_one, "field 'tv_one'"), R.id.tv_one, "field 'tv_one'");
    target.tv_one_name = (AppCompatTextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_one_name, "field 'tv_one_name'"), R.id.tv_one_name, "field 'tv_one_name'");
    // Both containers are required here even though the holder may hide them later, because the
    // lookup runs on the inflated layout whatever each view's visibility is.
    target.two_container = (View) finder.findRequiredView(source, R.id.two_container, "field 'two_container'");
    target.tv_two = (AppCompatTextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_two, "field 'tv_two'"), R.id.tv_two, "field 'tv_two'");
    target.tv_two_name = (AppCompatTextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_two_name, "field 'tv_two_name'"), R.id.tv_two_name, "field 'tv_two_name'");
    target.view_line_two = (View) finder.findRequiredView(source, R.id.view_line_two, "field 'view_line_two'");
    // tv_delete and tv_edit are the row's click targets, so a missing id here shows up at bind
    // time rather than on the first click.
    target.tv_delete = (AppCompatTextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_delete, "field 'tv_delete'"), R.id.tv_delete, "field 'tv_delete'");
    target.tv_edit = (AppCompatTextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_edit, "field 'tv_edit'"), R.id.tv_edit, "field 'tv_edit'");
    target.view_line_three = (View) finder.findRequiredView(source, R.id.view_line_three, "field 'view_line_three'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends OrderManageAdapter.OrderManageHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clearing these fields releases the holder's view references, and any code reading them after
     * unbind sees null.
     */
    protected void unbind(T target) {
      target.tv_order = null;
      target.tv_order_name = null;
      target.view_line_one = null;
      target.one_container = null;
      target.tv_one = null;
      target.tv_one_name = null;
      target.two_container = null;
      target.tv_two = null;
      target.tv_two_name = null;
      target.view_line_two = null;
      target.tv_delete = null;
      target.tv_edit = null;
      target.view_line_three = null;
    }
  }
}
