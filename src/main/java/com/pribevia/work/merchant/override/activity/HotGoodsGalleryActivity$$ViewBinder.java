/*
 * Looks up each view the activity needs in the inflated source and assigns it to the activity's
 * package-visible fields. It also attaches debounced click listeners to the submit text and the
 * title's left image, and both listeners forward to the activity's onClick. The returned
 * InnerUnbinder keeps those two views so it can later detach their listeners and clear the fields.
 * It can be unbound only once, because a second unbind throws.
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

public class HotGoodsGalleryActivity$$ViewBinder<T extends HotGoodsGalleryActivity> implements ViewBinder<T> {
    public Unbinder bind(Finder finder, T t, Object source) {
        InnerUnbinder<T> unbinder = this.createUnbinder(t);
        // findRequiredView fails at bind time if the id is absent from the layout, and the quoted
        // description names the field in that error.
        t.root_container = finder.findRequiredView(source, R.id.root_container, "field 'root_container'");
        View view = finder.castView(finder.findRequiredView(source, R.id.mtb_title, "field 'mtb_title'"), R.id.mtb_title, "field 'mtb_title'");
        t.mtb_title = (MultipleTitleBar) view;
        view = finder.castView(finder.findRequiredView(source, R.id.srl_container, "field 'srl_container'"), R.id.srl_container, "field 'srl_container'");
        t.srl_container = (SmartRefreshLayout) view;
        view = finder.castView(finder.findRequiredView(source, R.id.tv_one, "field 'tv_one'"), R.id.tv_one, "field 'tv_one'");
        t.tv_one = (TextView) view;
        view = finder.castView(finder.findRequiredView(source, R.id.one_container, "field 'one_container'"), R.id.one_container, "field 'one_container'");
        t.one_container = (RecyclerView) view;
        view = finder.castView(finder.findRequiredView(source, R.id.tv_two, "field 'tv_two'"), R.id.tv_two, "field 'tv_two'");
        t.tv_two = (TextView) view;
        view = finder.castView(finder.findRequiredView(source, R.id.two_container, "field 'two_container'"), R.id.two_container, "field 'two_container'");
        t.two_container = (RecyclerView) view;
        // One lookup serves both the field and the click listener, so the description mentions
        // both, and the view is stored in the unbinder for later clearing.
        view = finder.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onClick'");
        t.tv_submit = (AppCompatTextView) finder.castView(view, R.id.tv_submit, "field 'tv_submit'");
        unbinder.tvSubmit = view;
        // The debouncing listener ignores a second click that arrives before the first has been
        // handled, so a double tap on submit runs onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                t.onClick(clicked);
            }
        });
        // The left title image has no field of its own, so the view is kept only in the unbinder
        // so that its listener can be removed.
        view = finder.findRequiredView(source, R.id.title_left_image, "method 'onClick'");
        unbinder.titleLeftImage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                t.onClick(clicked);
            }
        });
        return unbinder;
    }

    /**
     * Kept as an overridable factory so a subclass binder can supply its own unbinder type.
     */
    protected HotGoodsGalleryActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T t) {
        return new InnerUnbinder<>(t);
    }

    protected static class InnerUnbinder<T extends HotGoodsGalleryActivity> implements Unbinder {
        private T target;
        View tvSubmit;
        View titleLeftImage;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * The target is cleared after unbinding, so it acts as the once-only flag behind the
         * exception above.
         */
        public final void unbind() {
            T t = this.target;
            if (t == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            this.unbind(t);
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
            // Listeners are removed so the views no longer hold callbacks into the activity after
            // unbind.
            this.tvSubmit.setOnClickListener(null);
            target.tv_submit = null;
            this.titleLeftImage.setOnClickListener(null);
        }
    }
}
