/*
 * Contract for loading one page of records.
 */
package com.pribevia.work.merchant.crash.present;

public interface RecordPresent {
    public void getData(int page);
}
