/*
 * Contract for loading one page of bills for a given date.
 */
package com.pribevia.work.merchant.crash.present;

public interface BillPresent {
    public void getData(String date, int page);
}
