/*
 * Holds order counts as String fields with an info list of Refund records; it has the same count
 * fields as Order except clz_cnt, and a Refund list instead of Scan.
 */
package com.pribevia.work.merchant.bean;

import java.util.List;

public class OrderRe {
    /**
     * Each count is text and null when absent, so numeric use needs a parse with a null guard.
     */
    String dzf_cnt; //待支付
    String wsy_cnt;//外送员订单数量
    String ywc_cnt;//完成订单
    String tk_cnt;//退款
    String sx_cnt; //失效

    public String getDzf_cnt() {
        return dzf_cnt;
    }

    public void setDzf_cnt(String dzf_cnt) {
        this.dzf_cnt = dzf_cnt;
    }



    public String getWsy_cnt() {
        return wsy_cnt;
    }

    public void setWsy_cnt(String wsy_cnt) {
        this.wsy_cnt = wsy_cnt;
    }

    public String getYwc_cnt() {
        return ywc_cnt;
    }

    public void setYwc_cnt(String ywc_cnt) {
        this.ywc_cnt = ywc_cnt;
    }

    public String getTk_cnt() {
        return tk_cnt;
    }

    public void setTk_cnt(String tk_cnt) {
        this.tk_cnt = tk_cnt;
    }

    public String getSx_cnt() {
        return sx_cnt;
    }

    public void setSx_cnt(String sx_cnt) {
        this.sx_cnt = sx_cnt;
    }

    public List<Refund> getInfo() {
        return info;
    }

    public void setInfo(List<Refund> info) {
        this.info = info;
    }

    List<Refund> info;

    /**
     * Prints all five counts and the list, using Refund's own toString for each element.
     */
    @Override
    public String toString() {
        return "OrderRe{" +
                "dzf_cnt='" + dzf_cnt + '\'' +
                ", wsy_cnt='" + wsy_cnt + '\'' +
                ", ywc_cnt='" + ywc_cnt + '\'' +
                ", tk_cnt='" + tk_cnt + '\'' +
                ", sx_cnt='" + sx_cnt + '\'' +
                ", info=" + info +
                '}';
    }
}
