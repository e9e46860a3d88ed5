/*
 * Requests that load a worker or submit an add or change, selected by a type code.
 */
package com.pribevia.work.merchant.workerManager.addworker;

public interface AddWorkerPre {
    void initData(String type, String oid);

    void changeData(String type, String oid, String userName, String name, String mobile, String isYy, String storeId, String isDianzhang,String password);
}
