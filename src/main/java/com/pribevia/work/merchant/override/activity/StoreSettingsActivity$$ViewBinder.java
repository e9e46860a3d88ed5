/*
 * Binds the views of the store settings layout to the fields of StoreSettingsActivity and routes
 * clicks from six views to its onClick(View), with an unbinder that reverses both steps. bind
 * looks up each required view by id in source and casts it to the field's type. For each clickable
 * view it also records the view in the InnerUnbinder and installs a debouncing listener. The
 * activity must call bind after its layout exists and may call unbind only once, because a second
 * call throws IllegalStateException.
 */
package com.pribevia.work.merchant.override.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.merchant.R;

/**
 * The type parameter lets a subclass of the activity reuse the same bindings, since every field
 * and onClick are reached through T.
 */
public class StoreSettingsActivity$$ViewBinder<T extends StoreSettingsActivity> implements ViewBinder<T> {
    /**
     * Fills every annotated field of target and wires the click handlers, then returns the
     * unbinder that knows which views carry listeners.
     */
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created before any lookup so each clickable view can be stored in it as
        // soon as it is found.
        final InnerUnbinder<T> unbinder = createUnbinder(target);

        // findRequiredView fails with the given description when the id is absent from the
        // inflated layout, so every id used here must exist in the layout.
        target.root_container = finder.findRequiredView(source, R.id.root_container, "field 'root_container'");
        target.mtb_title = finder.castView(finder.<View>findRequiredView(source, R.id.mtb_title, "field 'mtb_title'"), R.id.mtb_title, "field 'mtb_title'");
        target.srl_container = finder.castView(finder.<View>findRequiredView(source, R.id.srl_container, "field 'srl_container'"), R.id.srl_container, "field 'srl_container'");

        // A clickable view is kept in a local because the same instance is needed for the field,
        // the unbinder and setOnClickListener.
        View iv_name = finder.findRequiredView(source, R.id.iv_name, "field 'iv_name' and method 'onClick'");
        target.iv_name = finder.castView(iv_name, R.id.iv_name, "field 'iv_name'");
        // Stored so unbind can detach the listener even after the target field has been set to
        // null.
        unbinder.ivNameView = iv_name;
        // Each click is forwarded to the activity's single onClick, which dispatches on the view
        // id; the debouncing base class drops repeat clicks that arrive before it re-enables.
        iv_name.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.tv_number = finder.castView(finder.<View>findRequiredView(source, R.id.tv_number, "field 'tv_number'"), R.id.tv_number, "field 'tv_number'");

        View iv_video = finder.findRequiredView(source, R.id.iv_video, "field 'iv_video' and method 'onClick'");
        target.iv_video = finder.castView(iv_video, R.id.iv_video, "field 'iv_video'");
        unbinder.ivVideoView = iv_video;
        iv_video.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.tv_video_time = finder.castView(finder.<View>findRequiredView(source, R.id.tv_video_time, "field 'tv_video_time'"), R.id.tv_video_time, "field 'tv_video_time'");

        View view_video_mask = finder.findRequiredView(source, R.id.view_video_mask, "field 'view_video_mask' and method 'onClick'");
        target.view_video_mask = finder.castView(view_video_mask, R.id.view_video_mask, "field 'view_video_mask'");
        unbinder.videoMaskView = view_video_mask;
        view_video_mask.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.et_store_name = finder.castView(finder.<View>findRequiredView(source, R.id.et_store_name, "field 'et_store_name'"), R.id.et_store_name, "field 'et_store_name'");
        target.et_time_name = finder.castView(finder.<View>findRequiredView(source, R.id.et_time_name, "field 'et_time_name'"), R.id.et_time_name, "field 'et_time_name'");
        target.et_phone_name = finder.castView(finder.<View>findRequiredView(source, R.id.et_phone_name, "field 'et_phone_name'"), R.id.et_phone_name, "field 'et_phone_name'");

        View tv_city_name = finder.findRequiredView(source, R.id.tv_city_name, "field 'tv_city_name' and method 'onClick'");
        target.tv_city_name = finder.castView(tv_city_name, R.id.tv_city_name, "field 'tv_city_name'");
        unbinder.cityView = tv_city_name;
        tv_city_name.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.et_country_name = finder.castView(finder.<View>findRequiredView(source, R.id.et_country_name, "field 'et_country_name'"), R.id.et_country_name, "field 'et_country_name'");
        target.et_house_number = finder.castView(finder.<View>findRequiredView(source, R.id.et_house_number, "field 'et_house_number'"), R.id.et_house_number, "field 'et_house_number'");
        target.et_tips_name = finder.castView(finder.<View>findRequiredView(source, R.id.et_tips_name, "field 'et_tips_name'"), R.id.et_tips_name, "field 'et_tips_name'");

        View tv_submit = finder.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onClick'");
        target.tv_submit = finder.castView(tv_submit, R.id.tv_submit, "field 'tv_submit'");
        unbinder.submitView = tv_submit;
        tv_submit.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.mask_container = finder.findRequiredView(source, R.id.mask_container, "field 'mask_container'");

        // tv_store_manage has no field on the activity; it is looked up only to attach the click
        // that opens the store list.
        View tv_store_manage = finder.findRequiredView(source, R.id.tv_store_manage, "method 'onClick'");
        unbinder.queryStoreManageView = tv_store_manage;
        tv_store_manage.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        return unbinder;
    }

    /**
     * Factory hook so a subclass of the binder can supply its own InnerUnbinder.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends StoreSettingsActivity> implements Unbinder {
        private T target;

        /**
         * Click-bearing views whose listeners must be cleared; bind sets all six before it returns
         * the unbinder.
         */
        View cityView, ivNameView, ivVideoView, queryStoreManageView, submitView, videoMaskView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * A null target marks the bindings as already released, so a repeated unbind is rejected
         * instead of running against a cleared activity.
         */
        @Override
        public final void unbind() {
            T mTarget = target;
            if (mTarget == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                unbind(mTarget);
                // Cleared only after the field work, so the next call reaches the exception above.
                this.target = null;
            }
        }

        /**
         * Nulls each bound field and removes every listener set in bind, following bind's order;
         * tv_store_manage only has its listener removed because it never had a field.
         */
        protected void unbind(T target) {
            target.root_container = null;
            target.mtb_title = null;
            target.srl_container = null;
            ivNameView.setOnClickListener(null);
            target.iv_name = null;
            target.tv_number = null;
            ivVideoView.setOnClickListener(null);
            target.iv_video = null;
            target.tv_video_time = null;
            videoMaskView.setOnClickListener(null);
            target.view_video_mask = null;
            target.et_store_name = null;
            target.et_time_name = null;
            target.et_phone_name = null;
            cityView.setOnClickListener(null);
            target.tv_city_name = null;
            target.et_country_name = null;
            target.et_house_number = null;
            target.et_tips_name = null;
            submitView.setOnClickListener(null);
            target.tv_submit = null;
            target.mask_container = null;
            queryStoreManageView.setOnClickListener(null);
        }
    }
}
