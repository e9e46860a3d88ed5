// Stand-in for zxing-lite's CaptureFragment (com.king.zxing): the camera is a device not driven here; a scan result is handed back, as zxing-lite does, as RESULT_OK with the extra "SCAN_RESULT".
package com.king.zxing;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

public class CaptureFragment extends Fragment {

    public static CaptureFragment newInstance() {
        return new CaptureFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    public boolean onScanResultCallback(String result) {
        Activity activity = requireActivity();
        activity.setResult(Activity.RESULT_OK, new Intent().putExtra(CaptureActivity.SCAN_RESULT, result));
        activity.finish();
        return true;
    }
}
