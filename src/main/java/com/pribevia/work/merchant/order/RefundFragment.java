/*
 * Lists refund orders with status "5" in a pull-to-refresh list, lets the user agree to or refuse
 * each refund, and recovers from session errors by logging in again or returning to the login
 * screen. Requests go through OrderListPreImp and LoginPresentImp, and results come back through
 * the overridden callbacks. Filter broadcasts received by MyBroadcastReceiver reset the list to
 * page 1 and reload it. The type field records the pending operation, so regNoPay and the receiver
 * can tell a list load from an agree ("3"), a refuse ("4") or an opened detail ("5"). The index
 * field is the page number: load-more raises it, and empty or failed pages lower it again.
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
import com.pribevia.work.merchant.bean.Refund;
import com.pribevia.work.merchant.login.LoginActivity;
import com.pribevia.work.merchant.login.present.LoginPresentImp;
import com.pribevia.work.merchant.login.present.ViewLogin;
import com.pribevia.work.merchant.order.present.OrderListPreImp;
import com.pribevia.work.merchant.order.present.ViewOrderType;
import com.pribevia.work.merchant.override.helper.Log;
import com.pribevia.work.merchant.refund.RefundOrderActivity;
import com.pribevia.work.merchant.storeMananger.ServerNoteActivity;
import com.pribevia.work.merchant.utils.Config;
import com.pribevia.work.merchant.utils.DialogUtil.LoginDialog;
import com.pribevia.work.merchant.utils.DialogUtil.MyDialog;
import com.pribevia.work.merchant.utils.MyItemDecoration;
import com.pribevia.work.merchant.utils.OrderInterface;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class RefundFragment extends Fragment implements ViewOrderType, ViewLogin {
    SmartRefreshLayout refreshLayout;
    RecyclerView recyclerView;
    View viewLoading;
    View viewNoData;
    /**
     * These rows back the adapter. Pages are appended here and rows are removed after an agree or
     * refuse, so adapter positions index into this list.
     */
    List<Refund> data = new ArrayList<>();
    /**
     * Holds the rows of the latest page only, taken from the first OrderRe in the response.
     */
    List<Refund> refunds = new ArrayList<>();
    FgRefundAdapter adapter;
    /**
     * The page number passed to refundData, starting at 1. Load-more increments it before sending
     * the request.
     */
    int index = 1;
    OrderListPreImp orderListPreImp;
    /**
     * "1" means a plain list load. "3", "4" and "5" are set when an agree, refuse or detail
     * starts, and they steer regNoPay and the receiver.
     */
    String type = "1";
    /**
     * These are the filters from the last myBroadcastReceiver broadcast. They are sent with every
     * refundData request, including load-more.
     */
    String source = "";
    String oid = "";
    String sid = "";
    String loc = "";
    /**
     * Holds either nothing or a start and end pair, filled by the receiver.
     */
    List<String> time = new ArrayList<>();
    String user = "";
    /**
     * This is the adapter position saved by doAgree or doRefuse. regNoPay removes the row at this
     * position once the agree or refuse call succeeds.
     */
    int pos;
    private OrderInterface orderInterface;

    public void setOrderInterface(OrderInterface orderInterface) {
        this.orderInterface = orderInterface;
    }


    /**
     * Login values read in the 404 dialog and written back to preferences in onSuccess.
     */
    String saleCode;
    String userCode;
    String pwd;
    String role;
    LoginPresentImp loginPresent;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_to_pay, container, false);
        ButterKnife.bind(this, view);
        orderListPreImp = new OrderListPreImp(this);
        // This call uses orderInterface, so setOrderInterface must run before the view is created.
        orderInterface.getStatus("5");
        loginPresent = new LoginPresentImp(this);
        // Role is captured once, at view creation; the 404 re-login uses it to pick login mode "1"
        // or "2".
        role = Config.ROLE;
        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new MyItemDecoration(0, 0, 0, 20));
        // Announces status "5" on the myRegBroadcastReceiver action. No data is requested here;
        // the list loads when MyBroadcastReceiver receives a filter broadcast.
        Intent intent1=new Intent();
        intent1.setAction("myRegBroadcastReceiver");
        intent1.putExtra("status","5");
        getActivity().sendBroadcast(intent1);
        if (mbcr != null) {
            getActivity().unregisterReceiver(mbcr);
        }
        mbcr = new MyBroadcastReceiver();//创建BroadcastReceiver
        IntentFilter intentFilter = new IntentFilter();//创建IntentFilter对象
        intentFilter.addAction("myBroadcastReceiver");//添加action
        // This receiver is registered per view. A receiver from an earlier view is unregistered
        // above, so only one stays registered until onDestroy.
        getActivity().registerReceiver(mbcr, intentFilter);
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Resetting type to "1" keeps a leftover agree, refuse or detail state from causing the
        // next filter broadcast to be skipped.
        type = "1";
    }


    @Override
    public void showStatusData(List<Order> data) {

    }

    Intent intent;

    @Override
    public void showRefundData(List<OrderRe> data) {
        // The response list must hold at least one OrderRe, since only the first element's info is
        // read.
        refunds = data.get(0).getInfo();
        refreshLayout.setVisibility(View.VISIBLE);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableRefresh(true);
        Log.d(refunds.toString());
        if (refunds.size() > 0) {
            viewLoading.setVisibility(View.GONE);
            viewNoData.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            if (index == 0) {
                this.data.clear();
            }
            // Rows are appended, so a load-more page adds to the rows already shown.
            this.data.addAll(refunds);
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            if (null != adapter) {
                adapter.notifyDataSetChanged();
            } else {
                // The adapter is created on the first non-empty page and keeps this same list, so
                // later changes only need a notify.
                adapter = new FgRefundAdapter(getActivity(), this.data, "refund");
                recyclerView.setAdapter(adapter);
            }
            setRecycle();
        } else if (this.data.size() > 0) {
            // An empty page after earlier rows lowers the page number again. For example, if page
            // 3 comes back empty, index drops to 2, so the next load-more asks for page 3 again.
            index--;
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            refreshLayout.setEnableLoadMore(true);
            refreshLayout.setEnableRefresh(true);
        } else {
            index--;
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            viewLoading.setVisibility(View.GONE);
            viewNoData.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            refreshLayout.setEnableLoadMore(true);
            refreshLayout.setEnableRefresh(true);
        }
        // Both listeners are set again on every response, and each new one replaces the old.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                type="1";
                index = 1;
                // Refresh does not call the presenter itself; it sends the status broadcast.
                // Refresh stays disabled until a response or an error turns it back on.
                Intent intent1=new Intent();
                intent1.setAction("myRegBroadcastReceiver");
                intent1.putExtra("status","5");
                getActivity().sendBroadcast(intent1);
                refreshLayout.setEnableRefresh(false);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more stays disabled until showRefundData or onError enables it again, so a
                // second load-more cannot start before the current one ends.
                refreshLayout.setEnableLoadMore(false);
                type = "1";
                index++;
                Log.d(index + "");
                orderListPreImp.refundData("5", index, source, oid,sid,loc,time,user);
            }
        });
    }

    @Override
    public void regNoPay() {
        // Only an agree ("3") or refuse ("4") removes the row at pos; any other type does nothing
        // here. After a refuse, type returns to "1"; after an agree it stays "3" until onPause or
        // the receiver resets it.
        if ("3".equals(type)) {
            data.remove(pos);
            adapter.notifyDataSetChanged();
            Intent intent1=new Intent();
            intent1.setAction("myRegBroadcastReceiver");
            intent1.putExtra("status","5");
            getActivity().sendBroadcast(intent1);
        } else if ("4".equals(type)) {
            type="1";
            data.remove(pos);
            adapter.notifyDataSetChanged();
            Intent intent1=new Intent();
            intent1.setAction("myRegBroadcastReceiver");
            intent1.putExtra("status","5");
            getActivity().sendBroadcast(intent1);
        }
    }

    @Override
    public void onError(String v) {
        Toast.makeText(getActivity(), v, Toast.LENGTH_SHORT).show();
        viewLoading.setVisibility(View.GONE);
        viewNoData.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        refreshLayout.setVisibility(View.GONE);
        // Only a failed page load lowers the page number, and never below 1. A failed agree or
        // refuse leaves index unchanged.
        if ("1".equals(type) && index > 1) {
            index--;
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableRefresh(true);
    }

    /**
     * "404" offers to log in again with the saved credentials. "405" clears the saved user and
     * opens the login screen. Any other code only shows a toast.
     */
    @Override
    public void onUserErr(String s) {

        if ("404".equals(s)) {
            LoginDialog dialog = new LoginDialog(getActivity(), "");
            dialog.show();
            dialog.setClickListener(new LoginDialog.ClickListenerInterface() {
                @Override
                public void doConfirm() {
                    SharedPreferences preferences = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE);
                    saleCode = preferences.getString("salecode", "");
                    userCode = preferences.getString("usercode", "");
                    pwd = preferences.getString("pwd", "");
                    // Role "1" logs in with mode "1"; any other role, including null, uses "2".
                    if ("1".equals(role)) {
                        loginPresent.onLogin(saleCode, userCode, pwd, "1");
                    } else {
                        loginPresent.onLogin(saleCode, userCode, pwd, "2");
                    }

                    dialog.dismiss();
                }

                @Override
                public void doCancel() {
                    SharedPreferences sp = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sp.edit();
                    // The preferences and push tags are cleared before LoginActivity starts, so no
                    // saved session is left behind; the host activity then finishes.
                    editor.clear();
                    editor.commit();
                    JPushInterface.cleanTags(getActivity(), Integer.parseInt(Config.ID));
                    intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                    dialog.dismiss();
                    getActivity().finish();
                }
            });
        } else if ("405".equals(s)) {
            MyDialog dialog = new MyDialog(getActivity(),"登录超时，请重新登录","","",0,"确定","");
            dialog.show();
            dialog.setClicklistener(new MyDialog.ClickListenerInterface() {
                @Override
                public void doConfirm(String s) {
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
                    dialog.dismiss();
                }
            });
        } else {
            Toast.makeText(getActivity(), "删除失败", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onSuccess(List<Login> data) {
        // Only the first Login entry is used. Its values update the global Config and the "user"
        // preferences, so later requests carry the new token.
        String id = data.get(0).getId();
        String token = data.get(0).getToken();
        String role = data.get(0).getRole();
        List<String> pushStoreId = data.get(0).getPush_store_id();
        String userId = data.get(0).getLmpt_userid();
        String store_send = data.get(0).getStore_send();
        Config.SEND = store_send;
        Config.MODE = data.get(0).isServerStore;
        Config.ID = id;
        Config.TOKEN = token;
        Config.ROLE = role;
        String yy = data.get(0).getIs_yy();
        Config.ISYY = yy;
        // The set drops duplicates. For example, store ids "7" and "7" with user id "9" give the
        // tags {"7", "9"}.
        Set<String> set = new HashSet<>();
        if (pushStoreId.size() > 0) {
            for (int i = 0; i < pushStoreId.size(); i++) {
                set.add(pushStoreId.get(i));
            }
        }
        set.add(userId);
        Log.d(set.toString());
        // Integer.parseInt needs id to be a decimal integer string; otherwise it throws before the
        // preferences below are saved.
        JPushInterface.setTags(getActivity(), Integer.parseInt(id), set);
        SharedPreferences sp = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("id", id);
        editor.putString("token", token);
        editor.putString("role", role);
        editor.putString("isyy", yy);
        editor.putString("salecode", saleCode);
        editor.putString("usercode", userCode);
        editor.putString("pwd", pwd);
        editor.putString("send", store_send);
        editor.putString("mode", data.get(0).isServerStore + "");
        editor.commit();
        // The retry reloads from page 1 with the current user filter.
        index = 1;
        this.data.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        orderListPreImp.refundData("5", index,source, oid,sid,loc,time,user);
    }

    @Override
    public void onErr(String v) {
        Toast.makeText(getActivity(), v, Toast.LENGTH_SHORT).show();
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
    public void onToast(String v) {
        Toast.makeText(getActivity(), v, Toast.LENGTH_SHORT).show();
        SharedPreferences sp = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        editor.commit();
        JPushInterface.cleanTags(getActivity(), Integer.parseInt(Config.ID));
        intent = new Intent(getActivity(), LoginActivity.class);
        startActivity(intent);
        getActivity().finish();
    }


    public void setRecycle() {
        // One listener serves every row, and pos is shared, so only the position of the latest
        // agree or refuse is kept.
        adapter.setClicklistener(new FgRefundAdapter.ClickListenerInterface() {
            @Override
            public void doAgree(int position, String oid) {
                pos = position;
                // An agree needs a note first. The request is sent from onActivityResult once the
                // note screen returns RESULT_OK.
                Intent intent = new Intent(getActivity(), ServerNoteActivity.class);
                intent.putExtra("flag", "order");
                intent.putExtra("oid", oid);
                startActivityForResult(intent, Config.SERVERNOTE);
            }

            @Override
            public void doRefuse(int position, String oid) {
                pos = position;
                // A refuse is sent at once with an empty note; on success, regNoPay removes the
                // row at pos.
                type = "4";
                orderListPreImp.refundOpe(oid, "4","");
            }

            @Override
            public void doDetail(String oid) {
                // Setting "5" makes the next filter broadcast reset type to "1" instead of
                // reloading.
                type = "5";
                Intent intent = new Intent(getActivity(), RefundOrderActivity.class);
                intent.putExtra("flag", "order");
                intent.putExtra("oid", oid);
                getActivity().startActivity(intent);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled note screen sends nothing and leaves type unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == Config.SERVERNOTE) {
            type="3";
            String note = data.getStringExtra("note");
            String oid = data.getStringExtra("oid");
            orderListPreImp.refundOpe(oid, "3",note);
        }
    }

    MyBroadcastReceiver mbcr;//类变量

    @Override
    public void onDestroy() {
        super.onDestroy();
        getActivity().unregisterReceiver(mbcr);
    }

    public class MyBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context arg0, Intent arg1) {
            Log.d("receiver");
            source = arg1.getStringExtra("source");
            oid = arg1.getStringExtra("oid");
            sid = arg1.getStringExtra("sid");
            loc = arg1.getStringExtra("loc");
            String start = arg1.getStringExtra("start");
            String end = arg1.getStringExtra("end");
            time.clear();
            // start and end are added as a pair, so time holds either zero or two entries.
            if(!"".equals(start)&&!"".equals(end)){
                time.add(start);
                time.add(end);
            }
            user = arg1.getStringExtra("user");
            // While type is "1", a broadcast clears the list and reloads page 1. In any other
            // state it only resets type, so the first broadcast after an agree, refuse or detail
            // does not reload.
            if ("1".equals(type)){
                data.clear();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                index = 1;
                orderListPreImp.refundData("5", 1, source, oid,sid,loc,time,user);
            }else {
                type="1";
            }
        }

    }
}
