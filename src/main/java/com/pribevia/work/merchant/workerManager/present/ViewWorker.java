/*
 * Callbacks through which a presenter hands the view worker or store lists, a removal
 * confirmation, an error code or an empty result.
 */
package com.pribevia.work.merchant.workerManager.present;

import com.pribevia.work.merchant.bean.Store;
import com.pribevia.work.merchant.bean.Worker;

import java.util.List;

/**
 * 员工列表
 */

public interface ViewWorker {
    public  void  getWorker(List<Worker> workers);
    public  void  getStore(List<Store> stores);
    public void onUserErr(String errorMessage);
    public void onNodata();
    public  void  getRemove();

}
