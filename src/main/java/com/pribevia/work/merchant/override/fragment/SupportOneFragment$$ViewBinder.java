/*
 * Binds the list, the tips container and the tips text of SupportOneFragment after the parent
 * binder runs. Only the tips container gets a debounced click listener, which forwards to
 * target.onClick, and that reloads the list. The inner unbinder remembers the container view so it
 * can remove that listener. It also clears all three target fields after the parent unbinds.
 */
package com.pribevia.work.merchant.override.fragment;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.base.RefreshFragment$$ViewBinder;

public class SupportOneFragment$$ViewBinder<T extends SupportOneFragment> extends RefreshFragment$$ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
        View view;
        // The list and the tips text are bound as fields only. They get no listeners, so the
        // unbinder does not need to keep their views.
        target.rv_container = finder.castView(finder.findRequiredView(source, R.id.rv_container, "field 'rv_container'"), R.id.rv_container, "field 'rv_container'");
        view = finder.findRequiredView(source, R.id.tips_container, "field 'tips_container' and method 'onClick'");
        target.tips_container = view;
        unbinder.tipsContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.tv_tips = finder.castView(finder.findRequiredView(source, R.id.tv_tips, "field 'tv_tips'"), R.id.tv_tips, "field 'tv_tips'");
        // The returned unbinder is the one that must be called to release the target's views.
        return unbinder;
    }

    @Override
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends SupportOneFragment> extends RefreshFragment$$ViewBinder.InnerUnbinder<T> {
        View tipsContainerView;

        protected InnerUnbinder(T target) {
            super(target);
        }

        @Override
        protected void unbind(T target) {
            // The parent unbinds first, then this class clears its own fields, in the reverse
            // order of bind.
            super.unbind(target);
            target.rv_container = null;
            tipsContainerView.setOnClickListener(null);
            target.tips_container = null;
            target.tv_tips = null;
        }
    }
}
