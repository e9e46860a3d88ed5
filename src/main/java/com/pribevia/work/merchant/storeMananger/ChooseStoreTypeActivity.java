/*
 * Lets the user pick a store category and returns its id and display name to the caller as an
 * activity result. onCreate asks StoreTypePreImp for the list, and the presenter answers through
 * the ViewStoreType callbacks. There, onShow builds the adapter, or onNodata shows the empty
 * state. A selection puts "storeid" and "storename" on the launching intent and finishes with
 * RESULT_OK.
 */
package com.pribevia.work.merchant.storeMananger;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.pribevia.work.merchant.BaseActivity;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.bean.Login;
import com.pribevia.work.merchant.bean.StoreType;
import com.pribevia.work.merchant.override.helper.Log;
import com.pribevia.work.merchant.storeMananger.storetype.StoreTypePreImp;
import com.pribevia.work.merchant.storeMananger.storetype.ViewStoreType;
import com.pribevia.work.merchant.utils.ScreenManager;

import java.util.ArrayList;
import java.util.List;

public class ChooseStoreTypeActivity extends BaseActivity implements View.OnClickListener,ViewStoreType {
    RecyclerView recyclerView;
    TextView tvTitle;
    RelativeLayout rlBack;
    View viewLoading;
    View viewNodata;

    /**
     * Value passed in by the caller under "store" and handed to the adapter unchanged.
     */
    String store="";
    String storeid;
    String storename;
    StoreTypePreImp storeTypePreImp;
    TypeChooseAdapter adapter;
    /**
     * Replaced by the presenter's list in onShow; click positions index into this list.
     */
    List<StoreType> storeList = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_store_type);
        ButterKnife.bind(this);
        ScreenManager.getScreenManager().pushActivity(this);
        storeTypePreImp = new StoreTypePreImp(this);
        tvTitle.setText("选择门店类别");
        store = getIntent().getStringExtra("store");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The same request, with the arguments "1", "", "", is repeated after a re-login in
        // onSuccess.
        storeTypePreImp.getData("1","","");
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.head_back_rl:
                finish();
                break;
        }
    }
    @Override
    public void setList() {
    }
    /**
     * Must run only after onShow has created the adapter, because it sets the listener on that
     * instance.
     */
    public void setRyAdapter(){
        adapter.setOnItemClickListener(new TypeChooseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The launching intent is reused as the result, so its original extras come back
                // along with storeid and storename.
                Intent intent = getIntent();
                storeid=storeList.get(position).getId();
                storename=storeList.get(position).getClassname();
                intent.putExtra("storeid",storeid);
                Log.d("sid->"+storeid);
                intent.putExtra("storename",storename);
                setResult(RESULT_OK,intent);
                finish();
            }
            @Override
            public void onStore(String id, String name, String classname) {
                Intent intent = getIntent();
                storeid=id;
                // The display name joins the category and the store name: classname "Food" and
                // name "Noodles" give "Food-Noodles".
                storename=classname+"-"+name;
                intent.putExtra("storeid",storeid);
                Log.d("sid->"+storeid);
                intent.putExtra("storename",storename);
                setResult(RESULT_OK,intent);
                finish();
            }
        });
    }
    @Override
    public void onShow(List<StoreType> list) {
        storeList = list;
        // A new adapter is built for each non-empty list; an empty list falls through to the
        // no-data view.
        if(storeList.size()>0){
            viewLoading.setVisibility(View.GONE);
            viewNodata.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            adapter = new TypeChooseAdapter(this,storeList,store);
            recyclerView.setAdapter(adapter);
            setRyAdapter();
        }else{
            onNodata();
        }
    }
    @Override
    public void onNodata() {
        viewLoading.setVisibility(View.GONE);
        viewNodata.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
    }
    @Override
    public void onToastStore(String msg) {
        Toast.makeText(this,msg,Toast.LENGTH_SHORT).show();
        onNodata();
    }
    @Override
    public void onUserErr(String msg) {
        // Shows the empty state before the base activity handles the login error.
        onNodata();
        onLoginErr(msg);
    }
    @Override
    public void onSuccess(List<Login> list) {
        // After the base class has processed the login result, the store types are fetched again.
        super.onSuccess(list);
        storeTypePreImp.getData("1","","");
    }
}
