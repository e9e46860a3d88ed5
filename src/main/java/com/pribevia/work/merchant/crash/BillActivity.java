/*
 * Shows the bill for one date, read from the "date" intent extra. onCreate binds the views, sets
 * up the list and asks BillPresentImp for page 1 of that date. The presenter answers through the
 * ViewBill callbacks. showData fills the header from the first Bill's totals and name and shows
 * its info list in a BillAdapter, or calls noData when the result is empty. onUserErr passes only
 * "404" and "405" on to onLoginErr, and onShow shows the message as a toast. Refresh and load-more
 * are turned off, so the request in onCreate is the only one this class makes.
 */
package com.pribevia.work.merchant.crash;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.pribevia.work.merchant.BaseActivity;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.bean.Bill;
import com.pribevia.work.merchant.crash.adapter.BillAdapter;
import com.pribevia.work.merchant.crash.present.BillPresentImp;
import com.pribevia.work.merchant.crash.present.ViewBill;
import com.pribevia.work.merchant.override.helper.StatusBarHelper;
import com.pribevia.work.merchant.utils.ScreenManager;

import java.util.ArrayList;
import java.util.List;

public class BillActivity extends BaseActivity implements View.OnClickListener,ViewBill {
    // Views are bound by BillActivity$$ViewBinder
    RelativeLayout rlBack;
    TextView tvTitle;

    LinearLayout llTop;
    TextView tvTime;
    TextView tvMoney;
    TextView tvDetail;
    TextView tvModel;
    LinearLayout llNote;
    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;
    View viewLoading;
    View viewNoData;

    /**
     * Created on the first non-empty info list and reused on later results.
     */
    BillAdapter adapter;

    /**
     * Holds the info list of the latest result; the adapter is built from whichever list this
     * holds at that time.
     */
    List<Bill.InfoBean> bill = new ArrayList<>();
    List<Bill.InfoBean> billPage = new ArrayList<>();

    BillPresentImp billPresentImp;

    String date;
    /**
     * Page number sent to the presenter; showData tests it to decide whether to clear bill.
     */
    int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill);
        StatusBarHelper.setStatusColor(getWindow(),0);
        // Must follow setContentView, since binding looks views up in the inflated layout; every
        // view field used below is null before this call.
        ButterKnife.bind(this);
        ScreenManager.getScreenManager().pushActivity(this);
        // Shown later in tvTime and compared with "今天" in showData to choose the model text color.
        date = getIntent().getStringExtra("date");

        tvTitle.setText("账单");

        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        // Both gestures are off, so the header and footer set above are not triggered by the user.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // The presenter gets this activity as its ViewBill and reports back through showData,
        // onUserErr and onShow.
        billPresentImp = new BillPresentImp(this);
        billPresentImp.getData(date,page);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.head_back_rl:
                finish();
                break;
        }
    }

    @Override
    public void showData(List<Bill> result) {
        // Only the first Bill in the result is read. Its get(0) calls are safe because of this
        // size check.
        if(result.size() > 0){
            recyclerView.setVisibility(View.VISIBLE);
            viewNoData.setVisibility(View.GONE);
            viewLoading.setVisibility(View.GONE);
            tvMoney.setText(result.get(0).getKeti());
            // For example, shouru "100" and zhichu "20" give "收入¥100  |  支出¥20".
            String detail = "收入¥" + result.get(0).getShouru() + "  |  支出¥" + result.get(0).getZhichu();
            tvDetail.setText(detail);
            tvModel.setText(result.get(0).getName());
            tvTime.setText(date);
            // The note row is hidden in both branches; only the model text color differs, orange
            // for "今天" and gray for any other date.
            if("今天".equals(date)){
                llNote.setVisibility(View.GONE);
                tvModel.setTextColor(Color.parseColor("#FF8D26"));
            }else{
                llNote.setVisibility(View.GONE);
                tvModel.setTextColor(Color.parseColor("#656565"));
            }
            llTop.setVisibility(View.VISIBLE);
            // The list is cleared and then replaced by the new result's info list. The adapter
            // keeps the list it was built with, and later calls only notify it.
            if(page == 1){
                bill.clear();
            }
            bill = result.get(0).getInfo();
            // If the info list is empty, the recycler stays visible with its current adapter, and
            // the no-data view stays hidden.
            if(bill.size() > 0){
                if(adapter != null){
                    adapter.notifyDataSetChanged();
                }else{
                    adapter = new BillAdapter(this,bill);
                    recyclerView.setAdapter(adapter);
                }
            }
        }else{
            noData();
        }
    }

    @Override
    public void onUserErr(String msg) {
        // Any other message is ignored here; plain messages reach the user through onShow.
        if("404".equals(msg) || "405".equals(msg)){
            onLoginErr(msg);
        }
    }

    /**
     * Hides loading and the list and shows the no-data view; llTop keeps its visibility.
     */
    public void noData(){
        viewLoading.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        viewNoData.setVisibility(View.VISIBLE);
    }

    @Override
    public void onShow(String msg) {
        Toast.makeText(this,msg,Toast.LENGTH_SHORT).show();
    }
}
