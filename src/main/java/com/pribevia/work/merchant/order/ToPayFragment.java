/*
 * Shows the to-pay order list in a pull-to-refresh RecyclerView and loads it page by page through
 * OrderListPreImp. It lets a row be acted on, and recovers from session errors by logging in again
 * or by returning to the login screen. Each myBroadcastReceiver broadcast stores new filter values
 * and reloads page 1. Results arrive in showStatusData, which appends them to data and wires the
 * refresh, load-more and row listeners, and regNoPay removes the row that was acted on. The fields
 * type, index and pos are the state these callbacks share.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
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

public class ToPayFragment extends Fragment implements ViewOrderType, ViewLogin {
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @Bind(R.id.fragment_topay_recycle)
    RecyclerView recyclerView;
    /**
     * Created on the first non-empty result and reused after that; it shows data directly, so data
     * must be changed in place and then notified.
     */
    RefundAdapter adapter;
    MyBroadcastReceiver mbcr;
    LoginPresentImp loginPresent;
    OrderListPreImp orderListPreImp;
    /**
     * data holds the rows shown so far across all loaded pages; scan holds only the last page
     * returned.
     */
    List<Scan> data = new ArrayList<>();
    List<Scan> scan = new ArrayList<>();
    private OrderInterface orderInterface;
    /**
     * pos is the row of the pending action, and index is the page last requested, which load-more,
     * empty results and errors move. page stays 1 and is used only for filter reloads.
     */
    int pos, page = 1, index = 1;
    /**
     * These filter values go with every list request; MyBroadcastReceiver overwrites them from
     * each broadcast's extras.
     */
    String saleCode, userCode, pwd, role,
            source = "", oid = "", sid = "", loc = "";
    List<String> time = new ArrayList<>();
    /**
     * type is "1" while the list is being loaded and "2" after a row action is requested; it
     * decides whether broadcasts and re-login reload the list.
     */
    String user = "", type = "1";
    Intent intent;
    @Bind(R.id.order_loading)
    View viewLoading;
    @Bind(R.id.order_nodata)
    View viewNoData;

    /**
     * Must be called before the view is created, because onCreateView calls getStatus on it
     * straight away.
     */
    public void setOrderInterface(OrderInterface orderInterface) {
        this.orderInterface = orderInterface;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_to_pay, container, false);
        ButterKnife.bind(this, view);
        orderListPreImp = new OrderListPreImp(this);
        orderInterface.getStatus("1");
        loginPresent = new LoginPresentImp(this);
        role = Config.ROLE;

        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new MyItemDecoration(0, 0, 0, 20));

        // Announces status "1" to receivers of myRegBroadcastReceiver in this app's package;
        // nothing here requests the list, and the first request is made by MyBroadcastReceiver or
        // onSuccess.
        Intent intent = new Intent();
        intent.setAction("myRegBroadcastReceiver");
        intent.setPackage(getActivity().getPackageName());
        intent.putExtra("status", "1");
        getActivity().sendBroadcast(intent);

        // When the view is recreated, the old receiver is unregistered first, so only one stays
        // registered until onDestroy.
        if (mbcr != null) {
            getActivity().unregisterReceiver(mbcr);
        }
        mbcr = new MyBroadcastReceiver();
        IntentFilter iFilter = new IntentFilter();
        iFilter.addAction("myBroadcastReceiver");
        getActivity().registerReceiver(mbcr, iFilter);
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Resetting type here means a row action still pending when the fragment pauses will not
        // stop the next filter broadcast from reloading the list.
        type = "1";
    }

    @Override
    public void showRefundData(List<OrderRe> o) {

    }

    @Override
    public void showStatusData(List<Order> object) {
        // Expects at least one Order in the list; only the info rows of the first one are used.
        scan = object.get(0).getInfo();
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableRefresh(true);
        if (scan.size() > 0) {
            viewLoading.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            viewNoData.setVisibility(View.GONE);
            // data is cleared here only when index is 0; a normal reload leaves clearing to the
            // receiver, which empties data before it requests page 1.
            if (index == 0) {
                data.clear();
            }
            data.addAll(scan);
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            } else {
                adapter = new RefundAdapter(getActivity(), data, "topay");
                recyclerView.setAdapter(adapter);
            }
            // The listener is set again on every result; doReg saves the row in pos so that
            // regNoPay can remove it later.
            adapter.setClicklistener(new RefundAdapter.ClickListenerInterface() {
                @Override
                public void doReg(int position, String oid) {
                    pos = position;
                    type = "2";
                    // The row's oid parameter shadows the filter field, so this type "2" request
                    // targets the tapped order.
                    orderListPreImp.statusData("1", type, index, source, oid, sid, loc, time, user);
                }
            });
        } else {
            Log.d("sss");
            // An empty page undoes the load-more step: if index 3 returns nothing, index goes back
            // to 2, so the next load-more asks for page 3 again.
            if (data.size() > 0) {
                index--;
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                refreshLayout.setEnableLoadMore(true);
                refreshLayout.setEnableRefresh(true);
            } else {
                Log.d("ssss");
                // Nothing has been loaded, so an empty first page drops index from 1 to 0 and the
                // no-data view is shown.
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

        // Both listeners are replaced on every result and read the shared fields at the moment
        // they fire.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh does not request data itself; it resets paging and resends the status
                // broadcast, and refresh stays off until a result or an error turns it back on.
                type = "1";
                index = 1;
                Intent intent = new Intent();
                intent.setAction("myRegBroadcastReceiver");
                intent.setPackage(getActivity().getPackageName());
                intent.putExtra("status", "1");
                getActivity().sendBroadcast(intent);
                refreshLayout.setEnableRefresh(false);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more is turned off until showStatusData or onError turns it back on, so a
                // second load-more cannot start while a page is still loading.
                refreshLayout.setEnableLoadMore(false);
                type = "1";
                index++;
                Log.d("" + index);
                orderListPreImp.statusData("1", type, index, source, oid, sid, loc, time, user);
            }
        });
    }

    @Override
    public void regNoPay() {
        // Removes the row saved by doReg; pos must still be a valid index into data at this point.
        data.remove(pos);
        adapter.notifyDataSetChanged();
        Intent intent = new Intent();
        intent.setAction("myRegBroadcastReceiver");
        intent.setPackage(getActivity().getPackageName());
        intent.putExtra("status", "1");
        getActivity().sendBroadcast(intent);
        Log.d("receiver");
    }

    @Override
    public void onError(String e) {
        Toast.makeText(getActivity(), e, Toast.LENGTH_SHORT).show();
        // Only list loads past page 1 step back: a failed request for page 3 leaves index at 2,
        // while a failed row action keeps index as it is.
        if ("1".equals(type) && index > 1) {
            index--;
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableRefresh(true);
        // The list is hidden and the no-data view is shown whether or not rows were already
        // loaded.
        viewLoading.setVisibility(View.GONE);
        viewNoData.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
    }

    @Override
    public void onUserErr(String code) {
        // Code "404" offers a choice between re-login with the stored credentials and logout, code
        // "405" offers only logout, and any other code does nothing.
        if ("404".equals(code)) {
            LoginDialog loginDialog = new LoginDialog(getActivity(), "");
            loginDialog.show();
            loginDialog.setClickListener(new LoginDialog.ClickListenerInterface() {
                @Override
                public void doConfirm() {
                    // The credentials are kept in fields so that onSuccess can write them back
                    // after the new login; any role other than "1" logs in as "2".
                    SharedPreferences sp = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE);
                    saleCode = sp.getString("salecode", "");
                    userCode = sp.getString("usercode", "");
                    pwd = sp.getString("pwd", "");
                    if ("1".equals(role)) {
                        loginPresent.onLogin(saleCode, userCode, pwd, "1");
                    } else {
                        loginPresent.onLogin(saleCode, userCode, pwd, "2");
                    }
                    loginDialog.dismiss();
                }

                @Override
                public void doCancel() {
                    SharedPreferences.Editor edit = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE).edit();
                    edit.clear();
                    edit.commit();
                    // Config.ID must parse as an int, because it is passed as the JPush sequence
                    // number for removing the tags.
                    JPushInterface.cleanTags(getActivity(), Integer.parseInt(Config.ID));
                    intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                    loginDialog.dismiss();
                    getActivity().finish();
                }
            });
        } else if ("405".equals(code)) {
            MyDialog dialog = new MyDialog(getActivity(), "登录超时，请重新登录", "", "", 0, "确定", "");
            dialog.show();
            dialog.setClicklistener(new MyDialog.ClickListenerInterface() {
                @Override
                public void doConfirm(String e) {
                    // Both confirm overloads log out the same way: they clear the saved user data,
                    // remove the push tags, open LoginActivity and finish the host activity.
                    SharedPreferences.Editor edit = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE).edit();
                    edit.clear();
                    edit.commit();
                    JPushInterface.cleanTags(getActivity(), Integer.parseInt(Config.ID));
                    intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                    dialog.dismiss();
                    getActivity().finish();
                }

                @Override
                public void doConfirm() {
                    SharedPreferences.Editor edit = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE).edit();
                    edit.clear();
                    edit.commit();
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
        // Expects at least one Login; its values update the static Config before the same values
        // are saved under "user".
        String ides = data.get(0).getId();
        String token = data.get(0).getToken();
        // This local role shadows the field, so the field keeps the value read in onCreateView
        // while Config.ROLE takes the new one.
        String role = data.get(0).getRole();
        List<String> pushId = data.get(0).getPush_store_id();
        String storePLMUserID = data.get(0).getLmpt_userid();
        String send = Config.SEND = data.get(0).getStore_send();
        Config.MODE = data.get(0).isServerStore;
        Config.ID = ides;
        Config.TOKEN = token;
        Config.ROLE = role;
        String isyy = Config.ISYY = data.get(0).getIs_yy();
        // The HashSet drops duplicate push store ids, and the user id is added as a tag in every
        // case.
        Set<String> set = new HashSet<>();
        if (pushId.size() > 0) {
            for (int i = 0; i < pushId.size(); i++) {
                set.add(pushId.get(i));
            }
        }
        set.add(storePLMUserID);
        Log.d(set.toString());
        // ides must parse as an int, because it is the JPush sequence number for this tag request.
        JPushInterface.setTags(getActivity(), Integer.parseInt(ides), set);
        SharedPreferences.Editor edit = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE).edit();
        edit.putString("id", ides);
        edit.putString("token", token);
        edit.putString("role", role);
        edit.putString("isyy", isyy);
        // saleCode, userCode and pwd come from the fields that the 404 dialog's confirm filled in
        // before loginPresent.onLogin ran.
        edit.putString("salecode", saleCode);
        edit.putString("usercode", userCode);
        edit.putString("pwd", pwd);
        edit.putString("send", send);
        edit.putString("mode", data.get(0).isServerStore + "");
        edit.commit();
        // After re-login, the list is reloaded only when no row action is pending, with the
        // broadcast's user filter.
        if ("1".equals(type)) {
            orderListPreImp.statusData("1", type, index, source, oid, sid, loc, time, user);
        }
    }

    @Override
    public void onErr(String code) {
        // Any login failure logs out: saved user data and push tags are cleared and the login
        // screen replaces this activity; onToast does the same.
        Toast.makeText(getActivity(), code, Toast.LENGTH_SHORT).show();
        SharedPreferences.Editor edit = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE).edit();
        edit.clear();
        edit.commit();
        JPushInterface.cleanTags(getActivity(), Integer.parseInt(Config.ID));
        intent = new Intent(getActivity(), LoginActivity.class);
        startActivity(intent);
        getActivity().finish();
    }

    @Override
    public void onToast(String code) {
        Toast.makeText(getActivity(), code, Toast.LENGTH_SHORT).show();
        SharedPreferences.Editor edit = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE).edit();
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

    public class MyBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d("receiver");
            // Every broadcast replaces all filter values, so an extra left out of the intent
            // becomes null, because getStringExtra returns null for a missing key.
            source = intent.getStringExtra("source");
            oid = intent.getStringExtra("oid");
            sid = intent.getStringExtra("sid");
            loc = intent.getStringExtra("loc");
            time.clear();
            String start = intent.getStringExtra("start");
            String end = intent.getStringExtra("end");
            // The date range is used only when both ends are non-empty; otherwise time stays empty
            // after the clear above.
            if (!"".equals(start) && !"".equals(end)) {
                time.add(start);
                time.add(end);
            }
            user = intent.getStringExtra("user");
            // While a row action is pending, the broadcast only resets type, so the list that
            // regNoPay already trimmed is not reloaded.
            if ("1".equals(type)) {
                Log.d("type->1");
                data.clear();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                index = 1;
                // page is always 1, so a filter change restarts from the first page, which matches
                // index = 1.
                orderListPreImp.statusData("1", type, page, source, oid, sid, loc, time, user);
            } else {
                type = "1";
            }
        }
    }
}
