/*
 * Binds the four views of FalseFragment from a root by resource id and returns an unbinder that
 * sets those fields to null again. bind looks up each required view through the Finder, casts the
 * refresh layout and the list to their types, and assigns them to the fragment's package-private
 * fields. createUnbinder is a hook that a subclass may override. The unbinder holds the fragment
 * until unbind is called once, and a second call throws.
 */
package com.pribevia.work.merchant.order;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pribevia.work.merchant.R;

public class FalseFragment$$ViewBinder<T extends FalseFragment>
  implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder paramFinder, T paramT, Object paramObject) {
    InnerUnbinder<T> localInnerUnbinder = createUnbinder(paramT);
    ((FalseFragment)paramT).refreshLayout = ((SmartRefreshLayout)paramFinder.castView((View)paramFinder.findRequiredView(paramObject, R.id.refreshLayout, "field 'refreshLayout'"), R.id.refreshLayout, "field 'refreshLayout'"));
    ((FalseFragment)paramT).recyclerView = ((RecyclerView)paramFinder.castView((View)paramFinder.findRequiredView(paramObject, R.id.fragment_topay_recycle, "field 'recyclerView'"), R.id.fragment_topay_recycle, "field 'recyclerView'"));
    ((FalseFragment)paramT).viewLoading = ((View)paramFinder.findRequiredView(paramObject, R.id.order_loading, "field 'viewLoading'"));
    ((FalseFragment)paramT).viewNoData = ((View)paramFinder.findRequiredView(paramObject, R.id.order_nodata, "field 'viewNoData'"));
    return localInnerUnbinder;
  }
  
  protected InnerUnbinder<T> createUnbinder(T paramT) {
    return new InnerUnbinder<>(paramT);
  }
  
  protected static class InnerUnbinder<T extends FalseFragment>
    implements Unbinder
  {
    private T target;
    
    protected InnerUnbinder(T paramT)
    {
      this.target = paramT;
    }
    
    @Override
    public final void unbind()
    {
      // Copying target to a local and nulling the field after clearing makes unbind one-shot: a
      // second call finds null and throws IllegalStateException.
      T localFalseFragment = this.target;
      if (localFalseFragment == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      unbind(localFalseFragment);
      this.target = null;
    }
    
    /**
     * Protected so that a subclass of this unbinder can override it to clear further fields, while
     * the final unbind above keeps the one-shot check.
     */
    protected void unbind(T paramT)
    {
      paramT.refreshLayout = null;
      paramT.recyclerView = null;
      paramT.viewLoading = null;
      paramT.viewNoData = null;
    }
  }
}
