/*
 * Implements the order presenter by turning each call into a form POST through NetRequest and
 * sending the parsed Result back to the ViewOrderType given at construction. statusData and
 * refundData post to the order endpoint, and refundOpe posts to the refund endpoint. Each callback
 * maps code 200 to a success method, 404 and 405 to onUserErr with that code, and any other code
 * to onError with the server message. A transport failure goes to onError with a fixed retry text.
 */
package com.pribevia.work.merchant.order.present;

import com.pribevia.work.merchant.bean.Order;
import com.pribevia.work.merchant.bean.OrderRe;
import com.pribevia.work.merchant.bean.Result;
import com.pribevia.work.merchant.bean.Scan;
import com.pribevia.work.merchant.utils.Config;
import com.pribevia.work.merchant.utils.net.NetRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderListPreImp implements OrderListPre {
    /**
     * Target of every callback; it is only assigned in the constructor.
     */
    ViewOrderType viewOrderType;

    public OrderListPreImp(ViewOrderType v) {
        this.viewOrderType = v;
    }

    /**
     * 获取订单列表参数
     *
     * @param status 订单状态
     * @param type   请求类型
     */
    public Map<String, Object> getList(String status, String type, int page, String source, String order_id, String store_id, String zhuohao,List<String> time,String member_key) {
        // Builds the full list query. Id and token are read from Config on each call, and null
        // arguments are stored as null values, which HashMap allows.
        Map<String, Object> map = new HashMap<>();
        map.put("id", Config.ID);
        map.put("token", Config.TOKEN);
        map.put("type", type);
        map.put("status", status);
        map.put("page", page);
        map.put("source",source);
        map.put("order_id",order_id);
        map.put("store_id",store_id);
        map.put("zhuohao",zhuohao);
        // The time list is stored as a single value; how it is encoded is left to NetRequest.
        map.put("time",time);
        map.put("member_key",member_key);
        return map;
    }

    /**
     * 订单操作参数
     *
     * @param type 操作类型
     * @param id   订单id
     */
    public Map<String, Object> regNoPay(String type, String id) {
        // Action parameters carry only type and the order id under order_id, with no status, page
        // or filters.
        Map<String, Object> map = new HashMap<>();
        map.put("id", Config.ID);
        map.put("token", Config.TOKEN);
        map.put("type", type);
        map.put("order_id", id);
        return map;
    }

    /**
     * 获取订单列表
     */
    @Override
    public void statusData(String status, String type, int page, String source, String order_id, String store_id, String zhuohao,List<String> time,String member_key) {
        Map<String, Object> map = new HashMap<>();
        // The type selects the request shape: 1 fetches a list with all filters, and 2, 5 and 6
        // act on one order. Any other type leaves the map empty, so the POST is sent with no id or
        // token.
        if ("1".equals(type)) {
            map = getList(status, type, page, source, order_id, store_id, zhuohao,time,member_key);
        } else if ("2".equals(type)) {
            map = regNoPay(type, order_id);
        } else if ("5".equals(type)) {
            map = regNoPay(type, order_id);
        } else if ("6".equals(type)) {
            map = regNoPay(type, order_id);
        }
        // The list and the actions share Config.ORDERURL; only the type field in the body tells
        // them apart.
        NetRequest.postFormRequest(Config.ORDERURL, map, new NetRequest.CallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                // Every response is parsed as a Result of Order, even for actions, whose data is
                // not read.
                Result<Order> re = Result.fromJson(result, Order.class);
                String code = re.getCode();
                String msg = re.getMsg();
                if ("200".equals(code)) {
                    // Repeats the request-side type check. For example, type 5 with code 200 calls
                    // regNoPay, and type 1 passes the order list on. An unmatched type leads to no
                    // view call.
                    if ("1".equals(type)) {
                        List<Order> data = re.getData();
                        viewOrderType.showStatusData(data);
                    } else if ("2".equals(type)) {
                        viewOrderType.regNoPay();
                    } else if ("5".equals(type) || "6".equals(type)) {
                        viewOrderType.regNoPay();
                    }

                } else if ("404".equals(code)) {
                    viewOrderType.onUserErr(code);
                } else if ("405".equals(code)) {
                    viewOrderType.onUserErr(code);
                } else {
                    viewOrderType.onError(msg);
                }
            }

            @Override
            public void requestFailure(Throwable throwable) {
                // The throwable is dropped and a fixed slow-network message is shown.
                viewOrderType.onError("网络连接慢,请稍后重试");
            }
        });
    }

    /**
     * 退款列表
     */
    @Override
    public void refundData(String status, int page, String source, String order_id, String store_id, String zhuohao,List<String> time,String member_key) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", Config.ID);
        map.put("token", Config.TOKEN);
        // Type is always 1 here, so refunds reuse the list request on the order endpoint with the
        // same filters.
        map.put("type", "1");
        map.put("status", status);
        map.put("page", page);
        map.put("source",source);
        map.put("order_id",order_id);
        map.put("store_id",store_id);
        map.put("zhuohao",zhuohao);
        map.put("time",time);
        map.put("member_key",member_key);
        NetRequest.postFormRequest(Config.ORDERURL, map, new NetRequest.CallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                // The response is parsed as OrderRe rather than Order and goes to showRefundData.
                Result<OrderRe> re = Result.fromJson(result, OrderRe.class);
                String code = re.getCode();
                String msg = re.getMsg();
                if ("200".equals(code)) {
                        List<OrderRe> data = re.getData();
                        viewOrderType.showRefundData(data);
                } else if ("404".equals(code)) {
                    viewOrderType.onUserErr(code);
                } else if ("405".equals(code)) {
                    viewOrderType.onUserErr(code);
                } else {
                    viewOrderType.onError(msg);
                }
            }

            @Override
            public void requestFailure(Throwable throwable) {
                viewOrderType.onError("网络连接慢,请稍后重试");
            }
        });
    }

    /**
     * 退款同意拒绝
     */
    @Override
    public void refundOpe(String orderId, String type, String refuseContent) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", Config.ID);
        map.put("token", Config.TOKEN);
        // The given orderId is sent under the key return_id, not order_id.
        map.put("return_id", orderId);
        map.put("type",type);
        // The type field carries the agree or refuse choice, and the refuse field holds the text
        // as given.
        map.put("refuse",refuseContent);
        NetRequest.postFormRequest(Config.REFUNDTGURL, map, new NetRequest.CallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                Result<Scan> re = Result.fromJson(result, Scan.class);
                String code = re.getCode();
                String msg = re.getMsg();
                if ("200".equals(code)) {
                    // Success reuses regNoPay, the same completion callback as order actions; the
                    // Scan payload is not read.
                    viewOrderType.regNoPay();
                } else if ("404".equals(code)) {
                    viewOrderType.onUserErr(code);
                } else if ("405".equals(code)) {
                    viewOrderType.onUserErr(code);
                } else {
                    viewOrderType.onError(msg);
                }
            }

            @Override
            public void requestFailure(Throwable throwable) {
                viewOrderType.onError("网络连接慢,请稍后重试");
            }
        });
    }
}
