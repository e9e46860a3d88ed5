/*
 * Shows support contact details: on first view and on each pull-to-refresh it posts id and token
 * from Config to the server, displays the returned phone and time, and keeps the phone in mPhone
 * for the call dialog. onRefresh is the single path into queryServiceInfo, and every branch of
 * queryServiceInfo ends in finishRefreshHandler so the refresh layout stops. onConnected,
 * onValidState and a tap on tips_container all re-enter onRefresh, while a tap on tv_service uses
 * whatever mPhone the last successful reply left.
 */
package com.pribevia.work.merchant.override.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.api.RequestHelper;
import com.pribevia.work.merchant.override.api.ServerHelper;
import com.pribevia.work.merchant.override.api.bean.origin.UserInfoBean;
import com.pribevia.work.merchant.override.api.bean.resp.UserInfoRespBean;
import com.pribevia.work.merchant.override.base.RefreshFragment;
import com.pribevia.work.merchant.override.callback.Callback;
import com.pribevia.work.merchant.override.handler.StringHandler;
import com.pribevia.work.merchant.override.helper.Log;
import com.pribevia.work.merchant.override.helper.StatusHandler;
import com.pribevia.work.merchant.override.helper.StringHelper;
import com.pribevia.work.merchant.utils.Config;
import com.pribevia.work.merchant.utils.DialogUtil.PhoneDialog;

public class SupportThreeFragment
        extends RefreshFragment {
    /**
     * These package-private view fields are filled and cleared by
     * SupportThreeFragment$$ViewBinder; they are null before binding and after unbind.
     */
    View tips_container;
    AppCompatTextView tv_tips;
    TextView tvPhone;
    TextView tvTime;

    /**
     * 电话
     */
    private String mPhone;

    public SupportThreeFragment() {
        super();
    }

    /**
     * Gives the fragment an empty arguments Bundle; nothing in this class reads from it.
     */
    public static SupportThreeFragment newInstance() {
        SupportThreeFragment fragment = new SupportThreeFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    ///////////////////////////////////////////////////////////////////////////
    // rewrite method
    ///////////////////////////////////////////////////////////////////////////

    @Override
    public void initialView() {
        super.initialView();
        // Sets the tip text, then starts the first query right away instead of waiting for a pull
        // gesture.
        tv_tips.setText("客服都去外星球了...");
        onRefresh(getSrlContainer());
    }

    @Override
    public boolean inspect() {
        // Returns the opposite of the base class's inspect result.
        return !super.inspect();
    }

    @Override
    public int onConnected(int status) {
        // Re-queries only while no phone has been loaded, so regaining a connection after a
        // successful load does not fetch again.
        if (StringHandler.isEmpty(mPhone)) {
            onRefresh(getSrlContainer());
        }
        return super.onConnected(status);
    }

    @Override
    public <T> int onValidState(T state) {
        try {
            super.onValidState(state);
            // Re-queries after every valid state and always returns 1, whatever the base returned;
            // any exception is logged and swallowed.
            onRefresh(getSrlContainer());
        } catch (Throwable e) {
            Log.e(e);
        }
        return 1;
    }

    @Override
    public void onRefresh(RefreshLayout layout) {
        // The base refresh runs first; queryServiceInfo then does the work and is responsible for
        // ending the refresh.
        super.onRefresh(layout);
        try {
            queryServiceInfo();
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    @Override
    public void setRefreshEnable(SmartRefreshLayout layout) {
        if (null != layout) {
            try {
                // Pull-down refresh is on and load-more is off, since the screen shows a single
                // record.
                layout.setEnableRefresh(true);
                layout.setEnableLoadMore(false);
            } catch (Throwable e) {
                Log.e(e);
            }
        }
    }

    @Override
    protected Fragment finishRefreshHandler() {
        return super.finishRefreshHandler();
    }

    ///////////////////////////////////////////////////////////////////////////
    // click
    ///////////////////////////////////////////////////////////////////////////

    @Override
    public int getLayoutId() {
        return R.layout.fragment_support_three;
    }

    public void onClick(View view) {
        try {
            // tips_container re-runs the query; tv_service opens a PhoneDialog with the loaded
            // number, or shows a toast when none has been loaded yet; other ids do nothing.
            switch (view.getId()) {
                case R.id.tips_container:
                    onRefresh(getSrlContainer());
                    break;
                case R.id.tv_service:
                    if (StringHandler.isEmpty(mPhone)) {
                        showToast("暂无客服电话");
                    } else {
                        new PhoneDialog(mContext, mPhone).show();
                    }
                    break;
                default:
                    break;
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // data
    ///////////////////////////////////////////////////////////////////////////

    private void queryServiceInfo() {
        try {
            // Offline, no request is sent: a network toast is shown and the refresh is ended at
            // once so the layout does not stay in its refreshing state.
            if (hasConnected()) {
                PostRequest<UserInfoRespBean>
                        request =
                        OkGo.<UserInfoRespBean>post(
                                ServerHelper.buildServer("/HuiLife_Api/PLife/t/20000001.php")
                        )
                                .tag(mContext)
                                .params("id", Config.ID)
                                .params("token", Config.TOKEN);
                RequestHelper.execute(
                        request,
                        new Callback<UserInfoRespBean, Throwable>() {
                            @Override
                            public void onSuccessful(UserInfoRespBean resp) {
                                try {
                                    // A false result from statusCodeHandler is treated as a normal
                                    // status; on true the displayed phone and time are left as
                                    // they were.
                                    if (!StatusHandler.statusCodeHandler(mContext, resp)) {
                                        final UserInfoBean bean = resp.data;
                                        if (bean != null) {
                                            // The assignment inside setText both stores the phone
                                            // for later taps and displays it; a reply with null
                                            // data keeps the previous phone and time.
                                            tvPhone.setText(mPhone = bean.tel);
                                            tvTime.setText(bean.time);
                                        }
                                    }
                                } catch (Throwable e) {
                                    Log.e(e);
                                }
                                // Placed after the try block so the refresh ends even when reading
                                // the reply or setting text throws.
                                finishRefreshHandler();
                            }

                            @Override
                            public void onFailure(Throwable t) {
                                // A failed request also ends the refresh, before the error is
                                // logged.
                                finishRefreshHandler();
                                Log.e(t);
                            }
                        }
                );
            } else {
                showToast(StringHelper.getNetworkString());
                finishRefreshHandler();
            }
        } catch (final Throwable e) {
            // Any exception while building or sending the request ends the refresh too, so no path
            // leaves it running.
            finishRefreshHandler();
            Log.e(e);
        }
    }
}
