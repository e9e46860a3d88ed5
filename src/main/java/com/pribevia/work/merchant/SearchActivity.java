/*
 * Lets the user look up an order by the id typed into the search box and lists its entries with
 * RefundAdapter. Taps on those entries become follow-up order requests, refund screens or
 * broadcasts. The confirm button calls getOrderInfo with type 1, and a successful type 1 reply
 * goes to showStatusData. Types 2, 5 and 6 are actions that re-query with type 1 once they
 * succeed. showStatusData derives the shared flag from the first entry's payment status, and flag
 * later decides both what a tapped entry does and how onActivityResult refreshes after
 * RefundActivity returns.
 */
package com.pribevia.work.merchant;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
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

import com.pribevia.work.merchant.bean.Login;
import com.pribevia.work.merchant.bean.Order;
import com.pribevia.work.merchant.bean.Result;
import com.pribevia.work.merchant.bean.Scan;
import com.pribevia.work.merchant.override.helper.Log;
import com.pribevia.work.merchant.refund.RefundActivity;
import com.pribevia.work.merchant.refund.adapter.RefundAdapter;
import com.pribevia.work.merchant.utils.Config;
import com.pribevia.work.merchant.utils.MyItemDecoration;
import com.pribevia.work.merchant.utils.ScreenManager;
import com.pribevia.work.merchant.utils.net.NetRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchActivity extends BaseActivity implements View.OnClickListener {

    /**
     * ivBack through viewNoData are assigned by SearchActivity$$ViewBinder during ButterKnife.bind
     * and nulled again by its unbinder.
     */
    RelativeLayout ivBack;
    ImageView ivIcon;
    EditText etContent;
    ImageView ivDel;
    TextView tvConfirm;
    RecyclerView recyclerView;
    View viewNoData;
    /**
     * content mirrors the search box text after every edit; flag holds the token set in
     * showStatusData and read by the adapter callback and onActivityResult.
     */
    String content;
    String flag;
    /**
     * Starts empty and is replaced by the server's list in showStatusData.
     */
    List<Scan> scan=new ArrayList<>();
    RefundAdapter adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        // Must follow setContentView so the bound ids exist, and precede every use of the view
        // fields below.
        ButterKnife.bind(this);
        ScreenManager.getScreenManager().pushActivity(this);


        Intent intent = getIntent();
        // The launching Intent supplies the box's hint text as the keyword extra.
        String keyword = intent.getStringExtra("keyword");
        etContent.setHint(keyword);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        MyItemDecoration decoration = new MyItemDecoration(0,0,0,20);
        recyclerView.addItemDecoration(decoration);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Swaps the search icon for the clear button whenever the box has text. For example,
        // typing one character hides ivIcon and shows ivDel, and emptying the box brings the icon
        // back and makes ivDel INVISIBLE, which keeps its layout space, unlike GONE.
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                content=editable.toString();
                if(!"".equals(content)){
                    ivIcon.setVisibility(View.GONE);
                    ivDel.setVisibility(View.VISIBLE);

                }else{
                    ivIcon.setVisibility(View.VISIBLE);
                    ivDel.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Fetched before the switch because both the back and confirm branches hide the keyboard
        // attached to etContent's window.
        InputMethodManager inputMethodManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        switch (v.getId()) {
            case R.id.search_back_iv:
                inputMethodManager.hideSoftInputFromWindow(etContent.getWindowToken(), 0);
                finish();
                break;
            case R.id.search_del_iv:
                // Emptying the box also restores the search icon through the text watcher; the
                // results are dropped and the empty-state view is shown.
                etContent.setText("");
                scan.clear();
                viewNoData.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                break;
            case R.id.search_confirm_tv:
                inputMethodManager.hideSoftInputFromWindow(etContent.getWindowToken(), 0);
                // Type 1 is the plain lookup whose reply is displayed.
                getOrderInfo("1");
                break;
        }
    }

                /**
                 * Posts the order form and handles the reply in the NetRequest callback. A 200
                 * reply to type 1 is displayed. Types 2, 5 and 6 start a fresh type 1 lookup once
                 * the server answers 200, so the list shows the new state. order_id is read from
                 * the box when the request is built, so a follow-up uses whatever text is there at
                 * that moment.
                 */
                public void getOrderInfo(final String type) {

                    Map<String, Object> map = new HashMap<>();

                    map.put("id", Config.ID);
                    map.put("token", Config.TOKEN);
                    map.put("type",type);
                    map.put("order_id", etContent.getText().toString());

                    NetRequest.postFormRequest(Config.ORDERURL, map, new NetRequest.CallBack() {
                        @Override
                        public void requestSuccess(String result) throws Exception {
                            Result<Order> orderResult = Result.fromJson(result,Order.class);

                            String code = orderResult.getCode();
                            String msg = orderResult.getMsg();

                            // code is compared as a string; 404 and 405 both go to onUserErr, and
                            // any other non-200 code shows the server's msg as a toast.
                            if ("200".equals(code)) {
                                if("2".equals(type)||"5".equals(type)||"6".equals(type)){
                                    getOrderInfo("1");
                                }else{
                                    List<Order> data = orderResult.getData();
                                    showStatusData(data);
                                }
                            } else if ("404".equals(code)) {
                                onUserErr(code);
                            } else if ("405".equals(code)) {
                                onUserErr(code);
                            } else {
                                onOrderToast(msg);
                            }
                        }

                        @Override
                        public void requestFailure(Throwable e) {
                            // Transport failures show a fixed message asking the user to retry
                            // later.
                            onOrderToast("网络连接慢,请稍后重试");
                        }
                    });
                }




    public void onOrderToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();

    }


    /**
     * Uses only the first order's info list, which becomes the new scan. An empty list shows the
     * no-data view and hides the list instead.
     */
    public void showStatusData(List<Order> data) {
        scan.clear();
        scan = data.get(0).getInfo();
        Log.d("scan->"+scan.toString());
        if (scan.size()>0){

        // The first entry's payment status label sets flag for the whole list. Four known labels
        // map to topay, nouse, finish and false, and any other label falls through to progress.
        flag = scan.get(0).getZf_status();
        if("未支付".equals(flag)){
            flag="topay";
        }else if("已支付".equals(flag)){
            flag="nouse";
        }else if("已完成".equals(flag)){
            flag="finish";
        }else if("已失效".equals(flag)){
            flag="false";
        }else {
            flag="progress";
        }


            recyclerView.setVisibility(View.VISIBLE);
            viewNoData.setVisibility(View.GONE);
            // Every displayed result gets a new adapter, built with the current scan and flag.
            adapter = new RefundAdapter(this,scan,flag);
            recyclerView.setAdapter(adapter);

            adapter.setClicklistener(new RefundAdapter.ClickListenerInterface() {
                @Override
                public void doReg(int position, String id) {
                    if("topay".equals(flag)){
                        // Sends the type 2 action and at once broadcasts status 2 on
                        // myRegBroadcastReceiver, without waiting for the server reply.
                        getOrderInfo("2");

                        Intent intent = new Intent();
                        intent.setAction("myRegBroadcastReceiver");
                        intent.putExtra("status","2");
                        sendBroadcast(intent);
                        Log.d("receiver");

                    }else if("nouse".equals(flag)){

                        // nouse opens RefundActivity with source 3 and finish opens it with source
                        // 0. Both pass the tapped entry's id and use request code Config.REFUND,
                        // so onActivityResult can refresh.
                        Intent intent = new Intent(SearchActivity.this, RefundActivity.class);
                        intent.putExtra("oid",scan.get(position).getId());
                        intent.putExtra("source",3);
                        startActivityForResult(intent, Config.REFUND);

                    }else  if("finish".equals(flag)){

                        Intent intent = new Intent(SearchActivity.this, RefundActivity.class);
                        intent.putExtra("oid",scan.get(position).getId());
                        intent.putExtra("source",0);
                        startActivityForResult(intent, Config.REFUND);

                    }else if("progress".equals(flag)){

                        // In the progress state the row position picks the action. Position 0
                        // sends type 5, position 1 opens RefundActivity with the id the adapter
                        // passed, and any other position sends type 6; both request branches
                        // broadcast status 6.
                        if(position==0){
                            getOrderInfo("5");

                            Intent intent = new Intent();
                            intent.setAction("myRegBroadcastReceiver");
                            intent.putExtra("status","6");
                            sendBroadcast(intent);

                        }else if(position==1){

                            Intent intent = new Intent(SearchActivity.this, RefundActivity.class);
                            intent.putExtra("oid",id);
                            intent.putExtra("source",0);
                            startActivityForResult(intent, Config.REFUND);

                        }else{
                            getOrderInfo("6");

                            Intent intent = new Intent();
                            intent.setAction("myRegBroadcastReceiver");
                            intent.putExtra("status","6");
                            sendBroadcast(intent);

                        }
                    }
                }
            });
        }else{

            Log.d("sss");
            viewNoData.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for the refund request refreshes. For finish and progress, the first
        // entry is marked as having a record, and also as has_tuikuan when num is 1. The list is
        // then redrawn before the type 1 re-query replaces it.
        if (Activity.RESULT_OK == resultCode && Config.REFUND == requestCode) {

            if("nouse".equals(flag)){
                getOrderInfo("1");
            }
            else if("finish".equals(flag)){
                if("1".equals(data.getStringExtra("num"))){
                    scan.get(0).setHas_tuikuan("1");
                }
                scan.get(0).setHas_record("1");
                adapter.notifyDataSetChanged();
                getOrderInfo("1");

            }else if("progress".equals(flag)){

                if("1".equals(data.getStringExtra("num"))){
                    scan.get(0).setHas_tuikuan("1");
                }
                scan.get(0).setHas_record("1");
                adapter.notifyDataSetChanged();
                getOrderInfo("1");

            }
        }
                // Runs after every result, whatever the request or result code, and broadcasts
                // status 2.
                Intent intent = new Intent();
                intent.setAction("myRegBroadcastReceiver");
                intent.putExtra("status","2");
                sendBroadcast(intent);
                Log.d("receiver");
    }

    /**
     * The 404 and 405 codes are handed to the base class's onLoginErr.
     */
    public void onUserErr(String msg) {
        onLoginErr(msg);
    }
    /**
     * After the base class has handled the login data, repeats the plain type 1 lookup.
     */
    @Override
    public void onSuccess(List<Login> data) {
        super.onSuccess(data);
        getOrderInfo("1");
    }
}
