/*
 * Shows a tabbed pager of classifications loaded from the server, plus a message banner that polls
 * a second endpoint and slides messages in and out. queryData fetches the classification list, and
 * updatePage refills mClassifies, notifies the pager adapter and rebuilds the tabs. The adapter's
 * pages are ExtendSonFragment instances cached by position, and invokeIdMather then selects the
 * tab whose id matches the BIG argument. Selecting a tab moves the pager, and selecting a page
 * reselects the tab by id. The banner loop runs on msg_container's message queue: mTask polls,
 * updateMessage queues messages, and the show and hide animations chain through mRunnable and
 * mMoreRunnable, while a tag on msg_container records whether a poll is pending.
 */
package com.pribevia.work.merchant.override.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.pribevia.work.merchant.IntrepidApplication;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.api.RequestHelper;
import com.pribevia.work.merchant.override.api.ServerHelper;
import com.pribevia.work.merchant.override.api.bean.origin.ExtendBean;
import com.pribevia.work.merchant.override.api.bean.origin.MessageBean;
import com.pribevia.work.merchant.override.api.bean.origin.ParameterBean;
import com.pribevia.work.merchant.override.api.bean.resp.ExtendRespBean;
import com.pribevia.work.merchant.override.api.bean.resp.MessageRespBean;
import com.pribevia.work.merchant.override.api.bean.wrapper.ExtendDataBean;
import com.pribevia.work.merchant.override.api.bean.wrapper.MessageDataBean;
import com.pribevia.work.merchant.override.base.BaseFragment;
import com.pribevia.work.merchant.override.callback.Callback;
import com.pribevia.work.merchant.override.handler.StringHandler;
import com.pribevia.work.merchant.override.helper.DispatchPage;
import com.pribevia.work.merchant.override.helper.FragmentHelper;
import com.pribevia.work.merchant.override.helper.ImageHelper;
import com.pribevia.work.merchant.override.helper.Log;
import com.pribevia.work.merchant.override.helper.NetworkHelper;
import com.pribevia.work.merchant.override.helper.ResourcesHelper;
import com.pribevia.work.merchant.override.helper.StatusBarHelper;
import com.pribevia.work.merchant.override.helper.StatusHandler;
import com.pribevia.work.merchant.override.helper.StringHelper;
import com.pribevia.work.merchant.override.helper.ViewHelper;
import com.pribevia.work.merchant.override.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExtendFragment extends BaseFragment implements TabLayout.OnTabSelectedListener, ViewPager.OnPageChangeListener {

    /**
     * Argument keys read in initialData: BIG picks the classification tab selected after loading,
     * and SUB is passed unchanged to every child page.
     */
    public static final String BIG = "big";
    public static final String SUB = "sub";

    /**
     * Filled in by ExtendFragment$$ViewBinder's bind and set back to null by its unbinder.
     */
    TabLayout tl_container;
    ViewPager vp_container;
    View msg_container;
    ImageView iv_image;
    TextView tv_msg;
    View loading_first;
    View tips;

    private String mBigId;
    private String mSubId;
    /**
     * Holds the last value from onHiddenChanged; onConnected and onValidState skip loading while
     * it is true.
     */
    private boolean mHidden;
    /**
     * The single AnimationTask for msg_container, created in initialView; showAnimation posts it
     * to start the hide animation, and because it is one instance, removeCallbacks can cancel it.
     */
    private Runnable mRunnable;
    private PagerAdapter mPagerAdapter;
    /**
     * The poll step that startQueryMessage posts on msg_container; the catch logs any Throwable,
     * so a failure does not escape the view's message queue.
     */
    private Runnable mTask = () -> {
        try {
            queryMessageData();
        } catch (Throwable e) {
            Log.e(e);
        }
    };
    /**
     * Child pages keyed by pager position as a string, such as "0" or "1"; entries are kept across
     * updatePage calls, so a position can reuse a fragment created for an earlier classification.
     */
    private final Map<String, Fragment> mCache = new HashMap<>();
    /**
     * Messages waiting for the banner, consumed from the front by updateMessage and mMoreRunnable.
     */
    private final List<MessageBean> mMessages = new ArrayList<>();
    /**
     * Classifications behind both the tabs and the pager; while the list is empty, invokeQuery
     * loads it instead of polling messages, and banner updates are ignored.
     */
    private final List<ExtendBean> mClassifies = new ArrayList<>();

    @Override
    public void initialData() {
        super.initialData();
        try {

            StatusBarHelper.setStatusColor(mContext.getWindow(), 0);
            Bundle bundle = getArguments();
            // Without arguments, mBigId and mSubId stay null, and invokeIdMather then falls back
            // to the first tab.
            if (null != bundle) {
                mBigId = bundle.getString(BIG);
                mSubId = bundle.getString(SUB);
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    @Override
    public void initialView() {
        super.initialView();
        // Keeps one page on each side of the current one alive in the pager.
        vp_container.setOffscreenPageLimit(1);
        vp_container.addOnPageChangeListener(this);
        tl_container.addOnTabSelectedListener(this);
        // Must be created before any banner message is shown, since showAnimation and
        // stopQueryMessage post or remove this runnable.
        mRunnable = new AnimationTask(msg_container);

        tl_container.setTabMode(TabLayout.MODE_SCROLLABLE);
        tl_container.setTabGravity(TabLayout.GRAVITY_CENTER);

        FragmentManager fragmentManager = getChildFragmentManager();

        // getItem returns the cached fragment for a position when there is one, so a page that the
        // state adapter recreates gets the same instance; getCount follows mClassifies, which is
        // why updatePage notifies the adapter after refilling the list.
        vp_container.setAdapter(mPagerAdapter = new FragmentStatePagerAdapter(fragmentManager) {
            @Override
            public Fragment getItem(int position) {
                String key = String.valueOf(position);
                ExtendBean bean = mClassifies.get(position);
                Fragment fragment = mCache.get(key);
                if (fragment == null) {
                    // Each new child gets its classification id and the shared SUB id from the
                    // arguments.
                    mCache.put(key, fragment = ExtendSonFragment.newInstance(bean.id ,mSubId));
                }
                return fragment;
            }

            @Override
            public int getCount() {
                return mClassifies.size();
            }
        });
    }

    public void OnClick(View view) {
        try {

            switch (view.getId()) {
                case R.id.msg_container: {
                    // loadMessage stored the current message bean under tag_key, and it is cast to
                    // ParameterBean here; a null tag means no message has been shown yet, so
                    // nothing is dispatched.
                    Object object = view.getTag(R.id.tag_key);

                    ParameterBean parameterBean = (ParameterBean) object;
                    if (parameterBean != null) {
                        DispatchPage.dispatchPage(mContext, parameterBean, ExtendSonFragment.class.getSimpleName());
                    }
                } break;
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
    public int onConnected(int state) {
        // While the fragment is visible, a missing classification list is loaded; otherwise the
        // new connection state is forwarded to every cached child page.
        try {
            if (!mHidden) {
                if (mClassifies.isEmpty()) {
                    invokeQuery();
                } else {
                    FragmentHelper.onConnected(mCache.values(), state);
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return super.onConnected(state);
    }

    @Override
    public <T> int onValidState(T state) {
        // Like onConnected, this only fills an empty classification list, and only while the
        // fragment is visible.
        try {
            if (!mHidden) {
                if (mClassifies.isEmpty()) {
                    invokeQuery();
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return super.onValidState(state);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        try {
            // Styles the tab as selected and moves the pager to its position; onPageSelected then
            // maps the page back to a tab by id.
            updateTab(tab, true);
            int position = tab.getPosition();
            ViewHelper.hitSelected(vp_container, position);
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        // Returns the tab to the unselected style: small text, not bold, indicator hidden.
        updateTab(tab, false);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Matches by classification id rather than by position, so both the tab and the id pushed
        // into the cached child follow the page the user swiped to.
        invokeIdMather(tl_container, mClassifies.get(position).id);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public LoadingDialog dismissDialog() {
        // Every ending of queryData passes through dismissDialog, so this override is where the
        // first-load indicator is hidden and the empty tip is decided.
        finishRefreshHandler();
        return super.dismissDialog();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        try {
            super.onHiddenChanged(hidden);
            // Stored before acting, because onConnected and onValidState read it to decide whether
            // to load.
            this.mHidden = hidden;
            if (hidden) {
                stopQueryMessage();
            } else {
                invokeQuery();
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // On the first resume this loads classifications; on later resumes it only restarts the
        // banner polling that onPause cancelled.
        invokeQuery();
    }

    @Override
    public void onPause() {
        // Cancels the poll and all banner callbacks before the base pause, so no posted runnable
        // runs while the fragment is paused.
        stopQueryMessage();
        super.onPause();
    }

    /**
     * Lets a posted runnable hide the banner view it was created with.
     */
    private class AnimationTask implements Runnable {

        private final View view;

        public AnimationTask(View obj) {
            this.view = obj;
        }

        @Override
        public void run() {
            try {
                hideAnimation(view);
            } catch (Throwable e) {
                Log.e(e);
            }
        }
    }

    private void finishRefreshHandler() {
        try {
            // For example, a response with no classes leaves mClassifies empty, so tips becomes
            // visible on a white background; with classes, tips is removed. loading_first is
            // hidden in both cases.
            boolean isEmpty = mClassifies.isEmpty();
            tips.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
            tips.setBackgroundColor(Color.WHITE);
            loading_first.setVisibility(View.GONE);
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    private void invokeQuery() {
        try {
            // The list's emptiness is used as the sign that the first load has not succeeded yet.
            if (mClassifies.isEmpty()) {
                queryData();
            } else {
                startQueryMessage(false);
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    private void invokeIdMather(TabLayout tab, String id) {
        if (tab != null) {
            try {
                // Example: with classification ids a, b and c and id "b", the loop finds the
                // second bean and index becomes 1; an empty id or one not in the list keeps index
                // 0.
                int index = 0;
                if (!StringHandler.isEmpty(id)) {
                    ExtendBean match = null;
                    for (ExtendBean bean : mClassifies) {
                        if (StringHandler.equals(id, bean.id)) {
                            match = bean;
                            break;
                        }
                    }
                    if (match != null) {
                        index = mClassifies.indexOf(match);
                    }
                }
                String key = String.valueOf(index);
                ViewHelper.hitSelected(tab, index);
                // When mClassifies is empty, get(0) throws and the catch logs it, so no child page
                // receives an id.
                ExtendBean bean = mClassifies.get(index);
                Fragment fragment = mCache.get(key);
                // Pages are cached by position, so the id goes to whichever fragment holds that
                // position now; a position the adapter has not created yet has no cached fragment
                // and is skipped.
                if (fragment instanceof ExtendSonFragment) {
                    ((ExtendSonFragment) fragment).setClassifyId(bean.id);
                }
            } catch (Throwable e) {
                Log.e(e);
            }
        }
    }

    private TabLayout.Tab buildTab(TabLayout tab, ExtendBean bean) {
        // updatePage calls this once per classification in list order, so tab positions equal
        // mClassifies indices, which onTabSelected and invokeIdMather rely on.
        View view = getTabView(mContext, bean);
        TabLayout.Tab newTab = tab.newTab().setCustomView(view);
        tab.addTab(newTab);
        //去除标签两边默认的水平间距
        View tabView = newTab.view;
        int paddingTop = tabView.getPaddingTop();
        int paddingBottom = tabView.getPaddingBottom();
        tabView.setPadding(0, paddingTop, 0, paddingBottom);
        return newTab;
    }

    private View getTabView(Context context, ExtendBean bean) {
        // Inflated without a parent; updateTab later looks up tv_name and indicator in this same
        // layout.
        View view = View.inflate(context, R.layout.tab_extend_layout, null);
        TextView name = view.findViewById(R.id.tv_name);
        name.setText(bean.name);
        return view;
    }

    private TabLayout.Tab updateTab(TabLayout.Tab tab, Boolean... flag) {
        if (tab != null) {
            try {
                View view = tab.getCustomView();
                if (view != null) {
                    TextView name = view.findViewById(R.id.tv_name);
                    View indicator = view.findViewById(R.id.indicator);
                    // The selected path passes true; a call with no flags or with false gets the
                    // unselected style.
                    boolean isFlag = StringHandler.find(true, flag);
                    indicator.setVisibility(isFlag ? View.VISIBLE : View.INVISIBLE);
                    // COMPLEX_UNIT_PX makes setTextSize treat the value as raw pixels, so the
                    // dimension is applied without further scaling; the selected tab uses the
                    // larger sp_17 size and the others use sp_14.
                    name.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourcesHelper.getDimension(isFlag ? R.dimen.sp_17 : R.dimen.sp_14));
                    name.getPaint().setFakeBoldText(isFlag);
                }
            } catch (Throwable e) {
                Log.e(e);
            }
        }
        return tab;
    }

    private void startQueryMessage(Boolean... flag) {
        try {
            if (msg_container != null) {
                // Passing true forces the state back to idle so a poll is scheduled even if one
                // was marked pending; the poll itself passes true to schedule the next one.
                if (StringHandler.find(true, flag)) {
                    msg_container.setTag(R.id.tag_key_number, 0);
                }
                // tag: null = never scheduled, 0 = idle, 1 = query pending
                Object tag = msg_container.getTag(R.id.tag_key_number);
                boolean is = tag == null;
                if (is || StringHandler.equals(0, tag)) {
                    msg_container.setTag(R.id.tag_key_number, 1);
                    // Example: the first call finds no tag and posts the poll after 1000 ms. After
                    // each poll, startQueryMessage(true) resets the tag to 0 and posts again after
                    // mPolling, 30000 ms by default. A call made while the tag is 1 does nothing,
                    // so repeated resume or connection events don't stack polls.
                    long delay = is ? 1000 : mPolling;
                    msg_container.postDelayed(mTask, delay);
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    private void stopQueryMessage() {
        try {
            if (msg_container != null) {
                // Clears the queue and removes all three runnables so no pending poll, hide or
                // next message runs on the hidden banner. Setting the tag to 0 means the next
                // start waits the full mPolling interval instead of the 1000 ms first delay.
                mMessages.clear();
                msg_container.removeCallbacks(mTask);
                msg_container.removeCallbacks(mRunnable);
                msg_container.removeCallbacks(mMoreRunnable);
                msg_container.setTag(R.id.tag_key_number, 0);
                msg_container.setVisibility(View.GONE);
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    private void showAnimation(View view) {
        if (view != null) {
            try {
                // Cancelling a pending hide lets a newly loaded message restart its display time.
                view.removeCallbacks(mRunnable);
                view.setVisibility(View.VISIBLE);

                AnimationSet animationSet = new AnimationSet(true);
                AlphaAnimation animation = new AlphaAnimation(0, 1);
                animation.setInterpolator(new AccelerateInterpolator());
                animation.setDuration(300);

                // Slides in from one parent width to the left while fading in, with both
                // animations lasting 300 ms.
                TranslateAnimation translateAnimation = new TranslateAnimation(
                        Animation.RELATIVE_TO_PARENT, -1,
                        Animation.RELATIVE_TO_PARENT, 0,
                        Animation.RELATIVE_TO_PARENT, 0,
                        Animation.RELATIVE_TO_PARENT, 0);
                translateAnimation.setInterpolator(new AccelerateInterpolator());
                translateAnimation.setDuration(300);
                animationSet.addAnimation(animation);
                animationSet.addAnimation(translateAnimation);
                animationSet.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        try {
                            // Once the slide-in ends, the message stays for mDuration, and then
                            // mRunnable runs hideAnimation.
                            view.postDelayed(mRunnable, mDuration);
                        } catch (Throwable e) {
                            Log.e(e);
                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
                view.startAnimation(animationSet);

            } catch (Throwable e) {
                Log.e(e);
            }
        }
    }

    private void hideAnimation(View view) {
        if (view != null) {
            try {
                // Made visible first so the fade-out is drawn even if the view was gone.
                view.setVisibility(View.VISIBLE);
                AnimationSet animationSet = new AnimationSet(true);
                AlphaAnimation animation = new AlphaAnimation(1, 0);
                animation.setInterpolator(new AccelerateInterpolator());
                animation.setDuration(300);

                // Slides from its place one parent width to the right while fading out.
                TranslateAnimation translateAnimation = new TranslateAnimation(
                        Animation.RELATIVE_TO_PARENT, 0,
                        Animation.RELATIVE_TO_PARENT, 1,
                        Animation.RELATIVE_TO_PARENT, 0,
                        Animation.RELATIVE_TO_PARENT, 0);
                translateAnimation.setInterpolator(new AccelerateInterpolator());
                translateAnimation.setDuration(300);
                animationSet.addAnimation(animation);
                animationSet.addAnimation(translateAnimation);
                animationSet.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        try {
                            // Set to GONE only after the animation ends, so the fade-out can be
                            // seen.
                            view.setVisibility(View.GONE);
                        } catch (Throwable e) {
                            Log.e(e);
                        }
                        try {
                            // Chains the next queued message after mInterval; when the queue is
                            // empty, the banner waits for the next poll to fill it.
                            if (!mMessages.isEmpty()) {
                                view.postDelayed(mMoreRunnable, mInterval);
                            }
                        } catch (Throwable e) {
                            Log.e(e);
                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
                view.startAnimation(animationSet);

            } catch (Throwable e) {
                Log.e(e);
            }
        }
    }

    private void loadMessage(MessageBean bean) {
        try {
            if (!mClassifies.isEmpty() && bean != null) {
                ImageHelper.imageLoader(mContext, iv_image, bean.image, 30, R.mipmap.default_image);
                // Stores the bean under tag_key so OnClick can dispatch it when the banner is
                // tapped.
                msg_container.setTag(R.id.tag_key, bean);
                tv_msg.setText(bean.content);
                showAnimation(msg_container);
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    private void updateMessage(MessageDataBean data) {
        try {
            if (!mClassifies.isEmpty() && data != null) {
                List<MessageBean> info = data.info;
                if (info != null && !info.isEmpty()) {
                    // New messages are appended, so a poll that arrives while earlier ones are
                    // still queued adds them to the tail.
                    mMessages.addAll(info);
                    // Example: duration 0 becomes 3000 and polling -5 becomes 30000, but interval
                    // 0 is kept, because only a negative interval falls back to INTERVAL.
                    mDuration = 0L >= data.duration ? DURATION : data.duration;
                    mInterval = 0L > data.interval ? INTERVAL : data.interval;
                    mPolling = 0L >= data.polling ? POLLING : data.polling;

                    // The first queued message is shown at once, even if another is still on
                    // screen; showAnimation cancels that message's pending hide.
                    MessageBean bean = mMessages.remove(0);
                    loadMessage(bean);
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    private void updatePage(ExtendDataBean data) {
        if (data != null) {
            try {

                // Cleared even when sup is null or empty, so an empty response leaves no tabs, and
                // finishRefreshHandler then shows tips.
                mClassifies.clear();
                List<ExtendBean> sup = data.sup;
                if (sup != null && !sup.isEmpty()) {
                    mClassifies.addAll(sup);
                }

                if (mPagerAdapter != null) {
                    mPagerAdapter.notifyDataSetChanged();
                }

                // Tabs are rebuilt from scratch, and each buildTab failure is caught per item, so
                // one bad entry doesn't stop the rest.
                tl_container.removeAllTabs();
                for (ExtendBean obj : mClassifies) {
                    try {
                        buildTab(tl_container, obj);
                    } catch (Throwable e) {
                        Log.e(e);
                    }
                }
            } catch (Throwable e) {
                Log.e(e);
            }
            try {
                // Runs after the tabs exist, selecting the BIG argument's classification or
                // falling back to index 0.
                invokeIdMather(tl_container, mBigId);
            } catch (Throwable e) {
                Log.e(e);
            }
        }
    }

    /**
     * Banner timings in milliseconds, as used by postDelayed; the constants are the defaults, and
     * updateMessage overwrites the m fields from each message response.
     */
    private final long DURATION = 3000;
    private long mDuration = DURATION;
    private final long INTERVAL = 3000;
    private long mInterval = INTERVAL;
    private final long POLLING = 30000;
    private long mPolling = POLLING;

    private void queryMessageData() {
        try {
            // Offline, no request is made, but the next poll is still scheduled, so polling
            // resumes once the network returns.
            if (!NetworkHelper.hasConnected()) {
                startQueryMessage(true);
            } else {
                IntrepidApplication instantce = IntrepidApplication.getInstance();
                PostRequest request = OkGo.<MessageRespBean>post(ServerHelper.buildServer("/HuiLife_Api/MerchantSideA/HotSellsToast.php"));
                request.tag(mContext)
                        .params("id", instantce.getId())
                        .params("token", instantce.getToken());
                RequestHelper.execute(request, new Callback<MessageRespBean, Throwable>() {
                    @Override
                    public void onSuccessful(MessageRespBean body) {
                        try {
                            boolean result = StatusHandler.statusCodeHideHandler(mContext, body);
                            if (!result) {
                                MessageDataBean data = body.data;
                                updateMessage(data);
                            }
                        } catch (Throwable e) {
                            Log.e(e);
                        }
                        // The next poll is scheduled on success, on failure and on a thrown
                        // exception alike, so the loop keeps running until stopQueryMessage
                        // cancels it.
                        startQueryMessage(true);
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        startQueryMessage(true);
                        Log.e(t);
                    }
                });
            }
        } catch (Throwable e) {
            startQueryMessage(true);
            Log.e(e);
        }
    }

    /**
     * hideAnimation posts this after mInterval; it shows the next queued message, starting another
     * show and hide cycle until mMessages runs out.
     */
    private Runnable mMoreRunnable = () -> {
        try {
            if (!mMessages.isEmpty()) {
                MessageBean bean = mMessages.remove(0);
                loadMessage(bean);
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    };

    private void queryData() {
        try {
            // Offline, a toast is shown and dismissDialog ends the loading state; mClassifies
            // stays empty, so the next resume, unhide or connection event tries again.
            if (!NetworkHelper.hasConnected()) {
                showToast(StringHelper.getNetworkString());
                dismissDialog();
            } else {
                IntrepidApplication instantce = IntrepidApplication.getInstance();
                PostRequest request = OkGo.<ExtendRespBean>post(ServerHelper.buildServer("/HuiLife_Api/MerchantSideA/HotSellsClassList.php"));
                request.tag(mContext)
                        .params("id", instantce.getId())
                        .params("token", instantce.getToken());
                RequestHelper.execute(request, new Callback<ExtendRespBean, Throwable>() {
                    @Override
                    public void onSuccessful(ExtendRespBean body) {
                        try {
                            boolean result = StatusHandler.statusCodeHandler(mContext, body);
                            if (!result) {
                                ExtendDataBean data = body.data;
                                // Message polling begins only after the page data has been
                                // applied, because banner updates are ignored while mClassifies is
                                // empty.
                                updatePage(data);
                                startQueryMessage(false);
                            }
                        } catch (Throwable e) {
                            Log.e(e);
                        }
                        // Called on success and after a handled error status alike, so the loading
                        // indicator is always cleared once the response arrives.
                        dismissDialog();
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        Log.e(t);
                        dismissDialog();
                    }
                });
            }
        } catch (Throwable e) {
            dismissDialog();
            Log.e(e);
        }
    }

    @Override
    public int getLayoutId() {
        // The layout whose ids ExtendFragment$$ViewBinder looks up.
        return R.layout.fragment_extend;
    }
}
