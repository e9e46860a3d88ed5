package com.pribevia.work.merchant.bean;

import java.util.List;

/**
 * Messages of one month; MessagePresentImp fills it from MsgItemBean.
 */
public class Message {

    public String month;

    public List<Detail> info;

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
        public String id;

        public String store_id;

        public String store_name;

        public String order_id;

        public String sodm;

        public String source;

        public String money;

        public String time;

        public String input_time;

        public int classify;

        public String getStore_name() {
            return store_name;
        }

        public String getInput_time() {
            return input_time;
        }

        public String getSource() {
            return source;
        }

        public String getSodm() {
            return sodm;
        }

        public String getMoney() {
            return money;
        }

        public String getOrder_id() {
            return order_id;
        }
    }
}
