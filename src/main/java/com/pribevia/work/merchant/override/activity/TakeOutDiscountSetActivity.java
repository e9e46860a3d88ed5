/*
 * Lets a merchant edit a list of take-out discount tiers and an on/off switch; each tier is a
 * price range from min to max with a discount between 0.1 and 10. initData sets up the title bar,
 * switch and list, seeds one default tier and calls queryData. queryData replaces the tier list,
 * switch state, tier limit and default tier title with what the server returns. A child tap on the
 * first row adds a tier, up to mLimit, and a child tap on any other row removes that row.
 * onViewClicked checks every tier and the gap between neighbours before saveData posts the list as
 * JSON and, on success, finishes with is_open in the result.
 */
package com.pribevia.work.merchant.override.activity;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.adapter.TakeoutDiscountAdapter;
import com.pribevia.work.merchant.override.api.RequestHelper;
import com.pribevia.work.merchant.override.api.ServerHelper;
import com.pribevia.work.merchant.override.api.bean.origin.TakeoutDiscountBean;
import com.pribevia.work.merchant.override.api.bean.resp.TakeoutDiscountRespBean;
import com.pribevia.work.merchant.override.api.bean.wrapper.TakeoutDiscountDataBean;
import com.pribevia.work.merchant.override.base.BaseActivity;
import com.pribevia.work.merchant.override.callback.Callback;
import com.pribevia.work.merchant.override.helper.Log;
import com.pribevia.work.merchant.override.helper.NetworkHelper;
import com.pribevia.work.merchant.override.helper.ResourcesHelper;
import com.pribevia.work.merchant.override.helper.StatusHandler;
import com.pribevia.work.merchant.override.helper.StringHelper;
import com.pribevia.work.merchant.override.helper.ViewHelper;
import com.pribevia.work.merchant.override.widget.MultipleTitleBar;
import com.pribevia.work.merchant.utils.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * 外卖折扣设置
 */
public class TakeOutDiscountSetActivity extends BaseActivity {

    /**
     * Assigned and cleared by the view binder by id, so these fields stay package-visible rather
     * than private.
     */
    View root_container;
    MultipleTitleBar mtb_title;
    Switch switchShare;
    RecyclerView recyclerView;

    //数据
    private TakeoutDiscountAdapter mAdapter;

    /**
     * Switch state sent as is_discount when saving, 1 on and 0 off; the switch listener keeps it
     * in step, and the query result overwrites it from is_open.
     */
    private int mOpen = 1;  //是否开启
    /**
     * Most tiers the add action allows; 10 until the query result supplies limit_num.
     */
    private int mLimit = 10;    //限制数量
    /**
     * Title given to each newly added tier; replaced by the first server tier's title once data
     * arrives.
     */
    private String mItemTitle = "订单满";   //默认item标题
    /**
     * Backing list shared with the adapter; it is changed in place and followed by
     * notifyDataSetChanged, so it must not be swapped for a new list object.
     */
    private List<TakeoutDiscountBean> mList = new ArrayList<>();
    TextView tvOpen;
    TextView tvOpenTip;

    @Override
    public int getContentViewId() {
        // Makes the status bar transparent; initData compensates by padding root_container with
        // part of the status bar height.
        setStatusColor(Color.TRANSPARENT);
        return R.layout.activity_takeout_discount_set;
    }

    @Override
    public void initData() {
        //适配状态栏高度
        ViewHelper.setPadding(root_container, (int) (ViewHelper.getStatusHeight() * 0.75f));
        //处理标题栏
        mtb_title.setLeftImage(R.mipmap.icon_left)
                .setTitle("外卖折扣设置", ResourcesHelper.getDimension(R.dimen.sp_17), Color.parseColor("#333333"))
                .setRightThreeInvisibleImage();

        //初始化状态
        switchShare.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only updates mOpen; nothing is sent until the confirm button saves.
                mOpen = isChecked ? 1 : 0;
            }
        });

        //初始化默认数据
        TakeoutDiscountBean bean = new TakeoutDiscountBean(mItemTitle);
        // Seeds one empty tier so the list has a first row to add from before the query returns.
        mList.add(bean);

        //初始化数据
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setNestedScrollingEnabled(false);
        mAdapter = new TakeoutDiscountAdapter(R.layout.item_takeout_discount_set, mList);
        recyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Any child click on row 0 adds a tier, and a child click on a later row deletes
                // that row, so the first tier can never be removed. Example: with mLimit 10 and 10
                // tiers, a tap on row 0 only shows the at-most-10 toast.
                if (position == 0) {
                    if (mList.size() < mLimit) {
                        TakeoutDiscountBean bean = new TakeoutDiscountBean(mItemTitle);
                        mList.add(bean);
                        mAdapter.notifyDataSetChanged();
                    } else {
                        showToast("最多添加" + mLimit + "条");
                    }
                } else {
                    // position indexes mList directly because the adapter was built on this same
                    // list.
                    mList.remove(position);
                    mAdapter.notifyDataSetChanged();
                }
            }
        });

        //查询数据
        queryData();
    }

    /**
     * Validates tiers in order and saves only if all pass. Each tier goes through verifyValue,
     * then its max must be strictly below the next tier's min. Example: tiers 0–50 and 50–100 fail
     * because 50 >= 50, while 0–49 and 50–100 pass. The first failure shows a toast and returns
     * without saving.
     */
    public void onViewClicked() {
        for (int i = 0; i < mList.size(); i++) {
            TakeoutDiscountBean bean = mList.get(i);
            if (verifyValue(bean)) return;
            // Skipped for the last tier, which has no neighbour; the neighbour is verified here
            // before its bounds are compared, and verified again on its own turn.
            if (mList.size() > 1 && mList.size() > (i + 1)) {
                TakeoutDiscountBean nextBean = mList.get(i + 1);
                if (verifyValue(nextBean)) return;
                if (Integer.parseInt(bean.max) >= Integer.parseInt(nextBean.min)) {
                    showToast("价格区间填写有误");
                    return;
                }
            }
        }
        saveData();
    }

    /**
     * Returns true when the tier is invalid, after showing the matching toast. A tier is invalid
     * if any field is blank, if min is above max (equal passes), or if the discount is outside 0.1
     * to 10 inclusive; for example, 8.5 passes and 0.05 fails. Prices are parsed as whole numbers.
     */
    private boolean verifyValue(TakeoutDiscountBean bean) {
        if (TextUtils.isEmpty(bean.min) || TextUtils.isEmpty(bean.max) || TextUtils.isEmpty(bean.discount)) {
            showToast("请完善商品价格或折扣");
            return true;
        }
        if (Integer.parseInt(bean.min) > Integer.parseInt(bean.max)) {
            showToast("价格区间填写有误");
            return true;
        }
        if (Double.parseDouble(bean.discount) < 0.1 || Double.parseDouble(bean.discount) > 10.0) {  //错误数据
            showToast("折扣填写有误，10 ~ 0.1 之间");
            return true;
        }
        return false;
    }

    /**
     * 查询数据
     */
    private void queryData() {
        // Any exception while building or sending the request is logged and the progress dialog
        // closed.
        try {
            if (!NetworkHelper.hasConnected()) {
                //判断网络
                Toast.makeText(mContext, StringHelper.getNetworkString(), Toast.LENGTH_SHORT).show();
            } else {
                showsDialog();
                //构建请求
                PostRequest request = (PostRequest) OkGo.post(ServerHelper.buildServer("/HuiLife_Api/MerchantSideA/TakeAwayDiscountSet.php"))
                        .tag(mContext)
                        .params("id", Config.ID)
                        .params("token", Config.TOKEN);
                //发送请求
                RequestHelper.execute(request, new Callback<TakeoutDiscountRespBean, Throwable>() {
                    @Override
                    public void onSuccessful(TakeoutDiscountRespBean bean) {
                        try {
                            // The screen is filled in only when statusCodeHandler returns false,
                            // meaning the response was not handled as an error status.
                            if (!StatusHandler.statusCodeHandler(mContext, bean)) {
                                TakeoutDiscountDataBean data = bean.data;
                                if (data != null) {
                                    String title = data.title;
                                    if (!TextUtils.isEmpty(title))
                                        mtb_title.setTitle(title);    //标题

                                    tvOpen.setText(data.open_title);
                                    tvOpenTip.setText(data.open_label);
                                    // mOpen is set before setChecked so the saved value and the
                                    // switch agree with the server.
                                    mOpen = data.is_open;
                                    switchShare.setChecked(1 == mOpen);
                                    mLimit = data.limit_num;
                                    List<TakeoutDiscountBean> discount_set = data.discount_set;
                                    // An empty or missing server list keeps the current tiers,
                                    // including the seeded default row.
                                    if (discount_set != null && !discount_set.isEmpty()) {
                                        // clear and addAll keep the same list object the adapter
                                        // holds.
                                        mList.clear();
                                        mList.addAll(discount_set);
                                        mAdapter.notifyDataSetChanged();
                                        // New rows added later reuse the first server tier's
                                        // title.
                                        mItemTitle = mList.get(0).title;
                                    }
                                }
                            }
                        } catch (Throwable e) {
                            Log.e(e.toString());
                        }
                        // Closes the dialog whether the response was shown, handled as an error,
                        // or threw.
                        dismissDialog();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        Log.e(e.toString());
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
     * 保存数据
     */
    private void saveData() {
        try {
            if (!NetworkHelper.hasConnected()) {
                //判断网络
                Toast.makeText(mContext, StringHelper.getNetworkString(), Toast.LENGTH_SHORT).show();
            } else {
                showsDialog();
                //构建请求
                String jsonTemplate = new Gson().toJson(mList);
                PostRequest request = (PostRequest) OkGo.post(ServerHelper.buildServer("/HuiLife_Api/MerchantSideA/TakeAwayDiscountSetAc.php"))
                        .tag(mContext)
                        .params("id", Config.ID)
                        .params("token", Config.TOKEN)
                        .params("is_discount", mOpen)
                        .params("item_discount", jsonTemplate);
                //发送请求
                RequestHelper.execute(request, new Callback<TakeoutDiscountRespBean, Throwable>() {
                    @Override
                    public void onSuccessful(TakeoutDiscountRespBean bean) {
                        try {
                            // A handled error status skips the success toast and keeps the screen open.
                            if (!StatusHandler.statusCodeHandler(mContext, bean)) {
                                showToast("保存成功");
                                dismissDialog();
                                // Sets RESULT_OK and closes only on success, handing back the
                                // switch state as is_open.
                                TakeOutDiscountSetActivity.this.setResult(RESULT_OK, getIntent().putExtra("is_open", mOpen));
                                finish();
                                return;
                            }
                        } catch (Throwable e) {
                            Log.e(e.toString());
                        }
                        // Reached when the status was handled as an error or handling threw; the
                        // dialog closes but the screen stays open.
                        dismissDialog();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        Log.e(e.toString());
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
