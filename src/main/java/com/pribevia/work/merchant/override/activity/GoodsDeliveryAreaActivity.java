/*
 * Screen where a merchant picks a delivery range, either one of the recommended items in a
 * five-column grid or a custom distance that is typed or stepped with plus and minus buttons, and
 * then submits the choice. initSetting reads the "type" extra, and initData wires the views,
 * selects the recommended tab and starts the first query. queryRangeInfo posts mType, and its
 * success path runs updateRangeInfo, which fills mSendId, mCustomStatus, mCustomNumber,
 * mRecommendId and the grid list. The confirm tap sends those fields through postRangeInfo, which
 * closes the screen on success. dismissDialog also ends any pull-refresh animation, so every
 * request path that calls it stops the indicator.
 */
package com.pribevia.work.merchant.override.activity;

import android.graphics.Color;
import android.text.Editable;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.OkGo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.adapter.OrderDeliveryRangeAdapter;
import com.pribevia.work.merchant.override.api.RequestHelper;
import com.pribevia.work.merchant.override.api.ServerHelper;
import com.pribevia.work.merchant.override.api.bean.base.BaseRespBean;
import com.pribevia.work.merchant.override.api.bean.origin.RangeItemBean;
import com.pribevia.work.merchant.override.api.bean.resp.RangeRespBean;
import com.pribevia.work.merchant.override.api.bean.wrapper.RangeDataBean;
import com.pribevia.work.merchant.override.base.BaseActivity;
import com.pribevia.work.merchant.override.callback.Callback;
import com.pribevia.work.merchant.override.callback.DialogCallback;
import com.pribevia.work.merchant.override.callback.OnItemListener;
import com.pribevia.work.merchant.override.handler.StringHandler;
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
import com.pribevia.work.merchant.override.widget.GridDividerItemDecoration;
import com.pribevia.work.merchant.override.widget.LoadingDialog;
import com.pribevia.work.merchant.override.widget.MultipleTitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品配送区域
 */
@SuppressWarnings("rawtypes")
public class GoodsDeliveryAreaActivity extends BaseActivity implements OnRefreshLoadMoreListener {

    /**
     * 商品配送区域 数据集
     */
    private final List<RangeItemBean> mData = new ArrayList<>();
    /**
     * 配送距离最大值，-1 不限制
     */
    private int MAX_VALUE = -1;
    /**
     * 类型
     */
    private int mType = 1;
    /**
     * 适配器
     */
    private Adapter mAdapter;
    /**
     * 推荐 ID
     */
    private int mRecommendId;
    /**
     * 配送 ID
     */
    private String mSendId;
    /**
     * 是否自定义
     */
    private int mCustomStatus;
    /**
     * 自定义配送范围
     */
    private String mCustomNumber;

    /**
     * Assigned by the generated ViewBinder during bind and cleared by its unbinder, so they are
     * null outside that span.
     */
    View root_container;
    MultipleTitleBar mtb_title;
    AppCompatTextView tv_name;
    AppCompatTextView tv_describe;
    AppCompatTextView tv_one;
    AppCompatTextView tv_two;
    AppCompatEditText tv_number;
    AppCompatTextView tv_unit;
    SmartRefreshLayout srl_container;
    RecyclerView rv_container;
    View ll_container;
    View bottom_container;

    @Override
    public int getContentViewId() {
        return R.layout.activity_goods_delivery_area;
    }

    /**
     * mType is passed as the default argument to getInteger, so the initial value of 1 is the
     * fallback for the "type" extra. The same mType is later sent with both the query and the
     * submit request.
     */
    @Override
    public void initSetting() {
        super.initSetting();
        try {
            setStatusColor(0);
            mType = NumberHelper.getInteger(IntentHelper.getValue(getIntent(), "type"), mType);
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    @Override
    public void initData() {
        // The top padding is three quarters of the status bar height; a 24 px status bar gives 18
        // px.
        ViewHelper.setPadding(root_container, (int) (ViewHelper.getStatusHeight() * 0.75F));
        mtb_title.setLeftImage(R.mipmap.icon_left)
                .setTitle("选择配送区域",
                        ResourcesHelper.getDimension(R.dimen.sp_17), Color.parseColor("#333333"))
                .setRightThreeInvisibleImage();

        srl_container.setOnRefreshListener(this);
        srl_container.setOnLoadMoreListener(this);

        // Five columns, so recommended items wrap every five entries.
        rv_container.setLayoutManager(new GridLayoutManager(mContext, 5));
        rv_container.setAdapter(mAdapter = new OrderDeliveryRangeAdapter(mContext, mData));
        rv_container.addItemDecoration(new GridDividerItemDecoration((int) ResourcesHelper.getDimension(R.dimen.dp_6), 0));

        // Keeps single selection: every other item's select is reset to 0 and the tapped one is
        // set to 1. Tapping position 2 in a list of 6 leaves only item 2 selected, and its itemId
        // becomes the recommendId sent on submit.
        mAdapter.setOnItemListener(new OnItemListener.SimpleOnItemListener() {
            @Override
            public void onItemClick(View view, int position) {
                try {
                    super.onItemClick(view, position);
                    RangeItemBean itemBean = mData.get(position);
                    for (RangeItemBean resetBean : mData) {
                        if (resetBean != itemBean) {
                            resetBean.select = 0;
                        }
                    }
                    itemBean.select = 1; // 选中当前项
                    mRecommendId = itemBean.itemId;
                    mAdapter.notifyDataSetChanged();
                } catch (Throwable e) {
                    Log.e(e);
                }
            }
        });

        // This runs the tv_one branch of onClick, which marks the recommended tab and calls
        // setRefreshType(1). The following setRefreshType(0) must come after it so pull refresh
        // stays disabled until updateRangeInfo enables it after the first successful load.
        tv_one.callOnClick();
        setRefreshType(0);
        // The first load is started directly rather than by a pull gesture.
        onRefresh(srl_container);
    }

    @Override
    public boolean inspect() {
        return !super.inspect();
    }

    /**
     * Reloads on reconnection only when nothing has been loaded yet, so a populated screen is not
     * refetched.
     */
    @Override
    public int onConnected(int value) {
        try {
            if (mData.isEmpty()) {
                onRefresh(srl_container);
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return super.onConnected(value);
    }

    @Override
    public <T> int onValidState(T value) {
        try {
            super.onValidState(value);
            onRefresh(srl_container);
        } catch (Throwable e) {
            Log.e(e);
        }
        return 1;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        queryRangeInfo();
    }

    /**
     * Load-more simply repeats the full query; there is no paging.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        onRefresh(refreshLayout);
    }

    /**
     * The two tab branches set mCustomStatus (0 for recommended, 1 for custom), swap the selected
     * state and show or hide the grid. The custom branch also disables pull refresh.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_one:
                setRefreshType(1);
                mCustomStatus = 0;
                tv_one.setSelected(true);
                tv_two.setSelected(false);
                rv_container.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_two:
                setRefreshType(0);
                mCustomStatus = 1;
                tv_unit.setText("公里");
                tv_one.setSelected(false);
                tv_two.setSelected(true);
                rv_container.setVisibility(View.GONE);
                break;
            // Both buttons share updateNumber, which chooses the direction from the view id.
            case R.id.iv_reduce:
            case R.id.iv_add:
                if (!updateNumber(v)) {
                    showToast("请设置正确的配送距离");
                }
                break;
            case R.id.confirm:
                // The text must be non-empty even in recommended mode, because custom is always
                // sent.
                Editable editable = tv_number.getText();
                if (editable != null && editable.length() > 0) {
                    mCustomNumber = StringHandler.defVal(editable, 0);

                    // The numeric check through NumberHelper.verify applies only in custom mode;
                    // in recommended mode any non-empty text is submitted.
                    if (1 == mCustomStatus) {
                        if (!NumberHelper.verify(mCustomNumber, 0)) {
                            showToast("请输入正确的配送范围");
                            break;
                        }
                    }
                    postRangeInfo();
                } else {
                    showToast("请设置正确的配送距离");
                }
                break;
        }
    }

    /**
     * Hooking the refresh finish here means every success, failure and no-network path that
     * dismisses the dialog also stops the pull indicator.
     */
    @Override
    public LoadingDialog dismissDialog() {
        finishRefreshHandler();
        return super.dismissDialog();
    }

    /**
     * 上下拉设置 0 禁用 1 下拉 2 及以上 上下拉
     *
     * @param type 上下拉类型
     */
    private void setRefreshType(int type) {
        // Example mappings: 0 disables both gestures, 1 enables pull refresh only, and 2 or more
        // enables refresh and load-more. The null check covers calls made while the views are not
        // bound.
        if (srl_container != null) {
            srl_container.setEnableRefresh(1 <= type);
            srl_container.setEnableLoadMore(2 <= type);
        }
    }

    /**
     * 完成刷新处理
     */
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

    /**
     * 增减配送距离
     *
     * @param view 点击的加减按钮
     * @return 是否已更新
     */
    private boolean updateNumber(View view) {
        // Steps the distance by one and returns false when the result would leave the allowed
        // range, so the caller can show a toast. For example, with text "3", iv_reduce gives -1 +
        // 3 = 2 and is accepted. With text "1", the result is 0, which is rejected and the text is
        // left unchanged.
        boolean hasUpdate = false;
        try {
            if (view != null && tv_number != null) {
                int number = 1;
                if (R.id.iv_add != view.getId()) {
                    number = -1;
                }

                // 1 is passed to getInteger as the default value.
                number += NumberHelper.getInteger(tv_number.getText(), 1);
                // The lower bound is always 1. The upper bound applies only when MAX_VALUE is not
                // -1, and since MAX_VALUE is only ever -1 here, there is no upper limit.
                if (1 <= number && (-1 == MAX_VALUE || number <= MAX_VALUE)) {
                    tv_number.setText(String.valueOf(number));
                    hasUpdate = true;
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return hasUpdate;
    }

    /**
     * 更新配送范围信息
     *
     * @param respBean 配送范围响应
     */
    private void updateRangeInfo(RangeRespBean respBean) {
        // A null response or null data leaves the screen and every field unchanged.
        try {
            if (respBean != null && respBean.data != null) {
                RangeDataBean rangeDataBean = respBean.data;
                mSendId = rangeDataBean.sendId;
                try {
                    mCustomStatus = rangeDataBean.isCustom;
                    // A non-zero isCustom switches to the custom tab through the normal click
                    // path, which also sets mCustomStatus to 1 and hides the grid. A zero leaves
                    // the tab chosen in initData.
                    if (0 != mCustomStatus) {
                        tv_two.callOnClick();
                    }
                } catch (Throwable e) {
                    Log.e(e);
                }
                mCustomNumber = StringHandler.defVal(rangeDataBean.custom, 0);
                tv_number.setText(mCustomNumber);

                mtb_title.setTitle(rangeDataBean.pageTitle);
                tv_name.setText(rangeDataBean.title);
                tv_describe.setText(rangeDataBean.subTitle);
                tv_one.setText("推荐范围");
                tv_two.setText("自定义范围");

                // The list is replaced wholesale. mRecommendId takes the itemId of the last item
                // whose select is non-zero, and it keeps its previous value if none is selected.
                mData.clear();
                List<RangeItemBean> list = rangeDataBean.items;
                if (list != null && !list.isEmpty()) {
                    for (RangeItemBean rangeItemBean : list) {
                        mData.add(rangeItemBean);
                        if (0 != rangeItemBean.select) {
                            mRecommendId = rangeItemBean.itemId;
                        }
                    }
                }
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }

                // Pull refresh is enabled only once data has arrived, and the input area and
                // bottom bar are shown.
                srl_container.setEnableRefresh(true);
                ll_container.setVisibility(View.VISIBLE);
                bottom_container.setVisibility(View.VISIBLE);
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * 查询配送范围信息
     */
    private void queryRangeInfo() {
        try {
            if (NetworkHelper.hasConnected()) {
                // The blocking dialog appears only for the first load; later refreshes rely on the
                // pull header, which dismissDialog then finishes.
                if (mData.isEmpty()) {
                    showsDialog();
                }
                RequestHelper.execute(
                        OkGo.<RangeRespBean>post(ServerHelper.buildServer("/HuiLife_Api/MerchantSideA/SendRage.php"))
                                .tag(mContext)
                                .params("type", mType),
                        new Callback<RangeRespBean, Throwable>() {
                            @Override
                            public void onSuccessful(RangeRespBean respBean) {
                                try {
                                    // If the status handler does not consume the response, the
                                    // data is applied. Otherwise code 90001 shows a one-button
                                    // dialog that closes the screen when confirmed, and any other
                                    // code is shown as a toast.
                                    if (!StatusHandler.statusCodeHideHandler(mContext, respBean)) {
                                        updateRangeInfo(respBean);
                                    } else if (90001 == respBean.code) {
                                        TipsHelper.showOnlyDialog(mContext, "温馨提示",
                                                respBean.msg, "确认", new DialogCallback.SimpleDialogCallback() {
                                                    @Override
                                                    public void onClick(int which, Object... values) {
                                                        super.onClick(which, values);
                                                        finish();
                                                    }
                                                });
                                    } else {
                                        showToast(respBean.msg);
                                    }
                                } catch (Throwable e) {
                                    Log.e(e);
                                }
                                // Placed after the try block so the dialog and refresh are closed
                                // even if handling the response throws.
                                dismissDialog();
                            }

                            @Override
                            public void onFailure(Throwable throwable) {
                                Log.e(throwable);
                                dismissDialog();
                            }
                        });
            } else {
                showToast(StringHelper.getNetworkString());
                dismissDialog();
            }
        } catch (Throwable e) {
            // Also covers exceptions raised while building or sending the request.
            dismissDialog();
            Log.e(e);
        }
    }

    /**
     * 提交范围信息
     */
    private void postRangeInfo() {
        try {
            if (NetworkHelper.hasConnected()) {
                showsDialog();
                // All five values are sent in both modes, so the server receives the custom number
                // and the recommendId together, with isCustom telling them apart.
                RequestHelper.execute(
                        OkGo.<BaseRespBean>post(ServerHelper.buildServer("/HuiLife_Api/MerchantSideA/SendRageSet.php"))
                                .tag(mContext)
                                .params("sendId", mSendId)
                                .params("isCustom", mCustomStatus)
                                .params("custom", mCustomNumber)
                                .params("recommendId", mRecommendId)
                                .params("type", mType),
                        new Callback<BaseRespBean, Throwable>() {
                            @Override
                            public void onSuccessful(BaseRespBean respBean) {
                                try {
                                    // On success the server message is shown as a toast and the
                                    // screen is closed; on an error status the screen stays open.
                                    if (!StatusHandler.statusCodeHandler(mContext, respBean)) {
                                        showToast(respBean.msg);
                                        finish();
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
            } else {
                showToast(StringHelper.getNetworkString());
                dismissDialog();
            }
        } catch (Throwable e) {
            dismissDialog();
            Log.e(e);
        }
    }
}
