/*
 * Runs an order-number search screen. The user types an order number, confirm asks NewOrderPre for
 * matching orders, and getOrderList shows them through RefundNewAdapter or shows the empty view
 * instead. Row buttons report back through the adapter's ClickListenerInterface, which triggers
 * SearchPre.searchOrder, opens RefundNewActivity2, asks for confirmation in a dialog, or calls
 * handleCommon. handleCommon either posts a request with the button's url and params or opens a
 * page. After a refund result, a re-show or a successful posted action, the search runs again and
 * a mySearchBroadcastReceiver broadcast is sent.
 */
package com.pribevia.work.merchant.index;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.pribevia.work.merchant.BaseActivity;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.bean.ButtonInfo;
import com.pribevia.work.merchant.bean.Login;
import com.pribevia.work.merchant.bean.NewOrder;
import com.pribevia.work.merchant.bean.Order;
import com.pribevia.work.merchant.bean.ParamsList;
import com.pribevia.work.merchant.bean.Scan;
import com.pribevia.work.merchant.crash.adapter.RefundNewAdapter;
import com.pribevia.work.merchant.index.present.NewOrderPre;
import com.pribevia.work.merchant.index.present.NewOrderView;
import com.pribevia.work.merchant.override.api.RequestHelper;
import com.pribevia.work.merchant.override.api.ServerHelper;
import com.pribevia.work.merchant.override.api.bean.base.BaseRespBean;
import com.pribevia.work.merchant.override.callback.Callback;
import com.pribevia.work.merchant.override.callback.DialogCallback;
import com.pribevia.work.merchant.override.handler.ToastHandler;
import com.pribevia.work.merchant.override.helper.DispatchPage;
import com.pribevia.work.merchant.override.helper.Log;
import com.pribevia.work.merchant.override.helper.NetworkHelper;
import com.pribevia.work.merchant.override.helper.StatusHandler;
import com.pribevia.work.merchant.override.helper.StringHelper;
import com.pribevia.work.merchant.override.helper.TipsHelper;
import com.pribevia.work.merchant.refund.RefundNewActivity2;
import com.pribevia.work.merchant.search.present.SearchPre;
import com.pribevia.work.merchant.search.present.SearchView;
import com.pribevia.work.merchant.utils.Config;
import com.pribevia.work.merchant.utils.MyItemDecoration;
import com.pribevia.work.merchant.utils.ScreenManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

public class OrderSearchActivity extends BaseActivity implements View.OnClickListener, SearchView, NewOrderView {

    RelativeLayout ivBack;
    ImageView ivIcon;
    EditText etContent;
    ImageView ivDel;
    TextView tvConfirm;
    RecyclerView recyclerView;
    View viewNoData;

    List<Scan> scan = new ArrayList<>();
    SearchPre searchPre;
    RefundNewAdapter adapter;
    String content;
    List<NewOrder.InfoBeanX> orderData = new ArrayList<>();
    NewOrderPre newOrderPre;
    /**
     * Adapter mode, chosen in getOrderList from the first result's state.
     */
    String flag;
    /**
     * time comes from the launching intent and is sent back out in the broadcasts.
     */
    String time;
    String order;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        ScreenManager.getScreenManager().pushActivity(this);

        // The intent's keyword is only used as the input hint; the search text itself starts
        // empty.
        String keyword = getIntent().getStringExtra("keyword");
        time = getIntent().getStringExtra("time");

        etContent.setHint(keyword);

        searchPre = new SearchPre(this);
        newOrderPre = new NewOrderPre(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new MyItemDecoration(0, 0, 0, 20));


    }

    @Override
    protected void onResume() {
        super.onResume();
        // The watcher switches between the search icon, shown while the text is empty, and the
        // delete icon, shown once any text is typed.
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                content = s.toString();
                if (!"".equals(content)){
                    ivIcon.setVisibility(View.GONE);
                    ivDel.setVisibility(View.VISIBLE);
                }else{
                    ivIcon.setVisibility(View.VISIBLE);
                    // INVISIBLE rather than GONE keeps the delete icon's space in the layout.
                    ivDel.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The input service is fetched once and used by both the back and the confirm cases, which
        // hide the keyboard before acting.
        InputMethodManager systemService = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        switch (v.getId()) {
            case R.id.search_back_iv:
                systemService.hideSoftInputFromWindow(etContent.getWindowToken(), 0);
                finish();
                break;
            case R.id.search_del_iv:
                // Clearing the text also fires the TextWatcher, which swaps the delete icon back
                // to the search icon.
                etContent.setText("");
                scan.clear();
                // The list is hidden and the empty view shown without touching the adapter, so its
                // old rows remain until the next search.
                viewNoData.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                break;
            case R.id.search_confirm_tv:
                systemService.hideSoftInputFromWindow(etContent.getWindowToken(), 0);
                order = etContent.getText().toString().trim();
                // Blank or all-space input only shows a prompt toast, and no request is made.
                if ("".equals(order)) {
                    Toast.makeText(this, "请输入订单号", Toast.LENGTH_SHORT).show();
                } else {
                    // Only the second argument carries the search text; the others are passed as
                    // empty strings and 1.
                    newOrderPre.getOrderData("", order, 1, "", "", "");
                }
                break;
        }
    }

    @Override
    public void toastInfo(String err, String msg) {
        // Codes "404" and "405" go to onLoginErr instead of a toast.
        if ("404".equals(err) || "405".equals(err)) {
            onLoginErr(err);
        } else {
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onReShow() {
        // The search is rerun with the current field text, unlike requestCommon, which reuses
        // order.
        newOrderPre.getOrderData("", etContent.getText().toString().trim(), 1, "", "", "");
        Intent it = new Intent();
        it.setAction("mySearchBroadcastReceiver");
        // This broadcast carries time under "search_time", while onActivityResult uses the key
        // "time" plus an empty "oid".
        it.putExtra("search_time", time);
        sendBroadcast(it);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The list is reloaded only for an OK result to the Config.REFUND request, but the
        // broadcast below is sent for every result.
        if (resultCode == RESULT_OK && requestCode == Config.REFUND) {
            newOrderPre.getOrderData("", etContent.getText().toString().trim(), 1, "", "", "");
        }
        Intent it = new Intent();
        it.setAction("mySearchBroadcastReceiver");
        it.putExtra("time", time);
        it.putExtra("oid", "");
        sendBroadcast(it);
    }

    @Override
    public void onSuccess(List<Login> result) {
        // After the superclass's onSuccess has run, the search is repeated with the current field
        // text.
        super.onSuccess(result);
        newOrderPre.getOrderData("", etContent.getText().toString().trim(), 1, "", "", "");

    }

    @Override
    public void showStatusData(List<Order> result) {

    }

    @Override
    public void getOrderList(List<NewOrder> order) {
        Log.d("sss" + order.toString());
        orderData.clear();
        // The old adapter is dropped and the list is rebuilt from scratch on every result.
        adapter = null;

        // Only the first NewOrder is read, so the list must hold at least one element.
        List<NewOrder.InfoBeanX> info = order.get(0).getInfo();

        if (info.size() > 0) {

            // The adapter mode comes from the first item's state alone: "0" for the two finished
            // states, "4" for the unused state, otherwise "1".
            String osstate = info.get(0).getState();

            if ("已完成".equals(osstate) || "整单退款".equals(osstate)) {
                flag = "0";
            } else if ("未使用".equals(osstate)) {
                flag = "4";
            } else {
                flag = "1";
            }

            recyclerView.setVisibility(View.VISIBLE);
            viewNoData.setVisibility(View.GONE);
            // orderData is the list the adapter reads, so it is refilled before the adapter is
            // built.
            orderData.addAll(info);
            Log.d("List" + orderData.toString());
            adapter = new RefundNewAdapter(this, orderData, flag);
            recyclerView.setAdapter(adapter);
            adapter.setClickListener(new RefundNewAdapter.ClickListenerInterface() {
                @Override
                public void doReg(int status, String str, String astate) {
                    // "-1" and "-2" send search types "5" and "6" with the current field text. Any
                    // other value opens RefundNewActivity2 for astate under Config.REFUND, and
                    // onActivityResult uses that result to reload.
                    if ("-1".equals(str)) {
                        searchPre.searchOrder("5", etContent.getText().toString().trim());
                    } else if ("-2".equals(str)) {
                        searchPre.searchOrder("6", etContent.getText().toString().trim());
                    } else {
                        RefundNewActivity2.start(OrderSearchActivity.this, astate, Config.REFUND);
                    }

                }

                @Override
                public void doRegNew(int position, ButtonInfo btn) {
                    if (btn == null) return;

                    ButtonInfo.DialogInfo dialog = btn.dialog;
                    // A button that carries dialog info is confirmed first; a button without one
                    // runs at once.
                    if (dialog != null) {
                        //需要提示
                        showCommonDialog(dialog, btn);
                        return;
                    }

                    handleCommon(btn);
                }

                @Override
                public void doRegAlert(List<ParamsList> paramList, String desc) {
                    // Each ParamsList entry becomes a ButtonInfo with the same fields, in the same
                    // order, so index i in buttonLlist matches entry i.
                    ButtonInfo.DialogInfo dialogInfo = new ButtonInfo.DialogInfo();
                    List<ButtonInfo> buttonLlist = new ArrayList<>();
                    for (int i = 0; i < paramList.size(); i++) {
                        ButtonInfo info = new ButtonInfo();
                        info.iconUrl = paramList.get(i).iconUrl;
                        info.param = paramList.get(i).param;
                        info.eventType = paramList.get(i).eventType;
                        info.title = paramList.get(i).title;
                        info.url = paramList.get(i).url;

                        buttonLlist.add(info);
                    }

                    // With two or more entries, entries 0 and 1 supply the cancel and confirm
                    // titles and the choice goes through showCommonDialog2. With a single entry,
                    // its action runs directly with no dialog.
                    if (paramList.size() > 1) {
                        dialogInfo.cancel = paramList.get(0).title;
                        dialogInfo.confirm = paramList.get(1).title;
                        dialogInfo.msg = desc;

                        showCommonDialog2(dialogInfo, buttonLlist);
                    } else {
                        handleCommon(buttonLlist.get(0));
                        return;
                    }
                }
            });

        } else {
            // An empty info list hides the list and shows the empty view.
            Log.d("sss");
            viewNoData.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onNewToast(String code, String msg) {
        // The codes are split the same way as in toastInfo, but other errors also show the empty
        // view; the list's visibility is left unchanged.
        if ("404".equals(code) || "405".equals(code)) {
            onLoginErr(code);
        } else {
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
            viewNoData.setVisibility(View.VISIBLE);
        }
    }

    //显示通用弹窗
    private void showCommonDialog(ButtonInfo.DialogInfo dialog, ButtonInfo buttonInfo) {
        // handleCommon runs only for which == 1, so any other choice does nothing here.
        TipsHelper.showDialog(this, dialog.msg, dialog.cancel, dialog.confirm, new DialogCallback.SimpleDialogCallback() {

            @Override
            public void onClick(int which, Object... params) {
                // Errors from the click handling are logged instead of being thrown out of the
                // dialog callback.
                try {
                    super.onClick(which, params);
                    if (which != 1) {
                        return;
                    }

                    handleCommon(buttonInfo);
                } catch (Throwable throwable) {
                    Log.e(throwable.toString());
                }
            }

        });
    }

    private void showCommonDialog2(ButtonInfo.DialogInfo info, final List<ButtonInfo> buttonInfoList) {
        TipsHelper.showDialog(this, info.msg, info.cancel, info.confirm, new DialogCallback.SimpleDialogCallback() {
            @Override
            public void onClick(int which, Object... params) {
                try {
                    super.onClick(which, params);
                    // which is used directly as the list index, so 0 runs the first entry (the one
                    // titled as cancel) and 1 runs the second. An index past the end lands in the
                    // catch and is only logged.
                    handleCommon(buttonInfoList.get(which));
                } catch (Throwable e) {
                    Log.e(e.toString());
                }
            }
        });

    }

    private void handleCommon(ButtonInfo btn) {
        // An eventType other than "ajax" or "href" does nothing.
        if (TextUtils.equals("ajax", btn.eventType)) {
            //提交
            requestCommon(btn.url, btn.param);
        } else if (TextUtils.equals("href", btn.eventType)) {
            //跳转页面
            DispatchPage.dispatchPage(this, btn);
        }
    }

    private void requestCommon(String url, Map<String, Object> param) {
        try {
            boolean isline = NetworkHelper.hasConnected();
            // Without a connection, a network toast is shown and any progress dialog is dismissed
            // before returning, so no request starts.
            if (!isline) {
                ToastHandler.builder.display(StringHelper.getNetworkString());
                dismissDialog();
                return;
            }

            showsDialog();

            // The request url is built by ServerHelper from the button's url, and the activity is
            // set as the request's tag.
            final PostRequest<BaseRespBean> postRequest = OkGo.post(ServerHelper.buildServer(url));
            postRequest.tag(this);
            Set<Entry<String, Object>> entries = param.entrySet();
            Iterator<Entry<String, Object>> iterator = entries.iterator();

            // Each param is sent as a string form field through toString, so a null value throws
            // and the outer catch shows the network toast.
            while (iterator.hasNext()) {
                Entry<String, Object> next = iterator.next();
                postRequest.params(next.getKey(), next.getValue().toString());
            }

            RequestHelper.execute(postRequest, new Callback<BaseRespBean, Throwable>() {

                @Override
                public void onSuccessful(BaseRespBean respBean) {
                    try {
                        // The follow-up runs only when statusCodeHandler returns false. When it
                        // returns true, the response is left to that handler and only the dialog
                        // is dismissed.
                        if (!StatusHandler.statusCodeHandler(OrderSearchActivity.this, respBean)) {
                            ToastHandler.builder.display(respBean.msg);

                            if (OrderSearchActivity.this != null) {
                                Intent it = new Intent();
                                it.setAction("mySearchBroadcastReceiver");
                                sendBroadcast(it);
                                // Hiding the keyboard and rerunning the search are wrapped in
                                // runOnUiThread, which runs them at once if the code is already on
                                // the UI thread.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                                        // 隐藏软键盘
                                        im.hideSoftInputFromWindow(etContent.getWindowToken(), 0);
                                        // order holds the text from the last confirm press, so the
                                        // search repeated here is the last confirmed one; if that
                                        // text was empty, only the prompt toast appears.
                                        if ("".equals(order)) {
                                            Toast.makeText(OrderSearchActivity.this, "请输入订单号", Toast.LENGTH_SHORT).show();
                                        } else {
                                            newOrderPre.getOrderData("", order, 1, "", "", "");
                                        }
                                    }
                                });

                            }
                        }

                    } catch (Throwable throwable) {
                        Log.e(throwable.toString());
                    }
                    // This call sits after the try, so the progress dialog is dismissed on every
                    // success path, including a handled status or a caught error.
                    dismissDialog();
                }

                @Override
                public void onFailure(Throwable e) {
                    ToastHandler.builder.display(StringHelper.getNetworkString());
                    Log.e(e.toString());
                    dismissDialog();
                }

            });
        } catch (Throwable throwable) {
            // Any failure while building or starting the request is reported as a network error.
            ToastHandler.builder.display(StringHelper.getNetworkString());
            Log.e(throwable.toString());
            dismissDialog();
        }
    }
}
