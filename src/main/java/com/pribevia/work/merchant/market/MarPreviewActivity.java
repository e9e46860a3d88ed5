/*
 * Preview screen that shows a title passed in the intent and switches its header between two
 * layouts based on the intent's type extra. onCreate binds views through ButterKnife, registers
 * with ScreenManager and sets visibility. onClick, wired by the generated binder, either closes
 * the screen or opens a share dialog.
 */
package com.pribevia.work.merchant.market;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pribevia.work.merchant.BaseActivity;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.utils.DialogUtil.SharedDialog;
import com.pribevia.work.merchant.utils.ScreenManager;

public class MarPreviewActivity extends BaseActivity implements View.OnClickListener{

    RelativeLayout rlBack;
    TextView tvTitle;
    TextView tvMsg;
    RelativeLayout rlMsg;
    TextView tvBack;


    String type;
    String title;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mar_preview);
        ButterKnife.bind(this);
        ScreenManager.getScreenManager().pushActivity(MarPreviewActivity.this);
        // Both extras may be missing, in which case they are null. A null name leaves the title
        // empty, and a null type takes the else branch.
        type = getIntent().getStringExtra("type");
        title = getIntent().getStringExtra("name");
        tvTitle.setText(title);
        // Type "1" shows only the back area. Any other value hides it and shows the head_all_reg
        // text and the message area, which close the screen and open sharing respectively.
        if ("1".equals(type)){
            rlBack.setVisibility(View.VISIBLE);
            tvBack.setVisibility(View.GONE);
            tvMsg.setVisibility(View.GONE);
            rlMsg.setVisibility(View.GONE);

        }else{
            rlBack.setVisibility(View.GONE);
            tvBack.setVisibility(View.VISIBLE);
            tvMsg.setVisibility(View.GONE);
            rlMsg.setVisibility(View.VISIBLE);

        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.head_all_reg:
            case R.id.head_all_back:
                finish();
                break;
            case R.id.head_rl_msg:
                SharedDialog dialog = new SharedDialog(MarPreviewActivity.this,"");
                dialog.show();
                dialog.setClicklistener(new SharedDialog.ClickListenerInterface() {
                    @Override
                    public void doShare(String type) {

                    }
                });
                break;
        }
    }
}
