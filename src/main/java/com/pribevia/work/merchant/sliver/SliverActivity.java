/*
 * Runs a member checkout screen. An on-screen keypad builds an amount, count() derives a surcharge
 * and a payable total from it, and the submit key hands amount, rate, total and the chosen payment
 * label to the presenter. Keypad input collects in number, getFocuse copies it into etAmt, and
 * count() reads etAmt, the rate in tvRes and the balance in tvResMoney before writing tvAll and
 * tvResMoneyShow. Views come from ButterKnife.bind in onCreate, and the presenter created there
 * also receives scan and print requests and activity results.
 */
package com.pribevia.work.merchant.sliver;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.math.BigDecimal;

import butterknife.ButterKnife;

import com.pribevia.work.merchant.BaseActivity;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.helper.Log;
import com.pribevia.work.merchant.utils.Config;
import com.pribevia.work.merchant.sliver.present.SliverPresentImp;
import com.pribevia.work.merchant.utils.SystemUtil;

public class SliverActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Package-private so the generated binder in this package can assign them in bind and null
     * them in unbind.
     */
    RelativeLayout rlBack;
    TextView tvTitle;
    LinearLayout llVip;
    LinearLayout llVipShow;
    LinearLayout llResMoneyShow;
    View viewVip;
    View viewBg;
    ImageView ivHead;
    TextView tvVipName;
    TextView tvVipCode;
    TextView tvPhone;
    TextView tvLevel;
    LinearLayout llNoResMoney;
    TextView tvNoResMoney;
    View viewNoRes;
    TextView tvResMoney;
    TextView tvResMoneyShow;
    ImageView ivResMoneyOff;
    ImageView ivResMoneyOn;

    EditText etAmt;

    TextView tvMoney;
    TextView tvApay;
    TextView tvWeixin;
    TextView tvCard;
    LinearLayout tvSubmit;
    RelativeLayout rlKeyBack;
    TextView tvOne;
    TextView tvTwo;
    TextView tvThree;
    TextView tvFour;
    TextView tvFive;
    TextView tvSix;
    TextView tvSeven;
    TextView tvEight;
    TextView tvNine;
    TextView tvDot;
    TextView tvZero;
    TextView tvZeroTwo;
    EditText etCode;
    TextView tvVipSubmit;
    ImageView ivScan;
    LinearLayout llPrint;

    TextView tvPrintTrue;
    TextView tvPrintFalse;
    LinearLayout llResMoney;
    TextView tvRes;
    TextView tvAll;

    /**
     * Created in onCreate; onClick and onActivityResult use it without a null check.
     */
    SliverPresentImp presentImp;

    /**
     * Keypad input as typed: digit keys append what presentImp.setData returns for the key, the
     * dot key appends ".", and the delete key removes the last character.
     */
    StringBuffer number;

    /**
     * Label of the selected payment method, passed to onSubmit. Each payment key sets it; the
     * cash key takes the label shown on its button.
     */
    String model = "";

    /**
     * State of the balance switch: true while the switch shows off. count() deducts from the
     * balance only while this is false.
     */
    boolean isOpen = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sliver);
        // Must follow setContentView so the binder finds the views; every view field in this class
        // is used only after this call.
        ButterKnife.bind(this);
        tvTitle.setText("会员结算");
        presentImp = new SliverPresentImp();

        number = new StringBuffer();
        // Starts with this payment key highlighted and model set to its label, matching what
        // tapping it does later in onClick.
        tvApay.setBackgroundResource(R.drawable.key_submit_bg);
        tvApay.setTextColor(Color.parseColor("#ffffff"));
        model = "支付宝";

        // etAmt stays disabled until the member submit key enables it.
        SystemUtil.disableShowInput(etAmt);
        etAmt.setEnabled(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the member submit key once the code is non-empty; clearing the code does
                // not hide it again here.
                if (!"".equals(s.toString())){
                    tvVipSubmit.setVisibility(View.VISIBLE);
                }
            }
        });

        etCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // hasFocus is not checked, so the soft keyboard is toggled both when etCode gains
                // focus and when it loses it.
                InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        });

        etAmt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Hides the keyboard on any focus change, since the amount is entered through the
                // on-screen keypad.
                InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result, whatever its request code, goes to the presenter together with etCode.
        presentImp.onPayResult(requestCode, resultCode, data, etCode);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.head_back_rl:
                finish();
                break;
            case R.id.key_one:
                // Appends the key's value to number, then getFocuse mirrors number into etAmt and
                // recomputes.
                number.append(presentImp.setData(tvOne));
                Log.d(number.toString());
                getFocuse();
                break;
            case R.id.key_two:
                number.append(presentImp.setData(tvTwo));
                getFocuse();
                break;
            case R.id.key_three:
                number.append(presentImp.setData(tvThree));
                getFocuse();
                break;
            case R.id.key_four:
                number.append(presentImp.setData(tvFour));
                getFocuse();
                break;
            case R.id.key_five:
                number.append(presentImp.setData(tvFive));
                getFocuse();
                break;
            case R.id.key_six:
                number.append(presentImp.setData(tvSix));
                getFocuse();
                break;
            case R.id.key_seven:
                number.append(presentImp.setData(tvSeven));
                getFocuse();
                break;
            case R.id.key_eight:
                number.append(presentImp.setData(tvEight));
                getFocuse();
                break;
            case R.id.key_nine:
                number.append(presentImp.setData(tvNine));
                getFocuse();
                break;
            // A second dot is ignored, so count() always gets parseable text.
            case R.id.key_dot:
                if (number.indexOf(".") < 0) {
                    number.append(".");
                }
                // Unlike the digit keys this skips getFocuse, so etAmt and the totals change only
                // at the next digit or delete.
                break;
            case R.id.key_zero:
                number.append(presentImp.setData(tvZero));
                getFocuse();
                break;
            case R.id.key_zero_two:
                number.append(presentImp.setData(tvZeroTwo));
                getFocuse();
                break;
            case R.id.key_money:
                // hideView first resets all four payment keys, so afterwards only the tapped key
                // is highlighted.
                hideView();
                tvMoney.setBackgroundResource(R.drawable.key_submit_bg);
                tvMoney.setTextColor(Color.parseColor("#ffffff"));
                // Takes the label from the button text rather than a fixed string, unlike the
                // other three payment keys.
                model = tvMoney.getText().toString();
                break;
            case R.id.key_alipay:
                hideView();
                tvApay.setBackgroundResource(R.drawable.key_submit_bg);
                tvApay.setTextColor(Color.parseColor("#ffffff"));
                model = "支付宝";
                break;
            case R.id.key_weixin:
                hideView();
                tvWeixin.setBackgroundResource(R.drawable.key_submit_bg);
                tvWeixin.setTextColor(Color.parseColor("#ffffff"));
                model = "微信";
                break;
            case R.id.key_card:
                hideView();
                tvCard.setBackgroundResource(R.drawable.key_submit_bg);
                tvCard.setTextColor(Color.parseColor("#ffffff"));
                model = "银联卡";
                break;
            case R.id.key_back_rl:
                if (number.length() > 0) {
                    // Removes the last character, e.g. "12." becomes "12".
                    number = number.delete(number.length() - 1, number.length());
                    Log.d("back->" + number.toString());
                    // count() leaves tvAll unchanged for an empty amount, so the total is reset
                    // here when the last character goes.
                    if (number.length() == 0) {
                        tvAll.setText("0");
                    }
                }
                // Runs even when number was already empty, writing an empty string to etAmt.
                getFocuse();
                break;
            case R.id.key_submit:

                // The amount comes from etAmt, not number, so a trailing dot not yet mirrored is
                // left out; the second argument is always empty.
                presentImp.onSubmit(this,etAmt.getText().toString(),"",presentImp.setData(tvRes),
                        presentImp.setData(tvAll),model);
                break;
            case R.id.sliver_vip_tv_submit:
                // Swaps the code entry block for the member details and balance rows and enables
                // etAmt; the code itself is not checked here.
                llVip.setVisibility(View.GONE);
                llVipShow.setVisibility(View.VISIBLE);
                viewVip.setBackgroundColor(Color.parseColor("#FF8D26"));
                llResMoneyShow.setVisibility(View.VISIBLE);
                viewBg.setVisibility(View.VISIBLE);
                llNoResMoney.setVisibility(View.VISIBLE);
                tvNoResMoney.setVisibility(View.VISIBLE);
                viewNoRes.setVisibility(View.VISIBLE);
                etAmt.setEnabled(true);
                break;
            case R.id.sliver_print_ll:
                // Toggles the two print indicators; print() is called only when switching from the
                // true indicator to the false one.
                if (tvPrintTrue.getVisibility() == View.VISIBLE) {
                    tvPrintTrue.setVisibility(View.INVISIBLE);
                    tvPrintFalse.setVisibility(View.VISIBLE);
                    presentImp.print();
                } else {
                    tvPrintFalse.setVisibility(View.INVISIBLE);
                    tvPrintTrue.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.sliver_vip_iv_scan:
                // Hands the scan request, tagged with Config.VIPSCAN, to the presenter.
                presentImp.setScanData(SliverActivity.this,Config.VIPSCAN);
                break;
            case R.id.sliver_res_money_ll:
                // The balance switch turns on while isOpen is true and then sets isOpen false.
                // While the switch shows on, count() deducts from the balance.
                if (isOpen) {
                    llResMoney.setBackgroundResource(R.mipmap.switch_on_bg);
                    ivResMoneyOn.setVisibility(View.VISIBLE);
                    ivResMoneyOff.setVisibility(View.INVISIBLE);
                    tvResMoneyShow.setVisibility(View.VISIBLE);
                    isOpen = false;
                    // Recomputed right away so the total reflects the balance without another key
                    // press.
                    count();
                } else {
                    llResMoney.setBackgroundResource(R.mipmap.switch_off_bg);
                    ivResMoneyOn.setVisibility(View.INVISIBLE);
                    ivResMoneyOff.setVisibility(View.VISIBLE);
                    tvResMoneyShow.setVisibility(View.INVISIBLE);
                    // Turning the switch off resets the total to "0" and then recomputes it
                    // without the balance.
                    tvAll.setText("0");
                    isOpen = true;
                    count();
                }
                break;
        }
    }

    /**
     * count() reads etAmt, so the text is set first; setSelection puts the cursor at the end, e.g.
     * index 2 for "12".
     */
    private void getFocuse() {
        etAmt.setText(number.toString());
        etAmt.setSelection(number.length());
        Log.d(number.toString());
        count();
    }

    /**
     * Computes the surcharge as amount × rate / 100. For example, 200 × 0.6 / 100 = 1.2. If a
     * balance is shown and isOpen is false, the balance covers the surcharge first: a balance of 5
     * gives a total of "0" and shows 1.2 as used. A balance of 1 gives m = 1 − 1.2 = −0.2, so
     * the remaining "0.2" goes into the total. Decimal arithmetic keeps binary rounding digits
     * out of these strings.
     */
    private void count() {
        String amt = etAmt.getText().toString().trim();
        String rate = tvRes.getText().toString().trim();
        String resMoney = tvResMoney.getText().toString();

        // An empty amount leaves the previous values untouched. The rate and a non-empty balance
        // must be numeric text, or new BigDecimal throws NumberFormatException.
        if (!"".equals(amt)) {
            // Dividing by 100 always gives a terminating decimal, so divide without a rounding
            // mode cannot throw ArithmeticException here.
            BigDecimal res = new BigDecimal(amt).multiply(new BigDecimal(rate))
                    .divide(new BigDecimal(100));
            // toPlainString keeps very small results out of exponent form, e.g. 1E-7 is written as
            // 0.0000001.
            String resString = res.toPlainString();

            // An empty balance text falls through to the plain surcharge even while the switch
            // shows on.
            if (!"".equals(resMoney) && !isOpen) {
                BigDecimal m = new BigDecimal(resMoney.trim()).subtract(res);
                if (m.signum() >= 0) {
                    tvAll.setText("0");
                    // Shows only the part of the balance used, which here is the whole surcharge.
                    tvResMoneyShow.setText(resString);
                } else {
                    tvAll.setText(m.negate().toPlainString());
                    // The whole balance is used, shown as its original untrimmed text.
                    tvResMoneyShow.setText(resMoney);
                }
            } else {
                tvAll.setText(resString);
            }
        }
    }

    /**
     * Resets all four payment keys to a white background and dark text; setBackgroundColor
     * replaces the drawable that marked the selected key.
     */
    private void hideView() {
        tvMoney.setBackgroundColor(Color.parseColor("#ffffff"));
        tvMoney.setTextColor(Color.parseColor("#333333"));
        tvApay.setBackgroundColor(Color.parseColor("#ffffff"));
        tvApay.setTextColor(Color.parseColor("#333333"));
        tvWeixin.setBackgroundColor(Color.parseColor("#ffffff"));
        tvWeixin.setTextColor(Color.parseColor("#333333"));
        tvCard.setBackgroundColor(Color.parseColor("#ffffff"));
        tvCard.setTextColor(Color.parseColor("#333333"));
    }
}
