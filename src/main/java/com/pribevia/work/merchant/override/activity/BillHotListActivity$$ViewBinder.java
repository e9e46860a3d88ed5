/*
 * Wires BillHotListActivity's view fields and click handling to an inflated layout in the
 * ButterKnife style. bind finds eight views by id in source, casts each to its field type and
 * stores it on the target. tv_tips and tv_submit also get debouncing listeners that forward clicks
 * to target.onClick, and both views are kept in the returned InnerUnbinder. unbind clears every
 * field and both listeners, and throws if called a second time, so one bind allows one unbind.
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
import com.pribevia.work.merchant.override.widget.RoundFrameLayout;

public class BillHotListActivity$$ViewBinder<T extends BillHotListActivity> implements ViewBinder<T> {
    /**
     * A subclass can override this factory to supply its own InnerUnbinder subtype; bind creates
     * the unbinder before any view lookup.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder unbinder = createUnbinder(target);
        // findRequiredView fails with the description naming the field if the id is missing;
        // root_container stays a plain View and needs no castView.
        target.root_container = finder.findRequiredView(source, R.id.root_container, "field \'root_container\'");
        target.mtb_title = (MultipleTitleBar) finder.castView(finder.findRequiredView(source, R.id.mtb_title, "field \'mtb_title\'"), R.id.mtb_title, "field \'mtb_title\'");
        target.title_right_name = (TextView) finder.castView(finder.findRequiredView(source, R.id.title_right_name, "field \'title_right_name\'"), R.id.title_right_name, "field \'title_right_name\'");
        View view = finder.findRequiredView(source, R.id.tv_tips, "field \'tv_tips\' and method \'onClick\'");
        target.tv_tips = (TextView) finder.castView(view, R.id.tv_tips, "field \'tv_tips\'");
        // Kept on the unbinder so unbind can still detach this listener after target.tv_tips has
        // been nulled.
        unbinder.tvTipsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.srl_container = (SmartRefreshLayout) finder.castView(finder.findRequiredView(source, R.id.srl_container, "field \'srl_container\'"), R.id.srl_container, "field \'srl_container\'");
        target.rv_container = (RecyclerView) finder.castView(finder.findRequiredView(source, R.id.rv_container, "field \'rv_container\'"), R.id.rv_container, "field \'rv_container\'");
        View view2 = finder.findRequiredView(source, R.id.tv_submit, "field \'tv_submit\' and method \'onClick\'");
        target.tv_submit = (TextView) finder.castView(view2, R.id.tv_submit, "field \'tv_submit\'");
        // tv_submit follows the same pattern as tv_tips: one lookup shared by the field, the
        // unbinder and the click listener.
        unbinder.tvSubmitView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The field roundFrameLayout is bound to the id content_container; the error text names
        // the field, not the id, and no listener is attached.
        target.roundFrameLayout = (RoundFrameLayout) finder.castView(finder.findRequiredView(source, R.id.content_container, "field \'roundFrameLayout\'"), R.id.content_container, "field \'roundFrameLayout\'");
        return unbinder;
    }

    /**
     * target doubles as the bound flag: it stays non-null until the first unbind.
     */
    protected static class InnerUnbinder<T extends BillHotListActivity> implements Unbinder {
        private T target;
        View tvTipsView;
        View tvSubmitView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind throws instead of touching fields that are already null.
            if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(this.target);
            this.target = null;
        }

        protected void unbind(T target) {
            target.root_container = null;
            target.mtb_title = null;
            target.title_right_name = null;
            // Listeners come off through the saved views, so clearing the target fields first or
            // last makes no difference.
            tvTipsView.setOnClickListener(null);
            target.tv_tips = null;
            target.srl_container = null;
            target.rv_container = null;
            tvSubmitView.setOnClickListener(null);
            target.tv_submit = null;
            // Cleared last; with no listener, this view needs no saved reference in the unbinder.
            target.roundFrameLayout = null;
        }
    }
}
