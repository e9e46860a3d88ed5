/*
 * Shows one order's products for a refund and submits the chosen refund to Config.REFUNDNEWURL.
 * onCreate reads the order id and a source flag from the intent and sends a type-1 load request.
 * On success it fills the header rows, records the original item ids and quantities, and builds a
 * ProductNumNewAdapter. That adapter's callbacks report the selected ids, quantities and refund
 * amounts. The model button switches between whole-order ("1") and partial ("2") mode by
 * rebuilding the adapter. The confirm button posts the selection, mode and reason id as a type-2
 * request. The shared field type records the current phase, so setError and the relogin callback
 * onSuccess know whether to restore the confirm button or retry the load.
 */
package com.pribevia.work.merchant.refund;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pribevia.work.merchant.BaseActivity;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.bean.Login;
import com.pribevia.work.merchant.bean.Product;
import com.pribevia.work.merchant.bean.Result;
import com.pribevia.work.merchant.bean.Scan;
import com.pribevia.work.merchant.order.ProductAdapter;
import com.pribevia.work.merchant.override.helper.Log;
import com.pribevia.work.merchant.refund.adapter.ProductNumNewAdapter;
import com.pribevia.work.merchant.utils.Config;
import com.pribevia.work.merchant.utils.DialogUtil.MoneyDialog;
import com.pribevia.work.merchant.utils.DialogUtil.RefuseDialog;
import com.pribevia.work.merchant.utils.ScreenManager;
import com.pribevia.work.merchant.utils.net.NetRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RefundNewActivity extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.head_back_rl)
    RelativeLayout rlBack;
    @BindView(R.id.head_reg)
    TextView tvReg;
    @BindView(R.id.head_title)
    TextView tvTitle;
    @BindView(R.id.item_refund_order_by_tv)
    TextView tvOrderBy;
    @BindView(R.id.item_order_loc_ll)
    LinearLayout llLoc;
    @BindView(R.id.item_order_loc_tv)
    TextView tvLoc;
    @BindView(R.id.item_order_cust_ll)
    LinearLayout llCust;
    @BindView(R.id.item_order_cust_tv)
    TextView tvCust;
    @BindView(R.id.item_refund_model_tv)
    TextView tvModel;
    @BindView(R.id.item_refund_user_money_tv)
    TextView tvUseMon;
    @BindView(R.id.item_refund_user_money_note_iv)
    ImageView ivUseNote;
    @BindView(R.id.item_refund_store_money_tv)
    TextView tvStoreMon;
    @BindView(R.id.item_refund_store_money_note_iv)
    ImageView ivStoreNote;
    @BindView(R.id.refund_ry)
    RecyclerView recyclerView;
    @BindView(R.id.refund_refuse_tv)
    TextView tvRefuse;
    @BindView(R.id.refund_reason_ll)
    LinearLayout llRefuse;
    @BindView(R.id.refund_refuse_rl)
    RelativeLayout rlRefuse;
    @BindView(R.id.refund_refuse_iv)
    ImageView ivRefuse;
    @BindView(R.id.refund_bottom_confirm_tv)
    TextView tvConfirm;
    @BindView(R.id.refund_bottom_hide)
    LinearLayout llHideConfirm;
    @BindView(R.id.refund_loading)
    View viewLoading;
    @BindView(R.id.refund_nodata)
    View viewNodata;
    @BindView(R.id.refund_scroll)
    ScrollView viewSc;

    /**
     * Filled from the int extra "source". Only when it is 0 does the load path fill the table and
     * guest rows and build the adapter, and the confirm path put "num" on the result.
     */
    int source = 0;
    ProductNumNewAdapter adapter;
    /**
     * oid is sent as both order_id and serial_number. all is the same "source" extra read as a
     * string, and it decides whether the model button is shown.
     */
    String oid="",all;
    int num = 0;    //修改后商品总数量
    int proNum = 0; //原订单商品总数量

    /**
     * id and nums are parallel lists: nums.get(k) is the quantity chosen for id.get(k). The
     * adapter callback replaces both at once.
     */
    List<String> id = new ArrayList<>();    //修改商品ID
    List<String> nums = new ArrayList<>();  //修改商品数量
    List<String> orderId = new ArrayList<>();   //原订单商品ID
    List<String> orderNums = new ArrayList<>(); //原订单商品数量
    /**
     * Each entry has an "id" and a "name" key; getRefuseList fills the list and RefuseDialog reads
     * it.
     */
    List<Map<String,String>> refuseList = new ArrayList<>(); //退款原因列表
    /**
     * Starts at "1", the first reason in refuseList. The reason dialog's confirm replaces it, and
     * getConfirmData sends it.
     */
    String refuse = "1"; //退款id

    /**
     * Replaced by the first Scan's pro_info when the load succeeds. The adapters, onAll and the
     * proNum count all read it.
     */
    List<Product> products = new ArrayList<>();
    String path;
    /**
     * "1" while loading and "2" once confirm is pressed. setError and onSuccess branch on it.
     */
    String type;
    boolean isManager; //是否全部退款
    /**
     * "1" is whole-order mode and "2" is partial mode. It is passed to each new adapter and sent
     * as is_zd on confirm.
     */
    String manager = "2";
    ProductAdapter adapterPro;
    /**
     * ssMon and sdMon are order totals at ss_price and sd_price, set by onAll. Whole-order mode
     * shows ssMon as the user amount and sdMon as the store amount.
     */
    double ssMon = 0;
    double sdMon = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund_new);
        ButterKnife.bind(this);
        ScreenManager.getScreenManager().pushActivity(this);
        // The back button is hidden and head_reg is shown in its place; onClick finishes the
        // activity for either one.
        rlBack.setVisibility(View.GONE);
        tvReg.setVisibility(View.VISIBLE);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        tvTitle.setText("退款");
        oid = getIntent().getStringExtra("oid");
        all = getIntent().getStringExtra("source");
        Log.d("ss"+all);
        // Only a string extra equal to "1" leaves the model button in use; otherwise the button is
        // hidden, so the user cannot switch modes.
        if("1".equals(all)){
            tvModel.setEnabled(true);
        }else{
            tvModel.setVisibility(View.GONE);
        }
        // Reads the same key as an int. A Bundle lookup of the wrong type returns the default, so
        // a string extra leaves source at 0.
        source = getIntent().getIntExtra("source",0);
        path = Config.REFUNDNEWURL;
        type = "1";
        // Initial load: param "1" picks getInitData, so manager is not sent on this request.
        getWData(oid,manager,"1",path);
        // The reason list is built in memory, not fetched.
        getRefuseList();
    }

    /**
     * Attaches the selection callbacks to the current adapter. The listener belongs to one adapter
     * instance, so this must run after every new adapter is created. It does nothing before the
     * first load has built one.
     */
    public void onSetRy(){
        if(adapter != null){
            adapter.setOnItemClickListener(new ProductNumNewAdapter.NewClickListener() {
                @Override
                public void getInfo(String money, String num, String useMoney, String storeMoney) {
                    Log.d("money->"+money+"num->"+num);
                    Log.d("ss->"+useMoney+"sd->"+storeMoney);
                    tvUseMon.setText(useMoney);
                    tvStoreMon.setText(storeMoney);
                }

                @Override
                public void getParams(List<String> ids, List<String> n) {
                    id = ids;
                    nums = n;
                    if(isWholeOrder()){
                        isManager = true;
                        tvModel.setText("取消");
                        manager = "1";
                    }else{
                        isManager = false;
                        tvModel.setText("全部退款");
                        manager = "2";
                    }
                    Log.d("ids->"+ids.toString()+"num->"+n.toString());
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * True only when the selection holds exactly the original ids with the same quantities, in any
     * order. Example: order [a,b] with nums [2,1] and selection [b,a] with [1,2]: sizes match, a
     * is found at k=1 with "2", and b at k=0 with "1", so the result is true. Quantities are
     * compared as strings, so "02" does not match "2". indexOf uses the first match for a repeated
     * id.
     */
    private boolean isWholeOrder(){
        if(id.size() != orderId.size() || nums.size() != id.size()){
            return false;
        }
        for(int i = 0; i < orderId.size(); i++){
            int k = id.indexOf(orderId.get(i));
            if(k < 0 || !orderNums.get(i).equals(nums.get(k))){
                return false;
            }
        }
        return true;
    }


    /**
     * Adds quantity × price for each product onto ssMon and sdMon, which start at 0, and rounds
     * the running totals to cents after each item. Example: (2 × 1.25) then (1 × 0.10) gives 2.5,
     * then 2.6. Quantities and prices must parse as doubles, or NumberFormatException leaves
     * requestSuccess.
     */
    private void onAll(){
        for(int i = 0; i < products.size(); i++){
            String pro_num = products.get(i).getPro_num();
            String sd_price = products.get(i).getSd_price();
            String ss_price = products.get(i).getSs_price();
            sdMon += Double.parseDouble(pro_num) * Double.parseDouble(sd_price) * 100 / 100;
            ssMon += Double.parseDouble(pro_num) * Double.parseDouble(ss_price) * 100 / 100;
            ssMon = Math.round(ssMon * 100) / 100.0;
            sdMon = Math.round(sdMon * 100) / 100.0;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.head_back_rl:
            case R.id.head_reg:
                finish();
                break;
            case R.id.item_refund_model_tv:
                // Leaving whole-order mode clears the selection, rebuilds the adapter in partial
                // mode, and resets both amounts to ¥0.00.
                if(isManager){
                    isManager = false;
                    tvModel.setText("全部退款");
                    manager = "2";
                    id = new ArrayList<>();
                    nums = new ArrayList<>();
                    adapter = new ProductNumNewAdapter(this,products,manager);
                    recyclerView.setAdapter(adapter);
                    onSetRy();
                    tvStoreMon.setText("¥0.00");
                    tvUseMon.setText("¥0.00");
                }else{
                    // Entering whole-order mode keeps id and nums unless the new adapter's
                    // getParams callback replaces them.
                    isManager = true;
                    tvModel.setText("取消");
                    manager = "1";
                    adapter = new ProductNumNewAdapter(this,products,manager);
                    recyclerView.setAdapter(adapter);
                    onSetRy();
                    // String.valueOf prints the double as is, so 2.6 shows as "2.6" with no ¥
                    // sign, unlike the reset text.
                    tvStoreMon.setText(String.valueOf(sdMon));
                    tvUseMon.setText(String.valueOf(ssMon));
                }
                break;
            case R.id.item_refund_store_money_note_iv:
                new MoneyDialog(this,"退款金额说明","商家承担退款金额=商品原价/订单原价×(订单折扣价-商家补贴)\n退款方式:原路退回").show();
                break;
            case R.id.item_refund_user_money_note_iv:
                new MoneyDialog(this,"退款金额说明","用户收到退款金额=商品原价/订单原价×用户实付金额\n退款方式:原路退回").show();
                break;
            case R.id.refund_bottom_confirm_tv:
                // Only partial mode needs a selection; whole-order mode may submit empty id and
                // nums lists.
                if(id.size() == 0 && "2".equals(manager)){
                    Toast.makeText(this,"请选择商品",Toast.LENGTH_SHORT).show();
                    return;
                }
                // type is set before the request, so a failure goes to the confirm branch of
                // setError. Hiding the button while the request runs stops a second submit.
                type = "2";
                getWData(oid,manager,"2",path);
                tvConfirm.setVisibility(View.GONE);
                llHideConfirm.setVisibility(View.VISIBLE);
                break;
            case R.id.refund_reason_ll:
                // The dialog receives the reason list plus the current reason id and label.
                RefuseDialog dialog = new RefuseDialog(this,refuseList,refuse,tvRefuse.getText().toString());
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);
                dialog.show();
                dialog.setClicklistener(new RefuseDialog.ClickListenerInterface() {
                    @Override
                    public void doConfirm(String id,String content) {
                        refuse = id;
                        Log.d("id->"+refuse);
                        tvRefuse.setText(content);
                        dialog.dismiss();
                    }
                    @Override
                    public void doCancel() {
                        dialog.dismiss();
                    }
                });
                break;
        }
    }

    /**
     * Body of the load request: the merchant's Config.ID and Config.TOKEN, the order id under two
     * keys, and type "1".
     */
    private Map<String,Object> getInitData(String oid,String type){
        Map<String,Object> map = new HashMap<>();
        map.put("id",Config.ID);
        map.put("token",Config.TOKEN);
        map.put("order_id",oid);
        map.put("serial_number",oid);
        map.put("type",type);
        return map;
    }


    /**
     * Body of the confirm request: type is always "2", is_zd carries the mode, and dd_ids and nums
     * carry the parallel selection lists.
     */
    private Map<String,Object> getConfirmData(String oid,String type){
        Map<String,Object> map = new HashMap<>();
        map.put("id",Config.ID);
        map.put("token",Config.TOKEN);
        map.put("order_id",oid);
        map.put("serial_number",oid);
        map.put("is_zd",type); //是否整单退
        map.put("type","2");
        map.put("dd_ids",id);
        map.put("nums",nums);
        map.put("refuse",refuse);
        return map;
    }


    /**
     * param picks both the request body and the success branch ("1" for load, anything else for
     * confirm); type carries manager into getConfirmData. rheads is not passed to the request.
     */
    public void getWData(final String oid, final String type, final String param, String path){
        Map<String,String> rheads = new HashMap<>();
        Map<String,Object> params = "1".equals(param) ? getInitData(oid,param) : getConfirmData(oid,type);
        NetRequest.postFormRequest(path,params, new NetRequest.CallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                Result<Scan> rs = Result.fromJson(result,Scan.class);
                String code = rs.getCode();
                String msg = rs.getMsg();
                // Only code 200 counts as success. Codes 404 and 405 go to the login handling in
                // onUserErr, and any other code shows the server message through setError.
                if("200".equals(code)){
                    viewLoading.setVisibility(View.GONE);
                    if("1".equals(param)){
                        List<Scan> list = rs.getData();
                        // An empty data list shows the no-data view in place of the scroll
                        // content.
                        if(list.size() > 0){
                            viewSc.setVisibility(View.VISIBLE);
                            viewNodata.setVisibility(View.GONE);
                            tvOrderBy.setText(list.get(0).getId());
                            products = list.get(0).getPro_info();
                            onAll();
                            // Records the original ids and quantities so isWholeOrder can compare
                            // the user's selection against them.
                            for(int i = 0; i < products.size(); i++){
                                String __id = products.get(i).getId();
                                String __num = products.get(i).getPro_num();
                                orderId.add(__id);
                                orderNums.add(__num);
                            }
                            if(source == 0){
                                String zhuohao = list.get(0).getZhuohao();
                                // An empty string hides the whole row instead of showing a blank
                                // value.
                                if("".equals(zhuohao)){
                                    llLoc.setVisibility(View.GONE);
                                }else{
                                    tvLoc.setText(zhuohao);
                                }
                                String prople_num = list.get(0).getProple_num();
                                if("".equals(prople_num)){
                                    llCust.setVisibility(View.GONE);
                                }else {
                                    tvCust.setText(prople_num);
                                }
                                adapter = new ProductNumNewAdapter(RefundNewActivity.this,products,manager);
                                recyclerView.setAdapter(adapter);
                                onSetRy();

                            }
                        }else{
                            viewNodata.setVisibility(View.VISIBLE);
                            viewSc.setVisibility(View.GONE);
                        }
                    }else{
                        Toast.makeText(RefundNewActivity.this, "退款成功", Toast.LENGTH_SHORT).show();
                        // The incoming intent is returned as the result, so the caller gets its
                        // own extras back plus "num".
                        Intent intent = getIntent();
                        // Adds up the submitted quantities, then compares the sum with the
                        // original order total. Example: nums ["2","1"] gives num 3; with proNum
                        // 3, "num" is "1"; otherwise it is "0".
                        for(int i = 0; i < nums.size(); i++){
                            String n = nums.get(i);
                            num = num + Integer.parseInt(n);
                        }
                        Log.d("num->"+num);
                        if(source == 0){
                            for(int i = 0; i < products.size(); i++){
                                String pro_num = products.get(i).getPro_num();
                                proNum = proNum + Integer.parseInt(pro_num);
                            }
                            Log.d("proNum->"+proNum);
                            if(num == proNum){
                                intent.putExtra("num","1");
                            }else{
                                intent.putExtra("num","0");
                            }
                        }
                        setResult(RESULT_OK,intent);
                        finish();
                    }
                }else if("404".equals(code)){
                    onUserErr(code);
                }else if("405".equals(code)){
                    onUserErr(code);
                }else{
                    setError(msg);
                }
            }
            @Override
            public void requestFailure(Throwable error) {
                setError("网络连接慢,请稍后重试");
            }
        });
    }

    /**
     * In the confirm phase it restores the confirm button so the user can retry. In the load phase
     * it drops the spinner and shows the no-data view.
     */
    public void setError(String msg){
        Toast.makeText(this,msg,Toast.LENGTH_SHORT).show();
        if("2".equals(type)){
            tvConfirm.setVisibility(View.VISIBLE);
            llHideConfirm.setVisibility(View.GONE);
        }else{
            viewLoading.setVisibility(View.GONE);
            viewNodata.setVisibility(View.VISIBLE);
            viewSc.setVisibility(View.GONE);
        }
    }


    //退款原因列表
    public void getRefuseList(){
        // Fixed list of eight reasons with ids "1" to "8", added to refuseList on each call.
        Map<String,String> map0 = new HashMap<>();
        map0.put("id","1");
        map0.put("name","不想要了");
        refuseList.add(map0);
        Map<String,String> map = new HashMap<>();
        map.put("id","2");
        map.put("name","买重复了");
        refuseList.add(map);
        Map<String,String> map1 = new HashMap<>();
        map1.put("id","3");
        map1.put("name","买错了，重新买");
        refuseList.add(map1);
        Map<String,String> map2 = new HashMap<>();
        map2.put("id","4");
        map2.put("name","忘记使用优惠");
        refuseList.add(map2);
        Map<String,String> map3 = new HashMap<>();
        map3.put("id","5");
        map3.put("name","不喜欢");
        refuseList.add(map3);
        Map<String,String> map4 = new HashMap<>();
        map4.put("id","6");
        map4.put("name","其他问题");
        refuseList.add(map4);
        Map<String,String> map5 = new HashMap<>();
        map5.put("id","7");
        map5.put("name","商品描述不符");
        refuseList.add(map5);
        Map<String,String> map6 = new HashMap<>();
        map6.put("id","8");
        map6.put("name","商品质量问题");
        refuseList.add(map6);
    }

    /**
     * Forwards only codes 404 and 405 to the base class login handling.
     */
    public void onUserErr(String code){
        if("404".equals(code) || "405".equals(code)){
            onLoginErr(code);
        }
    }

    @Override
    public void onSuccess(List<Login> loginData) {
        super.onSuccess(loginData);
        if("1".equals(type)){
            getWData(oid,manager,type,path);
        }else{
            finish();
        }
    }
}
