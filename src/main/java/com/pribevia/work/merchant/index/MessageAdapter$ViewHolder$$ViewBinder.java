/*
 * Binds the month label and the nested list of one MessageAdapter row to its holder's fields. The
 * returned unbinder nulls both fields and throws if it is called a second time.
 */
package com.pribevia.work.merchant.index;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.merchant.R;

public class MessageAdapter$ViewHolder$$ViewBinder<T extends MessageAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    Unbinder unbinder = createUnbinder(target);
    View view;
    // Both views are required, so a row layout missing either id fails the bind.
    view = finder.findRequiredView(source, R.id.item_message_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.item_message_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.item_message_ry, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.item_message_ry, "field 'recyclerView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends MessageAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tvTime = null;
      target.recyclerView = null;
    }
  }
}
