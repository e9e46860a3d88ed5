// Stand-in for zxing-lite's CaptureActivity (com.king.zxing): the camera is a device not driven here; a scan result is handed back, as zxing-lite does, as RESULT_OK with the extra "SCAN_RESULT".
package com.king.zxing;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

public class CaptureActivity extends AppCompatActivity {

    static final String SCAN_RESULT = "SCAN_RESULT";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new FrameLayout(this));
    }

    public boolean onScanResultCallback(String result) {
        setResult(RESULT_OK, new Intent().putExtra(SCAN_RESULT, result));
        finish();
        return true;
    }
}
