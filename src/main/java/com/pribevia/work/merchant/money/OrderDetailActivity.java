/*
 * Shows a paged list of cash detail records, grouped by month, for the transaction id passed as
 * the "txid" extra, with a filter and a month picker. Each query goes through OrderDetailPreImp,
 * and results come back through the ViewOrderDetail callbacks onData, onNoData and onUserErr.
 * Pages are appended to crashDetail; when a new page starts with the same month as the last group,
 * its first group is merged into that group. A filter or month change resets the page index and
 * drops the adapter, so the next response starts a new list. On error code "404" the user can log
 * in again through LoginPresentImp, whose onSuccess stores the session and closes the screen.
 */
package com.pribevia.work.merchant.money;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.pribevia.work.merchant.BaseActivity;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.bean.CrashDetail;
import com.pribevia.work.merchant.bean.Login;
import com.pribevia.work.merchant.login.LoginActivity;
import com.pribevia.work.merchant.login.present.LoginPresentImp;
import com.pribevia.work.merchant.login.present.ViewLogin;
import com.pribevia.work.merchant.money.present.OrderDetailPreImp;
import com.pribevia.work.merchant.money.present.ViewOrderDetail;
import com.pribevia.work.merchant.override.helper.Log;
import com.pribevia.work.merchant.utils.Config;
import com.pribevia.work.merchant.utils.DialogUtil.LoginDialog;
import com.pribevia.work.merchant.utils.DialogUtil.MyDateDialog;
import com.pribevia.work.merchant.utils.DialogUtil.MyDialog;
import com.pribevia.work.merchant.utils.MyItemDecoration;
import com.pribevia.work.merchant.utils.ScreenManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class OrderDetailActivity extends BaseActivity implements View.OnClickListener,ViewOrderDetail,ViewLogin {
    @BindView(R.id.head_back_rl)
    RelativeLayout rlBack;
    @BindView(R.id.head_title)
    TextView tvTitle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.order_detail_ry)
    RecyclerView recyclerView;
    @BindView(R.id.order_detail_select_ll)
    LinearLayout llSelect;
    @BindView(R.id.order_detail_select_tv)
    LinearLayout tvSelect;
    @BindView(R.id.order_detail_date_iv)
    RelativeLayout ivDate;
    @BindView(R.id.orderdetail_loading)
    View viewLoading;
    @BindView(R.id.orderdetail_nodata)
    View viewNoData;

    /**
     * When null, the next non-empty onData builds a new adapter over crashDetail; otherwise the
     * existing one is notified.
     */
    OrderDetailAdapter adapter;
    List<String> order = new ArrayList<>();
    /**
     * page stays 1 and is the first page number; index is the page most recently requested, raised
     * on load-more and lowered again when that page comes back empty.
     */
    int page = 1;
    int index = 1;
    String crash = "";
    List<String> source = new ArrayList<>();
    String start = "";
    String end = "";
    /**
     * Holds exactly [start, end] when both filter dates are non-empty, and is empty otherwise.
     */
    List<String> time = new ArrayList<>();
    /**
     * The accumulated groups shown on screen; the adapter keeps this same list, so appending here
     * and calling notifyDataSetChanged is enough to show new rows.
     */
    List<CrashDetail> crashDetail = new ArrayList<>();
    /**
     * The month picked in the date dialog as year-MM; it stays empty until a month is chosen.
     */
    String date = "";
    String txId = "";
    OrderDetailPreImp orderDetailPreImp;
    //年 月 日
    int mYear;
    int mMonth;
    int mDay;
    String month = "";
    Intent intent;
    LoginPresentImp loginPresent;
    /**
     * role decides the login type used when logging in again; the three credential fields are
     * filled from preferences in doConfirm and written back in onSuccess.
     */
    String role;
    String saleCode;
    String userCode;
    String pwd;
    /**
     * Sets up the views, registers with ScreenManager, sets today's date as the picker's default
     * and requests page 1 with every filter empty.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        // Must run before any bound field is read, because it fills them through the ViewBinder.
        ButterKnife.bind(this);
        ScreenManager.getScreenManager().pushActivity(this);
        loginPresent = new LoginPresentImp(this);
        role = Config.ROLE;
        tvTitle.setText("订单明细");
        final Calendar calendar = Calendar.getInstance();    //获取日历
        mYear = calendar.get(Calendar.YEAR);  //获取年月日
        mMonth = calendar.get(Calendar.MONTH);   //获取到的月份是从0开始计数
        mDay = calendar.get(Calendar.DAY_OF_MONTH);
        txId = getIntent().getStringExtra("txid");
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new MyItemDecoration(0,0,0,20));
        orderDetailPreImp = new OrderDetailPreImp(this,this);
        // The result arrives later in onData; the loading view stays visible until then.
        orderDetailPreImp.onData(page,crash,source,time,date,txId);
    }
    /**
     * Applies a filter result and reloads from page 1. When either date is empty, time stays empty
     * and the query has no range, while the previous start and end fields are kept.
     */
    public void getSelect(String money,List<String> os,String start,String end){
        time.clear();
        crash = money;
        // The caller's list is stored by reference, not copied.
        source = os;
        if (!"".equals(start)&&!"".equals(end)){
            this.start = start;
            this.end = end;
            time.add(start);
            time.add(this.end);
        }
        Log.d("money->"+money+"order->"+os+"startdate->"+start+"end->"+end);
        // The filter restarts paging, so index goes back to the first page.
        index = page;
        orderDetailPreImp.onData(page,crash,source,time,date,txId);
        // The old groups and adapter are discarded, so the next onData starts a new list and a new
        // adapter instead of appending.
        crashDetail.clear();
        adapter = null;
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.head_back_rl:
                finish();
                break;
            case R.id.order_detail_select_tv:
                // Opens the filter through the presenter with the current amount, order list and
                // date range, passing llSelect.
                orderDetailPreImp.onSelect(crash,order,start,end,llSelect);
                break;
            case R.id.order_detail_date_iv:
                MyDateDialog myDateDialog = new MyDateDialog(this, new MyDateDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // The picker month counts from 0, so it is raised by one and padded: month
                        // 8 becomes "09" and month 10 becomes "11".
                        String m = (month < 9 ? "0" + (month + 1) : (month+1)+"");
                        date = year+"-"+m;
                        Log.d(date);
                        // Picking a month restarts paging and clears the list, the same way
                        // getSelect does.
                        index = page;
                        orderDetailPreImp.onData(page,crash,source,time,date,txId);
                        crashDetail.clear();
                        adapter = null;
                    }
                }, mYear, mMonth, mDay, true);
                DatePicker dp = myDateDialog.getDatePicker();
                // This local Date hides the String field date only from here on; the listener
                // above still writes the field.
                Date date = Calendar.getInstance().getTime();//当前时间的数据
                try {
                    // Caps the picker at the current time, so future months cannot be chosen.
                    dp.setMaxDate(date.getTime());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                myDateDialog.show();
                break;
        }
    }

    /**
     * Appends one page of month groups. Example: the list ends with group M holding 3 details, and
     * the page brings [M with 2, N with 4]; M then holds 5 details and N is added after it.
     */
    @Override
    public void onData(final List<CrashDetail> datas) {
        if (datas.size()>0){
            refreshLayout.finishLoadMore();
            // Load-more is turned back on here because the listener below turns it off while a
            // page is loading.
            refreshLayout.setEnableLoadMore(true);
            if (crashDetail.size()>0){
                String m = crashDetail.get(crashDetail.size()-1).getMonth();
                if (datas.get(0).getMonth().equals(m)){
                    List<CrashDetail.Detail> info = crashDetail.get(crashDetail.size()-1).getInfo();
                    // getInfo's list is grown in place and set back, so the merged group keeps its
                    // position in the list.
                    info.addAll(datas.get(0).getInfo());
                    crashDetail.get(crashDetail.size()-1).setInfo(info);
                    crashDetail.addAll(datas.subList(1, datas.size()));
                }else {
                    crashDetail.addAll(datas);
                }
            }else {
                crashDetail.addAll(datas);
            }

            viewLoading.setVisibility(View.GONE);
            viewNoData.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.VISIBLE);
            if (adapter!=null){
                adapter.notifyDataSetChanged();
            }else {
                adapter = new OrderDetailAdapter(this,crashDetail,month);
                recyclerView.setAdapter(adapter);
            }
            // The listener is set again on every non-empty page, and each time it replaces the
            // previous one.
            refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(RefreshLayout refreshLayout) {
                    // Disabling load-more keeps a second pull from starting before this page's
                    // response arrives.
                    refreshLayout.setEnableLoadMore(false);
                    index++;
                    Log.d(index+"");
                    orderDetailPreImp.onData(index,crash,source,time,date,txId);
                }
            });
        }else {
            // An empty page after earlier data means there are no more pages. index is lowered
            // again so the next pull asks for the same page number.
            if (crashDetail.size()>0){
                index--;
                refreshLayout.finishLoadMore();
                refreshLayout.setEnableLoadMore(true);
            }else {
                // An empty first page shows the no-data view instead of the list.
                onNoData();
            }
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onNoData() {
        viewLoading.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        refreshLayout.setVisibility(View.GONE);
        viewNoData.setVisibility(View.VISIBLE);
    }
    /**
     * "404" offers a new login with the stored credentials or a full logout. "405" forces a
     * logout. Any other code shows a slow network message. The no-data view is shown first in
     * every case.
     */
    @Override
    public void onUserErr(String s) {
        onNoData();
        if ("404".equals(s)) {
            final LoginDialog loginDialog = new LoginDialog(this, "");
            loginDialog.show();
            loginDialog.setClickListener(new LoginDialog.ClickListenerInterface() {
                @Override
                public void doConfirm() {
                    SharedPreferences u = getSharedPreferences("user", Context.MODE_PRIVATE);
                    saleCode = u.getString("salecode", "");
                    userCode = u.getString("usercode", "");
                    pwd = u.getString("pwd", "");
                    // Role "1" logs in as type "1", and any other role, including null, as type
                    // "2".
                    if ("1".equals(role)) {
                        loginPresent.onLogin(saleCode, userCode, pwd, "1");
                    } else {
                        loginPresent.onLogin(saleCode, userCode, pwd, "2");
                    }
                    loginDialog.dismiss();
                }

                @Override
                public void doCancel() {
                    SharedPreferences user = getSharedPreferences("user", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = user.edit();
                    // Clears the whole "user" preferences file before opening LoginActivity, so
                    // the next start has no stored session.
                    editor.clear();
                    editor.commit();
                    intent = new Intent(OrderDetailActivity.this, LoginActivity.class);
                    startActivity(intent);
                    finish();
                    loginDialog.dismiss();
                }
            });
        } else if ("405".equals(s)) {
            final MyDialog myDialog = new MyDialog(this, "登录超时，请重新登录", "", "", 0, "确定", "");
            myDialog.show();
            // MyDialog's listener has two doConfirm variants; both run the same logout, and the
            // time argument is ignored.
            myDialog.setClicklistener(new MyDialog.ClickListenerInterface() {

                @Override
                public void doConfirm(String startTime) {
                    SharedPreferences user = getSharedPreferences("user", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = user.edit();
                    editor.clear();
                    editor.commit();
                    intent = new Intent(OrderDetailActivity.this, LoginActivity.class);
                    startActivity(intent);
                    finish();
                    myDialog.dismiss();
                }

                @Override
                public void doConfirm() {
                    SharedPreferences user = getSharedPreferences("user", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = user.edit();
                    editor.clear();
                    editor.commit();
                    intent = new Intent(OrderDetailActivity.this, LoginActivity.class);
                    startActivity(intent);
                    finish();
                    myDialog.dismiss();
                }

                @Override
                public void doCancel() {
                    myDialog.dismiss();
                }
            });
        }else {
            Toast.makeText(this,"网络连接慢,请稍后重试",Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Handles a successful login again. Only the first Login is read; its values are copied into
     * the Config statics and the "user" preferences, and push tags are registered.
     */
    @Override
    public void onSuccess(List<Login> users) {
        String id = users.get(0).getId();
        String token = users.get(0).getToken();
        String role = users.get(0).getRole();
        List<String> businessId = users.get(0).getPush_store_id();
        String userId = users.get(0).getLmpt_userid();
        // The chained assignment sets Config.SEND and the local send to the same value.
        String send = Config.SEND = users.get(0).getStore_send();
        Config.MODE = users.get(0).isServerStore;
        Config.ID = id;
        Config.TOKEN = token;
        Config.ROLE = role;
        String isyy = Config.ISYY = users.get(0).getIs_yy();
        // The tags are the push store ids plus the user id; the set drops duplicates, so a store
        // id equal to the user id appears once.
        Set<String> set = new HashSet<String>();
        if (businessId.size()>0){
            for (int i = 0;i<businessId.size();i++){
                set.add(businessId.get(i));
            }
        }
        set.add(userId);
        Log.d(set.toString());
        // Integer.parseInt throws NumberFormatException when id is not a decimal int.
        JPushInterface.setTags(this,Integer.parseInt(id),set);
        SharedPreferences user = getSharedPreferences("user", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = user.edit();
        editor.putString("id",id);
        editor.putString("token",token);
        editor.putString("role",role);
        editor.putString("isyy",isyy);
        // These are the credentials read in doConfirm, stored again unchanged.
        editor.putString("salecode",saleCode);
        editor.putString("usercode",userCode);
        editor.putString("pwd",pwd);
        editor.putString("send",send);
        editor.putString("mode"+"",users.get(0).isServerStore+"");
        editor.commit();
        // The screen closes after logging in again instead of reloading its data.
        finish();
    }

    @Override
    public void onErr(String s) {
        Toast.makeText(this, s, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onToast(String s) {
        Toast.makeText(this, s, Toast.LENGTH_SHORT).show();
    }
}
