/*
 * Collects a merchant's registration details for a payment board and submits them to the server.
 * Text inputs write into one shared TenantBundleBean through text watchers, while the date
 * pickers, the address window, the bank-code screen and six image slots fill in the rest of it.
 * verify checks that bean field by field before postTenantInfo sends it. A refresh, on start or by
 * pull, either loads an existing record (type 1 or 2), which fills the form and starts the
 * three-level business-scope cascade, or loads only the service rate. Every request ends in
 * dismissDialog, which also stops the refresh animation, reapplies view visibility and releases
 * the spinner touch lock.
 */
package com.pribevia.work.merchant.override.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.pribevia.work.merchant.IntrepidApplication;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.api.RequestHelper;
import com.pribevia.work.merchant.override.api.ServerHelper;
import com.pribevia.work.merchant.override.api.bean.base.BaseRespBean;
import com.pribevia.work.merchant.override.api.bean.origin.BillHotGalleryBean;
import com.pribevia.work.merchant.override.api.bean.origin.ManageRangeBean;
import com.pribevia.work.merchant.override.api.bean.origin.MediaBundleBean;
import com.pribevia.work.merchant.override.api.bean.origin.TenantBundleBean;
import com.pribevia.work.merchant.override.api.bean.resp.ManageRangeRespBean;
import com.pribevia.work.merchant.override.api.bean.resp.RateRespBean;
import com.pribevia.work.merchant.override.api.bean.resp.TenantInfoRespBean;
import com.pribevia.work.merchant.override.api.bean.resp.UploadRespBean;
import com.pribevia.work.merchant.override.api.bean.wrapper.ManageRangeDataBean;
import com.pribevia.work.merchant.override.api.bean.wrapper.RateDataBean;
import com.pribevia.work.merchant.override.api.bean.wrapper.TenantInfoDataBean;
import com.pribevia.work.merchant.override.api.bean.wrapper.UploadDataBean;
import com.pribevia.work.merchant.override.base.BaseActivity;
import com.pribevia.work.merchant.override.callback.Callback;
import com.pribevia.work.merchant.override.callback.DialogCallback;
import com.pribevia.work.merchant.override.callback.ICallback;
import com.pribevia.work.merchant.override.handler.StringHandler;
import com.pribevia.work.merchant.override.helper.AddressHelper;
import com.pribevia.work.merchant.override.helper.ImageHelper;
import com.pribevia.work.merchant.override.helper.IntentHelper;
import com.pribevia.work.merchant.override.helper.Log;
import com.pribevia.work.merchant.override.helper.NetworkHelper;
import com.pribevia.work.merchant.override.helper.NumberHelper;
import com.pribevia.work.merchant.override.helper.ResourcesHelper;
import com.pribevia.work.merchant.override.helper.SharedPrefsHelper;
import com.pribevia.work.merchant.override.helper.StatusHandler;
import com.pribevia.work.merchant.override.helper.StringHelper;
import com.pribevia.work.merchant.override.helper.SystemHelper;
import com.pribevia.work.merchant.override.helper.TipsHelper;
import com.pribevia.work.merchant.override.helper.UploadHelper;
import com.pribevia.work.merchant.override.helper.ViewHelper;
import com.pribevia.work.merchant.override.widget.LoadingDialog;
import com.pribevia.work.merchant.override.widget.MultipleTitleBar;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.angmarch.views.NiceSpinner;
import org.angmarch.views.NiceSpinnerBaseAdapter;
import org.angmarch.views.OnSpinnerItemSelectedListener;
import org.angmarch.views.SpinnerTextFormatter;

/**
 * Implements the refresh, spinner, text-format, address and touch listeners itself, so every
 * spinner event, address pick and pull gesture comes back to this activity's methods and shares
 * its fields.
 */
public class BillCodeInfoActivity extends BaseActivity implements OnRefreshLoadMoreListener, OnSpinnerItemSelectedListener, SpinnerTextFormatter<ManageRangeBean>, AddressHelper.OnSelectedListener, View.OnTouchListener {

    //标题
    MultipleTitleBar mtb_title;
    //下拉刷新
    SmartRefreshLayout srl_container;
    //经营范围
    NiceSpinner spinner_one;
    NiceSpinner spinner_two;
    NiceSpinner spinner_three;
    //通用
    List<TextView> et_views;
    /**
     * List order matters: updateTenantInfo writes indexes 0 to 8 in a fixed order (merchant name,
     * detail address, bank name, mobile, card number, real name, certificate number, account,
     * WeChat number), and onActivityResult writes index 2 for the bank name, so the list must keep
     * that mapping.
     */
    List<TextView> tv_views;
    /**
     * Delete icons for image slots 1 to 4. Their visibility also marks that a slot holds an image,
     * because getType refuses to reopen the picker while the icon is visible.
     */
    AppCompatImageView iv_delete_image;
    AppCompatImageView iv_delete_face;
    AppCompatImageView iv_delete_code_image;
    AppCompatImageView iv_delete_bank;
    AppCompatImageView iv_left;
    AppCompatImageView iv_right;
    AppCompatImageView iv_image_name;
    AppCompatImageView iv_face_name;
    AppCompatImageView iv_code_image_name;
    AppCompatImageView iv_bank_image_name;
    /**
     * Upload-state overlays, one per image slot. Each keeps its state in the tag under
     * R.id.tag_key: -1 while uploading, 0 after a failure (a tap retries), and 1 after success
     * (hidden). See notifyDataSetChanged.
     */
    AppCompatTextView view_mask_image;
    AppCompatTextView view_mask_face;
    AppCompatTextView view_mask_code_image;
    AppCompatTextView view_mask_bank;
    AppCompatTextView view_mask_left;
    AppCompatTextView view_mask_right;
    //地址
    private AddressHelper mAddressHelper;
    AppCompatTextView tv_address_name;
    //有效期
    AppCompatTextView tv_code_date_name;
    AppCompatTextView tv_code_start_date_name;
    //信息
    View info_container;
    AppCompatTextView tv_info;
    AppCompatImageView iv_info;
    //合计
    AppCompatTextView tv_rate_value;
    //提交
    AppCompatTextView tv_submit;
    View header_container;
    View mask_container;
    View bottom_container;
    View root_container;
    //参数
    private final Map<Integer, File> mFiles = new HashMap<>();
    //数据
    private final String SPINNER_TIPS = "请选择经营范围";
    private final TenantBundleBean mTenantBundleBean = new TenantBundleBean();
    /**
     * Formats picked dates as year-month-day text for cardStartDt and licenseExpireDt.
     */
    private final SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    //参数
    private int mType;

    @Override
    public int getContentViewId() {
        return R.layout.activity_bill_code_info;
    }

    @Override
    public void initSetting() {
        super.initSetting();

        try {
            //沉浸状态栏
            setStatusColor(Color.TRANSPARENT);

            //数据
            final Intent intent = getIntent();
            // The default is the current mType, 0, as text, so a missing extra leaves type 0, the
            // new-form path. NumberHelper parses the string back to an int.
            final String type = IntentHelper.getValue(intent, "type", String.valueOf(mType));

            //类型
            mType = NumberHelper.getInteger(type);

            //clear
            dataClear();
        } catch (Throwable e) {
            Log.e(e.toString());
        }
    }

    @Override
    public void initData() {
        //状态栏
        final int mPaddingTop = (int) (ViewHelper.getStatusHeight() * 0.75f);
        ViewHelper.setPadding(root_container, mPaddingTop);

        //标题
        mtb_title.setLeftImage(R.mipmap.icon_left)
                .setTitle("生成买单牌", ResourcesHelper.getDimension(R.dimen.sp_17), Color.parseColor("#333333"))
                .setRightThreeInvisibleImage();

        //刷新
        srl_container.setEnableRefresh(true);
        srl_container.setOnRefreshListener(this);
        srl_container.setOnLoadMoreListener(this);

        //地址
        mAddressHelper = new AddressHelper();
        mAddressHelper.setonSelectedListener(this);

        //经营范围
        spinner_one.setText(SPINNER_TIPS);
        spinner_two.setText(SPINNER_TIPS);
        spinner_three.setText(SPINNER_TIPS);
        spinner_one.setGravity(Gravity.CENTER);
        spinner_two.setGravity(Gravity.CENTER);
        spinner_three.setGravity(Gravity.CENTER);
        spinner_one.setTag(R.id.tag_key, SPINNER_TIPS);
        spinner_two.setTag(R.id.tag_key, SPINNER_TIPS);
        spinner_three.setTag(R.id.tag_key, SPINNER_TIPS);
        spinner_one.setOnTouchListener(this);
        spinner_two.setOnTouchListener(this);
        spinner_three.setOnTouchListener(this);
        spinner_one.setSpinnerTextFormatter(this);
        spinner_two.setSpinnerTextFormatter(this);
        spinner_three.setSpinnerTextFormatter(this);
        spinner_one.setOnSpinnerItemSelectedListener(this);
        spinner_two.setOnSpinnerItemSelectedListener(this);
        spinner_three.setOnSpinnerItemSelectedListener(this);

        //文本
        setTextViewColor();

        //设置
        setEditTextListener();

        //onRefresh
        onRefresh(srl_container);
    }

    /**
     * Dispatches clicks by view id. The whole body sits in one try, so any failure is only logged.
     */
    public void onClick(View v) {
        try {
            final int id = v.getId();

            switch (id) {
                case R.id.iv_bank_image_name:
                case R.id.iv_code_image_name:
                case R.id.iv_face_name:
                case R.id.iv_image_name:
                case R.id.iv_left:
                case R.id.iv_right:
                    // getType returns request code 1 to 6 for this slot, or -1 when the slot
                    // already holds an image (its delete icon is visible), in which case the
                    // picker doesn't open. The same number comes back as requestCode in
                    // onActivityResult.
                    int type = getType(v);
                    if (-1 != type) {
                        final Intent intent = new Intent();
                        // Asks the gallery screen for a single image.
                        intent.putExtra("config", MediaBundleBean.createImageBundle(1));
                        intent.setClass(mContext, GallerySelectorActivity.class);
                        startActivityForResult(intent, type);
                    }
                    break;
                case R.id.tv_code_date_name:
                    // Type 1 limits the picker to the current date and later, for the expiry date.
                    // The result is written to both the bean and the label in one expression.
                    showTimePicker(1, new ICallback<Date>() {
                        @Override
                        public int callback(Date params) {
                            try {
                                final String date = mSimpleDateFormat.format(params);
                                tv_code_date_name.setText(mTenantBundleBean.licenseExpireDt = date);
                            } catch (Throwable e) {
                                Log.e(e.toString());
                            }
                            return 1;
                        }
                    });
                    break;
                case R.id.tv_code_start_date_name:
                    // Type 0 opens the full fixed range, for the start date.
                    showTimePicker(0, new ICallback<Date>() {
                        @Override
                        public int callback(Date params) {
                            try {
                                final String date = mSimpleDateFormat.format(params);
                                tv_code_start_date_name.setText(mTenantBundleBean.cardStartDt = date);
                            } catch (Throwable e) {
                                Log.e(e.toString());
                            }
                            return 1;
                        }
                    });
                    break;
                case R.id.tv_address_name:
                    if (mAddressHelper != null) {
                        mAddressHelper.showAddressWindow(v);
                    }
                    break;
                case R.id.spinner_one:
                    // Level one loads only while its tag still holds the placeholder, that is,
                    // before any id was stored. It sends parent id "0" with level 1.
                    if (ViewHelper.equals(SPINNER_TIPS, v, R.id.tag_key)) {
                        queryManageRange(String.valueOf(0), 1);
                    }
                    break;
                case R.id.spinner_two:
                    // Level two uses the id stored in spinner_one's tag as its parent. If level
                    // one has no id yet, it sends "1" as the parent and clears the touch lock at
                    // once, so a later tap can try again.
                    if (ViewHelper.equals(SPINNER_TIPS, spinner_two, R.id.tag_key)) {
                        final String businessOne = ViewHelper.getDataFromTag(spinner_one, R.id.tag_key);
                        if (StringHandler.equals(SPINNER_TIPS, businessOne)) {
                            this.queryManageRange(String.valueOf(1), 2);
                            resetSpinnerSelected();
                        } else {
                            this.queryManageRange(businessOne, 2);
                        }
                    }
                    break;
                case R.id.spinner_three:
                    if (ViewHelper.equals(SPINNER_TIPS, spinner_three, R.id.tag_key)) {
                        final String businessTwo = ViewHelper.getDataFromTag(spinner_two, R.id.tag_key);
                        // Level three can't load without a level-two id, so it shows a hint and
                        // releases the touch lock instead of querying.
                        if (StringHandler.equals(SPINNER_TIPS, businessTwo)) {
                            showToast("请先获取一级范围");
                            resetSpinnerSelected();
                        } else {
                            this.queryManageRange(businessTwo, 3);
                        }
                    }
                    break;
                case R.id.view_mask_image:
                    // Slots 1 to 4 retry only when the overlay tag is 0 (failed), using the File
                    // remembered in mFiles. A tag of 1 (done) or -1 (uploading) is ignored.
                    if (ViewHelper.equals(0, v, R.id.tag_key)) {
                        final File file = mFiles.get(1);
                        this.uploadImage(1, file);
                    }
                    break;
                case R.id.view_mask_face:
                    if (ViewHelper.equals(0, v, R.id.tag_key)) {
                        final File file = mFiles.get(2);
                        this.uploadImage(2, file);
                    }
                    break;
                case R.id.view_mask_code_image:
                    if (ViewHelper.equals(0, v, R.id.tag_key)) {
                        final File file = mFiles.get(3);
                        this.uploadImage(3, file);
                    }
                    break;
                case R.id.view_mask_bank:
                    if (ViewHelper.equals(0, v, R.id.tag_key)) {
                        final File file = mFiles.get(4);
                        this.uploadImage(4, file);
                    }
                    break;
                case R.id.view_mask_left:
                    // Slots 5 and 6 retry on any overlay state other than -1 (uploading).
                    if (!ViewHelper.equals(-1, v, R.id.tag_key)) {
                        final File file = mFiles.get(5);
                        this.uploadImage(5, file);
                    }
                    break;
                case R.id.view_mask_right:
                    if (!ViewHelper.equals(-1, v, R.id.tag_key)) {
                        final File file = mFiles.get(6);
                        this.uploadImage(6, file);
                    }
                    break;
                case R.id.iv_tip:
                    TipsHelper.showOnlyDialog(mContext, "温馨提示", "便于收款成功，需二次验证微信号", "知道了", new DialogCallback.SimpleDialogCallback() {
                        @Override
                        public void onClick(int code, Object... objects) {
                            try {
                                super.onClick(code, objects);
                            } catch (Throwable e) {
                                Log.e(e.toString());
                            }
                        }
                    });
                    break;
                case R.id.iv_info:
                    // Tag 1 records that the user closed the message banner, so updateTenantInfo
                    // keeps it hidden on later refreshes.
                    info_container.setVisibility(View.GONE);
                    info_container.setTag(R.id.tag_key, 1);
                    break;
                case R.id.iv_delete_image:
                    // Deleting is blocked while this slot's upload runs (tag -1). Otherwise
                    // updateImage(1) is called on the bean, the delete icon and overlay are
                    // hidden, and the placeholder picture returns, which lets getType open the
                    // picker for this slot again.
                    if (!ViewHelper.equals(-1, view_mask_image, R.id.tag_key)) {
                        mTenantBundleBean.updateImage(1);
                        iv_delete_image.setVisibility(View.GONE);
                        view_mask_image.setVisibility(View.GONE);
                        iv_image_name.setImageResource(R.mipmap.icon_bill_step_image);
                    }
                    break;
                case R.id.iv_delete_face:
                    if (!ViewHelper.equals(-1, view_mask_face, R.id.tag_key)) {
                        mTenantBundleBean.updateImage(2);
                        iv_delete_face.setVisibility(View.GONE);
                        view_mask_face.setVisibility(View.GONE);
                        iv_face_name.setImageResource(R.mipmap.icon_bill_step_image);
                    }
                    break;
                case R.id.iv_delete_code_image:
                    if (!ViewHelper.equals(-1, view_mask_code_image, R.id.tag_key)) {
                        mTenantBundleBean.updateImage(3);
                        iv_delete_code_image.setVisibility(View.GONE);
                        view_mask_code_image.setVisibility(View.GONE);
                        iv_code_image_name.setImageResource(R.mipmap.icon_bill_step_image);
                    }
                    break;
                case R.id.iv_delete_bank:
                    if (!ViewHelper.equals(-1, view_mask_bank, R.id.tag_key)) {
                        mTenantBundleBean.updateImage(4);
                        iv_delete_bank.setVisibility(View.GONE);
                        view_mask_bank.setVisibility(View.GONE);
                        iv_bank_image_name.setImageResource(R.mipmap.icon_bill_step_image);
                    }
                    break;
                case R.id.tv_submit:
                    // verify shows a toast for the first missing field and returns false, so
                    // nothing is sent until every checked field is filled.
                    if (verify()) {
                        postTenantInfo();
                    }
                    break;
                case R.id.et_bank_name:
                    // The bank-code screen receives the current bank name, the bank number and
                    // this class's name. Its result comes back through request code 1000 in
                    // onActivityResult.
                    if (!NetworkHelper.hasConnected()) {
                        showToast(StringHelper.getNetworkString());
                    } else {
                        Intent intent = new Intent();
                        intent.setClass(mContext, BankCodeActivity.class);
                        intent.putExtra("data", mTenantBundleBean.pmsBankName);
                        intent.putExtra("number", mTenantBundleBean.pmsBankNo);
                        intent.putExtra("from", BillCodeInfoActivity.class.getCanonicalName());
                        startActivityForResult(intent, 1000);
                    }
                    break;
            }
        } catch (Throwable e) {
            Log.e(e.toString());
        }
    }

    @Override
    public boolean inspect() {
        // Returns the opposite of the base class's inspect result.
        return !super.inspect();
    }

    @Override
    public int onConnected(int code) {
        try {
            // When connectivity returns, the address helper reloads its remote region data before
            // the base handling runs.
            if (mAddressHelper != null) {
                //初始化数据
                mAddressHelper.onLoadRemoteData();
            }
        } catch (Throwable e) {
            Log.e(e.toString());
        }
        return super.onConnected(code);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Hides the keyboard and clears input focus before reloading, then picks the request by
        // mType: types 1 and 2 fetch the saved record, and any other type fetches only the rate.
        clearAllViewFocus();
        switch (mType) {
            case 1:
            case 2:
                queryTenantInfo();
                break;
            default:
                queryServicesRate();
                break;
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Pull-up runs the same reload as pull-down. finishRefreshHandler stops both animations
        // when the request ends.
        onRefresh(refreshLayout);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        try {
            switch (v.getId()) {
                case R.id.spinner_one:
                case R.id.spinner_two:
                case R.id.spinner_three:
                    final CharSequence text = ((TextView) v).getText();
                    final boolean equals = StringHandler.equals(SPINNER_TIPS, text);
                    if (equals) {
                        if (event.getAction() == MotionEvent.ACTION_DOWN) {
                            if (!v.isSelected()) {
                                v.setSelected(true);
                                v.callOnClick();
                            }
                        }
                    } else {
                        return false;
                    }
                    return true;
            }
        } catch (Throwable e) {
            Log.e(e.toString());
        }
        return false;
    }

    @Override
    public Spannable format(ManageRangeBean params) {
        // Shows each scope entry by its name, both in the dropdown and as the spinner text.
        final String name = params.name;
        return new SpannableString(name);
    }

    @Override
    public void onItemSelected(NiceSpinner parent, View view, int position, long id) {
        try {
            // Picking in level one or two calls updateBusiness() with no argument and reloads the
            // next level using the chosen entry's id as parent. Picking in level three stores that
            // entry's code through updateBusiness(code), and verify later checks that business
            // value. Level one skips the reload when its tag_key_number, set by updateManageRange
            // to the list size, matches 1.
            final Object item = parent.getSelectedItem();
            if (item instanceof ManageRangeBean) {
                final ManageRangeBean bean = (ManageRangeBean) item;
                if (parent == spinner_one) {
                    if (!ViewHelper.equals(1, spinner_one, R.id.tag_key_number)) {
                        mTenantBundleBean.updateBusiness();
                        this.queryManageRange(bean.id, 2);
                    }
                } else if (parent == spinner_two) {
                    mTenantBundleBean.updateBusiness();
                    this.queryManageRange(bean.id, 3);
                } else if (parent == spinner_three) {
                    mTenantBundleBean.updateBusiness(bean.code);
                }
            }
        } catch (Throwable e) {
            Log.e(e.toString());
        }
    }

    @Override
    public void onSelected(String province, String city, String region, String provinceCode,
                           String cityCode, String regionCode) {
        try {
            // The bean keeps the region codes for submission plus a display label joined with
            // dashes. For example, names A, B and C give "A-B-C", which is also shown in the
            // address field.
            mTenantBundleBean.city = cityCode;
            mTenantBundleBean.district = regionCode;
            mTenantBundleBean.province = provinceCode;
            mTenantBundleBean.contactAddr = StringHandler.format("%s-%s-%s", province, city, region);
            tv_address_name.setText(mTenantBundleBean.contactAddr);
        } catch (Throwable e) {
            Log.e(e.toString());
        }
    }

    @Override
    public LoadingDialog dismissDialog() {
        // Every request path calls dismissDialog when it completes, so this override is where the
        // refresh animation stops and the visibility and spinner locks are reset after each
        // response or failure.
        finishRefreshHandler();
        return super.dismissDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes 1 to 6 are image slots coming back from the gallery picker. Any result
        // other than -1 (RESULT_OK) means the pick was cancelled, and nothing changes.
        if (requestCode > 0 && 6 >= requestCode) {
            //返回失败
            if (-1 != resultCode) return;

            try {
                //bean
                final BillHotGalleryBean galleryBean = findGalleryBean(data);
                if (galleryBean == null) return;

                //路径
                final String path = String.valueOf(galleryBean.image);

                //ImageView
                final ImageView imageView = findViewFromType(requestCode);

                //加载图片
                ImageHelper.imageLoader(mContext, imageView, path, 10, R.mipmap.default_image);

                //上传图片
                final File file = new File(path);
                // The preview loads from the local path first, then the upload starts. The File is
                // also stored in mFiles so the overlay tap can retry it.
                this.uploadImage(requestCode, file);

                //FileContainer
                mFiles.put(requestCode, file);
            } catch (Throwable e) {
                Log.e(e.toString());
            }
        } else if (requestCode == 1000 && RESULT_OK == resultCode) {
            try {
                mTenantBundleBean.pmsBankName = IntentHelper.getValue(data, "data");
                mTenantBundleBean.pmsBankNo = IntentHelper.getValue(data, "number");
                et_views.get(2).setText(mTenantBundleBean.pmsBankName);
            } catch (Throwable e) {
                Log.e(e.toString());
            }
        }
    }

    @Override
    public void finish() {
        // Clears the stored bank selection before closing, whether the user goes back or the
        // activity closes after a successful submit.
        dataClear();
        super.finish();
    }

    private void finishRefreshHandler() {
        try {
            if (srl_container != null) {
                srl_container.finishRefresh();
                srl_container.finishLoadMore();
            }
            showOrHideView();
        } catch (Throwable e) {
            Log.e(e.toString());
        }
    }

    private void showOrHideView(String... params) {
        try {
            // Visibility depends only on mType, so this can repeat after every request. Type 1
            // shows the mask and hides the bottom bar, type 2 hides the header, and the refresh
            // container is always made visible.
            mask_container.setVisibility(1 == mType ? View.VISIBLE : View.GONE);
            header_container.setVisibility(2 == mType ? View.GONE : View.VISIBLE);
            srl_container.setVisibility(View.VISIBLE);
            bottom_container.setVisibility(1 == mType ? View.GONE : View.VISIBLE);
            // Releasing the spinners' selected flags here lets onTouch fire a query again after
            // each response.
            resetSpinnerSelected();
        } catch (Throwable e) {
            Log.e(e.toString());
        }
    }

    private void clearAllViewFocus() {
        try {
            // Hides the keyboard through the refresh container, then clears focus on each non-null
            // input. A failure on one view is logged without stopping the loop.
            SystemHelper.hideSoftKeyboard(srl_container);
            for (TextView view : et_views) {
                if (view != null) {
                    try {
                        view.clearFocus();
                    } catch (Throwable e) {
                        Log.e(e.toString());
                    }
                }
            }
        } catch (Throwable e) {
            Log.e(e.toString());
        }
    }

    private void resetSpinnerSelected() {
        try {
            spinner_one.setSelected(false);
            spinner_two.setSelected(false);
            spinner_three.setSelected(false);
        } catch (Throwable e) {
            Log.e(e.toString());
        }
    }

    /**
     * Restyles each label in tv_views once through buildSpannable. This runs in initData, before
     * any data loads.
     */
    private void setTextViewColor() {
        try {
            if (tv_views != null) {
                for (TextView view : tv_views) {
                    if (view != null) {
                        try {
                            final CharSequence text = view.getText();
                            SpannableStringBuilder builder = buildSpannable(text);
                            view.setText(builder);
                        } catch (Throwable e) {
                            Log.e(e.toString());
                        }
                    }
                }
            }
        } catch (Throwable e) {
            Log.e(e.toString());
        }
    }

    /**
     * One watcher per input writes every change straight into the matching bean field, so the bean
     * is current whenever verify and postTenantInfo read it. The setText calls in updateTenantInfo
     * also pass through these watchers for the ids handled below.
     */
    private void setEditTextListener() {
        try {
            if (et_views != null) {
                for (TextView view : et_views) {
                    if (view != null) {
                        try {
                            view.addTextChangedListener(new TextWatcher() {
                                @Override
                                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                }

                                @Override
                                public void onTextChanged(CharSequence s, int start, int before, int count) {
                                    final String text = s.toString();
                                    // Views whose ids aren't listed, such as the bank-name field,
                                    // write nothing here. The bank name comes from the bank-code
                                    // result instead.
                                    switch (view.getId()) {
                                        case R.id.et_company_name:
                                            mTenantBundleBean.mchntName = text;
                                            break;
                                        case R.id.et_address_detail_name:
                                            mTenantBundleBean.address = text;
                                            break;
                                        case R.id.et_number_name:
                                            mTenantBundleBean.account = text;
                                            break;
                                        case R.id.et_wechat:
                                            mTenantBundleBean.weixinNum = text;
                                            break;
                                        case R.id.et_account_name:
                                            mTenantBundleBean.cardNo = text;
                                            break;
                                        case R.id.et_user_name:
                                            mTenantBundleBean.realName = text;
                                            break;
                                        case R.id.et_code_name:
                                            mTenantBundleBean.certNo = text;
                                            break;
                                        case R.id.et_phone_name:
                                            mTenantBundleBean.mobile = text;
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
                }
            }
        } catch (Throwable e) {
            Log.e(e.toString());
        }
    }

    /**
     * Shows the upload state of one image slot on its overlay. State -1 shows the uploading text,
     * 0 shows the failure text, and any state above 0 hides the overlay. The state is also stored
     * in the overlay tag, which onClick reads to decide retries and deletions. Type -1 returns at
     * once, and an unlisted type falls back to the slot 6 overlay.
     */
    private void notifyDataSetChanged(int type, int state) {
        if (-1 == type) {
            return;
        }

        AppCompatTextView textView;
        switch (type) {
            case 1:
                textView = view_mask_image;
                break;
            case 2:
                textView = view_mask_face;
                break;
            case 3:
                textView = view_mask_code_image;
                break;
            case 4:
                textView = view_mask_bank;
                break;
            case 5:
                textView = view_mask_left;
                break;
            case 6:
                textView = view_mask_right;
                break;
            default:
                textView = view_mask_right;
        }

        textView.setTag(R.id.tag_key, state);
        textView.setText(state == 0 ? "上传失败" : "上传中...");
        textView.setVisibility(state > 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Maps a tapped image view to its slot number. Slots 5 and 6 have no delete icon, so tapping
     * them always reopens the picker.
     */
    private int getType(View v) {
        if (v != null) {
            switch (v.getId()) {
                case R.id.iv_image_name:
                    return iv_delete_image.getVisibility() == View.VISIBLE ? -1 : 1;
                case R.id.iv_face_name:
                    return iv_delete_face.getVisibility() == View.VISIBLE ? -1 : 2;
                case R.id.iv_code_image_name:
                    return iv_delete_code_image.getVisibility() == View.VISIBLE ? -1 : 3;
                case R.id.iv_bank_image_name:
                    return iv_delete_bank.getVisibility() == View.VISIBLE ? -1 : 4;
                case R.id.iv_left:
                    return 5;
                case R.id.iv_right:
                    return 6;
            }
        }
        return -1;
    }

    /**
     * Writes the optional path (the first extra argument, or null when none is given) into the
     * bean field for the slot, shows the delete icon for slots 1 to 4, and returns that slot's
     * image view. For example, type 3 with "p" sets certMeet to "p". Types outside 1 to 6 change
     * nothing and return the slot 1 view.
     */
    private ImageView findViewFromType(int type, String... params) {
        final String path = params != null && params.length > 0 ? params[0] : null;
        if (-1 != type) {
            switch (type) {
                case 1:
                    //Bean
                    mTenantBundleBean.shopHeader = path;
                    //DeleteView
                    iv_delete_image.setVisibility(View.VISIBLE);
                    return iv_image_name;
                case 2:
                    //Bean
                    mTenantBundleBean.shopFront = path;
                    //DeleteView
                    iv_delete_face.setVisibility(View.VISIBLE);
                    return iv_face_name;
                case 3:
                    //Bean
                    mTenantBundleBean.certMeet = path;
                    //DeleteView
                    iv_delete_code_image.setVisibility(View.VISIBLE);
                    return iv_code_image_name;
                case 4:
                    //Bean
                    mTenantBundleBean.cardCorrect = path;
                    //DeleteView
                    iv_delete_bank.setVisibility(View.VISIBLE);
                    return iv_bank_image_name;
                case 5:
                    //Bean
                    mTenantBundleBean.certCorrect = path;
                    return iv_left;
                case 6:
                    //Bean
                    mTenantBundleBean.certOpposite = path;
                    return iv_right;
            }
        }
        return iv_image_name;
    }

    /**
     * Checks the bean in a fixed order and stops at the first empty or null field with a matching
     * toast. The four address checks share one message. Any exception inside is reported as
     * incomplete information and counts as a failed check.
     */
    private boolean verify() {
        try {
            if (TextUtils.isEmpty(mTenantBundleBean.mchntName)) {
                showToast("请输入商户名称");
                return false;
            }
            if (TextUtils.isEmpty(mTenantBundleBean.contactAddr)) {
                showToast("请选择商户地址");
                return false;
            }
            if (TextUtils.isEmpty(mTenantBundleBean.province)) {
                showToast("请选择商户地址");
                return false;
            }
            if (TextUtils.isEmpty(mTenantBundleBean.city)) {
                showToast("请选择商户地址");
                return false;
            }
            if (TextUtils.isEmpty(mTenantBundleBean.district)) {
                showToast("请选择商户地址");
                return false;
            }
            if (TextUtils.isEmpty(mTenantBundleBean.address)) {
                showToast("请输入商户详细地址");
                return false;
            }
            if (TextUtils.isEmpty(mTenantBundleBean.shopHeader)) {
                showToast("请上传门头照");
                return false;
            }
            if (TextUtils.isEmpty(mTenantBundleBean.shopFront)) {
                showToast("请上传店内环境图");
                return false;
            }
            if (TextUtils.isEmpty(mTenantBundleBean.pmsBankNo)) {
                showToast("请选择联行号");
                return false;
            }
            if (TextUtils.isEmpty(mTenantBundleBean.pmsBankName)) {
                showToast("请选择联行号");
                return false;
            }
            if (TextUtils.isEmpty(mTenantBundleBean.mobile)) {
                showToast("请输入开户时绑定手机号码");
                return false;
            }
            if (TextUtils.isEmpty(mTenantBundleBean.cardNo)) {
                showToast("请输入银行卡号");
                return false;
            }
            if (TextUtils.isEmpty(mTenantBundleBean.realName)) {
                showToast("请输入开户姓名");
                return false;
            }
            if (TextUtils.isEmpty(mTenantBundleBean.certNo)) {
                showToast("请输入证件号");
                return false;
            }
            if (TextUtils.isEmpty(mTenantBundleBean.cardStartDt)) {
                showToast("请选择身份证开始日期");
                return false;
            }
            if (TextUtils.isEmpty(mTenantBundleBean.licenseExpireDt)) {
                showToast("请选择身份证到期日期");
                return false;
            }
            if (TextUtils.isEmpty(mTenantBundleBean.certMeet)) {
                showToast("请上传手持身份证照");
                return false;
            }
            if (TextUtils.isEmpty(mTenantBundleBean.cardCorrect)) {
                showToast("请上传银行卡正面照");
                return false;
            }
            if (TextUtils.isEmpty(mTenantBundleBean.certCorrect)) {
                showToast("请上传身份证正面照");
                return false;
            }
            if (TextUtils.isEmpty(mTenantBundleBean.certOpposite)) {
                showToast("请上传身份证国微面照");
                return false;
            }
            if (TextUtils.isEmpty(mTenantBundleBean.account)) {
                showToast("请输入联系电话");
                return false;
            }
            if (TextUtils.isEmpty(mTenantBundleBean.weixinNum)) {
                showToast("请输入微信号");
                return false;
            }
            if (TextUtils.isEmpty(mTenantBundleBean.business)) {
                showToast("请选择经营范围");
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
     * Reads the spinner's "adapter" field by reflection and, if it is a NiceSpinnerBaseAdapter,
     * sets its "backgroundSelector" to the white colour resource. It is called after each
     * attachDataSource so it applies to the adapter then in use. Otherwise nothing changes.
     */
    private void setSpinnerBackgroundSelector(Object spinner) {
        try {
            final Object adapter = SystemHelper.reflect(spinner, "adapter");
            if (adapter instanceof NiceSpinnerBaseAdapter) {
                SystemHelper.reflect(adapter, "backgroundSelector", android.R.color.white);
            }
        } catch (Throwable e) {
            Log.e(e.toString());
        }
    }

    /**
     * Colours the first '*' red. It then styles the first line break and the rest of that line
     * grey at 93% size, since '.' stops at a line end. For example, "Name*\nhint" makes index 4
     * red and "\nhint" grey. Null text yields an empty builder.
     */
    private SpannableStringBuilder buildSpannable(CharSequence text) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (text != null) {
            try {
                builder.append(text);
                //描红
                Pattern pattern = Pattern.compile("\\*");
                Matcher matcher = pattern.matcher(builder);
                if (matcher.find()) {
                    final int start = matcher.start();
                    final int end = matcher.end();
                    builder.setSpan(new ForegroundColorSpan(Color.RED), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                //设灰
                final Pattern compile = Pattern.compile("\\n.+");
                final Matcher matcher1 = compile.matcher(builder);
                if (matcher1.find()) {
                    final int start = matcher1.start();
                    final int end = matcher1.end();
                    builder.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    builder.setSpan(new RelativeSizeSpan(0.93f), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            } catch (Throwable e) {
                Log.e(e.toString());
            }
        }
        return builder;
    }

    /**
     * Builds a year-month-day picker shown as a bottom dialog and passes the chosen date to the
     * callback. Type 0 allows the full fixed range. Any other type starts the range at the current
     * date, so earlier dates can't be picked. Calendar months are zero-based, so 0 and 11 are the
     * first and last months of a year.
     */
    private void showTimePicker(final int type, final ICallback<Date> callback) {
        try {
            final Calendar startDate = Calendar.getInstance();
            final Calendar endDate = Calendar.getInstance();
            //正常情况下的日期计算
            startDate.set(1900, 0, 1);
            endDate.set(2100, 11, 31);

            //时间选择器
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date());
            TimePickerView mTimePickerView = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    if (callback != null) {
                        callback.callback(date);
                    }
                }
            }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                @Override
                public void onTimeSelectChanged(Date date) {
                    Log.e(date.toString());
                }
            }).setType(new boolean[]{true, true, true, false, false, false})
                    .setLabel("", "", "", "", "", "")
                    .setTextXOffset(6, 0, -6, 0, 0, 0)
                    .setRangDate(type != 0 ? calendar : startDate, endDate)
                    .setTitleBgColor(Color.WHITE)
                    .setContentTextSize(20)
                    .isCenterLabel(false)
                    .setTitleSize(14)
                    .setDate(calendar)
                    .isDialog(true).build();

            //findDialog
            final Dialog dialog = mTimePickerView.getDialog();
            if (dialog != null) {
                // Stretches the picker content to full width, anchors it at the bottom and gives
                // its window a slide animation.
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
                layoutParams.leftMargin = 0;
                layoutParams.rightMargin = 0;
                mTimePickerView.getDialogContainerLayout().setLayoutParams(layoutParams);

                Window window = dialog.getWindow();
                if (window != null) {
                    window.setWindowAnimations(R.style.picker_view_slide_anim);
                    window.setGravity(Gravity.BOTTOM);
                }
            }

            //findViews
            final Button btnCancel = (Button) mTimePickerView.findViewById(R.id.btnCancel);
            final Button btnSubmit = (Button) mTimePickerView.findViewById(R.id.btnSubmit);
            final TextView tvTitle = (TextView) mTimePickerView.findViewById(R.id.tvTitle);
            // Shrinks the title view to a centred strip one dp_1 wide with a grey background, so
            // it works as a divider between the two buttons.
            tvTitle.setBackgroundColor(Color.parseColor("#EDEDED"));
            final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tvTitle.getLayoutParams();
            layoutParams.width = (int) ResourcesHelper.getDimension(R.dimen.dp_1);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            tvTitle.setLayoutParams(layoutParams);
            // Each button gets half of the width left beside the divider. For example, a first
            // display metric of 1080 px and a 3 px divider give (1080 - 3) / 2 = 538 px per
            // button.
            int width = (ResourcesHelper.getDisplayMetrics()[0] - layoutParams.width) / 2;
            ViewGroup.LayoutParams btnCancelLayoutParams = btnCancel.getLayoutParams();
            btnCancelLayoutParams.width = width;
            btnCancel.setLayoutParams(btnCancelLayoutParams);
            btnCancel.setGravity(Gravity.CENTER);

            ViewGroup.LayoutParams btnSubmitLayoutParams = btnSubmit.getLayoutParams();
            btnSubmitLayoutParams.width = width;
            btnSubmit.setLayoutParams(btnSubmitLayoutParams);
            btnSubmit.setGravity(Gravity.CENTER);
            btnCancel.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourcesHelper.getDimension(R.dimen.sp_14));
            btnCancel.setTextColor(Color.parseColor("#999999"));
            btnSubmit.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourcesHelper.getDimension(R.dimen.sp_14));
            btnSubmit.setTextColor(Color.parseColor("#FF9900"));

            // Adds a full-width line with the divider's background and thickness to the top bar,
            // aligned to the bottom edge of the submit button.
            View view = new View(mContext);
            view.setBackground(tvTitle.getBackground());
            RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    layoutParams.width);
            layoutParams2.addRule(RelativeLayout.ALIGN_BOTTOM, btnSubmit.getId());
            ViewGroup topBar = (ViewGroup) mTimePickerView.findViewById(R.id.rv_topbar);
            topBar.addView(view, layoutParams2);

            //show
            mTimePickerView.show();
        } catch (Throwable e) {
            Log.e(e.toString());
        }
    }

    /**
     * Reads the "data" extra as a collection and returns its first element if that is a
     * BillHotGalleryBean. A missing intent or extras, an empty collection or another type gives
     * null, which onActivityResult treats as no pick.
     */
    private BillHotGalleryBean findGalleryBean(Intent data) {
        BillHotGalleryBean galleryBean = null;
        if (data != null) {
            try {
                final Bundle bundle = data.getExtras();
                if (bundle != null) {
                    final Object serializable = bundle.get("data");
                    if (serializable instanceof Collection) {
                        final Collection<?> collection = (Collection<?>) serializable;
                        if (!collection.isEmpty()) {
                            ArrayList<Object> arrayList = new ArrayList<>(collection);
                            final Object o = arrayList.get(0);
                            if (o instanceof BillHotGalleryBean) {
                                galleryBean = (BillHotGalleryBean) o;
                            }
                        }
                    }
                }
            } catch (Throwable e) {
                Log.e(e.toString());
            }
        }
        return galleryBean;
    }

    /**
     * Attaches a fetched scope list to the spinner for its level and decides the next step. In
     * type 2, it selects the saved id through findSelected and chains the next level from it, so
     * one record load restores all three levels. Otherwise, a level still on its placeholder
     * stores its first entry's id as the tag, while a level that already had an id reloads the
     * next level from its first entry. Null or empty lists change nothing.
     */
    private void updateManageRange(int type, List<ManageRangeBean> list) {
        try {
            if (list != null && !list.isEmpty()) {
                final int size = list.size();
                SystemHelper.verifyCopyOnly(list);
                final ManageRangeBean manageRangeBean = list.get(0);
                if (type != 1) {
                    if (type != 2) {
                        if (type == 3) {
                            spinner_three.attachDataSource(list);
                            setSpinnerBackgroundSelector(spinner_three);
                            // Level three takes the first entry's code as the business value until
                            // the user picks another entry. Outside type 2, it also stores the
                            // first id and opens the dropdown.
                            mTenantBundleBean.updateBusiness(manageRangeBean.code);
                            if (2 == mType) {
                                final String business = mTenantBundleBean.threeClassId;
                                findSelected(spinner_three, business, list);
                            } else {
                                //为了选中当前需要tag
                                spinner_three.setTag(R.id.tag_key, manageRangeBean.id);
                                spinner_three.showDropDown();
                            }
                        }
                    } else {
                        spinner_two.attachDataSource(list);
                        setSpinnerBackgroundSelector(spinner_two);
                        if (2 == mType) {
                            final String business = mTenantBundleBean.twoClassId;
                            final String businessId = findSelected(spinner_two, business, list);
                            queryManageRange(businessId, 3);
                        } else {
                            // Unlike levels one and three, an untouched level two only stores the
                            // first id and doesn't open its dropdown.
                            final boolean equals = ViewHelper.equals(SPINNER_TIPS, spinner_two, R.id.tag_key);
                            if (equals) {
                                spinner_two.setTag(R.id.tag_key, manageRangeBean.id);
                            } else {
                                this.queryManageRange(manageRangeBean.id, 3);
                            }
                        }
                    }
                } else {
                    spinner_one.attachDataSource(list);
                    setSpinnerBackgroundSelector(spinner_one);
                    // Stores the level-one list size for the check in onItemSelected.
                    spinner_one.setTag(R.id.tag_key_number, size);
                    if (2 == mType) {
                        final String business = mTenantBundleBean.oneClassId;
                        final String businessId = findSelected(spinner_one, business, list);
                        queryManageRange(businessId, 2);
                    } else {
                        final boolean equals = ViewHelper.equals(SPINNER_TIPS, spinner_one, R.id.tag_key);
                        if (equals) {
                            spinner_one.setTag(R.id.tag_key, manageRangeBean.id);
                            spinner_one.showDropDown();
                        } else {
                            queryManageRange(manageRangeBean.id, 2);
                        }
                    }
                }
            }
        } catch (Throwable e) {
            Log.e(e.toString());
        }
    }

    /**
     * If the spinner tag is still the placeholder, it first stores the first entry's id there.
     * Then it looks for the entry whose id equals the saved business id, selects that index and
     * stores the id as the tag. The business argument is returned whether or not a match is found,
     * and the caller passes it on as the next parent id.
     */
    private String findSelected(NiceSpinner spinner, String business, List<ManageRangeBean> list) {
        try {
            if (spinner != null && list != null && !list.isEmpty()) {
                //默认选中第一个
                boolean equals = ViewHelper.equals(SPINNER_TIPS, spinner, R.id.tag_key);
                if (equals) {
                    spinner.setTag(R.id.tag_key, list.get(0).id);
                }
                if (!StringHandler.isEmpty(business)) {
                    final int size = list.size();
                    for (int i = 0; i < size; i++) {
                        try {
                            final ManageRangeBean manageRangeBean = list.get(i);
                            if (manageRangeBean != null) {
                                if (StringHandler.equals(business, manageRangeBean.id)) {
                                    spinner.setSelectedIndex(i);
                                    spinner.setTag(R.id.tag_key, business);
                                    return business;
                                }
                            }
                        } catch (Throwable e) {
                            Log.e(e.toString());
                        }
                    }
                }
            }
        } catch (Throwable e) {
            Log.e(e.toString());
        }
        return business;
    }

    private void dataClear() {
        try {
            final String[] keys = BankCodeActivity.KEYS;
            for (String key : keys) {
                SharedPrefsHelper.remove(key);
            }
        } catch (Throwable e) {
            Log.e(e.toString());
        }
    }

    /**
     * Fills every view from mTenantBundleBean. The bean argument is only checked for null. The
     * message banner appears only when resMsg is non-empty and the user hasn't closed it. The
     * delete icons for slots 1 to 4 are made visible, so those slots reopen the picker only after
     * a delete.
     */
    private void updateTenantInfo(TenantBundleBean bean) {
        if (bean != null) {
            try {
                //信息
                tv_info.setSelected(true);
                tv_info.setText(mTenantBundleBean.resMsg);
                iv_info.setImageResource(R.mipmap.icon_info_delete);
                final boolean equals = ViewHelper.equals(1, info_container, R.id.tag_key);
                final boolean empty = StringHandler.isEmpty(mTenantBundleBean.resMsg);
                info_container.setVisibility(!empty && !equals ? View.VISIBLE : View.GONE);

                //编辑框
                et_views.get(0).setText(mTenantBundleBean.mchntName);
                et_views.get(1).setText(mTenantBundleBean.address);
                et_views.get(2).setText(mTenantBundleBean.pmsBankName);
                et_views.get(3).setText(mTenantBundleBean.mobile);
                et_views.get(4).setText(mTenantBundleBean.cardNo);
                et_views.get(5).setText(mTenantBundleBean.realName);
                et_views.get(6).setText(mTenantBundleBean.certNo);
                et_views.get(7).setText(mTenantBundleBean.account);
                et_views.get(8).setText(mTenantBundleBean.weixinNum);

                //地址
                tv_address_name.setText(mTenantBundleBean.contactAddr);

                //时间
                tv_code_start_date_name.setText(mTenantBundleBean.cardStartDt);
                tv_code_date_name.setText(mTenantBundleBean.licenseExpireDt);

                //图片
                ImageHelper.imageLoader(mContext, iv_image_name, mTenantBundleBean.shopHeader, 10, R.mipmap.icon_bill_step_image);
                ImageHelper.imageLoader(mContext, iv_face_name, mTenantBundleBean.shopFront, 10, R.mipmap.icon_bill_step_image);
                ImageHelper.imageLoader(mContext, iv_code_image_name, mTenantBundleBean.certMeet, 10, R.mipmap.icon_bill_step_image);
                ImageHelper.imageLoader(mContext, iv_bank_image_name, mTenantBundleBean.cardCorrect, 10, R.mipmap.icon_bill_step_image);
                ImageHelper.imageLoader(mContext, iv_left, mTenantBundleBean.certCorrect, 10, R.mipmap.icon_bill_step_image);
                ImageHelper.imageLoader(mContext, iv_right, mTenantBundleBean.certOpposite, 10, R.mipmap.icon_bill_step_image);

                //控件逻辑
                iv_delete_image.setVisibility(View.VISIBLE);
                iv_delete_face.setVisibility(View.VISIBLE);
                iv_delete_code_image.setVisibility(View.VISIBLE);
                iv_delete_bank.setVisibility(View.VISIBLE);

                //经营范围
                spinner_one.setText(mTenantBundleBean.oneClassName);
                spinner_two.setText(mTenantBundleBean.twoClassName);
                spinner_three.setText(mTenantBundleBean.threeClassName);

                //合计
                tv_rate_value.setText(StringHandler.format("%s%%", mTenantBundleBean.code));

                //提交
                final String text = 2 == mType ? "提交 再次审核" : "下一步，提交待审核";
                tv_submit.setText(text);
            } catch (Throwable e) {
                Log.e(e.toString());
            }
        }
    }

    /**
     * When offline, the slot is marked failed at once. Otherwise the slot shows its uploading
     * state and the files are sent as multipart under key "ul". On a good response, the returned
     * picPath becomes the bean field for the slot and the overlay hides. A status error, empty
     * data or exception marks the slot failed, ready for a tap-to-retry. A null or empty file list
     * only shows a toast.
     */
    private void uploadImage(final int type, File... files) {
        try {
            if (!NetworkHelper.hasConnected()) {
                showToast(StringHelper.getNetworkString());
                notifyDataSetChanged(type, 0);
            } else if (files != null && files.length > 0) {
                notifyDataSetChanged(type, -1);
                final String upload = ServerHelper.buildServer("/Shopplus/Agentimg/uploadPic");
                UploadHelper.upload(upload, mContext, new HashMap<String, String>() {
                }, Collections.singletonMap("ul", Arrays.asList(files)), new Callback<UploadRespBean, Throwable>() {
                    @Override
                    public void onSuccessful(UploadRespBean params) {
                        try {
                            final boolean handler = StatusHandler.statusCodeHandler(mContext, params);
                            if (!handler) {
                                final UploadDataBean data = params.data;
                                if (data != null) {
                                    //findImageView
                                    findViewFromType(type, params.data.picPath);
                                    notifyDataSetChanged(type, 1);
                                    //加载图片
                                    ImageHelper.imageLoader(data.url);
                                    showToast("上传图片成功");
                                } else {
                                    notifyDataSetChanged(type, 0);
                                }
                            } else {
                                notifyDataSetChanged(type, 0);
                            }
                        } catch (Throwable e) {
                            notifyDataSetChanged(type, 0);
                            Log.e(e.toString());
                        }
                        dismissDialog();
                    }

                    @Override
                    public void onFailure(Throwable params) {
                        notifyDataSetChanged(type, 0);
                        Log.e(params.toString());
                        dismissDialog();
                    }
                });
            } else {
                showToast("至少上传一张图片");
            }
        } catch (Throwable e) {
            notifyDataSetChanged(type, 0);
            Log.e(e.toString());
            dismissDialog();
        }
    }

    /**
     * Posts the logged-in id and token from the application object. On success, it copies the
     * response data into the bean, fills the form and then starts the level-one scope query.
     */
    private void queryTenantInfo() {
        try {
            if (!NetworkHelper.hasConnected()) {
                showToast(StringHelper.getNetworkString());
                dismissDialog();
            } else {
                final IntrepidApplication application = IntrepidApplication.getInstance();
                //发送请求
                final String server = ServerHelper.buildServer("/Shopplus/Agentserver/tenantInfo");
                final PostRequest postRequest = OkGo.<TenantInfoRespBean>post(server);
                final PostRequest request = (PostRequest) postRequest.tag(mContext)
                        .params("id", application.getId())
                        .params("token", application.getToken());
                RequestHelper.execute(request, new Callback<TenantInfoRespBean, Throwable>() {
                    @Override
                    public void onSuccessful(TenantInfoRespBean params) {
                        try {
                            final boolean handler = StatusHandler.statusCodeHandler(mContext, params);
                            if (!handler) {
                                final TenantInfoDataBean data = params.data;
                                if (data != null) {
                                    final TenantBundleBean tenantBundleBean = mTenantBundleBean.copy(data);
                                    updateTenantInfo(tenantBundleBean);
                                    // The form is filled before the scope query starts, so in type
                                    // 2 the saved class ids are already in the bean when
                                    // findSelected looks for them at each level.
                                    queryManageRange(String.valueOf(0), 1);
                                }
                            }
                        } catch (Throwable e) {
                            Log.e(e.toString());
                        }
                        dismissDialog();
                    }

                    @Override
                    public void onFailure(Throwable params) {
                        Log.e(params.toString());
                        dismissDialog();
                    }
                });
            }
        } catch (Throwable e) {
            Log.e(e.toString());
            dismissDialog();
        }
    }

    /**
     * Fetches the scope list for one level. manageId is the parent scope id, and type is the level
     * (1 to 3) the list is for. The callback passes that level back to updateManageRange, which
     * may chain the next query.
     */
    private void queryManageRange(final String businessId, final int type) {
        try {
            if (!NetworkHelper.hasConnected()) {
                showToast(StringHelper.getNetworkString());
                dismissDialog();
            } else {
                //发送请求
                final IntrepidApplication application = IntrepidApplication.getInstance();
                final String server = ServerHelper.buildServer("/Shopplus/Agentserver/manageRange");
                final PostRequest postRequest = OkGo.<ManageRangeRespBean>post(server);
                final PostRequest request = (PostRequest) postRequest.tag(mContext)
                        .params("id", application.getId())
                        .params("token", application.getToken())
                        .params("manageId", businessId)
                        .params("type", type);
                RequestHelper.execute(request, new Callback<ManageRangeRespBean, Throwable>() {
                    @Override
                    public void onSuccessful(ManageRangeRespBean params) {
                        try {
                            final boolean handler = StatusHandler.statusCodeHandler(mContext, params);
                            if (!handler) {
                                final ManageRangeDataBean data = params.data;
                                if (data != null) {
                                    final List<ManageRangeBean> beans = data.items;
                                    updateManageRange(type, beans);
                                }
                            }
                        } catch (Throwable e) {
                            Log.e(e.toString());
                        }
                        dismissDialog();
                    }

                    @Override
                    public void onFailure(Throwable params) {
                        Log.e(params.toString());
                        dismissDialog();
                    }
                });
            }
        } catch (Throwable e) {
            Log.e(e.toString());
            dismissDialog();
        }
    }

    private void queryServicesRate() {
        try {
            if (!NetworkHelper.hasConnected()) {
                showToast(StringHelper.getNetworkString());
                dismissDialog();
            } else {
                //发送请求
                final IntrepidApplication application = IntrepidApplication.getInstance();
                final String server = ServerHelper.buildServer("/Shopplus/Agentserver/rate");
                final PostRequest postRequest = OkGo.<RateRespBean>post(server);
                final PostRequest request = (PostRequest) postRequest.tag(mContext)
                        .params("id", application.getId())
                        .params("token", application.getToken());
                RequestHelper.execute(request, new Callback<RateRespBean, Throwable>() {
                    @Override
                    public void onSuccessful(RateRespBean params) {
                        try {
                            // The rate response goes through a different status handler than the
                            // other requests. The rate is stored in the bean's code field and
                            // shown beside the total as a percentage.
                            final boolean handler = StatusHandler.statusCodeHideHandler(mContext, params);
                            if (!handler) {
                                final RateDataBean data = params.data;
                                if (data != null) {
                                    final String rate = data.rate;
                                    tv_rate_value.setText(StringHandler.format("%s%%", mTenantBundleBean.code = rate));
                                }
                            }
                        } catch (Throwable e) {
                            Log.e(e.toString());
                        }
                        dismissDialog();
                    }

                    @Override
                    public void onFailure(Throwable params) {
                        Log.e(params.toString());
                        dismissDialog();
                    }
                });
            }
        } catch (Throwable e) {
            Log.e(e.toString());
            dismissDialog();
        }
    }

    /**
     * Submits the checked form. Only this request shows the loading dialog first. The other
     * queries call dismissDialog only to end their refresh handling.
     */
    private void postTenantInfo() {
        try {
            if (!NetworkHelper.hasConnected()) {
                showToast(StringHelper.getNetworkString());
                dismissDialog();
            } else {
                showsDialog();
                final IntrepidApplication application = IntrepidApplication.getInstance();
                //发送请求
                final String server = ServerHelper.buildServer("/Shopplus/Agentserver/register");
                final PostRequest postRequest = OkGo.<BaseRespBean>post(server);
                // Sends the bean fields checked by verify, plus the id and token.
                postRequest.tag(mContext)
                        .params("id", application.getId())
                        .params("token", application.getToken())
                        .params("mchntName", mTenantBundleBean.mchntName)
                        .params("contactAddr", mTenantBundleBean.contactAddr)
                        .params("shopHeader", mTenantBundleBean.shopHeader)
                        .params("shopFront", mTenantBundleBean.shopFront)
                        .params("cardNo", mTenantBundleBean.cardNo)
                        .params("pmsBankNo", mTenantBundleBean.pmsBankNo)
                        .params("pmsBankName", mTenantBundleBean.pmsBankName)
                        .params("mobile", mTenantBundleBean.mobile)
                        .params("realName", mTenantBundleBean.realName)
                        .params("certNo", mTenantBundleBean.certNo)
                        .params("cardStartDt", mTenantBundleBean.cardStartDt)
                        .params("licenseExpireDt", mTenantBundleBean.licenseExpireDt)
                        .params("certMeet", mTenantBundleBean.certMeet)
                        .params("cardCorrect", mTenantBundleBean.cardCorrect)
                        .params("certCorrect", mTenantBundleBean.certCorrect)
                        .params("certOpposite", mTenantBundleBean.certOpposite)
                        .params("account", mTenantBundleBean.account)
                        .params("business", mTenantBundleBean.business)
                        .params("province", mTenantBundleBean.province)
                        .params("city", mTenantBundleBean.city)
                        .params("district", mTenantBundleBean.district)
                        .params("weixinNum", mTenantBundleBean.weixinNum)
                        .params("address", mTenantBundleBean.address);
                RequestHelper.execute(postRequest, new Callback<BaseRespBean, Throwable>() {
                    @Override
                    public void onSuccessful(BaseRespBean params) {
                        try {
                            final boolean handler = StatusHandler.statusCodeHandler(mContext, params);
                            if (!handler) {
                                // On success, it shows the server's message, sets RESULT_OK for
                                // the caller and closes the activity, which also clears the stored
                                // bank selection.
                                showToast(params.msg);
                                setResult(RESULT_OK);
                                finish();
                            }
                        } catch (Throwable e) {
                            Log.e(e.toString());
                        }
                        dismissDialog();
                    }

                    @Override
                    public void onFailure(Throwable params) {
                        Log.e(params.toString());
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
