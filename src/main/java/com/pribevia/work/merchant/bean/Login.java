/*
 * Carries the fields returned for a logged-in user; most are public and also have getter and
 * setter pairs, so both access styles reach the same field.
 */
package com.pribevia.work.merchant.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Login {
    public String id;
    public String token;
    public String role;
    public List<String> push_store_id;
    public String lmpt_userid; //原灵店压铺云的用户id
    public String is_yy; //原灵店的预约云标志 1-- 预约云店铺
    public String store_send;  //1 不走配送 2 走配送 3 商家视情况而定，如果开启了店内配送，配送方中包含店家
    /**
     * Primitive int, so it reads 0 when the key is absent; unlike the String fields it is never
     * null, and it has no accessor methods.
     */
    public int isServerStore;//是否开通服务功能
    /**
     * Filled from the key userIdBuss, not uid, and reachable only through the public field since
     * no getter or setter exists.
     */
    @SerializedName("userIdBuss") public String uid;//用户id

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public List<String> getPush_store_id() {
        return push_store_id;
    }

    public void setPush_store_id(List<String> push_store_id) {
        this.push_store_id = push_store_id;
    }

    public String getLmpt_userid() {
        return lmpt_userid;
    }

    public void setLmpt_userid(String lmpt_userid) {
        this.lmpt_userid = lmpt_userid;
    }

    public String getIs_yy() {
        return is_yy;
    }

    public void setIs_yy(String is_yy) {
        this.is_yy = is_yy;
    }

    public String getStore_send() {
        return store_send;
    }

    public void setStore_send(String store_send) {
        this.store_send = store_send;
    }

    /**
     * Lists seven fields but leaves out isServerStore and uid.
     */
    @Override
    public String toString() {
        return "Login{" + "id='" + id + '\'' + ", token='" + token + '\'' + ", role='" + role + '\'' + ", push_store_id=" + push_store_id + ", lmpt_userid='" + lmpt_userid + '\'' + ", is_yy='" + is_yy + '\'' + ", store_send='" + store_send + '\'' + '}';
    }

}
