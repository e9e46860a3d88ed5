/*
 * Callback contract a presenter uses to hand a view its loaded Recorded items, plain messages and
 * user errors.
 */
package com.pribevia.work.merchant.crash.present;

import com.pribevia.work.merchant.bean.Recorded;

import java.util.List;

public interface ViewRecord {
    void showData(List<Recorded> list);
    void onShow(String msg);
    void onUserErr(String msg);
}
