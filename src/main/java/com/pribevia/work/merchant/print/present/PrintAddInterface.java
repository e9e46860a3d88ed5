package com.pribevia.work.merchant.print.present;

/**
 * Adds a printer with its settings and content options.
 */
public interface PrintAddInterface {
    void onAdd(String type, String storeId, String pid, String printerName, String printBrand, String printerSn, String printerKey, String isPrint, String printerTitle, String remarks, String customInfo);
}
