/*
 * Order search screen: the confirm view hides the keyboard and asks SearchPre to search by the
 * typed text, and showStatusData fills a RefundAdapter list or shows the no-data view. The status
 * of the first result row sets flag, which decides what an item action does: search again with
 * another code plus a refresh broadcast, or open RefundActivity for a result. onActivityResult
 * updates the first row after a refund, searches again and always broadcasts a refresh. onReShow,
 * onSuccess and those branches all repeat the search with the current text, so etContent serves as
 * the shared query.
 */
package com.pribevia.work.merchant.search;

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

import com.pribevia.work.merchant.BaseActivity;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.bean.Login;
import com.pribevia.work.merchant.bean.Order;
import com.pribevia.work.merchant.bean.Scan;
import com.pribevia.work.merchant.override.helper.Log;
import com.pribevia.work.merchant.refund.RefundActivity;
import com.pribevia.work.merchant.refund.adapter.RefundAdapter;
import com.pribevia.work.merchant.search.present.SearchPre;
import com.pribevia.work.merchant.search.present.SearchView;
import com.pribevia.work.merchant.utils.Config;
import com.pribevia.work.merchant.utils.MyItemDecoration;
import com.pribevia.work.merchant.utils.ScreenManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索订单
 */

public class SearchActivity extends BaseActivity implements View.OnClickListener, SearchView {

    /**
     * Filled by the generated binder, so they are package-private.
     */
    RelativeLayout ivBack;
    ImageView ivIcon, ivDel;
    EditText etContent;
    TextView tvConfirm;
    RecyclerView recyclerView;
    View viewNoData;

    /**
     * Current result rows; showStatusData swaps in the server's list, so this field and the
     * adapter share that list.
     */
    List<Scan> scan = new ArrayList<>();
    /**
     * flag is derived from the first row's status; content holds the latest text seen by the
     * watcher.
     */
    String flag, content;

    SearchPre searchPre;
    RefundAdapter adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        //获取活动管理器
        ScreenManager.getScreenManager().pushActivity(this);

        // Created with this activity as its SearchView.
        searchPre = new SearchPre(this);

        String hint = getIntent().getStringExtra("keyword");
        etContent.setHint(hint);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new MyItemDecoration(0, 0, 0, 20));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Added on each resume, so a screen resumed twice carries two watchers; both set the same
        // visibilities, so the outcome is the same.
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
                // Non-empty text swaps the search icon for the delete icon; empty text restores
                // it, with INVISIBLE keeping the delete icon's space in the layout.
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
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        switch (v.getId()) {
            case R.id.search_back_iv:
                imm.hideSoftInputFromWindow(etContent.getWindowToken(), 0);
                finish();
                break;
            case R.id.search_confirm_tv:
                imm.hideSoftInputFromWindow(etContent.getWindowToken(), 0);
                // Hides the keyboard before searching with "1" and the trimmed text.
                searchPre.searchOrder("1", etContent.getText().toString().trim());
                break;
            case R.id.search_del_iv:
                // setText("") also triggers the watcher, which puts the search icon back.
                etContent.setText("");
                scan.clear();
                viewNoData.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                break;
        }
    }

    public void onOrderToast(String result) {
        Toast.makeText(SearchActivity.this, result, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showStatusData(List<Order> list) {
        // list must hold at least one Order, as get(0) throws on an empty list; only the first
        // Order's info rows are shown.
        scan.clear();
        scan = list.get(0).getInfo();        //设置数据源

        Log.d("scan->" + scan.toString());

        if (scan.size() > 0) {
            // The first row's status stands for all rows, e.g. "已支付" (paid) gives "nouse"; any
            // status outside the four listed gives "progress".
            flag = scan.get(0).getZf_status();
            if ("未支付".equals(flag)) {
                flag = "topay";
            } else if ("已支付".equals(flag)) {
                flag = "nouse";
            } else if ("已完成".equals(flag)) {
                flag = "finish";
            } else if ("已失效".equals(flag)) {
                flag = "false";
            } else {
                flag = "progress";
            }

            recyclerView.setVisibility(View.VISIBLE);
            viewNoData.setVisibility(View.GONE);

            // A new adapter is built for each result and given flag.
            adapter = new RefundAdapter(SearchActivity.this, scan, flag);
            recyclerView.setAdapter(adapter);

            adapter.setClicklistener(new RefundAdapter.ClickListenerInterface() {
                @Override
                public void doReg(int position, String oid) {
                    if ("topay".equals(flag)) {
                        searchPre.searchOrder("2", etContent.getText().toString().trim());

                        //发送刷新广播
                        Intent intent = new Intent();
                        intent.setAction("myRegBroadcastReceiver");
                        intent.putExtra("status", "2");
                        sendBroadcast(intent);

                        Log.d("receiver");
                    } else if ("nouse".equals(flag)) {//已支付
                        //拿到订单详情页面的详情
                        Intent intent = new Intent(SearchActivity.this, RefundActivity.class);
                        intent.putExtra("oid", scan.get(position).getId());
                        intent.putExtra("source", 3);
                        startActivityForResult(intent, Config.REFUND);
                    } else if ("finish".equals(flag)) {
                        //拿到订单详情页面的详情
                        Intent intent = new Intent(SearchActivity.this, RefundActivity.class);
                        intent.putExtra("oid", scan.get(position).getId());
                        intent.putExtra("source", 0);
                        startActivityForResult(intent, Config.REFUND);
                    } else if ("progress".equals(flag)) {
                        if (position == 0) {
                            searchPre.searchOrder("5", etContent.getText().toString().trim());
                            //发送刷新广播
                            Intent intent = new Intent();
                            intent.setAction("myRegBroadcastReceiver");
                            intent.putExtra("status", "6");
                            sendBroadcast(intent);
                        } else if (position == 1) {
                            //拿到订单详情页面的详情
                            Intent intent = new Intent(SearchActivity.this, RefundActivity.class);
                            intent.putExtra("oid", oid);
                            intent.putExtra("source", 0);
                            startActivityForResult(intent, Config.REFUND);
                        } else {
                            searchPre.searchOrder("6", etContent.getText().toString().trim());
                            //发送刷新广播
                            Intent intent = new Intent();
                            intent.setAction("myRegBroadcastReceiver");
                            intent.putExtra("status", "6");
                            sendBroadcast(intent);
                        }
                    }
                }
            });
        } else {
            // An empty info list shows the no-data view instead of the list.
            Log.d("sss");
            //订单没数据,显示无数据
            viewNoData.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onReShow() {
        // Repeats the "1" search with the current text.
        searchPre.searchOrder("1", etContent.getText().toString().trim());
    }

    @Override
    public void toastInfo(String code, String result) {
        // Codes "404" and "405" go to onLoginErr; any other code, including null, shows result as
        // a toast.
        if ("404".equals(code) || "405".equals(code)) {
            onLoginErr(code);
        } else {
            Toast.makeText(SearchActivity.this, result, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only an OK result from the refund screen updates rows; any other result skips straight
        // to the broadcast below.
        if (resultCode == RESULT_OK && requestCode == Config.REFUND) {
            if ("nouse".equals(flag)) {
                searchPre.searchOrder("1", etContent.getText().toString().trim());
            } else if ("finish".equals(flag)) {
                //退款成功的情况下,更新数据
                String num = data.getStringExtra("num");
                if ("1".equals(num)) {
                    //退款状态变化
                    scan.get(0).setHas_tuikuan("1");
                }
                //退款标记
                scan.get(0).setHas_record("1");
                adapter.notifyDataSetChanged();
                searchPre.searchOrder("1", etContent.getText().toString().trim());
            } else if ("progress".equals(flag)) {
                // Same update as the finish case, always on the first row whichever row was
                // tapped.
                String num = data.getStringExtra("num");
                if ("1".equals(num)) {
                    scan.get(0).setHas_tuikuan("1");
                }
                scan.get(0).setHas_record("1");
                adapter.notifyDataSetChanged();
                searchPre.searchOrder("1", etContent.getText().toString().trim());
            }
        }

        //发送刷新广播
        Intent intent = new Intent();
        // Sent after every result, OK or not, with status "2".
        intent.setAction("myRegBroadcastReceiver");
        intent.putExtra("status", "2");
        sendBroadcast(intent);

        Log.d("receiver");
    }

    @Override
    public void onSuccess(List<Login> list) {
        super.onSuccess(list);
        // After the base handling, the search is repeated with the current text.
        searchPre.searchOrder("1", etContent.getText().toString().trim());
    }
}
