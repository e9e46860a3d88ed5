/*
 * Fetches worker or store lists and removes workers by posting forms to the server, then reports
 * each outcome to the ViewWorker given at construction. Every request carries Config.ID and
 * Config.TOKEN. The reply is parsed with Result.fromJson, and its code string picks the callback:
 * "200" delivers data or a removal confirmation, the listed error codes go to onUserErr, and a
 * network failure calls onUserErr with an empty string. Codes that are not listed reach no
 * callback at all.
 */
package com.pribevia.work.merchant.workerManager.present;

import com.pribevia.work.merchant.bean.Result;
import com.pribevia.work.merchant.bean.Store;
import com.pribevia.work.merchant.bean.Worker;
import com.pribevia.work.merchant.override.helper.Log;
import com.pribevia.work.merchant.utils.Config;
import com.pribevia.work.merchant.utils.net.NetRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 员工列表
 */

public class WorkerPresent implements DataWorkerInter {
    /**
     * The single receiver of every result from both requests, set only by the constructor.
     */
    ViewWorker viewWorker;
    public  WorkerPresent(ViewWorker viewWorker){
        this.viewWorker=viewWorker;
    }
    @Override
    public void getData(String keyword, final String type,final List<String>  source) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", Config.ID);
        map.put("token", Config.TOKEN);
        map.put("keyword", keyword);
        map.put("type", type);
        // The source list goes into the form map as it is; how it is encoded is left to
        // NetRequest.
        map.put("source", source);
        NetRequest.postFormRequest(Config.WORKERURL, map, new NetRequest.CallBack() {

            @Override
            public void requestSuccess(String result) throws Exception {
                // Putting the literal "1" on the left of equals means a null type takes the Store
                // branch instead of throwing.
                if(("1").equals(type)) {
                    Result<Worker> wxlistResult = Result.fromJson(result, Worker.class);
                    String code = wxlistResult.getCode();
                    wxlistResult.getMsg();
                    if (("200").equals(code)) {
                        List<Worker> data = wxlistResult.getData();
                        Log.d(data.toString());
                        viewWorker.getWorker(data);
                    } else if (("404").equals(code)) {
                        viewWorker.onUserErr(code);
                    } else if (("405").equals(code)) {
                        viewWorker.onUserErr(code);
                    }
                }else {
                    Result<Store> wxlistResult = Result.fromJson(result, Store.class);
                    String code = wxlistResult.getCode();
                    wxlistResult.getMsg();
                    if (("200").equals(code)) {
                        List<Store> data = wxlistResult.getData();
                        viewWorker.getStore(data);
                    } else if (("404").equals(code)) {
                        viewWorker.onUserErr(code);
                    } else if (("405").equals(code)) {
                        viewWorker.onUserErr(code);
                    }
                    }
                }


            @Override
            public void requestFailure(Throwable error) {
                // The empty message marks a transport failure, as opposed to a code returned by
                // the server.
                viewWorker.onUserErr("");
            }
        });
    }

    @Override
    public void getRemoveData(List<String>  oids) {
        Map<String, Object> map = new HashMap<>();
        map.put("id",Config.ID);
        map.put("token",Config.TOKEN);
        // Unlike getData, where the caller chooses the type, this request always sends the fixed
        // type "5" with the ids to WORKERINFOURL.
        map.put("type","5");
        map.put("oids",oids);
        Log.d(map.toString());
        NetRequest.postFormRequest(Config.WORKERINFOURL, map, new NetRequest.CallBack() {

            @Override
            public void requestSuccess(String result) throws Exception {
                // The reply is parsed as a Worker result only to read its code; no data is passed
                // on to the view.
                Result<Worker>    wxlistResult=Result.fromJson(result, Worker.class);
                String code=       wxlistResult.getCode();
                if (("200").equals(code)) {
                    viewWorker.getRemove();
                }else if (("404").equals(code)){
                    viewWorker.onUserErr(code);
                }else if (("405").equals(code)){
                    viewWorker.onUserErr(code);
                }else if (("412").equals(code)){
                    viewWorker.onUserErr(code);
                }
            }

            @Override
            public void requestFailure(Throwable error) {
                viewWorker.onUserErr("");
            }
        });
    }
}
