/*
 * Lets a merchant set the delivery range, either by picking one item from a five-column grid of
 * recommended ranges or by entering a custom distance in kilometres. On start it queries the
 * current settings (queryRangeInfo), and updateRangeInfo then fills the labels, the list and the
 * shared state (mSendId, mCustomStatus, mCustomNumber, mRecommendId). Taps switch the mode, step
 * the number or select an item, and these change that state. Confirm either posts the state back
 * (postRangeInfo) or, when the intent's type is 3, returns the distance as the activity result.
 * Every request path ends in dismissDialog, which also stops the refresh spinners.
 */
package com.pribevia.work.merchant.override.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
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

public class OrderDeliveryRangeActivity extends BaseActivity implements OnRefreshLoadMoreListener {

    /**
     * Package-private so the view binder can assign these fields directly.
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

    /**
     * Handed to the adapter at creation; it is final and only cleared and refilled in place
     * afterwards.
     */
    private final List<RangeItemBean> mData = new ArrayList<>();
    private Adapter mAdapter;

    /**
     * Taken from the query response and sent back unchanged as "sendId" on submit.
     */
    private String mSendId;
    /**
     * 0 means recommended range and 1 means custom. It is set by the two tabs and by the server's
     * isCustom value.
     */
    private int mCustomStatus;
    /**
     * Distance text, filled from the server's custom value or from the edit box on confirm.
     */
    private String mCustomNumber;
    /**
     * Item id of the selected recommended range. In type 3 with recommended mode it is returned as
     * the distance string.
     */
    private int mRecommendId;

    /**
     * -1 means no upper limit in updateNumber; nothing in this class changes it.
     */
    private int MAX_VALUE = -1;
    /**
     * Sent as the "type" parameter on every request, and it selects the query endpoint.
     */
    private int mType = 1;

    @Override
    public void initSetting() {
        super.initSetting();

        // order_delivery_type - 配送类型参数KEY
        // 3 - 选择后返回配送距离，不直接提交
        mType = NumberHelper.getInteger(IntentHelper.getValue(getIntent(), "order_delivery_type"), mType);
    }

    @Override
    public int getContentViewId() {
        // 调整状态栏颜色为透明
        setStatusColor(0x00000000);
        return R.layout.activity_order_delivery_range;
    }

    @Override
    public void initData() {
        // 状态栏透明，需重新设置控件顶部与状态栏间距
        ViewHelper.setPadding(root_container, (int) (ViewHelper.getStatusHeight() * 0.75f));

        // 标题栏
        mtb_title.setLeftImage(R.mipmap.icon_left)
                .setTitle("配送范围设置", ResourcesHelper.getDimension(R.dimen.sp_17), Color.parseColor("#333333"))
                .setRightThreeInvisibleImage();

        // 刷新控件
        srl_container.setOnRefreshListener(this);
        srl_container.setOnLoadMoreListener(this);

        // 列表控件
        rv_container.setLayoutManager(new GridLayoutManager(mContext, 5));
        rv_container.setAdapter((mAdapter = new OrderDeliveryRangeAdapter(mContext, mData)));
        rv_container.addItemDecoration(new GridDividerItemDecoration((int) ResourcesHelper.getDimension(R.dimen.dp_6), 0));
        // Keeps at most one item selected: it clears every other item, marks the tapped one and
        // stores its id. A full notifyDataSetChanged is used because any number of items may
        // change.
        mAdapter.setOnItemListener(new OnItemListener.SimpleOnItemListener() {
            @Override
            public void onItemClick(View view, int position) {
                try {
                    super.onItemClick(view, position);
                    // A stale position makes get throw; the catch below only logs it.
                    RangeItemBean item = mData.get(position);
                    for (RangeItemBean bean : mData) {
                        // Compares references, so only the tapped object keeps its select flag.
                        if (bean != item) {
                            bean.select = 0;
                        }
                    }
                    item.select = 1;
                    mRecommendId = item.itemId;
                    mAdapter.notifyDataSetChanged();
                } catch (Throwable e) {
                    Log.e(e.toString());
                }
            }
        });

        // 初始化视图状态
        tv_one.callOnClick();

        // 禁用刷新控件并加载数据
        setRefreshType(0);
        // tv_one.callOnClick above has already set recommended mode and enabled pull refresh.
        // Refresh is then disabled before the first load and turned back on in updateRangeInfo
        // once data arrives.
        onRefresh(srl_container);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_one:
                // 推荐范围
                setRefreshType(1);
                mCustomStatus = 0;
                tv_one.setSelected(true);
                tv_two.setSelected(false);
                rv_container.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_two:
                // 自定义范围
                setRefreshType(0);
                mCustomStatus = 1;
                // The unit label is set only when the custom tab is chosen.
                tv_unit.setText("公里");
                tv_one.setSelected(false);
                tv_two.setSelected(true);
                rv_container.setVisibility(View.GONE);
                break;
            case R.id.iv_reduce:
            case R.id.iv_add:
                // 修改数字
                if (!updateNumber(view)) {
                    showToast("请设置正确的配送距离");
                }
                break;
            case R.id.confirm:
                // 确定
                Editable editable = tv_number.getText();
                // Empty input stops here in both modes, before anything is stored.
                if (editable == null || editable.length() <= 0) {
                    showToast("请设置正确的配送距离");
                    return;
                }
                mCustomNumber = StringHandler.defVal(editable, 0);
                // 自定义范围时验证数据正确性
                if (1 == mCustomStatus && !NumberHelper.verify(mCustomNumber, 0)) {
                    showToast("请输入正确的配送范围");
                    return;
                }
                // Any type other than 3 submits to the server; type 3 hands the value back to the
                // caller instead.
                if (3 != mType) {
                    // 确认配送距离
                    postRangeInfo();
                } else {
                    // 返回配送距离
                    Intent intent = new Intent();
                    if (1 == mCustomStatus) {
                        intent.putExtra("distance", mCustomNumber);
                    } else {
                        // Recommended mode returns the item id as text, for example id 7 becomes
                        // "7".
                        intent.putExtra("distance", (mRecommendId + ""));
                    }
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
        }
    }

    /**
     * Pull refresh and load more both rerun the same full query; nothing is paged.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // 数据刷新
        queryRangeInfo();
    }

    /**
     * The setRefreshType calls in this class pass only 0 or 1, so they never enable load more.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // 加载更多
        onRefresh(refreshLayout);
    }

    /**
     * Every request path calls this, so both the loading dialog and the refresh spinners close
     * together.
     */
    @Override
    public LoadingDialog dismissDialog() {
        // 取消视图刷新状态
        finishRefreshHandler();
        return super.dismissDialog();
    }

    /********************************************************************************************************************************
     *******************************************************    自定义函数    *******************************************************
     ********************************************************************************************************************************/

    /**
     * 设置刷新控件状态
     *
     * @param status 刷新状态类型
     *               0 - 所有刷新禁用
     *               1 - 下拉刷新启用
     *               2 - 上拉加载启用
     */
    private void setRefreshType(int status) {
        // Thresholds: 0 disables both, 1 enables refresh, 2 also enables load more. The null check
        // covers calls before the views are bound.
        if (null != srl_container) {
            srl_container.setEnableRefresh(1 <= status);
            srl_container.setEnableLoadMore(2 <= status);
        }
    }

    /**
     * 刷新控件close
     */
    private void finishRefreshHandler() {
        // Finishes both spinners, because the caller does not track which one is running.
        try {
            if (null != srl_container) {
                srl_container.finishRefresh();
                srl_container.finishLoadMore();
            }
        } catch (Throwable e) {
            Log.e(e.toString());
        }
    }

    /**
     * 配送距离控制
     *
     * @param view 被点击的加减按钮
     * @return 更新数据状态
     * true  - 更新成功
     * false - 更新失败
     */
    private boolean updateNumber(View view) {
        // Steps the edit box by one, with no upper limit while MAX_VALUE is -1: "3" with add
        // becomes "4". The text is parsed with 1 as the second argument of getInteger.
        boolean state = false;
        try {
            if (null != view && null != tv_number) {
                int ops = -1; // 递减
                if (R.id.iv_add == view.getId()) {
                    ops = 1; // 递增
                }
                int number = NumberHelper.getInteger(tv_number.getText(), 1) + ops;
                // Accepts only results of at least 1 and, when a limit is set, at most MAX_VALUE.
                if (1 <= number && (-1 == MAX_VALUE || number <= MAX_VALUE)) {
                    tv_number.setText(String.valueOf(number));
                    state = true;
                }
            }
        } catch (Throwable e) {
            Log.e(e.toString());
        }
        return state;
    }

    /**
     * 更新页面视图
     *
     * @param bean 数据模型
     */
    private void updateRangeInfo(RangeRespBean bean) {
        try {
            if (null != bean) {
                RangeDataBean data = bean.data;
                if (null != data) {
                    // 记录 sendId
                    mSendId = data.sendId;
                    // 更新配送范围状态
                    try {
                        // Stores the server flag first; only a nonzero flag switches the view to
                        // custom mode through the tab's own click handling.
                        if ((mCustomStatus = data.isCustom) != 0) {
                            tv_two.callOnClick();
                        }
                    } catch (Throwable e) {
                        Log.e(e.toString());
                    }
                    // 更新自定义距离
                    tv_number.setText((mCustomNumber = StringHandler.defVal(data.custom, 0)));
                    // 更新标题
                    mtb_title.setTitle(data.pageTitle);
                    // 更新名称
                    tv_name.setText(data.title);
                    // 更新描述
                    tv_describe.setText(data.subTitle);
                    // 更新选项显示
                    tv_one.setText("推荐范围");
                    tv_two.setText("自定义范围");
                    // 重设数据集
                    mData.clear();
                    List<RangeItemBean> items = data.items;
                    if (null != items && !items.isEmpty()) {
                        for (RangeItemBean bean1 : items) {
                            mData.add(bean1);
                            // 更新选中项
                            if (0 != bean1.select) {
                                mRecommendId = bean1.itemId;
                            }
                        }
                    }
                    if (null != mAdapter) {
                        mAdapter.notifyDataSetChanged();
                    }
                    // 更新视图状态
                    srl_container.setEnableRefresh(true);
                    ll_container.setVisibility(View.VISIBLE);
                    bottom_container.setVisibility(View.VISIBLE);
                }
            }
        } catch (Throwable e) {
            Log.e(e.toString());
        }
    }

    /**
     * 获取配送范围信息
     */
    private void queryRangeInfo() {
        try {
            if (!NetworkHelper.hasConnected()) {
                // 提示网络错误
                showToast(StringHelper.getNetworkString());
                // 关闭刷新视图
                dismissDialog();
            } else {
                // The blocking dialog shows only while the list is empty; later refreshes rely on
                // the layout's own spinner.
                if (mData.isEmpty()) {
                    // 开启视图刷新状态
                    showsDialog();
                }
                String url = "/HuiLife_Api/MerchantSideA/SendRage.php";
                // Type 3 queries a different endpoint, but "type" is still sent as a parameter.
                if (3 == mType) {
                    // 配送范围
                    url = "/shopplus/hotgoods/sendRange";
                }
                // Tagging with mContext groups this screen's requests under one OkGo tag.
                PostRequest request = (PostRequest) OkGo.post(ServerHelper.buildServer(url)).tag(mContext);
                // 配置参数
                request.params("type", mType);
                // 发起请求
                RequestHelper.execute(request, new Callback<RangeRespBean, Throwable>() {
                    @Override
                    public void onSuccessful(RangeRespBean bean) {
                        try {
                            // A false result from the status handler means the response is applied
                            // to the views.
                            if (!StatusHandler.statusCodeHideHandler(mContext, bean)) {
                                updateRangeInfo(bean);
                            } else {
                                // This one code shows a dialog whose button closes the screen;
                                // other codes only show the message.
                                if (90001 == bean.code) {
                                    TipsHelper.showOnlyDialog(mContext, "温馨提示", bean.msg, "确认", new DialogCallback.SimpleDialogCallback() {
                                        @Override
                                        public void onClick(int position, Object... obj) {
                                            super.onClick(position, obj);
                                            finish();
                                        }
                                    });
                                } else {
                                    showToast(bean.msg);
                                }
                            }
                        } catch (Throwable e) {
                            // Errors while handling the response are logged, and dismissDialog
                            // after the try still runs.
                            Log.e(e.toString());
                        }
                        // 关闭刷新视图
                        dismissDialog();
                    }

                    @Override
                    public void onFailure(Throwable error) {
                        Log.e(error.toString());
                        // 关闭刷新视图
                        dismissDialog();
                    }
                });
            }
        } catch (Throwable e) {
            // A failure before the request is sent also closes the dialog, so the screen is not
            // left blocked.
            Log.e(e.toString());
            dismissDialog();
        }
    }

    /**
     * 提交配送范围信息
     */
    private void postRangeInfo() {
        // Unlike the query, this always shows the dialog. It sends all the shared state at once,
        // whichever mode is active.
        try {
            if (!NetworkHelper.hasConnected()) {
                // 提示网络错误
                showToast(StringHelper.getNetworkString());
                // 关闭刷新视图
                dismissDialog();
            } else {
                // 开启视图刷新状态
                showsDialog();
                String url = "/HuiLife_Api/MerchantSideA/SendRageSet.php";
                PostRequest request = (PostRequest) OkGo.post(ServerHelper.buildServer(url)).tag(mContext);
                // 配置参数
                request.params("sendId", mSendId);
                request.params("isCustom", mCustomStatus);
                request.params("custom", mCustomNumber);
                request.params("recommendId", mRecommendId);
                request.params("type", mType);
                // 发起请求
                RequestHelper.execute(request, new Callback<BaseRespBean, Throwable>() {
                    @Override
                    public void onSuccessful(BaseRespBean bean) {
                        try {
                            // Only when the status handler returns false does the screen show the
                            // message and close.
                            if (!StatusHandler.statusCodeHandler(mContext, bean)) {
                                showToast(bean.msg);
                                finish();
                            }
                        } catch (Throwable e) {
                            Log.e(e.toString());
                        }
                        // 关闭刷新视图
                        dismissDialog();
                    }

                    @Override
                    public void onFailure(Throwable error) {
                        Log.e(error.toString());
                        // 关闭刷新视图
                        dismissDialog();
                    }
                });
            }
        } catch (Throwable e) {
            Log.e(e.toString());
            dismissDialog();
        }
    }
}
