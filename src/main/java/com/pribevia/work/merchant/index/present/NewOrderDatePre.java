/*
 * Posts the static Config id and token to the date endpoint and parses the reply with Gson into an
 * OrderRespBean. When isSuccessful, the whole bean goes to getDateList; otherwise its code and
 * message go to onNewToast.
 */
package com.pribevia.work.merchant.index.present;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pribevia.work.merchant.override.api.bean.resp.OrderRespBean;
import com.pribevia.work.merchant.override.helper.Log;
import com.pribevia.work.merchant.utils.Config;
import com.pribevia.work.merchant.utils.net.NetRequest;

import java.util.HashMap;
import java.util.Map;

public class NewOrderDatePre implements NewOrderDateNet {
    NewOrderDateView newOOrderDateView;

    public NewOrderDatePre(NewOrderDateView newOOrderDateView) {
        this.newOOrderDateView = newOOrderDateView;
    }

    @Override
    public void getDateData() {
        Map param = new HashMap();
        param.put("id", Config.ID);
        param.put("token", Config.TOKEN);
        NetRequest.postFormRequest(Config.DATEURL, param, new NetRequest.CallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                try {
                    OrderRespBean msg = new Gson().fromJson(result, new TypeToken<OrderRespBean>() {
                    }.getType());
                    // A null msg, from an empty body, throws here and lands in the catch below,
                    // which reports the same 500 message as a network failure.
                    if (!msg.isSuccessful()) {
                        newOOrderDateView.onNewToast(String.valueOf(msg.code), msg.msg);
                    } else {
                        newOOrderDateView.getDateList(msg);
                    }
                } catch (Throwable e) {
                    // Parse errors and network failures share this code and message, so the view
                    // cannot tell them apart.
                    newOOrderDateView.onNewToast("500", "网络连接慢,请稍后重试");
                    Log.e(e);
                }
            }

            @Override
            public void requestFailure(Throwable error) {
                newOOrderDateView.onNewToast("500", "网络连接慢,请稍后重试");
            }
        });
    }
}
