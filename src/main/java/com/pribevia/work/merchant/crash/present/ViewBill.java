/*
 * Callbacks that BillPresentImp uses to give a bill screen its data, account error codes or
 * messages.
 */
package com.pribevia.work.merchant.crash.present;

import com.pribevia.work.merchant.bean.Bill;

import java.util.List;

public interface ViewBill {
    public void showData(List<Bill> data);
    public void onUserErr(String code);
    public void onShow(String msg);
}
