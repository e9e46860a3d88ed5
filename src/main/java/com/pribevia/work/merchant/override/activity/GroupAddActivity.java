/*
 * Screen for publishing a group-buy offer for one product. The user picks a product in
 * GroupActivity, enters the original and group prices, picks a group size from a popup list and a
 * time limit from a horizontal list, then submits. initData sets up the form and runs
 * queryGroupNumber, which fills mList (sizes) and mTimeList (times) from the server. The choices
 * land in shared state: onActivityResult sets mId, the popup sets mNumId and the time list sets
 * mLimitHour. The commit button runs saveData, which checks that state and both price fields in a
 * fixed order before saveGroup posts them.
 */
package com.pribevia.work.merchant.override.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.adapter.GroupTimeSelectAdapter;
import com.pribevia.work.merchant.override.adapter.WeekSelectAdapter;
import com.pribevia.work.merchant.override.api.RequestHelper;
import com.pribevia.work.merchant.override.api.ServerHelper;
import com.pribevia.work.merchant.override.api.bean.base.BaseRespBean;
import com.pribevia.work.merchant.override.api.bean.origin.TextSelectBean;
import com.pribevia.work.merchant.override.api.bean.resp.TextSelectRespBean4Bill;
import com.pribevia.work.merchant.override.base.BaseActivity;
import com.pribevia.work.merchant.override.callback.Callback;
import com.pribevia.work.merchant.override.helper.Log;
import com.pribevia.work.merchant.override.helper.MoneyTextWatcher;
import com.pribevia.work.merchant.override.helper.NetworkHelper;
import com.pribevia.work.merchant.override.helper.ResourcesHelper;
import com.pribevia.work.merchant.override.helper.StatusHandler;
import com.pribevia.work.merchant.override.helper.StringHelper;
import com.pribevia.work.merchant.override.helper.ViewHelper;
import com.pribevia.work.merchant.override.widget.MultipleTitleBar;
import com.pribevia.work.merchant.utils.Config;

import java.util.ArrayList;
import java.util.List;

public class GroupAddActivity extends BaseActivity {

    @BindView(R.id.iv_extend)
    ImageView ivExtend;
    @BindView(R.id.tv_people)
    TextView tvPeople;
    @BindView(R.id.iv_people)
    ImageView ivPeople;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rl_name)
    RelativeLayout rlName;
    @BindView(R.id.et_price_before)
    EditText etPriceBefore;
    @BindView(R.id.rl_price_before)
    RelativeLayout rlPriceBefore;
    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.tv_level_one)
    TextView tvLevelOne;
    @BindView(R.id.tv_level_two)
    TextView tvLevelTwo;
    @BindView(R.id.tv_level_thr)
    TextView tvLevelThr;
    @BindView(R.id.rv_time)
    RecyclerView rvTime;
    @BindView(R.id.mtb_title)
    MultipleTitleBar mtb_title;
    @BindView(R.id.root_container)
    View root_container;
    /**
     * Hint labels in the order title, original price, price, people, time; setFirstRed recolours
     * the first character of each one.
     */
    @BindViews({R.id.tv_title_hint, R.id.tv_price_before_hint, R.id.tv_price_hint, R.id.tv_people_hint,R.id.tv_time_hint})
    List<TextView> mTextViewList;

    /**
     * Recreated each time the size popup opens, always over the shared mList, so a selected flag
     * set in one popup still shows in the next.
     */
    WeekSelectAdapter mAdapter;

    GroupTimeSelectAdapter mTimeAdapter;

    /**
     * Group size options from the server; replaced only when a response carries a non-empty list.
     */
    private List<TextSelectBean> mList = new ArrayList<>();    //拼团人数

    /**
     * Time limit options from the server, shown by mTimeAdapter; replaced only when a response
     * carries a non-empty list.
     */
    private List<TextSelectBean> mTimeList = new ArrayList<>();    //拼团时间


    /**
     * Id of the chosen group size, sent as peoNum; 0 means nothing is chosen yet, which saveData
     * rejects.
     */
    private int mNumId;

    /**
     * Id of the chosen time option, sent as limitHour; 0 means nothing is chosen yet, which
     * saveData rejects.
     */
    private int mLimitHour;

    /**
     * Id of the product returned by GroupActivity; saveData refuses to submit while it is empty or
     * null.
     */
    private String mId = "";


    @Override
    public int getContentViewId() {
        setStatusColor(0);
        return R.layout.activity_group_add;
    }

    @Override
    public void initData() {
        // Top padding is three quarters of the status bar height, truncated to an int: a height of
        // 75 gives 56.
        ViewHelper.setPadding(root_container, (int) (ViewHelper.getStatusHeight() * 0.75f));
        mtb_title.setLeftImage(R.mipmap.icon_left).setTitle("发布拼团", ResourcesHelper.getDimension(R.dimen.sp_17), Color.parseColor("#333333")).setRightThreeInvisibleImage();
        setFirstRed(mTextViewList);
        // Both price fields get a MoneyTextWatcher; saveData later parses their text as doubles.
        etPrice.addTextChangedListener(new MoneyTextWatcher(etPrice));
        etPriceBefore.addTextChangedListener(new MoneyTextWatcher(etPriceBefore));
        // The adapter wraps mTimeList itself, so queryGroupNumber refills that list in place and
        // then notifies this adapter instead of creating a new one.
        mTimeAdapter = new GroupTimeSelectAdapter(R.layout.item_group_time, mTimeList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvTime.setLayoutManager(linearLayoutManager);
        rvTime.setNestedScrollingEnabled(false);
        rvTime.setAdapter(mTimeAdapter);
        mTimeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Single choice: every flag is cleared before the tapped item is marked, and that
                // item's Id becomes mLimitHour; notifyDataSetChanged redraws all items so the old
                // highlight disappears.
                for (TextSelectBean itemBean : mTimeList) {
                    itemBean.selected = false;
                }
                mTimeList.get(position).selected = true;
                mLimitHour = mTimeList.get(position).Id;
                mTimeAdapter.notifyDataSetChanged();
            }
        });
        // mNumId is still 0 here, so on first load only an option whose Id is 0 would come back
        // pre-selected.
        queryGroupNumber(mNumId);
    }

    @OnClick({R.id.rl_name, R.id.tv_people, R.id.tv_level_one, R.id.tv_level_two, R.id.tv_level_thr,R.id.btn_commit})
    public void onViewClicked(View view) {
        // One handler serves all six bound click targets and dispatches by view id.
        switch (view.getId()) {
            case R.id.rl_name:
                // Opens the product picker with the current product id; request code 17 is the
                // only code onActivityResult accepts.
                Intent goodsIntent = new Intent(mContext, GroupActivity.class);
                goodsIntent.putExtra("from", "2");
                goodsIntent.putExtra("id", mId);
                startActivityForResult(goodsIntent, 17);
                break;
            case R.id.tv_people:
                try {
                    // The arrow points up while the popup is open and is turned back down when an
                    // option is picked.
                    ivPeople.setImageResource(R.mipmap.arrow_up);
                    final View layout = View.inflate(mContext, R.layout.layout_text_select, null);
                    final PopupWindow popupWindow = new PopupWindow(layout,//要显示的View
                            LinearLayout.LayoutParams.WRAP_CONTENT,//宽度设置
                            LinearLayout.LayoutParams.WRAP_CONTENT);//高度设置
                    RecyclerView recyclerView = layout.findViewById(R.id.rv_select_week);
                    recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                    recyclerView.setNestedScrollingEnabled(false);
                    mAdapter = new WeekSelectAdapter(R.layout.item_text_select_week, mList);
                    recyclerView.setAdapter(mAdapter);
                    mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            // Same single-choice pattern as the time list: clear all flags, mark
                            // the tapped option, show its name, keep its Id in mNumId, then close
                            // the popup.
                            for (TextSelectBean itemBean : mList) {
                                itemBean.selected = false;
                            }
                            mList.get(position).selected = true;
                            tvPeople.setText(mList.get(position).name);
                            mNumId = mList.get(position).Id;
                            popupWindow.dismiss();
                            ivPeople.setImageResource(R.mipmap.arrow_down);
                        }
                    });
                    // Because the popup is focusable, key events reach its content; this listener
                    // consumes Back to close the popup.
                    layout.setOnKeyListener(new View.OnKeyListener() {
                        @Override
                        public boolean onKey(View v, int keyCode, KeyEvent event) {
                            if ((KeyEvent.KEYCODE_BACK == keyCode) && popupWindow.isShowing()) {
                                popupWindow.dismiss();
                                return true;
                            }
                            return false;
                        }
                    });
                    popupWindow.setFocusable(true);
                    popupWindow.setBackgroundDrawable(new ColorDrawable(0x20000000));
                    // Clipping is off so the popup may extend past the screen edges; it appears 30
                    // pixels below tvPeople, aligned to its start edge.
                    popupWindow.setClippingEnabled(false);
                    popupWindow.showAsDropDown(tvPeople, 0, 30, Gravity.START);
                } catch (Throwable throwable) {
                    Log.e(throwable.toString());
                }
                break;
            case R.id.tv_level_one:
                // The three level buttons only change which one is highlighted; the time that is
                // submitted comes from mLimitHour, which the rvTime list sets.
                setHuorTextChange(0);
                break;
            case R.id.tv_level_two:
                setHuorTextChange(1);
                break;
            case R.id.tv_level_thr:
                setHuorTextChange(2);
                break;
            case R.id.btn_commit:
                saveData();
                break;
        }
    }

    /**
     * 保存数据
     */
    private void saveData() {
        String priceBefore = etPriceBefore.getText().toString();
        String price = etPrice.getText().toString();
        // Checks run in a fixed order and stop at the first failure with a toast: product and both
        // prices filled in, group size chosen, group price not zero, group price not above the
        // original, time chosen.
        if (TextUtils.isEmpty(mId) || TextUtils.isEmpty(price) || TextUtils.isEmpty(priceBefore)) {
            showToast("请填写必填项");
            return;
        }
        if (mNumId == 0) {
            showToast("请选择拼团人数");
            return;
        }
        // The comparison uses the parsed double, so text such as 0.00 also counts as zero.
        if (Double.parseDouble(price) == 0){
            showToast("拼团价不能为0");
            return;
        }
        // For example, a group price of 12.5 against an original price of 10 is refused here,
        // while equal prices pass.
        if (Double.parseDouble(price) > Double.parseDouble(priceBefore)){
            showToast("拼团价不能高于原价");
            return;
        }
        if (mLimitHour == 0){
            showToast("请选择成团时间");
            return;
        }
        saveGroup(priceBefore, price);
    }

    /**
     * Posts the offer only when a connection is available; without one, a toast is shown and no
     * progress dialog is opened.
     */
    private void saveGroup(String priceBefore, String price) {
        try {
            if (!NetworkHelper.hasConnected()) {
                Toast.makeText(mContext, StringHelper.getNetworkString(), Toast.LENGTH_SHORT).show();
            } else {
                // The progress dialog opened here is closed on every later path: after a response
                // is handled, on failure, or when building the request throws.
                showsDialog();
                RequestHelper.execute(OkGo.<BaseRespBean>post(ServerHelper.buildServer("/HuiLife_Api/MerchantSideA/GroupBuy.php?action=2"))
                        .tag(mContext)
                        .params("id", Config.ID)
                        .params("token", Config.TOKEN)
                        .params("proId", mId)
                        .params("orgPrice", priceBefore)
                        .params("grpPrice", price)
                        .params("peoNum", mNumId)
                        .params("limitHour", mLimitHour), new Callback<BaseRespBean, Throwable>() {
                    @Override
                    public void onSuccessful(BaseRespBean baseRespBean) {
                        try {
                            // statusCodeHandler returning true marks a response that is not a
                            // success, and the server's msg is shown instead.
                            if (StatusHandler.statusCodeHandler(mContext, baseRespBean)) {
                                showToast(baseRespBean.msg);
                            } else {
                                showToast("发布成功");
                                Intent intent = new Intent(mContext, GroupActivity.class);
                                // With CLEAR_TOP and SINGLE_TOP, a GroupActivity already in the
                                // task is brought forward and handed this intent, and the
                                // activities above it, this form included, are finished.
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                startActivity(intent);
                            }
                        } catch (Throwable throwable) {
                            Log.e(throwable.toString());
                        }
                        // Placed after the try/catch so the dialog closes even when handling the
                        // response threw.
                        dismissDialog();
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        Log.e(throwable.toString());
                        dismissDialog();
                    }
                });
            }
        } catch (Throwable throwable) {
            Log.e(throwable.toString());
            dismissDialog();
        }
    }

    /**
     * Loads both option lists in one request, and numId chooses which size option comes back
     * selected. This path opens no dialog but still calls dismissDialog on every outcome.
     */
    private void queryGroupNumber(final int numId) {
        try {
            if (!NetworkHelper.hasConnected()) {
                Toast.makeText(mContext, StringHelper.getNetworkString(), Toast.LENGTH_SHORT).show();
            } else {
                RequestHelper.execute(OkGo.<TextSelectRespBean4Bill>post(ServerHelper.buildServer("/HuiLife_Api/MerchantSideA/ToGroupNum.php"))
                        .tag(mContext)
                        .params("id", Config.ID)
                        .params("token", Config.TOKEN), new Callback<TextSelectRespBean4Bill, Throwable>() {
                    @Override
                    public void onSuccessful(TextSelectRespBean4Bill respBean) {
                        try {
                            if (!StatusHandler.statusCodeHandler(mContext, respBean)) {
                                // If data is null, the resulting exception is caught below and
                                // logged, and the dialog is still dismissed.
                                List<TextSelectBean> data = respBean.data.items;
                                if (null != data && !data.isEmpty()) {
                                    // Lists are refilled in place so adapters holding them see the
                                    // new items; an empty or missing list leaves the previous
                                    // options in place.
                                    mList.clear();
                                    mList.addAll(data);
                                    // Marks every option whose Id equals numId; for example, numId
                                    // 3 marks the size option with Id 3.
                                    for (TextSelectBean bean : mList) {
                                        if (numId == bean.Id) {
                                            bean.selected = true;
                                        }
                                    }
                                }
                                List<TextSelectBean> time = respBean.data.time;
                                if (null != time && !time.isEmpty()) {
                                    mTimeList.clear();
                                    mTimeList.addAll(time);
                                    // Only the time adapter is notified; the size list is shown
                                    // through a new adapter each time the popup opens.
                                    mTimeAdapter.notifyDataSetChanged();
                                }
                            }
                            dismissDialog();
                        } catch (Throwable throwable) {
                            Log.e(throwable.toString());
                            dismissDialog();
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        Log.e(throwable.toString());
                        dismissDialog();
                    }
                });
            }
        } catch (Throwable throwable) {
            Log.e(throwable.toString());
            dismissDialog();
        }
    }

    /**
     * Any label that contains '*' gets a red span over its first character only, index 0 to 1, so
     * '*Price' turns the star red; labels without '*' keep their text.
     */
    private void setFirstRed(List<TextView> list) {
        for (TextView tv : list) {
            String text = tv.getText().toString();
            if (!TextUtils.isEmpty(text) && text.contains("*")) {
                SpannableString spannableWarning = new SpannableString(text);
                spannableWarning.setSpan(new ForegroundColorSpan(Color.parseColor("#FF4040")), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv.setText(spannableWarning);
            }
        }
    }

    /**
     * Highlights the chosen level in orange on a yellow background and greys the other two; any
     * number other than 0, 1 or 2 changes nothing.
     */
    private void setHuorTextChange(int number) {
        switch (number) {
            case 0:
                tvLevelOne.setTextColor(Color.parseColor("#FF8A00"));
                tvLevelOne.setBackgroundResource(R.drawable.shape_yellow_radius_big);
                tvLevelTwo.setTextColor(Color.parseColor("#999999"));
                tvLevelTwo.setBackgroundResource(R.drawable.shape_grey_radius_big);
                tvLevelThr.setTextColor(Color.parseColor("#999999"));
                tvLevelThr.setBackgroundResource(R.drawable.shape_grey_radius_big);
                break;
            case 1:
                tvLevelTwo.setTextColor(Color.parseColor("#FF8A00"));
                tvLevelTwo.setBackgroundResource(R.drawable.shape_yellow_radius_big);
                tvLevelOne.setTextColor(Color.parseColor("#999999"));
                tvLevelOne.setBackgroundResource(R.drawable.shape_grey_radius_big);
                tvLevelThr.setTextColor(Color.parseColor("#999999"));
                tvLevelThr.setBackgroundResource(R.drawable.shape_grey_radius_big);
                break;
            case 2:
                tvLevelThr.setTextColor(Color.parseColor("#FF8A00"));
                tvLevelThr.setBackgroundResource(R.drawable.shape_yellow_radius_big);
                tvLevelTwo.setTextColor(Color.parseColor("#999999"));
                tvLevelTwo.setBackgroundResource(R.drawable.shape_grey_radius_big);
                tvLevelOne.setTextColor(Color.parseColor("#999999"));
                tvLevelOne.setBackgroundResource(R.drawable.shape_grey_radius_big);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only the product picker's result: request code 17, RESULT_OK and a non-null
        // Intent.
        if (requestCode == 17 && RESULT_OK == resultCode && null != data) {
            String name = data.getStringExtra("name");
            String offlinePrice = data.getStringExtra("priceBefore");
            // mId is replaced even when the name or price is missing, in which case the visible
            // fields keep their old values; a missing id makes mId null, which saveData treats as
            // empty.
            mId = data.getStringExtra("id");
            if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(offlinePrice)) {
                tvName.setText(name);
                etPriceBefore.setText(offlinePrice);
            }
        }
    }

}
