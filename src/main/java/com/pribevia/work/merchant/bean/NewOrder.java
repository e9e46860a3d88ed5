package com.pribevia.work.merchant.bean;

import com.pribevia.work.merchant.override.api.bean.origin.KeyValueBean;

import java.util.List;

/**
 * Order list page (MerchantSideA/OrderListNew.php): the orders and the tab counts.
 */
public class NewOrder {

    List<InfoBeanX> info;

    TitleNumBean titleNum;

    public List<InfoBeanX> getInfo() {
        return info;
    }

    public TitleNumBean getTitleNum() {
        return titleNum;
    }

    public static class TitleNumBean {
        String allNum;

        String waitNum;

        String ingNum;

        String usedNum;

        String okNum;

        String refundNum;

        String returnNum;

        public String getAllNum() {
            return allNum;
        }

        public String getWaitNum() {
            return waitNum;
        }

        public String getIngNum() {
            return ingNum;
        }

        public String getUsedNum() {
            return usedNum;
        }

        public String getOkNum() {
            return okNum;
        }

        public String getRefundNum() {
            return refundNum;
        }

        public String getReturnNum() {
            return returnNum;
        }
    }

    public static class InfoBeanX {
        public String order_id;

        public String orderSnStr;

        public String type;

        public String orderType;

        public String state;

        public String mode;

        public String storeName;

        public String input_time;

        public String chengjiao_price;

        public String is_send;

        public String name;

        public String tel;

        public String remark;

        public String qrCode;

        public String qrTips;

        public String zhuohao_people_pic;

        public String zhuohao_people_str;

        public int is_dispatch;

        public String dispatchPlatformName;

        public String dispatch_mobile;

        public String dispatch_state_info;

        public int take_out_handing;

        public int take_out_status;

        public String remote;

        public String rider;

        public String riderTel;

        public List<ButtonInfo> buttonList;

        public List<KeyValueBean> values;

        public List<KeyValueBean> values1;

        public List<InfoBean> Info;

        /**
         * Local state: whether the card is expanded.
         */
        public boolean selected;

        String address;

        String mobile;

        String isVip;

        String is_zd;

        String is_printing;

        String zhuohao;

        String people_num;

        String selfTime;

        String amount;

        String s_amount;

        String reason;

        String returnId;

        String succed_time;

        List<InfoBean> info;

        List<Active> discount_act;

        List<RefundBean> returnInfo;

        public String getOrder_id() {
            return order_id;
        }

        public String getType() {
            return type;
        }

        public String getOrderType() {
            return orderType;
        }

        public String getState() {
            return state;
        }

        public String getStoreName() {
            return storeName;
        }

        public String getInput_time() {
            return input_time;
        }

        public String getChengjiao_price() {
            return chengjiao_price;
        }

        public String getIs_send() {
            return is_send;
        }

        public String getAddress() {
            return address;
        }

        public String getMobile() {
            return mobile;
        }

        public String getIsVip() {
            return isVip;
        }

        public String getIs_zd() {
            return is_zd;
        }

        public String getIs_printing() {
            return is_printing;
        }

        public String getZhuohao() {
            return zhuohao;
        }

        public String getPeople_num() {
            return people_num;
        }

        public String getSelfTime() {
            return selfTime;
        }

        public String getAmount() {
            return amount;
        }

        public String getS_amount() {
            return s_amount;
        }

        public String getReason() {
            return reason;
        }

        public String getReturnId() {
            return returnId;
        }

        public String getSucced_time() {
            return succed_time;
        }

        public List<InfoBean> getInfo() {
            return info;
        }

        public List<Active> getDiscount_act() {
            return discount_act;
        }

        public List<RefundBean> getReturnInfo() {
            return returnInfo;
        }

        public static class InfoBean {
            public String title;

            public String pic;

            public String num;

            public String price;

            public String pay_price;

            public String price_unit;

            public String description;

            String param;

            String chexing;

            String fw_num;

            public String getTitle() {
                return title;
            }

            public String getPic() {
                return pic;
            }

            public String getNum() {
                return num;
            }

            public String getPrice() {
                return price;
            }

            public String getPay_price() {
                return pay_price;
            }

            public String getParam() {
                return param;
            }

            public String getChexing() {
                return chexing;
            }

            public String getFw_num() {
                return fw_num;
            }
        }

        public static class InfoBeanList {
            public String title;

            public List<InfoBean> list;
        }

        public static class RefundBean {
            String returnId;

            String amount;

            String s_amount;

            String reason;

            String succed_time;

            List<InfoBean> pro;

            public String getReturnId() {
                return returnId;
            }

            public String getAmount() {
                return amount;
            }

            public String getS_amount() {
                return s_amount;
            }

            public String getReason() {
                return reason;
            }

            public String getSucced_time() {
                return succed_time;
            }

            public List<InfoBean> getPro() {
                return pro;
            }
        }

        /**
         * A discount applied to the order; ActiveAdapter shows it.
         */
        public static class Active {

        }
    }
}
