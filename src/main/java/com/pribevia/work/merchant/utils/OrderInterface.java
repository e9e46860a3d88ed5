/*
 * Declares one callback, getStatus, which receives a status as a string.
 */
package com.pribevia.work.merchant.utils;

public interface OrderInterface {
    public void getStatus(String arrString);
}
