/*
 * Drives a cash-out screen: it loads the withdrawable balance and the per-withdrawal limits from
 * the server and checks the amount the user types against them. It then looks up the linked WeChat
 * account and submits the withdrawal only from the confirm button of the account dialog. queryData
 * fills mMoney, minPrice and maxPrice, and the click handler reads them. isChange and the
 * "weixin_number" preference carry state from an account-change request to the next account
 * lookup. A receiver registered for the "authlogin" action reads the stored "authcode" preference
 * and repeats that lookup, and a withdrawal screen that returns with request code 17 reloads the
 * balance.
 */
package com.pribevia.work.merchant.override.activity;

import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.pribevia.work.merchant.IntrepidApplication;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.api.RequestHelper;
import com.pribevia.work.merchant.override.api.ServerHelper;
import com.pribevia.work.merchant.override.api.bean.base.BaseRespBean;
import com.pribevia.work.merchant.override.api.bean.origin.WechatUserBean;
import com.pribevia.work.merchant.override.api.bean.resp.WechatUserRespBean;
import com.pribevia.work.merchant.override.api.bean.resp.WithdrawRespBean;
import com.pribevia.work.merchant.override.base.BaseActivity;
import com.pribevia.work.merchant.override.callback.Callback;
import com.pribevia.work.merchant.override.helper.ImageHelper;
import com.pribevia.work.merchant.override.helper.Log;
import com.pribevia.work.merchant.override.helper.NetworkHelper;
import com.pribevia.work.merchant.override.helper.SharedPrefsHelper;
import com.pribevia.work.merchant.override.helper.StatusHandler;
import com.pribevia.work.merchant.override.helper.StringHelper;
import com.pribevia.work.merchant.utils.Config;

import org.json.JSONException;
import org.json.JSONObject;

public class CashOutActivity extends BaseActivity{

    /**
     * Package-private so CashOutActivity$$ViewBinder can assign and clear them; they are null
     * until the binder runs.
     */
    TextView tvMoney;
    EditText etMoney;
    TextView tvAll;
    TextView tvFee;
    TextView tvGet;
    TextView tvInfo;
    LinearLayout llWexin;
    ImageView ivWexinNo;
    ImageView ivWexinPic;
    TextView tvTip;
    TextView tvChange;
    TextView tvConfirm;
    /**
     * Balance as the server sent it. It is parsed with Double.parseDouble for the commit check and
     * copied unchanged into the input by the "all" button.
     */
    private String mMoney;
    /**
     * True while the input is empty, so the watcher changes the font size only on the change
     * between empty and non-empty text, not on every keystroke.
     */
    private boolean noText;
    private ReceiveBroadCast receiveBroadCast;

    @Override
    public int getContentViewId() {
        // The colour string is ARGB with alpha 00, so the status bar colour is fully transparent;
        // it is set before the layout id is returned.
        setStatusColor(Color.parseColor("#00FFFFFF"));
        return R.layout.activity_cashout;
    }

    @Override
    public void initData() {
        // 注册广播
        receiveBroadCast = new ReceiveBroadCast();
        // The receiver is registered here and unregistered in onDestroy, and "authlogin" is the
        // only action it listens for.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("authlogin");
        registerReceiver(receiveBroadCast, intentFilter);

        // Loading fills mMoney, minPrice and maxPrice. Until it succeeds they stay null; the
        // commit handler throws on them and the "all" handler does nothing.
        queryData();

        etMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty field gets size 13; the first character typed after that switches to
                // size 24, and later characters leave the size alone because noText is already
                // false.
                if (s.length() == 0) {
                    noText = true;
                    etMoney.setTextSize(13);

                } else if (noText) {
                    noText = false;
                    etMoney.setTextSize(24);
                }

                // Keeps at most two decimals: for "12.345" the dot is at index 2 and 6-1-2=3 > 2,
                // so the text is cut to subSequence(0, 5) = "12.34". setText re-enters this
                // watcher with the shortened text.
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString()
                                .subSequence(0,
                                        s.toString().indexOf(".") + 2 + 1);
                        etMoney.setText(s);
                        etMoney.setSelection(s.length());
                    }
                }
                // A lone "." becomes "0." with the cursor after the dot at index 2, so a decimal
                // typed first still parses as a number.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    etMoney.setText(s);
                    etMoney.setSelection(2);
                }
                // Blocks leading zeros: "05" has '5' after the zero, so it is reset to "0"; "0.5"
                // has '.' at index 1 and is kept.
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        etMoney.setText(s.subSequence(0, 1));
                        etMoney.setSelection(1);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * When offline it returns before any dialog is shown. Otherwise the dialog is shown, and the
     * success path, the failure path and a throw while building the request each dismiss it.
     */
    private void queryData() {
        try {
            if (!NetworkHelper.hasConnected()) {
                Toast.makeText(mContext, StringHelper.getNetworkString(), Toast.LENGTH_SHORT).show();
                return;
            }
            showsDialog();

            PostRequest<WithdrawRespBean> request = OkGo.<WithdrawRespBean>post(ServerHelper.buildServer("/HuiLife_Api/PLife/t/20000010.php"))
                    .tag(mContext)
                    .params("id", Config.ID)
                    .params("token", Config.TOKEN);

            RequestHelper.execute(request, new Callback<WithdrawRespBean, Throwable>() {
                @Override
                public void onSuccessful(WithdrawRespBean bean) {
                    try {
                        // The fields are updated only when StatusHandler.statusCodeHandler returns
                        // false; in any other case they keep their previous values.
                        if (!StatusHandler.statusCodeHandler(mContext, bean)) {
                            mMoney = bean.data.money;
                            tvMoney.setText(mMoney);

                            // 清空输入框
                            etMoney.setText("");

                            // 补充说明
                            String matters = bean.data.matters_info.replaceAll("\\\\n\\\\n", "\n\n").replaceAll("'.'", "");
                            tvInfo.setText(matters);

                            minPrice = bean.data.min_price;
                            maxPrice = bean.data.max_price;
                        }
                    } catch (Throwable e) {
                        Log.e(e.toString());
                    }
                    // dismissDialog sits outside the try, so a malformed response that throws
                    // while being read still closes the dialog.
                    dismissDialog();
                }

                @Override
                public void onFailure(Throwable error) {
                    Log.e(error.toString());
                    dismissDialog();
                }
            });
        } catch (Throwable throwable) {
            Log.e(throwable.toString());
            dismissDialog();
        }
    }

    public String minPrice;
    public String maxPrice;

    /**
     * The one handler for every view given a listener by CashOutActivity$$ViewBinder; an id not
     * listed below does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.btn_commit: // 提现金额
                try {
                    // The checks run in this order: minimum, maximum, balance. With min "10", max
                    // "5000" and balance "100", "200" passes both limits but fails the balance
                    // check and shows a toast; "50" passes all three and goes on to the account
                    // lookup.
                    String m = etMoney.getText().toString().trim();
                    if (TextUtils.isEmpty(m)) {
                        showToast("请输入提现金额");
                        return;
                    }

                    // A parse failure here ends in the catch below, which only logs and shows no
                    // toast.
                    double money = Double.parseDouble(m);

                    if (money < Double.parseDouble(minPrice)) {
                        showToast("提现金额最低" + minPrice + "元");
                        return;
                    }

                    if (money > Double.parseDouble(maxPrice)) {
                        showToast("提现金额最高" + maxPrice + "元");
                        return;
                    }

                    if (money > Double.parseDouble(mMoney)) {
                        showToast("金额不足");
                        return;
                    }

                    // Passing validation does not send the withdrawal. It fetches the account with
                    // an empty code, and the money is sent only from tv_confirm once the account
                    // dialog is shown.
                    getWechatUserInfo("");
                } catch (Throwable e) {
                    Log.e(e);
                }
                break;
            case R.id.tv_all:  // 全部提现
                // mMoney is null before the query succeeds; nothing is filled in until then.
                if (mMoney == null) break;
                etMoney.setText(mMoney);
                etMoney.setSelection(mMoney.length());
                break;
            case R.id.tv_change:
                // The flag is set before the authorisation request so that the next successful
                // account lookup compares the returned account with the stored one.
                isChange = true;
                try {
                    IWXAPI api = WXAPIFactory.createWXAPI(mContext, IntrepidApplication.WECHAT_ID_OLD, true);
                    SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo";
                    req.state = "wechat_storehome";//自定义信息
                    api.sendReq(req);
                } catch (ActivityNotFoundException e) {
                    showToast("检查到您手机没有安装微信，请安装后使用该功能");
                }
                // The account dialog is hidden whether or not the authorisation request could be
                // sent.
                llWexin.setVisibility(View.GONE);
                break;
            case R.id.tv_confirm:
                // 未绑定微信时先授权，否则提现
                if (tvChange.getVisibility() == View.GONE) {
                    IWXAPI api = WXAPIFactory.createWXAPI(mContext, IntrepidApplication.WECHAT_ID_OLD, true);
                    SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo";
                    req.state = "wechat_storehome";//自定义信息
                    api.sendReq(req);
                    return;
                }
                agentWithdraw(etMoney.getText().toString().trim());
                break;
            case R.id.view_blank: // 隐藏微信弹框
                llWexin.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 提现
     *
     * @param money 钱
     */
    private void agentWithdraw(final String money) {
        // Same offline and dialog handling as queryData, but the request uses 30-second connect
        // and read timeouts.
        try {
            if (!NetworkHelper.hasConnected()) {
                Toast.makeText(mContext, StringHelper.getNetworkString(), Toast.LENGTH_SHORT).show();
                return;
            }

            showsDialog();

            PostRequest<BaseRespBean> request = OkGo
                    .<BaseRespBean>post(ServerHelper.buildServer("/HuiLife_Api/PLife/t/20000012.php"))
                    .tag(mContext)
                    .params("id", Config.ID)
                    .params("token", Config.TOKEN)
                    .params("money", money)
                    .connTimeOut(30 * 1000);

            RequestHelper.execute(request.readTimeOut(30 * 1000), new Callback<BaseRespBean, Throwable>() {
                @Override
                public void onSuccessful(BaseRespBean bean) {
                    try {
                        // When StatusHandler.statusCodeHandler returns false, the finish screen
                        // opens with type 0 for a result; otherwise it opens with type 1 and no
                        // result is expected, so only the first branch can lead to a reload.
                        if (!StatusHandler.statusCodeHandler(mContext, bean, 0)) {
                            Intent intent = new Intent(mContext, CashOutFinishActivity.class)
                                    .putExtra("money", money)
                                    .putExtra("type", 0);
                            // Request code 17 is the one onActivityResult checks before reloading
                            // the balance.
                            startActivityForResult(intent, 17);
                        } else {
                            Intent intent = new Intent(mContext, CashOutFinishActivity.class)
                                    .putExtra("money", money)
                                    .putExtra("type", 1);
                            startActivity(intent);
                        }
                    } catch (Throwable e) {
                        Log.e(e.toString());
                    }
                    dismissDialog();
                    // The account dialog is hidden after every response, on both success and
                    // failure.
                    llWexin.setVisibility(View.GONE);
                }

                @Override
                public void onFailure(Throwable error) {
                    Log.e(error.toString());
                    dismissDialog();
                    llWexin.setVisibility(View.GONE);
                }
            });
        } catch (Throwable throwable) {
            Log.e(throwable.toString());
            dismissDialog();
        }
    }

    /**
     * 获取微信个人信息
     *
     * @param code 授权码
     */
    private void getWechatUserInfo(String code) {
        // The code comes either from the commit button, as an empty string, or from the receiver,
        // as the stored auth code; both follow the same offline and timeout handling as
        // agentWithdraw.
        try {
            if (!NetworkHelper.hasConnected()) {
                Toast.makeText(mContext, StringHelper.getNetworkString(), Toast.LENGTH_SHORT).show();
                return;
            }

            showsDialog();

            PostRequest<WechatUserRespBean> request = OkGo
                    .<WechatUserRespBean>post(ServerHelper.buildServer("/HuiLife_Api/PLife/t/20000011.php"))
                    .tag(mContext)
                    .params("id", Config.ID)
                    .params("token", Config.TOKEN)
                    .params("code", code)
                    .connTimeOut(30 * 1000);

            RequestHelper.execute(request.readTimeOut(30 * 1000), new Callback<WechatUserRespBean, Throwable>() {
                @Override
                public void onSuccessful(WechatUserRespBean bean) {
                    try {
                        if (!StatusHandler.statusCodeHandler(mContext, bean, 0)) {
                            WechatUserBean data = bean.data;

                            if (data != null) {
                                String weinxin_pic = data.weinxin_pic;

                                // The dialog switches to the bound-account layout only when a
                                // picture URL is present; otherwise it keeps whatever state it
                                // had.
                                if (!TextUtils.isEmpty(weinxin_pic)) {
                                    ImageHelper.imageLoader(mContext, ivWexinPic, weinxin_pic, 100, R.mipmap.default_image);
                                    ivWexinNo.setVisibility(View.GONE);
                                    ivWexinPic.setVisibility(View.VISIBLE);

                                    tvTip.setText("即将提现至您的微信账号");
                                    tvChange.setVisibility(View.VISIBLE);
                                    tvConfirm.setText("确定");

                                    String weixin_number = data.weixin_number;

                                    // When an account change was requested, a returned number
                                    // equal to the stored one triggers a warning toast. The flag
                                    // is then cleared, and the number is stored in every case.
                                    if (isChange) {
                                        String value = SharedPrefsHelper.getValue("weixin_number");
                                        if (weixin_number.equals(value)) {
                                            showToast("你要更换的账号一样，请检查后再试");
                                        }
                                        isChange = false;
                                    }

                                    SharedPrefsHelper.putValue("weixin_number", weixin_number);
                                }
                            }
                        }
                    } catch (Throwable e) {
                        Log.e(e.toString());
                    }
                    dismissDialog();
                    // The dialog is shown after every successful response, even one rejected by
                    // the status handler or one without a picture; a failed request leaves it as
                    // it was.
                    llWexin.setVisibility(View.VISIBLE);
                }

                @Override
                public void onFailure(Throwable error) {
                    Log.e(error.toString());
                    dismissDialog();
                }
            });
        } catch (Throwable throwable) {
            Log.e(throwable.toString());
            dismissDialog();
        }
    }

    /**
     * Set only by tv_change and cleared by the next lookup that returns a picture.
     */
    private boolean isChange;

    private void getAccessToken() {
        showsDialog();

        String authcode = SharedPrefsHelper.getValue("authcode", "");
        GetRequest<String> request = OkGo.<String>get("https://api.weixin.qq.com/sns/oauth2/access_token?appid=" + IntrepidApplication.WECHAT_ID
                + "&secret=" + IntrepidApplication.WECHAT_SECRET
                + "&code=" + authcode
                + "&grant_type=authorization_code"
        ).tag(mContext);
        RequestHelper.execute(request, new Callback<String, Throwable>() {
            @Override
            public void onSuccessful(String bean) {
                try {
                    JSONObject jsonObject = new JSONObject(bean);
                    String access_token = jsonObject.getString("access_token");
                    String openid = jsonObject.getString("openid");
                    String refresh_token = jsonObject.getString("refresh_token");

                    if (!access_token.equals("")) {
                        SharedPrefsHelper.putValue("access_token", access_token);
                    }

                    if (!refresh_token.equals("")) {
                        SharedPrefsHelper.putValue("refresh_token", refresh_token);
                    }

                    if (!openid.equals("")) {
                        SharedPrefsHelper.putValue("openid", openid);

                        getPersonMessage(access_token, openid);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Throwable error) {
                showToast("请稍后重试");
                dismissDialog();
            }
        });

    }

    private void getPersonMessage(final String accessToken, final String openId) {
        GetRequest<String> request = OkGo.<String>get("https://api.weixin.qq.com/sns/userinfo?access_token=" + accessToken
                + "&openid=" + openId
        ).tag(mContext);
        RequestHelper.execute(request, new Callback<String, Throwable>() {
            @Override
            public void onSuccessful(String bean) {
                try {
                    JSONObject jsonObject = new JSONObject(bean);
                    String headimgurl = jsonObject.getString("headimgurl");
                    if (!TextUtils.isEmpty(headimgurl)) {
                        ImageHelper.imageLoader(mContext, ivWexinPic, headimgurl, 100, R.mipmap.default_image);
                        ivWexinNo.setVisibility(View.GONE);
                        ivWexinPic.setVisibility(View.VISIBLE);

                        tvTip.setText("即将提现至您的微信账号");
                        tvChange.setVisibility(View.VISIBLE);
                        tvConfirm.setText("确定");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                dismissDialog();
            }

            @Override
            public void onFailure(Throwable error) {
                showToast("请稍后重试");
                dismissDialog();
            }
        });

    }

    /**
     * With the account dialog open, back closes only the dialog and a second press finishes the
     * activity; the iv_back button takes this same path.
     */
    @Override
    public void onBackPressed() {
        try {
            if (llWexin.getVisibility() == View.VISIBLE) {
                llWexin.setVisibility(View.GONE);
            } else {
                finish();
            }
        } catch (Throwable e) {
            Log.e(e.toString());
        }
    }

    /**
     * An inner class, so it can call getWechatUserInfo; it ignores the intent's extras and reads
     * the code from preferences.
     */
    class ReceiveBroadCast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String authcode = SharedPrefsHelper.getValue("authcode", "");
            getWechatUserInfo(authcode);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // The null check covers an activity destroyed before initData registered the receiver.
        if (receiveBroadCast != null) unregisterReceiver(receiveBroadCast);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the type-0 withdrawal path starts the finish screen for a result, so only that path
        // can reload the balance here, and only when it returns RESULT_OK.
        if (requestCode == 17 && RESULT_OK == resultCode) {
            queryData();
        }
    }
}
