/*
 * Screen for looking up a bank branch. The user picks a bank type, then a province, city and
 * county, and can enter keywords; the matching branches are shown in a paged list that supports
 * pull-to-refresh. Tapping a row's status icon or text returns that branch's id and name to the
 * caller. Bank types and regions come from one POST (queryCityAndLinkBank), and branches come from
 * a second (queryLinkBankInfo). mLoadType records what started a refresh, and dismissDialog sets
 * it back to -1 when any load ends. Lists, labels, the chosen ids and the page are saved to shared
 * preferences when a result is picked, then read back on the next open.
 */
package com.pribevia.work.merchant.override.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.pribevia.work.merchant.IntrepidApplication;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.adapter.BankCodeAdapter;
import com.pribevia.work.merchant.override.api.RequestHelper;
import com.pribevia.work.merchant.override.api.ServerHelper;
import com.pribevia.work.merchant.override.api.bean.origin.CityBankBean;
import com.pribevia.work.merchant.override.api.bean.origin.LBankBean;
import com.pribevia.work.merchant.override.api.bean.origin.LinkBankBean;
import com.pribevia.work.merchant.override.api.bean.resp.LBankRespBean;
import com.pribevia.work.merchant.override.api.bean.resp.LinkBankRespBean;
import com.pribevia.work.merchant.override.api.bean.wrapper.LBankDataBean;
import com.pribevia.work.merchant.override.api.bean.wrapper.LinkBankDataBean;
import com.pribevia.work.merchant.override.base.BaseActivity;
import com.pribevia.work.merchant.override.callback.Callback;
import com.pribevia.work.merchant.override.callback.OnItemListener;
import com.pribevia.work.merchant.override.handler.StringHandler;
import com.pribevia.work.merchant.override.helper.IntentHelper;
import com.pribevia.work.merchant.override.helper.Log;
import com.pribevia.work.merchant.override.helper.MultipleHelper;
import com.pribevia.work.merchant.override.helper.NetworkHelper;
import com.pribevia.work.merchant.override.helper.NumberHelper;
import com.pribevia.work.merchant.override.helper.ResourcesHelper;
import com.pribevia.work.merchant.override.helper.SharedPrefsHelper;
import com.pribevia.work.merchant.override.helper.StatusHandler;
import com.pribevia.work.merchant.override.helper.StringHelper;
import com.pribevia.work.merchant.override.helper.SystemHelper;
import com.pribevia.work.merchant.override.helper.ViewHelper;
import com.pribevia.work.merchant.override.recycler.Adapter;
import com.pribevia.work.merchant.override.widget.LoadingDialog;
import com.pribevia.work.merchant.override.widget.MultipleTitleBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BankCodeActivity extends BaseActivity implements OnRefreshLoadMoreListener {
    /**
     * Shared-preference keys. readStorage and dataStorage both index them by position: bank types,
     * provinces, cities, counties, branch results, the four label texts, bank id, region code and
     * page. Reordering them mismatches data saved earlier.
     */
    public static final String[] KEYS = new String[]{
            "bank_code_bank",
            "bank_code_one",
            "bank_code_two",
            "bank_code_three",
            "bank_code_data",
            "bank_code_show",
            "bank_code_id",
            "bank_code_code",
            "bank_code_page",
    };
    /**
     * These fields are assigned and later nulled by BankCodeActivity$$ViewBinder, which is why
     * they are package-private.
     */
    View root_container;
    MultipleTitleBar mtb_title;
    TextView tv_tips;
    SmartRefreshLayout srl_container;
    TextView tv_type_name;
    TextView tv_province_name;
    TextView tv_city_name;
    TextView tv_county_name;
    View content_container;
    TextView et_keywords;
    Button btn_search;
    RecyclerView rv_container;
    List<TextView> tv_views;

    /**
     * mData is the branch list and is shared by reference with the adapter. mBankData holds bank
     * types and mAddressData holds provinces. mAddressCityData holds the cities of the chosen
     * province and mAddressCountryData the counties of the chosen city. Each region bean carries
     * its children in cityBankBeans.
     */
    private final List<LBankBean> mData = new ArrayList<>();
    private final List<LinkBankBean> mBankData = new ArrayList<>();
    private final List<CityBankBean> mAddressData = new ArrayList<>();
    private final List<CityBankBean> mAddressCityData = new ArrayList<>();
    private final List<CityBankBean> mAddressCountryData = new ArrayList<>();
    private MultipleHelper<LinkBankBean, Integer> mLinkBankHelper;
    private MultipleHelper<CityBankBean, Integer> mAddressHelper;
    private Adapter mAdapter;
    /**
     * mLinkBankId is the chosen bank type. mCityBankCode is the code of the most recently chosen
     * region at any level, and it is sent as bank_city_code.
     */
    private String mLinkBankId;
    private String mCityBankCode;

    /**
     * The value is 1 after a bank type pick, 2 after a city pick, 3 after a county pick and 4
     * after a search. It is -1 otherwise, and only -1 makes onRefresh also reload bank types and
     * regions.
     */
    private int mLoadType = -1;
    /**
     * One-based page of branch results. It is stepped back when a later page fails or comes back
     * empty.
     */
    private int mPage;
    /**
     * Set only by the search button and then reused by every later branch query until the next
     * search.
     */
    private String mKeywords;

    @Override
    public void initSetting() {
        super.initSetting();
        try {
            setStatusColor(0);
            Intent intent = getIntent();
            IntentHelper.getValue(intent, "data");
            IntentHelper.getValue(intent, "number");
        } catch (Throwable e) {
            Log.e(e.toString());
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_bank_name;
    }

    @Override
    public void initData() {
        // Pads the root by three quarters of the status bar height.
        ViewHelper.setPadding(root_container, (int) (ViewHelper.getStatusHeight() * 0.75f));
        mtb_title.setLeftImage(R.mipmap.icon_left)
                .setTitle("查询开户行", ResourcesHelper.getDimension(R.dimen.sp_17), Color.parseColor("#333333"))
                .setRightThreeInvisibleImage();
        // Both gestures call back into this activity's onRefresh and onLoadMore.
        srl_container.setEnableRefresh(true);
        srl_container.setEnableLoadMore(true);
        srl_container.setOnRefreshListener(this);
        srl_container.setOnLoadMoreListener(this);
        rv_container.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter reads mData directly, so every change to mData must be followed by
        // notifyDataSetChanged.
        rv_container.setAdapter(mAdapter = new BankCodeAdapter(mContext, mData));
        mAdapter.setOnItemListener(new OnItemListener.SimpleOnItemListener() {
            @Override
            public void onItemClick(View view, int position) {
                try {
                    super.onItemClick(view, position);
                    // Any click on a row marks only that row as selected. Only the status icon or
                    // status text returns a result.
                    LBankBean bean = mData.get(position);
                    Iterator<LBankBean> iterator = mData.iterator();
                    while (iterator.hasNext()) {
                        iterator.next().selected = false;
                    }
                    bean.selected = true;
                    mAdapter.notifyDataSetChanged();
                    switch (view.getId()) {
                        case R.id.iv_status:
                        case R.id.tv_status: {
                            // The branch id goes under "number" and its name under "data". State
                            // is saved before finish so the next open restores this search.
                            Intent intent = new Intent();
                            intent.putExtra("number", bean.id);
                            intent.putExtra("data", bean.name);
                            setResult(Activity.RESULT_OK, intent);
                            dataStorage();
                            finish();
                            break;
                        }
                    }
                } catch (Throwable e) {
                    Log.e(e.toString());
                }
            }
        });
        mLinkBankHelper = new MultipleHelper<>(mContext);
        // A bank type pick sets mLoadType to 1 so onRefresh skips the bank-type and region request
        // and only queries branches. That query also needs mCityBankCode to be set.
        mLinkBankHelper.setOnSelectedListener((bean, integers) -> {
            try {
                mLoadType = 1;
                mLinkBankId = bean.id;
                tv_type_name.setText(bean.name);
                onRefresh(srl_container);
                checkBtnSearch();
            } catch (Throwable e) {
                Log.e(e.toString());
            }
        });
        mAddressHelper = new MultipleHelper<>(mContext);
        mAddressHelper.setOnSelectedListener((bean, integers) -> {
            try {
                // integers[0] is the level passed to showAddressWindow: 0 for province, 1 for
                // city, 2 for county.
                if (null != integers && integers.length > 0) {
                    switch (integers[0]) {
                        case 0: {
                            // A province pick clears cities and counties, resets their labels,
                            // takes the province code and loads its cities. It does not run a
                            // branch query.
                            mAddressCityData.clear();
                            mAddressCountryData.clear();
                            mCityBankCode = bean.code;
                            setTextAndType(integers[0], bean.name);
                            mAddressCityData.addAll(bean.cityBankBeans);
                            break;
                        }
                        case 1: {
                            // A city pick switches the code to the city's, loads its counties and
                            // queries branches for that city.
                            mLoadType = 2;
                            mCityBankCode = bean.code;
                            mAddressCountryData.clear();
                            setTextAndType(integers[0], bean.name);
                            mAddressCountryData.addAll(bean.cityBankBeans);
                            onRefresh(srl_container);
                            break;
                        }
                        case 2: {
                            // A county pick narrows the branch query to the county's code.
                            mLoadType = 3;
                            mCityBankCode = bean.code;
                            tv_county_name.setText(bean.name);
                            onRefresh(srl_container);
                            break;
                        }
                    }
                }
            } catch (Throwable e) {
                Log.e(e.toString());
            }
            // This runs even after an exception, so the search button always follows the current
            // labels.
            checkBtnSearch();
        });
        // State is restored before the first fetch. Bank types and regions are requested only when
        // none were cached; mLoadType is still -1 here, so onRefresh includes that request.
        setTextViewColor();
        readStorage();
        if (mBankData.isEmpty()) {
            onRefresh(srl_container);
        }
    }

    public void onClick(View view) {
        try {
            switch (view.getId()) {
                case R.id.btn_search: {
                    // Keywords are trimmed. mLoadType 4 keeps the refresh from reloading bank
                    // types and regions.
                    mLoadType = 4;
                    mKeywords = et_keywords.getText().toString().trim();
                    SystemHelper.hideSoftKeyboard(view);
                    onRefresh(srl_container);
                    break;
                }
                case R.id.tv_city_name: {
                    // The city picker needs a province first, which is what fills the city list.
                    // The county picker checks the city list and then the county list of the
                    // chosen city.
                    if (mAddressCityData.isEmpty()) {
                        showToast("请先选择省份");
                        break;
                    }
                    mAddressHelper.showAddressWindow(view, mAddressCityData, 1);
                    break;
                }
                case R.id.tv_county_name: {
                    if (mAddressCityData.isEmpty()) {
                        showToast("请先选择城市");
                        break;
                    }
                    if (mAddressCountryData.isEmpty()) {
                        showToast("该城市下暂无区县");
                        break;
                    }
                    mAddressHelper.showAddressWindow(view, mAddressCountryData, 2);
                    break;
                }
                case R.id.tv_province_name: {
                    // The province picker needs both a chosen bank type and loaded regions.
                    if (mAddressData.isEmpty() || StringHandler.isEmpty(mLinkBankId)) {
                        showToast("请先选择银行类别");
                        break;
                    }
                    mAddressHelper.showAddressWindow(view, mAddressData, 0);
                    break;
                }
                case R.id.tv_type_name: {
                    // The bank type picker needs the bank type list from the first request.
                    // Tapping the tips text retries that load through onRefresh.
                    if (mBankData.isEmpty()) {
                        showToast("请先刷新获取配置信息");
                        break;
                    }
                    mLinkBankHelper.showAddressWindow(view, mBankData);
                    break;
                }
                case R.id.tv_tips: {
                    onRefresh(srl_container);
                    break;
                }
            }
        } catch (Throwable e) {
            Log.e(e.toString());
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A refresh always restarts at page 1. Bank types and regions are fetched only when no
        // selection or search started this refresh (mLoadType -1), for example on a manual pull.
        mPage = 1;
        if (-1 == mLoadType) {
            queryCityAndLinkBank();
        }
        loadLinkBankInfo();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is advanced before the query. Each failure or empty-result path steps it back
        // so the next load-more asks for the same page again.
        mPage++;
        loadLinkBankInfo();
    }

    @Override
    public LoadingDialog dismissDialog() {
        finishRefreshHandler();
        showOrHideView();
        return super.dismissDialog();
    }

    private void setTextViewColor() {
        try {
            if (null != tv_views) {
                for (TextView view : tv_views) {
                    if (null != view) {
                        try {
                            view.setText(buildSpannable(view.getText()));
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
     * Colours the first '*' red, and shows the first newline and the rest of the line after it in
     * grey at 93% size. For example, "Type*\nrequired" gets a red '*' and a smaller grey
     * "\nrequired". Null text gives an empty builder.
     */
    private SpannableStringBuilder buildSpannable(CharSequence text) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (null != text) {
            try {
                builder.append(text);
                // The matcher runs on the builder itself, so span offsets line up with the
                // returned text.
                Matcher matcher = Pattern.compile("\\*").matcher(builder);
                if (matcher.find()) {
                    int start = matcher.start();
                    int end = matcher.end();
                    builder.setSpan(new ForegroundColorSpan(Color.RED), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                matcher = Pattern.compile("\\n.+").matcher(builder);
                if (matcher.find()) {
                    int start = matcher.start();
                    int end = matcher.end();
                    builder.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")),
                            start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    builder.setSpan(new RelativeSizeSpan(0.93f),
                            start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            } catch (Throwable e) {
                Log.e(e.toString());
            }
        }
        return builder;
    }

    /**
     * Each key is restored only when its stored value is non-empty. One exception skips every
     * restore after it. The label entry must hold four strings in the order dataStorage wrote
     * them.
     */
    private void readStorage() {
        try {
            Gson gson = new Gson();
            String json = SharedPrefsHelper.getValue(KEYS[0]);
            if (!StringHandler.isEmpty(json)) {
                mBankData.addAll(gson.fromJson(json, new TypeToken<List<LinkBankBean>>() {
                }.getType()));
            }
            json = SharedPrefsHelper.getValue(KEYS[1]);
            if (!StringHandler.isEmpty(json)) {
                mAddressData.addAll(gson.fromJson(json, new TypeToken<List<CityBankBean>>() {
                }.getType()));
            }
            json = SharedPrefsHelper.getValue(KEYS[2]);
            if (!StringHandler.isEmpty(json)) {
                mAddressCityData.addAll(gson.fromJson(json, new TypeToken<List<CityBankBean>>() {
                }.getType()));
            }
            json = SharedPrefsHelper.getValue(KEYS[3]);
            if (!StringHandler.isEmpty(json)) {
                mAddressCountryData.addAll(gson.fromJson(json, new TypeToken<List<CityBankBean>>() {
                }.getType()));
            }
            json = SharedPrefsHelper.getValue(KEYS[4]);
            if (!StringHandler.isEmpty(json)) {
                mData.addAll(gson.fromJson(json, new TypeToken<List<LBankBean>>() {
                }.getType()));
            }
            json = SharedPrefsHelper.getValue(KEYS[5]);
            if (!StringHandler.isEmpty(json)) {
                List<String> strings = gson.fromJson(json, new TypeToken<List<String>>() {
                }.getType());
                ViewHelper.setTextEffective(tv_type_name, strings.get(0));
                ViewHelper.setTextEffective(tv_province_name, strings.get(1));
                ViewHelper.setTextEffective(tv_city_name, strings.get(2));
                ViewHelper.setTextEffective(tv_county_name, strings.get(3));
            }
            mLinkBankId = StringHandler.defVal(SharedPrefsHelper.getValue(KEYS[6]));
            mCityBankCode = StringHandler.defVal(SharedPrefsHelper.getValue(KEYS[7]));
            json = SharedPrefsHelper.getValue(KEYS[8]);
            if (!StringHandler.isEmpty(json)) {
                // The saved page lets load-more continue from where the last session stopped.
                mPage = NumberHelper.getInteger(json);
            }
            if (null != mAdapter && !mData.isEmpty()) {
                mAdapter.notifyDataSetChanged();
            }
            // Ends any refresh state and shows the list when cached branches were restored.
            dismissDialog();
        } catch (Throwable e) {
            Log.e(e.toString());
        }
    }

    /**
     * Writes all state in KEYS order. Labels are saved as their displayed text, so readStorage can
     * put the same prompts or names back.
     */
    private void dataStorage() {
        try {
            Gson gson = new Gson();
            SharedPrefsHelper.putValue(KEYS[0], gson.toJson(mBankData));
            SharedPrefsHelper.putValue(KEYS[1], gson.toJson(mAddressData));
            SharedPrefsHelper.putValue(KEYS[2], gson.toJson(mAddressCityData));
            SharedPrefsHelper.putValue(KEYS[3], gson.toJson(mAddressCountryData));
            SharedPrefsHelper.putValue(KEYS[4], gson.toJson(mData));
            SharedPrefsHelper.putValue(KEYS[5], gson.toJson(Arrays.asList(
                    String.valueOf(tv_type_name.getText()),
                    String.valueOf(tv_province_name.getText()),
                    String.valueOf(tv_city_name.getText()),
                    String.valueOf(tv_county_name.getText())
            )));
            SharedPrefsHelper.putValue(KEYS[6], mLinkBankId);
            SharedPrefsHelper.putValue(KEYS[7], mCityBankCode);
            SharedPrefsHelper.putValue(KEYS[8], String.valueOf(mPage));
        } catch (Throwable e) {
            Log.e(e.toString());
        }
    }

    /**
     * Sets the chosen level's label and resets every lower level to a prompt containing "请选择",
     * which checkBtnSearch looks for. Picking a province or city also clears the branch list.
     */
    private void setTextAndType(int index, String text) {
        try {
            switch (index) {
                case 0: {
                    tv_province_name.setText(text);
                    text = "请选择所在市";
                    mData.clear();
                    tv_city_name.setText(text);
                    text = "请选择所在区/县";
                    mData.clear();
                    tv_county_name.setText(text);
                    break;
                }
                case 1: {
                    tv_city_name.setText(text);
                    text = "请选择所在区/县";
                    mData.clear();
                    tv_county_name.setText(text);
                    break;
                }
                case 2: {
                    tv_county_name.setText(text);
                    break;
                }
            }
            if (null != mAdapter) {
                mAdapter.notifyDataSetChanged();
            }
        } catch (Throwable e) {
            Log.e(e.toString());
        }
    }

    /**
     * Search is enabled only when a bank type is chosen and neither the province nor the city
     * label still shows a prompt; the county is optional. For example, province and city chosen
     * but county unset gives enabled.
     */
    private void checkBtnSearch() {
        try {
            if (null != btn_search) {
                boolean enabled = !StringHandler.isEmpty(mLinkBankId) &&
                        !StringHandler.defVal(tv_province_name.getText()).contains("请选择") &&
                        !StringHandler.defVal(tv_city_name.getText()).contains("请选择");
                btn_search.setEnabled(enabled);
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * Makes the result containers visible once there are rows. This method only ever shows them.
     */
    private void showOrHideView() {
        try {
            if (null != content_container) {
                if (!mData.isEmpty()) {
                    content_container.setVisibility(View.VISIBLE);
                }
            }
            if (null != rv_container) {
                if (!mData.isEmpty()) {
                    rv_container.setVisibility(View.VISIBLE);
                }
            }
        } catch (Throwable e) {
            Log.e(e.toString());
        }
    }

    /**
     * Both finish calls are made because this point does not know whether a refresh or a load-more
     * started the request.
     */
    private void finishRefreshHandler() {
        try {
            mLoadType = -1;
            if (null != srl_container) {
                srl_container.finishRefresh();
                srl_container.finishLoadMore();
            }
        } catch (Throwable e) {
            Log.e(e.toString());
        }
    }

    /**
     * Page 1 replaces the list and later pages append to it. An empty later page steps mPage back;
     * for example, an empty page 3 leaves mPage at 2, so the next load-more asks for 3 again.
     */
    private void updateLinkBankInfo(LBankRespBean entity) {
        try {
            if (1 == mPage) {
                mData.clear();
            }
            if (null != entity) {
                LBankDataBean dataBean = entity.data;
                if (null != dataBean) {
                    List<LBankBean> items = dataBean.items;
                    if (null != items && !items.isEmpty()) {
                        mData.addAll(items);
                    } else if (1 < mPage) {
                        mPage -= 1;
                    }
                }
            }
            if (null != mAdapter) {
                mAdapter.notifyDataSetChanged();
            }
            showOrHideView();
        } catch (Throwable e) {
            Log.e(e.toString());
        }
    }

    /**
     * A branch query needs both a bank id and a region code. Without them the page is stepped
     * back, and the dialog is closed here only when bank types exist; otherwise the bank-type
     * request's callback closes it.
     */
    private void loadLinkBankInfo() {
        try {
            if (!StringHandler.isEmpty(mLinkBankId) && !StringHandler.isEmpty(mCityBankCode)) {
                queryLinkBankInfo();
            } else {
                if (1 < mPage) {
                    mPage -= 1;
                }
                if (!mBankData.isEmpty()) {
                    dismissDialog();
                }
            }
        } catch (Throwable e) {
            Log.e(e.toString());
        }
    }

    /**
     * The loading dialog appears only when no bank types are cached. The request sends the
     * application's id and token.
     */
    private void queryCityAndLinkBank() {
        try {
            if (!NetworkHelper.hasConnected()) {
                showToast(StringHelper.getNetworkString());
                dismissDialog();
            } else {
                if (mBankData.isEmpty()) {
                    showsDialog();
                }
                IntrepidApplication application = IntrepidApplication.getInstance();
                PostRequest<LinkBankRespBean> request = OkGo.post(ServerHelper.buildServer("/Shopplus/Linkbank/LinkBank"));
                request.tag(mContext);
                request.params("id", application.getId());
                request.params("token", application.getToken());
                RequestHelper.execute(request, new Callback<LinkBankRespBean, Throwable>() {
                    @Override
                    public void onSuccessful(LinkBankRespBean entity) {
                        try {
                            // The lists are replaced only when statusCodeHandler returns false for
                            // the response.
                            if (!StatusHandler.statusCodeHandler(mContext, entity)) {
                                LinkBankDataBean dataBean = entity.data;
                                if (null != dataBean) {
                                    mBankData.clear();
                                    List<LinkBankBean> linkBankBeans = dataBean.linkBankBeans;
                                    if (null != linkBankBeans && !linkBankBeans.isEmpty()) {
                                        mBankData.addAll(linkBankBeans);
                                    }
                                    mAddressData.clear();
                                    List<CityBankBean> cityBankBeans = dataBean.cityBankBeans;
                                    if (null != cityBankBeans && !cityBankBeans.isEmpty()) {
                                        mAddressData.addAll(cityBankBeans);
                                    }
                                }
                            }
                        } catch (Throwable e) {
                            Log.e(e.toString());
                        }
                        // When a bank type is already chosen, the branch query started by the same
                        // refresh closes the dialog instead, so it is not closed here.
                        if (StringHandler.isEmpty(mLinkBankId)) {
                            BankCodeActivity.this.dismissDialog();
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        Log.e(e.toString());
                        if (StringHandler.isEmpty(mLinkBankId)) {
                            BankCodeActivity.this.dismissDialog();
                        }
                    }
                });
            }
        } catch (Throwable e) {
            Log.e(e.toString());
            if (StringHandler.isEmpty(mLinkBankId)) {
                dismissDialog();
            }
        }
    }

    /**
     * Sends keywords, bank id, region code and page. Any failure after page 1 steps the page back,
     * and every path ends in dismissDialog.
     */
    private void queryLinkBankInfo() {
        try {
            if (!NetworkHelper.hasConnected()) {
                showToast(StringHelper.getNetworkString());
                if (1 < mPage) {
                    mPage -= 1;
                }
                dismissDialog();
            } else {
                PostRequest<LBankRespBean> request = OkGo.post(ServerHelper.buildServer("/Shopplus/Linkbank/getlBNumList"));
                request.tag(mContext);
                request.params("keywords", mKeywords);
                request.params("bank_id", mLinkBankId);
                request.params("bank_city_code", mCityBankCode);
                request.params("page", mPage);
                RequestHelper.execute(request, new Callback<LBankRespBean, Throwable>() {
                    @Override
                    public void onSuccessful(LBankRespBean entity) {
                        try {
                            if (!StatusHandler.statusCodeHandler(mContext, entity)) {
                                updateLinkBankInfo(entity);
                            } else if (1 < mPage) {
                                mPage -= 1;
                            }
                        } catch (Throwable e) {
                            Log.e(e.toString());
                        }
                        BankCodeActivity.this.dismissDialog();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        Log.e(e.toString());
                        if (1 < mPage) {
                            mPage -= 1;
                        }
                        BankCodeActivity.this.dismissDialog();
                    }
                });
            }
        } catch (Throwable e) {
            Log.e(e.toString());
            dismissDialog();
        }
    }
}
