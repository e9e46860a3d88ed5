/*
 * Shows the merchant's store list, with keyword search, category filtering, a manage mode with
 * select-all and delete, and navigation to a store's detail screen. User actions set the filter
 * fields and the request type, then ask StorePreImp for data. The presenter answers through the
 * ViewStore callbacks: showStore, showType, remove, onNodata and onUserErr. The fields bigClass,
 * smaClass, type, manager and isInfo are shared between those actions and the callbacks, so each
 * request depends on what earlier actions left in them. The list adapter is rebuilt on each
 * non-empty result and whenever manage mode is entered.
 */
package com.pribevia.work.merchant.storeMananger;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pribevia.work.merchant.BaseActivity;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.bean.Login;
import com.pribevia.work.merchant.bean.Store;
import com.pribevia.work.merchant.bean.StoreType;
import com.pribevia.work.merchant.login.present.LoginPresentImp;
import com.pribevia.work.merchant.money.MoneyAdapter;
import com.pribevia.work.merchant.override.helper.Log;
import com.pribevia.work.merchant.storeMananger.store.StorePreImp;
import com.pribevia.work.merchant.storeMananger.store.ViewStore;
import com.pribevia.work.merchant.utils.Config;
import com.pribevia.work.merchant.utils.DialogUtil.RefundDialog;
import com.pribevia.work.merchant.utils.DialogUtil.StoreTypeDialog;
import com.pribevia.work.merchant.utils.ScreenManager;

import java.util.ArrayList;
import java.util.List;

public class StoreActivity extends BaseActivity implements View.OnClickListener,ViewStore {
    @BindView(R.id.store_search) LinearLayout llSearch;
    @BindView(R.id.search_content_et) EditText etSearch;
    @BindView(R.id.store_search_iv) ImageView ivSearch;
    @BindView(R.id.store_type_ll) LinearLayout llStore;
    @BindView(R.id.store_type_tv) TextView tvStore;
    @BindView(R.id.store_recycler) RecyclerView recyclerView;
    @BindView(R.id.head_all_back) RelativeLayout ivBack;
    @BindView(R.id.head_all_title) TextView tvTitle;
    @BindView(R.id.head_all_message) TextView tvMessage;
    @BindView(R.id.store_add_tv) TextView tvAdd;
    @BindView(R.id.store_manager_tv) TextView tvManger;
    @BindView(R.id.store_manager_ll) LinearLayout llManager;
    @BindView(R.id.store_select_all) LinearLayout llAll;
    @BindView(R.id.store_select_iv) ImageView ivAll;
    @BindView(R.id.store_select_tv) TextView tvAll;
    @BindView(R.id.store_remove_tv) TextView tvRemove;
    @BindView(R.id.store_loading) View viewLoading;
    @BindView(R.id.store_nodata) View viewNodata;
    @BindView(R.id.store_no_info) View viewNoInfo;
    /**
     * Created in onCreate, so it is available to every click handler and callback after that.
     */
    StorePreImp storePreImp;
    Intent intent;
    StoreAdapter adapter;
    /**
     * isManager switches manage mode on and off, and isAll mirrors the select-all icon and label.
     */
    boolean isManager,isAll;
    String userCode,saleCode,role;
    String pwd;
    /**
     * Set just before a keyword search so that the next empty result shows the no-match view
     * instead of the general empty view.
     */
    boolean isInfo = false;
    String keyword;
    /**
     * This field is replaced by whatever list showStore receives, and item clicks look up stores
     * by position in it.
     */
    List<Store> storeDatas = new ArrayList<>();
    List<StoreType> storeTypeData = new ArrayList<>();
    String bigClass = ""; //大类型
    List<String> smaClass = new ArrayList<>();//小分类
    String bigName = "全部门店"; //大类型名称
    List<String> smaNameList = new ArrayList<>();//小分类名称
    /**
     * Passed to StoreAdapter and checked on item click, and it is kept equal to isManager as "1"
     * when true and "0" when false.
     */
    String manager = "0"; //是否进入管理页面
    String type = "1";//1：表示门店轮询 2：门店分类轮询 4：门店详情获取
    String typeId = "";//门店分类ID

    List<String> typeList = new ArrayList<>();//门店类型集合
    LoginPresentImp loginPresent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must run after setContentView, because it looks the views up in the
        // inflated layout.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store);
        ButterKnife.bind(this);
        ScreenManager.getScreenManager().pushActivity(this);
        storePreImp = new StorePreImp(this);
        loginPresent = new LoginPresentImp(this);
        tvTitle.setText("门店管理");
        tvMessage.setText("管理");
        // role is read once here and passed both to the adapter and to the detail screen.
        role = Config.ROLE;
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The first load asks for the full store list: no keyword, type "1", and both category
        // filters empty.
        storePreImp.getStoreList("",type,bigClass,smaClass);
    }

    /**
     * Requires adapter to be non-null, and it must be called again each time a new adapter is
     * created, because the listener is attached to that adapter instance.
     */
    public void setRyAdapter() {
        adapter.setOnItemClickListener(new MoneyAdapter.OnItemClickListener() {
            @Override public void onItemClick(View view, int position) {

                if ("0".equals(manager)) {
                    //查看门店详情
                    type = "4";//门店详情
                    Intent intent = new Intent(StoreActivity.this, StoreInfoActivity.class);
                    intent.putExtra("type",type);
                    // position indexes storeDatas, which is the same list the current adapter was
                    // built from, so the two stay aligned.
                    String sid = storeDatas.get(position).getId();
                    intent.putExtra("sid", storeDatas.get(position).getId());
                    Log.d("sid->"+sid);
                    intent.putExtra("role", role);
                    startActivityForResult(intent, Config.STORE);
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    // The keyboard is closed against the search box's window, since that box is
                    // the only text input on this screen.
                    imm.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
                } else {
                    //选中
                    boolean isResult = adapter.seleAll();
                    if (isResult) {
                        isAll = true;
                        ivAll.setImageResource(R.mipmap.item_manager_y);
                        tvAll.setText("取消全选");
                    } else {
                        isAll = false;
                        ivAll.setImageResource(R.mipmap.item_manager_n);
                        tvAll.setText("全选");
                    }
                }
            }

            @Override public void onItemLongClick(View view, int position) {
            }
        });
    }

    /**
     * The search listeners are attached here rather than in onCreate, so they are in place every
     * time the screen returns to the foreground.
     */
    protected void onResume() {
        super.onResume();

        //输入框事件
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override public void afterTextChanged(Editable editable) {
                //文本改变事件
                keyword = editable.toString();
                if ("".equals(keyword)) {
                    //没有数据，隐藏删除按钮
                    ivSearch.setVisibility(View.GONE);
                } else {
                    //有数据，显示删除按钮
                    ivSearch.setVisibility(View.VISIBLE);
                }
            }
        });

        //键盘事件
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the keyboard's search action is handled; returning false for any other
                // action lets the system apply its default behaviour.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    //隐藏键盘
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    //获取输入框信息
                    keyword = etSearch.getText().toString();
                    // An empty query shows a prompt and sends no request, yet still returns true
                    // so the action is consumed.
                    if (TextUtils.isEmpty(keyword)) {
                        Toast.makeText(StoreActivity.this, "请输入门店", Toast.LENGTH_SHORT).show();
                        return true;
                    }
                    isInfo = true;
                    type = "1";//门店轮询
                    storePreImp.getStoreList(keyword,type,bigClass,smaClass);
                    return true;
                }
                return false;
            }
        });
    }

    @Override public void onClick(View view) {

        // The input manager is fetched once up front because several cases close the keyboard.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        switch (view.getId()) {
            //搜索图标
            case R.id.store_search_iv:
                etSearch.setText("");
                // This reloads the store list with type "1", whatever an earlier action left.
                type = "1";
                storePreImp.getStoreList("",type,bigClass,smaClass);
                break;
            //门店类型选择
            case R.id.store_type_ll:
                //弹框框
                type = "2";//门店类型分类轮询
                storePreImp.getStoreList("",type,bigClass,smaClass);
                imm.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
                break;
            //返回按钮
            case R.id.head_all_back:
                // The keyboard is closed after finish(), which still works because the activity is
                // only torn down after this handler returns.
                finish();
                imm.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
                break;
            //管理按钮
            case R.id.head_all_message:
                // Leaving manage mode reloads from the server, so showStore rebuilds the adapter
                // with manager "0"; entering it rebuilds the adapter locally from the current
                // storeDatas with mode "1" and sends no request.
                if (isManager) {
                    //显示管理
                    isManager = false;
                    tvMessage.setText("管理");
                    manager = "0";
                    type = "1";
                    storePreImp.getStoreList("",type,bigClass,smaClass);
                    llManager.setVisibility(View.VISIBLE);
                    llAll.setVisibility(View.GONE);
                    tvRemove.setVisibility(View.GONE);
                } else {
                    isManager = true;
                    tvMessage.setText("完成");
                    manager = "1";
                    adapter = new StoreAdapter(StoreActivity.this, storeDatas, role,"1");
                    recyclerView.setAdapter(adapter);
                    llManager.setVisibility(View.GONE);
                    llAll.setVisibility(View.VISIBLE);
                    tvRemove.setVisibility(View.VISIBLE);
                    // Entering manage mode always starts with nothing selected, so the select-all
                    // control is reset to its empty state.
                    isAll = false;
                    ivAll.setImageResource(R.mipmap.item_manager_n);
                    tvAll.setText("全选");
                    setRyAdapter();
                }
                imm.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
                break;
            //添加
            case R.id.store_add_tv:
                Toast.makeText(StoreActivity.this, "敬请期待", Toast.LENGTH_SHORT).show();
                break;
            //管理
            case R.id.store_manager_tv:
                Toast.makeText(StoreActivity.this, "敬请期待", Toast.LENGTH_SHORT).show();
                break;
            //全选
            case R.id.store_select_all:
                // adapter is non-null here, because the select-all control is only made visible in
                // manage mode, after an adapter has been set.
                if (isAll) {
                    //取消全选
                    isAll = false;
                    ivAll.setImageResource(R.mipmap.item_manager_n);
                    tvAll.setText("全选");
                    adapter.addAll();
                } else {
                    //全选
                    isAll = true;
                    ivAll.setImageResource(R.mipmap.item_manager_y);
                    tvAll.setText("取消全选");
                    adapter.removeAll();
                    Toast.makeText(StoreActivity.this, "总店或该门店下有员工不能删除", Toast.LENGTH_SHORT).show();
                }
                // One redraw after either branch shows the adapter's changed selection.
                adapter.notifyDataSetChanged();
                break;
            //删除按钮
            case R.id.store_remove_tv:
                // adapter.remove() returns the codes of the selected stores; an empty list sends
                // no request and shows a prompt instead.
                final List<String> removeCode = adapter.remove();
                if (removeCode.size() > 0) {
                    RefundDialog refundDialog = new RefundDialog(this, "是否删除");
                    refundDialog.show();

                    //删除门店
                    refundDialog.setClicklistener(new RefundDialog.ClickListenerInterface() {
                        @Override
                        public void doConfirm() {
                            // Deletion is sent only on confirm, and the presenter then reports
                            // success through remove() or a "412" failure through onUserErr.
                            storePreImp.removeStore(removeCode);
                            refundDialog.dismiss();
                        }

                        @Override
                        public void doCancel() {
                            refundDialog.dismiss();
                        }
                    });
                } else {
                    Toast.makeText(StoreActivity.this, "请选择要删除的门店", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored, so cancelling the detail screen leaves the
        // list as it is.
        if (resultCode == RESULT_OK) {
            if (requestCode == Config.STORE) {
                //门店详情页返回
                if ("1".equals(type)) {
                    //添加成功
                    Toast.makeText(StoreActivity.this, "添加成功", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(StoreActivity.this, "修改成功", Toast.LENGTH_LONG).show();
                }
                //添加成功或修改成功，返回并重新加载页面
                storePreImp.getStoreList("", "1", bigClass, smaClass);
            }else if(requestCode == 12345){
                storePreImp.getStoreList("", "1", bigClass, smaClass);
            }
        }
    }

    //门店信息
    @Override public void showStore(List<Store> storeList) {
        // The presenter's list is stored by reference, not copied.
        storeDatas = storeList;
        // An empty list goes to onNodata, so the empty views are handled in one place.
        if(0<storeDatas.size()){
            viewLoading.setVisibility(View.GONE);
            viewNodata.setVisibility(View.GONE);
            viewNoInfo.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            // Built with the current role and manager mode, so a reload keeps the display in step
            // with isManager.
            adapter = new StoreAdapter(this, storeDatas, role, manager);
            recyclerView.setAdapter(adapter);
            setRyAdapter();
        }else{
            onNodata();
        }
    }

    //门店类型
    @Override public void showType(List<StoreType> storeTypeList) {
        // The current category and sub-category selections are passed in so the dialog can start
        // from them.
        final StoreTypeDialog storeTypeDialog = new StoreTypeDialog(this,storeTypeList,bigClass,bigName,smaClass,smaNameList);
        storeTypeDialog.show();
        storeTypeDialog.setClicklistener(new StoreTypeDialog.ClickListenerInterface() {
            // Confirm with a top category only: the small-category filter for this request is an
            // empty list, and the stored smaClass is cleared to match.
            @Override public void doConfirm(String bigclass,String bigname) {
                List<String> small = new ArrayList<>();
                Log.d("bigclass->"+bigclass);
                Log.d("bigclass->"+bigname);
                // The category name "不限" is shown on the button as "全部类别".
                if("不限".equals(bigname)){
                    tvStore.setText("全部类别");
                }else{
                    tvStore.setText(bigname);
                }
                bigClass = bigclass;
                bigName = bigname;
                smaClass = small;
                smaNameList = new ArrayList<>();
                storePreImp.getStoreList("","1",bigclass,small);
                storeTypeDialog.dismiss();
            }

            @Override public void doConfirm(List<String> smaclass, List<String> smaName, String bigclass, String bigname) {
                Log.d("small->"+smaclass.toString());
                Log.d("small->"+smaName.toString());
                Log.d("bigclass->"+bigclass);
                Log.d("bigclass->"+bigname);
                String smallName = "";
                // The names are joined with commas: for ["A","B"] the loop builds ",A,B" and
                // substring(1) drops the leading comma, giving "A,B"; an empty list leaves the
                // label empty.
                if(0<smaName.size()){
                    for(int i=0;i<smaName.size();i++){
                        smallName += "," + smaName.get(i);
                    }
                    smallName = smallName.substring(1);
                }
                tvStore.setText(smallName);
                smaClass = smaclass;
                smaNameList = smaName;
                bigClass = bigclass;
                bigName = bigname;
                // This request sends an empty top category with the sub-categories, but bigClass
                // is still stored, so later reloads that use the fields send both.
                storePreImp.getStoreList("","1","",smaClass);
                storeTypeDialog.dismiss();
            }

            @Override public void doCancel() {

            }
        });
    }

    //删除门店
    @Override public void remove() {
        Toast.makeText(StoreActivity.this,"删除成功",Toast.LENGTH_LONG).show();
        //删除成功，重新加载信息，隐藏管理按钮设置
        isManager = false;
        tvMessage.setText("管理");
        manager = "0";
        type = "1";
        storePreImp.getStoreList("",type,bigClass,smaClass);
        llManager.setVisibility(View.VISIBLE);
        llAll.setVisibility(View.GONE);
        tvRemove.setVisibility(View.GONE);
    }

    @Override public void onNodata() {
        // Loading and the list are hidden in both cases, so only one of the two empty views
        // remains on screen.
        viewLoading.setVisibility(View.GONE);
        // isInfo is cleared as soon as it is read. For example, a keyword search with no match
        // shows viewNoInfo, and an empty result after that shows viewNodata.
        if(isInfo){
            isInfo = false;
            viewNoInfo.setVisibility(View.VISIBLE);
            viewNodata.setVisibility(View.GONE);
        }else{
            viewNoInfo.setVisibility(View.GONE);
            viewNodata.setVisibility(View.VISIBLE);
        }
        recyclerView.setVisibility(View.GONE);
    }

    @Override public void onUserErr(String info) {
        // onNodata runs first on every error, including a failed delete, so the list is hidden
        // before the specific message appears.
        onNodata();
        // "404" and "405" are handed to onLoginErr, "412" is reported as a failed delete, and any
        // other code gets the slow-network message.
        if("404".equals(info)||"405".equals(info)){
            onLoginErr(info);
        }else if("412".equals(info)){
            Toast.makeText(StoreActivity.this,"删除失败",Toast.LENGTH_SHORT).show();
        }else{
            Toast.makeText(StoreActivity.this,"网络连接慢,请稍后重试",Toast.LENGTH_SHORT).show();
        }
    }

    @Override public void onSuccess(List<Login> loginList) {
        // After the base class has handled the login result, the store request is sent again with
        // the current type and filters.
        super.onSuccess(loginList);
        storePreImp.getStoreList("",type,bigClass,smaClass);
    }
}
