/*
 * Holds order counts by category as String fields, plus an info list of Scan records, with
 * getters, setters and a toString.
 */
package com.pribevia.work.merchant.bean;

import java.util.List;

public class Order {
    /**
     * Counts are text, so a caller needing a number parses it; for example Integer.parseInt("0")
     * gives 0, while a missing key leaves null, which parseInt rejects.
     */
    String dzf_cnt;//待支付 线上 0
    String clz_cnt;
    String wsy_cnt;//外送员订单数量
    String ywc_cnt;//完成订单 0
    String tk_cnt;//退款 0
    String sx_cnt; //失效 0

    public String getDzf_cnt() {
        return dzf_cnt;
    }

    public void setDzf_cnt(String dzf_cnt) {
        this.dzf_cnt = dzf_cnt;
    }

    public String getClz_cnt() {   return clz_cnt; }
    public void setClz_cnt(String clz_cnt) {  this.clz_cnt = clz_cnt; }

    public String getWsy_cnt() {  return wsy_cnt; }
    public void setWsy_cnt(String wsy_cnt) {   this.wsy_cnt = wsy_cnt; }


    public String getYwc_cnt() {
        return ywc_cnt;
    }
    public void setYwc_cnt(String ywc_cnt) {
        this.ywc_cnt = ywc_cnt;
    }

    public String getTk_cnt() {
        return tk_cnt;
    }
    public void setTk_cnt(String tk_cnt) {  this.tk_cnt = tk_cnt;  }

    public String getSx_cnt() {
        return sx_cnt;
    }
    public void setSx_cnt(String sx_cnt) {
        this.sx_cnt = sx_cnt;
    }


    public List<Scan> getInfo() {
        return info;
    }
    public void setInfo(List<Scan> info) {  this.info = info;  }

    /**
     * Stays null until set; setInfo keeps the given list reference.
     */
    List<Scan> info;

    /**
     * Includes every field except clz_cnt, so that count never appears in the logged string.
     */
    @Override
    public String toString() {
        return "Order{" +
                "dzf_cnt='" + dzf_cnt + '\'' +
                ", wsy_cnt='" + wsy_cnt + '\'' +
                ", ywc_cnt='" + ywc_cnt + '\'' +
                ", tk_cnt='" + tk_cnt + '\'' +
                ", sx_cnt='" + sx_cnt + '\'' +
                ", info=" + info +
                '}';
    }
}
