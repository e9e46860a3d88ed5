/*
 * Lets the user enter a table number and attach scanned card numbers to a TableBean, then saves
 * both to the server. initSetting reads the delivery type, card limit and bean from the launching
 * Intent. initData builds the list over mData and copies the bean's table number and two card
 * slots into the screen. A scan starts ScanActivity with request code 9, and its result URL is
 * posted to the scan endpoint. The returned number is added to mData and to the first empty card
 * slot. Submit posts the bean's fields, returns RESULT_OK and finishes on success.
 */
package com.pribevia.work.merchant.override.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.adapter.OrderGenerateAdapter;
import com.pribevia.work.merchant.override.api.RequestHelper;
import com.pribevia.work.merchant.override.api.ServerHelper;
import com.pribevia.work.merchant.override.api.bean.base.BaseRespBean;
import com.pribevia.work.merchant.override.api.bean.origin.TableBean;
import com.pribevia.work.merchant.override.api.bean.resp.ScanRespBean;
import com.pribevia.work.merchant.override.base.BaseActivity;
import com.pribevia.work.merchant.override.callback.Callback;
import com.pribevia.work.merchant.override.callback.OnItemListener;
import com.pribevia.work.merchant.override.handler.StringHandler;
import com.pribevia.work.merchant.override.helper.IntentHelper;
import com.pribevia.work.merchant.override.helper.Log;
import com.pribevia.work.merchant.override.helper.NetworkHelper;
import com.pribevia.work.merchant.override.helper.NumberHelper;
import com.pribevia.work.merchant.override.helper.ResourcesHelper;
import com.pribevia.work.merchant.override.helper.StatusHandler;
import com.pribevia.work.merchant.override.helper.StringHelper;
import com.pribevia.work.merchant.override.helper.ViewHelper;
import com.pribevia.work.merchant.override.recycler.Adapter;
import com.pribevia.work.merchant.override.widget.LoadingDialog;
import com.pribevia.work.merchant.override.widget.MultipleTitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 生成点单牌.
 */
public class OrderGenerateActivity extends BaseActivity implements OnRefreshLoadMoreListener {

    /**
     * Intent extra key for the card limit read in initSetting.
     */
    public static final String MAX_NUMBER = "max_number";

    /**
     * Card numbers passed to the adapter, which is refreshed with notifyDataSetChanged after each
     * change. It is kept in step with the bean's cardNo1 and cardNo2.
     */
    private final List<String> mData = new ArrayList<>();
    /**
     * Sent as "type" when saving. 1 is passed as the fallback to NumberHelper.getInteger.
     */
    private int mType = 1;
    /**
     * Limit checked before each scan: with the default 2, scanning is refused once mData holds 2
     * entries.
     */
    private int mMaxNumber = 2;
    /**
     * These fields are package-private so the generated view binder can assign them.
     */
    View root_container;
    MultipleTitleBar mtb_title;
    AppCompatTextView tv_tips;
    AppCompatTextView tv_submit;
    AppCompatEditText et_table_name;
    View view_line_one;
    View view_line_two;
    SmartRefreshLayout srl_container;
    RecyclerView rv_container;
    private Adapter mAdapter;
    private TableBean mTableBean;

    @Override
    public void initSetting() {
        super.initSetting();
        final Intent mIntent = getIntent();
        mType = NumberHelper.getInteger(IntentHelper.getValue(mIntent, "order_delivery_type"), mType);
        mMaxNumber = IntentHelper.getValue(mIntent, MAX_NUMBER, mMaxNumber);

        mTableBean = IntentHelper.getValue(mIntent, "data", new TableBean());
        // Ensures a non-null bean even if IntentHelper returns null, because later code reads and
        // writes its fields.
        mTableBean = mTableBean == null ? new TableBean() : mTableBean;
    }

    @Override
    public int getContentViewId() {
        setStatusColor(0);
        return R.layout.activity_order_generate;
    }

    @Override
    public void initData() {
        // The top padding is 75% of the status bar height; for example, a 96 px status bar gives
        // 72 px of padding.
        ViewHelper.setPadding(root_container, (int) (0.75F * ViewHelper.getStatusHeight()));
        mtb_title.setLeftImage(R.mipmap.icon_left).setTitle("生成点单牌", ResourcesHelper.getDimension(R.dimen.sp_17),
                Color.parseColor("#333333")).setRightThreeInvisibleImage();
        srl_container.setOnRefreshListener(this);
        srl_container.setOnLoadMoreListener(this);
        rv_container.setLayoutManager(new LinearLayoutManager(mContext));
        rv_container.setAdapter(mAdapter = new OrderGenerateAdapter(mContext, mTableBean, mData));
        mAdapter.setOnItemListener(new OnItemListener.SimpleOnItemListener() {
            @Override
            public void onItemClick(final View view, final int position) {
                super.onItemClick(view, position);
                try {
                    // Only taps on the delete icon act; other item clicks are ignored.
                    if (view.getId() == R.id.iv_delete) {
                        // remove returns the deleted card number, which is used to blank the
                        // matching slot so a later scan can refill it.
                        final String cardNo = mData.remove(position);
                        mAdapter.notifyDataSetChanged();
                        if (mTableBean != null) {
                            if (StringHandler.equals(cardNo, mTableBean.cardNo1)) {
                                mTableBean.cardNo1 = "";
                            } else if (StringHandler.equals(cardNo, mTableBean.cardNo2)) {
                                mTableBean.cardNo2 = "";
                            }
                        }
                        // The divider is hidden once the last card is removed.
                        view_line_two.setVisibility(mData.isEmpty() ? View.GONE : View.VISIBLE);
                    }
                } catch (final Throwable e) {
                    Log.e(e.toString());
                }
            }
        });
        // Runs after the adapter is set so the notifyDataSetChanged inside loadTableBean reaches
        // it. onRefresh then only stops any refresh indicator.
        loadTableBean();
        onRefresh(srl_container);
    }

    public void onClick(final View view) {
        try {
            switch (view.getId()) {
                case R.id.tv_scan:
                    // Scanning needs a table number first and is blocked when mData already holds
                    // mMaxNumber cards.
                    if (StringHandler.isEmpty(StringHandler.defVal(et_table_name.getText()))) {
                        showToast("请输入桌号");
                    } else if (mMaxNumber <= mData.size()) {
                        showToast(StringHandler.format("最多可绑定%s个点单牌", mMaxNumber));
                    } else {
                        final Intent mIntent = new Intent(mContext, ScanActivity.class);
                        mIntent.putExtra("data", OrderGenerateActivity.class.getCanonicalName());
                        // Request code 9 is matched in onActivityResult.
                        startActivityForResult(mIntent, 9);
                    }
                    break;
                case R.id.tv_submit:
                    final String tableNo = StringHandler.defVal(et_table_name.getText());
                    if (StringHandler.isEmpty(tableNo)) {
                        showToast("请输入桌号");
                    } else if (mData.isEmpty()) {
                        showToast("请添加点单牌");
                    } else {
                        if (mTableBean != null) {
                            // The entered table number goes into the bean first because
                            // postTableInfo reads every parameter from the bean.
                            mTableBean.tableNo = tableNo;
                            postTableInfo();
                        }
                    }
                    break;
                default:
                    break;
            }
        } catch (final Throwable e) {
            Log.e(e.toString());
        }
    }

    @Override
    public void onRefresh(final RefreshLayout refreshLayout) {
        // Refresh and load-more load nothing; they end at once so the spinner stops.
        finishRefreshHandler();
    }

    @Override
    public void onLoadMore(final RefreshLayout refreshLayout) {
        onRefresh(refreshLayout);
    }

    @Override
    public LoadingDialog dismissDialog() {
        // Every request path ends in dismissDialog, so this override also stops any refresh or
        // load-more animation.
        finishRefreshHandler();
        return super.dismissDialog();
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // result of the scan started from onClick
            case 9:
                switch (resultCode) {
                    case Activity.RESULT_OK:
                        if (data != null) {
                            try {
                                // The scanned text arrives as the SCAN_RESULT extra. An empty
                                // value asks the user to scan again.
                                final String url = IntentHelper.getValue(data, "SCAN_RESULT");
                                if (StringHandler.isEmpty(url)) {
                                    showToast("未扫描到结果，请重试！");
                                } else {
                                    queryTableInfo(url);
                                }
                            } catch (final Throwable e) {
                                Log.e(e.toString());
                            }
                        }
                        break;
                    case Activity.RESULT_CANCELED:
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }

    /**
     * loadTableBean.
     */
    private void loadTableBean() {
        try {
            if (mTableBean != null) {
                // Clearing first keeps repeated calls from duplicating cards.
                mData.clear();
                if (!StringHandler.isEmpty(mTableBean.tableNo)) {
                    et_table_name.setText(mTableBean.tableNo);
                }

                // Slot order sets list order: cardNo1 comes first, then cardNo2.
                if (!StringHandler.isEmpty(mTableBean.cardNo1)) {
                    mData.add(mTableBean.cardNo1);
                }

                if (!StringHandler.isEmpty(mTableBean.cardNo2)) {
                    mData.add(mTableBean.cardNo2);
                }

                if (mAdapter != null && !mData.isEmpty()) {
                    mAdapter.notifyDataSetChanged();
                }
            }
        } catch (final Throwable e) {
            Log.e(e.toString());
        }
    }

    /**
     * finishRefreshHandler.
     */
    private void finishRefreshHandler() {
        try {
            // srl_container is null before binding and after unbinding, so the check avoids a null
            // call.
            if (srl_container != null) {
                srl_container.finishRefresh();
                srl_container.finishLoadMore();
            }
        } catch (final Throwable e) {
            Log.e(e.toString());
        }
    }

    /**
     * updateTableInfo.
     *
     * @param response ScanRespBean.
     */
    private void updateTableInfo(final ScanRespBean response) {
        try {
            if (response != null && response.data != null) {
                final String number = response.data.number;
                if (!StringHandler.isEmpty(number)) {
                    // A number already in the list triggers a toast and leaves both the list and
                    // the bean unchanged.
                    if (mData.contains(number)) {
                        showToast("已存在相同的点单牌");
                    } else {
                        mData.add(number);

                        if (mTableBean != null) {
                            // The number fills the first empty slot. For example, with cardNo1 set
                            // to "A" and cardNo2 empty, a new number goes into cardNo2.
                            if (StringHandler.isEmpty(mTableBean.cardNo1)) {
                                mTableBean.cardNo1 = number;
                            } else if (StringHandler.isEmpty(mTableBean.cardNo2)) {
                                mTableBean.cardNo2 = number;
                            }
                        }
                    }
                }
            }

            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }

            // The submit label is set to the save text after every scan response that reaches this
            // point.
            tv_submit.setText("保存");
            view_line_two.setVisibility(mData.isEmpty() ? View.GONE : View.VISIBLE);
        } catch (final Throwable e) {
            Log.e(e.toString());
        }
    }

    /**
     * queryTableInfo.
     *
     * @param url String.
     */
    private void queryTableInfo(final String url) {
        try {
            // With no connection, the user gets a toast and no request is sent.
            if (!NetworkHelper.hasConnected()) {
                showToast(StringHelper.getNetworkString());
                dismissDialog();
            } else {
                // The loading dialog is shown only while the list is still empty.
                if (mData.isEmpty()) {
                    showsDialog();
                }

                final PostRequest<ScanRespBean> request = OkGo.<ScanRespBean>post(
                        ServerHelper.buildServer("/HuiLife_Api/MerchantSideA/Scan.php")).tag(mContext);
                RequestHelper.execute(request.params("url", url), new Callback<ScanRespBean, Throwable>() {
                    @Override
                    public void onSuccessful(final ScanRespBean response) {
                        try {
                            // The response is applied only when statusCodeHandler returns false.
                            if (!StatusHandler.statusCodeHandler(mContext, response)) {
                                updateTableInfo(response);
                            }
                        } catch (final Throwable e) {
                            Log.e(e.toString());
                        }

                        // Runs after both success and error handling, closing the dialog and
                        // ending any refresh.
                        dismissDialog();
                    }

                    @Override
                    public void onFailure(final Throwable throwable) {
                        Log.e(throwable.toString());
                        dismissDialog();
                    }
                });
            }
        } catch (final Throwable e) {
            Log.e(e.toString());
            dismissDialog();
        }
    }

    /**
     * postTableInfo.
     */
    private void postTableInfo() {
        try {
            if (!NetworkHelper.hasConnected()) {
                showToast(StringHelper.getNetworkString());
                dismissDialog();
            } else {
                if (mData.isEmpty()) {
                    showsDialog();
                }

                final PostRequest<BaseRespBean> request = OkGo.<BaseRespBean>post(
                        ServerHelper.buildServer("/HuiLife_Api/MerchantSideA/TableNumberInfoSet.php")).tag(mContext);
                // The card parameters are sent straight from the bean slots, which hold empty
                // strings after a card is deleted.
                RequestHelper.execute(request.params("tableId", mTableBean.tableId)
                        .params("tableNo", mTableBean.tableNo).params("number1", mTableBean.cardNo1)
                        .params("number2", mTableBean.cardNo2).params("type", mType), new Callback<BaseRespBean, Throwable>() {
                    @Override
                    public void onSuccessful(final BaseRespBean response) {
                        try {
                            if (!StatusHandler.statusCodeHandler(mContext, response)) {
                                showToast(response.msg);
                                // Tells the caller the save succeeded before this screen closes.
                                setResult(Activity.RESULT_OK);
                                finish();
                            }
                        } catch (final Throwable e) {
                            Log.e(e.toString());
                        }

                        dismissDialog();
                    }

                    @Override
                    public void onFailure(final Throwable throwable) {
                        Log.e(throwable.toString());
                        dismissDialog();
                    }
                });
            }
        } catch (final Throwable e) {
            Log.e(e.toString());
            dismissDialog();
        }
    }

}
