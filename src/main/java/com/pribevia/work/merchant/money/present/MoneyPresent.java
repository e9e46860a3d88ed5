/*
 * Presenter contract for loading a page of records, showing a message and confirming an amount.
 */
package com.pribevia.work.merchant.money.present;

public interface MoneyPresent {
    void onMoney(int page);

    void onCrash(String msg);

    void confirm(String money);
}
