package com.pribevia.work.merchant.bean;

import java.util.List;

/**
 * Receipt data of PrinterProgress.php for the old Bluetooth print path.
 */
public class AutoPrintData {

    String print_count;

    String print_mode;

    String title;

    String zhuohao;

    String people_num;

    String order_id;

    String input_time;

    List<DatalistBean> datalist;

    String order_total;

    String yuanjia;

    String less_total;

    String name;

    String tel;

    String address;

    String beizhu;

    public String getPrint_count() {
        return print_count;
    }

    public String getPrint_mode() {
        return print_mode;
    }

    public String getTitle() {
        return title;
    }

    public String getZhuohao() {
        return zhuohao;
    }

    public String getPeople_num() {
        return people_num;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getInput_time() {
        return input_time;
    }

    public List<DatalistBean> getDatalist() {
        return datalist;
    }

    public String getOrder_total() {
        return order_total;
    }

    public String getYuanjia() {
        return yuanjia;
    }

    public String getLess_total() {
        return less_total;
    }

    public String getName() {
        return name;
    }

    public String getTel() {
        return tel;
    }

    public String getAddress() {
        return address;
    }

    public String getBeizhu() {
        return beizhu;
    }

    public static class DatalistBean {
        String proname;

        String price;

        String num;

        String total_price;

        public String getProname() {
            return proname;
        }

        public String getPrice() {
            return price;
        }

        public String getNum() {
            return num;
        }

        public String getTotal_price() {
            return total_price;
        }
    }
}
