/*
 * Binds NoteActivity's title and back views and wires the back view's clicks to
 * NoteActivity.onClick. bind finds each required view by id and assigns the field. The back view
 * is kept in the unbinder so unbind can detach its listener as well as null both fields.
 */
package com.pribevia.work.merchant.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.merchant.R;

public class NoteActivity$$ViewBinder<T extends NoteActivity>
        implements ViewBinder<T> {

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        
        view = finder.findRequiredView(source, R.id.head_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.head_title, "field 'tvTitle'");
        
        
        view = finder.findRequiredView(source, R.id.head_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = finder.castView(view, R.id.head_back, "field 'ivBack'");
        // Stored so unbind can remove the listener; otherwise the view would keep a reference to
        // the activity through it.
        unbinder.view = view;
        // DebouncingOnClickListener filters rapid repeated clicks before forwarding to doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);            
    }
    
    protected static class InnerUnbinder<T extends NoteActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @CallSuper
        @Override
        public final void unbind() {
            // A null target means unbind already ran, so calling it twice throws.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbind(target);
            target = null;
        }
        
        protected void unbind(T target) {
            
            target.tvTitle = null;
            // Runs before ivBack is cleared; view is that same back view.
            view.setOnClickListener(null);
            target.ivBack = null;
        }
        /**
         * Set only by bind; unbind relies on it being non-null.
         */
        View view;
    }
}
