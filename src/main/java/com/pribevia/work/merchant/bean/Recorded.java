package com.pribevia.work.merchant.bean;

import java.util.List;

/**
 * Withdrawal records page (MerchantWiths.php) with the account totals.
 */
public class Recorded {

    /**
     * Amount still to be settled.
     */
    public String settlement;

    String yrz_money;

    String ktx_money;

    String finish_money;

    List<InfoBean> info;

    public String getYrz_money() {
        return yrz_money;
    }

    public String getKtx_money() {
        return ktx_money;
    }

    public String getFinish_money() {
        return finish_money;
    }

    public List<InfoBean> getInfo() {
        return info;
    }

    public static class InfoBean {
        String is_success;

        String status;

        String money;

        String input_time;

        public String getIs_success() {
            return is_success;
        }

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
