/*
 * Shows a read-only preview of an item that is passed in by intent under "data", and publishes it
 * to the server when the user confirms. initSetting reads the bundle bean, then initData styles
 * the static labels and fills the value fields from the bean. A tap on the publish button opens a
 * confirm dialog. Only tag 1 leads to uploadAndPostBillIncrease, which first uploads the local
 * image when the bean has no goodsPic and stores the returned path, and then calls
 * postBillIncrease. postBillIncrease sends every bean field and, on success, finishes with
 * RESULT_OK. The bean is the shared state across these steps, and the loading dialog stays open
 * from upload through post.
 */
package com.pribevia.work.merchant.override.activity;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import com.lzy.okgo.OkGo;
import com.pribevia.work.merchant.IntrepidApplication;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.api.RequestHelper;
import com.pribevia.work.merchant.override.api.ServerHelper;
import com.pribevia.work.merchant.override.api.bean.base.BaseRespBean;
import com.pribevia.work.merchant.override.api.bean.origin.BillIncreaseBundleBean;
import com.pribevia.work.merchant.override.api.bean.resp.UploadRespBean;
import com.pribevia.work.merchant.override.api.bean.wrapper.UploadDataBean;
import com.pribevia.work.merchant.override.base.BaseActivity;
import com.pribevia.work.merchant.override.callback.Callback;
import com.pribevia.work.merchant.override.callback.DialogCallback;
import com.pribevia.work.merchant.override.handler.StringHandler;
import com.pribevia.work.merchant.override.helper.ImageHelper;
import com.pribevia.work.merchant.override.helper.IntentHelper;
import com.pribevia.work.merchant.override.helper.Log;
import com.pribevia.work.merchant.override.helper.NetworkHelper;
import com.pribevia.work.merchant.override.helper.ResourcesHelper;
import com.pribevia.work.merchant.override.helper.StatusHandler;
import com.pribevia.work.merchant.override.helper.StringHelper;
import com.pribevia.work.merchant.override.helper.TipsHelper;
import com.pribevia.work.merchant.override.helper.UploadHelper;
import com.pribevia.work.merchant.override.helper.ViewHelper;
import com.pribevia.work.merchant.override.widget.LoadingDialog;
import com.pribevia.work.merchant.override.widget.MultipleTitleBar;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The view fields are package-visible so that the companion ViewBinder can assign them directly.
 */
public class BillIncreasePreviewActivity extends BaseActivity {

    View root_container;
    MultipleTitleBar mtb_title;

    ImageView iv_image_name;

    AppCompatTextView view_mask;

    AppCompatTextView tv_product_name;
    AppCompatTextView tv_origin_name;
    AppCompatTextView tv_current_name;
    AppCompatTextView tv_condition_name;
    AppCompatTextView tv_total_name;
    AppCompatTextView tv_number_name;

    AppCompatTextView tv_method_name;
    AppCompatTextView tv_time;

    /**
     * The static caption labels, restyled by setTextViewColor. The list also includes the tv_time
     * view.
     */
    List<AppCompatTextView> tv_views;

    /**
     * This bean is the only data source for both the preview and the request.
     * uploadAndPostBillIncrease changes it when the upload returns a server picture path.
     */
    private BillIncreaseBundleBean mBillIncreaseBundleBean;

    @Override
    public void initSetting() {
        super.initSetting();
        setStatusColor(Color.TRANSPARENT);
        // A fresh bean is passed as the fallback, so later field reads have an object to work on
        // even when the intent carries no "data".
        mBillIncreaseBundleBean = IntentHelper.getValue(getIntent(), "data", new BillIncreaseBundleBean());
    }

    @Override
    public void initData() {
        // The top padding is three quarters of the status bar height, with the fraction truncated
        // by the int cast. A 96 px status bar gives 72 px.
        ViewHelper.setPadding(root_container, ((int) (0.75 * ViewHelper.getStatusHeight())));
        mtb_title.setLeftImage(R.mipmap.icon_left)
                .setTitle("发布预览", ResourcesHelper.getDimension(R.dimen.sp_17), Color.parseColor("#333333"))
                .setRightThreeInvisibleImage();
        // This order matters because tv_time is in tv_views. Its layout text is styled first, and
        // then initConfig overwrites it with the real date range.
        setTextViewColor();
        initConfig();
    }

    /**
     * Bound by the ViewBinder to both view_mask and publish_button, but only the publish button's
     * id has a branch here.
     */
    public void onClick(View view) {
        try {
            if (view.getId() == R.id.publish_button) {
                TipsHelper.showDialog(mContext, "完成发布", "取消", "确定", new DialogCallback.SimpleDialogCallback() {
                    @Override
                    public void onClick(int tag, Object... vargs) {
                        try {
                            super.onClick(tag, vargs);
                            // Any other tag, such as the cancel button, just closes the dialog
                            // through the superclass.
                            if (tag == 1) {
                                uploadAndPostBillIncrease();
                            }
                        } catch (Throwable throwable) {
                            Log.e(throwable.toString());
                        }
                    }
                });
            }
        } catch (Throwable throwable) {
            Log.e(throwable.toString());
        }
    }

    /**
     * The loading dialog is made non-cancelable by back press and by outside touch, so it cannot
     * be dismissed while an upload or post is still in flight.
     */
    @Override
    public <T> LoadingDialog showsDialog(T... vargs) {
        super.showsDialog(vargs);
        if (mDialog != null) {
            mDialog.setCancelable(false);
            mDialog.setCanceledOnTouchOutside(false);
        }
        return mDialog;
    }

    /**
     * Each label is wrapped in its own try, so one failing label does not stop the rest from being
     * styled.
     */
    private void setTextViewColor() {
        try {
            if (tv_views != null) {
                for (AppCompatTextView view : tv_views) {
                    if (view != null) {
                        try {
                            view.setText(buildSpannable(view.getText()));
                        } catch (Throwable throwable) {
                            Log.e(throwable.toString());
                        }
                    }
                }
            }
        } catch (Throwable throwable) {
            Log.e(throwable.toString());
        }
    }

    private void initConfig() {
        try {
            tv_product_name.setText(mBillIncreaseBundleBean.goodsName);
            // The three money fields get a ¥ prefix. buySum and buyLimitSum go through defVal with
            // 0 and are suffixed with a unit word.
            tv_origin_name.setText(StringHandler.format("¥ %s", mBillIncreaseBundleBean.costPrice));
            tv_current_name.setText(StringHandler.format("¥ %s", mBillIncreaseBundleBean.price));
            tv_condition_name.setText(StringHandler.format("¥ %s", mBillIncreaseBundleBean.buyWhere));

            tv_total_name.setText(StringHandler.format("%s 份", StringHandler.defVal(mBillIncreaseBundleBean.buySum, 0)));
            tv_number_name.setText(StringHandler.format("%s 份", StringHandler.defVal(mBillIncreaseBundleBean.buyLimitSum, 0)));

            tv_method_name.setText(mBillIncreaseBundleBean.pickupName);
            // defVal chooses between the uploaded goodsPic and the local image path, and
            // default_image is given to the loader as a placeholder.
            String imageUrl = StringHandler.defVal(mBillIncreaseBundleBean.goodsPic, mBillIncreaseBundleBean.image);
            ImageHelper.imageLoader(mContext, iv_image_name, imageUrl, 10, R.mipmap.default_image);

            String time = StringHandler.format("%s 至 %s", mBillIncreaseBundleBean.buyStateTime, mBillIncreaseBundleBean.buyEndTime);
            // The date range goes under a label that starts with an asterisk and is followed by a
            // newline. buildSpannable then marks the asterisk red and the date line gray and
            // smaller.
            tv_time.setText(buildSpannable(StringHandler.format("*限购日期\n%s", time)));
        } catch (Throwable throwable) {
            Log.e(throwable.toString());
        }
    }

    /**
     * Returns an empty builder for null input. It styles only the first match of each pattern: the
     * first asterisk turns red, and the first newline together with the rest of the line after it
     * turns gray at 93% size. For "*Date\nA 至 B", the range 0–1 is red and 5–end is gray.
     */
    private SpannableStringBuilder buildSpannable(CharSequence string) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (string != null) {
            try {
                builder.append(string);

                Matcher matcher = Pattern.compile("\\*").matcher(builder);
                if (matcher.find()) {
                    int start = matcher.start();
                    int end = matcher.end();

                    builder.setSpan(new ForegroundColorSpan(Color.RED), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                // Because "." does not match a newline, the match stops at the end of the second
                // line. The match includes the newline character itself.
                matcher = Pattern.compile("\\n.+").matcher(builder);
                if (matcher.find()) {
                    int start = matcher.start();
                    int end = matcher.end();

                    builder.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    builder.setSpan(new RelativeSizeSpan(0.93f), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            } catch (Throwable throwable) {
                Log.e(throwable.toString());
            }
        }
        return builder;
    }

    /**
     * An empty goodsPic means the image has not been uploaded, so image is treated as a local file
     * path. Otherwise the post goes ahead directly. Each failed check shows a toast and dismisses
     * the dialog, and a null image makes the File constructor throw into the outer catch.
     */
    private void uploadAndPostBillIncrease() {
        try {
            if (StringHandler.isEmpty(mBillIncreaseBundleBean.goodsPic)) {
                File file = new File(mBillIncreaseBundleBean.image);
                if (!NetworkHelper.hasConnected()) {
                    showToast(StringHelper.getNetworkString());
                    dismissDialog();
                } else if (!file.exists()) {
                    showToast("至少上传一张图片");
                    dismissDialog();
                } else {
                    showsDialog();
                    // The file is sent under the multipart key "ul" with no extra form fields.
                    UploadHelper.upload(ServerHelper.buildServer("/Shopplus/Agentimg/uploadPic"), mContext, new HashMap<String, String>() {
                    }, Collections.singletonMap("ul", Collections.singletonList(file)), new Callback<UploadRespBean, Throwable>() {
                        @Override
                        public void onSuccessful(UploadRespBean bean) {
                            try {
                                if (!StatusHandler.statusCodeHandler(mContext, bean)) {
                                    UploadDataBean data = bean.data;
                                    if (data != null) {
                                        // The server path replaces goodsPic, so the post below
                                        // sends the uploaded path and not the local file.
                                        mBillIncreaseBundleBean.updateGoodsPic(data.picPath);
                                        ImageHelper.imageLoader(data.picPath);
                                        // The return skips dismissDialog, which keeps the loading
                                        // dialog open for the post request.
                                        postBillIncrease();
                                        return;
                                    }
                                }
                                // Reached when statusCodeHandler returns true or the response has
                                // no data. In both cases the flow stops here with the dialog
                                // closed.
                                dismissDialog();
                            } catch (Throwable throwable) {
                                Log.e(throwable.toString());
                                dismissDialog();
                            }
                        }

                        @Override
                        public void onFailure(Throwable throwable) {
                            Log.e(throwable.toString());
                            dismissDialog();
                        }
                    });
                }
            } else {
                postBillIncrease();
            }
        } catch (Throwable throwable) {
            Log.e(throwable.toString());
            dismissDialog();
        }
    }

    /**
     * Checks the connection again, because it can also be reached directly when goodsPic was
     * already set. The request is tagged with the activity context so OkGo can cancel it by tag.
     * Note that pickup is sent while the preview displayed pickupName.
     */
    private void postBillIncrease() {
        try {
            if (!NetworkHelper.hasConnected()) {
                showToast(StringHelper.getNetworkString());
                dismissDialog();
            } else {
                showsDialog();
                IntrepidApplication instance = IntrepidApplication.getInstance();
                RequestHelper.execute(OkGo.<BaseRespBean>post(ServerHelper.buildServer("/Shopplus/Billpurchased/payPurchased")).tag(mContext)
                        .params("id", instance.getId()).params("token", instance.getToken())
                        .params("goodsName", mBillIncreaseBundleBean.goodsName)
                        .params("goodsPic", mBillIncreaseBundleBean.goodsPic)
                        .params("costPrice", mBillIncreaseBundleBean.costPrice)
                        .params("price", mBillIncreaseBundleBean.price)
                        .params("buyWhere", mBillIncreaseBundleBean.buyWhere)
                        .params("buySum", mBillIncreaseBundleBean.buySum)
                        .params("buyLimitSum", mBillIncreaseBundleBean.buyLimitSum)
                        .params("pickup", mBillIncreaseBundleBean.pickup)
                        .params("buyStateTime", mBillIncreaseBundleBean.buyStateTime)
                        .params("buyEndTime", mBillIncreaseBundleBean.buyEndTime), new Callback<BaseRespBean, Throwable>() {
                    @Override
                    public void onSuccessful(BaseRespBean bean) {
                        try {
                            if (!StatusHandler.statusCodeHandler(mContext, bean)) {
                                showToast(bean.msg);
                                // RESULT_OK tells the calling screen that the item was published.
                                // The activity finishes only when statusCodeHandler returns false.
                                setResult(RESULT_OK);
                                finish();
                            }
                        } catch (Throwable throwable) {
                            Log.e(throwable.toString());
                        }
                        // Runs after both the success and the handled-error path, so the dialog
                        // never outlives the response.
                        dismissDialog();
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        Log.e(throwable.toString());
                        dismissDialog();
                    }
                });
            }
        } catch (Throwable throwable) {
            Log.e(throwable.toString());
            dismissDialog();
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_bill_increase_preview;
    }
}
