/*
 * Callbacks through which a screen receives a CrashDetail list, an empty result or a user-error
 * message.
 */
package com.pribevia.work.merchant.money.present;

import com.pribevia.work.merchant.bean.CrashDetail;

import java.util.List;

public interface ViewOrderDetail {
    void onUserErr(String msg);
    void onData(List<CrashDetail> data);
    void onNoData();
}
