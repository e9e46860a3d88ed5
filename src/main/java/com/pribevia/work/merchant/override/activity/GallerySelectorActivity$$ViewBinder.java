/*
 * Binds the gallery selector activity's layout views to its fields and routes clicks from seven
 * views to its single onClick method. bind looks up each view through the Finder and casts it
 * where the field has a narrower type. For each clickable view it also keeps the view in the
 * unbinder, so the listener can be removed later. The returned InnerUnbinder holds the target
 * until unbind clears each bound field and click listener; a second unbind call then throws.
 */
package com.pribevia.work.merchant.override.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.widget.MultipleTitleBar;

public class GallerySelectorActivity$$ViewBinder<T extends
        GallerySelectorActivity> implements ViewBinder<T> {
    /**
     * Each lookup uses findRequiredView, so a layout that lacks one of these ids makes the bind
     * fail rather than leaving a null field; the description string only labels that failure. The
     * single view local is reused for each lookup, so a clickable view must be stored in the
     * unbinder before the next lookup replaces it.
     */
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.root_container, "field 'root_container'");
        target.root_container = view;
        view = finder.findRequiredView(source, R.id.mtb_title, "field 'mtb_title'");
        target.mtb_title = (MultipleTitleBar) finder.castView(view, R.id.mtb_title, "field 'mtb_title'");
        view = finder.findRequiredView(source, R.id.tv_tips, "field 'tv_tips' and method 'onClick'");
        target.tv_tips = (TextView) finder.castView(view, R.id.tv_tips, "field 'tv_tips'");
        unbinder.view2131299091 = view;
        // All listeners call the same onClick, which tells the views apart by id; the debouncing
        // base class drops rapid repeat clicks before doClick runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.srl_container, "field 'srl_container'");
        target.srl_container = (SmartRefreshLayout) finder.castView(view, R.id.srl_container, "field 'srl_container'");
        view = finder.findRequiredView(source, R.id.rv_container, "field 'rv_container'");
        target.rv_container = (RecyclerView) finder.castView(view, R.id.rv_container, "field 'rv_container'");
        view = finder.findRequiredView(source, R.id.one_container, "field 'one_container'");
        target.one_container = view;
        view = finder.findRequiredView(source, R.id.two_container, "field 'two_container'");
        target.two_container = view;
        view = finder.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onClick'");
        target.tv_submit = (TextView) finder.castView(view, R.id.tv_submit, "field 'tv_submit'");
        unbinder.view2131299068 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_three, "field 'tv_three' and method 'onClick'");
        target.tv_three = (TextView) finder.castView(view, R.id.tv_three, "field 'tv_three'");
        unbinder.view2131299081 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These views get only a click listener and no field, so the unbinder holds the only
        // reference needed to detach them.
        view = finder.findRequiredView(source, R.id.title_left_image, "method 'onClick'");
        unbinder.view2131298733 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.title_right_text, "method 'onClick'");
        unbinder.view2131298738 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_status, "method 'onClick'");
        unbinder.view2131298942 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_origin, "method 'onClick'");
        unbinder.view2131299102 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        return unbinder;
    }

    /**
     * Overriding this lets a subclass supply its own InnerUnbinder; bind writes the clickable
     * views into whatever instance this returns.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    /**
     * Keeps the target plus each view that got a click listener, because those views must be
     * reached again to detach their listeners.
     */
    protected static class InnerUnbinder<T extends GallerySelectorActivity> implements Unbinder {
        private T target;
        View view2131299091;
        View view2131299068;
        View view2131299081;
        View view2131298733;
        View view2131298738;
        View view2131298942;
        View view2131299102;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target marks an unbinder that has already run, which makes unbind a one-shot
            // call.
            T target = this.target;
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbind(target);
            this.target = null;
        }

        /**
         * Nulls each bound field and detaches each listener, so the views no longer reach the
         * activity through their listeners. It expects bind to have filled every stored view
         * field.
         */
        protected void unbind(T target) {
            target.root_container = null;
            target.mtb_title = null;
            view2131299091.setOnClickListener(null);
            target.tv_tips = null;
            target.srl_container = null;
            target.rv_container = null;
            target.one_container = null;
            target.two_container = null;
            view2131299068.setOnClickListener(null);
            target.tv_submit = null;
            view2131299081.setOnClickListener(null);
            target.tv_three = null;
            view2131298733.setOnClickListener(null);
            view2131298738.setOnClickListener(null);
            view2131298942.setOnClickListener(null);
            view2131299102.setOnClickListener(null);
        }
    }
}
