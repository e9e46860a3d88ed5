/*
 * Receives worker results: a list to show, an error message, a user error code, or a message after
 * an update.
 */
package com.pribevia.work.merchant.setting.present;

import com.pribevia.work.merchant.bean.WorkerInfo;

import java.util.List;

public interface WorkerInterface {
    void onShow(List<WorkerInfo> arry);

    void onError(String msg);

    void onUserErr(String str);

    void onNagetor(String msg);
}
