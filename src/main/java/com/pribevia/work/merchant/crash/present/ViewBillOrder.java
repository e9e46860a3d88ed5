/*
 * Callbacks that BillOrderPresentImp uses to give an order screen its BillOrder data, account
 * error codes or messages.
 */
package com.pribevia.work.merchant.crash.present;

import com.pribevia.work.merchant.bean.BillOrder;

import java.util.List;

public interface ViewBillOrder {
    public void showData(List<BillOrder> data);
    public void onUserErr(String code);
    public void onShow(String msg);
}
