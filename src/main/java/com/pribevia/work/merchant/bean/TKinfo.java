/*
 * Holds one record of seventeen text fields, each with a plain getter and setter, and prints them
 * all in toString. Values are stored exactly as given, with no parsing, trimming or checks, so
 * fields whose contents look numeric still hold text and callers must convert them. The only link
 * between the members is the shared set of fields.
 */
package com.pribevia.work.merchant.bean;

public class TKinfo {
    /**
     * Fields are package-private, so code in this package can read or write them directly and skip
     * the setters. Every field starts as null and stays null until something sets it.
     */
    String id;
    String pro_num;
    String detail_id;
    String pro_id;
    String amount;
    String other_description;
    String description;
    String refund_fee;
    String refund_balance;
    String order_id;
    String name;
    String d_price;
    String param;
    String rebate_type;
    String sp_price;
    String tol_price;
    String pic;

    /**
     * Only constructor; it leaves all seventeen fields null, so an instance gets its contents one
     * field at a time through the setters or direct field access.
     */
    public TKinfo() {

    }

    public String getId() {
        return id;
    }

    /**
     * Each setter overwrites its field without checks; passing null or an empty string is stored
     * as is, and null puts the field back to its starting state.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getPro_num() {
        return pro_num;
    }

    public void setPro_num(String pro_num) {
        this.pro_num = pro_num;
    }

    public String getDetail_id() {
        return detail_id;
    }

    public void setDetail_id(String detail_id) {
        this.detail_id = detail_id;
    }

    public String getPro_id() {
        return pro_id;
    }

    public void setPro_id(String pro_id) {
        this.pro_id = pro_id;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getOther_description() {
        return other_description;
    }

    public void setOther_description(String other_description) {
        this.other_description = other_description;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getRefund_fee() {
        return refund_fee;
    }

    public void setRefund_fee(String refund_fee) {
        this.refund_fee = refund_fee;
    }

    public String getRefund_balance() {
        return refund_balance;
    }

    public void setRefund_balance(String refund_balance) {
        this.refund_balance = refund_balance;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getD_price() {
        return d_price;
    }

    public void setD_price(String d_price) {
        this.d_price = d_price;
    }

    public String getParam() {
        return param;
    }

    public void setParam(String param) {
        this.param = param;
    }

    public String getRebate_type() {
        return rebate_type;
    }

    public void setRebate_type(String rebate_type) {
        this.rebate_type = rebate_type;
    }

    public String getSp_price() {
        return sp_price;
    }

    public void setSp_price(String sp_price) {
        this.sp_price = sp_price;
    }

    public String getTol_price() {
        return tol_price;
    }

    public void setTol_price(String tol_price) {
        this.tol_price = tol_price;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    /**
     * Wraps every field value in single quotes, in declaration order, and null prints as the text
     * null. For example, with only id set to "5" the result begins TKinfo{id='5', pro_num='null',
     * and runs on through pic='null'}. Quotes inside a value are not escaped.
     */
    @Override
    public String toString() {
        return "TKinfo{" +
                "id='" + id + '\'' +
                ", pro_num='" + pro_num + '\'' +
                ", detail_id='" + detail_id + '\'' +
                ", pro_id='" + pro_id + '\'' +
                ", amount='" + amount + '\'' +
                ", other_description='" + other_description + '\'' +
                ", description='" + description + '\'' +
                ", refund_fee='" + refund_fee + '\'' +
                ", refund_balance='" + refund_balance + '\'' +
                ", order_id='" + order_id + '\'' +
                ", name='" + name + '\'' +
                ", d_price='" + d_price + '\'' +
                ", param='" + param + '\'' +
                ", rebate_type='" + rebate_type + '\'' +
                ", sp_price='" + sp_price + '\'' +
                ", tol_price='" + tol_price + '\'' +
                ", pic='" + pic + '\'' +
                '}';
    }
}
