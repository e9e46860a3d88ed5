/*
 * Wires the gallery preview fragment's photo view and its surrounding container to click handling,
 * on top of whatever the parent binder sets up. bind lets the superclass bind first. It then looks
 * up both required views, stores the photo view in the target's field, and sends clicks on either
 * view to target.onClick through debouncing listeners. The inner unbinder keeps both views so
 * that, after the parent unbinds, it can detach the listeners and clear the field.
 */
package com.pribevia.work.merchant.override.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.github.chrisbanes.photoview.PhotoView;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.base.RefreshFragment$$ViewBinder;

public class GalleryPreviewFragment$$ViewBinder<T extends GalleryPreviewFragment> extends RefreshFragment$$ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The cast assumes the parent's bind returns the object made by createUnbinder below; any
        // other Unbinder type would throw ClassCastException here.
        InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
        View view;
        view = finder.findRequiredView(source, R.id.iv_image, "field 'iv_image' and method 'onClick'");
        target.iv_image = finder.castView(view, R.id.iv_image, "field 'iv_image'");
        unbinder.ivImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // The container is not stored on the target. Only its view is kept, so that unbind can
        // remove the click listener.
        view = finder.findRequiredView(source, R.id.fl_container, "method 'onClick'");
        unbinder.flContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        return unbinder;
    }

    @Override
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends GalleryPreviewFragment> extends RefreshFragment$$ViewBinder.InnerUnbinder<T> {
        View ivImageView;
        View flContainerView;

        protected InnerUnbinder(T target) {
            super(target);
        }

        @Override
        protected void unbind(T target) {
            super.unbind(target);
            // Removing the listeners stops the views from holding on to the fragment through the
            // anonymous listener classes.
            ivImageView.setOnClickListener(null);
            target.iv_image = null;
            flContainerView.setOnClickListener(null);
        }
    }
}
