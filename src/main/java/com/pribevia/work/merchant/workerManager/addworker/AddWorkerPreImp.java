/*
 * Presenter that turns the screen's load and submit requests into form posts to
 * Config.WORKERINFOURL and routes each reply back through ViewAddWorker. initData and changeData
 * only build the parameter map, each adding the session id and token from Config. Both pass the
 * map to getData along with the type code, which later decides how a success is reported.
 */
package com.pribevia.work.merchant.workerManager.addworker;

import com.pribevia.work.merchant.bean.Result;
import com.pribevia.work.merchant.bean.WorkerInfo;
import com.pribevia.work.merchant.utils.Config;
import com.pribevia.work.merchant.utils.net.NetRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddWorkerPreImp implements AddWorkerPre {
    ViewAddWorker viewAddWorker;

    public AddWorkerPreImp(ViewAddWorker viewAddWorker) {
        this.viewAddWorker = viewAddWorker;
    }

    @Override
    public void initData(String type, String oid) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("id", Config.ID);
        map.put("token", Config.TOKEN);
        map.put("type",type);
        map.put("oid",oid);

        getData(type,map);
    }

    @Override
    public void changeData(String type,String oid,String userName,String name,String mobile,String isYy,String storeId,String isDianzhang,String password) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("id", Config.ID);
        map.put("token", Config.TOKEN);
        map.put("type", type);
        map.put("oid", oid);
        map.put("user_name", userName);
        map.put("name", name);
        map.put("mobile", mobile);
        map.put("is_yy", isYy);
        map.put("is_dianzhang", isDianzhang);
        map.put("store_id", storeId);
        map.put("password",password);

        getData(type,map);
    }

    /**
     * type is captured final so the callback can tell a load reply from a submit reply; the map
     * entries are posted as form fields.
     */
    public void getData(final String type, Map<String, Object> map){
        NetRequest.postFormRequest(Config.WORKERINFOURL, map, new NetRequest.CallBack() {
            @Override
            public void requestSuccess(String str) throws Exception {
                Result result = Result.fromJson(str, WorkerInfo.class);
                String code = result.getCode();
                String msg = result.getMsg();


                // Code 200 with type 1 or 3 passes the parsed list to getInitData; with any other
                // type it calls change().
                if ("200".equals(code)) {
                    if ("1".equals(type)||"3".equals(type)){
                        List<WorkerInfo> lists = result.getData();
                        viewAddWorker.getInitData(lists);
                    }else {
                        viewAddWorker.change();
                    }
                } else if ("404".equals(code)) {
                    viewAddWorker.onUserErr(code);
                } else if ("405".equals(code)) {
                    viewAddWorker.onUserErr(code);
                } else if ("408".equals(code)) {
                    viewAddWorker.onToastErr(msg);
                } else if ("409".equals(code)) {
                    viewAddWorker.onToastErr(msg);
                } else if ("410".equals(code)) {
                    viewAddWorker.onToastErr(msg);
                } else if ("411".equals(code)) {
                    viewAddWorker.onToastErr(msg);
                } else if ("413".equals(code)) {
                    viewAddWorker.onToastErr(msg);
                } else {
                    viewAddWorker.onToastErr(msg);
                }
            }

            @Override
            public void requestFailure(Throwable error) {
                // A transport failure goes through the same onToastErr path with a fixed message,
                // so the screen restores its controls as it does for a server error.
                viewAddWorker.onToastErr("网络连接慢,请稍后重试");
            }
        });
    }

}
