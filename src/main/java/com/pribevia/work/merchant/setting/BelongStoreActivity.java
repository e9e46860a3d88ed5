/*
 * Lets the user pick a store from a searchable list and returns its id and name to the calling
 * screen as the activity result. onCreate binds the views and asks the BelongStorePreImp presenter
 * for stores matching the current keyword. The presenter answers through setStore, onErr or
 * onUserErr, and setStore builds a fresh BeStoreAdapter each time. A keyboard search or the clear
 * icon triggers a new query, and tapping a row sets RESULT_OK and finishes.
 */
package com.pribevia.work.merchant.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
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
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.pribevia.work.merchant.BaseActivity;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.bean.Login;
import com.pribevia.work.merchant.bean.Store;
import com.pribevia.work.merchant.override.helper.Log;
import com.pribevia.work.merchant.setting.present.BelongStorePreImp;
import com.pribevia.work.merchant.setting.present.ViewBelongStore;
import com.pribevia.work.merchant.utils.Config;
import com.pribevia.work.merchant.utils.ScreenManager;

import java.util.ArrayList;
import java.util.List;

public class BelongStoreActivity extends BaseActivity implements View.OnClickListener, ViewBelongStore {

    EditText etSearch;

    ImageView ivSearch;

    RecyclerView recyclerView;

    View viewLoading;

    View viewNodata;

    BeStoreAdapter adapter;

    BelongStorePreImp belongStorePreImp;

    List<Store> storeDatas = new ArrayList<>();

    String keyword = "";

    String storeId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_belong_store);

        // Must come after setContentView so the views exist when their fields are bound.
        ButterKnife.bind(this);

        //全屏布局，6.0以上使用浅色状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        /*********加入進Activity管理器中*******/
        ScreenManager.getScreenManager().pushActivity(this);


        belongStorePreImp = new BelongStorePreImp(this);

        // The id of the store the caller already chose, used to mark that row; a missing extra
        // becomes empty.
        storeId = getIntent().getStringExtra("storeid");

        storeId = storeId == null ? "" : storeId;

        recyclerView.setLayoutManager(new LinearLayoutManager(this));


        // The first query uses the empty initial keyword.
        belongStorePreImp.setStore(keyword);

    }

    /**
     * Must be called after setStore has created adapter.
     */
    public void setRyAdapter() {
        adapter.setOnItemClickListener(new BeStoreAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Reuses the launching intent as the result, so it carries the caller's original
                // extras plus the chosen storeid and storename, overwriting the incoming storeid.
                Intent backIntent = getIntent();
                // position indexes storeDatas, which is the same list the adapter shows, so it
                // matches the tapped row.
                backIntent.putExtra("storeid", storeDatas.get(position).getId());
                backIntent.putExtra("storename", storeDatas.get(position).getName());
                Log.d(storeId);
                BelongStoreActivity.this.setResult(RESULT_OK, backIntent);
                finish();
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // keyword follows every edit, so the re-query in onSuccess uses the text as typed
                // even when no search was submitted. The search icon shows only while text is
                // present.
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

                // Only the keyboard's search action is handled and consumed; other actions return
                // false so the default handling applies.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    //隐藏软键盘
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    //输入部分为空的话，使用提示
                    keyword = etSearch.getText().toString();
                    // An empty field shows a prompt toast and sends no query.
                    if (TextUtils.isEmpty(keyword)) {
                        Toast.makeText(BelongStoreActivity.this, "请输入门店", Toast.LENGTH_SHORT).show();
                    } else {
                        //不为空则按关键字搜索
                        belongStorePreImp.setStore(keyword);
                    }
                    return true;
                }
                return false;
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.be_store_search_iv:
                // Clearing the text also runs afterTextChanged, which resets keyword to empty and
                // hides this icon, before the full list is requested again.
                etSearch.setText("");
                belongStorePreImp.setStore("");
                break;
            case R.id.head_reg:
                finish();
                break;
        }
    }

    @Override
    public void setStore(List<Store> data) {
        storeDatas = data;
        // An empty result is shown the same way as an error, with the no-data view.
        if (storeDatas.size() > 0) {
            viewLoading.setVisibility(View.GONE);
            viewNodata.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            // For example, a result of three stores hides the loading and no-data views, shows the
            // list, and builds an adapter over those three with the current storeId so the chosen
            // store is marked.
            adapter = new BeStoreAdapter(this, storeDatas, Config.ROLE, storeId);
            recyclerView.setAdapter(adapter);
            setRyAdapter();
        } else {
            onErr();
        }
    }


    @Override
    public void onErr() {
        viewLoading.setVisibility(View.GONE);
        viewNodata.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
    }

    @Override
    public void onUserErr(String err) {
        // Shows the no-data state, then passes the message to the base class's login error
        // handling.
        onErr();
        onLoginErr(err);
    }

    @Override
    public void onSuccess(List<Login> loginList) {
        // After the base class handles the login result, repeats the store query with whatever
        // keyword the field last held.
        super.onSuccess(loginList);
        belongStorePreImp.setStore(keyword);
    }
}
