package com.pribevia.work.merchant.bean;

import java.util.List;

/**
 * One receipt to print: heading, pickup/delivery way, order info, goods and a QR link.
 */
public class NewPrintData {

    String printMode;

    String times;

    String title;

    String date;

    ReceivingWayBean receiving_way;

    String zhuohao;

    String people_num;

    OrderInfoBean order_info;

    OrderGoodsBean order_goods;

    String qr_url;

    public String getPrintMode() {
        return printMode;
    }

    public String getTimes() {
        return times;
    }

    public String getTitle() {
        return title;
    }

    public String getDate() {
        return date;
    }

    public ReceivingWayBean getReceiving_way() {
        return receiving_way;
    }

    public String getZhuohao() {
        return zhuohao;
    }

    public String getPeople_num() {
        return people_num;
    }

    public OrderInfoBean getOrder_info() {
        return order_info;
    }

    public OrderGoodsBean getOrder_goods() {
        return order_goods;
    }

    public String getQr_url() {
        return qr_url;
    }

    public static class ReceivingWayBean {
        String status;

        String time;

        public String getStatus() {
            return status;
        }

        public String getTime() {
            return time;
        }
    }

    public static class OrderInfoBean {
        String pid;

        String name;

        String address;

        String tel;

        String input_time;

        String total_price;

        String less_total;

        String peisong_money;

        String chengjiao_price;

        public String getPid() {
            return pid;
        }

        public String getName() {
            return name;
        }

        public String getAddress() {
            return address;
        }

        public String getTel() {
            return tel;
        }

        public String getInput_time() {
            return input_time;
        }

        public String getTotal_price() {
            return total_price;
        }

        public String getLess_total() {
            return less_total;
        }

        public String getPeisong_money() {
            return peisong_money;
        }

        public String getChengjiao_price() {
            return chengjiao_price;
        }
    }

    public static class OrderGoodsBean {
        List<GoodsBean> goods;

        public List<GoodsBean> getGoods() {
            return goods;
        }

        public static class GoodsBean {
            String title;

            String price;

            String num;

            String prices;

            String gcode;

            public String getTitle() {
                return title;
            }

            public String getPrice() {
                return price;
            }

            public String getNum() {
                return num;
            }

            public String getPrices() {
                return prices;
            }

            public String getGcode() {
                return gcode;
            }
        }
    }
}
