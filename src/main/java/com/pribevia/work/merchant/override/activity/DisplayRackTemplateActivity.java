/*
 * Shows display-rack templates grouped by category. queryClassify fetches the category list,
 * updateTabContainer turns each category into a custom tab, and the pager adapter lazily builds
 * one DRTemplateFragment per page from the shared mTitles list, with tab selection and page swipes
 * mirrored onto each other. Intent extras read in initSetting go to every page and choose the
 * starting tab. While mTitles is empty a tips view stays visible, and tapping it or a connectivity
 * or valid-state event retries the query; once categories are loaded, those events go to the pages
 * that accept them.
 */
package com.pribevia.work.merchant.override.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.lzy.okgo.OkGo;
import com.pribevia.work.merchant.IntrepidApplication;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.api.RequestHelper;
import com.pribevia.work.merchant.override.api.ServerHelper;
import com.pribevia.work.merchant.override.api.bean.origin.ClassifyBean;
import com.pribevia.work.merchant.override.api.bean.resp.ClassifyRespBean;
import com.pribevia.work.merchant.override.base.BaseActivity;
import com.pribevia.work.merchant.override.callback.CCallback;
import com.pribevia.work.merchant.override.callback.Callback;
import com.pribevia.work.merchant.override.callback.StateCallback;
import com.pribevia.work.merchant.override.fragment.DRTemplateFragment;
import com.pribevia.work.merchant.override.handler.StringHandler;
import com.pribevia.work.merchant.override.helper.IntentHelper;
import com.pribevia.work.merchant.override.helper.Log;
import com.pribevia.work.merchant.override.helper.ResourcesHelper;
import com.pribevia.work.merchant.override.helper.StatusHandler;
import com.pribevia.work.merchant.override.helper.StringHelper;
import com.pribevia.work.merchant.override.helper.ViewHelper;
import com.pribevia.work.merchant.override.widget.LoadingDialog;
import com.pribevia.work.merchant.override.widget.MultipleTitleBar;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DisplayRackTemplateActivity extends BaseActivity implements ViewPager.OnPageChangeListener
        , TabLayout.OnTabSelectedListener {
//提供者
    private String mType;
//展架id
    private String mProId;
//默认类型id
    private String mClassId;
    /**
     * Page to open after loading. It starts from the intent's index and is replaced by the
     * position whose category id equals mClassId.
     */
    private int mCurrent;
    /**
     * When 1, the starting tab is selected; any other value only scrolls the tab strip to it.
     */
    private int mAnimate;

    private PagerAdapter mPagerAdapter;
    /**
     * Page fragments keyed by their position as a string, emptied together with mTitles whenever a
     * new category list arrives.
     */
    private final Map<String, Fragment> mFragments = new HashMap<>();
    /**
     * Category list behind both the tabs and the pages. It holds non-null entries only, and while
     * it is empty the screen treats loading as not yet succeeded.
     */
    private final List<ClassifyBean> mTitles = new ArrayList<>();

    @BindView(R.id.root_container)
    View root_container;

    @BindView(R.id.mtb_title)
    MultipleTitleBar mtb_title;

    @BindView(R.id.tl_container)
    TabLayout tl_container;

    @BindView(R.id.tips_container)
    View tips_container;

    @BindView(R.id.tv_tips)
    AppCompatTextView tv_tips;

    @BindView(R.id.view_pager)
    ViewPager view_pager;

    @Override
    public void initSetting() {
        super.initSetting();
        // Extras are read inside try, so an unreadable intent is logged and the fields keep the
        // values they had.
        try{
            setStatusColor(Color.TRANSPARENT);
            Intent intent = getIntent();
//提供者
            mType = IntentHelper.getValue(intent, "type");
//展架id
            mProId = IntentHelper.getValue(intent, "data");
//默认类型id
            mClassId = IntentHelper.getValue(intent, "other");
            mCurrent = IntentHelper.getValue(intent, "index", mCurrent);
            mAnimate = IntentHelper.getValue(intent, "animate", mAnimate);
        }catch (Throwable throwable){
            Log.e(throwable);
        }
    }

    @Override
    public void initData() {
        int titleColor = Color.parseColor("#333333");
        // Pushes the content down by three quarters of the status bar height, because the status
        // bar was made transparent in initSetting.
        ViewHelper.setPadding(root_container, (int)(ViewHelper.getStatusHeight() * 0.75f));
        mtb_title.setLeftImage(R.mipmap.icon_left)
                .setTitle("展架模版", ResourcesHelper.getDimension(R.dimen.sp_17), titleColor)
                .setRightThreeInvisibleImage();
        tv_tips.setText("模板都去外星球了...");
        // Listeners and the adapter are set up before the query so the first response can fill
        // them directly.
        initTabContainer();
        initViewPager();
        queryClassify();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_display_rack_template;
    }

    @OnClick({R.id.tips_container, R.id.tv_tips})
    public void onClick(View v) {
        try{
            int id = v.getId();
            switch (id){
                case R.id.tips_container:
                case R.id.tv_tips:{
                    // A tap retries only while nothing is loaded; after a successful load it does
                    // nothing.
                    if(mTitles.isEmpty()){
                        queryClassify();
                    }
                }break;
            }
        }catch (Throwable throwable){
            Log.e(throwable);
        }
    }

    @Override
    public boolean inspect() {
        return !super.inspect();
    }

    @Override
    public int onConnected(int state) {
        try{
            // With no categories yet, a reconnect retries the load instead of notifying pages.
            if(mTitles.isEmpty()){
                queryClassify();
            }else{
                Collection<Fragment> values = mFragments.values();
                for(Fragment item : values){
                    try{
                        // Only fragments that implement CCallback and whose inspect returns true
                        // are notified. Each one sits in its own try, so one failing page does not
                        // stop the rest.
                        if(item instanceof CCallback){
                            CCallback callback = (CCallback) item;
                            if(callback.inspect()){
                                callback.onConnected(state);
                            }
                        }
                    }catch (Throwable throwable){
                        Log.e(throwable);
                    }
                }
            }
        }catch (Throwable throwable){
            Log.e(throwable);
        }
        return super.onConnected(state);
    }

    @Override
    public <T> int onValidState(T state) {
        try{
            super.onValidState(state);
            // Same split as onConnected: retry the load while empty, otherwise notify pages that
            // implement StateCallback and pass inspectState.
            if(mTitles.isEmpty()){
                queryClassify();
            }else{
                Collection<Fragment> values = mFragments.values();
                for(Fragment item : values){
                    try{
                        if(item instanceof StateCallback){
                            StateCallback callback = (StateCallback) item;
                            if(callback.inspectState()){
                                callback.onValidState(state);
                            }
                        }
                    }catch (Throwable throwable){
                        Log.e(throwable);
                    }
                }
            }
        }catch (Throwable throwable){
            Log.e(throwable);
        }
        // Returns 1 whatever happened above.
        return 1;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        try{
            if(view_pager != null && tab != null){
                // Tab position equals page position because tabs and pages are both built from
                // mTitles in the same order.
                view_pager.setCurrentItem(tab.getPosition());
            }
        }catch (Throwable throwable){
            Log.e(throwable);
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        try{
            if(tl_container != null){
                // Mirrors onTabSelected in the other direction. The resulting onTabSelected sets
                // the item the pager already shows, so the two listeners do not loop.
                TabLayout.Tab tab = tl_container.getTabAt(position);
                if(tab != null){
                    tab.select();
                }
            }
        }catch (Throwable throwable){
            Log.e(throwable);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public LoadingDialog dismissDialog() {
        try {
            // Every query path ends in dismissDialog, so the tips view is refreshed after each
            // attempt, whether it succeeds or fails.
            finishRefreshHandler();
        }catch (Throwable throwable){
            Log.e(throwable);
        }
        return super.dismissDialog();
    }

    private void initTabContainer(){
        try{
            tl_container.addOnTabSelectedListener(this);
            tl_container.setTabMode(TabLayout.MODE_SCROLLABLE);
            tl_container.setTabGravity(TabLayout.GRAVITY_CENTER);
        }catch (Throwable throwable){
            Log.e(throwable);
        }
    }

    private void initViewPager() {
        try {
            view_pager.addOnPageChangeListener(this);
            // getItem reuses the cached fragment for a position and creates one only when the
            // cache has none. The cache is emptied on each new category list, so pages are then
            // rebuilt from the new categories.
            mPagerAdapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {
                @NonNull
                @Override
                public Fragment getItem(int position) {
                    String key = String.valueOf(position);
                    Fragment fragment = mFragments.get(key);
                    if(fragment == null){
                        // The position is within mTitles because getCount reports mTitles.size().
                        ClassifyBean bean = mTitles.get(position);
                        mFragments.put(
                                key,
                                fragment = DRTemplateFragment.newInstance(
                                        mType,
                                        mProId,
                                        bean.id
                                )
                        );
                    }
                    return fragment;
                }

                @Override
                public int getCount() {
                    return mTitles.size();
                }
            };
            view_pager.setAdapter(mPagerAdapter);
        }catch (Throwable throwable){
            Log.e(throwable);
        }
    }

    private void updateTabContainer(ClassifyRespBean response){
        try{
            List<ClassifyBean> data = response.data;
            // A null or empty list returns before anything is cleared, so the tabs and pages from
            // an earlier load stay as they are.
            if(data == null){
                return;
            }
            if(data.isEmpty()){
                return;
            }
            // Both collections are cleared together so cached fragments never outlive the
            // categories they were built for.
            mTitles.clear();
            mFragments.clear();
            for (ClassifyBean item : data) {
                if(item != null){
                    mTitles.add(item);
                }
            }
            // Tabs are rebuilt from scratch. The first tab added becomes the selected one, which
            // is why position 0 needs no later scroll.
            tl_container.removeAllTabs();
            int i, length = mTitles.size();
            for (i = 0; i < length; i++) {
                ClassifyBean bean = mTitles.get(i);
                // Null entries were left out when mTitles was filled, so tab indexes and page
                // indexes line up.
                if(bean == null){
                    continue;
                }
                // attachToRoot is false because the view is attached by addTab through
                // setCustomView, not by the inflater.
                View view = LayoutInflater.from(mContext)
                        .inflate(
                                R.layout.item_drtemplate,
                                tl_container,
                                false
                        );
                TabLayout.Tab tab = tl_container.newTab().setCustomView(view);
                tl_container.addTab(tab);
                //设置左右内边距
                View tabView = tab.view;
                // The horizontal padding of 10 is in raw pixels, not dp; top and bottom keep their
                // current values.
                tabView.setPadding(
                        10,
                        tabView.getPaddingTop(),
                        10,
                        tabView.getPaddingBottom()
                );
                TextView tv_title = view.findViewById(R.id.tv_title);
                tv_title.setText(bean.name);
                // The category bean is stored on the tab so listeners can recover the category
                // from the tab itself.
                tab.setTag(bean);
                //获取选中位置
                if(StringHandler.equals(mClassId, bean.id)){
                    // With several matching ids the last match wins, and with no match mCurrent
                    // keeps the intent's index. For example, if mClassId equals the id of the
                    // third category, mCurrent becomes 2.
                    mCurrent = i;
                }
            }
            // Tells the pager its count has changed, so its pages follow the new mTitles.
            mPagerAdapter.notifyDataSetChanged();
            //滚到指定位置
            if (mCurrent != 0){
                //发生过改变
                tl_container.post(() -> {
                    // Runs on a post so the new tabs are laid out before the strip moves; position
                    // 0 is skipped earlier because the first tab is already selected.
                    try{
                        // With mAnimate 1 the tab is selected, which also drives the pager through
                        // onTabSelected. Otherwise only the indicator and the scroll move, and
                        // notifyDataSetChanged sets the page.
                        if(1 == mAnimate){
                            TabLayout.Tab tab = tl_container.getTabAt(mCurrent);
                            if(tab != null){
                                tab.select();
                            }
                        }else{
                            tl_container.setScrollPosition(mCurrent, 0, true);
                        }
                    }catch (Throwable throwable){
                        Log.e(throwable);
                    }
                });
            }
        }catch (Throwable throwable){
            Log.e(throwable);
        }
    }

    private void notifyDataSetChanged(ClassifyRespBean response) {
        try{
            updateTabContainer(response);
            // A limit equal to the page count keeps every page alive offscreen, so switching tabs
            // does not recreate fragments.
            view_pager.setOffscreenPageLimit(mTitles.size());
            // Moves the pager to the starting page worked out while building the tabs.
            view_pager.setCurrentItem(mCurrent);
        }catch (Throwable throwable){
            Log.e(throwable);
        }
    }

    private void finishRefreshHandler(){
        try{
            if(tips_container != null){
                // The tips view is visible only while mTitles is empty.
                tips_container.setVisibility(!mTitles.isEmpty() ? View.GONE : View.VISIBLE);
            }
        }catch (Throwable throwable){
            Log.e(throwable);
        }
    }


    private void queryClassify(){
        try{
            // Without a connection the attempt ends at once, and dismissDialog still refreshes the
            // tips view.
            if(!hasConnected()){
                showToast(StringHelper.getNetworkString());
                dismissDialog();
                return;
            }
            // The loading dialog appears only on the first load; a refresh of an existing list
            // runs without it.
            if(mTitles.isEmpty()){
                showsDialog();
            }
            IntrepidApplication instance = IntrepidApplication.getInstance();
            // Posts the merchant id and token from the application instance to the category
            // endpoint.
            RequestHelper.execute(
                    OkGo.post(ServerHelper.buildServer("/Shopplus/Zhanjia/class"))
                            .tag(mContext)
                            .params("id", instance.getId())
                            .params("token", instance.getToken()),
                    new Callback<ClassifyRespBean, Throwable>() {
                        @Override
                        public void onSuccessful(ClassifyRespBean response) {
                            try{
                                // The list is applied only when statusCodeHandler returns false; a
                                // true result skips the update.
                                if(!StatusHandler.statusCodeHandler(mContext, response)){
                                    notifyDataSetChanged(response);
                                }
                            }catch (Throwable throwable){
                                Log.e(throwable);
                            }
                            // Called after success, failure and exceptions alike, so the tips
                            // visibility matches mTitles once the request ends.
                            dismissDialog();
                        }
                        @Override
                        public void onFailure(Throwable throwable) {
                            dismissDialog();
                            Log.e(throwable);
                        }
                    }
            );
        }catch (Throwable throwable){
            dismissDialog();
            Log.e(throwable);
        }
    }
}
