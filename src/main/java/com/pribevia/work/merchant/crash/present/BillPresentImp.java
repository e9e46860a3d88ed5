/*
 * Loads one page of bills for a date by posting the configured id and token with date and page to
 * BILLURL, then routes the reply to a ViewBill. On code "200" the parsed Bill list goes to
 * showData. Codes "404" and "405" both pass the code to onUserErr, and other codes show the server
 * message. A failed request shows a fixed network message through onShow.
 */
package com.pribevia.work.merchant.crash.present;

import com.pribevia.work.merchant.bean.Bill;
import com.pribevia.work.merchant.bean.Result;
import com.pribevia.work.merchant.override.helper.Log;
import com.pribevia.work.merchant.utils.Config;
import com.pribevia.work.merchant.utils.net.NetRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BillPresentImp implements BillPresent {

    ViewBill viewBill;

    public BillPresentImp(ViewBill p) {
        viewBill = p;
    }

    @Override
    public void getData(String date,int page) {
        Map<String,Object> map = new HashMap<>();
        map.put("id",Config.ID);
        map.put("token", Config.TOKEN);
        map.put("date",date);
        // The page is sent as an Integer value in the form map, beside the string fields.
        map.put("page",page);
        Log.d("bill"+map.toString());
        NetRequest.postFormRequest(Config.BILLURL, map, new NetRequest.CallBack() {
            @Override
            public void requestSuccess(String res) throws Exception {
                Result result = Result.fromJson(res, Bill.class);
                String code = result.getCode();
                String msg = result.getMsg();

                if("200".equals(code)) { //获取成功
                    List data = result.getData();
                    viewBill.showData(data);
                } else if("404".equals(code)) { //客户信息错误
                    viewBill.onUserErr(code);
                } else if("405".equals(code)) { //账户失效
                    viewBill.onUserErr(code);
                } else {
                    // Any code other than 200, 404 and 405 ends here, including a null code.
                    viewBill.onShow(msg);
                }
            }

            @Override
            public void requestFailure(Throwable e) {
                viewBill.onShow("网络连接慢，请稍后重试");
            }
        });
    }
}
