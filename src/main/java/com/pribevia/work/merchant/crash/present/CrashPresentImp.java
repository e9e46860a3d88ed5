/*
 * Drives a ViewCrash screen by posting the configured id and token with screen parameters, then
 * mapping each reply code to one view callback. onMoney and onSelect both post to CRASHNEWURL:
 * onMoney sends a page, onSelect sends a date and a type. They differ only in which view method
 * receives the parsed Crash list. confirm submits an amount to GOCRASHURL and reports through
 * showDialog, while onCrash makes no request and only asks the view to show the message. Every
 * failed request in this class is reported as onUserErr("500").
 */
package com.pribevia.work.merchant.crash.present;

import com.pribevia.work.merchant.bean.Crash;
import com.pribevia.work.merchant.bean.MoneyResult;
import com.pribevia.work.merchant.bean.Result;
import com.pribevia.work.merchant.override.helper.Log;
import com.pribevia.work.merchant.utils.Config;
import com.pribevia.work.merchant.utils.net.NetRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CrashPresentImp implements CrashPresent {

    ViewCrash viewCrash;

    public CrashPresentImp(ViewCrash crash) {
        viewCrash = crash;
    }

    @Override
    public void onSelect(String keyword,String date) {
        Map<String,Object> map = new HashMap<>();
        map.put("id",Config.ID);
        map.put("token", Config.TOKEN);
        map.put("date",date);
        // The keyword is sent as type and no page is sent, so a search result arrives as one list
        // through viewCrash.onSelect.
        map.put("type",keyword);
        Log.d("crash"+map.toString());
        NetRequest.postFormRequest(Config.CRASHNEWURL, map, new NetRequest.CallBack() {
            @Override
            public void requestSuccess(String res) throws Exception {
                Result result = Result.fromJson(res, Crash.class);
                String code = result.getCode();
                String msg = result.getMsg();

                if("200".equals(code)) { //获取成功
                    List<Crash> data = result.getData();
                    viewCrash.onSelect(data);
                } else if("404".equals(code)) { //客户信息错误
                    viewCrash.onUserErr(code);
                } else if("405".equals(code)) { //账户失效
                    viewCrash.onUserErr(code);
                } else {
                    // Codes other than 200, 404 and 405 pass the server message to noData.
                    viewCrash.noData(msg);
                }
            }

            @Override
            public void requestFailure(Throwable e) {
                // A network failure is reported as code "500" through onUserErr rather than as a
                // message, so the view has to handle that code as well.
                viewCrash.onUserErr("500");
            }
        });
    }

    @Override
    public void onMoney(int page) {
        Map<String,Object> map = new HashMap<>();
        map.put("id",Config.ID);
        map.put("token", Config.TOKEN);
        // Only the page is sent here; the date and type fields that onSelect uses are absent.
        map.put("page",page);
        Log.d("crash"+map.toString());
        NetRequest.postFormRequest(Config.CRASHNEWURL, map, new NetRequest.CallBack() {
            @Override
            public void requestSuccess(String res) throws Exception {
                Result result = Result.fromJson(res, Crash.class);
                String code = result.getCode();
                String msg = result.getMsg();

                if("200".equals(code)) { //获取成功
                    List<Crash> data = result.getData();
                    // Paged results go to onData, unlike search results, which go to onSelect.
                    viewCrash.onData(data);
                } else if("404".equals(code)) { //客户信息错误
                    viewCrash.onUserErr(code);
                } else if("405".equals(code)) { //账户失效
                    viewCrash.onUserErr(code);
                } else {
                    viewCrash.noData(msg);
                }
            }

            @Override
            public void requestFailure(Throwable e) {
                viewCrash.onUserErr("500");
            }
        });
    }

    @Override
    public void onCrash(String msg) {
        // No request is made; the message goes straight to the view.
        viewCrash.showBottom(msg);
    }

    @Override
    public void confirm(final String money) {
        Map<String,Object> map = new HashMap<>();
        map.put("id", Config.ID);
        map.put("token", Config.TOKEN);
        map.put("money",money);//金额
        Log.d("confirm->"+map.toString());
        NetRequest.postFormRequest(Config.GOCRASHURL, map, new NetRequest.CallBack() {
            @Override
            public void requestSuccess(String res) throws Exception {
                Result result = Result.fromJson(res,MoneyResult.class);
                String code = result.getCode();
                String msg = result.getMsg();

                // Codes outside 200, 404, 405 and 409 to 415 match no case, and the view gets no
                // callback.
                switch (code) {
                    case "200": //申请成功
                        viewCrash.showDialog("200",money);
                        break;
                    case "404": //客户信息不存在
                    case "405": //账户失效,重新登录
                        viewCrash.onUserErr(code);
                        break;
                    case "409":
                    case "410":
                    case "411":
                    case "412":
                    case "413":
                    case "414":
                    case "415":
                        // Codes 409 to 415 each pass the code and the server message to this same
                        // showDialog call.
                        viewCrash.showDialog(code,msg);
                        break;
                }
            }

            @Override
            public void requestFailure(Throwable e) {
                viewCrash.onUserErr("500");
            }
        });
    }
}
