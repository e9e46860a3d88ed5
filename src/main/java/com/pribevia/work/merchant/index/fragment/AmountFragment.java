/*
 * Drives a merchant home screen: a store header (name, address, photo with a blurred copy behind
 * it), a three-column grid of feature entries from the server, and a card showing the store's
 * audit state. queryInfo posts to the index endpoint, fills the header and the shared mList that
 * backs the grid, and switches between the content panel and the network-error panel. queryStatus
 * posts to the audit endpoint, and updateToPage stores mState, mAuthorized, mReasons and the two
 * check lists that the state buttons and popups read later. An empty mList counts as "not loaded
 * yet", so onResume, onConnected and onValidState reload only then. The fragment also runs a
 * one-off guide overlay, a step popup, share popups and the handling of scan results.
 */
package com.pribevia.work.merchant.index.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.pribevia.work.merchant.IntrepidApplication;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.crash.CrashNewActivity;
import com.pribevia.work.merchant.foodmanager.FoodManagerActivity;
import com.pribevia.work.merchant.foodmanager.ProductManagerActivity;
import com.pribevia.work.merchant.index.IndexActivity;
import com.pribevia.work.merchant.index.present.AmountPresentImp;
import com.pribevia.work.merchant.override.activity.MarketingActivity;
import com.pribevia.work.merchant.override.activity.ScanActivity;
import com.pribevia.work.merchant.override.activity.StoreSettingsActivity;
import com.pribevia.work.merchant.override.activity.VerifiPwdActivity;
import com.pribevia.work.merchant.override.adapter.AmountAdapter;
import com.pribevia.work.merchant.override.adapter.StatusItemAdapter;
import com.pribevia.work.merchant.override.api.RequestHelper;
import com.pribevia.work.merchant.override.api.ServerHelper;
import com.pribevia.work.merchant.override.api.bean.base.BaseRespBean;
import com.pribevia.work.merchant.override.api.bean.origin.GuideInfoBean;
import com.pribevia.work.merchant.override.api.bean.origin.KeyValueBean;
import com.pribevia.work.merchant.override.api.bean.origin.MarketIndexBean;
import com.pribevia.work.merchant.override.api.bean.origin.ParameterBean;
import com.pribevia.work.merchant.override.api.bean.origin.ShareBean;
import com.pribevia.work.merchant.override.api.bean.origin.UserInfoBean;
import com.pribevia.work.merchant.override.api.bean.resp.AmountInfoRespBean;
import com.pribevia.work.merchant.override.api.bean.resp.ParameterRespBean;
import com.pribevia.work.merchant.override.api.bean.resp.ShareRespBean;
import com.pribevia.work.merchant.override.api.bean.resp.StatusRespBean;
import com.pribevia.work.merchant.override.api.bean.wrapper.StatusDataBean;
import com.pribevia.work.merchant.override.callback.Callback;
import com.pribevia.work.merchant.override.handler.StringHandler;
import com.pribevia.work.merchant.override.handler.ToastHandler;
import com.pribevia.work.merchant.override.helper.DispatchPage;
import com.pribevia.work.merchant.override.api.base.FileHelper;
import com.pribevia.work.merchant.override.helper.ImageHelper;
import com.pribevia.work.merchant.override.helper.Log;
import com.pribevia.work.merchant.override.helper.NetworkHelper;
import com.pribevia.work.merchant.override.helper.SharedHelper;
import com.pribevia.work.merchant.override.helper.SharedPrefsHelper;
import com.pribevia.work.merchant.override.helper.StatusHandler;
import com.pribevia.work.merchant.override.helper.StringHelper;
import com.pribevia.work.merchant.override.helper.ViewHelper;
import com.pribevia.work.merchant.sliver.SliverActivity;
import com.pribevia.work.merchant.storeMananger.StoreInfoActivity;
import com.pribevia.work.merchant.utils.Config;
import com.pribevia.work.merchant.utils.DialogUtil.SettingDialog;
import com.pribevia.work.merchant.utils.GlideImageLoader;
import com.pribevia.work.merchant.workerManager.WorkerActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.wasabeef.glide.transformations.BlurTransformation;

/**
 * Implements View.OnClickListener because the view binder sends every bound tap to onClick.
 */
public class AmountFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Copied from Config when the view is created. role decides whether the settings icon is
     * shown.
     */
    String role, id, token;
    /**
     * Keys into SharedPrefsHelper. STORE_ID is written after each index load and read back as the
     * store id by the share, scan and resubmit requests.
     */
    public static final String STORE_ID = "store_id", STORE = "store";
    TextView tvRefresh, tvName, tvAddress, tvState, tvStateDetail;
    CardView cardState;
    public View tvAdmin, tvLevel;
    /**
     * When true, queryInfo skips the blocking loading dialog. Pull-to-refresh, showing the
     * fragment again and a store-settings result all set it before calling queryInfo.
     */
    private boolean isRefresh;
    ImageView ivTopBg;
    ImageView ivSetting;
    LinearLayout llContent;
    ImageView ivTop;
    ImageView ivPic;
    ImageView iv_share;
    RecyclerView recyclerView;
    RelativeLayout rlNet;
    SmartRefreshLayout refreshLayout;
    private AmountAdapter mAdapter;
    /**
     * Read by showStep and the step popup. Its one, two and three flags equal to 1 decide which
     * guide step panels apply.
     */
    private GuideInfoBean mGuideInfo;
    AmountPresentImp amountPresentImp;
    /**
     * Both lists are cleared and refilled by updateToPage on every status response: mCensorsList
     * from bean.censors and mCheckList from bean.items.
     */
    private final List<KeyValueBean> mCensorsList = new ArrayList<>();
    private final List<KeyValueBean> mCheckList = new ArrayList<>();

    /**
     * Starts at -1, so the state card stays hidden until a status response sets it, and it shows
     * only when the value is 1.
     */
    private int mAuthorized = -1;
    /**
     * Audit state code from the last status response. updateToPage has branches for 0, 10, 15 and
     * 50; every other code, including 5, uses the default branch.
     */
    private int mState;
    /**
     * Stays null until the first status response that carries reasons. After that the same map is
     * cleared and refilled.
     */
    private Map<String, String> mReasons;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding must happen before anything below touches a bound field such as ivSetting or
        // recyclerView.
        View view = inflater.inflate(R.layout.fragment_amount, container, false);
        ButterKnife.bind(this, view);
        // Layout-fullscreen lets the header image draw under the status bar. LAYOUT_STABLE keeps
        // insets steady when system bars change.
        getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        amountPresentImp = new AmountPresentImp(getActivity());
        initView(view);
        id = Config.ID;
        token = Config.TOKEN;
        role = Config.ROLE;//角色为3时隐藏设置入口
        if ("3".equals(role)){
            ivSetting.setVisibility(View.GONE);
        }
        // Feature entries are laid out three per row.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        // Turning off nested scrolling keeps the grid from scrolling by itself, so the page
        // scrolls as one inside the refresh layout.
        recyclerView.setNestedScrollingEnabled(false);
        // The adapter holds mList by reference, so queryInfo's clear, addAll and
        // notifyDataSetChanged are enough to redraw the grid. mList is a field initializer, so it
        // already exists here.
        mAdapter = new AmountAdapter(R.layout.item_amount, mList);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    if (!NetworkHelper.hasConnected()) {
                        ToastHandler.builder.display("网络不可用，请检查");
                        return;
                    }

                    MarketIndexBean bean = mList.get(position);
                    // Trimming keeps stray whitespace from the server from breaking the exact
                    // class-name comparison below.
                    String androidAddress = StringHandler.defVal(bean.androidAddress).trim();
                    if (StringHandler.equals(ScanActivity.class.getCanonicalName(), androidAddress)) {
                        Intent intent = new Intent(mContext, ScanActivity.class);
                        startActivityForResult(intent, 1000);
                    } else if (StringHandler.equals(MarketingActivity.class.getCanonicalName(), androidAddress)) {
                        setNavigator(MarketingActivity.class);
                    } else if (!DispatchPage.dispatchPage(mContext, bean, IndexActivity.class.getSimpleName())) {
                        showToast("敬请期待");
                    }
                } catch (Throwable e) {
                    Log.e(e);
                }
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Marks the request as a refresh so queryInfo does not show the dialog on top of
                // the refresh header.
                isRefresh = true;
                queryInfo();
            }
        });
        return view;
    }

    @Override
    public boolean inspect() {
        return !super.inspect();
    }

    @Override
    public int onConnected(int action) {
        try {
            if (mList.isEmpty()) {
                queryInfo();
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return super.onConnected(action);
    }

    @Override
    public <T> int onValidState(T bean) {
        try {
            if (mList.isEmpty()) {
                queryInfo();
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return super.onValidState(bean);
    }

    /**
     * Counts taps on the guide overlay. Values 1 to 4 choose which of img2..img5 is shown, and 5
     * closes the overlay and hands over to showStep.
     */
    int count = 0;

    /**
     * The guide overlay. onKeyDownChild checks it so back does nothing while it is showing.
     */
    PopupWindow mPopupWindow;

    public void queryInfo() {//组件和商家信息
        // When offline, the error panel replaces the content and any running refresh is stopped.
        // Otherwise the status request and the index request are both started, and their callbacks
        // may complete in either order.
        try {
            //检查网络连接是否可用
            if (!NetworkHelper.hasConnected()) {
                llContent.setVisibility(View.GONE);
                rlNet.setVisibility(View.VISIBLE);
                showToast(StringHelper.getNetworkString());
                refreshLayout.finishRefresh();
                return;
            }
            // Runs independently and fills the audit card through its own callback. The index
            // response does not wait for it.
            queryStatus();
            if (!isRefresh) {
                // A blocking dialog is shown only for a first or manual load. Refresh paths set
                // isRefresh so the pull header is the only indicator.
                showsDialog();
                isRefresh = false;
                getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            }
            // Tagging with the activity groups the request with others from the same screen in
            // OkGo, which can cancel requests by tag.
            PostRequest request = OkGo.<AmountInfoRespBean>post(ServerHelper.buildServer("/HuiLife_Api/MerchantSide/AppIndex.php"))
                    .tag(getActivity())
                    .params("id", Config.ID)
                    .params("token", Config.TOKEN);
            RequestHelper.execute(request, new Callback<AmountInfoRespBean, Throwable>() {
                @Override
                public void onSuccessful(AmountInfoRespBean bean) {
                    try {
                        //检查接口返回状态码和提示信息
                        if (!StatusHandler.statusCodeHideHandler(getActivity(), bean)) {
                            UserInfoBean userInfo = bean.data.storeInfo;
                            if (null != userInfo) {
                                String pic = userInfo.pic;
                                // The share icon appears only when the server's share flag allows
                                // it.
                                ViewHelper.setVisibility(iv_share, userInfo.share);
                                ImageHelper.imageLoader(getActivity(), ivPic, pic, 5, R.mipmap.default_image);
                                // With a photo, the plain default background is hidden and ivTop
                                // gets a blurred copy (BlurTransformation radius 100, sampling 1)
                                // faded in over 200 ms. The getActivity check avoids a Glide call
                                // after the fragment has been detached.
                                if (!TextUtils.isEmpty(pic)) {
                                    ivTopBg.setVisibility(View.GONE);
                                    if (null != getActivity())
                                        Glide.with(getActivity()).load(pic).apply(RequestOptions.bitmapTransform(new BlurTransformation(100, 1)))
                                                .transition(DrawableTransitionOptions.withCrossFade(200))
                                                .into(ivTop);
                                } else {
                                    // Without a photo the default background image is shown
                                    // instead of a blurred one.
                                    ivTopBg.setVisibility(View.VISIBLE);
                                }
                                // Persists name and id so later requests, such as share and
                                // resubmit, can send the store id without waiting for this screen.
                                SharedPrefsHelper.putValue(STORE, userInfo.name);
                                SharedPrefsHelper.putValue(STORE_ID, userInfo.id);
                                tvName.setText(userInfo.name);
                            if (!TextUtils.isEmpty(userInfo.address)){
                                tvAddress.setText(userInfo.address);
                                tvAddress.setVisibility(View.VISIBLE);
                            }

                                List<MarketIndexBean> items = bean.data.items;
                                // A null or empty item list leaves the current grid untouched, so
                                // a partial response does not blank the entries already shown.
                                if (null != items && !items.isEmpty()){
                                    mList.clear();
                                    mList.addAll(items);
                                    mAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                    // These steps sit outside the try, so even a malformed response updates the
                    // card visibility, stops the refresh header, shows the content panel and
                    // closes the dialog.
                    updateAuthorized();
                    refreshLayout.finishRefresh();
                    llContent.setVisibility(View.VISIBLE);
                    rlNet.setVisibility(View.GONE);
                    dismissDialog();
                }

                @Override
                public void onFailure(Throwable e) {
                    Log.e(e);
                    dismissDialog();
                    refreshLayout.finishRefresh();
                    llContent.setVisibility(View.GONE);
                    rlNet.setVisibility(View.VISIBLE);
                }
            });
        } catch (Throwable e) {
            // Failures while building or sending the request get the same error-panel treatment as
            // a failed response.
            Log.e(e);
            dismissDialog();
            refreshLayout.finishRefresh();
            llContent.setVisibility(View.GONE);
            rlNet.setVisibility(View.VISIBLE);
        }
    }

    /**
     * If any of the one, two or three flags equals 1, the step popup is opened. Otherwise an open
     * step popup is closed. A null bean changes nothing.
     */
    private void showStep(GuideInfoBean bean) {
        if (null != bean) {
            if (1 == bean.one) {
                showStepPop(refreshLayout);
            } else if (1 == bean.two) {
                showStepPop(refreshLayout);
            } else if (1 == bean.three) {
                showStepPop(refreshLayout);
            } else {
                if (null != mStepPopupWindow && mStepPopupWindow.isShowing()) {
                    mStepPopupWindow.dismiss();
                }
            }
        }
    }

    /**
     * Full-screen overlay that steps through five images, one per tap anywhere on it. Focus and
     * outside touch are off and back is consumed, so tapping through to the end is the only way to
     * close it.
     */
    public void showGuidePop(View view) {
        int width = ViewGroup.LayoutParams.MATCH_PARENT;
        int height = ViewGroup.LayoutParams.MATCH_PARENT;
        mPopupWindow = new PopupWindow(getActivity());
        View popupWindowView = View.inflate(getActivity(), R.layout.dialog_guide, null);
        ImageView img1 = popupWindowView.findViewById(R.id.img1);
        ImageView img2 = popupWindowView.findViewById(R.id.img2);
        ImageView img3 = popupWindowView.findViewById(R.id.img3);
        ImageView img4 = popupWindowView.findViewById(R.id.img4);
        ImageView img5 = popupWindowView.findViewById(R.id.img5);
        popupWindowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The counter advances before the switch. For example, the first tap gives 1 and
                // shows only img2, the fourth gives 4 and shows img5, and the fifth closes the
                // overlay and calls showStep. Taps past 5 match no case.
                count++;
                switch (count) {
                    case 1:
                        img1.setVisibility(View.GONE);
                        img2.setVisibility(View.VISIBLE);
                        img3.setVisibility(View.GONE);
                        img4.setVisibility(View.GONE);
                        img5.setVisibility(View.GONE);
                        break;
                    case 2:
                        img1.setVisibility(View.GONE);
                        img2.setVisibility(View.GONE);
                        img3.setVisibility(View.VISIBLE);
                        img4.setVisibility(View.GONE);
                        img5.setVisibility(View.GONE);
                        break;
                    case 3:
                        img1.setVisibility(View.GONE);
                        img2.setVisibility(View.GONE);
                        img3.setVisibility(View.GONE);
                        img4.setVisibility(View.VISIBLE);
                        img5.setVisibility(View.GONE);
                        break;
                    case 4:
                        img1.setVisibility(View.GONE);
                        img2.setVisibility(View.GONE);
                        img3.setVisibility(View.GONE);
                        img4.setVisibility(View.GONE);
                        img5.setVisibility(View.VISIBLE);
                        break;
                    case 5:
                        mPopupWindow.dismiss();
                        showStep(mGuideInfo);
                        break;
                }
            }
        });
        mPopupWindow.setWidth(width);
        mPopupWindow.setHeight(height);
        // With a null background and clipping disabled, the overlay can cover the whole window,
        // including the area under the system bars.
        mPopupWindow.setBackgroundDrawable(null);
        mPopupWindow.setFocusable(false);
        mPopupWindow.setOutsideTouchable(false);
        mPopupWindow.setClippingEnabled(false);
        mPopupWindow.setContentView(popupWindowView);
        mPopupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        // The view must be focusable in touch mode for the key listener to receive back. Returning
        // true consumes back so it cannot close the overlay.
        popupWindowView.setFocusableInTouchMode(true);
        popupWindowView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * The step popup and its panels are built once and kept in fields. Later calls to showStepPop
     * only toggle which panel is visible.
     */
    PopupWindow mStepPopupWindow;
    ImageView img1,img2;
    RelativeLayout rlStep1,rlStep2,rlStep3;
    public void showStepPop(View view) {
        int width = ViewGroup.LayoutParams.MATCH_PARENT;
        int height = ViewGroup.LayoutParams.MATCH_PARENT;
        View popupWindowView;
        // Built only on the first call, so listeners and margin changes are applied once and are
        // not stacked up on repeat calls.
        if (null == mStepPopupWindow) {
            mStepPopupWindow = new PopupWindow(getActivity());
            popupWindowView = View.inflate(getActivity(), R.layout.dialog_step, null);
            img1 = popupWindowView.findViewById(R.id.img1);
            img2 = popupWindowView.findViewById(R.id.img2);
            rlStep1 = popupWindowView.findViewById(R.id.rl_step1);
            rlStep2 = popupWindowView.findViewById(R.id.rl_step2);
            rlStep3 = popupWindowView.findViewById(R.id.rl_step3);
            ImageView imgLeftStep1 = popupWindowView.findViewById(R.id.img_left_step1);
            ImageView imgLeftStep2 = popupWindowView.findViewById(R.id.img_left_step2);
            ImageView img_left = popupWindowView.findViewById(R.id.img_left);
            ImageView img_right = popupWindowView.findViewById(R.id.img_right);
            // One listener serves every button. img1 and img2 open store settings and password
            // verification with request code 8, so a successful return reloads the page, and each
            // records its step as done in preferences.
            View.OnClickListener clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.img1:
                            Intent intent1 = new Intent(getActivity(), StoreSettingsActivity.class);
                            startActivityForResult(intent1, 8);
                            SharedPrefsHelper.putValue("step1",1);
                            break;
                        case R.id.img2:
                            Intent intentVerif = new Intent(getActivity(), VerifiPwdActivity.class);
                            startActivityForResult(intentVerif, 8);
                            SharedPrefsHelper.putValue("step2",1);
                            break;
                        // Skipping step 1 records it as done, then moves to step 2 if the server
                        // flags it, else to step 3, else closes the popup.
                        case R.id.img_left_step1:
                            SharedPrefsHelper.putValue("step1",1);
                            if (1 == mGuideInfo.two) {
                                rlStep1.setVisibility(View.GONE);rlStep2.setVisibility(View.VISIBLE);rlStep3.setVisibility(View.GONE);
                            }else if (1 == mGuideInfo.three) {
                                rlStep1.setVisibility(View.GONE);rlStep2.setVisibility(View.GONE);rlStep3.setVisibility(View.VISIBLE);
                            }else{
                                mStepPopupWindow.dismiss();
                            }
                            break;
                        case R.id.img_left_step2:
                            SharedPrefsHelper.putValue("step2",1);
                            if (1 == mGuideInfo.three) {
                                rlStep1.setVisibility(View.GONE);rlStep2.setVisibility(View.GONE);rlStep3.setVisibility(View.VISIBLE);
                            }else{
                                mStepPopupWindow.dismiss();
                            }
                            break;
                        // Both step-3 buttons close the popup and report completion through
                        // step3Add. The right one also opens marketing with code 9 first.
                        case R.id.img_left:
                            mStepPopupWindow.dismiss();
                            step3Add();
                            break;
                        case R.id.img_right:
                            setNavigator(MarketingActivity.class);
                            mStepPopupWindow.dismiss();
                            step3Add();
                            break;
                    }
                }
            };
            img1.setOnClickListener(clickListener);
            img2.setOnClickListener(clickListener);
            imgLeftStep1.setOnClickListener(clickListener);
            imgLeftStep2.setOnClickListener(clickListener);
            img_left.setOnClickListener(clickListener);
            img_right.setOnClickListener(clickListener);
            // With a navigation bar present, the navigation bar height is added to the top margins
            // of panels 1 and 3. The popup's own y offset below also depends on whether that bar
            // exists.
            if (ViewHelper.hasNavigationBar()){
                RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) rlStep1.getLayoutParams();
                params1.topMargin += ViewHelper.getVirtualHeight();
                rlStep1.setLayoutParams(params1);

                RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) rlStep3.getLayoutParams();
                params2.topMargin += ViewHelper.getVirtualHeight();
                rlStep3.setLayoutParams(params2);
            }
            mStepPopupWindow.setWidth(width);
            mStepPopupWindow.setHeight(height);
            mStepPopupWindow.setBackgroundDrawable(null);
            mStepPopupWindow.setFocusable(false);
            mStepPopupWindow.setOutsideTouchable(false);
            mStepPopupWindow.setClippingEnabled(false);
            mStepPopupWindow.setContentView(popupWindowView);
            popupWindowView.setFocusableInTouchMode(true);
            popupWindowView.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        return true;
                    }
                    return false;
                }
            });
        }
        // The popup is shown only while this fragment is the visible one in IndexActivity, so it
        // does not appear over another tab. The cast assumes the host activity is IndexActivity.
        Fragment fragment =((IndexActivity) getActivity()).getVisibleFragment();
        if (null != fragment && fragment instanceof AmountFragment){
            mStepPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, !ViewHelper.hasNavigationBar() ? 0 :ViewHelper.getVirtualHeight());
            if (null != mGuideInfo){

                // Steps 1 and 2 are skipped once their preference flag is 1, while step 3 depends
                // only on the server flag. For example, one=1, step1=1, two=1 and step2=0 opens
                // panel 2.
                int step1 = SharedPrefsHelper.getValue("step1", 0);
                int step2 = SharedPrefsHelper.getValue("step2", 0);
                if (1 == mGuideInfo.one&&0==step1){
                    rlStep1.setVisibility(View.VISIBLE);rlStep2.setVisibility(View.GONE);rlStep3.setVisibility(View.GONE);
                }else if (1 == mGuideInfo.two&&0==step2){
                    rlStep1.setVisibility(View.GONE);rlStep2.setVisibility(View.VISIBLE);rlStep3.setVisibility(View.GONE);
                }else if (1 == mGuideInfo.three) {
                    rlStep1.setVisibility(View.GONE);rlStep2.setVisibility(View.GONE);rlStep3.setVisibility(View.VISIBLE);
                }else{
                    // When no step applies, the popup is closed right after being shown.
                    mStepPopupWindow.dismiss();
                }
            }
        }

    }
    /**
     * Reports that step 3 has been seen. Both callbacks are empty, so the outcome does not change
     * the screen.
     */
    private void step3Add(){
        PostRequest request = OkGo.<BaseRespBean>post(ServerHelper.buildServer("/HuiLife_Api/PLife/t/20000013.php"))
                .tag(getActivity())
                .params("id", Config.ID)
                .params("token", Config.TOKEN);
        RequestHelper.execute(request, new Callback<BaseRespBean, Throwable>() {
            @Override
            public void onSuccessful(BaseRespBean bean) {

            }

            @Override
            public void onFailure(Throwable t) {

            }
        });

    }

    /**
     * When notifications are disabled for the app, shows a dialog whose confirm opens the system
     * app-details settings for this package. The NEW_TASK flag lets that settings screen start as
     * its own task.
     */
    public void setSet() {
        boolean isSet = NotificationManagerCompat.from(getActivity()).areNotificationsEnabled();
        Log.d("1" + isSet);
        if (isSet == false) {
            SettingDialog dialog = new SettingDialog(getActivity(), "");
            dialog.show();
            dialog.setClicklistener(new SettingDialog.ClickListenerInterface() {//dialog回调监听
                @Override
                public void doConfirm() {
                    Intent localIntent = new Intent();
                    localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // On API 9 and above the public app-details settings action is used. The else
                    // branch builds an intent to a specific settings component for API 8 and
                    // below.
                    if (Build.VERSION.SDK_INT >= 9) {
                        Log.d("3");
                        localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                        localIntent.setData(Uri.fromParts("package", getActivity().getPackageName(), null));
                    } else if (Build.VERSION.SDK_INT <= 8) {
                        localIntent.setAction(Intent.ACTION_VIEW);
                        localIntent.setClassName("com.android.settings", "com.android.setting.InstalledAppDetails");
                        localIntent.putExtra("com.android.settings.ApplicationPkgName", getActivity().getPackageName());
                    }
                    startActivity(localIntent);
                    dialog.dismiss();
                }

                @Override
                public void doCancel() {
                    dialog.dismiss();
                }
            });
        }
    }

    private void initView(View view) {
        // The banner here shows a single bundled image through GlideImageLoader.
        Banner banner = view.findViewById(R.id.banner);
        banner.setImageLoader(new GlideImageLoader());
        //设置图片集合
        List<Integer> images = new ArrayList<>();
        images.add(R.mipmap.banner);
        banner.setImages(images);
        banner.start();
    }
    @Override
    public void onResume() {
        super.onResume();
        try {
            // Only an empty grid triggers loading, so coming back from another screen does not
            // reload a page that is already filled.
            if (mList.isEmpty()) {
                queryStatus();
                queryInfo();
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
    }
    /**
     * Marketing is started for result with code 9, so returning with RESULT_OK re-queries the
     * audit state. Other screens are started without a result. A failed start is logged rather
     * than thrown.
     */
    private void setNavigator(Class<?> activity) {
        try {
            Intent Intent = new Intent();
            Intent.setClass(mContext, activity);
            if (MarketingActivity.class == activity) {
                startActivityForResult(Intent, 9);
            } else {
                startActivity(Intent);
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Becoming visible again reloads the page silently, without the loading dialog.
        if (!hidden) {
            isRefresh = true;
            queryInfo();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 9: {//营销设置
                // Marketing changes only affect the audit status, so only that is re-queried.
                if (Activity.RESULT_OK == resultCode) {
                    queryStatus();
                }
            }
            break;
            case 8: {//店铺设置
                // A successful return from store settings reloads header and grid silently,
                // because the name, address or photo may have changed.
                if (Activity.RESULT_OK == resultCode) {
                    isRefresh = true;
                    queryInfo();
                }
            }
            break;
            case 1000: {//扫描追溯码
                // The scanner returns its text under the SCAN_RESULT extra. A missing intent or an
                // empty result is ignored.
                if (null != data) {
                    String result = data.getStringExtra("SCAN_RESULT");

                    if (!TextUtils.isEmpty(result)) {
                        queryOrder(result);
                    }
                }
            }
            break;
        }
    }

    @Override
    public void onClick(View view) {
        try {
            switch (view.getId()) {
                case R.id.main_money:
                    setNavigator(CrashNewActivity.class);//余额
                    break;
                case R.id.main_worker:
                case R.id.main_worker_level:
                    setNavigator(WorkerActivity.class);//员工
                    break;
                case R.id.main_store:
                    setNavigator(MarketingActivity.class);//营销
                    break;
                case R.id.main_food_level:
                    if (isNetworkAvailable(mContext)) {//判断网络
                        setNavigator(FoodManagerActivity.class);
                    } else {
                        showToast("网络不给力，请检查网络设置");
                    }
                    break;
                case R.id.main_vip_level:
                    setNavigator(SliverActivity.class);//银卡
                    break;
                case R.id.main_count_level:
                    if (isNetworkAvailable(getActivity())) {
                        setNavigator(ProductManagerActivity.class);
                    } else {
                        showToast("网络不给力，请检查网络设置");
                    }
                    break;
                case R.id.main_store_level:
                    // Store info is opened with a type extra of "8".
                    Intent Intent = new Intent(getActivity(), StoreInfoActivity.class);
                    Intent.putExtra("type","8");
                    startActivity(Intent);
                    break;
                case R.id.iv_setting:
                    // Opening settings needs a connection. The settings result code 8 then reloads
                    // the page.
                    if (!NetworkHelper.hasConnected()) {
                        ToastHandler.builder.display(StringHelper.getNetworkString());
                        return;
                    }
                    Intent intent = new Intent(getActivity(), StoreSettingsActivity.class);
                    startActivityForResult(intent, 8);
                    break;
                case R.id.tv_refresh://刷新
                    queryInfo();
                    break;
                case R.id.tv_state_detail://状态详情
                    // The check-list window opens in every state except 10, 15 and 50. For
                    // example, with mState 0 a tap shows mCheckList as a check result.
                    if (!Arrays.asList(10, 15, 50).contains(mState)) {
                        showStateWindow(1, mCheckList);
                    }
                    break;
                case R.id.tv_state://状态
                    // In state 5 the tap shows the rejection reasons, or a network-error toast
                    // when no reasons have arrived. In other states it shows the censor list, and
                    // only if that list is non-empty.
                    if (5 == mState) {
                        if (mReasons == null || mReasons.isEmpty()) {
                            showToast(StringHelper.getNetworkString());
                        } else {
                            showStateWindow();
                        }
                    } else if (!mCensorsList.isEmpty()) {
                        showStateWindow(0, mCensorsList);
                    }
                    break;

                case R.id.iv_share://分享
                    queryShareData();
                    break;

            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * Popup listing the reasons from mReasons (state label, description, time, content). Its
     * confirm button resubmits for audit only when the check list is complete. Callers open it
     * only after checking that mReasons is non-empty.
     */
    private void showStateWindow() {
        try {
            View contentView = View.inflate(mContext, R.layout.window_shop_reason_state, null);
            PopupWindow popupWindow = new PopupWindow(contentView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            ImageView iv_close = contentView.findViewById(R.id.iv_close);
            TextView activity_title = contentView.findViewById(R.id.activity_title);
            ImageView iv_icon = contentView.findViewById(R.id.iv_icon);
            Button confirm = contentView.findViewById(R.id.btn_confirm);
            // Maps each TextView id to its text so the loop below can fill and style the fields in
            // one pass.
            Map<Integer, String> viewIdMap = new HashMap<Integer, String>() {
                {
                    put(R.id.tv_state_label, "商家状态");
                    put(R.id.tv_state_value, mReasons.get("stateDesc"));
                    put(R.id.tv_time, mReasons.get("create_time"));
                    put(R.id.tv_content, mReasons.get("audit_content"));
                }
            };
            for (Map.Entry<Integer, String> entry : viewIdMap.entrySet()) {
                // Each field has its own try, so a missing reason (null value) or a missing view
                // skips only that field and the rest are still filled.
                try {
                    int id = entry.getKey();
                    TextView tv = contentView.findViewById(id);
                    String value = entry.getValue();
                    // The regex matches a literal backslash followed by n, so escaped line breaks
                    // in the server text become real line breaks.
                    tv.setText(value.replaceAll("\\\\n", "\n"));
                    switch (id) {
                        case R.id.tv_content:
                            tv.setMovementMethod(ScrollingMovementMethod.getInstance());
                            break;
                        case R.id.tv_state_value:
                            // The state value is shown in red with the error icon, marking the
                            // store as rejected.
                            tv.setTextColor(Color.parseColor("#FF0000"));
                            iv_icon.setImageResource(R.mipmap.icon_error_0);
                            ViewHelper.setVisibility(iv_icon, true);
                            break;
                    }
                } catch (Throwable e) {
                    Log.e(e);
                }
            }
            activity_title.setText("状态说明");
            confirm.setText("问题已修正，重新提交");

            iv_close.setOnClickListener(v -> popupWindow.dismiss());
            confirm.setOnClickListener(v -> {
                try {
                    // Resubmits only if mCheckList is non-empty and every non-null item has state
                    // 1. Null items are skipped. For example, states [1, 1] submit, while [1, 0]
                    // or an empty list give the "check store settings" toast and close the popup.
                    boolean isChecked = false;
                    if (!mCheckList.isEmpty()) {
                        isChecked = true;
                        for (KeyValueBean bean : mCheckList) {
                            if (null == bean || 1 == bean.state) {
                                continue;
                            }
                            isChecked = false;
                            break;
                        }
                    }
                    if (isChecked) {
                        postStatus(popupWindow);
                    } else {
                        showToast("请先检查\n店铺设置是否完整？");
                        popupWindow.dismiss();
                    }
                } catch (Throwable e) {
                    Log.e(e);
                }
            });
            contentView.setOnKeyListener((v, keyCode, event) -> {
                // Back closes the window and consumes the key only while it is showing.
                if (KeyEvent.KEYCODE_BACK == keyCode) {
                    if (popupWindow.isShowing()) {
                        popupWindow.dismiss();
                        return true;
                    }
                }
                return false;
            });
            // Focusable so the content view receives back. Outside touch closes the popup, and
            // 0x60000000 is a semi-transparent black backdrop.
            popupWindow.setFocusable(true);
            popupWindow.setClippingEnabled(false);   //弹出框超过屏幕的部分不剪切
            popupWindow.setOutsideTouchable(true);
            popupWindow.setBackgroundDrawable(new ColorDrawable(0x60000000));   //设置半透明背景
            // Shown at the bottom, raised by the navigation bar height when there is one. mContext
            // must be an Activity here, since getWindow is called on it.
            popupWindow.showAtLocation(mContext.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0,!ViewHelper.hasNavigationBar() ? 0 :ViewHelper.getVirtualHeight());  //设置在底部显示

        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * type 0 is a read-only explanation closed with a single button. Any other type is a check
     * result whose button submits for audit only when no item has state 0.
     */
    private void showStateWindow(int type, List<KeyValueBean> list) {
        try {
            View contentView = View.inflate(mContext, R.layout.window_shop_state, null);
            PopupWindow popupWindow = new PopupWindow(contentView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            ImageView iv_close = contentView.findViewById(R.id.iv_close);
            TextView activity_title = contentView.findViewById(R.id.activity_title);
            Button confirm = contentView.findViewById(R.id.btn_confirm);
            RecyclerView recyclerView = contentView.findViewById(R.id.recyclerView);

            if (0 != type) {
                activity_title.setText("检测完成");
                boolean isChecked = true;
                // A single item with state 0 marks the list incomplete. For example, states [1, 0,
                // 1] give the orange "complete your info" button, and tapping it only closes the
                // popup.
                for (KeyValueBean bean : list) {
                    if (0 == bean.state) {
                        isChecked = false;
                        break;
                    }
                }
                if (isChecked) {
                    confirm.setText("提交审核");
                } else {
                    confirm.setText("请完善信息后，进行提交");
                    confirm.setTextColor(Color.parseColor("#FF9900"));
                    confirm.setBackgroundColor(Color.TRANSPARENT);
                }
                // The result is kept on the button's tag so the click handler below can decide
                // between submitting and closing without checking the list again.
                confirm.setTag(isChecked);
            } else {
                activity_title.setText("状态说明");
                confirm.setText("知道了");
            }

            // The adapter receives type and the current mState, so the same rows can be drawn for
            // either mode.
            StatusItemAdapter adapter = new StatusItemAdapter(requireContext(), list, type, mState);
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setAdapter(adapter);

            iv_close.setOnClickListener(v -> popupWindow.dismiss());
            confirm.setOnClickListener(v -> {
                if (0 != type) {
                    // The tag holds true only when every item passed, and only then is postStatus
                    // called with this popup so it can be closed after a successful submit.
                    if (StringHandler.equals(true, v.getTag())) {
                        postStatus(popupWindow);
                    } else {
                        popupWindow.dismiss();
                    }
                } else {
                    popupWindow.dismiss();
                }
            });

            contentView.setOnKeyListener((v, keyCode, event) -> {
                if (KeyEvent.KEYCODE_BACK == keyCode) {
                    if (popupWindow.isShowing()) {
                        popupWindow.dismiss();
                        return true;
                    }
                }
                return false;
            });
            popupWindow.setFocusable(true);
            popupWindow.setClippingEnabled(false);   //弹出框超过屏幕的部分不剪切
            popupWindow.setOutsideTouchable(true);
            popupWindow.setBackgroundDrawable(new ColorDrawable(0x60000000));   //设置半透明背景
            popupWindow.showAtLocation(mContext.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0,!ViewHelper.hasNavigationBar() ? 0 :ViewHelper.getVirtualHeight());  //设置在底部显示

        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * Requests a share poster for the stored store id (proId, type 4) and opens the share popup
     * with it. The dialog is closed on every path after the request is sent.
     */
    private void queryShareData() {
        try {
            if (!NetworkHelper.hasConnected()) {
                showToast(StringHelper.getNetworkString());
            } else {
                showsDialog();
                String pid = SharedPrefsHelper.getValue(STORE_ID);

                PostRequest request = OkGo.<ShareRespBean>post(ServerHelper.buildServer("/Shopplus/Shareinfo/getBusinessPoster"))
                        .tag(getActivity())
                        .params("id", Config.ID)
                        .params("token", Config.TOKEN)
                        .params("proId", pid)
                        .params("type", 4)
                ;
                RequestHelper.execute(request, new Callback<ShareRespBean, Throwable>() {
                    @Override
                    public void onSuccessful(ShareRespBean bean) {
                        try {
                            // When the handler returns true the response is treated as an error
                            // and no popup is opened.
                            if (StatusHandler.statusCodeHandler(getActivity(), bean)) {
                                dismissDialog();
                                return;
                            }
                            ShareBean shareBean = bean.data;
                            if (null != shareBean) {
                                openShareWindow(shareBean);
                            }
                        } catch (Throwable e) {
                            Log.e(e);
                        }
                        dismissDialog();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        Log.e(e);
                        ToastHandler.builder.display("请稍后重试");
                        dismissDialog();
                    }
                });
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * Shows the poster with three actions: share one fetches mini-program data, share two loads
     * the poster and shares it as a picture, share three saves it to the gallery. Close and any
     * other click just dismiss.
     */
    private void openShareWindow(ShareBean bean) {
        View contentView = View.inflate(getActivity(), R.layout.share_img_pop_layout, null);
        PopupWindow popupWindow = new PopupWindow(contentView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        TextView share1_tv = contentView.findViewById(R.id.share_one_tv);
        TextView share2_tv = contentView.findViewById(R.id.share_two_tv);
        TextView share3_tv = contentView.findViewById(R.id.share_thr_tv);
        ImageView close = contentView.findViewById(R.id.iv_close);
        ImageView iv_share = contentView.findViewById(R.id.iv_pic);
        String url = bean.imgUrl;
        ImageHelper.imageLoader(getActivity(), iv_share, url, 6, R.mipmap.default_image);
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.share_one_tv:
                        querySessonShare();
                        popupWindow.dismiss();
                        break;
                    case R.id.share_two_tv:
                        // An empty poster url cannot be loaded, so the user is asked to retry and
                        // the popup stays open.
                        if (TextUtils.isEmpty(url)) {
                            ToastHandler.builder.display("请稍后重试");
                            return;
                        }
                        showsDialog();
                        Glide.with(getActivity()).asBitmap()
                                .load(url)
                                .into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                        dismissDialog();
                                        // This case only runs for share_two_tv, so the first
                                        // argument is false here.
                                        SharedHelper.shareWXPic(view.getId() == R.id.share_one_tv, resource);
                                        popupWindow.dismiss();
                                    }

                                    @Override
                                    public void onLoadFailed(Drawable errorDrawable) {
                                        super.onLoadFailed(errorDrawable);
                                        dismissDialog();
                                    }
                                });
                        break;
                    case R.id.share_thr_tv:
                        showsDialog();
                        Glide.with(getActivity()).asBitmap()
                                .load(url)
                                .into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                        // A null bitmap leaves the popup open. The dialog is
                                        // closed in both cases.
                                        if (null != resource) {
                                            try {
                                                // A relative DCIM/Camera path. FileHelper.saveBitmap
                                                // chooses the base directory and returns null or a
                                                // missing file on failure.
                                                String path = String.format("%s/Camera/", Environment.DIRECTORY_DCIM);
                                                File file = FileHelper.saveBitmap(resource, path);
                                                if (null == file || !file.exists()) {
                                                    ToastHandler.builder.display("保存失败，请稍后重试");
                                                } else {
                                                    ToastHandler.builder.display("已保存到手机相册");
                                                    // After a successful save, the media scanner is
                                                    // asked to index the file so the gallery shows it.
                                                    refreshCameraGallery(file);
                                                }
                                            } catch (Throwable e) {
                                                ToastHandler.builder.display("保存失败，请稍后重试");
                                                Log.e(e);
                                            }
                                            popupWindow.dismiss();
                                        }
                                        dismissDialog();
                                    }

                                    @Override
                                    public void onLoadFailed(Drawable errorDrawable) {
                                        super.onLoadFailed(errorDrawable);
                                        dismissDialog();
                                    }
                                });
                        break;
                    default:
                        popupWindow.dismiss();
                        break;
                }
            }
        };
        share1_tv.setOnClickListener(clickListener);
        share2_tv.setOnClickListener(clickListener);
        share3_tv.setOnClickListener(clickListener);
        close.setOnClickListener(clickListener);
        contentView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (KeyEvent.KEYCODE_BACK == keyCode) {
                    if (popupWindow.isShowing()) {
                        popupWindow.dismiss();
                        return true;
                    }
                }
                return false;
            }
        });
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x60000000));
        popupWindow.setClippingEnabled(false);
        popupWindow.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, !ViewHelper.hasNavigationBar() ? 0 :ViewHelper.getVirtualHeight());
    }

    /**
     * Fetches mini-program share data for the stored store id, loads its picture as a bitmap, then
     * shares title, content, picture, link and path together.
     */
    private void querySessonShare() {

        try {

            if (!NetworkHelper.hasConnected()) {
                showToast(StringHelper.getNetworkString());
            } else {
                showsDialog();
                String pid = SharedPrefsHelper.getValue(STORE_ID);

                PostRequest request = OkGo.<ShareRespBean>post(ServerHelper.buildServer("/Shopplus/Shareinfo/getShareInfo"))
                        .tag(getActivity())
                        .params("id", Config.ID)
                        .params("token", Config.TOKEN)
                        .params("proId", pid)
                        .params("type", 4)
                ;
                RequestHelper.execute(request, new Callback<ShareRespBean, Throwable>() {
                    @Override
                    public void onSuccessful(ShareRespBean bean) {
                        try {
                            if (!StatusHandler.statusCodeHandler(getActivity(), bean)) {
                                ShareBean shareBean = bean.data;
                                if (null != shareBean) {
                                    Glide.with(getActivity()).asBitmap()
                                            .load(shareBean.pic)
                                            .into(new SimpleTarget<Bitmap>() {
                                                @Override
                                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                                    // The dialog is also closed at the end of
                                                    // onSuccessful, right after this load starts, so it
                                                    // can disappear before the picture arrives.
                                                    dismissDialog();
                                                    SharedHelper.shareMiniProgram(shareBean.title, shareBean.content, resource, shareBean.link, shareBean.path);
                                                }

                                                @Override
                                                public void onLoadFailed(Drawable errorDrawable) {
                                                    super.onLoadFailed(errorDrawable);
                                                    dismissDialog();
                                                }
                                            });
                                }
                            }
                        } catch (Throwable e) {
                            Log.e(e);
                        }
                        dismissDialog();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        Log.e(e);
                        dismissDialog();
                    }
                });
            }
        } catch (Throwable e) {
            Log.e(e);
        }

    }

    private void refreshCameraGallery(File file) {
        try {
            // Only an existing file is announced to the media scanner. Errors are logged.
            if (null != file && file.exists()) {
                getActivity().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }
    //检测网络
    public static boolean isNetworkAvailable(Context context) {
        // 得到连接管理器对象
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no connectivity service, the device counts as offline.
        if (connectivityManager == null){
            Log.i("false");
            return false;
        }
        // Returns true as soon as any listed network reports CONNECTED, and false for a null or
        // empty array.
        NetworkInfo[] networkInfo = connectivityManager.getAllNetworkInfo();
        if (networkInfo != null) {
            for (int i = 0; i < networkInfo.length; i++) {
                if (networkInfo[i].getState() == NetworkInfo.State.CONNECTED) {
                    Log.i("true");
                    return true;
                }
            }
        }
        return false;
    }
    /**
     * Back from the host activity is ignored while the guide or step popup is showing, since those
     * popups consume back themselves. Otherwise IndexActivity is asked to finish the app.
     */
    public void onKeyDownChild(int keyCode, KeyEvent event) {
        if (null != mPopupWindow && mPopupWindow.isShowing()) {
            return;
        }
        if (null != mStepPopupWindow && mStepPopupWindow.isShowing()) {
            return;
        }
        if (getActivity() instanceof IndexActivity) {
            ((IndexActivity) getActivity()).finishApp();
        }
    }


    /**
     * The state card is visible only when mAuthorized is 1. The -1 start value and every other
     * value hide it.
     */
    private void updateAuthorized(Integer... disables) {
        try {
            boolean value = 1 == mAuthorized;
            ViewHelper.setVisibility(cardState, value);
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * Clears the previous reasons first, so a response without reasons leaves the map empty (or
     * null if it was never created). The state-button handler treats both as "no reasons".
     */
    private void updateToReason(StatusDataBean bean) {
        try {
            if (null != mReasons) {
                mReasons.clear();
            }
            if (null != bean) {
                Map<String, String> reasons = bean.reasons;
                if (null != reasons && !reasons.isEmpty()) {
                    if (null == mReasons) {
                        mReasons = new HashMap<>();
                    }
                    mReasons.putAll(reasons);
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * Both lists are cleared before the null check, so a null bean leaves them empty while mState
     * and mAuthorized keep their old values.
     */
    private void updateToPage(StatusDataBean bean) {
        try {
            mCheckList.clear();
            mCensorsList.clear();
            if (null != bean) {
                updateToReason(bean);
                // mAuthorized is assigned inside the call, so the card's visibility follows the
                // new value at once.
                updateAuthorized(mAuthorized = bean.authorized);
                // Case labels are matched by value, so default written before 10 still only
                // catches codes other than 0, 10, 15 and 50.
                switch (mState = bean.state) {
                    case 0: {//未提审
                        tvState.setText("未提审");
                        tvStateDetail.setText("提交审核");
                        tvState.setTextColor(Color.parseColor("#FF9900"));
                        tvStateDetail.setTextColor(Color.parseColor("#FFFFFF"));
                        tvStateDetail.setBackgroundResource(R.drawable.shape_solid_orange_r5);
                        break;
                    }
                    default: {//商家异常
                        // For example, state 5 shows the server tips (or the fallback text) in
                        // red, with a "resubmit" label on the detail button. Any other unknown
                        // code gets the same red text with a different label.
                        tvState.setText(StringHandler.defVal(bean.tips, "账户异常"));
                        tvStateDetail.setText(5 == mState ? "重新提交" : "异常处理");
                        tvState.setTextColor(Color.parseColor("#FF0000"));
                        tvStateDetail.setTextColor(Color.parseColor("#FFFFFF"));
                        tvStateDetail.setBackgroundResource(R.drawable.shape_solid_orange_r5);
                        break;
                    }
                    case 10: {//审核中
                        tvState.setText("审核中");
                        tvStateDetail.setText("请耐心等待~");
                        tvState.setTextColor(Color.parseColor("#FF9900"));
                        tvStateDetail.setTextColor(Color.parseColor("#999999"));
                        tvStateDetail.setBackgroundColor(Color.TRANSPARENT);
                        break;
                    }
                    case 15: {//正常
                        tvState.setText("正常");
                        tvStateDetail.setText("推广中");
                        tvState.setTextColor(Color.parseColor("#23A820"));
                        tvStateDetail.setTextColor(Color.parseColor("#23A820"));
                        tvStateDetail.setBackgroundResource(R.drawable.shape_stroke_green_small);
                        break;
                    }
                    case 50: {//冻结中
                        tvState.setText("冻结中");
                        tvStateDetail.setText("账户冻结中");
                        tvState.setTextColor(Color.parseColor("#FF0000"));
                        tvStateDetail.setTextColor(Color.parseColor("#999999"));
                        tvStateDetail.setBackgroundColor(Color.TRANSPARENT);
                        break;
                    }
                }

                // Null or empty lists are skipped, leaving the cleared lists empty so the state
                // buttons open nothing.
                List<KeyValueBean> censors = bean.censors;
                if (null != censors && !censors.isEmpty()) {
                    mCensorsList.addAll(censors);
                }

                List<KeyValueBean> items = bean.items;
                if (null != items && !items.isEmpty()) {
                    mCheckList.addAll(items);
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    private void queryOrder(String code) {//扫描追溯码
        try {
            if (!NetworkHelper.hasConnected()) {
                showToast(StringHelper.getNetworkString());
                return;
            }
            // A result made only of digits is treated as a product barcode and opens the food
            // manager with bar_code and the add url, with no server call. For example, a 13-digit
            // code takes this path.
            if (StringHelper.isAllNumber(code)) {//扫码结果全为数字走通用条形码扫码流程
                ParameterBean parameterBean = new ParameterBean();
                parameterBean.androidAddress = mContext.getPackageName() + ".foodmanager.FoodManagerActivity";
                parameterBean.androidParam = new HashMap<>();
                parameterBean.androidParam.put("bar_code", code);
                parameterBean.androidParam.put("url", ServerHelper.buildServer("/HuiLife_Api/FoodManager/foodAddSingle.php"));

                DispatchPage.dispatchPage(mContext, parameterBean, AmountFragment.class.getSimpleName());
                return;
            }
            showsDialog();
            IntrepidApplication application = IntrepidApplication.getInstance();
            // Other codes go to the server with the user ids and the stored store id, and the
            // response is dispatched to a page. When dispatch returns false, a retry toast is
            // shown.
            PostRequest request = OkGo.<ParameterRespBean>post(ServerHelper.buildServer("/HuiLife_Api/MerchantSideA/BusinessScan.php"))
                    .tag(mContext)
                    .params("id", application.getId())
                    .params("pid", application.getPid())
                    .params("token", application.getToken())
                    .params("store_id", SharedPrefsHelper.getValue(STORE_ID))
                    .params("url", code);
            RequestHelper.execute(request, new Callback<ParameterRespBean, Throwable>() {
                @Override
                public void onSuccessful(ParameterRespBean bean) {
                    try {
                        if (!StatusHandler.statusCodeHandler(mContext, bean) && !DispatchPage.dispatchPage(mContext, bean.data, AmountFragment.class.getSimpleName())) {
                            showToast("请稍后重试");
                        }
                    } catch (Throwable e) {
                        Log.e(e);
                    }
                    dismissDialog();
                }

                @Override
                public void onFailure(Throwable e) {
                    Log.e(e);
                    dismissDialog();
                }

            });
        } catch (Throwable e) {
            dismissDialog();
            Log.e(e);
        }
    }

    /**
     * Loads the audit state silently: no dialog and no toast. When offline it only logs, and a
     * good response is passed to updateToPage.
     */
    private void queryStatus() {
        try {
            if (!NetworkHelper.hasConnected()) {
                Log.e("Connect error.");
                return;
            }
            IntrepidApplication application = IntrepidApplication.getInstance();
            PostRequest request = OkGo.<StatusRespBean>post(ServerHelper.buildServer("/HuiLife_Api/ClientSide/UnionCard/AuditBusiness.php"))
                    .tag(mContext)
                    .params("id", application.getId())
                    .params("uid", application.getUid())
                    .params("pid", application.getPid())
                    .params("token", application.getToken());
            RequestHelper.execute(request, new Callback<StatusRespBean, Throwable>() {
                @Override
                public void onSuccessful(StatusRespBean bean) {
                    try {
                        if (!StatusHandler.statusCodeHideHandler(mContext, bean)) {
                            updateToPage(bean.data);
                        }
                    } catch (Throwable e) {
                        Log.e(e);
                    }
                }

                @Override
                public void onFailure(Throwable e) {
                    Log.e(e);
                }

            });
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * Posts to the same audit endpoint as queryStatus, adding the store id. On success it shows
     * the server message, closes the given popup and re-queries the state so the card updates.
     */
    private void postStatus(PopupWindow pw) {
        try {
            if (!NetworkHelper.hasConnected()) {
                // When offline, any open dialog is closed as well, because callers may already
                // have shown one.
                showToast(StringHelper.getNetworkString());
                dismissDialog();
                return;
            }
            showsDialog();
            String pid = SharedPrefsHelper.getValue(STORE_ID);
            IntrepidApplication application = IntrepidApplication.getInstance();
            PostRequest request = OkGo.<BaseRespBean>post(ServerHelper.buildServer("/HuiLife_Api/ClientSide/UnionCard/AuditBusiness.php"))
                    .tag(mContext)
                    .params("id", application.getId())
                    .params("uid", application.getUid())
                    .params("pid", application.getPid())
                    .params("token", application.getToken())
                    .params("store_id", pid);
            RequestHelper.execute(request, new Callback<BaseRespBean, Throwable>() {
                @Override
                public void onSuccessful(BaseRespBean bean) {
                    try {
                        if (!StatusHandler.statusCodeHandler(mContext, bean)) {
                            showToast(bean.msg);
                            if (null != pw) {
                                pw.dismiss();
                            }
                            queryStatus();
                        }
                    } catch (Throwable e) {
                        Log.e(e);
                    }
                    dismissDialog();
                }

                @Override
                public void onFailure(Throwable e) {
                    Log.e(e);
                    dismissDialog();
                }

            });
        } catch (Throwable e) {
            dismissDialog();
            Log.e(e);
        }
    }

    /**
     * Backs the feature grid and is shared with mAdapter. Its emptiness is what the lifecycle and
     * connectivity callbacks use to decide whether to load.
     */
    private List<MarketIndexBean> mList = new ArrayList<>();

}
