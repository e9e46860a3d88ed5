/*
 * Screen that shows a fixed page title over the activity_note layout and closes when the back view
 * is tapped.
 */
package com.pribevia.work.merchant.login;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pribevia.work.merchant.BaseActivity;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.utils.ScreenManager;

public class NoteActivity extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.head_title)
    TextView tvTitle;
    @BindView(R.id.head_back)
    ImageView ivBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind so that head_title and head_back exist to
        // be found.
        setContentView(R.layout.activity_note);
        ButterKnife.bind(this);

        // Registers this activity on ScreenManager's activity stack.
        ScreenManager.getScreenManager().pushActivity(this);

        tvTitle. setText("如何找回密码");
    }

    @Override
    public void onClick(View view) {
        // Only head_back is handled; clicks arrive through the binder's listener.
        switch (view.getId()){
            case R.id.head_back:
                finish();
                break;
        }
    }
}
