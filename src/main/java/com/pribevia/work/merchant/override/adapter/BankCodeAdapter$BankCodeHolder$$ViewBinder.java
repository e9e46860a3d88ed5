/*
 * Fills the three view fields of a BankCodeHolder from a row's views by id, and returns an
 * Unbinder that sets the same three fields back to null when it is called once.
 */
package com.pribevia.work.merchant.override.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.merchant.R;

public class BankCodeAdapter$BankCodeHolder$$ViewBinder<T extends BankCodeAdapter.BankCodeHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder only holds the target, so it can be created before the lookups and returned
    // after they finish.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView throws with an error naming the field if the row has no such id, and
    // castView converts the found View to the field's declared type.
    target.tv_name = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'"), R.id.tv_name, "field 'tv_name'");
    target.tv_status = finder.castView(finder.findRequiredView(source, R.id.tv_status, "field 'tv_status'"), R.id.tv_status, "field 'tv_status'");
    target.iv_status = finder.castView(finder.findRequiredView(source, R.id.iv_status, "field 'iv_status'"), R.id.iv_status, "field 'iv_status'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends BankCodeAdapter.BankCodeHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second call throws because the first call drops the target reference.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * This is the overridable hook; the final unbind() wraps it with the null check and the reset.
     */
    protected void unbind(T target) {
      target.tv_name = null;
      target.tv_status = null;
      target.iv_status = null;
    }
  }
}
