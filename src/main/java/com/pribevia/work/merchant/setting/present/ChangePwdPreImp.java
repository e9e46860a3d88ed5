/*
 * Submits a password change as a form POST and reports the outcome to a ViewChangePwd. changePwd
 * copies its five arguments, together with Config.ID and Config.TOKEN, into the map sent to
 * Config.SETTINGURL. The reply is parsed as Worker results, but only its code and msg are read. A
 * 200 code calls setConfirm, 404 and 405 pass the code to onUserErr, and any other code shows the
 * server msg through onError.
 */
package com.pribevia.work.merchant.setting.present;

import com.pribevia.work.merchant.bean.Result;
import com.pribevia.work.merchant.bean.Worker;
import com.pribevia.work.merchant.utils.Config;
import com.pribevia.work.merchant.utils.net.NetRequest;

import java.util.HashMap;
import java.util.Map;

public class ChangePwdPreImp implements ChangePwdPre {
    ViewChangePwd viewChangePwd;

    public ChangePwdPreImp(ViewChangePwd viewChangePwd) {
        this.viewChangePwd = viewChangePwd;
    }

    @Override
    public void changePwd(String type, String oid, String opass, String npass, String mpass) {
        Map map = new HashMap();
        map.put("id", Config.ID);
        map.put("token", Config.TOKEN);
        map.put("type", type);
        map.put("oid", oid);
        map.put("opass", opass);
        map.put("npass", npass);
        map.put("mpass", mpass);

        NetRequest.postFormRequest(Config.SETTINGURL, map, new NetRequest.CallBack() {
            @Override
            public void requestSuccess(String data) throws Exception {
                Result result = Result.fromJson(data, Worker.class);
                String code = result.getCode();
                String msg = result.getMsg();

                if ("200".equals(code)) {
                    viewChangePwd.setConfirm();
                } else if ("404".equals(code)) {
                    viewChangePwd.onUserErr(code);
                } else if ("405".equals(code)) {
                    viewChangePwd.onUserErr(code);
                } else {
                    viewChangePwd.onError(msg);
                }
            }

            @Override
            public void requestFailure(Throwable e) {

                // A transport failure shows a fixed network message through the same onError path
                // as server errors, so the view cannot tell the two apart.
                viewChangePwd.onError("网络连接慢,请稍后重试");
            }
        });
    }

}
