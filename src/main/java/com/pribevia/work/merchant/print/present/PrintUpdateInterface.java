/*
 * Four update operations, each sending a different subset of printer fields for one store and pid;
 * PrintUpdatePresent implements them.
 */
package com.pribevia.work.merchant.print.present;

public interface PrintUpdateInterface {
    void onPrintSet(String type, String storeId, String pid, String printerName, String printBrand, String printerSn, String printerKey);

    void onPrintContent(String type, String storeId, String pid, String isPrint, String printerTitle, String remarks, String customInfo);

    void onPrintName(String type, String storeId, String pid, String printerName);

    void onPrintSwitch(String type, String storeId, String pid, String isPrint);
}
