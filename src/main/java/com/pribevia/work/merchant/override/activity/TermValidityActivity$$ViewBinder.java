/*
 * Binds the views of TermValidityActivity's layout to its fields, routes their clicks to its
 * onClick, and undoes both on unbind. bind looks up each id in the source, casts it to the field's
 * type where needed, and gathers the status icons and the three option containers into two lists.
 * The four clickable views are also kept in an InnerUnbinder so their listeners can be removed
 * later. The unbinder returned by bind is the only handle for clearing these bindings, and it can
 * be used once.
 */
package com.pribevia.work.merchant.override.activity;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.widget.MultipleTitleBar;

public class TermValidityActivity$$ViewBinder<T extends TermValidityActivity>
        implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // Created first so each clickable view can be recorded on it as it is found; a subclass
        // can supply its own unbinder through createUnbinder.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.root_container, "field 'root_container'");
        target.root_container = view;
        view = finder.findRequiredView(source, R.id.mtb_title, "field 'mtb_title'");
        // castView converts the found view to the field's declared type, here MultipleTitleBar,
        // and fails with the same description if the type does not match.
        target.mtb_title = finder.castView(view, R.id.mtb_title, "field 'mtb_title'");
        view = finder.findRequiredView(source, R.id.title_middle_name, "field 'title_middle_name'");
        target.title_middle_name = finder.castView(view, R.id.title_middle_name, "field 'title_middle_name'");
        view = finder.findRequiredView(source, R.id.srl_container, "field 'srl_container'");
        target.srl_container = finder.castView(view, R.id.srl_container, "field 'srl_container'");
        view = finder.findRequiredView(source, R.id.ns_container, "field 'ns_container'");
        target.ns_container = finder.castView(view, R.id.ns_container, "field 'ns_container'");
        view = finder.findRequiredView(source, R.id.tv_one, "field 'tv_one'");
        target.tv_one = finder.castView(view, R.id.tv_one, "field 'tv_one'");
        view = finder.findRequiredView(source, R.id.rv_container, "field 'rv_container'");
        target.rv_container = finder.castView(view, R.id.rv_container, "field 'rv_container'");
        view = finder.findRequiredView(source, R.id.tv_two, "field 'tv_two'");
        target.tv_two = finder.castView(view, R.id.tv_two, "field 'tv_two'");
        view = finder.findRequiredView(source, R.id.tv_price, "field 'tv_price'");
        target.tv_price = finder.castView(view, R.id.tv_price, "field 'tv_price'");
        view = finder.findRequiredView(source, R.id.tv_discount, "field 'tv_discount'");
        target.tv_discount = finder.castView(view, R.id.tv_discount, "field 'tv_discount'");
        view = finder.findRequiredView(source, R.id.three_input_container, "field 'three_input_container'");
        target.three_input_container = view;
        view = finder.findRequiredView(source, R.id.view_three, "field 'view_three'");
        target.view_three = view;
        view = finder.findRequiredView(source, R.id.rv_pwd, "field 'rv_pwd'");
        target.rv_pwd = finder.castView(view, R.id.rv_pwd, "field 'rv_pwd'");
        view = finder.findRequiredView(source, R.id.one_container, "method 'onClick'");
        // Stored on the unbinder only so its listener can be cleared later; the activity has no
        // field for this view.
        unbinder.oneContainerView = view;
        // DebouncingOnClickListener filters out rapid repeated taps before doClick runs; all four
        // clickable views forward to the one target.onClick, which tells them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.two_container, "method 'onClick'");
        unbinder.twoContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.three_container, "method 'onClick'");
        unbinder.threeContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_buy, "method 'onClick'");
        unbinder.buyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // noinspection unchecked
        target.images = Utils.listOf(finder.findRequiredView(source,
                R.id.iv_one_status, "field 'images'"), finder.findRequiredView(source,
                R.id.iv_two_status, "field 'images'"), finder.findRequiredView(source,
                R.id.iv_three_status, "field 'images'"));
        // noinspection unchecked
        target.views = Utils.listOf(finder.findRequiredView(source,
                R.id.one_container, "field 'views'"), finder.findRequiredView(source,
                R.id.two_container, "field 'views'"), finder.findRequiredView(source,
                R.id.three_container, "field 'views'"));
        return unbinder;
    }

    /**
     * Hook that lets a subclass binder return its own InnerUnbinder subtype.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    /**
     * Holds the target and the clickable views between bind and unbind; target is set to null
     * after the first unbind, which marks the bindings as cleared.
     */
    protected static class InnerUnbinder<T extends TermValidityActivity> implements Unbinder {
        private T target;

        View oneContainerView;

        View twoContainerView;

        View threeContainerView;

        View buyView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // A second unbind call reaches this check with a null target and throws instead of
            // clearing twice.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbind(target);
            this.target = null;
        }

        /**
         * Nulls every bound field and detaches the four click listeners so the views no longer
         * call back into the activity; it is called only from the final unbind(), so a subclass
         * can override it to clear more.
         */
        protected void unbind(T target) {
            target.root_container = null;
            target.mtb_title = null;
            target.title_middle_name = null;
            target.srl_container = null;
            target.ns_container = null;
            target.tv_one = null;
            target.rv_container = null;
            target.tv_two = null;
            target.tv_price = null;
            target.tv_discount = null;
            target.three_input_container = null;
            target.view_three = null;
            target.rv_pwd = null;
            oneContainerView.setOnClickListener(null);
            twoContainerView.setOnClickListener(null);
            threeContainerView.setOnClickListener(null);
            buyView.setOnClickListener(null);
            target.images = null;
            target.views = null;
        }
    }
}
