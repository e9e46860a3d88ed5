/*
 * Fills an order-list row holder with references to the views in its layout and clears them again
 * on unbind. bind first lets the base binder bind the shared holder fields. That call gets its
 * unbinder through createUnbinder, which this class overrides, so the object it returns is this
 * file's InnerUnbinder. Each field here is then looked up by resource id in the source as a
 * required view, cast to its declared widget type and stored on the target. The returned unbinder
 * is meant to be called once, after bind; it clears the base fields first and then every field set
 * here.
 */
package com.pribevia.work.merchant.crash.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.pribevia.work.merchant.R;

/**
 * The bound on T is narrower than the superclass's bound, so OrderListViewHolder has to be a
 * subtype of RefundNewAdapter.ViewHolder for this declaration to compile. That is also why the
 * base binder's field assignments can be applied to the same target.
 */
public class RefundNewAdapter$OrderListViewHolder$$ViewBinder<T extends RefundNewAdapter.OrderListViewHolder> extends RefundNewAdapter$ViewHolder$$ViewBinder<T> {
    /**
     * The finder decides how source is searched for views. Every lookup in this method is
     * required, so one id missing from the row layout makes the whole bind fail, and it fails
     * naming the field in the quoted description string. Nothing after the failing line is
     * assigned.
     */
    public Unbinder bind(Finder finder, T target, Object source) {
        // This line has to run first so that the base fields are bound before the subclass fields.
        // The raw cast holds because the base bind creates its unbinder through the createUnbinder
        // override below, which returns this class's InnerUnbinder.
        InnerUnbinder<T> unbinder = (InnerUnbinder) super.bind(finder, target, source);
        // castView checks the found view against the declared type, here LinearLayout. If the
        // layout uses another widget class for this id, it fails with the same field description.
        // The id and the description are passed twice, once for the lookup and once for the cast,
        // and both pairs must be kept in step when an id changes.
        target.llOrderBy = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.item_order_order_by_ll, "field 'llOrderBy'"), R.id.item_order_order_by_ll, "field 'llOrderBy'");
        target.tvOrderBy = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_order_order_by_tv, "field 'tvOrderBy'"), R.id.item_order_order_by_tv, "field 'tvOrderBy'");
        target.llOrderNum = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.item_order_num_ll, "field 'llOrderNum'"), R.id.item_order_num_ll, "field 'llOrderNum'");
        target.tvOrderNum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_order_num_tv, "field 'tvOrderNum'"), R.id.item_order_num_tv, "field 'tvOrderNum'");
        target.tvOrderType = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_order_type, "field 'tvOrderType'"), R.id.tv_order_type, "field 'tvOrderType'");
        target.llLoc = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.item_order_loc_ll, "field 'llLoc'"), R.id.item_order_loc_ll, "field 'llLoc'");
        target.tvLoc = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_order_loc_tv, "field 'tvLoc'"), R.id.item_order_loc_tv, "field 'tvLoc'");
        target.llCust = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.item_order_cust_ll, "field 'llCust'"), R.id.item_order_cust_ll, "field 'llCust'");
        target.tvCust = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_order_cust_tv, "field 'tvCust'"), R.id.item_order_cust_tv, "field 'tvCust'");
        target.tvModel = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_order_model_tv, "field 'tvModel'"), R.id.item_order_model_tv, "field 'tvModel'");
        target.ivVip = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.item_order_vip_iv, "field 'ivVip'"), R.id.item_order_vip_iv, "field 'ivVip'");
        target.tvVip = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_order_vip_tv, "field 'tvVip'"), R.id.item_order_vip_tv, "field 'tvVip'");
        target.llPhone = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_phone, "field 'llPhone'"), R.id.ll_phone, "field 'llPhone'");
        target.rlPhone = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.item_order_phone_rl, "field 'rlPhone'"), R.id.item_order_phone_rl, "field 'rlPhone'");
        target.tvPhone = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_order_phone_tv, "field 'tvPhone'"), R.id.item_order_phone_tv, "field 'tvPhone'");
        target.llPs = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.item_order_ps_ll, "field 'llPs'"), R.id.item_order_ps_ll, "field 'llPs'");
        target.tvPs = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_order_ps_tv, "field 'tvPs'"), R.id.item_order_ps_tv, "field 'tvPs'");
        target.tvMap = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_order_map_tv, "field 'tvMap'"), R.id.item_order_map_tv, "field 'tvMap'");
        target.llMoney = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.item_order_money_name_ll, "field 'llMoney'"), R.id.item_order_money_name_ll, "field 'llMoney'");
        target.tvMoneyName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_order_money_name_tv, "field 'tvMoneyName'"), R.id.item_order_money_name_tv, "field 'tvMoneyName'");
        target.tvMoney = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_order_money_tv, "field 'tvMoney'"), R.id.item_order_money_tv, "field 'tvMoney'");
        target.ivNote = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.item_order_monet_note_iv, "field 'ivNote'"), R.id.item_order_monet_note_iv, "field 'ivNote'");
        target.tvKai = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_order_kai_tv, "field 'tvKai'"), R.id.item_order_kai_tv, "field 'tvKai'");
        target.tvStore = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_order_store_tv, "field 'tvStore'"), R.id.item_order_store_tv, "field 'tvStore'");
        target.tvTimeName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_order_time_name_tv, "field 'tvTimeName'"), R.id.item_order_time_name_tv, "field 'tvTimeName'");
        target.tvTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_order_time_tv, "field 'tvTime'"), R.id.item_order_time_tv, "field 'tvTime'");
        target.llGoTime = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.item_order_goto_time_ll, "field 'llGoTime'"), R.id.item_order_goto_time_ll, "field 'llGoTime'");
        target.tvGoTimeName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_order_goto_time_name_tv, "field 'tvGoTimeName'"), R.id.item_order_goto_time_name_tv, "field 'tvGoTimeName'");
        target.tvGoTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_order_goto_time_tv, "field 'tvGoTime'"), R.id.item_order_goto_time_tv, "field 'tvGoTime'");
        // viewLine is declared as a plain View, so the found view is stored without castView and
        // any widget type with this id is accepted. viewCar and viewPro below follow the same
        // rule.
        target.viewLine = (View) finder.findRequiredView(source, R.id.line, "field 'viewLine'");
        target.tvType = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_order_type_tv, "field 'tvType'"), R.id.item_order_type_tv, "field 'tvType'");
        target.llNumber = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.item_order_number_ll, "field 'llNumber'"), R.id.item_order_number_ll, "field 'llNumber'");
        target.tvNumber = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_order_number_tv, "field 'tvNumber'"), R.id.item_order_number_tv, "field 'tvNumber'");
        target.viewCar = (View) finder.findRequiredView(source, R.id.item_order_car, "field 'viewCar'");
        // The rest of the row uses ids with item_product_, item_time_ and item_active_ prefixes,
        // but they are still looked up in the same source as all the other fields.
        target.ivIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.item_product_iv, "field 'ivIcon'"), R.id.item_product_iv, "field 'ivIcon'");
        target.tvCarName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_product_name_tv, "field 'tvCarName'"), R.id.item_product_name_tv, "field 'tvCarName'");
        target.tvCarCount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_product_count_tv, "field 'tvCarCount'"), R.id.item_product_count_tv, "field 'tvCarCount'");
        target.tvCarInfo = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_product_info_tv, "field 'tvCarInfo'"), R.id.item_product_info_tv, "field 'tvCarInfo'");
        target.tvCarTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_time_tv, "field 'tvCarTime'"), R.id.item_time_tv, "field 'tvCarTime'");
        target.llHide = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.item_order_hide_ll, "field 'llHide'"), R.id.item_order_hide_ll, "field 'llHide'");
        // Only the reference to the nested RecyclerView is stored. This method sets no adapter or
        // layout manager on it, and the same holds for ryActive.
        target.ryPro = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.item_order_pro_ry, "field 'ryPro'"), R.id.item_order_pro_ry, "field 'ryPro'");
        target.viewPro = (View) finder.findRequiredView(source, R.id.item_order_pro_ry_bel, "field 'viewPro'");
        target.llRemark = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_remark, "field 'llRemark'"), R.id.ll_remark, "field 'llRemark'");
        target.tvRemark = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_remark, "field 'tvRemark'"), R.id.tv_remark, "field 'tvRemark'");
        target.ryActive = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.item_active_ry, "field 'ryActive'"), R.id.item_active_ry, "field 'ryActive'");
        target.llPhoneUser = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_phone_user, "field 'llPhoneUser'"), R.id.ll_phone_user, "field 'llPhoneUser'");
        target.tvPhoneUser = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_phone_user, "field 'tvPhoneUser'"), R.id.tv_phone_user, "field 'tvPhoneUser'");
        target.tvNameUser = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_name_user, "field 'tvNameUser'"), R.id.tv_name_user, "field 'tvNameUser'");
        target.tvContact = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_contact, "field 'tvContact'"), R.id.tv_contact, "field 'tvContact'");
        target.rlPhoneUser = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_phone_user, "field 'rlPhoneUser'"), R.id.rl_phone_user, "field 'rlPhoneUser'");
        target.llQrcode = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_qrcode, "field 'llQrcode'"), R.id.ll_qrcode, "field 'llQrcode'");
        target.ivQrcode = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_qrcode, "field 'ivQrcode'"), R.id.iv_qrcode, "field 'ivQrcode'");
        target.llPhonePeisong = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_phone_peisong, "field 'llPhonePeisong'"), R.id.ll_phone_peisong, "field 'llPhonePeisong'");
        target.tvNamePeisong = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_name_peisong, "field 'tvNamePeisong'"), R.id.tv_name_peisong, "field 'tvNamePeisong'");
        target.tvPhonePeisong = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_phone_peisong, "field 'tvPhonePeisong'"), R.id.tv_phone_peisong, "field 'tvPhonePeisong'");
        target.rlPhonePeisong = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_phone_peisong, "field 'rlPhonePeisong'"), R.id.rl_phone_peisong, "field 'rlPhonePeisong'");
        // This is the same unbinder object that the base bind created. Callers keep it and call
        // unbind on it to release both the base fields and the subclass fields.
        return unbinder;
    }

    /**
     * Without this override, the base bind would return the base InnerUnbinder, which clears only
     * the base fields. The fields set in this class would then keep referring to their views after
     * unbind.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * This class reuses the name InnerUnbinder and extends the base class of that name. Inside
     * this binder, the simple name refers to this subclass.
     */
    protected static class InnerUnbinder<T extends RefundNewAdapter.OrderListViewHolder> extends RefundNewAdapter$ViewHolder$$ViewBinder.InnerUnbinder<T> {
        protected InnerUnbinder(T target) {
            // The base constructor stores the target. The base class's final unbind() later checks
            // that stored target to decide whether clearing is still allowed.
            super(target);
        }

        /**
         * This method is reached only through the base class's final unbind(), and only while the
         * stored target is still non-null. super.unbind clears the base fields first. The list
         * below must mirror the assignments in bind: any field bound there but left out here keeps
         * its view reference after unbinding.
         */
        protected void unbind(T target) {
            super.unbind(target);
            target.llOrderBy = null;
            target.tvOrderBy = null;
            target.llOrderNum = null;
            target.tvOrderNum = null;
            target.tvOrderType = null;
            target.llLoc = null;
            target.tvLoc = null;
            target.llCust = null;
            target.tvCust = null;
            target.tvModel = null;
            target.ivVip = null;
            target.tvVip = null;
            target.llPhone = null;
            target.rlPhone = null;
            target.tvPhone = null;
            target.llPs = null;
            target.tvPs = null;
            target.tvMap = null;
            target.llMoney = null;
            target.tvMoneyName = null;
            target.tvMoney = null;
            target.ivNote = null;
            target.tvKai = null;
            target.tvStore = null;
            target.tvTimeName = null;
            target.tvTime = null;
            target.llGoTime = null;
            target.tvGoTimeName = null;
            target.tvGoTime = null;
            target.viewLine = null;
            target.tvType = null;
            target.llNumber = null;
            target.tvNumber = null;
            target.viewCar = null;
            target.ivIcon = null;
            target.tvCarName = null;
            target.tvCarCount = null;
            target.tvCarInfo = null;
            target.tvCarTime = null;
            target.llHide = null;
            // Only the holder's references are set to null here. The views themselves, including
            // the nested RecyclerViews, are not changed by this method.
            target.ryPro = null;
            target.viewPro = null;
            target.llRemark = null;
            target.tvRemark = null;
            target.ryActive = null;
            target.llPhoneUser = null;
            target.tvPhoneUser = null;
            target.tvNameUser = null;
            target.tvContact = null;
            target.rlPhoneUser = null;
            target.llQrcode = null;
            target.ivQrcode = null;
            target.llPhonePeisong = null;
            target.tvNamePeisong = null;
            target.tvPhonePeisong = null;
            target.rlPhonePeisong = null;
        }
    }
}
