/*
 * Shows one status tab of the merchant order list as a paged, pull-to-refresh RecyclerView. The
 * status from the newInstance arguments goes into every page request through NewOrderPre.
 * getOrderList replaces or appends orderData depending on index, switches between the loading,
 * empty and list views, copies tab counts into Config and broadcasts. Adapter button codes start
 * status updates through OrderListPreImp, and regNoPay reloads page 1 when one succeeds; other
 * codes open the refund screen. Codes "404" and "405" lead to a re-login dialog or a logout that
 * clears saved credentials and push tags.
 */
package com.pribevia.work.merchant.index.fragment;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.othershe.calendarview.utils.CalendarUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.bean.ButtonInfo;
import com.pribevia.work.merchant.bean.Login;
import com.pribevia.work.merchant.bean.NewOrder;
import com.pribevia.work.merchant.bean.Order;
import com.pribevia.work.merchant.bean.OrderRe;
import com.pribevia.work.merchant.bean.ParamsList;
import com.pribevia.work.merchant.crash.adapter.RefundNewAdapter;
import com.pribevia.work.merchant.index.present.NewOrderPre;
import com.pribevia.work.merchant.index.present.NewOrderView;
import com.pribevia.work.merchant.login.LoginActivity;
import com.pribevia.work.merchant.login.present.LoginPresentImp;
import com.pribevia.work.merchant.login.present.ViewLogin;
import com.pribevia.work.merchant.order.present.OrderListPreImp;
import com.pribevia.work.merchant.order.present.ViewOrderType;
import com.pribevia.work.merchant.override.helper.Log;
import com.pribevia.work.merchant.refund.RefundNewActivity2;
import com.pribevia.work.merchant.utils.Config;
import com.pribevia.work.merchant.utils.DialogUtil.MyDialog;
import com.pribevia.work.merchant.utils.MyItemDecoration;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class OrderSonFragment extends Fragment implements NewOrderView, ViewOrderType, ViewLogin {

    /**
     * Root view inflated in onCreateView, which ButterKnife binds the four annotated fields into.
     */
    View mFragmentView;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.fragment_topay_recycle)
    RecyclerView recyclerView;

    @BindView(R.id.order_loading)
    View viewLoading;

    @BindView(R.id.order_nodata)
    View viewNoData;


    /**
     * Each presenter is created in onCreateView with this fragment as its callback, so results
     * come back through the interface methods below.
     */
    LoginPresentImp loginPresent;

    Intent intent;

    OrderListPreImp orderListPreImp;

    RefundNewAdapter adapter;

    /**
     * Status read from the "status" argument. It is sent with every page request, given to the
     * adapter and attached to outgoing broadcasts, and it stays null if the fragment has no
     * arguments.
     */
    String type;
    /**
     * Orders shown in the list. It is passed to the adapter when the adapter is created, and each
     * change to it is followed by notifyDataSetChanged.
     */
    List<NewOrder.InfoBeanX> orderData = new ArrayList<NewOrder.InfoBeanX>();

    /**
     * Current page, starting at 1. Load-more increments it before requesting. It is reset to 1 by
     * refresh, search and a successful status update, and stepped back when a later page comes
     * back empty or fails.
     */
    int index = 1;
    /**
     * Filter values sent unchanged: oid goes with the getOrderData calls, and the rest go only
     * with statusData.
     */
    String source = "";
    String oid = "";
    /**
     * Starts empty and is filled with today's date in onCreateView; a search broadcast replaces
     * it.
     */
    String time = "";
    String sid = "";
    String loc = "";
    List<String> times = new ArrayList<String>();
    String user = "";

    /**
     * Set to "5" or "6" by an adapter click just before statusData; regNoPay reads it to choose
     * its toast and reload.
     */
    String orderType;

    /**
     * Credentials read from the "user" preferences before a re-login, then written back in
     * onSuccess.
     */
    String saleCode;
    String userCode;
    String pwd;
    String role;

    /**
     * Read by getData as year, month and day at indexes 0, 1 and 2.
     */
    private int[] cDate = CalendarUtil.getCurrentDate();

    NewOrderPre newOrderPre;

    /**
     * Stores the title under "status", which onCreateView reads back into type. A fragment built
     * without this factory has a null type.
     */
    public static OrderSonFragment newInstance(String title) {
        Bundle args = new Bundle();
        args.putString("status", title);
        OrderSonFragment fragment = new OrderSonFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mFragmentView = inflater.inflate(R.layout.fragment_to_pay, container, false);
        ButterKnife.bind(this, mFragmentView);
        Bundle arguments = getArguments();
        if (arguments != null) {
            type = arguments.getString("status");
        }
        // Only fills time when it is still empty. The fragment outlives its view, so a time set
        // earlier by a search survives the view being recreated.
        if ("".equals(time)) {
            time = getData(cDate);
        }
        Log.d("type" + type);
        ButterKnife.bind(this, mFragmentView);
        newOrderPre = new NewOrderPre(this);
        orderListPreImp = new OrderListPreImp(this);

        loginPresent = new LoginPresentImp(this);
        // Starts from the global role; onLoginErr may overwrite it from preferences.
        role = Config.ROLE;
        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        recyclerView.addItemDecoration(new MyItemDecoration(0, 0, 0, 20));

        // First load of page 1; index is already 1 at this point.
        lazyLoad();

        // The null check keeps registration to once per fragment instance even when the view is
        // recreated; onDestroy unregisters it.
        if (mbcr == null) {
            mbcr = new MyBroadcastReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("mySearchBroadcastReceiver");
            getActivity().registerReceiver(mbcr, intentFilter);
        }

        return mFragmentView;
    }


    //设置返回的日期格式
    public String getData(int[] date) {
        // Zero-pads month and day to two digits. For example, month 4 and day 7 give "04" and
        // "07", while 11 stays "11"; the parts are joined year-month-day with hyphens.
        String month, day;
        if (date[1] < 10) {
            month = "0" + date[1];
        } else {
            month = "" + date[1];
        }
        if (date[2] < 10) {
            day = "0" + date[2];
        } else {
            day = "" + date[2];
        }
        // Also assigns the field, so every call overwrites time as a side effect.
        time = date[0] + "-" + month + "-" + day;
        return time;
    }


    protected void lazyLoad() {
        // Always asks for page 1 with empty trailing filters, whatever index currently holds.
        newOrderPre.getOrderData(type, oid, 1, "", "", "");
    }

    @Override
    public void onResume() {
        super.onResume();
        // The listeners are set again on each resume and replace the earlier ones. Refresh resets
        // to page 1 and disables further refreshes until getOrderList or onNewToast enables them
        // again.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                index = 1;
                newOrderPre.getOrderData(type, oid, index, "", "", "");
                refreshLayout.setEnableRefresh(false);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Disabling load-more until the reply arrives stops a second swipe from skipping a
                // page. For example, index 2 becomes 3, and page 3 is requested once.
                refreshLayout.setEnableLoadMore(false);
                index++;
                Log.d("" + index);
                newOrderPre.getOrderData(type, oid, index, "", "", "");
            }
        });

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reacts only to an OK result from the refund screen that doOrderReg opens with
        // Config.REFUND. It redraws the list and sends the same broadcast that getOrderList sends,
        // tagged with this tab's type.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == Config.REFUND) {
                adapter.notifyDataSetChanged();
                //发送广播
                Intent intent = new Intent();
                intent.setAction("myRegBroadcastReceiver");
                intent.putExtra("status", type);
                if (getActivity() != null) {
                    getActivity().sendBroadcast(intent);
                }
                Log.d("receiver");
            }
        }
    }


    @Override
    public void getOrderList(List<NewOrder> newOrderList) {
        Log.d("sss" + newOrderList.toString());
        // Only the first element is read; its info list is this page and its title counts are the
        // tab totals.
        List<NewOrder.InfoBeanX> dataList = newOrderList.get(0).getInfo();
        // Both gestures are enabled again here, whatever the page holds, undoing what the
        // listeners disabled.
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableRefresh(true);
        if (dataList.size() > 0) {
            viewLoading.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            viewNoData.setVisibility(View.GONE);
            // Page 1 replaces the list and later pages append. After a refresh the old orders are
            // cleared; a load-more on page 3 adds to pages 1 and 2.
            if (index == 1) {
                orderData.clear();
            }
            orderData.addAll(dataList);
            Log.d("List" + orderData.toString());
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            // The adapter survives view recreation, but the new RecyclerView from onCreateView
            // starts without one, so it is attached again when needed.
            if (adapter != null) {
                adapter.notifyDataSetChanged();
                if (recyclerView.getAdapter() != adapter) {
                    recyclerView.setAdapter(adapter);
                }
            } else {
                adapter = new RefundNewAdapter(getActivity(), orderData, type);
                recyclerView.setAdapter(adapter);
            }
            // The click listener is set again on every non-empty page.
            adapter.setClickListener(new RefundNewAdapter.ClickListenerInterface() {
                @Override
                public void doReg(int position, String code, String orderNo) {

                    // Code "-1" maps to orderType "5" and "-2" to "6". Both call statusData with
                    // "6" and the clicked order number, and the result comes back in regNoPay. Any
                    // other code opens the refund screen for that order.
                    if ("-1".equals(code)) {
                        orderType = "5";
                        orderListPreImp.statusData("6", orderType, index, source, orderNo, sid, loc, times, user);
                    } else if ("-2".equals(code)) {
                        orderType = "6";
                        orderListPreImp.statusData("6", orderType, index, source, orderNo, sid, loc, times, user);
                    } else {
                        RefundNewActivity2.start(OrderSonFragment.this,orderNo,Config.REFUND);
                    }
                }

                @Override
                public void doRegAlert(List<ParamsList> paramsListList, String noticeMsg) {

                }

                @Override
                public void doRegNew(int position, ButtonInfo clickButton) {
                }

            });
        } else {
            // An empty later page means there is nothing more. The increment is undone so the next
            // load-more asks for the same page again, and the shown orders stay; for example, an
            // empty page 3 sets index back to 2.
            if (orderData.size() > 0 && index > 1) {
                index--;
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                refreshLayout.setEnableLoadMore(true);
                refreshLayout.setEnableRefresh(true);
            } else {
                // An empty first page, or no orders at all, clears the list and shows the no-data
                // view.
                orderData.clear();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                viewLoading.setVisibility(View.GONE);
                viewNoData.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                refreshLayout.setEnableLoadMore(true);
                refreshLayout.setEnableRefresh(true);
            }
        }
        // Tab totals are copied into the global Config fields on every reply, empty or not, before
        // the broadcast goes out.
        NewOrder.TitleNumBean titleNumBean = newOrderList.get(0).getTitleNum();
        Config.ALL = titleNumBean.getAllNum();         //全部
        Config.PROGRESS = titleNumBean.getIngNum();    //进行中
        Config.NOUSE = titleNumBean.getUsedNum();    //待使用
        Config.FINISH = titleNumBean.getOkNum();     //订完成
        Config.REFUNDNO= titleNumBean.getReturnNum();    //已退款
        //发送广播
        Intent intent = new Intent();
        intent.setAction("myRegBroadcastReceiver");
        intent.putExtra("status", type);
        // As in onActivityResult, a reply that comes after the fragment is detached sends nothing.
        if (getActivity() != null) {
            getActivity().sendBroadcast(intent);
        }
    }


    @Override
    public void onNewToast(String code, String msg) {
        // A failed request rolls back the page step the same way an empty later page does, and it
        // enables both gestures again.
        if (index > 1) {
            index--;
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableRefresh(true);
        // Login errors go to onLoginErr before any toast or change to the views.
        if ("404".equals(code) || "405".equals(code)) {
            this.onLoginErr(code);
            return;
        }
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
        // Any other failure shows the no-data view, even if earlier pages were loaded.
        viewLoading.setVisibility(View.GONE);
        viewNoData.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
    }

    @Override
    public void showRefundData(List<OrderRe> orderReList) {
    }


    @Override
    public void showStatusData(List<Order> dataList) {
    }

    @Override
    public void regNoPay() {
        // A status change that succeeds reloads page 1 and shows the loading view until
        // getOrderList hides it. An orderType other than "5" or "6" does nothing.
        if ("5".equals(orderType)) {
            index = 1;
            Toast.makeText(getActivity(), "配送成功", Toast.LENGTH_SHORT).show();
            newOrderPre.getOrderData(type, oid, 1, "", "", "");
            viewLoading.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else if ("6".equals(orderType)) {
            index = 1;
            Toast.makeText(getActivity(), "送达成功", Toast.LENGTH_SHORT).show();
            viewLoading.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            newOrderPre.getOrderData(type, oid, 1, "", "", "");
        }

    }

    @Override
    public void onError(String err) {
        Toast.makeText(getActivity(), err, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onUserErr(String err) {
        // Only "404" and "405" are handled; any other error string is ignored.
        if ("404".equals(err) || "405".equals(err)) {
            this.onLoginErr(err);
        }

    }

    public void onLoginErr(String err) {
        // "404" offers a re-login, and "405" shows a timeout notice whose confirm logs out.
        if ("404".equals(err)) {
            final com.pribevia.work.merchant.utils.DialogUtil.LoginDialog dialog = new com.pribevia.work.merchant.utils.DialogUtil.LoginDialog(getActivity(), "");
            dialog.show();
            dialog.setClickListener(new com.pribevia.work.merchant.utils.DialogUtil.LoginDialog.ClickListenerInterface() {
                @Override
                public void doConfirm() {
                    SharedPreferences sharedata = getActivity().getSharedPreferences("user", 0);
                    saleCode = sharedata.getString("salecode", "");
                    userCode = sharedata.getString("usercode", "");
                    pwd = sharedata.getString("pwd", "");
                    // A saved role of "1" logs in as "1"; any other value, including a missing one
                    // (which defaults to "2"), logs in as "2". The reply comes back in onSuccess,
                    // onErr or onToast.
                    role = sharedata.getString("role", "2");
                    if ("1".equals(role)) {
                        loginPresent.onLogin(saleCode, userCode, pwd, "1");
                    } else {
                        loginPresent.onLogin(saleCode, userCode, pwd, "2");

                    }
                    dialog.dismiss();

                }

                @Override
                public void doCancel() {
                    SharedPreferences sharedata = getActivity().getSharedPreferences("user", 0);
                    SharedPreferences.Editor editor = sharedata.edit();
                    // Logging out clears every saved preference and the push tags before opening
                    // LoginActivity and closing the host activity. Config.ID must hold an integer,
                    // or Integer.parseInt throws.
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
            final MyDialog myDialog = new MyDialog(getActivity(), "登录超时，请重新登录", "","", 0,"确定","");
            myDialog.show();
            myDialog.setClicklistener(new MyDialog.ClickListenerInterface() {
                // Both confirm variants log out the same way; only cancel keeps the session and
                // just closes the dialog.
                @Override
                public void doConfirm(String type) {
                    SharedPreferences sharedata = getActivity().getSharedPreferences("user", 0);
                    SharedPreferences.Editor editor = sharedata.edit();
                    editor.clear();
                    editor.commit();
                    JPushInterface.cleanTags(getActivity(), Integer.parseInt(Config.ID));
                    intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                    myDialog.dismiss();
                    getActivity().finish();
                }

                @Override
                public void doConfirm() {
                    SharedPreferences sharedata = getActivity().getSharedPreferences("user", 0);
                    SharedPreferences.Editor editor = sharedata.edit();
                    editor.clear();
                    editor.commit();
                    JPushInterface.cleanTags(getActivity(), Integer.parseInt(Config.ID));
                    intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                    myDialog.dismiss();
                    getActivity().finish();
                }

                @Override
                public void doCancel() {
                    myDialog.dismiss();
                }
            });
        }
    }

    @Override
    public void onSuccess(List<Login> loginList) {
        // Only the first login record is read.
        String id = loginList.get(0).getId();
        String tokens = loginList.get(0).getToken();
        String role = loginList.get(0).getRole();
        List<String> push_store_id = loginList.get(0).getPush_store_id();
        String lmpt_userid = loginList.get(0).getLmpt_userid();
        String is_yy = loginList.get(0).getIs_yy();
        String store_send = loginList.get(0).getStore_send();
        String store_status=loginList.get(0).isServerStore+"";
        // The new session is written to the global Config first, so requests made afterwards use
        // the new token and role.
        Config.SEND = store_send;
        Config.MODE = loginList.get(0).isServerStore;
        Config.ID = id;
        Config.TOKEN = tokens;
        Config.ROLE = role;
        Config.ISYY = is_yy;
        // The tag set is every push store id plus lmpt_userid, and the set removes duplicates; for
        // example, ids "a" and "b" with lmpt_userid "a" give {a, b}.
        Set<String> set = new HashSet<>();
        if (push_store_id.size() > 0) {
            for (int i = 0; i < push_store_id.size(); i++) {
                set.add(push_store_id.get(i));
            }
        }
        set.add(lmpt_userid);
        Log.d(set.toString());
        JPushInterface.setTags(getActivity(), Integer.parseInt(id), set);
        SharedPreferences sharedata = getActivity().getSharedPreferences("user", 0);
        SharedPreferences.Editor editor = sharedata.edit();
        editor.putString("id", id);
        editor.putString("token", tokens);
        editor.putString("role", role);
        editor.putString("isyy", is_yy);
        // These three come from the fields filled in doConfirm, so the credentials used for the
        // re-login are saved again.
        editor.putString("salecode", saleCode);
        editor.putString("usercode", userCode);
        editor.putString("pwd", pwd);
        editor.putString("send", store_send);
        editor.putString("mode", store_status);
        editor.commit();
        // Reloads page 1 with an empty oid once the session is renewed.
        newOrderPre.getOrderData(type, "", 1, "", "", "");
    }

    @Override
    public void onErr(String err) {
        Toast.makeText(getActivity(), err, Toast.LENGTH_SHORT).show();
        // A failed login clears the saved session and push tags and opens LoginActivity, but it
        // leaves the host activity open; onToast also finishes it.
        SharedPreferences sharedata = getActivity().getSharedPreferences("user", 0);
        SharedPreferences.Editor editor = sharedata.edit();
        editor.clear();
        editor.commit();
        JPushInterface.cleanTags(getActivity(), Integer.parseInt(Config.ID));
        intent = new Intent(getActivity(), LoginActivity.class);
        startActivity(intent);
    }

    @Override
    public void onToast(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
        SharedPreferences sharedata = getActivity().getSharedPreferences("user", 0);
        SharedPreferences.Editor editor = sharedata.edit();
        editor.clear();
        editor.commit();
        JPushInterface.cleanTags(getActivity(), Integer.parseInt(Config.ID));
        intent = new Intent(getActivity(), LoginActivity.class);
        startActivity(intent);
        getActivity().finish();
    }

    private MyBroadcastReceiver mbcr;

    /**
     * Registered for "mySearchBroadcastReceiver" in onCreateView. As an inner class it writes the
     * fragment's own time and index fields.
     */
    public class MyBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d("search receiver");
            // Stores the time from the search and reloads page 1. index is reset here, so
            // getOrderList clears the list.
            time = intent.getStringExtra("time");
            index = 1;
            newOrderPre.getOrderData(type, oid, 1, "", "", "");

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the single registration made in onCreateView.
        getActivity().unregisterReceiver(mbcr);
    }

}
