/*
 * Single entry point for store-category requests; type selects the server action.
 */
package com.pribevia.work.merchant.storeMananger.storetype;

//数据请求
public interface StoreTypePre {
    void getData(String type, String class_name, String cid);
}
