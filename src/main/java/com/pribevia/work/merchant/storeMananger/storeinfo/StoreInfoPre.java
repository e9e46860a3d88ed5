/*
 * Requests a store screen can make: load one store by type and sid, send every store field, or
 * fetch a list by type alone.
 */
package com.pribevia.work.merchant.storeMananger.storeinfo;

import java.util.List;

public interface  StoreInfoPre {
    void changeStore(String type,String sid,String name,String class_id,String tel,List<String> shopHours,
                     List<String> shopDate,String address,List<String> area,String service_des,
                     String is_show);
    void initData(String type, String sid);
    void levelData(String type);
}
