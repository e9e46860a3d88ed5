/*
 * Lets the user edit a list of rows passed in through the intent, then hands them on to
 * BillHotGalleryActivity. initSetting reads a BillHotBundleBean from the "data" extra and parses
 * its escaped setMealDetails JSON into mData. initData binds mData to a BillHotAddAdapter and
 * starts queryUnitInfo, whose response refills mUnit, the unit list every row shares by reference.
 * Rows are added with tv_add or tv_tips, removed with tv_delete and checked by verify on submit.
 * The edited bundle goes back to the caller on back, and forward to the gallery on submit; an OK
 * gallery result finishes this screen too.
 */
package com.pribevia.work.merchant.override.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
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
import com.pribevia.work.merchant.override.adapter.BillHotAddAdapter;
import com.pribevia.work.merchant.override.api.RequestHelper;
import com.pribevia.work.merchant.override.api.ServerHelper;
import com.pribevia.work.merchant.override.api.bean.origin.BillHotAddBean;
import com.pribevia.work.merchant.override.api.bean.origin.BillHotBundleBean;
import com.pribevia.work.merchant.override.api.bean.origin.ParamInfoBean;
import com.pribevia.work.merchant.override.api.bean.resp.UnitInfoRespBean;
import com.pribevia.work.merchant.override.base.BaseActivity;
import com.pribevia.work.merchant.override.callback.Callback;
import com.pribevia.work.merchant.override.callback.ICallback;
import com.pribevia.work.merchant.override.callback.OCallback;
import com.pribevia.work.merchant.override.callback.OnItemListener;
import com.pribevia.work.merchant.override.handler.StringHandler;
import com.pribevia.work.merchant.override.helper.IntentHelper;
import com.pribevia.work.merchant.override.helper.Log;
import com.pribevia.work.merchant.override.helper.NetworkHelper;
import com.pribevia.work.merchant.override.helper.NumberHelper;
import com.pribevia.work.merchant.override.helper.ObjectHelper;
import com.pribevia.work.merchant.override.helper.ResourcesHelper;
import com.pribevia.work.merchant.override.helper.StatusHandler;
import com.pribevia.work.merchant.override.helper.StringHelper;
import com.pribevia.work.merchant.override.helper.ViewHelper;
import com.pribevia.work.merchant.override.recycler.Adapter;
import com.pribevia.work.merchant.override.widget.LoadingDialog;
import com.pribevia.work.merchant.override.widget.MultipleTitleBar;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 套餐详细
 */

public class BillHotAddActivity extends BaseActivity implements OnRefreshLoadMoreListener, ICallback<Integer>, OCallback<View, Integer> {

    /**
     * These fields are package-visible so BillHotAddActivity$$ViewBinder can assign them; they are
     * null before binding and after unbind.
     */
    View root_container;
    MultipleTitleBar mtb_title;
    TextView tv_tips;
    SmartRefreshLayout srl_container;
    RecyclerView rv_container;
    TextView tv_submit;

    /**
     * The adapter holds this same list instance, so every change here has to be followed by
     * notifyDataSetChanged.
     */
    private final List<BillHotAddBean> mData = new ArrayList<>();
    /**
     * Every row shares this unit list through its beans, and updateUnitInfo refills it in place so
     * all rows see new units. An empty list means units have not loaded yet, which several
     * callbacks use as the signal to retry the query.
     */
    private final List<ParamInfoBean> mUnit = new ArrayList<>();
    private Adapter<?, ?> mAdapter;

    /**
     * This bundle comes from the caller. buildMealDetails writes the edited rows into it, and it
     * travels back to the caller or on to the gallery.
     */
    private BillHotBundleBean mBillHotBundleBean;

    @Override
    public int getContentViewId() {
        return R.layout.activity_bill_hot_add;
    }

    @Override
    public boolean getCancelable() {
        // Returns the opposite of the base class's value; inspect below does the same.
        return !super.getCancelable();
    }

    @Override
    public void initSetting() {
        super.initSetting();
        try {
            setStatusColor(Color.TRANSPARENT);
            Intent intent = getIntent();
            BillHotBundleBean fallback = new BillHotBundleBean();
            mBillHotBundleBean = IntentHelper.getValue(intent, "data", fallback);
            // The fallback instance comes back when the intent carries no bundle
            if (fallback == mBillHotBundleBean) {
                showToast("数据不完整，请检查后重试！");
                finish();
                return;
            }
            String setMealDetails = mBillHotBundleBean.setMealDetails;
            if (!StringHandler.isEmpty(setMealDetails)) {
                // The stored JSON arrives with escaped quotes; unescaping turns
                // [{\"product\":\"A\"}] into [{"product":"A"}] so Gson can parse it.
                setMealDetails = setMealDetails.replace("\\\"", "\"");
                Gson gson = new Gson();
                Type type = new TypeToken<List<BillHotAddBean>>() {
                }.getType();
                List<BillHotAddBean> fromJson = gson.fromJson(setMealDetails, type);
                // A null or empty result leaves mData empty, which initData later fills with one
                // blank row.
                if (fromJson != null && !fromJson.isEmpty()) {
                    for (BillHotAddBean e : fromJson) {
                        try {
                            mData.add(e);
                            // Each parsed row is pointed at the shared mUnit list, so later unit
                            // loads reach it.
                            e.beans = mUnit;
                        } catch (Throwable throwable) {
                            Log.e(throwable);
                        }
                    }
                }
            }
        } catch (Throwable throwable) {
            Log.e(throwable);
        }
    }

    @Override
    public void initData() {
        // Pads the root by three quarters of the status bar height, because the status color was
        // set to transparent in initSetting. For example, a 96 px status bar gives 72 px.
        ViewHelper.setPadding(root_container, (int) (ViewHelper.getStatusHeight() * 0.75f));

        mtb_title.setLeftImage(R.mipmap.icon_left).setTitle("套餐详细", ResourcesHelper.getDimension(R.dimen.sp_17), Color.parseColor("#333333"));

        // Refresh and load more both rerun the unit query; neither pages through data.
        srl_container.setEnableRefresh(true);
        srl_container.setOnRefreshListener(this);
        srl_container.setOnLoadMoreListener(this);

        rv_container.setLayoutManager(new LinearLayoutManager(mContext));
        rv_container.setAdapter(mAdapter = new BillHotAddAdapter(mContext, mData));

        // mAdapter is assigned just above, before this listener and before the tv_tips click
        // below; onClick ignores adds while mAdapter is null.
        mAdapter.setOnItemListener(new OnItemListener.SimpleOnItemListener() {
            @Override
            public void onItemClick(View view, int position) {
                try {
                    super.onItemClick(view, position);
                    switch (view.getId()) {
                        case R.id.tv_delete:
                            if (mAdapter != null) {
                                // At least one row is kept: with one row the delete only shows a
                                // toast, while with three rows, deleting position 1 leaves two and
                                // redraws the list.
                                if (mData.size() == 1) {
                                    showToast("至少包含一个套餐");
                                } else {
                                    mData.remove(position);
                                    mAdapter.notifyDataSetChanged();
                                }
                            }
                            break;
                    }
                } catch (Throwable throwable) {
                    Log.e(throwable);
                }
            }
        });

        // With no parsed rows, this simulates a tv_tips tap, which adds one blank row through
        // onClick and scrolls to it.
        if (mData.isEmpty()) {
            tv_tips.callOnClick();
        }

        // Starts the first unit query; the response also adds a row if mData is still empty.
        onRefresh(srl_container);
    }

    @Override
    public boolean inspect() {
        return !super.inspect();
    }

    @Override
    public int onConnected(int response) {
        try {
            // When connectivity returns, the unit query is retried only if no units are loaded;
            // the method then returns the base class's result.
            if (mUnit.isEmpty()) {
                onRefresh(srl_container);
            }
        } catch (Throwable throwable) {
            Log.e(throwable);
        }
        return super.onConnected(response);
    }

    @Override
    public <T> int onValidState(T data) {
        try {
            // This retries the unit query in the same way when a valid state is reported.
            if (mUnit.isEmpty()) {
                onRefresh(srl_container);
            }
        } catch (Throwable throwable) {
            Log.e(throwable);
        }
        return super.onValidState(data);
    }

    public void onClick(View view) {
        try {
            switch (view.getId()) {
                // On the back path, the current rows are written into the bundle, which is
                // returned as RESULT_CANCELED so the caller still receives the edits.
                case R.id.title_left_image: {
                    Intent intent = new Intent();
                    mBillHotBundleBean.buildMealDetails(mData);
                    intent.putExtra("data", mBillHotBundleBean);
                    setResult(RESULT_CANCELED, intent);
                    finish();
                }
                break;
                case R.id.tv_add:
                // Adds a row that shares mUnit; the empty-list hint view takes the same path.
                case R.id.tv_tips: {
                    if (mAdapter != null) {
                        mData.add(new BillHotAddBean(mUnit));
                        mAdapter.notifyDataSetChanged();
                        scrollToPosition();
                    }
                }
                break;
                case R.id.tv_submit:
                    // verify shows its own toast for the first bad row. On success the rows go to
                    // the gallery under request code 1000, which onActivityResult handles.
                    if (verify()) {
                        Intent intent = new Intent();
                        intent.setClass(mContext, BillHotGalleryActivity.class);
                        intent.putExtra("from", BillHotAddActivity.class.getCanonicalName());
                        intent.putExtra("data", mBillHotBundleBean.buildMealDetails(mData));
                        startActivityForResult(intent, 1000);
                    }
                    break;
            }
        } catch (Throwable throwable) {
            Log.e(throwable);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        queryUnitInfo();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Load more reuses the refresh path, so pulling up only reloads the units.
        onRefresh(refreshLayout);
    }

    @Override
    public int callback(Integer result) {
        try {
            if (rv_container != null) {
                rv_container.setTag(R.id.tag_listener, result);
            }
        } catch (Throwable throwable) {
            Log.e(throwable);
        }
        return -1;
    }

    @Override
    public int callback(View view, Integer postpon) {
        try {
            if (mUnit.isEmpty()) {
                onRefresh(srl_container);
                return postpon;
            }
        } catch (Throwable throwable) {
            Log.e(throwable);
        }
        return -1;
    }

    @Override
    public LoadingDialog dismissDialog() {
        // Every path in queryUnitInfo ends in dismissDialog, so stopping the refresh and load-more
        // animations here ends them after success, failure or no network.
        finishRefreshHandler();
        return super.dismissDialog();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            try {
                // The hardware back key takes the same path as the title's left image, so the
                // edited bundle is returned. The default back handling runs only if that throws.
                onClick(findViewById(R.id.title_left_image));
                return true;
            } catch (Throwable e) {
                Log.e(e);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1000: {
                try {
                    // A non-OK result copies the bundle sent back by the gallery into
                    // mBillHotBundleBean, so changes made there survive. An OK result closes this
                    // screen with RESULT_OK as well.
                    if (RESULT_OK != resultCode) {
                        Serializable value = data.getSerializableExtra("data");
                        if (value != null)
                            ObjectHelper.copy(mBillHotBundleBean, value);
                    } else {
                        setResult(RESULT_OK);
                        finish();
                    }
                } catch (Throwable throwable) {
                    Log.e(throwable);
                }
            }
            break;
        }
    }

    private void scrollToPosition(Integer... exclude) {
        try {
            if (rv_container != null)
                rv_container.smoothScrollToPosition(StringHandler.find(mData.size() - 1, exclude));
        } catch (Throwable throwable) {
            Log.e(throwable);
        }
    }

    private void finishRefreshHandler() {
        try {
            if (srl_container != null) {
                // Both animations are stopped because the same query serves refresh and load more.
                srl_container.finishRefresh();
                srl_container.finishLoadMore();
            }
        } catch (Throwable throwable) {
            Log.e(throwable);
        }
    }

    private boolean verify() {
        boolean unfilled = false;
        try {
            // Rows are checked in order, and the check stops at the first problem, which it names
            // by 1-based position: a missing quantity on the third row reports row 3. Null rows
            // are skipped.
            int length = mData.size();
            for (int i = 0; i < length; i++) {
                BillHotAddBean bill = mData.get(i);
                if (bill == null) {
                    continue;
                }
                if (TextUtils.isEmpty(bill.product)) {
                    showToast(StringHandler.format("第%s条信息，请输入名称", i + 1));
                    return false;
                }
                if (TextUtils.isEmpty(bill.number)) {
                    showToast(StringHandler.format("第%s条信息，请输入数量", i + 1));
                    return false;
                }
                // Zero is passed as the bound, and a failed check reports that the quantity has to
                // be above zero; price below is checked the same way.
                if (!NumberHelper.verify(bill.number, String.valueOf(0))) {
                    showToast(StringHandler.format("第%s条信息，数量应大于零", i + 1));
                    return false;
                }
                if (TextUtils.isEmpty(bill.unit)) {
                    showToast(StringHandler.format("第%s条信息，请选择单位", i + 1));
                    return false;
                }
                if (TextUtils.isEmpty(bill.price)) {
                    showToast(StringHandler.format("第%s条信息，请输入价格", i + 1));
                    return false;
                }
                if (!NumberHelper.verify(bill.price, String.valueOf(0))) {
                    showToast(StringHandler.format("第%s条信息，价格应大于零", i + 1));
                    return false;
                }
                // A missing note only sets a flag, which is logged once after the loop and never
                // blocks submission.
                if (!unfilled && TextUtils.isEmpty(bill.mark)) {
                    unfilled = true;
                }
            }
            if (unfilled) {
                Log.e("信息中有未填写的备注");
            }
        } catch (Throwable throwable) {
            Log.e(throwable);
        }
        return true;
    }

    private void updateUnitInfo(UnitInfoRespBean bean) {
        try {
            // The list is cleared and refilled rather than reassigned, because rows hold this
            // exact instance. A null bean or empty data leaves mUnit empty, so later callbacks
            // retry.
            mUnit.clear();

            if (bean != null) {
                List<ParamInfoBean> list = bean.data;
                if (list != null && !list.isEmpty()) {
                    mUnit.addAll(list);
                }
            }

            // Ensures there is one row to edit when nothing was parsed and none has been added
            // yet.
            if (mData.isEmpty()) {
                mData.add(new BillHotAddBean(mUnit));
            }

            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
        } catch (Throwable throwable) {
            Log.e(throwable);
        }
    }

    private void queryUnitInfo() {
        try {
            // When offline, this shows a toast and calls dismissDialog to stop any running refresh
            // animation, without sending a request.
            if (!NetworkHelper.hasConnected()) {
                showToast(StringHelper.getNetworkString());
                dismissDialog();
                return;
            }

            IntrepidApplication application = IntrepidApplication.getInstance();
            PostRequest<UnitInfoRespBean> request = OkGo.post(ServerHelper.buildServer("/HuiLife_Api/MerchantSide/SetMealUnit.php"));
            // The request is tagged with mContext so it can be cancelled by that tag; type comes
            // from the incoming bundle.
            request.tag(mContext)
                    .params("id", application.getId())
                    .params("token", application.getToken())
                    .params("type", mBillHotBundleBean.type);

            RequestHelper.execute(request, new Callback<UnitInfoRespBean, Throwable>() {
                @Override
                public void onSuccessful(UnitInfoRespBean result) {
                    try {
                        // Units are applied only when statusCodeHandler returns false;
                        // dismissDialog runs in either case, ending the refresh.
                        if (!StatusHandler.statusCodeHandler(mContext, result)) {
                            updateUnitInfo(result);
                        }
                    } catch (Throwable throwable) {
                        Log.e(throwable);
                    }
                    dismissDialog();
                }

                @Override
                public void onFailure(Throwable error) {
                    Log.e(error);
                    dismissDialog();
                }
            });
        } catch (Throwable throwable) {
            dismissDialog();
            Log.e(throwable);
        }
    }

}
