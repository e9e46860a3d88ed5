/*
 * Screen that sets up a pull-to-refresh list. It binds views, registers with ScreenManager, gives
 * the SmartRefreshLayout a classic header and footer, and gives the RecyclerView a vertical linear
 * layout.
 */
package com.pribevia.work.merchant.market;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.pribevia.work.merchant.BaseActivity;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.utils.ScreenManager;

//投放
public class MarPutActivity extends BaseActivity {


    RelativeLayout rlBack;
    TextView tvTitle;
    TextView tvMsg;
    View viewLoading;
    View viewNodata;
    SmartRefreshLayout refreshLayout;
    RecyclerView mRecyclerView;
    TextView tvFinish;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mar_put);
        // Binding must follow setContentView, because the generated binder looks up each view by
        // id in the inflated layout and throws if one is missing.
        ButterKnife.bind(this);
        ScreenManager.getScreenManager().pushActivity(MarPutActivity.this);
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        //设置footer
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));


    }


}
