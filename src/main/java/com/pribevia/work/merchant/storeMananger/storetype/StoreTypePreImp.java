/*
 * Sends one store-category request to STORETYPEURL with the session ID and TOKEN plus classname,
 * type and cid, then reports the reply to the ViewStoreType passed to the constructor. The sent
 * type also picks the success reaction: type "1" delivers the parsed category list, any other type
 * only asks the view to refresh. Listed error codes map to onUserErr or to a toast of the server's
 * msg, and transport failures show a fixed message.
 */
package com.pribevia.work.merchant.storeMananger.storetype;

import com.pribevia.work.merchant.bean.Result;
import com.pribevia.work.merchant.bean.StoreType;
import com.pribevia.work.merchant.utils.Config;
import com.pribevia.work.merchant.utils.net.NetRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StoreTypePreImp implements StoreTypePre{
    /**
     * The only receiver of results from getData; set once in the constructor.
     */
    ViewStoreType viewStoreType; //抽象化调用者接口

    public StoreTypePreImp(ViewStoreType viewOrder) {
        this.viewStoreType = viewOrder;
    }



    /**
     *请求
     */
    @Override         //请求商铺分类
    public void getData(final String type,String class_name, String cid) {
        // type is final so the anonymous callback can still read it when the reply arrives.
        Map<String, Object> map = new HashMap<>();
        map.put("id", Config.ID);
        map.put("token", Config.TOKEN);
        map.put("classname", class_name);
        map.put("type", type);
        map.put("cid",cid);

        NetRequest.postFormRequest(Config.STORETYPEURL, map, new NetRequest.CallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {

                Result<StoreType> result1 = Result.fromJson(result, StoreType.class);
                String code = result1.getCode();
                String msg = result1.getMsg();

                // Only type "1" reads data from the reply; any other type with a 200 just calls
                // setList, and a non-200 code outside 404, 405 and 407 to 410 falls through every
                // branch without any view callback.
                if ("200".equals(code)) {
                    if ("1".equals(type)) {
                        List<StoreType> storeTypeList = result1.getData();
                        viewStoreType.onShow(storeTypeList);
                    } else {
                        viewStoreType.setList();
                    }

                } else if ("404".equals(code)) {  //用户不存在
                    viewStoreType.onUserErr(code);
                } else if ("405".equals(code)) {
                    viewStoreType.onUserErr(code);
                } else if ("407".equals(code)) {
                    viewStoreType.onToastStore(msg);
                } else if ("408".equals(code)) {
                    viewStoreType.onToastStore(msg);
                } else if ("409".equals(code)) {
                    viewStoreType.onToastStore(msg);
                } else if ("410".equals(code)) {
                    viewStoreType.onToastStore(msg);
                }


            }

            @Override
            public void requestFailure(Throwable throwable){
                // No reply was parsed here, so a fixed text replaces the server msg.
                viewStoreType.onToastStore("网络连接慢,请稍后重试");
            }
        });

    }

}
