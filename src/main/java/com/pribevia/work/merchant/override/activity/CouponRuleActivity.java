package com.pribevia.work.merchant.override.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.OkGo;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.adapter.TextSelectAdapter;
import com.pribevia.work.merchant.override.api.RequestHelper;
import com.pribevia.work.merchant.override.api.ServerHelper;
import com.pribevia.work.merchant.override.api.bean.origin.TextSelectBean;
import com.pribevia.work.merchant.override.api.bean.resp.TextSelectRespBean;
import com.pribevia.work.merchant.override.base.BaseActivity;
import com.pribevia.work.merchant.override.callback.Callback;
import com.pribevia.work.merchant.override.helper.Log;
import com.pribevia.work.merchant.override.helper.NetworkHelper;
import com.pribevia.work.merchant.override.helper.ResourcesHelper;
import com.pribevia.work.merchant.override.helper.StatusHandler;
import com.pribevia.work.merchant.override.helper.StringHelper;
import com.pribevia.work.merchant.override.helper.ViewHelper;
import com.pribevia.work.merchant.override.widget.MultipleTitleBar;
import com.pribevia.work.merchant.utils.Config;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 规则说明: picks the voucher's predefined rules (by id) and adds custom ones (isSelf). The
 * "selected" extra pre-selects; the whole list goes back as "rule" and CouponAddActivity keeps the
 * selected entries.
 */
public class CouponRuleActivity extends BaseActivity {

    View root_container;
    MultipleTitleBar mtb_title;
    RecyclerView recyclerView;
    EditText etRule;

    private final ArrayList<TextSelectBean> mList = new ArrayList<>();
    private List<TextSelectBean> mSelected;
    private TextSelectAdapter mAdapter;

    @Override
    public int getContentViewId() {
        setStatusColor(0);
        return R.layout.activity_coupon_rule;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void initData() {
        root_container = findViewById(R.id.root_container);
        mtb_title = findViewById(R.id.mtb_title);
        recyclerView = findViewById(R.id.recyclerView);
        etRule = findViewById(R.id.et_rule);
        ViewHelper.setPadding(root_container, (int) (ViewHelper.getStatusHeight() * 0.75f));
        mtb_title.setLeftImage(R.mipmap.icon_left)
                .setTitle("规则说明", ResourcesHelper.getDimension(R.dimen.sp_17), Color.parseColor("#333333"))
                .setRightThreeInvisibleImage();
        findViewById(R.id.tv_add).setOnClickListener(this::onViewClicked);
        findViewById(R.id.btn_confirm).setOnClickListener(this::onViewClicked);

        mSelected = (List<TextSelectBean>) getIntent().getSerializableExtra("selected");
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(mAdapter = new TextSelectAdapter(R.layout.item_text_select, mList));
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            TextSelectBean bean = mList.get(position);
            bean.selected = !bean.selected;
            mAdapter.notifyDataSetChanged();
        });
        queryData();
    }

    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_add) {
            String content = etRule.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                showToast("请输入规则说明");
                return;
            }
            TextSelectBean bean = new TextSelectBean(content);
            bean.isSelf = true;
            bean.selected = true;
            mList.add(bean);
            etRule.setText("");
            mAdapter.notifyDataSetChanged();
        } else if (view.getId() == R.id.btn_confirm) {
            setResult(RESULT_OK, new Intent().putExtra("rule", (Serializable) mList));
            finish();
        }
    }

    private void updateRules(List<TextSelectBean> data) {
        mList.clear();
        if (data != null) {
            mList.addAll(data);
        }
        if (mSelected != null) {
            for (TextSelectBean s : mSelected) {
                if (s.isSelf) {
                    mList.add(s);
                    continue;
                }
                for (TextSelectBean bean : mList) {
                    if (TextUtils.equals(bean.id, s.id)) {
                        bean.selected = true;
                    }
                }
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    private void queryData() {
        try {
            if (!NetworkHelper.hasConnected()) {
                showToast(StringHelper.getNetworkString());
                return;
            }
            showsDialog();
            RequestHelper.execute(OkGo.<TextSelectRespBean>post(ServerHelper.buildServer("/Shopplus/Couponmanager/getCouponRule"))
                            .tag(mContext)
                            .params("id", Config.ID)
                            .params("token", Config.TOKEN),
                    new Callback<TextSelectRespBean, Throwable>() {
                        @Override
                        public void onSuccessful(TextSelectRespBean body) {
                            try {
                                if (!StatusHandler.statusCodeHandler(mContext, body)) {
                                    updateRules(body.data);
                                }
                            } catch (Throwable e) {
                                Log.e(e);
                            }
                            dismissDialog();
                        }

                        @Override
                        public void onFailure(Throwable throwable) {
                            Log.e(throwable);
                            dismissDialog();
                        }
                    });
        } catch (Throwable e) {
            Log.e(e);
            dismissDialog();
        }
    }
}
