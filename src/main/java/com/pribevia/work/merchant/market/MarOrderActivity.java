/*
 * Screen that only inflates the activity_mar_order layout on creation and inherits the rest from
 * BaseActivity.
 */
package com.pribevia.work.merchant.market;

import android.os.Bundle;

import com.pribevia.work.merchant.BaseActivity;
import com.pribevia.work.merchant.R;

public class MarOrderActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mar_order);
    }
}
