/*
 * Receives the outcomes of the store presenter's requests on the screen side; error codes arrive
 * as strings, with an empty string for a failed request.
 */
package com.pribevia.work.merchant.storeMananger.store;

import com.pribevia.work.merchant.bean.Store;
import com.pribevia.work.merchant.bean.StoreType;

import java.util.List;

public interface ViewStore {
    public void showStore(List<Store> stores);
    public void onUserErr(String code);
    public void onNodata();
    public void showType(List<StoreType> types);
    public void remove();
}
