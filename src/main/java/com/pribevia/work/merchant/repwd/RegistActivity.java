/*
 * Registration screen: the back header finishes it, and the register button posts the three
 * trimmed inputs as a form to Config.REGISTURL. While the request runs, btnReg is hidden and llReg
 * shown, and the network callback swaps them back; a "200" code also finishes the activity. Views
 * come from the generated binder, so ButterKnife.bind has to follow setContentView.
 */
package com.pribevia.work.merchant.repwd;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.pribevia.work.merchant.BaseActivity;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.bean.MoneyResult;
import com.pribevia.work.merchant.bean.Result;
import com.pribevia.work.merchant.override.helper.Log;
import com.pribevia.work.merchant.utils.Config;
import com.pribevia.work.merchant.utils.ScreenManager;
import com.pribevia.work.merchant.utils.net.NetRequest;

import java.util.HashMap;
import java.util.Map;

public class RegistActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Not private so the generated binder in this package can assign them.
     */
    EditText etSaleCode, etWorker, etPhone;
    public TextView btnReg;
    public LinearLayout llReg;
    TextView tvTitle;
    RelativeLayout rlBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_regist);
        ButterKnife.bind(this);
        //获取活动管理器
        ScreenManager.getScreenManager().pushActivity(this);

        tvTitle.setText("注册");
    }

    @Override
    public void onClick(View v) {
        String code;
        switch (v.getId()) {
            case R.id.head_back_rl:
                finish();
                break;
            case R.id.regist_tv_show:
                // The sale-code field is sent as companyName and the worker field as personName,
                // since onData maps by position: onData("A", "B", "138") puts A under companyName,
                // B under personName and 138 under telNumber.
                code = etSaleCode.getText().toString().trim();
                String worker = etWorker.getText().toString().trim();
                String phone = etPhone.getText().toString().trim();
                onData(code, worker, phone);
                // Hides the register button and shows llReg in its place once the request is sent.
                // They are swapped back when the server answers or the request fails.
                btnReg.setVisibility(View.GONE);
                llReg.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void onData(String name, String person, String tel) {

        Map map = new HashMap();

        map.put("companyName", name);
        map.put("telNumber", tel);
        map.put("personName", person);

        Log.d(map.toString());

        NetRequest.postFormRequest(Config.REGISTURL, map, new NetRequest.CallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                Result<MoneyResult> results = Result.fromJson(result, MoneyResult.class);
                String code = results.getCode();
                String msg = results.getMsg();
                // Only the string "200" closes the screen; any other code, including null, leaves
                // it open.
                if ("200".equals(code)) {
                    finish();
                }
                // Runs for every parsed answer, whatever its code, so the register button comes
                // back even when the screen stays open.
                btnReg.setVisibility(View.VISIBLE);
                llReg.setVisibility(View.GONE);
            }

            @Override
            public void requestFailure(Throwable e) {
                // After a short toast, failure restores the same button state as a parsed answer.
                Toast.makeText(RegistActivity.this, "网络请求慢,请稍后重试", Toast.LENGTH_SHORT).show();
                btnReg.setVisibility(View.VISIBLE);
                llReg.setVisibility(View.GONE);
            }
        });
    }
}
