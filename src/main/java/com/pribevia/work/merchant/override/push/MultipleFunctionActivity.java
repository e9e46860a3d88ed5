package com.pribevia.work.merchant.override.push;

import android.app.Activity;
import android.os.Bundle;

import com.pribevia.work.merchant.IntrepidApplication;
import com.pribevia.work.merchant.override.helper.LaunchHelper;

/**
 * 通知点击落地页: 应用已有页面时回到其上, 否则从启动页启动, 随后关闭自身
 */
public class MultipleFunctionActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (null == IntrepidApplication.getTopActivity()) {
            LaunchHelper.launchApplication(this);
        }
        finish();
    }
}
