/*
 * Sets up a full-screen QR scanning screen. initSetting removes the title and lets the window draw
 * under the system bars. initData shifts the title bar below the status bar and checks for camera
 * permission. openCamera puts the scanner fragment into the container. The title bar's clicks
 * arrive through onClick from the view binder.
 */
package com.pribevia.work.merchant.override.activity;

import android.Manifest;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.king.zxing.CaptureFragment;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.base.BaseActivity;
import com.pribevia.work.merchant.override.callback.OnPermissionsListener;
import com.pribevia.work.merchant.override.helper.Log;
import com.pribevia.work.merchant.override.helper.PermissionHelper;
import com.pribevia.work.merchant.override.helper.ResourcesHelper;
import com.pribevia.work.merchant.override.helper.ViewHelper;
import com.pribevia.work.merchant.override.helper.VirtualHelper;
import com.pribevia.work.merchant.override.widget.MultipleTitleBar;

public class ScanActivity extends BaseActivity {
    FrameLayout container;
    MultipleTitleBar mtb_title;

    @Override
    public int getContentViewId() {
        return R.layout.activity_qr;
    }

    @Override
    public void initSetting() {
        super.initSetting();
        final Window window = getWindow();
        // requestWindowFeature only works if it is called before the content view is set. The
        // layout flags let the window extend into the status bar area, which is why initData
        // pushes the title bar down.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        VirtualHelper.hideVirtualKey();
    }

    @Override
    public void initData() {
        try {
            mtb_title.setLeftImage().setTitle(ResourcesHelper.getString(R.string.scan)).setRightThreeInvisibleImage();
            // The title bar's parent must be a ConstraintLayout, or the cast throws and the margin
            // step is only logged. The top margin is 0.75 of the status bar height, for example 80
            // px gives 60.
            final ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mtb_title.getLayoutParams();
            layoutParams.topMargin = (int) (ViewHelper.getStatusHeight() * 0.75f);
            mtb_title.setLayoutParams(layoutParams);
        } catch (Throwable e) {
            Log.e(e);
        }

        // When the helper reports true, the camera is requested with code 8. A grant opens the
        // scanner, and a refusal shows a message and closes the screen. openCamera below runs
        // whatever the check returned.
        if (PermissionHelper.checkEachSelfPermission(mContext, Manifest.permission.CAMERA)) {
            requestPermissions(8, new OnPermissionsListener() {
                @Override
                public void onPermissionGranted() {
                    try {
                        openCamera();
                    } catch (Throwable e) {
                        Log.e(e);
                    }
                }

                @Override
                public void onPermissionDenied() {
                    showToast(R.string.permission);
                    finish();
                }
            }, new String[]{Manifest.permission.CAMERA});
        }
        openCamera();
    }

    public void onClick(View view) {
        // Title bar clicks land here from the binder, and every id ends in a break without action.
        switch (view.getId()) {
            case R.id.mtb_title:
                break;
            default:
                break;
        }
    }

    private void openCamera() {
        try {
            // replace swaps out any scanner already in the container, so each call leaves a single
            // fresh CaptureFragment. commitAllowingStateLoss avoids the exception a plain commit
            // throws once state has been saved, for example when this runs from a permission
            // callback.
            getSupportFragmentManager().beginTransaction().replace(R.id.container, CaptureFragment.newInstance()).commitAllowingStateLoss();
        } catch (Throwable e) {
            Log.e(e);
        }
    }
}
