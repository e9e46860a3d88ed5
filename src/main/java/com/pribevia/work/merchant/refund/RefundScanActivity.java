package com.pribevia.work.merchant.refund;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pribevia.work.merchant.BaseActivity;
import com.pribevia.work.merchant.bean.Refund;
import com.pribevia.work.merchant.bean.Result;
import com.pribevia.work.merchant.refund.adapter.RefundScanAdapter;
import com.pribevia.work.merchant.utils.Config;
import com.pribevia.work.merchant.utils.net.NetRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Refund records of one finished order (extra "oid"), from the refund list endpoint.
 */
public class RefundScanActivity extends BaseActivity {

    private final List<Refund> data = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        final RefundScanAdapter adapter = new RefundScanAdapter(this, data);
        recyclerView.setAdapter(adapter);
        setContentView(recyclerView);

        Map<String, String> params = new HashMap<>();
        params.put("id", Config.ID);
        params.put("token", Config.TOKEN);
        params.put("order_id", getIntent().getStringExtra("oid"));
        params.put("type", "1");
        NetRequest.postFormRequest(Config.REFUNDLISTURL, params, new NetRequest.CallBack() {
            @Override
            public void requestSuccess(String result) {
                Result<Refund> bean = Result.fromJson(result, Refund.class);
                if ("200".equals(bean.getCode())) {
                    data.addAll(bean.getData());
                    adapter.notifyDataSetChanged();
                } else {
                    showToast(bean.getMsg());
                }
            }

            @Override
            public void requestFailure(Throwable e) {
                showToast("网络连接慢,请稍后重试");
            }
        });
    }
}
