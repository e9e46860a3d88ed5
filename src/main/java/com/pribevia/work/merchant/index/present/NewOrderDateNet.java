/*
 * Contract for fetching the order date options.
 */
package com.pribevia.work.merchant.index.present;

public interface NewOrderDateNet {
    void getDateData();
}
