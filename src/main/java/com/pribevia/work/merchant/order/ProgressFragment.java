/*
 * Shows a pull-to-refresh, paged list of orders fetched through OrderListPreImp with status "6".
 * Each row can trigger one of two status actions or open a refund screen. Filters arrive through
 * MyBroadcastReceiver, which stores them and requests the first page, and showStatusData renders
 * the results and wires refresh and load-more. The type field tells responses whether a list load
 * ("1") or a row action ("5", "6") was sent, and index holds the current page. User errors "404"
 * and "405" lead to re-login with stored credentials or to LoginActivity.
 */
package com.pribevia.work.merchant.order;

import android.app.Activity;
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
import com.pribevia.work.merchant.refund.RefundActivity;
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

/**
 * A simple {@link Fragment} subclass.
 */
public class ProgressFragment extends Fragment implements ViewOrderType, ViewLogin {
    /**
     * Filled by ProgressFragment$$ViewBinder during ButterKnife.bind; they are package-private so
     * that class can set them.
     */
    View viewNoData;
    SmartRefreshLayout refreshLayout;
    RecyclerView recyclerView;

    OrderListPreImp orderListPreImp;
    /**
     * Rows shown by the adapter; this list is cleared and appended in place, and the adapter is
     * notified after each change instead of being rebuilt.
     */
    List<Scan> data = new ArrayList<>();
    RefundAdapter adapter;
    /**
     * Latest page from the server, replaced by each showStatusData call.
     */
    List<Scan> scan = new ArrayList<>();
    View viewLoading;
    /**
     * Page sent by the broadcast receiver's request; this class never changes it from 1.
     */
    int page = 1;
    /**
     * Page for load-more: it is raised before a load-more request and lowered when that page comes
     * back empty or fails, so the next attempt asks for the same page again.
     */
    int index = 1;
    private OrderInterface orderInterface;

    public void setOrderInterface(OrderInterface orderInterface) {
        this.orderInterface = orderInterface;
    }

    public ProgressFragment() {
        // Required empty public constructor
    }

    /**
     * Filters last received by MyBroadcastReceiver and reused by every statusData call; time holds
     * either nothing or a start and an end.
     */
    String source = "";
    String oid = "";
    String sid = "";
    String loc = "";
    List<String> time = new ArrayList<>();
    String user = "";
    MyBroadcastReceiver mbcr;
    /**
     * Row of the order sent to RefundActivity, read back in onActivityResult.
     */
    int pos;
    /**
     * Kind of the last request: "1" for list loading, "5" or "6" for row actions, and "2" after a
     * refund result; regNoPay, onSuccess and the receiver branch on it.
     */
    String type = "1";


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_to_pay, container, false);
        // Must run before the view fields are used, since it is what fills them.
        ButterKnife.bind(this, view);
        orderListPreImp = new OrderListPreImp(this);
        loginPresent = new LoginPresentImp(this);
        // Copied once here and read by the 404 re-login dialog to pick the login role argument.
        role = Config.ROLE;
        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new MyItemDecoration(0, 0, 0, 20));
        // Broadcasts status "1" on "myRegBroadcastReceiver"; setPackage keeps delivery inside this
        // app.
        Intent intent = new Intent();
        intent.setAction("myRegBroadcastReceiver");
        intent.setPackage(getActivity().getPackageName());
        intent.putExtra("status", "1");
        getActivity().sendBroadcast(intent);
        // If the view is rebuilt while the fragment lives, the earlier receiver is unregistered so
        // two are not registered at once.
        if (mbcr != null) {
            getActivity().unregisterReceiver(mbcr);
        }
        mbcr = new MyBroadcastReceiver();
        IntentFilter ict = new IntentFilter();
        ict.addAction("myBroadcastReceiver");
        getActivity().registerReceiver(mbcr, ict);
        return view;
    }


    @Override
    public void onPause() {
        super.onPause();
        // Back to list mode, so the next filter broadcast reloads the list.
        type = "1";
    }

    @Override
    public void showStatusData(List<Order> orders) {
        // Only the first Order's info list is read.
        scan = orders.get(0).getInfo();
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableRefresh(true);
        if (scan.size() > 0) {
            viewLoading.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            viewNoData.setVisibility(View.GONE);
            // Index 1 means a fresh load, so old rows are dropped; a higher index appends.
            // Example: load-more to index 2 returning ten rows adds them below the existing ones.
            if (index == 1) {
                data.clear();
            }
            data.addAll(scan);
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            // The adapter is built once on data, and later responses only notify it.
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            } else {
                adapter = new RefundAdapter(getActivity(), data, "progress");
                recyclerView.setAdapter(adapter);
            }
            // The listener is reattached on every response. po 0 sends action "5", po 1 records the
            // row of the clicked order in pos and opens the refund screen, and any other value sends
            // "6". All of these use the clicked order's id in place of oid.
            adapter.setClicklistener(new RefundAdapter.ClickListenerInterface() {
                @Override
                public void doReg(int po, String res) {
                    Log.d("res" + res);
                    if (po == 0) {
                        type = "5";
                        orderListPreImp.statusData("6", type, index, source, res, sid, loc, time, user);
                    } else if (po == 1) {
                        // Every row is scanned, so if an id repeats, pos ends at the last match.
                        for (int j = 0; j < data.size(); j++) {
                            if (res.equals(data.get(j).getId())) {
                                pos = j;
                            }
                        }
                        Intent i = new Intent(getActivity(), RefundActivity.class);
                        i.putExtra("oid", res);
                        i.putExtra("source", 0);
                        startActivityForResult(i, Config.REFUND);
                    } else {
                        type = "6";
                        orderListPreImp.statusData("6", type, index, source, res, sid, loc, time, user);
                    }
                }
            });
        } else {
            Log.d("sss");
            // An empty page. With rows already shown, load-more simply ran out, so index steps
            // back and the list stays; with no rows the no-data view appears. Example: index 3
            // returning nothing becomes 2, so the next load-more asks for 3 again.
            if (data.size() > 0) {
                index--;
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                refreshLayout.setEnableLoadMore(true);
                refreshLayout.setEnableRefresh(true);
            } else {
                Log.d("ssss");
                index--;
                viewLoading.setVisibility(View.GONE);
                viewNoData.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                refreshLayout.setEnableLoadMore(true);
                refreshLayout.setEnableRefresh(true);
            }
        }
        // Both listeners are set again on each response, replacing the previous ones.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh does not request directly; it resets to list mode and page one and sends
                // the same status "1" broadcast as onCreateView.
                type = "1";
                index = 1;
                Intent intent = new Intent();
                intent.setAction("myRegBroadcastReceiver");
                intent.setPackage(getActivity().getPackageName());
                intent.putExtra("status", "1");
                getActivity().sendBroadcast(intent);
                // Refresh stays disabled until the next showStatusData or onError re-enables
                // it.
                refreshLayout.setEnableRefresh(false);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more stays disabled until a response re-enables it, so another scroll
                // cannot request the same page twice.
                refreshLayout.setEnableLoadMore(false);
                type = "1";
                index++;
                Log.d(index + "");
                orderListPreImp.statusData("6", type, index, source, oid, sid, loc, time, user);
            }
        });
    }

    @Override
    public void showRefundData(List<OrderRe> refunds) {

    }

    @Override
    public void regNoPay() {
        // Called after a row action succeeds; type tells which one. "5" reloads page one here, "6"
        // broadcasts status "6" instead, and any other type does nothing.
        if ("5".equals(type)) {
            type = "1";
            index = 1;
            Toast.makeText(getActivity(), "配送成功", Toast.LENGTH_SHORT).show();
            orderListPreImp.statusData("6", type, index, source, oid, sid, loc, time, user);
            // The loading view covers the list until the next response swaps the views back.
            viewLoading.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else if ("6".equals(type)) {
            type = "1";
            index = 1;
            Toast.makeText(getActivity(), "送达成功", Toast.LENGTH_SHORT).show();
            viewLoading.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            Intent intent = new Intent();
            intent.setAction("myRegBroadcastReceiver");
            intent.setPackage(getActivity().getPackageName());
            intent.putExtra("status", "6");
            getActivity().sendBroadcast(intent);
            Log.d("receiver");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for the refund request is handled.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == Config.REFUND) {
                // pos is the row whose order id opened the refund screen.
                if ("1".equals(data.getStringExtra("num"))) {
                    // this.data is the field, because the parameter data shadows it; a num of "1"
                    // marks the refunded row.
                    this.data.get(pos).setHas_tuikuan("1");
                }
                adapter.notifyDataSetChanged();
                // Type "2" stops filter broadcasts from reloading the list, since the receiver
                // requests only when type is "1".
                type = "2";
                Intent intent = new Intent();
                intent.setAction("myRegBroadcastReceiver");
                intent.setPackage(getActivity().getPackageName());
                intent.putExtra("status", "6");
                getActivity().sendBroadcast(intent);
                Log.d("receiver");
            }
        }
    }

    @Override
    public void onError(String check) {
        Toast.makeText(getActivity(), check, Toast.LENGTH_SHORT).show();
        // Only a failed list load past page one rolls index back; failed actions leave it alone.
        // Example: load-more to index 2 fails and index returns to 1.
        if ("1".equals(type) && index > 1) {
            index--;
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableRefresh(true);
        // The list is hidden and the no-data view shown even when rows were already loaded.
        viewLoading.setVisibility(View.GONE);
        viewNoData.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
    }

    /**
     * The credentials read in the 404 dialog are kept here so onSuccess can save them again.
     */
    LoginPresentImp loginPresent;
    String userCode;
    String pwd;
    String role;
    String saleCode;
    Intent intent;

    @Override
    public void onUserErr(String err) {
        // "404" offers re-login with the saved credentials, and cancelling it signs out; "405" is
        // a session timeout whose confirm signs out. Other codes are ignored.
        if ("404".equals(err)) {
            LoginDialog dialog = new LoginDialog(getActivity(), "");
            dialog.show();
            dialog.setClickListener(new LoginDialog.ClickListenerInterface() {
                @Override
                public void doConfirm() {
                    SharedPreferences sp = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE);
                    saleCode = sp.getString("salecode", "");
                    userCode = sp.getString("usercode", "");
                    pwd = sp.getString("pwd", "");
                    // Role "1" logs in as "1"; any other role logs in as "2".
                    if ("1".equals(role)) {
                        loginPresent.onLogin(saleCode, userCode, pwd, "1");
                    } else {
                        loginPresent.onLogin(saleCode, userCode, pwd, "2");
                    }
                    dialog.dismiss();
                }

                @Override
                public void doCancel() {
                    // Signing out clears all saved user data, removes the push tags for Config.ID,
                    // opens LoginActivity and finishes this activity.
                    SharedPreferences sp = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sp.edit();
                    editor.clear();
                    editor.commit();
                    JPushInterface.cleanTags(getActivity(), Integer.parseInt(Config.ID));
                    intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                    dialog.dismiss();
                    getActivity().finish();
                }
            });
        } else if ("405".equals(err)) {
            MyDialog dialog = new MyDialog(getActivity(), "登录超时，请重新登录", "", "", 0, "确定", "");
            dialog.show();
            dialog.setClicklistener(new MyDialog.ClickListenerInterface() {
                @Override
                public void doConfirm(String content) {
                    SharedPreferences sp = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sp.edit();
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
                    SharedPreferences sp = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sp.edit();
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
                    // Cancelling the timeout dialog only closes it and leaves the user signed in.
                    dialog.dismiss();
                }
            });
        }

    }

    @Override
    public void onSuccess(List<Login> login) {
        // Only the first Login is read.
        String id = login.get(0).getId();
        String token = login.get(0).getToken();
        String role = login.get(0).getRole();
        List<String> push_id = login.get(0).getPush_store_id();
        String lmpt = login.get(0).getLmpt_userid();
        String send = login.get(0).getStore_send();
        // The shared Config values used by later requests are updated before the same values are
        // saved to preferences.
        Config.SEND = send;
        Config.MODE = login.get(0).isServerStore;
        Config.ID = id;
        Config.TOKEN = token;
        Config.ROLE = role;
        String isyy = login.get(0).getIs_yy();
        Config.ISYY = isyy;
        // The push tags are the store ids plus the lmpt id; the set drops duplicates.
        Set<String> sets = new HashSet<>();
        if (push_id.size() > 0) {
            for (int i = 0; i < push_id.size(); i++) {
                sets.add(push_id.get(i));
            }
        }
        sets.add(lmpt);
        Log.d(sets.toString());
        JPushInterface.setTags(getActivity(), Integer.parseInt(id), sets);
        SharedPreferences sp = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("id", id);
        editor.putString("token", token);
        editor.putString("role", role);
        editor.putString("isyy", isyy);
        // These are the values the 404 dialog read from preferences before logging in.
        editor.putString("salecode", saleCode);
        editor.putString("usercode", userCode);
        editor.putString("pwd", pwd);
        editor.putString("send", send);
        editor.putString("mode", login.get(0).isServerStore + "");
        editor.commit();
        // The list is reloaded only if no row action was in flight.
        if ("1".equals(type)) {
            // Uses status "6" and the filter user, like the requests elsewhere.
            orderListPreImp.statusData("6", type, index, source, oid, sid, loc, time, user);
        }
    }

    @Override
    public void onErr(String err) {
        // A failed login shows the message and then signs out the same way as cancelling the 404
        // dialog.
        Toast.makeText(getActivity(), err, Toast.LENGTH_SHORT).show();
        SharedPreferences sp = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        editor.commit();
        JPushInterface.cleanTags(getActivity(), Integer.parseInt(Config.ID));
        intent = new Intent(getActivity(), LoginActivity.class);
        startActivity(intent);
        getActivity().finish();
    }

    @Override
    public void onToast(String msg) {
        // Same sign-out as onErr, after showing msg.
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
        SharedPreferences sp = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        editor.commit();
        JPushInterface.cleanTags(getActivity(), Integer.parseInt(Config.ID));
        intent = new Intent(getActivity(), LoginActivity.class);
        startActivity(intent);
        getActivity().finish();
    }

    /**
     * Receives the "myBroadcastReceiver" action registered in onCreateView and turns its extras
     * into the current filters.
     */
    public class MyBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d("receiver");
            source = intent.getStringExtra("source");
            oid = intent.getStringExtra("oid");
            sid = intent.getStringExtra("sid");
            loc = intent.getStringExtra("loc");
            time.clear();
            String start = intent.getStringExtra("start");
            String end = intent.getStringExtra("end");
            // A date range is used only when both start and end are non-empty.
            if (!"".equals(start) && !"".equals(end)) {
                time.add(start);
                time.add(end);
            }
            user = intent.getStringExtra("user");
            // Filters are always stored, but the list reloads only in list mode, so a pending
            // action is not overwritten.
            if ("1".equals(type)) {
                Log.d("type->1");
                // The list is cleared before the request returns, and the adapter is told so the
                // old rows leave the screen until the new data arrives.
                index = 1;
                data.clear();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                // The request uses page, while index was just reset to 1, so the next load-more
                // asks for page 2.
                orderListPreImp.statusData("6", type, page, source, oid, sid, loc, time, user);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreateView.
        getActivity().unregisterReceiver(mbcr);
    }
}
