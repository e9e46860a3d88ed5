/*
 * Shows a merchant's order-taking and delivery switches for one type, loaded from the ProManage
 * endpoint, and lets each switch be toggled through the ProManageSet endpoint. Every refresh
 * (first load, pull, load-more or reconnect) runs queryManageInfo. Its reply fills mData, which
 * the list adapter displays, and a row of buttons built from manageShowList. A toggle arrives
 * through callback(int, Integer), which works out both open flags into mSendType and mStoreType
 * before postManageInfo sends them; the tapped row is flipped only after the server accepts. Each
 * request path ends in dismissDialog, which this class extends to stop the refresh animations and
 * switch between the tip text and the list.
 */
package com.pribevia.work.merchant.override.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.adapter.OrderDeliveryAdapter;
import com.pribevia.work.merchant.override.api.RequestHelper;
import com.pribevia.work.merchant.override.api.ServerHelper;
import com.pribevia.work.merchant.override.api.bean.origin.ManageSecondBean;
import com.pribevia.work.merchant.override.api.bean.origin.ParameterBean;
import com.pribevia.work.merchant.override.api.bean.resp.ManageRespBean;
import com.pribevia.work.merchant.override.api.bean.wrapper.ManageDataBean;
import com.pribevia.work.merchant.override.api.bean.wrapper.ManageShowBean;
import com.pribevia.work.merchant.override.base.BaseActivity;
import com.pribevia.work.merchant.override.callback.AnyCallback;
import com.pribevia.work.merchant.override.callback.Callback;
import com.pribevia.work.merchant.override.callback.DialogCallback;
import com.pribevia.work.merchant.override.callback.OCallback;
import com.pribevia.work.merchant.override.handler.StringHandler;
import com.pribevia.work.merchant.override.helper.DispatchPage;
import com.pribevia.work.merchant.override.helper.IntentHelper;
import com.pribevia.work.merchant.override.helper.Log;
import com.pribevia.work.merchant.override.helper.NetworkHelper;
import com.pribevia.work.merchant.override.helper.NumberHelper;
import com.pribevia.work.merchant.override.helper.ResourcesHelper;
import com.pribevia.work.merchant.override.helper.StatusHandler;
import com.pribevia.work.merchant.override.helper.StringHelper;
import com.pribevia.work.merchant.override.helper.TipsHelper;
import com.pribevia.work.merchant.override.helper.ViewHelper;
import com.pribevia.work.merchant.override.recycler.Adapter;
import com.pribevia.work.merchant.override.widget.LoadingDialog;
import com.pribevia.work.merchant.override.widget.MultipleTitleBar;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class OrderDeliveryActivity extends BaseActivity
        implements OCallback<View, Object>, AnyCallback<Integer>, OnRefreshLoadMoreListener, View.OnClickListener {
    /**
     * Intent extra key read in initSetting; it holds the numeric value sent as the type parameter.
     */
    final static public String ORDER_DELIVERY_TYPE = "order_delivery_type";

    @BindView(R.id.root_container)
    View root_container;
    @BindView(R.id.mtb_title)
    MultipleTitleBar mtb_title;
    @BindView(R.id.tv_tips)
    AppCompatTextView tv_tips;
    @BindView(R.id.tv_one)
    AppCompatTextView tv_one;
    @BindView(R.id.tv_two)
    AppCompatTextView tv_two;
    @BindView(R.id.srl_container)
    SmartRefreshLayout srl_container;
    @BindView(R.id.rv_container)
    RecyclerView rv_container;
    @BindView(R.id.ll_publish_container)
    LinearLayout ll_publish_container;

    /**
     * Rows handed to the adapter in initData. They are replaced or changed in place and the
     * adapter is notified. Whether the list is empty decides if the tip or the list is shown, and
     * if reconnects reload.
     */
    private final List<ManageSecondBean> mData = new ArrayList<>();
    private Adapter mAdapter;
    /**
     * Stays 1 when neither extra gives a usable number.
     */
    private int mType = 1;
    /**
     * Pending sendOpen value (0 or 1), set in callback(int, Integer) and sent by postManageInfo
     * together with mStoreType, even when only one switch was tapped.
     */
    private int mSendType;
    private int mStoreType;

    @Override
    public void initSetting() {
        super.initSetting();
        try {
            final Intent intent = getIntent();
            String type = IntentHelper.getValue(intent, ORDER_DELIVERY_TYPE);
            // A value only has to begin with digits: "12abc" is kept and passed to NumberHelper,
            // while "abc" or an empty string falls back to the "from" extra. A null value makes
            // matcher throw; the catch logs it and mType stays 1.
            Pattern pattern = Pattern.compile("^\\d+");
            if (!pattern.matcher(type).find()) {
                type = IntentHelper.getValue(intent, "from");
            }
            mType = NumberHelper.getInteger(type, mType);
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    @Override
    public int getContentViewId() {
        // The status bar is made transparent here, which is why initData pads root_container by
        // part of the status bar height.
        setStatusColor(Color.TRANSPARENT);
        return R.layout.activity_order_delivery;
    }

    @Override
    public void initData() {
        // Pads by three quarters of the status bar height; for example, 96 px becomes 72 px after
        // the float-to-int cast.
        ViewHelper.setPadding(root_container, (int) (ViewHelper.getStatusHeight() * 0.75F));
        mtb_title.setLeftImage(R.mipmap.icon_left).setTitle("点单／外送"
                , ResourcesHelper.getDimension(R.dimen.sp_17)
                , Color.parseColor("#333333")).setRightThreeInvisibleImage();
        srl_container.setEnableRefresh(true);
        srl_container.setOnRefreshListener(this);
        srl_container.setOnLoadMoreListener(this);
        rv_container.setLayoutManager(new LinearLayoutManager(mContext));
        rv_container.setAdapter(mAdapter = new OrderDeliveryAdapter(mContext, mData));
        // Starts the first load at once; later pulls arrive through the refresh layout's listeners
        // set above.
        onRefresh(srl_container);
    }

    @Override
    public boolean inspect() {
        return !super.inspect();
    }

    @Override
    public int onConnected(int type) {
        try {
            // Reloads only while nothing is shown, so getting a connection back does not re-query
            // a list that has already loaded.
            if (mData.isEmpty()) {
                onRefresh(srl_container);
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return super.onConnected(type);
    }

    @Override
    public <T> int onValidState(T validState) {
        try {
            // Same rule as onConnected: a valid state triggers a reload only while the list is
            // empty.
            if (mData.isEmpty()) {
                onRefresh(srl_container);
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return super.onValidState(validState);
    }

    @Override
    public int callback(View view, Object o) {
        // A row tap from the adapter opens the page described by the row's ParameterBean, naming
        // this class as the source. Any other view or payload is ignored.
        if (view.getId() == R.id.child_container && o instanceof ParameterBean) {
            DispatchPage.dispatchPage(mContext, (ParameterBean) o
                    , OrderDeliveryActivity.class.getCanonicalName());
        }
        return 1;
    }

    @Override
    public int callback(int position, Integer o) {
        // Only a payload of 1 starts a toggle; position is the tapped row. All rows are scanned so
        // that the untapped switch keeps its current value. For example, with sendOpen at row 0
        // (isOpen 1) and storeOpen at row 1 (isOpen 0), tapping row 0 gives mSendType 0 and
        // mStoreType 0. The row itself is not changed here.
        if (o != null && o == 1 && !mData.isEmpty()) {
            for (int i = 0; i < mData.size(); ++i) {
                ManageSecondBean item = mData.get(i);
                if (StringHandler.equals("sendOpen", item.savekey)) {
                    int status = item.isOpen;
                    if (i == position) {
                        // Any non-zero isOpen counts as on, so 2 flips to 0 and 0 flips to 1.
                        status = status != 0 ? 0 : 1;
                    }
                    mSendType = status;
                } else if (StringHandler.equals("storeOpen", item.savekey)) {
                    int status = item.isOpen;
                    if (i == position) {
                        status = status != 0 ? 0 : 1;
                    }
                    mStoreType = status;
                }
                Log.e(position, item);
            }
            // The position is passed on so that the same row can be flipped locally once the
            // server confirms.
            postManageInfo(position);
        }
        return 1;
    }

    @Override
    public void onClick(View view) {
        try {
            // Buttons from createManageButton carry their ManageShowBean under tag_key; the page
            // opens only when that tag is a ParameterBean.
            Object tag = view.getTag(R.id.tag_key);
            if (tag instanceof ParameterBean) {
                DispatchPage.dispatchPage(mContext, (ParameterBean) tag
                        , OrderDeliveryActivity.class.getCanonicalName());
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        queryManageInfo();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // There is no paging: load-more re-runs the full query, which replaces the whole list.
        onRefresh(refreshLayout);
    }

    @Override
    public LoadingDialog dismissDialog() {
        try {
            // Every request outcome calls dismissDialog, so this is where the pull and load-more
            // animations stop and the empty state is recomputed after each reply or failure.
            finishRefreshHandler();
            showOrHideView();
        } catch (Throwable e) {
            Log.e(e);
        }
        return super.dismissDialog();
    }

    private void finishRefreshHandler() {
        try {
            if (srl_container != null) {
                srl_container.finishRefresh();
                srl_container.finishLoadMore();
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    private void showOrHideView(String... msg) {
        try {
            // With no argument the default tip text is used. Either way, the tip is visible only
            // while mData is empty, and the list only while it has rows.
            boolean isEmpty = mData.isEmpty();
            if (msg != null && msg.length > 0) {
                tv_tips.setText(msg[0]);
            } else {
                tv_tips.setText("暂无点单／外送信息");
            }
            tv_tips.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
            srl_container.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    private void updateManageInfo(ManageRespBean body) {
        try {
            tv_two.setText("开启点单／外送");
            ManageDataBean data = body.data;
            // Returns without touching mData when data or manageShowList is missing, so such a
            // reply leaves the previous rows on screen.
            if (data == null) {
                return;
            }
            List<ManageShowBean> showData = data.manageShowList;
            if (showData == null) {
                return;
            }
            createManageButton(showData);
            tv_one.setText(data.firstName);
            // The list is rebuilt from scratch and null entries are skipped, so repeated refreshes
            // do not duplicate rows.
            mData.clear();
            List<ManageSecondBean> second = data.second;
            if (second != null && !second.isEmpty()) {
                for (ManageSecondBean item : second) {
                    if (item != null) {
                        mData.add(item);
                    }
                }
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    private void createManageButton(List<ManageShowBean> showData) {
        // Cleared first so that each refresh rebuilds the buttons rather than appending a second
        // set.
        ll_publish_container.removeAllViews();
        for (ManageShowBean item : showData) {
            // Inflating with a null parent drops the layout root's own layout parameters, so
            // explicit ones are supplied below.
            View buttonView = getLayoutInflater().inflate(R.layout.item_manage_button, null);
            TextView tv_manage = buttonView.findViewById(R.id.tv_manage_goods);
            tv_manage.setText(item.title);
            buttonView.setOnClickListener(this);
            buttonView.setTag(R.id.tag_key, item);
            LinearLayout.LayoutParams params =
                    new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT
                            , LinearLayout.LayoutParams.WRAP_CONTENT);
            // Weight 1 on every button shares the container's spare space equally among them.
            params.weight = 1;
            ll_publish_container.addView(buttonView, params);
        }
    }

    private void queryManageInfo() {
        try {
            // Without a connection the request is skipped, but dismissDialog still runs so that a
            // pull-to-refresh stops spinning.
            if (!NetworkHelper.hasConnected()) {
                showToast(StringHelper.getNetworkString());
                dismissDialog();
                return;
            }
            // The blocking dialog appears only while the list is empty; with rows present, the
            // refresh layout's own indicator is shown instead.
            if (mData.isEmpty()) {
                showsDialog();
            }
            // 获取点单列表
            PostRequest request = OkGo.post(ServerHelper.buildServer("/HuiLife_Api/MerchantSideA/ProManage.php"))
                    .tag(mContext).params("type", mType);
            RequestHelper.execute(request, new Callback<ManageRespBean, Throwable>() {
                @Override
                public void onSuccessful(ManageRespBean body) {
                    try {
                        // A true result from statusCodeHideHandler means the reply carries no data
                        // to apply. Code 90001 shows a one-button dialog whose confirm closes this
                        // screen; other codes show body.msg as the tip. A false result applies the
                        // data.
                        if (StatusHandler.statusCodeHideHandler(mContext, body)) {
                            if (90001 == body.code) {
                                TipsHelper.showOnlyDialog(mContext, "温馨提示", body.msg
                                        , "确认", new DialogCallback.SimpleDialogCallback() {
                                            @Override
                                            public void onClick(int which, Object... ext) {
                                                try {
                                                    super.onClick(which, ext);
                                                    OrderDeliveryActivity.this.finish();
                                                } catch (Throwable e) {
                                                    Log.e(e);
                                                }
                                            }
                                        });
                            } else {
                                showOrHideView(body.msg);
                            }
                        } else {
                            updateManageInfo(body);
                        }
                    } catch (Throwable e) {
                        Log.e(e);
                    }
                    // Runs after every outcome, including an exception in the branch above.
                    dismissDialog();
                    try {
                        // Must follow dismissDialog, which recomputes the tip's visibility and
                        // would otherwise show the tip behind the 90001 dialog.
                        if (90001 == body.code && tv_tips != null) {
                            tv_tips.setVisibility(View.GONE);
                        }
                    } catch (Throwable e) {
                        Log.e(e);
                    }
                }

                @Override
                public void onFailure(Throwable throwable) {
                    Log.e(throwable);
                    dismissDialog();
                }
            });
        } catch (Throwable e) {
            dismissDialog();
            Log.e(e);
        }
    }

    private void postManageInfo(final int position) {
        try {
            if (!NetworkHelper.hasConnected()) {
                showToast(StringHelper.getNetworkString());
                dismissDialog();
                return;
            }
            // Always shown here, because toggles reach this method only when the list already has
            // rows, so no refresh indicator is active.
            showsDialog();
            // 提交点单／外送开关状态
            PostRequest request = OkGo.post(ServerHelper.buildServer("/HuiLife_Api/MerchantSideA/ProManageSet.php"))
                    .tag(mContext).params("sendOpen", mSendType)
                    .params("storeOpen", mStoreType).params("type", mType);
            RequestHelper.execute(request, new Callback<ManageRespBean, Throwable>() {
                @Override
                public void onSuccessful(ManageRespBean body) {
                    try {
                        if (!StatusHandler.statusCodeHandler(mContext, body)) {
                            // On acceptance the tapped row is flipped locally instead of
                            // reloading. The size check covers a refresh that shrank the list
                            // while the request was pending.
                            if (mAdapter != null && mData.size() > position) {
                                ManageSecondBean item = mData.get(position);
                                item.updateStatus();
                                mAdapter.notifyItemChanged(position);
                            }
                            showToast(body.msg);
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
            // An exception while building or sending the request still closes the dialog and the
            // refresh animations.
            dismissDialog();
            Log.e(e);
        }
    }
}
