/*
 * Shows one top-level category as a scrollable tab strip over a ViewPager of ExtendSonItemFragment
 * pages, one per sub-category from the server. The big and sub ids come from the arguments bundle.
 * While the fragment is visible and nothing is loaded, queryData posts big_id, and a successful
 * response reaches updatePage, which refills mClassifies, refreshes the adapter, rebuilds the tabs
 * and selects the sub id's page. Tab selection moves the pager, page selection moves the tab
 * strip, and every request ends in dismissDialog, which toggles the empty-state tips view.
 */
package com.pribevia.work.merchant.override.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.pribevia.work.merchant.IntrepidApplication;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.api.RequestHelper;
import com.pribevia.work.merchant.override.api.ServerHelper;
import com.pribevia.work.merchant.override.api.bean.origin.ExtendBean;
import com.pribevia.work.merchant.override.api.bean.resp.ExtendRespBean;
import com.pribevia.work.merchant.override.api.bean.wrapper.ExtendDataBean;
import com.pribevia.work.merchant.override.base.BaseFragment;
import com.pribevia.work.merchant.override.callback.Callback;
import com.pribevia.work.merchant.override.handler.StringHandler;
import com.pribevia.work.merchant.override.helper.FragmentHelper;
import com.pribevia.work.merchant.override.helper.Log;
import com.pribevia.work.merchant.override.helper.NetworkHelper;
import com.pribevia.work.merchant.override.helper.ResourcesHelper;
import com.pribevia.work.merchant.override.helper.StatusHandler;
import com.pribevia.work.merchant.override.helper.StringHelper;
import com.pribevia.work.merchant.override.helper.ViewHelper;
import com.pribevia.work.merchant.override.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExtendSonFragment extends BaseFragment implements
        TabLayout.OnTabSelectedListener, ViewPager.OnPageChangeListener {

    @BindView(R.id.tl_container)
    TabLayout tl_container;
    @BindView(R.id.vp_container)
    ViewPager vp_container;

    @BindView(R.id.loading_second)
    View loading_second;
    @BindView(R.id.tips)
    View tips;

    /**
     * mBigId keys the server query and every page fragment; mSubId is used only to choose the
     * selected tab after a load.
     */
    private String mBigId, mSubId;
    private PagerAdapter mPagerAdapter;
    /**
     * Page fragments keyed by position as a decimal string ("0", "1", ...); entries are only added
     * in getItem and are never removed here, so a position keeps its first fragment across
     * reloads.
     */
    private final Map<String, Fragment> mCache = new HashMap<>();
    /**
     * Sub-categories from the last successful response, in server order; its size is the page
     * count and its indices match tab positions.
     */
    private final List<ExtendBean> mClassifies = new ArrayList<>();

    /**
     * Only stores the two ids; initialData reads them back under the keys "big" and "sub".
     */
    public static ExtendSonFragment newInstance(String big, String sub) {
        ExtendSonFragment extendSonFragment = new ExtendSonFragment();
        Bundle arguments = new Bundle();
        arguments.putString("big", big);
        arguments.putString("sub", sub);
        extendSonFragment.setArguments(arguments);
        return extendSonFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_extend_son;
    }

    @Override
    public void initialData() {
        super.initialData();
        try {
            Bundle arguments = getArguments();
            if (arguments != null) {
                mBigId = arguments.getString("big");
                mSubId = arguments.getString("sub");
            }
        } catch (Throwable throwable) {
            Log.e(throwable);
        }
    }

    @Override
    public void initialView() {
        super.initialView();
        // The tips view starts hidden; finishRefreshHandler shows it only when no sub-categories
        // are loaded.
        tips.setVisibility(View.GONE);
        vp_container.setOffscreenPageLimit(1);
        vp_container.addOnPageChangeListener(this);
        tl_container.addOnTabSelectedListener(this);
        tl_container.setTabMode(TabLayout.MODE_SCROLLABLE);
        tl_container.setTabGravity(TabLayout.GRAVITY_CENTER);
        FragmentManager fm = getChildFragmentManager();
        // The adapter reads mClassifies live, so it must be notified whenever that list changes,
        // as updatePage does.
        vp_container.setAdapter(mPagerAdapter = new FragmentStatePagerAdapter(fm) {
            @Override
            public Fragment getItem(int position) {
                // Reuses the fragment cached for this position; a new one is created only on the
                // first request, with the big id and this position's sub-category id.
                String hit = String.valueOf(position);
                ExtendBean extendBean = mClassifies.get(position);
                Fragment fragment = mCache.get(hit);
                if (fragment == null) {
                    mCache.put(hit, fragment = ExtendSonItemFragment.newInstance(
                            mBigId, extendBean.id));
                }
                return fragment;
            }

            @Override
            public int getCount() {
                return mClassifies.size();
            }

            // Forces pages to be rebuilt whenever the data set changes
            @Override
            public int getItemPosition(Object object) {
                return POSITION_NONE;
            }
        });
    }

    @Override
    public boolean inspect() {
        return !super.inspect();
    }

    /**
     * While visible, an empty list triggers the first load; once loaded, the connection event goes
     * to every cached page fragment instead. The base result is returned either way.
     */
    @Override
    public int onConnected(int type) {
        try {
            if (getUserVisibleHint()) {
                if (mClassifies.isEmpty()) {
                    invokeQuery();
                } else {
                    FragmentHelper.onConnected(mCache.values(), type);
                }
            }
        } catch (Throwable throwable) {
            Log.e(throwable);
        }
        return super.onConnected(type);
    }

    @Override
    public <T> int onValidState(T t) {
        try {
            if (getUserVisibleHint()) {
                if (mClassifies.isEmpty()) {
                    invokeQuery();
                }
            }
        } catch (Throwable throwable) {
            Log.e(throwable);
        }
        return super.onValidState(t);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // invokeIdMather looks the id up again, which for a unique id gives back the same
        // position: page 2 with id "7" selects tab 2 and updates the fragment cached under "2".
        ExtendBean extendBean = mClassifies.get(position);
        invokeIdMather(tl_container, extendBean.id);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        updateTab(tab, false);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        try {
            updateTab(tab);
            int position = tab.getPosition();
            ViewHelper.hitSelected(vp_container, position);
        } catch (Throwable throwable) {
            Log.e(throwable);
        }
    }

    @Override
    public LoadingDialog dismissDialog() {
        // Every request path ends here, so the tips and loading views are settled before the base
        // dialog is dismissed.
        finishRefreshHandler();
        return super.dismissDialog();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            invokeQuery();
        }
    }

    /**
     * Unlike invokeQuery, this reloads even when sub-categories are already loaded, and it stores
     * the new id first so the request carries it.
     */
    public void setClassifyId(String id) {
        if (!StringHandler.isNull(mBigId = id)) {
            queryData();
        }
    }

    private void finishRefreshHandler() {
        try {
            boolean isEmpty = mClassifies.isEmpty();
            tips.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
            tips.setBackgroundColor(Color.WHITE);
            loading_second.setVisibility(View.GONE);
        } catch (Throwable throwable) {
            Log.e(throwable);
        }
    }

    /**
     * The index stays 0 when id is empty or matches no bean, and with duplicate ids the first
     * match wins. With an empty mClassifies the get(0) call throws IndexOutOfBoundsException,
     * which is caught and logged.
     */
    private void invokeIdMather(TabLayout tabLayout, String id) {
        if (tabLayout != null) {
            try {
                ExtendBean extendBean = null;
                int index = 0;
                if (!StringHandler.isEmpty(id)) {
                    for (ExtendBean bean : mClassifies) {
                        if (StringHandler.equals(id, bean.id)) {
                            extendBean = bean;
                            break;
                        }
                    }
                    if (extendBean != null) {
                        index = mClassifies.indexOf(extendBean);
                    }
                }

                String hit = String.valueOf(index);
                ViewHelper.hitSelected(tabLayout, index);
                extendBean = mClassifies.get(index);
                // If the page at this position has not been created yet, no cached fragment exists
                // and only the tab selection happens.
                Fragment fragment = mCache.get(hit);
                if (fragment instanceof ExtendSonItemFragment) {
                    ((ExtendSonItemFragment) fragment).setClassifyId(mBigId, extendBean.id);
                }
            } catch (Throwable throwable) {
                Log.e(throwable);
            }
        }
    }

    private TabLayout.Tab buildTab(TabLayout tabLayout, ExtendBean extendBean) {
        View tabView = getTabView(mContext, extendBean);
        TabLayout.Tab tab = tabLayout.newTab().setCustomView(tabView);
        tabLayout.addTab(tab);
        // Only the horizontal padding is replaced with dp_5; the tab view's own top and bottom
        // padding are kept.
        int padding = (int) ResourcesHelper.getDimension(R.dimen.dp_5);
        View tabView_ = tab.view;
        final int bottom = tabView_.getPaddingBottom();
        final int top = tabView_.getPaddingTop();
        tabView_.setPadding(padding, top, padding, bottom);
        return tab;
    }

    private View getTabView(Context context, ExtendBean bean) {
        View convertView = View.inflate(context, R.layout.tab_extend_sub_layout, null);
        TextView tv_name = convertView.findViewById(R.id.tv_name);
        tv_name.setText(bean.name);
        return convertView;
    }

    /**
     * isSelected is handed to StringHandler.find together with true; onTabSelected calls with no
     * flag and onTabUnselected with false.
     */
    private TabLayout.Tab updateTab(TabLayout.Tab tab, Boolean... isSelected) {
        if (tab != null) {
            try {
                View convertView = tab.getCustomView();
                if (convertView != null) {
                    TextView mTabContainer = convertView.findViewById(R.id.tv_name);
                    mTabContainer.setSelected(StringHandler.find(true, isSelected));
                    mTabContainer.setTextColor(ViewHelper.buildColorState("#222222", "#FF812A"));
                    mTabContainer.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourcesHelper.getDimension(R.dimen.sp_12));
                }
            } catch (Throwable throwable) {
                Log.e(throwable);
            }
        }
        return tab;
    }

    /**
     * A null wrapper leaves the current pages and tabs untouched; a wrapper with a null or empty
     * sub list clears them, leaving zero pages.
     */
    private void updatePage(ExtendDataBean hot_supply) {
        if (hot_supply != null) {
            try {
                mClassifies.clear();
                List<ExtendBean> hot_supply_sub = hot_supply.sub;
                if (hot_supply_sub != null && !hot_supply_sub.isEmpty()) {
                    mClassifies.addAll(hot_supply_sub);
                }

                if (mPagerAdapter != null) {
                    mPagerAdapter.notifyDataSetChanged();
                }

                // TabLayout selects the first tab added to an empty strip, which reaches
                // onTabSelected; the per-bean try keeps one failing bean from stopping the
                // remaining tabs.
                tl_container.removeAllTabs();
                for (ExtendBean bean : mClassifies) {
                    try {
                        buildTab(tl_container, bean);
                    } catch (Throwable throwable) {
                        Log.e(throwable);
                    }
                }
            } catch (Throwable throwable) {
                Log.e(throwable);
            }
            try {
                // Runs after the tabs exist so the sub id from the arguments can pick its tab,
                // falling back to the first tab when it matches none.
                invokeIdMather(tl_container, mSubId);
            } catch (Throwable throwable) {
                Log.e(throwable);
            }
        }
    }

    private void invokeQuery() {
        try {
            if (mClassifies.isEmpty()) {
                if (!StringHandler.isNull(mBigId)) {
                    queryData();
                }
            }
        } catch (Throwable throwable) {
            Log.e(throwable);
        }
    }

    private void queryData() {
        try {
            // Without a connection nothing is sent, but dismissDialog still runs so the tips view
            // reflects the current list.
            if (!NetworkHelper.hasConnected()) {
                showToast(StringHelper.getNetworkString());
                dismissDialog();
            } else {
                IntrepidApplication intrepidApplication = IntrepidApplication.getInstance();
                // The request is tagged with mContext and carries the user id and token from the
                // application along with big_id.
                PostRequest<ExtendRespBean> request = OkGo.<ExtendRespBean>post(ServerHelper.buildServer("/HuiLife_Api/MerchantSideA/HotSellsClassList.php"))
                        .tag(mContext)
                        .params("id", intrepidApplication.getId())
                        .params("token", intrepidApplication.getToken())
                        .params("big_id", mBigId);
                RequestHelper.execute(request, new Callback<ExtendRespBean, Throwable>() {
                    @Override
                    public void onSuccessful(ExtendRespBean response) {
                        try {
                            Context context = mContext;
                            // The page is updated only when statusCodeHandler returns false for
                            // this response; dismissDialog runs after either outcome.
                            if (!StatusHandler.statusCodeHandler(context, response)) {
                                updatePage(response.data);
                            }
                        } catch (Throwable throwable) {
                            Log.e(throwable);
                        }
                        dismissDialog();
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        Log.e(throwable);
                        dismissDialog();
                    }
                });
            }
        } catch (Throwable throwable) {
            // A failure while building or sending the request still dismisses the dialog.
            dismissDialog();
            Log.e(throwable);
        }
    }
}
