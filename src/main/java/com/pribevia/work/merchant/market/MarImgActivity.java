package com.pribevia.work.merchant.market;

import android.os.Bundle;
import android.view.View;

import com.pribevia.work.merchant.BaseActivity;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.utils.ScreenManager;

/**
 * Next step after MarketAddActivity; shows the header only.
 */
public class MarImgActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mar_img);
        ScreenManager.getScreenManager().pushActivity(MarImgActivity.this);
        findViewById(R.id.head_all_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
