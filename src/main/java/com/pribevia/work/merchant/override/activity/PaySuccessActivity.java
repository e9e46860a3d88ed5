/*
 * Shows a payment result screen. Its title, labels and back button depend on the integer "from"
 * extra, and its time text comes from the "time" extra. Every exit, through the back button, the
 * right title text or system back, goes through onBackPressed, which always reports RESULT_OK to
 * the caller before finishing.
 */
package com.pribevia.work.merchant.override.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.base.BaseActivity;
import com.pribevia.work.merchant.override.helper.IntentHelper;
import com.pribevia.work.merchant.override.helper.NumberHelper;
import com.pribevia.work.merchant.override.helper.ResourcesHelper;
import com.pribevia.work.merchant.override.helper.ViewHelper;
import com.pribevia.work.merchant.override.widget.MultipleTitleBar;

public class PaySuccessActivity extends BaseActivity {

    MultipleTitleBar mtb_title;

    View root_container;

    TextView tvTime;

    TextView tvName;

    TextView tvType;

    TextView tvBack;

    TextView title_right_name;


    @Override
    public int getContentViewId() {
        setStatusColor(Color.TRANSPARENT);
        return R.layout.activity_pay_success;
    }

    @Override
    public void initData() {
        ViewHelper.setPadding(root_container, (int) (ViewHelper.getStatusHeight() * 0.75f));

        // Extras arrive as strings; from is parsed to an int with 0 as the second argument, and
        // only a parsed value of exactly 1 selects the result-detail layout.
        int from = NumberHelper.getInteger(IntentHelper.getValue(getIntent(), "from"), 0);
        String time = IntentHelper.getValue(getIntent(), "time");

        if (1 == from) {
            mtb_title.setTitle("结果详情", ResourcesHelper.getDimension(R.dimen.sp_17), Color.parseColor("#333333"))
                    .setRightText("完成", ResourcesHelper.getDimension(R.dimen.sp_14), Color.parseColor("#FD9E2F")).setLeftInvisibleImage();
            tvName.setText("支付金额");
            tvType.setText("微信");
            // In this mode the screen is left through the right title text or system back; in the
            // other mode tvName and tvType keep their layout text and tvBack stays visible.
            tvBack.setVisibility(View.GONE);
        } else {
            mtb_title.setTitle("支付订单", ResourcesHelper.getDimension(R.dimen.sp_17), Color.parseColor("#333333"))
                    .setLeftInvisibleImage().setRightThreeInvisibleImage();
        }
        // The time extra is shown in whichever mode, in the view held by tvTime.
        tvTime.setText(time);

        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        title_right_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The caller sees RESULT_OK, with an empty result intent, no matter which way the screen
        // is closed.
        setResult(Activity.RESULT_OK, new Intent());

        finish();
    }
}
