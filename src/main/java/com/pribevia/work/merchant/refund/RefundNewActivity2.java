/*
 * Shows the refund screen for one order and submits the refund. A caller starts it for a result
 * with an "orderId" extra. initSetting reads that id, and initData then requests the order's
 * refund details and fills in the order number, both amounts, the list of reason choices and the
 * product list. The user picks a reason in a dialog, which sets refuseId, then confirms. The
 * confirm request sends orderId and refuseId, and on success the activity returns RESULT_OK and
 * closes. orderId, refuseId, refuseList and mList are the state shared between loading, the reason
 * dialog and confirmation.
 */
package com.pribevia.work.merchant.refund;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.adapter.RefundNewAdapter;
import com.pribevia.work.merchant.override.adapter.RefundNewWmAdapter;
import com.pribevia.work.merchant.override.api.RequestHelper;
import com.pribevia.work.merchant.override.api.ServerHelper;
import com.pribevia.work.merchant.override.api.bean.base.BaseResponse;
import com.pribevia.work.merchant.override.api.bean.resp.RefundConfirmBean;
import com.pribevia.work.merchant.override.base.BaseActivity;
import com.pribevia.work.merchant.override.callback.Callback;
import com.pribevia.work.merchant.override.helper.IntentHelper;
import com.pribevia.work.merchant.override.helper.Log;
import com.pribevia.work.merchant.override.helper.NetworkHelper;
import com.pribevia.work.merchant.override.helper.ResourcesHelper;
import com.pribevia.work.merchant.override.helper.StatusHandler;
import com.pribevia.work.merchant.override.helper.StringHelper;
import com.pribevia.work.merchant.override.helper.ViewHelper;
import com.pribevia.work.merchant.override.widget.MultipleTitleBar;
import com.pribevia.work.merchant.utils.Config;
import com.pribevia.work.merchant.utils.DialogUtil.MoneyDialog;
import com.pribevia.work.merchant.utils.DialogUtil.RefuseDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 新版退款接口
 */

public class RefundNewActivity2 extends BaseActivity implements View.OnClickListener {

    /**
     * These fields are package-visible because the view binder assigns them directly by name;
     * making them private would stop it from setting them.
     */
    MultipleTitleBar titleBar;
    View loadingView, root_container, noDataView;
    ScrollView refund_scroll;
    TextView refund_order_number, tv_refund_all;
    TextView tv_refund_user_money, tv_refund_store_money;
    TextView refund_refuse_tv;
    RecyclerView rv_refund;
    String orderId;
    /**
     * Starts empty and changes only when the user confirms a choice in the reason dialog, so the
     * confirm request sends an empty reason_type if no reason was picked.
     */
    String refuseId = "";
    List<RefundConfirmBean.Product> mList;
    BaseQuickAdapter adapter;
    /**
     * Each entry is a map with the keys "id" and "name", which is the form passed to RefuseDialog.
     */
    List<Map<String, String>> refuseList;

    /**
     * Both lists are created here, so later isEmpty and addAll calls never see null.
     */
    public RefundNewActivity2() {
        mList = new ArrayList<>();
        refuseList = new ArrayList<>();
    }

    /**
     * Both start overloads put the order id under the key "orderId", which initSetting reads back.
     * The requestCode lets the caller recognise the RESULT_OK sent after a successful refund.
     */
    public static void start(Fragment fragment, String orderId, int requestCode) {
        Intent intent = new Intent(fragment.getActivity(),
                RefundNewActivity2.class);
        intent.putExtra("orderId", orderId);
        fragment.startActivityForResult(intent, requestCode);
    }

    public static void start(Activity activity, String orderId, int requestCode) {
        Intent intent = new Intent(activity,
                RefundNewActivity2.class);
        intent.putExtra("orderId", orderId);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void initSetting() {
        // Any failure is only logged, so orderId can stay null, and initData then closes the
        // screen.
        try {
            super.initSetting();
            setStatusColor(0XFFFFFFFF);
            orderId = IntentHelper.getValue(getIntent(), "orderId");
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    @Override
    public void initData() {
        // A missing or empty order id means there is nothing to load, so the activity closes
        // before any view setup or request.
        if (TextUtils.isEmpty(orderId)) {
            finish();
            return;
        }
        // The padding is 0.75 of the status-bar height, truncated to int; for example a 25 px
        // status bar gives 18.75, which becomes 18 px.
        ViewHelper.setPadding(root_container, (int) (ViewHelper.getStatusHeight() * 0.75f));

        titleBar.setLeftImage(R.mipmap.icon_left)
                .setTitle("退款",
                        ResourcesHelper.getDimension(R.dimen.sp_17), Color.parseColor("#333333"))
                .setRightThreeInvisibleImage();
        rv_refund.setLayoutManager(new LinearLayoutManager(this));
        getRefundInfoFromNet();
    }

    private void getRefundInfoFromNet() {
        // When offline the user gets a toast and nothing is loaded, and nothing here retries
        // later.
        if (!NetworkHelper.hasConnected()) {
            showToast(StringHelper.getNetworkString());
            dismissDialog();
            return;
        }
        // The request is tagged with mContext, and the response is read as
        // BaseResponse<RefundConfirmBean>.
        RequestHelper.execute(OkGo.<BaseResponse<RefundConfirmBean>>post(
                ServerHelper.buildServer("/HuiLife_Api/PLife/t/20000026.php")).tag(mContext)
                .params("id", Config.ID)
                .params("token", Config.TOKEN)
                .params("order_id", orderId), new Callback<BaseResponse<RefundConfirmBean>, Throwable>() {
            @Override
            public void onSuccessful(BaseResponse<RefundConfirmBean> response) {
                try {
                    // The data is used only when statusCodeHandler returns false. Any exception
                    // thrown while filling the views is caught below and only logged.
                    if (!StatusHandler.statusCodeHandler(mContext, response)) {
                        RefundConfirmBean data = response.data;
                        if (data != null) {
                            //设置退款相关信息
                            setRefundInfo(data.orderInfo);
                            //设置退款原因
                            setRefundReason(data.reasonTypeList);
                            //设置退款product列表
                            setProductList(data.proList, data.orderInfo.type);
                        }
                    }
                } catch (Throwable e) {
                    Log.e(e.toString());
                }
                // The dialog is dismissed on success, on a handled error status and after a caught
                // exception alike.
                dismissDialog();
            }

            @Override
            public void onFailure(Throwable e) {
                Log.e(e.toString());
                dismissDialog();
            }
        });

    }

    /**
     * Products are always appended to mList, but an adapter is set only for the TYPE_MIAOSHA and
     * TYPE_WAIMAI order types. For any other type the list stays unshown.
     */
    private void setProductList(List<RefundConfirmBean.Product> list, String type) {
        if (list == null || list.isEmpty()) {
            return;
        } else {
            mList.addAll(list);
            if (RefundConfirmBean.OrderInfo.TYPE_MIAOSHA.equals(type)) {
                adapter = new RefundNewAdapter(mList);
                rv_refund.setAdapter(adapter);
            } else if (RefundConfirmBean.OrderInfo.TYPE_WAIMAI.equals(type)) {
                adapter = new RefundNewWmAdapter(mList);
                rv_refund.setAdapter(adapter);
            }
        }
    }

    /**
     * Flattens the reason map into id/name entries in the map's iteration order. Each call
     * appends, so the list grows if this runs more than once.
     */
    private void setRefundReason(Map<String, String> map) {
        if (map == null || map.isEmpty()) {
            return;
        }
        Iterator<Map.Entry<String, String>> iterator = map.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, String> next = iterator.next();
            HashMap<String, String> temMap = new HashMap<>();
            temMap.put("id", next.getKey());
            temMap.put("name", next.getValue());
            refuseList.add(temMap);
        }

    }

    /**
     * Prices are shown as given by the server with a "¥" prefix; for example chengjiao_price
     * "12.50" shows as "¥12.50".
     */
    private void setRefundInfo(RefundConfirmBean.OrderInfo orderInfo) {
        if (orderInfo == null) {
            return;
        }
        refund_order_number.setText(orderInfo.id);
        tv_refund_user_money.setText("¥" + orderInfo.chengjiao_price);
        tv_refund_store_money.setText("¥" + orderInfo.storeRefundPrice);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_refund_new2;
    }

    @Override
    public void onClick(View v) {
        // The cases match the four view ids the binder attaches this listener to.
        switch (v.getId()) {
            case R.id.refund_refuse_rl:
                showRefundReasonDialog();
                break;
            case R.id.item_refund_user_money_note_iv:
                // These dialogs only show fixed explanatory text; no amounts are computed here.
                MoneyDialog moneyDialog = new MoneyDialog(RefundNewActivity2.this, "退款金额说明",
                        "用户收到退款金额=商品原价/订单原价×用户实付金额", "退款方式:原路退回");
                moneyDialog.show();
                break;
            case R.id.item_refund_store_money_note_iv:
                MoneyDialog moneyDialog2 = new MoneyDialog(RefundNewActivity2.this, "退款金额说明",
                        "商家承担退款金额=商品原价/订单原价×(订单折扣价-商家补贴)", "退款方式:原路退回");
                moneyDialog2.show();
                break;
            case R.id.refund_confirm://退款确定
                refundConfirm();
                break;
        }


    }

    private void showRefundReasonDialog() {
        // If no reasons were loaded, tapping the reason row does nothing.
        if (refuseList.isEmpty()) {
            return;
        }
        // The dialog receives the current id and label so it can show the existing selection.
        final RefuseDialog dialog = new RefuseDialog(this, refuseList, refuseId, refund_refuse_tv.getText().toString());
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        dialog.setClicklistener(new RefuseDialog.ClickListenerInterface() {
            @Override
            public void doConfirm(String id, String text) {
                // Confirm stores both the id sent in the request and the label shown on screen.
                // Cancel keeps the previous choice.
                refuseId = id;
                refund_refuse_tv.setText(text);
                dialog.dismiss();
            }

            @Override
            public void doCancel() {
                dialog.dismiss();
            }
        });
    }

    //退款确认
    private void refundConfirm() {

        // The progress dialog is shown before the network check, so every exit path below
        // dismisses it.
        showsDialog();
        if (!NetworkHelper.hasConnected()) {
            showToast(StringHelper.getNetworkString());
            dismissDialog();
            return;
        }
        RequestHelper.execute(OkGo.<BaseResponse<Object>>post(
                ServerHelper.buildServer("/HuiLife_Api/PLife/t/20000027.php")).tag(mContext)
                .params("id", Config.ID)
                .params("token", Config.TOKEN)
                .params("reason_type", refuseId)
                .params("order_id", orderId), new Callback<BaseResponse<Object>, Throwable>() {
            @Override
            public void onSuccessful(BaseResponse<Object> response) {
                try {
                    // Only a response that statusCodeHandler does not handle counts as success. On
                    // a handled error status the screen stays open so the user can retry.
                    if (!StatusHandler.statusCodeHandler(mContext, response)) {
                        showToast("退款成功");
                        // RESULT_OK reaches the caller through the requestCode passed to start, so
                        // the caller can react to the completed refund.
                        setResult(RESULT_OK);
                        finish();
                    }
                } catch (Throwable e) {
                    Log.e(e.toString());
                }
                dismissDialog();
            }

            @Override
            public void onFailure(Throwable e) {
                Log.e(e.toString());
                dismissDialog();
            }
        });
    }
}
