/*
 * Adds a printer by posting its settings, plus the ID and TOKEN from Config, as a form to
 * Config.PRINTADDURL. The JSON reply is read as a Result of PrintData. Code "200" sends the data
 * list to the ViewPrintAdd, and any other code passes the code and message to showToast. A failed
 * request reports code "500" with a fixed network message.
 */
package com.pribevia.work.merchant.print.present;

import com.pribevia.work.merchant.bean.PrintData;
import com.pribevia.work.merchant.bean.Result;
import com.pribevia.work.merchant.override.helper.Log;
import com.pribevia.work.merchant.utils.Config;
import com.pribevia.work.merchant.utils.net.NetRequest;

import java.util.HashMap;
import java.util.List;

public class PrintAddPresent implements PrintAddInterface {
    ViewPrintAdd viewPrintAdd;

    public PrintAddPresent(ViewPrintAdd viewPrintAdd) {
        this.viewPrintAdd = viewPrintAdd;
    }

    @Override
    public void onAdd(String type, String storeId, String pid, String printerName, String printBrand, String printerSn, String printerKey, String isPrint, String printerTitle, String remarks, String customInfo) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", Config.ID);
        map.put("token", Config.TOKEN);
        map.put("type", type);
        map.put("store_id", storeId);
        map.put("pid", pid);
        map.put("printer_name", printerName);
        map.put("print_brand", printBrand);
        map.put("printer_sn", printerSn);
        map.put("printer_key", printerKey);
        map.put("is_print", isPrint);
        map.put("printer_title", printerTitle);
        map.put("remarks", remarks);
        map.put("custom_info", customInfo);
        // the token is left out of the log
        HashMap<String, String> logMap = new HashMap<>(map);
        // Only the copy loses the token; map still carries it in the request.
        logMap.remove("token");
        Log.d(logMap.toString());
        NetRequest.postFormRequest(Config.PRINTADDURL, map, new NetRequest.CallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                // If parsing throws, the exception leaves requestSuccess, as its signature allows,
                // and neither view method is called.
                Result<PrintData> result1 = Result.fromJson(result, PrintData.class);
                String code = result1.getCode();
                String msg = result1.getMsg();
                // Only the exact string "200" counts as success; a null code falls to the error
                // branch.
                if ("200".equals(code)) {
                    List<PrintData> data = result1.getData();
                    viewPrintAdd.showInfo(data);
                } else {
                    viewPrintAdd.showToast(code, msg);
                }
            }

            @Override
            public void requestFailure(Throwable error) {
                viewPrintAdd.showToast("500", "网络连接慢,请稍后重试");
            }
        });
    }
}
