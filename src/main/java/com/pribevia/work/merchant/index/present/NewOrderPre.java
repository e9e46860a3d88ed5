/*
 * Queries orders one page at a time, filtered by type, order id, date range and date tag, using
 * the static Config credentials. A 200 reply hands the parsed NewOrder list to getOrderList. Any
 * other code forwards the code and message to onNewToast.
 */
package com.pribevia.work.merchant.index.present;

import com.pribevia.work.merchant.bean.NewOrder;
import com.pribevia.work.merchant.bean.Result;
import com.pribevia.work.merchant.override.helper.Log;
import com.pribevia.work.merchant.utils.Config;
import com.pribevia.work.merchant.utils.net.NetRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewOrderPre implements NewOrderNet {
    NewOrderView newOrderView;

    public NewOrderPre(NewOrderView newOrderView) {
        this.newOrderView = newOrderView;
    }

    @Override
    public void getOrderData(String type, String orderId, int page, String startDate, String endDate, String dateTag) {
        Map param = new HashMap();
        param.put("id", Config.ID);
        param.put("token", Config.TOKEN);
        param.put("type", type);
        param.put("order_id", orderId);
        // page is the only field put in as a number rather than a string.
        param.put("page", page);
        param.put("start_date", startDate);
        param.put("end_date", endDate);
        param.put("date_tag", dateTag);
        NetRequest.postFormRequest(Config.ORDERLATURL, param, new NetRequest.CallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                try {
                    Result<NewOrder> msg = Result.fromJson(result, NewOrder.class);
                    String code = msg.getCode();
                    String message = msg.getMsg();
                    if ("200".equals(code)) {
                        List<NewOrder> data = msg.getData();
                        newOrderView.getOrderList(data);
                    } else {
                        newOrderView.onNewToast(code, message);
                    }
                } catch (Throwable e) {
                    // Parse errors and view errors are routed through requestFailure, so the view
                    // sees the same 500 toast as for a lost connection.
                    requestFailure(e);
                    Log.e(e);
                }
            }

            @Override
            public void requestFailure(Throwable error) {
                // Wrapped so that a failing view callback, which can also be reached from the
                // catch above, is only logged and not rethrown.
                try {
                    newOrderView.onNewToast("500", "网络连接慢,请稍后重试");
                } catch (Throwable e) {
                    Log.e(e);
                }
            }
        });
    }
}
