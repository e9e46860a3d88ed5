/*
 * Hosts the merchant order screen, a five-tab pager of OrderListFragment pages whose titles carry
 * counters from Config. Its header has a date filter, search, scan and a floating shortcut, and
 * the class also offers dialogs for refunds and rider contact plus network lookups. onCreateView
 * binds views, builds titles and pages, wires the pager and registers two broadcast receivers, one
 * that rebuilds tab titles and one that reloads pages and switches tabs; onDestroy unregisters
 * both. The date filter popup is fed by NewOrderDatePre through getDateList, holds the pending
 * choice until submit, then writes it into Config and broadcasts it. The network helpers post with
 * the app's credentials, show a loading dialog and report through BCallback.
 */
package com.pribevia.work.merchant.index.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.othershe.calendarview.utils.CalendarUtil;
import com.pribevia.work.merchant.IntrepidApplication;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.bean.DateOrdBean;
import com.pribevia.work.merchant.bean.Login;
import com.pribevia.work.merchant.bean.NewOrder;
import com.pribevia.work.merchant.index.OrderSearchActivity;
import com.pribevia.work.merchant.index.present.ChooseAdapter;
import com.pribevia.work.merchant.index.present.NewOrderDatePre;
import com.pribevia.work.merchant.index.present.NewOrderDateView;
import com.pribevia.work.merchant.override.activity.ScanActivity;
import com.pribevia.work.merchant.override.adapter.RefundAdapter;
import com.pribevia.work.merchant.override.api.RequestHelper;
import com.pribevia.work.merchant.override.api.ServerHelper;
import com.pribevia.work.merchant.override.api.bean.origin.KeyValueBean;
import com.pribevia.work.merchant.override.api.bean.resp.DeviceRespBean;
import com.pribevia.work.merchant.override.api.bean.resp.OrderPrintRespBean;
import com.pribevia.work.merchant.override.api.bean.resp.OrderRespBean;
import com.pribevia.work.merchant.override.api.bean.resp.ParameterRespBean;
import com.pribevia.work.merchant.override.callback.BCallback;
import com.pribevia.work.merchant.override.callback.Callback;
import com.pribevia.work.merchant.override.callback.OnItemListener;
import com.pribevia.work.merchant.override.callback.RCallback;
import com.pribevia.work.merchant.override.handler.StringHandler;
import com.pribevia.work.merchant.override.helper.DispatchPage;
import com.pribevia.work.merchant.override.helper.IntentHelper;
import com.pribevia.work.merchant.override.helper.Log;
import com.pribevia.work.merchant.override.helper.NetworkHelper;
import com.pribevia.work.merchant.override.helper.SharedPrefsHelper;
import com.pribevia.work.merchant.override.helper.SimpleWebViewClient;
import com.pribevia.work.merchant.override.helper.StatusHandler;
import com.pribevia.work.merchant.override.helper.StringHelper;
import com.pribevia.work.merchant.override.helper.ViewHelper;
import com.pribevia.work.merchant.override.recycler.Adapter;
import com.pribevia.work.merchant.override.widget.MapDialog;
import com.pribevia.work.merchant.override.widget.RefundDialog;
import com.pribevia.work.merchant.utils.Config;
import com.pribevia.work.merchant.utils.DialogUtil.MyNewDateDialog;
import com.pribevia.work.merchant.utils.MyPopupWindow;
import com.pribevia.work.merchant.utils.ResourceUtil;
import com.pribevia.work.merchant.utils.flowTag.FlowTagLayout;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Acts as the click handler for the four bound header views and as the view that NewOrderDatePre
 * reports to through getDateList and onNewToast.
 */
public class OrderNewFragment extends BaseFragment implements View.OnClickListener, NewOrderDateView {

    /**
     * Assigned by ButterKnife.bind in onCreateView through the matching view binder, and null
     * before that call.
     */
    RelativeLayout rlHead;
    View statusBarView;
    LinearLayout llTime;
    TextView tvTime;
    ImageView ivTime;
    RelativeLayout rlSearch;
    RelativeLayout rlScan;
    public TabLayout mTabLayout;
    public ViewPager mOrderView;
    LinearLayout llFloating;
    TextView tvNum;

    /**
     * Receiver for the title-refresh action. It is kept so that a repeated onCreateView on this
     * instance can unregister the old one first, and so that onDestroy can unregister it.
     */
    MyRegBroadcastReceiver mbcr;
    /**
     * Tab titles, matched by index with fragments; initData gives both lists five entries.
     */
    public List<String> mTabList = new ArrayList<>();
    TabAdapter adapter;
    /**
     * Today's date with a one-based month, used as the initial and maximum date of both date
     * pickers.
     */
    int year, month, day;
    MyNewDateDialog endDialog;
    MyNewDateDialog startDialog;
    /**
     * Parsed picker dates, kept to check that the start does not fall after the end;
     * onSelectChanged resets both to null.
     */
    Date startTime, endTime;

    /**
     * One page per tab, filled in initData and read by TabAdapter and by the switch receiver.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Today's date from CalendarUtil, which getData formats into Config.SEARCHTIME.
     */
    private int[] cDate = CalendarUtil.getCurrentDate();
    /**
     * Text of the last accepted picker dates; selecting a tag resets both to empty.
     */
    String start = "";
    String end = "";

    /**
     * Tag chosen in the popup but not yet submitted. On submit it becomes Config.TIMETAG only when
     * both date fields are empty, and it is cleared after every submit.
     */
    private String chooseKey;
    private String chooseVal;

    // 订单列表的筛选
    NewOrderDatePre datePre;
    TextView tv_profit;
    /**
     * Cached tag lists from the presenter, final and refilled in place. A non-empty mOneData lets
     * a later header click reopen the popup without a new request.
     */
    private final List<DateOrdBean> mOneData = new ArrayList<>();
    private final List<DateOrdBean> mTwoData = new ArrayList<>();
    FlowTagLayout fl_profit, flowStore;
    /**
     * Recreated by every showDatePopupWindow call; its isShowing state keeps a second popup from
     * opening over the first.
     */
    PopupWindow popupWindow;
    ChooseAdapter mOneAdapter, mTwoAdapter;

    /**
     * Order matters here: bind must run before initData and initView because both touch bound
     * views. initData must also fill the lists before initView creates the adapter that reads
     * their sizes. Both lists are cleared first because they belong to the fragment instance,
     * which outlives its view, so a recreated view would otherwise get ten tabs.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_new, container, false);
        ButterKnife.bind(this, view);


        //初始化标题栏
        Config.SEARCHTIME = getData(cDate);
        // At this point Config.SEARCHTIME holds today as zero-padded year-month-day. The title
        // starts on the today label, which showDatePopupWindow later compares against before
        // setting tag "2".
        tvTime.setText("今天订单");
        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so adding one makes month run from 1 to 12.
        month = calendar.get(Calendar.MONTH) + 1;
        day = calendar.get(Calendar.DATE);

        // The presenter answers through getDateList and onNewToast on this fragment.
        datePre = new NewOrderDatePre(this);

        mTabList.clear();
        fragments.clear();
        initData();
        initView();
        registerSwitchOrderReceiver();

        // A receiver left from an earlier onCreateView on this instance is unregistered first so
        // it does not keep receiving next to the new one. Unregistering a receiver that is not
        // registered throws, hence the catch.
        if (mbcr != null) {
            try {
                mContext.unregisterReceiver(mbcr);
            } catch (Throwable e) {
                Log.e(e);
            }
        }
        mbcr = new MyRegBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        // Listens for the plain action string that asks for the tab titles to be rebuilt.
        intentFilter.addAction("myRegBroadcastReceiver");
        mContext.registerReceiver(mbcr, intentFilter);

        return view;
    }

    /**
     * Static, so any code can ask the screen to reload its pages and optionally jump to a tab
     * without holding a reference to it. It sends through the application context, with index as
     * the tab position and the force extra built by StringHandler.find from true and the optional
     * flags. The broadcast has no effect while no instance has its receiver registered.
     */
    public static void sendSwitchOrderBroadcast(int index, Boolean... b) {
        try {
            final Context context = IntrepidApplication.getInstance();

            if (context != null) {
                Intent intent = new Intent(ACTION_SWITCH_ORDER);

                context.sendBroadcast(intent.putExtra("force", StringHandler.find(true, b)).putExtra("index", index));
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * Replaces any earlier switch receiver on this instance, then registers a new one for
     * ACTION_SWITCH_ORDER on mContext. The receiver ignores a missing index (-1), an index not
     * below the tab count, or a call that arrives before mTabLayout is bound.
     */
    @SuppressWarnings("unchecked")
    private void registerSwitchOrderReceiver() {
        final Context context = mContext;

        try {
            if (context != null) {
                if (mSwitchOrderReceiver != null) {
                    try {
                        context.unregisterReceiver(mSwitchOrderReceiver);
                    } catch (Throwable e) {
                        Log.e(e);
                    }
                }
                mSwitchOrderReceiver = new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        try {
                            if (intent != null && StringHandler.equals(ACTION_SWITCH_ORDER, intent.getAction())) {
                                final int index = IntentHelper.getValue(intent, "index", -1);

                                // For a valid index every OrderListFragment page is reloaded even
                                // when force is false; only the tab change depends on force, which
                                // defaults to true when the extra is missing. For example, index 2
                                // with force false reloads all five pages and keeps the current
                                // tab.
                                if (-1 != index && mTabLayout != null && index < mTabLayout.getTabCount()) {
                                    try {
                                        for (Fragment fragment : fragments) {
                                            if (fragment instanceof OrderListFragment) {
                                                ((OrderListFragment) fragment).reload();
                                            }
                                        }
                                    } catch (Throwable th) {
                                        Log.e(th);
                                    }

                                    if (IntentHelper.getValue(intent, "force", true)) {
                                        final TabLayout.Tab tab = mTabLayout.getTabAt(index);

                                        if (tab != null) {
                                            tab.select();
                                        }
                                    }
                                }
                            }
                        } catch (Throwable th) {
                            Log.e(th);
                        }
                    }
                };

                context.registerReceiver(mSwitchOrderReceiver, new IntentFilter(ACTION_SWITCH_ORDER));
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * Returns the opposite of the base class's answer, so this screen inverts whatever
     * BaseFragment reports for the check.
     */
    @Override
    public boolean inspect() {
        return !super.inspect();
    }

    /**
     * Zero-pads the second and third entries when they are below 10 and joins all three with
     * hyphens. For example, {Y, 3, 7} gives "Y-03-07" and {Y, 11, 25} gives "Y-11-25". The array
     * needs at least three entries.
     */
    public String getData(int[] cDate) {
        String data;
        if (cDate[1] < 10) {
            if (cDate[2] < 10)
                data = cDate[0] + "-0" + cDate[1] + "-0" + cDate[2];
            else
                data = cDate[0] + "-0" + cDate[1] + "-" + cDate[2];
        } else {
            if (cDate[2] < 10)
                data = cDate[0] + "-" + cDate[1] + "-0" + cDate[2];
            else
                data = cDate[0] + "-" + cDate[1] + "-" + cDate[2];
        }
        return data;
    }

    //动态填充tablayout
    public void reflex(final TabLayout tabLayout, final int heigh) {
        //了解源码得知 线的宽度是根据 tabView的宽度来设置的
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                // Runs in a posted Runnable so the tabs have been laid out and their text views
                // may already have widths. It assumes the TabLayout's first child is the strip of
                // tab views and that each tab view class declares a field named mTextView. If
                // either assumption fails, the exception is printed and the remaining tabs keep
                // their old layout.
                try {
                    //拿到tabLayout的mTabStrip属性
                    LinearLayout mTabStrip = (LinearLayout) tabLayout.getChildAt(0);
                    for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                        View tabView = mTabStrip.getChildAt(i);

                        //拿到tabView的mTextView属性  tab的字数不固定一定用反射取mTextView
                        Field mTextViewField = tabView.getClass().getDeclaredField("mTextView");
                        // setAccessible is needed because the field is not public.
                        // getDeclaredField finds only fields declared on the tab view's own class,
                        // not inherited ones.
                        mTextViewField.setAccessible(true);

                        TextView mTextView = (TextView) mTextViewField.get(tabView);

                        tabView.setPadding(0, 0, 0, 0);

                        //因为我想要的效果是   字多宽线就多宽，所以测量mTextView的宽度
                        int width = 0;
                        width = mTextView.getWidth();
                        // A width of zero means the text has not been laid out yet. measure(0, 0)
                        // passes unspecified specs, so the measured width is the text's natural
                        // width.
                        if (width == 0) {
                            mTextView.measure(0, 0);
                            width = mTextView.getMeasuredWidth();
                        }

                        //设置tab左右间距为heigh dp  注意这里不能使用Padding 因为源码中线的宽度是根据 tabView的宽度来设置的
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                        params.width = width;
                        params.leftMargin = ResourceUtil.dp2px(heigh, getContext());
                        params.rightMargin = ResourceUtil.dp2px(heigh, getContext());
                        tabView.setLayoutParams(params);

                        tabView.invalidate();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Called by the presenter with the tag lists: data fills the first group and items the second,
     * each list replaced whole, and a null list leaves its group empty. A null or unsuccessful
     * response changes nothing. The popup opens only when none is showing, so a late response does
     * not stack a second window over an open one.
     */
    @Override
    public void getDateList(OrderRespBean data) {
        try {
            if (data != null && data.isSuccessful()) {
                mOneData.clear();
                final List<DateOrdBean> data1 = data.data;

                if (data1 != null) {
                    mOneData.addAll(data1);
                }

                mTwoData.clear();
                final List<DateOrdBean> items = data.items;

                if (items != null) {
                    mTwoData.addAll(items);
                }

                if (popupWindow == null || !popupWindow.isShowing()) {
                    showDatePopupWindow();
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * Codes "404" and "405" go to the base class's login-error handling; any other code just shows
     * msg as a toast.
     */
    @Override
    public void onNewToast(String code, String msg) {
        if ("404".equals(code) || "405".equals(code)) {
            onLoginErr(code);
        } else {
            showToast(msg);
        }
    }

    /**
     * After the base handling, broadcasts the current search date under the
     * mySearchBroadcastReceiver action so receivers of that action can refresh.
     */
    @Override
    public void onSuccess(List<Login> loginList) {
        super.onSuccess(loginList);

        Intent intent = new Intent();
        intent.setAction("mySearchBroadcastReceiver");
        intent.putExtra("search_time", Config.SEARCHTIME);
        mContext.sendBroadcast(intent);
    }

    /**
     * Ignores empty text and calls made before the title view is bound; errors are logged, not
     * thrown.
     */
    public void setTitle(String str) {
        try {
            if (!StringHandler.isEmpty(str) && tvTime != null) {
                tvTime.setText(str);
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * Fixed mode with fill gravity gives each tab an equal share of the width. setupWithViewPager
     * makes the tabs take their titles from the adapter and refresh when it reports a change,
     * which MyRegBroadcastReceiver relies on. An offscreen limit of 1 keeps one page on each side
     * of the current page alive.
     */
    private void initView() {
        mTabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);

        adapter = new TabAdapter(getChildFragmentManager());
        mOrderView.setAdapter(adapter);
        mTabLayout.setupWithViewPager(mOrderView);
        mOrderView.setOffscreenPageLimit(1);
    }

    /**
     * Rebuilds the five titles from the current Config counters and notifies the adapter so the
     * tabs show the new text. It leaves fragments untouched, so the page count and page state stay
     * the same. The titles must keep the order used in initData because titles and pages are
     * matched by index.
     */
    public class MyRegBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

            mTabList.clear();
            mTabList.add("待处理" + '\n' + "(" + Config.ALL + ")");
            mTabList.add("配送中" + '\n' + "(" + Config.PROGRESS + ")");
            mTabList.add("已完成" + '\n' + "(" + Config.FINISH + ")");
            mTabList.add("退  款" + '\n' + "(" + Config.REFUNDNO + ")");
            mTabList.add("未使用" + '\n' + "(" + Config.NOUSE + ")");
            mTabLayout.setTabIndicatorFullWidth(false);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Creates one OrderListFragment per title and passes its position as a string, "0" to "4". It
     * also sizes the status bar spacer to the real status bar height from ImmersionBar.
     */
    private void initData() {
        mTabList.add("待处理" + '\n' + "(" + Config.ALL + ")");
        mTabList.add("配送中" + '\n' + "(" + Config.PROGRESS + ")");
        mTabList.add("已完成" + '\n' + "(" + Config.FINISH + ")");
        mTabList.add("退  款" + '\n' + "(" + Config.REFUNDNO + ")");
        mTabList.add("未使用" + '\n' + "(" + Config.NOUSE + ")");
        mTabLayout.setTabIndicatorFullWidth(false);
        for (int i = 0; i < mTabList.size(); i++) {
            fragments.add(OrderListFragment.newInstance(String.valueOf(i)));
        }

        // The cast assumes the spacer's parent is a LinearLayout; another parent type would throw
        // here and stop onCreateView.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) statusBarView.getLayoutParams();
        layoutParams.height = ImmersionBar.getStatusBarHeight(this);
        Log.e("11111", "状态栏高度 == " + layoutParams.height + "    24dp == " + ResourceUtil.dp2px(24, getContext()));


        statusBarView.setLayoutParams(layoutParams);

    }

    //填充各选项页
    class TabAdapter extends FragmentPagerAdapter {

        /**
         * Uses the child fragment manager, so the pages belong to this fragment rather than to the
         * activity. FragmentPagerAdapter calls getItem only for a position whose page is not
         * already held by that manager.
         */
        public TabAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {//显示第几个页面
            return fragments.get(position);
        }

        @Override
        public int getCount() {//有多少个页面选项
            // The count comes from fragments but the titles from mTabList, so the two lists must
            // be the same length or getPageTitle throws.
            return fragments.size();
        }

        @Override//重写这个方法，将设置每个Tab的标题
        public CharSequence getPageTitle(int position) {
            return mTabList.get(position);//通过页面标题显示页面选项名称
        }
    }

    /**
     * Shared handler for the four views wired by the view binder. Search opens OrderSearchActivity
     * with the current search date and request code Config.SEARCH. Scan starts ScanActivity from
     * the host activity, so its result goes to the activity's onActivityResult, not this
     * fragment's. The floating view jumps to the fourth tab, index 3.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.order_new_rl_search://搜索
                Intent intent = new Intent(mContext, OrderSearchActivity.class);
                intent.putExtra("keyword", "订单号");
                intent.putExtra("time", Config.SEARCHTIME);
                startActivityForResult(intent, Config.SEARCH);
                break;

            case R.id.order_new_ll_time://选择日期

                // A header click while the popup is showing is ignored, which avoids building a
                // second window.
                if (popupWindow != null && popupWindow.isShowing()) {
                    return;
                }

                // Cached tag data is reused. Otherwise the presenter fetches it and getDateList
                // opens the popup when the reply arrives.
                if (mOneData.size() > 0) {
                    showDatePopupWindow();
                } else {
                    datePre.getDateData();
                }
                break;

            case R.id.order_new_rl_scan://扫一扫
                getActivity().startActivityForResult(new Intent(mContext, ScanActivity.class), 1000);
                break;

            case R.id.ll_floating:
                mOrderView.setCurrentItem(3);
                break;
        }
    }

    /**
     * Builds a fresh popup and two fresh adapters over the cached lists on every call and replaces
     * the stored window reference. The popup shows the stored custom dates, a single-choice group
     * for mOneData and a second group that is hidden when mTwoData is empty, plus reset and submit
     * buttons.
     */
    private void showDatePopupWindow() {
        View contentView = LayoutInflater.from(mContext).inflate(
                R.layout.pop_order_new, null);

        popupWindow = new MyPopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setContentView(contentView);

        tv_profit = contentView.findViewById(R.id.tv_profit);
        fl_profit = contentView.findViewById(R.id.fl_profit);
        flowStore = contentView.findViewById(R.id.pop_order_new_choose);

        TextView txt_store_time_start = contentView.findViewById(R.id.pop_store_time_start);
        TextView txt_store_time_end = contentView.findViewById(R.id.pop_store_time_end);
        TextView tvReg = contentView.findViewById(R.id.pop_order_reg_tv);
        TextView tvSub = contentView.findViewById(R.id.pop_order_sub_tv);

        if (!StringHandler.isEmpty(Config.STARTTIME)) {
            txt_store_time_start.setText(Config.STARTTIME);
        }
        if (!StringHandler.isEmpty(Config.ENDTIME)) {
            txt_store_time_end.setText(Config.ENDTIME);

        }
        // While the header still shows the today label, the tag becomes "2" before the adapters
        // are created, so both receive "2" as their tag argument.
        if (StringHandler.equals("今天订单", tvTime.getText())) {
            Config.TIMETAG = "2";
        }

        //store
        flowStore.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_SINGLE);
        mOneAdapter = new ChooseAdapter(mContext, Config.TIMETAG, mOneData);
        flowStore.setAdapter(mOneAdapter);
        mOneAdapter.notifyDataSetChanged();

        // Choosing in either group clears the other group's selection and the custom dates. The
        // two listeners pass the adapters in opposite order so the tapped group always comes
        // first.
        flowStore.setOnItemSelectListener((parent, position) -> onSelectChanged(txt_store_time_start, txt_store_time_end, mOneAdapter, position, mTwoAdapter));

        //porf
        fl_profit.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_SINGLE);
        mTwoAdapter = new ChooseAdapter(mContext, Config.TIMETAG, mTwoData);
        fl_profit.setAdapter(mTwoAdapter);
        mTwoAdapter.notifyDataSetChanged();

        fl_profit.setOnItemSelectListener((parent, position) -> onSelectChanged(txt_store_time_start, txt_store_time_end, mTwoAdapter, position, mOneAdapter));

        ViewHelper.setVisibility(tv_profit, !mTwoData.isEmpty());
        ViewHelper.setVisibility(fl_profit, !mTwoData.isEmpty());

        // Opens with the field's current text and caps the choice at today. A start after the
        // stored end is refused with a toast; with no end set, any start is accepted. Either way
        // both tag groups lose their selection and the dialog closes. Example: with end Y-03-10,
        // picking Y-03-12 shows the toast and the field keeps its old text.
        txt_store_time_start.setOnClickListener(v -> {
            startDialog = new MyNewDateDialog(mContext, year, month, day).showDialog();
            startDialog.setMaxDate(year, month, day).echo(String.valueOf(txt_store_time_start.getText()));
            startDialog.setOnDateListener((picker, startYear, startMonth, startDay) -> {
                // formatDate adds one to the month it receives, so the picker's month is taken as
                // zero-based.
                String tempStart = formatDate(startYear, startMonth, startDay);

                startTime = parseDate(tempStart);

                if (null != startTime && null != endTime) {
                    if (startTime.getTime() > endTime.getTime()) {
                        showToast("开始日期小于结束日期");
                    } else {
                        start = tempStart;
                        txt_store_time_start.setText(tempStart);
                    }
                } else {
                    start = tempStart;
                    txt_store_time_start.setText(tempStart);
                }

                Log.d(StringHandler.format("%s -> %s", tempStart, startTime));

                mOneAdapter.removeAll();
                mTwoAdapter.removeAll();

                startDialog.dismiss();
            });
        });

        // Same flow as the start picker. The end is accepted when it fails to parse or no start is
        // set, and refused with a toast when it falls before the start. Equal dates pass because
        // only a start strictly after the end is rejected.
        txt_store_time_end.setOnClickListener(v -> {
            endDialog = new MyNewDateDialog(mContext, year, month, day).showDialog();
            endDialog.setMaxDate(year, month, day).echo(String.valueOf(txt_store_time_end.getText()));
            endDialog.setOnDateListener((picker, endYear, endMonth, endDay) -> {
                String tempEnd = formatDate(endYear, endMonth, endDay);

                endTime = parseDate(tempEnd);

                if (null != endTime) {
                    if (null != startTime) {
                        if (startTime.getTime() > endTime.getTime()) {
                            showToast("结束日期大于开始日期");
                        } else {
                            end = tempEnd;
                            txt_store_time_end.setText(tempEnd);
                        }
                    } else {
                        end = tempEnd;
                        txt_store_time_end.setText(tempEnd);
                    }
                } else {
                    end = tempEnd;
                    txt_store_time_end.setText(tempEnd);
                }

                Log.d(StringHandler.format("%s -> %s", tempEnd, endTime));

                mOneAdapter.removeAll();
                mTwoAdapter.removeAll();

                endDialog.dismiss();
            });
        });

        // Restores the last submitted tag and dates from Config into the pending choice and the
        // fields, and calls reset on both groups. Nothing is written to Config until submit.
        tvReg.setOnClickListener(v -> {
            chooseKey = Config.TIMETAG;
            chooseVal = Config.TIMETAGNAME;

            txt_store_time_start.setText(Config.STARTTIME);
            txt_store_time_end.setText(Config.ENDTIME);

            mOneAdapter.reset();
            mTwoAdapter.reset();
        });

        // Copies the field text into Config.STARTTIME and ENDTIME. With both dates empty, the
        // pending tag, if any, becomes active and the title shows its name, falling back to the
        // today label and tag "2" when there is no name. With any date set, the tag is cleared and
        // the title shows that one date or both dates joined.
        tvSub.setOnClickListener(v -> {
            String starttime = txt_store_time_start.getText().toString();
            String endtime = txt_store_time_end.getText().toString();
            Config.STARTTIME = starttime;
            Config.ENDTIME = endtime;
            if ("".equals(starttime) && "".equals(endtime)) {
                if (chooseKey != null && !"".equals(chooseKey)) {
                    Config.TIMETAG = chooseKey;
                    Config.TIMETAGNAME = chooseVal;
                    Log.d("changed name" + Config.TIMETAGNAME);
                    Log.d("changed tag" + Config.TIMETAG);
                }

                if (Config.TIMETAGNAME == null || "".equals(Config.TIMETAGNAME)) {
                    Config.TIMETAGNAME = "今天订单";
                    Config.TIMETAG = "2";
                }
                tvTime.setText(Config.TIMETAGNAME);
                Log.d("name -> " + Config.TIMETAGNAME);
                Log.d("tag -> " + Config.TIMETAG);
            } else {
                Config.TIMETAG = "";
                Config.TIMETAGNAME = "";
                chooseKey = "";
                chooseVal = "";
                if ("".equals(Config.ENDTIME)) {
                    tvTime.setText(starttime);
                } else if ("".equals(Config.STARTTIME)) {
                    tvTime.setText(endtime);
                } else {
                    tvTime.setText(starttime + "至" + endtime);
                }
            }
            // The pending choice is cleared after every submit, so a later reset falls back to the
            // values in Config.
            chooseKey = "";
            chooseVal = "";
            // The broadcast carries the search date, range and tag so receivers of
            // mySearchBroadcastReceiver can requery with the new filter.
            Intent intent = new Intent();
            intent.setAction("mySearchBroadcastReceiver");
            intent.putExtra("search_time", Config.SEARCHTIME);
            intent.putExtra("start_time", Config.STARTTIME);
            intent.putExtra("end_time", Config.ENDTIME);
            intent.putExtra("time_tag", Config.TIMETAG);
            mContext.sendBroadcast(intent);

            popupWindow.dismiss();
        });


        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        // With clipping off, the window may extend past the screen edges; it opens directly below
        // the header.
        popupWindow.setClippingEnabled(false);
        popupWindow.showAsDropDown(rlHead);

    }

    /**
     * The parameter names do not match the fields: the third argument is the tapped group and the
     * fifth the other group. The other group is cleared, the tapped position is recorded and its
     * key and val become the pending choice. Both custom dates are then cleared in the fields and
     * in start, end, startTime and endTime, so choosing a tag drops any custom range.
     */
    private void onSelectChanged(TextView txt_store_time_start, TextView txt_store_time_end, ChooseAdapter mOneAdapter, int position, ChooseAdapter mTwoAdapter) {
        try {
            if (null != mTwoAdapter) {
                mTwoAdapter.removeAll();
            }

            if (null != mOneAdapter) {
                mOneAdapter.addPos(position);

                final Object item = mOneAdapter.getItem(position);

                // Only a DateOrdBean item updates the pending choice; any other item leaves the
                // previous choice in place.
                if (item instanceof DateOrdBean) {
                    final DateOrdBean data = (DateOrdBean) item;

                    chooseKey = data.key;
                    chooseVal = data.val;
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }

        // 选中标签后清空自定义的起止日期
        try {
            startTime = endTime = null;
            start = "";
            txt_store_time_start.setText(start);
            end = "";
            txt_store_time_end.setText(end);
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * Treats month as zero-based: it prints month + 1 and pads it with a zero when month is below
     * 9. For example, (Y, 2, 7) gives "Y-03-07" and (Y, 9, 15) gives "Y-10-15". Returns null if
     * formatting throws.
     */
    private String formatDate(final int year, final int month, final int date) {
        String str = null;

        try {
            str = StringHandler.format("%s-%s-%s", year, String.format((month < 9) ? "0%s" : "%s", (month + 1)), String.format((date < 10) ? "0%s" : "%s", date));
        } catch (Throwable e) {
            Log.e(e);
        }

        return str;
    }

    /**
     * Parses yyyy-MM-dd and returns null for null or empty text or on a parse error; the pickers
     * then treat the date as unknown. SimpleDateFormat is lenient by default, so out-of-range
     * parts roll over instead of failing.
     */
    private Date parseDate(final String date) {
        Date d = null;

        try {
            if (!StringHandler.isEmpty(date)) {
                final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

                d = sdf.parse(date);
            }
        } catch (Throwable e) {
            Log.e(e);
        }

        return d;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    /**
     * Each receiver is unregistered in its own try block, so a failure on the first cannot leave
     * the second registered. Both were registered on mContext, so they are released here instead
     * of with the view.
     */
    @Override
    public void onDestroy() {
        Context context = mContext;

        try {
            if (context != null) {
                if (null != mSwitchOrderReceiver) {
                    context.unregisterReceiver(mSwitchOrderReceiver);
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }

        try {
            if (context != null && mbcr != null) {
                context.unregisterReceiver(mbcr);
            }
        } catch (Throwable e) {
            Log.e(e);
        }

        super.onDestroy();
    }

    /**
     * Only request code 17 is handled here: a non-empty SCAN_RESULT text is passed to queryOrder.
     * Other codes reach only the base class.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (17 == requestCode) {
            if (null != data) {
                final String text = data.getStringExtra("SCAN_RESULT");

                if (!TextUtils.isEmpty(text)) {
                    queryOrder(text);
                }
            }
        }
    }

    /**
     * Needs both an item and a callback; without either it only shows the network-error toast.
     * Otherwise queryRefund opens the dialog with an empty reason list, so the only reason that
     * can be given is free text.
     */
    public <A, B extends NewOrder.InfoBeanX> void showRefundDialog(final B data, final RCallback<A, B> callback) {
        try {
            if (data != null && callback != null) {
                queryRefund(data, callback);
            } else {
                showToast(StringHelper.getNetworkString());
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * Passes on the item's order_id, remote, rider and riderTel; a null item shows the
     * network-error toast instead.
     */
    public <T extends NewOrder.InfoBeanX> void showMapDialog(final T data) {
        try {
            if (data == null) {
                showToast(StringHelper.getNetworkString());
            } else {
                showMapDialog(data.order_id, data.remote, data.rider, data.riderTel);
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * Lists beans in a RecyclerView and keeps a single choice by setting every state to 0 and the
     * tapped one to 1. On which 1, the first bean with state 1 and the dialog's free text are
     * read; either is enough to call postRefund, otherwise a toast asks for a reason. Any other
     * which closes the dialog and calls callback.caller().
     */
    @SuppressWarnings("unchecked")
    private <T extends KeyValueBean, A, B extends NewOrder.InfoBeanX> void showRefundDialog(final B data, final List<T> beans, final RCallback<A, B> callback) {
        try {
            final RefundDialog dialog = new RefundDialog(mContext);
            final RecyclerView recycler = dialog.getRecycler();

            if (recycler != null) {
                recycler.setNestedScrollingEnabled(false);
                recycler.setLayoutManager(new LinearLayoutManager(mContext));

                final Adapter adapter = new RefundAdapter(mContext, beans);

                recycler.setAdapter(adapter.setOnItemListener(new OnItemListener.SimpleOnItemListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        try {
                            super.onItemClick(view, position);

                            try {
                                for (KeyValueBean bean : beans) {
                                    if (bean != null) {
                                        bean.state = 0;
                                    }
                                }

                                // A position outside beans throws here; the inner catch logs it
                                // and the adapter is still refreshed.
                                beans.get(position).state = 1;
                            } catch (Throwable e) {
                                Log.e(e);
                            }

                            adapter.notifyDataSetChanged();
                        } catch (Throwable e) {
                            Log.e(e);
                        }
                    }
                }));
            }

            dialog.other("其他", "请填写拒绝退款原因，便于用户理解", 20).showDialog((which, objects) -> {
                try {
                    if (1 == which) {
                        KeyValueBean match = null;

                        for (T t : beans) {
                            if (1 == t.state) {
                                match = t;

                                break;
                            }
                        }

                        final String other = dialog.getValue();

                        if (match != null || !StringHandler.isEmpty(other)) {
                            postRefund(data, match, other, dialog, callback);
                        } else {
                            showToast("请选择或输入退款原因");
                        }
                    } else {
                        dialog.dismiss();

                        callback.caller();
                    }
                } catch (Throwable e) {
                    Log.e(e);
                }
            }, "请选择拒绝理由", "取消", "保存");
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * Loads link into the dialog's web view and shows the rider and phone number. On which 1,
     * ACTION_DIAL opens the dialer prefilled with tel, which needs no call permission. Every
     * choice closes the dialog.
     */
    private void showMapDialog(final String id, final String link, final String rider, final String tel) {
        try {
            final MapDialog dialog = new MapDialog(mContext);

            configWebViewContainer(dialog.getWebView(), link);

            dialog.tips("骑手信息", String.format("%s %s", rider, tel)).background(R.drawable.multiple_dialog_shape).showDialog((which, objects) -> {
                try {
                    if (1 == which) {
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        Uri data = Uri.parse(String.format("tel:%s", tel));

                        mContext.startActivity(intent.setData(data));

                        Log.e(String.format("%s -> %s", id, tel));
                    }

                    dialog.dismiss();
                } catch (Throwable e) {
                    Log.e(e);
                }
            }, "关闭弹框", "联系骑手");
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * Does nothing when the web view is missing; the client is set before loading so the page
     * loads through SimpleWebViewClient.
     */
    private void configWebViewContainer(final WebView webView, final String url) {
        if (webView != null) {
            try {
                webView.setWebViewClient(new SimpleWebViewClient());

                webView.loadUrl(url);
            } catch (Throwable e) {
                Log.e(e);
            }
        }
    }

    /**
     * Opens the dialog directly with an empty, mutable reason list.
     */
    private <A, B extends NewOrder.InfoBeanX> void queryRefund(final B data, final RCallback<A, B> callback) {
        try {
            showRefundDialog(data, new ArrayList<>(), callback);
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * Writes its arguments to the log.
     */
    private <T extends KeyValueBean, A, B extends NewOrder.InfoBeanX> void postRefund(final B data, final T match, final String reason, final RefundDialog dialog, final RCallback<A, B> callback) {
        try {
            Log.e(String.format("%s -> %s -> %s -> %s -> %s", data, match, reason, dialog, callback));
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * With a null callback nothing is requested; otherwise the result arrives later through the
     * callback.
     */
    public void findBindDevices(final BCallback<Integer> callback) {
        if (callback != null) {
            try {
                queryBindDevices(callback);
            } catch (Throwable e) {
                Log.e(e);
            }
        }
    }

    /**
     * With a null callback nothing is requested; otherwise device and order are passed on and the
     * result arrives through the callback.
     */
    public void findPrintOrder(final BCallback<Integer> callback, final String device, final String order) {
        if (callback != null) {
            try {
                queryPrintOrder(callback, device, order);
            } catch (Throwable e) {
                Log.e(e);
            }
        }
    }

    /**
     * Passes any value to the callback and logs anything the callback throws, so a failing
     * callback cannot skip the dismissDialog that follows at each call site.
     */
    private <T> void invokeCallback(final BCallback<Integer> callback, final T data) {
        if (callback != null) {
            try {
                callback.call(data);
            } catch (Throwable e) {
                Log.e(e);
            }
        }
    }

    /**
     * Without a network it only shows a toast and hides the loading dialog. Otherwise it posts the
     * scanned text as url along with the app id, pid, token and the stored store_id, tagging the
     * request with mContext so OkGo can cancel it by that tag. The loading dialog is hidden on
     * success, on failure and when building the request throws.
     */
    private void queryOrder(final String str) {
        try {
            if (!NetworkHelper.hasConnected()) {
                showToast(StringHelper.getNetworkString());
                dismissDialog();
            } else {
                showsDialog();

                final IntrepidApplication app = IntrepidApplication.getInstance();

                final PostRequest req = OkGo.post(ServerHelper.buildServer("/HuiLife_Api/MerchantSideA/BusinessScan.php"));

                RequestHelper.execute(req.tag(mContext).params("id", app.getId()).params("pid", app.getPid()).params("token", app.getToken()).params("store_id", SharedPrefsHelper.getValue("store_id")).params("url", str), new Callback<ParameterRespBean, Throwable>() {
                    @Override
                    public void onSuccessful(ParameterRespBean respBean) {
                        try {
                            // A response not taken by statusCodeHandler goes to DispatchPage with
                            // this class's simple name; a false result there shows a retry toast.
                            if (!StatusHandler.statusCodeHandler(mContext, respBean)) {
                                if (!DispatchPage.dispatchPage(mContext, respBean.data, OrderNewFragment.class.getSimpleName())) {
                                    showToast("请稍后重试");
                                }
                            }

                            Log.e(respBean);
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
            dismissDialog();
            Log.e(e);
        }
    }

    /**
     * Sends the app id and pid as credentials and again as userIdBuss and userIdAgent. The
     * callback gets response.data when statusCodeHideHandler lets the response through. It gets 0
     * when the handler does not, when the request fails, when there is no network, or when
     * building the request throws, so 0 serves as the failure value. The loading dialog is hidden
     * on each of these paths.
     */
    private void queryBindDevices(final BCallback<Integer> callback) {
        try {
            if (!NetworkHelper.hasConnected()) {
                showToast(StringHelper.getNetworkString());
                invokeCallback(callback, 0);
                dismissDialog();
            } else {
                showsDialog();

                final IntrepidApplication app = IntrepidApplication.getInstance();

                final PostRequest req = OkGo.post(ServerHelper.buildServer("/HuiLife_Api/MerchantSideA/printer/DeviceList.php"));

                RequestHelper.execute(req.tag(mContext).params("id", app.getId()).params("pid", app.getPid()).params("token", app.getToken()).params("userIdBuss", app.getId()).params("userIdAgent", app.getPid()), new Callback<DeviceRespBean, Throwable>() {
                    @Override
                    public void onSuccessful(DeviceRespBean response) {
                        try {
                            if (!StatusHandler.statusCodeHideHandler(mContext, response)) {
                                invokeCallback(callback, response.data);
                            } else {
                                invokeCallback(callback, 0);
                            }

                            Log.e(response);
                        } catch (Throwable e) {
                            Log.e(e);
                        }

                        dismissDialog();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        invokeCallback(callback, 0);

                        Log.e(e);

                        dismissDialog();
                    }
                });
            }
        } catch (Throwable e) {
            invokeCallback(callback, 0);
            dismissDialog();
            Log.e(e);
        }
    }

    /**
     * Follows the same flow and failure value 0 as queryBindDevices, but sends device and order
     * and reads the reply as OrderPrintRespBean before passing its data to the callback.
     */
    private void queryPrintOrder(final BCallback<Integer> callback, final String device, final String order) {
        try {
            if (!NetworkHelper.hasConnected()) {
                showToast(StringHelper.getNetworkString());
                invokeCallback(callback, 0);
                dismissDialog();
            } else {
                showsDialog();

                final IntrepidApplication app = IntrepidApplication.getInstance();

                final PostRequest req = OkGo.post(ServerHelper.buildServer("/HuiLife_Api/MerchantSideA/printer/DeviceList.php"));

                RequestHelper.execute(req.tag(mContext).params("id", app.getId()).params("pid", app.getPid()).params("token", app.getToken()).params("device", device).params("order", order), new Callback<OrderPrintRespBean, Throwable>() {
                    @Override
                    public void onSuccessful(OrderPrintRespBean response) {
                        try {
                            if (!StatusHandler.statusCodeHideHandler(mContext, response)) {
                                invokeCallback(callback, response.data);
                            } else {
                                invokeCallback(callback, 0);
                            }

                            Log.e(response);
                        } catch (Throwable e) {
                            Log.e(e);
                        }

                        dismissDialog();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        invokeCallback(callback, 0);

                        Log.e(e);

                        dismissDialog();
                    }
                });
            }
        } catch (Throwable e) {
            invokeCallback(callback, 0);
            dismissDialog();
            Log.e(e);
        }
    }

    // 广播

    public static final String ACTION_SWITCH_ORDER = "action.switch.order";

    /**
     * Kept so registerSwitchOrderReceiver can replace an earlier receiver and onDestroy can
     * unregister it.
     */
    private BroadcastReceiver mSwitchOrderReceiver;


}
