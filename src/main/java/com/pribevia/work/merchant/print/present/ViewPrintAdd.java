/*
 * Receives PrintAddPresent results: the added printer's PrintData list, or a code and message.
 */
package com.pribevia.work.merchant.print.present;

import com.pribevia.work.merchant.bean.PrintData;

import java.util.List;

public interface ViewPrintAdd {
    void showInfo(List<PrintData> printData);

    void showToast(String code, String msg);
}
