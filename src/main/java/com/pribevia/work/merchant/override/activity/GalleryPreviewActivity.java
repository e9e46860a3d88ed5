/*
 * Shows gallery images passed in the "config" extra as a swipeable pager with a matching strip of
 * thumbnail tabs. The user can mark images as selected, flip an origin flag and send the current
 * image to GalleryCropActivity for cropping. initSetting fills mData from the extra, and initData
 * builds the title bar, the pager adapter and the tab strip, whose listeners keep pager and tabs
 * in step. Selection, crop and origin state live on the BillHotGalleryBean objects, and the views
 * are refreshed from them after each change. The screen ends through setAndBuildResult, which
 * returns either the selected beans or the whole list.
 */
package com.pribevia.work.merchant.override.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.api.bean.origin.BillHotGalleryBean;
import com.pribevia.work.merchant.override.api.bean.origin.MediaBundleBean;
import com.pribevia.work.merchant.override.base.BaseActivity;
import com.pribevia.work.merchant.override.fragment.GalleryPreviewFragment;
import com.pribevia.work.merchant.override.handler.StringHandler;
import com.pribevia.work.merchant.override.helper.ImageHelper;
import com.pribevia.work.merchant.override.helper.Log;
import com.pribevia.work.merchant.override.helper.ResourcesHelper;
import com.pribevia.work.merchant.override.helper.ViewHelper;
import com.pribevia.work.merchant.override.widget.MultipleTitleBar;
import com.pribevia.work.merchant.override.widget.MultipleViewPager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <pre>
 *     desc  : MaterialDesign
 *             <p>预览界面</p>
 * </pre>
 */
public class GalleryPreviewActivity extends BaseActivity implements TabLayout.OnTabSelectedListener, ViewPager.OnPageChangeListener {

    /**
     * Filled by GalleryPreviewActivity$$ViewBinder.bind and set back to null by its unbinder, so
     * these views are usable only while bound.
     */
    @BindView(R.id.root_container) View root_container;
    @BindView(R.id.mtb_title) MultipleTitleBar mtb_title;
    @BindView(R.id.title_right_name) TextView title_right_name;
    @BindView(R.id.view_pager) MultipleViewPager view_pager;
    @BindView(R.id.tl_container) TabLayout tl_container;
    @BindView(R.id.bottom_container) View bottom_container;
    @BindView(R.id.tv_one) TextView tv_one;
    @BindView(R.id.tv_two) TextView tv_two;
    @BindView(R.id.tv_three) TextView tv_three;
    /**
     * 配置信息{@link MediaBundleBean}
     */
    private MediaBundleBean mMediaBundleBean;
    /**
     * {@link Fragment}集合
     */
    private final Map<BillHotGalleryBean, Fragment> mFragments = new HashMap<>();
    /**
     * {@link PagerAdapter}
     */
    private PagerAdapter mPagerAdapter;
    /**
     * 默认图片
     */
    private final int IMG_RES_ID = R.mipmap.default_transparent_image;
    /**
     * 图片数据
     */
    private final List<BillHotGalleryBean> mData = new ArrayList<>();

    @Override
    public int getContentViewId() {
        return R.layout.activity_gallery_preview;
    }

    @Override
    public void initSetting() {
        super.initSetting();
        try {
            Intent calcIntent = this.getIntent();
            // "#00FFFFFF" has alpha 00, so the status bar color is fully transparent.
            this.setStatusColor(Color.parseColor("#00FFFFFF"));
            // With no extra, mMediaBundleBean stays null and mData stays empty; an extra of
            // another type throws ClassCastException, which is caught and logged below.
            mMediaBundleBean = (MediaBundleBean) calcIntent.getSerializableExtra("config");
            if (null != mMediaBundleBean && null != mMediaBundleBean.obj && mMediaBundleBean.obj instanceof Collection) {
                // Each element is cast in its own try, so one element of another type is logged
                // and skipped without losing the rest; null elements pass the cast and are kept.
                for (Object obj : (Collection) mMediaBundleBean.obj) {
                    try {
                        mData.add((BillHotGalleryBean) obj);
                    } catch (Throwable e) {
                        Log.e(e);
                    }
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    @Override
    public void initData() {
        //Title
        updateStatusBarHeight(0.75F);
        // The title bar's top padding was just set to three quarters of the status bar height; the
        // right text starts as "\r", the same text updateTitleNumber shows for an unselected item.
        mtb_title
                .setLeftImage(R.mipmap.back)
                .setTitle(mMediaBundleBean.previewTitle, ResourcesHelper.getDimension(R.dimen.sp_17), Color.parseColor("#333333"))
                .setRightText("\r");
        title_right_name.setPadding(0, 0, 0, 0);
        title_right_name.setBackgroundResource(R.drawable.gallery_title_selector);
        // The cast assumes the right text sits in a RelativeLayout; it becomes a square of the
        // dp_23 dimension, centred vertically, with gallery_title_selector as its background.
        RelativeLayout.LayoutParams titleRightParams = (RelativeLayout.LayoutParams) title_right_name.getLayoutParams();
        int nameSize = (int) ResourcesHelper.getDimension(R.dimen.dp_23);
        titleRightParams.width = nameSize;
        titleRightParams.height = nameSize;
        titleRightParams.rightMargin = (int) ResourcesHelper.getDimension(R.dimen.dp_13);
        titleRightParams.addRule(RelativeLayout.CENTER_VERTICAL);
        title_right_name.setLayoutParams(titleRightParams);
        //ViewPager
        this.view_pager.setAdapter(mPagerAdapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                BillHotGalleryBean itemData = mData.get(position);
                // Fragments are cached per bean in mFragments; when the state adapter asks again
                // for a position whose fragment it dropped, the same instance comes back, and
                // updateCropImage can find it to reload the image.
                Fragment itemFragment = mFragments.get(itemData);
                if (null == itemFragment) {
                    mFragments.put(itemData, itemFragment = GalleryPreviewFragment.newInstance(itemData));
                }
                return itemFragment;
            }

            @Override
            public int getCount() {
                return mData.size();
            }
        });
        // The page listener selects tabs and the tab listener moves the pager; TabLayout sends a
        // repeat selection of the selected tab to onTabReselected, not onTabSelected.
        this.view_pager.addOnPageChangeListener(this);
        this.tl_container.addOnTabSelectedListener(this);
        // Scrollable mode lets any number of thumbnails fit by scrolling the strip.
        this.tl_container.setTabMode(TabLayout.MODE_SCROLLABLE);
        this.tl_container.setTabGravity(TabLayout.GRAVITY_CENTER);
        //GalleryData
        initGalleryData();
    }

    /**
     * Each handler that works on one image uses the pager's current page as the index into mData,
     * so tabs and pages must stay aligned; any exception is logged and the click dropped.
     */
    public void onClick(View v) {
        try {
            int itemIndex;
            final BillHotGalleryBean itemGallery;
            final TabLayout.Tab itemTab;
            switch (v.getId()) {
                case R.id.title_left_image: {
                    // The back arrow leaves with RESULT_CANCELED, which returns the full list
                    // regardless of selection.
                    setAndBuildResult(Activity.RESULT_CANCELED);
                    break;
                }
                case R.id.tv_one: {
                    try {
                        itemIndex = this.view_pager.getCurrentItem();
                        itemGallery = this.mData.get(itemIndex);
                        if (null != itemGallery) {
                            // The bean is kept as a tag on tv_one because the crop result carries
                            // no index; a later crop request replaces the tag, so only the last
                            // image sent is updated.
                            this.tv_one.setTag(R.id.tag_key, itemGallery);
                            Intent calcIntent = new Intent();
                            calcIntent.setClass(this.mContext, GalleryCropActivity.class);
                            calcIntent.putExtra("title", mMediaBundleBean.cropTitle);
                            calcIntent.putExtra("data", String.valueOf(itemGallery.image));
                            calcIntent.putExtra("scale", mMediaBundleBean.scale);
                            // Request code 1000 is the one onActivityResult checks before reading
                            // the cropped path.
                            this.startActivityForResult(calcIntent, 1000);
                        }
                    } catch (Throwable e) {
                        Log.e(e);
                    }
                    break;
                }
                case R.id.tv_two: {
                    try {
                        itemIndex = this.view_pager.getCurrentItem();
                        itemGallery = mData.get(itemIndex);
                        if (null != itemGallery) {
                            // Flips the bean's origin flag; only tv_two's selected state shows it,
                            // and that is refreshed from the bean on each page change.
                            itemGallery.origin = !itemGallery.origin;
                            updateOriginStatus(itemGallery);
                        }
                    } catch (Throwable e) {
                        Log.e(e);
                    }
                    break;
                }
                case R.id.tv_three: {
                    // Element [0] is the number of selected items and [1] is the number of selected
                    // items with cropState 1. When cropping is forced, both counts must be equal. For
                    // example, 3 selected with 2 cropped shows the crop prompt.
                    final int[] allNumberArr = calcAllNumber();
                    if (0 == allNumberArr[0]) {
                        showToast("请至少选择一张图片");
                        break;
                    }
                    // Crop count is taken over the selected items only. A cropped but unselected
                    // item therefore does not count.
                    if (hasForce() && allNumberArr[0] != allNumberArr[1]) {
                        showToast("请先裁剪图片");
                        break;
                    }
                    this.setAndBuildResult(Activity.RESULT_OK);
                    break;
                }
                case R.id.title_right_name: {
                    try {
                        itemIndex = this.view_pager.getCurrentItem();
                        itemGallery = this.mData.get(itemIndex);
                        if (null != itemGallery) {
                            // Toggling selection updates the number badge and the total on
                            // tv_three, then the crop hint on that bean's tab.
                            itemGallery.selected = !itemGallery.selected;
                            updateTitleNumber(itemGallery, itemIndex);
                            itemTab = tl_container.getTabAt(itemIndex);
                            if (null != itemTab) {
                                updateCropStatus(itemTab.getCustomView(), itemGallery);
                            }
                        }
                    } catch (Throwable e) {
                        Log.e(e);
                    }
                    break;
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * Keeps the origin toggle and the tab strip on the page just shown; selecting a tab that was
     * not already selected runs onTabSelected, which repaints the thumbnail frames.
     */
    @Override
    public void onPageSelected(int position) {
        try {
            updateOriginStatus(this.mData.get(position));
        } catch (Throwable e) {
            Log.e(e);
        }
        try {
            if (null != tl_container) {
                TabLayout.Tab tabAt = tl_container.getTabAt(position);
                if (null != tabAt) {
                    tabAt.select();
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        try {
            if (null != view_pager && null != tab) {
                view_pager.setCurrentItem(tab.getPosition());
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        // The selected tab gets the colorMain frame behind its thumbnail, and onTabUnselected sets
        // the previous one back to transparent.
        notifyItemChanged(tab, R.color.colorMain);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        notifyItemChanged(tab, R.color.transparent);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        // Reselecting only logs the position and changes no state.
        Log.e(tab.getPosition());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the tab strip is hidden, back brings the bars back and consumes the key; otherwise
        // it finishes with RESULT_CANCELED, and super.onKeyDown still runs afterward.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            try {
                if (View.VISIBLE != tl_container.getVisibility()) {
                    this.update();
                    return true;
                }
                this.setAndBuildResult(Activity.RESULT_CANCELED);
            } catch (Throwable e) {
                Log.e(e);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful crop started from tv_one is handled; a cancelled crop leaves the bean
        // unchanged.
        if (1000 == requestCode && Activity.RESULT_OK == resultCode) {
            try {
                Object tagObj = this.tv_one.getTag(R.id.tag_key);
                if (tagObj instanceof BillHotGalleryBean) {
                    String cropData = data.getStringExtra("data");
                    // An empty path is ignored; otherwise the bean records the cropped path and
                    // cropState 1, which makes it count as cropped for the forced-crop check in
                    // onClick.
                    if (!StringHandler.isEmpty(cropData)) {
                        BillHotGalleryBean tagBean = (BillHotGalleryBean) tagObj;
                        tagBean.cropPath = cropData;
                        tagBean.cropState = 1;
                        // Refreshes both the tab thumbnail and the cached page fragment for this
                        // bean.
                        updateCropImage(tagBean);
                    }
                }
            } catch (Throwable e) {
                Log.e(e);
            }
        }
    }

    /**
     * 更新
     *
     * @param defVal 默认值
     * @return true标题栏隐藏 false显示
     */
    public boolean update(Integer... defVal) {
        boolean resultVal = false;
        try {
            // The new visibility is GONE when StringHandler.find yields VISIBLE for the title
            // bar's visibility and defVal, VISIBLE otherwise, and all three bars take it. Example:
            // a visible title bar gives GONE, returns true and drops the status padding to 0.
            int visible = StringHandler.find(this.mtb_title.getVisibility(), defVal) == View.VISIBLE ? View.GONE : View.VISIBLE;
            resultVal = visible != View.VISIBLE;
            updateStatusBarHeight(resultVal ? 0F : 0.75F);
            this.bottom_container.setVisibility(visible);
            this.tl_container.setVisibility(visible);
            this.mtb_title.setVisibility(visible);
        } catch (Throwable e) {
            Log.e(e);
        }
        return resultVal;
    }

    /**
     * 更新状态栏高度
     *
     * @param scale 高度比例
     * @return {@link ViewHelper#setPadding}的结果
     */
    private boolean updateStatusBarHeight(float scale) {
        // The padding is the status bar height times scale, truncated: a 96px status bar at 0.75
        // gives 72px, at 0 gives 0.
        return ViewHelper.setPadding(this.mtb_title, (int) (ViewHelper.getStatusHeight() * scale), true);
    }

    /**
     * 初始化数据
     */
    private void initGalleryData() {
        try {
            // The strip is rebuilt from scratch, so calling this again does not duplicate tabs.
            this.tl_container.removeAllTabs();
            View itemView;
            BillHotGalleryBean itemData;
            ImageView preview_image;
            int itemIndex = 0;
            // itemIndex follows the position in mData and also advances past null entries, so
            // maxIndex marks the last entry of the list.
            final int maxIndex = mData.size() - 1;
            for (BillHotGalleryBean itemBill : mData) {
                try {
                    if (null != itemBill) {
                        itemData = itemBill;
                        // reset runs on each bean before its tab is built, each time the strip is
                        // rebuilt.
                        itemData.reset();
                        itemView = View.inflate(mContext, R.layout.item_gallery_preview, null);
                        TableLayout.LayoutParams itemParams = new TableLayout.LayoutParams();
                        itemParams.width = itemParams.height = (int) ResourcesHelper.getDimension(R.dimen.dp_80);
                        itemView.setLayoutParams(itemParams);
                        // TabLayout selects the first tab added to an empty strip, which runs
                        // onTabSelected for it.
                        this.tl_container.addTab(this.tl_container.newTab().setCustomView(itemView));
                        try {
                            // The custom view's parent is the tab's own container in the strip;
                            // each tab gets a dp_10 left margin and only the last a dp_10 right
                            // margin, so three items read gap, tab, gap, tab, gap, tab, gap.
                            View tabView = (View) itemView.getParent();
                            LinearLayout.LayoutParams tabParams = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                            tabParams.leftMargin = (int) ResourcesHelper.getDimension(R.dimen.dp_10);
                            tabParams.rightMargin = (int) ResourcesHelper.getDimension(maxIndex == itemIndex ? R.dimen.dp_10 : R.dimen.dp_0);
                            tabView.setLayoutParams(tabParams);
                        } catch (Throwable e) {
                            Log.e(e);
                        }
                        preview_image = itemView.findViewById(R.id.preview_image);
                        ImageHelper.imageLoader(mContext, preview_image, itemData.image, IMG_RES_ID);
                        // The tab starts with the original image, and updateCropStatus sets its
                        // verify mark and crop hint from the bean.
                        updateCropStatus(itemView, itemData);
                    }
                } catch (Throwable e) {
                    Log.e(e);
                }
                itemIndex++;
            }
            // Tells the adapter that mData is in place so the pager builds its pages.
            this.mPagerAdapter.notifyDataSetChanged();
            final int useIndex = this.mMediaBundleBean.index;
            // Index 0 needs no action because the pager starts there.
            if (useIndex > 0) {
                this.view_pager.setCurrentItem(useIndex);
                // Posted so the strip is laid out first; animate 1 selects the tab, which also
                // runs onTabSelected, while other values only move the strip's scroll and
                // indicator without selecting.
                this.view_pager.post(() -> {
                    try {
                        if (1 == mMediaBundleBean.animate) {
                            TabLayout.Tab itemTab = tl_container.getTabAt(useIndex);
                            if (null != itemTab) {
                                itemTab.select();
                            }
                        } else {
                            tl_container.setScrollPosition(useIndex, 0F, true);
                        }
                    } catch (Throwable e) {
                        Log.e(e);
                    }
                });
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * 更新裁剪图片
     *
     * @param itemData 图片实体
     */
    private void updateCropImage(BillHotGalleryBean itemData) {
        try {
            // The tab is found through the bean's position from indexOf, which relies on tabs
            // matching mData positions.
            int tabIndex = mData.indexOf(itemData);
            TabLayout.Tab itemTab = tl_container.getTabAt(tabIndex);
            if (null != itemTab) {
                View tabView = itemTab.getCustomView();
                if (null != tabView) {
                    ImageView preview_image = tabView.findViewById(R.id.preview_image);
                    // Loads cropPath, with image passed as the default to StringHandler.defVal.
                    ImageHelper.imageLoader(mContext, preview_image, StringHandler.defVal(itemData.cropPath, itemData.image), IMG_RES_ID);
                    updateCropStatus(tabView, itemData);
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        try {
            // Only a fragment the adapter has already created is reloaded; other pages are built
            // from the same bean later.
            Fragment tabFragment = mFragments.get(itemData);
            if (tabFragment instanceof GalleryPreviewFragment) {
                ((GalleryPreviewFragment) tabFragment).reloadImage(itemData);
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * 更新Tab
     *
     * @param tab    {@link TabLayout.Tab}标签
     * @param resId  资源
     */
    private void notifyItemChanged(TabLayout.Tab tab, int resId) {
        // Sets the thumbnail frame to resId; for the selected tab it also refreshes the badge,
        // crop hint and origin toggle from the pager's current bean, which onTabSelected has just
        // moved to this tab.
        if (null != tab) {
            try {
                View tabCustom = tab.getCustomView();
                if (null != tabCustom) {
                    tabCustom.findViewById(R.id.whl_container).setBackgroundResource(resId);
                    try {
                        if (tab.isSelected()) {
                            List<BillHotGalleryBean> tabData = mData;
                            int itemIndex = view_pager.getCurrentItem();
                            BillHotGalleryBean itemData = tabData.get(itemIndex);
                            if (null != itemData) {
                                updateTitleNumber(itemData, itemIndex);
                                updateCropStatus(tabCustom, itemData);
                                updateOriginStatus(itemData);
                            }
                        }
                    } catch (Throwable e) {
                        Log.e(e);
                    }
                }
            } catch (Throwable e) {
                Log.e(e);
            }
        }
    }

    /**
     * 更新Title编号
     *
     * @param itemData  {@link BillHotGalleryBean}数据
     * @param itemIndex 索引
     */
    private void updateTitleNumber(BillHotGalleryBean itemData, int itemIndex) {
        try {
            // The badge shows the bean's position in the full list, not the order of selection:
            // selecting the third image shows 3, and an unselected bean shows "\r".
            this.title_right_name.setText(StringHandler.format("%s", itemData.selected ? itemIndex + 1 : "\r"));
            this.title_right_name.setSelected(itemData.selected);
            updateSelectedNumber();
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * 更新原图状态
     *
     * @param itemData {@link BillHotGalleryBean}数据
     */
    private void updateOriginStatus(BillHotGalleryBean itemData) {
        try {
            this.tv_two.setSelected(itemData.origin);
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * 更新裁剪状态
     *
     * @param itemTab   Tab视图
     * @param itemData {@link BillHotGalleryBean}数据
     */
    private void updateCropStatus(View itemTab, BillHotGalleryBean itemData) {
        // The verify mark shows only for unselected beans; the status text is touched only under
        // forced cropping with at least one tip.
        if (null != itemTab && null != itemData) {
            try {
                ((TextView) itemTab.findViewById(R.id.iv_verify)).setVisibility(itemData.selected ? View.GONE : View.VISIBLE);
            } catch (Throwable e) {
                Log.e(e);
            }
            try {
                String[] cropTips = mMediaBundleBean.cropTips;
                if (hasForce() && null != cropTips && cropTips.length > 0) {
                    TextView tv_status = itemTab.findViewById(R.id.tv_status);
                    tv_status.setVisibility(itemData.selected ? View.VISIBLE : View.GONE);
                    // The tip is picked by cropState modulo the tip count: with two tips,
                    // cropState 0 shows the first and 1 the second; with one tip both show it.
                    tv_status.setText(cropTips[itemData.cropState % cropTips.length]);
                }
            } catch (Throwable e) {
                Log.e(e);
            }
        }
    }

    /**
     * 更新选中数量
     */
    private void updateSelectedNumber() {
        try {
            int selectedCount = calcTotalNumber();
            // With 2 selected the label reads "选取(2)"; with none it is the plain label.
            tv_three.setText(0 == selectedCount ? "选取" : StringHandler.format("选取(%s)", selectedCount));
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * 设置并构建结果
     *
     * @param resId {@link Activity#setResult(int)}
     */
    private void setAndBuildResult(final int resId) {
        ArrayList<BillHotGalleryBean> resultData = new ArrayList<>();
        try {
            // Any code but RESULT_OK returns the whole list, unselected and null entries included.
            if (Activity.RESULT_OK != resId) {
                resultData.addAll(mData);
            } else {
                for (BillHotGalleryBean itemData : this.mData) {
                    if (null != itemData && itemData.selected) {
                        if (!StringHandler.isEmpty(itemData.cropPath)) {
                            // For confirmed beans the cropped path overwrites image on the bean
                            // itself, so the caller reads the crop from image.
                            itemData.image = itemData.cropPath;
                        }
                        resultData.add(itemData);
                    }
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        Intent calcIntent = new Intent();
        // The list goes back under "data"; the activity finishes even if building the list threw.
        calcIntent.putExtra("data", resultData);
        this.setResult(resId, calcIntent);
        this.finish();
    }

    /**
     * 是否强制裁剪
     *
     * @return true强制裁剪 false非强制裁剪
     */
    private boolean hasForce() {
        // Forced cropping is on only when force is exactly 1.
        return 1 == this.mMediaBundleBean.force;
    }

    /**
     * 计算选择的数量
     *
     * @return 数量
     */
    private int calcTotalNumber() {
        return calcAllNumber()[0];
    }

    /**
     * 计算所有的数量
     *
     * @return 数量
     */
    private int[] calcAllNumber() {
        int selectedCount = 0, cropCount = 0;
        for (BillHotGalleryBean itemData : mData) {
            if (null != itemData) {
                selectedCount += itemData.selected ? 1 : 0;
                // A bean counts as cropped only when it is also selected and cropState is 1; null
                // entries count toward neither total.
                cropCount += itemData.selected && 1 == itemData.cropState ? 1 : 0;
            }
        }
        return new int[]{selectedCount, cropCount};
    }
}
