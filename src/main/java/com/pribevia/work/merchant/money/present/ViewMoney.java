/*
 * Callbacks a money-list screen implements to receive results, empty and error states, and dialog
 * text.
 */
package com.pribevia.work.merchant.money.present;

import com.pribevia.work.merchant.bean.MoneyResult;

import java.util.List;

public interface ViewMoney {
    void onUserErr(String msg);
    void onData(List<MoneyResult> data);
    void noData();
    void showBottom(String msg);
    void showDialog(String tvBottom,String total);
}
