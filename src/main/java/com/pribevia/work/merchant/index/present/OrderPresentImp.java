/*
 * Drives the order screen through ViewOrder: getStore loads the store list, and getOrderInfo
 * queries one endpoint whose reply shape depends on type. Both send the static Config id and
 * token. For type 1 the reply is parsed as Order records for setOrder; for types 3 and 4 it is
 * parsed as Source records for setSource or setLoc. Codes 404 and 405 go to onUserErr, and other
 * non-200 codes show the server message through onOrderToast.
 */
package com.pribevia.work.merchant.index.present;

import com.pribevia.work.merchant.bean.Order;
import com.pribevia.work.merchant.bean.Result;
import com.pribevia.work.merchant.bean.Source;
import com.pribevia.work.merchant.bean.Store;
import com.pribevia.work.merchant.utils.Config;
import com.pribevia.work.merchant.utils.net.NetRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderPresentImp implements OrderPresent {
    ViewOrder viewOrder;

    public OrderPresentImp(ViewOrder viewOrder) {
        this.viewOrder = viewOrder;
    }

    @Override
    public void getStore() {
        Map param = new HashMap();
        param.put("id", Config.ID);
        param.put("token", Config.TOKEN);
        // Uses a fixed type of 2. Only a 200 reply calls setStore; other codes and network failure
        // produce no callback.
        param.put("type", "2");
        NetRequest.postFormRequest(Config.WORKERURL, param, new NetRequest.CallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                Result<Store> msg = Result.fromJson(result, Store.class);
                String code = msg.getCode();
                String message = msg.getMsg();
                if ("200".equals(code)) {
                    List<Store> data = msg.getData();
                    viewOrder.setStore(data);
                }
            }

            @Override
            public void requestFailure(Throwable error) {

            }
        });
    }

    @Override
    public void getOrderInfo(String status, final String type, int page, String source, String uuid, String store_id, List<String> zhuoNo, List<String> timeList, String member_key) {
        Map param = new HashMap();
        param.put("id", Config.ID);
        param.put("token", Config.TOKEN);
        param.put("type", type);
        param.put("status", status);
        param.put("page", page);
        param.put("source", source);
        param.put("order_id", uuid);
        param.put("store_id", store_id);
        // zhuohao and time are put into the map as lists, so their form encoding is whatever
        // NetRequest.postFormRequest does with a List.
        param.put("zhuohao", zhuoNo);
        param.put("time", timeList);
        param.put("member_key", member_key);
        NetRequest.postFormRequest(Config.ORDERURL, param, new NetRequest.CallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                // type is final so the callback can read it. A type other than 1, 3 or 4 matches
                // neither block, and the reply is ignored.
                if ("1".equals(type)) {
                    // Errors from Result.fromJson are not caught here and escape requestSuccess.
                    Result<Order> msg = Result.fromJson(result, Order.class);
                    String code = msg.getCode();
                    String message = msg.getMsg();
                    if ("200".equals(code)) {
                        List<Order> data = msg.getData();
                        viewOrder.setOrder(data);
                    } else if ("404".equals(code)) {
                        String error = code;
                        viewOrder.onUserErr(error);
                    } else if ("405".equals(code)) {
                        String error = code;
                        viewOrder.onUserErr(error);
                    } else {
                        viewOrder.onOrderToast(message);
                    }
                }
                // This is a separate if rather than else-if, but the type values exclude each
                // other, so at most one block runs.
                if ("3".equals(type) || "4".equals(type)) {
                    Result<Source> msg = Result.fromJson(result, Source.class);
                    String code = msg.getCode();
                    String message = msg.getMsg();
                    if ("200".equals(code)) {
                        // Both types share the endpoint but fill different targets: 3 goes to
                        // setSource and 4 goes to setLoc.
                        if ("3".equals(type)) {
                            List<Source> data = msg.getData();
                            viewOrder.setSource(data);
                        } else if ("4".equals(type)) {
                            List<Source> data = msg.getData();
                            viewOrder.setLoc(data);
                        }
                    } else if ("404".equals(code)) {
                        String error = code;
                        viewOrder.onUserErr(error);
                    } else if ("405".equals(code)) {
                        String error = code;
                        viewOrder.onUserErr(error);
                    } else {
                        viewOrder.onOrderToast(message);
                    }
                }
            }

            @Override
            public void requestFailure(Throwable error) {
                // A network failure shows a fixed message through the same toast path as server
                // errors.
                viewOrder.onOrderToast("网络连接慢,请稍后重试");
            }
        });
    }
}
