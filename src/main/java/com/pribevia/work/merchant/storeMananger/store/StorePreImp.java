/*
 * Sends store list and store removal requests as form posts and reports parsed replies to a
 * ViewStore. getStoreList posts a keyword, a type and two filters to Config.STOREURL and parses
 * the reply as Store or StoreType data depending on type. removeStore posts the ids to
 * Config.STOREINFOURL. A code of 200 delivers data or a removal signal, the listed error codes go
 * to onUserErr with that code, and a network failure calls onUserErr with an empty string. Any
 * other code produces no view call.
 */
package com.pribevia.work.merchant.storeMananger.store;

import com.pribevia.work.merchant.bean.Result;
import com.pribevia.work.merchant.bean.Store;
import com.pribevia.work.merchant.bean.StoreType;
import com.pribevia.work.merchant.utils.Config;
import com.pribevia.work.merchant.utils.net.NetRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StorePreImp implements  StorePre {

    ViewStore viewStore;
    public StorePreImp(ViewStore viewStore){
        this.viewStore=viewStore;

    }

    @Override
    public void getStoreList(final String keyword, final String type, final String sellerid, final List<String> classid) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", Config.ID);
        map.put("token", Config.TOKEN);
        map.put("keyword", keyword);
        map.put("type",type);
        map.put("bigclass",sellerid);
        map.put("smaclass",classid);
        NetRequest.postFormRequest(Config.STOREURL, map, new NetRequest.CallBack() {

            @Override
            public void requestSuccess(final String response) throws Exception {
                // Only type "1" is parsed as stores; any other value, null included, is parsed as
                // category data.
                if("1".equals(type)){
                    Result result=Result.fromJson(response,Store.class);
                    String code=result.getCode();
                    String msg=result.getMsg();
                    // Codes are compared as strings, so a numeric or missing code falls through
                    // every branch and the view gets no callback.
                    if ("200".equals(code)){
                        List<Store> data=result.getData();
                        viewStore.showStore(data);
                    }else if("404".equals(code)){
                        viewStore.onUserErr(code);
                    }else if("405".equals(code)){
                        viewStore.onUserErr(code);
                    }
                }else{
                    Result result=Result.fromJson(response,StoreType.class);
                    String code=result.getCode();
                    if ("200".equals(code)){
                        List<StoreType> data=result.getData();
                        viewStore.showType(data);
                    }else if("404".equals(code)){
                        viewStore.onUserErr(code);
                    }else if("405".equals(code)){
                        viewStore.onUserErr(code);
                    }
                }
            }

            @Override
            public void requestFailure(Throwable e) {
                // The empty code lets the view tell a failed request apart from a server error
                // code.
                viewStore.onUserErr("");
            }
        });
    }

    @Override
    public void removeStore(List<String> sids) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", Config.ID);
        map.put("token", Config.TOKEN);
        // A fixed type value and the id list make up the whole request besides the credentials.
        map.put("type","5");
        map.put("sids",sids);
        NetRequest.postFormRequest(Config.STOREINFOURL, map, new NetRequest.CallBack() {

            @Override
            public void requestSuccess(final String response) throws Exception {
                // The reply is parsed as Store, but only its code is used.
                Result result=Result.fromJson(response,Store.class);
                String code=result.getCode();
                String msg=result.getMsg();
                if ("200".equals(code)){
                    viewStore.remove();
                }else if("404".equals(code)){
                    viewStore.onUserErr(code);
                }else if("405".equals(code)){
                    viewStore.onUserErr(code);
                }else if("412".equals(code)){
                    viewStore.onUserErr(code);
                }
            }

            @Override
            public void requestFailure(Throwable e) {
                viewStore.onUserErr("");
            }
        });
    }
}
