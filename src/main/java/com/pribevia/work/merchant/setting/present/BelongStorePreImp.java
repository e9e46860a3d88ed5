/*
 * Searches stores by keyword with a form POST and hands the outcome to a ViewBelongStore. setStore
 * builds the parameter map and NetRequest sends it to Config.STOREURL. The anonymous callback
 * parses the reply with Result.fromJson as Store records. A 200 code passes the list to the view,
 * 404 and 405 pass the code to onUserErr, and a transport failure calls onErr. The view given to
 * the constructor is the only state, and it receives every callback.
 */
package com.pribevia.work.merchant.setting.present;

import com.pribevia.work.merchant.bean.Result;
import com.pribevia.work.merchant.bean.Store;
import com.pribevia.work.merchant.utils.Config;
import com.pribevia.work.merchant.utils.net.NetRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BelongStorePreImp implements BelongStorePre {
    ViewBelongStore viewBelongStore;

    public BelongStorePreImp(ViewBelongStore viewBelongStore) {
        this.viewBelongStore = viewBelongStore;
    }

    @Override
    public void setStore(String storeName) {
        Map map = new HashMap();
        List list = new ArrayList();
        map.put("id", Config.ID);
        map.put("token", Config.TOKEN);
        map.put("keyword", storeName);
        // Fixed filter values go with every search: type "1", an empty bigclass and an empty list
        // for smaclass.
        map.put("type", "1");
        map.put("bigclass", "");
        map.put("smaclass", list);
        NetRequest.postFormRequest(Config.STOREURL, map, new NetRequest.CallBack() {
            @Override
            public void requestSuccess(String data) throws Exception {
                Result result = Result.fromJson(data, Store.class);
                String code = result.getCode();
                String msg = result.getMsg();

                // Codes other than 200, 404 and 405 reach no view method, so the view hears
                // nothing for them.
                if ("200".equals(code)) {
                    List<Store> arry = result.getData();
                    viewBelongStore.setStore(arry);
                } else if ("404".equals(code)) {
                    viewBelongStore.onUserErr(code);
                } else if ("405".equals(code)) {
                    viewBelongStore.onUserErr(code);
                }
            }

            @Override
            public void requestFailure(Throwable e) {

                viewBelongStore.onErr();
            }
        });
    }
}
