/*
 * Shows the details of one refund. onCreate binds the views, reads the "oid" extra and calls
 * getWData, which posts it with the stored id and token to Config.REFUNDLISTURL. On code "200" the
 * callback reads the first RefundDetail entry and writes its refund, order, member, payment and
 * refund-info parts into the views; the refund type chooses which location or store rows stay
 * visible. Codes "404" and "405" go to onLoginErr through onUserErr, and other codes switch to the
 * no-data view. onSuccess, called with login results, runs getWData again, and each response
 * toggles the loading, no-data and content views.
 */
package com.pribevia.work.merchant.refund;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.pribevia.work.merchant.BaseActivity;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.bean.Login;
import com.pribevia.work.merchant.bean.Member;
import com.pribevia.work.merchant.bean.Pay;
import com.pribevia.work.merchant.bean.Refund;
import com.pribevia.work.merchant.bean.RefundDetail;
import com.pribevia.work.merchant.bean.Result;
import com.pribevia.work.merchant.bean.Scan;
import com.pribevia.work.merchant.bean.TKinfo;
import com.pribevia.work.merchant.login.present.LoginPresentImp;
import com.pribevia.work.merchant.utils.Config;
import com.pribevia.work.merchant.utils.DialogUtil.PhoneDialog;
import com.pribevia.work.merchant.utils.ScreenManager;
import com.pribevia.work.merchant.utils.net.NetRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements View.OnClickListener because the binder routes clicks on the back header to this
 * activity's onClick.
 */
public class RefundOrderActivity extends BaseActivity implements View.OnClickListener {

    /**
     * These fields are assigned by RefundOrderActivity$$ViewBinder during ButterKnife.bind and
     * must stay non-private for it to write them; after an unbind they are null.
     */
    @BindView(R.id.refund_order_refund_id_tv)
    TextView tvOrderId;
    @BindView(R.id.refund_order_refund_icon_tv)
    TextView tvOrderIcon;
    @BindView(R.id.refund_order_location_ll)
    LinearLayout llLoc;
    @BindView(R.id.refund_order_location_tv)
    TextView tvLoc;
    @BindView(R.id.refund_order_location_tv_icon)
    TextView tvLocIcon;
    @BindView(R.id.refund_order_customer_tv_icon)
    TextView tvCustIcon;
    @BindView(R.id.refund_order_customer_tv)
    TextView tvCust;
    @BindView(R.id.refund_order_own_store_ll)
    LinearLayout llStore;
    @BindView(R.id.refund_order_own_store_tv)
    TextView tvOwnStore;
    @BindView(R.id.refund_order_own_address_ll)
    LinearLayout llOwnAddr;
    @BindView(R.id.refund_order_own_address_tv)
    TextView tvOwnAddr;
    @BindView(R.id.refund_order_own_amt_tv)
    TextView tvOwnAmt;
    @BindView(R.id.refund_order_own_money_tv)
    TextView tvOwnMoney;
    @BindView(R.id.refund_order_store_name_tv)
    TextView tvOwnStoreName;
    @BindView(R.id.refund_order_store_amount_money_tv)
    TextView tvOwnStoreMoney;
    @BindView(R.id.item_product_iv)
    ImageView ivIcon;
    @BindView(R.id.item_product_name_tv)
    TextView tvName;
    @BindView(R.id.item_product_number_tv)
    TextView tvNumber;
    @BindView(R.id.item_product_money_tv)
    TextView tvPrice;
    @BindView(R.id.item_product_info_tv)
    TextView tvInfo;
    @BindView(R.id.item_product_res_tv)
    TextView tvRes;
    @BindView(R.id.refund_order_number_tv)
    TextView tvOrderNo;
    @BindView(R.id.refund_order_amt_tv)
    TextView tvAmt;
    @BindView(R.id.refund_order_all_money_tv)
    TextView tvAllMoney;
    @BindView(R.id.refund_order_amount_tv)
    TextView tvAmount;
    @BindView(R.id.refund_order_yue_tv)
    TextView tvYue;
    @BindView(R.id.refund_order_weixin_tv)
    TextView tvWeixin;
    @BindView(R.id.refund_order_store_tv)
    TextView tvStore;
    @BindView(R.id.refund_order_store_money_tv)
    TextView tvStoreMoney;
    @BindView(R.id.refund_order_user_tv)
    TextView tvUser;
    @BindView(R.id.refund_order_phone_ll)
    LinearLayout llPhone;
    @BindView(R.id.refund_order_phone_tv)
    TextView tvPhone;
    @BindView(R.id.refund_order_vip_code_tv)
    TextView tvVipCode;
    @BindView(R.id.refund_order_vip_level_tv)
    TextView tvVipLevel;
    @BindView(R.id.refund_order_pay_time_tv)
    TextView tvPayTime;
    @BindView(R.id.refund_order_pay_code_tv)
    TextView tvPayCode;
    @BindView(R.id.refund_order_amount_yue_tv)
    TextView tvAmountYue;
    @BindView(R.id.refund_order_amount_weixin_tv)
    TextView tvAmountWeixin;
    @BindView(R.id.refund_order_amount_refuse_tv)
    TextView tvRefuse;
    @BindView(R.id.refund_order_amount_note_tv)
    TextView tvAmountNote;
    @BindView(R.id.refund_order_make_time_tv)
    TextView tvMakeTime;
    @BindView(R.id.refund_order_make_user_tv)
    TextView tvMakeUser;
    @BindView(R.id.refund_order_make_note_tv)
    TextView tvMakeNote;
    @BindView(R.id.head_back_rl)
    RelativeLayout rlBack;
    @BindView(R.id.head_title)
    TextView tvTitle;

    /**
     * The first three views are switched against each other to show content, loading or no data;
     * viewBg is hidden together with the location row.
     */
    @BindView(R.id.refund_order_sc)
    View viewSc;
    @BindView(R.id.refund_order_loading)
    View viewLoading;
    @BindView(R.id.refund_order_nodata)
    View viewNodata;
    @BindView(R.id.refund_order_bg)
    View viewBg;

    /**
     * The refund id read from the launching intent's "oid" extra and sent as return_id; it is null
     * when the extra is absent.
     */
    String oid;

    String pwd;
    /**
     * Created in onCreate with this activity passed in.
     */
    LoginPresentImp loginPresentImp;
    String saleCode;
    String userCode;
    String role;
    Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund_order);
        // Binding must follow setContentView because the views are looked up in the content just
        // set, and it must precede any use of the fields below.
        ButterKnife.bind(this);
        ScreenManager.getScreenManager().pushActivity(this);

        loginPresentImp = new LoginPresentImp(this);
        role = Config.ROLE;
        // The title is a fixed label set in code, not taken from the response.
        tvTitle.setText("退款详情");

        oid = getIntent().getStringExtra("oid");
        // Runs only after the views are bound, since the request callback writes straight into the
        // bound fields.
        getWData();
    }

    @Override
    public void onClick(View v) {
        // Only the back header's id is handled, closing the screen; clicks from any other view
        // fall through and do nothing.
        switch (v.getId()) {
            case R.id.head_back_rl:
                finish();
                break;
        }
    }

    /**
     * Posts the detail request and fills the screen from its callback; it can be called again, as
     * onSuccess does, and each call overwrites the views with the newest response.
     */
    public void getWData() {
        Map<String, String> params = new HashMap<>();
        params.put("id", Config.ID);
        params.put("token", Config.TOKEN);
        params.put("return_id", oid);
        // type is always sent as "2", together with the session id and token from Config.
        params.put("type", "2");
        NetRequest.postFormRequest(Config.REFUNDLISTURL, params, new NetRequest.CallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                // The response body is parsed into a Result holding RefundDetail entries, and code
                // and msg decide which branch below runs.
                Result<RefundDetail> bean = Result.fromJson(result, RefundDetail.class);
                String code = bean.getCode();
                String msg = bean.getMsg();
                if ("200".equals(code)) {
                    // On success the loading and no-data views are hidden and the content scroll
                    // view is shown before any field is filled.
                    viewLoading.setVisibility(View.GONE);
                    viewNodata.setVisibility(View.GONE);
                    viewSc.setVisibility(View.VISIBLE);

                    // Only the first entry is read; each of its five parts is used below without a
                    // null check, so the response must carry all of them.
                    List<RefundDetail> list = bean.getData();
                    Refund rb = list.get(0).getReturns();
                    Scan sc = list.get(0).getDingdan();
                    Member member = list.get(0).getMember();
                    Pay pay = list.get(0).getZhifu();
                    TKinfo tkInfo = list.get(0).getTk_info();

                    // Type "1" and "2" each adjust the header label and row visibility; any other
                    // value skips both branches and keeps the layout's defaults for those rows.
                    String type = rb.getType();
                    if ("1".equals(type)) {
                        tvOrderIcon.setText("扫码点餐");
                        tvOrderIcon.setBackgroundResource(R.drawable.order_scan);

                        String zhuohao = rb.getZhuohao();
                        // Only an exact empty string hides the text and its icon; a null value
                        // goes to the else branch and is passed to setText.
                        if ("".equals(zhuohao)) {
                            tvLoc.setVisibility(View.GONE);
                            tvLocIcon.setVisibility(View.GONE);
                        } else {
                            tvLoc.setText(zhuohao);
                        }

                        String peoNum = rb.getProple_num();
                        if ("".equals(peoNum)) {
                            tvCust.setVisibility(View.GONE);
                            tvCustIcon.setVisibility(View.GONE);
                        } else {
                            tvCust.setText(peoNum);
                        }

                        // The whole location row and viewBg are hidden only when both values are
                        // empty. For example, an empty zhuohao with peoNum "4" hides just the
                        // location text and icon while the row stays.
                        if ("".equals(zhuohao) && "".equals(peoNum)) {
                            llLoc.setVisibility(View.GONE);
                            viewBg.setVisibility(View.GONE);
                        }
                    } else if ("2".equals(type)) {
                        tvOrderIcon.setText("秒杀团购");
                        tvOrderIcon.setBackgroundResource(R.drawable.order_team);

                        // Type "2" always hides the location row and viewBg, whatever the refund's
                        // other fields hold.
                        llLoc.setVisibility(View.GONE);
                        viewBg.setVisibility(View.GONE);

                        String busine = rb.getCompanycn();
                        if ("".equals(busine)) {
                            llStore.setVisibility(View.GONE);
                        } else {
                            // Visibility is set explicitly in both branches, so a repeated call to
                            // getWData can show a row that an earlier response had hidden.
                            llStore.setVisibility(View.VISIBLE);
                            tvOwnStore.setText(busine);
                        }
                        String addr = rb.getAddress();
                        if ("".equals(addr)) {
                            llOwnAddr.setVisibility(View.GONE);
                        } else {
                            llOwnAddr.setVisibility(View.VISIBLE);
                            tvOwnAddr.setText(addr);
                        }
                    }

                    // The fields from here to the end of the branch are filled for every type,
                    // including types other than "1" and "2".
                    tvOrderId.setText(rb.getId());
                    tvName.setText(rb.getPro_name());
                    tvNumber.setText(rb.getPro_num());

                    String proIcon = rb.getPic();
                    // Glide loads the picture into ivIcon after this call returns and shows the
                    // pro_normal placeholder while it loads.
                    Glide.with(RefundOrderActivity.this).load(proIcon).apply(new RequestOptions().placeholder(R.mipmap.pro_normal)).into(ivIcon);

                    tvPrice.setText(rb.getD_price());
                    tvInfo.setText(rb.getParam());
                    tvRes.setText(rb.getRebate_type());

                    tvOwnAmt.setText(rb.getSp_price());
                    tvOwnMoney.setText(rb.getTol_price());

                    tvOwnStoreName.setText(rb.getStore_name());
                    tvOwnStoreMoney.setText(rb.getAmount());

                    // Order-level values come from the Scan part, while the per-product values
                    // above come from the Refund part.
                    tvOrderNo.setText(sc.getId());
                    tvAmt.setText(sc.getSpjia());
                    tvAllMoney.setText(sc.getZongjia());
                    tvAmount.setText(sc.getChengjiao_price());
                    tvYue.setText(sc.getUse_balance());
                    tvWeixin.setText(sc.getWeixin_price());
                    tvStore.setText(sc.getStore_name());
                    tvStoreMoney.setText(sc.getChengjiao_price());

                    tvUser.setText(member.getNick_name());
                    tvVipCode.setText(member.getId());
                    String vip = member.getVip();
                    // Any value other than exactly "0", null included, gets the VIP label; for
                    // example "1" or "3" both give the VIP text and "0" gives the other label.
                    if (!"0".equals(vip)) {
                        tvVipLevel.setText("VIP会员");
                    } else {
                        tvVipLevel.setText("普通会员");
                    }
                    String phone = member.getMobile();
                    // An empty mobile hides both the row and the text view; the else branch makes
                    // the text visible again for a later response.
                    if ("".equals(phone)) {
                        llPhone.setVisibility(View.GONE);
                        tvPhone.setVisibility(View.GONE);
                    } else {
                        tvPhone.setText(phone);
                        tvPhone.setVisibility(View.VISIBLE);
                    }

                    // The dialog takes the text tvPhone shows at click time, not the phone
                    // variable, and the listener is attached even when the row is hidden.
                    tvPhone.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            PhoneDialog dialog = new PhoneDialog(RefundOrderActivity.this, tvPhone.getText().toString());
                            dialog.show();
                        }
                    });

                    String oCode = pay.getZf_order_id();
                    // An empty payment order id is shown as a fixed label instead of a blank.
                    if ("".equals(oCode)) {
                        tvPayCode.setText("无");
                    } else {
                        tvPayCode.setText(oCode);
                    }
                    tvPayTime.setText(pay.getZf_time());
                    tvAmountYue.setText(tkInfo.getRefund_balance());
                    tvAmountWeixin.setText(tkInfo.getRefund_fee());
                    tvAmountNote.setText(tkInfo.getDescription());
                    tvRefuse.setText(tkInfo.getOther_description());

                } else if ("404".equals(code)) {
                    // Both 404 and 405 take the same path through onUserErr, and neither changes
                    // the visibility of the loading, no-data or content views.
                    onUserErr(code);
                } else if ("405".equals(code)) {
                    onUserErr(code);
                } else {
                    // Any other code shows the server's msg as a toast and switches to the no-data
                    // view.
                    Toast.makeText(RefundOrderActivity.this, msg, Toast.LENGTH_SHORT).show();
                    viewLoading.setVisibility(View.GONE);
                    viewNodata.setVisibility(View.VISIBLE);
                    viewSc.setVisibility(View.GONE);
                }
            }

            @Override
            public void requestFailure(Throwable e) {
                // A network failure shows a fixed toast and then the content view, not the no-data
                // view, so the bound fields keep whatever text they already had.
                Toast.makeText(RefundOrderActivity.this, "网络连接慢，请稍后重试", Toast.LENGTH_SHORT).show();
                viewLoading.setVisibility(View.GONE);
                viewNodata.setVisibility(View.GONE);
                viewSc.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Passes the response code straight to onLoginErr inherited from BaseActivity.
     */
    public void onUserErr(String code) {
        onLoginErr(code);
    }

    @Override
    public void onSuccess(List<Login> list) {
        super.onSuccess(list);
        getWData();
    }
}
