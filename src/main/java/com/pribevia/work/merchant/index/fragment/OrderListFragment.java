/*
 * Shows one status tab of the merchant order list, chosen by the status string given to
 * newInstance, and lets the merchant act on the orders in it. onCreateView inflates and caches the
 * view once, binds the views, builds the presenters and requests page 1. Results come back through
 * getOrderList or onNewToast, which fill or clear the shared orderData list, move the index page
 * counter and copy the per-status counts into Config. Both then send the myRegBroadcastReceiver
 * broadcast so listeners can read the counts. Pull-to-refresh, load-more, the search broadcast and
 * the network callbacks all end in newOrderPre.getOrderData with the current index. Order actions
 * post a request or go through orderListPreImp, and on success they send the search broadcast so
 * every registered tab reloads from page 1.
 */
package com.pribevia.work.merchant.index.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pribevia.work.merchant.IntrepidApplication;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.bean.ButtonInfo;
import com.pribevia.work.merchant.bean.Login;
import com.pribevia.work.merchant.bean.NewOrder;
import com.pribevia.work.merchant.bean.Order;
import com.pribevia.work.merchant.bean.OrderRe;
import com.pribevia.work.merchant.bean.ParamsList;
import com.pribevia.work.merchant.crash.adapter.RefundNewAdapter;
import com.pribevia.work.merchant.index.EmptyAdapter;
import com.pribevia.work.merchant.index.present.NewOrderPre;
import com.pribevia.work.merchant.index.present.NewOrderView;
import com.pribevia.work.merchant.order.present.OrderListPreImp;
import com.pribevia.work.merchant.order.present.ViewOrderType;
import com.pribevia.work.merchant.override.api.RequestHelper;
import com.pribevia.work.merchant.override.api.ServerHelper;
import com.pribevia.work.merchant.override.api.bean.base.BaseRespBean;
import com.pribevia.work.merchant.override.api.bean.resp.PrintRespBean;
import com.pribevia.work.merchant.override.callback.Callback;
import com.pribevia.work.merchant.override.callback.DialogCallback;
import com.pribevia.work.merchant.override.handler.DeviceHandler;
import com.pribevia.work.merchant.override.handler.StringHandler;
import com.pribevia.work.merchant.override.handler.ToastHandler;
import com.pribevia.work.merchant.override.helper.DispatchPage;
import com.pribevia.work.merchant.override.helper.Log;
import com.pribevia.work.merchant.override.helper.NetworkHelper;
import com.pribevia.work.merchant.override.helper.PrintRequestHelper;
import com.pribevia.work.merchant.override.helper.SharedPrefsHelper;
import com.pribevia.work.merchant.override.helper.StatusHandler;
import com.pribevia.work.merchant.override.helper.StringHelper;
import com.pribevia.work.merchant.override.helper.TemplateNewHandler;
import com.pribevia.work.merchant.override.helper.TipsHelper;
import com.pribevia.work.merchant.refund.RefundNewActivity2;
import com.pribevia.work.merchant.utils.Config;
import com.pribevia.work.merchant.utils.NetworkUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 待接单页面  已接单 待核销 已完成
 */

public class OrderListFragment extends BaseFragment implements NewOrderView,ViewOrderType, View.OnClickListener {

    SmartRefreshLayout refreshLayout;
    RecyclerView recyclerView;
    View viewLoading;
    View viewNoData;
    TextView tvRefresh;
    View mFragmentView;
    RelativeLayout rlNet;
    RefundNewAdapter adapter;
    /**
     * type is the status taken from the arguments and sent with every load; orderType is set just
     * before a statusData call so regNoPay can pick the matching success toast, "5" for delivery
     * started and "6" for delivered.
     */
    String type, orderType;
    NewOrderPre newOrderPre;
    OrderListPreImp orderListPreImp;
    String role;
    EmptyAdapter emptyAdapter;

    /**
     * Set at the end of init, so lazyLoad cannot request data before the presenters and views
     * exist.
     */
    private boolean isPrepared;
    /**
     * Set by the first getOrderList response; after that lazyLoad no longer loads, and later loads
     * come from refresh, load-more or broadcasts.
     */
    private boolean mHasLoadedOnce;

    /**
     * The status string is stored under the "status" argument, and onCreateView reads it back into
     * type.
     */
    public static OrderListFragment newInstance(String type) {
        Bundle args = new Bundle();
        args.putString("status", type);
        OrderListFragment fragment = new OrderListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is cached, so inflation, binding, init, the first load and receiver
        // registration happen only on the first call; later calls reuse the same view and its
        // loaded rows.
        if (mFragmentView == null) {
            mFragmentView = inflater.inflate(R.layout.fragment_to_pay, container, false);
            ButterKnife.bind(this,mFragmentView);
            Bundle bundle = getArguments();
            if (bundle != null) {
                type=bundle.getString("status");
            }
            Log.d("type"+type);
            ButterKnife.bind(this,mFragmentView);
            //初始化
            init();
            // When offline at creation, the network panel replaces the loading and empty views,
            // this tab's count in Config is set to "0" and the status broadcast is sent so
            // listeners see the zero.
            if (isNetworkAvailable(getActivity())) {
                lazyLoad();
            } else {
                viewLoading.setVisibility(View.GONE);
                viewNoData.setVisibility(View.GONE);
                rlNet.setVisibility(View.VISIBLE);
                // Status to count mapping used throughout: "0" ALL, "1" PROGRESS, "2" NOUSE, "3"
                // FINISH, "4" REFUNDNO; any other status changes no count.
                if ("0".equals(type)) {
                    Config.ALL="0";
                    } else if ("0".equals(type)) {
                    Config.ALL="0";
                } else if ("1".equals(type)) {
                    Config.PROGRESS="0";
                } else if ("2".equals(type)) {
                    Config.NOUSE="0";
                } else if ("3".equals(type)) {
                    Config.FINISH="0";
                } else if ("4".equals(type)) {
                    Config.REFUNDNO="0";
                }
                Intent intent = new Intent();
                intent.setAction("myRegBroadcastReceiver");
                intent.putExtra("status", type);
                getActivity().sendBroadcast(intent);
            }
            //初始化广播 注册
            broadcastReceiver = new MyBroadcastReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction("mySearchBroadcastReceiver");
            filter.addAction("myNullBroadcastReceiver");
            getActivity().registerReceiver(broadcastReceiver, filter);

        }
        //缓存的rootView需要判断是否已被加过parent， 如果有parent需要从parent删除
        ViewGroup parent = (ViewGroup) mFragmentView.getParent();
        if (parent != null) {
            parent.removeView(mFragmentView);
        }

        try {
            // A positive flag means reload was requested earlier; that refresh runs again here on
            // the recreated view and the flag is reset so it runs only once.
            if(mReloadFlag > 0){
                mReloadFlag = -1;
                mOnRefreshListener.onRefresh(refreshLayout);
            }
        }catch(Throwable t){
            Log.e(t);
        }

        return mFragmentView;
    }

    /**
     * Formats a three-element array as first-second-third, padding the last two to two digits when
     * below 10: {7, 3, 15} gives "7-03-15". The array must hold at least three elements or
     * indexing throws.
     */
    public String getData(int[] array) {
        int array1 = array[1];
        int array2 = array[2];
        String bf1 = "";
        if (array1 < 10) {
            bf1 = "0" + array1;
        } else {
            bf1 = String.valueOf(array1);
        }

        String bf2 = "";
        if (array2 < 10) {
            bf2 = "0" + array2;
        } else {
            bf2 = String.valueOf(array2);
        }
        return array[0] + "-" + bf1 + "-" + bf2;
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // Loads only when init has run, the inherited isVisible flag is set and no response has
        // arrived yet, so the first page is fetched once per fragment instance.
        if (!isPrepared || !isVisible || mHasLoadedOnce) {
            return;
        }

        // This load already fetches page 1, so any pending reload request is dropped.
        mReloadFlag = -1;
        newOrderPre.getOrderData(type, oid, 1, Config.STARTTIME, Config.ENDTIME, Config.TIMETAG);//首次加载
    }

    private int mReloadFlag = -1;
    /**
     * Marks a pending reload and runs the same path as pull-to-refresh; if that throws, the
     * positive flag stays set and onCreateView retries the refresh.
     */
    public void reload(){
        try{
            if(mOnRefreshListener != null){
                mReloadFlag = 1;
                mOnRefreshListener.onRefresh(refreshLayout);
            }
        }catch(Throwable t){
            Log.e(t);
        }
    }

    @Override
    public boolean inspect() {
        return !super.inspect();
    }

    @Override
    public int onConnected(int reason) {
        try{
            // Reloads only when no rows are held, so regaining a connection does not throw away
            // pages already loaded; the base result is always returned.
            if(orderData.isEmpty()){
                reload();
            }
        }catch(Throwable t){
            Log.e(t);
        }
        return super.onConnected(reason);
    }

    @Override
    public <T> int onValidState(T t) {
        try{
            // Same rule as onConnected: a valid state triggers a reload only when the list is
            // empty.
            if(orderData.isEmpty()){
                reload();
            }
        }catch(Throwable throwable){
            Log.e(throwable);
        }
        return super.onValidState(t);
    }

    /**
     * A refresh starts over at page 1 and drops the adapter, so getOrderList clears orderData and
     * binds a new adapter. When offline it only stops the refresh animation; when the layout is
     * null it only logs.
     */
    private OnRefreshListener mOnRefreshListener = new OnRefreshListener() { //刷新
        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            try{
                if(NetworkHelper.hasConnected()){
                    index = 1;
                    adapter = null;
                    if (newOrderPre != null) {
                        newOrderPre.getOrderData(type, oid, index, Config.STARTTIME, Config.ENDTIME, Config.TIMETAG);
                    } else {
                        Log.d("Order is null.");
                    }
                }else if(refreshLayout == null){
                    Log.d("Refresher is null.");
                }else{
                    refreshLayout.finishRefresh();
                }
            }catch(Throwable t){
                Log.e(t);
            }
        }
    };

    /**
     * Moves to the next page before requesting it. If that page comes back empty, getOrderList
     * steps index back; if it fails, onNewToast does. Example: with pages 1 and 2 shown, load-more
     * asks for 3, and an empty reply returns index to 2.
     */
    private OnLoadMoreListener mOnLoadMoreListener = new OnLoadMoreListener() {  //加载
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            try{
                index = index + 1;
                Log.d(index);
                if (newOrderPre != null) {
                    newOrderPre.getOrderData(type, oid, index, Config.STARTTIME, Config.ENDTIME, Config.TIMETAG);
                } else {
                    Log.d("Order is null.");
                }
            }catch(Throwable t){
                Log.e(t);
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Listeners are attached on every resume rather than in init; they are the same instances
        // each time, so reattaching only replaces them with themselves.
        refreshLayout.setOnRefreshListener(mOnRefreshListener);
        refreshLayout.setOnLoadMoreListener(mOnLoadMoreListener);
    }

    /**
     * This same list instance is handed to RefundNewAdapter, so addAll followed by
     * notifyDataSetChanged shows new rows without rebuilding the adapter; a page-1 response clears
     * it first.
     */
    private final List<NewOrder.InfoBeanX> orderData = new ArrayList<>();
    /**
     * index is the 1-based page last requested and is shared by load, refresh, load-more and the
     * statusData calls.
     */
    int index = 1, flag = 1;
    /**
     * These filter values stay empty in this class and are passed unchanged to the presenter
     * calls.
     */
    String source = "", oid = "", sid = "", loc = "", user = "";
    List<String> times = new ArrayList<>();

    //每次进来都从第一页开始加载

    public class MyBroadcastReceiver extends BroadcastReceiver {

        /**
         * Any registered action restarts the list: it resets to page 1, empties the rows and drops
         * the adapter, then shows loading and hides the list until getOrderList or onNewToast
         * responds.
         */
        @Override
        public void onReceive(Context context, Intent intent) {

            Log.d("search receiver");
            index = 1;
            orderData.clear();
            adapter = null;
            viewLoading.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            newOrderPre.getOrderData(type, oid, index, Config.STARTTIME, Config.ENDTIME, Config.TIMETAG);
        }
    }

    private BroadcastReceiver broadcastReceiver;

    public class NetworkChangedReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // When NetworkUtil reports -1, the network panel is shown and all five counts, not
            // just this tab's, are set to "0" before the status broadcast.
            if (NetworkUtil.getNetWorkState(context) == -1) {
                viewLoading.setVisibility(View.GONE);
                viewNoData.setVisibility(View.GONE);
                rlNet.setVisibility(View.VISIBLE);
                Config.ALL="0";
                Config.PROGRESS="0";
                Config.NOUSE="0";
                Config.FINISH="0";
                Config.REFUNDNO="0";
                Intent in = new Intent();
                in.setAction("myRegBroadcastReceiver");
                in.putExtra("status", type);
                getActivity().sendBroadcast(in);
            }
        }
    }

    //初始化操作
    private void init() {
        // Both presenters receive this fragment as their callback target, which is how
        // getOrderList, onNewToast and regNoPay are reached; isPrepared is set last so lazyLoad
        // waits for this setup.
        newOrderPre = new NewOrderPre(this);
        orderListPreImp = new OrderListPreImp(this);
        role = Config.ROLE;
        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        isPrepared = true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful return from the refund screen sends the search broadcast, which reloads
        // every registered tab. A successful Config.NET return reloads only this tab's first page,
        // without resetting index.
        if (resultCode == Activity.RESULT_OK && requestCode == Config.REFUND) {
            Intent intent = new Intent();
            intent.setAction("mySearchBroadcastReceiver");
            intent.putExtra("search_time", Config.SEARCHTIME);
            if (getActivity() != null) {
                getActivity().sendBroadcast(intent);
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == Config.NET) {
            Log.d("type" + type);
            Log.d("receiver" + type + "net");
            newOrderPre.getOrderData(type, oid, 1, Config.STARTTIME, Config.ENDTIME, Config.TIMETAG);
        }
    }

    /**
     * Action 1 is the confirm button. Accepting posts type 1 and, when a printer address is saved,
     * also prints the order; rejecting posts type 2. Cancel does nothing.
     */
    private void showTipDialog(final String content, final boolean accept) {
        TipsHelper.showDialog(getActivity(),
			accept ? "确定要接单吗？" : "要拒绝接单吗？",
			"取消", "确定",
			new DialogCallback.SimpleDialogCallback() {
                @Override
                public void onClick(int action, Object... extra) {
                    try {
						super.onClick(action, extra);
                        if (action == 1) {
                            if (accept) {
                                handingOrder(content, 1);
                                // The printer check is also inside setPrint, but testing here
                                // avoids the "set a printer" toast after every accept when no
                                // printer is bound.
                                String boundAddress = SharedPrefsHelper.getNValue("bluetooth", "bound");
                                if (!StringHandler.isEmpty(boundAddress)) {
                                    List<String> list1 =new ArrayList<>();
                                    setPrint(requireContext(), content, "", list1);
                                }
                            } else {
								handingOrder(content, 2);
                            }
                        }
                    } catch (Throwable t) {
                        Log.e(t.toString());
                    }
                }
            });
    }

    private void showTipRefuseRefundDialog(final String content) {
        TipsHelper.showDialog(getActivity(),
                "要拒绝退款吗？",
                "取消","确定",
                new DialogCallback.SimpleDialogCallback() {
                    @Override
                    public void onClick(int action, Object... extra) {
                        try {
                            super.onClick(action, extra);
                            if (action == 1) {
                                doRefuseRefund(content);
                            }
                        } catch (Throwable t) {
                            Log.e(t.toString());
                        }
                    }
                });
    }

    /**
     * Prints an order on the bound printer. The message list is sent as JSON to
     * PrintRequestHelper.queryData, whose reply is turned into template lines that are written to
     * the device under the order id. With no saved address it only shows a toast.
     */
    public void setPrint(Context context,String order_id, String title, List<String> message){
        Log.e(StringHandler.format("%s -> %s -> %s", order_id, title, message));
        final String boundAddress = SharedPrefsHelper.getNValue("bluetooth", "bound");

        if(StringHandler.isEmpty(boundAddress)){
            ToastHandler.builder.display("请设置打印机");
            return;
        }

        String obj = new Gson().toJson(message);

        PrintRequestHelper.Companion.queryData(context, "1", obj, order_id, new Callback<PrintRespBean,Throwable>(){
            @Override
            public void onSuccessful( @NonNull final PrintRespBean result ){
                try{
                    Log.e(result);
                    // A true result means the status handler already dealt with the reply, so
                    // nothing is printed.
                    if (StatusHandler.statusCodeHandler(context, result)){
                        return;
                    }

                    List lines = TemplateNewHandler.Companion.build(result);

                    // An empty template gives nothing to print, and the user sees the network
                    // error text instead.
                    if (lines.isEmpty()) {
                        ToastHandler.builder.display(StringHelper.getNetworkString());
                        return;
                    }

                    DeviceHandler.DeviceEnhance device = DeviceHandler.build(boundAddress);
                    // DeviceHandler.build may return null, and then the print is skipped without a
                    // message.
                    if (device != null) {
                        device.write(order_id, lines);
                    }

                } catch (Throwable t) {
                    ToastHandler.builder.display(StringHelper.getNetworkString());
                    Log.e(t);
                }
            }

            @Override
            public void onFailure( @NonNull Throwable t ){
                ToastHandler.builder.display(StringHelper.getNetworkString());
                Log.e(t);
            }
        });
    }

    @Override
    public void getOrderList(List<NewOrder> newOrder) {
        Log.d("sss"+newOrder.toString());
        mHasLoadedOnce = true;
        List<NewOrder.InfoBeanX> list = newOrder.get(0).getInfo();

        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableRefresh(true);

        try{
            // A page-1 response replaces the list; later pages append to it.
            if (1 == index) {
                orderData.clear();
            }
        }catch(Throwable t){
            Log.e(t);
        }

        if (list.size() > 0) {  //有数据
            flag = 1;
            rlNet.setVisibility(View.GONE);
            viewLoading.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            emptyAdapter = null;
            orderData.addAll(list);
            Log.d("List"+orderData.toString());

            // The adapter is reused across pages, but refresh, search and empty results set it to
            // null so a fresh one is built over orderData.
            if (null != adapter) {
                adapter.notifyDataSetChanged();
            } else {

                adapter = new RefundNewAdapter(getActivity(), orderData, type);
                recyclerView.setAdapter(adapter);

            }

            // The click listener is set again after every non-empty page; it maps row buttons to
            // the actions below.
            adapter.setClickListener(new RefundNewAdapter.ClickListenerInterface() {
                @Override
                public void doReg(final int position, final String status, final String id) {
                    // Status codes from the row: "999" posts the change-state request, "998" asks
                    // to accept, "997" asks to reject, "-1" confirms and then starts delivery,
                    // "-2" marks the order delivered at once, "100" asks to refuse a refund. Any
                    // other code opens the refund screen with Config.REFUND, so its result reloads
                    // the lists.
                    if (TextUtils.equals("999", status)) {
                        changedOrderStateManage(id);
                    } else if (TextUtils.equals("998", status)) { //接单
                        showTipDialog(id, true);
                    } else if (TextUtils.equals("997", status)) { //拒绝
                        showTipDialog(id, false);
                    } else {
                        if ("-1".equals(status)) {  //配送
                            TipsHelper.showDialog(getActivity(),
                                    "确定要配送吗？",
                                    "取消", "确定",
                                    new DialogCallback.SimpleDialogCallback() {
                                        @Override
                                        public void onClick(int action, Object... extra) {
                                            try {
                                                super.onClick(action, extra);
                                                if (action == 1) {
                                                    // orderType must be set before statusData so
                                                    // regNoPay shows the matching success toast.
                                                    orderType = "5";
                                                    orderListPreImp.statusData("6", orderType, index, source, id, sid, loc, times, user);
                                                }
                                            } catch (Throwable t) {
                                                Log.e(t.toString());
                                            }
                                        }
                                    });
                        } else if ("-2".equals(status)) {
                            orderType = "6";
                            orderListPreImp.statusData("6", orderType, index, source, id, sid, loc, times, user);
                        } else if (TextUtils.equals("100", status)) {
                            showTipRefuseRefundDialog(id);
                        } else {
                            RefundNewActivity2.start(OrderListFragment.this, id, Config.REFUND);
                        }
                    }
                }

                @Override
                public void doRegNew(int position, ButtonInfo buttonInfo) {
                    if (buttonInfo == null) {
                        return;
                    }

                    //处理显示弹窗
                    if (buttonInfo.dialog != null) {
                        showCommonDialog(buttonInfo.dialog, buttonInfo);
                    } else {
                        handleCommon(buttonInfo);
                    }
                }

                @Override
                public void doRegAlert(List<ParamsList> paramsList, String messsage) {
                    ButtonInfo.DialogInfo dialogInfo = new ButtonInfo.DialogInfo();
                    List<ButtonInfo> list = new ArrayList<>();
                    for (int i = 0; i < paramsList.size(); i++) {
                        ButtonInfo buttonInfo = new ButtonInfo();
                        buttonInfo.iconUrl = paramsList.get(i).iconUrl;
                        buttonInfo.param = paramsList.get(i).param;
                        buttonInfo.eventType = paramsList.get(i).eventType;
                        buttonInfo.title = paramsList.get(i).title;
                        buttonInfo.url = paramsList.get(i).url;
                        list.add(buttonInfo);
                    }

                    if (paramsList.size() > 1) {
                        dialogInfo.cancel = paramsList.get(0).title;
                        dialogInfo.confirm = paramsList.get(1).title;
                        dialogInfo.msg = messsage;
                        showCommonDialog2(dialogInfo, list);
                    } else {
                        handleCommon(list.get(0));
                    }

                }
            });
        } else if (orderData.size() > 0) {
            // The page asked for had no rows, so index returns to the last page that did, and the
            // next load-more asks for the same page again.
            index--;
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            refreshLayout.setEnableLoadMore(true);
            refreshLayout.setEnableRefresh(true);
        } else {
            rlNet.setVisibility(View.GONE);
            viewLoading.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            adapter = null;
            emptyAdapter = new EmptyAdapter();
            recyclerView.setAdapter(emptyAdapter);
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            // Nothing to page through, so load-more is turned off while pull-to-refresh stays on.
            refreshLayout.setEnableLoadMore(false);
            refreshLayout.setEnableRefresh(true);
        }

        // Counts are copied for every status, not only this tab's, so the broadcast after any
        // tab's load updates all of them.
        NewOrder.TitleNumBean titleNumBean = newOrder.get(0).getTitleNum();

        Config.ALL = titleNumBean.getWaitNum();
        Config.PROGRESS = titleNumBean.getIngNum();
        Config.NOUSE = titleNumBean.getUsedNum();
        Config.FINISH = titleNumBean.getOkNum();
        Config.REFUNDNO = titleNumBean.getRefundNum();

        Intent intent = new Intent();
        intent.setAction("myRegBroadcastReceiver");
        intent.putExtra("status", type);
        getActivity().sendBroadcast(intent);

        finishRefreshHandler();

    }

	/**
	 * "ajax" posts the button's url with its params, and "href" opens a page through DispatchPage;
	 * any other event type does nothing.
	 */
	private void handleCommon(ButtonInfo buttonInfo) {
		if (TextUtils.equals("ajax", buttonInfo.eventType)) {
			requestCommon(buttonInfo.url, buttonInfo.param);
		} else if (TextUtils.equals("href", buttonInfo.eventType)) {
			DispatchPage.dispatchPage(OrderListFragment.this, buttonInfo);
		}
	}

	private void showCommonDialog(ButtonInfo.DialogInfo dialogInfo, ButtonInfo position) {
		final ButtonInfo buttonInfo = position;
		TipsHelper.showDialog(getActivity(),
				dialogInfo.msg,
				dialogInfo.cancel, dialogInfo.confirm,
				new DialogCallback.SimpleDialogCallback() {
					@Override
					public void onClick(int action, Object... extra) {
						try {
							super.onClick(action, extra);
							if (action == 1) {
								handleCommon(buttonInfo);
							}
						} catch (Throwable t) {
							Log.e(t.toString());
						}
					}
				});
	}

	/**
	 * The dialog action is used directly as an index into the button list, so action 0 runs the
	 * first button and action 1 the second.
	 */
	private void showCommonDialog2(ButtonInfo.DialogInfo dialogInfo, final List<ButtonInfo> buttonInfoList) {
		TipsHelper.showDialog(getActivity(),
				dialogInfo.msg,
				dialogInfo.cancel, dialogInfo.confirm,
				new DialogCallback.SimpleDialogCallback() {
					@Override
					public void onClick(int action, Object... extra) {
						try {
							super.onClick(action, extra);
							handleCommon(buttonInfoList.get(action));
						} catch (Throwable t) {
							Log.e(t.toString());
						}
					}
				});
	}

	//请求数据
    private void doRefuseRefund(final String orderId) {
        // Refusing a refund posts the account id, token and order id. On success the server
        // message is shown and the search broadcast reloads the tabs. The progress dialog is
        // dismissed on every path, including offline and thrown errors.
        try {
            final FragmentActivity activity = getActivity();
            if (!NetworkHelper.hasConnected()) {
                ToastHandler.builder.display(StringHelper.getNetworkString());
                dismissDialog();
            } else {
                showsDialog();

                final IntrepidApplication application = IntrepidApplication.getInstance();
                PostRequest<BaseRespBean> request = OkGo.<BaseRespBean>post(ServerHelper.buildServer("/HuiLife_Api/PLife/t/20000028.php")).tag(activity)
                        .params("id", application.getId())
                        .params("token", application.getToken())
                        .params("order_id", orderId);

                RequestHelper.execute(request, new Callback<BaseRespBean, Throwable>() {
                    @Override
                    public void onSuccessful(final @NonNull BaseRespBean result) {
                        try {
                            // A true result means the status handler already dealt with the reply,
                            // so neither the toast nor the reload happens.
                            if (!StatusHandler.statusCodeHandler(activity, result)) {
                                ToastHandler.builder.display(result.msg);
                                if (activity != null) {
                                    activity.sendBroadcast(new Intent("mySearchBroadcastReceiver"));
                                }
                            }
                        } catch (Throwable t) {
                            Log.e(t.toString());
                        }
                        dismissDialog();
                    }

                    @Override
                    public void onFailure(@NonNull Throwable t) {
                        ToastHandler.builder.display(StringHelper.getNetworkString());
                        Log.e(t.toString());
                        dismissDialog();
                    }
                });

            }
        } catch (Throwable t) {
            ToastHandler.builder.display(StringHelper.getNetworkString());
            Log.e(t.toString());
            dismissDialog();
        }
    }


    @Override
    public void showRefundData(List<OrderRe> refunds) {

    }

    @Override
    public void showStatusData(List<Order> orders) {

    }

    /**
     * Error path from the presenter. "404" and "405" go to the login handler. Otherwise it shows
     * the message, rolls back or empties the list, sets this tab's count to "0" and broadcasts.
     * The refresh animation is stopped first in both cases.
     */
    @Override
    public void onNewToast(String status, String string) {
        finishRefreshHandler();
        if ("404".equals(status) || "405".equals(status)) {
            onLoginErr(status);
        } else {
            Toast.makeText(getActivity(), string, Toast.LENGTH_SHORT).show();
            viewLoading.setVisibility(View.GONE);
            // A failed later page keeps the rows and steps index back: if page 3 fails while rows
            // are shown, index becomes 2. A failed first page, or one with nothing shown, switches
            // to the EmptyAdapter.
            if (index > 1 && !orderData.isEmpty()) {
                index--;
            } else {
                adapter = null;
                emptyAdapter = new EmptyAdapter();
                recyclerView.setAdapter(emptyAdapter);
            }
            if ("0".equals(type)) {
                Config.ALL="0";
                } else if ("1".equals(type)) {
                Config.PROGRESS="0";
            } else if ("2".equals(type)) {
                Config.NOUSE="0";
            } else if ("3".equals(type)) {
                Config.FINISH="0";
            } else if ("4".equals(type)) {
                Config.REFUNDNO="0";
            }
            Intent intent = new Intent();
            intent.setAction("myRegBroadcastReceiver");
            intent.putExtra("status", type);
            getActivity().sendBroadcast(intent);
        }
    }

    /**
     * Stops both animations; used from success and error paths so a refresh or load-more never
     * spins forever, and skipped when the layout is not bound.
     */
    private void finishRefreshHandler() {
        try{
            if(refreshLayout != null){
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        }catch(Throwable t){
            Log.e(t);
        }
    }

    /**
     * Posts the order id with type "6" to the order management endpoint. On success the search
     * broadcast reloads all tabs, and the dialog is dismissed on every path.
     */
    private void changedOrderStateManage(final String order_id) {
        try {
            final FragmentActivity activity = getActivity();
            if (!NetworkHelper.hasConnected()) {
                ToastHandler.builder.display(StringHelper.getNetworkString());
                dismissDialog();
            } else {
                showsDialog();
                final IntrepidApplication application = IntrepidApplication.getInstance();
                PostRequest<BaseRespBean> request = OkGo.<BaseRespBean>post(ServerHelper.buildServer("/HuiLife_Api/MerchantSide/OrderManagement.php")).tag(activity)
                        .params("id", application.getId())
                        .params("token", application.getToken())
                        .params("type", "6")
                        .params("order_id", order_id);
                RequestHelper.execute(request, new Callback<BaseRespBean, Throwable>() {
                    @Override
                    public void onSuccessful(final @NonNull BaseRespBean result) {
                        try {
                            if (!StatusHandler.statusCodeHandler(activity, result)) {
                                ToastHandler.builder.display(result.msg);
                                if (activity != null) {
                                    activity.sendBroadcast(new Intent("mySearchBroadcastReceiver"));
                                }
                            }
                        } catch (Throwable t) {
                            Log.e(t.toString());
                        }

                        dismissDialog();
                    }

                    @Override
                    public void onFailure(@NonNull Throwable t) {
                        ToastHandler.builder.display(StringHelper.getNetworkString());
                        Log.e(t.toString());
                        dismissDialog();
                    }
                });

            }
        } catch (Throwable t) {
            ToastHandler.builder.display(StringHelper.getNetworkString());
            Log.e(t.toString());
            dismissDialog();
        }
    }

	/**
	 * Posts an accept or reject for the order, with action 1 or 2 sent as its type. Success and
	 * failure are handled the same way as the other order requests.
	 */
	private void handingOrder(final String order_id, final int action) {
		try {
			final FragmentActivity activity = getActivity();
			if (!NetworkHelper.hasConnected()) {
				ToastHandler.builder.display(StringHelper.getNetworkString());
				dismissDialog();
			} else {
				showsDialog();
				final IntrepidApplication application = IntrepidApplication.getInstance();
				PostRequest<BaseRespBean> request = OkGo.<BaseRespBean>post(ServerHelper.buildServer("/HuiLife_Api/MerchantSideA/takeOutOrderDeal.php")).tag(activity)
						.params("id", application.getId())
						.params("token", application.getToken())
						.params("order_id", order_id)
						.params("type",action);
				RequestHelper.execute(request, new Callback<BaseRespBean, Throwable>() {
					@Override
					public void onSuccessful(final @NonNull BaseRespBean result) {
						try {
							if (!StatusHandler.statusCodeHandler(activity, result)) {
								ToastHandler.builder.display(result.msg);
								if (activity != null) {
									activity.sendBroadcast(new Intent("mySearchBroadcastReceiver"));
								}
							}
						} catch (Throwable t) {
							Log.e(t.toString());
						}

						dismissDialog();
					}

					@Override
					public void onFailure(@NonNull Throwable t) {
						ToastHandler.builder.display(StringHelper.getNetworkString());
						Log.e(t.toString());
						dismissDialog();
					}
				});

			}
		} catch (Throwable t) {
			ToastHandler.builder.display(StringHelper.getNetworkString());
			Log.e(t.toString());
			dismissDialog();
		}
	}

	/**
	 * Every parameter comes from the button's map, converted with toString, and nothing else is
	 * added. A null value makes toString throw, and the outer catch then shows the network text
	 * and dismisses the dialog.
	 */
	private void requestCommon(String url, Map<String, Object> data) {
		try {
			final FragmentActivity activity = getActivity();
			if (!NetworkHelper.hasConnected()) {
				ToastHandler.builder.display(StringHelper.getNetworkString());
				dismissDialog();
			} else {
				showsDialog();
				final IntrepidApplication application = IntrepidApplication.getInstance();
				PostRequest<BaseRespBean> request = OkGo.<BaseRespBean>post(ServerHelper.buildServer(url)).tag(activity);
				for (Map.Entry<String, Object> entry : data.entrySet()) {
					request.params(entry.getKey(), entry.getValue().toString());
				}

				RequestHelper.execute(request, new Callback<BaseRespBean, Throwable>() {
					@Override
					public void onSuccessful(final @NonNull BaseRespBean result) {
						try {
							if (!StatusHandler.statusCodeHandler(activity, result)) {
								ToastHandler.builder.display(result.msg);
								if (activity != null) {
									activity.sendBroadcast(new Intent("mySearchBroadcastReceiver"));
								}
							}
						} catch (Throwable t) {
							Log.e(t.toString());
						}

						dismissDialog();
					}

					@Override
					public void onFailure(@NonNull Throwable t) {
						ToastHandler.builder.display(StringHelper.getNetworkString());
						Log.e(t.toString());
						dismissDialog();
					}
				});

			}
		} catch (Throwable t) {
			ToastHandler.builder.display(StringHelper.getNetworkString());
			Log.e(t.toString());
			dismissDialog();
		}
	}

    /**
     * After the base handling of a login result, the search broadcast reloads every registered
     * tab.
     */
    @Override
    public void onSuccess(List<Login> list) {
        super.onSuccess(list);
        Intent intent = new Intent();
        intent.setAction("mySearchBroadcastReceiver");
        intent.putExtra("search_time", Config.SEARCHTIME);
        getActivity().sendBroadcast(intent);
    }

    @Override
    public void regNoPay() {
        if ("5".equals(orderType)) {
            index = 1;
            Toast.makeText(getActivity(), "配送成功", Toast.LENGTH_SHORT).show();
        } else if ("6".equals(orderType)) {
            index = 1;
            Toast.makeText(getActivity(), "送达成功", Toast.LENGTH_SHORT).show();
        }
        Intent intent = new Intent();
        intent.setAction("mySearchBroadcastReceiver");
        intent.putExtra("search_time", Config.SEARCHTIME);
        getActivity().sendBroadcast(intent);
    }


    @Override
    public void onError(String string) {
        Toast.makeText(getActivity(), string, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onUserErr(String code) {
        if ("404".equals(code) || "405".equals(code)) {
            onLoginErr(code);
        }
    }

    /**
     * When the fragment becomes hidden and flag is 0, page 1 is requested again and the loading
     * view is shown.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(isVisibleToUser) {
            Log.d("show user"+type);
        }else
        {
            Log.d("hidden user"+type);
            if (flag==0){

                index=1;
                newOrderPre.getOrderData(type, oid, 1, Config.STARTTIME, Config.ENDTIME, Config.TIMETAG);
                viewLoading.setVisibility(View.VISIBLE);
            }

        }
    }


    /**
     * Reached through the listener bound in the ViewBinder. When online, the search broadcast
     * reloads every registered tab; otherwise only a toast is shown.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.net_refresh:
                if (isNetworkAvailable(getActivity())) {
                    Intent intent = new Intent();
                    intent.setAction("mySearchBroadcastReceiver");
                    intent.putExtra("search_time", Config.SEARCHTIME);
                    getActivity().sendBroadcast(intent);
                } else {
                    Toast.makeText(getActivity(), "网络不给力，请检查网络设置", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Returns true as soon as any network reports CONNECTED, and false when there is no
     * ConnectivityManager, no network list, or no connected entry.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity == null) {
            Log.i("false");
            return false;
        } else {

            NetworkInfo[] info = connectivity.getAllNetworkInfo();
            if (info != null) {
                for (int i = 0; i < info.length; i++) {
                    if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                        Log.i("true");
                        return true;
                    }
                }
            }

            return false;
        }

    }

    /**
     * Pairs with the single registerReceiver call in onCreateView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        getActivity().unregisterReceiver(broadcastReceiver);

    }
}
