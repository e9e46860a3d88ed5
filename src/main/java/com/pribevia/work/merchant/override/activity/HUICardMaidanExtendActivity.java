/*
 * Edits a merchant's bill promotion settings: an on/off switch, a second switch, three discount
 * fields and a chosen special day. initData calls queryData, which loads the saved settings and
 * then chains into queryWeek to load the day options. A loading dialog stays open across both
 * requests and is closed when the second one finishes. Tapping the day row opens a popup over the
 * shared option list, and a pick updates mWeekId. Saving validates the three discounts and posts
 * every value together with mWeekId, and the activity closes after a successful reply.
 */
package com.pribevia.work.merchant.override.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.adapter.WeekSelectAdapter;
import com.pribevia.work.merchant.override.api.RequestHelper;
import com.pribevia.work.merchant.override.api.ServerHelper;
import com.pribevia.work.merchant.override.api.bean.base.BaseRespBean;
import com.pribevia.work.merchant.override.api.bean.origin.BillPromotionBean;
import com.pribevia.work.merchant.override.api.bean.origin.TextSelectBean;
import com.pribevia.work.merchant.override.api.bean.resp.BillPromotionRespBean;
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

public class HUICardMaidanExtendActivity extends BaseActivity {
    @BindView(R.id.switch_open)
    Switch switchOpen;
    @BindView(R.id.et_first)
    EditText etFirst;
    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.et_day)
    EditText etDay;
    @BindView(R.id.et_normal)
    EditText etNormal;
    @BindView(R.id.switch_same)
    Switch switchSame;
    @BindView(R.id.iv_day)
    ImageView ivDay;
    @BindView(R.id.mtb_title)
    MultipleTitleBar mtb_title;

    @BindView(R.id.root_container)
    View root_container;

    /**
     * Holds the Id of the chosen day option. It is filled from the server's preDay, replaced by a
     * popup pick, and sent as preDay on save. It stays 0 when the server returns no settings.
     */
    private int mWeekId;

    /**
     * Shared by queryWeek, every popup adapter and the item click handler. It is only ever changed
     * in place, so an adapter built earlier still sees the same list object.
     */
    private List<TextSelectBean> mList = new ArrayList<>();
    /**
     * Reassigned each time the popup opens. It always points at the adapter of the most recent
     * popup.
     */
    WeekSelectAdapter mAdapter;

    @Override
    public int getContentViewId() {
        // The status bar color is set here, before the layout id is returned, so it applies as the
        // content view is created.
        setStatusColor(Color.TRANSPARENT);
        return R.layout.activity_maidan_extend;
    }

    @Override
    public void initData() {
        // Pads the root by three quarters of the status bar height, truncated to an int. For
        // example, a height of 63 gives 47.25, which becomes 47.
        ViewHelper.setPadding(root_container, (int) (0.75f * ViewHelper.getStatusHeight()));

        mtb_title.setLeftImage(R.mipmap.icon_left).setTitle("买单推广", ResourcesHelper.getDimension(R.dimen.sp_17), Color.parseColor("#333333")).setRightThreeInvisibleImage();
        // Each discount field gets its own watcher instance bound to that field.
        etFirst.addTextChangedListener(new MoneyTextWatcher(etFirst));
        etDay.addTextChangedListener(new MoneyTextWatcher(etDay));
        etNormal.addTextChangedListener(new MoneyTextWatcher(etNormal));
        queryData();
    }

    @SuppressWarnings("all")
    private void queryData() {
        try {
            if (!NetworkHelper.hasConnected()) {
                Toast.makeText(mContext, StringHelper.getNetworkString(), Toast.LENGTH_SHORT).show();
                return;
            }
            // This dialog is not closed on success here. It is closed in queryWeek's callbacks, or
            // on any error or handled status along the way.
            showsDialog();

            PostRequest<BillPromotionRespBean> request = OkGo.post(ServerHelper.buildServer("/Shopplus/Billpromotion/getBillPromotion"));
            request = request.tag(mContext);
            request.params("id", Config.ID);

            RequestHelper.execute(request.params("token", Config.TOKEN), new Callback<BillPromotionRespBean, Throwable>() {
                @Override
                public void onSuccessful(BillPromotionRespBean bRespBean) {
                    try {
                        // When the status handler returns true, the reply is not read any further.
                        if (StatusHandler.statusCodeHandler(mContext, bRespBean)) {
                            // Closes the dialog opened by queryData when the status handler takes
                            // the reply.
                            dismissDialog();
                            return;
                        }
                        BillPromotionBean bean = bRespBean.data;
                        // If the server sends no settings, the fields keep their current contents
                        // and mWeekId keeps its current value.
                        if (bean != null) {
                            // Only a status of exactly 1 turns the switch on, so any other value,
                            // such as 0 or 2, leaves it off.
                            switchOpen.setChecked(1 == bean.status);
                            switchSame.setChecked(1 == bean.isOrder);
                            etFirst.setText(bean.firstDiscount);
                            etDay.setText(bean.preDiscount);
                            etNormal.setText(bean.comDiscount);
                            tvDay.setText(bean.preDayTitle);

                            mWeekId = bean.preDay;
                        }
                        // The day options are always requested once the settings reply is handled,
                        // even without data. The id passed in decides which option is
                        // pre-selected.
                        queryWeek(mWeekId);
                    } catch (Throwable throwable) {
                        Log.e(throwable.toString());
                        dismissDialog();
                    }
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

    @SuppressWarnings("all")
    private void queryWeek(int weekId) {
        try {
            if (!NetworkHelper.hasConnected()) {
                Toast.makeText(mContext, StringHelper.getNetworkString(), Toast.LENGTH_SHORT).show();
                return;
            }

            PostRequest<TextSelectRespBean4Bill> request = OkGo.post(ServerHelper.buildServer("/Shopplus/Billpromotion/getPreDay"));
            request = request.tag(mContext);
            request.params("id", Config.ID);

            RequestHelper.execute(request.params("token", Config.TOKEN), new Callback<TextSelectRespBean4Bill, Throwable>() {
                @Override
                public void onSuccessful(TextSelectRespBean4Bill bRespBean) {
                    try {
                        if (StatusHandler.statusCodeHandler(mContext, bRespBean)) {
                            dismissDialog();
                            return;
                        }
                        // If data is null, this throws; the catch below logs the error and closes
                        // the dialog.
                        List<TextSelectBean> items = bRespBean.data.items;
                        // A null or empty reply keeps the previous contents of mList instead of
                        // clearing it.
                        if (items != null && !items.isEmpty()) {
                            mList.clear();
                            mList.addAll(items);
                            // Every option whose Id equals weekId is marked, so duplicate Ids
                            // would all show as selected.
                            for (TextSelectBean bean : mList) {
                                if (weekId == bean.Id) {
                                    bean.selected = true;
                                }
                            }
                        }
                        // Closes the dialog that queryData opened, ending the load chain.
                        dismissDialog();
                    } catch (Throwable throwable) {
                        Log.e(throwable.toString());
                        dismissDialog();
                    }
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

    @OnClick({R.id.rl_day, R.id.btn_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_day:
                try {
                    // The arrow points up while the popup is open and turns back down after a
                    // pick.
                    ivDay.setImageResource(R.mipmap.arrow_up);

                    View inflate = View.inflate(mContext, R.layout.layout_text_select, null);
                    // Both -2 values are ViewGroup.LayoutParams.WRAP_CONTENT, so the popup takes
                    // the size of its content.
                    PopupWindow window = new PopupWindow(inflate, -2, -2);

                    RecyclerView recyclerView = inflate.findViewById(R.id.recyclerView);
                    recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                    recyclerView.setNestedScrollingEnabled(false);
                    // A fresh adapter is built on every opening, but it wraps the same mList.
                    // Selection flags set earlier carry over into each new popup.
                    recyclerView.setAdapter(mAdapter = new WeekSelectAdapter(R.layout.item_text_select_week, mList));
                    mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            // Clearing every flag before setting the tapped one keeps at most one
                            // option marked.
                            for (TextSelectBean bean : mList) {
                                bean.selected = false;
                            }
                            mList.get(position).selected = true;

                            tvDay.setText(mList.get(position).name);
                            // Only the field is updated here. The new day reaches the server only
                            // when the user saves.
                            mWeekId = mList.get(position).Id;
                            window.dismiss();
                            ivDay.setImageResource(R.mipmap.arrow_down);
                        }
                    });
                    inflate.setOnKeyListener(new View.OnKeyListener() {
                        @Override
                        public boolean onKey(View v, int keyCode, KeyEvent event) {
                            // back key closes the popup
                            if (KeyEvent.KEYCODE_BACK == keyCode && window.isShowing()) {
                                window.dismiss();
                                return true;
                            }
                            return false;
                        }
                    });
                    // A focusable popup takes key events, which the back-key listener above relies
                    // on.
                    window.setFocusable(true);
                    window.setBackgroundDrawable(new ColorDrawable(0x20000000));
                    window.setClippingEnabled(false);
                    // Shows the list under tvDay, aligned to its start edge and pushed 30 pixels
                    // lower.
                    window.showAsDropDown(tvDay, 0, 30, Gravity.START);
                } catch (Throwable throwable) {
                    // On any error, the failure is only logged and no popup is shown.
                    Log.e(throwable.toString());
                }
                break;
            case R.id.btn_save:
                saveSetting();
                break;
        }
    }

    @SuppressWarnings("all")
    private void saveSetting() {
        try {
            if (!NetworkHelper.hasConnected()) {
                Toast.makeText(mContext, StringHelper.getNetworkString(), Toast.LENGTH_SHORT).show();
                return;
            }
            String firstS = etFirst.getText().toString();
            String dayS = etDay.getText().toString();
            String normalS = etNormal.getText().toString();

            // Each non-empty discount must parse to at most 10. For example, "10" and "9.5" pass,
            // while "10.5" shows a toast and stops the save. Empty fields pass and are sent as
            // empty strings.
            if (!TextUtils.isEmpty(firstS) && Double.parseDouble(firstS) > 10.00) {
                showToast("首单折扣不能大于10");
                return;
            }
            if (!TextUtils.isEmpty(dayS) && Double.parseDouble(dayS) > 10.00) {
                showToast("特惠日折扣不能大于10");
                return;
            }
            if (!TextUtils.isEmpty(normalS) && Double.parseDouble(normalS) > 10.00) {
                showToast("普通日折扣不能大于10");
                return;
            }

            PostRequest<BaseRespBean> request = OkGo.post(ServerHelper.buildServer("/Shopplus/Billpromotion/setBillPromotion"));
            request = request.tag(mContext);
            request.params("id", Config.ID);
            request.params("token", Config.TOKEN);

            // Each switch is sent as 1 when on and 0 when off, matching the 1 checked when
            // loading.
            request.params("status", switchOpen.isChecked() ? 1 : 0);
            request.params("isOrder", switchSame.isChecked() ? 1 : 0);
            request.params("firstDiscount", firstS);
            request.params("preDiscount", dayS);
            request.params("comDiscount", normalS);
            // Sends the day chosen from the popup, or the one loaded from the server if the user
            // did not pick.
            request.params("preDay", mWeekId);

            RequestHelper.execute(request, new Callback<BaseRespBean, Throwable>() {
                @Override
                public void onSuccessful(BaseRespBean bRespBean) {
                    try {
                        // The dialog is dismissed before the status check, so it closes on both
                        // success and a handled status.
                        dismissDialog();
                        if (StatusHandler.statusCodeHandler(mContext, bRespBean)) {
                            showToast("请稍后重试");
                            return;
                        }
                        showToast("保存成功");
                        // The activity closes only when the status handler does not claim the
                        // reply.
                        finish();
                    } catch (Throwable throwable) {
                        Log.e(throwable.toString());
                        dismissDialog();
                    }
                }

                @Override
                public void onFailure(Throwable error) {
                    Log.e(error.toString());
                    dismissDialog();
                    // A failed request shows the same retry toast as a handled status.
                    showToast("请稍后重试");
                }
            });
        } catch (Throwable throwable) {
            // A discount that is not a number makes parseDouble throw. It lands here, is logged,
            // and no request is sent.
            Log.e(throwable.toString());
            dismissDialog();
        }
    }
}
