/*
 * Shows the result of a cash withdrawal and lets the user leave either back to the caller or on to
 * the withdrawal records. initSetting reads the type, money and tips extras from the launching
 * intent. initData then pads the root for the status bar, sets up the title bar and refresh
 * listeners, and calls loadConfigPage, which picks the success or failure panel by type and fills
 * in the amount, mode and tips. The package-private view fields are filled by the view binder, so
 * initData and loadConfigPage depend on that binding having run first.
 */
package com.pribevia.work.merchant.override.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.Html;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.base.BaseActivity;
import com.pribevia.work.merchant.override.helper.IntentHelper;
import com.pribevia.work.merchant.override.helper.Log;
import com.pribevia.work.merchant.override.helper.ResourcesHelper;
import com.pribevia.work.merchant.override.helper.ViewHelper;
import com.pribevia.work.merchant.override.widget.MultipleTitleBar;

public class CashOutFinishActivity extends BaseActivity
implements OnRefreshLoadMoreListener {

    View root_container;
    MultipleTitleBar mtb_title;
    SmartRefreshLayout srl_container;
    NestedScrollView ns_container;

    View ll_container;

    View failed_container;
    AppCompatImageView iv_failed;
    AppCompatTextView tv_failed;
    AppCompatTextView tv_service;

    View success_container;
    AppCompatImageView iv_success;
    AppCompatTextView tv_success;
    View view_line_one;

    AppCompatTextView tv_money_name;
    AppCompatTextView tv_money;
    AppCompatTextView tv_mode_name;
    AppCompatTextView tv_mode;
    View view_line_two;

    AppCompatTextView tv_detail_name;
    AppCompatTextView tv_detail;


    AppCompatTextView tv_describe;
    AppCompatTextView tv_submit;
    AppCompatTextView tv_record;

    private int mType;
    private String mMoney;
    /**
     * Used as the tips text unless initSetting replaces it with the intent's tips extra.
     */
    private String mTips = "提现受理成功，资金将T+1日到您的结算卡，遇节假日到账时间顺延。(如周五提现，则下周一18: 00前到账)";

    @Override
    public int getContentViewId() {
        return R.layout.activity_cash_out_finish;
    }

    @Override
    public void initSetting() {
        super.initSetting();
        setStatusColor(Color.TRANSPARENT);
        Intent intent = getIntent();
        // The current field values are passed as the third argument for type and tips, while money
        // gets no such argument.
        mType = IntentHelper.getValue(intent, "type", mType);
        mMoney = IntentHelper.getValue(intent, "money");
        mTips = IntentHelper.getValue(intent, "tips", mTips);
    }

    /**
     * 初始化数据
     */
    @Override
    public void initData() {

        float statusHeight = ViewHelper.getStatusHeight();
        // The padding is three quarters of the status bar height, and the cast truncates it, for
        // example 25 becomes 18.75 and then 18.
        ViewHelper.setPadding(root_container, (int) (statusHeight * 0.75f));

        mtb_title.setLeftInvisibleImage().setTitle("结果详情", ResourcesHelper.getDimension(R.dimen.sp_17), Color.parseColor("#333333")).setRightThreeInvisibleImage();

        srl_container.setOnRefreshListener(this);
        srl_container.setOnLoadMoreListener(this);

        loadConfigPage();
    }

    /**
     * Reached through the binder's click listeners; an exception thrown while handling a click is
     * logged instead of propagating.
     */
    public void onClick(View view) {
        try {
            switch (view.getId()) {
                case R.id.tv_record :
                    // The records screen is opened and this one closes, so Back from the records
                    // does not return here.
                    startActivity(new Intent(mContext, WithdrawalRecordActivity.class));
                    finish();
                    break;
                case R.id.tv_submit :
                    // The launching intent goes back unchanged with RESULT_OK so the caller knows
                    // the user acknowledged the result.
                    setResult(RESULT_OK, getIntent());
                    finish();
                    break;

            }
        } catch (Throwable t) {
            Log.e(t);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
    }

    private void loadConfigPage() {

        // Any exception here is logged and leaves the page partly filled.
        try {

            // type 0 means the withdrawal succeeded
            boolean hasFailed = mType != 0;

            // For example, type 2 counts as failed, so the button shows the first label, the
            // failure panel appears, and the success panel and records button are hidden.
            tv_submit.setText(hasFailed ? "返回上一级" : "知道了");

            failed_container.setVisibility(hasFailed ? View.VISIBLE : View.GONE);
            success_container.setVisibility(hasFailed ? View.GONE : View.VISIBLE);
            tv_record.setVisibility(hasFailed ? View.GONE : View.VISIBLE);
            tv_describe.setText(mTips);

            ViewHelper.setVisibility(tv_describe, mTips);


            // For money "100.00" this builds <font><small>¥</small>100.00</font>, which shows the
            // currency sign smaller; a null money string concatenates as the text null.
            String str = "<font><small>" + "¥" + "</small>" + mMoney + "</font>";
            tv_money.setText(Html.fromHtml(str));

            // The mode and detail texts are fixed and do not depend on type or any extra.
            tv_mode.setText("微信");
            tv_detail.setText("1.微信：我-钱包-零钱-零钱明细");

        } catch (Throwable t) {
            Log.e(t);
        }
    }
}
