/*
 * Shows a paged list of card members with a keyword search, pull-to-refresh and load-more, and a
 * title that carries the member total. initSetting reads the title, keywords and time range from
 * intent extras. initData then sets up the title bar, refresh layout, list and search box, and
 * makes the first onRefresh. onRefresh resets mPage to 1, asks for the count unless the title
 * shows the search heading, and calls queryData. queryData posts the page and keywords and merges
 * the reply into mData through updateToPage. Each outcome of queryData ends in dismissDialog,
 * which stops the refresh spinners and shows either the list or the tip view, depending on whether
 * mData is empty.
 */
package com.pribevia.work.merchant.override.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.pribevia.work.merchant.IntrepidApplication;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.adapter.CardManageAdapter;
import com.pribevia.work.merchant.override.api.RequestHelper;
import com.pribevia.work.merchant.override.api.ServerHelper;
import com.pribevia.work.merchant.override.api.bean.origin.CardManageBean;
import com.pribevia.work.merchant.override.api.bean.origin.ParameterBean;
import com.pribevia.work.merchant.override.api.bean.resp.CardManageRespBean;
import com.pribevia.work.merchant.override.api.bean.resp.MemberRespBean;
import com.pribevia.work.merchant.override.api.bean.wrapper.CardManageDataBean;
import com.pribevia.work.merchant.override.base.BaseActivity;
import com.pribevia.work.merchant.override.callback.Callback;
import com.pribevia.work.merchant.override.callback.OnItemListener;
import com.pribevia.work.merchant.override.handler.StringHandler;
import com.pribevia.work.merchant.override.helper.DispatchPage;
import com.pribevia.work.merchant.override.helper.IntentHelper;
import com.pribevia.work.merchant.override.helper.Log;
import com.pribevia.work.merchant.override.helper.NetworkHelper;
import com.pribevia.work.merchant.override.helper.ResourcesHelper;
import com.pribevia.work.merchant.override.helper.StatusHandler;
import com.pribevia.work.merchant.override.helper.StringHelper;
import com.pribevia.work.merchant.override.helper.SystemHelper;
import com.pribevia.work.merchant.override.helper.ViewHelper;
import com.pribevia.work.merchant.override.recycler.Adapter;
import com.pribevia.work.merchant.override.widget.LoadingDialog;
import com.pribevia.work.merchant.override.widget.MultipleTitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 会员管理
 */
public class CardManageActivity extends BaseActivity implements OnRefreshLoadMoreListener {
    // ========================================================================================
    // = 界面控件 START
    // ========================================================================================
    @BindView(R.id.root_container)
    View root_container;
    @BindView(R.id.mtb_title)
    MultipleTitleBar mtb_title;
    @BindView(R.id.title_left_name)
    TextView title_left_name;
    @BindView(R.id.title_middle_name)
    TextView title_middle_name;
    // ========================================================================================
    // = 界面控件 END
    // ========================================================================================
    // ========================================================================================
    // = 界面顶部控件 START
    // ========================================================================================
    @BindView(R.id.top_container)
    View top_container;
    @BindView(R.id.tv_tips)
    TextView tv_tips;
    // ========================================================================================
    // = 界面顶部控件END
    // ========================================================================================
    // ========================================================================================
    // = 界面变量控件 START
    // ========================================================================================
    @BindView(R.id.srl_container)
    SmartRefreshLayout srl_container;
    // --------------------
    @BindView(R.id.et_name)
    TextView et_name;
    @BindView(R.id.tv_search)
    TextView tv_search;
    // --------------------
    @BindView(R.id.rv_container)
    RecyclerView rv_container;
    /**
     * Assigned in initData and null before that, which is why updateToPage checks it before
     * notifying.
     */
    private Adapter mAdapter;
    /**
     * Passed to the adapter in initData. updateToPage clears it on page 1 and appends to it on
     * later pages. Whether it is empty decides if the loading dialog shows, whether reconnect
     * callbacks reload, and which view finishRefreshHandler reveals.
     */
    private final List<CardManageBean> mData = new ArrayList<>();
    // ========================================================================================
    // = 界面变量控件 END
    // ========================================================================================
    // =
    // ========================================================================================
    // = 变量参数 START
    // ========================================================================================
    private int mPage;
    /**
     * mKeywords is sent as the phone parameter and also selects the tip text for an empty list.
     * mTotal holds the last total passed through title() and is forwarded to the export page.
     * mStartTime and mEndTime are only passed on to that page.
     */
    private String mTitle, mKeywords, mStartTime, mEndTime, mTotal;
    // ========================================================================================
    // = 变量参数 END
    // ========================================================================================
    private final String TITLE_MANAGE = "会员管理";

    @Override
    public int getContentViewId() {
        return R.layout.activity_card_manage;
    }

    @Override
    public void initSetting() {
        // Any error while reading the extras is only logged, so the fields not yet read stay null
        // and the activity keeps going.
        try {
            super.initSetting();
            Intent intent = getIntent();
            setStatusColor(Color.TRANSPARENT);
            mTitle = StringHandler.defVal(IntentHelper.getValue(intent, "title"), "会员总数");
            mKeywords = IntentHelper.getValue(intent, "keywords");
            mStartTime = IntentHelper.getValue(intent, "start");
            mEndTime = IntentHelper.getValue(intent, "end");
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    @Override
    public void initData() {
        // Pads the title bar by three quarters of the status bar height, because the status colour
        // was made transparent in initSetting. For example, a 24px status bar gives 18px of
        // padding after the int cast.
        ViewHelper.setPadding(mtb_title, (int) (ViewHelper.getStatusHeight() * 0.75F));
        mtb_title.setLeftText("返回", ((float) ResourcesHelper.getDimension(R.dimen.sp_15)), (Color.parseColor("#FE9E30")))
                .setTitle(mTitle, (float) ResourcesHelper.getDimension(R.dimen.sp_17), Color.parseColor("#222222"))
                .setRightText("导出", (float) ResourcesHelper.getDimension(R.dimen.sp_15), Color.parseColor("#FE9E30"));
        ViewHelper.setDrawable(title_left_name, R.mipmap.order_left, 1)
                .setCompoundDrawablePadding((int) ResourcesHelper.getDimension(R.dimen.dp_6));
        // --------------------
        srl_container.setEnableRefresh(true);
        srl_container.setEnableLoadMore(true);
        srl_container.setOnRefreshListener(this);
        srl_container.setOnLoadMoreListener(this);
        // --------------------
        rv_container.setLayoutManager(new LinearLayoutManager(mContext));
        rv_container.setAdapter(mAdapter = new CardManageAdapter(mContext, mData));
        // A click passes the row's bean, typed as ParameterBean, to DispatchPage along with this
        // class's simple name. A null entry is skipped, and an out-of-range position throws inside
        // the try and is only logged.
        mAdapter.setOnItemListener(new OnItemListener.SimpleOnItemListener() {
            @Override
            public void onItemClick(final View view, final int position) {
                try {
                    super.onItemClick(view, position);
                    ParameterBean bean = mData.get(position);
                    if (bean != null) {
                        DispatchPage.dispatchPage(mContext, bean , CardManageActivity.class.getSimpleName());
                    }
                    Log.e(bean);
                } catch (Throwable e) {
                    Log.e(e);
                }
            }
        });
        // Every row gets the dp_12 size as its left and right offsets and dp_10 as its bottom
        // offset. Both sizes are read once, when the decoration is created.
        rv_container.addItemDecoration(new RecyclerView.ItemDecoration() {
            private final int WIDTH_10 = (int) ResourcesHelper.getDimension(R.dimen.dp_10),
                    WIDTH_12 = (int) ResourcesHelper.getDimension(R.dimen.dp_12);

            @Override
            public void getItemOffsets(Rect rect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(rect, view, parent, state);
                try {
                    rect.left = rect.right = WIDTH_12;
                    rect.bottom = WIDTH_10;
                } catch (Throwable e) {
                    Log.e(e);
                }
            }
        });
        // --------------------
        et_name.setText(mKeywords);
        et_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
                // Clearing the box drops the keyword, puts back the title that queryCount stored
                // under tag_key_number, and reloads the full list. Any non-empty text sets the
                // title to TITLE_MANAGE, and that in turn stops onRefresh from asking for the
                // count while searching.
                try {
                    if (TextUtils.isEmpty(sequence)) {
                        mKeywords = null;
                        title_middle_name.setText(String.valueOf(title_middle_name.getTag(R.id.tag_key_number)));
                        onRefresh(srl_container);
                    } else {
                        title_middle_name.setText(TITLE_MANAGE);
                    }
                } catch (Throwable e) {
                    Log.e(e);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        // The keyboard's search action works like tapping tv_search. If that call throws, control
        // falls into default and the event is reported as not handled.
        et_name.setOnEditorActionListener((view, actionId, event) -> {
            switch (actionId) {
                case EditorInfo.IME_ACTION_SEARCH: {
                    try {
                        onClick(tv_search);
                        return true;
                    } catch (Throwable e) {
                        Log.e(e);
                    }
                }
                // no break
                default: {
                    return false;
                }
            }
        });
        // --------------------
        onRefresh(srl_container);
    }

    @SuppressWarnings("unused")
    @OnClick({R.id.tv_tips, R.id.tv_search, R.id.title_right_name})
    public void onClick(View view) {
        try {
            switch (view.getId()) {
                case R.id.tv_search: {
                    // Trims the box text into mKeywords. An empty result only shows a toast and
                    // leaves the list as it is. Otherwise the keyboard is hidden and page 1 is
                    // reloaded using the keyword.
                    mKeywords = StringHandler.trim(et_name.getText());
                    if (StringHandler.isEmpty(mKeywords)) {
                        showToast("请输入信息再查询");
                    } else {
                        SystemHelper.hideSoftKeyboard(view);
                        onRefresh(srl_container);
                    }
                }
                break;
                // --------------------
                case R.id.tv_tips: {
                    // tv_tips is visible only when mData is empty, so a tap on it works as a
                    // retry.
                    onRefresh(srl_container);
                }
                break;
                // --------------------
                case R.id.title_right_name: {
                    // The export page gets the same start and end values this page received, plus
                    // mTotal. mTotal stays null until a count reply has gone through title().
                    Intent intent = new Intent();
                    intent.setClass(mContext, MemberExportActivity.class);
                    intent.putExtra("start", mStartTime);
                    intent.putExtra("end", mEndTime);
                    intent.putExtra("total", mTotal);
                    startActivity(intent);
                }
                break;
                // --------------------
                default: {
                }
                break;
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
    public int onConnected(int status) {
        try {
            // A restored connection reloads only while nothing is shown, so a filled list is not
            // reset to page 1.
            if (mData.isEmpty()) {
                onRefresh(srl_container);
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return super.onConnected(status);
    }

    @Override
    public <T> int onValidState(T flag) {
        try {
            // Same rule as in onConnected, applied to the base class's valid-state callback.
            if (mData.isEmpty()) {
                onRefresh(srl_container);
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return super.onValidState(flag);
    }

    @Override
    public void onRefresh(RefreshLayout layout) {
        // Reset before either query, so queryData sends pageNo 1 and updateToPage clears mData
        // before adding the reply.
        mPage = 1;
        try {
            // While a search is active the title reads TITLE_MANAGE and the count is skipped. In
            // every other case, including the first load, the count is fetched again.
            if (!StringHandler.equals(TITLE_MANAGE, title_middle_name.getText())) {
                queryCount();
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        queryData();
    }

    @Override
    public void onLoadMore(RefreshLayout layout) {
        // mPage is advanced before the request and is rolled back on failure, so a failed
        // load-more asks for the same page on the next attempt.
        mPage++;
        queryData();
    }

    @Override
    public LoadingDialog dismissDialog() {
        finishRefreshHandler();
        return super.dismissDialog();
    }

    // ========================================================================================
    // = 创建的相关方法 START
    // ========================================================================================
    private void finishRefreshHandler() {
        try {
            // After the binder's unbind this field is null, so a callback that arrives late does
            // nothing here.
            if (srl_container != null) {
                srl_container.finishRefresh();
                srl_container.finishLoadMore();
                boolean hasData = !mData.isEmpty();
                // The tip text depends on whether a keyword is set, so an empty search result
                // reads differently from an empty member list.
                if (StringHandler.isEmpty(mKeywords)) {
                    tv_tips.setText("暂无数据");
                } else {
                    tv_tips.setText("没有找到相关的信息");
                }
                ViewHelper.setVisibility(tv_tips, !hasData);
                ViewHelper.setVisibility(srl_container, hasData);
                // top_container is made visible after any load has finished, whether or not it
                // returned data.
                ViewHelper.setVisibility(top_container, true);
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    private String title(String... params) {
        // The total goes through StringHandler.find and is kept in mTotal for the export page. An
        // empty total gives the bare heading. Otherwise the format fills in both parts; for
        // example, a total of "35" gives 会员总数(35人).
        mTotal = StringHandler.find("", params);
        return StringHandler.isEmpty(mTotal) ? "会员总数" : StringHandler.format("%s(%s人)", "会员总数", mTotal);
    }

    /**
     * 页面更新数据
     */
    private void updateToPage(CardManageDataBean bean) {
        try {
            // Page 1 replaces the list and later pages append to it. An empty or null items list
            // on page 1 therefore still clears what was shown.
            if (1 == mPage) {
                mData.clear();
            }
            List<CardManageBean> items = bean.items;
            if (items != null && !items.isEmpty()) {
                mData.addAll(items);
            }
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * 查询
     */
    private void queryData() {
        try {
            // With no network, a later page is stepped back and dismissDialog still runs, so the
            // spinners stop and the view matches the current mData.
            if (!NetworkHelper.hasConnected()) {
                showToast(StringHelper.getNetworkString());
                if (mPage > 1) mPage--;
                dismissDialog();
            } else {
                // The blocking dialog appears only over an empty list. Pull-to-refresh and
                // load-more rely on the layout's own indicators.
                if (mData.isEmpty()) {
                    showsDialog();
                }
                IntrepidApplication application = IntrepidApplication.getInstance();
                // Sends the session id, pid, token and user id from the application, plus
                // mKeywords as phone and mPage as pageNo. The request is tagged with mContext.
                PostRequest request;
                // @formatter:off
                request = OkGo.post(ServerHelper.buildServer("/HuiLife_Api/CardBag/mybag/CustomerMember.php"))
                        .tag(mContext).params("id", application.getId(), new boolean[0])
                        .params("pid", application.getPid(), new boolean[0])
                        .params("token", application.getToken(), new boolean[0])
                        .params("userIdBuss", application.getUid(), new boolean[0])
                        .params("phone", mKeywords, new boolean[0])
                        .params("pageNo", mPage, new boolean[0]);
                RequestHelper.execute(request, new Callback<CardManageRespBean, Throwable>() {
                    @Override
                    public void onSuccessful(CardManageRespBean result) {
                        try {
                            // The list is updated only when statusCodeHandler returns false. A
                            // true result on a later page rolls mPage back, so the next load-more
                            // asks for the same page again.
                            if (!StatusHandler.statusCodeHandler(mContext, result)) {
                                updateToPage(result.data);
                            } else if (mPage > 1) {
                                mPage--;
                            }
                        } catch (Throwable e) {
                            Log.e(e);
                        }
                        // Called outside the try, so the dialog and spinners end even if
                        // updateToPage throws.
                        dismissDialog();
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        showToast(StringHelper.getNetworkString());
                        Log.e(throwable);
                        if (mPage > 1) mPage--;
                        dismissDialog();
                    }
                });
                // @formatter:on
            }
        } catch (Throwable e) {
            // A failure while building or sending the request is handled like a network error: a
            // toast, the page rollback, then dismissDialog.
            showToast(StringHelper.getNetworkString());
            if (mPage > 1) mPage--;
            dismissDialog();
            Log.e(e);
        }
    }

    /**
     * 会员数量查询
     */
    private void queryCount() {
        try {
            // Unlike queryData, this path has no dialog and no page number to undo, so a missing
            // network only shows a toast.
            if (!NetworkHelper.hasConnected()) {
                showToast(StringHelper.getNetworkString());
            } else {
                IntrepidApplication application = IntrepidApplication.getInstance();
                PostRequest request;
                // @formatter:off
                request = OkGo.post(ServerHelper.buildServer("/HuiLife_Api/CardBag/mybag/CustomerCount.php"))
                        .tag(mContext).params("id", application.getId(), new boolean[0])
                        .params("pid", application.getPid(), new boolean[0])
                        .params("token", application.getToken(), new boolean[0])
                        .params("userIdBuss", application.getUid(), new boolean[0]);
                RequestHelper.execute(request, new Callback<MemberRespBean, Throwable>() {
                    @Override
                    public void onSuccessful(MemberRespBean result) {
                        try {
                            // A usable reply sets the title and also stores it under
                            // tag_key_number, where the search box's clear handler reads it back.
                            // This check uses statusCodeHideHandler, while queryData uses
                            // statusCodeHandler.
                            if (!StatusHandler.statusCodeHideHandler(mContext, result)) {
                                String title = title(result.data.total);
                                title_middle_name.setText(title);
                                title_middle_name.setTag(R.id.tag_key_number, title);
                            }
                        } catch (Throwable e) {
                            Log.e(e);
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        // A failed count is only logged, so the previous title and mTotal stay in
                        // place.
                        Log.e(throwable);
                    }
                });
                // @formatter:on
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    // ========================================================================================
    // = 创建的相关方法 END
    // ========================================================================================
}
