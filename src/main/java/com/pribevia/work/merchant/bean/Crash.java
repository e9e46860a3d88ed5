package com.pribevia.work.merchant.bean;

import java.util.List;

/**
 * Balance and monthly income flow (PLife/t/20000009.php).
 */
public class Crash {

    public int flag;

    public int is_tixian_ac;

    public String is_tixian_ac_msg;

    String page;

    String ktx_money;

    String totle_money;

    String yrz_money;

    String drz_money;

    List<InfoBean> info;

    public String getPage() {
        return page;
    }

    public String getKtx_money() {
        return ktx_money;
    }

    public String getTotle_money() {
        return totle_money;
    }

    public String getYrz_money() {
        return yrz_money;
    }

    public String getDrz_money() {
        return drz_money;
    }

    public List<InfoBean> getInfo() {
        return info;
    }

    public static class InfoBean {
        /**
         * Row kind set by the screen for its own header rows; 0 for rows from the server.
         */
        transient int type;

        String month;

        public InfoBean() {
        }

        public InfoBean(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }

        public String getMonth() {
            return month;
        }
    }
}
