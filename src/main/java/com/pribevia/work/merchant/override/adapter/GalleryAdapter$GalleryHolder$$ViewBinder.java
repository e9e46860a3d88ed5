/*
 * binds GalleryHolder's five fields: two plain containers and then an image and two text views, in
 * that order. bind returns an unbinder that nulls all five. If any required id is missing, the
 * lookup throws and binding stops partway.
 */
package com.pribevia.work.merchant.override.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.merchant.R;

public class GalleryAdapter$GalleryHolder$$ViewBinder<T extends GalleryAdapter.GalleryHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        com.pribevia.work.merchant.override.adapter.GalleryAdapter$GalleryHolder$$ViewBinder.InnerUnbinder<T> unbinder = this.createUnbinder(target);
        // plain View fields need no castView, since any view fits.
        target.item_container = (View)finder.findRequiredView(source, R.id.item_container, "field 'item_container'");
        target.whl_container = (View)finder.findRequiredView(source, R.id.whl_container, "field 'whl_container'");
        // castView checks that the view found is an AppCompatImageView; the text fields that
        // follow are checked in the same way.
        target.iv_image = (AppCompatImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_image, "field 'iv_image'"), R.id.iv_image, "field 'iv_image'");
        target.tv_status = (AppCompatTextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_status, "field 'tv_status'"), R.id.tv_status, "field 'tv_status'");
        target.tv_selected = (AppCompatTextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_selected, "field 'tv_selected'"), R.id.tv_selected, "field 'tv_selected'");
        // the holder's constructor uses tv_status and tv_selected right after super returns, so
        // both must be set by then.
        return unbinder;
    }

    /**
     * protected so that a subclass can return an unbinder that clears more fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends GalleryAdapter.GalleryHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * clears all five fields through unbind(T) and then drops the target; calling it again
         * throws IllegalStateException.
         */
        public final void unbind() {
            if(this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbind(this.target);
                this.target = null;
            }
        }

        protected void unbind(T target) {
            target.item_container = null;
            target.whl_container = null;
            target.iv_image = null;
            target.tv_status = null;
            target.tv_selected = null;
        }
    }
}
