/*
 * Binds the delivery-fee settings activity's layout to its fields and click handling, in the style
 * of Butter Knife generated binders. bind looks up each required view by id in source, casts it
 * where the field has a narrower type, gathers grouped views into lists, and sends four clickable
 * views to target.onClick through debouncing listeners. The returned InnerUnbinder keeps those
 * four clickable views so that unbind can detach their listeners and null every field that bind
 * set. bind must run before unbind, and unbind can succeed only once.
 */
package com.pribevia.work.merchant.override.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.suke.widget.SwitchButton;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.widget.DefaultLayout;
import com.pribevia.work.merchant.override.widget.MultipleTitleBar;

/**
 * Generic over T so a subclass of the activity is bound with the same lookups; every field written
 * here must be non-private on the activity.
 */
public class DeliveryFeeSettingsActivity$$ViewBinder<T extends DeliveryFeeSettingsActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created first so each clickable view can be stored on it as soon as it
        // is found; unbind later uses those stored references to detach the listeners.
        InnerUnbinder<T> inner = createUnbinder(target);
        // findRequiredView throws with this description when the id is absent, so a layout missing
        // any of these ids stops binding at that point.
        target. root_container= finder.findRequiredView(source, R.id.root_container,"field 'root_container'");
        // castView also checks the found view against the field's type and reports the same
        // description on a mismatch.
        target. mtb_title= finder.castView(finder.findRequiredView(source, R.id.mtb_title,"field 'mtb_title'"),R.id.mtb_title,"field 'mtb_title'");
        target. srl_container= finder.castView(finder.findRequiredView(source, R.id.srl_container,"field 'srl_container'"),R.id.srl_container,"field 'srl_container'");
        target. wrapper_container= finder.findRequiredView(source, R.id.wrapper_container,"field 'wrapper_container'");
        target. content_container= finder.findRequiredView(source, R.id.content_container,"field 'content_container'");
        target. other_container= finder.findRequiredView(source, R.id.other_container,"field 'other_container'");
        target. tv_other= finder.castView(finder.findRequiredView(source, R.id.tv_other,"field 'tv_other'"),R.id.tv_other,"field 'tv_other'");
        target. switch_other= finder.castView(finder.findRequiredView(source, R.id.switch_other,"field 'switch_other'"),R.id.switch_other,"field 'switch_other'");
        target. self_container= finder.findRequiredView(source, R.id.self_container,"field 'self_container'");
        target. switch_self= finder.castView(finder.findRequiredView(source, R.id.switch_self,"field 'switch_self'"),R.id.switch_self,"field 'switch_self'");
        target. switch_third= finder.castView(finder.findRequiredView(source, R.id.switch_third,"field 'switch_third'"),R.id.switch_third,"field 'switch_third'");
        target. third_container= finder.findRequiredView(source, R.id.third_container,"field 'third_container'");
        target. rv_container= finder.castView(finder.findRequiredView(source, R.id.rv_container,"field 'rv_container'"),R.id.rv_container,"field 'rv_container'");
        target. bottom_container= finder.findRequiredView(source, R.id.bottom_container,"field 'bottom_container'");
        // The description names both the field and the onClick method, so a lookup error shows
        // that the click binding needed the view as well.
        View resetView = finder.findRequiredView(source, R.id.tv_reset, "field 'tv_reset' and method 'onClick'");
        target. tv_reset= finder.castView(resetView,R.id.tv_reset,"field 'tv_reset'");
        inner.resetView = resetView;
        // DebouncingOnClickListener passes one click through and drops further clicks that arrive
        // before it re-arms, so a quick double tap on reset or submit reaches onClick once.
        inner.resetView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View submitView = finder.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onClick'");
        target. tv_submit= finder.castView(submitView,R.id.tv_submit,"field 'tv_submit'");
        inner.submitView = submitView;
        inner.submitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target. dl_handler= finder.castView(finder.findRequiredView(source, R.id.dl_handler,"field 'dl_handler'"),R.id.dl_handler,"field 'dl_handler'");
        // This view and the next have no field on the activity; only their clicks are bound, so
        // the unbinder holds the only reference needed to clear them.
        inner.staffView = finder.findRequiredView(source, R.id.social_distribution_staff, "method 'onClick'");
        inner.staffView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        inner.multipleThreeView = finder.findRequiredView(source, R.id.tvt_multiple_three, "method 'onClick'");
        inner.multipleThreeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // List order matters: index 0 is tv_self and index 1 is tv_self_custom, and updatePage
        // writes the heading to element 0 and the caption to element 1. tv_thirds follows the same
        // two-element order.
        target.tv_self = Utils.listOf((TextView) finder.findRequiredView(source,R.id.tv_self,"field 'tv_self'"),(TextView) finder.findRequiredView(source, R.id.tv_self_custom, "field 'tv_self'"));
        // The four row lists line up by index, from one to four, so element i of distances, names,
        // fees and units forms one row; updatePage fills row i from the i-th fee entry.
        target.tv_other_distances = Utils.listOf((TextView) finder.findRequiredView(source, R.id.tv_other_distance_one, "field 'tv_other_distances'"), (TextView) finder.findRequiredView(source, R.id.tv_other_distance_two, "field 'tv_other_distances'"), (TextView) finder.findRequiredView(source, R.id.tv_other_distance_three, "field 'tv_other_distances'"), (TextView) finder.findRequiredView(source, R.id.tv_other_distance_four, "field 'tv_other_distances'"));
        target.tv_other_names = Utils.listOf((TextView) finder.findRequiredView(source, R.id.tv_other_name_one, "field 'tv_other_names'"), (TextView) finder.findRequiredView(source, R.id.tv_other_name_two, "field 'tv_other_names'"), (TextView) finder.findRequiredView(source, R.id.tv_other_name_three, "field 'tv_other_names'"), (TextView) finder.findRequiredView(source, R.id.tv_other_name_four, "field 'tv_other_names'"));
        target.et_other_fees = Utils.listOf((EditText) finder.findRequiredView(source, R.id.et_other_fee_one, "field 'et_other_fees'"), (EditText) finder.findRequiredView(source, R.id.et_other_fee_two, "field 'et_other_fees'"), (EditText) finder.findRequiredView(source, R.id.et_other_fee_three, "field 'et_other_fees'"), (EditText) finder.findRequiredView(source, R.id.et_other_fee_four, "field 'et_other_fees'"));
        target.tv_other_units = Utils.listOf((TextView) finder.findRequiredView(source, R.id.tv_other_unit_one, "field 'tv_other_units'"), (TextView) finder.findRequiredView(source, R.id.tv_other_unit_two, "field 'tv_other_units'"), (TextView) finder.findRequiredView(source, R.id.tv_other_unit_three, "field 'tv_other_units'"), (TextView) finder.findRequiredView(source, R.id.tv_other_unit_four, "field 'tv_other_units'"));
        target.tv_thirds = Utils.listOf((TextView) finder.findRequiredView(source, R.id.tv_third, "field 'tv_thirds'"), (TextView) finder.findRequiredView(source, R.id.tv_third_custom, "field 'tv_thirds'"));
        return inner;
    }

    /**
     * Overridable hook so that a subclass binder can return its own InnerUnbinder that clears
     * extra fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends DeliveryFeeSettingsActivity> implements Unbinder {
        private T target;
        /**
         * References to the four click targets, kept so unbind can remove their listeners; two of
         * them are held nowhere else.
         */
        View resetView,submitView,staffView,multipleThreeView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * Clearing target after the first call makes a second unbind throw instead of running
         * twice.
         */
        @Override
        public final void unbind() {
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            this.unbind(target);
            target = null;
        }

        /**
         * Removes the four click listeners and nulls every view field that bind assigned, so the
         * activity holds no views once unbound; the view references inside this unbinder are left
         * in place.
         */
        protected void unbind(T target) {
            target.root_container = null;
            target.mtb_title = null;
            target.srl_container = null;
            target.wrapper_container = null;
            target.content_container = null;
            target.other_container = null;
            target.tv_other = null;
            target.switch_other = null;
            target.self_container = null;
            target.switch_self = null;
            target.switch_third = null;
            target.third_container = null;
            target.rv_container = null;
            target.bottom_container = null;
            resetView.setOnClickListener(null);
            target.tv_reset = null;
            submitView.setOnClickListener(null);
            target.tv_submit = null;
            target.dl_handler = null;
            staffView.setOnClickListener(null);
            multipleThreeView.setOnClickListener(null);
            target.tv_self = null;
            target.tv_other_distances = null;
            target.tv_other_names = null;
            target.et_other_fees = null;
            target.tv_other_units = null;
            target.tv_thirds = null;
        }
    }
}
