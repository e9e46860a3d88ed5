/*
 * Binds the eight view fields of OrderDeliveryActivity to the views with matching ids in the given
 * source, and clears them again. bind looks up each id as required, casts it to the field's type
 * and assigns it. It then returns an InnerUnbinder that holds the activity; calling unbind on that
 * object nulls all eight fields and lets go of the activity.
 */
package com.pribevia.work.merchant.override.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.widget.MultipleTitleBar;

public class OrderDeliveryActivity$$ViewBinder<T extends OrderDeliveryActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder comes from createUnbinder, so a subclass that overrides that method supplies
    // the object returned at the end of bind.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from the source, naming the quoted field in its
    // message. root_container needs no cast because its field is a plain View.
    view = finder.findRequiredView(source, R.id.root_container, "field 'root_container'");
    target.root_container = view;
    view = finder.findRequiredView(source, R.id.mtb_title, "field 'mtb_title'");
    target.mtb_title = finder.castView(view, R.id.mtb_title, "field 'mtb_title'");
    view = finder.findRequiredView(source, R.id.tv_tips, "field 'tv_tips'");
    target.tv_tips = finder.castView(view, R.id.tv_tips, "field 'tv_tips'");
    view = finder.findRequiredView(source, R.id.tv_one, "field 'tv_one'");
    target.tv_one = finder.castView(view, R.id.tv_one, "field 'tv_one'");
    view = finder.findRequiredView(source, R.id.tv_two, "field 'tv_two'");
    target.tv_two = finder.castView(view, R.id.tv_two, "field 'tv_two'");
    view = finder.findRequiredView(source, R.id.srl_container, "field 'srl_container'");
    target.srl_container = finder.castView(view, R.id.srl_container, "field 'srl_container'");
    view = finder.findRequiredView(source, R.id.rv_container, "field 'rv_container'");
    target.rv_container = finder.castView(view, R.id.rv_container, "field 'rv_container'");
    view = finder.findRequiredView(source, R.id.ll_publish_container, "field 'll_publish_container'");
    target.ll_publish_container = finder.castView(view, R.id.ll_publish_container, "field 'll_publish_container'");
    return unbinder;
  }

  /**
   * This is a hook that subclasses can override to return an unbinder which clears further fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends OrderDeliveryActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws because the first call nulled target. Nulling it also stops
      // this object from keeping the activity reachable.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must null exactly the fields that bind assigns, so the two lists have to change together.
     */
    protected void unbind(T target) {
      target.root_container = null;
      target.mtb_title = null;
      target.tv_tips = null;
      target.tv_one = null;
      target.tv_two = null;
      target.srl_container = null;
      target.rv_container = null;
      target.ll_publish_container = null;
    }
  }
}
