/*
 * Posts a print-settings query (type, store, print mode, order mode, print count) plus Config's ID
 * and TOKEN to Config.PRINTURL, and routes the answer to a ViewPrint. A reply with code "200"
 * delivers its PrintData list to showInfo. Any other code goes to toastInfo with the server
 * message.
 */
package com.pribevia.work.merchant.print.present;

import com.pribevia.work.merchant.bean.PrintData;
import com.pribevia.work.merchant.bean.Result;
import com.pribevia.work.merchant.override.helper.Log;
import com.pribevia.work.merchant.utils.Config;
import com.pribevia.work.merchant.utils.net.NetRequest;

import java.util.HashMap;
import java.util.List;

public class PrintPresent implements PrintInterface {

    ViewPrint viewPrint;

    public PrintPresent(ViewPrint viewPrint) {
        this.viewPrint = viewPrint;
    }

    @Override
    public void getData(String type, String storeId, String printMode, String orderMode, String printCount) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", Config.ID);
        map.put("token", Config.TOKEN);
        map.put("type", type);
        map.put("store_id", storeId);
        map.put("print_mode", printMode);
        map.put("order_mode", orderMode);
        map.put("print_count", printCount);
        // the token is left out of the log
        HashMap<String, String> logMap = new HashMap<>(map);
        // Only the logged copy drops the token; the posted map keeps it.
        logMap.remove("token");
        Log.d(logMap.toString());
        NetRequest.postFormRequest(Config.PRINTURL, map, new NetRequest.CallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                Result<PrintData> result1 = Result.fromJson(result, PrintData.class);
                String code = result1.getCode();
                String msg = result1.getMsg();
                if ("200".equals(code)) {
                    List<PrintData> data = result1.getData();
                    viewPrint.showInfo(data);
                } else {
                    viewPrint.toastInfo(code, msg);
                }
            }

            @Override
            public void requestFailure(Throwable error) {
                // Unlike the add and update presenters, a transport failure here passes an empty
                // code rather than "500".
                viewPrint.toastInfo("", "网络连接慢,请稍后重试");
            }
        });
    }
}
