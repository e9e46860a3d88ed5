/*
 * Screen where a merchant scans a code and is then sent to the page that matches it. Tapping the
 * card opens ScanActivity, and onActivityResult hands the SCAN_RESULT text to queryOrder.
 * queryOrder sends an all-digit code straight to a local food-add page. Any other code is posted
 * to the business-scan endpoint, and the app opens whatever page the server describes. A progress
 * dialog is used only on the server path and is dismissed on every outcome.
 */
package com.pribevia.work.merchant.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.cardview.widget.CardView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.pribevia.work.merchant.IntrepidApplication;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.index.fragment.AmountFragment;
import com.pribevia.work.merchant.override.activity.ScanActivity;
import com.pribevia.work.merchant.override.api.RequestHelper;
import com.pribevia.work.merchant.override.api.ServerHelper;
import com.pribevia.work.merchant.override.api.bean.origin.ParameterBean;
import com.pribevia.work.merchant.override.api.bean.resp.ParameterRespBean;
import com.pribevia.work.merchant.override.base.BaseActivity;
import com.pribevia.work.merchant.override.callback.Callback;
import com.pribevia.work.merchant.override.helper.DispatchPage;
import com.pribevia.work.merchant.override.helper.IntentHelper;
import com.pribevia.work.merchant.override.helper.Log;
import com.pribevia.work.merchant.override.helper.NetworkHelper;
import com.pribevia.work.merchant.override.helper.ResourcesHelper;
import com.pribevia.work.merchant.override.helper.SharedPrefsHelper;
import com.pribevia.work.merchant.override.helper.StatusHandler;
import com.pribevia.work.merchant.override.helper.StringHelper;
import com.pribevia.work.merchant.override.helper.ViewHelper;
import com.pribevia.work.merchant.override.widget.MultipleTitleBar;

import java.util.HashMap;

public class MarketingPayActivity extends BaseActivity {
    View root_container;
    MultipleTitleBar mtb_title;
    CardView content_container;

    /**
     * Default title, used when the intent carries no title or carries an empty one.
     */
    String mTitle = "营销买单";
    final int color = Color.parseColor("#333333");

    @Override
    public int getContentViewId() {
        return R.layout.activity_marketing_pay;
    }

    @Override
    public void initSetting() {
        super.initSetting();

        try {
            setStatusColor(Color.TRANSPARENT);
            // IntentHelper falls back to the current mTitle when the extra is absent; the next
            // line still restores the default when the extra is present but empty.
            mTitle = IntentHelper.getValue(getIntent(), "title", mTitle);
            mTitle = TextUtils.isEmpty(mTitle) ? "营销买单" : mTitle;
        } catch (Throwable t) {
            Log.e(t);
        }
    }

    @Override
    public void initData() {
        // The status bar was made transparent in initSetting, so the root is padded by three
        // quarters of the status bar height to keep content from sitting under it.
        ViewHelper.setPadding(root_container, (int) (ViewHelper.getStatusHeight() * 0.75f));
        mtb_title.setLeftImage(R.mipmap.icon_left).setTitle(mTitle
                , ResourcesHelper.getDimension(R.dimen.sp_17), color).setRightThreeInvisibleImage();

        // Neither request code 1000 nor resultCode is checked in onActivityResult, so any returned
        // intent that carries SCAN_RESULT triggers a query.
        content_container.setOnClickListener(v -> startActivityForResult(new Intent(mContext, ScanActivity.class), 1000));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Null data or an empty SCAN_RESULT ends here without sending a request.
        if (data != null) {
            final String result = data.getStringExtra("SCAN_RESULT");
            if (!TextUtils.isEmpty(result)) {
                queryOrder(result);
            }
        }
    }

    /**
     * Without a connection, the only effect is a network toast. Any exception while building or
     * sending the request is logged and the dialog is dismissed; this also runs on the all-digit
     * path, where no dialog was opened.
     */
    private void queryOrder(final String code) {
        try {
            if (NetworkHelper.hasConnected()) {
                // An all-digit code such as 6901234567892 is handled locally with no request: it
                // goes as bar_code to the food manager page, together with the single-add endpoint
                // URL.
                if (StringHelper.isAllNumber(code)) {
                    final ParameterBean bean = new ParameterBean();
                    bean.androidAddress = mContext.getPackageName() + ".foodmanager.FoodManagerActivity";
                    bean.androidParam = new HashMap<>();
                    bean.androidParam.put("bar_code", code);
                    bean.androidParam.put("url", ServerHelper.buildServer("/HuiLife_Api/FoodManager/foodAddSingle.php"));
                    DispatchPage.dispatchPage(mContext, bean, AmountFragment.class.getSimpleName());
                } else {
                    showsDialog();
                    final IntrepidApplication application = IntrepidApplication.getInstance();
                    // The raw scanned text is sent as url, along with the user's id, pid and token
                    // and the stored store_id.
                    final PostRequest request = OkGo.post(ServerHelper.buildServer("/HuiLife_Api/MerchantSideA/BusinessScan.php"))
                            .tag(mContext)
                            .params("id", application.getId())
                            .params("pid", application.getPid())
                            .params("token", application.getToken())
                            .params("store_id", SharedPrefsHelper.getValue("store_id"))
                            .params("url", code);
                    RequestHelper.execute(request, new Callback<ParameterRespBean, Throwable>() {
                        @Override
                        public void onSuccessful(ParameterRespBean data) {
                            try {
                                // A true result from statusCodeHandler means the response status
                                // was already handled, so dispatch is tried only on false. If
                                // dispatchPage also returns false, a retry toast is shown.
                                if (!StatusHandler.statusCodeHandler(mContext, data)) {
                                    if (!DispatchPage.dispatchPage(mContext, data.data, AmountFragment.class.getSimpleName())) {
                                        showToast("请稍后重试");
                                    }
                                }
                            } catch (Throwable t) {
                                Log.e(t);
                            }
                            // This sits outside the try block, so the dialog closes even when
                            // handling the response throws.
                            dismissDialog();
                        }

                        @Override
                        public void onFailure(Throwable throwable) {
                            Log.e(throwable);
                            dismissDialog();
                        }
                    });
                }
            } else showToast(StringHelper.getNetworkString());

        } catch (Throwable t) {
            dismissDialog();
            Log.e(t);
        }
    }
}
