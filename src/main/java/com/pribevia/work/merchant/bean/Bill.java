package com.pribevia.work.merchant.bean;

import java.util.List;

/**
 * One day's bill (MerchantWithlist.php): totals and the day's entries.
 */
public class Bill {

    String keti;

    String shouru;

    String zhichu;

    String name;

    List<InfoBean> info;

    public String getKeti() {
        return keti;
    }

    public String getShouru() {
        return shouru;
    }

    public String getZhichu() {
        return zhichu;
    }

    public String getName() {
        return name;
    }

    public List<InfoBean> getInfo() {
        return info;
    }

    public static class InfoBean {

        String status;

        String money;

        String input_time;

        public String getStatus() {
            return status;
        }

        public String getMoney() {
            return money;
        }

        public String getInput_time() {
            return input_time;
        }
    }
}
