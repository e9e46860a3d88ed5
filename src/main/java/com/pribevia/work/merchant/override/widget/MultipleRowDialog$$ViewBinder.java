/*
 * Connects the views of a MultipleRowDialog to its fields for Butter Knife. bind finds each
 * required view by id in the source and casts it into the matching target field. It routes clicks
 * on the three buttons through debouncing listeners to the target's onClick. The returned
 * InnerUnbinder keeps the three button views so that unbind can detach their listeners and null
 * every bound field. It works once; a second unbind throws.
 */
package com.pribevia.work.merchant.override.widget;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.merchant.R;

public class MultipleRowDialog$$ViewBinder<T extends MultipleRowDialog> implements ViewBinder<T> {
	@Override
	public Unbinder bind(final Finder finder, final T target, Object source) {
		// Created first so that each button view can be recorded on it while that button is bound;
		// a subclass may override createUnbinder to supply its own InnerUnbinder.
		InnerUnbinder<T> unbinder = createUnbinder(target);
		View view;
		view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
		target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
		view = finder.findRequiredView(source, R.id.tv_tips, "field 'tv_tips'");
		target.tv_tips = finder.castView(view, R.id.tv_tips, "field 'tv_tips'");
		view = finder.findRequiredView(source, R.id.rv_container, "field 'rv_container'");
		target.rv_container = finder.castView(view, R.id.rv_container, "field 'rv_container'");
		view = finder.findRequiredView(source, R.id.btn_left, "field 'btn_left' and method 'onClick'");
		target.btn_left = finder.castView(view, R.id.btn_left, "field 'btn_left'");
		// Kept on the unbinder so that unbind can remove this listener through its own reference.
		unbinder.btnLeftView = view;
		// Butter Knife's DebouncingOnClickListener ignores rapid repeat clicks, so a double tap
		// reaches onClick once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onClick(view);
			}
		});
		view = finder.findRequiredView(source, R.id.btn_right, "field 'btn_right' and method 'onClick'");
		target.btn_right = finder.castView(view, R.id.btn_right, "field 'btn_right'");
		unbinder.btnRightView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onClick(view);
			}
		});
		view = finder.findRequiredView(source, R.id.btn_middle, "field 'btn_middle' and method 'onClick'");
		target.btn_middle = finder.castView(view, R.id.btn_middle, "field 'btn_middle'");
		unbinder.btnMiddleView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onClick(view);
			}
		});
		view = finder.findRequiredView(source, R.id.viewLine, "field 'viewLine'");
		target.viewLine = view;
		view = finder.findRequiredView(source, R.id.view_two_line, "field 'view_two_line'");
		target.view_two_line = view;
		return unbinder;
	}

	protected InnerUnbinder<T> createUnbinder(T target) {
		return new InnerUnbinder<T>(target);
	}

	/**
	 * Holds the target until unbind; the three View fields are the buttons whose click listeners
	 * must be cleared.
	 */
	protected static class InnerUnbinder<T extends MultipleRowDialog> implements Unbinder {
		private T target;

		View btnLeftView;

		View btnRightView;

		View btnMiddleView;

		protected InnerUnbinder(T target) {
			this.target = target;
		}

		@Override
		public final void unbind() {
			// The first unbind sets target to null, so any later call reaches this check and
			// throws.
			if (target == null)
				throw new IllegalStateException("Bindings already cleared.");
			unbind(target);
			target = null;
		}

		/**
		 * Each button listener is removed before its field is nulled, so the button no longer
		 * calls back into the target.
		 */
		protected void unbind(T target) {
			target.tv_title = null;
			target.tv_tips = null;
			target.rv_container = null;
			btnLeftView.setOnClickListener(null);
			target.btn_left = null;
			btnRightView.setOnClickListener(null);
			target.btn_right = null;
			btnMiddleView.setOnClickListener(null);
			target.btn_middle = null;
			target.viewLine = null;
			target.view_two_line = null;
		}
	}
}
