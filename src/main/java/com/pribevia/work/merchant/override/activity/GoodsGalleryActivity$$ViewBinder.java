/*
 * Copies the views of the gallery screen's layout into the fields of a GoodsGalleryActivity, wires
 * its submit button and returns an object that undoes that wiring. bind looks up each id with
 * findRequiredView, so a layout lacking any of these ids fails binding. Each view is then cast to
 * its field's declared type. Only the submit view gets a click listener, and it is also kept in
 * the InnerUnbinder so that unbind can detach that listener before nulling the fields. unbind may
 * run once per bind; a second call throws.
 */
package com.pribevia.work.merchant.override.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.widget.MultipleTitleBar;

public class GoodsGalleryActivity$$ViewBinder<T extends GoodsGalleryActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created first so the submit view can be stored in it during binding.
        // Subclasses can supply their own by overriding createUnbinder.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.root_container, "field 'root_container'");
        target.root_container = view;
        view = finder.findRequiredView(source, R.id.mtb_title, "field 'mtb_title'");
        target.mtb_title = finder.castView(view, R.id.mtb_title, "field 'mtb_title'");
        view = finder.findRequiredView(source, R.id.srl_container, "field 'srl_container'");
        target.srl_container = finder.castView(view, R.id.srl_container, "field 'srl_container'");
        view = finder.findRequiredView(source, R.id.tv_one, "field 'tv_one'");
        target.tv_one = finder.castView(view, R.id.tv_one, "field 'tv_one'");
        view = finder.findRequiredView(source, R.id.one_container, "field 'one_container'");
        target.one_container = finder.castView(view, R.id.one_container, "field 'one_container'");
        view = finder.findRequiredView(source, R.id.tv_two, "field 'tv_two'");
        target.tv_two = finder.castView(view, R.id.tv_two, "field 'tv_two'");
        view = finder.findRequiredView(source, R.id.two_container, "field 'two_container'");
        target.two_container = finder.castView(view, R.id.two_container, "field 'two_container'");
        view = finder.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onClick'");
        target.tv_submit = finder.castView(view, R.id.tv_submit, "field 'tv_submit'");
        // Kept only so unbind can remove the listener set below.
        unbinder.view2131299068 = view;
        // Clicks pass through DebouncingOnClickListener, which ignores repeat clicks in quick
        // succession, and then reach the activity's onClick with the tapped view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends GoodsGalleryActivity> implements Unbinder {
        private T target;

        View view2131299068;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // The target is nulled after the first unbind, and that null is how a repeat call is
            // detected.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            this.target = null;
        }

        protected void unbind(T target) {
            target.root_container = null;
            target.mtb_title = null;
            target.srl_container = null;
            target.tv_one = null;
            target.one_container = null;
            target.tv_two = null;
            target.two_container = null;
            view2131299068.setOnClickListener(null);
            target.tv_submit = null;
        }
    }
}
