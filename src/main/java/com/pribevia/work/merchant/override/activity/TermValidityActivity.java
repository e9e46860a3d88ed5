/*
 * Screen where a merchant picks an account validity term, enters one payment password per required
 * row and submits the purchase. initData wires the four-column option grid and the password list
 * to the shared lists mData and mPwdList, then queryData loads the options and preselects the
 * first. Tapping an option stores its id and name in mId and mTime and rebuilds the password rows;
 * tapping buy checks each row and submitPwd posts them. A reply that leads to PaySuccessActivity
 * returns through onActivityResult, which passes RESULT_OK on to this screen's caller and closes
 * it.
 */
package com.pribevia.work.merchant.override.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pribevia.work.merchant.IntrepidApplication;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.adapter.TermPwdAdapter;
import com.pribevia.work.merchant.override.adapter.TermValidityAdapter;
import com.pribevia.work.merchant.override.api.RequestHelper;
import com.pribevia.work.merchant.override.api.ServerHelper;
import com.pribevia.work.merchant.override.api.bean.origin.TermValidityBean;
import com.pribevia.work.merchant.override.api.bean.resp.TermPwdRespBean;
import com.pribevia.work.merchant.override.api.bean.resp.TermValidityRespBean;
import com.pribevia.work.merchant.override.base.BaseActivity;
import com.pribevia.work.merchant.override.callback.Callback;
import com.pribevia.work.merchant.override.callback.OnItemListener;
import com.pribevia.work.merchant.override.handler.StringHandler;
import com.pribevia.work.merchant.override.helper.Log;
import com.pribevia.work.merchant.override.helper.NetworkHelper;
import com.pribevia.work.merchant.override.helper.ResourcesHelper;
import com.pribevia.work.merchant.override.helper.StatusHandler;
import com.pribevia.work.merchant.override.helper.StringHelper;
import com.pribevia.work.merchant.override.helper.ViewHelper;
import com.pribevia.work.merchant.override.recycler.Adapter;
import com.pribevia.work.merchant.override.widget.GridDividerItemDecoration;
import com.pribevia.work.merchant.override.widget.MultipleTitleBar;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Term Validity Screen
 */

public class TermValidityActivity extends BaseActivity {

    /**
     * Id of the selected option; it is sent as proId and, on a tap, also used as the number of
     * password rows to show.
     */
    private int mId;

    /**
     * Name of the selected option, passed to PaySuccessActivity as the time extra.
     */
    private String mTime;

    /**
     * Options shown in the grid; the adapter holds this same list, so it is changed in place and
     * followed by notifyDataSetChanged rather than replaced.
     */
    private final List<TermValidityBean> mData = new ArrayList<>();

    private Adapter mOneAdapter;

    private TermPwdAdapter mPwdAdapter;

    /**
     * One row per password field; the buy check reads each row's password, and the submit reply
     * can overwrite password and isRight.
     */
    private final List<TermValidityBean> mPwdList = new ArrayList<>();

    /**
     * The fields below are package-private so the generated binder can assign and clear them.
     */
    View root_container;

    MultipleTitleBar mtb_title;

    TextView title_middle_name;

    SmartRefreshLayout srl_container;

    NestedScrollView ns_container;

    TextView tv_one;

    RecyclerView rv_container;

    TextView tv_two;

    TextView tv_price;

    TextView tv_discount;

    View three_input_container;

    View view_three;

    RecyclerView rv_pwd;

    /**
     * The three status icons, in layout order.
     */
    List<View> images;

    /**
     * The three option containers, which also receive clicks.
     */
    List<View> views;

    @Override
    public void initSetting() {
        super.initSetting();
        // A transparent status bar lets the content draw beneath it, which is why initData pads
        // root_container.
        setStatusColor(Color.TRANSPARENT);
    }

    @Override
    public void initData() {
        // The padding is three quarters of the status bar height, truncated to int; a 96 px status
        // bar gives 72 px.
        final int p = (int) (0.75f * ViewHelper.getStatusHeight());
        ViewHelper.setPadding(root_container, p);
        final int color = Color.parseColor("#333333");
        mtb_title.setLeftImage(R.mipmap.icon_left)
                .setTitle("账户有效期设置", ResourcesHelper.getDimension(R.dimen.sp_17), color)
                .setRightThreeInvisibleImage();
        title_middle_name.getPaint().setFakeBoldText(true);
        // Marks the third status icon as selected.
        images.get(2).setSelected(true);
        final int dp1 = (int) ResourcesHelper.getDimension(R.dimen.dp_1);
        final RecyclerView.LayoutManager layoutManager = new GridLayoutManager(mContext, 4);
        rv_container.setLayoutManager(layoutManager);
        // The assignment inside the call keeps the adapter in mOneAdapter for the click listener
        // and the network callbacks.
        rv_container.setAdapter(mOneAdapter = new TermValidityAdapter(mContext, mData));
        rv_container.addItemDecoration(new GridDividerItemDecoration(dp1, Color.TRANSPARENT));
        mOneAdapter.setOnItemListener(new OnItemListener.SimpleOnItemListener() {
            @Override
            public void onItemClick(View view, int position) {
                try {
                    super.onItemClick(view, position);
                    final TermValidityBean bean = mData.get(position);
                    mId = bean.id;
                    mTime = bean.name;
                    // Exactly one option ends up selected, matched by reference against the tapped
                    // bean.
                    for (TermValidityBean item : mData) {
                        item.selected = bean == item;
                    }
                    // The option id doubles as the row count; when it already equals the number of
                    // rows, the method returns here, and the existing rows and any typed passwords
                    // stay in place.
                    if ((mId == mPwdList.size())) {
                        return;
                    }
                    // Otherwise all rows are replaced by mId blank ones, so id 3 yields three
                    // empty password rows and earlier input is dropped.
                    mPwdList.clear();
                    for (int i = 0; i < mId; i++) {
                        final TermValidityBean item = new TermValidityBean();
                        mPwdList.add(item);
                    }
                    mOneAdapter.notifyDataSetChanged();
                    mPwdAdapter.notifyDataSetChanged();
                    // The price text gets a yen sign prefix so buildPrice can find and style the
                    // amount.
                    tv_price.setText(buildPrice("¥" + bean.price));
                    tv_discount.setText(bean.grayDesc);
                } catch (Throwable e) {
                    Log.e(e.toString());
                }
            }
        });
        final RecyclerView.LayoutManager pwdLayoutManager = new LinearLayoutManager(mContext);
        rv_pwd.setLayoutManager(pwdLayoutManager);
        // Disabled so the list scrolls with the enclosing NestedScrollView instead of on its own.
        rv_pwd.setNestedScrollingEnabled(false);
        rv_pwd.setAdapter(mPwdAdapter = new TermPwdAdapter(R.layout.item_term_validity_pwd, mPwdList));
        // Loads the options only after the lists and adapters exist, because the callback fills
        // and refreshes them.
        queryData();
    }

    /**
     * Only tv_buy is acted on; taps on the three option containers reach the default branch and do
     * nothing.
     */
    public void onClick(View view) {
        try {
            switch (view.getId()) {
                case R.id.tv_buy:
                    // Submission stops at the first blank password and shows a toast; with no rows
                    // at all the loop passes and submitPwd still runs.
                    for (TermValidityBean item : mPwdList) {
                        if (TextUtils.isEmpty(item.password)) {
                            showToast("请输入支付密码");
                            return;
                        }
                    }
                    submitPwd();
                default:
                    break;
            }
        } catch (Throwable e) {
            Log.e(e.toString());
        }
    }

    /**
     * Posts the account id, token, selected option as proId and one passwordN parameter per row;
     * the network check runs first, so no progress dialog is shown while offline.
     */
    private void submitPwd() {
        try {
            if (!NetworkHelper.hasConnected()) {
                showToast(StringHelper.getNetworkString());
                dismissDialog();
                return;
            }
            showsDialog();
            final IntrepidApplication application = IntrepidApplication.getInstance();
            final String server = ServerHelper.buildServer("/HuiLife_Api/MerchantSide/BusinessEffectSet.php");
            final PostRequest<TermPwdRespBean> request = OkGo.<TermPwdRespBean>post(server)
                    .tag(mContext)
                    .params("id", application.getId())
                    .params("token", application.getToken())
                    .params("proId", mId);
            for (int index = 0, count = mPwdList.size(); index < count; index++) {
                final TermValidityBean item = mPwdList.get(index);
                // Parameter names are 1-based, so two rows send password1 and password2.
                final int count0 = index + 1;
                request.params("password" + count0, item.password);
            }
            RequestHelper.execute(request, new Callback<TermPwdRespBean, Throwable>() {
                @Override
                public void onSuccessful(TermPwdRespBean bean) {
                    try {
                        // When StatusHandler.statusCodeHandler returns true, the server's per-row
                        // results are copied onto the rows by position and the list is redrawn;
                        // otherwise PaySuccessActivity opens with request code 17.
                        if (StatusHandler.statusCodeHandler(mContext, bean)) {
                            final List<TermValidityBean> data = bean.data;
                            if (data != null && !data.isEmpty()) {
                                // The loop runs over the reply's entries, so each entry is paired
                                // with the row at the same index; an entry without a row throws,
                                // and the catch below logs it.
                                for (int i = 0; i < data.size(); i++) {
                                    mPwdList.get(i).isRight = data.get(i).isRight;
                                    mPwdList.get(i).password = data.get(i).password;
                                }
                            }
                            mPwdAdapter.notifyDataSetChanged();
                        } else {
                            dismissDialog();
                            startActivityForResult(new Intent(mContext, PaySuccessActivity.class)
                                    .putExtra("time", mTime), 17);
                        }
                    } catch (Throwable e) {
                        Log.e(e.toString());
                    }
                    // Placed after the try so the dialog is closed on every success path,
                    // including one that threw.
                    dismissDialog();
                }

                @Override
                public void onFailure(Throwable throwable) {
                    Log.e(throwable.toString());
                    dismissDialog();
                }
            });
        } catch (Throwable e) {
            Log.e(e.toString());
            dismissDialog();
        }
    }

    /**
     * building price
     *
     * @return {@link Spannable}
     */
    private Spannable buildPrice(CharSequence price) {
        // This builder is returned even on error, so the caller always gets non-null, possibly
        // unstyled, text.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        try {
            if (StringHandler.isEmpty(price)) {
                return builder;
            }
            builder.append(price);
            // Matches the yen sign and the integer digits that follow it; any decimal part is not
            // in the match.
            Pattern pattern = Pattern.compile("¥\\d+");
            final Matcher matcher = pattern.matcher(builder);
            // With no match, as when the price was null and the text reads ¥null, the text comes
            // back without styling.
            if (matcher.find()) {
                final int start = matcher.start();
                final int end = matcher.end();
                // Bold and red run from the match start to the end of the text, while only the
                // digits after the sign are enlarged: for ¥128.50 the match is 0 to 4, colour
                // covers 0 to 7, and the 1.5x size covers 128.
                builder.setSpan(new StyleSpan(Typeface.BOLD), start, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(new ForegroundColorSpan(Color.RED), start, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(new RelativeSizeSpan(1.5f), start + 1, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        } catch (Throwable e) {
            Log.e(e.toString());
        }
        return builder;
    }

    /**
     * Acquisition rules
     */
    private void queryData() {
        // Requests the term options with the account id and token, and shows the progress dialog
        // only after the network check passes.
        try {
            if (!NetworkHelper.hasConnected()) {
                showToast(StringHelper.getNetworkString());
                dismissDialog();
                return;
            }
            showsDialog();
            final IntrepidApplication application = IntrepidApplication.getInstance();
            final String server = ServerHelper.buildServer("/HuiLife_Api/MerchantSide/BusinessEffectAction.php");
            final PostRequest<TermValidityRespBean> request = OkGo.<TermValidityRespBean>post(server)
                    .tag(mContext)
                    .params("id", application.getId());
            RequestHelper.execute(request.params("token", application.getToken()),
                    new Callback<TermValidityRespBean, Throwable>() {
                @Override
                public void onSuccessful(TermValidityRespBean bean) {
                    try {
                        // Here a false result from statusCodeHandler is the path that fills the
                        // screen, the reverse of the test in submitPwd.
                        if (!StatusHandler.statusCodeHandler(mContext, bean)) {
                            final List<TermValidityBean> ruleData = bean.data.ruleData;
                            // An empty or missing rule list leaves the current options and rows as
                            // they were.
                            if (ruleData != null && !ruleData.isEmpty()) {
                                mData.clear();
                                mData.addAll(ruleData);
                                // The first option is preselected, and its id, name, price and
                                // description become the current values, matching what a tap on it
                                // sets.
                                final TermValidityBean termValidityBean = mData.get(0);
                                termValidityBean.selected = true;
                                mId = termValidityBean.id;
                                mTime = termValidityBean.name;
                                tv_price.setText(buildPrice("¥" + termValidityBean.price));
                                tv_discount.setText(termValidityBean.grayDesc);
                                // Adds a single blank password row, whatever the first option's
                                // id, without clearing mPwdList first.
                                final TermValidityBean item = new TermValidityBean();
                                mPwdList.add(item);
                                mOneAdapter.notifyDataSetChanged();
                                mPwdAdapter.notifyDataSetChanged();
                            }
                        }
                    } catch (Throwable e) {
                        Log.e(e.toString());
                    }
                    dismissDialog();
                }

                @Override
                public void onFailure(Throwable throwable) {
                    Log.e(throwable.toString());
                    dismissDialog();
                }
            });
        } catch (Throwable e) {
            Log.e(e.toString());
            dismissDialog();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 17 is the request code used when opening PaySuccessActivity; only an OK result from it
        // closes this screen and reports RESULT_OK with an empty intent to the caller.
        if (requestCode == 17 && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK, new Intent());
            finish();
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_term_validity;
    }
}
