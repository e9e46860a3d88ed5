/*
 * Lists store-type entries and lets the user add entries, add sub-entries and remove them through
 * StoreTypePreImp. Every request goes through getData with the field type as first argument: "1"
 * loads the list, "2" adds the trimmed etType text, "3" adds a sub-entry from an adapter row and
 * "4" removes the entry with the given id. type keeps the code of the last request, and setList
 * and onSuccess read it to choose their toast or next step; setList then resets it to "1" and
 * reloads, so each change is followed by a fresh list.
 */
package com.pribevia.work.merchant.storeMananger;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.pribevia.work.merchant.BaseActivity;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.bean.Login;
import com.pribevia.work.merchant.bean.StoreType;
import com.pribevia.work.merchant.login.present.LoginPresentImp;
import com.pribevia.work.merchant.storeMananger.storetype.StoreTypePreImp;
import com.pribevia.work.merchant.storeMananger.storetype.ViewStoreType;
import com.pribevia.work.merchant.utils.Config;
import com.pribevia.work.merchant.utils.ScreenManager;

import java.util.List;

public class StoreTypeActivity extends BaseActivity implements View.OnClickListener, ViewStoreType {
    LinearLayout llType;
    EditText etType;
    TextView tvType;
    RecyclerView recyclerView;
    TextView tvTitle;
    RelativeLayout rlBack;
    View viewLoading;
    View viewNodata;
    StoreTypePreImp storeTypePreImp;
    TypeManagerAdapter adapter;
    LoginPresentImp loginPresent;
    /**
     * Starts at "1" so the load issued from initView is a list request.
     */
    String type = "1";
    String userCode;
    String saleCode;
    String pwd;
    String keyword;
    String role;
    Intent intent;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_type);
        ButterKnife.bind(this);
        ScreenManager.getScreenManager().pushActivity(this);
        initView();
    }

    private void initView() {
        storeTypePreImp = new StoreTypePreImp(this);
        loginPresent = new LoginPresentImp(this);
        role = Config.ROLE;
        tvTitle.setText("门店类别管理");
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        storeTypePreImp.getData(type, "", "");

    }

    @Override
    public void onClick(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        switch (view.getId()) {
            case R.id.head_back_rl:
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0); //强制隐藏键盘
                // Closes the screen with RESULT_OK, handing back the intent that started it.
                setResult(RESULT_OK, getIntent());
                this.finish();
                break;
            case R.id.store_type_tv_add:
                // The empty check reads the raw field text, while the request sends keyword, the
                // trimmed text recorded by the watcher added in onResume.
                if ("".equals(etType.getText().toString())) {
                    Toast.makeText(this, "请输入门店类别", Toast.LENGTH_SHORT).show();
                } else {
                    imm.hideSoftInputFromWindow(etType.getWindowToken(), 0); //强制隐藏键盘
                    type = "2";
                    storeTypePreImp.getData(type, keyword, "");
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // keyword is set only by this watcher, so after an edit it holds the trimmed field text.
        etType.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                keyword = editable.toString().trim();

            }
        });
    }

    @Override
    public void onShow(List<StoreType> datas) {
        if (datas.size() > 0) {
            viewLoading.setVisibility(View.GONE);
            viewNodata.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            // A new adapter and callback pair is built for each delivered list and replaces the
            // previous one.
            adapter = new TypeManagerAdapter(this, datas);
            adapter.setOnClickListener(new TypeManagerAdapter.OnClickListener() {
                @Override
                public void onAddSma(String smaName, String id) {
                    // Row callbacks reuse the same request path: an empty sub-entry name is
                    // refused locally, otherwise type "3" is sent with the row's id; a removal
                    // sends type "4" with the id and an empty keyword.
                    if ("".equals(smaName)) {
                        Toast.makeText(StoreTypeActivity.this, "输入内容不能为空", Toast.LENGTH_SHORT).show();
                    } else {
                        type = "3";
                        storeTypePreImp.getData(type, smaName, id);
                    }
                }

                @Override
                public void onRemove(String id) {
                    type = "4";
                    storeTypePreImp.getData(type, "", id);
                }
            });
            recyclerView.setAdapter(adapter);

        } else {
            onNodata();
        }

    }

    @Override
    public void setList() {
        // Clears the input after any change and picks the toast from the type left by the request:
        // "4" for a removal, "2" or "3" for an addition, none for "1".
        etType.setText("");
        if ("4".equals(type)) {
            Toast.makeText(StoreTypeActivity.this, "已删除", Toast.LENGTH_SHORT).show();
        }
        if ("2".equals(type) || "3".equals(type)) {
            Toast.makeText(StoreTypeActivity.this, "已添加", Toast.LENGTH_SHORT).show();
        }
        type = "1";
        storeTypePreImp.getData(type, "", "");
    }

    @Override
    public void onNodata() {
        viewLoading.setVisibility(View.GONE);
        viewNodata.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
    }

    @Override
    public void onToastStore(String err) {
        Toast.makeText(StoreTypeActivity.this, err, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onUserErr(String code) {
        onNodata();
        // Codes "404" and "405" go to onLoginErr from the base class; any other code shows a fixed
        // failure toast. The empty view is shown first in both cases.
        if ("404".equals(code) || "405".equals(code)) {
            onLoginErr(code);
        } else {
            Toast.makeText(StoreTypeActivity.this, "删除失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onSuccess(List<Login> login) {
        super.onSuccess(login);
        // After the base class handles the login result, a pending list load (type "1") is
        // repeated; any other pending type closes the screen.
        if ("1".equals(type)) {
            storeTypePreImp.getData(type, "", "");
        } else {
            finish();
        }
    }
}
