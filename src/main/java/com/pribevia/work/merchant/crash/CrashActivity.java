/*
 * Shows balance figures and a paged list of entries, which are loaded through CrashPresentImp and
 * delivered back through the ViewCrash callbacks. onCreate sets up the list and asks for page 1.
 * Pull-to-refresh and load-more then ask for neighbouring pages. Picking a date in
 * CalendarActivity switches to an anchored mode, where loading starts at the page holding that
 * date and grows in both directions. The field type selects the mode ("" for plain paging, "2"
 * right after a date pick, "1" for anchored), while page, min, max and flag track which page was
 * requested and whether its entries go before or after the ones already shown.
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

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pribevia.work.merchant.BaseActivity;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.bean.Crash;
import com.pribevia.work.merchant.bean.Login;
import com.pribevia.work.merchant.crash.adapter.CrashAdapter;
import com.pribevia.work.merchant.crash.present.CrashPresentImp;
import com.pribevia.work.merchant.crash.present.ViewCrash;
import com.pribevia.work.merchant.override.helper.Log;
import com.pribevia.work.merchant.utils.Config;
import com.pribevia.work.merchant.utils.DialogUtil.CrashDialog;
import com.pribevia.work.merchant.utils.DialogUtil.MyDialog;
import com.pribevia.work.merchant.utils.ScreenManager;

import java.util.ArrayList;
import java.util.List;

public class CrashActivity extends BaseActivity implements View.OnClickListener,ViewCrash {

    // Views are bound by CrashActivity$$ViewBinder
    LinearLayout llHead;
    RelativeLayout ivBack;
    RelativeLayout ivDate;
    TextView tvMoney;
    LinearLayout llAll;
    TextView tvAll;
    LinearLayout llRuZhang;
    TextView tvRuZhang;
    LinearLayout llWeiZhang;
    TextView tvWeiZhang;
    TextView tvConfirm;
    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;
    View viewLoading;
    View viewNoData;

    /**
     * Holds only the entries of the most recent response.
     */
    List<Crash.InfoBean> data = new ArrayList<>();
    /**
     * The accumulated list the adapter shows. The adapter is built on this list and afterwards
     * only notified, so it must be changed in place and never replaced.
     */
    List<Crash.InfoBean> crashData = new ArrayList<>();
    CrashPresentImp crashPresentImp;
    CrashAdapter adapter;
    String money;
    String all;
    String inBill;
    String outBill;
    /**
     * page is the last page requested; in anchored mode max and min bound the pages loaded so far.
     */
    int page = 1;
    int max = 1;
    int min = 1;
    /**
     * When true, the next response is prepended instead of appended.
     */
    boolean flag;
    String type = "";
    /**
     * Remembers a scroll target that could not be reached in one move, to be finished when
     * scrolling stops.
     */
    private int mToPosition;
    private boolean mShouldScroll;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crash);
        // Binding must come before any use of refreshLayout or recyclerView below, or those fields
        // are still null.
        ButterKnife.bind(this);
        ScreenManager.getScreenManager().pushActivity(this);
        crashPresentImp = new CrashPresentImp(this);
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The first load runs in plain mode, since type starts as "".
        crashPresentImp.onMoney(page);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The listeners are set on every resume, each time replacing the previous ones.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (!"".equals(type)) {
                    if ("1".equals(type)) {
                        // In mode "1" min holds the lowest loaded page, so the page before it is
                        // requested next.
                        // Example: anchor page 5 loads, refresh asks for 4, then 3.
                        page = min - 1;
                    } else {
                        // Any other non-empty mode steps back one page from the last one
                        // requested.
                        page--;
                    }
                    // Page 0 or below means nothing earlier exists, so the spinner is stopped
                    // without a request and page is reset to 1.
                    if (page > 0) {
                        // Makes onData put the earlier page in front of the shown entries.
                        flag = true;
                        min = page;
                        crashPresentImp.onMoney(page);
                    } else {
                        page = 1;
                        refreshLayout.finishRefresh();
                    }
                } else {
                    // In plain mode a refresh reloads page 1, and onData then replaces the list.
                    page = 1;
                    crashPresentImp.onMoney(page);
                }
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                Log.d("type" + type);
                if (!"".equals(type)) {
                    // Anchored load-more asks for the page after max; for example, after a date
                    // pick anchored at page 5, max is 6, so this asks for 7.
                    page = max + 1;
                    flag = false;
                    Log.d(page + "qweerf");
                    crashPresentImp.onMoney(page);
                } else {
                    // Plain mode simply asks for the page after the last one requested.
                    page++;
                    flag = false;
                    Log.d(page + "asddf");
                    crashPresentImp.onMoney(page);
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.money_back_iv:
                finish();
                break;
            case R.id.money_date_iv:
                Intent intent = new Intent(this, CalendarActivity.class);
                startActivityForResult(intent, Config.CALENDAR);
                break;
            case R.id.money_ruzhnag_ll:
                startActivity(new Intent(this, RecordNewActivity.class));
                break;
            case R.id.money_weizhnag_ll:
                Intent intent1 = new Intent(this, BillActivity.class);
                intent1.putExtra("date", "今天");
                startActivity(intent1);
                break;
            case R.id.money_confirm_tv:
                String money = tvMoney.getText().toString();
                // The empty check runs first, so parseDouble never sees "". An amount such as
                // "0.5" only shows the toast, while "12.30" goes on to the presenter.
                if ("".equals(money) || Double.parseDouble(money) < 1) {
                    Toast.makeText(this, "无可提现金额\n最少提现一元", Toast.LENGTH_SHORT).show();
                } else {
                    crashPresentImp.onCrash(tvMoney.getText().toString());
                }
                break;
        }
    }

    String chooseTime;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a calendar result confirmed with RESULT_OK changes the mode; a cancelled pick
        // leaves the list as it is.
        if (requestCode == Config.CALENDAR && resultCode == RESULT_OK) {
            chooseTime = data.getStringExtra("time");
            Log.d("time" + chooseTime);
            type = "2";
            flag = false;
            // sc makes the next data response scroll the list to the chosen month once.
            sc = true;
            crashPresentImp.onSelect("2", chooseTime);
        }
    }

    /**
     * Scrolls so the item at position ends up at the top, using three cases based on the first and
     * last visible rows.
     */
    private void smoothMoveToPosition(RecyclerView mRecyclerView, final int position) {
        // 第一个可见位置
        int firstItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0));
        // 最后一个可见位置
        int lastItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(mRecyclerView.getChildCount() - 1));
        if (position < firstItem) {
            // 第一种可能:跳转位置在第一个可见位置之前
            mRecyclerView.smoothScrollToPosition(position);
        } else if (position <= lastItem) {
            // 第二种可能:跳转位置在第一个可见位置之后
            int movePosition = position - firstItem;
            // Example: if rows 10 to 15 are visible and the target is 12, child 2 is measured and
            // the list scrolls by its top offset.
            if (movePosition >= 0 && movePosition < mRecyclerView.getChildCount()) {
                int top = mRecyclerView.getChildAt(movePosition).getTop();
                mRecyclerView.smoothScrollBy(0, top);
            }
        } else {
            // 第三种可能:跳转位置在最后可见项之后
            mRecyclerView.smoothScrollToPosition(position);
            // A target below the visible rows is only brought into view, so it is recorded and the
            // scroll listener repeats this method once scrolling stops; the target is then visible
            // and can be moved to the top.
            mToPosition = position;
            mShouldScroll = true;
        }
    }

    @Override
    public void onSelect(List<Crash> bean) {
        // The page number comes as a string from the first element and becomes page, max and min
        // at once; for example, "5" sets all three to 5 and requests page 5.
        String num = bean.get(0).getPage();
        page = Integer.parseInt(num);
        max = page;
        min = page;
        crashPresentImp.onMoney(page);
    }

    boolean sc;

    @Override
    public void onData(List<Crash> bean) {
        // The first response after a date pick clears the list, switches to mode "1" and requests
        // the next page right away; with page 5 this sets page and max to 6.
        if ("2".equals(type)) {
            crashData.clear();
            type = "1";
            page++;
            max = page;
            crashPresentImp.onMoney(page);
        }
        // Both indicators are stopped, whichever gesture started the request.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // The header figures are taken from the first element of every response.
        money = bean.get(0).getKtx_money();
        all = bean.get(0).getTotle_money();
        inBill = bean.get(0).getYrz_money();
        outBill = bean.get(0).getDrz_money();
        tvMoney.setText(money);
        tvAll.setText(all);
        tvRuZhang.setText(inBill);
        tvWeiZhang.setText(outBill);
        data = bean.get(0).getInfo();
        // In plain mode page 1 starts the list again instead of adding to it.
        if ("".equals(type) && page == 1) {
            crashData.clear();
        }
        // An empty page rolls page back so a later load-more asks for it again; for example, an
        // empty page 3 leaves page at 2.
        if (data.size() == 0) {
            if (page > 1) {
                page = page - 1;
            }
        }
        if (flag) {
            crashData.addAll(0, data);
        } else {
            crashData.addAll(data);
        }
        if(crashData.size()>0){
            recyclerView.setVisibility(View.VISIBLE);
            viewNoData.setVisibility(View.GONE);
            viewLoading.setVisibility(View.GONE);
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            } else {
                adapter = new CrashAdapter(this, crashData);
                recyclerView.setAdapter(adapter);
            }
            // This finishes a scroll deferred by smoothMoveToPosition once the list has settled.
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    if (mShouldScroll && RecyclerView.SCROLL_STATE_IDLE == newState) {
                        mShouldScroll = false;
                        smoothMoveToPosition(recyclerView, mToPosition);
                    }
                }
            });
            adapter.setOnItemClickListener(new CrashAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    Intent intent = new Intent(CrashActivity.this, BillActivity.class);
                    // position indexes crashData, and that entry's month is passed to BillActivity
                    // as the date.
                    intent.putExtra("date", crashData.get(position).getMonth());
                    startActivity(intent);
                }

                @Override
                public void onItemLongClick(View view, int position) {

                }
            });
            // The scroll to the chosen month happens only once per pick. The loop keeps the last
            // matching index, and with no match j + 1 is 0, so the list goes to its top.
            if (sc) {
                sc = false;
                Log.d("crashdata->" + crashData.toString());
                int j = -1;
                for (int i = 0; i < crashData.size(); i++) {
                    if (chooseTime.equals(crashData.get(i).getMonth())) {
                        j = i;
                    }
                }
                if (j == -1) {
                    smoothMoveToPosition(recyclerView, j + 1);
                } else {
                    Log.d("time" + j);
                    smoothMoveToPosition(recyclerView, j);
                }
            }
        }else{
            // An empty combined list falls through to noData with an empty message, so no toast is
            // shown.
            noData("");
        }
    }

    @Override
    public void noData(String err) {
        if (!"".equals(err)) {
            Toast.makeText(this, err, Toast.LENGTH_SHORT).show();
        }
        // In the date-driven modes an empty or failed page only lowers max and keeps the current
        // list visible; in plain mode the no-data view replaces the list.
        if ("2".equals(type) || "1".equals(type)) {
            max--;
        } else {
                viewLoading.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
                viewNoData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showDialog(String code, String cardCode) {
        MyDialog myDialog;
       // Only code "200" counts as success; the success dialog shows money, the last withdrawable
       // figure loaded.
       if("200".equals(code)){
           myDialog = new MyDialog(this, "提现成功", money, "", R.mipmap.dialog_success, "确定", "");
           myDialog.show();
       }else {
           myDialog = new MyDialog(this, "提现失败", "", cardCode, R.mipmap.dialog_warn, "确定", "");
           myDialog.show();
       }
        myDialog.setClicklistener(new MyDialog.ClickListenerInterface() {
            @Override
            public void doConfirm(String index) {
                myDialog.dismiss();
                // After the result is confirmed, the figures and list are reloaded from page 1.
                page = 1;
                crashPresentImp.onMoney(page);
            }

            @Override
            public void doConfirm() {
                myDialog.dismiss();
                page = 1;
                crashPresentImp.onMoney(page);
            }

            @Override
            public void doCancel() {
                myDialog.dismiss();
            }
        });
    }

    @Override
    public void showBottom(String money) {
        // The confirmation dialog hands the same amount to the presenter only when its confirm
        // button is pressed.
        CrashDialog crashDialog = new CrashDialog(this,money);
        crashDialog.setCancelable(true);
        crashDialog.setCanceledOnTouchOutside(true);
        crashDialog.show();
        crashDialog.setClicklistener(new CrashDialog.ClickListenerInterface() {
            @Override
            public void doConfirm() {
                crashPresentImp.confirm(money);
                crashDialog.dismiss();
            }
        });
    }

    @Override
    public void onUserErr(String err) {
        // Codes "404" and "405" go to onLoginErr; any other error is shown as a toast through
        // noData.
        if ("404".equals(err) || "405".equals(err)) {
            onLoginErr(err);
        } else {
            noData("网络连接慢,请稍后重试");
        }
    }

    @Override
    public void onSuccess(List<Login> isLive) {
        super.onSuccess(isLive);
        // After the base handling, the current page is requested again.
        crashPresentImp.onMoney(page);
    }
}
