/*
 * Holds the details of one message as public String fields, most also wrapped by a getter and
 * setter, plus a toString for logging. Values stay as text, so amounts such as amount,
 * weixin_price, use_balance, use_consume_money and pay_money must be parsed by callers. Any key
 * missing from the source leaves its field null.
 */
package com.pribevia.work.merchant.bean;

public class MessageDetail {//信息详情
    public String id;
    public String logo;
    public String store_name;
    public String amount;

    public String source;
    public String sodm;//订单流水号
    public String cj_time;
    public String weixin_price;
    public String use_balance;
    public String use_consume_money;
    /**
     * pay_money has no getter or setter and is left out of toString, so only direct access to the
     * public field reads or writes it.
     */
    public String pay_money;
    public String zf_order_id;
    public String nick_name;//用户昵称
    public String zhuohao;
    public String mobile;
    /**
     * people_num is text like the rest; code that needs a count must parse it and guard against
     * null or non-numeric values.
     */
    public String people_num;

    /**
     * Prints fields in a different order from their declaration, starting with logo, and writes
     * null fields as the word null inside quotes, for example logo='null', so an absent value and
     * the text null look alike in the output.
     */
    @Override
    public String toString() {
        return "MessageDetail{" +
                "logo='" + logo + '\'' +
                ", store_name='" + store_name + '\'' +
                ", amount='" + amount + '\'' +
                ", id='" + id + '\'' +
                ", source='" + source + '\'' +
                ", sodm='" + sodm + '\'' +
                ", cj_time='" + cj_time + '\'' +
                ", weixin_price='" + weixin_price + '\'' +
                ", use_balance='" + use_balance + '\'' +
                ", use_consume_money='" + use_consume_money + '\'' +
                ", zf_order_id='" + zf_order_id + '\'' +
                ", nick_name='" + nick_name + '\'' +
                ", zhuohao='" + zhuohao + '\'' +
                ", mobile='" + mobile + '\'' +
                ", people_num='" + people_num + '\'' +
                '}';
    }

    /**
     * The accessors below read and write the same public fields directly, with no checks or
     * conversion, so setting through either route has the same effect.
     */
    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getSodm() {
        return sodm;
    }

    public void setSodm(String sodm) {
        this.sodm = sodm;
    }

    public String getCj_time() {
        return cj_time;
    }

    public void setCj_time(String cj_time) {
        this.cj_time = cj_time;
    }

    public String getWeixin_price() {
        return weixin_price;
    }

    public void setWeixin_price(String weixin_price) {
        this.weixin_price = weixin_price;
    }

    public String getUse_balance() {
        return use_balance;
    }

    public void setUse_balance(String use_balance) {
        this.use_balance = use_balance;
    }

    public String getUse_consume_money() {
        return use_consume_money;
    }

    public void setUse_consume_money(String use_consume_money) {
        this.use_consume_money = use_consume_money;
    }

    public String getZf_order_id() {
        return zf_order_id;
    }

    public void setZf_order_id(String zf_order_id) {
        this.zf_order_id = zf_order_id;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getZhuohao() {
        return zhuohao;
    }

    public void setZhuohao(String zhuohao) {
        this.zhuohao = zhuohao;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPeople_num() {
        return people_num;
    }

    public void setPeople_num(String people_num) {
        this.people_num = people_num;
    }
}
