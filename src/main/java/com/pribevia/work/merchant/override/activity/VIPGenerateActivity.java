/*
 * Lets a merchant pick how many card keys to generate for the card whose id comes in the intent
 * extra "id", then asks the server to create them. initData builds the title bar, refresh layout
 * and three-column grid, then calls onRefresh, which runs queryData. The query's reply, through
 * updateToPage(VIPGenDataBean), refills mData with quantity options and stores the available and
 * used counts. Submit checks the selected quantity against those counts before postData sends it,
 * and success shows a dialog leading to VIPRecordActivity. Every request path ends in
 * dismissDialog, which stops refresh animations and swaps between the list and the retry view.
 */
package com.pribevia.work.merchant.override.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.pribevia.work.merchant.IntrepidApplication;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.adapter.VIPGenerateAdapter;
import com.pribevia.work.merchant.override.api.RequestHelper;
import com.pribevia.work.merchant.override.api.ServerHelper;
import com.pribevia.work.merchant.override.api.bean.origin.VIPItemBean;
import com.pribevia.work.merchant.override.api.bean.resp.VIPGenRespBean;
import com.pribevia.work.merchant.override.api.bean.resp.VIPGenerateRespBean;
import com.pribevia.work.merchant.override.api.bean.wrapper.VIPGenDataBean;
import com.pribevia.work.merchant.override.api.bean.wrapper.VIPGenerateDataBean;
import com.pribevia.work.merchant.override.base.BaseActivity;
import com.pribevia.work.merchant.override.callback.Callback;
import com.pribevia.work.merchant.override.callback.DialogCallback;
import com.pribevia.work.merchant.override.callback.OnItemListener;
import com.pribevia.work.merchant.override.handler.StringHandler;
import com.pribevia.work.merchant.override.helper.IntentHelper;
import com.pribevia.work.merchant.override.helper.Log;
import com.pribevia.work.merchant.override.helper.NetworkHelper;
import com.pribevia.work.merchant.override.helper.NumberHelper;
import com.pribevia.work.merchant.override.helper.RecyclerViewHelper;
import com.pribevia.work.merchant.override.helper.ResourcesHelper;
import com.pribevia.work.merchant.override.helper.StatusHandler;
import com.pribevia.work.merchant.override.helper.StringHelper;
import com.pribevia.work.merchant.override.helper.SystemHelper;
import com.pribevia.work.merchant.override.helper.TipsHelper;
import com.pribevia.work.merchant.override.helper.ViewHelper;
import com.pribevia.work.merchant.override.recycler.Adapter;
import com.pribevia.work.merchant.override.widget.GridDividerItemDecoration;
import com.pribevia.work.merchant.override.widget.LoadingDialog;
import com.pribevia.work.merchant.override.widget.MultipleTitleBar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Acts as its own refresh and load-more listener, and both gestures rerun the same query.
 */
public class VIPGenerateActivity extends BaseActivity implements OnRefreshLoadMoreListener {

    /**
     * Assigned by VIPGenerateActivity$$ViewBinder. They are package-private so the binder can
     * write them, and they are null after unbind.
     */
    View root_container; MultipleTitleBar mtb_title; SmartRefreshLayout srl_container;
    TextView tv_title; TextView tv_one; TextView tv_two; TextView tv_number_name;
    RecyclerView rv_container; TextView tv_eg; TextView tv_tip; View tv_tips;
    TextView tv_submit;

    /**
     * mId is the card id from the intent. mTotal and mUse are the available and used counts from
     * the last query, and their difference caps a request. mNumber is the quantity chosen at
     * submit and also the fallback count shown in the success dialog.
     */
    private String mId; private int mTotal; private int mUse; private String mNumber;
    /**
     * Final and shared with the adapter, so it is only cleared and refilled, never replaced.
     * Whether it is empty also decides if a reload is needed and which view is visible.
     */
    private final List<VIPItemBean> mData = new ArrayList<>();
    private Adapter mAdapter;

    @Override
    public boolean getCancelable() {
        // Returns the opposite of the base class's answer.
        return !super.getCancelable();
    }

    @Override
    public void initSetting() {
        try {
            super.initSetting();
            // 0 makes the status bar fully transparent, which is why initData pads the root
            // container.
            setStatusColor(0);// 全透明
            // Every request sends this value as cardId.
            mId = IntentHelper.getValue(getIntent(), "id");
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    @Override
    public void initData() {
        // Pads the root by three quarters of the status bar height: for example, a 96 px status
        // bar gives 72 px.
        ViewHelper.setPadding(root_container, (int) (ViewHelper.getStatusHeight() * 0.75F));
        mtb_title.setLeftImage(R.mipmap.icon_left_arrow).setTitle("生成卡密",
                ResourcesHelper.getDimension(R.dimen.sp_17), 0XFF333333).setRightText("导出记录",
                ResourcesHelper.getDimension(R.dimen.sp_15), 0XFFFD9E2F);
        // Pull-to-refresh and load-more both route to onRefresh, since queryData sends no page
        // parameter and rebuilds the whole list.
        srl_container.setEnableRefresh(true);
        srl_container.setOnRefreshListener(this);
        srl_container.setOnLoadMoreListener(this);
        rv_container.setNestedScrollingEnabled(false);
        RecyclerViewHelper.clearItemAnimator(rv_container);
        rv_container.setLayoutManager(new GridLayoutManager(mContext, 3));
        rv_container.addItemDecoration(new GridDividerItemDecoration(
                (int) ResourcesHelper.getDimension(R.dimen.dp_13), 0));
        // The adapter gets this same mData list, so changes to mData appear after
        // notifyDataSetChanged.
        rv_container.setAdapter(mAdapter = new VIPGenerateAdapter(mContext, mData).setOnItemListener(
                        new OnItemListener.SimpleOnItemListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                try {
                                    super.onItemClick(view, position);
                                    // Hides the soft keyboard before changing the selection.
                                    SystemHelper.hideSoftKeyboard(view);
                                    VIPItemBean bean = mData.get(position);
                                    if (bean != null) {
                                        // Single selection: every item is cleared first, and that
                                        // includes bean, so the toggle below always leaves the
                                        // tapped item selected. For example, tapping an already
                                        // selected 1000 keeps it selected, while tapping 2000
                                        // moves the selection there.
                                        for (VIPItemBean val : mData) {
                                            if (val != null && val.selected) val.selected = false;
                                        }
                                        bean.selected = !bean.selected;
                                        mAdapter.notifyDataSetChanged();
                                    }
                                    Log.e(bean);
                                } catch (Throwable e) {
                                    Log.e(e);
                                }
                            }
                        }
        ));
        onRefresh(srl_container);// 加载数据
    }

    /**
     * Single click handler for the three views the binder wires up, dispatched by view id.
     */
    public void onClick(View view) {
        try {
            switch (view.getId()) {
                case R.id.tv_tips:// 数据列表-刷新
                    onRefresh(srl_container);
                    break;
                case R.id.tv_submit:// 提交事件
                    // Takes the first selected item. mNumber is reset first so a value left from
                    // an earlier submit cannot pass the empty check.
                    mNumber = ""; for (VIPItemBean val : mData) {
                        if (null != val && val.selected) {
                            mNumber = StringHandler.defVal(val.id,
                                    val.name); break;
                        }
                    }
                    if (StringHandler.isEmpty(mNumber)) {
                        showToast("请先选择生成数量"); return;
                    }
                    // Checks run in order: non-empty, positive, something left, enough left. With
                    // mTotal 5000 and mUse 4500 the remainder s is 500, so choosing 1000 stops
                    // with a toast naming 500, while choosing 500 passes.
                    int n = NumberHelper.getIntegerN(mNumber);
                    if (n <= 0) {
                        showToast("生成数量必须大于零"); return;
                    } else {
                        int s = mTotal - mUse;
                        if (s <= 0) {
                            showToast("未查询到可生成的数量"); return;
                        } else if (s < n) {
                            showToast(String.format("最多还能生成%s条记录", s)); return;
                        }
                    }
                    postData(); break;
                case R.id.iv_record:// 生成记录
                    Intent intent = new Intent();
                    intent.setClass(mContext, VIPRecordActivity.class);
                    // Passes the current options to the record screen. mData is an ArrayList,
                    // which is Serializable, so the cast holds.
                    intent.putExtra("data", (Serializable) mData);
                    startActivityForResult(intent, 8);
                    break;
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    @Override
    public boolean inspect() {
        return !super.inspect();
    }

    @Override
    public int onConnected(int type) {
        try {
            // Reloads after reconnecting only while nothing has loaded, since a successful query
            // always leaves at least the type 1 entry in mData.
            if (mData.isEmpty()) onRefresh(srl_container);
        } catch (Throwable e) {
            Log.e(e);
        }
        return super.onConnected(type);
    }

    @Override
    public <T> int onValidState(T value) {
        try {
            // Same reload-only-when-empty rule as onConnected.
            if (mData.isEmpty()) onRefresh(srl_container);
        } catch (Throwable e) {
            Log.e(e);
        }
        return super.onValidState(value);
    }

    @Override
    public void onRefresh(RefreshLayout layout) {
        queryData();// 查询数据
    }

    @Override
    public void onLoadMore(RefreshLayout layout) {
        // Load-more reruns the full query, which replaces the list rather than appending to it.
        onRefresh(layout);// 加载更多
    }

    @Override
    public LoadingDialog dismissDialog() {
        // Every request path ends here, so stopping both refresh animations here keeps the layout
        // from spinning after a failure.
        finishRefreshHandler();// 停止刷新
        return super.dismissDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Only request code 1000 is handled. A RESULT_OK from it is passed back to this
            // screen's caller, and this screen closes.
            case 1000:
                if (Activity.RESULT_OK == resultCode) {
                    try {
                        setResult(Activity.RESULT_OK);
                        finish();
                    } catch (Throwable e) {
                        Log.e(e);
                    }
                }
                break;
        }
    }

    private void finishRefreshHandler() {
        try {
            if (srl_container != null) {
                srl_container.finishRefresh();
                srl_container.finishLoadMore();
            }
            // With no data only tv_tips shows, and its click reruns the query. With any data only
            // the refresh layout shows.
            boolean hasData = !mData.isEmpty();
            ViewHelper.setVisibility(tv_tips, !hasData);
            ViewHelper.setVisibility(srl_container, hasData);
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * Each section has its own try, so a failure in the labels or counts still lets the list be
     * rebuilt.
     */
    private void updateToPage(VIPGenDataBean item) {
        if (null != item) {
            try {
                try {
                    tv_two.setText(item.name);
                    // onClick subtracts these two counts to find how many may still be generated.
                    mTotal = NumberHelper.getIntegerN(item.available);
                    mUse = NumberHelper.getIntegerN(item.use);
                } catch (Throwable tx) {
                    Log.e(tx);
                }
                try {
                    // The tip text and tv_eg appear together, and only when the server sends tips.
                    boolean state = !StringHandler.isEmpty(item.tips);
                    ViewHelper.setVisibility(tv_tip, state);
                    ViewHelper.setVisibility(tv_eg, state);
                    tv_tip.setText(item.tips);
                } catch (Throwable tx) {
                    Log.e(tx);
                }
                // When the server sends no values, the options default to 1000 and 2000. Each
                // value becomes an item whose id is the raw value and whose name adds a card
                // suffix: for example, "500" gives id "500" and name "500张". An empty type 1 entry
                // is then appended, so mData holds one more than the values count. Clearing also
                // drops any earlier selection.
                mData.clear(); List<String> temp = item.values != null &&
                        !item.values.isEmpty() ? item.values : Arrays.asList(
                                "1000", "2000"
                );
                for (String value : temp) {
                    VIPItemBean val = new VIPItemBean();
                    val.name = String.format("%s张", value);
                    val.id = String.valueOf(value);
                    mData.add(val);
                } VIPItemBean entry = new VIPItemBean();
                entry.type = 1; mData.add(entry);
                if (null != mAdapter) {
                    mAdapter.notifyDataSetChanged();
                }
            } catch (Throwable e) {
                Log.e(e);
            }
        }
    }

    private void updateToPage(VIPGenerateDataBean item) {
        if (null != item) {
            try {
                // Prefers the count the server reports and falls back to the submitted quantity.
                String cardNum = StringHandler.defVal(item.number, mNumber);
                TipsHelper.showImageDialog(mContext, R.mipmap.icon_right_state,
                        StringHandler.format("成功生成%s张\n请前往生成记录下载", cardNum),
                        "知道了", (index, holder) -> {
                            try {
                                DialogCallback.dismiss(holder);
                                Intent intent = new Intent();
                                intent.setClass(mContext, VIPRecordActivity.class);
                                startActivity(intent);
                                finish();
                            } catch (Throwable e) {
                                Log.e(e);
                            }
                        }
                );
            } catch (Throwable e) {
                Log.e(e);
            }
        }
    }

    /**
     * 查询数据
     */
    private void queryData() {
        try {
            if (!NetworkHelper.hasConnected()) {// 判断是否有网络连接
                showToast(StringHelper.getNetworkString());// 网络连接提示
                dismissDialog();// 去除对话框
            } else {
                // The dialog shows only for a first load. Later refreshes rely on the refresh
                // layout's own indicator.
                if (mData.isEmpty()) showsDialog();// 显示对话框
                // Posts the account identity fields plus cardId. tag(mContext) ties the request to
                // this screen.
                IntrepidApplication application = IntrepidApplication
                        .getInstance();// 全局应用（单例模式）
                // 执行网络请求
                RequestHelper.execute(((PostRequest<VIPGenRespBean>) OkGo
                                .<VIPGenRespBean>post(ServerHelper.buildServer("/HuiLife_Api/MerchantSide/UnionCard/SecretHome.php"))
                                .tag(mContext)// 请求队列的唯一标识依赖
                                .params("id", application.getId(), new boolean[0])// 用户标识
                                .params("pid", application.getPid(), new boolean[0])// 入驻标识
                                .params("userIdBuss", application.getUid(), new boolean[0])// 商户用户标识
                                .params("token", application.getToken(), new boolean[0])// 用户令牌
                        ).params("cardId", mId, new boolean[0]), new Callback<VIPGenRespBean, Throwable>() {

                            @Override
                            public void onSuccessful(VIPGenRespBean response) {
                                try {
                                    // Data is applied only when statusCodeHandler returns false.
                                    // The dialog is dismissed after the try either way, so a
                                    // rejected or malformed reply still stops the spinner.
                                    if (!StatusHandler.statusCodeHandler(mContext, response)) {
                                        updateToPage(response.data);// 数据刷新
                                    }
                                } catch (Throwable e) {
                                    Log.e(e);
                                }
                                dismissDialog();// 去除对话框
                            }

                            @Override
                            public void onFailure(Throwable throwable) {
                                showToast(StringHelper.getNetworkString());// 网络连接提示
                                Log.e(throwable);
                                dismissDialog();// 去除对话框
                            }
                        });
            }
        } catch (Throwable e) {
            // A throw while building the request is reported the same way as a network failure.
            showToast(StringHelper.getNetworkString());// 网络连接提示
            Log.e(e);
            dismissDialog();// 去除对话框
        }
    }

    /**
     * 提交数据
     */
    private void postData() {
        try {
            if (!NetworkHelper.hasConnected()) {// 判断是否有网络连接
                showToast(StringHelper.getNetworkString());// 网络连接提示
                dismissDialog();// 去除对话框
            } else {
                // Unlike queryData, this always shows the dialog, because the list is already
                // loaded.
                showsDialog();// 显示对话框
                // Sends the same identity fields as queryData plus cardNum, the quantity validated
                // in onClick.
                IntrepidApplication application = IntrepidApplication
                        .getInstance();// 全局应用（单例模式）
                // 执行网络请求
                RequestHelper.execute(((PostRequest<VIPGenerateRespBean>) ((PostRequest<VIPGenerateRespBean>) ((PostRequest<VIPGenerateRespBean>) OkGo
                                .<VIPGenerateRespBean>post(ServerHelper.buildServer("/HuiLife_Api/MerchantSide/UnionCard/SecretCreate.php"))
                                .tag(mContext)// 请求队列的唯一标识依赖
                                .params("id", application.getId(), new boolean[0])// 用户标识
                                .params("pid", application.getPid(), new boolean[0])// 入驻标识
                                .params("token", application.getToken(), new boolean[0])// 用户令牌
                                .params("userIdBuss", application.getUid(), new boolean[0])// 商户用户标识
                        ).params("cardNum", mNumber, new boolean[0])
                        ).params("cardId", mId, new boolean[0])
                        ), new Callback<VIPGenerateRespBean, Throwable>() {

                            @Override
                            public void onSuccessful(VIPGenerateRespBean response) {
                                try {
                                    // On success the dialog path leads away from this screen
                                    // instead of reloading the list.
                                    if (!StatusHandler.statusCodeHandler(mContext, response)) {
                                        updateToPage(response.data);// 数据刷新
                                    }
                                } catch (Throwable e) {
                                    Log.e(e);
                                }
                                dismissDialog();// 去除对话框
                            }

                            @Override
                            public void onFailure(Throwable throwable) {
                                showToast(StringHelper.getNetworkString());// 网络连接提示
                                Log.e(throwable);
                                dismissDialog();// 去除对话框
                            }
                        });
            }
        } catch (Throwable e) {
            showToast(StringHelper.getNetworkString());// 网络连接提示
            dismissDialog();// 去除对话框
            Log.e(e);
        }
    }

    @Override
    public int getContentViewId() {
        // This layout must contain every id that VIPGenerateActivity$$ViewBinder requires.
        return R.layout.activity_vip_generate;
    }
}
