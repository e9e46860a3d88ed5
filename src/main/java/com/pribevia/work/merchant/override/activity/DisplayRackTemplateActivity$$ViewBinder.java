/*
 * Connects a DisplayRackTemplateActivity to its layout views. bind looks up each required view by
 * id through the Finder, casts it where the field needs a narrower type, and stores it in the
 * activity's field. It also attaches debounced click listeners that forward to the activity's
 * onClick for the tips container and the tips text. The returned InnerUnbinder keeps those two
 * clickable views so unbind can detach their listeners and null every bound field; it can be used
 * only once, because a second unbind throws.
 */
package com.pribevia.work.merchant.override.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.google.android.material.tabs.TabLayout;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.widget.MultipleTitleBar;

public class DisplayRackTemplateActivity$$ViewBinder<T extends DisplayRackTemplateActivity> implements ViewBinder<T> {
    @CallSuper
    @Override
    public Unbinder bind(@NonNull Finder finder, @NonNull T target, @Nullable Object source) {
        // The unbinder is created before any lookup so the clickable views can be recorded on it
        // as binding goes on; a subclass can supply its own through createUnbinder.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails with the given description when the id is missing from the
        // inflated layout, so every field bound here must exist in that layout.
        view = finder.findRequiredView(source, R.id.root_container, "field 'root_container'");
        target.root_container = view;
        view = finder.findRequiredView(source, R.id.mtb_title, "field 'mtb_title'");
        target.mtb_title = finder.<MultipleTitleBar>castView(view, R.id.mtb_title, "field 'mtb_title'");
        view = finder.findRequiredView(source, R.id.tl_container, "field 'tl_container'");
        target.tl_container = finder.<TabLayout>castView(view, R.id.tl_container, "field 'tl_container'");
        view = finder.findRequiredView(source, R.id.view_pager, "field 'view_pager'");
        target.view_pager = finder.<ViewPager>castView(view, R.id.view_pager, "field 'view_pager'");
        view = finder.findRequiredView(source, R.id.tips_container, "field 'tips_container' and method 'onClick'");
        target.tips_container = view;
        // Kept on the unbinder so unbind can detach this listener directly, without reading the
        // activity's field.
        unbinder.view2131298726 = view;
        // The debouncing listener ignores clicks that arrive in quick succession, so a burst of
        // taps reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(@NonNull View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_tips, "field 'tv_tips' and method 'onClick'");
        target.tv_tips = finder.<AppCompatTextView>castView(view, R.id.tv_tips, "field 'tv_tips'");
        unbinder.view2131299091 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(@NonNull View view) {
                target.onClick(view);
            }
        });
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Holds the target and the two views that got listeners, which is the state unbind needs to
     * undo bind.
     */
    protected static class InnerUnbinder<T extends DisplayRackTemplateActivity> implements Unbinder {
        private T target;

        View view2131298726;

        View view2131299091;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @CallSuper
        @Override
        public final void unbind() {
            T target = this.target;
            // A null target means unbind already ran, so a repeated call fails loudly instead of
            // passing silently.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbind(target);
            // The target is cleared only after the fields are nulled, which is what lets the check
            // above detect a second call.
            this.target = null;
        }

        protected void unbind(T target) {
            target.root_container = null;
            target.mtb_title = null;
            target.tl_container = null;
            target.view_pager = null;
            view2131298726.setOnClickListener(null);
            target.tips_container = null;
            view2131299091.setOnClickListener(null);
            target.tv_tips = null;
        }
    }
}
