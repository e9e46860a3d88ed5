/*
 * Shows withdrawal records under a header of four totals: certified, withdrawable, withdrawn and
 * pending settlement. Below the header is a paged list that supports pull-to-refresh and
 * load-more. onCreate binds the views and asks RecordPresentImp for page 1, and the listeners set
 * in onResume change page and ask again. showData rewrites the header texts, then refills or
 * extends the rows kept in datas. Back, whether from the button or the system key, goes to
 * CrashNewActivity instead of simply closing this screen.
 */
package com.pribevia.work.merchant.crash;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pribevia.work.merchant.BaseActivity;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.bean.Login;
import com.pribevia.work.merchant.bean.Recorded;
import com.pribevia.work.merchant.crash.adapter.RecordAdapter;
import com.pribevia.work.merchant.crash.present.RecordPresentImp;
import com.pribevia.work.merchant.crash.present.ViewRecord;
import com.pribevia.work.merchant.override.handler.StringHandler;
import com.pribevia.work.merchant.utils.ScreenManager;

import java.util.ArrayList;
import java.util.List;

/**
 *  提现记录
 */
public class RecordedActivity extends BaseActivity implements View.OnClickListener, ViewRecord {

    @BindView(R.id.recorded_back_iv)
    RelativeLayout ivBack;
    @BindView(R.id.recorded_money_tv)
    TextView tvMoney;
    @BindView(R.id.recorded_use_ll)
    LinearLayout llUse;
    @BindView(R.id.recorded_use_tv)
    TextView tvUse;
    @BindView(R.id.recorded_crash_ll)
    LinearLayout llCrash;
    @BindView(R.id.recorded_crash_tv)
    TextView tvCrash;
    @BindView(R.id.recorded_settlement_ll)
    LinearLayout llSettlement;
    @BindView(R.id.recorded_settlement_tv)
    TextView tvSettlement;

    @BindView(R.id.recorded_ry)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recorded_loading)
    View viewLoading;
    @BindView(R.id.recorded_nodata)
    View viewNoData;

    /**
     * Built once, on the first response that has rows, and then kept. Later responses only notify
     * it, because it holds the same datas list.
     */
    RecordAdapter adapter;

    private List<Recorded.InfoBean> datas = new ArrayList<>();
    private List<Recorded.InfoBean> record = new ArrayList<>();
    RecordPresentImp recordPresentImp;
    /**
     * Page number last requested. It is shared by the listeners, showData and onSuccess.
     */
    int page = 1;
    private String bill;
    private String use;
    private String finish;
    private String settlement;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recorded);
        ButterKnife.bind(this);
        ScreenManager.getScreenManager().pushActivity(this);
        recordPresentImp = new RecordPresentImp(this);

        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));

        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // 设置布局管理器
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        recordPresentImp.getData(page);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.recorded_back_iv:
                // Routed through onBackPressed, so the on-screen button and the system back key
                // behave the same.
                onBackPressed();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so this activity is not finished directly. If
        // CrashNewActivity is already in the task, CLEAR_TOP finishes every activity above it,
        // this one included. SINGLE_TOP then lets the existing instance receive the intent instead
        // of being recreated.
        startActivity(new Intent(mContext,CrashNewActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_SINGLE_TOP));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refresh goes back to page 1, and load-more asks for the next page. Both listeners are
        // set again on every resume.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                recordPresentImp.getData(page);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page ++;
                recordPresentImp.getData(page);
            }
        });
    }

    @Override
    public void showData(List<Recorded> datum) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();

        // An empty response keeps any rows already shown, so an empty load-more leaves the list in
        // place. The empty view appears only when nothing has been loaded yet.
        if (datum.isEmpty()){
            if (datas.isEmpty()){
                noData();
            }
            return;
        }
        // Only the first element is read. The header texts are rewritten on every response.
        bill = datum.get(0).getYrz_money();//已认证
        use = datum.get(0).getKtx_money();//可提现
        finish = datum.get(0).getFinish_money();//已提现
        settlement = datum.get(0).settlement;//待结算
        tvMoney.setText(bill);
        tvUse.setText(use);
        tvCrash.setText(finish);
        tvSettlement.setText(StringHandler.defVal(settlement, "0.00"));

        record = datum.get(0).getInfo();
        // Page 1 replaces the rows. The adapter is kept, because it reads this same datas list.
        if (page == 1){
            datas.clear();
        }
        // An empty page undoes the load-more increment. For example, page 4 with no rows sets page
        // back to 3, so the next load-more asks for 4 again.
        if (record.size() == 0){
            if (page > 0){
                page--;
            }
        }
        datas.addAll(record);
        // Visibility follows the accumulated list rather than this response, so an empty later
        // page still shows the earlier rows.
        if (datas.size() > 0){
            recyclerView.setVisibility(View.VISIBLE);
            viewNoData.setVisibility(View.GONE);
            viewLoading.setVisibility(View.GONE);
            if (adapter != null){
                adapter.notifyDataSetChanged();
            }else {
                adapter = new RecordAdapter(this,datas);
                recyclerView.setAdapter(adapter);
            }

            if (datum.size() == 0){
                page--;
            }
        }else {
            noData();
        }
    }

    private void noData() {
        viewLoading.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        viewNoData.setVisibility(View.VISIBLE);
    }

    @Override
    public void onUserErr(String msg) {
        // The empty state is shown before the base class handles the message.
        noData();
        onLoginErr(msg);
    }

    @Override
    public void onSuccess(List<Login> datum) {
        super.onSuccess(datum);
        // After the base class handles the login result, the current page number is requested
        // again.
        recordPresentImp.getData(page);
    }

    @Override
    public void onShow(String msg) {
        Toast.makeText(this,msg,Toast.LENGTH_SHORT).show();
    }
}
