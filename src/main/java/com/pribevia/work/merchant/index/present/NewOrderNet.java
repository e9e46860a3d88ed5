/*
 * Contract for fetching a filtered, paged list of orders.
 */
package com.pribevia.work.merchant.index.present;

public interface NewOrderNet {
    void getOrderData(String type, String orderId, int page, String startDate, String endDate, String dateTag);
}
