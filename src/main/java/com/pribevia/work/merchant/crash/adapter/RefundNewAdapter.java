/*
 * Binds a merchant's order and refund records to a RecyclerView as four kinds of card, and wires
 * each card's actions, including printing. getItemViewType picks the layout from getIs_zd and the
 * type code, and onCreateViewHolder inflates it. onBindViewHolder fills the card-specific fields,
 * then the sections every card shares (buttons, bottom key/value rows, title), and finally calls
 * the holder's own update. Card buttons go to a ClickListenerInterface supplied through
 * setClickListener. A print button instead runs getPrintList, then a printer-choice dialog, then
 * orderHandler, which requests print data and can write it to a Bluetooth device. The adapter
 * reads its data list in place, so changes to that list need a notify call from the owner.
 */
package com.pribevia.work.merchant.crash.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.pribevia.work.merchant.MapActivity;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.bean.ButtonInfo;
import com.pribevia.work.merchant.bean.NewOrder;
import com.pribevia.work.merchant.bean.NewPrintList;
import com.pribevia.work.merchant.bean.ParamsList;
import com.pribevia.work.merchant.bean.Result;
import com.pribevia.work.merchant.crash.view.OrderButtonItem;
import com.pribevia.work.merchant.index.IndexActivity;
import com.pribevia.work.merchant.override.adapter.KeyValueAdapter;
import com.pribevia.work.merchant.override.api.bean.origin.DeviceBean;
import com.pribevia.work.merchant.override.api.bean.origin.KeyValueBean;
import com.pribevia.work.merchant.override.api.bean.resp.PrintRespBean;
import com.pribevia.work.merchant.override.callback.BCallback;
import com.pribevia.work.merchant.override.callback.Callback;
import com.pribevia.work.merchant.override.callback.OnItemListener;
import com.pribevia.work.merchant.override.handler.DeviceHandler;
import com.pribevia.work.merchant.override.handler.StringHandler;
import com.pribevia.work.merchant.override.handler.ToastHandler;
import com.pribevia.work.merchant.override.helper.BluetoothHelper;
import com.pribevia.work.merchant.override.helper.ImageHelper;
import com.pribevia.work.merchant.override.helper.Log;
import com.pribevia.work.merchant.override.helper.PrintRequestHelper;
import com.pribevia.work.merchant.override.helper.SharedPrefsHelper;
import com.pribevia.work.merchant.override.helper.StatusHandler;
import com.pribevia.work.merchant.override.helper.StringHelper;
import com.pribevia.work.merchant.override.helper.TemplateNewHandler;
import com.pribevia.work.merchant.override.helper.TipsHelper;
import com.pribevia.work.merchant.override.helper.VerifyHelper;
import com.pribevia.work.merchant.override.helper.ViewHelper;
import com.pribevia.work.merchant.override.recycler.Adapter;
import com.pribevia.work.merchant.override.recycler.Holder;
import com.pribevia.work.merchant.utils.Config;
import com.pribevia.work.merchant.utils.DialogUtil.MoneyDialog;
import com.pribevia.work.merchant.utils.DialogUtil.PhoneDialog;
import com.pribevia.work.merchant.utils.DialogUtil.PrintChooseDialog;
import com.pribevia.work.merchant.utils.PrintDataService;
import com.pribevia.work.merchant.utils.ResourceUtil;
import com.pribevia.work.merchant.utils.net.NetRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * onBindViewHolder casts each holder without checking, so the holder built for a position must
 * match the view type that the same data still yields when the row is bound.
 */
public class RefundNewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    /**
     * Held by reference, not copied. getItemCount, binding and the click listeners all index into
     * this same list, and MultipleHolder writes to its elements by toggling selected, so the owner
     * must call notify methods after any change.
     */
    private List<NewOrder.InfoBeanX> data;
    /**
     * Badge image for every card whose getIsVip is anything but "0". It is static, so every
     * adapter instance shares it.
     */
    private static String vipUrl = "https://assets.merchant.example/food/vip.png";

    /**
     * View type ids. ALL is 0, which is also what RecyclerView.Adapter's default getItemViewType
     * returns, so rows with an unmatched getIs_zd bind as ALL cards. onBindViewHolder compares
     * MULTIPLE as the literal 3.
     */
    private final int ALL = 0;
    private final int JUST = 1;
    private final int ORDER = 2;
    private final int MULTIPLE = 3;

    private String flag;

    /**
     * Right-hand arrows for the expand/collapse labels: mZhankai goes with the expand text and
     * mShouqi with the collapse text.
     */
    Drawable mZhankai;
    Drawable mShouqi;

    /**
     * Status icons, loaded once per adapter so that every bind reuses the same Drawable instances.
     */
    Drawable mTui;
    Drawable mPrint;
    Drawable mSend;
    Drawable mSended;
    Drawable mSender;
    Drawable mWait;
    Drawable mWaited;
    Drawable mApply;
    Drawable mRefuse;

    /**
     * Replaced on each connBlue call, so only the latest connection attempt is kept.
     */
    private PrintDataService printDataService;

    /**
     * Loads every drawable up front from the context's resources. The same context is later used
     * to start MapActivity and to build the phone, money, print and scan dialogs.
     */
    public RefundNewAdapter(Context context, List<NewOrder.InfoBeanX> data, String flag) {

        this.context = context;
        this.data = data;

        this.flag = flag;
        mZhankai = context.getResources().getDrawable(R.mipmap.arrow_down_grey);
        mShouqi = context.getResources().getDrawable(R.mipmap.arrow_up_grey);
        mTui = context.getResources().getDrawable(R.mipmap.icon_tui);
        mPrint = context.getResources().getDrawable(R.mipmap.icon_print);
        mSend = context.getResources().getDrawable(R.mipmap.icon_send);
        mSended = context.getResources().getDrawable(R.mipmap.icon_sended);
        mSender = context.getResources().getDrawable(R.mipmap.icon_sender);
        mWait = context.getResources().getDrawable(R.mipmap.icon_wait);
        mWaited = context.getResources().getDrawable(R.mipmap.icon_waited);
        mApply = context.getResources().getDrawable(R.mipmap.icon_apply);
        mRefuse = context.getResources().getDrawable(R.mipmap.icon_refuse);

        // setCompoundDrawables only draws a drawable whose bounds are already set, so the two
        // arrows get their intrinsic size here before the toggles use them.
        mZhankai.setBounds(0, 0, mZhankai.getIntrinsicWidth(), mZhankai.getIntrinsicHeight());
        mShouqi.setBounds(0, 0, mShouqi.getIntrinsicWidth(), mShouqi.getIntrinsicHeight());
        mTui.setBounds(0, 0, mTui.getIntrinsicWidth(), mTui.getIntrinsicHeight());

        // The remaining icons all take mTui's intrinsic width and height, so they render at one
        // common size even if their source images differ.
        mPrint.setBounds(0, 0, mTui.getIntrinsicWidth(), mTui.getIntrinsicHeight());
        mSend.setBounds(0, 0, mTui.getIntrinsicWidth(), mTui.getIntrinsicHeight());
        mSended.setBounds(0, 0, mTui.getIntrinsicWidth(), mTui.getIntrinsicHeight());
        mSender.setBounds(0, 0, mTui.getIntrinsicWidth(), mTui.getIntrinsicHeight());
        mWait.setBounds(0, 0, mTui.getIntrinsicWidth(), mTui.getIntrinsicHeight());
        mApply.setBounds(0, 0, mTui.getIntrinsicWidth(), mTui.getIntrinsicHeight());
        mRefuse.setBounds(0, 0, mTui.getIntrinsicWidth(), mTui.getIntrinsicHeight());

    }

    /**
     * Maps getIs_zd to a layout. "0" gives MULTIPLE when bean.type is one of the listed codes,
     * otherwise ORDER. "1" gives ALL and "2" gives JUST. Example: is_zd "0" with type "39" returns
     * 3, and with type "4" returns 2. A null type makes contains return false rather than throw,
     * so it yields ORDER. Any other is_zd falls through to the base method and so binds as ALL.
     */
    @Override
    public int getItemViewType(int position) {
        NewOrder.InfoBeanX bean = this.data.get(position);
        String type = bean.getIs_zd();

        if (TextUtils.equals("0", type)) {
            try {

                if (Arrays.asList("37", "38", "39", "5", "48", "49", "50").contains(bean.type)) {
                    return MULTIPLE;
                }
            } catch (Throwable e) {
                Log.e(e.toString());
            }

            return ORDER;
        }

        if (TextUtils.equals("1", type)) {
            return ALL;
        }

        if (TextUtils.equals("2", type)) {
            return JUST;
        }

        return super.getItemViewType(position);
    }

    /**
     * Inflates one of four layouts and wraps it in the matching holder. getItemViewType only
     * returns 0 to 3, so the null start value is replaced for every type this adapter produces.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == ALL) {
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_order_refund_ry, viewGroup, false);
            holder = new AllViewHolder(v);
        }

        if (viewType == JUST) {
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_order_unrefund_ry, viewGroup, false);
            holder = new JustViewHolder(v);
        }

        if (viewType == ORDER) {
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_order_ry, viewGroup, false);
            holder = new OrderListViewHolder(v);
        }

        if (MULTIPLE == viewType) {
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_order_multiple, viewGroup, false);
            holder = new MultipleHolder(v);
        }
        return holder;
    }

    /**
     * Works out the view type again from the data rather than reading it from the holder. The data
     * at this position must therefore still map to the type the holder was created for, or the
     * casts below fail. The type-specific branch runs first; the shared sections after it then run
     * for every holder, because all four holder types extend ViewHolder.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        if (type == ALL) {
            AllViewHolder allViewHolder = (AllViewHolder) holder;

            // The order id goes into the refund-number row, and the llSec row is always hidden on
            // this card.
            allViewHolder.llRefundNum.setVisibility(View.VISIBLE);
            allViewHolder.tvRefundNum.setText(data.get(position).getOrder_id());
            allViewHolder.llSec.setVisibility(View.GONE);

            // getReturnId fills the order-number row under a refund-number label. A null or empty
            // id hides the row.
            String orderNumber = data.get(position).getReturnId();
            if (TextUtils.isEmpty(orderNumber)) {
                allViewHolder.llOrderNumber.setVisibility(View.GONE);
            } else {
                allViewHolder.tvOrderNumberName.setText("退款单号:");
                allViewHolder.tvOrderNumber.setText(orderNumber);
                allViewHolder.llOrderNumber.setVisibility(View.VISIBLE);
            }

            String loc = data.get(position).getZhuohao();
            String cust = data.get(position).getPeople_num();
            if (TextUtils.isEmpty(loc)) {
                allViewHolder.llLoc.setVisibility(View.GONE);
            } else {
                allViewHolder.tvLoc.setText(loc);
                allViewHolder.llLoc.setVisibility(View.GONE);
            }

            // The head-count row shows only when getPeople_num is non-empty.
            if (TextUtils.isEmpty(cust)) {
                allViewHolder.llCust.setVisibility(View.GONE);
            } else {
                allViewHolder.tvCust.setText(cust);
                allViewHolder.llCust.setVisibility(View.VISIBLE);
            }

            // For type "29", both the head-count and table rows end up hidden whatever the checks
            // above decided. That is why this check runs after them.
            if ("29".equals(data.get(position).getType())) {
                allViewHolder.llCust.setVisibility(View.GONE);
                allViewHolder.llLoc.setVisibility(View.GONE);
            }

            allViewHolder.tvModel.setText(data.get(position).getState());
            //判断是否是会员
            if (!"0".equals(data.get(position).getIsVip())) {
                allViewHolder.ivVip.setVisibility(View.VISIBLE);
                Glide.with(allViewHolder.ivVip.getContext())
                        .load(vipUrl)
                        .error(R.mipmap.huicard)
                        .into(allViewHolder.ivVip);
            } else {
                allViewHolder.ivVip.setVisibility(View.GONE);
            }
            //---->电话号码拨打------------>
            String phones = data.get(position).getMobile();
            // The mobile number fills both tvVip and tvPhone, and its two containers are shown or
            // hidden together.
            if (TextUtils.isEmpty(phones)) {
                allViewHolder.rlPhone.setVisibility(View.GONE);
                allViewHolder.llPhone.setVisibility(View.GONE);
            } else {
                allViewHolder.tvVip.setText(phones);
                allViewHolder.tvPhone.setText(phones);
                allViewHolder.rlPhone.setVisibility(View.VISIBLE);
                allViewHolder.llPhone.setVisibility(View.VISIBLE);
            }

            //---电话号码--->
            allViewHolder.rlPhone.setOnClickListener(view -> {
                // The lambda captures the number read at bind time. The click listener is attached
                // even when the row is hidden.
                PhoneDialog phoneDialog = new PhoneDialog(context, phones);
                phoneDialog.show();
            });
            //-----用户电话，备注，地址-------->
            String remark = data.get(position).name;
            String phoneUser = data.get(position).tel;
            // The customer row depends only on tel. The name is shown beside it (blank when empty)
            // but is never shown on its own.
            if (TextUtils.isEmpty(phoneUser)) {
                allViewHolder.llPhoneUser.setVisibility(View.GONE);
            } else {
                allViewHolder.tvNameUser.setText(TextUtils.isEmpty(remark) ? "" : remark);
                allViewHolder.tvPhoneUser.setText(phoneUser);
                allViewHolder.llPhoneUser.setVisibility(View.VISIBLE);
            }
            //---电话号码--->
            allViewHolder.rlPhoneUser.setOnClickListener(view -> {
                PhoneDialog phoneDialog = new PhoneDialog(context, phoneUser);
                phoneDialog.show();
            });
            //-----派送电话-------->
            String peiSongName = data.get(position).dispatchPlatformName;
            String phonePeisong = data.get(position).dispatch_mobile;

            // The dispatch contact row needs both a non-zero is_dispatch and a non-empty
            // dispatch_mobile.
            if (data.get(position).is_dispatch == 0 || TextUtils.isEmpty(phonePeisong)) {
                allViewHolder.llPhonePeisong.setVisibility(View.GONE);
            } else {
                allViewHolder.llPhonePeisong.setVisibility(View.VISIBLE);
                allViewHolder.tvNamePeisong.setText(TextUtils.isEmpty(peiSongName) ? "" : peiSongName);
                allViewHolder.tvPhonePeisong.setText(phonePeisong);
            }

            // The call button is checked separately and shows only for an all-digit number.
            // Example: "12345" shows it, while "123-45" or an empty value hides it. The row above
            // may still display the text.
            if (TextUtils.isEmpty(phonePeisong) || !TextUtils.isDigitsOnly(phonePeisong)) {
                allViewHolder.rlPhonePeisong.setVisibility(View.GONE);
            } else {
                allViewHolder.rlPhonePeisong.setVisibility(View.VISIBLE);
            }

            //---电话号码--->
            allViewHolder.rlPhonePeisong.setOnClickListener(view -> {
                PhoneDialog phoneDialog = new PhoneDialog(context, phonePeisong);
                phoneDialog.show();
            });

            String ps = data.get(position).getAddress();

            if (TextUtils.isEmpty(ps)) {
                allViewHolder.llPs.setVisibility(View.GONE);
            } else {
                allViewHolder.llPs.setVisibility(View.VISIBLE);
                allViewHolder.tvPs.setText(ps);
            }


            // The click reads the address from the list at click time, using the position captured
            // at bind time.
            allViewHolder.tvMap.setOnClickListener(view -> {
                Intent intent = new Intent(context, MapActivity.class);
                intent.putExtra("address", data.get(position).getAddress());
                context.startActivity(intent);
            });

            allViewHolder.tvUseMon.setText(data.get(position).getAmount());
            // s_amount decides the store-refund row. Empty hides it, a value parsing to zero or
            // less hides it, and a positive value such as "2.5" shows it with that text. The value
            // must parse as a double, or Double.parseDouble throws out of this bind.
            String s_amount = data.get(position).getS_amount();
            if (TextUtils.isEmpty(s_amount)) {
                allViewHolder.llBRefund.setVisibility(View.GONE);
            } else if (Double.parseDouble(s_amount) <= 0) {
                allViewHolder.llBRefund.setVisibility(View.GONE);
            } else {
                allViewHolder.tvStoreMon.setText(s_amount);
                allViewHolder.llBRefund.setVisibility(View.VISIBLE);
            }
            allViewHolder.tvStore.setText(data.get(position).getStoreName());
            allViewHolder.tvReason.setText(data.get(position).getReason());
            allViewHolder.tvTime.setText(data.get(position).getSucced_time());
            //订单类型标签 orderType
            String orderType = data.get(position).getOrderType();

            // ViewHelper decides the order-type tag's visibility from the label string itself,
            // before the text is set.
            ViewHelper.setVisibility(allViewHolder.tvOrderType, orderType);

            allViewHolder.tvOrderType.setText(orderType);
            // A fresh layout manager and ProAdapter are created on every bind, so a reused holder
            // never shows the product rows of its previous order. "0" is passed where ORDER cards
            // pass their type code.
            allViewHolder.ryPro.setLayoutManager(new LinearLayoutManager(context));
            List<NewOrder.InfoBeanX.InfoBean> info = data.get(position).getInfo();
            allViewHolder.ryPro.setAdapter(new ProAdapter(context, info, "0"));
            allViewHolder.ryActive.setLayoutManager(new LinearLayoutManager(context));
            List<NewOrder.InfoBeanX.Active> discount_act = data.get(position).getDiscount_act();
            // When discount_act is null, ryActive has its adapter cleared, so a reused row shows
            // no discounts from an earlier item.
            if (discount_act != null) {
                allViewHolder.ryActive.setAdapter(new ActiveAdapter(context, discount_act));
            } else {
                allViewHolder.ryActive.setAdapter(null);
            }
            // Expanded state is not stored anywhere else. The tap reads the label's current text,
            // swaps it between the expand and collapse strings with the matching arrow, and shows
            // or hides llHide accordingly.
            allViewHolder.tvKai.setOnClickListener(view -> {

                if ("展开".equals(allViewHolder.tvKai.getText().toString())) {
                    allViewHolder.tvKai.setText("收起");
                    allViewHolder.tvKai.setCompoundDrawables(null, null, mShouqi, null);
                    allViewHolder.llHide.setVisibility(View.VISIBLE);
                } else {
                    allViewHolder.tvKai.setText("展开");
                    allViewHolder.tvKai.setCompoundDrawables(null, null, mZhankai, null);
                    allViewHolder.llHide.setVisibility(View.GONE);
                }

            });
        }


        // JUST cards share the header and contact sections with ALL cards. They add the deal price
        // and input time, plus a separately collapsible list of refund records.
        if (type == JUST) {
            JustViewHolder justViewHolder = (JustViewHolder) holder;

            justViewHolder.llRefundNum.setVisibility(View.VISIBLE);
            justViewHolder.tvRefundNum.setText(data.get(position).getOrder_id());
            justViewHolder.llSec.setVisibility(View.GONE);

            //判断订单号
            justViewHolder.llOrderNumber.setVisibility(View.GONE);
            justViewHolder.tvModel.setText(data.get(position).getState());

            String loc = data.get(position).getZhuohao();
            String cust = data.get(position).getPeople_num();
            if (TextUtils.isEmpty(loc)) {
                justViewHolder.llLoc.setVisibility(View.GONE);
            } else {
                justViewHolder.tvLoc.setText(loc);
                justViewHolder.llLoc.setVisibility(View.GONE);
            }

            if (TextUtils.isEmpty(cust)) {
                justViewHolder.llCust.setVisibility(View.GONE);
            } else {
                justViewHolder.tvCust.setText(cust);
                justViewHolder.llCust.setVisibility(View.GONE);
            }

            if ("29".equals(data.get(position).getType())) {
                justViewHolder.llCust.setVisibility(View.GONE);
                justViewHolder.llLoc.setVisibility(View.GONE);
            }

            //判断是否是会员
            if (!"0".equals(data.get(position).getIsVip())) {
                justViewHolder.ivVip.setVisibility(View.VISIBLE);
                Glide.with(justViewHolder.ivVip.getContext())
                        .load(vipUrl)
                        .error(R.mipmap.huicard)
                        .into(justViewHolder.ivVip);
            } else {
                justViewHolder.ivVip.setVisibility(View.GONE);
            }

            //---->电话号码拨打------------>
            String phone = data.get(position).getMobile();
            if (TextUtils.isEmpty(phone)) {
                justViewHolder.rlPhone.setVisibility(View.GONE);
                justViewHolder.llPhone.setVisibility(View.GONE);
            } else {
                justViewHolder.tvVip.setText(phone);
                justViewHolder.tvPhone.setText(phone);
                justViewHolder.rlPhone.setVisibility(View.VISIBLE);
                justViewHolder.llPhone.setVisibility(View.VISIBLE);
            }

            //---电话号码--->
            justViewHolder.rlPhone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PhoneDialog phoneDialog = new PhoneDialog(context, phone);
                    phoneDialog.show();
                }
            });
            //-----用户电话，备注，地址-------->
            String remark = data.get(position).name;
            String phoneUser = data.get(position).tel;
            if (TextUtils.isEmpty(phoneUser)) {
                justViewHolder.llPhoneUser.setVisibility(View.GONE);
            } else {
                justViewHolder.tvNameUser.setText(TextUtils.isEmpty(remark) ? "" : remark);
                justViewHolder.tvPhoneUser.setText(phoneUser);
                justViewHolder.llPhoneUser.setVisibility(View.VISIBLE);
            }
            //---电话号码--->
            justViewHolder.rlPhoneUser.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PhoneDialog phoneDialog = new PhoneDialog(context, phoneUser);
                    phoneDialog.show();
                }
            });
            //-----派送电话-------->
            String peiSongName = data.get(position).dispatchPlatformName;
            String phonePeisong = data.get(position).dispatch_mobile;

            if (data.get(position).is_dispatch == 0 || TextUtils.isEmpty(phonePeisong)) {
                justViewHolder.llPhonePeisong.setVisibility(View.GONE);
            } else {
                justViewHolder.llPhonePeisong.setVisibility(View.VISIBLE);
                justViewHolder.tvNamePeisong.setText(TextUtils.isEmpty(peiSongName) ? "" : peiSongName);
                justViewHolder.tvPhonePeisong.setText(phonePeisong);
            }

            if (TextUtils.isEmpty(phonePeisong) || !TextUtils.isDigitsOnly(phonePeisong)) {
                justViewHolder.rlPhonePeisong.setVisibility(View.GONE);
            } else {
                justViewHolder.rlPhonePeisong.setVisibility(View.VISIBLE);
            }

            //---电话号码--->
            justViewHolder.rlPhonePeisong.setOnClickListener(view -> {
                PhoneDialog phoneDialog = new PhoneDialog(context, phonePeisong);
                phoneDialog.show();
            });
            String ps = data.get(position).getAddress();

            if (TextUtils.isEmpty(ps)) {
                justViewHolder.llPs.setVisibility(View.GONE);
            } else {
                justViewHolder.llPs.setVisibility(View.VISIBLE);
                justViewHolder.tvPs.setText(ps);
            }


            justViewHolder.tvMap.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, MapActivity.class);
                    intent.putExtra("address", data.get(position).getAddress());
                    context.startActivity(intent);
                }
            });
            // Shows getChengjiao_price and getInput_time, where the ALL card shows getAmount and
            // getSucced_time.
            justViewHolder.tvAllMon.setText(data.get(position).getChengjiao_price());
            justViewHolder.tvStore.setText(data.get(position).getStoreName());
            justViewHolder.tvTime.setText(data.get(position).getInput_time());
            //订单类型标签 orderType
            String orderType = data.get(position).getOrderType();

            ViewHelper.setVisibility(justViewHolder.tvOrderType, orderType);

            justViewHolder.tvOrderType.setText(orderType);
            //order_id
            justViewHolder.tvOrderNumber.setText(data.get(position).getOrder_id());
            // ryPro and ryActive get their layout managers before any adapter is attached, because
            // a RecyclerView lays out nothing without one.
            List<NewOrder.InfoBeanX.InfoBean> info = data.get(position).getInfo();
            justViewHolder.ryPro.setLayoutManager(new LinearLayoutManager(context));
            justViewHolder.ryActive.setLayoutManager(new LinearLayoutManager(context));
            justViewHolder.ryPro.setAdapter(new ProAdapter(context, info, "0"));

            List<NewOrder.InfoBeanX.Active> discount_act = data.get(position).getDiscount_act();
            if (discount_act != null) {
                justViewHolder.ryActive.setAdapter(new ActiveAdapter(context, discount_act));

            }


            // ryRefund gets an adapter only when refund records exist. Otherwise its adapter is
            // cleared.
            List<NewOrder.InfoBeanX.RefundBean> returnInfo = data.get(position).getReturnInfo();
            if (returnInfo != null && returnInfo.size() > 0) {
                // The layout manager is set only on the non-empty path, the only one where the
                // refund list has rows to draw.
                justViewHolder.ryRefund.setLayoutManager(new LinearLayoutManager(context));
                justViewHolder.ryRefund.setAdapter(new JustRefundAdapter(context, returnInfo));
            } else {
                justViewHolder.ryRefund.setAdapter(null);
            }
            // tvAllKai expands or collapses llHide, while tvKai below independently toggles the
            // refund list. Each reads its own label text as its state.
            justViewHolder.tvAllKai.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if ("展开".equals(justViewHolder.tvAllKai.getText().toString())) {
                        justViewHolder.tvAllKai.setText("收起");
                        justViewHolder.tvAllKai.setCompoundDrawables(null, null, mShouqi, null);
                        justViewHolder.llHide.setVisibility(View.VISIBLE);
                    } else {
                        justViewHolder.tvAllKai.setText("展开");
                        justViewHolder.tvAllKai.setCompoundDrawables(null, null, mZhankai, null);
                        justViewHolder.llHide.setVisibility(View.GONE);
                    }

                }
            });

            justViewHolder.tvKai.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if ("展开".equals(justViewHolder.tvKai.getText().toString())) {
                        justViewHolder.tvKai.setText("收起");
                        justViewHolder.tvKai.setCompoundDrawables(null, null, mShouqi, null);
                        justViewHolder.ryRefund.setVisibility(View.VISIBLE);
                    } else {
                        justViewHolder.tvKai.setText("展开");
                        justViewHolder.tvKai.setCompoundDrawables(null, null, mZhankai, null);
                        justViewHolder.ryRefund.setVisibility(View.GONE);
                    }

                }
            });
        }

        // ORDER cards branch further on the type code. The switch below picks which sections show
        // and what the time label reads, and the tvKai handler repeats part of that choice on
        // expand.
        if (type == ORDER) {
            OrderListViewHolder orderViewHolder = (OrderListViewHolder) holder;

            String typeOrder = data.get(position).getType();


            int take_out_handing = data.get(position).take_out_handing;
            int take_out_status = data.get(position).take_out_status;
            String dispatch_state_info = data.get(position).dispatch_state_info;
            String phonePeisong = data.get(position).dispatch_mobile;


            // On this card the order-by and number rows are always hidden, and the order-id row
            // always shows.
            orderViewHolder.llOrderBy.setVisibility(View.GONE);
            orderViewHolder.tvOrderNum.setText(data.get(position).getOrder_id());

            orderViewHolder.llOrderNum.setVisibility(View.VISIBLE);

            orderViewHolder.llNumber.setVisibility(View.GONE);

            //----**外卖订单显示地址
            if (TextUtils.isEmpty(data.get(position).getAddress())) {
                orderViewHolder.llPs.setVisibility(View.GONE);
                orderViewHolder.viewLine.setVisibility(View.GONE);
            } else {
                // The address row and the separator line above it share visibility. Type "44" may
                // change both again in the switch below.
                orderViewHolder.viewLine.setVisibility(View.VISIBLE);
                orderViewHolder.llPs.setVisibility(View.VISIBLE);
                orderViewHolder.tvPs.setText(data.get(position).getAddress());
            }

            //----**二维码
            String state = data.get(position).getState();
            String isSend = data.get(position).getIs_send();

            if ("待处理".equals(state)) {
                //显示二维码二次确认
                String isSending = StringHandler.defVal(data.get(position).getIs_send());
                List<String> validTypes = Arrays.asList("18", "23");
                if (validTypes.contains(typeOrder)
                        && !StringHandler.equals("3", isSending)
                        && !TextUtils.isEmpty(data.get(position).qrCode)
                ) {
                    orderViewHolder.llQrcode.setVisibility(View.GONE);
                } else {
                    orderViewHolder.llQrcode.setVisibility(View.GONE);
                }


            }

            //判断是否是会员
            if (!"0".equals(data.get(position).getIsVip())) {
                orderViewHolder.ivVip.setVisibility(View.VISIBLE);
                Glide.with(orderViewHolder.ivVip.getContext())
                        .load(vipUrl)
                        .error(R.mipmap.huicard)
                        .into(orderViewHolder.ivVip);
            } else {
                orderViewHolder.ivVip.setVisibility(View.GONE);
            }

            //---->电话号码拨打------------>
            String phone = data.get(position).getMobile();
            if (TextUtils.isEmpty(phone)) {
                orderViewHolder.rlPhone.setVisibility(View.GONE);
                orderViewHolder.llPhone.setVisibility(View.GONE);
            } else {
                orderViewHolder.tvVip.setText(phone);
                orderViewHolder.tvPhone.setText(phone);
                orderViewHolder.rlPhone.setVisibility(View.VISIBLE);
                orderViewHolder.llPhone.setVisibility(View.VISIBLE);
            }

            //---电话号码--->
            orderViewHolder.rlPhone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PhoneDialog phoneDialog = new PhoneDialog(context, phone);
                    phoneDialog.show();
                }
            });

            //-----用户电话，备注，地址-------->
            String remark = data.get(position).name;
            String phoneUser = data.get(position).tel;
            if (TextUtils.isEmpty(phoneUser)) {
                orderViewHolder.llPhoneUser.setVisibility(View.GONE);
            } else {

                // When is_send is "3", the contact label switches to the pickup-person text. Every
                // other value, null included, uses the receiver text.
                if (TextUtils.equals("3", isSend)) {
                    orderViewHolder.tvContact.setText("自提人：");
                } else {
                    orderViewHolder.tvContact.setText("收货人：");
                }
                orderViewHolder.tvNameUser.setText(TextUtils.isEmpty(remark) ? "" : remark);
                orderViewHolder.tvPhoneUser.setText(phoneUser);
                orderViewHolder.llPhoneUser.setVisibility(View.VISIBLE);
            }


            //---电话号码--->
            orderViewHolder.rlPhoneUser.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PhoneDialog phoneDialog = new PhoneDialog(context, phoneUser);
                    phoneDialog.show();
                }
            });
            //-----派送电话-------->
            String peiSongName = data.get(position).dispatchPlatformName;
            String phonePeisong1 = data.get(position).dispatch_mobile;

            // Same dispatch rules as the ALL card, with dispatch_mobile read again into
            // phonePeisong1.
            if (data.get(position).is_dispatch == 0 || TextUtils.isEmpty(phonePeisong1)) {
                orderViewHolder.llPhonePeisong.setVisibility(View.GONE);
            } else {
                orderViewHolder.llPhonePeisong.setVisibility(View.VISIBLE);
                orderViewHolder.tvNamePeisong.setText(TextUtils.isEmpty(peiSongName) ? "" : peiSongName);
                orderViewHolder.tvPhonePeisong.setText(phonePeisong1);
            }
            if (TextUtils.isEmpty(phonePeisong1) || !TextUtils.isDigitsOnly(phonePeisong1)) {
                orderViewHolder.rlPhonePeisong.setVisibility(View.GONE);
            } else {
                orderViewHolder.rlPhonePeisong.setVisibility(View.VISIBLE);
            }

            //---电话号码--->
            orderViewHolder.rlPhonePeisong.setOnClickListener(view -> {
                PhoneDialog phoneDialog = new PhoneDialog(context, phonePeisong1);
                phoneDialog.show();
            });

            orderViewHolder.tvModel.setText(state);
            orderViewHolder.tvStore.setText(data.get(position).getStoreName());

            String orderType = data.get(position).getOrderType();
            ViewHelper.setVisibility(orderViewHolder.tvOrderType, orderType);
            orderViewHolder.tvOrderType.setText(orderType);

            orderViewHolder.tvTime.setText(data.get(position).getInput_time());
            // bean is captured for the QR click handler and for the remark lookup in the default
            // branch.
            NewOrder.InfoBeanX bean = this.data.get(position);
            View itemView = orderViewHolder.itemView;
            // A switch on a String throws if getType returns null, so every ORDER row needs a type
            // code. Each case sets the loc, cust, money and car sections itself, because holders
            // are reused across different codes.
            switch (typeOrder) {
                // Code "13" shows the car card, built only from the first info entry. getInfo must
                // hold at least one item, or get(0) throws.
                case "13":
                    Log.d("type 汽车");
                    orderViewHolder.llLoc.setVisibility(View.GONE);
                    orderViewHolder.llCust.setVisibility(View.GONE);


                    orderViewHolder.llMoney.setVisibility(View.GONE);
                    orderViewHolder.viewCar.setVisibility(View.VISIBLE);
                    orderViewHolder.tvTimeName.setText("下单时间:");
                    List<NewOrder.InfoBeanX.InfoBean> mInfo = data.get(position).getInfo();

                    orderViewHolder.tvCarName.setText(mInfo.get(0).getTitle());
                    String pic = mInfo.get(0).getPic();
                    ImageHelper.imageLoader(context, orderViewHolder.ivIcon, pic, 4, R.mipmap.pro_normal);

                    String chexing = mInfo.get(0).getChexing();

                    // The getChexing and getFw_num rows each hide when their value is empty, and
                    // otherwise show the value after a fixed label prefix.
                    if (!TextUtils.isEmpty(chexing)) {
                        orderViewHolder.tvCarInfo.setVisibility(View.VISIBLE);
                        orderViewHolder.tvCarInfo.setText("汽车类型: " + chexing);
                    } else {
                        orderViewHolder.tvCarInfo.setVisibility(View.GONE);
                    }

                    String fw_num = mInfo.get(0).getFw_num();
                    if (!TextUtils.isEmpty(fw_num)) {
                        orderViewHolder.tvCarCount.setVisibility(View.VISIBLE);
                        orderViewHolder.tvCarCount.setText("服务次数: " + fw_num);
                    } else {
                        orderViewHolder.tvCarCount.setVisibility(View.GONE);
                    }

                    break;
                case "30":
                case "1":
                case "16":
                    // Codes "30", "1" and "16" share this case. "30" labels the time as payment
                    // time and hides viewPro, while "1" and "16" keep the order-time label and
                    // show viewPro. Both paths bind products, discounts and the deal price.
                    if (TextUtils.equals("30", typeOrder)) {
                        Log.d("type 快捷买单");
                        orderViewHolder.llLoc.setVisibility(View.GONE);
                        orderViewHolder.llCust.setVisibility(View.GONE);

                        orderViewHolder.ryPro.setVisibility(View.VISIBLE);
                        orderViewHolder.viewPro.setVisibility(View.GONE);
                        orderViewHolder.llMoney.setVisibility(View.VISIBLE);
                        orderViewHolder.viewCar.setVisibility(View.GONE);
                        orderViewHolder.tvTimeName.setText("支付时间:");
                        orderViewHolder.tvMoney.setText(data.get(position).getChengjiao_price());

                        orderViewHolder.ryPro.setLayoutManager(new LinearLayoutManager(context));
                        List<NewOrder.InfoBeanX.InfoBean> info = data.get(position).getInfo();
                        orderViewHolder.ryPro.setAdapter(new ProAdapter(context, info, typeOrder));

                        orderViewHolder.ryActive.setLayoutManager(new LinearLayoutManager(context));
                        List<NewOrder.InfoBeanX.Active> discount_act = data.get(position).getDiscount_act();
                        if (discount_act != null) {
                            orderViewHolder.ryActive.setAdapter(new ActiveAdapter(context, discount_act));

                        }
                    } else {
                        Log.d("type 秒杀");
                        orderViewHolder.llLoc.setVisibility(View.GONE);
                        orderViewHolder.llCust.setVisibility(View.GONE);
                        orderViewHolder.llMoney.setVisibility(View.VISIBLE);
                        orderViewHolder.viewCar.setVisibility(View.GONE);
                        orderViewHolder.tvTimeName.setText("下单时间:");
                        orderViewHolder.ryPro.setVisibility(View.VISIBLE);
                        orderViewHolder.viewPro.setVisibility(View.VISIBLE);

                        orderViewHolder.ryPro.setLayoutManager(new LinearLayoutManager(context));
                        List<NewOrder.InfoBeanX.InfoBean> info = data.get(position).getInfo();
                        orderViewHolder.ryPro.setAdapter(new ProAdapter(context, info, typeOrder));

                        orderViewHolder.ryActive.setLayoutManager(new LinearLayoutManager(context));
                        List<NewOrder.InfoBeanX.Active> discount_act = data.get(position).getDiscount_act();
                        if (discount_act != null) {
                            orderViewHolder.ryActive.setAdapter(new ActiveAdapter(context, discount_act));

                        }
                        orderViewHolder.tvMoney.setText(data.get(position).getChengjiao_price());
                    }

                    break;
                // Code "4" has no product list. ryPro and viewPro are hidden, and only discounts
                // and the deal price show.
                case "4":
                    Log.d("type 买单");
                    orderViewHolder.llLoc.setVisibility(View.GONE);
                    orderViewHolder.llCust.setVisibility(View.GONE);


                    orderViewHolder.ryPro.setVisibility(View.GONE);
                    orderViewHolder.viewPro.setVisibility(View.GONE);
                    orderViewHolder.llMoney.setVisibility(View.VISIBLE);
                    orderViewHolder.viewCar.setVisibility(View.GONE);
                    orderViewHolder.tvTimeName.setText("下单时间:");

                    orderViewHolder.ryActive.setLayoutManager(new LinearLayoutManager(context));
                    List<NewOrder.InfoBeanX.Active> discount_act = data.get(position).getDiscount_act();
                    if (discount_act != null) {
                        orderViewHolder.ryActive.setAdapter(new ActiveAdapter(context, discount_act));

                    }


                    orderViewHolder.tvMoney.setText(data.get(position).getChengjiao_price());
                    break;
                // Every other code is bound with remark, products and discounts. The remark row
                // hides when bean.remark is empty.
                default:
                    Log.d("type 点餐");
                    String zhuohao = data.get(position).getZhuohao();
                    String cust = data.get(position).getPeople_num();
                    orderViewHolder.ryPro.setVisibility(View.VISIBLE);
                    orderViewHolder.viewPro.setVisibility(View.VISIBLE);

                    orderViewHolder.llMoney.setVisibility(View.VISIBLE);
                    orderViewHolder.viewCar.setVisibility(View.GONE);
                    orderViewHolder.tvTimeName.setText("下单时间:");

                    orderViewHolder.tvMoney.setText(data.get(position).getChengjiao_price());

                    String remarks = bean.remark;
                    if (!TextUtils.isEmpty(remarks)) {
                        orderViewHolder.tvRemark.setText(remarks);
                        orderViewHolder.llRemark.setVisibility(View.VISIBLE);
                    } else {
                        orderViewHolder.llRemark.setVisibility(View.GONE);
                    }

                    if (TextUtils.isEmpty(zhuohao)) {
                        orderViewHolder.llLoc.setVisibility(View.GONE);
                    } else {
                        orderViewHolder.tvLoc.setText(zhuohao);
                        orderViewHolder.llLoc.setVisibility(View.GONE);
                    }

                    if (TextUtils.isEmpty(cust)) {
                        orderViewHolder.llCust.setVisibility(View.GONE);
                    } else {
                        orderViewHolder.tvCust.setText(cust);
                        orderViewHolder.llCust.setVisibility(View.GONE);
                    }


                    // For "29" and "23", the go-time row shows only when is_send is "3" and
                    // getSelfTime is non-empty. Example: is_send "3" with an empty time hides it,
                    // and is_send "1" hides it whatever the time.
                    if ("29".equals(typeOrder) || TextUtils.equals("23", typeOrder)) {
                        orderViewHolder.llCust.setVisibility(View.GONE);

                        String time = data.get(position).getSelfTime();
                        if ("3".equals(isSend)) {
                            if (!TextUtils.isEmpty(time)) {
                                orderViewHolder.tvGoTime.setText(time);
                                orderViewHolder.llGoTime.setVisibility(View.VISIBLE);
                            } else {
                                orderViewHolder.llGoTime.setVisibility(View.GONE);
                            }
                        } else {
                            orderViewHolder.llGoTime.setVisibility(View.GONE);
                        }
                    }

                    orderViewHolder.ryPro.setLayoutManager(new LinearLayoutManager(context));
                    List<NewOrder.InfoBeanX.InfoBean> info = data.get(position).getInfo();
                    orderViewHolder.ryPro.setAdapter(new ProAdapter(context, info, typeOrder));

                    orderViewHolder.ryActive.setLayoutManager(new LinearLayoutManager(context));
                    List<NewOrder.InfoBeanX.Active> discount_act1 = data.get(position).getDiscount_act();
                    if (discount_act1 != null) {

                        orderViewHolder.ryActive.setAdapter(new ActiveAdapter(context, discount_act1));
                    }

                    //---显示自提时间或地址----
                    if (("43".equals(typeOrder) || "44".equals(typeOrder))) {
                        if ("44".equals(typeOrder)) {
                            if ("3".equals(data.get(position).is_send)) {

                                orderViewHolder.viewLine.setVisibility(View.VISIBLE);
                                orderViewHolder.llGoTime.setVisibility(View.VISIBLE);
                                orderViewHolder.tvGoTime.setText(data.get(position).getSelfTime());


                            } else {
                                orderViewHolder.viewLine.setVisibility(View.GONE);
                                orderViewHolder.llGoTime.setVisibility(View.GONE);
                                String ps = data.get(position).getAddress();
                                if (TextUtils.isEmpty(ps)) {
                                    orderViewHolder.llPs.setVisibility(View.GONE);
                                } else {
                                    orderViewHolder.viewLine.setVisibility(View.VISIBLE);
                                    orderViewHolder.llPs.setVisibility(View.VISIBLE);
                                    orderViewHolder.tvPs.setText(ps);
                                }

                            }

                        }

                    }
            }
            // On expand, code "13" shows the car view instead of llHide, code "4" shows llHide but
            // keeps the product list hidden, and every other code shows llHide. Collapse hides
            // both llHide and viewCar whatever the code.
            orderViewHolder.tvKai.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {


                    if ("展开".equals(orderViewHolder.tvKai.getText().toString())) {
                        orderViewHolder.tvKai.setText("收起");
                        orderViewHolder.tvKai.setCompoundDrawables(null, null, mShouqi, null);
                        if ("13".equals(typeOrder)) {
                            orderViewHolder.viewCar.setVisibility(View.VISIBLE);
                            orderViewHolder.llHide.setVisibility(View.GONE);
                        } else if ("4".equals(typeOrder)) {
                            orderViewHolder.viewCar.setVisibility(View.GONE);
                            orderViewHolder.llHide.setVisibility(View.VISIBLE);

                            orderViewHolder.ryPro.setVisibility(View.GONE);
                            orderViewHolder.viewPro.setVisibility(View.GONE);
                        } else {
                            orderViewHolder.viewCar.setVisibility(View.GONE);
                            orderViewHolder.llHide.setVisibility(View.VISIBLE);
                        }
                    } else {
                        orderViewHolder.tvKai.setText("展开");
                        orderViewHolder.tvKai.setCompoundDrawables(null, null, mZhankai, null);
                        orderViewHolder.llHide.setVisibility(View.GONE);

                        orderViewHolder.viewCar.setVisibility(View.GONE);
                    }
                }
            });


            //---> 二维码
            orderViewHolder.llQrcode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Uses the bean captured at bind time for the QR image URL and tip.
                    // showScanDialog does nothing when the URL is empty.
                    showScanDialog(bean.qrCode, bean.qrTips);
                }
            });

            orderViewHolder.tvMap.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, MapActivity.class);
                    intent.putExtra("address", data.get(position).getAddress());
                    context.startActivity(intent);
                }
            });

        }

        // MULTIPLE cards bind only the phone, VIP and dispatch sections here;
        // MultipleHolder.update fills the rest through the Holder call at the end. Unlike the
        // other cards, only tvVip receives the mobile number.
        if (3 == type) {
            MultipleHolder holder2 = (MultipleHolder) holder;
            // 电话号码
            String phones = data.get(position).getMobile();
            if (TextUtils.isEmpty(phones)) {
                holder2.rlPhone.setVisibility(View.GONE);
                holder2.llPhone.setVisibility(View.GONE);
            } else {
                holder2.tvVip.setText(phones);
                holder2.rlPhone.setVisibility(View.VISIBLE);
                holder2.llPhone.setVisibility(View.VISIBLE);
            }

            //---电话号码--->
            holder2.rlPhone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PhoneDialog phoneDialog = new PhoneDialog(context, phones);
                    phoneDialog.show();
                }
            });

            //判断是否是会员
            if (!"0".equals(data.get(position).getIsVip())) {
                holder2.ivVip.setVisibility(View.VISIBLE);
                Glide.with(holder2.ivVip.getContext())
                        .load(vipUrl)
                        .error(R.mipmap.huicard)
                        .into(holder2.ivVip);
            } else {
                holder2.ivVip.setVisibility(View.GONE);
            }

            //-----派送电话-------->
            String peiSongName = data.get(position).dispatchPlatformName;
            String phonePeisong = data.get(position).dispatch_mobile;

            if (data.get(position).is_dispatch == 0 || TextUtils.isEmpty(phonePeisong)) {
                holder2.llPhonePeisong.setVisibility(View.GONE);
            } else {
                holder2.llPhonePeisong.setVisibility(View.VISIBLE);
                holder2.tvNamePeisong.setText(TextUtils.isEmpty(peiSongName) ? "" : peiSongName);
                holder2.tvPhonePeisong.setText(phonePeisong);
            }

            if (TextUtils.isEmpty(phonePeisong) || !TextUtils.isDigitsOnly(phonePeisong)) {
                holder2.rlPhonePeisong.setVisibility(View.GONE);
            } else {
                holder2.rlPhonePeisong.setVisibility(View.VISIBLE);
            }

            //---电话号码--->
            holder2.rlPhonePeisong.setOnClickListener(view -> {
                PhoneDialog phoneDialog = new PhoneDialog(context, phonePeisong);
                phoneDialog.show();
            });
        }

        // Every holder this adapter creates extends ViewHolder, so this block and the two after it
        // run for every row. The button row hides when buttonList is null or empty; otherwise its
        // buttons are rebuilt from scratch.
        if (holder instanceof ViewHolder) {
            ViewHolder pendingHolder = (ViewHolder) holder;
            List<ButtonInfo> buttonList = data.get(position).buttonList;
            if (buttonList == null || buttonList.isEmpty()) {
                pendingHolder.item_refund_but_rl.setVisibility(View.GONE);
            } else {
                pendingHolder.item_refund_but_rl.setVisibility(View.VISIBLE);
                // 生成按钮
                handleButtons(pendingHolder.ll_button_container, buttonList, data.get(position));
            }
        }

        // values1 drives the bottom info block, which is rebuilt on each bind. A null or empty
        // list hides it.
        if (holder instanceof ViewHolder) {
            ViewHolder pendingHolder = (ViewHolder) holder;
            List<KeyValueBean> values1 = data.get(position).values1;
            if (values1 == null || values1.isEmpty()) {
                pendingHolder.item_order_info_ll.setVisibility(View.GONE);
            } else {
                pendingHolder.item_order_info_ll.setVisibility(View.VISIBLE);
                // 生成底部信息
                handleBottomInfos(pendingHolder.item_order_info_ll, values1, data.get(position));
            }
        }

        // The title and its divider are shown together, and only for a non-empty orderSnStr.
        if (holder instanceof ViewHolder) {
            ViewHolder pendingHolder = (ViewHolder) holder;
            String orderSnStr = data.get(position).orderSnStr;
            if (TextUtils.isEmpty(orderSnStr)) {
                pendingHolder.order_title.setVisibility(View.GONE);
                pendingHolder.order_title_line.setVisibility(View.GONE);
            } else {
                pendingHolder.order_title.setVisibility(View.VISIBLE);
                pendingHolder.order_title_line.setVisibility(View.VISIBLE);
                pendingHolder.order_title.setText(data.get(position).orderSnStr);
            }
        }
        // Runs last so a holder's own update can override anything set above;
        // MultipleHolder.update, for example, rewrites this card's labels and visibilities. Errors
        // are only logged, so one bad row does not stop the rest of the bind.
        try {
            if (holder instanceof Holder)
                ((Holder) holder).update(data, position);
        } catch (Throwable e) {
            Log.e(e.toString());
        }
    }

    /**
     * Clearing first matters because holders are reused. Without it, a recycled row would keep the
     * previous order's buttons and append the new ones after them. Buttons are added in list
     * order.
     */
    private void handleButtons(LinearLayout target, List<ButtonInfo> buttonInfos, NewOrder.InfoBeanX bean) {
        target.removeAllViews();
        for (int i = 0; i < buttonInfos.size(); i++) {
            target.addView(createButtonItem(i, target.getContext(), buttonInfos.get(i), bean));
        }
    }

    /**
     * Rebuilds the bottom key/value rows the same way: one horizontal row per KeyValueBean, in
     * list order, after removing the old rows.
     */
    private void handleBottomInfos(LinearLayout target, List<KeyValueBean> buttonInfos, NewOrder.InfoBeanX model) {
        target.removeAllViews();
        for (int i = 0; i < buttonInfos.size(); i++) {
            target.addView(createBottomInfoItem(i, target.getContext(), buttonInfos.get(i), model));
        }
    }

    /**
     * Centres an OrderButtonItem in a FrameLayout with width 0 and weight 1, so the buttons split
     * the row width equally; three buttons each take a third. The position argument is the
     * button's index in buttonList, not the adapter position, and it is what doRegNew receives.
     */
    private View createButtonItem(final int position, Context context, final ButtonInfo buttonInfo, NewOrder.InfoBeanX bean) {
        FrameLayout flContainer = new FrameLayout(context);
        OrderButtonItem buttonItem = new OrderButtonItem(context);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        buttonItem.setLayoutParams(layoutParams);
        flContainer.addView(buttonItem);
        LinearLayout.LayoutParams containerParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        containerParams.weight = 1;
        flContainer.setLayoutParams(containerParams);
        buttonItem.setButtonName(buttonInfo.title);
        buttonItem.setImageUrl(buttonInfo.iconUrl);

        // Nothing happens on tap, not even printing, until setClickListener has supplied a
        // listener. eventType "print" prints the order, and "alert" forwards its params only when
        // their list is non-empty. Any other type goes to doRegNew.
        flContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListenerInterface == null) {
                    return;
                }
                if ("print".equals(buttonInfo.eventType)) {
                    String is_printing = bean.getIs_printing();
                    String order_id = bean.getOrder_id();
                    String mode = bean.mode;
                    printOrder(is_printing, order_id, mode);
                    return;
                }
                if ("alert".equals(buttonInfo.eventType)) {
                    if (buttonInfo.params != null && buttonInfo.params.list != null && buttonInfo.params.list.size() != 0) {
                        clickListenerInterface.doRegAlert(buttonInfo.params.list, buttonInfo.params.title);
                    }
                    return;
                }
                clickListenerInterface.doRegNew(position, buttonInfo);
            }
        });
        return flContainer;
    }

    /**
     * 底部显示的item
     */
    private View createBottomInfoItem(int position, Context context, KeyValueBean bean, NewOrder.InfoBeanX model) {
        // Each row is 45dp high with an 11dp left margin. The key is shown with a colon in grey
        // text, and the value with two leading spaces in dark text. Example: key "Table" with
        // value "5" shows "Table:" followed by "  5".
        LinearLayout itemLayout = new LinearLayout(context);
        LinearLayout.LayoutParams containerParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ResourceUtil.dp2px(45, context));
        itemLayout.setOrientation(LinearLayout.HORIZONTAL);
        itemLayout.setGravity(Gravity.CENTER_VERTICAL);
        containerParams.leftMargin = ResourceUtil.dp2px(11, context);
        itemLayout.setLayoutParams(containerParams);
        TextView keyTextView = new TextView(context);
        keyTextView.setText(bean.key + ":");
        keyTextView.setTextColor(Color.parseColor("#868686"));
        keyTextView.setTextSize(14);
        itemLayout.addView(keyTextView);
        TextView valueTextView = new TextView(context);
        valueTextView.setText("  " + bean.value);
        valueTextView.setTextColor(Color.parseColor("#333333"));
        valueTextView.setTextSize(14);
        itemLayout.addView(valueTextView);
        return itemLayout;
    }

    /**
     * Returns value unchanged when it already contains key. Otherwise it prefixes txt through
     * StringHandler.format with the pattern "%s%s". If that throws, the unformatted input is
     * returned.
     */
    private String convert(String value, String key, String txt) {
        try {
            boolean ret = StringHandler.contains(value, key);
            if (ret) {
                return value;
            }
            value = StringHandler.format("%s%s", txt, value);
        } catch (Throwable e) {
            Log.e(e);
        }
        return value;
    }

    /**
     * Sets the text only when the view found by id is a TextView. A missing id or any other view
     * type is left alone, and errors are only logged.
     */
    private void findAndUpdate(View rootView, int id, CharSequence value) {
        try {
            View target = rootView.findViewById(id);
            if (target instanceof TextView) {
                ((TextView) target).setText(value);
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    @Override
    public int getItemCount() {
        // Counts the shared list directly, so the list passed to the constructor must not be null.
        return data.size();
    }

    /**
     * Strips plus and yen signs, then inserts one "¥" before the first run of digits. Example:
     * "+￥12.50" becomes "12.50" and then "¥12.50", and "-3" becomes "-¥3". A value with no digits
     * comes back with the signs removed and nothing added.
     */
    private CharSequence buildPrice(String value) {
        try {
            value = StringHandler.defVal(value);
            if (!StringHandler.isEmpty(value)) {
                List<String> symbols = Arrays.asList("+", "￥", "¥");
                for (String symbol : symbols) value = value.replace(symbol, "");
                StringBuilder builder = new StringBuilder(value);
                Pattern pattern = Pattern.compile("\\d+");
                Matcher matcher = pattern.matcher(value);
                if (matcher.find()) {
                    builder.insert(matcher.start(), "¥");
                    value = builder.toString();
                }
            }
        } catch (Throwable e) {
            Log.e(e.toString());
        }
        return value;
    }

    /**
     * Card button callbacks. doRegNew receives the button's index within its card plus its
     * ButtonInfo. doRegAlert receives the alert entries and title from an alert button whose list
     * is non-empty.
     */
    public interface ClickListenerInterface {

        void doReg(int position, String toStoreOrRiderTxt, String remark);

        void doRegNew(int position, ButtonInfo buttonInfo);

        void doRegAlert(List<ParamsList> list, String title);

    }

    /**
     * Null until setClickListener is called. While it is null, every card button ignores taps.
     */
    private ClickListenerInterface clickListenerInterface;

    public void setClickListener(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;


    }

    /**
     * Base holder for all four card types. It owns mKValues, the backing list of the key/value
     * RecyclerView, and refills it on each update. onBindViewHolder calls update through the
     * Holder type.
     */
    public class ViewHolder extends Holder<NewOrder.InfoBeanX> {
        TextView order_title;
        View order_title_line;
        LinearLayout ll_button_container;
        RelativeLayout item_refund_but_rl;
        LinearLayout item_order_info_ll;

        View item_order_people;
        ImageView item_order_people_iv;
        TextView item_order_people_tv;


        RecyclerView kv_container;

        /**
         * Owned by the holder and shared with mAdapter, so it is cleared and refilled in place.
         * Replacing it with a new list would leave the adapter showing the old one.
         */
        private final List<KeyValueBean> mKValues = new ArrayList<>();
        private Adapter<?, ?> mAdapter;

        public ViewHolder(View v) {
            super(v);

            // kv_container is configured only if it is already non-null when the base constructor
            // returns. Otherwise mAdapter stays null and update skips the notify. Nested scrolling
            // is off so the inner list moves with the outer one.
            try {
                if (kv_container != null) {
                    kv_container.setNestedScrollingEnabled(false);
                    kv_container.setLayoutManager(new LinearLayoutManager(context));
                    mAdapter = new KeyValueAdapter(context, mKValues)
                            .setOnItemListener(new OnItemListener.SimpleOnItemListener() {
                                @Override
                                public void onItemClick(View v, int position) {
                                    // A tap on a key/value row runs the default handling, then
                                    // logs the bean at that index.
                                    try {
                                        super.onItemClick(v, position);
                                        Log.e(mKValues.get(position));
                                    } catch (Throwable e) {
                                        Log.e(e);
                                    }
                                }
                            });
                    kv_container.setAdapter(mAdapter);
                }
            } catch (Throwable e) {
                Log.e(e);
            }
        }

        /**
         * Expects the collection to be a List, because it is cast and indexed. It refills the
         * key/value list from bean.values and notifies the adapter, then sets the people row from
         * zhuohao_people_str and zhuohao_people_pic. Each part is guarded separately, so a failure
         * in one still lets the other run. Returns the bean, or null if the lookup failed.
         */
        @Override
        public NewOrder.InfoBeanX update(Collection<NewOrder.InfoBeanX> c, int position) {
            NewOrder.InfoBeanX bean = null;
            try {
                List<NewOrder.InfoBeanX> list = (List<NewOrder.InfoBeanX>) c;
                bean = list.get(position);
                try {
                    mKValues.clear();
                    List<KeyValueBean> values = bean.values;
                    if (values != null && !values.isEmpty()) {
                        mKValues.addAll(values);
                    }
                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    }
                    ViewHelper.setVisibility(kv_container, mKValues);
                } catch (Throwable e) {
                    Log.e(e);
                }
                try {
                    if (item_order_people != null) {
                        ViewHelper.setVisibility(item_order_people, bean.zhuohao_people_str);
                        if (item_order_people_iv != null) {
                            ImageHelper.imageLoader(context, item_order_people_iv, bean.zhuohao_people_pic);
                        }
                        if (item_order_people_tv != null) {
                            item_order_people_tv.setText(bean.zhuohao_people_str);
                        }
                    }
                } catch (Throwable e) {
                    Log.e(e);
                }
            } catch (Throwable e) {
                Log.e(e);
            }
            return bean;
        }
    }

    //-------------------AllViewHolder
    class AllViewHolder extends ViewHolder {
        /**
         * onBindViewHolder dereferences these views without null checks, so each one it uses must
         * be present once the holder exists.
         */
        TextView tvRefundNum;
        TextView tvType;
        TextView tvSec;
        TextView tvOrderNumber,tvOrderNumberName;
        TextView tvLoc;
        TextView tvCust;
        TextView tvModel;
        ImageView ivVip;
        TextView tvVip;
        TextView tvPhone;
        TextView tvNameUser;
        TextView tvPhoneUser;
        TextView tvNamePeisong;
        TextView tvPhonePeisong;
        TextView tvPs;
        TextView tvMap;
        TextView tvUseMon;
        TextView tvStoreMon;
        TextView tvStore;
        TextView tvTime;
        TextView tvReason;
        TextView tvOrderType;
        RecyclerView ryPro;
        RecyclerView ryActive;
        TextView tvKai;

        LinearLayout llRefundNum;
        LinearLayout llSec;
        LinearLayout llBRefund;
        LinearLayout llOrderNumber;
        LinearLayout llLoc;
        LinearLayout llCust;
        LinearLayout llPhone;
        LinearLayout llPhoneUser;
        LinearLayout llPhonePeisong;
        LinearLayout llPs;
        LinearLayout llHide;
        ImageView ivUseNote;
        ImageView ivStoreNote;
        RelativeLayout rlPhone;
        RelativeLayout rlPhoneUser;
        RelativeLayout rlPhonePeisong;

        public AllViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    //-------------------JustViewHolder
    class JustViewHolder extends ViewHolder {
        TextView tvRefundNum;
        TextView tvType;
        TextView tvSec;
        TextView tvOrderNumber;
        TextView tvModel;

        TextView tvLoc;
        TextView tvCust;
        ImageView ivVip;
        TextView tvVip;
        TextView tvPhone;
        TextView tvNameUser;
        TextView tvPhoneUser;
        TextView tvNamePeisong;
        TextView tvPhonePeisong;
        TextView tvPs;
        TextView tvMap;
        TextView tvAllMon;
        TextView tvStore;
        TextView tvTime;
        TextView tvOrderType;
        RecyclerView ryPro;
        RecyclerView ryActive;
        TextView tvKai;
        RecyclerView ryRefund;
        TextView tvAllKai;

        LinearLayout llRefundNum;
        LinearLayout llSec;
        LinearLayout llOrderNumber;
        LinearLayout llLoc;
        LinearLayout llCust;
        LinearLayout llPhone;
        LinearLayout llPhoneUser;
        LinearLayout llPhonePeisong;
        LinearLayout llPs;
        LinearLayout llHide;
        ImageView ivAllMon;

        RelativeLayout rlPhone;
        RelativeLayout rlPhoneUser;
        RelativeLayout rlPhonePeisong;

        public JustViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    //-------------------OrderListViewHolder
    class OrderListViewHolder extends ViewHolder {
        ImageView ivIcon;
        TextView tvModel;
        TextView tvOrderNum;
        TextView tvType;
        TextView tvStore;
        TextView tvTimeName;
        TextView tvTime;
        TextView tvOrderBy;
        TextView tvLoc;
        TextView tvCust;
        TextView tvKai;

        ImageView ivVip;
        TextView tvVip;
        TextView tvPhone;
        TextView tvNameUser;
        TextView tvPhoneUser;
        TextView tvNamePeisong;
        TextView tvPhonePeisong;
        TextView tvPs;
        TextView tvMap;

        LinearLayout llLoc;
        LinearLayout llCust;
        LinearLayout llPhone;
        LinearLayout llPhoneUser;
        LinearLayout llPhonePeisong;
        LinearLayout llPs;
        LinearLayout llHide;

        TextView tvOrderType;
        TextView tvMoneyName;
        TextView tvMoney;
        TextView tvCarName;
        TextView tvCarInfo;
        TextView tvCarCount;
        TextView tvCarTime;
        TextView tvRemark;
        TextView tvContact;
        TextView tvNumber;
        TextView tvGoTimeName;
        TextView tvGoTime;
        RecyclerView ryPro;
        ImageView ivNote;

        RelativeLayout rlPhone;
        RelativeLayout rlPhonePeisong;
        RelativeLayout rlPhoneUser;

        LinearLayout llOrderNum;
        LinearLayout llNumber;
        LinearLayout llQrcode;
        LinearLayout llMoney;
        LinearLayout llRemark;
        LinearLayout llGoTime;
        LinearLayout llOrderBy;
        ImageView ivQrcode;
        RecyclerView ryActive;

        View viewPro;
        View viewCar;
        View viewLine;

        public OrderListViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    //-------------------MultipleHolder
    class MultipleHolder extends ViewHolder {

        View view_order_kai;
        View view_order_container;
        View view_order_container_line;
        View view_line_hide;
        TextView tv_order_name;
        TextView tv_order_number;

        TextView tv_order_type;
        TextView tv_order_model;
        TextView tv_order_store;
        TextView tv_order_store_name;
        TextView tv_order_time_name;
        TextView tv_order_time;
        TextView tv_order_money_name;
        TextView tv_order_money_symbol;
        TextView tv_order_money;
        TextView tv_order_kai;

        ImageView iv_order_monet_note;

        ImageView ivVip;
        TextView tvVip;
        TextView tvNameUser;
        TextView tvPhoneUser;
        TextView tvNamePeisong;
        TextView tvPhonePeisong;

        LinearLayout llPhone;
        LinearLayout llPhoneUser;
        LinearLayout llPhonePeisong;

        RelativeLayout rlPhone;
        RelativeLayout rlPhoneUser;
        RelativeLayout rlPhonePeisong;

        RecyclerView rv_order_container;
        /**
         * Backs mAdapter and is refilled in place on each update, like mKValues in the base class.
         */
        private final List<NewOrder.InfoBeanX.InfoBean> mInfoBeans;
        private final MultipleAdapter mAdapter;

        public MultipleHolder(@NonNull View itemView) {
            super(itemView);

            // Registers this holder as the click handler for the expand area, the money note icon
            // and the customer phone row. onClick tells them apart by view id and passes ids it
            // does not handle to the base onClick.
            view_order_kai.setOnClickListener(this);
            iv_order_monet_note.setOnClickListener(this);

            rlPhoneUser.setOnClickListener(this);

            this.rv_order_container.setNestedScrollingEnabled(false);
            this.rv_order_container.setLayoutManager(new LinearLayoutManager(context));
            // The item adapter and its list are created once per holder and reused on every
            // update.
            this.rv_order_container.setAdapter(this.mAdapter = new MultipleAdapter(context, this.mInfoBeans = new ArrayList<>()));

        }

        @Override
        public void onClick(View v) {
            try {
                int id = v.getId();
                switch (id) {
                    // Flips selected on the shared data bean and requests a rebind of this row.
                    // update then reads selected to set the arrow, the label and which sections
                    // show. getLayoutPosition gives the row's current place in the layout.
                    case R.id.item_order_kai_rl:
                        int position = getLayoutPosition();
                        NewOrder.InfoBeanX bean = data.get(position);
                        bean.selected = !bean.selected;
                        RefundNewAdapter.this.notifyItemChanged(position);
                        break;
                    // Shows a fixed dialog explaining how the settlement amount is made up.
                    case R.id.item_order_monet_note_iv: {
                        String title = "结算金额";
                        String message = "结算金额 = 实付金额 - 跨店分佣 - 手续费";
                        MoneyDialog dialog = new MoneyDialog(context, title, message);
                        dialog.show();
                    }
                    break;

                    // Uses the number currently shown in tvPhoneUser, which update fills from
                    // bean.tel.
                    case R.id.rl_phone_user:
                        PhoneDialog phoneDialog = new PhoneDialog(context, tvPhoneUser.getText().toString());
                        phoneDialog.show();
                        break;

                    default:
                        super.onClick(v);
                }
            } catch (Throwable e) {
                Log.e(e.toString());
            }
        }

        /**
         * Calls the base update first, so the key/value and people rows are done before this
         * card's own fields. VerifyHelper.build turns bean.Info into the item list, and hasValid
         * decides whether that list may show at all.
         */
        @Override
        public NewOrder.InfoBeanX update(Collection<NewOrder.InfoBeanX> c, int position) {
            super.update(c, position);
            List<NewOrder.InfoBeanX> list = (List<NewOrder.InfoBeanX>) c;
            NewOrder.InfoBeanX bean = list.get(position);
            String type = bean.type;

            boolean nearbyType = TextUtils.equals("39", type);

            List<NewOrder.InfoBeanX.InfoBean> list1 = VerifyHelper.build(bean.Info);
            boolean hasValid = VerifyHelper.hasValid(list1);

            this.mAdapter.setType(type);

            this.tv_order_name.setText("订单号:");
            this.tv_order_number.setText(bean.order_id);
            ViewHelper.setVisibility(this.tv_order_type, bean.orderType);
            this.tv_order_type.setText(bean.orderType);
            this.tv_order_model.setText(bean.state);

            // Order matters here: the container line copies rv_order_container's visibility, so it
            // must be set after it. Example: selected true with hasValid false gives the list
            // GONE, the container VISIBLE, the line GONE and view_line_hide VISIBLE. Selected
            // false hides all four.
            this.rv_order_container.setVisibility(hasValid && bean.selected ? View.VISIBLE : View.GONE);
            this.view_order_container.setVisibility(bean.selected ? View.VISIBLE : View.GONE);
            this.view_order_container_line.setVisibility(this.rv_order_container.getVisibility());
            this.view_line_hide.setVisibility(bean.selected ? View.VISIBLE : View.GONE);

            // 底部内容
            this.tv_order_money_name.setText("结算金额:");
            this.tv_order_money_symbol.setText("¥");
            this.tv_order_money.setText(bean.chengjiao_price);
            this.iv_order_monet_note.setImageResource(R.mipmap.order_fuhao);
            this.view_order_kai.setVisibility(View.VISIBLE);

            // The arrow and label follow selected: the up arrow with the collapse text when
            // expanded, and the down arrow with the expand text otherwise.
            ViewHelper.setDrawable(this.tv_order_kai, bean.selected ? R.mipmap.arrow_up_grey : R.mipmap.arrow_down_grey)
                    .setText(bean.selected ? "收起" : "展开");

            this.tv_order_store_name.setText("下单门店:");
            this.tv_order_store.setText(bean.storeName);
            this.tv_order_time_name.setText("下单时间:");
            this.tv_order_time.setText(bean.input_time);

            // 客户信息
            String remark = bean.name;
            String phoneUser = bean.tel;
            if (TextUtils.isEmpty(phoneUser)) {
                llPhoneUser.setVisibility(View.GONE);
            } else {
                tvNameUser.setText(TextUtils.isEmpty(remark) ? "" : remark);
                tvPhoneUser.setText(phoneUser);
                llPhoneUser.setVisibility(View.VISIBLE);
            }

            try {
                // The item list is swapped in place and the adapter notified, after setType has
                // already been applied above.
                this.mInfoBeans.clear();
                this.mInfoBeans.addAll(list1);
                this.mAdapter.notifyDataSetChanged();
            } catch (Throwable e) {
                Log.e(e.toString());
            }
            return bean;
        }
    }

    /**
     * Does nothing for an empty image URL. The tip starts from a default text, may be replaced
     * through StringHandler.find using the extra args, and falls back to the default when that
     * yields nothing. The callback dismisses the first Dialog found among the items it receives.
     */
    private void showScanDialog(String qrImgUrl, Object... args) {
        try {
            if (!StringHandler.isEmpty(qrImgUrl)) {
                String tips = "待小蜂骑手扫一扫\n快速取货";
                tips = StringHandler.defVal(StringHandler.find(tips, args));
                tips = StringHandler.defVal(tips, "待小蜂骑手扫一扫\n快速取货");
                TipsHelper.showScanDialog(context, qrImgUrl, tips, (code, items) -> {
                    try {
                        // 关闭参数中的对话框
                        for (Object item : items) {
                            if (item instanceof Dialog) {
                                ((Dialog) item).dismiss();
                                break;
                            }
                        }
                    } catch (Throwable e) {
                        Log.e(e);
                    }
                });
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * Asks the server for this account's WiFi printers, sending id, token and order id as form
     * fields. A "200" reply with printers opens the chooser on the first group's list. A "200"
     * reply with none opens it on an empty list only when a Bluetooth device is bound, and
     * otherwise shows a set-printer toast. Other codes toast the server message, and network
     * failures toast a retry message.
     */
    private void getPrintList(Context context, final String orders, String mode) {

        Log.e(StringHandler.format("%s -> %s", orders, context));

        Map<String, Object> map = new HashMap<>();
        map.put("id", Config.ID);
        map.put("token", Config.TOKEN);
        map.put("order_id", orders);
        NetRequest.postFormRequest(Config.NEWWIFIPRINTURL, map, new NetRequest.CallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                // Result.fromJson parses the reply with NewPrintList as the item type, and getData
                // gives the printer groups.
                Result result1 = Result.fromJson(result, NewPrintList.class);
                String code = result1.getCode();
                if ("200".equals(code)) {
                    List<NewPrintList> data = result1.getData();
                    Log.d(StringHandler.format("Printer -> %s", data));
                    if (data == null || data.isEmpty()) {
                        if (hasDevice()) {
                            showWifiListDialog(context, orders, mode, new ArrayList<>());
                        } else showToast("请设置打印机");
                    } else {
                        showWifiListDialog(context, orders, mode, data.get(0).list);
                    }
                } else {// 失败
                    String msg = result1.getMsg();
                    showToast(msg);
                }
            }

            @Override
            public void requestFailure(Throwable error) {
                showToast("网络连接慢,请稍后重试");
            }
        });
    }

    /**
     * If a Bluetooth device name was saved, adds it as an extra entry, then shows the chooser. The
     * passed list is appended to in place. The preselected title comes from build, which gives
     * "Unknown" when no name was saved. Example: saved name "P" and address "A" add an entry
     * titled "P(A)".
     */
    private void showWifiListDialog(Context context, final String orders, final String mode, List<NewPrintList.ListBean> data) {
        SharedPreferences spf = context.getSharedPreferences("bluetooth", Context.MODE_PRIVATE);
        String bound = spf.getString("bound", "");
        String boundName = spf.getString("boundname", "");        // 设备名称
        Log.e(StringHandler.format("%s -> %s", boundName, bound));
        // 已绑定蓝牙设备时加入列表
        if (!"".equals(boundName)) {
            // 构建蓝牙对象
            NewPrintList.ListBean item = new NewPrintList.ListBean();
            // The serial "1" is how doConfirm tells the Bluetooth entry apart from the WiFi
            // printers.
            item.setPrinter_sn("1");
            item.setPrinter_title(build(boundName, bound));
            //指定蓝牙打印机
            data.add(item);
        }

        final PrintChooseDialog dialog = new PrintChooseDialog(context, "选择打印机", data);
        dialog.setClickListener(new PrintChooseDialog.OnClickListener() {
            // orders1 is the key of the chosen entry, where "1" means the Bluetooth entry.
            // Choosing it while Bluetooth is off shows a toast and leaves the dialog open.
            @Override
            public void doConfirm(Collection<String> map, String orders1) {

                Log.e(StringHandler.format("%s -> %s -> %s", orders, orders1, map));

                //蓝牙连接情况监测
                if ("1".equals(orders1) && !BluetoothHelper.enable()) {
                    showToast("请先打开蓝牙开关");
                    return;
                }

                // 数据筛选
                try {
                    // Drops the Bluetooth serial so only WiFi serials reach notifyWifiPrint; the
                    // collection must allow removal through its iterator. Example: selection
                    // {"W1", "1"} with key "1" sends ["W1"] to WiFi and also prints over
                    // Bluetooth. The dialog closes afterwards, even if either step threw.
                    if (map != null && !map.isEmpty()) {
                        for (Iterator<String> it = map.iterator(); it.hasNext(); ) {
                            String next = it.next();
                            if ("1".equals(next)) it.remove();
                        }
                        if (!map.isEmpty()) notifyWifiPrint(context, orders, map);
                    }

                    // 蓝牙打印
                    if ("1".equals(orders1)) notifyBluePrint(context, orders);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                dialog.dismiss();
            }

            @Override
            public void doCancel() {
                dialog.dismiss();
            }
        }).onDefaultSelected(build(boundName, bound));
        dialog.show();
    }

    /**
     * Reads the bound device key from prefs again and prints only if one is saved, sending no WiFi
     * serials.
     */
    private void notifyBluePrint(Context context, final String orders) {
        String key = SharedPrefsHelper.getNValue("bluetooth", "bound");
        if (!TextUtils.isEmpty(key)) orderHandler(context, "", orders, key);
    }

    /**
     * Sends the WiFi serials as a JSON array with no device, so orderHandler stops once the
     * request succeeds, without writing anything locally.
     */
    private void notifyWifiPrint(Context context, final String orders, Collection<String> values) {
        String s = new Gson().toJson(values);
        orderHandler(context, s, orders, null);
    }

    /**
     * 是否有设备
     *
     * @return 是否有设备
     */
    private boolean hasDevice() {
        // Any error while reading prefs counts as no device.
        try {
            String key = SharedPrefsHelper.getNValue("bluetooth", "bound");
            return !StringHandler.isEmpty(key);
        } catch (Throwable e) {
            Log.e(e);
        }
        return false;
    }

    private void printOrder(String is_printing, final String order, final String mode) {
        // Only orders whose is_printing is "1" go on to fetch printers. All others get the
        // set-printer toast.
        if ("1".equals(is_printing)) {
            getPrintList(context, order, mode);
        } else showToast("请设置打印机");
    }

    private void setPrint(Context mContext, String order, Collection<String> map, String mode) {
        // Needs at least one selected printer. The selection is sent as JSON together with the
        // saved Bluetooth key, and that key is what makes orderHandler also write locally.
        if (map == null || map.isEmpty()) {
            showToast("请选择打印机");
            return;
        }
        final String printer = new Gson().toJson(map);
        final String device = SharedPrefsHelper.getNValue("bluetooth", "bound");
        orderHandler(mContext, printer, order, device);
    }

    /**
     * 订单处理
     *
     * @param printing 打印机编号（JSON）
     * @param order    订单号
     * @param device   蓝牙号
     */
    private void orderHandler(Context context, final String printing, final String order, final String device) {

        // Requests print data for the order and printer JSON with a fixed "1" argument. A local
        // write happens only with a device key: a status that StatusHandler handles ends it, an
        // empty template list shows the network message, and otherwise DeviceHandler writes the
        // template strings for that order. Request failures are only logged; errors thrown while
        // starting the request show the network message.
        try {
            PrintRequestHelper.Companion.queryData(context, "1", printing, order, new Callback<PrintRespBean, Throwable>() {
                @Override
                public void onSuccessful(PrintRespBean result) {
                    try {

                        // 执行蓝牙操作
                        if (TextUtils.isEmpty(device)) {
                            return;
                        }

                        // 状态处理
                        boolean b = StatusHandler.statusCodeHandler(context, result);
                        if (b) return;

                        // 解析数据，执行打印
                        // 统一模板处理
                        List<String> bytes = TemplateNewHandler.Companion.build(result);
                        if (bytes.isEmpty()) {
                            showToast(StringHelper.getNetworkString());
                            return;
                        }

                        DeviceHandler.DeviceEnhance callback = DeviceHandler.build(device);
                        if (callback != null) callback.write(order, bytes);
                    } catch (Throwable e) {
                        Log.e(e);
                    }
                }

                @Override
                public void onFailure(Throwable throwable) {
                    Log.e(throwable);
                }
            });
        } catch (Throwable e) {
            showToast(StringHelper.getNetworkString());
            Log.e(e);
        }
    }

    /**
     * 开启蓝牙连接
     *
     * @param address 蓝牙地址
     * @return 连接是否成功
     */
    public boolean connBlue(final String address) {
        // Creates a new PrintDataService for the address, keeps it in printDataService, and
        // returns whether connect succeeded.
        printDataService = new PrintDataService(context, address);
        return printDataService.connect();
    }

    /**
     * Display errors are caught and logged, so showing a toast never breaks the caller.
     */
    private static <T> void showToast(T message) {
        try {
            ToastHandler.builder.display(message);
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    private boolean hasServerType(Context context) {
        // Shorthand for the check against type 1.
        return hasServerType(context, 1);
    }

    private boolean hasServerType(Context context, int checkType) {
        // True only when the context is an IndexActivity whose getType equals checkType. Any other
        // context gives false.
        if (context instanceof IndexActivity) {
            int type = ((IndexActivity) context).getType();
            return checkType == type;
        }
        return false;
    }

    private void findBindDevices(final BCallback<Integer> bc) {
        // Delegates to IndexActivity when that is the context. Otherwise it reports 0 straight to
        // the callback, if one was given.
        try {
            if (context instanceof IndexActivity) {
                ((IndexActivity) context).findBindDevices(bc);
            } else if (bc != null) bc.call(0);
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * Formats a printer title as "name(id)". Example: "P1" with "AB" gives "P1(AB)", an empty id
     * gives "P1", and an empty name gives "Unknown" whatever the id.
     */
    private String build(String name, String id) {
        String value = "Unknown";
        try {
            name = StringHandler.defVal(name);
            if (!StringHandler.isEmpty(name)) {
                id = StringHandler.defVal(id);
                if (!StringHandler.isEmpty(id)) {
                    value = String.format("%s(%s)", name, id);
                } else {
                    value = name;
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return value;
    }

    /**
     * Turns each bound device into a chooser entry, and with no devices asks the user to bind one
     * first. Confirming an empty selection does nothing and keeps the dialog open. If
     * BluetoothHelper finds no opened device in the selection, a toast is shown. Otherwise it
     * prints with the selection as JSON and the chosen key as device, then closes the dialog.
     */
    private void showDevices(final String order, Collection<DeviceBean> devices) {
        try {
            if (devices == null || devices.isEmpty()) {
                showToast("请先绑定设备！");
            } else {
                List<NewPrintList.ListBean> data = new ArrayList<>();
                for (DeviceBean device : devices) {
                    NewPrintList.ListBean i = NewPrintList.ListBean.build(device);
                    data.add(i);
                }
                final PrintChooseDialog dialog = new PrintChooseDialog(context, "选择打印机", data);
                dialog.setClickListener(new PrintChooseDialog.OnClickListener() {
                    @Override
                    public void doConfirm(Collection<String> value, String key) {
                        try {
                            Log.e(StringHandler.format("%s -> %s -> %s", order, key, value));
                            if (value != null && !value.isEmpty()) {
                                if (!BluetoothHelper.hasOpenDevice(value)) {
                                    showToast("请先打开蓝牙");
                                } else {
                                    orderHandler(context, new Gson().toJson(value), order, key);
                                    dialog.dismiss();
                                }
                            }
                        } catch (Throwable e) {
                            Log.e(e);
                        }
                    }

                    @Override
                    public void doCancel() {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }
}
