/*
 * Receives the store search outcome: a list of stores, a network error, or a user error code.
 */
package com.pribevia.work.merchant.setting.present;

import com.pribevia.work.merchant.bean.Store;

import java.util.List;

public interface ViewBelongStore {
    void setStore(List<Store> arry);

    void onErr();

    void onUserErr(String str);
}
