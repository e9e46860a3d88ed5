/*
 * Fetches the detail of one message by order id and sodm, using the static Config credentials, and
 * hands the parsed MessageDetail list to the view. Codes 404 and 405 reach onUserErr as the code
 * string itself. A transport failure reaches it as an empty string.
 */
package com.pribevia.work.merchant.index.present;

import com.pribevia.work.merchant.bean.MessageDetail;
import com.pribevia.work.merchant.bean.Result;
import com.pribevia.work.merchant.override.helper.Log;
import com.pribevia.work.merchant.utils.Config;
import com.pribevia.work.merchant.utils.net.NetRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessageDetailPreImp implements MessageDetailPresent{
    ViewMessageDetail viewMessageDetail;
    public MessageDetailPreImp(ViewMessageDetail viewMessageDetail){
        this.viewMessageDetail = viewMessageDetail;
    }
    @Override
    public void setMessageDetail(String order_id, String sodm) {
        Map param = new HashMap();
        param.put("id", Config.ID);
        param.put("token", Config.TOKEN);
        param.put("order_id", order_id);
        param.put("sodm", sodm);
        Log.d(param.toString());
        NetRequest.postFormRequest(Config.MESSAGEDETAILURL, param, new NetRequest.CallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                // Result.fromJson parses the body into a typed list. Its exceptions are not caught
                // here and propagate out of requestSuccess.
                Result<MessageDetail> msg = Result.fromJson(result, MessageDetail.class);
                String code = msg.getCode();
                String message = msg.getMsg();
                if("200".equals(code)){
                    List<MessageDetail> data = msg.getData();
                    viewMessageDetail.onMessageDetail(data);
                }else if("404".equals(code)){
                    String error = code;
                    viewMessageDetail.onUserErr(error);
                }else if("405".equals(code)){
                    String error = code;
                    viewMessageDetail.onUserErr(error);
                }
            }

            @Override
            public void requestFailure(Throwable error) {
                // The empty string separates a network failure from the coded errors above.
                viewMessageDetail.onUserErr("");
            }
        });
    }
}
