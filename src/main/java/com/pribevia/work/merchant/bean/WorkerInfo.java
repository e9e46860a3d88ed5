package com.pribevia.work.merchant.bean;

/**
 * Details of one worker for the edit form.
 */
public class WorkerInfo {

    String id;

    String user_name;

    String name;

    String mobile;

    String is_dianzhang;

    String store_id;

    String store_name;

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

    public String getIs_dianzhang() {
        return is_dianzhang;
    }

    public String getStore_id() {
        return store_id;
    }

    public String getStore_name() {
        return store_name;
    }
}
