package com.pribevia.work.merchant.index;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.pribevia.work.merchant.BaseActivity;
import com.pribevia.work.merchant.IntrepidApplication;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.event.LoginOutEvent;
import com.pribevia.work.merchant.index.fragment.AmountFragment;
import com.pribevia.work.merchant.index.fragment.MessageFragment;
import com.pribevia.work.merchant.index.fragment.OrderNewFragment;
import com.pribevia.work.merchant.index.fragment.SettingFragment;
import com.pribevia.work.merchant.index.fragment.WebViewFragment;
import com.pribevia.work.merchant.override.callback.BCallback;
import com.pribevia.work.merchant.override.helper.Log;
import com.pribevia.work.merchant.override.push.base.SimplePushHelper;
import com.pribevia.work.merchant.override.services.ForegroundService;
import com.pribevia.work.merchant.utils.Config;
import com.pribevia.work.merchant.utils.ScreenManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The main screen: home, orders, messages and mine tabs, each created when first shown and then
 * shown or hidden.
 */
public class IndexActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    public static final String ACTION_SWITCH_INDEX = "action.switch.index";
    public static final int TAB_HOME = 0, TAB_ORDER = 1, TAB_MESSAGE = 2, TAB_MINE = 3;
    private static final int[] TAB_IDS = {R.id.rb_index_home, R.id.rb_index_order,
            R.id.rb_index_message, R.id.rb_index_mine};

    /**
     * The tab on show; the web pages key their status bar colour by it.
     */
    public static int mSelectedIndex = TAB_HOME;

    private final Fragment[] mFragments = new Fragment[TAB_IDS.length];
    private FragmentManager fm;
    private RadioGroup mTabs;
    private BroadcastReceiver mSwitchReceiver;
    private long mExitTime = 0;

    /**
     * Switches the main screen to tab index, the orders tab to its list number (-1 leaves it) and
     * passes "key=value" extras on, of which "title" names the order filter.
     */
    public static void sendSwitchBroadcast(int index, int number, String... extras) {
        try {
            Intent intent = new Intent(ACTION_SWITCH_INDEX).putExtra("index", index).putExtra("number", number);
            if (extras != null) {
                for (String extra : extras) {
                    String[] pair = String.valueOf(extra).split("=", 2);
                    if (pair.length == 2) intent.putExtra(pair[0], pair[1]);
                }
            }
            IntrepidApplication.getInstance().sendBroadcast(intent);
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_index);
        ScreenManager.getScreenManager().pushActivity(this);
        fm = getSupportFragmentManager();
        for (int i = 0; i < mFragments.length; i++) mFragments[i] = fm.findFragmentByTag(tag(i));
        mTabs = findViewById(R.id.rg_index_tab);
        mTabs.setOnCheckedChangeListener(this);
        mTabs.check(TAB_IDS[TAB_HOME]);
        registerSwitchReceiver();
        EventBus.getDefault().register(this);
        try {
            Intent service = new Intent(this, ForegroundService.class);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) startForegroundService(service);
            else startService(service);
        } catch (Throwable e) {
            Log.e(e);
        }
        // 推送点击上报
        new SimplePushHelper<>().checkPushTag(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        try {
            if (mSwitchReceiver != null) unregisterReceiver(mSwitchReceiver);
        } catch (Throwable e) {
            Log.e(e);
        }
        super.onDestroy();
    }

    /**
     * The account was cancelled (AboutMeActivity): the session is dropped and the login screen opened.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginOut(LoginOutEvent event) {
        backToLogin(true);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        for (int i = 0; i < TAB_IDS.length; i++) {
            if (TAB_IDS[i] == checkedId) select(i);
        }
    }

    private void select(int index) {
        try {
            FragmentTransaction transaction = fm.beginTransaction();
            for (int i = 0; i < mFragments.length; i++) {
                if (i != index && mFragments[i] != null) transaction.hide(mFragments[i]);
            }
            if (mFragments[index] == null) {
                transaction.add(R.id.fl_index_container, mFragments[index] = create(index), tag(index));
            } else {
                transaction.show(mFragments[index]);
            }
            transaction.commitNow();
            mSelectedIndex = index;
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    private Fragment create(int index) {
        switch (index) {
            case TAB_ORDER:
                return new OrderNewFragment();
            case TAB_MESSAGE:
                return new MessageFragment();
            case TAB_MINE:
                return new SettingFragment();
            default:
                return new AmountFragment();
        }
    }

    private static String tag(int index) {
        return "index_tab_" + index;
    }

    private void registerSwitchReceiver() {
        try {
            mSwitchReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    try {
                        int index = intent.getIntExtra("index", -1);
                        if (-1 < index && index < TAB_IDS.length) mTabs.check(TAB_IDS[index]);
                        int number = intent.getIntExtra("number", -1);
                        if (-1 < number) OrderNewFragment.sendSwitchOrderBroadcast(number);
                        if (mFragments[TAB_ORDER] instanceof OrderNewFragment) {
                            ((OrderNewFragment) mFragments[TAB_ORDER]).setTitle(intent.getStringExtra("title"));
                        }
                    } catch (Throwable e) {
                        Log.e(e);
                    }
                }
            };
            IntentFilter filter = new IntentFilter(ACTION_SWITCH_INDEX);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(mSwitchReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                registerReceiver(mSwitchReceiver, filter);
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes to the visible tab first; the others take the double-press exit.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            final Fragment fragment = getVisibleFragment();
            if (fragment instanceof AmountFragment) {
                ((AmountFragment) fragment).onKeyDownChild(keyCode, event);
            } else if (fragment instanceof WebViewFragment) {
                ((WebViewFragment) fragment).onKeyDownChild();
            } else {
                finishApp();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Two back presses within 2000 ms close every screen.
     */
    public void finishApp() {
        if (System.currentTimeMillis() - mExitTime > 2000) {
            Toast.makeText(this, "再按一次退出应用", Toast.LENGTH_SHORT).show();
            mExitTime = System.currentTimeMillis();
        } else {
            ScreenManager.getScreenManager().popAllActivityExceptOne();
        }
    }

    /**
     * 获取当前可见Fragment
     *
     * @return 当前可见的Fragment，没有则为null
     */
    public Fragment getVisibleFragment() {
        for (Fragment fragment : fm.getFragments())
            if (fragment != null && fragment.isVisible())
                return fragment;
        return null;
    }

    /**
     * The store type of the login (isServerStore).
     */
    public int getType() {
        return Config.MODE;
    }

    /**
     * The bound printers, asked through the orders tab; without it the callback gets 0.
     */
    public void findBindDevices(BCallback<Integer> callback) {
        if (mFragments[TAB_ORDER] instanceof OrderNewFragment) {
            ((OrderNewFragment) mFragments[TAB_ORDER]).findBindDevices(callback);
        } else if (callback != null) {
            callback.call(0);
        }
    }

    /**
     * The base class check is inverted for this screen, so the tabs hear of the connection.
     */
    @Override
    public boolean inspect() {
        return !super.inspect();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The orders tab opens the scanner through this screen (1000) and reads the code as 17.
        if (1000 == requestCode && mFragments[TAB_ORDER] != null) {
            mFragments[TAB_ORDER].onActivityResult(17, resultCode, data);
        }
    }
}
