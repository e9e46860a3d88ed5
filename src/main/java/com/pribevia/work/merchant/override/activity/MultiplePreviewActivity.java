/*
 * Shows a full-screen preview of images. The caller passes a list of image strings and a start
 * index, and the screen pages through them with a ViewPager backed by MultiplePreviewAdapter. A
 * counter made from "%s/%s" shows the current page and the total. startActivity packs the list and
 * index into the intent, onCreate reads them back into mImages and mCurrentPosition, and
 * onPageSelected rewrites the counter on every page change. Any bound click closes the screen.
 */
package com.pribevia.work.merchant.override.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.pribevia.work.merchant.IntrepidApplication;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.adapter.MultiplePreviewAdapter;
import com.pribevia.work.merchant.override.base.StateBaseActivity;
import com.pribevia.work.merchant.override.handler.StringHandler;
import com.pribevia.work.merchant.override.helper.StatusBarHelper;
import com.pribevia.work.merchant.override.helper.ViewHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MultiplePreviewActivity extends StateBaseActivity implements
        ViewPager.OnPageChangeListener {

    /**
     * Filled once in onCreate, then passed to the adapter and used as the total in the counter.
     */
    private final List<String> mImages = new ArrayList<>();

    private int mCurrentPosition;

    View root_container;

    TextView tv_number;

    TextView tv_cancel;

    ViewPager vp_multiple;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // Both flags let the window extend under the status bar; the transparent status color and
        // the extra top padding below rely on this layout.
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        setContentView(R.layout.activity_multiple_preview);
        // Binding must follow setContentView because the views it looks up come from that layout;
        // every view field used below is set here.
        ButterKnife.bind(this);
        StatusBarHelper.setStatusColor(getWindow(), Color.TRANSPARENT);
        // Push the content below the status bar since the window draws behind it
        root_container.setPadding(
                root_container.getPaddingLeft(),
                root_container.getPaddingTop() + ViewHelper.getStatusHeight(),
                root_container.getPaddingRight(),
                root_container.getPaddingBottom());
        Intent intent = getIntent();
        if (null != intent) {
            int integer = intent.getIntExtra("current", 0);
            // A negative index falls back to the first image, so -1 becomes 0.
            mCurrentPosition = integer < 0 ? 0 : integer;
            Serializable serializable =
                    intent.getSerializableExtra("images");
            // Only a List extra is accepted; a missing or different extra leaves mImages empty,
            // and the counter then shows a total of 0.
            if (serializable instanceof List) {
                mImages.addAll((List<String>) serializable);
            }
        }
        vp_multiple.addOnPageChangeListener(this);
        MultiplePreviewAdapter adapter = new MultiplePreviewAdapter(getSupportFragmentManager(),
                mImages);
        vp_multiple.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        vp_multiple.setCurrentItem(mCurrentPosition);
        // ViewPager does not report a page that is already current, which is the case for index 0,
        // so the counter is filled here directly.
        onPageSelected(mCurrentPosition);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // position is zero-based, so the first page prints as 1; for example, position 1 of 5
        // images is built from 2 and 5.
        tv_number.setText(builderNumber(StringHandler.format("%s/%s",
                position + 1, mImages.size())));
    }

    private Spannable builderNumber(String source) {
        SpannableStringBuilder builder = new SpannableStringBuilder(source);
        // Only the first run of digits is styled. For "12/30" the match spans "12", which is drawn
        // 1.5 times larger, bold and in R.color.orange, while "/30" keeps the TextView's own
        // style.
        Pattern pattern = Pattern.compile("\\d+");
        Matcher matcher = pattern.matcher(builder);
        if (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            builder.setSpan(new RelativeSizeSpan(1.5f), start, end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(getResources()
                    .getColor(R.color.orange)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new StyleSpan(Typeface.BOLD), start, end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * This is bound to the counter, the cancel text and the pager, so tapping any of them closes
     * the preview.
     */
    public void onClick(View view) {
        finish();
    }

    /**
     * images must be Serializable at runtime, such as an ArrayList, or the cast below throws
     * ClassCastException. The activity is started from the application context rather than an
     * activity, which is why FLAG_ACTIVITY_NEW_TASK is added.
     */
    public static void startActivity(List<String> images, int current) {
        IntrepidApplication application = IntrepidApplication.getInstance();
        Intent intent = new Intent(application, MultiplePreviewActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("images", (Serializable) images);
        intent.putExtra("current", current);
        application.startActivity(intent);
    }
}
