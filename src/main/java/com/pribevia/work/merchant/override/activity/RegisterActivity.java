/*
 * Runs the merchant sign-up form: it collects the store name, location, store category, phone,
 * verification code and the password entered twice, checks them, posts them to the server and then
 * shows a success mask. Text fields push every edit into member strings through a TextWatcher,
 * while location and category arrive through picker callbacks. verify() and postRegisterInfo()
 * therefore read those members, never the widgets. A location fix from the base LocationActivity
 * triggers a server lookup that fills the location and the agreement link, and category data is
 * fetched at start and again on reconnect. Requesting a code disables its button and, on success,
 * starts a 60-second countdown driven by a self-reposting Runnable.
 */
package com.pribevia.work.merchant.override.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.api.RequestHelper;
import com.pribevia.work.merchant.override.api.ServerHelper;
import com.pribevia.work.merchant.override.api.bean.base.BaseRespBean;
import com.pribevia.work.merchant.override.api.bean.base.RespBean;
import com.pribevia.work.merchant.override.api.bean.origin.UserInfoBean;
import com.pribevia.work.merchant.override.api.bean.resp.CityInfoRespBean;
import com.pribevia.work.merchant.override.api.bean.resp.UserInfoListRespBean;
import com.pribevia.work.merchant.override.api.bean.wrapper.CityInfoDataBean;
import com.pribevia.work.merchant.override.api.bean.wrapper.CodeDataBean;
import com.pribevia.work.merchant.override.base.LocationActivity;
import com.pribevia.work.merchant.override.callback.Callback;
import com.pribevia.work.merchant.override.handler.StringHandler;
import com.pribevia.work.merchant.override.helper.AddressJsonHelper;
import com.pribevia.work.merchant.override.helper.Log;
import com.pribevia.work.merchant.override.helper.MultipleHelper;
import com.pribevia.work.merchant.override.helper.NetworkHelper;
import com.pribevia.work.merchant.override.helper.ResourcesHelper;
import com.pribevia.work.merchant.override.helper.StatusHandler;
import com.pribevia.work.merchant.override.helper.StringHelper;
import com.pribevia.work.merchant.override.helper.ViewHelper;
import com.pribevia.work.merchant.override.widget.MultipleTitleBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Implementing OnSelectedListener means both a manual address pick and the server location lookup
 * end in onSelected, so both fill the same fields.
 */
public class RegisterActivity extends LocationActivity implements AddressJsonHelper.OnSelectedListener {

    @BindView(R.id.tv_success)
    View tv_success;

    @BindView(R.id.et_store_name)
    AppCompatEditText et_store_name;

    @BindView(R.id.et_city_name)
    AppCompatTextView et_city_name;

    @BindView(R.id.et_type_name)
    AppCompatTextView et_type_name;

    @BindView(R.id.et_phone_name)
    AppCompatEditText et_phone_name;

    @BindView(R.id.et_code_name)
    AppCompatEditText et_code_name;

    @BindView(R.id.et_password_name)
    AppCompatEditText et_password_name;

    @BindView(R.id.et_passwd_name)
    AppCompatEditText et_passwd_name;

    @BindView(R.id.cb_state)
    CheckBox cb_state;

    @BindView(R.id.iv_password_name)
    ImageView iv_password_name;

    @BindView(R.id.iv_passwd_name)
    ImageView iv_passwd_name;

    @BindView(R.id.tv_code_name)
    AppCompatTextView tv_code_name;

    @BindView(R.id.tv_tip)
    AppCompatTextView tv_tip;

    @BindView(R.id.mask_container)
    View mask_container;

    @BindView(R.id.root_container)
    View root_container;

    @BindView(R.id.mtb_title)
    MultipleTitleBar mtb_title;

    @BindView(R.id.srl_container)
    SmartRefreshLayout srl_container;

    @BindView(R.id.mLogo)
    public ImageView mLogo;

    private AddressJsonHelper mAddressJsonHelper;
    /**
     * Two-level category picker. Its listener is the only place that sets mTypeId and mTypeSubId.
     */
    private MultipleHelper<UserInfoBean, Integer> mTypeHelper;

    /**
     * The category and sub-category ids are set together by the picker listener, and verify
     * requires both to be non-null.
     */
    private String mTypeId;
    private String mTypeSubId;
    /**
     * The area code from onSelected. Whether it is empty is what verify uses to decide if a
     * location was chosen.
     */
    private String mCountryCode;
    private String mVerifyCode;
    /**
     * Copies of the text fields, rewritten by updateValue on every change. Each stays null until
     * its field is first edited.
     */
    private String mCompany;
    private String mPassword;
    private String mPasswd;
    private String mMobile;

    /**
     * Seconds left in the countdown. The tick decrements before it displays, so the first label
     * shown is 59.
     */
    private int mTime;

    /**
     * Kept parallel to mTypes: index i holds a copy of mTypes.get(i).sub and is handed to the
     * picker as its second level.
     */
    private List<ArrayList<UserInfoBean>> mTypeSubs = new ArrayList<>();
    private List<UserInfoBean> mTypes = new ArrayList<>();

    /**
     * The agreement page opened from tv_tip. It is replaced by the url from the location lookup
     * when that response arrives.
     */
    private String mUrl = ServerHelper.buildServer("/HuiLife_Api/MerchantSideA/UserAgreement.php");

    @Override
    public boolean getCancelable() {
        return !super.getCancelable();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_register;
    }

    @Override
    public void initSetting() {
        super.initSetting();
        try {
            // Wrapped in try so a failure while styling the status bar is logged and does not stop
            // the rest of setup.
            setStatusColor(0);
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    @Override
    public void initData() {
        final int textColor = Color.parseColor("#333333");
        // The top padding is three quarters of the status bar height, truncated to an int. For
        // example, a 96 px bar gives 72 px of padding.
        ViewHelper.setPadding(root_container, (int)(ViewHelper.getStatusHeight() * 0.75f));
        mtb_title.setLeftImage(R.mipmap.icon_left).setTitle("商户注册", new Object[]{ResourcesHelper.getDimension(R.dimen.sp_17), textColor}).setRightThreeInvisibleImage();
        mAddressJsonHelper = new AddressJsonHelper(mContext);
        mAddressJsonHelper.setonSelectedListener(this);
        // Only the five free-text fields are watched; the city and type fields are read-only
        // labels filled by pickers.
        addTextChangedListener(et_store_name);
        addTextChangedListener(et_phone_name);
        addTextChangedListener(et_code_name);
        addTextChangedListener(et_password_name);
        addTextChangedListener(et_passwd_name);

        // Both eye icons start unselected, which onClick treats as the password being hidden.
        iv_password_name.setSelected(false);
        iv_passwd_name.setSelected(false);
        final String config = String.valueOf(tv_tip.getText());
        // 改变字体颜色
        SpannableStringBuilder ssb = new SpannableStringBuilder(config);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#FFAA2F"));
        // Colours the tip from its first 《 to the end. The layout text must contain 《, because
        // indexOf would otherwise return -1, which setSpan does not accept as a start.
        ssb.setSpan(foregroundColorSpan, config.indexOf("《"), config.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        tv_tip.setText(ssb);
        mTypeHelper = new MultipleHelper<>(mContext);
        // The picker hands back the chosen parent and child, and the third item is ignored. The
        // label joins the two names with a dash, for example a parent "Food" and child "Noodles"
        // shows as "Food-Noodles".
        mTypeHelper.setOnSelectedTwoListener((MultipleHelper.OnSelectedTwoListener<UserInfoBean, Integer>) (item, itemTwo, itemThree) -> {
            try {
                mTypeId = item.id;
                mTypeSubId = itemTwo.id;
                et_type_name.setText(String.format("%s-%s", item.name, itemTwo.name));
            } catch (Throwable e) {
                Log.e(e);
            }
        });
        // Called with no argument, this is a background fetch that shows no dialog and does not
        // open the picker.
        queryType();
        // Glide loads the logo into mLogo and falls back to the bundled icon if loading fails.
        Glide.with(this).load("https://assets.example/app_vue/logo.png").error(R.mipmap.icon).into(mLogo);
    }

    @OnClick({R.id.title_left_image, R.id.tv_city_name, R.id.tv_type_name, R.id.et_city_name, R.id.et_type_name, R.id.tv_success, R.id.tv_tip, R.id.iv_password_name, R.id.iv_passwd_name, R.id.tv_code_name, R.id.confirm})
    public void onClick(View view) {
        try {
            switch (view.getId()) {
                case R.id.tv_tip:
                    startActivity(new Intent(mContext, PreviewActivity.class).putExtra("url", mUrl).putExtra("title", "注册协议"));
                    break;
                case R.id.tv_city_name:
                case R.id.et_city_name:
                    mAddressJsonHelper.showAddressWindow(view);
                    break;
                case R.id.tv_type_name:
                case R.id.et_type_name:
                    // If categories have not loaded yet, the fetch runs with a dialog and opens
                    // the picker once data arrives. Otherwise the picker opens at once with no
                    // preselection.
                    if (mTypes.isEmpty()) queryType(true);
                    else mTypeHelper.showAddressWindow(view, mTypes, new Integer[0]);
                    break;
                case R.id.iv_passwd_name:
                case R.id.iv_password_name:
                    // The icon's selected state doubles as "password visible". It is toggled
                    // first, and then the matching input type is applied to the paired field.
                    boolean isSelected = !view.isSelected();
                    view.setSelected(isSelected);
                    notifyInputTypeChanged(view == iv_password_name ? et_password_name : et_passwd_name, isSelected);
                    break;
                case R.id.title_left_image:
                    // While the success mask is showing, the back arrow behaves like the success
                    // button, so the phone number is returned to the caller.
                    if (ViewHelper.hasVisible(mask_container)) {
                        onClick(tv_success);
                    } else {
                        finish();
                    }
                    break;
                case R.id.tv_code_name:
                    // The phone must be longer than 10 characters: 11 digits pass and 10 are
                    // rejected. The button is disabled before the request so repeat taps cannot
                    // send again; clearTimer re-enables it on failure or when the countdown ends.
                    if (StringHandler.isEmpty(mMobile)) {
                        showToast("请输入手机号码");
                    } else if (10 >= mMobile.length()) {
                        showToast("请输入正确手机号码");
                    } else {
                        tv_code_name.setEnabled(false);
                        queryRegisterInfo();
                    }
                    break;
                case R.id.tv_success:
                    Intent intent = new Intent();
                    // The result carries the registered mobile under "data" for the screen that
                    // started this one.
                    intent.putExtra("data", mMobile);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                    break;
                case R.id.confirm:
                    // Nothing is sent unless every field passes verify, which has already shown
                    // the toast for the first failure.
                    if (verify()) {
                        postRegisterInfo();
                    }
                    break;
                default:
                    break;
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    @Override
    protected boolean hasLocation() {
        // Turns off the base class's location dialog for this screen before running the base
        // check.
        mLocationShowDialog = false;
        return super.hasLocation();
    }

    @Override
    public void successful(int cityCode, BDLocation location) {
        try {
            super.successful(cityCode, location);
            if (null != location) {
                queryLocationInfo(location);
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    @Override
    public boolean inspect() {
        return !super.inspect();
    }

    @Override
    public int onConnected(int jumpStatus) {
        try {
            if (mTypes.isEmpty()) queryType();
        } catch (Throwable e) {
            Log.e(e);
        }
        try {
            if (null != mAddressJsonHelper) {
                mAddressJsonHelper.onLoadRemoteData();
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return super.onConnected(jumpStatus);
    }

    @Override
    public void onSelected(String provinceName, String cityName, String areaName, String provinceCode, String cityCode, String areaCode) {
        try {
            mCountryCode = areaCode;
            StringBuilder stringBuilder = new StringBuilder();
            for (String name : Arrays.asList(provinceName, cityName, areaName)) {
                if (!StringHandler.isEmpty(name)) stringBuilder.append(String.format("%s-", name));
            }
            int length = stringBuilder.length();
            if (length > 0) stringBuilder.setLength(length - 1);
            et_city_name.setText(stringBuilder);
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the success mask is visible, the back key is consumed, so the screen can only be
        // left through the title arrow or the success button.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            try {
                if (ViewHelper.hasVisible(mask_container)) return true;
            } catch (Throwable e) {
                Log.e(e);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The tag marks a field as already watched, so a repeat call cannot add a second watcher. The
     * value -1 only needs to be non-null.
     */
    private void addTextChangedListener(final TextView view) {
        try {
            if (null == view) return;
            Object object = view.getTag(R.id.tag_key);
            if (null != object) return;
            view.setTag(R.id.tag_key, -1);
            view.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // onTextChanged receives the full new text, so the member always matches the
                    // field's current content, including an empty string after clearing.
                    updateValue(view, String.valueOf(charSequence));
                }

                @Override
                public void afterTextChanged(Editable editable) {}
            });
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * Matches the field by identity to pick the member to update. A view that is not one of the
     * five is ignored.
     */
    private void updateValue(final TextView view, String value) {
        try {
            if (view == et_store_name) mCompany = value;
            else if (view == et_phone_name) mMobile = value;
            else if (view == et_code_name) mVerifyCode = value;
            else if (view == et_password_name) mPassword = value;
            else if (view == et_passwd_name) mPasswd = value;
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * Changing the input type moves the cursor, so the selection start is saved and restored. The
     * flag picks between the visible and the hidden password variation on a text class.
     */
    private void notifyInputTypeChanged(EditText et, boolean boo) {
        if (null == et) return;
        try {
            int index = et.getSelectionStart();
            et.setInputType(InputType.TYPE_CLASS_TEXT | (boo ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_TEXT_VARIATION_PASSWORD));
            et.setSelection(index);
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * Checks run in form order and show only the first failure's toast. The result is true only
     * when every check passes, the phone is longer than 10 characters, the passwords are equal and
     * the agreement box is ticked.
     */
    private boolean verify() {
        try {
            if (TextUtils.isEmpty(mCompany)) {
                showToast("请输入商户名称");
                return false;
            } else if (TextUtils.isEmpty(mCountryCode)) {
                showToast("请选择店铺位置");
                return false;
            } else if (StringHandler.isNull(mTypeId, mTypeSubId)) {
                showToast("请选择店铺类型");
                return false;
            } else if (TextUtils.isEmpty(mMobile)) {
                showToast("请输入手机号");
                return false;
            } else if (10 >= mMobile.length()) {
                showToast("请输入正确的手机号");
                return false;
            } else if (TextUtils.isEmpty(mVerifyCode)) {
                showToast("请输入手机验证码");
                return false;
            } else if (TextUtils.isEmpty(mPassword)) {
                showToast("请输入账户密码");
                return false;
            } else if (TextUtils.isEmpty(mPasswd)) {
                showToast("请再次输入账户密码");
                return false;
            } else if (!TextUtils.equals(mPassword, mPasswd)) {
                showToast("两次密码不同请重新输入");
                return false;
            } else if (!cb_state.isChecked()) {
                showToast("请先阅读并同意《新商服注册协议》");
                return false;
            } else {
                return true;
            }
        } catch (Throwable e) {
            Log.e(e);
            showToast("信息不完整，请检查后提交");
            return false;
        }
    }

    /**
     * Always disables the button and cancels any pending tick. Only when at least one argument is
     * passed does it reset to 60 and run the first tick at once, so a call with no argument just
     * locks the button.
     */
    private void startTimer(int... types) {
        try {
            if (null == tv_code_name) return;
            tv_code_name.setEnabled(false);
            tv_code_name.removeCallbacks(mTask);
            if (null == types || 1 > types.length) return;
            mTime = 60;
            mTask.run();
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * Restores the button label, cancels pending ticks and re-enables the button. Every failed
     * code request ends here.
     */
    private void clearTimer() {
        try {
            if (null == tv_code_name) return;
            tv_code_name.setText("获取验证码");
            tv_code_name.removeCallbacks(mTask);
            tv_code_name.setEnabled(true);
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * While time remains, each run reposts itself 1000 ms later on the button's handler. Because
     * start and clear both remove callbacks first, only one chain of ticks is ever pending. From
     * 60, the label goes 59, 58 … 1, and clearTimer runs when the count reaches 0.
     */
    private final Runnable mTask = new Runnable() {
        @Override
        public void run() {
            try {
                --mTime;
                if (null != tv_code_name) {
                    if (0 >= mTime) {
                        clearTimer();
                    } else {
                        tv_code_name.setText(String.format("%ss后重发", mTime));
                        tv_code_name.postDelayed(mTask, 1000);
                    }
                }
            } catch (Throwable e) {
                Log.e(e);
            }
        }
    };

    /**
     * 查询类别
     */
    private void queryType(final Boolean ... tags) {
        try {
            // 判断网络
            if (!NetworkHelper.hasConnected()) {
                // When offline the call is only logged. No dialog has been shown yet, so there is
                // nothing to dismiss.
                Log.e("Connect error.");
                return;
            }
            final boolean flag = StringHandler.find(false, tags);
            if (flag) showsDialog();
            try {
                String url = "/HuiLife_Api/MerchantSideA/HuiCardSpreadBusClassN.php";
                RequestHelper.execute(OkGo.<UserInfoListRespBean>post(ServerHelper.buildServer(url)).tag(mContext), new Callback<UserInfoListRespBean, Throwable>() {
                    @Override
                    public void onSuccessful(final UserInfoListRespBean userInfo) {
                        try {
                            if (!StatusHandler.statusCodeHideHandler(mContext, userInfo)) {
                                List<UserInfoBean> list = userInfo.data;
                                // A null or empty list leaves the previously loaded categories
                                // untouched.
                                if (null != list && !list.isEmpty()) {
                                    // Both lists are cleared and refilled together, and each
                                    // type's sub list is copied into mTypeSubs in the same order
                                    // as mTypes.
                                    mTypes.clear();
                                    mTypeSubs.clear();
                                    mTypes.addAll(list);
                                    int num = mTypes.size();
                                    for (int index = 0; index < num; index ++) {
                                        try {
                                            ArrayList<UserInfoBean> datas = new ArrayList<>(mTypes.get(index).sub);
                                            mTypeSubs.add(datas);
                                        } catch (Throwable e) {
                                            Log.e(e);
                                        }
                                    }
                                    mTypeHelper.setDataTwo(mTypeSubs);
                                    if (flag) {
                                        if (mTypes.isEmpty()) {
                                            showToast(StringHelper.getNetworkString());
                                        } else {
                                            mTypeHelper.showAddressWindow(et_type_name, mTypes, new Integer[0]);
                                        }
                                    }
                                }
                            }
                        } catch (Throwable e) {
                            Log.e(e);
                        }
                        // The dialog is dismissed on every outcome, but only when this call showed
                        // it.
                        if (flag) dismissDialog();
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        Log.e(throwable);
                        if (flag) dismissDialog();
                    }
                });
            } catch (Throwable e) {
                Log.e(e);
                if (flag) dismissDialog();
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * 获取验证码
     */
    private void queryRegisterInfo() {
        try {
            // 判断网络
            if (!NetworkHelper.hasConnected()) {
                showToast(StringHelper.getNetworkString());
                dismissDialog();
                clearTimer();
                return;
            }
            showsDialog();
            String url = "/HuiLife_Api/MerchantSide/ShortMessageBusi.php";
            PostRequest request = OkGo.<String>post(ServerHelper.buildServer(url)).tag(mContext);
            request.params("messageType", 4);
            request.params("mobile", mMobile);
            RequestHelper.execute(request, new Callback<String, Throwable>() {
                @Override
                public void onSuccessful(String json) {
                    try {
                        Gson gson = new Gson();
                        // The response is parsed twice: first as a base bean for the status check,
                        // then as a typed bean to read the returned code.
                        BaseRespBean bean = gson.fromJson(json, BaseRespBean.class);
                        if (!StatusHandler.statusCodeHandler(mContext, bean)) {
                            try {
                                RespBean<CodeDataBean> requesetData = gson.fromJson(json, new TypeToken<RespBean<CodeDataBean>>() {}.getType());
                                if (null != requesetData) {
                                    CodeDataBean codeBean = requesetData.data;
                                    if (null != codeBean) {
                                        // When the server returns a code, it is placed in the
                                        // field, and the watcher copies it into mVerifyCode.
                                        et_code_name.setText(codeBean.code);
                                    }
                                }
                            } catch (Throwable e) {
                                Log.e(e);
                            }
                            showToast(bean.msg);
                            // Passing an argument is what makes startTimer begin the 60-second
                            // countdown instead of only locking the button.
                            startTimer(1);
                        } else {
                            clearTimer();
                        }
                    } catch (Throwable e) {
                        clearTimer();
                        Log.e(e);
                    }
                    dismissDialog();
                }

                @Override
                public void onFailure(Throwable throwable) {
                    Log.e(throwable);
                    dismissDialog();
                    clearTimer();
                }
            });
        } catch (Throwable e) {
            dismissDialog();
            clearTimer();
            Log.e(e);
        }
    }

    /**
     * 获取位置信息
     */
    private void queryLocationInfo(BDLocation location) {
        // The lookup is skipped silently when offline, so the user picks the location by hand.
        try {
            if (!NetworkHelper.hasConnected()) return;
        } catch (Throwable e) {
            Log.e(e);
            return;
        }
        try {
            String url = "/HuiLife_Api/MerchantSideA/cityGps.php";
            // Sends the place names from the fix together with the coordinates kept in mLatitude
            // and mLongitude by the base class.
            RequestHelper.execute(OkGo.<CityInfoRespBean>post(ServerHelper.buildServer(url)).tag(mContext)
                    .params("type", 1)
                    .params("country", location.getCountry())
                    .params("countryCode", location.getCountryCode())
                    .params("province", location.getProvince())
                    .params("city", location.getCity())
                    .params("cityCode", location.getCityCode())
                    .params("district", location.getDistrict())
                    .params("street", location.getStreet())
                    .params("streetNumber", location.getStreetNumber())
                    .params("adCode", location.getAdCode())
                    .params("latitude", mLatitude)
                    .params("longitude", mLongitude)
                    , new Callback<CityInfoRespBean, Throwable>() {
                @Override
                public void onSuccessful(final CityInfoRespBean cityInfo) {
                    try {
                        if (!StatusHandler.statusCodeHideHandler(mContext, cityInfo)) {
                            CityInfoDataBean item = cityInfo.data;
                            if (null != item) {
                                // Reuses onSelected so the lookup fills the same fields as a
                                // manual pick, then replaces the agreement link with the server's
                                // url.
                                onSelected(item.province, item.city, item.area, item.provinceId, item.cityId, item.areaId);
                                mUrl = item.url;
                            }
                        }
                    } catch (Throwable e) {
                        Log.e(e);
                    }
                }

                @Override
                public void onFailure(Throwable throwable) {
                    Log.e(throwable);
                }
            });
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * 注册信息
     */
    private void postRegisterInfo() {
        try {
            // 判断网络
            if (!NetworkHelper.hasConnected()) {
                showToast(StringHelper.getNetworkString());
                dismissDialog();
                return;
            }
            showsDialog();
            String url = "/HuiLife_Api/PLife/t/20000008.php";
            PostRequest request = OkGo.<BaseRespBean>post(ServerHelper.buildServer(url)).tag(mContext);
            request.params("company", mCompany);
            request.params("country_code", mCountryCode);
            request.params("mobile", mMobile);
            request.params("verifi_code", mVerifyCode);
            request.params("passwd", mPassword);
            request.params("sub_class_id", mTypeSubId);
            request.params("class_id", mTypeId);
            RequestHelper.execute(request, new Callback<BaseRespBean, Throwable>() {
                @Override
                public void onSuccessful(final BaseRespBean bean) {
                    try {
                        if (!StatusHandler.statusCodeHandler(mContext, bean)) {
                            // Success shows the mask, after which the back key is blocked and both
                            // the title arrow and the success button return the mobile to the
                            // caller.
                            mask_container.setVisibility(View.VISIBLE);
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
        } catch (Throwable e) {
            dismissDialog();
            Log.e(e);
        }
    }

}
