/*
 * Shows a store display-stand image with its download link, and copies that link to the clipboard
 * when tapped. initSetting reads the StoreStandBean passed in the intent extra "data", and
 * initData then fills the title bar, the image and the link text from it. onClick, which the view
 * binder attaches to both the link text and the copy icon, reads the same bean.
 */
package com.pribevia.work.merchant.override.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.api.bean.origin.StoreStandBean;
import com.pribevia.work.merchant.override.base.BaseActivity;
import com.pribevia.work.merchant.override.handler.StringHandler;
import com.pribevia.work.merchant.override.helper.ImageHelper;
import com.pribevia.work.merchant.override.helper.IntentHelper;
import com.pribevia.work.merchant.override.helper.Log;
import com.pribevia.work.merchant.override.helper.ResourcesHelper;
import com.pribevia.work.merchant.override.helper.ViewHelper;
import com.pribevia.work.merchant.override.widget.MultipleTitleBar;

public class StoreStandActivity extends BaseActivity {

  LinearLayout root_container;
  SmartRefreshLayout srl_container;
  MultipleTitleBar mtb_title;
  AppCompatImageView iv_image;
  AppCompatTextView tv_tips;
  AppCompatTextView tv_uri;
  AppCompatImageView iv_copy;

  private StoreStandBean mStoreStandBean;

  @Override public void initSetting() {
    super.initSetting();
    try {
      setStatusColor(Color.BLACK);
      // A fresh StoreStandBean is passed as the default value for when the extra is absent.
      mStoreStandBean = IntentHelper.getValue(getIntent(), "data", new StoreStandBean());
    } catch (Throwable e) {
      Log.e(e.toString());
    }
  }

  @Override public void initData() {
    // Pads the root by three quarters of the status bar height, truncated to an int: a 75 px
    // status bar gives 56.25, so the padding is 56 px.
    ViewHelper.setPadding(root_container, (int) (0.75f * ViewHelper.getStatusHeight()));
    mtb_title.setLeftImage(R.mipmap.back)
             .setTitle("店内宣传展架",
                       ResourcesHelper.getDimension(R.dimen.sp_17),
                       Color.WHITE)
             .setRightThreeInvisibleImage();
    ImageHelper.imageLoader(mContext,
                            iv_image,
                            mStoreStandBean.bigImgUrl,
                            R.mipmap.image_stand);
    tv_uri.setText(mStoreStandBean.downloadUrl);
  }

  @Override public int getContentViewId() {
    return R.layout.activity_store_stand;
  }

  /**
   * Handles taps on both tv_uri and iv_copy. A null bean or an empty downloadUrl leaves the
   * clipboard untouched, and any failure, such as a missing clipboard service, is logged rather
   * than thrown.
   */
  public void onClick(View v) {
    try {
      if (mStoreStandBean != null) {
        String downloadUrl = mStoreStandBean.downloadUrl;
        if (!StringHandler.isEmpty(downloadUrl)) {
          ClipboardManager cmb = (ClipboardManager) this.getSystemService(Context.CLIPBOARD_SERVICE);
          // The link is stored as a raw URI clip rather than plain text, and it replaces whatever
          // clip was primary before.
          ClipData clipData = ClipData.newRawUri("Label", Uri.parse(downloadUrl));
          cmb.setPrimaryClip(clipData);
          showToast("已成功复制到剪切板");
        }
      }
    } catch (Throwable e) {
      Log.e(e.toString());
    }
  }
}
