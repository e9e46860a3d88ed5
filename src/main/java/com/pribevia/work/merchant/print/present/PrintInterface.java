/*
 * Single call that PrintPresent implements to post a print query for one store.
 */
package com.pribevia.work.merchant.print.present;

public interface PrintInterface {
    void getData(String type, String storeId, String printMode, String orderMode, String printCount);
}
