/*
 * Runs a form for a merchant offer: the user picks a product image, uploads it, types name,
 * prices, purchase condition and quantities, takes a pickup method from the server, chooses a date
 * range, and submits. All inputs write into a single BillIncreaseBundleBean. TextWatchers keep its
 * text fields current, the gallery result and the upload callback set the image fields, the pickup
 * query sets the pickup fields and the date popup sets the start and end times. On submit, verify
 * checks the bean and the bean is passed to a preview screen. If the preview returns OK, this
 * screen also finishes with OK. Pull-to-refresh and load-more both rerun the pickup and
 * image-ratio queries, and dismissDialog is overridden so that each finished request also stops
 * the refresh animation.
 */
package com.pribevia.work.merchant.override.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.pribevia.work.merchant.IntrepidApplication;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.market.date.CalendarUtil;
import com.pribevia.work.merchant.market.date.DateInfo;
import com.pribevia.work.merchant.market.date.DatePopupWindow;
import com.pribevia.work.merchant.market.date.DayInfo;
import com.pribevia.work.merchant.override.api.RequestHelper;
import com.pribevia.work.merchant.override.api.ServerHelper;
import com.pribevia.work.merchant.override.api.bean.origin.BillHotGalleryBean;
import com.pribevia.work.merchant.override.api.bean.origin.BillIncreaseBundleBean;
import com.pribevia.work.merchant.override.api.bean.origin.MediaBundleBean;
import com.pribevia.work.merchant.override.api.bean.resp.PickupInfoRespBean;
import com.pribevia.work.merchant.override.api.bean.resp.UploadRespBean;
import com.pribevia.work.merchant.override.api.bean.wrapper.PickupInfoDataBean;
import com.pribevia.work.merchant.override.api.bean.wrapper.UploadDataBean;
import com.pribevia.work.merchant.override.base.BaseActivity;
import com.pribevia.work.merchant.override.callback.Callback;
import com.pribevia.work.merchant.override.handler.StringHandler;
import com.pribevia.work.merchant.override.helper.ImageHelper;
import com.pribevia.work.merchant.override.helper.ImageScaleHelper;
import com.pribevia.work.merchant.override.helper.Log;
import com.pribevia.work.merchant.override.helper.NetworkHelper;
import com.pribevia.work.merchant.override.helper.NumberHelper;
import com.pribevia.work.merchant.override.helper.ResourcesHelper;
import com.pribevia.work.merchant.override.helper.StatusHandler;
import com.pribevia.work.merchant.override.helper.StringHelper;
import com.pribevia.work.merchant.override.helper.SystemHelper;
import com.pribevia.work.merchant.override.helper.UploadHelper;
import com.pribevia.work.merchant.override.helper.ViewHelper;
import com.pribevia.work.merchant.override.widget.LoadingDialog;
import com.pribevia.work.merchant.override.widget.MultipleTitleBar;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Pull-to-refresh and load-more share one handler here, because the screen has no paged data and
 * both gestures simply rerun the queries.
 */
public class BillIncreaseReleaseActivity extends BaseActivity implements OnRefreshLoadMoreListener {
    /**************************************** View ****************************************/
    View root_container;        //根布局容器
    MultipleTitleBar mtb_title;     //标题栏
    SmartRefreshLayout srl_container;       //刷新容器

    AppCompatImageView iv_image_name;       //商品图片
    AppCompatTextView view_mask;        //图片蒙版

    AppCompatTextView tv_time;      //时间控件
    AppCompatTextView tv_method_name;       //领取方式控件

    List<AppCompatTextView> tv_views;       //文本控件视图
    List<AppCompatEditText> et_views;       //编辑控件视图


    /**************************************** Field ****************************************/
    private final int[] mScale = {1, 1};        //图片比例
    /**
     * The four date indices hold -1 until the popup's callback first fires. showTimePicker
     * restores a previous selection only when all four are set.
     */
    private int mStartGroup = -1;       //选定开始组数
    private int mEndGroup = -1;     //选定结束组数
    private int mStartChild = -1;       //有效期开始
    private int mEndChild = -1;     //有效期结束


    /**
     * The pattern is used only to give the date popup today's date as text, and it formats with
     * the default locale.
     */
    private final SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");      //时间格式化对象
    /**
     * This is the single object that every input writes into and that is handed to the preview
     * screen. An instance initializer calls updateBuyNumber on it right after construction, before
     * any lifecycle method runs.
     */
    private final BillIncreaseBundleBean mBillIncreaseBundleBean = new BillIncreaseBundleBean(); //买单加购请求包装对象


    {
        //初始买家购买数量
        mBillIncreaseBundleBean.updateBuyNumber();
    }


    /**
     * The binder requires every bound id to exist in this layout, so removing one of them there
     * makes binding fail.
     */
    @Override
    public int getContentViewId() {
        return R.layout.activity_bill_increase_release;
    }

    @Override
    public void initSetting() {
        //设置状态栏颜色
        super.initSetting();
        // The status bar is made transparent, which is why initData pads the root by 0.75 of the
        // status bar height so that content sits below it.
        setStatusColor(Color.TRANSPARENT);
    }

    /**
     * The order of steps matters. The label text from the layout is restyled first, the watchers
     * are attached next so that typing updates the bean, and the queries start last.
     */
    @Override
    public void initData() {
        //状态栏高度
        ViewHelper.setPadding(root_container, (int) (ViewHelper.getStatusHeight() * 0.75f));
        //标题
        mtb_title.setLeftImage(R.mipmap.icon_left)
                .setTitle("买单加购商品", ResourcesHelper.getDimension(R.dimen.sp_17), Color.parseColor("#333333"))
                .setRightThreeInvisibleImage();
        //刷新
        srl_container.setEnableRefresh(true);
        // The activity itself is the listener, so onRefresh and onLoadMore both land in this
        // class.
        srl_container.setOnRefreshListener(this);
        //加载
        srl_container.setOnLoadMoreListener(this);
        //属性必填
        setTextViewColor();
        //设置事件监听
        setEditTextListener();
        //下拉加载
        onRefresh(srl_container);
    }


    /**
     * Every bound click arrives here and is dispatched by view id. Any exception is only logged,
     * so a failing action leaves the screen as it is.
     */
    public void onClick(View view) {
        try {
            switch (view.getId()) {
                case R.id.iv_image_name:
                    Intent intent = new Intent();
                    intent.setClass(mContext, GallerySelectorActivity.class);
                    // The gallery receives the current mScale, which is 1:1 until queryScale
                    // changes it, along with a count of 1 and this class's name. The result comes
                    // back under request code 1.
                    intent.putExtra("config", MediaBundleBean.buildBundle(mScale, 1).setFrom(BillIncreaseReleaseActivity.class.getCanonicalName()));
                    startActivityForResult(intent, 1);
                    break;

                case R.id.view_mask:
                    try {
                        // The tag holds the File array stored after a gallery pick. Before any
                        // pick there is no tag, so tapping the mask does nothing.
                        Object object = view_mask.getTag(R.id.tag_key);
                        if (object instanceof File[]) {
                            upload((File[]) object);
                        }
                    } catch (Throwable e) {
                        Log.e(e.toString());
                    }
                    break;

                // Tapping the pickup-method text reruns both queries, which also gives the user a
                // way to retry a failed pickup lookup.
                case R.id.tv_method_name://刷新
                    onRefresh(srl_container);
                    break;

                case R.id.tv_time:
                    showTimePicker(view);
                    break;

                case R.id.tv_submit:
                    // verify shows a toast for the first rule that fails, so this branch only
                    // needs to act on true.
                    if (verify()) {
                        intent = new Intent();
                        intent.setClass(mContext, BillIncreasePreviewActivity.class);
                        intent.putExtra("from", BillIncreaseReleaseActivity.class.getCanonicalName());
                        intent.putExtra("data", mBillIncreaseBundleBean);
                        // Request code 1000 is matched in onActivityResult, where an OK result
                        // closes this screen as well.
                        startActivityForResult(intent, 1000);
                    }
                    break;
            }
        } catch (Throwable e) {
            Log.e(e.toString());
        }
    }

    /**
     * queryPickupInfo calls dismissDialog on every path that issues or fails a request, and that
     * call ends the refresh animation. queryScale never calls it.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        queryPickupInfo();
        queryScale();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        onRefresh(refreshLayout);
    }

    /**
     * Routing the refresh finish through here means any code that closes the loading dialog also
     * stops the pull or load-more spinner.
     */
    @Override
    public LoadingDialog dismissDialog() {
        //完成刷新处理
        finishRefreshHandler();
        return super.dismissDialog();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 1:
                try {
                    // A cancelled pick or a missing intent leaves the form and the pending upload
                    // untouched.
                    if (RESULT_OK != resultCode || null == data) {
                        return;
                    }

                    Bundle args = data.getExtras();
                    if (args == null) {
                        return;
                    }

                    Object result = args.get("data");
                    if (!(result instanceof Collection)) {
                        return;
                    }

                    Collection<?> collection = (Collection<?>) result;
                    if (collection == null || collection.isEmpty()) {
                        return;
                    }

                    // Only the first picked item is used. An element of another type throws a
                    // ClassCastException, which the outer catch logs.
                    BillHotGalleryBean galleryBean = (BillHotGalleryBean) collection.iterator().next();
                    if (galleryBean == null) {
                        return;
                    }

                    // The no-argument updateGoodsPic runs before the new image path is stored. The
                    // version that takes the uploaded url runs only after a successful upload, and
                    // notifyDataSetChanged hides the mask only when goodsPic is non-empty.
                    mBillIncreaseBundleBean.updateGoodsPic();
                    // String.valueOf turns a null image into the text "null", so image is never
                    // null or empty after this line.
                    String image = String.valueOf(galleryBean.image);
                    mBillIncreaseBundleBean.updateImage(new String[]{image});
                    ImageHelper.imageLoader(mContext, iv_image_name, image, 10, R.mipmap.default_image);
                    //暂存待上传文件，点击蒙版时上传
                    File[] files = {new File(image)};
                    try {
                        if (view_mask != null) {
                            view_mask.setTag(R.id.tag_key, files);
                        }
                    } catch (Throwable e) {
                        Log.e(e.toString());
                    }
                } catch (Throwable e) {
                    Log.e(e.toString());
                }
                break;

            case 1000:
                try {
                    if (RESULT_OK != resultCode) {
                        return;
                    }

                    // Passes the preview's success up to whoever started this screen before
                    // closing it.
                    setResult(RESULT_OK);
                    finish();
                } catch (Throwable e) {
                    Log.e(e.toString());
                }
                break;
        }
    }

    /**************************************** Method ****************************************/

    private void setTextViewColor() {
        // Each label's layout text is rebuilt through buildSpannable so its '*' marker turns red.
        // A null list or item is skipped, and each item has its own try block so one failure does
        // not stop the rest.
        try {
            if (null == tv_views) {
                return;
            }

            for (AppCompatTextView textView : tv_views) {
                if (null == textView) {
                    continue;
                }

                try {
                    textView.setText(buildSpannable(textView.getText()));
                } catch (Throwable e) {
                    Log.e(e.toString());
                }
            }
        } catch (Throwable e) {
            Log.e(e.toString());
        }
    }


    private void setEditTextListener() {
        try {
            if (null == et_views) {
                return;
            }

            for (AppCompatEditText editText : et_views) {
                if (null == editText) {
                    continue;
                }

                try {
                    // Each watcher captures its own editText and switches on that view's id.
                    // onTextChanged fires on every edit, so the bean always holds the raw current
                    // text, untrimmed and unparsed. An id outside the six cases is ignored.
                    editText.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            String str = s.toString();

                            switch (editText.getId()) {
                                case R.id.et_product_name:
                                    mBillIncreaseBundleBean.goodsName = str;
                                    break;

                                case R.id.et_origin_name:
                                    mBillIncreaseBundleBean.costPrice = str;
                                    break;

                                case R.id.et_current_name:
                                    mBillIncreaseBundleBean.price = str;
                                    break;

                                case R.id.et_condition_name:
                                    mBillIncreaseBundleBean.buyWhere = str;
                                    break;

                                case R.id.et_total_name:
                                    mBillIncreaseBundleBean.buySum = str;
                                    break;

                                case R.id.et_number_name:
                                    mBillIncreaseBundleBean.buyLimitSum = str;
                                    break;
                            }
                        }

                        @Override
                        public void afterTextChanged(Editable s) {

                        }
                    });
                } catch (Throwable e) {
                    Log.e(e.toString());
                }
            }
        } catch (Throwable e) {
            Log.e(e.toString());
        }
    }


    /**
     * Both finish calls are made whichever gesture started the update, so neither spinner is left
     * running.
     */
    private void finishRefreshHandler() {
        try {
            if (srl_container == null) {
                return;
            }

            srl_container.finishRefresh();
            srl_container.finishLoadMore();
        } catch (Throwable e) {
            Log.e(e);
        }
    }


    /**
     * Rules are checked in screen order and the first failure returns false after its toast. Any
     * exception also returns false, with a generic "information incomplete" toast.
     */
    private boolean verify() {
        try {
            //图片
            if (TextUtils.isEmpty(mBillIncreaseBundleBean.image)) {
                showToast("请选择图片");
                return false;
            }

            //名称
            if (TextUtils.isEmpty(mBillIncreaseBundleBean.goodsName)) {
                showToast("请输入名称");
                return false;
            }

            //原价
            if (TextUtils.isEmpty(mBillIncreaseBundleBean.costPrice)) {
                showToast("请输入原价");
                return false;
            }
            // The helper receives costPrice first and "0" second. A false result produces the
            // toast saying the original price must be above zero.
            if (!NumberHelper.verify(mBillIncreaseBundleBean.costPrice, String.valueOf(0))) {
                showToast("原价应大于零");
                return false;
            }

            //现价
            if (TextUtils.isEmpty(mBillIncreaseBundleBean.price)) {
                showToast("请输入售价");
                return false;
            }
            // The same helper is used with costPrice first and price second. A false result
            // produces the toast saying the original price must exceed the selling price.
            if (!NumberHelper.verify(mBillIncreaseBundleBean.costPrice, mBillIncreaseBundleBean.price)) {
                showToast("原价应大于售价");
                return false;
            }

            //购买条件
            if (TextUtils.isEmpty(mBillIncreaseBundleBean.buyWhere)) {
                showToast("请输入购买条件");
                return false;
            }

            //总量
            if (!NumberHelper.verifyN(mBillIncreaseBundleBean.buySum, mBillIncreaseBundleBean.buyLimitSum)) {
                showToast("提供数量应大于或等于限购数量");
                return false;
            }

            //领取方式
            if (TextUtils.isEmpty(mBillIncreaseBundleBean.pickup)) {
                showToast("请先获取领取方式");
                return false;
            }

            //时间
            if (TextUtils.isEmpty(mBillIncreaseBundleBean.buyStateTime)) {
                showToast("请选择有效期");
                return false;
            }
            if (TextUtils.isEmpty(mBillIncreaseBundleBean.buyEndTime)) {
                showToast("请选择有效期");
                return false;
            }
        } catch (Throwable e) {
            Log.e(e.toString());
            showToast("信息不完整，请检查后提交");
            return false;
        }

        return true;
    }


    /**
     * The keyboard is hidden first so it does not cover the popup. The popup gets today's date,
     * and it restores the last range only when all four indices have been set.
     */
    private void showTimePicker(View view) {
        try {
            //隐藏软键盘
            SystemHelper.hideSoftKeyboard(view);

            //创建日历插件
            DatePopupWindow datePopupWindow = new DatePopupWindow(mContext, mSimpleDateFormat.format(new Date()));
            if (-1 == mStartGroup || -1 == mEndGroup
                    || -1 == mStartChild || -1 == mEndChild) {
                //设置默认值
                datePopupWindow.setDefaultSelect();

            } else {
                //恢复数据
                datePopupWindow.setInit(mStartGroup, mStartChild, mEndGroup, mEndChild);
            }

            //设置回调
            datePopupWindow.setDateOnClickListener(new DatePopupWindow.DateOnClickListener() {
                @Override
                public void getDate(List<DateInfo> lists, int startGroup, int startChild, int endGroup, int endChild) {
                    try {
                        mStartGroup = startGroup;
                        mEndGroup = endGroup;
                        mStartChild = startChild;
                        mEndChild = endChild;

                        // lists is indexed by group, then by child within the group. The child
                        // must be a DayInfo or the cast throws, and the exception is only logged.
                        mBillIncreaseBundleBean.buyStateTime = CalendarUtil.FormatDate(((DayInfo) lists.get(startGroup).getList().get(startChild)).getDate());
                        mBillIncreaseBundleBean.buyEndTime = CalendarUtil.FormatDate(((DayInfo) lists.get(endGroup).getList().get(endChild)).getDate());

                        String text = StringHandler.format("%s 至 %s", mBillIncreaseBundleBean.buyStateTime, mBillIncreaseBundleBean.buyEndTime);
                        // The label becomes "*限购日期\n<start> 至 <end>", so buildSpannable colors the
                        // '*' red and shows the second line in grey at a smaller size.
                        tv_time.setText(buildSpannable(StringHandler.format("*限购日期\n%s", text)));
                    } catch (Throwable e) {
                        Log.e(e.toString());
                    }
                }
            });
            //创建日历
            datePopupWindow.create(view);
        } catch (Throwable e) {
            Log.e(e.toString());
        }
    }

    /**
     * Null input gives an empty builder. Only the first '*' is colored red. The second pattern
     * matches the first newline and the rest of that line, since '.' does not match a newline, and
     * colors it #666666 at 0.93 size. For "*Name\nhint", index 0 to 1 turns red and index 5 to 10
     * turns grey and smaller.
     */
    private SpannableStringBuilder buildSpannable(CharSequence charSequence) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (charSequence == null) {
            return builder;
        }

        try {
            builder.append(charSequence);
            //红色
            Pattern pattern = Pattern.compile("\\*");
            Matcher matcher = pattern.matcher(builder);
            if (matcher.find()) {
                int start = matcher.start();
                int end = matcher.end();
                builder.setSpan(new ForegroundColorSpan(Color.RED), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            //小号
            pattern = Pattern.compile("\\n.+");
            matcher = pattern.matcher(builder);
            if (matcher.find()) {
                int start = matcher.start();
                int end = matcher.end();
                builder.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(new RelativeSizeSpan(0.93f), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        } catch (Throwable e) {
            Log.e(e.toString());
        }

        return builder;
    }

    /**
     * Status 0 shows "上传失败" (upload failed) and any other value shows "上传中..." (uploading).
     * Visibility ignores the status and follows only goodsPic, so after a successful upload the
     * mask is hidden even though its text says uploading.
     */
    private void notifyDataSetChanged(int status) {
        try {
            //更新ui提示
            if (view_mask != null) {
                view_mask.setText(0 == status ? "上传失败" : "上传中...");
                //应用ui变化
                if (!StringHandler.isEmpty(mBillIncreaseBundleBean.goodsPic)) {
                    view_mask.setVisibility(View.GONE);
                } else {
                    view_mask.setVisibility(View.VISIBLE);
                }
            }
        } catch (Throwable e) {
            Log.e(e.toString());
        }
    }


    /**
     * Without a network connection the mask shows the failure text and the method returns before
     * reaching dismissDialog. An empty array only shows a toast.
     */
    private void upload(File... files) {
        try {
            if (!NetworkHelper.hasConnected()) {
                showToast(StringHelper.getNetworkString());
                //更新
                notifyDataSetChanged(0);
                return;
            }

            if (null == files || files.length <= 0) {
                showToast("至少上传一张图片");
                return;
            }

            //更新ui提示
            notifyDataSetChanged(-1);

            //请求服务器
            UploadHelper.upload(ServerHelper.buildServer("/Shopplus/Agentserver/upPic"), mContext, new HashMap<String, String>() {
            }, Collections.singletonMap("pic", Arrays.asList(files)), new Callback<UploadRespBean, Throwable>() {
                @Override
                public void onSuccessful(UploadRespBean data) {
                    try {
                        // A true result from statusCodeHandler means the server status was not the
                        // normal one, so the upload is treated as failed.
                        if (StatusHandler.statusCodeHandler(mContext, data)) {
                            //更新
                            notifyDataSetChanged(0);
                        } else {
                            UploadDataBean dataBean = data.data;
                            if (null == dataBean) {
                                //更新
                                notifyDataSetChanged(0);
                            } else {
                                //赋值
                                mBillIncreaseBundleBean.updateGoodsPic(dataBean.url);
                                //应用
                                ImageHelper.imageLoader(dataBean.url);
                                //更新
                                notifyDataSetChanged(1);
                                //提示
                                showToast(data.msg);
                            }
                        }
                    } catch (Throwable e) {
                        //更新
                        notifyDataSetChanged(0);
                        Log.e(e.toString());
                    }

                    //结束加载控件
                    dismissDialog();
                }

                @Override
                public void onFailure(Throwable throwable) {
                    //更新
                    notifyDataSetChanged(0);
                    Log.e(throwable.toString());
                    //结束加载控件
                    dismissDialog();
                }
            });
        } catch (Throwable e) {
            //更新
            notifyDataSetChanged(0);
            Log.e(e.toString());
            //结束加载控件
            dismissDialog();
        }
    }

    /**
     * The request is tagged with the context and carries the account id and token from the
     * application object. On failure only a log entry is written, and any pickup value from an
     * earlier success stays in the bean.
     */
    private void queryPickupInfo() {
        try {
            //判断网络是否已连接
            if (!NetworkHelper.hasConnected()) {
                showToast(StringHelper.getNetworkString());
                //结束加载控件
                dismissDialog();
                return;
            }

            //获取账户数据
            IntrepidApplication application = IntrepidApplication.getInstance();
            PostRequest request = OkGo.post(ServerHelper.buildServer("/Shopplus/Billpurchased/getPickup"))
                    .tag(mContext)
                    .params("id", application.getId())
                    .params("token", application.getToken());

            RequestHelper.execute(request, new Callback<PickupInfoRespBean, Throwable>() {
                @Override
                public void onSuccessful(PickupInfoRespBean data) {
                    try {
                        //状态码正常时处理
                        if (!StatusHandler.statusCodeHandler(mContext, data)) {
                            PickupInfoDataBean result = data.data;
                            if (result != null) {
                                //领取方式
                                mBillIncreaseBundleBean.pickup = result.id;
                                mBillIncreaseBundleBean.pickupName = result.name;
                                //应用
                                if (tv_method_name != null) {
                                    tv_method_name.setText(result.name);
                                }
                            }
                        }
                    } catch (Throwable e) {
                        Log.e(e.toString());
                    }

                    dismissDialog();
                }

                @Override
                public void onFailure(Throwable throwable) {
                    //异常处理
                    Log.e(throwable.toString());
                    dismissDialog();
                }
            });
        } catch (Throwable e) {
            //异常处理
            Log.e(e.toString());
            //结束加载控件
            dismissDialog();
        }
    }


    /**
     * mScale is final and reaches the helper only here, wrapped in an outer array. Any ratio the
     * helper writes into it is what the gallery later receives; otherwise the ratio stays 1:1.
     */
    private void queryScale() {
        try {
            ImageScaleHelper.queryScale(mContext, 6, new int[][]{mScale});
        } catch (Throwable e) {
            Log.e(e);
        }
    }
}
