/*
 * Binds the take-out row's views on top of the base Holder bindings and clears them again. bind
 * takes the shared views and the unbinder from the parent, then binds the switch layout, its two
 * state labels, two text lines and the count text. Its unbind nulls the parent's fields first and
 * then these six.
 */
package com.pribevia.work.merchant.override.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.pribevia.work.merchant.R;

public class VIPReleaseAdapter$TakeOutHolder$$ViewBinder<T extends VIPReleaseAdapter.TakeOutHolder>
        extends VIPReleaseAdapter$Holder$$ViewBinder<T> {
    @Override public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

        // These field names differ from their layout ids, so the quoted text names the field for
        // the error a missing required view raises.
        target.llVideoShow = finder.castView(finder.findRequiredView(source, R.id.worker_info_video_ll_show, "field 'llVideoShow'"), R.id.worker_info_video_ll_show, "field 'llVideoShow'");
        target.tvVideoHide = finder.castView(finder.findRequiredView(source, R.id.worker_info_video_tv_hide, "field 'tvVideoHide'"), R.id.worker_info_video_tv_hide, "field 'tvVideoHide'");
        target.tvVideoShow = finder.castView(finder.findRequiredView(source, R.id.worker_info_video_tv_show, "field 'tvVideoShow'"), R.id.worker_info_video_tv_show, "field 'tvVideoShow'");
        target.tv_one = finder.castView(finder.findRequiredView(source, R.id.tv_one, "field 'tv_one'"), R.id.tv_one, "field 'tv_one'");
        target.tv_two = finder.castView(finder.findRequiredView(source, R.id.tv_two, "field 'tv_two'"), R.id.tv_two, "field 'tv_two'");
        target.tv_takeout_count = finder.castView(finder.findRequiredView(source, R.id.tv_takeout_count, "field 'tv_takeout_count'"), R.id.tv_takeout_count, "field 'tv_takeout_count'");

        return unbinder;
    }

    /**
     * Overridden so the parent's bind creates this subclass's unbinder, which makes the cast in
     * bind valid.
     */
    @Override protected InnerUnbinder<T> createUnbinder(T target) {return new InnerUnbinder<>(target);}

    protected static class InnerUnbinder<T extends VIPReleaseAdapter.TakeOutHolder> extends VIPReleaseAdapter$Holder$$ViewBinder.InnerUnbinder<T> {
        protected InnerUnbinder(T target) {super(target);}

        @Override protected void unbind(T target) {
            super.unbind(target);

            target.llVideoShow = null;
            target.tvVideoHide = null;
            target.tvVideoShow = null;
            target.tv_one = null;
            target.tv_two = null;
            target.tv_takeout_count = null;
        }
    }
}
