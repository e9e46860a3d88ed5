/*
 * Lets the user submit a question made of a business type, a phone number and a description, and
 * shows the latest answer notice fetched when the view is set up. initialView attaches a live
 * character counter to the description field and starts queryNewMeaasge. The response to that
 * query fills tvMessage and stores the user info bean. onViewClicked, wired by the generated
 * binder, either validates and posts the question or passes the stored bean to DispatchPage for
 * the history row.
 */
package com.pribevia.work.merchant.override.fragment;

import android.graphics.Color;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.activity.BussinessSchoolActivity;
import com.pribevia.work.merchant.override.api.RequestHelper;
import com.pribevia.work.merchant.override.api.ServerHelper;
import com.pribevia.work.merchant.override.api.bean.base.BaseRespBean;
import com.pribevia.work.merchant.override.api.bean.origin.UserInfoBean;
import com.pribevia.work.merchant.override.api.bean.resp.UserInfoRespBean;
import com.pribevia.work.merchant.override.base.BaseFragment;
import com.pribevia.work.merchant.override.callback.Callback;
import com.pribevia.work.merchant.override.helper.DispatchPage;
import com.pribevia.work.merchant.override.helper.Log;
import com.pribevia.work.merchant.override.helper.NetworkHelper;
import com.pribevia.work.merchant.override.helper.StatusHandler;
import com.pribevia.work.merchant.override.helper.StringHelper;
import com.pribevia.work.merchant.utils.Config;

public class FindExpertFragment extends BaseFragment {
    TextView tvTitle;
    TextView tvDesc;
    EditText etType;
    EditText etPhone;
    TextView tvCount;
    EditText etDesc;
    TextView tvMessage;

    /**
     * Set only by a successful queryNewMeaasge response; until then the history row passes null to
     * DispatchPage.
     */
    private UserInfoBean mBean;

    public FindExpertFragment() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_findexpert;
    }

    @Override
    public void initialView() {
        super.initialView();
        etDesc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Builds "n/500" and colours only the count. For 12 characters the text is
                // "12/500", and the span covers indexes 0 to 2, which is the "12".
                if (charSequence.length() > 0) {
                    String s = charSequence.length() + "/500";
                    SpannableString str = new SpannableString(s);
                    str.setSpan(new ForegroundColorSpan(Color.parseColor("#FFAF25")), 0, s.indexOf("/"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvCount.setText(str);
                } else {
                    // An emptied field falls back to a plain "0/500" without the coloured span.
                    tvCount.setText("0/500");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        initData();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_commit:
                String type = etType.getText().toString().trim();
                String phone = etPhone.getText().toString().trim();
                String desc = etDesc.getText().toString().trim();

                // All three trimmed fields are required, so input made only of spaces counts as
                // empty. In that case a toast is shown and nothing is sent.
                if (TextUtils.isEmpty(type) || TextUtils.isEmpty(phone) || TextUtils.isEmpty(desc)) {
                    showToast("请检查必填项");
                    return;
                } else if (!NetworkHelper.hasConnected()) {
                    Toast.makeText(mContext, StringHelper.getNetworkString(), Toast.LENGTH_SHORT).show();
                } else {
                    // The dialog opened here is closed in both callbacks below.
                    showsDialog();
                    PostRequest postRequest = OkGo.post(ServerHelper.buildServer("/Shopplus/Shotcollege/aqInsert"))
                            .tag(mContext)
                            .params("id", Config.ID)
                            .params("token", Config.TOKEN)
                            .params("business_type", type)
                            .params("mobile", phone);
                    RequestHelper.execute(postRequest.params("question", desc), new Callback<BaseRespBean, Throwable>() {
                        @Override
                        public void onSuccessful(BaseRespBean baseRespBean) {
                            try {
                                // The fields are cleared only when the status check passes, so a
                                // rejected submission keeps the user's text.
                                boolean isEmergency = StatusHandler.statusCodeHandler(mContext, baseRespBean);
                                if (!isEmergency) {
                                    showToast("提问成功");
                                    etType.setText("");
                                    etPhone.setText("");
                                    etDesc.setText("");
                                }
                            } catch (Throwable e) {
                                Log.e(e.toString());
                            }
                            // This runs after the try, so the dialog closes even when handling the
                            // response throws.
                            dismissDialog();
                        }

                        @Override
                        public void onFailure(Throwable error) {
                            Log.e(error.toString());
                            dismissDialog();
                        }
                    });
                }
                break;
            case R.id.rl_history://历史问答
                try {
                    // The bean from queryNewMeaasge decides where the history row leads. When
                    // DispatchPage does not handle it, a toast is shown instead.
                    boolean isDispatch = DispatchPage.dispatchPage(mContext, mBean, BussinessSchoolActivity.class.getSimpleName());
                    if (!isDispatch) {
                        showToast("敬请期待");
                    }
                } catch (Throwable e) {
                    Log.e(e.toString());
                }
                break;
        }
    }

    private void initData() {
        queryNewMeaasge();
    }

    // 查询最新回答
    private void queryNewMeaasge() {
        // Without a connection only a toast is shown and the query is not retried here.
        if (!NetworkHelper.hasConnected()) {
            Toast.makeText(mContext, StringHelper.getNetworkString(), Toast.LENGTH_SHORT).show();
        } else {
            PostRequest postRequest = OkGo.post(ServerHelper.buildServer("/Shopplus/Shotcollege/aqAdd"))
                    .tag(mContext)
                    .params("id", Config.ID)
                    .params("token", Config.TOKEN);
            RequestHelper.execute(postRequest, new Callback<UserInfoRespBean, Throwable>() {
                @Override
                public void onSuccessful(UserInfoRespBean userInfoRespBean) {
                    try {
                        // On a passing status the bean is stored even when newAnswerInfo is empty;
                        // tvMessage changes only for a non-empty message. No dialog is opened for
                        // this query, so neither callback dismisses one.
                        boolean isEmergency = StatusHandler.statusCodeHandler(mContext, userInfoRespBean);
                        if (!isEmergency) {
                            mBean = userInfoRespBean.data;
                            String newAnswerInfo = userInfoRespBean.data.newAnswerInfo;
                            if (!TextUtils.isEmpty(newAnswerInfo)) {
                                tvMessage.setText(newAnswerInfo);
                            }
                        }
                    } catch (Throwable e) {
                        Log.e(e.toString());
                    }
                }

                @Override
                public void onFailure(Throwable error) {
                    Log.e(error.toString());
                }
            });
        }
    }
}
