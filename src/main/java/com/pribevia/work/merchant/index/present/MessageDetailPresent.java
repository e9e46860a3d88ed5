/*
 * Contract for loading one message's detail by order id and sodm.
 */
package com.pribevia.work.merchant.index.present;

public interface MessageDetailPresent {
    void setMessageDetail(String order_id, String sodm);
}
