/*
 * Wires BillHotBuyActivity's view fields and click handling to an inflated layout in the
 * ButterKnife style. bind finds seven views by id in source, casts each to its field type and
 * stores it on the target. tv_tips and tv_submit also get debouncing click listeners that forward
 * to target.onClick, and both views are kept in the returned InnerUnbinder. Calling unbind on that
 * unbinder clears every field and both listeners, and a second call throws, so each bind pairs
 * with at most one unbind.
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
import com.pribevia.work.merchant.override.widget.MultipleTitleBar;
import com.pribevia.work.merchant.R;

public class BillHotBuyActivity$$ViewBinder<T extends BillHotBuyActivity> implements ViewBinder<T> {
    /**
     * A subclass can override this factory to return its own InnerUnbinder subtype; bind obtains
     * the unbinder before touching any view.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder unbinder = createUnbinder(target);
        // findRequiredView fails with the description string naming the field if the id is absent;
        // root_container is kept as a plain View, so it skips castView.
        target.root_container = finder.findRequiredView(source, R.id.root_container, "field \'root_container\'");
        target.mtb_title = (MultipleTitleBar) finder.castView(finder.findRequiredView(source, R.id.mtb_title, "field \'mtb_title\'"), R.id.mtb_title, "field \'mtb_title\'");
        target.title_right_name = (TextView) finder.castView(finder.findRequiredView(source, R.id.title_right_name, "field \'title_right_name\'"), R.id.title_right_name, "field \'title_right_name\'");
        View view = finder.findRequiredView(source, R.id.tv_tips, "field \'tv_tips\' and method \'onClick\'");
        target.tv_tips = (TextView) finder.castView(view, R.id.tv_tips, "field \'tv_tips\'");
        // Saved on the unbinder because unbind nulls target.tv_tips but must still detach this
        // listener.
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
        unbinder.tvSubmitView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        return unbinder;
    }

    protected static class InnerUnbinder<T extends BillHotBuyActivity> implements Unbinder {
        private T target;
        View tvTipsView;
        View tvSubmitView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // After the first unbind target is null, so a second call throws instead of touching
            // cleared fields.
            if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(this.target);
            this.target = null;
        }

        protected void unbind(T target) {
            target.root_container = null;
            target.mtb_title = null;
            target.title_right_name = null;
            // Listeners are removed through the saved views, which stay valid even though the
            // target fields are being nulled.
            tvTipsView.setOnClickListener(null);
            target.tv_tips = null;
            target.srl_container = null;
            target.rv_container = null;
            tvSubmitView.setOnClickListener(null);
            target.tv_submit = null;
        }
    }
}
