/*
 * Holds one payment record as package-private String fields, with a getter and setter for each and
 * a toString listing all eleven. Every value is text, so prices such as chengjiao_price, zongjia,
 * spjia and weixin_price need parsing before any arithmetic, and nothing here relates them to one
 * another.
 */
package com.pribevia.work.merchant.bean;

public class Pay {

    /**
     * Package-private fields are visible to other classes in this package, so code there can
     * bypass the setters; outside it the accessors are the only route.
     */
    String id;
    String user_user_id;
    String chengjiao_price;
    String use_balance;
    /**
     * zf_time is kept as plain text with no date parsing, so any format the source sends passes
     * through unchanged.
     */
    String zf_time;
    String zf_order_id;
    String buy_store_id;
    String zongjia;
    String spjia;
    String weixin_price;
    String store_name;//店名

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getUse_balance() {
        return use_balance;
    }

    public void setUse_balance(String use_balance) {
        this.use_balance = use_balance;
    }

    public String getZf_time() {
        return zf_time;
    }

    public void setZf_time(String zf_time) {
        this.zf_time = zf_time;
    }

    public String getZf_order_id() {
        return zf_order_id;
    }

    public void setZf_order_id(String zf_order_id) {
        this.zf_order_id = zf_order_id;
    }

    public String getBuy_store_id() {
        return buy_store_id;
    }

    public void setBuy_store_id(String buy_store_id) {
        this.buy_store_id = buy_store_id;
    }

    public String getZongjia() {
        return zongjia;
    }

    public void setZongjia(String zongjia) {
        this.zongjia = zongjia;
    }

    public String getSpjia() {
        return spjia;
    }

    public void setSpjia(String spjia) {
        this.spjia = spjia;
    }

    public String getWeixin_price() {
        return weixin_price;
    }

    public void setWeixin_price(String weixin_price) {
        this.weixin_price = weixin_price;
    }

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    /**
     * Quotes each value, so a null field prints as 'null' and cannot be told apart from the text
     * null.
     */
    @Override
    public String toString() {
        return "Pay{" +
                "id='" + id + '\'' +
                ", user_user_id='" + user_user_id + '\'' +
                ", chengjiao_price='" + chengjiao_price + '\'' +
                ", use_balance='" + use_balance + '\'' +
                ", zf_time='" + zf_time + '\'' +
                ", zf_order_id='" + zf_order_id + '\'' +
                ", buy_store_id='" + buy_store_id + '\'' +
                ", zongjia='" + zongjia + '\'' +
                ", spjia='" + spjia + '\'' +
                ", weixin_price='" + weixin_price + '\'' +
                ", store_name='" + store_name + '\'' +
                '}';
    }
}
