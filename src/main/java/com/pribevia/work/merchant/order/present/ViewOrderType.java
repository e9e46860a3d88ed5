/*
 * Callbacks for presenter results: order or refund lists, action success, user errors by code, and
 * other messages.
 */
package com.pribevia.work.merchant.order.present;

import com.pribevia.work.merchant.bean.Order;
import com.pribevia.work.merchant.bean.OrderRe;

import java.util.List;

public interface ViewOrderType {
    void showRefundData(List<OrderRe> data);

    void showStatusData(List<Order> data);

    void regNoPay();

    void onError(String msg);
    void onUserErr(String code);
}
