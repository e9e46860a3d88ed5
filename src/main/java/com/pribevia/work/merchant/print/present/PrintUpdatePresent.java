/*
 * Sends four kinds of printer update, all to Config.PRINTUPDATEURL: connection details, printed
 * content, the name, and the print switch. Each method builds a form map with Config's ID and
 * TOKEN, type, store_id and pid plus its own fields, logs a copy without the token, and posts it.
 * Every reply gets the same handling: code "200" passes the PrintSetData list to showPrint, other
 * codes go to showToast, and a failed request reports "500" with a fixed message. Because all four
 * share these view callbacks, the view cannot tell from them which update answered.
 */
package com.pribevia.work.merchant.print.present;

import com.pribevia.work.merchant.bean.PrintSetData;
import com.pribevia.work.merchant.bean.Result;
import com.pribevia.work.merchant.override.helper.Log;
import com.pribevia.work.merchant.utils.Config;
import com.pribevia.work.merchant.utils.net.NetRequest;

import java.util.HashMap;
import java.util.List;

public class PrintUpdatePresent implements PrintUpdateInterface {
    /**
     * The only state; requests from every method report back to this one view.
     */
    private ViewPrintUpdate viewPrintUpdate;

    public PrintUpdatePresent(ViewPrintUpdate viewPrintUpdate) {
        this.viewPrintUpdate = viewPrintUpdate;
    }

    @Override
    public void onPrintSet(String type, String storeId, String pid, String printerName, String printBrand, String printerSn, String printerKey) {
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
        // the token is left out of the log
        HashMap<String, String> logMap = new HashMap<>(map);
        // Removing the token from the copy leaves it in the posted map.
        logMap.remove("token");
        Log.d(logMap.toString());
        NetRequest.postFormRequest(Config.PRINTUPDATEURL, map, new NetRequest.CallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                // A parse exception leaves this method before any view call, so the view gets
                // neither showPrint nor showToast.
                Result<PrintSetData> result1 = Result.fromJson(result, PrintSetData.class);
                String code = result1.getCode();
                String msg = result1.getMsg();
                if ("200".equals(code)) {
                    List<PrintSetData> data = result1.getData();
                    viewPrintUpdate.showPrint(data);
                } else {
                    viewPrintUpdate.showToast(code, msg);
                }
            }

            @Override
            public void requestFailure(Throwable error) {
                // Failures in all four methods use code "500", so the view sees them the same as a
                // server reply carrying that code.
                viewPrintUpdate.showToast("500", "网络连接慢,请稍后重试");
            }
        });
    }

    @Override
    public void onPrintContent(String type, String storeId, String pid, String isPrint, String printerTitle, String remarks, String customInfo) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", Config.ID);
        map.put("token", Config.TOKEN);
        map.put("type", type);
        map.put("store_id", storeId);
        map.put("pid", pid);
        map.put("is_print", isPrint);
        map.put("printer_title", printerTitle);
        map.put("remarks", remarks);
        map.put("custom_info", customInfo);
        // the token is left out of the log
        HashMap<String, String> logMap = new HashMap<>(map);
        logMap.remove("token");
        Log.d(logMap.toString());
        NetRequest.postFormRequest(Config.PRINTUPDATEURL, map, new NetRequest.CallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                Result<PrintSetData> result1 = Result.fromJson(result, PrintSetData.class);
                String code = result1.getCode();
                String msg = result1.getMsg();
                if ("200".equals(code)) {
                    List<PrintSetData> data = result1.getData();
                    viewPrintUpdate.showPrint(data);
                } else {
                    viewPrintUpdate.showToast(code, msg);
                }
            }

            @Override
            public void requestFailure(Throwable error) {
                viewPrintUpdate.showToast("500", "网络连接慢,请稍后重试");
            }
        });
    }

    @Override
    public void onPrintName(String type, String storeId, String pid, String printerName) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", Config.ID);
        map.put("token", Config.TOKEN);
        map.put("type", type);
        map.put("store_id", storeId);
        map.put("pid", pid);
        map.put("printer_name", printerName);
        // the token is left out of the log
        HashMap<String, String> logMap = new HashMap<>(map);
        logMap.remove("token");
        Log.d(logMap.toString());
        NetRequest.postFormRequest(Config.PRINTUPDATEURL, map, new NetRequest.CallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                Result<PrintSetData> result1 = Result.fromJson(result, PrintSetData.class);
                String code = result1.getCode();
                String msg = result1.getMsg();
                if ("200".equals(code)) {
                    List<PrintSetData> data = result1.getData();
                    viewPrintUpdate.showPrint(data);
                } else {
                    viewPrintUpdate.showToast(code, msg);
                }
            }

            @Override
            public void requestFailure(Throwable error) {
                viewPrintUpdate.showToast("500", "网络连接慢,请稍后重试");
            }
        });
    }

    @Override
    public void onPrintSwitch(String type, String storeId, String pid, String isPrint) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", Config.ID);
        map.put("token", Config.TOKEN);
        map.put("type", type);
        map.put("store_id", storeId);
        map.put("pid", pid);
        map.put("is_print", isPrint);
        // the token is left out of the log
        HashMap<String, String> logMap = new HashMap<>(map);
        logMap.remove("token");
        Log.d(logMap.toString());
        NetRequest.postFormRequest(Config.PRINTUPDATEURL, map, new NetRequest.CallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                Result<PrintSetData> result1 = Result.fromJson(result, PrintSetData.class);
                String code = result1.getCode();
                String msg = result1.getMsg();
                // The exact string "200" is the only success code; a null code lands in the else
                // branch.
                if ("200".equals(code)) {
                    List<PrintSetData> data = result1.getData();
                    viewPrintUpdate.showPrint(data);
                } else {
                    viewPrintUpdate.showToast(code, msg);
                }
            }

            @Override
            public void requestFailure(Throwable error) {
                viewPrintUpdate.showToast("500", "网络连接慢,请稍后重试");
            }
        });
    }
}
