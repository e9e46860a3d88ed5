/*
 * Shows orders of status "3" in a pull-to-refresh list that pages through an index and loads its
 * data through OrderListPreImp.statusData. On view creation it sends a "myRegBroadcastReceiver"
 * broadcast and registers a receiver for "myBroadcastReceiver". The extras of that broadcast
 * become the filters for a reload from page 1. Results return through showStatusData, which
 * appends a page or steps the index back, or through onError. The type field decides whether an
 * incoming broadcast reloads or is skipped once, after a refund result. Session errors lead either
 * to a re-login through LoginPresentImp, whose onSuccess saves the new session and retries, or to
 * clearing the saved prefs and opening LoginActivity.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

public class FinishFragment extends Fragment implements ViewOrderType,ViewLogin {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.fragment_topay_recycle)
    RecyclerView recyclerView;

    Intent intent;
    OrderListPreImp orderListPreImp;
    /**
     * Row position whose refund screen was opened last; onActivityResult updates that row of data.
     */
    int pos;
    @BindView(R.id.order_loading)
    View viewLoading;
    @BindView(R.id.order_nodata)
    View viewNoData;

    MyBroadcastReceiver mbcr;
    RefundAdapter adapter;

    /**
     * data accumulates every loaded page and is the same list the adapter displays; scan holds
     * only the page returned last.
     */
    List<Scan> data=new ArrayList<>();
    List<Scan> scan=new ArrayList<>();
    private OrderInterface orderInterface;

    /**
     * source, oid, sid and loc are copied from the last received broadcast and reused by every
     * later page request.
     */
    String source="";
    String oid="";
    String sid="";
    String loc="";
    /**
     * Holds either nothing or exactly two entries, the start and end bounds taken from the
     * broadcast.
     */
    List<String> time=new ArrayList<>();
    String user="";
    int index=1;//页码

    /**
     * Set to "2" only in onActivityResult. Pause, refresh and load more each put it back to "1".
     */
    String type="1";//1,手动刷新,2,订单接口通知刷新

    LoginPresentImp loginPresent;

    String pwd;
    String userCode;
    String saleCode;
    String role;


    /**
     * Must be called before onCreateView, which calls getStatus on this reference.
     */
    public void setOrderInterface(OrderInterface orderInterface) {
        this.orderInterface = orderInterface;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_to_pay,container,false);
        ButterKnife.bind(this,view);
        // Both presenters take this fragment as the view they report back to.
        orderListPreImp=new OrderListPreImp(this);
        // Passes this tab's status code, "3", to the host through the interface.
        orderInterface.getStatus("3");
        loginPresent=new LoginPresentImp(this);
        // Role is read once here and later decides the login mode used in onUserErr.
        role= Config.ROLE;
        Log.d(role);


        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));


        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new MyItemDecoration(0,0,0,20));

        //发送广播
        Intent intent = new Intent();
        // The receiver registered below listens for "myBroadcastReceiver", whose extras carry the
        // filters used to load this list.
        intent.setAction("myRegBroadcastReceiver");
        intent.putExtra("status","3");
        getActivity().sendBroadcast(intent);
        //接收广播

        if (mbcr!=null){
            getActivity().unregisterReceiver(mbcr);
        }
        mbcr = new MyBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("myBroadcastReceiver");

        // This is registered on every view creation. The receiver of an earlier view is
        // unregistered above, and the last one is unregistered in onDestroy.
        getActivity().registerReceiver(mbcr,intentFilter);



        return view;
    }

    @Override
    public void onPause() {
        super.onPause();

        // If a refund result set type to "2" and no broadcast consumed it, returning to the
        // fragment still lets the next broadcast reload.
        type="1";

    }

    /**
     * Replaces the filter fields with the broadcast's extras, then reloads from page 1 or skips
     * once, depending on type.
     */
    public class  MyBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // 当收到消息时调用
            Log.d("receiver");
            time.clear();
            source=intent.getStringExtra("source");
            oid=intent.getStringExtra("oid");
            sid=intent.getStringExtra("sid");
            loc=intent.getStringExtra("loc");
            String s=intent.getStringExtra("start");
            String e=intent.getStringExtra("end");

            // The date range is added only as a pair, and is left out when either bound is the
            // empty string; for example start "" with a non-empty end leaves time empty.
            if ("".equals(s)||"".equals(e)){

            }else {
                time.add(s);
                time.add(e);
            }

            // The list is cleared and index is reset before the request. The reload therefore
            // fetches the first page.
            if ("1".equals(type)){
                data.clear();
                if (adapter!=null){
                    adapter.notifyDataSetChanged();
                }
                index=1;
                orderListPreImp.statusData("3",type,index,source,oid,sid,loc,time,user);
            }else {
                // Type "2" here means the refund result already updated the row locally, so this
                // broadcast is skipped once and type returns to "1".
                type="1";
            }



        }
    }

    @Override
    public void showRefundData(List<OrderRe> orderRes) {

    }

    @Override
    public void showStatusData(List<Order> orders) {

        // Only the first Order's info list is used, so the presenter must deliver at least one
        // Order.
        scan=orders.get(0).getInfo();
        // Turns back on the gestures that the refresh and load-more listeners below switch off
        // while a request runs.
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableRefresh(true);

        if (scan.size()>0){
            viewLoading.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            viewNoData.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
            if (index==0){
                data.clear();
            }
            // Pages are appended, so data grows with each load more. The receiver clears it before
            // a page-1 reload.
            data.addAll(scan);
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            if (adapter!=null){
                adapter.notifyDataSetChanged();
            }else {
                // Created once and given the data list itself, so later notifyDataSetChanged calls
                // show whatever data now holds.
                adapter=new RefundAdapter(getActivity(),data,"finish");
                recyclerView.setAdapter(adapter);
            }

            // The click listener is set again on every non-empty response.
            adapter.setClicklistener(new RefundAdapter.ClickListenerInterface() {
                @Override
                public void doReg(int position,String str) {

                    pos = position;
                    //开始登记
                    Intent intent = new Intent(getActivity(), RefundActivity.class);
                    intent.putExtra("oid", data.get(position).getId());
                    intent.putExtra("source", 0);
                    startActivityForResult(intent, Config.REFUND);


                }
            });
        }else {
            // An empty page with rows already shown steps index back, so the next load more asks
            // for the same page again; for example, an empty page 3 sets index to 2, and the next
            // load more requests 3 again.
            if (data.size()>0){
                index--;
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                refreshLayout.setEnableLoadMore(true);
                refreshLayout.setEnableRefresh(true);
            }else {
                // With no rows at all, the no-data view replaces the list, and index drops as
                // well, for example from 1 to 0.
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

        // Both listeners are replaced on every response. Refresh does not request data itself: it
        // sends the broadcast and disables refresh until a response or error turns it back on.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                type="1";
                index=1;
                //发送广播
                Intent intent = new Intent();
                intent.setAction("myRegBroadcastReceiver");
                intent.putExtra("status","3");
                getActivity().sendBroadcast(intent);

                Log.d("receiver");


                refreshlayout.setEnableRefresh(false);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Load more is switched off until showStatusData or onError turns it back on,
                // which keeps page requests from overlapping.
                refreshlayout.setEnableLoadMore(false);
                index++;
                type="1";
                Log.d(""+index);

                orderListPreImp.statusData("3",type,index,source,oid,sid,loc,time,user);
            }
        });
    }

    @Override
    public void regNoPay() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the refund screen changes the list.
        if (Activity.RESULT_OK == resultCode && Config.REFUND == requestCode) {

            // A "num" of "1" also marks the row as refunded; the record flag is set in every case.
            if ("1".equals(data.getStringExtra("num"))){
                this.data.get(pos).setHas_tuikuan("1");
            }
            this.data.get(pos).setHas_record("1");
            adapter.notifyDataSetChanged();
            // The list is updated locally instead of reloaded, and type "2" makes the receiver
            // skip the next reload once.
            type="2";
            Intent intent = new Intent();
            intent.setAction("myRegBroadcastReceiver");
            intent.putExtra("status","2");
            getActivity().sendBroadcast(intent);

            Log.d("receiver");
        }
    }

    @Override
    public void onError(String msg) {
        Toast.makeText(getActivity(),msg,Toast.LENGTH_SHORT).show();

        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableRefresh(true);
        // Index only steps back above page 1, so a failed first page keeps index at 1, while a
        // failed page 4 sets it to 3.
        if (index>1){
            index--;
        }
        viewLoading.setVisibility(View.GONE);
        // Rows loaded earlier stay visible after an error; the no-data view appears only when
        // nothing was loaded.
        if (data.size()==0){
            viewNoData.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onUserErr(String msg) {
        // "404" offers a re-login with the saved credentials, "405" forces a logout, and any other
        // message is ignored.
        if ("404".equals(msg)){
            //使用保存的账号密码重新登录
            LoginDialog dialog=new LoginDialog(getActivity(),"");
            dialog.show();
            dialog.setClickListener(new LoginDialog.ClickListenerInterface() {
                @Override
                public void doConfirm() {

                    // The credentials are kept in fields so that onSuccess can write them back to
                    // prefs after the login.
                    SharedPreferences preferences=getActivity().getSharedPreferences("user", Context.MODE_PRIVATE);
                    saleCode=preferences.getString("salecode","");
                    userCode=preferences.getString("usercode","");
                    pwd=preferences.getString("pwd","");


                    // A role of "1" logs in with mode "1", and any other role uses "2".
                    if ("1".equals(role)){
                        loginPresent.onLogin(saleCode,userCode,pwd,"1");
                    }else {
                        loginPresent.onLogin(saleCode,userCode,pwd,"2");
                    }

                    dialog.dismiss();
                }

                @Override
                public void doCancel() {
                    SharedPreferences preferences = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = preferences.edit();
                    // Declining wipes every saved pref. Config.ID must hold a decimal integer, or
                    // parseInt throws before LoginActivity opens.
                    editor.clear();
                    editor.commit();

                    JPushInterface.cleanTags(getActivity(),Integer.parseInt(Config.ID));
                    intent=new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                    dialog.dismiss();
                    getActivity().finish();
                }
            });
        }else if ("405".equals(msg)){

            // Both doConfirm overloads log out the same way, while doCancel only closes the
            // dialog.
            MyDialog dialog=new MyDialog(getActivity(),"登录超时，请重新登录","","",0,"确定","");
            dialog.show();
            dialog.setClicklistener(new MyDialog.ClickListenerInterface() {
                @Override
                public void doConfirm(String content) {
                    SharedPreferences preferences = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.clear();
                    editor.commit();

                    JPushInterface.cleanTags(getActivity(),Integer.parseInt(Config.ID));
                    intent=new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                    dialog.dismiss();
                    getActivity().finish();
                }

                @Override
                public void doConfirm() {
                    SharedPreferences preferences = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.clear();
                    editor.commit();

                    JPushInterface.cleanTags(getActivity(),Integer.parseInt(Config.ID));
                    intent=new Intent(getActivity(), LoginActivity.class);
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
    public void onSuccess(List<Login> orders) {
        // Only the first Login is read, and its values update the global Config before they are
        // saved.
        String id=orders.get(0).getId();
        String token=orders.get(0).getToken();
        String role=orders.get(0).getRole();
        List<String> tag=orders.get(0).getPush_store_id();
        String usercode=orders.get(0).getLmpt_userid();
        String send=Config.SEND=orders.get(0).getStore_send();
        Config.MODE=orders.get(0).isServerStore;
        Config.ID=id;
        Config.TOKEN=token;
        Config.ROLE=role;
        String isyy=Config.ISYY=orders.get(0).getIs_yy();

        // The set removes duplicates between store ids and the user code; for example tags
        // ["a","b"] with user code "b" give {a, b}.
        Set<String> s=new HashSet<>();
        if (tag.size()>0){
            for (int i = 0; i < tag.size(); i++) {
                s.add(tag.get(i));
            }
        }
        s.add(usercode);

        Log.d(s.toString());

        // The login id is parsed as an int for the push tag call, so a non-numeric id throws here.
        JPushInterface.setTags(getActivity(),Integer.parseInt(id),s);
        //保存数据(id与token)
        SharedPreferences preferences=getActivity().getSharedPreferences("user", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=preferences.edit();
        editor.putString("id",id);
        editor.putString("token",token);
        editor.putString("role",role);
        editor.putString("isyy",isyy);
        // These values come from the fields filled in the re-login dialog's confirm handler.
        editor.putString("salecode",saleCode);
        editor.putString("usercode",userCode);
        editor.putString("pwd",pwd);
        editor.putString("send",send);
        editor.putString("mode",orders.get(0).isServerStore+"");
        editor.commit();

        // Retries the list load after logging in again, with the field user as the filter.
        if ("1".equals(type)){

            orderListPreImp.statusData("3",type,index,source,oid,sid,loc,time,user);
        }

    }

    @Override
    public void onErr(String msg) {
        Toast.makeText(getActivity(),msg,Toast.LENGTH_SHORT).show();
        //跳转至登录
        SharedPreferences preferences = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.clear();
        editor.commit();

        JPushInterface.cleanTags(getActivity(),Integer.parseInt(Config.ID));
        intent=new Intent(getActivity(), LoginActivity.class);
        startActivity(intent);
        getActivity().finish();
    }

    @Override
    public void onToast(String msg) {
        Toast.makeText(getActivity(),msg,Toast.LENGTH_SHORT).show();

        //跳转至登录
        SharedPreferences preferences = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.clear();
        editor.commit();

        JPushInterface.cleanTags(getActivity(),Integer.parseInt(Config.ID));
        intent=new Intent(getActivity(), LoginActivity.class);
        startActivity(intent);
        getActivity().finish();
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        // This unregisters the receiver registered by the most recent onCreateView.
        getActivity().unregisterReceiver(mbcr);
    }
}
