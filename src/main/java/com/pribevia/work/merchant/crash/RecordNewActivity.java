/*
 * Shows a paged list of withdrawal records under a row of totals, with pull-to-refresh and
 * load-more. onCreate wires the views and asks RecordPresentImp for page 1, and the listeners set
 * in onResume change page and ask again. The activity passes itself to the presenter's constructor
 * and implements ViewRecord, whose callbacks are showData, onUserErr, onShow and onSuccess. The
 * page field is shared between those requests and showData, which rebuilds the adapter on page 1
 * and appends rows on later pages.
 */
package com.pribevia.work.merchant.crash;

import android.os.Bundle;
import android.view.View;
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
import com.pribevia.work.merchant.crash.adapter.RecordNewAdapter;
import com.pribevia.work.merchant.crash.present.RecordPresentImp;
import com.pribevia.work.merchant.crash.present.ViewRecord;
import com.pribevia.work.merchant.utils.ScreenManager;

import java.util.ArrayList;
import java.util.List;

/**
 *  提现记录
 */
public class RecordNewActivity extends BaseActivity implements ViewRecord {

    @BindView(R.id.record_new_ry)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.record_new_loading)
    View viewLoading;
    @BindView(R.id.record_new_nodata)
    View viewNoData;
    private RecordNewAdapter recordNewAdapter;

    private List<Recorded.InfoBean> datas = new ArrayList<>();//适配器数据
    private List<Recorded.InfoBean> record = new ArrayList<>();//新数据

    private RecordPresentImp recordPresentImp;
    /**
     * Holds the page number last requested. It is 1 after a refresh, goes up by one on each
     * load-more, and goes down again when a page comes back with no rows.
     */
    private int page = 1;
    private String bill;
    private String finish;
    private String use;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_new);
        // Binding must come before any use of the annotated fields below, which stay null until
        // then.
        ButterKnife.bind(this);
        ScreenManager.getScreenManager().pushActivity(this);
        recordPresentImp = new RecordPresentImp(this);

        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));

        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // 设置布局管理器
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // The first request is made before onResume sets the refresh listeners. Rows reach the
        // list only through showData.
        recordPresentImp.getData(page);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The listeners are set in onResume, so they are set again each time the activity resumes.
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
                page++;
                recordPresentImp.getData(page);
            }
        });
    }

    @Override
    public void showData(List<Recorded> datum) {
        // Both the header and the footer are stopped on every response, whichever one started the
        // request.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();

        if (datum.isEmpty()){
            noData();
            return;
        }
        // Only the first element is read. The totals and the record list come from it.
        bill = datum.get(0).getYrz_money();//已认证
        use = datum.get(0).getKtx_money();//可提现
        finish = datum.get(0).getFinish_money();//已提现

        record = datum.get(0).getInfo();
        // On page 1 the list is rebuilt from scratch. Old rows are dropped, and the adapter is
        // discarded so that a new one receives this response's totals. An empty InfoBean is put at
        // index 0, so the records start at index 1.
        if (page == 1){
            datas.clear();
            recordNewAdapter = null;
            Recorded.InfoBean infoBean = new Recorded.InfoBean();
            datas.add(0,infoBean);
        }
        // An empty page undoes the load-more increment, so the next pull asks for the same page
        // again. For example, page 3 with no rows sets page to 2, and the next load-more requests
        // 3 again. An empty page 1 leaves page at 0.
        if (record.size() == 0){
            if (page > 0){
                page--;
            }
        }
        datas.addAll(record);
        if (datum.size() > 0){
            recyclerView.setVisibility(View.VISIBLE);
            viewNoData.setVisibility(View.GONE);
            viewLoading.setVisibility(View.GONE);
            // The adapter is built on each refresh, with the totals from this response. Load-more
            // calls only notify it and pass no new totals.
            if (recordNewAdapter == null){
                recordNewAdapter = new RecordNewAdapter(this,datas,bill,use,finish);
                recyclerView.setAdapter(recordNewAdapter);
            }else {
                recordNewAdapter.notifyDataSetChanged();
            }
            // The listener is set again on each response. Only onBack acts, and it closes this
            // activity.
            recordNewAdapter.setOnItemClickListener(new RecordNewAdapter.OnItemClickListener() {
                @Override
                public void onBack() {
                    finish();
                }

                @Override
                public void onItemLongClick(View view, int pos) {

                }

                @Override
                public void onItemClick(View view, int pos) {

                }
            });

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
        // After the base class processes the login result, the same page number is requested
        // again.
        recordPresentImp.getData(page);
    }

    @Override
    public void onShow(String msg) {
        Toast.makeText(this,msg,Toast.LENGTH_SHORT).show();
    }
}
