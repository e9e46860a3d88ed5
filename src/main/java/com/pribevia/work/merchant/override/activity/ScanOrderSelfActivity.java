/*
 * Shows one pickup order and lets the merchant confirm it. initData sets up the title bar and
 * goods list, reads the order id from the intent and posts a lookup. A lookup whose status check
 * passes tags the title bar with the response and fills the labels and list. dismissDialog runs at
 * the end of each request path and closes the screen while that tag is absent, so a failed or
 * rejected lookup ends the page. The detail arrow toggles the price breakdown rows, and the
 * confirm button posts a verification whose success sets RESULT_OK, sends a switch broadcast and
 * finishes.
 */
package com.pribevia.work.merchant.override.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.pribevia.work.merchant.IntrepidApplication;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.index.IndexActivity;
import com.pribevia.work.merchant.override.adapter.ScanOrderSelfAdapter;
import com.pribevia.work.merchant.override.api.RequestHelper;
import com.pribevia.work.merchant.override.api.ServerHelper;
import com.pribevia.work.merchant.override.api.bean.base.BaseRespBean;
import com.pribevia.work.merchant.override.api.bean.origin.VerifyOrderBean;
import com.pribevia.work.merchant.override.api.bean.resp.VerifyOrderRespBean;
import com.pribevia.work.merchant.override.api.bean.wrapper.VerifyOrderDataBean;
import com.pribevia.work.merchant.override.base.BaseActivity;
import com.pribevia.work.merchant.override.callback.Callback;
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

import java.util.ArrayList;
import java.util.List;

public class ScanOrderSelfActivity extends BaseActivity
{
    /**
     * These view fields are filled in by ScanOrderSelfActivity$$ViewBinder.bind and set back to
     * null by its unbinder, so they are package-visible rather than private.
     */
    View root_container;
    MultipleTitleBar mtb_title;
    TextView tvOrderId;
    TextView tvOrderState;
    TextView tvNum;
    ImageView ivDetail;
    TextView tvSale;
    TextView tvRed;
    TextView tvPay;
    RelativeLayout rlRed;
    RelativeLayout rlPay;
    RecyclerView recyclerView;
    TextView tvTip;
    Button btnConfirm;
    /**
     * Read once in initData and reused by onViewClicked, so the confirm request targets the same
     * order as the lookup.
     */
    private String mOrderId;
    private ScanOrderSelfAdapter mAdapter;
    /**
     * Passed to the adapter at construction; the lookup refreshes it in place and then calls
     * notifyDataSetChanged.
     */
    private List<VerifyOrderBean> mList = new ArrayList<>();

    /**
     * Sets the status bar color as a side effect before returning the layout id.
     */
    @Override
    public int getContentViewId()
    {
        setStatusColor(Color.WHITE);
        return R.layout.activity_scan_order_self;
    }

    @Override
    public void initData()
    {
        // Pads the root by three quarters of the status bar height, truncated by the int cast: a
        // 100 px status bar gives 75, a 25 px one gives 18 (from 18.75).
        ViewHelper.setPadding(root_container, (int) (ViewHelper.getStatusHeight() * 0.75f));

        mtb_title.setLeftImage(R.mipmap.icon_left).setTitle("商超自提核单", ResourcesHelper.getDimension(R.dimen.sp_17), Color.parseColor("#333333"));
        // The fallback "" is used when the intent carries no order_id, and it is sent to the
        // server unchanged.
        mOrderId = IntentHelper.getValue(getIntent(), "order_id", "");

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // With nested scrolling off, the list does not drive nested scrolling of an enclosing
        // scroll container.
        recyclerView.setNestedScrollingEnabled(false);

        mAdapter = new ScanOrderSelfAdapter(R.layout.item_order_self, mList);
        recyclerView.setAdapter(mAdapter);

        // Runs after the adapter is attached because the success callback writes into mList and
        // notifies mAdapter.
        postVerifyOrder(mOrderId);

        ivDetail.setOnClickListener(view ->
        {
            myClick(view);
        });
    }

    /**
     * Starts false, so the first tap on the arrow shows the breakdown rows.
     */
    private boolean isExpand;

    // Toggles the visibility of the payment detail rows
    private void myClick(View view)
    {
        if (!isExpand)
        {
            rlPay.setVisibility(View.VISIBLE);
            rlRed.setVisibility(View.VISIBLE);
            ivDetail.setImageResource(R.mipmap.arrow_up_order);
            isExpand = true;
        }
        else
        {
            rlPay.setVisibility(View.GONE);
            rlRed.setVisibility(View.GONE);
            ivDetail.setImageResource(R.mipmap.arrow_down_order);
            isExpand = false;
        }
    }

    @Override
    public LoadingDialog dismissDialog()
    {
        LoadingDialog result = super.dismissDialog();

        try
        {
            // The tag is only set after a lookup passes its status check, so an untagged title bar
            // here means no network, a failure, a throw before tagging or a rejected status.
            // Confirm-request paths also call this, but after a successful lookup the tag is
            // present and the screen stays.
            if (mtb_title.getTag(R.id.tag_key) == null)
            {
                finish();
            }
        }
        catch (Throwable throwable)
        {
            Log.e(throwable);
        }

        return result;
    }

    private void postVerifyOrder(String orderId)
    {
        try
        {
            // Without a connection no dialog is shown, yet dismissDialog still runs and closes the
            // untagged screen.
            if (!NetworkHelper.hasConnected())
            {
                showToast(StringHelper.getNetworkString());
                dismissDialog();
            }
            else
            {
                showsDialog();

                final IntrepidApplication application = IntrepidApplication.getInstance();

                // The order is posted together with the signed-in account id and token taken from
                // the application singleton.
                RequestHelper.execute
                (
                        ((PostRequest) OkGo.post(ServerHelper.buildServer("/HuiLife_Api/MerchantSideA/BusinessHxOrderBySuper.php"))
                                .tag(mContext)
                                .params("id", application.getId())
                                .params("token", application.getToken()))
                                .params("order_id", orderId)
                        ,
                        new Callback<VerifyOrderRespBean, // 成功回调
                                        Throwable>()     // 失败回调
                        {
                            @Override
                            public void onSuccessful(VerifyOrderRespBean carouselRespBean)
                            {
                                // 防止崩溃
                                try
                                {
                                    // A true result means the handler judged the response status
                                    // an error; the screen stays untagged and the dismissDialog
                                    // below closes it.
                                    final boolean statusError = StatusHandler.statusCodeHandler(mContext, carouselRespBean);
                                    if (!statusError)
                                    {
                                        // Tagging comes before data is read, so a null data block
                                        // or a throw while filling labels leaves the screen open
                                        // with whatever was already shown.
                                        mtb_title.setTag(R.id.tag_key, carouselRespBean);
                                        // 处理业务
                                        final VerifyOrderDataBean data = carouselRespBean.data;
                                        if (data != null)
                                        {
                                            tvOrderId.setText("订单号：" + data.order_id);
                                            // Only the exact string "0" counts as not picked up.
                                            // Any other value, null included, shows the picked-up
                                            // state and hides the confirm button and its tip.
                                            if ("0".equals(data.is_hx)){
                                                tvOrderState.setText("未自提");
                                            }else {
                                                tvOrderState.setText("已自提");
                                                btnConfirm.setVisibility(View.GONE);
                                                tvTip.setVisibility(View.GONE);
                                            }
                                            tvNum.setText(data.goods_num);
                                            // Amounts are shown as the server sends them, with a
                                            // currency sign prefixed and no formatting; ddlj_money
                                            // is displayed as a deduction.
                                            tvSale.setText("¥" + data.total_price);
                                            tvRed.setText("-¥" + data.ddlj_money);
                                            tvPay.setText("¥" + data.pay_price);
                                            final List<VerifyOrderBean> goods_info = data.goods_info;
                                            // A null or empty goods list leaves mList as it was
                                            // instead of clearing it.
                                            if (goods_info != null && !goods_info.isEmpty())
                                            {
                                                mList.clear();
                                                mList.addAll(goods_info);
                                                mAdapter.notifyDataSetChanged();
                                            }
                                        }
                                    }
                                }
                                catch (Throwable throwable)
                                {
                                    Log.e(throwable);
                                }

                                // Outside the try, so the dialog is dismissed and the tag check
                                // runs even when processing throws.
                                dismissDialog();
                            }

                            @Override
                            public void onFailure(Throwable throwable)
                            {
                                // The screen is still untagged on failure, so dismissDialog closes
                                // it after the toast.
                                showToast(StringHelper.getNetworkString());
                                Log.e(throwable);
                                dismissDialog();
                            }
                        }
                );
            }
        }
        catch (Throwable throwable)
        {
            // Covers a throw while building or sending the request; dismissDialog then closes the
            // untagged screen.
            showToast(StringHelper.getNetworkString());
            dismissDialog();
            Log.e(throwable);
        }
    }

    /**
     * Click handler wired to btnConfirm by the view binder; posts verification of mOrderId with
     * the account id, pid, token and the store_id kept in shared preferences.
     */
    public void onViewClicked()
    {
        try
        {
            if (!NetworkHelper.hasConnected())
            {
                showToast(StringHelper.getNetworkString());
                dismissDialog();
            }
            else
            {
                showsDialog();

                final IntrepidApplication application = IntrepidApplication.getInstance();

                RequestHelper.execute
                (
                        ((PostRequest) OkGo.post(ServerHelper.buildServer("/HuiLife_Api/MerchantSideA/BusinessHxOrderAC.php"))
                                .tag(mContext)
                                .params("id", application.getId())
                                .params("pid", application.getPid())
                                .params("token", application.getToken())
                                .params("store_id", SharedPrefsHelper.getValue("store_id")))
                                .params("order_id", mOrderId)
                        ,
                        new Callback<BaseRespBean, // 成功回调
                                Throwable>()     // 失败回调
                        {
                            @Override
                            public void onSuccessful(BaseRespBean r)
                            {
                                // 防止崩溃
                                try
                                {
                                    // Dismissed first; the tag from the earlier lookup keeps this
                                    // call from finishing, so a rejected confirm leaves the screen
                                    // open for another try.
                                    dismissDialog();
                                    final boolean statusError = StatusHandler.statusCodeHandler(mContext, r);
                                    if (!statusError)
                                    {
                                        showToast("核销成功");
                                        // RESULT_OK is set before finish so the calling screen
                                        // receives it, and the broadcast passes 0 and 2 to
                                        // IndexActivity as given.
                                        setResult(RESULT_OK);
                                        IndexActivity.sendSwitchBroadcast(0, 2);
                                        finish();
                                    }
                                }
                                catch (Throwable throwable)
                                {
                                    Log.e(throwable);
                                }
                            }

                            @Override
                            public void onFailure(Throwable throwable)
                            {
                                // A network failure leaves the screen open because the lookup tag
                                // is already set, so the merchant can tap confirm again.
                                showToast(StringHelper.getNetworkString());
                                Log.e(throwable);
                                dismissDialog();
                            }
                        }
                );
            }
        }
        catch (Throwable throwable)
        {
            // Same handling as a network failure; the toast uses the network message whatever the
            // cause of the throw.
            showToast(StringHelper.getNetworkString());
            dismissDialog();
            Log.e(throwable);
        }
    }
}
