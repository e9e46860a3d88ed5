package com.pribevia.work.merchant.bean;

/**
 * The buyer of a refunded order.
 */
public class Member {

    String id;

    String nick_name;

    String vip;

    String mobile;

    public String getId() {
        return id;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getVip() {
        return vip;
    }

    public String getMobile() {
        return mobile;
    }
}
