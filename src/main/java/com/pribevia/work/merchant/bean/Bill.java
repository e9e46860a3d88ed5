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

    /**
     * One entry of the day, with the fields of a withdrawal record (status, money, input_time).
     */
    public static class InfoBean extends Recorded.InfoBean {
    }
}
