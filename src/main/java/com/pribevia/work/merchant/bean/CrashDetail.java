package com.pribevia.work.merchant.bean;

import java.util.List;

/**
 * One month of order income records.
 */
public class CrashDetail {

    String month;

    List<Detail> info;

    public String getMonth() {
        return month;
    }

    public List<Detail> getInfo() {
        return info;
    }

    public void setInfo(List<Detail> info) {
        this.info = info;
    }

    public static class Detail {
        String type;

        String is_tx;

        String tx_time;

        String leixing;

        String cj_time;

        String tx;

        String price;

        public String getType() {
            return type;
        }

        public String getIs_tx() {
            return is_tx;
        }

        public String getTx_time() {
            return tx_time;
        }

        public String getLeixing() {
            return leixing;
        }

        public String getCj_time() {
            return cj_time;
        }

        public String getTx() {
            return tx;
        }

        public String getPrice() {
            return price;
        }
    }
}
