/*
 * Builds form maps that always start with the session ID and TOKEN from Config, posts them through
 * NetRequest, and turns each reply into calls on the ViewStoreInfo given to the constructor.
 * initData and changeStore both go through getData to STOREINFOURL, where the request type also
 * decides what a 200 reply does. levelData posts to STOREURL with its own reply handling. In every
 * path, codes 404 and 405 go to onUserErr, other non-200 codes show the server's msg, and a
 * transport failure shows a fixed message.
 */
package com.pribevia.work.merchant.storeMananger.storeinfo;

import com.pribevia.work.merchant.bean.Result;
import com.pribevia.work.merchant.bean.Store;
import com.pribevia.work.merchant.override.helper.Log;
import com.pribevia.work.merchant.utils.Config;
import com.pribevia.work.merchant.utils.net.NetRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StoreInfoPreImp implements StoreInfoPre{
    /**
     * Receives every result from both endpoints; it is set once in the constructor and never
     * replaced.
     */
    ViewStoreInfo viewStoreInfo; //抽象化调用者接口

    public StoreInfoPreImp(ViewStoreInfo viewOrder) {
        this.viewStoreInfo = viewOrder;

    }


    /**
     *请求
     *
     */
    @Override     //初始化店铺
    public void initData(String type,String sid) {
        // Sends only credentials, type and sid; what a 200 reply triggers is decided by type
        // inside getData.
        Map<String, Object> map = new HashMap<>();
        map.put("id", Config.ID);
        map.put("token", Config.TOKEN);
        map.put("type", type);
        map.put("sid", sid);
        getData(type, map);
    }

    @Override      //改变店铺
    public void changeStore(String type,String sid,String name,String class_id,String tel,List<String> shop_hours,
                            List<String> shop_date,String address,List<String> area,String service_des,
                            String is_show) {

        // Same base fields as initData plus every editable store field; the three list arguments
        // are put in as List objects, not joined strings.
        Map<String, Object> map = new HashMap<>();
        map.put("id", Config.ID);
        map.put("token", Config.TOKEN);
        map.put("type", type);
        map.put("sid", sid);
        map.put("name", name);
        map.put("class_id", class_id);
        map.put("tel", tel);
        map.put("shop_hours",shop_hours);
        map.put("shop_date", shop_date);
        map.put("address", address);
        map.put("area", area);
        map.put("service_des", service_des);
        map.put("is_show", is_show);

        getData(type,map);
    }

    @Override
    public void levelData(String type) {

        Map<String, Object> map = new HashMap<>();
        map.put("id", Config.ID);
        map.put("token", Config.TOKEN);
        map.put("type", type);
        // Unlike getData, a 200 reply here always hands the parsed data to getInitData whatever
        // type was sent, and every code other than 200, 404 and 405 is shown as the server's msg.
        NetRequest.postFormRequest(Config.STOREURL, map, new NetRequest.CallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                Result<Store> result1 = Result.fromJson(result, Store.class);
                String code = result1.getCode();
                String msg = result1.getMsg();

                if ("200".equals(code)) {
                    List<Store> storeList = result1.getData();
                    viewStoreInfo.getInitData(storeList);
                    Log.d(storeList.toString());
                } else if ("404".equals(code)) {  //用户不存在
                    viewStoreInfo.onUserErr(code);
                } else if ("405".equals(code)) {
                    viewStoreInfo.onUserErr(code);
                } else {
                    viewStoreInfo.onToastStore(msg);
                }

            }

            @Override
            public void requestFailure(Throwable throwable){
                viewStoreInfo.onToastStore("网络连接慢,请稍后重试");
            }
        });
    }


    /**
     * type must be final because the anonymous callback reads it after this method has returned;
     * it is both sent in the form and used to choose the reaction to the reply.
     */
    public void getData(final String type, Map<String, Object> map) {
        NetRequest.postFormRequest(Config.STOREINFOURL, map, new NetRequest.CallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                Result<Store> result1 = Result.fromJson(result, Store.class);
                String msg = result1.getMsg();
                String code = result1.getCode();

                // For a 200 reply, type "2" or "3" only calls change(), type "4" passes the parsed
                // store list to getInitData, and any other type makes no view call at all.
                if ("200".equals(code)) { //成功
                    if ("2".equals(type)) {
                    viewStoreInfo.change();
                    }
                    if ("3".equals(type)) {
                    viewStoreInfo.change();
                    }
                    if ("4".equals(type))  {
                        List<Store> storeList = result1.getData();
                        viewStoreInfo.getInitData(storeList);
                    }

                } else if ("404".equals(code)) {  //用户不存在
                    // 404 and 405 pass the code itself rather than msg, so the view decides what
                    // to show.
                    viewStoreInfo.onUserErr(code);

                } else if ("405".equals(code)) {
                    viewStoreInfo.onUserErr(code);

                } else if ("408".equals(code)) {
                    viewStoreInfo.onToastStore(msg);
                } else if ("409".equals(code)) {
                    viewStoreInfo.onToastStore(msg);
                } else if ("410".equals(code)) {
                    viewStoreInfo.onToastStore(msg);
                } else if ("411".equals(code)) {
                    viewStoreInfo.onToastStore(msg);
                } else if ("413".equals(code)) {
                    viewStoreInfo.onToastStore(msg);
                } else {
                    viewStoreInfo.onToastStore(msg);
                }

            }

            @Override
            public void requestFailure(Throwable throwable){
                // No reply was parsed on this path, so a fixed text is shown instead of a server
                // msg.
                viewStoreInfo.onToastStore("网络连接慢,请稍后重试");
            }
        });
    }



}
