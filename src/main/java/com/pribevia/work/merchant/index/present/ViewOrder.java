/*
 * Callbacks an order screen implements: error codes, toast text, and separate setters for orders,
 * sources, locations (also typed as Source) and stores.
 */
package com.pribevia.work.merchant.index.present;

import com.pribevia.work.merchant.bean.Order;
import com.pribevia.work.merchant.bean.Source;
import com.pribevia.work.merchant.bean.Store;

import java.util.List;

public interface ViewOrder {
    void onUserErr(String code);
    void onOrderToast(String err);
    void setOrder(List<Order> orderList);
    void setSource(List<Source> sourceList);
    void setLoc(List<Source> locList);
    void setStore(List<Store> storeList);
}
