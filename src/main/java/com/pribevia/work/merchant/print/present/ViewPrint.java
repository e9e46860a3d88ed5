/*
 * Receives results from PrintPresent: the PrintData list on success, or a code and message.
 */
package com.pribevia.work.merchant.print.present;

import com.pribevia.work.merchant.bean.PrintData;

import java.util.List;

public interface ViewPrint {
    void showInfo(List<PrintData> printData);

    void toastInfo(String code, String msg);
}
