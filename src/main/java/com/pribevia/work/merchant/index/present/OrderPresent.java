/*
 * Contract for loading stores and querying orders by status, type, table and time.
 */
package com.pribevia.work.merchant.index.present;

import java.util.List;

public interface OrderPresent {
    void getStore();

    void getOrderInfo(String status, String type, int page, String source, String uuid, String store_id, List<String> zhuohao, List<String> timeList, String member_key);

}
