/*
 * Lets a merchant create or edit one of three kinds of promotion on a single form: a voucher (mode
 * 0), a card (mode 1) or a hot flash-sale item (mode 2). The mode comes from the "from" intent
 * extra. It decides the title, which rows show, which server endpoints are called and which picker
 * activity opens. When an "extendId" extra is present, the existing promotion is loaded first and
 * a later save updates it; otherwise saving creates a new one. The chosen item's id lives in mId.
 * It is filled either by the picker result or by the loaded data, and every save needs it. As the
 * floor price is typed, it is compared with the sale price to light one of three level labels.
 */
package com.pribevia.work.merchant.override.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.lzy.okgo.OkGo;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.api.RequestHelper;
import com.pribevia.work.merchant.override.api.ServerHelper;
import com.pribevia.work.merchant.override.api.bean.base.BaseRespBean;
import com.pribevia.work.merchant.override.api.bean.origin.BillListBean;
import com.pribevia.work.merchant.override.api.bean.origin.HuiCardExtendBean;
import com.pribevia.work.merchant.override.api.bean.resp.BillRespBean;
import com.pribevia.work.merchant.override.api.bean.resp.CouponRespBean;
import com.pribevia.work.merchant.override.api.bean.resp.HuiCardExtendRespBean;
import com.pribevia.work.merchant.override.base.BaseActivity;
import com.pribevia.work.merchant.override.callback.Callback;
import com.pribevia.work.merchant.override.helper.IntentHelper;
import com.pribevia.work.merchant.override.helper.MoneyTextWatcher;
import com.pribevia.work.merchant.override.helper.NetworkHelper;
import com.pribevia.work.merchant.override.helper.ResourcesHelper;
import com.pribevia.work.merchant.override.helper.StatusHandler;
import com.pribevia.work.merchant.override.helper.StringHelper;
import com.pribevia.work.merchant.override.helper.ViewHelper;
import com.pribevia.work.merchant.override.widget.MultipleTitleBar;
import com.pribevia.work.merchant.utils.Config;

import java.util.List;

/**
 * Views are filled in by HUICardExtendActivity$$ViewBinder, so each field must keep its name and
 * type in step with that binder.
 */
public class HUICardExtendActivity extends BaseActivity {

    View root_container;
    MultipleTitleBar mtb_title;
    TextView tvExtendHint;
    TextView tvExtend;
    TextView tvPriceBeforeHint;
    EditText etPriceBefore;
    RelativeLayout rlPriceBefore;
    View viewPriceBefore;
    TextView tvPriceHint;
    EditText etPrice;
    TextView tvPriceFloorHint;
    EditText etPriceFloor;
    TextView tvCountHint;
    EditText etCount;
    TextView tvLevelOne;
    TextView tvLevelTwo;
    TextView tvLevelThr;
    Switch switchOpen;
    RelativeLayout rlCount;
    RelativeLayout rlOpen;
    View viewOpen;
    /**
     * 0 voucher, 1 card, 2 flash-sale item. Any other value shows no mode-specific rows and
     * matches no branch when saving or picking.
     */
    private int mFrom;
    /**
     * Id of the item being promoted. Starts empty, which makes saveData reject the form until a
     * picker result or the loaded data supplies one.
     */
    private String mId = "";
    /**
     * Id of an existing promotion. Empty or null means create mode; otherwise the form is loaded
     * and saved through the update endpoint.
     */
    private String mExtendId;
    List<TextView> mTextViewList;//生成tv hint集合

    /**
     * The same layout serves all three modes; initData shows or hides rows per mode.
     */
    @Override
    public int getContentViewId() {
        setStatusColor(0);
        return R.layout.activity_coupon_extend;
    }

    /**
     * Runs after the views are bound, because it writes to them directly.
     */
    @Override
    public void initData() {
        mFrom = IntentHelper.getValue(getIntent(), "from", 0);
        mExtendId = IntentHelper.getValue(getIntent(), "extendId");
        // Pads the root by three quarters of the status bar height.
        ViewHelper.setPadding(root_container, (int) (ViewHelper.getStatusHeight() * 0.75f));
        //设置标题
        mtb_title.setLeftImage(R.mipmap.icon_left).setRightThreeInvisibleImage();
        // Modes 0 and 1 differ only in text; both show the count row. Mode 2 shows the
        // original-price row and its divider, and hides the open-switch row.
        if (mFrom == 0) {
            mtb_title.setTitle("代金券推广", ResourcesHelper.getDimension(R.dimen.sp_17), Color.parseColor("#333333"));
            tvExtendHint.setText("*代金券推广");
            tvExtend.setHint("选择代金券");
            rlCount.setVisibility(View.VISIBLE);
        } else if (1 == mFrom) {
            mtb_title.setTitle("卡推广", ResourcesHelper.getDimension(R.dimen.sp_17), Color.parseColor("#333333"));
            tvExtendHint.setText("*卡推广");
            tvExtend.setHint("选择体验卡");
            rlCount.setVisibility(View.VISIBLE);
        } else if (2 == mFrom) {
            mtb_title.setTitle("爆款秒杀推广", ResourcesHelper.getDimension(R.dimen.sp_17), Color.parseColor("#333333"));
            tvExtendHint.setText("*爆款秒杀");
            tvExtend.setHint("选择爆款秒杀");
            rlPriceBefore.setVisibility(View.VISIBLE);
            viewPriceBefore.setVisibility(View.VISIBLE);
            rlOpen.setVisibility(View.GONE);
        }
        //设置字体颜色
        setFirstRed(mTextViewList);
        etPrice.addTextChangedListener(new MoneyTextWatcher(etPrice));
        etPriceBefore.addTextChangedListener(new MoneyTextWatcher(etPriceBefore));
        // Floor-price input filter. Each setText below triggers this method again with the
        // corrected text, so each branch must leave text that passes on re-entry.
        etPriceFloor.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().contains(".")) {
                    // Keeps at most two decimals. For "12.345" the dot is at 2 and 6-1-2=3>2, so
                    // the text is cut to the first 2+2+1=5 chars, "12.34".
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0, s.toString().indexOf(".") + 2 + 1);
                        etPriceFloor.setText(s);
                        etPriceFloor.setSelection(s.length());
                    }
                }
                //去掉首位为“.”时在“.”前面添加0
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    etPriceFloor.setText(s);
                    etPriceFloor.setSelection(2);
                }
                // Blocks leading zeros. "05" has a non-dot second char, so the field is reset to
                // "0" and the ratio is not recomputed. "0.5" passes.
                if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        etPriceFloor.setText(s.subSequence(0, 1));
                        etPriceFloor.setSelection(1);
                        return;
                    }
                }
                // Level is floor as a percent of sale price: floor 85 and price 100 give 85, so
                // level 1. With price 0 the quotient is Infinity, giving level 0, or NaN for 0/0,
                // which fails both tests and gives level 2.
                String trim = etPrice.getText().toString().trim();
                String string = s.toString().trim();
                if (!TextUtils.isEmpty(string) && !TextUtils.isEmpty(trim)) {
                    double price = Double.parseDouble(string) / Double.parseDouble(trim) * 100;
                    if (price >= 90) {
                        setExtendTextChange(0);
                    } else if (price >= 80) {
                        setExtendTextChange(1);
                    } else {
                        setExtendTextChange(2);
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        if (!TextUtils.isEmpty(mExtendId)) {
            queryInfo();
        }
    }

    /**
     * Highlights exactly one of the three level labels with white text on its own colour and greys
     * the other two. Levels outside 0..2 hit default and leave all labels as they were.
     */
    private void setExtendTextChange(int level) {
        switch (level) {
            case 0:
                tvLevelOne.setTextColor(Color.parseColor("#FFFFFF"));
                tvLevelOne.setBackgroundColor(Color.parseColor("#FFC740"));
                tvLevelTwo.setTextColor(Color.parseColor("#A3A3A3"));
                tvLevelTwo.setBackgroundColor(Color.parseColor("#F6F6F6"));
                tvLevelThr.setTextColor(Color.parseColor("#A3A3A3"));
                tvLevelThr.setBackgroundColor(Color.parseColor("#F6F6F6"));
                break;
            case 1:
                tvLevelTwo.setTextColor(Color.parseColor("#FFFFFF"));
                tvLevelTwo.setBackgroundColor(Color.parseColor("#FF881F"));
                tvLevelOne.setTextColor(Color.parseColor("#A3A3A3"));
                tvLevelOne.setBackgroundColor(Color.parseColor("#F6F6F6"));
                tvLevelThr.setTextColor(Color.parseColor("#A3A3A3"));
                tvLevelThr.setBackgroundColor(Color.parseColor("#F6F6F6"));
                break;
            case 2:
                tvLevelThr.setTextColor(Color.parseColor("#FFFFFF"));
                tvLevelThr.setBackgroundColor(Color.parseColor("#FF7916"));
                tvLevelTwo.setTextColor(Color.parseColor("#A3A3A3"));
                tvLevelTwo.setBackgroundColor(Color.parseColor("#F6F6F6"));
                tvLevelOne.setTextColor(Color.parseColor("#A3A3A3"));
                tvLevelOne.setBackgroundColor(Color.parseColor("#F6F6F6"));
                break;
            default:
                break;
        }
    }

    /**
     * Loads an existing promotion into the form. Mode 2 uses a separate endpoint that takes the id
     * as proId and returns a BillRespBean; modes 0 and 1 send it as extenId and get a
     * HuiCardExtendRespBean. Every path that shows the dialog also dismisses it, whether the
     * request succeeds, fails or throws.
     */
    private void queryInfo() {
        try {
            if (!NetworkHelper.hasConnected()) {
                Toast.makeText(mContext, StringHelper.getNetworkString(), Toast.LENGTH_SHORT).show();
            } else {
                showsDialog();
                String url = "";
                if (2 == mFrom) {
                    url = "/HuiLife_Api/MerchantSide/HotSeckillPopulEdit.php";
                    RequestHelper.execute(OkGo.<BillRespBean>post(ServerHelper.buildServer(url))
                                    .tag(mContext)
                                    .params("id", Config.ID)
                                    .params("token", Config.TOKEN)
                                    .params("proId", mExtendId)
                            , new Callback<BillRespBean, Throwable>() {
                                @Override
                                public void onSuccessful(BillRespBean billRespBean) {
                                    try {
                                        // The response is applied only when statusCodeHandler
                                        // returns false; otherwise the form stays as it is and
                                        // only the dialog is closed.
                                        if (!StatusHandler.statusCodeHandler(mContext, billRespBean)) {
                                            BillListBean data = billRespBean.data;
                                            if (null != data) {
                                                tvExtend.setText(data.title);
                                                // Filling the fields fires their text watchers. The
                                                // level is then recomputed here from the fields'
                                                // final text, using the same thresholds as the
                                                // floor-price watcher.
                                                etPrice.setText(data.price);
                                                etPriceFloor.setText(data.floorPrice);
                                                etPriceBefore.setText(data.orgPrice);
                                                // The loaded item's id replaces mId, so a later save
                                                // or picker launch refers to this item.
                                                mId = data.id;
                                                String trim = etPrice.getText().toString().trim();
                                                String string = etPriceFloor.getText().toString().trim();
                                                if (!TextUtils.isEmpty(string) && !TextUtils.isEmpty(trim)) {
                                                    double price = Double.parseDouble(string) / Double.parseDouble(trim) * 100;
                                                    if (price >= 90) {
                                                        setExtendTextChange(0);
                                                    } else if (price >= 80) {
                                                        setExtendTextChange(1);
                                                    } else {
                                                        setExtendTextChange(2);
                                                    }
                                                }
                                            }
                                        }
                                        dismissDialog();
                                    } catch (Throwable throwable) {
                                        com.pribevia.work.merchant.override.helper.Log.e(throwable.toString());
                                        dismissDialog();
                                    }
                                }

                                @Override
                                public void onFailure(Throwable throwable) {
                                    com.pribevia.work.merchant.override.helper.Log.e(throwable.toString());
                                    dismissDialog();
                                }
                            });
                } else {
                    // Mode 2 was handled above, so only the voucher and card endpoints are chosen
                    // here.
                    if (mFrom == 0) {
                        url = "/Shopplus/Extencoupon/getExtenInfo";
                    } else if (1 == mFrom) {
                        url = "/Shopplus/Extencard/getExtenCardInfo";
                    }
                    RequestHelper.execute(OkGo.<HuiCardExtendRespBean>post(ServerHelper.buildServer(url))
                                    .tag(mContext)
                                    .params("id", Config.ID)
                                    .params("token", Config.TOKEN)
                                    .params("extenId", mExtendId)
                            , new Callback<HuiCardExtendRespBean, Throwable>() {
                                @Override
                                public void onSuccessful(HuiCardExtendRespBean huiCardExtendRespBean) {
                                    try {
                                        if (!StatusHandler.statusCodeHandler(mContext, huiCardExtendRespBean)) {
                                            // The voucher shows its display text and the card its
                                            // name. Unlike mode 2, the level comes from the
                                            // server's marketType rather than from the prices.
                                            if (mFrom == 0 || 1 == mFrom) {
                                                HuiCardExtendBean data = huiCardExtendRespBean.data;
                                                if (null != data) {
                                                    if (mFrom == 0) {
                                                        tvExtend.setText(data.echoDisplay);
                                                    } else {
                                                        tvExtend.setText(data.cardName);
                                                    }
                                                    etPrice.setText(data.price);
                                                    etPriceFloor.setText(data.floorPrice);
                                                    etCount.setText(data.platfNum);
                                                    // The item id arrives as objId here. It is sent back
                                                    // under the same name on update.
                                                    mId = data.objId;
                                                    setExtendTextChange(data.marketType);
                                                }
                                            }
                                        }
                                        dismissDialog();
                                    } catch (Throwable throwable) {
                                        com.pribevia.work.merchant.override.helper.Log.e(throwable.toString());
                                        dismissDialog();
                                    }
                                }

                                @Override
                                public void onFailure(Throwable throwable) {
                                    com.pribevia.work.merchant.override.helper.Log.e(throwable.toString());
                                    dismissDialog();
                                }
                            });
                }
            }
        } catch (Throwable throwable) {
            com.pribevia.work.merchant.override.helper.Log.e(throwable.toString());
            dismissDialog();
        }
    }

    /**
     * Target of both debounced clicks wired by the binder. The extend row opens the picker for the
     * current mode, passing the current mId. Request codes 17, 18 and 19 are the same ones
     * onActivityResult accepts.
     */
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.rl_extend:
                if (mFrom == 0) {
                    Intent intent = new Intent(mContext, CouponActivity.class);
                    intent.putExtra("from", "2");
                    intent.putExtra("id", mId);
                    startActivityForResult(intent, 17);
                } else if (1 == mFrom) {
                    Intent intent = new Intent(mContext, CardActivity.class);
                    intent.putExtra("from", "2");
                    intent.putExtra("id", mId);
                    startActivityForResult(intent, 18);
                } else if (2 == mFrom) {
                    Intent intent = new Intent(mContext, BillHotListActivity.class);
                    intent.putExtra("from", "2");
                    intent.putExtra("id", mId);
                    startActivityForResult(intent, 19);
                }
                break;
            case R.id.btn_save:
                saveData();
                break;
            default:
                break;
        }
    }

    /**
     * Checks run in order: item id, sale price and floor are required. Mode 0 allows floor equal
     * to price, while modes 1 and 2 need it strictly lower; with price 10 and floor 10, mode 0
     * passes and mode 1 stops with a toast. Then modes 0 and 1 need a count and choose create or
     * update by mExtendId, and mode 2 needs the original price.
     */
    private void saveData() {
        String priceBefore = etPriceBefore.getText().toString();
        String price = etPrice.getText().toString();
        String floorPrice = etPriceFloor.getText().toString();
        String count = etCount.getText().toString();
        if (TextUtils.isEmpty(mId) || TextUtils.isEmpty(price) || TextUtils.isEmpty(floorPrice)) {
            showToast("请填写必填项");
            return;
        } else {
            if (mFrom == 0) {
                if (Double.parseDouble(floorPrice) > Double.parseDouble(price)) {
                    showToast("底价不能高于售价");
                    return;
                }
            } else {
                if (Double.parseDouble(floorPrice) >= Double.parseDouble(price)) {
                    showToast("底价要低于售价");
                    return;
                }
            }
        }
        if (mFrom == 0 || 1 == mFrom) {
            if (TextUtils.isEmpty(count)) {
                showToast("请填写必填项");
                return;
            } else {
                if (TextUtils.isEmpty(mExtendId)) {
                    saveCouponOrCard(price, floorPrice, count);
                } else {
                    updateCouponOrCard(price, floorPrice, count);
                }
            }
        } else if (2 == mFrom) {
            if (TextUtils.isEmpty(priceBefore)) {
                showToast("请填写必填项");
                return;
            } else {
                // Mode 2 always posts to the insert endpoint, sending only the item id and floor
                // price; an extendId does not change this path.
                saveBill(floorPrice);
            }
        }
    }

    /**
     * Posts the flash-sale promotion. On success it returns to BillHotListActivity with CLEAR_TOP
     * and SINGLE_TOP. If that activity is already in the task, this reuses it and closes the
     * activities above it, this screen included.
     */
    private void saveBill(String floorPrice) {
        try {
            if (!NetworkHelper.hasConnected()) {
                Toast.makeText(mContext, StringHelper.getNetworkString(), Toast.LENGTH_SHORT).show();
            } else {
                showsDialog();
                String url = "/HuiLife_Api/MerchantSide/HotSeckillPopulInsert.php";
                RequestHelper.execute(OkGo.<BaseRespBean>post(ServerHelper.buildServer(url))
                                .tag(mContext)
                                .params("id", Config.ID)
                                .params("token", Config.TOKEN)
                                .params("proId", mId)
                                .params("floorPrice", floorPrice)
                        , new Callback<BaseRespBean, Throwable>() {
                            @Override
                            public void onSuccessful(BaseRespBean baseRespBean) {
                                try {
                                    if (!StatusHandler.statusCodeHandler(mContext, baseRespBean)) {
                                        showToast("保存成功");
                                        Intent intent = new Intent(mContext, BillHotListActivity.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                        startActivity(intent);
                                    } else {
                                        showToast(baseRespBean.msg);
                                    }
                                } catch (Throwable throwable) {
                                    com.pribevia.work.merchant.override.helper.Log.e(throwable.toString());
                                }
                                // Outside the try, so the dialog closes exactly once on success,
                                // on a server error code, or on an exception while handling the
                                // response.
                                dismissDialog();
                            }

                            @Override
                            public void onFailure(Throwable throwable) {
                                com.pribevia.work.merchant.override.helper.Log.e(throwable.toString());
                                dismissDialog();
                            }
                        });
            }
        } catch (Throwable throwable) {
            com.pribevia.work.merchant.override.helper.Log.e(throwable.toString());
            dismissDialog();
        }
    }

    /**
     * Sends changes to an existing voucher or card promotion, identified by both the item id
     * (objId) and the promotion id (extenId). On success it returns to the matching list activity,
     * as saveCouponOrCard does.
     */
    private void updateCouponOrCard(String price, String floorPrice, String platfNum) {
        try {
            if (!NetworkHelper.hasConnected()) {
                Toast.makeText(mContext, StringHelper.getNetworkString(), Toast.LENGTH_SHORT).show();
            } else {
                showsDialog();
                String url = "";
                if (mFrom == 0) {
                    url = "/Shopplus/Extencoupon/changeExtenCouponInfo";
                } else if (1 == mFrom) {
                    url = "/Shopplus/Extencard/changeExtenCardInfo";
                }
                RequestHelper.execute(OkGo.<CouponRespBean>post(ServerHelper.buildServer(url))
                                .tag(mContext)
                                .params("id", Config.ID)
                                .params("token", Config.TOKEN)
                                .params("objId", mId)
                                .params("extenId", mExtendId)
                                .params("floorPrice", floorPrice)
                                .params("platfNum", platfNum)
                        , new Callback<CouponRespBean, Throwable>() {
                            @Override
                            public void onSuccessful(CouponRespBean couponRespBean) {
                                try {
                                    if (!StatusHandler.statusCodeHandler(mContext, couponRespBean)) {
                                        // The server's message is shown in both branches. The
                                        // return to the list happens only when statusCodeHandler
                                        // returns false.
                                        showToast(couponRespBean.msg);
                                        if (mFrom == 0) {
                                            Intent intent = new Intent(mContext, CouponActivity.class);
                                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                            startActivity(intent);
                                        } else if (1 == mFrom) {
                                            Intent intent = new Intent(mContext, CardActivity.class);
                                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                            startActivity(intent);
                                        }
                                    } else {
                                        showToast(couponRespBean.msg);
                                    }
                                } catch (Throwable throwable) {
                                    com.pribevia.work.merchant.override.helper.Log.e(throwable.toString());
                                }
                                dismissDialog();
                            }

                            @Override
                            public void onFailure(Throwable throwable) {
                                com.pribevia.work.merchant.override.helper.Log.e(throwable.toString());
                                dismissDialog();
                            }
                        });
            }
        } catch (Throwable throwable) {
            com.pribevia.work.merchant.override.helper.Log.e(throwable.toString());
            dismissDialog();
        }
    }

    /**
     * Creates a new voucher or card promotion. It is the same request as updateCouponOrCard but
     * goes to the add endpoints and sends no extenId.
     */
    private void saveCouponOrCard(String price, String floorPrice, String platfNum) {
        try {
            if (!NetworkHelper.hasConnected()) {
                Toast.makeText(mContext, StringHelper.getNetworkString(), Toast.LENGTH_SHORT).show();
            } else {
                showsDialog();
                String url = "";
                if (mFrom == 0) {
                    url = "/Shopplus/Extencoupon/addExtenCoupon";
                } else if (1 == mFrom) {
                    url = "/Shopplus/Extencard/addExtenCard";
                }
                RequestHelper.execute(OkGo.<CouponRespBean>post(ServerHelper.buildServer(url))
                                .tag(mContext)
                                .params("id", Config.ID)
                                .params("token", Config.TOKEN)
                                .params("objId", mId)
                                .params("floorPrice", floorPrice)
                                .params("platfNum", platfNum)
                        , new Callback<CouponRespBean, Throwable>() {
                            @Override
                            public void onSuccessful(CouponRespBean couponRespBean) {
                                try {
                                    if (!StatusHandler.statusCodeHandler(mContext, couponRespBean)) {
                                        showToast(couponRespBean.msg);
                                        if (mFrom == 0) {
                                            Intent intent = new Intent(mContext, CouponActivity.class);
                                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                            startActivity(intent);
                                        } else if (1 == mFrom) {
                                            Intent intent = new Intent(mContext, CardActivity.class);
                                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                            startActivity(intent);
                                        }
                                    } else {
                                        showToast(couponRespBean.msg);
                                    }
                                } catch (Throwable throwable) {
                                    com.pribevia.work.merchant.override.helper.Log.e(throwable.toString());
                                }
                                dismissDialog();
                            }

                            @Override
                            public void onFailure(Throwable throwable) {
                                com.pribevia.work.merchant.override.helper.Log.e(throwable.toString());
                                dismissDialog();
                            }
                        });
            }
        } catch (Throwable throwable) {
            com.pribevia.work.merchant.override.helper.Log.e(throwable.toString());
            dismissDialog();
        }
    }

    /**
     * Colours the first character of each label red when its text contains "*". The span always
     * covers index 0, so it marks the star only when the star is the first character, as in
     * "*代金券推广". Labels with empty text are skipped.
     */
    private void setFirstRed(List<TextView> list) {
        for (TextView textView : list) {
            String s = textView.getText().toString();
            if (!TextUtils.isEmpty(s)) {
                if (s.contains("*")) {
                    SpannableString spannableString = new SpannableString(s);
                    ForegroundColorSpan captureSpan = new ForegroundColorSpan(Color.parseColor("#FF4040"));
                    spannableString.setSpan(captureSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    textView.setText(spannableString);
                }
            }
        }
    }

    /**
     * Handles the result of the three pickers opened in onViewClicked. Only RESULT_OK with
     * non-null data changes anything.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 17:
            case 18:
            case 19:
                if (RESULT_OK == resultCode) {
                    if (null != data) {
                        String name = data.getStringExtra("name");
                        String price = data.getStringExtra("price");
                        String priceBefore = data.getStringExtra("priceBefore");
                        // mId is taken from the result even when name or price is missing, so it
                        // can change while the visible item text stays the same.
                        mId = data.getStringExtra("id");
                        if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(price)) {

                            tvExtend.setText(name);
                            etPrice.setText(price);
                            // The floor is cleared because it was entered against the previous
                            // item's price. With empty text the floor watcher skips the ratio, so
                            // the level labels keep their last state.
                            etPriceFloor.setText("");
                        }
                        // Only the flash-sale picker (code 19) returns an original price. An empty
                        // one leaves the field unchanged.
                        if (requestCode == 19) {
                            if (!TextUtils.isEmpty(priceBefore)) {
                                etPriceBefore.setText(priceBefore);
                            }
                        }
                    }
                }
                break;
            default:
                break;
        }
    }
}
