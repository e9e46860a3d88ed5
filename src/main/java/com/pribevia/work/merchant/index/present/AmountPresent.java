/*
 * Contract for opening the money screen for an id and token.
 */
package com.pribevia.work.merchant.index.present;

public interface AmountPresent{
    void onOnmoney(String id, String token);
}
