/*
 * Shows a paged, pull-to-refresh list of orders for one fixed status query and keeps it in step
 * with filter broadcasts. onCreateView binds the views, creates the list and login presenters,
 * reports status "4" through OrderInterface, sends a broadcast and registers a receiver whose
 * filter extras reset the page and request page 1. showStatusData appends each returned page to
 * data, steps index back on an empty page, and installs the refresh and load-more listeners. On
 * session errors the fragment either logs in again with stored credentials and repeats the query,
 * or clears the stored user and returns to LoginActivity.
 */
package com.pribevia.work.merchant.order;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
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
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.bean.Login;
import com.pribevia.work.merchant.bean.Order;
import com.pribevia.work.merchant.bean.OrderRe;
import com.pribevia.work.merchant.bean.Scan;
import com.pribevia.work.merchant.login.LoginActivity;
import com.pribevia.work.merchant.login.present.LoginPresentImp;
import com.pribevia.work.merchant.login.present.ViewLogin;
import com.pribevia.work.merchant.order.present.OrderListPreImp;
import com.pribevia.work.merchant.order.present.ViewOrderType;
import com.pribevia.work.merchant.override.helper.Log;
import com.pribevia.work.merchant.refund.adapter.RefundAdapter;
import com.pribevia.work.merchant.utils.Config;
import com.pribevia.work.merchant.utils.DialogUtil.LoginDialog;
import com.pribevia.work.merchant.utils.DialogUtil.MyDialog;
import com.pribevia.work.merchant.utils.MyItemDecoration;
import com.pribevia.work.merchant.utils.OrderInterface;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class FalseFragment extends Fragment implements ViewOrderType, ViewLogin {

    /**
     * Created on the first non-empty page and then reused, because it is given the same data list
     * that later pages are appended to.
     */
    RefundAdapter adapter;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Accumulated rows for every page loaded so far. The adapter holds this list, so it is cleared
     * and appended to in place rather than replaced.
     */
    List<Scan> data = new ArrayList<>();
    /**
     * Rows of the latest page only, taken from the first Order of the response.
     */
    List<Scan> scan = new ArrayList<>();
    @BindView(R.id.fragment_topay_recycle)
    RecyclerView recyclerView;
    @BindView(R.id.order_nodata)
    View viewNoData;
    @BindView(R.id.order_loading)
    View viewLoading;
    /**
     * 1-based number of the last requested page. Load-more increments it before the request, and
     * an empty page or an error steps it back.
     */
    int index = 1;
    OrderListPreImp orderListPreImp;
    Intent intent;
    private OrderInterface orderInterface;
    /**
     * Filter values last received by the broadcast receiver. Load-more and the post-login retry
     * reuse them, so later pages keep the same filter.
     */
    String source = "";
    String oid = "";
    String sid = "";
    String loc = "";
    /**
     * Either empty or holding exactly two entries, start then end.
     */
    List<String> time = new ArrayList<>();
    String user = "";
    /**
     * Copied from Config.ROLE when the view is created. "1" selects login type "1"; any other
     * value selects type "2".
     */
    String role;
    MyBroadcastReceiver mbcr;
    LoginPresentImp loginPresent;
    /**
     * Read from shared preferences at re-login and written back after a successful login.
     */
    String saleCode;
    String userCode;
    String pwd;

    public FalseFragment() {
    }

    /**
     * Must be called before the view is created, because onCreateView calls getStatus on this
     * reference.
     */
    public void setOrderInterface(OrderInterface orderInterface) {
        this.orderInterface = orderInterface;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_to_pay, container, false);
        ButterKnife.bind(this, view);
        orderListPreImp = new OrderListPreImp(this);

        // Tells the host which status this list shows. If setOrderInterface was not called first,
        // this throws a NullPointerException.
        orderInterface.getStatus("4");
        loginPresent = new LoginPresentImp(FalseFragment.this);
        role = Config.ROLE;
        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new MyItemDecoration(0, 0, 0, 20));
        // This local intent shadows the intent field, which is used only to start LoginActivity.
        Intent intent = new Intent();
        intent.setAction("myRegBroadcastReceiver");
        intent.putExtra("status", "1");
        getActivity().sendBroadcast(intent);
        // If the view is created again for the same fragment instance, the earlier receiver is
        // unregistered first, so only one stays registered.
        if (mbcr != null) {
            getActivity().unregisterReceiver(mbcr);
        }
        mbcr = new MyBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("myBroadcastReceiver");
        // onDestroy unregisters it.
        getActivity().registerReceiver(mbcr, intentFilter);

        return view;
    }

    @Override
    public void regNoPay() {

    }

    /**
     * Receives filter changes on action myBroadcastReceiver and restarts the list from page 1 with
     * them.
     */
    public class MyBroadcastReceiver extends BroadcastReceiver {


        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d("receiver");
            // time is rebuilt on each broadcast, so an old range never carries over.
            time.clear();
            source = intent.getStringExtra("source");
            oid = intent.getStringExtra("oid");
            sid = intent.getStringExtra("sid");
            loc = intent.getStringExtra("loc");
            String start = intent.getStringExtra("start");
            String end = intent.getStringExtra("end");
            // A range is kept only when neither extra is the empty string. A missing extra is
            // null, which passes this check, so time can then hold two nulls.
            if (!"".equals(start) && !"".equals(end)) {
                time.add(start);
                time.add(end);
            }
            user = intent.getStringExtra("user");
            // Clearing here plus the page 1 request acts as a fresh query; index goes back to 1.
            index = 1;
            data.clear();
            // The adapter is still null if no non-empty page has arrived yet.
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            orderListPreImp.statusData("4", "1", 1, source, oid, sid, loc, time, user);
        }
    }

    @Override
    public void showStatusData(List<Order> data) {
        // Only the first Order's info list is read, so the response must hold at least one
        // element.
        scan = data.get(0).getInfo();
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableRefresh(true);

        if (scan.size() > 0) {
            viewLoading.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            viewNoData.setVisibility(View.GONE);
            // index is 1 for a first page, so this clear runs only when index has dropped to 0.
            // For example, page 1 comes back empty, index becomes 0, and the next non-empty reply
            // replaces data instead of appending.
            if (index == 0) {
                this.data.clear();
            }
            this.data.addAll(scan);
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            } else {
                adapter = new RefundAdapter(getActivity(), this.data, "false");
                recyclerView.setAdapter(adapter);
            }

        } else {
            if (this.data.size() > 0) {
                // An empty page steps index back so the next load-more asks for the same page
                // again. For example, page 3 empty sets index from 3 to 2, and the next load-more
                // requests 3 again.
                index--;
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                refreshLayout.setEnableLoadMore(true);
                refreshLayout.setEnableRefresh(true);
            } else {
                // With nothing loaded at all, the empty view replaces the list.
                index--;
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                viewLoading.setVisibility(View.GONE);
                viewNoData.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                refreshLayout.setEnableLoadMore(true);
                refreshLayout.setEnableRefresh(true);
            }
        }

        // The listeners are set again on every response. Each call replaces the previous one, so
        // only one of each is active.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh does not request data here. It resets index and broadcasts status "4" on
                // myRegBroadcastReceiver; in this class the reload happens only when the receiver
                // gets a myBroadcastReceiver broadcast.
                index = 1;
                Intent intent = new Intent();
                intent.setAction("myRegBroadcastReceiver");
                intent.putExtra("status", "4");
                getActivity().sendBroadcast(intent);
                Log.d("receiver");
                // Refresh stays disabled until the next showStatusData or onError enables it
                // again.
                refreshLayout.setEnableRefresh(false);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more stays disabled until the reply arrives, so one pending page cannot
                // advance index twice.
                refreshLayout.setEnableLoadMore(false);
                index++;
                Log.d("" + index);
                // The page number sent is the incremented index. Source, filters and time are the
                // values from the last broadcast.
                orderListPreImp.statusData("4", "1", index, source, oid, sid, loc, time, user);
            }
        });
    }

    @Override
    public void showRefundData(List<OrderRe> data) {

    }

    @Override
    public void onError(String error) {
        Toast.makeText(getActivity(), error, Toast.LENGTH_SHORT).show();
        // A failure steps the page counter back as an empty page does. The empty view is shown
        // even when rows were already loaded.
        index--;
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableRefresh(true);
        viewLoading.setVisibility(View.GONE);
        viewNoData.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
    }

    @Override
    public void onUserErr(String err) {
        // Only "404" and "405" are handled; any other value is ignored.
        if ("404".equals(err)) {
            // This branch lets the user retry. Confirm logs in again with the credentials saved
            // under "user", while cancel clears them and opens LoginActivity.
            LoginDialog dialog = new LoginDialog(getActivity(), "");
            dialog.show();
            dialog.setClickListener(new LoginDialog.ClickListenerInterface() {
                @Override
                public void doConfirm() {
                    SharedPreferences sp = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE);
                    saleCode = sp.getString("salecode", "");
                    userCode = sp.getString("usercode", "");
                    pwd = sp.getString("pwd", "");
                    // Role "1" logs in as type "1". Any other role, including null, logs in as
                    // type "2".
                    if ("1".equals(role)) {
                        loginPresent.onLogin(saleCode, userCode, pwd, "1");
                    } else {
                        loginPresent.onLogin(saleCode, userCode, pwd, "2");
                    }
                    dialog.dismiss();
                }

                @Override
                public void doCancel() {
                    SharedPreferences.Editor editor = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE).edit();
                    editor.clear();
                    editor.commit();
                    // Integer.parseInt throws NumberFormatException if Config.ID is not a decimal
                    // int.
                    JPushInterface.cleanTags(getActivity(), Integer.parseInt(Config.ID));
                    // Starting LoginActivity and then finishing the host activity removes this
                    // screen from the back stack.
                    intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                    dialog.dismiss();
                    getActivity().finish();
                }
            });
        } else if ("405".equals(err)) {
            // This branch forces a new login. Both confirm callbacks clear the stored user and
            // open LoginActivity, while cancel only closes the dialog.
            MyDialog dialog = new MyDialog(getActivity(), "登录超时，请重新登录", "", "", 0, "确定", "");
            dialog.show();
            dialog.setClicklistener(new MyDialog.ClickListenerInterface() {
                @Override
                public void doConfirm(String Password) {
                    SharedPreferences.Editor editor = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE).edit();
                    editor.clear();
                    editor.commit();
                    JPushInterface.cleanTags(getActivity(), Integer.parseInt(Config.ID));
                    intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                    dialog.dismiss();
                    getActivity().finish();
                }

                @Override
                public void doConfirm() {
                    SharedPreferences.Editor editor = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE).edit();
                    editor.clear();
                    editor.commit();
                    JPushInterface.cleanTags(getActivity(), Integer.parseInt(Config.ID));
                    intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                    dialog.dismiss();
                    getActivity().finish();
                }

                @Override
                public void doCancel() {
                    dialog.dismiss();
                }
            });
        }
    }

    @Override
    public void onSuccess(List<Login> data) {
        // Called after a re-login succeeds. Only the first Login element is read, and its values
        // go into static Config fields and into shared preferences.
        String id = data.get(0).getId();
        String token = data.get(0).getToken();
        String role = data.get(0).getRole();
        List<String> tags = data.get(0).getPush_store_id();
        String pushId = data.get(0).getLmpt_userid();
        String send = data.get(0).getStore_send();
        Config.SEND = send;
        Config.MODE = data.get(0).isServerStore;
        Config.ID = id;
        Config.TOKEN = token;
        Config.ROLE = role;
        String isyy = data.get(0).getIs_yy();
        Config.ISYY = isyy;

        // The push tag set is the store ids plus the push user id. The HashSet drops duplicates,
        // so a pushId equal to a store id appears once.
        Set<String> set = new HashSet<>();
        if (tags.size() > 0) {
            for (int i = 0; i < tags.size(); i++) {
                set.add(tags.get(i));
            }
        }
        set.add(pushId);
        Log.d(set.toString());
        // id is parsed as the sequence argument, so it must be a decimal int.
        JPushInterface.setTags(getActivity(), Integer.parseInt(id), set);


        SharedPreferences.Editor editor = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE).edit();
        editor.putString("id", id);
        editor.putString("token", token);
        editor.putString("role", role);
        editor.putString("isyy", isyy);
        // saleCode, userCode and pwd are the fields filled in doConfirm, so the saved credentials
        // are the ones just used for this login.
        editor.putString("salecode", saleCode);
        editor.putString("usercode", userCode);
        editor.putString("pwd", pwd);
        editor.putString("send", send);
        // mode is stored as the text form of isServerStore.
        editor.putString("mode", data.get(0).isServerStore + "");
        editor.commit();

        // After re-login the status query is sent again with the current page and filter.
        orderListPreImp.statusData("4", "1", index, source, oid, sid, loc, time, user);
    }

    @Override
    public void onErr(String err) {
        // A failed re-login ends the session: stored user data and push tags are cleared and the
        // login screen replaces this activity.
        Toast.makeText(getActivity(), err, Toast.LENGTH_SHORT).show();
        SharedPreferences.Editor editor = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE).edit();
        editor.clear();
        editor.commit();
        JPushInterface.cleanTags(getActivity(), Integer.parseInt(Config.ID));
        intent = new Intent(getActivity(), LoginActivity.class);
        startActivity(intent);
        getActivity().finish();
    }

    @Override
    public void onToast(String token) {
        // Does the same sign-out as onErr after showing the given text.
        Toast.makeText(getActivity(), token, Toast.LENGTH_SHORT).show();
        SharedPreferences.Editor editor = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE).edit();
        editor.clear();
        editor.commit();
        JPushInterface.cleanTags(getActivity(), Integer.parseInt(Config.ID));
        intent = new Intent(getActivity(), LoginActivity.class);
        startActivity(intent);
        getActivity().finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // mbcr holds only the latest receiver, which matches the registration made by the last
        // onCreateView.
        getActivity().unregisterReceiver(mbcr);
    }
}
