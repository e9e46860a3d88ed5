package com.pribevia.work.merchant.override.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lzy.okgo.OkGo;
import com.pribevia.work.merchant.IntrepidApplication;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.adapter.BillHotChooseAdapter;
import com.pribevia.work.merchant.override.api.RequestHelper;
import com.pribevia.work.merchant.override.api.ServerHelper;
import com.pribevia.work.merchant.override.api.bean.origin.BillListBean;
import com.pribevia.work.merchant.override.api.bean.resp.BillListRespBean;
import com.pribevia.work.merchant.override.callback.Callback;
import com.pribevia.work.merchant.override.helper.IntentHelper;
import com.pribevia.work.merchant.override.helper.Log;
import com.pribevia.work.merchant.override.helper.NetworkHelper;
import com.pribevia.work.merchant.override.helper.ResourcesHelper;
import com.pribevia.work.merchant.override.helper.StatusHandler;
import com.pribevia.work.merchant.override.helper.StringHelper;
import com.pribevia.work.merchant.override.helper.ViewHelper;
import com.pribevia.work.merchant.override.widget.RoundFrameLayout;

/**
 * 爆款秒杀推广列表. With "from" = "2" it picks one flash-sale item for HUICardExtendActivity and
 * returns its id, name, price and priceBefore; otherwise a row or the add button opens the
 * promotion editor. Paging, the refresh handling and the list views come from the choose screen.
 */
public class BillHotListActivity extends BillHotListChooseActivity {

    TextView tv_tips;
    TextView tv_submit;
    RoundFrameLayout roundFrameLayout;

    private BillHotChooseAdapter mAdapter;
    private String mFrom;
    private String mId;

    @Override
    public int getContentViewId() {
        setStatusColor(0);
        return R.layout.activity_bill_hot_list;
    }

    @Override
    public void initData() {
        ViewHelper.setPadding(root_container, (int) (ViewHelper.getStatusHeight() * 0.75f));
        mFrom = IntentHelper.getValue(getIntent(), "from");
        mId = IntentHelper.getValue(getIntent(), "id");

        mtb_title.setLeftImage(R.mipmap.icon_left).setTitle(isPick() ? "选择爆款秒杀" : "爆款秒杀推广",
                ResourcesHelper.getDimension(R.dimen.sp_17), Color.parseColor("#333333"));
        tv_submit.setText(isPick() ? "确定" : "添加爆款秒杀推广");
        tv_tips.setText("暂无爆款秒杀数据");

        srl_container.setOnRefreshLoadMoreListener(this);
        rv_container.setLayoutManager(new LinearLayoutManager(mContext));
        rv_container.setAdapter(mAdapter = new BillHotChooseAdapter(R.layout.item_bill_hot_choose, mData));
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            BillListBean bean = mData.get(position);
            if (isPick()) {
                for (BillListBean b : mData) {
                    b.isChoosed = false;
                }
                bean.isChoosed = true;
                mId = bean.id;
                mAdapter.notifyDataSetChanged();
            } else {
                startActivity(new Intent(mContext, HUICardExtendActivity.class)
                        .putExtra("from", 2).putExtra("extendId", bean.id));
            }
        });

        onRefresh(srl_container);
    }

    private boolean isPick() {
        return "2".equals(mFrom);
    }

    public void onClick(View view) {
        try {
            int id = view.getId();
            if (id == R.id.tv_tips) {
                onRefresh(srl_container);
            } else if (id == R.id.tv_submit) {
                if (!isPick()) {
                    startActivity(new Intent(mContext, HUICardExtendActivity.class).putExtra("from", 2));
                    return;
                }
                for (BillListBean bean : mData) {
                    if (bean.isChoosed) {
                        Intent intent = getIntent();
                        intent.putExtra("id", bean.id);
                        intent.putExtra("name", bean.title);
                        intent.putExtra("price", bean.price);
                        intent.putExtra("priceBefore", bean.orgPrice);
                        setResult(RESULT_OK, intent);
                        finish();
                        return;
                    }
                }
                showToast(mData.isEmpty() ? "当前无可用的秒杀商品" : "请选择一个秒杀商品");
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        onRefresh(srl_container);
    }

    private void updateBillInfo(BillListRespBean body) {
        if (1 == mPage) {
            mData.clear();
        }
        if (null != body && null != body.data && null != body.data.items) {
            for (BillListBean bean : body.data.items) {
                bean.isChoosed = null != mId && mId.equals(bean.id);
                mData.add(bean);
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    void queryBillInfo() {
        try {
            if (!NetworkHelper.hasConnected()) {
                showToast(StringHelper.getNetworkString());
                dismissDialog();
                return;
            }
            if (mData.isEmpty()) {
                showsDialog();
            }
            IntrepidApplication application = IntrepidApplication.getInstance();
            RequestHelper.execute(OkGo.<BillListRespBean>post(ServerHelper.buildServer("/HuiLife_Api/MerchantSide/HotSeckillListGB.php"))
                            .tag(mContext)
                            .params("id", application.getId())
                            .params("token", application.getToken())
                            .params("page", mPage),
                    new Callback<BillListRespBean, Throwable>() {
                        @Override
                        public void onSuccessful(BillListRespBean body) {
                            try {
                                if (!StatusHandler.statusCodeHandler(mContext, body)) {
                                    updateBillInfo(body);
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
