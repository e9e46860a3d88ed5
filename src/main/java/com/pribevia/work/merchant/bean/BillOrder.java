/*
 * Holds a list of order records: a BillOrder wraps the info list, each InfoBean carries one
 * order's fields plus its own pro_info list, and each ProInfoBean is one line inside that order.
 * Every class here has only fields with getter and setter pairs, so no method depends on another
 * or on call order. Nearly all values are kept as String, so callers must parse numbers themselves
 * and handle null for any key that was absent. The only exceptions are ProInfoBean's hongbao,
 * typed Object, and zhekou, typed int.
 */
package com.pribevia.work.merchant.bean;

import java.util.List;

public class BillOrder {
    /**
     * Stays null until setInfo is called or a parser fills it, so code walking the list should
     * test for null before iterating; an empty list and a missing one are different states.
     */
    private List<InfoBean> info;

    public List<InfoBean> getInfo() {
        return info;
    }

    /**
     * Stores the caller's list reference as is, so later changes to that list show through
     * getInfo.
     */
    public void setInfo(List<InfoBean> info) {
        this.info = info;
    }

    /**
     * Declared static, so new BillOrder.InfoBean() works without an enclosing BillOrder instance.
     */
    public static class InfoBean {
        private String id;
        private String type;
        private String buy_store_id;
        private String zf_new_state;
        private String user_user_id;
        /**
         * Amounts such as chengjiao_price, price, sum_money and zongjia stay text; turning one
         * into a number, for example new BigDecimal("12.50"), is left to the caller and fails on
         * null or non-numeric text.
         */
        private String chengjiao_price;
        private String price;
        private String cj_time;
        private String server_smallClass_id;
        private String zhuohao;
        /**
         * InfoBean's pro_num is separate from ProInfoBean's pro_num; nothing in these classes
         * keeps the two in step or checks one against the size of pro_info.
         */
        private String pro_num;
        private String sum_money;
        private String use_consume_money;
        private String main_order_id;
        private String is_tx;
        private String companycn;
        private String address;
        private String zongjia;
        private String youhui;
        private String yue;
        private String prople_num;
        private String store_name;
        private String zf_status;
        private String nick_name;
        private String mobile;
        private String vip;
        private String source;
        private String status;
        /**
         * Nested lines of this order; null when absent, and its setter keeps the given reference
         * rather than a copy.
         */
        private List<ProInfoBean> pro_info;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getBuy_store_id() {
            return buy_store_id;
        }

        public void setBuy_store_id(String buy_store_id) {
            this.buy_store_id = buy_store_id;
        }

        public String getZf_new_state() {
            return zf_new_state;
        }

        public void setZf_new_state(String zf_new_state) {
            this.zf_new_state = zf_new_state;
        }

        public String getUser_user_id() {
            return user_user_id;
        }

        public void setUser_user_id(String user_user_id) {
            this.user_user_id = user_user_id;
        }

        public String getChengjiao_price() {
            return chengjiao_price;
        }

        public void setChengjiao_price(String chengjiao_price) {
            this.chengjiao_price = chengjiao_price;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getCj_time() {
            return cj_time;
        }

        public void setCj_time(String cj_time) {
            this.cj_time = cj_time;
        }

        public String getServer_smallClass_id() {
            return server_smallClass_id;
        }

        public void setServer_smallClass_id(String server_smallClass_id) {
            this.server_smallClass_id = server_smallClass_id;
        }

        public String getZhuohao() {
            return zhuohao;
        }

        public void setZhuohao(String zhuohao) {
            this.zhuohao = zhuohao;
        }

        public String getPro_num() {
            return pro_num;
        }

        public void setPro_num(String pro_num) {
            this.pro_num = pro_num;
        }

        public String getSum_money() {
            return sum_money;
        }

        public void setSum_money(String sum_money) {
            this.sum_money = sum_money;
        }

        public String getUse_consume_money() {
            return use_consume_money;
        }

        public void setUse_consume_money(String use_consume_money) {
            this.use_consume_money = use_consume_money;
        }

        public String getMain_order_id() {
            return main_order_id;
        }

        public void setMain_order_id(String main_order_id) {
            this.main_order_id = main_order_id;
        }

        public String getIs_tx() {
            return is_tx;
        }

        public void setIs_tx(String is_tx) {
            this.is_tx = is_tx;
        }

        public String getCompanycn() {
            return companycn;
        }

        public void setCompanycn(String companycn) {
            this.companycn = companycn;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getZongjia() {
            return zongjia;
        }

        public void setZongjia(String zongjia) {
            this.zongjia = zongjia;
        }

        public String getYouhui() {
            return youhui;
        }

        public void setYouhui(String youhui) {
            this.youhui = youhui;
        }

        public String getYue() {
            return yue;
        }

        public void setYue(String yue) {
            this.yue = yue;
        }

        public String getProple_num() {
            return prople_num;
        }

        public void setProple_num(String prople_num) {
            this.prople_num = prople_num;
        }

        public String getStore_name() {
            return store_name;
        }

        public void setStore_name(String store_name) {
            this.store_name = store_name;
        }

        public String getZf_status() {
            return zf_status;
        }

        public void setZf_status(String zf_status) {
            this.zf_status = zf_status;
        }

        public String getNick_name() {
            return nick_name;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getVip() {
            return vip;
        }

        public void setVip(String vip) {
            this.vip = vip;
        }

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public List<ProInfoBean> getPro_info() {
            return pro_info;
        }

        public void setPro_info(List<ProInfoBean> pro_info) {
            this.pro_info = pro_info;
        }

        /**
         * Static nested class for one entry in pro_info; like InfoBean it has no logic beyond
         * field access, and its price and pro_num are independent of the enclosing order's fields
         * of the same names.
         */
        public static class ProInfoBean {
            private String id;
            private String num;
            private String param_id;
            private String pro_name;
            private String param;
            private String pro_id;
            private String price;
            /**
             * Typed Object so any JSON shape fits; with Gson an object arrives as a map, an array
             * as a list, a number as a Double and text as a String, so readers must check the
             * runtime type before casting.
             */
            private Object hongbao;
            private String rebate_type;
            /**
             * The one primitive field: an absent key leaves it at 0 rather than null, so 0 cannot
             * tell a missing value from a real zero, and a non-integer value such as "1.5" makes
             * parsing into int fail.
             */
            private int zhekou;
            private String pro_num;
            private String pic;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getParam() {
                return param;
            }

            public void setParam(String param) {
                this.param = param;
            }

            public Object getHongbao() {
                return hongbao;
            }

            public void setHongbao(Object hongbao) {
                this.hongbao = hongbao;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }

            public String getPro_id() {
                return pro_id;
            }

            public void setPro_id(String pro_id) {
                this.pro_id = pro_id;
            }

            public String getRebate_type() {
                return rebate_type;
            }

            public void setRebate_type(String rebate_type) {
                this.rebate_type = rebate_type;
            }

            public String getParam_id() {
                return param_id;
            }

            public void setParam_id(String param_id) {
                this.param_id = param_id;
            }

            public String getPro_name() {
                return pro_name;
            }

            public void setPro_name(String pro_name) {
                this.pro_name = pro_name;
            }

            public int getZhekou() {
                return zhekou;
            }

            public void setZhekou(int zhekou) {
                this.zhekou = zhekou;
            }

            public String getPro_num() {
                return pro_num;
            }

            public void setPro_num(String pro_num) {
                this.pro_num = pro_num;
            }

            public String getPic() {
                return pic;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }
        }
    }
}
