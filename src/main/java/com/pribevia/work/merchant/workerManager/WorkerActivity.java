/*
 * Staff-management screen: it lists workers, searches them by keyword, filters them by store
 * through a popup of tags, and switches into a management mode where workers can be selected and
 * deleted. Every load is requested through WorkerPresent.getData. Results arrive through the
 * ViewWorker callbacks (getWorker, getStore, getRemove, onNodata, onUserErr), which swap the
 * visible views and rebuild the adapter. The store filter lives in two pairs of lists: committed
 * ids and names used for each worker load, and pending copies edited while the popup is open and
 * copied over only on confirm. Adding and editing hand off to AddWorkerActivity, and an OK result
 * reloads the list.
 */
package com.pribevia.work.merchant.workerManager;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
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
import com.pribevia.work.merchant.bean.Worker;
import com.pribevia.work.merchant.login.present.LoginPresentImp;
import com.pribevia.work.merchant.money.MoneyAdapter;
import com.pribevia.work.merchant.override.helper.Log;
import com.pribevia.work.merchant.utils.Config;
import com.pribevia.work.merchant.utils.DialogUtil.RefundDialog;
import com.pribevia.work.merchant.utils.MyPopupWindow;
import com.pribevia.work.merchant.utils.ScreenManager;
import com.pribevia.work.merchant.utils.flowTag.FlowTagLayout;
import com.pribevia.work.merchant.utils.flowTag.OnSelectListener;
import com.pribevia.work.merchant.utils.flowTag.TagAdapter;
import com.pribevia.work.merchant.workerManager.addworker.AddWorkerActivity;
import com.pribevia.work.merchant.workerManager.present.ViewWorker;
import com.pribevia.work.merchant.workerManager.present.WorkerPresent;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements ViewWorker so that the presenter's results come back into this screen's callbacks.
 */
public class WorkerActivity extends BaseActivity implements
        View.OnClickListener,ViewWorker {
    /**
     * Built anew by each showPopupWindow call and null until the first one, which onKeyDown checks
     * before using it.
     */
    PopupWindow popupWindow;
    //搜索
    @BindView(R.id.worker_search) LinearLayout llSearch;
    @BindView(R.id.search_content_et) EditText etSearch;
    //清除键
    @BindView(R.id.worker_search_iv) ImageView ivSearch;

    //门店筛选
    @BindView(R.id.worker_store_ll) LinearLayout llStore;
    @BindView(R.id.worker_store_tv) TextView tvStore;
    @BindView(R.id.worker_recycler) RecyclerView recyclerView;
    //头部
    @BindView(R.id.head_all_back) RelativeLayout ivBack;
    @BindView(R.id.head_all_title) TextView tvTitle;
    @BindView(R.id.head_all_message) TextView tvMessage;
    @BindView(R.id.worker_add_tv) TextView tvAdd;
    //管理底部
    @BindView(R.id.worker_select_all) LinearLayout llAll;
    @BindView(R.id.worker_select_iv) ImageView ivAll;
    @BindView(R.id.worker_select_tv) TextView tvAll;
    @BindView(R.id.worker_remove_tv) TextView tvRemove;
    @BindView(R.id.worker_loading) View viewLoading;
    @BindView(R.id.worker_nodata) View viewNodata;//暂无数据
    @BindView(R.id.worker_no_info) View viewNoInfo;
    //popwindoe
    View viewPopload,viewPopdata;
    FlowTagLayout flow;

    WorkerPresent workerPresent;
    WorkerAdapter adapter;
    Intent intent;
    String userCode,pwd;
    /**
     * flag records which AddWorkerActivity launch was last made, "1" for add or "3" for edit, so
     * that onActivityResult can pick its toast.
     */
    String keyword,saleCode,role,flag;
    /**
     * isInfo is set by a keyword search so that an empty result shows viewNoInfo instead of
     * viewNodata. isManager tracks management mode, and isAll tracks the state of the select-all
     * bar.
     */
    boolean isInfo = false,isManager,isAll;
    List<Worker> workerDatas = new ArrayList<>();//数据源
    List<Store> storeDatas = new ArrayList<>();//数据源
    List<String> selectData = new ArrayList<>();//flow筛选用的门店id
    List<String> selectStoreData = new ArrayList<>();//flow筛选用的门店名称
    /**
     * Pending copies edited inside the popup. They are seeded from the committed lists in getStore
     * and cleared on every way the popup closes.
     */
    List<String> selectDataNew = new ArrayList<>();//flow筛选用的门店id(判断用）
    List<String> selectStoreDataNew = new ArrayList<>();//flow筛选用的门店名称（判断用）
    /**
     * manager is passed to WorkerAdapter, "0" for normal mode and "1" for management. type follows
     * the last kind of getData request.
     */
    String  manager = "0",type = "1";
    LoginPresentImp loginPresent;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_worker);
        // Must run right after setContentView and before any @BindView field is read; everything
        // below uses those fields.
        ButterKnife.bind(this);
        ScreenManager.getScreenManager().pushActivity(this);
        workerPresent = new WorkerPresent(this);
        loginPresent = new LoginPresentImp(this);
        role = Config.ROLE;
        tvTitle.setText("员工管理");
        tvMessage.setText("管理");
        // The store-filter bar is shown only when the role is "1".
        if ("1".equals(role)){
            llStore.setVisibility(View.VISIBLE);
        }else {
            llStore.setVisibility(View.GONE);
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(
                this);
        recyclerView.setLayoutManager(linearLayoutManager);

        // First load uses an empty keyword, type "1" and the still-empty store filter.
        workerPresent.getData("","1",selectData);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //搜索框
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                keyword = s.toString();
                if ("".equals(keyword)) {
                    ivSearch.setVisibility(View.GONE);
                } else {
                    ivSearch.setVisibility(View.VISIBLE);
                }
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                //判断是否是“搜索”键
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //隐藏软键盘
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.toggleSoftInput(InputMethodManager.RESULT_UNCHANGED_SHOWN,
                            InputMethodManager.HIDE_NOT_ALWAYS);

                    keyword = etSearch.getText().toString();

                    // An empty keyword shows a toast and still returns true, consuming the action
                    // without querying.
                    if (TextUtils.isEmpty(keyword)){
                        Toast.makeText(WorkerActivity.this, "请输入搜索工号/姓名", Toast.LENGTH_SHORT).show();
                        return true;
                    }
                    // Set before the request so that onNodata can tell an empty search result from
                    // an empty list.
                    isInfo = true;
                    workerPresent.getData(keyword,"1",selectData);
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        switch (v.getId()) {
            case R.id.head_all_back:
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0); //强制隐藏键盘
                finish();
                break;
            //管理
            case R.id.head_all_message:
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0); //强制隐藏键盘
                // The management toggle does nothing while the list is empty.
                if(workerDatas.size() > 0){
                    // Leaving management resets manager to "0" before reloading, so getWorker
                    // rebuilds the adapter in normal mode.
                    if (isManager){
                        isManager = false;
                        tvMessage.setText("管理");
                        manager = "0";
                        type = "1";
                        workerPresent.getData("","1",selectData);
                        tvAdd.setVisibility(View.VISIBLE);
                        llAll.setVisibility(View.GONE);
                        tvRemove.setVisibility(View.GONE);
                    }else {
                        isManager = true;
                        tvMessage.setText("完成");
                        manager = "1";

                        // Entering management rebuilds the adapter over the current data with "1"
                        // passed directly, without a reload. setRyAdapter has to follow, because
                        // the item listener belongs to the adapter instance.
                        adapter = new WorkerAdapter(this,workerDatas, role, "1");
                        recyclerView.setAdapter(adapter);
                        tvAdd.setVisibility(View.GONE);
                        llAll.setVisibility(View.VISIBLE);
                        tvRemove.setVisibility(View.VISIBLE);
                        setRyAdapter();
                    }
                }
                break;
            //添加员工
            case R.id.worker_add_tv:
                flag = "1";
                intent = new Intent(WorkerActivity.this,AddWorkerActivity.class);
                intent.putExtra("type","1");
                intent.putExtra("role",role);
                // Adding and editing both use request code Config.WORDER, so flag is what tells
                // the two apart when the result returns.
                startActivityForResult(intent,Config.WORDER);
                break;
            case R.id.worker_search_iv:
                // Clearing the text fires afterTextChanged, which hides this icon. The reload
                // drops the keyword but keeps the committed store filter.
                etSearch.setText("");
                workerPresent.getData("","1",selectData);
                break;
            //全选
            case R.id.worker_select_all:
                // Flips isAll along with the bar's icon and label, then has the adapter redraw
                // every row.
                if(isAll){
                    isAll = false;
                    ivAll.setImageResource(R.mipmap.item_manager_n);
                    tvAll.setText("全选");
                    adapter.addAll();
                }else {
                    isAll = true;
                    ivAll.setImageResource(R.mipmap.item_manager_y);
                    tvAll.setText("取消全选");
                    adapter.removeAll();
                }
                adapter.notifyDataSetChanged();
                break;
            case R.id.worker_remove_tv:
                 // adapter.remove returns the codes of the selected workers. Deletion is requested
                 // only after the dialog is confirmed, and its result arrives in getRemove.
                 final List<String> removeCode = adapter.remove();
                if (removeCode.size() > 0){
                    final RefundDialog refundDialog = new RefundDialog(WorkerActivity.this, "是否删除");
                    refundDialog.show();
                    refundDialog.setClicklistener(new RefundDialog.ClickListenerInterface() {
                        @Override
                        public void doConfirm() {
                            workerPresent.getRemoveData(removeCode);
                            refundDialog.dismiss();
                        }

                        @Override
                        public void doCancel() {
                            refundDialog.dismiss();
                        }
                    });
                }else {
                    Toast.makeText(WorkerActivity.this, "请选择要删除的员工", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.worker_store_ll :
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0); //强制隐藏键盘
                showPopupWindow();
                // Disabled while the popup is open so that it cannot be opened twice. The cancel,
                // confirm and back-key paths each re-enable it.
                llStore.setEnabled(false);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result for WORDER reloads the list. flag "1" shows the add message, and any other
        // value, such as "3" from an edit, shows the modified message.
        if (resultCode == RESULT_OK && requestCode == Config.WORDER){
            if ("1".equals(flag)){
                Toast.makeText(this, "添加员工成功", Toast.LENGTH_SHORT).show();
            }else {
                Toast.makeText(this, "修改成功", Toast.LENGTH_SHORT).show();
            }
            workerPresent.getData("","1",selectData);
        }
    }

    /**
     * Attaches item-click handling to the current adapter. It must be called again after every new
     * adapter, as getWorker and the management branch do.
     */
    public void setRyAdapter(){
        adapter.setOnItemClickListener(new MoneyAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // In normal mode a tap opens the edit screen with type "3" and the id of
                // workerDatas at that position. This is the same list the adapter was built on, so
                // positions line up.
                if ("0".equals(manager)){
                    flag = "3";
                    Intent intent = new Intent(WorkerActivity.this,AddWorkerActivity.class);
                    intent.putExtra("type","3");
                    String oid  = workerDatas.get(position).getId();
                    intent.putExtra("oid",workerDatas.get(position).getId());

                    Log.d("oid->"+oid);
                    intent.putExtra("role",role);
                    startActivityForResult(intent,Config.WORDER);
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0); //强制隐藏键盘
                }else {
                    //管理员工
                    if (adapter.seleAll()){
                        isAll = true;
                        ivAll.setImageResource(R.mipmap.item_manager_y);
                        tvAll.setText("取消全选");
                    }else {
                        isAll = false;
                        ivAll.setImageResource(R.mipmap.item_manager_n);
                        tvAll.setText("全选");
                    }
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        });
    }
    /**
     * 显示popwindow以及相关处理
     */
    private void showPopupWindow() {
        // Each open inflates a new full-screen popup, which is shown below the search bar at the
        // end of this method.
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_recycle, null);
        popupWindow = new MyPopupWindow(contentView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setContentView(contentView);

        viewPopload = contentView.findViewById(R.id.dialog_recycle_loading);
        viewPopdata = contentView.findViewById(R.id.dialog_recycle_nodata);

        TextView reg = (TextView) contentView.findViewById(R.id.dialog_recycle_reg_tv);
        TextView sub = (TextView) contentView.findViewById(R.id.dialog_recycle_sub_tv);
        flow = (FlowTagLayout) contentView.findViewById(R.id.dialog_recycle_flow_layout);
        flow.setTagCheckedMode(1);
        // Requests the store list with type "2". getStore then fills the flow layout and hides
        // viewPopload.
        type = "2";
        workerPresent.getData("","2",selectData);

        // Cancel throws away the pending selection and leaves the committed filter as it was.
        reg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectDataNew.clear();
                selectStoreDataNew.clear();
                llStore.setEnabled(true);
                Log.d("333" + selectStoreData.toString());
                Log.d("333" + selectData.toString());
                popupWindow.dismiss();
            }
        });
        sub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Confirm copies the pending lists into the committed ones and labels the bar with
                // the names joined with no separator. For example, ["A","B"] shows "AB", and an
                // empty selection shows "全部门店". It then reloads the workers with the new filter.
                StringBuffer str = new StringBuffer();
                //清除 之前选择筛选
                selectData.clear();
                selectData.addAll(selectDataNew);
                selectStoreData.clear();
                selectStoreData.addAll(selectStoreDataNew);
                if (selectStoreData.size() > 0) {
                    for (int i = 0; i < selectStoreData.size(); i++) {
                        str.append(selectStoreData.get(i));
                    }
                }else {
                    str.append("全部门店");
                }

                Log.d("222" + selectStoreData.toString());
                Log.d("222" + selectData.toString());

                tvStore.setText(str.toString());
                workerPresent.getData("","1",selectData);

                popupWindow.dismiss();
                selectDataNew.clear();
                selectStoreDataNew.clear();
                llStore.setEnabled(true);
            }
        });

        // The popup takes no focus and ignores outside touches, so it closes only through its two
        // buttons or the back key in onKeyDown.
        popupWindow.setOutsideTouchable(false);
        //设置一个透明的背景
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        //不获取焦点
        popupWindow.setFocusable(false);
        //允许弹框超出屏幕范围
        popupWindow.setClippingEnabled(false);

        popupWindow.showAsDropDown(llSearch);
    }

    //逻辑
    @Override
    public void getWorker(List<Worker> workerDatas) {
        // The field takes the presenter's list itself. The adapter is rebuilt with the current
        // manager value, so a reload keeps the mode that is active.
        this.workerDatas = workerDatas;
        if(workerDatas.size() > 0)
        {
            viewLoading.setVisibility(View.GONE);
            viewNodata.setVisibility(View.GONE);
            viewNoInfo.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            adapter = new WorkerAdapter(this,this.workerDatas, role, manager);
            recyclerView.setAdapter(adapter);
            setRyAdapter();
        }else {
            onNodata();
        }
    }
    @Override
    public void getStore(List<Store> storeDatas) {
        // The parameter and the field are the same list, so the "不限" entry with id "0" inserted at
        // index 0 is also passed to onlyAddAll. Tag positions therefore match list indexes.
        this.storeDatas = storeDatas;
        if (storeDatas.size() >0){
            //在首位增加不限
            Store store = new Store();
            store.setId("0");
            store.setName("不限");
            this.storeDatas.add(0,store);

            viewPopload.setVisibility(View.GONE);
            viewPopdata.setVisibility(View.GONE);
            final TagAdapter tagAdapter = new TagAdapter(this,selectData);
            flow.setAdapter(tagAdapter);
            tagAdapter.onlyAddAll(storeDatas);
            // Pending starts as a copy of the committed filter. It is empty here because every
            // close path cleared it.
            selectDataNew.addAll(selectData);
            selectStoreDataNew.addAll(selectStoreData);

            flow.setOnItemSelectListener(new OnSelectListener() {
                @Override
                public void onItemNew(FlowTagLayout parent, int position) {
                    String name =  storeDatas.get(position).getName();
                    String id  = storeDatas.get(position).getId();
                    // Tapping a selected tag removes its id and name by value. Tapping index 0
                    // when it is unselected empties the pending lists, meaning no store filter.
                    // For example, pending ids ["5"] followed by a tap on "不限" gives [], and
                    // confirming then labels the bar "全部门店".
                    if (tagAdapter.isItemSelected(position)) {
                        tagAdapter.removeSelected(position);
                        selectDataNew.remove(id);
                        selectStoreDataNew.remove(name);
                    } else {
                        tagAdapter.addSelected(position);
                        if (position == 0){
                            selectDataNew.clear();
                            selectStoreDataNew.clear();
                        }else {
                            selectDataNew.add(id);
                            selectStoreDataNew.add(name);
                        }
                    }
                    tagAdapter.notifyDataSetChanged();
                }
            });
        }else {
            // When no stores come back, the popup shows its no-data view in place of the tags.
            viewPopload.setVisibility(View.GONE);
            viewPopdata.setVisibility(View.VISIBLE);
        }
    }
    @Override
    public void getRemove() {
        // After a delete the screen returns to normal mode, as when leaving management in onClick,
        // and reloads the list.
        Toast.makeText(this, "已删除", Toast.LENGTH_SHORT).show();
        isManager = false;
        tvMessage.setText("管理");
        manager = "0";
        type = "1";
       workerPresent.getData("","1",selectData);
        tvAdd.setVisibility(View.VISIBLE);
        llAll.setVisibility(View.GONE);
        tvRemove.setVisibility(View.GONE);
    }

    @Override
    public void onNodata() {
        // All state views are hidden first so that exactly one of them ends up visible.
        viewLoading.setVisibility(View.GONE);
        viewNodata.setVisibility(View.GONE);
        viewNoInfo.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        // isInfo is used up here, so later empty loads show the plain no-data view again.
        if(isInfo){
            isInfo =false;
            viewNoInfo.setVisibility(View.VISIBLE);
        }else {
            viewNodata.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onUserErr(String staus) {
        // Statuses "404" and "405" go to onLoginErr, "412" shows a delete-failed toast, and every
        // other status shows a generic slow-network toast.
        if ("404".equals(staus) || "405".equals(staus)) {
            onLoginErr(staus);
        } else if ("412".equals(staus)) {
            Toast.makeText(this, "删除失败", Toast.LENGTH_SHORT).show();
        }else {
            Toast.makeText(this, "网络连接慢,请稍后重试", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onSuccess(List<Login> logins) {
        // After the base class handles the login result, the worker list is reloaded with the
        // committed store filter.
        super.onSuccess(logins);
        workerPresent.getData("","1",selectData);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back with the popup open discards the pending selection, closes the popup and re-enables
        // the store bar. Otherwise it finishes the activity. Both cases return true, so the
        // default back handling never runs.
        if (keyCode == KeyEvent.KEYCODE_BACK){
            if (popupWindow != null && popupWindow.isShowing()) {
                selectDataNew.clear();
                selectStoreDataNew.clear();
                popupWindow.dismiss();
                llStore.setEnabled(true);
            }else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
