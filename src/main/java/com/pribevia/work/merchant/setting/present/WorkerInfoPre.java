/*
 * Loads or updates worker information on Config.SETTINGURL and reports the result to a
 * WorkerInterface. The type argument picks the mode. "2" also sends name, mobile, is_yy and
 * store_id, and any other value sends only id, token and type. On a 200 reply the callback checks
 * the captured type again. Type "2" reports the server msg through onNagetor, while other types
 * pass the parsed WorkerInfo list to onShow. Codes 404 and 405 go to onUserErr, and other codes
 * and transport failures go to onError.
 */
package com.pribevia.work.merchant.setting.present;

import com.pribevia.work.merchant.bean.Result;
import com.pribevia.work.merchant.bean.WorkerInfo;
import com.pribevia.work.merchant.utils.Config;
import com.pribevia.work.merchant.utils.net.NetRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WorkerInfoPre implements WorkerDataInterface {
    WorkerInterface workerInterface;

    public WorkerInfoPre(WorkerInterface workerInterface) {
        this.workerInterface = workerInterface;
    }

    @Override
    public void onData(String type, String name, String mobile, String is_yy, String store_id) {
        Map map = new HashMap();
        map.put("id", Config.ID);
        map.put("token", Config.TOKEN);
        map.put("type", type);
        // For any other type the four extra fields are left out even when set; for "2" they are
        // put into the map as given, null included.
        if ("2".equals(type)) {
            map.put("name", name);
            map.put("mobile", mobile);
            map.put("is_yy", is_yy);
            map.put("store_id", store_id);
        }
        NetRequest.postFormRequest(Config.SETTINGURL, map, new NetRequest.CallBack() {
            @Override
            public void requestSuccess(String data) throws Exception {

                Result result = Result.fromJson(data, WorkerInfo.class);
                String code = result.getCode();
                String msg = result.getMsg();

                if ("200".equals(code)) {
                    // type is an effectively final parameter, which lets the anonymous callback
                    // read it; a 200 reply for "2" never calls result.getData().
                    if ("2".equals(type)) {
                        workerInterface.onNagetor(msg);
                    } else {
                        List<WorkerInfo> arry = result.getData();
                        workerInterface.onShow(arry);
                    }
                } else if ("404".equals(code)) {
                    workerInterface.onUserErr(code);
                } else if ("405".equals(code)) {
                    workerInterface.onUserErr(code);
                } else {
                    workerInterface.onError(msg);
                }
            }

            @Override
            public void requestFailure(Throwable e) {
                workerInterface.onError("网络连接慢,请稍后重试");
            }
        });
    }
}
