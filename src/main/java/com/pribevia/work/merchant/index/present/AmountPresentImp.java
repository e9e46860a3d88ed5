/*
 * Posts the id and token to the money endpoint and opens MoneyActivity from the held Activity when
 * the reply code is 200. Known error codes show long toasts instead.
 */
package com.pribevia.work.merchant.index.present;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.pribevia.work.merchant.money.MoneyActivity;
import com.pribevia.work.merchant.utils.Config;
import com.pribevia.work.merchant.utils.net.NetRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class AmountPresentImp implements AmountPresent{
    /**
     * Serves as both the Intent source and the toast context, so it must still be usable when the
     * reply arrives.
     */
    Activity context;
    public AmountPresentImp(Activity context){
        this.context = context;
    }
    @Override
    public void onOnmoney(String id, String token) {
        Map param = new HashMap();
        param.put("id", id);
        param.put("token", token);
        // Always requests page 0. Only the reply's code is read, and nothing from the body is
        // passed to MoneyActivity.
        param.put("page", "0");
        NetRequest.postFormRequest(Config.MONEYURL, param, new NetRequest.CallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                JSONObject json = new JSONObject(result);
                // getString throws on a missing code key or a non-JSON body, and that exception
                // escapes requestSuccess.
                String code = json.getString("code");
                if ("200".equals(code)){
                    Intent intent = new Intent(context, MoneyActivity.class);
                    context.startActivity(intent);
                }else if("400".equals(code)){
                    // Codes 400 to 403 and 500 each have a fixed message; any other code changes
                    // nothing on screen.
                    Toast.makeText(context,"缺少参数",Toast.LENGTH_LONG).show();
                }else if("401".equals(code)){
                    Toast.makeText(context,"企业账号不存在",Toast.LENGTH_LONG).show();
                }else if("402".equals(code)){
                    Toast.makeText(context,"员工账号不存在",Toast.LENGTH_LONG).show();
                }else if("403".equals(code)){
                    Toast.makeText(context,"密码错误",Toast.LENGTH_LONG).show();
                }else if("500".equals(code)){
                    Toast.makeText(context,"服务器异常",Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void requestFailure(Throwable error) {

            }
        });
    }
}
