/*
 * Attaches the nine view fields of a ProductNumAdapter.ViewHolder to views looked up by id in a
 * source, and later clears them again. bind finds each id through the Finder, casts the view to
 * the field's type and assigns it, then returns the InnerUnbinder that createUnbinder built around
 * the target. Calling unbind on that object nulls the same nine fields, and it works only once.
 */
package com.pribevia.work.merchant.refund.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.merchant.R;

public class ProductNumAdapter$ViewHolder$$ViewBinder<T extends ProductNumAdapter.ViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // createUnbinder is protected, so a subclass can return its own InnerUnbinder subtype that
        // clears more state.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // findRequiredView fails when the id is absent from source and puts the field description
        // string in its error. castView then casts to the field's declared type, so a view of the
        // wrong class fails here as well.
        target.ivIcon=(ImageView)finder.castView((View) finder.findRequiredView(source, R.id.item_product_iv, "field 'ivIcon'"), R.id.item_product_iv, "field 'ivIcon'");
        target.tvName=( TextView)finder.castView((View) finder.findRequiredView(source, R.id.item_product_name_tv, "field 'tvName'"), R.id.item_product_name_tv, "field 'tvName'");
        target.tvNumber=(TextView)finder.castView((View) finder.findRequiredView(source, R.id.item_product_number_tv, "field 'tvNumber'"), R.id.item_product_number_tv, "field 'tvNumber'");
        target.tvMoney=( TextView)finder.castView((View) finder.findRequiredView(source, R.id.item_product_money_tv, "field 'tvMoney'"), R.id.item_product_money_tv, "field 'tvMoney'");
        target.tvInfo=( TextView)finder.castView((View) finder.findRequiredView(source, R.id.item_product_info_tv, "field 'tvInfo'"), R.id.item_product_info_tv, "field 'tvInfo'");
        target.tvRes=( TextView)finder.castView((View) finder.findRequiredView(source, R.id.item_product_res_tv, "field 'tvRes'"), R.id.item_product_res_tv, "field 'tvRes'");
        target.tvShowNum=( TextView)finder.castView((View) finder.findRequiredView(source, R.id.item_product_number_show_tv, "field 'tvShowNum'"), R.id.item_product_number_show_tv, "field 'tvShowNum'");
        target.ivAdd=( ImageView)finder.castView((View) finder.findRequiredView(source, R.id.item_product_add_iv, "field 'ivAdd'"), R.id.item_product_add_iv, "field 'ivAdd'");
        target.ivReduce=( ImageView)finder.castView((View) finder.findRequiredView(source, R.id.item_product_reduce_iv, "field 'ivReduce'"), R.id.item_product_reduce_iv, "field 'ivReduce'");
        return unbinder;
       }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
       }

    /**
     * Keeps the bound target until unbind runs. After that the reference is null, which is how a
     * repeated call is detected.
     */
    protected static class InnerUnbinder<T extends ProductNumAdapter.ViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
           }

        @Override
        public final void unbind() {
            T target = this.target;
            // A second unbind throws instead of quietly doing nothing.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            this.target = null;
           }

        /**
         * Clears exactly the fields that bind assigns, so a field added to bind needs a matching
         * line here to be released.
         */
        protected void unbind(T target) {
            target.ivIcon= null;
            target.tvName= null;
            target.tvNumber= null;
            target.tvMoney= null;
            target.tvInfo= null;
            target.tvRes= null;
            target.tvShowNum= null;
            target.ivAdd= null;
            target.ivReduce= null;
           }
       }

 }
