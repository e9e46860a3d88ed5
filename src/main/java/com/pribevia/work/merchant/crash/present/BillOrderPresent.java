/*
 * Contract for loading one bill order's details by its order id.
 */
package com.pribevia.work.merchant.crash.present;

public interface BillOrderPresent {
    public void getOrder(String order_id);
}
