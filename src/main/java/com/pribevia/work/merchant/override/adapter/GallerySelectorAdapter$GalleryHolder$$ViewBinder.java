/*
 * binds ten fields of GallerySelectorHolder's GalleryHolder: four containers, an image, two number
 * texts, a name, a right arrow image and a divider line. bind returns an unbinder that nulls every
 * field. Each id must be in the item view, or the lookup throws and the fields after it stay
 * unset.
 */
package com.pribevia.work.merchant.override.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.merchant.R;

public class GallerySelectorAdapter$GalleryHolder$$ViewBinder<T extends GallerySelectorAdapter.GalleryHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        com.pribevia.work.merchant.override.adapter.GallerySelectorAdapter$GalleryHolder$$ViewBinder.InnerUnbinder<T> unbinder = this.createUnbinder(target);
        // the four containers are plain Views, so no cast check is needed.
        target.item_container = (View)finder.findRequiredView(source, R.id.item_container, "field 'item_container'");
        target.top_container = (View)finder.findRequiredView(source, R.id.top_container, "field 'top_container'");
        target.whl_container = (View)finder.findRequiredView(source, R.id.whl_container, "field 'whl_container'");
        target.fl_container = (View)finder.findRequiredView(source, R.id.fl_container, "field 'fl_container'");
        // castView checks that each view found has its declared AppCompat type; a mismatch throws.
        target.iv_image = (AppCompatImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_image, "field 'iv_image'"), R.id.iv_image, "field 'iv_image'");
        target.tv_number = (AppCompatTextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_number, "field 'tv_number'"), R.id.tv_number, "field 'tv_number'");
        target.tv_name = (AppCompatTextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'"), R.id.tv_name, "field 'tv_name'");
        target.tv_total = (AppCompatTextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_total, "field 'tv_total'"), R.id.tv_total, "field 'tv_total'");
        target.iv_right = (AppCompatImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_right, "field 'iv_right'"), R.id.iv_right, "field 'iv_right'");
        // view_line is a plain View, looked up like the containers.
        target.view_line = (View)finder.findRequiredView(source, R.id.view_line, "field 'view_line'");
        return unbinder;
    }

    /**
     * overridable so that a subclass can supply an unbinder that clears more fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends GallerySelectorAdapter.GalleryHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * single use: after the first call the target is null, so a second call throws
         * IllegalStateException.
         */
        public final void unbind() {
            if(this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbind(this.target);
                this.target = null;
            }
        }

        /**
         * nulls the fields in the same order bind set them, so the holder keeps no views after
         * unbinding.
         */
        protected void unbind(T target) {
            target.item_container = null;
            target.top_container = null;
            target.whl_container = null;
            target.fl_container = null;
            target.iv_image = null;
            target.tv_number = null;
            target.tv_name = null;
            target.tv_total = null;
            target.iv_right = null;
            target.view_line = null;
        }
    }
}
