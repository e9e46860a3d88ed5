/*
 * Binds the activity's views by resource id and wires the retry button, returning an unbinder that
 * later clears them. bind looks up each required view in source, casts it where the field has a
 * narrower type, and stores it on the target. The clickable view is kept on the unbinder so its
 * listener can be removed later. The unbinder holds the target until unbind runs once; a second
 * call throws because the reference is then null.
 */
package com.pribevia.work.merchant.foodmanager;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.merchant.R;

@SuppressWarnings({"unchecked", "ConstantConditions"})
public class FoodManagerActivity$$ViewBinder<T extends FoodManagerActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is created before any lookup so it can hold the clickable view; a subclass
        // can override createUnbinder to return its own unbinder type.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        target.webView = finder.castView(finder.<View>findRequiredView(source, R.id.wv_container, "field 'webView'"), R.id.wv_container, "field 'webView'");
        target.progress_bar = finder.castView(finder.<View>findRequiredView(source, R.id.progress_bar, "field 'progress_bar'"), R.id.progress_bar, "field 'progress_bar'");
        target.default_container = finder.<View>findRequiredView(source, R.id.default_container, "field 'default_container'");
        // Stored on the unbinder rather than the target because only unbind needs it, to detach
        // the click listener.
        unbinder.default_submit = finder.<View>findRequiredView(source, R.id.default_submit, "method 'onClick'");
        // DebouncingOnClickListener filters rapid repeat taps and forwards the rest through
        // doClick to the activity's onClick.
        unbinder.default_submit.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends FoodManagerActivity> implements Unbinder {
        private T target;

        View default_submit;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Because target is nulled after the first unbind, this check rejects any second call.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.webView = null;
            target.progress_bar = null;
            target.default_container = null;
            default_submit.setOnClickListener(null);
        }
    }
}
