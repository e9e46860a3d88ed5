/*
 * Connects CountActivity's webView and progressBar fields to the views with ids count_webview and
 * count_progressbar, and returns an Unbinder that later clears them. bind looks each view up in
 * source, casts it and stores it on the target; the unbinder keeps the target only until its
 * single unbind call.
 */
package com.pribevia.work.merchant.count;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.merchant.R;

public class CountActivity$$ViewBinder<T extends CountActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // findRequiredView throws when the id is missing from source, naming the field in its
        // message.
        target.webView = (WebView) finder.castView((View) finder.findRequiredView(source, R.id.count_webview, "field 'webView'"), R.id.count_webview, "field 'webView'");
        target.progressBar = (ProgressBar) finder.castView((View) finder.findRequiredView(source, R.id.count_progressbar, "field 'progressBar'"), R.id.count_progressbar, "field 'progressBar'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends CountActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind throws, because the first one sets target to null.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbind(this.target);
                this.target = null;
            }
        }

        protected void unbind(T target) {
            target.webView = null;
            target.progressBar = null;
        }
    }
}
