/*
 * Collects the fields of a bundle offer, with chainable build methods that each set one field and
 * return this. Most fields are plain strings. Meal details, master and album are stored as JSON
 * text made by a fresh Gson, so structured values travel as strings. type is the one int and is
 * converted from any input type.
 */
package com.pribevia.work.merchant.override.api.bean.origin;

import com.google.gson.Gson;
import com.pribevia.work.merchant.override.api.bean.base.BaseBean;
import com.pribevia.work.merchant.override.helper.Log;
import com.pribevia.work.merchant.override.helper.NumberHelper;

public class BillHotBundleBean extends BaseBean {

    public String id;
    public String setMealDetails;
    public String logo;
    public String summary;
    public String master;
    public String album;
    public String endTime;
    public String closingDate;
    public String startTime;
    public String invite_amount;
    public String booking;
    public String withdraw_price;
    public String title;
    public String price;
    public String orgPrice;
    public String offerNum;
    public String limitNum;
    public int type;
    public String peoType;

    public BillHotBundleBean buildId(String id){
        this.id = id;
        return this;
    }

    /**
     * An Integer is stored as is, and any other value goes through NumberHelper.getInteger with 10
     * as its second argument. If that conversion throws, the error is logged and type keeps its
     * previous value.
     */
    public <T> BillHotBundleBean buildType(T type) {
        try {
            if (!(type instanceof Integer)){
                this.type = NumberHelper.getInteger(type,10);
            } else {
                this.type = (Integer) type;
            }
        } catch (Throwable throwable) {
            Log.e(throwable);
        }

        return this;
    }

    /**
     * Serialises the given value to JSON and stores the text; toJson of null gives the string
     * null.
     */
    public <T> BillHotBundleBean buildMealDetails(T meal) {
        setMealDetails = new Gson().toJson(meal);
        return this;
    }

    public <T> BillHotBundleBean buildLogo(T logo) {
        // String.valueOf turns a null logo into the text null, not a null field.
        this.logo = String.valueOf(logo);
        return this;
    }

    /**
     * Stored as JSON text, not as an object.
     */
    public <T> BillHotBundleBean buildMaster(T master) {
        this.master = new Gson().toJson(master);
        return this;
    }

    public <T> BillHotBundleBean buildAlbum(T album) {
        this.album = new Gson().toJson(album);
        return this;
    }

}
