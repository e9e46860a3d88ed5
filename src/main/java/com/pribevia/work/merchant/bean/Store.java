package com.pribevia.work.merchant.bean;

import java.util.List;

/**
 * A store of the merchant (StoreManagement.php, StaffManagement.php).
 */
public class Store {

    String id;

    String name;

    String classname;

    String class_id;

    String tel;

    String address;

    List<String> area;

    List<String> area_code;

    List<String> shop_date;

    List<String> shop_hours;

    String service_des;

    String is_show;

    String has_user;

    String is_general_store;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getClassname() {
        return classname;
    }

    public String getClass_id() {
        return class_id;
    }

    public String getTel() {
        return tel;
    }

    public String getAddress() {
        return address;
    }

    public List<String> getArea() {
        return area;
    }

    public List<String> getArea_code() {
        return area_code;
    }

    public List<String> getShop_date() {
        return shop_date;
    }

    public List<String> getShop_hours() {
        return shop_hours;
    }

    public String getService_des() {
        return service_des;
    }

    public String getIs_show() {
        return is_show;
    }

    public String getHas_user() {
        return has_user;
    }

    public String getIs_general_store() {
        return is_general_store;
    }
}
