/*
 * Shows a single product order and lets the merchant mark it as used. initSetting reads order_id
 * from the launching intent into mOrderId, and both server requests send that value. initData lays
 * out the title bar and then queries the order. A successful response is stored as a tag on the
 * title bar, and dismissDialog checks that tag each time the loading dialog closes, finishing the
 * screen if no order was loaded. The confirm button posts the redemption request; on success the
 * screen sets RESULT_OK, sends a switch broadcast through IndexActivity and finishes.
 */
package com.pribevia.work.merchant.override.activity;

import android.graphics.Color;
import android.graphics.Paint;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.pribevia.work.merchant.IntrepidApplication;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.index.IndexActivity;
import com.pribevia.work.merchant.override.api.RequestHelper;
import com.pribevia.work.merchant.override.api.ServerHelper;
import com.pribevia.work.merchant.override.api.bean.base.BaseRespBean;
import com.pribevia.work.merchant.override.api.bean.origin.HxOrderBean;
import com.pribevia.work.merchant.override.api.bean.resp.HxOrderRespBean;
import com.pribevia.work.merchant.override.base.BaseActivity;
import com.pribevia.work.merchant.override.callback.Callback;
import com.pribevia.work.merchant.override.handler.StringHandler;
import com.pribevia.work.merchant.override.helper.ImageHelper;
import com.pribevia.work.merchant.override.helper.IntentHelper;
import com.pribevia.work.merchant.override.helper.Log;
import com.pribevia.work.merchant.override.helper.NetworkHelper;
import com.pribevia.work.merchant.override.helper.ResourcesHelper;
import com.pribevia.work.merchant.override.helper.SharedPrefsHelper;
import com.pribevia.work.merchant.override.helper.StatusHandler;
import com.pribevia.work.merchant.override.helper.StringHelper;
import com.pribevia.work.merchant.override.helper.ViewHelper;
import com.pribevia.work.merchant.override.widget.LoadingDialog;
import com.pribevia.work.merchant.override.widget.MultipleTitleBar;

public class ScanOrderActivity extends BaseActivity {

    /**
     * These view fields are package-private so that ScanOrderActivity$$ViewBinder, in the same
     * package, can assign them and null them on unbind.
     */
    View root_container;

    MultipleTitleBar mtb_title;

    TextView tvOrderId;

    TextView tvOrderState;

    ImageView ivPic;

    TextView tvName;

    TextView tvTime;

    TextView tvPrice;

    TextView tvPriceBefore;

    TextView tvCount;

    TextView tvTip;
    Button btnConfirm;

    /**
     * Set once in initSetting and sent unchanged as the order_id parameter of both the query and
     * the redemption request.
     */
    private String mOrderId;

    @Override
    public void initSetting() {
        // If any step throws, the steps after it are skipped and the error is only logged.
        try {
            super.initSetting();

            setStatusColor(Color.WHITE);

            mOrderId = IntentHelper.getValue(getIntent(), "order_id");
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    @Override
    public void initData() {
        // The padding is three quarters of the status bar height truncated to an int; a 96 px
        // status bar gives 72.
        ViewHelper.setPadding(root_container, (int) (ViewHelper.getStatusHeight() * 0.75f));

        mtb_title
                .setLeftImage(R.mipmap.icon_left)
                .setTitle("商品订单", ResourcesHelper.getDimension(R.dimen.sp_17), Color.parseColor("#333333"));

        // The query starts only after the title bar is configured, since the title bar also
        // carries the loaded-order tag.
        queryOrderInfo();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_scan_order;
    }

    /**
     * Every outcome of queryOrderInfo ends here: no network, request failure, error status,
     * exception or success. So this is the single place where a screen without an order is closed,
     * and the tag set on success keeps it open.
     */
    @Override
    public LoadingDialog dismissDialog() {
        LoadingDialog dialog = super.dismissDialog();
        try {
            // Close the screen when no order info has been loaded
            if (mtb_title.getTag(R.id.tag_key) == null) {
                finish();
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return dialog;
    }

    /**
     * Fetches the order and fills the views; the loading dialog is shown only when the device
     * reports a connection.
     */
    private void queryOrderInfo() {
        try {
            if (NetworkHelper.hasConnected()) {
                showsDialog();

                IntrepidApplication application = IntrepidApplication.getInstance();
                // Sends the app's id, pid and token with the order id, and tags the request with
                // the activity context.
                PostRequest<HxOrderRespBean> request =
                        OkGo.<HxOrderRespBean>post(ServerHelper.buildServer("/HuiLife_Api/MerchantSideA/BusinessHxOrder.php"))
                                .tag(mContext)
                                .params("id", application.getId())
                                .params("pid", application.getPid())
                                .params("token", application.getToken())
                                .params("order_id", mOrderId)
                ;

                RequestHelper.execute(request, new Callback<HxOrderRespBean, Throwable>() {

                    @Override
                    public void onSuccessful(HxOrderRespBean response) {
                        try {
                            // Only a false return is treated as success; on any other status
                            // nothing is tagged, so the dismissDialog below closes the screen.
                            if (!StatusHandler.statusCodeHandler(mContext, response)) {
                                // The tag is set before the null check on data, so a successful
                                // response without data still keeps the screen open with empty
                                // views.
                                mtb_title.setTag(R.id.tag_key, response);

                                HxOrderBean bean = response.data;
                                if (bean != null) {
                                    tvName.setText(bean.pro_name);
                                    tvOrderId.setText(StringHandler.format("订单号：%s", bean.order_id));
                                    tvTime.setText(bean.closing_date);

                                    // The yuan sign is wrapped in small markup; for a price of
                                    // 12.50 the text shows a small ¥ followed by 12.50.
                                    String price = "<font><small>¥</small>" + bean.price + "</font>";
                                    tvPrice.setText(Html.fromHtml(price));
                                    tvPriceBefore.setText(StringHandler.format("¥%s", bean.price_y));
                                    // Setting the flags replaces all existing paint flags with
                                    // anti-aliasing plus strike-through, so the original price
                                    // appears crossed out.
                                    tvPriceBefore.setPaintFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
                                    tvCount.setText(StringHandler.format("x%s", bean.num));
                                    ImageHelper.imageLoader(mContext, ivPic, bean.pro_pic);

                                    // Only is_hx equal to 0 shows the order as unused; any other
                                    // value marks it used and hides the confirm button and tip, so
                                    // it cannot be redeemed again.
                                    if (bean.is_hx == 0) {
                                        tvOrderState.setText("未使用");
                                    } else {
                                        tvOrderState.setText("已使用");
                                        btnConfirm.setVisibility(View.GONE);
                                        tvTip.setVisibility(View.GONE);
                                    }
                                }
                            }
                        } catch (Throwable e) {
                            Log.e(e);
                        }

                        // Called outside the try so that the dialog closes even if filling the
                        // views throws.
                        dismissDialog();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        showToast(StringHelper.getNetworkString());
                        Log.e(e);
                        dismissDialog();
                    }
                });
            } else {
                showToast(StringHelper.getNetworkString());
                dismissDialog();
            }
        } catch (Throwable e) {
            // Any exception while building or sending the request is handled like a network
            // failure, and it also closes the screen through dismissDialog.
            showToast(StringHelper.getNetworkString());
            dismissDialog();
            Log.e(e);
        }
    }

    /**
     * Redeems the order; besides the credentials and order id, it sends the store_id held in
     * shared preferences.
     */
    public void onViewClicked() {
        try {
            if (NetworkHelper.hasConnected()) {
                showsDialog();

                IntrepidApplication application = IntrepidApplication.getInstance();
                PostRequest<BaseRespBean> request =
                        OkGo.<BaseRespBean>post(ServerHelper.buildServer("/HuiLife_Api/MerchantSideA/BusinessHxOrderAC.php"))
                                .tag(mContext)
                                .params("id", application.getId())
                                .params("pid", application.getPid())
                                .params("token", application.getToken())
                                .params("store_id", SharedPrefsHelper.getValue("store_id"))
                                .params("order_id", mOrderId)
                ;

                RequestHelper.execute(request, new Callback<BaseRespBean, Throwable>() {

                    @Override
                    public void onSuccessful(BaseRespBean response) {
                        try {
                            // Success is taken from the status code, as in the order query.
                            dismissDialog();
                            if (!StatusHandler.statusCodeHandler(mContext, response)) {
                                showToast("核销成功");
                                setResult(RESULT_OK);
                                // The broadcast is sent before finish, so it goes out while this
                                // screen is still active.
                                IndexActivity.sendSwitchBroadcast(0, 2);
                                finish();
                            }
                        } catch (Throwable e) {
                            Log.e(e);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // A failed redemption leaves the screen open with the button still
                        // visible, so the merchant can tap it again.
                        showToast(StringHelper.getNetworkString());
                        Log.e(e);
                        dismissDialog();
                    }
                });
            } else {
                showToast(StringHelper.getNetworkString());
                dismissDialog();
            }
        } catch (Throwable e) {
            showToast(StringHelper.getNetworkString());
            dismissDialog();
            Log.e(e);
        }
    }
}
