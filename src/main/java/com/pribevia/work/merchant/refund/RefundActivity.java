/*
 * Runs the merchant refund screen for one order in two phases kept in the type field. In phase
 * "1", onCreate reads the order id and source from the launching intent and picks an endpoint.
 * getWData then posts the order id and fills the details, product list and totals. In phase "2",
 * the confirm click posts the chosen product ids, counts, amount, reason id and note to the same
 * endpoint. On success it returns RESULT_OK with a "num" extra and finishes. The shared fields
 * (type, path, id, nums, refuse, products) carry state between the request, the adapter callbacks
 * and the reason dialog. setError and onSuccess read type to decide which phase to recover.
 */
package com.pribevia.work.merchant.refund;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.pribevia.work.merchant.BaseActivity;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.bean.Login;
import com.pribevia.work.merchant.bean.Product;
import com.pribevia.work.merchant.bean.Result;
import com.pribevia.work.merchant.bean.Scan;
import com.pribevia.work.merchant.login.present.LoginPresentImp;
import com.pribevia.work.merchant.order.ProductAdapter;
import com.pribevia.work.merchant.override.helper.Log;
import com.pribevia.work.merchant.refund.adapter.ProductNumAdapter;
import com.pribevia.work.merchant.utils.Config;
import com.pribevia.work.merchant.utils.DialogUtil.RefuseDialog;
import com.pribevia.work.merchant.utils.ScreenManager;
import com.pribevia.work.merchant.utils.net.NetRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 退款流程
 */

public class RefundActivity extends BaseActivity implements View.OnClickListener {

    //头布局
    RelativeLayout rlBack;
    TextView tvTitle;


    LinearLayout llSource;
    TextView tvSource;
    TextView tvCode;
    TextView tvModel;

    LinearLayout llLocation;
    View viewBg;
    TextView tvLocationIcon;
    TextView tvLocation;
    TextView tvLocationFlag;
    TextView tvCustomer;
    TextView tvCustomerIcon;


    RecyclerView recyclerView;
    ProductNumAdapter adapter;

    ProductAdapter adapterPro;

    TextView tvStore;
    TextView tvQty;
    TextView tvAmt;
    TextView tvBackMoney;
    TextView tvRefuse;
    LinearLayout llRefuse;
    RelativeLayout rlRefuse;
    ImageView ivRefuse;
    EditText etNote;
    //底部
    TextView tvConfirm;
    LinearLayout llHideConfirm;

    //弹窗
    PopupWindow popupWindow;

    //无数据占位
    View viewLoading;
    View viewNodata;

    ScrollView viewSc;

    Intent intent;

    String role;

    String path;
    String type;
    String pwd;

    String userCode;
    String saleCode;

    /**
     * Only 0 (regular order) and 3 (group-buy order) choose an endpoint in onCreate; the value
     * also decides whether a product selection is required and which adapter is used.
     */
    int source = -1;

    //交易ID
    String oid = "";
    /**
     * num and proNum are running totals used once after a successful refund to tell a full refund
     * from a partial one.
     */
    int num = 0;
    int proNum = 0;
    /**
     * id and nums are replaced by the lists ProductNumAdapter reports and are sent as dd_ids and
     * nums in the confirm request.
     */
    List<String> id = new ArrayList<>();
    List<String> nums = new ArrayList<>();
    List<Map<String, String>> refuseList = new ArrayList<>();
    /**
     * Defaults to "1", the first entry getRefuseList adds, so a confirm without opening the picker
     * still sends a valid reason id.
     */
    String refuse = "1";
    List<Product> products = new ArrayList<>();

    LoginPresentImp loginPresent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund);
        ButterKnife.bind(this);
        // Registers the screen with ScreenManager's activity stack.
        ScreenManager.getScreenManager().pushActivity(this);
        loginPresent = new LoginPresentImp(this);

        role = Config.ROLE;
        tvTitle.setText("退款");
        oid = getIntent().getStringExtra("oid");
        source = getIntent().getIntExtra("source", -1);
        // Any source other than 0 or 3 leaves path unset and keeps the default source label.
        if (source == 0) {
            path = Config.REFUNDURL;
        } else if (source == 3) {
            path = Config.REFUNDTGURL;
            llSource.setBackgroundResource(R.drawable.order_team_use);
            tvSource.setText("秒杀团购");
        }
        // Phase "1" must be set before getWData, because both the request parameters and the
        // response handling branch on it.
        type = "1";
        getWData(oid, type, path);
        // The reason list is filled once here; calling getRefuseList again would append a second
        // copy of all eight reasons.
        getRefuseList();


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.head_back_rl:
                finish();
                break;
            case R.id.refund_reason_ll:
                // The dialog receives the reason list, the current reason id and the label now
                // shown, so it can open with the current choice selected.
                final RefuseDialog dialog = new RefuseDialog(RefundActivity.this, refuseList, refuse, tvRefuse.getText().toString());
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);
                dialog.show();
                dialog.setClicklistener(new RefuseDialog.ClickListenerInterface() {
                    @Override
                    public void doConfirm(String id, String name) {
                        // Only the id goes into the request; the name is just shown in tvRefuse.
                        refuse = id;
                        Log.d("id->" + refuse);
                        tvRefuse.setText(name);
                        dialog.dismiss();
                    }

                    @Override
                    public void doCancel() {
                        dialog.dismiss();
                    }
                });
                break;
            case R.id.refund_bottom_confirm_tv:
                // Only regular orders require at least one selected product. Group-buy orders
                // submit whatever id holds, which is the initial empty list.
                if (source == 0) {
                    if (id == null || id.size() == 0) {
                        Toast.makeText(RefundActivity.this, "请选择商品", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                // type is switched to "2" before the request so the callback, setError and
                // onSuccess all treat the reply as a confirm. Hiding tvConfirm and showing
                // llHideConfirm blocks a second submit until setError restores them.
                type = "2";
                getWData(oid, type, path);
                tvConfirm.setVisibility(View.GONE);
                llHideConfirm.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * Phase "1" parameters: credentials from Config plus the order id and the phase flag.
     */
    private Map<String, Object> getInitData(String oid, String type) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("id", Config.ID);
        params.put("token", Config.TOKEN);
        params.put("order_id", oid);
        params.put("type", type);
        return params;
    }

    /**
     * 确认退款请求参数
     */
    private Map<String, Object> getConfirmData(String oid) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("id", Config.ID);
        params.put("token", Config.TOKEN);
        params.put("order_id", oid);
        params.put("type", "2");
        params.put("dd_ids", id);
        params.put("nums", nums);
        params.put("t_price", tvAmt.getText().toString());
        params.put("refuse", refuse);
        params.put("description", etNote.getText().toString());
        return params;
    }

    /**
     * The type parameter shadows the field, and the callback compares against this copy, so the
     * reply is handled for the phase that started the request even if the field changes meanwhile.
     */
    public void getWData(String oid, final String type, String path) {
        Map<String, Object> params = new HashMap<String, Object>();
        if ("1".equals(type)) {
            params = getInitData(oid, type);
        } else {
            params = getConfirmData(oid);
        }
        NetRequest.postFormRequest(path, params, new NetRequest.CallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                // The reply is parsed with Scan as the data element type; only the first Scan in
                // the list is used.
                Result r = Result.fromJson(result, Scan.class);
                String code = r.getCode();
                String msg = r.getMsg();
                if ("200".equals(code)) {
                    viewLoading.setVisibility(View.GONE);
                    if ("1".equals(type)) {
                        List<Scan> list = r.getData();
                        // An empty data list shows the no-data placeholder instead of the scroll
                        // view.
                        if (list.size() > 0) {
                            viewSc.setVisibility(View.VISIBLE);
                            viewNodata.setVisibility(View.GONE);
                            tvCode.setText(list.get(0).getId());
                            tvModel.setText(list.get(0).getZf_status());
                            tvStore.setText(list.get(0).getStore_name());
                            products = list.get(0).getPro_info();
                            recyclerView.setLayoutManager(new LinearLayoutManager(RefundActivity.this));
                            if (source == 0) {
                                String tableName = list.get(0).getZhuohao(); // 桌号及人数
                                // An empty table name hides the table label, icon and text; an
                                // empty guest count hides only its icon. The whole location row is
                                // hidden when both are empty.
                                if ("".equals(tableName)) {
                                    tvLocationFlag.setVisibility(View.GONE);
                                    tvLocationIcon.setVisibility(View.GONE);
                                    tvLocation.setVisibility(View.GONE);
                                } else {
                                    tvLocation.setText(tableName);
                                }
                                String tableCount = list.get(0).getProple_num();
                                if ("".equals(tableCount)) {
                                    tvCustomerIcon.setVisibility(View.GONE);
                                } else {
                                    tvCustomer.setText(tableCount);
                                }

                                if ("".equals(tableName) && "".equals(tableCount)) {
                                    llLocation.setVisibility(View.GONE);
                                }
                                adapter = new ProductNumAdapter(RefundActivity.this, products);
                                recyclerView.setAdapter(adapter);

                                // The adapter reports two things through this listener: the
                                // displayed totals through getInfo and the selected ids and counts
                                // through getParams.
                                adapter.setOnItemClickListener(new ProductNumAdapter.ClickListener() {
                                    @Override
                                    public void getInfo(String money, String num) {
                                        Log.d("money->" + money + "num->" + num);
                                        double backMoney = 0;
                                        if (!"".equals(money)) {
                                            // Rounds to two decimals, for example "3.456" gives
                                            // 345.6, Math.round makes 346, and dividing by 100.0
                                            // shows "3.46". An empty money string leaves 0.0.
                                            backMoney = Math.round((Double.parseDouble(money) * 100.0)) / 100.0;
                                        }
                                        tvQty.setText(num);
                                        tvAmt.setText("" + backMoney);
                                        tvBackMoney.setText("" + backMoney);
                                    }

                                    @Override
                                    public void getParams(List<String> idList, List<String> numList) {
                                        // These are the adapter's own list objects, kept by
                                        // reference until confirm sends them.
                                        id = idList;
                                        nums = numList;
                                        Log.d("ids->" + idList.toString() + "num->" + numList.toString());
                                    }
                                });
                            } else {
                                // Group-buy orders have no table info. The quantity comes from the
                                // first product only, and the refund amount is the order's
                                // chengjiao_price.
                                llLocation.setVisibility(View.GONE);
                                viewBg.setVisibility(View.GONE);
                                tvQty.setText(products.get(0).getPro_num());
                                tvAmt.setText(list.get(0).getChengjiao_price());
                                tvBackMoney.setText(list.get(0).getChengjiao_price());

                                adapterPro = new ProductAdapter(RefundActivity.this, products);
                                recyclerView.setAdapter(adapterPro);
                            }
                        } else {
                            viewNodata.setVisibility(View.VISIBLE);
                            viewSc.setVisibility(View.GONE);
                        }

                    } else {
                        Toast.makeText(RefundActivity.this, "退款成功", Toast.LENGTH_SHORT).show();
                        // The launching intent is reused as the result, so the caller gets back
                        // its own extras (oid, source) plus "num" when source is 0.
                        Intent intent = RefundActivity.this.getIntent();
                        // Adds up the refunded counts, for example nums ["1","2"] gives 3.
                        for (int i = 0; i < nums.size(); i++) {
                            String numVal = nums.get(i);
                            num = num + Integer.parseInt(numVal);
                        }
                        Log.d("num->" + num);
                        if (source == 0) {
                            // Adds up every product's pro_num. With pro_num 2 and 1 the total is
                            // 3, equal to num, so the extra "num" is "1", marking that all items
                            // were refunded; a smaller sum gives "0".
                            for (int i = 0; i < products.size(); i++) {
                                String numVal = products.get(i).getPro_num();
                                proNum = proNum + Integer.parseInt(numVal);
                            }
                            Log.d("proNum->" + proNum);

                            if (num == proNum) {
                                intent.putExtra("num", "1");
                            } else {
                                intent.putExtra("num", "0");
                            }
                        }
                        RefundActivity.this.setResult(RESULT_OK, intent);
                        finish();
                    }
                } else if ("404".equals(code)) {
                    onUserErr(code);

                } else if ("405".equals(code)) {
                    onUserErr(code);
                } else {
                    setError(msg);
                }

            }

            @Override
            public void requestFailure(Throwable error) {
                // A transport failure goes through the same recovery as a server error, using the
                // field type to choose the phase.
                setError("网络连接慢,请稍后重试");
            }
        });
    }

    /**
     * In phase "2" it re-enables the confirm button so the user can retry. In phase "1" it
     * replaces the loading view with the no-data placeholder, since no details were loaded.
     */
    public void setError(String msg) {
        Toast.makeText(RefundActivity.this, msg, Toast.LENGTH_SHORT).show();
        if ("2".equals(type)) {
            tvConfirm.setVisibility(View.VISIBLE);
            llHideConfirm.setVisibility(View.GONE);
        } else {
            viewLoading.setVisibility(View.GONE);
            viewNodata.setVisibility(View.VISIBLE);
            viewSc.setVisibility(View.GONE);
        }

    }


    /**
     * Builds the fixed set of eight reasons, each a map with a string id from "1" to "8" and a
     * display name, in the order the dialog lists them.
     */
    public void getRefuseList() {
        Map<String, String> m1 = new HashMap<>();
        m1.put("id", "1");
        m1.put("name", "不想要了");
        refuseList.add(m1);

        Map<String, String> m2 = new HashMap<>();
        m2.put("id", "2");
        m2.put("name", "买重复了");
        refuseList.add(m2);

        Map<String, String> m3 = new HashMap<>();
        m3.put("id", "3");
        m3.put("name", "买错了，重新买");
        refuseList.add(m3);

        Map<String, String> m4 = new HashMap<>();
        m4.put("id", "4");
        m4.put("name", "忘记使用优惠");
        refuseList.add(m4);

        Map<String, String> m5 = new HashMap<>();
        m5.put("id", "5");
        m5.put("name", "不喜欢");
        refuseList.add(m5);

        Map<String, String> m6 = new HashMap<>();
        m6.put("id", "6");
        m6.put("name", "其他问题");
        refuseList.add(m6);

        Map<String, String> m7 = new HashMap<>();
        m7.put("id", "7");
        m7.put("name", "商品描述不符");
        refuseList.add(m7);

        Map<String, String> m8 = new HashMap<>();
        m8.put("id", "8");
        m8.put("name", "商品质量问题");
        refuseList.add(m8);


    }

    /**
     * Forwards only 404 and 405 to onLoginErr; any other code is ignored here.
     */
    public void onUserErr(String code) {


        if ("404".equals(code) || "405".equals(code)) {
            onLoginErr(code);
        }


    }

    /**
     * After the base class handles the login result, phase "1" repeats the detail request with the
     * saved oid and path, while phase "2" closes the screen instead of resending the refund.
     */
    @Override
    public void onSuccess(List<Login> result) {
        super.onSuccess(result);

        if ("1".equals(type)) {
            getWData(oid, type, path);
        } else {
            finish();
        }
    }
}
