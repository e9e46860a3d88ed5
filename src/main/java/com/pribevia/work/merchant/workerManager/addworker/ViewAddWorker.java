/*
 * Callbacks through which the presenter returns loaded worker data, a completed submit, or
 * failures.
 */
package com.pribevia.work.merchant.workerManager.addworker;

import com.pribevia.work.merchant.bean.WorkerInfo;

import java.util.List;

public interface ViewAddWorker {
    void getInitData(List<WorkerInfo> data);

    void change();

    void error();

    void onToastErr(String err);

    void onUserErr(String code);
}
