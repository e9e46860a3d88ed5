/*
 * Shows the merchant's withdrawable balance, the amount already withdrawn and a paged list of
 * withdrawal records, and lets the user request a withdrawal. Pages are requested through
 * MoneyPresentImp.onMoney(page), and the results come back through the ViewMoney callbacks. onData
 * appends each page to crashData, which MoneyAdapter displays, while noData and onUserErr switch
 * to the empty view. Pull-to-refresh, load-more and the reload after a withdrawal share the page
 * counter and crashData; each path that restarts from page 1 clears crashData so that records are
 * not duplicated. A "404" user error offers a new login through LoginPresentImp with the
 * credentials saved in the "user" preferences, and onSuccess stores the new session in Config and
 * those preferences, then reloads.
 */
package com.pribevia.work.merchant.money;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pribevia.work.merchant.BaseActivity;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.bean.Login;
import com.pribevia.work.merchant.bean.MoneyResult;
import com.pribevia.work.merchant.login.LoginActivity;
import com.pribevia.work.merchant.login.present.LoginPresentImp;
import com.pribevia.work.merchant.login.present.ViewLogin;
import com.pribevia.work.merchant.money.present.MoneyPresentImp;
import com.pribevia.work.merchant.money.present.ViewMoney;
import com.pribevia.work.merchant.override.helper.Log;
import com.pribevia.work.merchant.utils.Config;
import com.pribevia.work.merchant.utils.DialogUtil.LoginDialog;
import com.pribevia.work.merchant.utils.DialogUtil.MyDialog;
import com.pribevia.work.merchant.utils.ScreenManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MoneyActivity extends BaseActivity implements View.OnClickListener, ViewMoney, ViewLogin {

    /**
     * These fields are filled by MoneyActivity$$ViewBinder when ButterKnife.bind runs in onCreate.
     */
    RelativeLayout ivBack;
    RelativeLayout ivDate;
    TextView tvMoney;
    TextView tvConfirm;
    TextView tvCount;
    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;

    View viewLoading;
    View viewNoData;

    /**
     * money is the withdrawable amount shown in tvMoney and reused in the success dialog. all is
     * the withdrawn total shown in tvCount. totle is the record count the server reports, which is
     * compared against the pages loaded so far.
     */
    String money;
    String all;
    String totle;
    MoneyAdapter adapter;

    /**
     * data holds only the latest page. crashData gathers every page loaded since the last clear
     * and is the list that MoneyAdapter shows.
     */
    List<MoneyResult.Crash> data = new ArrayList<>();
    List<MoneyResult.Crash> crashData = new ArrayList<>();
    /**
     * One-based page number. It grows through load-more and is reset to 1 when a refresh
     * requests page 1.
     */
    int page = 1;

    MoneyPresentImp moneyPresentImp;
    LoginPresentImp loginPresent;
    /**
     * Read from Config.ROLE in onCreate and used to choose the role argument when logging in
     * again.
     */
    String role;


    Intent intent;

    /**
     * Credentials read back from preferences before a new login; onSuccess writes them again
     * together with the new session.
     */
    String saleCode;
    String userCode;
    String pwd;

    Dialog bottomDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_money);
        // Binding must come before any use of the view fields, including the refresh layout set up
        // below.
        ButterKnife.bind(this);
        ScreenManager.getScreenManager().pushActivity(MoneyActivity.this);
        moneyPresentImp = new MoneyPresentImp(this);
        loginPresent = new LoginPresentImp(this);
        role = Config.ROLE;

        // The first page is requested before the header, footer and layout manager are set; onData
        // shows the result.
        moneyPresentImp.onMoney(page);

        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));

        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

    }


    @Override
    protected void onResume() {
        super.onResume();

        // The refresh listener is set again on every resume and replaces the previous one.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                Log.d("11");
                // A refresh restarts paging, so the next load-more asks for page 2.
                page = 1;
                moneyPresentImp.onMoney(1);
                // Clearing crashData makes page 1 replace the list instead of being appended to
                // it.
                crashData.clear();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.money_back_iv:
                finish();
                break;

            case R.id.money_date_iv:
                // Opens OrderDetailActivity with an empty "id" extra and without the "time" and
                // "txid" extras that a tap on a list record sends.
                Intent intent = new Intent(this, OrderDetailActivity.class);
                intent.putExtra("id","");
                startActivity(intent);
                break;

            case R.id.money_confirm_tv:
                String text = tvMoney.getText().toString();
                // A withdrawal needs at least 1 in the displayed amount. An empty text or "0.5"
                // shows the toast, while "12.30" goes on to the presenter.
                if ("".equals(text) || Double.parseDouble(text) < 1) {
                    Toast.makeText(this, "无可提现金额\n最少提现一元", Toast.LENGTH_SHORT).show();
                } else {
                    moneyPresentImp.onCrash(tvMoney.getText().toString());
                }

                break;
        }
    }

    @Override
    public void onData(List<MoneyResult> result) {
        // Both the refresh and the load-more indicators are stopped, because this method answers
        // either kind of request.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // Only the first element is read; it carries the balances, the total count and the records
        // of this page.
        money = result.get(0).getKtx_m();
        all = result.get(0).getYtx_m();
        data = result.get(0).getInfo();
        // Records are appended, so the list grows page by page until a path that reloads page 1
        // clears crashData.
        crashData.addAll(data);
        totle = result.get(0).getTotle();
        if (crashData.size() > 0) {
            viewLoading.setVisibility(View.GONE);
            viewNoData.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            // The adapter holds the crashData list itself, so after the first page a change
            // notification is enough to show the appended records.
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            } else {
                adapter = new MoneyAdapter(this, crashData);
                recyclerView.setAdapter(adapter);
            }
            // The listener is installed again on every result. Its positions index crashData, the
            // same list the adapter shows.
            adapter.setOnItemClickListener(new MoneyAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int postion) {
                    Intent intent = new Intent(MoneyActivity.this, OrderDetailActivity.class);
                    intent.putExtra("time",crashData.get(postion).getInput_time());
                    intent.putExtra("txid",crashData.get(postion).getId());
                    startActivity(intent);
                }

                @Override
                public void onItemLongClick(View view, int postion) {

                }
            });
        } else {
            noData();
        }
        // More pages exist when the reported total is larger than this page's size times the page
        // number. With totle "25" and 10 records on page 1, 25 > 10, so load-more stays active.
        // With totle "20" and 10 records on page 2, 20 > 20 fails and loading more is finished.
        if (Integer.parseInt(totle) > data.size() * page) {
            refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(RefreshLayout refreshLayout) {
                    // page is advanced before the request, so the next onData call checks against
                    // the new page number.
                    page++;
                    moneyPresentImp.onMoney(page);
                }
            });
        } else {
            refreshLayout.finishLoadMore();
        }

        Log.d("result - >money ->" + money + "all->" + all + "data->" + data);
        tvMoney.setText(money);
        tvCount.setText(all);
    }


    @Override
    public void noData() {
        viewLoading.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        viewNoData.setVisibility(View.VISIBLE);
    }

    @Override
    public void showDialog(String status, String msg) {
        // Status "200" means the withdrawal succeeded, and the dialog shows the amount held in
        // money. Any other status shows the server's message instead.
        if ("200".equals(status)) {
            final MyDialog dialog = new MyDialog(this, "提现成功", money, "", R.mipmap.dialog_success, "确定", "");
            dialog.show();
            dialog.setClicklistener(new MyDialog.ClickListenerInterface() {
                @Override
                public void doConfirm(String str) {
                    dialog.dismiss();
                    // crashData is cleared before the reload of page 1, so its records replace the
                    // current list.
                    crashData.clear();
                    moneyPresentImp.onMoney(1);
                }

                @Override
                public void doConfirm() {
                    dialog.dismiss();
                    // Same reload as the other confirm overload, since the dialog may call either
                    // one.
                    crashData.clear();
                    moneyPresentImp.onMoney(1);
                }

                @Override
                public void doCancel() {
                    dialog.dismiss();
                }
            });
        } else {
            // After a failure, confirming still reloads page 1, so the balance and the list match
            // the server's state.
            final MyDialog dialog = new MyDialog(this, "提现失败", "", msg, R.mipmap.dialog_warn, "确定", "");
            dialog.show();
            dialog.setClicklistener(new MyDialog.ClickListenerInterface() {
                @Override
                public void doConfirm(String str) {
                    dialog.dismiss();
                    crashData.clear();
                    moneyPresentImp.onMoney(1);
                }

                @Override
                public void doConfirm() {
                    dialog.dismiss();
                    crashData.clear();
                    moneyPresentImp.onMoney(1);
                }

                @Override
                public void doCancel() {
                    dialog.dismiss();
                }
            });
        }

    }

    @Override
    public void showBottom(final String money) {
        // A bottom sheet that shows the amount to withdraw; its submit button sends that amount to
        // the presenter's confirm.
        bottomDialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_bottom, null);
        bottomDialog.setContentView(contentView);
        // contentView gets its layout params from setContentView, so this step has to come after
        // it. The width is then set to the screen width so the sheet spans the bottom edge.
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        bottomDialog.setCancelable(true);
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.show();

        TextView tv_money = (TextView) contentView.findViewById(R.id.dialog_bottom_tv_money);
        tv_money.setText(money);
        LinearLayout tv_submit = (LinearLayout) contentView.findViewById(R.id.dialog_bottom_tv_submit);
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The amount passed in, not the current text of tvMoney, is sent for confirmation.
                moneyPresentImp.confirm(money);
                bottomDialog.dismiss();
            }
        });
    }

    @Override
    public void onUserErr(String msg) {
        // The list is hidden for every user error before the code is checked.
        noData();
        // "404" offers a new login with the saved credentials. "405" clears the saved session and
        // returns to the login screen. Any other value is reported as a slow network.
        if ("404".equals(msg)) {
            final LoginDialog dialog = new LoginDialog(this, "");
            dialog.show();
            dialog.setClickListener(new LoginDialog.ClickListenerInterface() {
                @Override
                public void doConfirm() {
                    SharedPreferences preferences = getSharedPreferences("user", Context.MODE_PRIVATE);
                    saleCode = preferences.getString("salecode", "");
                    userCode = preferences.getString("usercode", "");
                    pwd = preferences.getString("pwd", "");
                    // Role "1" logs in with "1"; any other value, null included, uses "2".
                    if ("1".equals(role)) {
                        loginPresent.onLogin(saleCode, userCode, pwd, "1");
                    } else {
                        loginPresent.onLogin(saleCode, userCode, pwd, "2");
                    }
                    dialog.dismiss();
                }

                @Override
                public void doCancel() {
                    SharedPreferences users = getSharedPreferences("user", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = users.edit();
                    // Cancelling removes every stored value in "user" before LoginActivity opens,
                    // so no saved session remains.
                    editor.clear();
                    editor.commit();
                    intent = new Intent(MoneyActivity.this, LoginActivity.class);
                    startActivity(intent);
                    // finish removes this screen, so going back does not return to it.
                    finish();
                    dialog.dismiss();
                }
            });

        } else if ("405".equals(msg)) {
            final MyDialog dialog = new MyDialog(this, "登录超时，请重新登录", "","", 0, "确定", "");
            dialog.show();
            dialog.setClicklistener(new MyDialog.ClickListenerInterface() {
                @Override
                public void doConfirm(String str) {
                    SharedPreferences users = getSharedPreferences("user", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = users.edit();
                    editor.clear();
                    editor.commit();
                    intent = new Intent(MoneyActivity.this, LoginActivity.class);
                    startActivity(intent);
                    finish();
                    dialog.dismiss();
                }

                @Override
                public void doConfirm() {
                    SharedPreferences users = getSharedPreferences("user", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = users.edit();
                    editor.clear();
                    editor.commit();
                    intent = new Intent(MoneyActivity.this, LoginActivity.class);
                    startActivity(intent);
                    finish();
                    dialog.dismiss();
                }

                @Override
                public void doCancel() {

                }
            });

        } else {
            Toast.makeText(this, "网络连接慢,请稍后重试", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onSuccess(List<Login> reslut) {
        // Only the first login record is used. Its values replace the session fields in Config
        // before the reload at the end.
        String id = reslut.get(0).getId();
        String token = reslut.get(0).getToken();
        String role = reslut.get(0).getRole();
        List<String> idList = reslut.get(0).getPush_store_id();
        String userId = reslut.get(0).getLmpt_userid();
        String send = reslut.get(0).getStore_send();
        Config.SEND = send;
        Config.MODE = reslut.get(0).isServerStore;
        Config.ID = id;
        Config.TOKEN = token;
        Config.ROLE = role;
        String is_yy = reslut.get(0).getIs_yy();
        Config.ISYY = is_yy;
        // The push tags are the store ids from the login result plus the user id; the set drops
        // duplicates.
        Set<String> stringSet = new HashSet<>();
        if (idList.size() > 0) {
            for (int i = 0; i < idList.size(); i++) {
                stringSet.add(idList.get(i));
            }
        }
        stringSet.add(userId);
        Log.d(stringSet.toString());
        // JPush takes an int sequence as its second argument, so the login id string is parsed for
        // it.
        JPushInterface.setTags(this, Integer.parseInt(id), stringSet);
        SharedPreferences pre = getSharedPreferences("user", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pre.edit();
        editor.putString("id", id);
        editor.putString("token", token);
        editor.putString("role", role);
        editor.putString("isyy", is_yy);
        // The credentials used for this login are written back together with the new token and
        // role.
        editor.putString("salecode", saleCode);
        editor.putString("usercode", userCode);
        editor.putString("pwd", pwd);
        editor.putString("send", send);
        editor.putString("mode", reslut.get(0).isServerStore + "");
        editor.commit();
        // Reloads the page held in page now that the session is renewed.
        moneyPresentImp.onMoney(page);

    }

    @Override
    public void onErr(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
}
