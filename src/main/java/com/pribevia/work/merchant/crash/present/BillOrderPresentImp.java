/*
 * Loads one bill order by posting the configured id and token with an order id to BILLORDERURL,
 * then routes the reply to a ViewBillOrder. The reply is parsed into BillOrder results. Code "200"
 * sends the data list to showData, "404" and "405" both pass the code to onUserErr, and any other
 * code shows the server message. A failed request shows a fixed network message through onShow.
 */
package com.pribevia.work.merchant.crash.present;

import com.pribevia.work.merchant.bean.BillOrder;
import com.pribevia.work.merchant.bean.Result;
import com.pribevia.work.merchant.override.helper.Log;
import com.pribevia.work.merchant.utils.Config;
import com.pribevia.work.merchant.utils.net.NetRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BillOrderPresentImp implements BillOrderPresent {

    ViewBillOrder viewBillOrder;


    public BillOrderPresentImp(ViewBillOrder p) {
        viewBillOrder = p;
    }

    @Override
    public void getOrder(String order_id) {
        Map<String,Object> map = new HashMap<>();
        map.put("id", Config.ID);
        map.put("token", Config.TOKEN);
        map.put("order_id",order_id);
        Log.d("bill_order"+map.toString());
        NetRequest.postFormRequest(Config.BILLORDERURL, map, new NetRequest.CallBack() {
            @Override
            public void requestSuccess(String res) throws Exception {
                // Parse errors are not caught here; requestSuccess declares throws Exception, so
                // they leave this callback.
                Result result = Result.fromJson(res, BillOrder.class);
                String code = result.getCode();
                String msg = result.getMsg();
                if("200".equals(code)) { //获取成功
                    List data = result.getData();
                    viewBillOrder.showData(data);
                } else if("404".equals(code)) { //客户信息错误
                    viewBillOrder.onUserErr(code);
                } else if("405".equals(code)) { //账户失效
                    viewBillOrder.onUserErr(code);
                } else {
                    viewBillOrder.onShow(msg);
                }
            }

            @Override
            public void requestFailure(Throwable e) {
                // Network failures reuse onShow, so the view cannot tell them apart from server
                // messages.
                viewBillOrder.onShow("网络连接慢，请稍后重试");
            }
        });
    }
}
