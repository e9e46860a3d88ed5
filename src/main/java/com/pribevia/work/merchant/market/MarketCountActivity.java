/*
 * Shows a statistics screen with two pie charts. onCreate inflates the layout, binds the annotated
 * views, registers the activity with ScreenManager and then fills both charts in initData. The
 * chart values are fixed in code rather than read from the intent.
 */
package com.pribevia.work.merchant.market;

import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pribevia.work.merchant.BaseActivity;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.market.view.CakeValue;
import com.pribevia.work.merchant.market.view.PieChartView;
import com.pribevia.work.merchant.utils.ScreenManager;

import java.util.ArrayList;
import java.util.List;

public class MarketCountActivity extends BaseActivity {

    @BindView(R.id.head_back_rl)
    RelativeLayout rlBack;
    @BindView(R.id.head_title)
    TextView tvTitle;

    @BindView(R.id.count_all_tv)
    TextView tvAll;
    @BindView(R.id.count_pro_tv)
    TextView tvAllPro;
    @BindView(R.id.count_get_tv)
    TextView tvGet;
    @BindView(R.id.count_get_pro_tv)
    TextView tvGetPro;

    @BindView(R.id.mar_num)
    TextView tvNum;
    @BindView(R.id.mar_get_num)
    TextView tvGetNum;
    @BindView(R.id.mar_stop)
    TextView tvStop;
    @BindView(R.id.mar_people)
    TextView tvPeople;
    @BindView(R.id.mar_share)
    TextView tvShare;
    @BindView(R.id.mar_rate)
    TextView tvRate;
    @BindView(R.id.count_get_iv)
    PieChartView pieGet;
    @BindView(R.id.pro_get_num)
    TextView tvPieGetNum;
    @BindView(R.id.count_all_iv)
    PieChartView pieAll;
    @BindView(R.id.pro_all_num)
    TextView tvPieAllNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_market_count);
        // Binding must follow setContentView, because every lookup needs the inflated views;
        // pieGet and pieAll are null until this line.
        ButterKnife.bind(this);
        // Registers this activity with the shared ScreenManager instance.
        ScreenManager.getScreenManager().pushActivity(this);

        initData();
    }

    private void initData() {
        // Each CakeValue carries a label, a numeric value and a hex color string. pieGet gets two
        // slices, 6.00 and 4.00, which total 10.00, while pieAll gets a single slice of 1.00.
        List<CakeValue> values = new ArrayList<>();
        values.add(new CakeValue("要提现金额",6.00,"#FFFFFF"));
        values.add(new CakeValue("待收总额",4.00,"#FF8D26"));

        pieGet.setData(values);


        List<CakeValue> valuesda = new ArrayList<>();
        valuesda.add(new CakeValue("要提现金额",1.00,"#FF8D26"));

        pieAll.setData(valuesda);

    }




}
