/*
 * Declares the order screen's presenter calls: fetch an order list or act on one order, fetch
 * refunds, and agree to or refuse a refund.
 */
package com.pribevia.work.merchant.order.present;

import java.util.List;

public interface OrderListPre {
    //获取状态数据列
    void statusData(String sedata, String type, int page, String source, String order_id, String store_id, String zhuohao,List<String> time,String member_key);
    //获取退款列表
    void refundData(String sedata, int page, String source, String order_id, String store_id, String zhuohao,List<String>time,String member_key);
    //退款同意或拒绝
    void refundOpe(String orderId, String type, String refuseContent);
}
