/*
 * Binds four views of ExtendSonItemFragment by id: the refresh layout, the list, the loading view
 * and the tips view. Each view is cast to its field's type and stored on the fragment. The
 * returned unbinder sets the same four fields back to null, so the fragment can use them only
 * between bind and unbind.
 */
package com.pribevia.work.merchant.override.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pribevia.work.merchant.R;

public class ExtendSonItemFragment$$ViewBinder<T extends ExtendSonItemFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // findRequiredView throws when the bound view tree lacks an id, so binding stops at the
        // first missing view. The unbinder is built through createUnbinder so a subclass can
        // supply its own.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        target.srl_container = (SmartRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.srl_container, "field 'srl_container'"), R.id.srl_container, "field 'srl_container'");
        target.rv_container = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_container, "field 'rv_container'"), R.id.rv_container, "field 'rv_container'");
        target.loading_third = (View) finder.findRequiredView(source, R.id.loading_third, "field 'loading_third'");
        target.tips = (View) finder.findRequiredView(source, R.id.tips, "field 'tips'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends ExtendSonItemFragment> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // target is cleared after the first call, so each unbinder releases its fields once
            // and a second call throws.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.srl_container = null;
            target.rv_container = null;
            target.loading_third = null;
            target.tips = null;
        }
    }
}
