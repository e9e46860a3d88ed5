/*
 * Shows the activity_re_pwd layout and pushes itself onto the shared ScreenManager activity stack;
 * it holds no fields, listeners or network calls.
 */
package com.pribevia.work.merchant.repwd;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.utils.ScreenManager;

public class RePwdActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_re_pwd);
        // 将activity添加到堆栈中
        ScreenManager.getScreenManager().pushActivity(this);
    }
}
