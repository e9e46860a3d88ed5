/*
 * Holds a raw store map and an optional card, and build turns that map into labelled rows. build
 * reads name, storeName and className from store into KeyValueBean entries and parses state into
 * the int field. Call build after the map is filled; until then stores keeps whatever Gson read
 * from the stores key.
 */
package com.pribevia.work.merchant.override.api.bean.wrapper;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.pribevia.work.merchant.override.api.bean.base.BaseBean;
import com.pribevia.work.merchant.override.api.bean.origin.KeyValueBean;
import com.pribevia.work.merchant.override.api.bean.origin.OpenCardBean;
import com.pribevia.work.merchant.override.handler.StringHandler;
import com.pribevia.work.merchant.override.helper.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 抽成、开通会员
 */
public class OpenVIPDataBean extends BaseBean {

    @SerializedName("store")
    public Map<String, ?> store;

    @SerializedName("stores")
    public List<KeyValueBean> stores;

    /**
     * Returns this so it can be chained after deserialization; when store is null nothing changes.
     */
    public OpenVIPDataBean build() {
        try {
            if (store != null) {
                // Replaces any stores list read from JSON, so a non-null store map takes
                // precedence over the stores key.
                stores = new ArrayList<>();
                // String.valueOf turns a missing key into the text "null", so the phone and name
                // rows are added even when those keys are absent.
                stores.add(new KeyValueBean("商家手机号：", String.valueOf(store.get("name"))));
                stores.add(new KeyValueBean("商家名称：", String.valueOf(store.get("storeName"))));
                String clazz = String.valueOf(store.get("className"));
                if (!StringHandler.isEmpty(clazz)) {
                    stores.add(new KeyValueBean("商家类别：", clazz));
                }

                Object sta = store.get("state");
                if (sta != null) {
                    String state = String.valueOf(sta);
                    if (!TextUtils.isEmpty(state)) {
                        // Integer.parseInt throws on non-integer text such as "1.0"; the catch
                        // then logs it, state keeps its prior value, and rows already added stay
                        // in stores.
                        this.state = Integer.parseInt(state);
                    }
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }

        return this;
    }

    public int state;

    @SerializedName("card")
    public OpenCardBean card;

}
