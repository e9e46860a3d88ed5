/*
 * Shows four amount values and a paged list of bill rows, with two header rows ahead of the data,
 * and lets the user withdraw money or jump to a chosen date. Requests go to CrashPresentImp, and
 * results come back through the ViewCrash callbacks, chiefly onData, which merges each page into
 * crashData, the one list the adapter was built with. page, type and flag are shared by the
 * refresh, load-more, calendar and callback paths. type drives a two-step load after a date is
 * picked, which ends in a scroll to that date. Withdrawal runs from an adapter click through the
 * presenter to showBottom and then showDialog.
 */
package com.pribevia.work.merchant.crash;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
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
import com.pribevia.work.merchant.bean.Crash;
import com.pribevia.work.merchant.bean.Login;
import com.pribevia.work.merchant.crash.adapter.CrashNewAdapter;
import com.pribevia.work.merchant.crash.present.CrashPresentImp;
import com.pribevia.work.merchant.crash.present.ViewCrash;
import com.pribevia.work.merchant.override.activity.CashOutActivity;
import com.pribevia.work.merchant.override.handler.ToastHandler;
import com.pribevia.work.merchant.override.helper.Log;
import com.pribevia.work.merchant.utils.Config;
import com.pribevia.work.merchant.utils.DialogUtil.CrashDialog;
import com.pribevia.work.merchant.utils.DialogUtil.MyDialog;
import com.pribevia.work.merchant.utils.ScreenManager;

import java.util.ArrayList;
import java.util.List;

public class CrashNewActivity extends BaseActivity implements View.OnClickListener, ViewCrash {
    @BindView(R.id.money_ry)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.crash_new_title)
    View vTitle;
    @BindView(R.id.crash_new_bg)
    View vBg;
    @BindView(R.id.money_loading)
    View viewLoading;
    @BindView(R.id.money_nodata)
    View viewNoData;
    /**
     * Copied from each response in onData; 0 makes showBottom open the confirmation dialog, while
     * any other value leads to CashOutActivity or a toast of mTipMsg.
     */
    private int mFlag;
    /**
     * Also taken from each response; only the value 1 lets showBottom open CashOutActivity.
     */
    private int mAuth;
    private String mTipMsg = "无权限操作";
    /**
     * Amount strings from the latest response, handed to the adapter; money is also the amount
     * sent when withdrawing.
     */
    String money, all, inBill, outBill;
    /**
     * data holds only the latest page's rows, while crashData accumulates the header rows plus
     * every loaded page; crashData is cleared and refilled but never reassigned, because the
     * adapter keeps this list.
     */
    List<Crash.InfoBean> data = new ArrayList<>();
    List<Crash.InfoBean> crashData = new ArrayList<>();
    CrashNewAdapter adapter;
    /**
     * page is the last page requested; it is raised before a load-more request and lowered again
     * in onData when that page comes back empty.
     */
    int page = 1, max = 1;
    /**
     * When set, onData inserts new rows at index 1 instead of appending them.
     */
    boolean flag;
    /**
     * type is "" for normal loading, "2" after a date is picked until the first page arrives, and
     * "1" once the next page has been requested, when onData searches the rows for chooseTime.
     */
    String type = "", chooseTime;
    CrashPresentImp crashPresentImp;
    LinearLayoutManager linearLayoutManager;
    /**
     * mShouldScroll and mToPosition carry a pending second scroll from smoothMoveToPosition to the
     * idle scroll callback; mShouldScrollHome asks that callback to show the title bar after a
     * date jump.
     */
    private boolean mShouldScroll;
    private boolean mShouldScrollHome;
    private int mToPosition;

    /**
     * Markers given to Crash.InfoBean for the two header rows placed at positions 0 and 1 ahead of
     * the data.
     */
    public final int HEAD = 1;
    public final int TITLE = 2;

    private List<Crash.InfoBean> headA = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crash_new);
        // Binding must follow setContentView so the views used below are already set.
        ButterKnife.bind(this);
        ScreenManager.getScreenManager().pushActivity(this);
        crashPresentImp = new CrashPresentImp(this);
        //设置header
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        //设置footer
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The first request loads page 1; with type "" the reply makes onData build the header
        // rows.
        crashPresentImp.onMoney(page);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered in onResume, so both listeners are set again each time the activity returns
        // to the foreground.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A pull-to-refresh drops any date-jump state and restarts from page 1, which
                // makes onData rebuild the list from scratch.
                type = "";
                page = 1;
                flag = false;
                crashPresentImp.onMoney(page);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                page++;
                flag = false;
                crashPresentImp.onMoney(page);
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.money_date_iv) {
            Intent intent = new Intent(CrashNewActivity.this, CalendarActivity.class);
            startActivityForResult(intent, Config.CALENDAR);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // data is read only on RESULT_OK, with the picked day in the "time" extra.
        if (requestCode == Config.CALENDAR && resultCode == RESULT_OK) {
            chooseTime = data.getStringExtra("time");
            Log.d("time" + chooseTime);
            type = "2";
            mShouldScrollHome = true;
            // Starts the date jump; onSelect then resets the list and loads the page it reports,
            // and the idle scroll callback later shows the title bar.
            crashPresentImp.onSelect("2", chooseTime);
        }
    }

    /**
     * Brings a row to the top of the list; e.g. with rows 5 to 12 visible, target 8 gives
     * movePosition 3, and the list scrolls by that child's top offset.
     */
    private void smoothMoveToPosition(RecyclerView mRecyclerView, final int position) {
        int firstItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0));
        int lastItem = mRecyclerView.getChildLayoutPosition((mRecyclerView.getChildAt(mRecyclerView.getChildCount() - 1)));
        // A target above the visible range is scrolled to directly.
        if (position < firstItem) {
            mRecyclerView.smoothScrollToPosition(position);
        } else if (position <= lastItem) {
            int movePosition = position - firstItem;
            if (movePosition >= 0 && movePosition < mRecyclerView.getChildCount()) {
                int top = mRecyclerView.getChildAt(movePosition).getTop();
                mRecyclerView.smoothScrollBy(0, top);
            }
        } else {
            // A target below the visible range must first be scrolled on screen; it is remembered
            // so the idle callback calls this method again and aligns it to the top.
            mRecyclerView.smoothScrollToPosition(position);
            mToPosition = position;
            mShouldScroll = true;
        }
    }

    @Override
    public void onSelect(List<Crash> crash) {
        // Page number the server reports for the chosen date; max is kept equal to it.
        page = Integer.parseInt(crash.get(0).getPage());
        max = page;
        crashData.clear();
        headA.clear();
        Crash.InfoBean info1 = new Crash.InfoBean(HEAD);
        Crash.InfoBean info2 = new Crash.InfoBean(TITLE);
        headA.add(info1);
        headA.add(info2);
        // The list is rebuilt with only the two header rows, so the pages loaded for the date
        // follow them directly.
        crashData.addAll(0, headA);
        crashPresentImp.onMoney(page);
    }

    @Override
    public void onData(List<Crash> crash) {
        // Both finish calls run on every reply, whichever gesture started the load.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // Only the first element of the reply is read, so the list must not be empty.
        mFlag = crash.get(0).flag;
        mAuth = crash.get(0).is_tixian_ac;
        mTipMsg = crash.get(0).is_tixian_ac_msg;
        money = crash.get(0).getKtx_money();
        all = crash.get(0).getTotle_money();
        inBill = crash.get(0).getYrz_money();
        outBill = crash.get(0).getDrz_money();
        data = crash.get(0).getInfo();
        // Only a normal load of page 1 resets the list; during a date jump type is "2" or "1", so
        // the header rows from onSelect are kept.
        if ("".equals(type) && page == 1) {
            crashData.clear();
            headA.clear();
            Log.d("crash->" + crashData.toString());
            Crash.InfoBean info1 = new Crash.InfoBean(HEAD);
            Crash.InfoBean info2 = new Crash.InfoBean(TITLE);
            headA.add(info1);
            headA.add(info2);
            crashData.addAll(0, headA);
        }
        // An empty page steps the counter back, e.g. an empty page 4 sets page to 3, so the next
        // load-more asks for 4 again.
        if (data.size() == 0) {
            if (page > 1) {
                page--;
            }
        }
        if (flag) {
            crashData.addAll(1, data);

            Log.d("up");
        } else {
            crashData.addAll(data);
            Log.d("crash  normal");
        }
        viewLoading.setVisibility(View.GONE);
        Log.d("crash all");
        // The adapter is created once around crashData; after that only the amounts are updated
        // and the same list is redrawn.
        if (crash.size() > 0) {
            if (adapter != null) {
                adapter.setMoney(money, all, inBill, outBill);
                adapter.notifyDataSetChanged();

            } else {
                adapter = new CrashNewAdapter(CrashNewActivity.this, crashData, money, all, inBill, outBill);
                recyclerView.setAdapter(adapter);
            }
        }
        // Shows the title bar and background once the first visible row is past position 0, and
        // switches the status bar style the same way.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private final int DEFAULT_POSITION = 1;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // When a scroll stops, a pending alignment from smoothMoveToPosition comes first;
                // otherwise the date-jump flag reveals the title bar.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (mShouldScroll) {
                        mShouldScroll = false;
                        smoothMoveToPosition(recyclerView, mToPosition);
                    }else if(mShouldScrollHome){
                        mShouldScrollHome = false;
                        vTitle.setVisibility(View.VISIBLE);
                        vBg.setVisibility(View.VISIBLE);
                    }

                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int index = linearLayoutManager.findFirstVisibleItemPosition();
                if (index > 0) {
                    changeStatusColor(true);
                } else {
                    changeStatusColor(false);
                }
                Log.d("index" + index);
                if ("".equals(type)) {
                    Log.d("type" + type);
                    vTitle.setVisibility(DEFAULT_POSITION > linearLayoutManager.findFirstVisibleItemPosition() ? View.GONE : View.VISIBLE);
                    vBg.setVisibility(DEFAULT_POSITION > linearLayoutManager.findFirstVisibleItemPosition() ? View.GONE : View.VISIBLE);
                } else {
                    vTitle.setVisibility(DEFAULT_POSITION > linearLayoutManager.findFirstVisibleItemPosition() ? View.GONE : View.VISIBLE);
                    vBg.setVisibility(DEFAULT_POSITION <= linearLayoutManager.findFirstVisibleItemPosition() ? View.VISIBLE : View.GONE);
                    Log.d("type" + type);
                }
            }

        });
        adapter.setOnItemClickListener(new CrashNewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                Intent intent = new Intent(CrashNewActivity.this, BillActivity.class);
                // position indexes crashData directly, header rows included.
                intent.putExtra("date", crashData.get(position).getMonth());
                startActivity(intent);
            }

            @Override
            public void onBack() {
                finish();
            }

            @Override
            public void onCrash() {
                // An empty amount or one below 1 only shows a toast, e.g. "0.50" is refused and
                // "1.00" goes to the presenter; parseDouble throws on other non-numeric text.
                if ("".equals(money) || Double.parseDouble(money) < 1) {
                    Toast.makeText(CrashNewActivity.this, "无可提现金额\n最少提现一元", Toast.LENGTH_SHORT).show();
                } else {
                    crashPresentImp.onCrash(money);
                }
            }

            @Override
            public void onData() {
                Intent intent = new Intent(CrashNewActivity.this, CalendarActivity.class);
                startActivityForResult(intent, Config.CALENDAR);
            }

            @Override
            public void onInBill() {
                Intent intent = new Intent(CrashNewActivity.this, RecordedActivity.class);
                startActivity(intent);
            }

            @Override
            public void onOutBill() {
                Intent intent = new Intent(CrashNewActivity.this, BillActivity.class);
                intent.putExtra("date", "今天");
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(View v, int position) {
            }
        });
        // Second reply of a date jump: both pages are now in crashData, and the loop keeps the
        // last row whose month equals chooseTime; if rows 4 and 9 match, a is 9 and the scroll
        // targets row 8.
        if ("1".equals(type)) {
            Log.d("crashdata->" + crashData.toString());
            int a = -1;
            for (int i = 0; i < crashData.size(); i++) {
                if (chooseTime.equals(crashData.get(i).getMonth())) {
                    a = i;
                }
            }
            if (a == -1) {
                Toast.makeText(this, "该日无流水", Toast.LENGTH_SHORT).show();
            } else {
                Log.d("time" + a);
                smoothMoveToPosition(recyclerView, a - 1);
            }

            // The title bar stays visible and type goes back to "", so later scrolling and loading
            // behave normally.
            vTitle.setVisibility(View.VISIBLE);
            vBg.setVisibility(View.VISIBLE);
            type = "";

        }
        // First reply of a date jump: type becomes "1" and the following page is requested, e.g.
        // onSelect reports page 3, this asks for page 4, and the search above runs on that reply.
        if ("2".equals(type)) {
            type = "1";
            crashPresentImp.onMoney(++page);
        }
    }

    @Override
    public void noData(String s) {
        // An empty message hides the loader without a toast.
        if (!"".equals(s)) {
            Toast.makeText(CrashNewActivity.this, s, Toast.LENGTH_SHORT).show();
        }
        viewLoading.setVisibility(View.GONE);
    }

    private void changeStatusColor(boolean statusBarWhideColor) {
        // true once the list is past its first row; on API 23 and later the light status bar flag
        // is added, and older versions keep the plain flags.
        if (statusBarWhideColor) {
            if (Build.VERSION.SDK_INT >= 23) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            }
        } else {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

    @Override
    public void showDialog(String status, String s) {
        MyDialog myDialog;
        // "200" shows the success dialog with the amount; any other status shows s as the failure
        // reason.
        if ("200".equals(status)) {
            myDialog = new MyDialog(CrashNewActivity.this, "提现成功", money, "", R.mipmap.dialog_success, "确定", "");
            myDialog.show();
        } else {
            myDialog = new MyDialog(CrashNewActivity.this, "提现失败", "", s, R.mipmap.dialog_warn, "确定", "");
            myDialog.show();
        }
        MyDialog finalMyDialog = myDialog;
        // Both confirm variants reload page 1 so the amounts reflect the withdrawal; cancel only
        // closes the dialog.
        myDialog.setClicklistener(new MyDialog.ClickListenerInterface() {
            @Override
            public void doConfirm(String n) {
                finalMyDialog.dismiss();
                page = 1;
                crashPresentImp.onMoney(page);
            }

            @Override
            public void doConfirm() {
                finalMyDialog.dismiss();
                page = 1;
                crashPresentImp.onMoney(page);
            }

            @Override
            public void doCancel() {
                finalMyDialog.dismiss();
            }
        });
    }

    @Override
    public void showBottom(String money) {
        // mFlag and mAuth come from the last onData reply, so their values depend on which page
        // loaded last.
        if (mFlag == 0) {
            CrashDialog crashDialog = new CrashDialog(CrashNewActivity.this, money);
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
        } else {
            if (1 == mAuth) {
                startActivity(new Intent(mContext, CashOutActivity.class)
                        .putExtra("money", money));
            } else {
                ToastHandler.builder.display(mTipMsg);
            }
        }
    }

    @Override
    public void onUserErr(String status) {
        // "404" and "405" go to the base class's onLoginErr; every other status is shown through
        // noData as a slow-network message.
        if ("404".equals(status) || "405".equals(status)) {
            onLoginErr(status);
        } else {
            noData("网络连接慢,请稍后重试");
        }
    }


    @Override
    public void onSuccess(List<Login> login) {
        super.onSuccess(login);
        // After a login succeeds, the current page is requested again.
        crashPresentImp.onMoney(page);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent reloads the current page once the presenter has been created.
        if (null != crashPresentImp) {
            crashPresentImp.onMoney(page);
        }
    }
}
