/*
 * Sends a settings request for the logged-in account and routes the parsed reply to a ViewSetting.
 * onSetting posts the id and token from Config plus the caller's type as form fields. The reply is
 * decoded as a Result of Worker and dispatched by its code string, while a transport failure
 * always goes to setErr.
 */
package com.pribevia.work.merchant.index.present;

import com.pribevia.work.merchant.bean.Result;
import com.pribevia.work.merchant.bean.Worker;
import com.pribevia.work.merchant.utils.Config;
import com.pribevia.work.merchant.utils.net.NetRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SettingPresentImp implements SettingPresent {

    /**
     * Receives every outcome of onSetting; set once by the constructor.
     */
    ViewSetting viewSetting;
    public SettingPresentImp(ViewSetting viewSetting) {
        this.viewSetting = viewSetting;
    }

    @Override
    public void onSetting(String type) {
        Map<String, String> map = new HashMap<>();
        map.put("id", Config.ID);
        map.put("token", Config.TOKEN);
        map.put("type", type);
        NetRequest.postFormRequest(Config.SETTINGURL, map, new NetRequest.CallBack() {
            @Override
            public void requestSuccess(String data) throws Exception {
                try {
                    Result<Worker> result = Result.fromJson(data, Worker.class);
                    String code = result.getCode();
                    String msg = result.getMsg();
                    // Codes are compared as strings: "200" delivers the Worker list, "404" and
                    // "405" pass the code itself to onUserErr, and any other code shows the server
                    // msg.
                    if ("200".equals(code)) {
                        List<Worker> storeList = result.getData();
                        viewSetting.setUserInfo(storeList);
                    } else if ("404".equals(code)) {
                        viewSetting.onUserErr(code);
                    } else if ("405".equals(code)) {
                        viewSetting.onUserErr(code);
                    } else {
                        viewSetting.setErr(msg);
                    }
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            }

            @Override
            public void requestFailure(Throwable error) {
                viewSetting.setErr("网络连接慢,请稍后重试");
            }
        });

    }
}
