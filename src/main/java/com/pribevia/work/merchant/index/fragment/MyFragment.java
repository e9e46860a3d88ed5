/*
 * Shows a paged, filterable order list with pull-to-refresh and load-more, and handles session
 * errors by logging in again or logging out. Filters arrive in a "myBroadcastReceiver" broadcast,
 * whose receiver stores them and asks OrderListPreImp for the first page. Results come back to
 * showStatusData, which appends them and picks the list, loading or empty view. The fields index,
 * type and pos are shared between listeners and callbacks: index is the page to request, type
 * tells list loads ("1") from item actions ("2"), and pos marks the row an action removes. Login
 * callbacks store the new session in Config and the "user" preferences, then repeat the list
 * request.
 */
package com.pribevia.work.merchant.index.fragment;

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

import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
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

public class MyFragment extends Fragment implements ViewOrderType, ViewLogin {
    String status;//标题文字
    SmartRefreshLayout refreshLayout;
    RecyclerView recyclerView;
    View viewLoading;
    View viewNoData;
    RefundAdapter adapter;
    LoginPresentImp loginPresent;
    /**
     * Rows shown so far across all loaded pages; the adapter is built over this list and notified
     * after each change.
     */
    List<Scan> data = new ArrayList<>();
    /**
     * Rows of the latest response only, checked for emptiness to tell whether a page added
     * anything.
     */
    List<Scan> scan = new ArrayList<>();
    /**
     * page stays 1 in the shown code and is what the receiver sends; index is the page load-more
     * requests next; pos is the row picked by the last item action.
     */
    int page = 1, index = 1, pos;
    MyBroadcastReceiver mbcr;
    OrderListPreImp orderListPreImp;
    /**
     * Filter values, replaced on each broadcast and sent with every list request.
     */
    String source = "";
    String oid = "";
    String sid = "";
    String loc = "";
    List<String> time = new ArrayList<>();
    String user = "";
    String saleCode, userCode, pwd, role;
    Intent intent;
    private OrderInterface orderInterface;

    /**
     * 设置订单状态回调
     *
     * @param orderInterface
     */
    public void setOrderInterface(OrderInterface orderInterface) {
        this.orderInterface = orderInterface;
    }

    /**
     * "1" marks plain list loads and "2" an item action in flight; onPause, refresh, load-more and
     * the receiver set it back to "1".
     */
    String type = "1";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // status keeps the "text" argument when arguments exist, otherwise it stays null.
            status = getArguments().getString("text");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_to_pay, container, false);
        // Binding must come first: every view field used below is null until the generated binder
        // fills it.
        ButterKnife.bind(this, view);
        orderListPreImp = new OrderListPreImp(this);
        // orderInterface has no default, so setOrderInterface must be called before the view is
        // created or this line throws NullPointerException.
        orderInterface.getStatus("1");
        loginPresent = new LoginPresentImp(this);
        role = Config.ROLE;
        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new MyItemDecoration(0, 0, 0, 20));
        // Announces status "1" on "myRegBroadcastReceiver"; the list itself loads only when a
        // "myBroadcastReceiver" broadcast with filters reaches mbcr.
        Intent intent = new Intent();
        intent.setAction("myRegBroadcastReceiver");
        intent.putExtra("status", "1");
        getActivity().sendBroadcast(intent);
        // If the view is recreated while the fragment lives, the earlier receiver is dropped so
        // only one stays registered.
        if (mbcr != null) {
            getActivity().unregisterReceiver(mbcr);
        }
        mbcr = new MyBroadcastReceiver();
        IntentFilter iFilter = new IntentFilter();
        iFilter.addAction("myBroadcastReceiver");
        // This receiver is unregistered in onDestroy, not onDestroyView, so the view and receiver
        // lifecycles do not match.
        getActivity().registerReceiver(mbcr, iFilter);
        return view;
    }

    @Override
    public void showRefundData(List<OrderRe> data) {

    }

    @Override
    public void onPause() {
        super.onPause();
        type = "1";
    }

    @Override
    public void showStatusData(List<Order> data) {
        // Only the first Order is read; an empty result list would throw IndexOutOfBoundsException
        // here.
        scan = data.get(0).getInfo();
        // Both gestures are re-enabled on every response because the listeners below disable them
        // when they start.
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableRefresh(true);
        if (scan.size() > 0) {
            viewLoading.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            viewNoData.setVisibility(View.GONE);
            this.data.addAll(scan);
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            } else {
                adapter = new RefundAdapter(getActivity(), this.data, "topay");
                recyclerView.setAdapter(adapter);
            }

            // Listeners are installed only once a non-empty page arrives, so an empty first load
            // leaves no refresh or load-more handler attached.
            adapter.setClicklistener(new RefundAdapter.ClickListenerInterface() {
                @Override
                public void doReg(int p, String oid) {
                    pos = p;
                    // Setting type to "2" makes the next filter broadcast skip its reload;
                    // regNoPay, when called, removes row pos.
                    type = "2";
                    orderListPreImp.statusData("1", type, index, source, oid, sid, loc, time, user);

                }
            });

            refreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshlayout) {
                    // Refresh requests no data itself: it resets to page 1 and broadcasts, and the
                    // list reloads only when a filter broadcast then reaches mbcr.
                    type = "1";
                    index = 1;
                    Intent intent = new Intent();
                    intent.setAction("myRegBroadcastReceiver");
                    intent.putExtra("status", "1");
                    getActivity().sendBroadcast(intent);
                    // Refresh stays disabled until showStatusData or onError turns it back on,
                    // which blocks repeated pulls in the meantime.
                    refreshlayout.setEnableRefresh(false);
                }
            });
            refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(RefreshLayout refreshlayout) {
                    // Load-more stays disabled until showStatusData or onError re-enables it, so
                    // one gesture advances index by exactly one, e.g. from 2 to 3.
                    refreshlayout.setEnableLoadMore(false);
                    type = "1";
                    index++;
                    Log.d(index + "");
                    orderListPreImp.statusData("1", type, index, source, oid, sid, loc, time, user);
                }
            });
        } else {
            Log.d("sss");
            // An empty page after earlier rows means load-more passed the end: index steps back,
            // e.g. 3 to 2, so the next load-more asks for page 3 again.
            if (this.data.size() > 0) {
                --index;
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                refreshLayout.setEnableLoadMore(true);
                refreshLayout.setEnableRefresh(true);

            } else {
                Log.d("ssss");
                // No rows at all: the empty view replaces the list.
                viewLoading.setVisibility(View.GONE);
                viewNoData.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                refreshLayout.setEnableLoadMore(true);
                refreshLayout.setEnableRefresh(true);
            }
        }
    }

    public class MyBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d("receiver");
            // Missing extras yield null, which is stored and sent on unchanged.
            source = intent.getStringExtra("source");
            oid = intent.getStringExtra("oid");
            sid = intent.getStringExtra("sid");
            loc = intent.getStringExtra("loc");
            time.clear();
            String start = intent.getStringExtra("start");
            String end = intent.getStringExtra("end");
            // Both dates are added unless either is the empty string; a missing extra is null
            // rather than empty, so it passes this check.
            if (!"".equals(start) && !"".equals(end)) {
                time.add(start);
                time.add(end);
            }
            user = intent.getStringExtra("user");
            // A broadcast arriving while an item action has type "2" only resets type, so it
            // clears nothing and triggers no reload.
            if ("1".equals(type)) {
                Log.d("type->1");
                // Old rows are cleared and the adapter notified before the request, so rows from
                // two different filters never mix.
                data.clear();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                index = 1;
                // The request sends page, which stays 1, while index is reset to 1 so later
                // load-more calls continue from page 2.
                orderListPreImp.statusData("1", type, page, source, oid, sid, loc, time, user);
            } else {
                type = "1";
            }
        }
    }

    @Override
    public void regNoPay() {
        // pos comes from the last doReg, so data must still hold that row or remove throws.
        data.remove(pos);
        adapter.notifyDataSetChanged();
        // The same status "1" broadcast as in onCreateView follows the removal.
        Intent intent = new Intent();
        intent.setAction("myRegBroadcastReceiver");
        intent.putExtra("status", "1");
        getActivity().sendBroadcast(intent);
        Log.d("receiver");
    }

    @Override
    public void onError(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
        // Only a failed load-more rolls index back, e.g. 3 to 2; a failed refresh leaves index as
        // it is.
        if (refreshLayout.getState() == RefreshState.Loading) {
            --index;
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableRefresh(true);
        // The list is hidden and the empty view shown even when rows were already loaded.
        viewLoading.setVisibility(View.GONE);
        viewNoData.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
    }

    @Override
    public void onUserErr(String code) {
        // Code "404" offers a relogin with stored credentials, "405" offers a logout, and any
        // other code is ignored.
        if ("404".equals(code)) {
            LoginDialog dialog = new LoginDialog(getActivity(), "");
            dialog.show();
            dialog.setClickListener(new LoginDialog.ClickListenerInterface() {
                @Override
                public void doConfirm() {
                    //得到sp
                    SharedPreferences sp = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE);
                    // Credentials go into fields so that onSuccess can write them back into
                    // preferences along with the new session.
                    saleCode = sp.getString("salecode", "");
                    userCode = sp.getString("usercode", "");
                    pwd = sp.getString("pwd", "");

                    // Role "1" logs in with "1"; every other role, null included, uses "2".
                    if ("1".equals(role)) {

                        loginPresent.onLogin(saleCode, userCode, pwd, "1");
                    } else {
                        loginPresent.onLogin(saleCode, userCode, pwd, "2");
                    }
                    dialog.dismiss();
                }

                @Override
                public void doCancel() {
                    // Cancelling logs out: preferences cleared, push tags removed for Config.ID,
                    // login screen opened and the host activity finished.
                    SharedPreferences spf = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE);
                    SharedPreferences.Editor edit = spf.edit();
                    edit.clear();
                    edit.commit();
                    // Integer.parseInt throws NumberFormatException if Config.ID is null or not
                    // numeric, here and in every logout path below.
                    JPushInterface.cleanTags(getActivity(), Integer.parseInt(Config.ID));
                    intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                    dialog.dismiss();
                    getActivity().finish();
                }
            });
        } else if ("405".equals(code)) {//登录超时
            MyDialog myDialog = new MyDialog(getActivity(), "登录超时，请重新登录", "", "", 0, "确定", "");
            myDialog.show();
            myDialog.setClicklistener(new MyDialog.ClickListenerInterface() {
                @Override
                public void doConfirm(String pwd) {
                    SharedPreferences spf = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE);
                    SharedPreferences.Editor edit = spf.edit();
                    edit.clear();
                    edit.commit();
                    JPushInterface.cleanTags(getActivity(), Integer.parseInt(Config.ID));
                    intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                    myDialog.dismiss();
                    getActivity().finish();
                }

                @Override
                public void doConfirm() {
                    SharedPreferences spf = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE);
                    SharedPreferences.Editor edit = spf.edit();
                    edit.clear();
                    edit.commit();
                    JPushInterface.cleanTags(getActivity(), Integer.parseInt(Config.ID));
                    intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                    myDialog.dismiss();
                    getActivity().finish();
                }

                @Override
                public void doCancel() {
                    // Cancel only closes the dialog and keeps the current session.
                    myDialog.dismiss();
                }
            });

        }
    }

    @Override
    public void onSuccess(List<Login> data) {
        String id = data.get(0).getId();
        String token = data.get(0).getToken();
        // This local role shadows the field, so the field keeps the value read in onCreateView and
        // only Config.ROLE changes.
        String role = data.get(0).getRole();
        List<String> info = data.get(0).getPush_store_id();
        String tag = data.get(0).getLmpt_userid();
        String send = data.get(0).getStore_send();
        Config.SEND = send;
        //是不是服务门店
        Config.MODE = data.get(0).isServerStore;
        Config.ID = id;
        Config.TOKEN = token;
        Config.ROLE = role;
        String isyy = data.get(0).getIs_yy();
        Config.ISYY = isyy;
        // A HashSet drops duplicates, so a user tag equal to a store id is registered once; info
        // must be non-null for the size check.
        Set<String> set = new HashSet<>();
        if (info.size() > 0) {
            for (int i = 0; i < info.size(); i++) {
                set.add(info.get(i));
            }
        }
        set.add(tag);
        Log.d(set.toString());
        // The parsed user id serves as the JPush sequence number; a non-numeric id throws here,
        // before preferences are saved.
        JPushInterface.setTags(getActivity(), Integer.parseInt(id), set);
        SharedPreferences sp = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putString("id", id);
        edit.putString("token", token);
        edit.putString("role", role);
        edit.putString("isyy", isyy);
        // saleCode, userCode and pwd hold values only if the 404 relogin ran first, so this write
        // depends on that order.
        edit.putString("salecode", saleCode);
        edit.putString("usercode", userCode);
        edit.putString("pwd", pwd);
        edit.putString("send", send);
        edit.putString("mode", data.get(0).isServerStore + "");

        edit.commit();
        // The reload repeats the interrupted list request at the current index, with the user
        // filter.
        if ("1".equals(type)) {
            orderListPreImp.statusData("1", type, index, source, oid, sid, loc, time, user);
        }
    }

    @Override
    public void onErr(String msg) {
        // Any login failure logs out the same way as onToast.
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
        SharedPreferences spf = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = spf.edit();
        edit.clear();
        edit.commit();
        JPushInterface.cleanTags(getActivity(), Integer.parseInt(Config.ID));
        intent = new Intent(getActivity(), LoginActivity.class);
        startActivity(intent);
        getActivity().finish();
    }

    @Override
    public void onToast(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
        SharedPreferences spf = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = spf.edit();
        edit.clear();
        edit.commit();
        JPushInterface.cleanTags(getActivity(), Integer.parseInt(Config.ID));
        intent = new Intent(getActivity(), LoginActivity.class);
        startActivity(intent);
        getActivity().finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getActivity().unregisterReceiver(mbcr);
    }

}
