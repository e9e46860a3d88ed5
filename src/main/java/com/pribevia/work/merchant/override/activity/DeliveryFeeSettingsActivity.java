/*
 * Shows and edits the dispatch-fee settings. initData hooks listeners onto the views that the
 * ViewBinder assigned, hands mData to a ThirdPlatformAdapter and starts queryData through
 * onRefresh; an accepted reply is kept in mFeeDataBean and drawn by updatePage, which also
 * rebuilds the platform entries through build before refilling mData. onClick handles reset,
 * submit, reload and the staff page, while callback reorders, expands or toggles mData entries for
 * row events. Each request shows the loading dialog and ends in dismissDialog, which here also
 * settles the pull layout and chooses between the error view and the content.
 */
package com.pribevia.work.merchant.override.activity;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.suke.widget.SwitchButton;
import com.pribevia.work.merchant.IntrepidApplication;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.adapter.ThirdPlatformAdapter;
import com.pribevia.work.merchant.override.api.RequestHelper;
import com.pribevia.work.merchant.override.api.ServerHelper;
import com.pribevia.work.merchant.override.api.bean.base.BaseRespBean;
import com.pribevia.work.merchant.override.api.bean.origin.FeeTitleBean;
import com.pribevia.work.merchant.override.api.bean.origin.ThirdBean;
import com.pribevia.work.merchant.override.api.bean.origin.ThirdItemBean;
import com.pribevia.work.merchant.override.api.bean.origin.ThirdRoleBean;
import com.pribevia.work.merchant.override.api.bean.resp.FeeRespBean;
import com.pribevia.work.merchant.override.api.bean.wrapper.FeeDataBean;
import com.pribevia.work.merchant.override.base.BaseActivity;
import com.pribevia.work.merchant.override.callback.Callback;
import com.pribevia.work.merchant.override.callback.DialogCallback;
import com.pribevia.work.merchant.override.callback.OCallback;
import com.pribevia.work.merchant.override.callback.OnItemListener;
import com.pribevia.work.merchant.override.handler.StringHandler;
import com.pribevia.work.merchant.override.helper.DispatchPage;
import com.pribevia.work.merchant.override.helper.Log;
import com.pribevia.work.merchant.override.helper.MoneyTextWatcher;
import com.pribevia.work.merchant.override.helper.NetworkHelper;
import com.pribevia.work.merchant.override.helper.NumberHelper;
import com.pribevia.work.merchant.override.helper.ResourcesHelper;
import com.pribevia.work.merchant.override.helper.StatusHandler;
import com.pribevia.work.merchant.override.helper.StringHelper;
import com.pribevia.work.merchant.override.helper.ViewHelper;
import com.pribevia.work.merchant.override.helper.WindowHelper;
import com.pribevia.work.merchant.override.recycler.Adapter;
import com.pribevia.work.merchant.override.simple.SimpleWindowCallback;
import com.pribevia.work.merchant.override.widget.DefaultLayout;
import com.pribevia.work.merchant.override.widget.LoadingDialog;
import com.pribevia.work.merchant.override.widget.MultipleDialog;
import com.pribevia.work.merchant.override.widget.MultipleTitleBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The OCallback side handles view and bean pairs in callback; the refresh listener side drives
 * queryData from pull gestures.
 */
public class DeliveryFeeSettingsActivity extends BaseActivity implements OCallback<View, Object>, OnRefreshLoadMoreListener {
    /**
     * Package-private so the ViewBinder can assign these fields directly; they are null before
     * binding and after unbinding.
     */
    View root_container, content_container, other_container, self_container, bottom_container, third_container, wrapper_container;
    RecyclerView rv_container;
    TextView tv_reset, tv_submit, tv_other;
    MultipleTitleBar mtb_title;
    SmartRefreshLayout srl_container;
    DefaultLayout dl_handler;
    List<TextView> tv_self;
    SwitchButton switch_other, switch_self, switch_third;

    List<TextView> tv_other_distances;
    List<TextView> tv_other_names;
    List<EditText> et_other_fees;
    List<TextView> tv_other_units;
    List<TextView> tv_thirds;

    /**
     * The same list instance is given to the adapter, so it is edited in place and followed by a
     * notify call rather than replaced.
     */
    private final List<ThirdBean> mData = new ArrayList<>();
    private Adapter mAdapter;
    /**
     * Last reply accepted from the query. Null means nothing has loaded yet: the network error
     * layout shows, a reconnect triggers a reload, and reset does nothing.
     */
    private FeeDataBean mFeeDataBean;
    private ObjectAnimator mObjectAnimator;
    /**
     * 10000 is the top of the Drawable level range (0 to 10000), so showAnimator sweeps the full
     * range.
     */
    private final int MAX_LEVEL = 10000;
    /**
     * Sent as the "type" parameter by both queryData and postData; nothing in this class changes
     * it.
     */
    private int mType = 1;

    @Override
    public int getContentViewId() {
        return R.layout.activity_delivery_fee_settings;
    }

    @Override
    public void initSetting() {
        // Status-bar setup is wrapped so that a failure there is logged and does not abort the
        // rest of the activity setup.
        try {
            super.initSetting();
            setStatusColor(0);
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    @Override
    public void initData() {
        int titleColor = Color.parseColor("#222222");
        // Pads the root by three quarters of the status bar height; for example, a 96 px status
        // bar gives 72 px of padding.
        ViewHelper.setPadding(root_container, (int) (ViewHelper.getStatusHeight() * .75f));
        mtb_title.setLeftImage(R.mipmap.icon_left)
                .setTitle("派单费设置", ResourcesHelper.getDimension(R.dimen.sp_17), titleColor)
                .setRightThreeInvisibleImage();

        srl_container.setOnRefreshLoadMoreListener(this);

        // Arrays.asList on the single list yields a one-element list, so the outer loop runs once
        // and the inner loop attaches a MoneyTextWatcher to each of the four fee fields.
        for (List<EditText> fees : Arrays.asList(et_other_fees)) {
            for (EditText fee : fees) {
                fee.addTextChangedListener(new MoneyTextWatcher(fee));
            }
        }

        try {
            // Keeps self delivery and third-party delivery opposite: checking either one sets the
            // other to the reverse state. switch_other gets the same listener, but its id falls to
            // the default branch and changes nothing.
            SwitchButton.OnCheckedChangeListener checkedChangeListener = (view, isChecked) -> {
                try {
                    switch (view.getId()) {
                        case R.id.switch_self:
                            switch_third.setChecked(!isChecked);
                            break;
                        case R.id.switch_third:
                            switch_self.setChecked(!isChecked);
                            break;
                        default:
                            break;
                    }
                } catch (Throwable e) {
                    Log.e(e);
                }
            };
            for (SwitchButton switchButton : Arrays.asList(switch_self, switch_other, switch_third)) {
                switchButton.setOnCheckedChangeListener(checkedChangeListener);
            }
        } catch (Throwable e) {
            Log.e(e);
        }

        // Nested scrolling is turned off so the list does not scroll separately from its parent.
        rv_container.setNestedScrollingEnabled(false);
        rv_container.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter is kept in mAdapter for later notify calls; a plain row click only logs the
        // tapped entry.
        rv_container.setAdapter(mAdapter = new ThirdPlatformAdapter(mContext, mData).setOnItemListener(new OnItemListener.SimpleOnItemListener() {
            @Override
            public void onItemClick(View view, int position) {
                try {
                    super.onItemClick(view, position);
                    Log.e(mData.get(position));
                } catch (Throwable e) {
                    Log.e(e);
                }
            }
        }));

        // First load; it runs the same query as pull-to-refresh.
        onRefresh(srl_container);
    }

    /**
     * Click target for the four views bound in the ViewBinder; any exception is logged and the
     * click is dropped.
     */
    public void onClick(View view) {
        try {
            switch (view.getId()) {
                case R.id.tvt_multiple_three: {
                    onRefresh(srl_container);
                }
                break;
                case R.id.tv_reset: {
                    // Reset redraws the last loaded reply and discards switch changes made on
                    // screen; with nothing loaded it does nothing, because updatePage ignores
                    // null.
                    updatePage(mFeeDataBean);
                }
                break;
                case R.id.tv_submit: {
                    // The settings form is posted only when verify passes.
                    if (verify()) {
                        postData();
                    }
                }
                break;
                case R.id.social_distribution_staff: {
                    Intent intent = new Intent();
                    intent.setClass(mContext, SpecialDeliveryStaffActivity.class);
                    startActivity(intent);
                }
                break;
                default:
                    break;
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    @Override
    public int callback(View view, Object obj) {
        try {
            String tag = DeliveryFeeSettingsActivity.class.getSimpleName();
            if (obj instanceof ThirdBean) {
                ThirdBean bean = (ThirdBean) obj;
                // The position is found by indexOf, that is by equals, and is used for the moves
                // below.
                int index = mData.indexOf(bean);
                switch (view.getId()) {
                    case R.id.view_mask: {
                        showToast("暂未开启服务");
                    }
                    break;
                    case R.id.iv_up: {
                        // Move up swaps the entry with the one before it: for [A, B, C] with B at
                        // index 1, removing gives [A, C] and inserting at 0 gives [B, A, C]. The
                        // first entry stays where it is.
                        if (0 < index) {
                            mData.remove(bean);
                            mData.add(index - 1, bean);
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                    break;
                    case R.id.iv_down: {
                        // Move down is the mirror case; the last entry stays where it is.
                        if (index != mData.size() - 1) {
                            mData.remove(bean);
                            mData.add(index + 1, bean);
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                    break;
                    case R.id.tv_rule: {
                        // Flips the rule section for this entry and redraws only its row.
                        bean.visible = !bean.visible;
                        mAdapter.notifyItemChanged(index);
                    }
                    break;
                    case R.id.sb_switch: {
                        // Sends the toggle request; the switch and the bean change only when the
                        // server accepts it.
                        postData((SwitchButton) view, bean);
                    }
                    break;
                    case R.id.iv_doubt: {
                        showToast(bean.tips);
                    }
                    break;
                    default: {
                        DispatchPage.dispatchPage(mContext, bean, tag);
                    }
                    break;
                }
            } else if (obj instanceof ThirdItemBean) {
                ThirdItemBean bean = (ThirdItemBean) obj;
                DispatchPage.dispatchPage(mContext, bean, tag);
            }
            Log.e(obj);
        } catch (Throwable e) {
            Log.e(e);
        }
        return 1;
    }

    @Override
    public boolean inspect() {
        return !super.inspect();
    }

    /**
     * After a reconnect, a query runs only when nothing has loaded yet, so data already shown is
     * not fetched again automatically.
     */
    @Override
    public int onConnected(int type) {
        try {
            if (null == mFeeDataBean) {
                onRefresh(srl_container);
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return super.onConnected(type);
    }

    @Override
    public void onRefresh(RefreshLayout layout) {
        queryData();
    }

    @Override
    public void onLoadMore(RefreshLayout layout) {
        // There is no paging; pulling up repeats the full query.
        onRefresh(layout);
    }

    /**
     * Every request path ends in dismissDialog, so overriding it here makes each of them also stop
     * the pull indicators and choose between the error view and the content.
     */
    @Override
    public LoadingDialog dismissDialog() {
        finishRefreshHandler();
        return super.dismissDialog();
    }

    @Override
    public void onDetachedFromWindow() {
        try {
            // Stops any arrow animation still running when the window goes away.
            if (null != mObjectAnimator) {
                mObjectAnimator.cancel();
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        super.onDetachedFromWindow();
    }

    /**
     * 验证数据
     */
    private boolean verify() {
        return true;
    }

    /**
     * 验证数据
     */
    private int verify(TextView range, TextView time) {
        // Parses both fields as doubles and grades the pair: -1 when parsing throws, 1 when both
        // are 0 or when min is above a positive max, 9 when they are equal, 8 when min is below
        // max, otherwise 0. For example, 5 and 3 give 1, 3 and 3 give 9, 2 and 5 give 8, and 5
        // with 0 gives 0.
        double min, max;
        try {
            min = NumberHelper.getDoubleN(range.getText());
            max = NumberHelper.getDoubleN(time.getText());
        } catch (Throwable e) {
            Log.e(e);
            return -1;
        }

        if (0d == min && min == max) {
            return 1;
        }

        if (0 < max && min > max) {
            return 1;
        }

        if (min == max) {
            return 9;
        }

        if (min < max) {
            return 8;
        }

        return 0;
    }

    /**
     * 验证数据
     */
    private int verify(TextView range, TextView time, TextView amount) {
        // Parses the two bounds as ints and the amount as a double, returning -1 when parsing
        // throws. For example, bounds 3 and 5 with amount 2 give 1, all three at 0 give 1, bounds
        // 5 and 5 with amount 0 give 9, and bounds 3 and 5 with amount 0 give 0.
        int min, max;
        double val;
        try {
            min = NumberHelper.getIntegerRN(range.getText());
            max = NumberHelper.getIntegerRN(time.getText());
            val = NumberHelper.getDoubleN(amount.getText());
        } catch (Throwable e) {
            Log.e(e);
            return -1;
        }

        if (0d == min && min == max && max == val) {
            return 1;
        }

        if (0 < val && max > min) {
            return 1;
        }

        if (min >= max) {
            return 9;
        }

        if (0 < val) {
            return 8;
        }

        return 0;
    }

    private void finishRefreshHandler() {
        try {
            if (null != srl_container) {
                // finishRefresh is guarded on its own so that finishLoadMore still runs if it
                // throws.
                try {
                    srl_container.finishRefresh();
                } catch (Throwable e) {
                    Log.e(e);
                }
                srl_container.finishLoadMore();
            }
            // Visibility follows mFeeDataBean, not the outcome of the last request, so a failed
            // refresh after a successful one leaves the old content visible.
            boolean error = null == mFeeDataBean;
            if (error) {
                dl_handler.networkShow();
            } else {
                dl_handler.setVisibility(View.GONE);
            }
            wrapper_container.setVisibility(error ? View.GONE : View.VISIBLE);
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    private void showAnimator(boolean top, TextView textView) {
        if (null != textView) {
            try {
                // Index 2 of getCompoundDrawables is the right-hand drawable; when none is set,
                // nothing animates.
                Drawable drawable = textView.getCompoundDrawables()[2];
                if (null != drawable) {
                    // Sweeps the drawable's level across the full range: from 0 to MAX_LEVEL when
                    // top is true, and from MAX_LEVEL back to 0 when it is false.
                    mObjectAnimator = ObjectAnimator.ofInt(drawable, "level", top ? 0 : MAX_LEVEL, !top ? 0 : MAX_LEVEL);
                    mObjectAnimator.setInterpolator(new LinearOutSlowInInterpolator());
                    mObjectAnimator.start();
                }
            } catch (Throwable e) {
                Log.e(e);
            }
        }
    }

    /**
     * Shows a drop-down list of colls anchored to textView, highlights the entry equal to its
     * current text and writes the chosen entry back into it. colls is cast to List wherever it is
     * indexed, so another Collection type causes an exception that is caught and logged at each of
     * those places.
     */
    private void showWindow(TextView textView, Collection<String> colls) {
        try {
            WindowHelper.showWindow(textView, colls, new SimpleWindowCallback<RecyclerView.ViewHolder, String>() {
                // Both sizes are read once for each window and reused for every row.
                private final float SP_14 = ResourcesHelper.getDimension(R.dimen.sp_14);
                private final float SP_16 = ResourcesHelper.getDimension(R.dimen.sp_16);

                @Override
                public void prepared(View view, PopupWindow popup, RecyclerView recyclerView, RecyclerView.Adapter adapter) {
                    popup.showAsDropDown(view, 0, 0, Gravity.CENTER);
                    // Whenever the popup closes, whether by a pick or an outside tap, the arrow
                    // animates back through showAnimator(false).
                    popup.setOnDismissListener(() -> {
                        try {
                            showAnimator(false, textView);
                        } catch (Throwable e) {
                            Log.e(e);
                        }
                    });

                    try {
                        String node = String.valueOf(textView.getText());
                        // Scrolls to the current value so it is in view when the list opens; a
                        // value that is not in the list leaves the list unscrolled.
                        int position = ((List<String>) colls).indexOf(node);
                        if (-1 != position) {
                            recyclerView.scrollToPosition(position);
                        }
                    } catch (Throwable e) {
                        Log.e(e);
                    }
                }

                @Override
                public RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
                    return new RecyclerView.ViewHolder(inflater.inflate(R.layout.item_multiple, parent, false)) {
                    };
                }

                @Override
                public void onBindViewHolder(RecyclerView.ViewHolder holder, Collection<String> items, int position) {
                    try {
                        String item = ((List<String>) items).get(position);
                        TextView tv_name = holder.itemView.findViewById(R.id.tv_name);
                        boolean select = StringHandler.equals(item, textView.getText());
                        tv_name.setSelected(select);
                        // The sizes are already in pixels. The selected entry is drawn larger and in
                        // fake bold.
                        tv_name.setTextSize(TypedValue.COMPLEX_UNIT_PX, !select ? SP_14 : SP_16);
                        tv_name.getPaint().setFakeBoldText(select);
                        tv_name.setText(item);
                    } catch (Throwable e) {
                        Log.e(e);
                    }
                }

                @Override
                public void onItemClick(PopupWindow popup, View view, Collection<String> items, int position) {
                    try {
                        textView.setText(((List<String>) items).get(position));
                    } catch (Throwable e) {
                        try {
                            Log.e(e);
                        } catch (Throwable e1) {
                            Log.e(e1);
                            return;
                        }
                    }
                    // The popup closes after a pick, even when setting the text failed and was
                    // logged.
                    try {
                        if (null != popup && popup.isShowing()) {
                            popup.dismiss();
                        }
                    } catch (Throwable e) {
                        Log.e(e);
                    }
                }
            });
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * Returns the text of the element at position when it is a TextView; any other element type,
     * or an index out of range (which is logged), gives the empty string.
     */
    private <T> String built(List<T> list, int position) {
        String defVal = "";
        try {
            T item = list.get(position);
            if (item instanceof TextView) {
                defVal = String.valueOf(((TextView) item).getText());
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return defVal;
    }

    /**
     * Styles only the first run of digits in the text, in bold and the fixed foreground colour,
     * and makes it 1.2 times larger when StringHandler.find(false, values) holds. For "within 12
     * km, 30 min", only "12" is styled. Empty text, or text with no digit, is returned unchanged.
     */
    private CharSequence build(CharSequence charSequence, Boolean... values) {
        try {
            if (!StringHandler.isEmpty(charSequence)) {
                Spannable spannable = new SpannableString(charSequence);
                Matcher matcher = Pattern.compile("\\d+").matcher(spannable);
                if (matcher.find()) {
                    int foregroundColor = Color.parseColor("#FD9F30");
                    int start = matcher.start();
                    int end = matcher.end();
                    spannable.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannable.setSpan(new ForegroundColorSpan(foregroundColor), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    if (StringHandler.find(false, values)) {
                        spannable.setSpan(new RelativeSizeSpan(1.2f), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    charSequence = spannable;
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return charSequence;
    }

    /**
     * Draws a reply onto the screen and ignores null. Each section sits in its own try, so a
     * failure in one section, such as a missing fee entry, is logged and the other sections still
     * draw.
     */
    private void updatePage(FeeDataBean bean) {
        if (null != bean) {
            try {
                mtb_title.setTitle(bean.title);
                // The title's right side shows a text item only when show equals 1; otherwise it
                // is hidden.
                if (!StringHandler.equals(1, bean.show)) {
                    mtb_title.setRightThreeInvisibleImage();
                } else {
                    mtb_title.setRightText("专送员", ResourcesHelper.getDimension(R.dimen.sp_13), Color.parseColor("#222222"));
                }

                tv_other.setText(bean.thirdTitle);
                // switch_other and switch_third both take their state from thirdState.
                switch_other.setChecked(1 == bean.thirdState);

                switch_third.setChecked(1 == bean.thirdState);
                switch_self.setChecked(1 == bean.selfState);
            } catch (Throwable e) {
                Log.e(e);
            }

            try {
                try {
                    // Rows follow this fixed entry order, and row i of each view list shows entry
                    // i. last is true only for i = 3, the fourth entry, and is the flag passed to
                    // build for styling.
                    List<FeeTitleBean> list = Arrays.asList(bean.third1, bean.third2, bean.third3, bean.third);
                    boolean open = StringHandler.equals(1, bean.thirdOpen);
                    other_container.setVisibility(!open ? View.GONE : View.VISIBLE);
                    for (int i = 0; i < list.size(); i++) {
                        try {
                            FeeTitleBean fee = list.get(i);
                            boolean last = i == list.size() - 1;
                            tv_other_distances.get(i).setText(build(fee.title, last));
                            tv_other_names.get(i).setText(build(fee.label, last));
                            // The fee fields are made read-only: touch focus, focus and input are
                            // all turned off around setting the value.
                            et_other_fees.get(i).setFocusableInTouchMode(false);
                            et_other_fees.get(i).setText(fee.distance);
                            et_other_fees.get(i).setFocusable(false);
                            et_other_fees.get(i).setEnabled(false);
                            tv_other_units.get(i).setText(fee.unit);
                        } catch (Throwable e) {
                            Log.e(e);
                        }
                    }
                } catch (Throwable e) {
                    Log.e(e);
                }

                try {
                    // The heading and caption texts are set here rather than taken from the reply,
                    // and both containers are forced visible.
                    tv_self.get(0).setText("商家自配送");
                    tv_self.get(1).setText("开启后关闭第三方配送，所有订单自配送");
                    ViewHelper.setVisibility(self_container, true);
                } catch (Throwable e) {
                    Log.e(e);
                }

                try {
                    tv_thirds.get(0).setText("第三方配送服务");
                    tv_thirds.get(1).setText("选择派单团队自由定义");
                    ViewHelper.setVisibility(third_container, true);
                } catch (Throwable e) {
                    Log.e(e);
                }

                try {
                    // build replaces bean.items with the entries it creates, so the list shows
                    // those entries rather than the reply's own items; mData is then refilled in
                    // place for the shared adapter.
                    build(bean);

                    mData.clear();
                    List<ThirdBean> items = bean.items;
                    if (null != items && !items.isEmpty()) {
                        mData.addAll(items);
                    }
                    if (null != mAdapter) {
                        mAdapter.notifyDataSetChanged();
                    }
                } catch (Throwable e) {
                    Log.e(e);
                }
            } catch (Throwable e) {
                Log.e(e);
            }
        }
    }

    /**
     * Returns role.price, or the empty string when the bean or its role is null.
     */
    private String findPrice(FeeDataBean bean) {
        String defVal = "";
        try {
            if (null != bean && null != bean.role) {
                defVal = bean.role.price;
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return defVal;
    }

    /**
     * Builds the platform list for a reply. A fixed JSON template gives the ThirdBean entries,
     * whose rule and power texts keep their %s placeholders unfilled here. The role groups are
     * flattened into one sub-item list, and every entry shares that list and receives the role
     * price. Reset draws the same bean again, so this method can run more than once on it.
     */
    private void build(FeeDataBean bean) {
        try {
            List<ThirdItemBean> items = new ArrayList<>();

            String json = "[\n" +
                    "\t\t\t\t{\n" +
                    "\t\t\t\t\t\"id\": \"1\",\n" +
                    "\t\t\t\t\t\"image\": \"https://cdn.example/images/fengniao.png\",\n" +
                    "\t\t\t\t\t\"name\": \"聚合跑腿\",\n" +
                    "\t\t\t\t\t\"state\": \"false\",\n" +
                    "\t\t\t\t\t\"describe\": \"开启配送服务，则同意平台定义规则\",\n" +
                    "\t\t\t\t\t\"rule\": \"蜂鸟配送规则(%s元起配送)\",\n" +
                    "\t\t\t\t\t\"power\": \"NO.%s\\n优先配送权\",\n" +
                    "\t\t\t\t\t\"tips\": \"上下点击设置配送优先权\",\n" +
                    "\t\t\t\t\t\"visible\": \"false\",\n" +
                    "\t\t\t\t\t\"enable\": \"true\"\n" +
                    "\t\t\t\t}\n" +
                    "\t\t\t]";
            List<ThirdBean> entities = new Gson().fromJson(json, new TypeToken<List<ThirdBean>>() {
            }.getType());

            try {
                List<List<ThirdItemBean>> children;
                ThirdRoleBean role = bean.role;
                if (null != role && null != (children = role.items) && !children.isEmpty()) {
                    // Each group adds its first item unchanged, then the rest with type
                    // alternating 1, 2, 1 (i = 1 gives 1 + 2 % 2 = 1, and i = 2 gives 1 + 3 % 2 =
                    // 2). The group's last item is marked ending. For example, groups [a, b, c]
                    // and [d] give [a, b(1), c(2), d], with c and d marked ending. Null and empty
                    // groups are skipped.
                    for (List<ThirdItemBean> items1 : children) {
                        if (null != items1 && !items1.isEmpty()) {
                            items.add(items1.get(0));
                            items1.get(items1.size() - 1).ending = true;
                            for (int i = 1; i < items1.size(); i++) {
                                ThirdItemBean item = items1.get(i);
                                item.type = 1 + (i + 1) % 2;
                                items.add(item);
                            }
                        }
                    }
                }
            } catch (Throwable e) {
                Log.e(e);
            }

            String price = findPrice(bean);
            bean.items = entities;
            // get(0) is the first entry parsed from the template; its state is true only when
            // thirdStateParty equals 1.
            bean.items.get(0).state = 1 == bean.thirdStateParty;
            for (ThirdBean bean1 : bean.items) {
                try {
                    bean1.price = price;
                    bean1.items = items;
                } catch (Throwable e) {
                    Log.e(e);
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * Loads the settings. Without a network it shows a toast and calls dismissDialog, so the
     * refresh indicator and the error layout still update. Otherwise the loading dialog stays up
     * until either callback dismisses it.
     */
    private void queryData() {
        try {
            if (!NetworkHelper.hasConnected()) {
                showToast(StringHelper.getNetworkString());
                dismissDialog();
                return;
            }
            showsDialog();

            IntrepidApplication application = IntrepidApplication.getInstance();
            RequestHelper.execute(OkGo.<FeeRespBean>post(ServerHelper.buildServer("/HuiLife_Api/MerchantSideA/DispatchFeeSet.php"))
                    .tag(mContext)
                    .params("id", application.getId())
                    .params("pid", application.getPid())
                    .params("token", application.getToken())
                    .params("type", mType)
                    , new Callback<FeeRespBean, Throwable>() {
                        @Override
                        public void onSuccessful(FeeRespBean bean) {
                            try {
                                // The data is stored and drawn only when the status handler does
                                // not take the reply; a rejected reply keeps the previous
                                // mFeeDataBean.
                                if (!StatusHandler.statusCodeHideHandler(mContext, bean)) {
                                    updatePage(mFeeDataBean = bean.data);
                                }
                            } catch (Throwable e) {
                                Log.e(e);
                            }
                            dismissDialog();
                        }

                        @Override
                        public void onFailure(Throwable throwable) {
                            Log.e(throwable);
                            dismissDialog();
                        }
                    });
        } catch (Throwable e) {
            dismissDialog();
            Log.e(e);
        }
    }

    /**
     * Submits the two delivery switches as 1 or 0, plus is_third_party from the first list entry's
     * state (0 when the list is empty). onClick calls verify before calling this method.
     */
    private void postData() {
        try {
            if (!NetworkHelper.hasConnected()) {
                showToast(StringHelper.getNetworkString());
                dismissDialog();
                return;
            }
            showsDialog();

            IntrepidApplication application = IntrepidApplication.getInstance();
            boolean party = !mData.isEmpty() && mData.get(0).state;
            RequestHelper.execute(OkGo.<BaseRespBean>post(ServerHelper.buildServer("/HuiLife_Api/MerchantSideA/DispatchFeeSetAc.php"))
                    .tag(mContext)
                    .params("id", application.getId())
                    .params("pid", application.getPid())
                    .params("token", application.getToken())
                    .params("self_state", switch_self.isChecked() ? 1 : 0)
                    .params("third_state", switch_third.isChecked() ? 1 : 0)
                    .params("is_third_party", party ? 1 : 0)
                    .params("type", mType)
                    , new Callback<BaseRespBean, Throwable>() {
                        @Override
                        public void onSuccessful(BaseRespBean bean) {
                            try {
                                // When the reply is accepted, the server's message is shown and
                                // the screen closes.
                                if (!StatusHandler.statusCodeHandler(mContext, bean)) {
                                    showToast(bean.msg);
                                    finish();
                                }
                            } catch (Throwable e) {
                                Log.e(e);
                            }
                            dismissDialog();
                        }

                        @Override
                        public void onFailure(Throwable throwable) {
                            Log.e(throwable);
                            dismissDialog();
                        }
                    });
        } catch (Throwable e) {
            dismissDialog();
            Log.e(e);
        }
    }

    /**
     * Sends the on or off request for one platform switch in the list. With no switch or no
     * network, it only shows a toast and dismisses the dialog.
     */
    private void postData(SwitchButton switchButton, ThirdBean bean) {
        try {
            if (null != switchButton && NetworkHelper.hasConnected()) {
                showsDialog();

                // Requests the opposite of the current state. The bean and the switch are both set
                // only on success.
                boolean state = !bean.state;
                // Copied to a separate name because the callback's own parameter named bean hides
                // the outer one.
                ThirdBean third = bean;
                IntrepidApplication application = IntrepidApplication.getInstance();
                RequestHelper.execute(OkGo.<BaseRespBean>post(ServerHelper.buildServer("/HuiLife_Api/ClientSide/UnionCard/EleStorePush.php"))
                        .tag(mContext)
                        .params("id", application.getId())
                        .params("pid", application.getPid())
                        .params("uid", application.getUid())
                        .params("token", application.getToken())
                        .params("name", bean.name)
                        .params("state", state)
                        .params("did", bean.id)
                        , new Callback<BaseRespBean, Throwable>() {
                            @Override
                            public void onSuccessful(BaseRespBean bean) {
                                try {
                                    if (StatusHandler.statusCodeHideHandler(mContext, bean)) {
                                        // A reply taken by the status handler opens a dialog: code
                                        // 1000 chooses the first title and any other code the
                                        // second, and each literal backslash-n in the message
                                        // becomes a line break.
                                        new MultipleDialog(mContext).showDialog(1000 == bean.code ? "审核中!" : "审核失败", StringHandler.defVal(bean.msg).replaceAll("\\\\n", "\n"), "知道了",
                                                (which, dialog) -> {
                                                    try {
                                                        DialogCallback.dismiss(dialog);
                                                    } catch (Throwable e) {
                                                        Log.e(e);
                                                    }
                                                });
                                    } else {
                                        third.state = state;
                                        switchButton.setChecked(state);
                                    }
                                } catch (Throwable e) {
                                    Log.e(e);
                                }
                                dismissDialog();
                            }

                            @Override
                            public void onFailure(Throwable e) {
                                showToast(StringHelper.getNetworkString());
                                Log.e(e);
                                dismissDialog();
                            }
                        });
            } else {
                showToast(StringHelper.getNetworkString());
                dismissDialog();
            }
        } catch (Throwable e) {
            showToast(StringHelper.getNetworkString());
            dismissDialog();
            Log.e(e);
        }
    }

}
