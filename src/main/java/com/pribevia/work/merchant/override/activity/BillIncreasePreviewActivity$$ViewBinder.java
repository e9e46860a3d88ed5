/*
 * Binds the views of BillIncreasePreviewActivity's layout to that activity's package-visible
 * fields, and routes clicks on two of those views to the activity's onClick. bind looks up every
 * required view by id, casts it to the field's type and stores it on the target. It records the
 * two clickable views in an InnerUnbinder, which bind returns. A later single call to unbind
 * detaches those click listeners and nulls every field that bind filled.
 */
package com.pribevia.work.merchant.override.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.pribevia.work.merchant.R;

public class BillIncreasePreviewActivity$$ViewBinder<T extends BillIncreasePreviewActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created before any lookup so that each clickable view can be recorded on
        // it as soon as it is found.
        InnerUnbinder unbinder = createUnbinder(target);
        View view;
        // findRequiredView throws when the id is missing from the source layout, and the quoted
        // description names the field in that error, so a renamed layout id fails here rather than
        // later as a null field.
        target.root_container = finder.<android.view.View>findRequiredView(source, R.id.root_container, "field 'root_container'");
        target.mtb_title = finder.castView(finder.<android.view.View>findRequiredView(source, R.id.mtb_title, "field 'mtb_title'"), R.id.mtb_title, "field 'mtb_title'");
        target.iv_image_name = finder.castView(finder.<android.view.View>findRequiredView(source, R.id.iv_image_name, "field 'iv_image_name'"), R.id.iv_image_name, "field 'iv_image_name'");
        // view_mask is looked up once and used for two things, the field assignment and the click
        // listener, which is why its description names both.
        view = finder.findRequiredView(source, R.id.view_mask, "field 'view_mask' and method 'onClick'");
        target.view_mask = finder.castView(view, R.id.view_mask, "field 'view_mask'");
        // Keeping the view on the unbinder lets unbind detach the listener even after the
        // activity's field has been cleared.
        unbinder.viewMask = view;
        // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap
        // reaches target.onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onClick(p0);
            }
        });
        target.tv_product_name = finder.castView(finder.<android.view.View>findRequiredView(source, R.id.tv_product_name, "field 'tv_product_name'"), R.id.tv_product_name, "field 'tv_product_name'");
        target.tv_origin_name = finder.castView(finder.<android.view.View>findRequiredView(source, R.id.tv_origin_name, "field 'tv_origin_name'"), R.id.tv_origin_name, "field 'tv_origin_name'");
        target.tv_current_name = finder.castView(finder.<android.view.View>findRequiredView(source, R.id.tv_current_name, "field 'tv_current_name'"), R.id.tv_current_name, "field 'tv_current_name'");
        target.tv_condition_name = finder.castView(finder.<android.view.View>findRequiredView(source, R.id.tv_condition_name, "field 'tv_condition_name'"), R.id.tv_condition_name, "field 'tv_condition_name'");
        target.tv_total_name = finder.castView(finder.<android.view.View>findRequiredView(source, R.id.tv_total_name, "field 'tv_total_name'"), R.id.tv_total_name, "field 'tv_total_name'");
        target.tv_number_name = finder.castView(finder.<android.view.View>findRequiredView(source, R.id.tv_number_name, "field 'tv_number_name'"), R.id.tv_number_name, "field 'tv_number_name'");
        target.tv_method_name = finder.castView(finder.<android.view.View>findRequiredView(source, R.id.tv_method_name, "field 'tv_method_name'"), R.id.tv_method_name, "field 'tv_method_name'");
        target.tv_time = finder.castView(finder.<android.view.View>findRequiredView(source, R.id.tv_time, "field 'tv_time'"), R.id.tv_time, "field 'tv_time'");
        // publish_button has no field on the activity. It is only bound for clicks, and the
        // unbinder's reference is the only handle to it.
        view = finder.findRequiredView(source, R.id.publish_button, "method 'onClick'");
        unbinder.publishButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onClick(p0);
            }
        });
        // The nine labels are collected in layout order for setTextViewColor. R.id.tv_time is also
        // bound to the tv_time field above, so that one view is reachable through both the field
        // and the last list entry.
        target.tv_views = Utils.listOf(
            finder.<AppCompatTextView>findRequiredView(source, R.id.tv_product, "field 'tv_views'"),
            finder.<AppCompatTextView>findRequiredView(source, R.id.tv_image, "field 'tv_views'"),
            finder.<AppCompatTextView>findRequiredView(source, R.id.tv_name, "field 'tv_views'"),
            finder.<AppCompatTextView>findRequiredView(source, R.id.tv_current, "field 'tv_views'"),
            finder.<AppCompatTextView>findRequiredView(source, R.id.tv_condition, "field 'tv_views'"),
            finder.<AppCompatTextView>findRequiredView(source, R.id.tv_total, "field 'tv_views'"),
            finder.<AppCompatTextView>findRequiredView(source, R.id.tv_number, "field 'tv_views'"),
            finder.<AppCompatTextView>findRequiredView(source, R.id.tv_method, "field 'tv_views'"),
            finder.<AppCompatTextView>findRequiredView(source, R.id.tv_time, "field 'tv_views'")
        );
        return unbinder;
    }

    /**
     * Subclasses can override this hook to return their own InnerUnbinder that clears extra
     * bindings.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    /**
     * Holds the bound activity until unbind and keeps the two views whose click listeners must be
     * removed.
     */
    protected static class InnerUnbinder<T extends BillIncreasePreviewActivity> implements Unbinder {
        private T target;

        android.view.View viewMask;

        android.view.View publishButton;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // A null target means unbind already ran, so a second call throws instead of silently
            // doing nothing.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            // The target is cleared only after unbind(target) returns, so an exception inside it
            // leaves the unbinder still usable.
            this.target = null;
        }

        /**
         * Listeners are set to null before the fields are dropped, so the detached views no longer
         * call back into a finished activity.
         */
        protected void unbind(T target) {
            target.root_container = null;
            target.mtb_title = null;
            target.iv_image_name = null;
            viewMask.setOnClickListener(null);
            target.view_mask = null;
            target.tv_product_name = null;
            target.tv_origin_name = null;
            target.tv_current_name = null;
            target.tv_condition_name = null;
            target.tv_total_name = null;
            target.tv_number_name = null;
            target.tv_method_name = null;
            target.tv_time = null;
            publishButton.setOnClickListener(null);
            target.tv_views = null;
        }
    }
}
