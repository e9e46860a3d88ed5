package com.pribevia.work.merchant.bean;

import java.util.List;

/**
 * Settings of one printer: Wi-Fi printer identity and the receipt's title, remarks and custom
 * lines.
 */
public class PrintSetData {

    String is_print;

    String print_brand;

    String printer_name;

    String printer_sn;

    String printer_key;

    String printer_title;

    String remarks;

    List<String> custom_info;

    public String getIs_print() {
        return is_print;
    }

    public String getPrint_brand() {
        return print_brand;
    }

    public String getPrinter_name() {
        return printer_name;
    }

    public String getPrinter_sn() {
        return printer_sn;
    }

    public String getPrinter_key() {
        return printer_key;
    }

    public String getPrinter_title() {
        return printer_title;
    }

    public String getRemarks() {
        return remarks;
    }

    public List<String> getCustom_info() {
        return custom_info;
    }
}
