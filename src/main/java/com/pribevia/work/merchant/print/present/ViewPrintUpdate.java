/*
 * Receives PrintUpdatePresent results: the PrintSetData list after an update, or a code and
 * message.
 */
package com.pribevia.work.merchant.print.present;

import com.pribevia.work.merchant.bean.PrintSetData;

import java.util.List;

public interface ViewPrintUpdate {
    void showPrint(List<PrintSetData> setData);

    void showToast(String code, String msg);
}
