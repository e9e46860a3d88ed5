/*
 * Binds and releases the tvUser field of a LoginAdapter.ViewHolder by view id. bind looks up
 * item_login_tv in the source, casts it into the field, and returns an unbinder that later nulls
 * the field.
 */
package com.pribevia.work.merchant.login;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.merchant.R;

public class LoginAdapter$ViewHolder$$ViewBinder<T extends LoginAdapter.ViewHolder>
        implements ViewBinder<T> {

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        
        // findRequiredView fails when the id is absent, and its message carries the quoted field
        // name.
        view = finder.findRequiredView(source, R.id.item_login_tv, "field 'tvUser'");
        target.tvUser = finder.castView(view, R.id.item_login_tv, "field 'tvUser'");
        
        
        
        return unbinder;
    }

    /**
     * Protected so a subclass can supply an unbinder that clears extra fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);            
    }
    
    protected static class InnerUnbinder<T extends LoginAdapter.ViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @CallSuper
        @Override
        public final void unbind() {
            // A null target marks bindings as already released, so a second unbind throws instead
            // of silently succeeding.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbind(target);
            // Dropping the reference after clearing lets the holder be collected and arms the
            // check above.
            target = null;
        }
        
        protected void unbind(T target) {
            
            target.tvUser = null;
            
        }
    }
}
