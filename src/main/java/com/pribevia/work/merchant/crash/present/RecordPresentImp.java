/*
 * Loads one page of records by posting the configured id and token with a page number to
 * RECORDURL, then routes the reply to a ViewRecord. On code "200" the parsed Recorded list goes to
 * showData. Codes "404" and "405" both pass the code to onUserErr, and other codes show the server
 * message. A failed request shows a fixed network message through onShow.
 */
package com.pribevia.work.merchant.crash.present;

import com.pribevia.work.merchant.bean.Recorded;
import com.pribevia.work.merchant.bean.Result;
import com.pribevia.work.merchant.override.helper.Log;
import com.pribevia.work.merchant.utils.Config;
import com.pribevia.work.merchant.utils.net.NetRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecordPresentImp implements RecordPresent {

    private ViewRecord viewRecord;

    public RecordPresentImp(ViewRecord rc) {
        viewRecord = rc;
    }

    @Override
    public void getData(int page) {
        Map<String,Object> map = new HashMap<>();
        map.put("id",Config.ID);
        map.put("token",Config.TOKEN);
        // Only the page varies between calls; id and token are read from Config each time a
        // request is built.
        map.put("page",page);
        Log.d("record"+map.toString());
        NetRequest.postFormRequest(Config.RECORDURL, map, new NetRequest.CallBack() {
            @Override
            public void requestSuccess(String res) throws Exception {
                Result result = Result.fromJson(res, Recorded.class);
                String code = result.getCode();
                String msg = result.getMsg();

                if("200".equals(code)) { //获取成功
                    List data = result.getData();
                    viewRecord.showData(data);
                } else if("404".equals(code)) { //客户信息错误
                    viewRecord.onUserErr(code);
                } else if("405".equals(code)) { //账户失效
                    viewRecord.onUserErr(code);
                } else {
                    viewRecord.onShow(msg);
                }
            }

            @Override
            public void requestFailure(Throwable e) {
                // The network failure message goes through the same onShow as server messages.
                viewRecord.onShow("网络连接慢，请稍后重试");
            }
        });
    }
}
