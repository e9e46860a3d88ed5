package com.pribevia.work.merchant.bean;

/**
 * A worker account with its store and account validity texts.
 */
public class Worker {

    String id;

    String user_name;

    String name;

    String mobile;

    String store;

    String is_dianzhang;

    String store_id;

    String store_name;

    String store_address;

    String printer_num;

    String surplusDesc;

    String useTips;

    public String getId() {
        return id;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getStore() {
        return store;
    }

    public String getIs_dianzhang() {
        return is_dianzhang;
    }

    public String getStore_id() {
        return store_id;
    }

    public String getStore_name() {
        return store_name;
    }

    public String getStore_address() {
        return store_address;
    }

    public String getPrinter_num() {
        return printer_num;
    }

    public String getSurplusDesc() {
        return surplusDesc;
    }

    public String getUseTips() {
        return useTips;
    }
}
