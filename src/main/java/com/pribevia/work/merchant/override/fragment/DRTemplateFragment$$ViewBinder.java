/*
 * Binds the fragment's grid list, its empty-state container and its tips text, in addition to the
 * views the refresh base binder already binds. A debounced click on the empty-state container is
 * forwarded to the fragment's onClick, which reloads from page 1. The unbinder keeps its own
 * reference to that container so it can detach the listener when unbinding, then clears every
 * field it set.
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

/**
 * Binds the views and click listener of a {@link DRTemplateFragment}.
 *
 * @param <T> the bound fragment type
 */
public class DRTemplateFragment$$ViewBinder<T extends DRTemplateFragment> extends RefreshFragment$$ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The cast only works if the base bind returns the unbinder built by createUnbinder below;
        // any other Unbinder type would throw ClassCastException here.
        InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

        View rv_container = finder.findRequiredView(source, R.id.rv_container, "field 'rv_container'");
        target.rv_container = finder.castView(rv_container, R.id.rv_container, "field 'rv_container'");

        View tips_container = finder.findRequiredView(source, R.id.tips_container, "field 'tips_container' and method 'onClick'");
        target.tips_container = tips_container;
        // Kept on the unbinder because unbind nulls target.tips_container, and the view is still
        // needed afterwards to remove its listener.
        unbinder.tipsContainer = tips_container;
        // The Butterknife debouncing listener ignores clicks that arrive right after an earlier
        // one, so a quick double tap starts one reload instead of two.
        tips_container.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        View tv_tips = finder.findRequiredView(source, R.id.tv_tips, "field 'tv_tips'");
        target.tv_tips = finder.castView(tv_tips, R.id.tv_tips, "field 'tv_tips'");

        return unbinder;
    }

    @Override
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    /**
     * Unbinder that also releases the views and listener bound for {@link DRTemplateFragment}.
     *
     * @param <T> the bound fragment type
     */
    protected static class InnerUnbinder<T extends DRTemplateFragment> extends RefreshFragment$$ViewBinder.InnerUnbinder<T> {

        View tipsContainer;

        protected InnerUnbinder(T target) {
            super(target);
        }

        @Override
        protected void unbind(T target) {
            // The base unbinder releases the refresh layout views first, then this class clears
            // its own three fields.
            super.unbind(target);

            target.rv_container = null;

            // Detaching the listener stops the anonymous class from keeping a reference to the
            // unbound fragment.
            tipsContainer.setOnClickListener(null);
            target.tips_container = null;

            target.tv_tips = null;
        }

    }
}
