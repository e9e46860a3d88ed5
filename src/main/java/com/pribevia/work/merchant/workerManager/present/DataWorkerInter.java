/*
 * Declares the requests a worker-list presenter handles: a keyword search and a removal by ids.
 */
package com.pribevia.work.merchant.workerManager.present;

import java.util.List;

/**
 * 员工列表
 */

public interface DataWorkerInter {
    public void getData(String keyword,String type, List<String> source);
    public void getRemoveData(List<String> oids);
}
