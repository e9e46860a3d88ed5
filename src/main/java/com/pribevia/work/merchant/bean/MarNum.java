package com.pribevia.work.merchant.bean;

/**
 * One claimed coupon row: the claimer's mobile, its status text and claim time.
 */
public class MarNum {

    String mobile;

    String status;

    String time;

    String source;

    public String getMobile() {
        return mobile;
    }

    public String getStatus() {
        return status;
    }

    public String getTime() {
        return time;
    }

    public String getSource() {
        return source;
    }
}
